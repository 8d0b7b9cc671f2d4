/*
 * Shows the user's point balance and a paged history of point changes, and lets the user buy
 * points through Alipay or WeChat Pay or redeem an activation code. init wires two presenters, and
 * they call back into the view methods here: MinePresenter loads the balance into
 * getMyInfoSuccess, and PromotionPresenter loads packages, discounts, history pages, payment
 * parameters and code exchanges. The buy dialog fills its lists from mComboEntity and
 * mPayDiscountData, which earlier callbacks cache, and binding the highlighted package row stores
 * packageId, which the pay buttons send to getAppPayParams. An Alipay result comes back through
 * mHandler and a WeChat success through an event-bus message. Both reload the balance and history
 * and set ConstantInfo.isUpdateUserInfo, which lets getMyInfoSuccess close a screen that was
 * opened with showBuy, using result 124.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.presenter.PromotionPresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.service.view.PromotionView;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 我的点数
 */
public class MyCountNumActivity extends BaseActivity implements PromotionView, MineView {
    /**
     * Handles history pages, packages, discounts, payment parameters and code exchange; it is
     * created and attached in init before any request is made.
     */
    private PromotionPresenter mPromotionPresenter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_count) //总点数
            TextView mTvTotalCount;
    @BindView(R.id.rv_use_detail)
    RecyclerView mRvUseDetail;
    private MyCountNumAdapter mMyCountNumAdapter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * The 1-based history page most recently requested. A refresh resets it to 1 and load more
     * increments it, and getIncomeDetailDataSuccess reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Page count from the latest history response. It starts at 1, so a load more before any
     * response moves page to 2 and stops without a request.
     */
    private int totalPage = 1;
    private Layer mAnyLayerBuy;
    private Layer mAnyLayerCodeBuy;
    /**
     * Id of the package sent with a payment request. Only BuyScoreAdapter sets it, while binding
     * the row at currentPosition, so it stays 0 until that row has been bound.
     */
    private int packageId;
    private BuyScoreAdapter buyScoreAdapter;
    /**
     * Adapter position of the highlighted package row. It starts at 0, so the first package is
     * preselected, and it is never reset, so reopening the dialog highlights the same position
     * again.
     */
    private int currentPosition;
    /**
     * Cached by getComboDataSuccess; while it is still null the buy dialog shows an empty package
     * list.
     */
    private ComboEntity mComboEntity;
    /**
     * Read from the "showBuy" intent extra. It makes getComboDataSuccess open the buy dialog and
     * lets getMyInfoSuccess close the screen after a purchase.
     */
    private boolean showBuy;
    /**
     * Clipboard text read 600 ms after init and after each restart. It is an empty string when the
     * clipboard has no text, and null before the first read.
     */
    private String pasteString;
    /**
     * Cached by getPayDiscountSuccess; the buy dialog shows no discount tags while it is null.
     */
    private List<PayDiscountEntity> mPayDiscountData;
    private MinePresenter mMinePresenter;
    /**
     * Set by the tapped pay button before the parameters are requested, and read later in
     * getAppParamSuccess to choose the Alipay or WeChat branch.
     */
    private int payType = 1;//支付类型 1 支付宝  2 微信

    @Override
    protected void init(Bundle savedInstanceState) {

        wxInit();
        registerEvent();

        mTvTitle.setText("我的点数");
        showBuy = getIntent().getBooleanExtra("showBuy", false);
        // Cleared here so that only a purchase completed while this screen is open can trigger the
        // auto-close in getMyInfoSuccess.
        ConstantInfo.isUpdateUserInfo = false;//只看本页打开后的购买

        //延迟0.6s读取剪贴板的内容
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The paste button reads this field. If it is tapped before the delay has passed,
                // pasteString is still null, and the user is asked to copy a code first.
                pasteString = getClipboardContent();

            }
        }, 600);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvUseDetail.setLayoutManager(layoutManager);
        mMyCountNumAdapter = new MyCountNumAdapter(R.layout.item_income_detail);
        mRvUseDetail.setAdapter(mMyCountNumAdapter);

        // Each presenter gets onCreate, then attachView, then its requests. The balance answer
        // arrives in getMyInfoSuccess.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.getMyInfoDetail();

        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // Packages and discounts are requested up front so the buy dialog can fill its lists from
        // the cached fields instead of loading them itself.
        mPromotionPresenter.getComboDataList();
        mPromotionPresenter.getPayDiscountList();
        getData();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the clipboard again, so a code copied in another app while this screen was in the
        // background can be pasted.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pasteString = getClipboardContent();
            }
        }, 600);
    }

    /**
     * Starts the first history load and installs the pull handlers. Both handlers call
     * getIncomeDetailData with type 1 and the current page, and the answers come back to
     * getIncomeDetailDataSuccess.
     */
    public void getData() {

        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPromotionPresenter.getIncomeDetailData(1, page);

            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, load more raises page to 4, which is
                // greater than 3, so the spinner stops with a toast and no request is sent. page
                // stays above totalPage, so every later load more also stops until a refresh sets
                // it back to 1.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有使用明细了！");
                } else {
                    mPromotionPresenter.getIncomeDetailData(1, page);
                }

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.stv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                MyCountNumActivity.this.finish();
                break;
            case R.id.stv_buy:
                // Opens the buy dialog with whatever packages and discounts have been cached so
                // far.
                popLayerBuy();


                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {
        // page tells which spinner started this request, so that spinner is the one stopped.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // Stored before the rows are applied, so the next load more compares against the newest
        // page count.
        totalPage = data.getTotalPage();

        if (page == 1) {
            // Page 1 replaces the whole list, so a refresh drops older rows. Later pages are
            // appended only when the response list is non-null.
            mMyCountNumAdapter.setNewInstance(data.getList());
        } else if (data.getList() != null) {
            mMyCountNumAdapter.addData(data.getList());
        }
    }

    @Override
    public void exchangeActivationCodeSuccess() {
        //重新获取个人的详情，显示点数
        mMinePresenter.getMyInfoDetail();
        // Reloads the history so the redemption shows up. This path does not set
        // ConstantInfo.isUpdateUserInfo, so a redemption never auto-closes the screen.
        mSmartLayout.autoRefresh();
        // mAnyLayerCodeBuy is set by popLayerCodeBuy, which is the only place an exchange is
        // requested here.
        mAnyLayerCodeBuy.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_count_num;
    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> list) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> list, int gender) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int wxType) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {


    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {
        // Cached for popLayerBuy, which copies getPackages into its list each time the dialog is
        // shown.
        mComboEntity = data;

        // When showBuy is set, the buy dialog opens 800 ms after the packages arrive, so it shows
        // with the package list already filled.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (showBuy) {
                    popLayerBuy();
                }
            }
        }, 800);

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {
        mPayDiscountData = list;
    }

    @Override
    public void getAppParamSuccess(final PayParamEntity data) {
        // The buy dialog is closed before the third-party payment screen is launched.
        mAnyLayerBuy.dismiss();
        //获取支付参数成功，调起第三方支付
        if (payType == 1) {

            //支付宝支付
            Log.i("msg", data.getAlipay());
            // Alipay's payV2 waits until the user leaves the payment screen, so it runs on a new
            // thread. The result map is handed to mHandler so the UI is updated on the main
            // thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyCountNumActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // The message carries no what code; mHandler treats every message it gets as
                    // an Alipay result map.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            //微信支付
            Runnable wxRunnable = new Runnable() {
                @Override
                public void run() {
                    // The server's payment fields are copied one for one into the request. Nothing
                    // is returned here; a success is handled in onMessageEvent when a
                    // WECHAT_PAY_SUCCESS event arrives.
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
            Thread wxThread = new Thread(wxRunnable);
            wxThread.start();
        }


    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
        // The balance is shown, kept in ConstantInfo.totalCoin and persisted through SPUtils under
        // "totalCoin", so other screens can read it.
        mTvTotalCount.setText("" + data.getCoin());
        ConstantInfo.totalCoin = data.getCoin();
        SPUtils.put("totalCoin", ConstantInfo.totalCoin);
        // Closes with result 124 only when the screen was opened with showBuy and a payment
        // succeeded since init. For example, after Alipay returns 9000, mHandler reloads the info,
        // and this answer closes the screen.
        if (showBuy && ConstantInfo.isUpdateUserInfo) {
            setResult(124);
            finish();
        }
    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> list) {

    }

    @Override
    public void updateUserInfoSuccess(String content) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getDownloadPaperSuccess(String data) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntities, int use) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> list) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {

    }

    @Override
    public void getVerificationCodeSuccess(String aChar) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    /**
     * Builds a new dialog on each call; its views are looked up and filled in onShow. The pay
     * buttons only request parameters, and the dialog is closed later in getAppParamSuccess.
     */
    public void popLayerBuy() {
        mAnyLayerBuy = AnyLayer.dialog(this)
                .contentView(R.layout.pop_points_buy_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() { // 自定义动画效果
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        TextView tvPromptTitle = layer.getView(R.id.tv_prompt_title);
                        TextView tvPointPrompt = layer.getView(R.id.tv_point_prompt);
                        RecyclerView rvBuyThings = layer.getView(R.id.rv_buy_things);
                        ShapeTextView stvWechatPay = layer.getView(R.id.stv_wechat_pay);
                        ShapeTextView stvAlipy = layer.getView(R.id.stv_alipy_pay);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        TextView tvActivation = layer.getView(R.id.tv_activation);
                        RecyclerView rvPayDiscount = layer.getView(R.id.rv_pay_discount);
                        tvPromptTitle.setText("购买点数");
                        tvPointPrompt.setVisibility(View.GONE);
                        //是否开启激活码功能
                        if (ConstantInfo.isOpenActiveCode) {
                            tvActivation.setVisibility(View.VISIBLE);
                        } else {
                            tvActivation.setVisibility(View.GONE);
                        }

                        LinearLayoutManager llPayDiscountManager = new LinearLayoutManager(MyCountNumActivity.this);
                        llPayDiscountManager.setOrientation(RecyclerView.HORIZONTAL);
                        rvPayDiscount.setLayoutManager(llPayDiscountManager);
                        // Discount tags run in a horizontal row filled from the cached discount
                        // list.
                        PayDiscountAdapter payDiscountAdapter = new PayDiscountAdapter(R.layout.item_pay_discount);
                        rvPayDiscount.setAdapter(payDiscountAdapter);
                        if (mPayDiscountData != null) {
                            payDiscountAdapter.setNewInstance(mPayDiscountData);
                        }

                        LinearLayoutManager llManager = new LinearLayoutManager(MyCountNumActivity.this);
                        llManager.setOrientation(RecyclerView.VERTICAL);
                        rvBuyThings.setLayoutManager(llManager);
                        // A new adapter is made for each dialog, but currentPosition is kept, so
                        // the previously chosen position is highlighted again.
                        buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rvBuyThings.setAdapter(buyScoreAdapter);
                        if (mComboEntity != null) {
                            buyScoreAdapter.setNewInstance(mComboEntity.getPackages());
                        }
                        //激活码
                        tvActivation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The buy dialog is closed before the code dialog opens, so only
                                // one dialog shows at a time.
                                layer.dismiss();
                                popLayerCodeBuy();

                            }
                        });
                        //叉叉
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        //支付宝支付
                        stvAlipy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // payType must be set before the request, because
                                // getAppParamSuccess reads it when the parameters arrive.
                                // packageId is whatever the highlighted row's last binding stored.
                                payType = 1;
                                mPromotionPresenter.getAppPayParams(packageId, payType);


                            }
                        });

                        //微信支付
                        stvWechatPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same request as the Alipay button, but payType 2 sends
                                // getAppParamSuccess down the WeChat branch.
                                payType = 2;
                                mPromotionPresenter.getAppPayParams(packageId, payType);
                            }
                        });


                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Activation-code dialog opened from the buy dialog's link. A successful exchange closes it in
     * exchangeActivationCodeSuccess; after a failed exchange it stays open.
     */
    public void popLayerCodeBuy() {
        mAnyLayerCodeBuy = AnyLayer.dialog(this)
                .contentView(R.layout.pop_points_activation_code_prompt_one)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() { // 自定义动画效果
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {

                        final EditText edt_input_code = layer.getView(R.id.edt_input_code);
                        TextView tvPasteCode = layer.getView(R.id.tv_paste_code);
                        TextView tvGetCode = layer.getView(R.id.tv_get_code);
                        ShapeTextView stvConfirmDh = layer.getView(R.id.stv_confirm_dh);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        tvPasteCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Pasting needs a non-empty clipboard string; if pasteString is
                                // null or empty, a toast asks the user to copy a code first.
                                if (pasteString != null && !"".equals(pasteString)) {
                                    edt_input_code.setText(pasteString);
                                } else {
                                    ToastUtil.showToast("请先去复制激活码！");
                                }


                            }
                        });
                        tvGetCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.showToast("联系平台客户获取激活码！");
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stvConfirmDh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input only shows a toast. Any other text is sent as is,
                                // with type 1, to exchangeActivationCode.
                                String textInputCode = edt_input_code.getText().toString();
                                if (TextUtils.isEmpty(textInputCode)) {
                                    ToastUtil.showToast("请输入激活码！");
                                } else {
                                    mPromotionPresenter.exchangeActivationCode(textInputCode, 1);
                                }

                            }
                        });


                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 获取系统剪贴板内容
     */
    public String getClipboardContent() {
        // Returns the text of the first clip item. It returns "" when there is no clip, the clip
        // has no items, or the first item has no text.
        ClipboardManager clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        String content = "";
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                content = item.getText().toString();
            }
        }
        return content;
    }

    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {

        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayDiscountEntity item) {
            ShapeTextView stvFlag = helper.getView(R.id.stv_flag);


            // Example: a discount of 5 shows "立减5元". A discount of 0 is hidden with INVISIBLE, so
            // the tag still keeps its space in the row.
            stvFlag.setText("立减" + item.getDiscount() + "元");
            if (item.getDiscount() == 0) {
                stvFlag.setVisibility(View.INVISIBLE);
            } else {
                stvFlag.setVisibility(View.VISIBLE);
            }


        }
    }

    private class BuyScoreAdapter extends BaseQuickAdapter<ComboEntity.PackagesBean, BaseViewHolder> {

        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComboEntity.PackagesBean item) {
            ShapeRelativeLayout srlBuyPoint = helper.getView(R.id.srl_buy_point);
            TextView tvScorePoint = helper.getView(R.id.tv_score_point);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvGivenScore = helper.getView(R.id.tv_given_score);
            // The bonus line is removed from the layout when getGivingCoin is 0; otherwise it
            // shows the bonus amount.
            if (item.getGivingCoin() == 0) {
                tvGivenScore.setVisibility(View.GONE);
            } else {
                tvGivenScore.setVisibility(View.VISIBLE);
            }
            tvGivenScore.setText("(赠送" + item.getGivingCoin() + "点数)");

            tvScorePoint.setText(item.getCoin() + "点数");
            tvPrice.setText("￥" + item.getPrice());
            // Binding the highlighted row is what stores packageId, so the chosen package is
            // recorded only once that row has been bound.
            if (currentPosition == helper.getAdapterPosition()) {
                packageId = item.getId();
                srlBuyPoint.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(srlBuyPoint);
                srlBuyPoint.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.buy_score_true)).into(srlBuyPoint);
                tvScorePoint.setTextColor(getResources().getColor(R.color.buy_score_true));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            } else {
                srlBuyPoint.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(srlBuyPoint);
                srlBuyPoint.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(srlBuyPoint);
                tvScorePoint.setTextColor(getResources().getColor(R.color.textColor));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped position and rebinds every row, which clears the old
                    // highlight. For example, tapping row 2 sets currentPosition to 2, and binding
                    // row 2 then stores that package's id in packageId.
                    currentPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }

    private class MyCountNumAdapter extends BaseQuickAdapter<IncomeDetailEntity.ListBean, BaseViewHolder> {

        public MyCountNumAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeDetailEntity.ListBean item) {
            //changeType 为 1 时显示为减，其余显示为加

            TextView incomeType = (TextView) helper.getView(R.id.income_type);
            TextView incomeTime = (TextView) helper.getView(R.id.income_time);
            TextView incomeMoney = (TextView) helper.getView(R.id.income_money);

            // The amount is shown as returned, and changeType chooses only the sign: changeType 1
            // with money 5 shows "-5", and any other type shows "+5".
            if (item.getChangeType() == 1) {
                incomeMoney.setText("-" + item.getMoney());
            } else {
                incomeMoney.setText("+" + item.getMoney());
            }
            incomeTime.setText(item.getCreateTime());
            incomeType.setText(item.getDescription());
        }
    }


    /**
     * Created when the activity object is built, so it runs on that thread's looper and handles
     * the Alipay result there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // msg.obj must be the map that payV2 returned; PayResult reads the status and result
            // from it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // Reloads the balance and history. Setting the flag lets the next getMyInfoSuccess
                // close the screen when it was opened with showBuy.
                mMinePresenter.getMyInfoDetail();
                mSmartLayout.autoRefresh();
                ConstantInfo.isUpdateUserInfo = true;
            } else {
                ToastUtil.showToast("支付失败");
            }
        }


    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Only WECHAT_PAY_SUCCESS is handled; it does the same reloads as a successful Alipay
        // result. Every other event state is ignored.
        switch (eventMessage.getState()) {
            case WECHAT_PAY_SUCCESS:
                //购买成功
                mMinePresenter.getMyInfoDetail();
                mSmartLayout.autoRefresh();
                ConstantInfo.isUpdateUserInfo = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in init, so this screen stops getting event-bus messages once
        // it is destroyed.
        unRegisterEvent();

    }

}
