// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (served by no registry):
// the one shared "media player". It renders nothing; it remembers which player plays (with its
// play tag and list position) and pauses, resumes and releases that player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GSYVideoManager {

    /** Id of a player shown in window fullscreen, on the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager videoManager;

    private GSYVideoPlayer listener;
    private String playTag = "";
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** The player now holding the media player, or null. */
    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public IPlayerManager getCurPlayerManager() {
        if (listener == null) {
            return null;
        }
        final GSYVideoPlayer player = listener;
        return () -> new IMediaPlayer() {
            @Override
            public boolean isPlaying() {
                return player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING;
            }

            @Override
            public void stop() {
                player.release();
            }
        };
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (instance().listener != null) {
            instance().listener.release();
        }
    }

    public static boolean isFullState(Activity activity) {
        return activity.findViewById(android.R.id.content).findViewById(FULLSCREEN_ID) != null;
    }

    /** Leaves window fullscreen; true when a player was in it. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        ((GSYVideoPlayer) full).onBackFullscreen();
        return true;
    }
}
