/*
 * Shows every comment on one topic: a wrapping row of label chips with their comment counts, and a
 * paged, pull-to-refresh list of comments with their pictures. init reads the topic id and comment
 * count from the intent, sets up both lists and the presenter, and asks for the labels. It then
 * hands off to getData, which starts a refresh and installs the refresh and load-more listeners.
 * The presenter replies through getSubjectLabelSuccess and getAllSubjectCommentSuccess. The latter
 * closes whichever pull animation is running and appends to mNoticeListBean, while page and
 * totalPage track how far the paging has gone.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialEvaluateActivity extends BaseActivity implements SpecialNewView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_evaluation_num)
    TextView mTvEvaluationNum;
    @BindView(R.id.rv_evaluate_type)
    RecyclerView mRvEvaluateType;
    @BindView(R.id.tv_goods_evaluations)
    TextView mTvGoodsEvaluations;
    @BindView(R.id.rv_all_evaluate)
    RecyclerView mRvAllEvaluate;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private SpecialNewPresenter mSpecialNewPresenter;
    /**
     * page is the last page requested and starts at 1. totalPage is overwritten from each comment
     * reply and bounds load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    private int specialId;
    private String commentStr;
    private int num;
    private EvaluationClassifyAdapter mEvaluationClassifyAdapter;
    private EvaluationAdapter mEvaluationAdapter;
    /**
     * Accumulates comments across pages. Refresh clears it, each reply appends to it, and the
     * adapter is handed this whole list every time.
     */
    private List<SpecialCommentsBean.ListBean> mNoticeListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("全部评价");
        // specialId and num default to 0 when the extras are missing. num only feeds the two
        // header texts; for example, 12 gives "全部评价（12）".
        specialId = getIntent().getIntExtra("id", 0);
        commentStr = getIntent().getStringExtra("commentStr");
        num = getIntent().getIntExtra("num", 0);
        mNoticeListBean = new ArrayList<>();
        mTvGoodsEvaluations.setText(num + "位用户默认好评了此商品");
        mTvEvaluationNum.setText("全部评价（" + num + "）");
        // The label chips flow left to right and wrap onto new lines, centred vertically and
        // packed at the start.
        FlexboxLayoutManager classifyFlexboxLayoutManager = new FlexboxLayoutManager(SpecialEvaluateActivity.this);
        classifyFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        classifyFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        classifyFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        classifyFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvEvaluateType.setLayoutManager(classifyFlexboxLayoutManager);
        mEvaluationClassifyAdapter = new EvaluationClassifyAdapter(R.layout.item_evaluation_classify);
        mRvEvaluateType.setAdapter(mEvaluationClassifyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpecialEvaluateActivity.this, RecyclerView.VERTICAL, false);
        mRvAllEvaluate.setLayoutManager(linearLayoutManager);
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_special_evaluation_all);
        mRvAllEvaluate.setAdapter(mEvaluationAdapter);
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        // Labels are fetched once here, and a refresh does not reload them.
        mSpecialNewPresenter.getSubjectLabel();
        getData();
    }

    private void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the accumulated list before asking for
                // 10 comments, so the reply replaces what was shown instead of extending it.
                page = 1;
                mNoticeListBean.clear();
                mSpecialNewPresenter.getAllSubjectComment(specialId, page, 10);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the check. For example, with totalPage 3 and page 3 it
                // becomes 4, so the animation is closed and a no-more-data toast is shown without
                // a request. page stays past totalPage until a refresh resets it.
                page = page + 1;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mSpecialNewPresenter.getAllSubjectComment(specialId, page, 10);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> entity) {
        mEvaluationClassifyAdapter.setNewInstance(entity);
    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean listBean) {
        // The empty view is set on each reply, so it can appear only after an answer has come back
        // with no rows.
        mEvaluationAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page still holds the number just requested, so 1 means this reply answers a refresh and
        // anything else a load-more; the matching animation is closed.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = listBean.getTotalPage();
        // Appends, then passes the whole list; for example, 10 comments on page 1 and 4 on page 2
        // leave 14 rows.
        mNoticeListBean.addAll(listBean.getList());
        mEvaluationAdapter.setList(mNoticeListBean);
    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity entity) {

    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> entity) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity entity) {

    }


    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Each chip shows the label name, three spaces and its comment count, for example "Name   5".
     */
    private class EvaluationClassifyAdapter extends BaseQuickAdapter<EvaluationTypeEntity, BaseViewHolder> {
        public EvaluationClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EvaluationTypeEntity entity) {
            ShapeTextView shapeTextView = helper.getView(R.id.stv_flag);
            shapeTextView.setText(entity.getName() + "   " + entity.getCommentCount());
        }
    }

    private class EvaluationAdapter extends BaseQuickAdapter<SpecialCommentsBean.ListBean, BaseViewHolder> {
        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecialCommentsBean.ListBean entity) {
            RecyclerView rvPics = helper.getView(R.id.rv_pics);
            ImageFilterView ifvUserHead = helper.getView(R.id.ifv_user_head);
            TextView tvUserNick = helper.getView(R.id.tv_user_nick);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvEvaluationContent = helper.getView(R.id.tv_evaluation_content);
            loadImage(entity.getUserIcon(), ifvUserHead);
            tvUserNick.setText(entity.getUserName());
            tvTime.setText(entity.getCreateTime());
            tvEvaluationContent.setText(entity.getContent());
            // Each comment row builds its own three-column picture grid, filled from the images
            // string as split by StringToListUtil.strToList. PicAdapter then loads each URL with
            // loadImage.
            rvPics.setLayoutManager(new GridLayoutManager(SpecialEvaluateActivity.this, 3));
            PicAdapter picAdapter = new PicAdapter(R.layout.item_pic_grid);
            rvPics.setAdapter(picAdapter);
            picAdapter.setNewInstance(StringToListUtil.strToList(entity.getImages()));
        }
    }

    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String imageUrl) {
            ImageFilterView imageView = helper.getView(R.id.ifv_pic);
            loadImage(imageUrl, imageView);
        }
    }
}
