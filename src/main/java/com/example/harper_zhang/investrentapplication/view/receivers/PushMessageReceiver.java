/*
 * Receives JPush callbacks and passes each one on: alias results go to TagAliasOperatorHelper,
 * custom messages are only logged, arrived notifications call two static listeners, and an opened
 * notification launches MainActivity in a new task. Screens register the listeners through static
 * setters. Each listener stays registered until it is replaced, and a null listener just skips its
 * callback. When a notification is opened, the receiver first looks up this app's uid by package
 * name. Running tasks and running services are then checked only to log whether the app is
 * running. MainActivity is launched whenever the uid lookup succeeds.
 */
package com.example.harper_zhang.investrentapplication.view.receivers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.TagAliasOperatorHelper;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import java.util.List;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Held statically so that a registration made by a screen is seen by whichever receiver
     * instance handles a later broadcast.
     */
    private static IRefreshNotifyListener siRefreshNotifyListener = null;

    public static void setiRefreshNotifyListener(IRefreshNotifyListener iRefreshNotifyListener) {
        siRefreshNotifyListener = iRefreshNotifyListener;
    }

    public interface IRefreshNotifyListener {
        void pushRefreshNotifyList();
    }

    private static IRefreshMainNotify siRefreshMainNotify = null;

    public static void setiRefreshMainNotify(IRefreshMainNotify iRefreshMainNotify) {
        siRefreshMainNotify = iRefreshMainNotify;
    }
    public interface IRefreshMainNotify{
        void refreshMainNotify();
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper gets the alias result before the superclass handling runs.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        processCustomMessage(context, customMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
        // Custom messages that arrive while MainActivity is not in the foreground are dropped
        // without being logged.
        if (MainActivity.isForeground) {
            String message = customMessage.message;
            String extraJson = customMessage.extra;
            LoggerUtil.printGeneralLog("后台通知message:"+message);
            if (!TextUtils.isEmpty(extraJson)) {
                LoggerUtil.printGeneralLog("后台通知extras:"+extraJson);
            }

        }
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // A notification arriving refreshes the registered main-screen badge and message list.
        if (siRefreshMainNotify!=null){
            siRefreshMainNotify.refreshMainNotify();
        }
        if (siRefreshNotifyListener != null) siRefreshNotifyListener.pushRefreshNotifyList();
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // getPackageUid returns -1 when the lookup fails, so a failed lookup means nothing is
        // launched and nothing is logged.
        int running = getPackageUid(context, PACKNAME);
        if (running > 0) {
            boolean isAppRunning = isAppRunning(context, PACKNAME);
            boolean isProcessRunning = isProcessRunning(context, running);
            if (isAppRunning || isProcessRunning) {
                LoggerUtil.printGeneralLog("程序正在运行");
            } else {
                LoggerUtil.printGeneralLog("程序未运行");
            }
            Intent mIntent = new Intent(context, MainActivity.class);
            // A receiver's context is not an Activity, so startActivity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }
    private static final String PACKNAME = "com.example.harper_zhang.investrentapplication";

    /**
     * 判断是否处于栈
     */
    public static boolean isAppRunning(Context context, String pkgName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 tasks and matches on the package of each task's base activity.
        List<ActivityManager.RunningTaskInfo> goodTaskList = activityManager.getRunningTasks(100);
        if (goodTaskList.size() < 0) {
            return false;
        }
        boolean result = false;
        // Stops at the first task whose base activity belongs to the package.
        for (ActivityManager.RunningTaskInfo info : goodTaskList) {
            if (info.baseActivity.getPackageName().equals(pkgName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 用来判断服务是否运行.
     */
    public static boolean isProcessRunning(Context mContext, int uid) {
        boolean isContained = false;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 200 services and matches them by uid rather than by package name.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(200);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : serviceList) {
            if (uid == info.uid) {
                isContained = true;
                break;
            }
        }
        return isContained;
    }

    /**
     * 根据包名获取应用的uid
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Flags are 0. Any exception, such as an unknown package, is swallowed and falls
            // through to return -1.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                return applicationInfo.uid;
            }
        } catch (Exception e) {
        }
        return -1;
    }
}
