// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: the base of the app's push
// receiver. Of the broadcasts, only the alias results of the stand-in JPushInterface arrive; no
// message or notification arrives by itself.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_ALIAS_RESULT.equals(intent.getAction())) {
            onAliasOperatorResult(context, new JPushMessage(
                    intent.getIntExtra("sequence", 0), intent.getStringExtra("alias"), 0));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
