package com.example.harper_zhang.investrentapplication.model.utils;

/**
 * 防止按钮重复点击：同一个控件在 diff 毫秒内的再次点击算作快速重复点击。
 */
public class ButtonUtils {

    /**
     * Shared by every button. Each call overwrites both fields, even when it reports a fast click.
     * With diff 1000, clicks at 0, 600 and 1200 on one id give false, true, true.
     */
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        boolean fast = lastButtonId == buttonId && time - lastClickTime < diff;
        lastButtonId = buttonId;
        lastClickTime = time;
        return fast;
    }
}
