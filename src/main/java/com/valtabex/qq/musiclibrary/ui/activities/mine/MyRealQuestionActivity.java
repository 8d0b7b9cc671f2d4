/*
 * Lists the real exam questions the user has uploaded, page by page, in a pull-to-refresh list.
 * Each entry shows its area, time, description and a grid of its images. init sets up the list and
 * a MallOrderPresenter, then autoRefresh fires the refresh listener, which requests page 1.
 * Pull-to-refresh and load-more share the page and totalPage fields. The listeners set page before
 * each request, and getPageUploadQuestionSuccess reads it to decide whether to close the header or
 * the footer and whether to replace or append. Each entry's images come from a single string and
 * are shown through a nested PicAdapter.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.musiclibrary.service.model.LogisticsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRealQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallOrderPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallOrderView;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我上传的真题
 */
public class MyRealQuestionActivity extends BaseActivity implements MallOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.rv_real_question)
    RecyclerView mRvRealQuestion;
    private RealQuestionAdapter mRealQuestionAdapter;
    private MallOrderPresenter mMallOrderPresenter;
    /**
     * Number of the page last requested; 1 means the first page.
     */
    private int page = 1;
    /**
     * Page count from the latest response. It starts at 1, so load-more sends nothing before the
     * first response arrives: page becomes 2, and 2 > 1.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_real_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我上传的真题");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvRealQuestion.setLayoutManager(manager);
        mRealQuestionAdapter = new RealQuestionAdapter(R.layout.item_my_real_question);
        mRvRealQuestion.setAdapter(mRealQuestionAdapter);

        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback close the header and replace the list
                // instead of appending.
                page = 1;
                mMallOrderPresenter.getPageUploadQuestion(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 3 and page 3, it becomes 4, and
                // since 4 > 3 no request is sent.
                page++;
                if (page > totalPage) {
                    // The footer is closed here because no response will come to close it.
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多了！");
                } else {
                    mMallOrderPresenter.getPageUploadQuestion(page);
                }
            }
        });
        // autoRefresh starts the header animation and fires the refresh listener above, so the
        // first page loads without a pull.
        mSmartLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity myRealQuestionEntity) {
        // Page 1 closes the refresh header; any later page closes the load-more footer.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // Updated on every response, so the load-more check always uses the newest count.
        totalPage = myRealQuestionEntity.getTotalPage();
        if (page == 1) {
            // Page 1 replaces the list as a whole. Later pages append, and only when the response
            // carries a list.
            mRealQuestionAdapter.setNewInstance(myRealQuestionEntity.getList());
        } else if (myRealQuestionEntity.getList() != null) {
            mRealQuestionAdapter.addData(myRealQuestionEntity.getList());
        }
        // The adapter shows this no-data layout whenever its list is empty, for example when page
        // 1 returns nothing.
        mRealQuestionAdapter.setEmptyView(R.layout.layout_empty_no_data);
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity mallOrderEntity) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity mallOrderDetailEntity) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity logisticsEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> listBeanList) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> baseResultEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> cityEntityList) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> evaluationOrderListEntityList) {

    }

    /**
     * Binds one uploaded entry into its row, including a nested picture grid.
     */
    private class RealQuestionAdapter extends BaseQuickAdapter<MyRealQuestionEntity.ListBean, BaseViewHolder> {

        public RealQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyRealQuestionEntity.ListBean item) {
            TextView tv_real_area = holder.getView(R.id.tv_real_area);
            TextView tv_real_time = holder.getView(R.id.tv_real_time);
            TextView tv_real_content = holder.getView(R.id.tv_real_content);
            RecyclerView rv_real_pic = holder.getView(R.id.rv_real_pic);
            // A null province or city name counts as empty, so the text never shows the word null.
            // The two parts are joined with no separator: a null city leaves just the province.
            String area = (item.getProvince() == null ? "" : item.getProvince())
                    + (item.getCityName() == null ? "" : item.getCityName());
            tv_real_area.setText(area);
            tv_real_time.setText(item.getCreateTime());
            tv_real_content.setText(item.getDescription());
            // Only a non-empty image string shows the grid. Otherwise the grid is set to GONE, so
            // it takes no space in the row.
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                rv_real_pic.setVisibility(View.VISIBLE);
                // A new three-column grid and a new adapter are made on each bind, so a recycled
                // row never keeps another entry's pictures.
                rv_real_pic.setLayoutManager(new GridLayoutManager(MyRealQuestionActivity.this, 3));
                PicAdapter picAdapter = new PicAdapter(R.layout.item_my_real_question_pic);
                rv_real_pic.setAdapter(picAdapter);
                // StringToListUtil.strToList turns the stored image string into the list of
                // strings that the cells load.
                picAdapter.setNewInstance(StringToListUtil.strToList(item.getImages()));
            } else {
                rv_real_pic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each cell gets one string and passes it, with its ImageView, to the inherited loadImage.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String url) {
            ImageView iv_real_pic = holder.getView(R.id.iv_real_pic);
            loadImage(url, iv_real_pic);
        }
    }
}
