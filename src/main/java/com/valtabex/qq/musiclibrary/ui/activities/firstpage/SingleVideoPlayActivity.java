/*
 * Shows and plays a single video. init reads a ScanVideoEntity from the launching intent, shows
 * its title and description, and passes its URL to initVideo, which sets up and starts the player.
 * Pause and resume are forwarded to the player. A back press first leaves window fullscreen before
 * the activity closes, and onDestroy releases all players and the orientation listener.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.ScanVideoEntity;
import com.valtabex.qq.musiclibrary.utils.CustomGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class SingleVideoPlayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.gsy_vv)
    CustomGSYVideoPlayer mDetailPlayer;
    private OrientationUtils orientationUtils;
    /**
     * orientationUtils stays null until initVideo runs, which is why onBackPressed and onDestroy
     * check it.
     */
    private ScanVideoEntity scanVideoEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must put a ScanVideoEntity under the extra key "videoPath"; if that extra is
        // absent the cast yields null and the next line throws NullPointerException.
        scanVideoEntity = (ScanVideoEntity) getIntent().getSerializableExtra("videoPath");
        mTvTitle.setText(scanVideoEntity.getTitle());
        mTvDesc.setText(scanVideoEntity.getDescription());
        initVideo(scanVideoEntity.getUrl());
        Log.i("videoPath", scanVideoEntity.getUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDetailPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDetailPlayer.onVideoPause();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If the player is in window fullscreen, backFromWindowFull leaves it and returns true,
        // and that press is consumed without closing the activity; only a later press reaches
        // super.onBackPressed.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Callbacks are detached before finishing, so the player stops reporting events to the
        // closing activity.
        mDetailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initVideo(String url) {
        //设置播放
        mDetailPlayer.setUp(url, true, "");
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // The cover image comes from the video URL with a fixed query suffix appended, loaded
        // through BaseActivity's loadImage.
        loadImage(url + "?vframe/jpg/offset/7/w/960/h/600", imageView);
        mDetailPlayer.setThumbImageView(imageView);
        orientationUtils = new OrientationUtils(this, mDetailPlayer);

        //配置旋转
        mDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailPlayer.startWindowFullscreen(SingleVideoPlayActivity.this, true, true);
            }

        });

        mDetailPlayer.setIsTouchWiget(false);
        //倍进播放器
        mDetailPlayer.setSpeed(1);
        // The player's own back button goes through onBackPressed, so it leaves fullscreen the
        // same way the system back key does.
        mDetailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Playback starts only after the cover, the orientation helper and the listeners are all
        // in place.
        mDetailPlayer.startPlayLogic();
    }
}
