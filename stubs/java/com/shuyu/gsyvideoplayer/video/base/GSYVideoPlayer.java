// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (served by no
// registry). No video is decoded: the view shows its cover (the thumb view) under a title bar, a
// start/pause button and a fullscreen button, keeps the play state (normal, playing, paused) and
// reports start, pause and resume to its VideoAllCallBack. A video never ends by itself, so
// onAutoComplete never comes. Window fullscreen puts a copy of the player over the activity.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Holds only a play state that the start button and GSYVideoManager's calls switch between normal,
 * playing and paused, and at most one player at a time is registered with GSYVideoManager as the
 * one playing. Going fullscreen builds a second player of the same class, moves the cover view and
 * the state into it and hands it the registration; onBackFullscreen moves them back. While the
 * full player exists, startPlayLogic on the small one is passed on to it.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mIfCurrentIsFullscreen;
    protected VideoAllCallBack mVideoAllCallBack;
    protected View mThumbImageView;

    protected final FrameLayout mThumbImageViewLayout;
    protected final ImageView mStartButton;
    protected final ImageView mBackButton;
    protected final TextView mTitleTextView;
    protected final ImageView mFullscreenButton;

    /** Full player shown for this one, or the small player this full one was made from. */
    private GSYVideoPlayer mFullPlayer, mSmallPlayer;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(v -> onBackFullscreen());
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), false, false);
            }
        });
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        updateStartImage();
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The full player while this one is in window fullscreen, otherwise this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    /** Takes the shared media player (releasing the one that held it) and starts playing. */
    public void startPlayLogic() {
        if (mFullPlayer != null) {
            mFullPlayer.startPlayLogic();
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().release();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        // The start and prepared events come back to back and the state jumps straight to playing,
        // while the library prepares the video asynchronously before onPrepared.
        report(VideoAllCallBack::onStartPrepared);
        setState(CURRENT_STATE_PLAYING);
        report(VideoAllCallBack::onPrepared);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Back to the cover; the shared media player is given up if this player holds it. */
    public void release() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(null);
            manager.setPlayTag("");
            manager.setPlayPosition(-22);
        }
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * The two bar flags are ignored here, while the library uses them to hide the action bar and
     * status bar. The copy is made through a public constructor taking only a Context, so each
     * subclass must have one.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this;
        full.setUp(mUrl, true, mTitle);
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.setThumbImageView(takeThumb());
        full.setState(mCurrentState);
        mFullPlayer = full;
        ((ViewGroup) activityOf(context).findViewById(android.R.id.content))
                .addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(full);
        }
        report(VideoAllCallBack::onEnterFullscreen);
        return full;
    }

    /** Leaves window fullscreen (called on the small or the full player); the state goes back with it. */
    public void onBackFullscreen() {
        GSYVideoPlayer small = mSmallPlayer != null ? mSmallPlayer : this;
        GSYVideoPlayer full = small.mFullPlayer;
        if (full == null) {
            return;
        }
        ((ViewGroup) full.getParent()).removeView(full);
        small.mFullPlayer = null;
        small.setThumbImageView(full.takeThumb());
        small.setState(full.mCurrentState);
        if (GSYVideoManager.instance().listener() == full) {
            GSYVideoManager.instance().setListener(small);
        }
        small.report(VideoAllCallBack::onQuitFullscreen);
    }

    /** Turned to landscape, the player goes to window fullscreen; back to portrait, it leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is not used here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            onBackFullscreen();
        }
    }

    private View takeThumb() {
        View thumb = mThumbImageView;
        setThumbImageView(null);
        return thumb;
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            report(VideoAllCallBack::onClickStartIcon);
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickStopFullscreen : VideoAllCallBack::onClickStop);
        } else {
            onVideoResume();
            report(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickResumeFullscreen : VideoAllCallBack::onClickResume);
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    protected void updateStartImage() {
        mStartButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private interface Event {
        void send(VideoAllCallBack callBack, String url, Object... objects);
    }

    /** Sends an event to the callback with the url and (title, player). */
    private void report(Event event) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mUrl, mTitle, this);
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrappers until it reaches an Activity, so the context passed in must wrap
        // one.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
