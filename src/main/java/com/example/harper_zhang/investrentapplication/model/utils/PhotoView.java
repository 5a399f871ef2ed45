package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可缩放的图片: a plain picture until enable() turns zooming on (pinch, double tap, pan).
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    private boolean isEnable;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开启缩放
     */
    public void enable() {
        isEnable = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnable && super.onTouchEvent(event);
    }
}
