/*
 * Image view that fades in from 20% to full opacity over five seconds while its colors move from
 * grayscale to full color. Every constructor calls animation(), which applies a zero-saturation
 * filter and starts the fade. The fade's start callback schedules the timer task, whose runs post
 * a 0.2 saturation step to the UI thread. The end callback forces full saturation and cancels the
 * timer, and the saturation field is shared between it and the task.
 */
package com.zk.banner.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class MyAnimationView extends ImageView {

    /**
     * Starts at 0 to match the grayscale filter; each timer run adds 0.2, so the first run sets
     * 0.2. The animation's end sets it to 1, after which a late timer run changes nothing.
     */
    private float saturation = 0;
    /**
     * One timer per view; once cancelled at the fade's end it cannot be scheduled again.
     */
    Timer timer = new Timer();

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The filter is changed on the UI thread, where the animation's end also runs.
            post(new Runnable() {
                @Override
                public void run() {
                    if (saturation >= 1) {
                        return;
                    }
                    saturation = saturation + 0.2f;
                    // A fresh identity matrix is built each run so only the new saturation shapes
                    // the filter.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(saturation);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
                            colorMatrix);
                    MyAnimationView.this.setColorFilter(filter);
                }
            });
        }
    };

    public MyAnimationView(Context context) {
        super(context);
        animation();
    }

    public MyAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animation();
    }

    public MyAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animation();
    }

    public MyAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        animation();
    }

    private void animation() {
        // Grayscale is applied before the fade so the first drawn frame already matches saturation
        // 0.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        this.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        //透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(5000);
        // The set's own 5000 ms duration is pushed to its child; false lets the child keep its own
        // interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(5000);
        this.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Delay 0 gives the first step at once, and the 5000 ms period puts the next step
                // at the same moment the 5000 ms fade ends.
                timer.schedule(task, 0, 5000);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The steps cannot reach 1 before the fade ends, one at the start and the next due
                // at 5000 ms, so full color is set here directly.
                saturation = 1;
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(1);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
                        colorMatrix);
                MyAnimationView.this.setColorFilter(filter);
                // Cancelling ends the timer's thread, so no further runs are started.
                timer.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
