// Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): playback events of a player
// (set with setVideoAllCallBack; the callers only clear it with null).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
