// Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): told about playback progress about
// once a second while playing. progress and secProgress (buffered) are percentages; positions are milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
