// Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): choice of the playback engine. The
// stand-in player always plays through android.widget.VideoView, so the choice changes nothing.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        // one engine only: android.widget.VideoView
    }
}
