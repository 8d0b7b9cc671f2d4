/*
 * Shows one shop order's details for the order id passed in the "id" intent extra. From here the
 * user can copy the order number, contact support, view logistics or change the delivery address.
 * init sets up the goods list and a MallOrderPresenter, attaches this activity as its view, and
 * requests the user info and the order detail. The presenter answers through the MallOrderView
 * callbacks, but only getMyOrderDetailSuccess and the progress methods do any work here. For an
 * unpaid order, the detail callback starts a countdown whose end asks the presenter to cancel the
 * order, and onDestroy stops that timer.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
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
import com.valtabex.qq.musiclibrary.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements MallOrderView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_user_info)
    TextView mTvUserInfo;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.ll_address_info)
    LinearLayout mLlAddressInfo;

    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rl_pay_time;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rl_pay_way;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;

    @BindView(R.id.ll_delivery_company)
    LinearLayout mLlDeliveryCompany;
    @BindView(R.id.tv_delivery_company)
    TextView mTvDeliveryCompany;
    @BindView(R.id.tv_logistics_number)
    TextView mTvLogisticsNumber;
    @BindView(R.id.srl_count_down)
    ShapeRelativeLayout srl_count_down;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.stv_modify_address)
    ShapeTextView stv_modify_address;

    @BindView(R.id.tv_real_text)
    TextView tv_real_text;
    @BindView(R.id.tv_goods_model)
    TextView mTvGoodsModel;

    @BindView(R.id.tv_goods_content)
    TextView mTvGoodsContent;
    private BuyGoodsAdapter mBuyGoodsAdapter;
    private MallOrderPresenter mMallOrderPresenter;
    /**
     * Order id from the intent, 0 when the extra is missing; it drives the detail request, the
     * address change, the logistics screen and the automatic cancel.
     */
    private int id;
    /**
     * Title from the latest detail response; the goods adapter shows this one title on every row.
     */
    private String titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_goods.setLayoutManager(linearLayoutManager);
        mBuyGoodsAdapter = new BuyGoodsAdapter(R.layout.item_buy_mall_goods);
        rv_goods.setAdapter(mBuyGoodsAdapter);
        // The presenter is created, started with onCreate and given this view before any request
        // is made, so its responses have a view to call back into.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        mMallOrderPresenter.getMyInfoDetail();
        mMallOrderPresenter.getMyOrderDetail(id);

    }

    @OnClick({R.id.iv_back, R.id.tv_order_number, R.id.tv_zx_customer, R.id.stv_look_logistics, R.id.stv_modify_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_number:
                KeyboardUtils.copyText(mTvOrderNumber.getText().toString(), this);
                break;
            case R.id.tv_zx_customer:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CustomerServiceActivity.class));
                }
                break;
            case R.id.stv_modify_address:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Request code 100 is matched in onActivityResult, which also needs the
                    // address screen to answer with result code 101.
                    startActivityForResult(new Intent(this, AddressActivity.class), 100);
                }

                break;
            case R.id.stv_look_logistics:
                if (!CommonUtils.isFastDoubleClick()) {
                    // The logistics screen receives the same order id under the "id" extra.
                    startActivity(new Intent(this, LogisticsInfoActivity.class).putExtra("id", id));
                }
                break;
        }
    }

    /**
     * This and the empty callbacks below belong to the shared MallOrderView contract and have no
     * work to do on this screen.
     */
    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity entity) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> list) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity entity) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> entity) {

    }



    @Override
    public void getProvinceData(List<ProvinceEntity> list) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    /**
     * Fills the screen in two passes. First it applies a default paid-order layout: pay time, pay
     * way and delivery rows shown, address editing hidden, amount labelled as paid. Then the
     * status branch overrides parts of that layout.
     */
    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity entity) {
        titleName = entity.getTitle();
        mBuyGoodsAdapter.setNewInstance(entity.getItems());
        // Shows the paid amount by default; status 1 replaces it with the total amount.
        mTvRealPay.setText("￥" + entity.getPayAmount());

        mTvOrderNumber.setText(entity.getOrderNo());
        // Hides the whole address block when the order has no address, so no address getter is
        // called on null.
        if (entity.getUserAddress() != null) {
            mLlAddressInfo.setVisibility(View.VISIBLE);
            mTvUserInfo.setText(entity.getUserAddress().getName() + "    " + entity.getUserAddress().getPhoneNumber());
            mTvAddressDetail.setText(entity.getUserAddress().getProvince() + entity.getUserAddress().getCity() + entity.getUserAddress().getRegion()+entity.getUserAddress().getDetailAddress());
        } else {
            mLlAddressInfo.setVisibility(View.GONE);
        }
        mTvCoupon.setText("￥" + entity.getDiscountAmount());
        tv_real_text.setText("实付款");
        rl_pay_time.setVisibility(View.VISIBLE);
        rl_pay_way.setVisibility(View.VISIBLE);
        mLlDeliveryCompany.setVisibility(View.VISIBLE);
        stv_modify_address.setVisibility(View.GONE);
        // Status 1 is the unpaid case. It shows the amount due, hides the payment and delivery
        // rows, allows an address change, and starts a countdown from getPayRemaining, which
        // startCountDown treats as seconds.
        if (entity.getStatus() == 1) {
            mTvOrderState.setText("未支付");
            tv_real_text.setText("应付款");
            mTvRealPay.setText("￥" + entity.getTotalAmount());
            rl_pay_time.setVisibility(View.GONE);
            rl_pay_way.setVisibility(View.GONE);
            mLlDeliveryCompany.setVisibility(View.GONE);
            stv_modify_address.setVisibility(View.VISIBLE);
            srl_count_down.setVisibility(View.VISIBLE);
            startCountDown(entity.getPayRemaining());
        } else if (entity.getStatus() == 2) {
            mTvOrderState.setText("待发货");
            mLlDeliveryCompany.setVisibility(View.GONE);
            stv_modify_address.setVisibility(View.VISIBLE);
        } else if (entity.getStatus() == 3) {
            mTvOrderState.setText("待收货");
        } else if (entity.getStatus() == 8) {
            mTvOrderState.setText("待评价");
        } else if (entity.getStatus() == 4) {
            mTvOrderState.setText("已完成");
        } else if (entity.getStatus() == 6) {
            mTvOrderState.setText("已退款");
        }else if (entity.getStatus() == 7){
            mTvOrderState.setText("已失效");
            rl_pay_time.setVisibility(View.GONE);
            rl_pay_way.setVisibility(View.GONE);
            mLlDeliveryCompany.setVisibility(View.GONE);
        }
        mTvOrderTime.setText(entity.getCreateTime());
        mTvPayTime.setText(entity.getPaymentTime());
        // Any pay type other than 1 shows the second payment label.
        if (entity.getPayType() == 1) {
            mTvPayWay.setText("支付宝支付");
        } else {
            mTvPayWay.setText("微信支付");
        }
        mTvDeliveryCompany.setText(entity.getExpressCompany());
        mTvLogisticsNumber.setText(entity.getExpressNo());

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> list) {

    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity entity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity entity) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from request 100 is handled, so backing out of the address screen
        // leaves the shown address unchanged. The screen is updated from the returned extras, and
        // the presenter is then asked to change the order's address; the detail is not reloaded.
        if (requestCode == 100 && resultCode == 101) {
            int addressId = data.getIntExtra("addressId", 0);
            String name = data.getStringExtra("name");
            String phoneNumber = data.getStringExtra("phone");
            String detailAddress = data.getStringExtra("detailAddress");
            mTvUserInfo.setText(name + "    " + phoneNumber);
            mTvAddressDetail.setText(detailAddress);
            mMallOrderPresenter.changeOrderAddress(id, addressId);
        }

    }

    /**
     * Binds each ordered item into a row with item.getPrice as the price and item.getName as the
     * model text.
     */
    private class BuyGoodsAdapter extends BaseQuickAdapter<MallOrderDetailEntity.ItemsBean, BaseViewHolder> {
        public BuyGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallOrderDetailEntity.ItemsBean item) {
            TextView mTvGoodsContent = helper.getView(R.id.tv_goods_content);
            TextView mTvGoodsModel = helper.getView(R.id.tv_goods_model);
            TextView mTvGoodsPrice = helper.getView(R.id.tv_goods_price);
            // The row text comes from the order title, not from the item, so titleName must be set
            // before setNewInstance, as getMyOrderDetailSuccess does.
            mTvGoodsContent.setText(titleName);
            mTvGoodsPrice.setText("￥" + item.getPrice() );
            mTvGoodsModel.setText(item.getName());
        }
    }
    CountDownTimer countDownTimer;

    /**
     * Cancelling the timer here keeps onFinish from requesting a cancel after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Converts seconds to milliseconds and ticks once a second; for example, 90 starts a 90000 ms
     * timer. A running timer is cancelled first, so a second detail response does not leave two
     * timers that would both cancel the order.
     */
    private void startCountDown(long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                if (tv_count_down != null) {
                    tv_count_down.setEnabled(false);
                    Log.i("剩余时间：", millisUntilFinished + "");
                    // Rounds up by adding one after integer division: 89500 ms gives 89 + 1 = 90
                    // seconds, which FormatMiss shows as 01:30.
                    tv_count_down.setText("倒计时  " + FormatMiss(millisUntilFinished / 1000 + 1));
                }
            }

            @Override
            public void onFinish() {
                if (tv_count_down != null) {
                    mMallOrderPresenter.cancelDetailOrder(id);
                }

            }
        };
        countDownTimer.start();
    }

    // Formats seconds as "mm:ss" within the hour, or just "ss" when the minutes are zero
    public static String FormatMiss(long time) {
        String hour = (time % (60 * 60)) / (60) > 9 ? (time % (60 * 60)) / (60) + "" : "0" + (time % (60 * 60)) / (60);
        String miniute = (time % (60 * 60)) % 60 > 9 ? (time % (60 * 60)) % 60 + "" : "0" + (time % (60 * 60)) % 60;
        if (hour.equals("00")) {
            return miniute;
        } else {
            return hour + ":" + miniute;
        }
    }
}
