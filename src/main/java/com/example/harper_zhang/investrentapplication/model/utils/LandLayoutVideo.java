package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 横屏全屏的视频播放器 of the top banner: played in the page, turned to fullscreen when the screen
 * turns to landscape (onConfigurationChanged).
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
