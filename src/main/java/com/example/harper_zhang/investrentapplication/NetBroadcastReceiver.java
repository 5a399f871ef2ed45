package com.example.harper_zhang.investrentapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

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
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Told on the next turn of the main loop: the sticky broadcast can arrive inside
        // registerReceiver, and every caller sets its listener right after registering.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (netConnectedListener != null) {
                    netConnectedListener.netContent(FunctionUtils.isNetworkGood());
                }
            }
        });
    }
}
