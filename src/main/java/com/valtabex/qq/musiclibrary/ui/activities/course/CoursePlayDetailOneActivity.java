/*
 * Plays one course's lesson videos and lists the course's chapters so that the user can switch
 * lessons. init reads the course id, starting lesson id, resume position and video URL from the
 * intent. It then asks the presenter for the lesson tree and starts the player at once.
 * getMyLessonDetailSuccess later fills the chapter list, marking the lesson whose id equals playId
 * as playing. Tapping play in either adapter records lessonId and restarts the player with that
 * lesson's URL. A progress listener keeps lessonTime current, and onPause sends courseId, lessonId
 * and lessonTime through saveCourseStudyTime.
 */
package com.valtabex.qq.musiclibrary.ui.activities.course;

import android.os.Bundle;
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
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.utils.CustomGSYVideoPlayer;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

/**
 * Acts as the MallView for its MallPresenter; only getMyLessonDetailSuccess and the progress
 * dialog callbacks do any work here, and the other callbacks are empty.
 */
public class CoursePlayDetailOneActivity extends BaseActivity implements MallView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.course_video)
    CustomGSYVideoPlayer mDetailPlayer;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    /**
     * Recreated on every initVideo call; onDestroy releases only the instance that is current at
     * that time.
     */
    private OrientationUtils orientationUtils;

    private CourseDetailListEntity mCourseDetailListEntity;
    private CourseFirstAdapter mCourseFirstAdapter;
    private MallPresenter mMallPresenter;
    /**
     * courseId and playId default to 0 when the extras are absent. lessonId starts as playId and
     * changes whenever a play button is tapped. lessonTime is the last position reported by the
     * progress listener.
     */
    private int courseId, playId, lessonId,lessonTime;
    /**
     * Position to seek to once playback starts; 0 when the intent carries no "playProgress" extra.
     */
    private long playProgress = 0; // 进度
    /**
     * Never reset, so only the first video started in this screen seeks to playProgress; lessons
     * started later from the list are not seeked.
     */
    private boolean isFirst = true;
    private String clickVideoUrl;
    private String courseName = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_play_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        courseName = getIntent().getStringExtra("name");
        mTvTitle.setText(courseName);
        courseId = getIntent().getIntExtra("courseId",0);
        playId = getIntent().getIntExtra("playId",0);
        playProgress = getIntent().getLongExtra("playProgress",0);
        clickVideoUrl = getIntent().getStringExtra("clickVideoUrl");
        // The presenter is created and attached before any request is made, so its callbacks
        // always have a view to report to.
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvCourseList.setLayoutManager(linearLayoutManager);
        mCourseFirstAdapter = new CourseFirstAdapter(R.layout.item_course_chapter_first);
        mRvCourseList.setAdapter(mCourseFirstAdapter);
        // Asynchronous: the chapter list stays empty until getMyLessonDetailSuccess delivers the
        // tree.
        mMallPresenter.getMyLessonDetail(courseId);
        // lessonId must be set before the first report so that it names the lesson being opened;
        // the call with type 1 and time 0 is sent once per screen opening, while onPause sends
        // type 2 with the live position.
        lessonId = playId;
        mMallPresenter.saveCourseStudyTime(1, courseId, lessonId, 0);
        // Playback starts without waiting for the lesson list, using the URL passed in the intent.
        initVideo(clickVideoUrl);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; the presenter shows and dismisses it
        // around requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }


    @Override
    public void getHomePageData(FirstPageParamEntity bean) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> list) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> list) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> list) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {
        // Every chapter is expanded, and within each chapter exactly the children whose id equals
        // playId are flagged as playing. For example, with playId 12 and child ids 11, 12 and 13,
        // only 12 is playing. getMallLessons() and every getChild() must be non-null.
        mCourseDetailListEntity = courseDetailListEntity;
        for (int i = 0; i < mCourseDetailListEntity.getMallLessons().size(); i++) {
            mCourseDetailListEntity.getMallLessons().get(i).setShow(true);
            for (int j = 0; j < mCourseDetailListEntity.getMallLessons().get(i).getChild().size(); j++) {
                if (playId == mCourseDetailListEntity.getMallLessons().get(i).getChild().get(j).getId()) {
                    mCourseDetailListEntity.getMallLessons().get(i).getChild().get(j).setPlaying(true);
                } else {
                    mCourseDetailListEntity.getMallLessons().get(i).getChild().get(j).setPlaying(false);
                }
            }
        }
        // The adapter holds the entity's own list, so flag changes made later on these items
        // appear after a notify.
        mCourseFirstAdapter.setNewInstance(mCourseDetailListEntity.getMallLessons());
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> list) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double money, long integral) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    /**
     * 章节列表
     */
    private class CourseFirstAdapter extends BaseQuickAdapter<CourseDetailListEntity.MallLessonsBean, BaseViewHolder> {

        public CourseFirstAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * A chapter without children is shown as a single playable lesson with its own play
         * button. A chapter with children becomes a collapsible group backed by a nested
         * CourseSecondAdapter.
         */
        @Override
        protected void convert(BaseViewHolder helper, CourseDetailListEntity.MallLessonsBean item) {
            RelativeLayout rl_can_download = helper.getView(R.id.rl_can_download);
            RelativeLayout rl_first_click = helper.getView(R.id.rl_first_click);
            ImageView iv_show_or_hide = helper.getView(R.id.iv_show_or_hide);
            RecyclerView rv_course_second = helper.getView(R.id.rv_course_second);
            ShapeLinearLayout sll_course_second = helper.getView(R.id.sll_course_second);
            TextView tv_course_title = helper.getView(R.id.tv_course_title);
            LinearLayout ll_try_listen = helper.getView(R.id.ll_try_listen);
            ShapeTextView stv_play = helper.getView(R.id.stv_play);
            ShapeTextView stv_to_download = helper.getView(R.id.stv_to_download);
            tv_course_title.setText(item.getTitle());
            // Leaf chapter: the expand arrow and nested list are hidden and the play button is
            // shown.
            if (item.getChild().size() == 0) {
                iv_show_or_hide.setVisibility(View.GONE);
                sll_course_second.setVisibility(View.GONE);
                stv_play.setVisibility(View.VISIBLE);
                // Type 2 shows the download row; any other type shows the clickable row with
                // try-listen hidden.
                if (item.getType() == 2){
                    rl_can_download.setVisibility(View.VISIBLE);
                    rl_first_click.setVisibility(View.GONE);
                }else {
                    rl_can_download.setVisibility(View.GONE);
                    rl_first_click.setVisibility(View.VISIBLE);
                    ll_try_listen.setVisibility(View.GONE);
                    stv_play.setVisibility(View.VISIBLE);
                }
                // Listeners are set again on every bind because rows are recycled; each one
                // captures the chapter currently bound to that row.
                stv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates lessonId so that onPause reports this lesson and clears the
                        // playing flags of the children in every chapter.
                        lessonId = item.getId();
                        markPlaying(lessonId);
                        // The current video is paused and all players are released before
                        // initVideo sets up the new URL.
                        mDetailPlayer.onVideoPause();
                        GSYVideoManager.releaseAllVideos();
                        initVideo(item.getVideoUrl());
                        // Rebinds every chapter row, which also rebuilds each nested adapter.
                        notifyDataSetChanged();
                    }
                });
                stv_to_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the lesson's video URL to PopDialogUtils.copyLink instead of
                        // downloading it.
                        PopDialogUtils.copyLink(CoursePlayDetailOneActivity.this,item.getVideoUrl());
                    }
                });
            } else {
                iv_show_or_hide.setVisibility(View.VISIBLE);
                sll_course_second.setVisibility(View.VISIBLE);
                stv_play.setVisibility(View.GONE);
                // A fresh layout manager and adapter are built each time the row binds, so the
                // nested list always reflects item.getChild() as it is at that moment.
                rv_course_second.setLayoutManager(new LinearLayoutManager(CoursePlayDetailOneActivity.this, RecyclerView.VERTICAL, false));
                CourseSecondAdapter courseSecondAdapter = new CourseSecondAdapter(R.layout.item_course_chapter_second);
                rv_course_second.setAdapter(courseSecondAdapter);
                courseSecondAdapter.setNewInstance(item.getChild());
                // The arrow image and the nested list's visibility follow item.isShow(), which
                // starts true for every chapter.
                if (item.isShow()) {
                    iv_show_or_hide.setBackgroundResource(R.mipmap.shang);
                    sll_course_second.setVisibility(View.VISIBLE);
                } else {
                    iv_show_or_hide.setBackgroundResource(R.mipmap.xia);
                    sll_course_second.setVisibility(View.GONE);
                }
                rl_first_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling the flag and rebinding the whole list both redraws this row and
                        // rebuilds its children.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * 子章节列表
     */
    private class CourseSecondAdapter extends BaseQuickAdapter<CourseDetailListEntity.MallLessonsBean.ChildBeanX, BaseViewHolder> {

        public CourseSecondAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailListEntity.MallLessonsBean.ChildBeanX item) {
            RelativeLayout rl_can_download = helper.getView(R.id.rl_can_download);
            RelativeLayout rl_no_download = helper.getView(R.id.rl_no_download);
            LinearLayout ll_try_listen = helper.getView(R.id.ll_try_listen);
            ShapeTextView stv_play = helper.getView(R.id.stv_play);
            TextView tv_small_title = helper.getView(R.id.tv_small_title);
            TextView tv_play_times = helper.getView(R.id.tv_play_times);
            ShapeTextView stv_to_download = helper.getView(R.id.stv_to_download);
            TextView tv_playing = helper.getView(R.id.tv_playing);
            ShapeTextView try_listen = helper.getView(R.id.try_listen);
            stv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The children of every chapter are re-flagged.
                    lessonId = item.getId();
                    markPlaying(lessonId);
                    // Same restart order as the leaf chapter: pause, release, then set up the new
                    // URL.
                    mDetailPlayer.onVideoPause();
                    GSYVideoManager.releaseAllVideos();
                    initVideo(item.getVideoUrl());
                    // Rebinds every chapter row so that the flags of all chapters redraw.
                    mCourseFirstAdapter.notifyDataSetChanged();
                }
            });
            stv_to_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopDialogUtils.copyLink(CoursePlayDetailOneActivity.this,item.getVideoUrl());
                }
            });
            tv_small_title.setText(item.getTitle());
            // The duration is shown as returned by getDuration(), after the "时长：" label.
            tv_play_times.setText("时长：" + item.getDuration());
            // Type 2 lessons show the download row; others show the play controls, which depend on
            // isPlaying().
            if (item.getType() == 2) {
                rl_can_download.setVisibility(View.VISIBLE);
                rl_no_download.setVisibility(View.GONE);
            } else {
                rl_can_download.setVisibility(View.GONE);
                rl_no_download.setVisibility(View.VISIBLE);
                // The playing lesson hides its play button and shows the playing label, so it
                // cannot be restarted from its own row.
                if (item.isPlaying()) {
                    ll_try_listen.setVisibility(View.VISIBLE);
                    stv_play.setVisibility(View.GONE);
                    tv_playing.setVisibility(View.VISIBLE);
                    try_listen.setVisibility(View.GONE);
                } else {
                    ll_try_listen.setVisibility(View.GONE);
                    stv_play.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void markPlaying(int id) {
        for (CourseDetailListEntity.MallLessonsBean lesson : mCourseDetailListEntity.getMallLessons()) {
            for (CourseDetailListEntity.MallLessonsBean.ChildBeanX child : lesson.getChild()) {
                child.setPlaying(child.getId() == id);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows the activity lifecycle, resuming and pausing with it.
        mDetailPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDetailPlayer.onVideoPause();
        // Runs on every pause, including when the screen is closing, so the latest lessonTime for
        // the current lessonId is always sent.
        mMallPresenter.saveCourseStudyTime(2, courseId, lessonId, lessonTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Clears the player's callbacks before the activity starts finishing.
        mDetailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared video manager and resets the static ConstantInfo.count and speedType
        // to 0 and 3 for whichever screen uses them next.
        GSYVideoManager.releaseAllVideos();
        ConstantInfo.count = 0;
        ConstantInfo.speedType = 3;
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * @desc 初始化播放器
     */
    private void initVideo(String urlMain) {
        // Sets up the player for a new URL and attaches a cover image. It wires the fullscreen and
        // back buttons and then starts playback. It is called from init and from each play tap.
        lessonTime = 0;
        mDetailPlayer.setUp(urlMain, true, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // The cover image is loaded from the video URL with a processing query appended, so a URL
        // that already carries its own query string would get a second "?".
        loadImage(urlMain + "?x-oss-process=video/snapshot,t_0,f_jpg,w_960,h_600,m_fast,ar_auto", imageView);
        mDetailPlayer.setThumbImageView(imageView);
        // A new OrientationUtils is bound to the player on each call; the earlier instance is
        // released first.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, mDetailPlayer);
        mDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailPlayer.startWindowFullscreen(CoursePlayDetailOneActivity.this, true, true);
            }
        });
        mDetailPlayer.setIsTouchWiget(false);
        mDetailPlayer.setSpeed(1);
        // The listener is empty, so the player's back button does nothing.
        mDetailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Playback starts before the progress listener is installed; that listener handles the
        // one-time seek and position tracking.
        mDetailPlayer.startPlayLogic();
        mDetailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The first progress callback triggers the resume seek. For example, with
                // playProgress 45000 the first callback calls seekTo(45000), and isFirst becomes
                // false.
                if (isFirst) {
                    mDetailPlayer.seekTo(playProgress);
                    isFirst = false;
                }
                Log.i("进度", "progress:" + progress + "-position:" + currentPosition + "-duration:" + duration);
                // Keeps the latest position so that onPause can report it.
                lessonTime = currentPosition;
            }
        });
    }

}
