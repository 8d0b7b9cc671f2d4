/*
 * Settings screen for two answering preferences, clearing answering records, the feedback, device
 * and account-deletion screens, and signing out. init attaches a PromotionPresenter, restores both
 * check boxes from ConstantInfo, and then listens for changes, sending each change through the
 * presenter. Clicks on the listed ids go through one switch. Clearing records and signing out need
 * a confirmation first, and the three navigation rows are guarded by
 * CommonUtils.isFastDoubleClick. Signing out resets the login state held in ConstantInfo and its
 * SPUtils copy, closes the activities held by AllActivitiesHolder, and opens the code login
 * screen. The other PromotionView callbacks are empty.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.AllActivitiesHolder;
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
import com.valtabex.qq.musiclibrary.ui.activities.login.CodeLoginActivity;
import com.valtabex.qq.musiclibrary.utils.AliasUtils;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

import java.util.List;

/**
 * 系统设置：做题设置、清除做题记录、意见反馈、我的设备、注销账号、退出登录
 */
public class SystemSetActivity extends BaseActivity implements PromotionView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Reflects ConstantInfo.rightSkipNext; a change is sent with changeUserConfigJump.
     */
    @BindView(R.id.cb_skip_next)
    CheckBox mCbSkipNext;
    /**
     * Reflects ConstantInfo.addMyWrong; a change is sent with changeUserConfigJoin.
     */
    @BindView(R.id.cb_add_wrong)
    CheckBox mCbAddWrong;
    /**
     * Created in init, and used by both check box listeners and the clear-record confirmation.
     */
    private PromotionPresenter mPromotionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("系统设置");
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        //先还原本地设置再监听，避免还原时触发请求
        mCbSkipNext.setChecked(ConstantInfo.rightSkipNext);
        mCbAddWrong.setChecked(ConstantInfo.addMyWrong);
        // The listener only calls the presenter. This screen does not write
        // ConstantInfo.rightSkipNext itself.
        mCbSkipNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //答对自动跳转下一题
                mPromotionPresenter.changeUserConfigJump(b);
            }
        });
        mCbAddWrong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //答错自动加入错题本
                mPromotionPresenter.changeUserConfigJoin(b);
            }
        });
    }

    /**
     * Only the six ids listed here reach this method, and the switch has one case for each of
     * them.
     */
    @OnClick({R.id.iv_back, R.id.rl_clear_record, R.id.rl_feedback, R.id.rl_my_equipment,
            R.id.rl_logout_account, R.id.stv_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_clear_record://清除做题记录
                // The clear request is sent only from the confirm callback, not when the dialog
                // opens.
                PopDialogUtils.popCommonDialog(this, "确定要清除全部做题记录吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mPromotionPresenter.clearAllQuestionRecord();
                    }
                });
                break;
            case R.id.rl_feedback://意见反馈
                // The screen opens only when CommonUtils.isFastDoubleClick returns false. The same
                // guard is applied to the next two rows.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, FeedbackActivity.class));
                }
                break;
            case R.id.rl_my_equipment://我的设备
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, MyEquipmentActivity.class));
                }
                break;
            case R.id.rl_logout_account://注销账号
                if (!CommonUtils.isFastDoubleClick()) {
                    //会员注销需联系平台客服，普通用户可自行注销
                    startActivity(new Intent(this, ConstantInfo.isVip ? LogoutAccountActivity.class : LogoutOtherAccountActivity.class));
                }
                break;
            case R.id.stv_exit_login://退出登录
                // Sign-out runs only from the confirm callback.
                PopDialogUtils.popCommonDialog(this, "确定要退出登录吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        exitLogin();
                    }
                });
                break;
        }
    }

    /**
     * 退出登录：清除登录信息，关闭所有界面并回到登录页
     */
    private void exitLogin() {
        // Each value is reset in memory first and then written under its SPUtils key below. Both
        // copies therefore end up with the same values.
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.cityName = "";
        ConstantInfo.city = "";
        ConstantInfo.province = "";
        ConstantInfo.isVip = false;
        ConstantInfo.userPhone = "";
        // The three answering preferences go back to true, not false, so the next user starts with
        // them switched on.
        ConstantInfo.rightSkipNext = true;
        ConstantInfo.addMyWrong = true;
        ConstantInfo.removeMyWrong = true;
        // These keys must match the ones used wherever the values are read back; under a different
        // key, the old value would stay stored.
        SPUtils.put("token", ConstantInfo.user_token);
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("city", ConstantInfo.city);
        SPUtils.put("province", ConstantInfo.province);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
        SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
        SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
        // Held activities are closed first, and then the login screen is started from this
        // activity.
        AllActivitiesHolder.finishAllAct();
        startActivity(new Intent(this, CodeLoginActivity.class));
        // The push alias is reset last, after the login screen has been requested.
        AliasUtils.setAlias("", this);
    }

    @Override
    public void showProgress() {
        // The progress dialog is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntityList, int count) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int type) {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntityList, int count) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntityList) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityList) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntityList) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntityList) {

    }
}
