/*
 * Shows a course's lessons as a two-level list and opens the player for a chosen lesson. init
 * reads the course name and id from the Intent, builds the outer list, creates and attaches a
 * MallPresenter and requests the lesson detail. The reply arrives in getMyLessonDetailSuccess,
 * which marks every chapter as expanded and hands the list to CourseFirstAdapter. That adapter
 * binds each chapter and, for chapters with children, a fresh CourseSecondAdapter; both send play
 * taps to playLesson and download taps to a link copy. Of the MallView methods, only the lesson
 * reply and the two progress methods do anything here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.course;

import android.content.Intent;
import android.os.Bundle;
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
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的课程的课时列表，点击课时进入播放
 */
public class CourseListActivity extends BaseActivity implements MallView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    private MallPresenter mMallPresenter;
    /**
     * The outer adapter's rows are the MallLessonsBean objects from the reply, so toggling show on
     * an item changes the data the adapter redraws from.
     */
    private CourseFirstAdapter mCourseFirstAdapter;
    /**
     * Kept from the Intent so that playLesson can pass them on to the player screen.
     */
    private String courseName;
    private int courseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        courseName = getIntent().getStringExtra("name");
        // Defaults to 0 when the extra is missing, and that 0 is then sent in the request.
        courseId = getIntent().getIntExtra("courseId", 0);
        mTvTitle.setText(courseName);
        mRvCourseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mCourseFirstAdapter = new CourseFirstAdapter(R.layout.item_course_chapter_first);
        mRvCourseList.setAdapter(mCourseFirstAdapter);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        // The view is attached before getMyLessonDetail is called, so the reply has somewhere to
        // go.
        mMallPresenter.attachView(this);
        mMallPresenter.getMyLessonDetail(courseId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 播放某一课时，从上次停下的位置继续
     */
    private void playLesson(int lessonId, String videoUrl, long playProgress) {
        // Launches only when isFastDoubleClick() returns false; otherwise the tap is ignored.
        if (!CommonUtils.isFastDoubleClick()) {
            // The player receives the course name and id plus the lesson id, the saved play
            // position and the video URL, under the keys below.
            startActivity(new Intent(this, CoursePlayDetailOneActivity.class)
                    .putExtra("name", courseName)
                    .putExtra("courseId", courseId)
                    .putExtra("playId", lessonId)
                    .putExtra("playProgress", playProgress)
                    .putExtra("clickVideoUrl", videoUrl));
        }
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {
        // A null lesson list skips the loop and is still passed to setNewInstance.
        if (courseDetailListEntity.getMallLessons() != null) {
            //章节默认展开
            for (CourseDetailListEntity.MallLessonsBean lessonsBean : courseDetailListEntity.getMallLessons()) {
                // Every chapter starts expanded: convert shows the child list and the up arrow
                // when isShow is true.
                lessonsBean.setShow(true);
            }
        }
        mCourseFirstAdapter.setNewInstance(courseDetailListEntity.getMallLessons());
        // Set after the data, this layout is what the adapter shows when the list has no rows.
        mCourseFirstAdapter.setEmptyView(R.layout.layout_empty_no_data);
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited; these two methods are how the presenter shows and hides
        // the loading dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The remaining MallView callbacks are empty, since this screen makes only the lesson request.
     */
    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntityList) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntityList) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double price, long spreadId) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> listBeanList) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    /**
     * 章节列表
     */
    private class CourseFirstAdapter extends BaseQuickAdapter<CourseDetailListEntity.MallLessonsBean, BaseViewHolder> {

        public CourseFirstAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailListEntity.MallLessonsBean item) {
            // Rows are recycled, so each branch below sets the visibility and click listener of
            // every view it uses; otherwise stale state from another chapter would show.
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
            // The trial marker is hidden on every chapter row, whatever its data.
            ll_try_listen.setVisibility(View.GONE);
            // A chapter with a null or empty child list is treated as a playable lesson itself: it
            // shows no arrow and no child panel, and it shows a play button.
            if (item.getChild() == null || item.getChild().size() == 0) {
                //没有子课时：本身就是一个课时
                iv_show_or_hide.setVisibility(View.GONE);
                sll_course_second.setVisibility(View.GONE);
                stv_play.setVisibility(View.VISIBLE);
                // Type 2 shows rl_can_download and hides rl_first_click; every other type does the
                // opposite.
                if (item.getType() == 2) {
                    rl_can_download.setVisibility(View.VISIBLE);
                    rl_first_click.setVisibility(View.GONE);
                } else {
                    rl_can_download.setVisibility(View.GONE);
                    rl_first_click.setVisibility(View.VISIBLE);
                }
                stv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playLesson(item.getId(), item.getVideoUrl(), item.getPlayProgress());
                    }
                });
                stv_to_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download button passes the video URL to PopDialogUtils.copyLink; no
                        // file is fetched here.
                        PopDialogUtils.copyLink(CourseListActivity.this, item.getVideoUrl());
                    }
                });
                // Clears any toggle listener that a recycled row may still carry from an
                // expandable chapter, so tapping this header does nothing.
                rl_first_click.setOnClickListener(null);
            } else {
                rl_can_download.setVisibility(View.GONE);
                rl_first_click.setVisibility(View.VISIBLE);
                iv_show_or_hide.setVisibility(View.VISIBLE);
                stv_play.setVisibility(View.GONE);
                // Each bind builds a new layout manager and child adapter, so every
                // notifyDataSetChanged rebuilds all nested lists.
                rv_course_second.setLayoutManager(new LinearLayoutManager(CourseListActivity.this, RecyclerView.VERTICAL, false));
                CourseSecondAdapter courseSecondAdapter = new CourseSecondAdapter(R.layout.item_course_chapter_second);
                rv_course_second.setAdapter(courseSecondAdapter);
                courseSecondAdapter.setNewInstance(item.getChild());
                // Example: when show is true, the row has the up arrow and a visible child panel;
                // after one tap show is false, giving the down arrow and a hidden panel.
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
                        // The toggle changes the data item first and then redraws all rows, so
                        // convert reapplies the arrow and the panel from the new value.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * 子课时列表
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
            tv_small_title.setText(item.getTitle());
            // The duration is shown as received after the fixed label, with no formatting.
            tv_play_times.setText("时长：" + item.getDuration());
            // Type 2 shows the downloadable row; other types show the plain row, with trial hidden
            // and play shown. The type 2 branch leaves ll_try_listen and stv_play as the layout or
            // a recycled row set them.
            if (item.getType() == 2) {
                rl_can_download.setVisibility(View.VISIBLE);
                rl_no_download.setVisibility(View.GONE);
            } else {
                rl_can_download.setVisibility(View.GONE);
                rl_no_download.setVisibility(View.VISIBLE);
                ll_try_listen.setVisibility(View.GONE);
                stv_play.setVisibility(View.VISIBLE);
            }
            // Listeners are set for every child whatever its type, replacing any left over from a
            // recycled row.
            stv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playLesson(item.getId(), item.getVideoUrl(), item.getPlayProgress());
                }
            });
            stv_to_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopDialogUtils.copyLink(CourseListActivity.this, item.getVideoUrl());
                }
            });
        }
    }
}
