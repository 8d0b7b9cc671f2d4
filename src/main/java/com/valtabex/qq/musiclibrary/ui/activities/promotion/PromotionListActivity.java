/*
 * Shows the people a user has promoted, split into two tabs: not yet upgraded and upgraded. init
 * builds a RecyclerView with its own adapter for each tab and asks the PromotionPresenter for both
 * lists. Each result arrives through getSpreadListDataSuccess, whose noOrYes argument decides
 * which tab's label and adapter receive it. onViewClicked switches tabs by recolouring the labels,
 * toggling the indicator bars and swapping which RecyclerView is visible. Both adapters render a
 * row the same way, with an avatar, a name and a role label.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 推广列表
 */
public class PromotionListActivity extends BaseActivity implements PromotionView {

    /**
     * Set up in init and asked for both lists; this activity receives the results as its
     * PromotionView.
     */
    private PromotionPresenter mPromotionPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_have_sj)
    TextView mTvHaveSj;
    @BindView(R.id.stv_have_sj_indicator)
    ShapeTextView mStvHaveSjIndicator;
    @BindView(R.id.tv_no_sj)
    TextView mTvNoSj;
    @BindView(R.id.stv_no_sj_indicator)
    ShapeTextView mStvNoSjIndicator;

    @BindView(R.id.rv_promotion)
    RecyclerView mRvPromotion;
    @BindView(R.id.rv_promotion_one)
    RecyclerView mRvPromotionOne;
    /**
     * mPromotionAdapter feeds mRvPromotion with the not-upgraded list (noOrYes == 1), and
     * mPromotionAdapterOne feeds mRvPromotionOne with every other list.
     */
    private PromotionAdapter mPromotionAdapter;
    private PromotionAdapterOne mPromotionAdapterOne;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("推广列表");

        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time. Both lists scroll vertically and are not
        // reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PromotionListActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvPromotion.setLayoutManager(linearLayoutManager);
        mPromotionAdapter = new PromotionAdapter(R.layout.item_promotion_list);
        mRvPromotion.setAdapter(mPromotionAdapter);

        LinearLayoutManager linearLayoutManagerOne = new LinearLayoutManager(PromotionListActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvPromotionOne.setLayoutManager(linearLayoutManagerOne);
        mPromotionAdapterOne = new PromotionAdapterOne(R.layout.item_promotion_list);
        mRvPromotionOne.setAdapter(mPromotionAdapterOne);

        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);

        // getSpreadListDataSuccess routes each of these two results by its noOrYes flag, not by
        // the order in which the requests were made.
        mPromotionPresenter.getNoVipSpreadList();
        mPromotionPresenter.getVipSpreadList();
    }

    @OnClick({R.id.iv_back, R.id.rl_have_sj, R.id.rl_no_sj})
    public void onViewClicked(View view) {
        // Tapping a tab row only changes colours, indicators and visibility. No data is fetched
        // again, since init loaded both lists.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_have_sj:
                // The upgraded tab turns orange_one and its list, mRvPromotionOne, is shown, while
                // the not-upgraded tab falls back to textColorOne and its list is hidden. The
                // rl_no_sj case is the exact mirror.
                mTvHaveSj.setTextColor(getResources().getColor(R.color.orange_one));
                mStvHaveSjIndicator.setVisibility(View.VISIBLE);

                mTvNoSj.setTextColor(getResources().getColor(R.color.textColorOne));
                mStvNoSjIndicator.setVisibility(View.GONE);

                mRvPromotion.setVisibility(View.GONE);
                mRvPromotionOne.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_no_sj:
                mTvHaveSj.setTextColor(getResources().getColor(R.color.textColorOne));
                mStvHaveSjIndicator.setVisibility(View.GONE);

                mTvNoSj.setTextColor(getResources().getColor(R.color.orange_one));
                mStvNoSjIndicator.setVisibility(View.VISIBLE);

                mRvPromotion.setVisibility(View.VISIBLE);
                mRvPromotionOne.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntities, int noOrYes) {
        // noOrYes == 1 means the not-upgraded list, and any other value, not only 0, is treated as
        // the upgraded list. For example, three entries with noOrYes 1 set the label to "未升级(3)"
        // and fill mPromotionAdapter.
        if (noOrYes == 1) {
            mTvNoSj.setText("未升级(" + promotionListEntities.size() + ")");
            // setNewInstance replaces the adapter's data with the given list. The empty view makes
            // a zero-size list show layout_empty_no_promotion, while the label then reads "(0)".
            mPromotionAdapter.setNewInstance(promotionListEntities);
            mPromotionAdapter.setEmptyView(R.layout.layout_empty_no_promotion);
        } else {
            mTvHaveSj.setText("已升级(" + promotionListEntities.size() + ")");
            mPromotionAdapterOne.setNewInstance(promotionListEntities);
            mPromotionAdapterOne.setEmptyView(R.layout.layout_empty_no_promotion);
        }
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

    //未升级适配器
    private class PromotionAdapter extends BaseQuickAdapter<PromotionListEntity, BaseViewHolder> {

        /**
         * Takes the row layout to inflate; init passes item_promotion_list to both adapters.
         */
        public PromotionAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Called once per row; it fills the avatar, name and role label of item_promotion_list
         * from one PromotionListEntity.
         */
        @Override
        protected void convert(BaseViewHolder helper, PromotionListEntity item) {
            ImageView headIv = helper.getView(R.id.iv_user_head);
            TextView nameTv = helper.getView(R.id.tv_user_name);
            TextView typeTv = helper.getView(R.id.tv_user_type);

            // A null or empty head image URL is passed on as null, so loadImage from BaseActivity
            // gets a single null input rather than an empty string.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), headIv);
            } else {
                loadImage(null, headIv);
            }
            nameTv.setText(item.getName());
            // isAgent is checked first, so an entry that is both agent and VIP shows "代理" (agent).
            // Only non-agents are labelled "VIP", or "普通用户" (ordinary user) if they are neither.
            if (item.isAgent()) {
                typeTv.setText("代理");
            } else {
                if (item.isVip()) {
                    typeTv.setText("VIP");
                } else {
                    typeTv.setText("普通用户");
                }
            }
        }
    }

    //已升级适配器
    private class PromotionAdapterOne extends BaseQuickAdapter<PromotionListEntity, BaseViewHolder> {

        public PromotionAdapterOne(int layoutId) {
            super(layoutId);
        }

        /**
         * Renders an upgraded entry exactly as PromotionAdapter.convert does, with the same
         * null-or-empty avatar rule and the same agent-before-VIP order for the role label.
         */
        @Override
        protected void convert(BaseViewHolder helper, PromotionListEntity item) {
            ImageView headIv = helper.getView(R.id.iv_user_head);
            TextView nameTv = helper.getView(R.id.tv_user_name);
            TextView typeTv = helper.getView(R.id.tv_user_type);

            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), headIv);
            } else {
                loadImage(null, headIv);
            }
            nameTv.setText(item.getName());
            if (item.isAgent()) {
                typeTv.setText("代理");
            } else {
                if (item.isVip()) {
                    typeTv.setText("VIP");
                } else {
                    typeTv.setText("普通用户");
                }
            }
        }
    }

}
