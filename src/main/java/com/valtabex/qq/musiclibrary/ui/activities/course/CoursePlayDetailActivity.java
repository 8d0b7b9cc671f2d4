/*
 * Plays a course video and lists the course's chapters and their lessons so the user can switch
 * between them. init reads the starting lesson, video URL and trial limits from the launching
 * intent, marks the matching lesson as playing, fills the outer list, and starts playback through
 * initVideo. Each chapter row either plays its own video or holds a nested list of lessons. Every
 * lesson switch clears the playing flags across all chapters, marks the chosen one, rebuilds the
 * player with initVideo and refreshes both lists, so at most one lesson shows as playing.
 */
package com.valtabex.qq.musiclibrary.ui.activities.course;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.utils.CustomGSYVideoPlayer;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class CoursePlayDetailActivity extends BaseActivity {
    private CourseFirstAdapter mCourseFirstAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.course_video)
    CustomGSYVideoPlayer mDetailPlayer;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    /**
     * Id of the lesson to mark as playing on open; it defaults to 0 when the intent has no
     * "playId" extra.
     */
    private int playId;
    private List<MallGoodsDetailEntity.MallLessonsBean> mMallLessonsBeanList;
    /**
     * When true the screen is in trial mode: only lessons flagged as trial can be played, and
     * playback stops once it passes tryLookTime.
     */
    private boolean isTry;
    private String chapterName = "";
    private String clickVideoUrl;//点击视频的链接
    /**
     * Trial limit in whole seconds, compared against the player position after integer division by
     * 1000.
     */
    private int tryLookTime;

    @Override
    protected void init(Bundle savedInstanceState) {
        chapterName = getIntent().getStringExtra("name");
        mTvTitle.setText(chapterName);
        playId = getIntent().getIntExtra("playId", 0);
        isTry = getIntent().getBooleanExtra("isTry", false);
        // Unchecked cast of the serialized chapter list; this list is the same object the outer
        // adapter holds, so flags set here are the ones later bound and cleared.
        mMallLessonsBeanList = (List<MallGoodsDetailEntity.MallLessonsBean>) getIntent().getSerializableExtra("CourseVideo");
        clickVideoUrl = getIntent().getStringExtra("clickVideoUrl");
        tryLookTime = getIntent().getIntExtra("tryLookTime",0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCourseList.setLayoutManager(mLinearLayoutManager);
        mCourseFirstAdapter = new CourseFirstAdapter(R.layout.item_course_chapter_first);
        mRvCourseList.setAdapter(mCourseFirstAdapter);
        // A null list leaves both lists empty, but the video from clickVideoUrl is still started
        // below.
        if (mMallLessonsBeanList != null) {
            for (int i = 0; i < mMallLessonsBeanList.size(); i++) {
                // Every chapter starts expanded; tapping a chapter header flips this flag.
                mMallLessonsBeanList.get(i).setShow(true);
                // Each chapter's child list must be non-null here; an empty list makes the chapter
                // a single playable row.
                for (int j = 0; j < mMallLessonsBeanList.get(i).getChild().size(); j++) {
                    // Lessons are matched by id, so if ids repeat, every lesson with that id is
                    // flagged as playing.
                    if (playId == mMallLessonsBeanList.get(i).getChild().get(j).getId()) {
                        mMallLessonsBeanList.get(i).getChild().get(j).setPlaying(true);
                    } else {
                        mMallLessonsBeanList.get(i).getChild().get(j).setPlaying(false);
                    }
                }
            }
            mCourseFirstAdapter.setNewInstance(mMallLessonsBeanList);
        }
        initVideo(clickVideoUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_play_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the player so playback pauses and resumes with the
        // screen.
        mDetailPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDetailPlayer.onVideoPause();
    }

    @Override
    public void onBackPressed() {
        // The player is first turned back to portrait; if it was in full-screen window mode,
        // backFromWindowFull closes that window and the back press goes no further.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // The player's callbacks are cleared before the activity finishes, so none reach a closing
        // screen.
        mDetailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released on every exit path, not only on back press.
        GSYVideoManager.releaseAllVideos();
        // Resets shared static player settings so the next player screen does not inherit this
        // screen's count or speed choice.
        ConstantInfo.count = 0;
        ConstantInfo.speedType = 3;
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Recreated on every initVideo call; the previous instance's listener is released first.
     */
    private OrientationUtils orientationUtils;

    /**
     * Walks every chapter in the outer adapter, not only the tapped one, so flags left on lessons
     * in other chapters are cleared too.
     */
    private void clearAllPlaying() {
        for (MallGoodsDetailEntity.MallLessonsBean lesson : mCourseFirstAdapter.getData()) {
            for (MallGoodsDetailEntity.MallLessonsBean.ChildBeanX child : lesson.getChild()) {
                child.setPlaying(false);
            }
        }
    }

    /**
     * Called once from init and again on every lesson switch; callers pause and release the old
     * video before calling it.
     */
    private void initVideo(String url) {
        // The player backend is chosen globally before setUp, so it applies to the video set up
        // next.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        mDetailPlayer.setUp(url, true, "");
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImageView.setAdjustViewBounds(true);
        // The thumbnail URL is the video URL with a snapshot-processing query added, so it only
        // shows if the host serves images for that query.
        loadImage(url+"?x-oss-process=video/snapshot,t_0,f_jpg,w_960,h_600,m_fast,ar_auto",thumbImageView);//加载图片
        mDetailPlayer.setThumbImageView(thumbImageView);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Rebinds orientation handling to the player each time the video changes.
        orientationUtils = new OrientationUtils(this, mDetailPlayer);
        mDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mDetailPlayer.startWindowFullscreen(CoursePlayDetailActivity.this, true, true);
            }
        });
        //是否可以滑动调整
        mDetailPlayer.setIsTouchWiget(false);
        //设置播放速度,默认为1
        mDetailPlayer.setSpeed(1);
        // This listener replaces the back button's click action with one that does nothing.
        mDetailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //启动自动播放
        mDetailPlayer.startPlayLogic();
        // Trial check, for example with tryLookTime 30: currentPosition 30999 gives 30, which is
        // not greater, so play goes on; 31000 gives 31, so the video pauses and the screen closes
        // after 500 ms. With isTry false there is no limit.
        mDetailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                if (isTry) {
                    Log.i("进度", "progress:" + progress + "-position:" + currentPosition + "-duration:" + duration);
                    if (currentPosition / 1000 > tryLookTime) {
                        ToastUtil.showToast("试看时间已结束");
                        mDetailPlayer.onVideoPause();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }
            }
        });
    }


    /**
     * Binds one chapter row. A chapter with no lessons gets its own play and copy-link controls;
     * otherwise it holds a nested lesson list that it shows or hides from the chapter's show flag.
     */
    private class CourseFirstAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean, BaseViewHolder> {
        public CourseFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.MallLessonsBean item) {
            RelativeLayout rlCanDownload = holder.getView(R.id.rl_can_download);
            RelativeLayout rlFirstClick = holder.getView(R.id.rl_first_click);
            ImageView ivShowOrHide = holder.getView(R.id.iv_show_or_hide);
            RecyclerView rvCourseSecond = holder.getView(R.id.rv_course_second);
            ShapeLinearLayout sllCourseSecond = holder.getView(R.id.sll_course_second);
            TextView tvCourseTitle = holder.getView(R.id.tv_course_title);
            LinearLayout llTryListen = holder.getView(R.id.ll_try_listen);
            ShapeTextView stvPlay = holder.getView(R.id.stv_play);
            ShapeTextView stvToDownload = holder.getView(R.id.stv_to_download);
            tvCourseTitle.setText(item.getTitle());
            // An empty child list marks a chapter that is itself one video.
            if (item.getChild().size() == 0) {
                ivShowOrHide.setVisibility(View.GONE);
                sllCourseSecond.setVisibility(View.GONE);
                stvPlay.setVisibility(View.VISIBLE);
                // Type 2 shows the download row in place of the normal row, both here and in
                // CourseSecondAdapter.
                if (item.getType() == 2) {
                    rlCanDownload.setVisibility(View.VISIBLE);
                    rlFirstClick.setVisibility(View.GONE);
                } else {
                    rlCanDownload.setVisibility(View.GONE);
                    rlFirstClick.setVisibility(View.VISIBLE);
                    llTryListen.setVisibility(View.GONE);
                    stvPlay.setVisibility(View.VISIBLE);
                }
                //章节下无小节视频
                stvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same switch order as for lessons: pause, release all players, clear
                        // every playing flag, then start the chapter's own URL. Chapters have no
                        // playing flag, so none is set here.
                        mDetailPlayer.onVideoPause();
                        GSYVideoManager.releaseAllVideos();
                        clearAllPlaying();
                        initVideo(item.getVideoUrl());
                        notifyDataSetChanged();
                    }
                });
                stvToDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //复制链接
                        PopDialogUtils.copyLink(CoursePlayDetailActivity.this, item.getVideoUrl());
                    }
                });
            } else {
                ivShowOrHide.setVisibility(View.VISIBLE);
                sllCourseSecond.setVisibility(View.VISIBLE);
                stvPlay.setVisibility(View.GONE);
                // A new nested adapter is built on each bind from the chapter's child list, so any
                // notifyDataSetChanged on this outer adapter rebuilds all lesson rows from their
                // flags.
                rvCourseSecond.setLayoutManager(new LinearLayoutManager(CoursePlayDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                CourseSecondAdapter mCourseSecondAdapter = new CourseSecondAdapter(R.layout.item_course_chapter_second);
                rvCourseSecond.setAdapter(mCourseSecondAdapter);
                mCourseSecondAdapter.setNewInstance(item.getChild());
                if (item.isShow()) {
                    ivShowOrHide.setBackgroundResource(R.mipmap.shang);
                    sllCourseSecond.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHide.setBackgroundResource(R.mipmap.xia);
                    sllCourseSecond.setVisibility(View.GONE);
                }
                rlFirstClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips expansion and rebinds the whole list, which swaps the arrow icon
                        // and visibility in the branch above.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Binds one lesson row inside an expanded chapter, picking its buttons from the lesson type,
     * the trial mode and the lesson's playing and trial flags.
     */
    private class CourseSecondAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean.ChildBeanX, BaseViewHolder> {
        public CourseSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.MallLessonsBean.ChildBeanX item) {
            RelativeLayout rlCanDownload = holder.getView(R.id.rl_can_download);
            RelativeLayout rlNoDownload = holder.getView(R.id.rl_no_download);
            LinearLayout llTryListen = holder.getView(R.id.ll_try_listen);
            ShapeTextView stvPlay = holder.getView(R.id.stv_play);
            TextView tvSmallTitle = holder.getView(R.id.tv_small_title);
            TextView tvPlayTimes = holder.getView(R.id.tv_play_times);
            ShapeTextView stvToDownload = holder.getView(R.id.stv_to_download);
            TextView tvPlaying = holder.getView(R.id.tv_playing);
            ShapeTextView tryListen = holder.getView(R.id.try_listen);

            // The trial button and the play button below run the same switch; only their
            // visibility differs by mode.
            tryListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flags in other chapters are cleared first; the loop then marks only the row
                    // at the holder's current position in this chapter, which can differ from the
                    // bound position if the list changed.
                    clearAllPlaying();
                    for (int i = 0; i < getData().size(); i++) {
                        if (holder.getAdapterPosition() == i) {
                            getData().get(i).setPlaying(true);
                        } else {
                            getData().get(i).setPlaying(false);
                        }
                    }
                    // The old video is paused and every player released before initVideo sets up
                    // the new URL.
                    mDetailPlayer.onVideoPause();
                    GSYVideoManager.releaseAllVideos();
                    initVideo(item.getVideoUrl());
                    notifyDataSetChanged();
                    // The outer adapter is refreshed too, which rebuilds the nested lists so rows
                    // in other chapters drop their "playing" label.
                    mCourseFirstAdapter.notifyDataSetChanged();
                }
            });
            stvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAllPlaying();
                    for (int i = 0; i < getData().size(); i++) {
                        if (holder.getAdapterPosition() == i) {
                            getData().get(i).setPlaying(true);
                        } else {
                            getData().get(i).setPlaying(false);
                        }
                    }
                    mDetailPlayer.onVideoPause();
                    GSYVideoManager.releaseAllVideos();
                    initVideo(item.getVideoUrl());
                    notifyDataSetChanged();
                    mCourseFirstAdapter.notifyDataSetChanged();
                }
            });
            stvToDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //复制链接
                    PopDialogUtils.copyLink(CoursePlayDetailActivity.this, item.getVideoUrl());
                }
            });
            tvSmallTitle.setText(item.getTitle());
            tvPlayTimes.setText("时长：" + item.getDuration());
            // Type 2 lessons show only the download row and copy their link; they are never marked
            // through this row's own play controls.
            if (item.getType() == 2) {
                rlCanDownload.setVisibility(View.VISIBLE);
                rlNoDownload.setVisibility(View.GONE);
            } else {
                rlCanDownload.setVisibility(View.GONE);
                rlNoDownload.setVisibility(View.VISIBLE);
                // Outside trial mode, the playing lesson shows the "playing" label and every other
                // lesson shows the plain play button.
                if (!isTry) {
                    if (item.isPlaying()) {
                        llTryListen.setVisibility(View.VISIBLE);
                        stvPlay.setVisibility(View.GONE);
                        tvPlaying.setVisibility(View.VISIBLE);
                        tryListen.setVisibility(View.GONE);
                    } else {
                        llTryListen.setVisibility(View.GONE);
                        stvPlay.setVisibility(View.VISIBLE);
                        tvPlaying.setVisibility(View.GONE);
                    }
                } else {
                    // In trial mode only trial lessons get the trial group, whose button becomes
                    // the label while playing; other lessons hide both groups and cannot be
                    // started from this row.
                    if (item.isTry()) {
                        llTryListen.setVisibility(View.VISIBLE);
                        stvPlay.setVisibility(View.GONE);
                        if (item.isPlaying()) {
                            tvPlaying.setVisibility(View.VISIBLE);
                            tryListen.setVisibility(View.GONE);
                        } else {
                            tvPlaying.setVisibility(View.GONE);
                            tryListen.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llTryListen.setVisibility(View.GONE);
                        stvPlay.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
