// Stand-in for the unserved library tv.danmaku.ijk.media.exo2 (GSYVideoPlayer's ExoPlayer engine): only its class
// is named (PlayerFactory.setPlayManager); playback goes through android.widget.VideoView.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
