/*
 * Lists the user's activation codes in two tabs, unused and used, each backed by its own
 * RecyclerView and adapter. init creates both lists and the presenter, then requests both lists.
 * getActivationCodeListSuccess routes each reply by its role value to one adapter and writes the
 * count into that tab's title. Tapping a tab swaps which list is visible and which title is
 * highlighted. In the role 1 list, each row can copy its code or open a confirmation dialog built
 * by popCodeUse, whose confirm button hands the code id to the presenter's sendActivationCode.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.valtabex.qq.musiclibrary.ui.activities.mine.ContactUsGetCodeActivity;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * @Description: 我的激活码
 */
public class MyActivationCodeActivity extends BaseActivity implements PromotionView {
    /**
     * List for role 1 codes; it is shown by the rl_no_sj tab.
     */
    @BindView(R.id.rv_activation)
    RecyclerView mRvActivation;
    /**
     * List for role 2 codes; it is shown by the rl_have_sj tab.
     */
    @BindView(R.id.rv_activation_one)
    RecyclerView mRvActivationOne;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Tab titles; their text is rewritten with the count when each list arrives, and their color
     * marks the selected tab.
     */
    @BindView(R.id.tv_no_sj)
    TextView mTvNoSj;
    @BindView(R.id.tv_have_sj)
    TextView mTvHaveSj;
    /**
     * Underline indicators; only the selected tab's indicator is visible.
     */
    @BindView(R.id.stv_no_sj_indicator)
    ShapeTextView mStvNoSjIndicator;
    @BindView(R.id.stv_have_sj_indicator)
    ShapeTextView mStvHaveSjIndicator;

    /**
     * mActivationAdapter feeds mRvActivation and mActivationAdapterOne feeds mRvActivationOne;
     * getActivationCodeListSuccess picks between them by role.
     */
    private ActivationAdapter mActivationAdapter;
    private ActivationAdapterOne mActivationAdapterOne;
    private PromotionPresenter mPromotionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activation_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("激活码");

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvActivation.setLayoutManager(manager);
        mActivationAdapter = new ActivationAdapter(R.layout.item_activation_list);
        mRvActivation.setAdapter(mActivationAdapter);

        LinearLayoutManager managerOne = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvActivationOne.setLayoutManager(managerOne);
        mActivationAdapterOne = new ActivationAdapterOne(R.layout.item_activation_list_one);
        mRvActivationOne.setAdapter(mActivationAdapterOne);

        // The view is attached before either request is sent, so both replies have a target.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);

