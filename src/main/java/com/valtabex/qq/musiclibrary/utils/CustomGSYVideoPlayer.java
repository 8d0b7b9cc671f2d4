/*
 * Subclasses the standard GSY video player without adding any behaviour; the constructors only
 * forward to the parent, and the two-argument form is the one used when layout XML inflates the
 * view.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放器（单个视频播放、课程播放页）
 */
public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer {

    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
