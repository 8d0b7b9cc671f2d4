/*
 * Shows the wallet screen. On start it asks a PromotionPresenter for wallet data, and when
 * getMyWalletDataSuccess comes back it writes the balance and promotion count into two TextViews.
 * When the activity restarts after ConstantInfo.isWithdrawSuccess has been set, it fetches again,
 * resets that static flag and sets ConstantInfo.isUpdateUserInfo. Clicks on the back, withdraw,
 * promotion-list and income-detail views either close the screen or open the matching activity. Of
 * the PromotionView callbacks, only the wallet result and the progress pair do any work here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements PromotionView {

    /**
     * Created in init and used again by onRestart, which can only run after init has created it.
     */
    private PromotionPresenter mPromotionPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_promotion_num)
    TextView mTvPromotionNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的钱包");

        // The presenter is constructed, started with onCreate and given this activity as its
        // PromotionView before the wallet request is issued.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);

        mPromotionPresenter.getMyWalletData();
    }

    @Override
    protected void onRestart() {
        // onRestart runs when the activity comes back from being stopped, such as on return from
        // an activity started here. The balance is fetched again only if the withdrawal flag was
        // set while this screen was away.
        super.onRestart();
        //提现成功，然后钱包余额数据更新
        if (ConstantInfo.isWithdrawSuccess) {
            mPromotionPresenter.getMyWalletData();
            //重置为false
            ConstantInfo.isWithdrawSuccess = false;
            // Resetting the flag stops later restarts from fetching again; isUpdateUserInfo is set
            // alongside it and is never read back in this class.
            ConstantInfo.isUpdateUserInfo = true;
        }
    }

    @OnClick({R.id.iv_back, R.id.stv_withdraw, R.id.rl_promotion_list, R.id.rl_income_detail})
    public void onViewClicked(View view) {
        // Each id bound through @OnClick maps to one action, and the binding attaches this handler
        // to those four views only, so the switch needs no default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_withdraw:
                startActivity(new Intent(MyWalletActivity.this, WithdrawActivity.class));
                break;
            case R.id.rl_promotion_list:
                startActivity(new Intent(MyWalletActivity.this, PromotionListActivity.class));
                break;
            case R.id.rl_income_detail:
                startActivity(new Intent(MyWalletActivity.this, IncomeDetailActivity.class));
                break;
        }
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntities, int noOrYes) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity; this screen shows and dismisses it when the
        // presenter asks.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity myInfoEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntities) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int num) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntities) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {
        // Concatenating with "" turns each value into a string. A spread count of 5 therefore
        // shows as "5" rather than going to the setText(int) overload, which treats an int as a
        // string resource id.
        mTvTotalMoney.setText(myWalletEntity.getBalance() + "");
        mTvPromotionNum.setText(myWalletEntity.getSpreadCount() + "");
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> myCollectEntities) {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntities, int type) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }
}
