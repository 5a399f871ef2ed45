// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (the media player behind
// GSYVideoPlayer, served by no registry): only what the app asks of the playing player.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    boolean isPlaying();

    void stop();
}
