/*
 * Displays a list of courses fetched through MallPresenter.getMyCourseList. init builds a vertical
 * list backed by GoodsNewAdapter, then creates and attaches the presenter. It requests the list at
 * once and again on every pull-to-refresh. Results come back through the MallView callbacks, and
 * only getMyCourseListSuccess and the progress pair do anything here. Each refresh replaces the
 * whole list and stops the spinner. Each row binds one CourseListEntity, and tapping a row opens
 * CourseListActivity for that course.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.musiclibrary.ui.activities.course.CourseListActivity;
import com.valtabex.qq.musiclibrary.ui.widgets.TagTextView;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCourseActivity extends BaseActivity implements MallView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_course)
    RecyclerView mRvMyCourse;
    /**
     * Pull-to-refresh container; its refresh listener reloads the list, and getMyCourseListSuccess
     * ends the spinner.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private MallPresenter mMallPresenter;
    private MyCourseAdapter mMyCourseAdapter;
    /**
     * The adapter attached to mRvMyCourse in init; getMyCourseListSuccess swaps its whole data set
     * on every response.
     */
    private GoodsNewAdapter mGoodsNewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的课程");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        mRvMyCourse.setLayoutManager(manager);
        // Each row is inflated from item_course_question, whose view ids GoodsNewAdapter.convert
        // looks up.
        mGoodsNewAdapter = new GoodsNewAdapter(R.layout.item_course_question);
        mRvMyCourse.setAdapter(mGoodsNewAdapter);
        // The presenter is created, given onCreate and attached to this activity before the first
        // getMyCourseList call, so the result can be delivered to the MallView callbacks below.
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getMyCourseList();
        // There is no paging on this screen: a refresh re-requests the full list, and the response
        // replaces the rows rather than adding to them.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mMallPresenter.getMyCourseList();
            }
        });
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity; the presenter shows and hides it around its
        // requests through this method and hideProgress.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity resultEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double value, long shareUserId) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity goodsDetailEntity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }


    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntities) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> o) {
        // The empty view is set only once a response arrives, so the no-data layout can appear
        // only after a load, not while the first request is pending; an empty result then shows it
        // instead of rows.
        mGoodsNewAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // unbind in the view binding sets mSmartLayout to null, so this check stops a response
        // that arrives after the views are released from throwing.
        if (mSmartLayout != null) {
            mSmartLayout.finishRefresh();
        }
        // setNewInstance replaces the adapter data with the response list: a refresh that returns
        // 3 courses after an earlier 5 leaves exactly 3 rows.
        mGoodsNewAdapter.setNewInstance(o);
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> list) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity o) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntities) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    /**
     * Back arrow; the generated binding routes its clicks here through a debouncing listener.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    private class TeacherAdapter extends BaseQuickAdapter<CourseListEntity.TeachersBean, BaseViewHolder> {

        public TeacherAdapter(int item_course_teacher) {
            super(item_course_teacher);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CourseListEntity.TeachersBean teacher) {
            ImageFilterView idv_teacher = holder.getView(R.id.ifv_teacher);
            TextView tv_name = holder.getView(R.id.tv_name);

            loadImage(teacher.getIcon(), idv_teacher);
            tv_name.setText(teacher.getName());
        }
    }

    /**
     * Binds each tag string as the text of stv_history; GoodsNewAdapter creates one per row for
     * the tag strip.
     */
    private class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TagsAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {
            TextView stv_history = holder.getView(R.id.stv_history);
            stv_history.setText(s);
        }
    }

    private class MyCourseAdapter extends BaseQuickAdapter<CourseListEntity, BaseViewHolder> {

        public MyCourseAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CourseListEntity course) {
            TextView tv_course_title = holder.getView(R.id.tv_course_title);
            TextView tv_course_desc = holder.getView(R.id.tv_course_desc);
            TextView tv_look_time = holder.getView(R.id.tv_look_time);
            TextView tv_course_valid = holder.getView(R.id.tv_course_valid);

            tv_course_title.setText(course.getName());
            tv_course_desc.setText(course.getCourseRemark1());
            tv_look_time.setText("已观看：" + course.getStudyTime());
            tv_course_valid.setText("有效期剩余" + course.getValidateTime());

            RecyclerView rv_teacher = holder.getView(R.id.rv_teacher);
            rv_teacher.setLayoutManager(new LinearLayoutManager(MyCourseActivity.this, LinearLayoutManager.HORIZONTAL, false));
            TeacherAdapter teacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            rv_teacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewInstance(course.getTeachers());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(MyCourseActivity.this, CourseListActivity.class)
                                .putExtra("name", course.getName())
                                .putExtra("courseId", course.getId())
                        );
                    }
                }
            });

            rv_teacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Row adapter for the course list. Each bind sets every view it touches, so recycled rows
     * carry no state over from earlier courses.
     */
    private class GoodsNewAdapter extends BaseQuickAdapter<CourseListEntity, BaseViewHolder> {

        public GoodsNewAdapter(@LayoutRes int layout_item_goods) {
            super(layout_item_goods);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CourseListEntity course) {
            ImageFilterView ifv_special_icon = holder.getView(R.id.ifv_special_icon);
            TagTextView tv_special_title = holder.getView(R.id.tv_special_title);
            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv_buy_num = holder.getView(R.id.tv_buy_num);
            TextView tv_tips = holder.getView(R.id.tv_tips);
            ImageView iv_type_goods = holder.getView(R.id.iv_type_goods);

            RecyclerView rv_special_tag = holder.getView(R.id.rv_special_tag);
            ShapeTextView stv_vip_free = holder.getView(R.id.stv_vip_free);
            ImageView iv_tips_icon = holder.getView(R.id.tv_tips_icon);

            // The buy-count view is reused here to show the remaining validity, the label text
            // followed by getValidateTime().
            tv_buy_num.setText("有效期剩余" + course.getValidateTime());
            // The VIP-free badge is hidden for every row in this list.
            stv_vip_free.setVisibility(View.GONE);

            // With no tips icon URL the icon is hidden. Otherwise it is made VISIBLE again before
            // loading, which matters because a recycled holder may have been hidden for an earlier
            // course.
            if (course.getTipsIcon() == null || TextUtils.isEmpty(course.getTipsIcon())) {
                iv_tips_icon.setVisibility(View.GONE);
            } else {
                iv_tips_icon.setVisibility(View.VISIBLE);
                loadImage(course.getTipsIcon(), iv_tips_icon);
            }

            // Every row gets the same course-type badge image.
            iv_type_goods.setBackgroundResource(R.mipmap.kecheng);
            loadImage(course.getPicture(), ifv_special_icon);
            // When a label string is present, it is split by StringToListUtil.strToList into tags
            // that TagTextView shows with the title; otherwise the title is plain text.
            if (course.getLabelName() != null) {
                tv_special_title.setContentAndTag(course.getName(), StringToListUtil.strToList(course.getLabelName()));

            } else {
                tv_special_title.setText(course.getName());
            }
            // Concatenation with an empty string turns the price into a String before setText;
            // getDefaultItems() must return non-null for every course or this line throws.
            tv_price.setText("" + course.getDefaultItems().getPrice());
            tv_tips.setText(course.getTips());

            // Tapping a row opens CourseListActivity with the extras "name" and "courseId". When
            // CommonUtils.isFastDoubleClick reports a quick repeat tap, nothing is started.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(MyCourseActivity.this, CourseListActivity.class)
                                .putExtra("name", course.getName())
                                .putExtra("courseId", course.getId())
                        );
                    }
                }
            });

            // The tag strip gets a fresh horizontal layout manager and TagsAdapter on each bind,
            // fed the course's tag string split by strToList.
            rv_special_tag.setLayoutManager(new LinearLayoutManager(MyCourseActivity.this, LinearLayoutManager.HORIZONTAL, false));
            TagsAdapter sectionAdapter = new TagsAdapter(R.layout.item_question_tags);
            rv_special_tag.setAdapter(sectionAdapter);
            sectionAdapter.setNewInstance(StringToListUtil.strToList(course.getTag()));
        }
    }
}
