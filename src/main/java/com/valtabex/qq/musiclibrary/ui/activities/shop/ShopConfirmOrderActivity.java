/*
 * Drives the order-confirmation and payment screen for a mall order whose draft arrives in the
 * launching intent as a CommitOrderResultEntity. init fills the product or combo view, address,
 * coupon label and amount due from that entity. The quantity buttons, coupon dialog and
 * invite-code dialog then change totalPrice locally, and count changes also ask MallPresenter to
 * refresh the draft. Buying sends exchangeCode, key, payType, spreadId, address id and coupon id
 * to the presenter. The returned pay parameters go to the Alipay SDK on a worker thread or to a
 * WeChat PayReq, and each outcome leads to the success or order-list screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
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
import com.valtabex.qq.musiclibrary.service.model.MallOrderCommitEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ShopConfirmOrderActivity extends BaseActivity implements MallView {
    @BindView(R.id.iv_reduce_num)
    ImageView iv_reduce_num;
    @BindView(R.id.iv_add_num)
    ImageView iv_add_num;
    @BindView(R.id.tv_combo_yh)
    TextView tv_combo_yh;
    @BindView(R.id.sll_show_address)
    ShapeLinearLayout sll_show_address;
    @BindView(R.id.tv_spreadId_code)
    TextView tv_spreadId_code;
    @BindView(R.id.tv_spread_id_one)
    TextView tv_spread_id_one;
    @BindView(R.id.tv_nums)
    TextView tv_nums;
    @BindView(R.id.ll_goods_num)
    LinearLayout ll_goods_num;
    @BindView(R.id.sll_normal_goods)
    ShapeLinearLayout mSllNormalGoods;
    @BindView(R.id.sll_combine_goods)
    ShapeLinearLayout mSllCombineGoods;
    @BindView(R.id.sll_combo_order_info)
    ShapeLinearLayout mSllComboOrderInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.ifv_goods_pic)
    ImageFilterView ifv_goods_pic;
    @BindView(R.id.tv_goods_gg)
    TextView tv_goods_gg;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_select_address)
    TextView mTvSelectAddress;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_content)
    TextView mTvAddressContent;
    @BindView(R.id.ll_address_content)
    LinearLayout mLlAddressContent;
    @BindView(R.id.rv_combo_info)
    RecyclerView mRvComboInfo;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.edt_invite_code)
    TextView mEdtInviteCode;
    @BindView(R.id.tv_coupon_one)
    TextView mTvCouponOne;
    @BindView(R.id.rv_combo_info_one)
    RecyclerView mRvComboInfoOne;
    @BindView(R.id.edt_invite_code_one)
    TextView mEdtInviteCodeOne;
    @BindView(R.id.iv_wechat_pay)
    ImageView mIvWechatPay;
    @BindView(R.id.iv_alipy)
    ImageView mIvAlipy;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.rl_spread)
    RelativeLayout rl_spread;
    /**
     * Passed on to ShopBuySuccessActivity and, from the invite-code dialog, to checkSpreadId.
     */
    private int goodsId;
    /**
     * Sent back to the presenter, together with title and mallOrderCommitEntities, whenever the
     * quantity changes.
     */
    private int productItemId;
    private int typeClassify;
    private MallPresenter mMallPresenter;
    private String title;
    /**
     * Current order draft; replaced by each confirmOrderResultSuccess, so the adapters and the
     * coupon dialog read whichever draft came last.
     */
    private CommitOrderResultEntity commitOrderResultEntity;
    private List<MallOrderCommitEntity> mallOrderCommitEntities;
    /**
     * Stays 0 until a preset or picked address is known; tv_buy treats 0 as "no address" when the
     * address section is shown.
     */
    private int userAddressId;
    private ComboInfoAdapter mComboInfoAdapter;
    private ComboInfoOneAdapter mComboInfoOneAdapter;
    private Layer mAnyLayerSelectCoupon, mAnyLayerInputCode;
    /**
     * Index into getPreferentials() for the highlighted coupon; starts at 0 and is kept across
     * openings of the coupon dialog.
     */
    private int currentSelectCouponPos;
    private String exchangeCode = "";
    /**
     * Order key from the draft, replaced on every refresh and sent with the submit request.
     */
    private String key = "";
    /**
     * Id of the coupon last confirmed in the dialog; stays 0 if none was confirmed.
     */
    private int userPreferentiaId;
    /**
     * Coupon amount currently taken off totalPrice, kept so that choosing another coupon can first
     * add it back.
     */
    private double appliedCouponMoney;
    /**
     * 1 selects the Alipay branch and 2 the WeChat branch in submitOrderGetPayParamSuccess; the
     * default 2 matches the WeChat row.
     */
    private int payType = 2;
    /**
     * Amount due shown in mTvNeedPay; quantity, coupon and invite-code steps all adjust this one
     * value and clamp it at 0.
     */
    private double totalPrice;
    /**
     * Unit price of the single product, added or taken off totalPrice per quantity step; stays 0
     * for combo orders.
     */
    private double producePrice;
    /**
     * Invite code accepted by getCheckSpreadIdSuccess; 0 is sent when none was verified.
     */
    private long spreadId = 0;
    /**
     * Quantity chosen on screen, kept in the range 1..limitCount by the plus and minus buttons.
     */
    private int count = 1;
    private int limitCount;//购物上限

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_confirm_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets up WeChat and event handling before anything else so that pay results can reach
        // onMessageEvent.
        wxInit();
        registerEvent();
        mTvTitle.setText("确认订单");
        typeClassify = getIntent().getIntExtra("typeClassify", 0);
        // The orderEntity extra is required: key, coupons and prices are read from it right below
        // with no null check.
        commitOrderResultEntity = (CommitOrderResultEntity) getIntent().getSerializableExtra("orderEntity");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        mallOrderCommitEntities = (List<MallOrderCommitEntity>) getIntent().getSerializableExtra("mallOrderCommitEntities");
        productItemId = getIntent().getIntExtra("productItemId", 0);
        title = getIntent().getStringExtra("title");
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        // Seeds key from the first draft; confirmOrderResultSuccess replaces it after each
        // quantity change.
        key = commitOrderResultEntity.getKey();
        // An empty coupon list shows "无" and also blocks the coupon dialog in onViewClicked.
        if (commitOrderResultEntity.getPreferentials().size() == 0) {
            mTvCoupon.setText("无");
            mTvCouponOne.setText("无");
        } else {
            mTvCoupon.setText("请选择");
            mTvCouponOne.setText("请选择");
        }
        // The invite-code row is shown only for a single product whose isInvitation() is true; for
        // combo orders its visibility is left as the layout sets it.
        if (commitOrderResultEntity.getProduct() != null) {
            if (commitOrderResultEntity.getProduct().isInvitation()) {
                rl_spread.setVisibility(View.VISIBLE);
            } else {
                rl_spread.setVisibility(View.GONE);
            }
        }

        totalPrice = commitOrderResultEntity.getTotalPrice();
        // Without a single product the limit is 1, so the plus button can never raise count.
        limitCount = commitOrderResultEntity.getProduct() == null ? 1 : commitOrderResultEntity.getProduct().getItem().getLimitCount();
        // Quantity controls appear only for a single product whose type is not 1.
        if (commitOrderResultEntity.getProduct() == null || commitOrderResultEntity.getProduct().getType() == 1) {
            ll_goods_num.setVisibility(View.GONE);
        } else {
            ll_goods_num.setVisibility(View.VISIBLE);
        }
        // Plain double concatenation, so a total of 99 shows as "￥99.0"; later updates go through
        // NumberFormat and show "￥99".
        mTvNeedPay.setText("￥" + totalPrice);

        // With a limit of 1 the plus icon starts in its disabled look; otherwise it stays as the
        // layout defines it until count reaches the limit.
        if (limitCount == 1) {
            iv_add_num.setBackgroundResource(R.mipmap.jia_d);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvComboInfo.setLayoutManager(linearLayoutManager);
        mComboInfoAdapter = new ComboInfoAdapter(R.layout.item_combo_order);
        mRvComboInfo.setAdapter(mComboInfoAdapter);
        // Both lists are filled here whatever the order type, but only the combo section that
        // holds them is made visible below.
        mComboInfoAdapter.setNewInstance(commitOrderResultEntity.getProducts());

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvComboInfoOne.setLayoutManager(linearLayoutManager2);
        mComboInfoOneAdapter = new ComboInfoOneAdapter(R.layout.item_combo_order);
        mRvComboInfoOne.setAdapter(mComboInfoOneAdapter);
        mComboInfoOneAdapter.setNewInstance(commitOrderResultEntity.getSpecialSubjects());
        // A draft with a product is a single-item order and shows the normal goods card; one
        // without shows the combo cards with the discount line.
        if (commitOrderResultEntity.getProduct() != null) {
            mSllCombineGoods.setVisibility(View.GONE);
            mSllNormalGoods.setVisibility(View.VISIBLE);
            mSllComboOrderInfo.setVisibility(View.GONE);
            mTvGoodsName.setText(commitOrderResultEntity.getProduct().getName());
            producePrice = commitOrderResultEntity.getProduct().getItem().getPrice();
            // Shows the raw double, so 30.0 appears as "30.0".
            mTvGoodsPrice.setText("" + commitOrderResultEntity.getProduct().getItem().getPrice());
            tv_goods_gg.setText(commitOrderResultEntity.getProduct().getItem().getName());
            if (commitOrderResultEntity.getProduct().getPicture() == null) {
                ifv_goods_pic.setVisibility(View.GONE);
            } else {
                ifv_goods_pic.setVisibility(View.VISIBLE);
                loadImage(commitOrderResultEntity.getProduct().getPicture(), ifv_goods_pic);
            }
        } else {
            mSllCombineGoods.setVisibility(View.VISIBLE);
            mSllNormalGoods.setVisibility(View.GONE);
            mSllComboOrderInfo.setVisibility(View.VISIBLE);
            tv_combo_yh.setText("-￥" + commitOrderResultEntity.getDiscountAmount());

        }
        if (commitOrderResultEntity.getShowAddress()) {
            sll_show_address.setVisibility(View.VISIBLE);
        } else {
            sll_show_address.setVisibility(View.GONE);
        }
        // A preset address fills the card and sets userAddressId, so buying can go ahead without
        // opening AddressActivity.
        if (commitOrderResultEntity.getUserAddresses() != null) {
            mLlAddressContent.setVisibility(View.VISIBLE);
            mTvSelectAddress.setVisibility(View.GONE);
            mTvAddressName.setText("收货人：" + commitOrderResultEntity.getUserAddresses().getName());
            mTvAddressPhone.setText(commitOrderResultEntity.getUserAddresses().getPhoneNumber());
            mTvAddressContent.setText(commitOrderResultEntity.getUserAddresses().getProvince() + commitOrderResultEntity.getUserAddresses().getCity() + commitOrderResultEntity.getUserAddresses().getRegion() + commitOrderResultEntity.getUserAddresses().getDetailAddress());
            userAddressId = commitOrderResultEntity.getUserAddresses().getId();
        } else {
            mLlAddressContent.setVisibility(View.GONE);
            mTvSelectAddress.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.edt_invite_code_one, R.id.tv_select_address, R.id.tv_modify_address, R.id.rl_coupon_one, R.id.rl_coupon, R.id.tv_buy, R.id.iv_back, R.id.rl_wechat, R.id.rl_alipy, R.id.edt_invite_code, R.id.iv_reduce_num, R.id.iv_add_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_reduce_num:
                // Minus works only above 1. Example: count 2, limitCount 3, producePrice 30,
                // totalPrice 60 gives count 1, the plus icon enabled, the minus icon greyed and
                // "￥30".
                if (count > 1) {
                    count--;
                    // Re-enables the plus icon once the count drops below the limit, undoing the
                    // disabled look set when the limit was reached.
                    if (count < limitCount) {
                        iv_add_num.setBackgroundResource(R.mipmap.jia_n);
                    }
                    if (count == 1) {
                        iv_reduce_num.setBackgroundResource(R.mipmap.jian_d);
                    }
                    // Only the unit price is taken off; any coupon or invite discount already in
                    // totalPrice stays, and the 0 clamp stops it going negative.
                    totalPrice = totalPrice - producePrice;
                    // NumberFormat follows the default locale, so besides rounding to two places
                    // it may add grouping, e.g. 1234.567 becomes "1,234.57" in an English locale.
                    NumberFormat nf2 = NumberFormat.getNumberInstance();
                    //保留两位小数
                    nf2.setMaximumFractionDigits(2);
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                    mTvNeedPay.setText("￥" + nf2.format(totalPrice));
                    // Asks the server for a fresh draft at the new count; the reply goes to
                    // confirmOrderResultSuccess, which updates key and limitCount but leaves
                    // totalPrice as computed here.
                    mMallPresenter.confirmOrderResult(mallOrderCommitEntities, productItemId, title, count);
                } else {
                    ToastUtil.showToast("购买数量不能小于1！");
                }
                // Runs on both branches, so the label is also rewritten when the minus is refused.
                tv_nums.setText("" + count);
                break;
            case R.id.iv_add_num:
                // Example: limitCount 3, count 2, producePrice 30, totalPrice 60 gives count 3,
                // the plus icon greyed and "￥90"; a further tap only shows the limit toast.
                if (count < limitCount) {
                    count++;
                    if (count == limitCount) {
                        iv_add_num.setBackgroundResource(R.mipmap.jia_d);
                    }
                    if (count > 1) {
                        iv_reduce_num.setBackgroundResource(R.mipmap.jian_n);
                    }
                    tv_nums.setText("" + count);
                    totalPrice = totalPrice + producePrice;
                    NumberFormat nf2 = NumberFormat.getNumberInstance();
                    //保留两位小数
                    nf2.setMaximumFractionDigits(2);
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                    mTvNeedPay.setText("￥" + nf2.format(totalPrice));
                    mMallPresenter.confirmOrderResult(mallOrderCommitEntities, productItemId, title, count);
                } else {
                    ToastUtil.showToast("已达到购买上限！");
                }
                break;
            case R.id.edt_invite_code:
            case R.id.edt_invite_code_one:
                vipInputCode();
                break;
            case R.id.tv_select_address:
            case R.id.tv_modify_address:
                // isFastDoubleClick guards against opening the address picker twice; request code
                // 100 is matched in onActivityResult.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(this, AddressActivity.class), 100);
                }
                break;
            case R.id.rl_coupon_one:
            case R.id.rl_coupon:
                // The dialog opens only when the draft has coupons, so index
                // currentSelectCouponPos (0 by default) exists when it is confirmed.
                if (commitOrderResultEntity.getPreferentials().size() > 0) {
                    vipSelectCoupon(this);
                }
                break;
            case R.id.tv_buy:
                // An address is required only when the address card is shown; both branches then
                // submit the same fields, and the reply arrives in submitOrderGetPayParamSuccess.
                if (commitOrderResultEntity.getShowAddress()) {
                    if (userAddressId == 0) {
                        ToastUtil.showToast("请选择收货地址！");
                        return;
                    }
                    mMallPresenter.submitOrderGetPayParam(exchangeCode, key, payType, spreadId, userAddressId, userPreferentiaId);
                } else {
                    mMallPresenter.submitOrderGetPayParam(exchangeCode, key, payType, spreadId, userAddressId, userPreferentiaId);

                }

                break;
            case R.id.rl_wechat:
                // Only payType and the two check icons change; the amount stays the same.
                payType = 2;
                mIvAlipy.setBackgroundResource(R.mipmap.btn_wxz);
                mIvWechatPay.setBackgroundResource(R.mipmap.xuanzhong);
                break;
            case R.id.rl_alipy:
                payType = 1;
                mIvAlipy.setBackgroundResource(R.mipmap.xuanzhong);
                mIvWechatPay.setBackgroundResource(R.mipmap.btn_wxz);
                break;

        }
    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity entity) {
        // Replaces the draft used by the adapters and the coupon dialog; getProduct() is read
        // without a null check, which holds because only the quantity buttons call this and they
        // are shown only for single-product orders.
        commitOrderResultEntity = entity;
        key = entity.getKey();
        limitCount = entity.getProduct().getItem().getLimitCount();
        // Coupon labels return to "无" or "请选择", but userPreferentiaId and appliedCouponMoney keep
        // their earlier values.
        if (commitOrderResultEntity.getPreferentials().size() == 0) {
            mTvCoupon.setText("无");
            mTvCouponOne.setText("无");
        } else {
            mTvCoupon.setText("请选择");
            mTvCouponOne.setText("请选择");
        }

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {
        // When nothing has to be paid the order is finished at once: the success screen opens and
        // this screen closes.
        if (!data.isNeedPay()) {
            startActivity(new Intent(this, ShopBuySuccessActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId", goodsId));
            finish();
        } else {
            if (payType == 1) {
                Log.i("msg", data.getAlipay());
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and the
                // result map is posted to mHandler for handling on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ShopConfirmOrderActivity.this);
                        Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 2) {
                // Copies the server's pay parameters into a PayReq field by field; the outcome
                // comes back later as an EventMessage in onMessageEvent, not from sendReq.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayReq request = new PayReq();
                        request.appId = data.getAppId();
                        request.partnerId = data.getPartnerId();
                        request.prepayId = data.getPrepayId();
                        request.packageValue = data.getPackageValue();
                        request.nonceStr = data.getNonceStr();
                        request.timeStamp = data.getTimeStamp();
                        request.sign = data.getSign();
                        iwxapi.sendReq(request);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /**
     * This and the following callbacks overridden with empty bodies take no part in this screen.
     */
    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity entity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity entity) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> list) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> data) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity data) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> list) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> list) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double discountedPrice, long spreadid) {
        spreadId = spreadid;
        mAnyLayerInputCode.dismiss();
        NumberFormat nf2 = NumberFormat.getNumberInstance();
        //保留两位小数
        nf2.setMaximumFractionDigits(2);
        // isOnlyOne lets the discount apply only once: after the first success a new code still
        // replaces spreadId, but totalPrice and the labels stay. Example: 110 due with discount 10
        // shows "￥100" and "-￥10.0".
        if (isOnlyOne) {
            totalPrice = totalPrice - discountedPrice;
            if (totalPrice < 0) {
                totalPrice = 0;
            }
            mTvNeedPay.setText("￥" + nf2.format(totalPrice));
            tv_spreadId_code.setText(String.valueOf(spreadid));
            tv_spread_id_one.setText("邀请码：" + spreadid);
            mEdtInviteCode.setText("-￥" + discountedPrice);
            mEdtInviteCode.setTextColor(getResources().getColor(R.color.red));
            mEdtInviteCodeOne.setText("-￥" + discountedPrice);
            mEdtInviteCodeOne.setTextColor(getResources().getColor(R.color.red));
            isOnlyOne = false;
        }
    }


    @Override
    public void showProgress() {
        // Progress dialog shown and hidden around presenter requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Lists the draft's products rows; every row shows the draft title as its category label and
     * reads the price from the nested item.
     */
    private class ComboInfoAdapter extends BaseQuickAdapter<CommitOrderResultEntity.ProductsBean, BaseViewHolder> {

        public ComboInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommitOrderResultEntity.ProductsBean item) {
            TextView tv_course_content = helper.getView(R.id.tv_course_content);
            TextView tv_combo_classify = helper.getView(R.id.tv_combo_classify);
            TextView tv_price = helper.getView(R.id.tv_price);
            // Reads the current commitOrderResultEntity when each row is bound, so a refreshed
            // draft changes the label on rebinding.
            tv_combo_classify.setText("套餐分类：" + commitOrderResultEntity.getTitle());
            tv_course_content.setText(item.getName());
            tv_price.setText("￥" + item.getItem().getPrice());
        }
    }

    /**
     * Same row layout as ComboInfoAdapter, but for the draft's specialSubjects, whose price sits
     * directly on the entry.
     */
    private class ComboInfoOneAdapter extends BaseQuickAdapter<CommitOrderResultEntity.SpecialSubjectsBean, BaseViewHolder> {

        public ComboInfoOneAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommitOrderResultEntity.SpecialSubjectsBean item) {
            TextView tv_course_content = helper.getView(R.id.tv_course_content);
            TextView tv_combo_classify = helper.getView(R.id.tv_combo_classify);
            TextView tv_price = helper.getView(R.id.tv_price);
            tv_combo_classify.setText("套餐分类：" + commitOrderResultEntity.getTitle());
            tv_course_content.setText(item.getName());
            tv_price.setText("￥" + item.getPrice());
        }
    }

    /**
     * Builds a new dialog on each call and wires its views in onShow, where they are known to
     * exist.
     */
    public void vipSelectCoupon(Activity activity) {
        mAnyLayerSelectCoupon = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_select_coupon)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public android.animation.Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public android.animation.Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        RecyclerView rv_vip_coupon = layer.getView(R.id.rv_vip_coupon);
                        ShapeTextView stv_confirm = layer.getView(R.id.stv_confirm);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        rv_vip_coupon.setLayoutManager(layoutManager);
                        VipCouponAdapter vipCouponAdapter = new VipCouponAdapter(R.layout.item_vip_coupon);
                        rv_vip_coupon.setAdapter(vipCouponAdapter);
                        // Rows come from the current draft; the highlight follows
                        // currentSelectCouponPos, so the first coupon is preselected on the first
                        // opening.
                        vipCouponAdapter.setNewInstance(commitOrderResultEntity.getPreferentials());
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm applies whichever row is highlighted, even if the user
                                // never tapped one.
                                mTvCoupon.setText(commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getName() + "  " + commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getMoney() + "元");
                                mTvCouponOne.setText(commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getName() + "  " + commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getMoney() + "元");
                                mTvCoupon.setTextColor(getResources().getColor(R.color.textColor));
                                mTvCouponOne.setTextColor(getResources().getColor(R.color.textColor));
                                userPreferentiaId = commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getId();
                                // Adds back the previous coupon before taking off the new one.
                                // Example: 130 due with 20 applied, then a 50 coupon: 150, then 50
                                // applied, then "￥100".
                                totalPrice = totalPrice + appliedCouponMoney;
                                // Capping the coupon at the amount due keeps appliedCouponMoney
                                // equal to what was really taken off, so a later switch restores
                                // the right sum; a 200 coupon on 80 applies 80 and leaves 0.
                                appliedCouponMoney = Math.min(commitOrderResultEntity.getPreferentials().get(currentSelectCouponPos).getMoney(), totalPrice);
                                totalPrice = totalPrice - appliedCouponMoney;
                                NumberFormat nf2 = NumberFormat.getNumberInstance();
                                //保留两位小数
                                nf2.setMaximumFractionDigits(2);
                                if (totalPrice < 0) {
                                    totalPrice = 0;
                                }
                                mTvNeedPay.setText("￥" + nf2.format(totalPrice));
                                layer.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                }).show();
    }

    /**
     * Binds coupon rows; a tap stores the row position and redraws every row so that exactly one
     * shows the selected frame.
     */
    private class VipCouponAdapter extends BaseQuickAdapter<CommitOrderResultEntity.PreferentialsBean, BaseViewHolder> {

        public VipCouponAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommitOrderResultEntity.PreferentialsBean item) {
            RelativeLayout rl_click_select = helper.getView(R.id.rl_click_select);
            ImageView iv_select_coupon = helper.getView(R.id.iv_select_coupon);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name);
            tv_price.setText("" + item.getMoney());
            tv_coupon_name.setText(item.getName());
            if (currentSelectCouponPos == helper.getAdapterPosition()) {
                iv_select_coupon.setBackgroundResource(R.mipmap.coupon_xuankuang_s);
            } else {
                iv_select_coupon.setBackgroundResource(R.mipmap.coupon_xuankuang_n);
            }
            rl_click_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() gives the current row index at tap time, not the one
                    // captured when bound.
                    currentSelectCouponPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Becomes false after the first accepted invite code; see getCheckSpreadIdSuccess.
     */
    private boolean isOnlyOne = true;

    /**
     * The dialog is kept in mAnyLayerInputCode so that getCheckSpreadIdSuccess can close it once
     * the code is accepted.
     */
    public void vipInputCode() {
        mAnyLayerInputCode = AnyLayer.dialog(this)
                .contentView(R.layout.pop_input_code)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public android.animation.Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public android.animation.Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        EditText edt_input_code = layer.getView(R.id.edt_input_code);
                        ShapeTextView stv_confirm = layer.getView(R.id.stv_confirm);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        stv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String s = edt_input_code.getText().toString();
                                // Empty input only shows a toast and leaves the dialog open.
                                if (TextUtils.isEmpty(s)) {
                                    ToastUtil.showToast("请输入邀请码");
                                } else {
                                    // Parses the text as a long and checks it against goodsId; the
                                    // dialog stays open until the success callback dismisses it.
                                    mMallPresenter.checkSpreadId(Long.parseLong(s), goodsId);
                                }

                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 101 is taken; any other result, such as backing out of
        // the picker, leaves the current address in place.
        if (requestCode == 100 && resultCode == 101) {
            mLlAddressContent.setVisibility(View.VISIBLE);
            mTvSelectAddress.setVisibility(View.GONE);
            // data is used without a null check on this path; an id of 0 would again block buying
            // when the address card is shown.
            userAddressId = data.getIntExtra("addressId", 0);
            mTvAddressName.setText("收货人：" + data.getStringExtra("name"));
            mTvAddressPhone.setText(data.getStringExtra("phone"));
            // The picked address arrives as one string, unlike init, which joins province, city,
            // region and detail itself.
            mTvAddressContent.setText(data.getStringExtra("detailAddress"));
        }
    }

    /**
     * Runs on the main thread; only the two WeChat pay states act, and other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage msg) {
        switch (msg.getState()) {
            case WECHAT_PAY_SUCCESS:
                // Both branches start the same success screen with the same extras.
                if (typeClassify == 2) {
                    startActivity(new Intent(this, ShopBuySuccessActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId", goodsId));
                } else {
                    startActivity(new Intent(this, ShopBuySuccessActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId", goodsId));
                }
                finish();
                break;
            case WECHAT_PAY_CANCEL:
                // A cancelled WeChat payment closes this screen and opens the order list.
                startActivity(new Intent(this, MallOrderListActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from events after the base teardown.
        unRegisterEvent();
    }

    /**
     * Created with the activity on the main thread, so handleMessage can touch views; it gets only
     * the Alipay result map from the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is always the Map built in the Alipay runnable, since that is the only
            // sender.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                startActivity(new Intent(ShopConfirmOrderActivity.this,ShopBuySuccessActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId",goodsId));
                finish();

            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };
}
