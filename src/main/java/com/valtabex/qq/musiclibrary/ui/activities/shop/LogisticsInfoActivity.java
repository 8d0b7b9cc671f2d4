/*
 * Shows the shipping progress of one order. On start it reads the order id from the launching
 * intent, asks a MallOrderPresenter for that order's express data, and fills the header text views
 * and a vertical list of tracking steps from the reply. The presenter answers through
 * MallOrderView callbacks. Only getMyOrderExpressSuccess and the progress pair act here; the other
 * callbacks have empty bodies. Tapping the back icon closes the screen, and tapping the tracking
 * number copies it.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LogisticsInfoActivity extends BaseActivity implements MallOrderView {


    /**
     * These fields are filled by LogisticsInfoActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_logistics_number)
    TextView mTvLogisticsNumber;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_logistics_info)
    RecyclerView mRvLogisticsInfo;

    /**
     * Order id from the intent extra "id". It is 0 when the extra is absent, and that 0 is still
     * sent to the presenter.
     */
    private int id;
    private MallOrderPresenter mMallOrderPresenter;
    private LogisticsAdapter mLogisticsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    /**
     * The presenter is created, started and given this view, and the adapter is attached, before
     * getMyOrderExpress is called. This order matters because the success callback writes into
     * both the text views and mLogisticsAdapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("物流信息");
        id = getIntent().getIntExtra("id", 0);
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvLogisticsInfo.setLayoutManager(layoutManager);
        mLogisticsAdapter = new LogisticsAdapter(R.layout.item_logistics_info);
        mRvLogisticsInfo.setAdapter(mLogisticsAdapter);
        mMallOrderPresenter.getMyOrderExpress(id);
    }

    /**
     * setNewInstance replaces the adapter's whole list, so a repeated reply shows only the latest
     * steps. The order number is shown after a fixed label.
     */
    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity logisticsEntity) {
        mTvCompanyName.setText(logisticsEntity.getExpressCompany());
        mTvLogisticsNumber.setText(logisticsEntity.getExpressNo());
        mTvOrderNumber.setText("订单编号：" + logisticsEntity.getOrderNo());
        mTvAddress.setText(logisticsEntity.getAddress());
        mLogisticsAdapter.setNewInstance(logisticsEntity.getList());
    }


    /**
     * Uses the dialog held by BaseActivity as the loading indicator while the presenter works.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Renders one tracking step per row. Row styling depends on the row's position in the
     * adapter's current data.
     */
    private class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean, BaseViewHolder> {

        public LogisticsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsEntity.ListBean item) {
            ImageView iv_last_one = helper.getView(R.id.iv_last_one);
            ShapeTextView stv_normal_point = helper.getView(R.id.stv_normal_point);
            TextView tv_logistics_content = helper.getView(R.id.tv_logistics_content);
            TextView tv_logistics_time = helper.getView(R.id.tv_logistics_time);
            View v_line = helper.getView(R.id.v_line);
            tv_logistics_content.setText(item.getStatus());
            tv_logistics_time.setText(item.getTime());
            // Position 0 shows the distinct icon and hides the plain dot. INVISIBLE keeps the
            // hidden marker's space, so every row lines up. Rows are recycled, so both branches
            // must set both views, or a reused first row would keep its icon.
            if (helper.getAdapterPosition() == 0) {
                iv_last_one.setVisibility(View.VISIBLE);
                stv_normal_point.setVisibility(View.INVISIBLE);
            } else {
                iv_last_one.setVisibility(View.INVISIBLE);
                stv_normal_point.setVisibility(View.VISIBLE);
            }
            // The connecting line is hidden on the last row. With 3 steps, position 2 equals
            // size() - 1 and loses its line. A single step is both first and last, so it shows the
            // icon with no line.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Both ids are wired as click targets in LogisticsInfoActivity_ViewBinding. An id without a
     * case below falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_logistics_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_logistics_number:
                // Copies the text currently shown, which is whatever express number the last
                // success callback set.
                KeyboardUtils.copyText(mTvLogisticsNumber.getText().toString(), this);
                break;
        }
    }

    /**
     * Left empty, since this screen only issues getMyOrderExpress.
     */
    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity myOrderessEntity) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity mallOrderDetailEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity alipayParamEntity) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> listBeanList) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity myRealQuestionEntity) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> stringBaseResultEntity) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> listBeanList) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {

    }
}
