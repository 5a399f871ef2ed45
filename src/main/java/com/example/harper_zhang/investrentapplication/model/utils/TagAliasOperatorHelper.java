package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Handles the results of the JPush alias calls (setAlias at login, deleteAlias at logout) that
 * PushMessageReceiver passes on. The results are only logged.
 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    private TagAliasOperatorHelper() {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            LoggerUtil.printGeneralLog("别名操作成功 sequence:" + jPushMessage.getSequence() + " alias:" + jPushMessage.getAlias());
        } else {
            LoggerUtil.printGeneralLog("别名操作失败 sequence:" + jPushMessage.getSequence() + " errorCode:" + jPushMessage.getErrorCode());
        }
    }
}
