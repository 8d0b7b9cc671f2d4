/*
 * Shows the current agent's level, name, number and icon, and lets the user switch to another
 * agent through a dialog. init shows the level passed in the "name" extra and asks
 * PromotionPresenter for the user's info. getMyInfoSuccess fills the labels and stores the agent
 * ID in ConstantInfo.agentId. The dialog sends the typed agent number to changeOrBindAgent.
 * getMyAgentInfoSuccess then stores the new ID, closes the dialog and requests the info again so
 * the labels refresh. Of the PromotionView callbacks, only these two and the progress pair do
 * anything here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 我的代理：显示当前代理的级别、名称、编号，可变更代理
 */
public class MyAgencyActivity extends BaseActivity implements PromotionView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_agency_level)
    TextView mTvAgencyLevel;
    @BindView(R.id.iv_agent_icon)
    ImageView mIvAgentIcon;
    @BindView(R.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R.id.tv_agent_id)
    TextView mTvAgentId;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Holds the most recently built dialog so getMyAgentInfoSuccess can close it; it stays null
     * until the change button is first clicked.
     */
    private Layer mAnyLayerAgency;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agency;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的代理");
        //代理级别名称（我的页面传入）
        mTvAgencyLevel.setText(getIntent().getStringExtra("name"));
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // The presenter is created, started and attached before this first request, so its
        // callbacks have a view to reach.
        mPromotionPresenter.getMyInfoDetail();
    }

    @OnClick({R.id.iv_back, R.id.stv_change_agency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_change_agency:
                popChangeAgency();
                break;
        }
    }

    /**
     * 变更代理
     */
    public void popChangeAgency() {
        // A new dialog is built on every click, and this field is overwritten each time.
        mAnyLayerAgency = AnyLayer.dialog(this)
                .contentView(R.layout.pop_change_agency)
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
                        // The dialog's views are looked up and its click handlers set each time it
                        // is shown; this tv_title is the dialog's own title, not the activity's.
                        TextView tv_title = (TextView) layer.getView(R.id.tv_title);
                        TextView tv_change_prompt = (TextView) layer.getView(R.id.tv_change_prompt);
                        EditText edt_input_agency_id = (EditText) layer.getView(R.id.edt_input_agency_id);
                        ShapeTextView stv_confirm_change = (ShapeTextView) layer.getView(R.id.stv_confirm_change);
                        ImageView iv_close_download = (ImageView) layer.getView(R.id.iv_close_download);
                        tv_title.setText("变更代理");
                        tv_change_prompt.setVisibility(View.VISIBLE);
                        tv_change_prompt.setText("请输入新的代理编号");
                        stv_confirm_change.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The text is sent as typed, without trimming; only an empty field
                                // is refused, with a toast.
                                String agency_id = edt_input_agency_id.getText().toString();
                                if ("".equals(agency_id)) {
                                    ToastUtil.showToast("请先输入代理id");
                                } else {
                                    // The dialog stays open after sending; it is closed by
                                    // getMyAgentInfoSuccess or by the close icon.
                                    mPromotionPresenter.changeOrBindAgent(agency_id);
                                }
                            }
                        });
                        iv_close_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close icon only dismisses the dialog; nothing typed is sent.
                                layer.dismiss();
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
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {
        // Written to the shared static ConstantInfo.agentId on every info result, before any label
        // is updated and even when the title is null.
        ConstantInfo.agentId = personalInfoEntity.getAgentId();
        if (personalInfoEntity.getAgentTitle() != null) {
            mTvAgencyLevel.setText(personalInfoEntity.getAgentTitle());
        }
        mTvAgentName.setText(personalInfoEntity.getAgentName());
        // The ID follows the "代理编号：" label, so an agent ID of 1025 shows as 代理编号：1025.
        mTvAgentId.setText("代理编号：" + personalInfoEntity.getAgentId());
        // The icon is loaded only for a non-empty URL; otherwise the view keeps whatever image it
        // already had.
        if (personalInfoEntity.getAgentIcon() != null && !TextUtils.isEmpty(personalInfoEntity.getAgentIcon())) {
            loadImage(personalInfoEntity.getAgentIcon(), mIvAgentIcon);
        }
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {
        //变更成功后返回新代理信息
        ConstantInfo.agentId = agentInfoEntity.getId();
        if (mAnyLayerAgency != null) {
            mAnyLayerAgency.dismiss();
        }
        ToastUtil.showToast("变更代理成功！");
        // Requests the info again, so getMyInfoSuccess runs once more and rewrites the level,
        // name, number and icon for the new agent.
        mPromotionPresenter.getMyInfoDetail();
    }

    @Override
    public void showProgress() {
        // Progress is shown with the base class dialog mCustomDialogOne.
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
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntityList) {

    }
}
