// Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): the rotation helper of a player.
// The stand-in does not follow the device sensor (the player's full screen turns the screen itself), so there is
// no listener to register or release.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void releaseListener() {
    }

    /** Turns the screen back to portrait; the stand-in never turns it, so there is nothing to undo. */
    public void backToProtVideo() {
    }
}
