/*
 * Shows a paged list of special training subjects and sends a tap to one of two screens depending
 * on whether the subject is bought. init connects a SpecialNewPresenter to this view and sets up
 * the list. initData then adds pull-to-refresh and load-more handlers that call getAllSubjectList
 * with the page counter. Results come back through getMySubjectListSuccess, which closes the
 * matching refresh or load-more state, records the total page count and appends the page to the
 * accumulated rows. The other view callbacks are left empty.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialSubjectList extends BaseActivity implements SpecialNewView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_notice)
    RecyclerView mRvNotice;
    @BindView(R.id.smartLayout_notice)
    SmartRefreshLayout mSmartLayoutNotice;
    private SpecialNewPresenter mSpecialNewPresenter;
    private SpecialListAdapter mSpecialListAdapter;
    /**
     * Every page loaded since the last refresh, in arrival order; the adapter is always handed
     * this whole list, so it must be cleared on refresh or page 1 would show twice.
     */
    private List<SpecialQuestionNewEntity.ListBean> mNoticeListBean;
    /**
     * Page last requested, starting at 1; getMySubjectListSuccess reads it to tell whether a
     * refresh or a load-more has finished.
     */
    private int page = 1;
    /**
     * Page count from the latest response; starting at 1 means a load-more before any response
     * stops at once.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_subject_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("提分·专题训练");
        mNoticeListBean = new ArrayList<>();
        // The presenter is created, started and given this activity as its view before any
        // request, since results arrive through the SpecialNewView callbacks below.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialSubjectList.this,
                LinearLayoutManager.VERTICAL, false);
        mRvNotice.setLayoutManager(layoutManager);
        mSpecialListAdapter = new SpecialListAdapter(R.layout.item_special_list);
        mRvNotice.setAdapter(mSpecialListAdapter);
        // Runs after the adapter is set, so the first result has a list to land in.
        initData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initData() {
        // autoRefresh puts the layout into its refresh state; the refresh listener set below is
        // what issues the page-1 request when that refresh fires.
        mSmartLayoutNotice.autoRefresh();
        mSmartLayoutNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and drops the old rows before asking for them
                // again.
                page = 1;
                mNoticeListBean.clear();
                mSpecialNewPresenter.getAllSubjectList(page);
            }
        });
        mSmartLayoutNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the check: with totalPage 3 and page 3 it becomes
                // 4, so the loader is closed and a no-more-data toast is shown without any
                // request.
                page++;
                if (page > totalPage) {
                    mSmartLayoutNotice.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mSpecialNewPresenter.getAllSubjectList(page);
                }
            }
        });
    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean commentEntitys) {

    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> commentEntitys) {

    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity mySubjectList) {
        // Setting the empty view here rather than in init means the no-data layout appears only
        // once a response has come back and the list is still empty.
        mSpecialListAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which indicator is running: 1 means this response answers a refresh, anything
        // higher answers a load-more.
        if (page == 1) {
            mSmartLayoutNotice.finishRefresh();
        } else {
            mSmartLayoutNotice.finishLoadMore();
        }

        totalPage = mySubjectList.getTotalPage();
        // The new page is appended to the accumulated rows and the full list goes to the adapter,
        // so earlier pages stay visible.
        mNoticeListBean.addAll(mySubjectList.getList());
        mSpecialListAdapter.setList(mNoticeListBean);

    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity mySubject) {

    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> commentEntitys) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 专题训练列表
     */
    private class SpecialListAdapter extends BaseQuickAdapter<SpecialQuestionNewEntity.ListBean, BaseViewHolder> {

        public SpecialListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one subject row: part count, question count, cover image and name, plus a badge
         * whose look depends on the purchase state.
         */
        @Override
        protected void convert(BaseViewHolder holder, SpecialQuestionNewEntity.ListBean item) {
            ShapeTextView stv_coupon_flag = holder.getView(R.id.stv_coupon_flag);
            TextView tv_contain_parts = holder.getView(R.id.tv_contain_parts);
            TextView tv_total_question = holder.getView(R.id.tv_total_question);
            ImageFilterView ifv_special_pic = holder.getView(R.id.ifv_special_pic);
            TextView tv_special_title = holder.getView(R.id.tv_special_title);

            tv_contain_parts.setText("包含" + item.getChildCount() + "部分");
            tv_total_question.setText("共" + item.getQuestionCount() + "题");
            loadImage(item.getImg(), ifv_special_pic);
            tv_special_title.setText(item.getName());
            // Bought subjects get an outlined badge: white fill, a 1 dp orange stroke and orange
            // text marking it as purchased.
            if (item.isIsBuy()) {
                stv_coupon_flag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(stv_coupon_flag);
                stv_coupon_flag.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange)).into(stv_coupon_flag);
                stv_coupon_flag.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(stv_coupon_flag);
                stv_coupon_flag.setTextColor(getResources().getColor(R.color.orange));
                stv_coupon_flag.setText("已购买");
                stv_coupon_flag.setVisibility(View.VISIBLE);
            } else {
                // Unbought subjects get a solid red badge with white text showing the offer name.
                // With no offer name the badge is INVISIBLE, which keeps its space in the row
                // instead of collapsing it as GONE would.
                stv_coupon_flag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.red)).into(stv_coupon_flag);
                stv_coupon_flag.getShapeBuilder().setShapeStrokeWidth(0).into(stv_coupon_flag);
                stv_coupon_flag.setTextColor(getResources().getColor(R.color.white));
                if (item.getPreferentiaName() == null) {
                    stv_coupon_flag.setVisibility(View.INVISIBLE);
                } else {
                    stv_coupon_flag.setVisibility(View.VISIBLE);
                    stv_coupon_flag.setText(item.getPreferentiaName());
                }
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bought subjects first store their name in the shared
                    // ConstantInfo.subjectName and open the second-level list. Unbought ones open
                    // the detail screen. Both pass the subject id as the "id" extra.
                    if (item.isIsBuy()) {
                        ConstantInfo.subjectName = item.getName();
                        startActivity(new Intent(SpecialSubjectList.this, SpecialSecondListActivity.class)
                                .putExtra("id", item.getId()));
                    } else {
                        startActivity(new Intent(SpecialSubjectList.this, SpecialSubjectDetailActivity.class)
                                .putExtra("id", item.getId()));
                    }
                }
            });
        }
    }

}
