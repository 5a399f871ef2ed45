/*
 * Holds process-wide values set once at startup plus one flag changed at run time, all reachable
 * through the static getsInstance. The instance and both screen sizes are assigned only in
 * onCreate, so they are null or 0 until Android has created the Application.
 */
package com.example.harper_zhang.investrentapplication;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 应用入口：保存全局实例、屏幕尺寸和“回到顶部”按钮的显示状态。
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;
    private int screenWidth;
    private int screenHeight;
    private boolean ivUpVisible = false;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Read once, so the sizes are those of the orientation at startup and are not updated
        // later.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static MyApplication getsInstance() {
        return sInstance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isIvUpVisible() {
        return ivUpVisible;
    }

    public void setIvUpVisible(boolean ivUpVisible) {
        this.ivUpVisible = ivUpVisible;
    }
}
