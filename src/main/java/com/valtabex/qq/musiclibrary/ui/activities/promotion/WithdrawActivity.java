/*
 * Shows the withdrawal screen. On start it asks the mine presenter for the user's info, and that
 * callback fills the maximum-amount hint, the minimum-amount note, the balance and the bound open
 * id. Clicks either start a WeChat authorization request or send the typed amount to the promotion
 * presenter. The authorization result arrives as an event on the main thread and is handed to the
 * promotion presenter for binding. A reported bind success reloads the user info, so appOpenId and
 * mBalance follow the latest completed fetch.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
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
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity implements MineView, PromotionView {
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.edt_input_money)
  EditText mEdtInputMoney;
  @BindView(R.id.iv_wechat_icon)
  ImageView mIvWechatIcon;
  @BindView(R.id.tv_wechat_name)
  TextView mTvWechatName;
  @BindView(R.id.ll_have_bind)
  LinearLayout mLlHaveBind;
  private PromotionPresenter mPromotionPresenter;
  @BindView(R.id.tv_bind_name)
  TextView tv_bind_name;
  /**
   * Null until getMyInfoSuccess supplies one. Null is read as "WeChat not yet bound", which gates
   * both the bind row and the withdraw button.
   */
  private String appOpenId;
  /**
   * Balance as text, copied into the amount field by the withdraw-all button. It is null before
   * the first info response, so that button then leaves the field empty.
   */
  private String mBalance;
  @BindView(R.id.tv_min_withdraw_money)
  TextView tv_min_withdraw_money;
  private MinePresenter mMinePresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_withdraw;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Registered first so that the authorization event, which may arrive after the user returns
    // from WeChat, reaches onMessageEvent. onDestroy undoes this.
    registerEvent();
    wxInit();
    mTvTitle.setText("提现");
    // Each presenter is created, started and given this view before any request is made, so its
    // callbacks have a view to reach.
    mPromotionPresenter = new PromotionPresenter(this);
    mPromotionPresenter.onCreate();
    mPromotionPresenter.attachView(this);
    mMinePresenter=new MinePresenter(this);
    mMinePresenter.onCreate();
    mMinePresenter.attachView(this);
    // Loads the info that getMyInfoSuccess uses to fill the hint, the minimum note and the bind
    // state.
    mMinePresenter.getMyInfoDetail();

  }

  @OnClick({R.id.iv_back, R.id.srl_withdraw_bind, R.id.tv_all_withdraw, R.id.stv_confirm_withdraw})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.srl_withdraw_bind:
        // Only an unbound user starts authorization here. A bound user just gets a toast saying
        // withdrawal can go ahead.
        if (appOpenId == null) {
          loginWX();
        } else {
          ToastUtil.showToast("您已经绑定过微信，可以直接提现！");
        }

        break;
      case R.id.tv_all_withdraw:
        mEdtInputMoney.setText(mBalance);
        break;
      case R.id.stv_confirm_withdraw:
        // Withdrawal needs a bound open id, so an unbound user is told to authorize and the
        // authorization request is started instead.
        if(appOpenId==null){
          ToastUtil.showToast("微信授权以后才能提现哦！");
          loginWX();
        }else{
          String etMoney = mEdtInputMoney.getText().toString();
          // Only an empty field is rejected here. Any other text, such as "0" or "abc", goes to
          // withdrawMoney exactly as typed.
          if ("".equals(etMoney)) {
            ToastUtil.showToast("请先输入提现金额！");
          } else {
            mPromotionPresenter.withdrawMoney(etMoney);
          }
        }
        break;
    }
  }

  private void loginWX() {
    // Builds a WeChat authorization request and sends it through iwxapi. This screen picks up a
    // successful result only through the WEXIN_AUTHORIZATION_SUCCESS event handled in
    // onMessageEvent.
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    iwxapi.sendReq(req);
  }

  /**
   * Callbacks from the two view interfaces that this screen does not act on have empty bodies.
   * Only the info, bind-success and progress callbacks do work.
   */
  @Override
  public void getActivationCodeListSuccess(List<JHCodeEntity> list, int totalPage) {

  }

  @Override
  public void exchangeActivationCodeSuccess() {

  }

  @Override
  public void getVerificationCodeSuccess(String code) {

  }

  @Override
  public void checkVerificationCode() {

  }

  @Override
  public void updateUserInfoSuccess(String flag) {

  }

  @Override
  public void verifyOldPhoneSuccess() {

  }

  @Override
  public void getVipPackageListSuccess(List<VipEntity> list) {

  }

  @Override
  public void getPayDiscountSuccess(List<PayDiscountEntity> discount) {

  }

  @Override
  public void getAppParamSuccess(PayParamEntity entity) {

  }

  @Override
  public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

  }

  @Override
  public void getSpreadListDataSuccess(List<PromotionListEntity> list, int totalPage) {

  }

  @Override
  public void getWrongQuestionListData(List<WrongQuestionEntity> list) {

  }

  @Override
  public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

  }

  @Override
  public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

  }

  @Override
  public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int totalPage) {

  }

  @Override
  public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

  }

  @Override
  public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

  }

  @Override
  public void getIncomeDetailDataSuccess(IncomeDetailEntity fromJson) {

  }

  @Override
  public void getComboDataSuccess(ComboEntity comboEntityLel0) {

  }

  @Override
  public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

  }

  @Override
  public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntityList) {

  }

  @Override
  public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntityList) {

  }

  @Override
  public void getDownloadPaperSuccess(String msg) {

  }

  @Override
  public void getMessageListSuccess(MessageEntity messageEntity) {

  }

  @Override
  public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

  }

  @Override
  public void getMyInfoSuccess(PersonalInfoEntity data) {
    // For a balance of 12.5, the hint reads 最高可提现12.5元 and mBalance becomes "12.5", which the
    // withdraw-all button later copies into the field.
    mEdtInputMoney.setHint("最高可提现" + data.getBalance() + "元");
    tv_min_withdraw_money.setText("注：提现最低金额为¥"+data.getMiniWithdraw());
    appOpenId = data.getAppOpenId();
    mBalance = String.valueOf(data.getBalance());
    // The label is only ever switched to bound here. A null open id leaves it as the layout set
    // it.
    if (appOpenId != null) {
      tv_bind_name.setText("已绑定");
      tv_bind_name.setTextColor(getResources().getColor(R.color.textColor));
    }

  }

  @Override
  public void showProgress() {
    // mCustomDialogOne is inherited rather than declared here. The same dialog is shown and
    // dismissed for both presenters.
    mCustomDialogOne.show();
  }

  @Override
  public void hideProgress() {
    mCustomDialogOne.dismiss();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventMessage eventBusMsg) {
    // Only the authorization-success state is handled; other states fall through and are ignored.
    // The event's object is turned into a string and passed to the promotion presenter to bind the
    // account.
    switch (eventBusMsg.getState()) {
      case WEXIN_AUTHORIZATION_SUCCESS:
        Log.i("success", "2");
        mPromotionPresenter.bindWechatSuccess(eventBusMsg.getObject().toString());
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Unregisters after the base teardown, so this destroyed screen no longer receives events.
    super.onDestroy();
    unRegisterEvent();
  }

  @Override
  public void bindWechatCodeSuccess() {
    // Reloads the user info so getMyInfoSuccess picks up the new open id and marks the row as
    // bound.
    ToastUtil.showToast("绑定成功！");
    mMinePresenter.getMyInfoDetail();
  }
}
