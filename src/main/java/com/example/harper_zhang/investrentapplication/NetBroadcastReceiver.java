package com.example.harper_zhang.investrentapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

/**
 * 网络状态广播：收到 CONNECTIVITY_ACTION（注册时的粘性广播也算）后把是否联网告诉监听者。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetConnectedListener netConnectedListener;

    public interface NetConnectedListener {
        void netContent(boolean isConnected);
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || netConnectedListener == null) {
            return;
        }
        netConnectedListener.netContent(FunctionUtils.isNetworkGood());
    }
}
