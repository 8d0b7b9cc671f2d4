/*
 * JzvdStd player that notifies an optional CompletionListener after its own end-of-playback
 * handling; with no listener set, completion behaves as in JzvdStd.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频解析播放器：播放完成时回调
 */
public class JzvdStdPlayNext extends JzvdStd {

    private CompletionListener mCompletionListener;

    public JzvdStdPlayNext(Context context) {
        super(context);
    }

    public JzvdStdPlayNext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompletionListener(CompletionListener completionListener) {
        this.mCompletionListener = completionListener;
    }

    @Override
    public void onAutoCompletion() {
        // Base completion handling runs before the listener is told.
        super.onAutoCompletion();
        if (mCompletionListener != null) {
            mCompletionListener.onPlayCompletion();
        }
    }

    public interface CompletionListener {
        void onPlayCompletion();
    }
}
