/*
 * Shows a VIP purchase dialog and carries out payment for the chosen package through Alipay or
 * WeChat. init attaches the presenter and requests the package list and the discount list
 * together. The dialog opens 150 ms after the package list arrives and fills its lists from
 * mDataVip and mPayDiscountData, whichever have already arrived. Tapping a pay button stores
 * payType and requests pay parameters for packageId, which the package adapter sets from the
 * highlighted row. A successful payment, reported through mHandler for Alipay or a
 * WECHAT_PAY_SUCCESS event for WeChat, calls getMyInfoDetail, whose callback saves the VIP flag
 * and finishes the activity.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.presenter.PromotionPresenter;
import com.valtabex.qq.musiclibrary.service.view.PromotionView;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Of the PromotionView callbacks, only discount, pay-parameter, package-list and user-info results
 * drive behaviour here; the combo result is only stored, and the rest have empty bodies.
 */
public class UpgradeVipActivity extends BaseActivity implements PromotionView {
    /**
     * Rebuilt on each popLayerBuy call, so this holds the most recently shown purchase dialog.
     */
    private Layer mAnyLayerBuy;
    private Layer mAnyLayerCodeBuy;
    /**
     * Created in init and used by the dialogs' click handlers, so neither dialog may be shown
     * before init has run.
     */
    private PromotionPresenter mPromotionPresenter;
    /**
     * Null until getPayDiscountSuccess runs; onShow checks for null, so the discount row stays
     * empty if this request has not returned by then.
     */
    private List<PayDiscountEntity> mPayDiscountData;
    /**
     * Set just before the purchase dialog is scheduled, so it is normally non-null when onShow
     * reads it.
     */
    private List<VipEntity> mDataVip;
    private BuyScoreAdapter buyScoreAdapter;
    /**
     * Adapter position of the highlighted package; it starts at 0, so the first row is selected
     * until the user taps another.
     */
    private int currentPosition;
    private ComboEntity mComboEntity;
    /**
     * Clipboard text captured 600 ms after init and after each restart; it is an empty string when
     * the clipboard holds no text.
     */
    private String pasteString;
    /**
     * Written only while the row at currentPosition is being bound, so it stays 0 until that row
     * has been bound at least once.
     */
    private int packageId;
    /**
     * Set by the pay buttons before the pay-parameter request, and read back in getAppParamSuccess
     * to choose the SDK branch.
     */
    private int payType = 1;//1支付宝,2微信

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_vip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // Paired with unRegisterEvent in onDestroy.
        registerEvent();
        // The clipboard is read on a delayed main-thread post rather than immediately; onRestart
        // repeats this so text copied while away is picked up on return.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pasteString = getClipboardContent();
            }
        }, 600);
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        // The view is attached before the two requests below so their results reach this activity.
        // Both requests are in flight at once, and only the package list opens the dialog.
        mPromotionPresenter.attachView(this);
        mPromotionPresenter.getVipPackageList();
        mPromotionPresenter.getPayDiscountList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pasteString = getClipboardContent();
            }
        }, 600);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {
        mComboEntity = data;
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> discountData) {
        mPayDiscountData = discountData;
    }

    @Override
    public void getAppParamSuccess(final PayParamEntity data) {
        // 1 takes the Alipay branch and 2 the WeChat branch; any other value does nothing.
        if (payType == 1) {
            Log.i("msg", data.getAlipay());
            // payV2 blocks until the Alipay flow returns, so it runs on a new thread, and the
            // result map goes back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(UpgradeVipActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        } else if (payType == 2) {
            // Copies the server-signed fields into a WeChat PayReq and hands it to iwxapi. The
            // outcome does not come back here; it arrives later in onMessageEvent.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    final PayReq req = new PayReq();
                    req.appId = data.getAppId();
                    req.partnerId = data.getPartnerId();
                    req.prepayId = data.getPrepayId();
                    req.packageValue = data.getPackageValue();
                    req.nonceStr = data.getNonceStr();
                    req.timeStamp = data.getTimeStamp();
                    req.sign = data.getSign();
                    iwxapi.sendReq(req);
                }
            };
            new Thread(payRunnable).start();
        }
    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> data, int total) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int total) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int code) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity entity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
        // The dialog is opened after a 150 ms delay instead of directly from the callback.
        mDataVip = data;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popLayerBuy();
            }
        }, 150);
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
        // Reached only after a successful payment. It updates the in-memory VIP flag and persists
        // it under "VIP", then returns result code 191 to the caller and closes.
        ConstantInfo.isVip = data.isVip();
        SPUtils.put("VIP", ConstantInfo.isVip);
        setResult(191);
        finish();
    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity entity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {

    }

    /**
     * Builds a fresh dialog on every call. It cannot be dismissed by touching outside, so the
     * close icon, which also finishes the activity, is the way out.
     */
    public void popLayerBuy() {
        mAnyLayerBuy = AnyLayer.dialog(this)
                .contentView(R.layout.pop_points_buy_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        // Views and adapters are recreated on every show. Selection survives
                        // because it lives in currentPosition, not in the adapter.
                        TextView tvPointPrompt = layer.getView(R.id.tv_point_prompt);
                        final RecyclerView rvBuyThings = layer.getView(R.id.rv_buy_things);
                        ShapeTextView stvWechatPay = layer.getView(R.id.stv_wechat_pay);
                        ShapeTextView stvAlipyPay = layer.getView(R.id.stv_alipy_pay);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        TextView tvActivation = layer.getView(R.id.tv_activation);
                        RecyclerView rvPayDiscount = layer.getView(R.id.rv_pay_discount);
                        tvPointPrompt.setText("升级VIP可解锁试题、试卷、章节、还可以下载试卷哦~");
                        tvActivation.setVisibility(View.GONE);
                        rvPayDiscount.setLayoutManager(new LinearLayoutManager(UpgradeVipActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        PayDiscountAdapter payDiscountAdapter = new PayDiscountAdapter(R.layout.item_pay_discount);
                        rvPayDiscount.setAdapter(payDiscountAdapter);
                        if (mPayDiscountData != null) {
                            payDiscountAdapter.setNewInstance(mPayDiscountData);
                        }
                        rvBuyThings.setLayoutManager(new LinearLayoutManager(UpgradeVipActivity.this, LinearLayoutManager.VERTICAL, false));
                        // Replaces the field each time, so the field always refers to the adapter
                        // of the dialog currently shown.
                        buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rvBuyThings.setAdapter(buyScoreAdapter);
                        if (mDataVip != null) {
                            buyScoreAdapter.setNewInstance(mDataVip);
                        }
                        tvActivation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                popLayerCodeBuy();
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                finish();
                            }
                        });
                        // Both buttons send the packageId of the highlighted row; payType must be
                        // set before the request so the response takes the matching branch.
                        stvAlipyPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 1;
                                mPromotionPresenter.getAppBuyVipPayParams(packageId, payType);
                            }
                        });
                        stvWechatPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 2;
                                mPromotionPresenter.getAppBuyVipPayParams(packageId, payType);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(final Layer layer) {

                    }
                });
        mAnyLayerBuy.show();
    }

    /**
     * Dialog for redeeming an activation code. The paste button uses pasteString captured earlier,
     * rather than reading the clipboard at tap time.
     */
    public void popLayerCodeBuy() {
        mAnyLayerCodeBuy = AnyLayer.dialog(this)
                .contentView(R.layout.pop_points_activation_code_prompt_one)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        final EditText edt_input_code = layer.getView(R.id.edt_input_code);
                        TextView tvPasteCode = layer.getView(R.id.tv_paste_code);
                        TextView tvGetCode = layer.getView(R.id.tv_get_code);
                        ShapeTextView stvConfirmDh = layer.getView(R.id.stv_confirm_dh);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        tvTitle.setText("提示");
                        tvPasteCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With nothing captured (null or empty), it shows a prompt to copy
                                // a code first instead of filling the field.
                                if (pasteString == null || "".equals(pasteString)) {
                                    ToastUtil.showToast("请先去复制激活码！");
                                } else {
                                    edt_input_code.setText(pasteString);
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
                                finish();
                            }
                        });
                        stvConfirmDh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The typed text is sent as is when it is non-empty, with 2 as the
                                // second argument; exchangeActivationCodeSuccess has an empty body
                                // here, so nothing follows a successful exchange.
                                String code = edt_input_code.getText().toString();
                                if (TextUtils.isEmpty(code)) {
                                    ToastUtil.showToast("请输入激活码！");
                                } else {
                                    mPromotionPresenter.exchangeActivationCode(code, 2);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(final Layer layer) {

                    }
                });
        mAnyLayerCodeBuy.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 返回剪贴板第一项的文本，没有时返回空字符串
     */

    public String getClipboardContent() {

        // Starts as an empty string, so every path that finds no text returns "" rather than null.
        String content = "";

        // 获取剪贴板管理器

        ClipboardManager clipboardManager = (ClipboardManager) this.getApplicationContext()

                .getSystemService(Context.CLIPBOARD_SERVICE);

        // 获取剪贴板ClipData对象

        ClipData clipData = clipboardManager.getPrimaryClip();

        // Only the first item is read; an empty clip, or an item whose getText() is null (such as
        // a URI-only clip), leaves the result as "".
        if (clipData != null && clipData.getItemCount() > 0) {

            ClipData.Item item = clipData.getItemAt(0);

            if (item != null && item.getText() != null) {

                content = item.getText().toString();

            }

        }

        return content;

    }

    /**
     * Renders each discount as a "立减N元" flag. For example, a discount of 5 shows "立减5元", while a
     * discount of 0 is set INVISIBLE, so the item keeps its width but shows no flag.
     */
    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {
        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PayDiscountEntity item) {
            ShapeTextView stvFlag = holder.getView(R.id.stv_flag);
            stvFlag.setText("立减" + item.getDiscount() + "元");
            if (item.getDiscount() == 0) {
                stvFlag.setVisibility(View.INVISIBLE);
            } else {
                stvFlag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders each package as "<days>天VIP" and "￥<price>", and highlights the row whose position
     * equals currentPosition.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {
        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder holder, final VipEntity item) {
            ShapeRelativeLayout shapeLayout = holder.getView(R.id.srl_buy_point);
            TextView tvScorePoint = holder.getView(R.id.tv_score_point);
            TextView tvPrice = holder.getView(R.id.tv_price);
            tvScorePoint.setText(item.getDays() + "天VIP");
            tvPrice.setText("￥" + item.getPrice());
            // Binding the highlighted row is what writes packageId. For example, after the user
            // taps row 2, the rebind of row 2 sets packageId to that package's id.
            if (currentPosition == holder.getAdapterPosition()) {
                packageId = item.getId();
                shapeLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeLayout);
                shapeLayout.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.buy_score_true)).into(shapeLayout);
                tvScorePoint.setTextColor(getResources().getColor(R.color.buy_score_true));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            } else {
                // Unselected rows get a white fill and plain text colour; these must be reset
                // explicitly because rows are recycled from previously highlighted views.
                shapeLayout.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(shapeLayout); //初始背景色
                shapeLayout.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(shapeLayout);
                tvScorePoint.setTextColor(getResources().getColor(R.color.textColor));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only records the position; notifyDataSetChanged then rebinds every
                    // row, clearing the old highlight and applying the new one.
                    currentPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives the Alipay result map posted from the payment thread and parses it with PayResult.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // On success it refetches the user's info, which leads to getMyInfoSuccess closing
                // this screen, and marks the user info for refresh elsewhere.
                mPromotionPresenter.getMyInfoDetail();
                ConstantInfo.isUpdateUserInfo = true;
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    /**
     * The WeChat counterpart of mHandler. It runs on the main thread, acts only on
     * WECHAT_PAY_SUCCESS, and ignores every other state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case WECHAT_PAY_SUCCESS:
                mPromotionPresenter.getMyInfoDetail();
                ConstantInfo.isUpdateUserInfo = true;
                break;
            default:
                break;
        }
    }

    @Override

    protected void onDestroy() {

        super.onDestroy();
        // Undoes the registerEvent call made in init.
        this.unRegisterEvent();
    }
}
