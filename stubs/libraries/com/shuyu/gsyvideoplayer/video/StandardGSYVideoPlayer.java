// Stand-in for the unserved library com.shuyu.gsyvideoplayer (GSYVideoPlayer): the standard player view, here a
// FrameLayout over android.widget.VideoView with a cover (thumb) shown until the video is ready, a play/pause
// button in the middle, a back button top left and a full-screen button bottom right. Full screen shows the same
// video, from the same position, in a full-screen Dialog; closing it carries the position back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final String TAG = "GSYVideoPlayer";

    protected VideoView mVideoView;
    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected String mUrl = "";
    protected String mTitle = "";
    protected float mSpeed = 1f;
    /** Swipe gestures (seek, volume) are not offered by the stand-in; the flag is only kept. */
    protected boolean mIsTouchWiget = true;
    protected MediaPlayer mMediaPlayer;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    private boolean mPausedByHost;
    private int mPausedPosition;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            if (mVideoView.isPlaying()) {
                int duration = mVideoView.getDuration();
                int position = mVideoView.getCurrentPosition();
                if (mGSYVideoProgressListener != null && duration > 0) {
                    mGSYVideoProgressListener.onProgress((int) (position * 100L / duration),
                            mVideoView.getBufferPercentage(), position, duration);
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = button(context, android.R.drawable.ic_media_play, 56, Gravity.CENTER);
        mBackButton = button(context, android.R.drawable.ic_menu_revert, 40, Gravity.TOP | Gravity.START);
        mFullscreenButton = button(context, android.R.drawable.ic_menu_zoom, 40, Gravity.BOTTOM | Gravity.END);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    showPlaying(false);
                } else if (mMediaPlayer != null) {
                    mVideoView.start();
                    showPlaying(true);
                } else {
                    startPlayLogic();
                }
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                if (mSpeed != 1f) {
                    applySpeed();
                }
                mThumbImageViewLayout.setVisibility(GONE);
                startProgressTicker();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showPlaying(false);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "cannot play " + mUrl + " (" + what + "," + extra + ")");
                mMediaPlayer = null;
                showPlaying(false);
                return true;
            }
        });
    }

    private ImageView button(Context context, int icon, int sizeDp, int gravity) {
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    private void showPlaying(boolean playing) {
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (playing) {
            startProgressTicker();
        } else {
            mHandler.removeCallbacks(mProgressTicker);
        }
    }

    private void startProgressTicker() {
        mHandler.removeCallbacks(mProgressTicker);
        mHandler.postDelayed(mProgressTicker, 500);
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mMediaPlayer != null) {
            try {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed));
            } catch (RuntimeException e) {
                Log.w(TAG, "speed not applied", e);
            }
        }
    }

    /** Sets the video; cacheWithPlay is accepted (nothing is cached). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mMediaPlayer != null || mVideoView.isPlaying()) {
            release();
        }
        mUrl = url == null ? "" : url;
        mTitle = title == null ? "" : title;
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mVideoView.isPlaying()) {
            applySpeed();
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Starts playing the video set by setUp. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYVideoManager.register(this);
        mPausedByHost = false;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
        showPlaying(true);
    }

    public void seekTo(long position) {
        mVideoView.seekTo((int) position);
    }

    /** Pauses for the host (activity onPause); onVideoResume() plays on if this paused it. */
    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            mPausedByHost = true;
            showPlaying(false);
        }
    }

    public void onVideoResume() {
        if (mPausedByHost) {
            mPausedByHost = false;
            mVideoView.seekTo(mPausedPosition);
            mVideoView.start();
            showPlaying(true);
        }
    }

    /** Stops playback and frees the media player (GSYVideoManager.releaseAllVideos). */
    public void release() {
        mVideoView.stopPlayback();
        mMediaPlayer = null;
        mPausedByHost = false;
        mThumbImageViewLayout.setVisibility(VISIBLE);
        showPlaying(false);
    }

    /** Shows the video full screen (actionBar/statusBar: both bars are hidden in any case). */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        int position = mVideoView.getCurrentPosition();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            showPlaying(false);
        }
        // The full-screen window opens the URL again in a second VideoView and seeks there, so the
        // video is prepared a second time and the method returns nothing, unlike GSYVideoPlayer,
        // where the one shared media player keeps playing in the full-screen player and that
        // player is returned.
        final StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.setUp(mUrl, true, mTitle);
        full.setSpeed(mSpeed);
        full.setGSYVideoProgressListener(mGSYVideoProgressListener);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (context instanceof android.app.Activity) {
            dialog.setOwnerActivity((android.app.Activity) context);
        }
        GSYVideoManager.setFullWindow(dialog);
        dialog.setContentView(full);
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        full.getBackButton().setOnClickListener(close);
        full.getFullscreenButton().setOnClickListener(close);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                int at = full.mVideoView.getCurrentPosition();
                boolean playing = full.mVideoView.isPlaying();
                full.release();
                mVideoView.seekTo(at);
                if (playing) {
                    mVideoView.start();
                    showPlaying(true);
                }
            }
        });
        dialog.show();
        full.startPlayLogic();
        full.seekTo(position);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mProgressTicker);
        super.onDetachedFromWindow();
    }
}
