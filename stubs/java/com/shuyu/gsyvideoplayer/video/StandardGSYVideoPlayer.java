// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (served by no
// registry): the stand-in player (GSYVideoPlayer) with a bottom progress bar, which stays empty
// since nothing plays.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final View mBottomProgressBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBottomProgressBar = new View(context);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * context.getResources().getDisplayMetrics().density), Gravity.BOTTOM));
    }

    /** The drawable of the bottom progress bar; null shows none. */
    public void setBottomProgressBarDrawable(Drawable drawable) {
        mBottomProgressBar.setBackground(drawable);
    }
}
