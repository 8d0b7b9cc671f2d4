// Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): knows the players that have started
// playing and stops them all on releaseAllVideos(); backFromWindowFull closes a player's full-screen window.
package com.shuyu.gsyvideoplayer;

import android.app.Dialog;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();
    private static WeakReference<Dialog> sFullWindow = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    public static void register(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : PLAYERS) {
            if (ref.get() == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    public static void releaseAllVideos() {
        List<WeakReference<StandardGSYVideoPlayer>> players = new ArrayList<>(PLAYERS);
        PLAYERS.clear();
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
    }

    /** Kept by the player when it opens its full-screen window. */
    public static void setFullWindow(Dialog dialog) {
        sFullWindow = new WeakReference<>(dialog);
    }

    /** Closes the full-screen window open over the given activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Dialog dialog = sFullWindow.get();
        if (dialog == null || !dialog.isShowing() || dialog.getOwnerActivity() != context) {
            return false;
        }
        dialog.dismiss();
        return true;
    }
}
