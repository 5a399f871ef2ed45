// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (served by no
// registry). The library turns the screen with the device while enabled; the stand-in reads no
// sensor (so enabling turns nothing); it only brings a landscape screen back to portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private Activity mActivity;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
    }

    public void setEnable(boolean enable) {
    }

    /** Stops following the device; the helper does nothing more. */
    public void releaseListener() {
        mActivity = null;
    }

    /** A screen turned to landscape goes back to portrait. */
    public void backToProtVideo() {
        if (mActivity != null && mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
