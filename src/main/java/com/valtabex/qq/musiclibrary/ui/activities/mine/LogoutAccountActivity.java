/*
 * Shows account-deletion guidance: a title, a contact prompt with its last four characters
 * colored, and a WebView inside sll_add_web rendering ConstantInfo.deleteUserNotice. init also
 * asks the PromotionPresenter for the official image data. getOfficialWXDataSuccess stores that
 * value in platformImg, and the contact dialog loads it each time the dialog is shown. Tapping the
 * contact text opens the dialog, and onDestroy releases the WebView. The other PromotionView
 * callbacks are empty.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.animation.Animator;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class LogoutAccountActivity extends BaseActivity implements PromotionView {

    @BindView(R.id.tv_contact_service)
    TextView mTvContactService;
    @BindView(R.id.sll_add_web)
    ShapeLinearLayout sll_add_web;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private PromotionPresenter mPromotionPresenter;
    private WebView commonWeb;
    /**
     * Holds the most recent contact dialog. Each tap on the contact text builds a new dialog and
     * assigns it here.
     */
    private Layer mAnyLayerAgency;
    /**
     * Image value taken from the official-image response. It stays null until
     * getOfficialWXDataSuccess runs, and it is read each time the dialog is shown.
     */
    private String platformImg;

    @Override
    protected void init(Bundle savedInstanceState) {
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        // The presenter is attached before getOfficialWXPicData is called at the end of init, so
        // the result can reach this view.
        mPromotionPresenter.attachView(this);
        mTvTitle.setText("注销账号");
        SpannableString contact_str = new SpannableString("注销账号请联系平台客服");
        // The text is 11 characters long. A start of 7 and an exclusive end of 11 color indexes 7
        // through 10, which are the last four characters, in orange. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text later inserted at either edge outside the span.
        contact_str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds the text to whatever the layout already put in the view instead of replacing
        // it.
        mTvContactService.append(contact_str);
        commonWeb = EasyWebViewUtil.initWeb(ConstantInfo.deleteUserNotice, this, mCustomDialogOne);
        sll_add_web.addView(commonWeb);
        // Requests page 1 of the official image data. The response only sets platformImg, so
        // nothing changes on screen until the dialog is opened.
        mPromotionPresenter.getOfficialWXPicData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_account;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick({R.id.iv_back, R.id.tv_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contact_service:
                popChangeAgency();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied and its history cleared, then it is detached from sll_add_web and
        // destroyed. The field is set to null before super.onDestroy runs.
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    public void popChangeAgency() {
        // Builds a centered dialog with the platform contact layout, a dialog_bg backdrop, and
        // slide-in and slide-out animations from the bottom. Nothing appears until show() is
        // called below.
        mAnyLayerAgency = AnyLayer.dialog(this)
                .contentView(R.layout.pop_platform_constract)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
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
                    public void onShow(Layer layer) {
                        ImageView ivCode = layer.getView(R.id.iv_er_code);
                        loadImage(platformImg, ivCode);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerAgency.show();
    }


    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> equipmentEntities) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> paperEntities) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntities, int page) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int page) {
        // The page argument is ignored; only the entity's value is kept for the dialog.
        platformImg = officialWXEntity.getValue();
    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntities, int page) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntities) {

    }
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
    }
}
