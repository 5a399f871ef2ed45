/*
 * Writes app logs under one tag: plain messages at debug level, exceptions at error level with
 * their stack trace.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LoggerUtil {

    private static final String TAG = "InvestRent";

    public static void printGeneralLog(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void printException(Exception e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
