/*
 * Shows a list of device entries fetched through a presenter and marks the entry whose model
 * matches this phone's model. init sets up a vertical RecyclerView with EquipmentAdapter, creates
 * and attaches a PromotionPresenter, then asks it for the device list. The result comes back
 * through getMyEquipmentNumSuccess, which replaces the adapter's data. Of the many PromotionView
 * callbacks, that is the only one with a body here, so progress and every other result are ignored
 * on this screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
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
import com.valtabex.qq.musiclibrary.utils.EquipmentInfoTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的设备
 */
public class MyEquipmentActivity extends BaseActivity implements PromotionView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_equipment)
    RecyclerView rv_my_equipment;

    /**
     * Created in init and filled only from getMyEquipmentNumSuccess.
     */
    private EquipmentAdapter mEquipmentAdapter;
    /**
     * Presenter whose only request from this screen is the device list.
     */
    private PromotionPresenter mPromotionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_equipment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的设备");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_my_equipment.setLayoutManager(linearLayoutManager);
        mEquipmentAdapter = new EquipmentAdapter(R.layout.item_my_equipment);
        rv_my_equipment.setAdapter(mEquipmentAdapter);
        // The request is made last, after onCreate and attachView have given the presenter this
        // activity as its view.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        mPromotionPresenter.getMyEquipmentNum();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> list, int totalPage) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int price) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> list) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }


    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> list) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> list) {
        // setNewInstance replaces the whole list rather than appending, so a repeated request
        // shows only the latest result.
        mEquipmentAdapter.setNewInstance(list);

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntitys) {
    }


    @Override
    public void exchangeActivationCodeSuccess() {

    }


    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntitys, int page) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back button just closes the screen; no result is set for the caller.
        finish();
    }

    /**
     * Non-static inner adapter; each row shows one entry's model name.
     */
    private class EquipmentAdapter extends BaseQuickAdapter<MyEquipmentEntity, BaseViewHolder> {

        public EquipmentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MyEquipmentEntity myEquipmentEntity) {
            TextView tv_equipment = holder.getView(R.id.tv_equipment);
            TextView tv_current_equipment = holder.getView(R.id.tv_current_equipment);
            // The check is an exact, case-sensitive string match of this phone's model against the
            // entry's model, so two entries with the same model both get the current-device tag.
            if (EquipmentInfoTools.getSystemModel().equals(myEquipmentEntity.getModel())) {
                // Visibility is set in both branches because rows are recycled; setting it only on
                // a match would leave the tag on a reused row showing another device.
                tv_current_equipment.setVisibility(View.VISIBLE);
            } else {
                tv_current_equipment.setVisibility(View.GONE);
            }
            tv_equipment.setText(myEquipmentEntity.getModel());
        }

    }
}
