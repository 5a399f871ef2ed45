// Stand-in for JPush's cn.jpush.android.api.JPushInterface (a push service that no registry serves).
// No push server is reached: an alias call answers at once, successful, by an explicit broadcast to
// each JPushMessageReceiver that the app's manifest declares.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    /** The broadcast that carries an alias result (extras "sequence" and "alias") to the receivers. */
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";

    public static void setAlias(Context context, int sequence, String alias) {
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        sendAliasResult(context, sequence, null);
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return;
            }
            for (ActivityInfo receiver : info.receivers) {
                if (JPushMessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                    context.sendBroadcast(new Intent(ACTION_ALIAS_RESULT)
                            .setClassName(context, receiver.name)
                            .putExtra("sequence", sequence)
                            .putExtra("alias", alias));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w("JPushInterface", "no receiver for the alias result", e);
        }
    }
}