        // 1: unused codes, 2: used codes
        mPromotionPresenter.getActivationCodeList(1);
        // Each reply is routed by its role, so the order in which the two come back does not
        // matter.
        mPromotionPresenter.getActivationCodeList(2);
    }

    /**
     * Each tab case sets both titles, both indicators and both lists, so the tabs and the lists
     * stay in step.
     */
    @OnClick({R.id.iv_back, R.id.ll_get_code, R.id.rl_have_sj, R.id.rl_no_sj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_have_sj:
                mTvHaveSj.setTextColor(getResources().getColor(R.color.orange_one));
                mStvHaveSjIndicator.setVisibility(View.VISIBLE);
                mTvNoSj.setTextColor(getResources().getColor(R.color.textColorOne));
                mStvNoSjIndicator.setVisibility(View.GONE);
                mRvActivation.setVisibility(View.GONE);
                mRvActivationOne.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_no_sj:
                mTvHaveSj.setTextColor(getResources().getColor(R.color.textColorOne));
                mStvHaveSjIndicator.setVisibility(View.GONE);
                mTvNoSj.setTextColor(getResources().getColor(R.color.orange_one));
                mStvNoSjIndicator.setVisibility(View.VISIBLE);
                mRvActivation.setVisibility(View.VISIBLE);
                mRvActivationOne.setVisibility(View.GONE);
                break;
            // Opens ContactUsGetCodeActivity on top of this screen without finishing it.
            case R.id.ll_get_code:
                startActivity(new Intent(MyActivationCodeActivity.this, ContactUsGetCodeActivity.class));
                break;
        }
    }

    /**
     * role 1 fills the unused tab and any other role fills the used tab; for example, a reply of
     * three codes with role 1 sets 未使用(3). list must not be null, since its size is read before
     * the adapter is updated.
     */
    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> list, int role) {
        if (role == 1) {
            mTvNoSj.setText("未使用(" + list.size() + ")");
            mActivationAdapter.setNewInstance(list);
        } else {
            mTvHaveSj.setText("已使用(" + list.size() + ")");
            mActivationAdapterOne.setNewInstance(list);
        }
    }

    /**
     * Uses the dialog inherited from BaseActivity, so each showProgress from the presenter needs a
     * matching hideProgress.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Rows for role 1 codes: each shows the code and wires the copy and use buttons to the row's
     * own item.
     */
    private class ActivationAdapter extends BaseQuickAdapter<JHCodeEntity, BaseViewHolder> {

        public ActivationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, JHCodeEntity list) {
            ShapeTextView stvHaveUse = helper.getView(R.id.stv_have_use);
            ShapeTextView stvCopy = helper.getView(R.id.stv_copy);
            TextView tvCode = helper.getView(R.id.tv_code);
            tvCode.setText(list.getCode());
            // Listeners are set again on every bind, replacing the previous ones, so a recycled
            // row acts on the entity it now shows.
            stvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.copyText(list.getCode(), MyActivationCodeActivity.this);
                }
            });

            stvHaveUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The numeric id is turned into a String by concatenation before being passed
                    // to the dialog.
                    popCodeUse(list.getId() + "");
                }
            });
        }
    }

    /**
     * Rows for role 2 codes, showing who used each code and when.
     */
    private class ActivationAdapterOne extends BaseQuickAdapter<JHCodeEntity, BaseViewHolder> {
        public ActivationAdapterOne(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, JHCodeEntity list) {
            TextView tvCode = helper.getView(R.id.tv_code);
            TextView tvUsePeople = helper.getView(R.id.tv_use_people);
            TextView tvUseState = helper.getView(R.id.tv_use_state);

            tvCode.setText(list.getCode());
            // A null user name hides the user line and sets the state to 待激活; otherwise the line
            // reads name于date使用 and the state is 已使用.
            if (list.getUserName() == null) {
                tvUsePeople.setVisibility(View.GONE);
                tvUseState.setText("待激活");
            } else {
                tvUsePeople.setVisibility(View.VISIBLE);
                tvUsePeople.setText(list.getUserName() + "于" + list.getUseDate() + "使用");
                tvUseState.setText("已使用");
            }
        }
    }

    /**
     * Holds the most recently built dialog; each popCodeUse call builds a new one and overwrites
     * this field.
     */
    private Layer mAnyLayerCodeUse;

    /**
     * Builds and shows a centered pop_code_use dialog that slides in and out from the bottom; the
     * id is captured by the button listeners set in onShow.
     */
    public void popCodeUse(final String id) {
        mAnyLayerCodeUse = AnyLayer.dialog(this)
                .contentView(R.layout.pop_code_use)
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
                    // The title and buttons are fetched through layer.getView and wired each time
                    // the dialog is shown.
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        ShapeTextView stvCancel = layer.getView(R.id.stv_cancel);

                        tvTitle.setText("温馨提示");
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm sends the captured id to the presenter and then closes
                                // the dialog; cancel only closes it.
                                mPromotionPresenter.sendActivationCode(id);
                                layer.dismiss();
                            }
                        });
                        stvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    // Nothing happens on dismiss.
                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerCodeUse.show();
    }

    /**
     * This screen only requests activation code lists and sends codes, so this and the remaining
     * PromotionView callbacks are left empty.
     */
    @Override
    public void getMyWalletDataSuccess(MyWalletEntity walletEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> equipmentEntityList) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> list, int totalPage) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> list) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> list) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int position) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }
}
