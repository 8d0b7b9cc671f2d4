/*
 * Shows the account-cancellation screen. init sets the title and a sentence naming
 * ConstantInfo.userPhone. It then fills a four-column grid with four feature labels and a vertical
 * list with five kinds of stored data, and finally creates and attaches a PromotionPresenter.
 * Tapping commit opens a confirm dialog whose confirm callback asks the presenter to deleteUser,
 * and back simply finishes the activity. The activity is the presenter's PromotionView; of its
 * callbacks, showProgress and hideProgress are the ones that act, showing and dismissing
 * mCustomDialogOne. FunctionAdapter picks each grid icon by exact string match, so the labels in
 * init and in convert must stay identical.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销账号
 */
public class LogoutOtherAccountActivity extends BaseActivity implements PromotionView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R.id.rv_functions)
    RecyclerView mRvFunctions;
    @BindView(R.id.rv_other_functions)
    RecyclerView mRvOtherFunctions;
    @BindView(R.id.tv_prompt_content)
    TextView mTvPromptContent;

    /**
     * Created and attached in init; the commit confirm callback calls deleteUser on it, so it must
     * exist before that click can be handled.
     */
    private PromotionPresenter mPromotionPresenter;

    private FunctionAdapter mFunctionAdapter;
    private OtherFunctionAdapter mOtherFunctionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_other_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("注销账号");
        // Reads ConstantInfo.userPhone once, when init runs; a later change to the phone does not
        // update this text.
        tv_bind_phone.setText("将"+ ConstantInfo.userPhone+"所绑定的账号注销");
        // A span count of 4 puts the four feature labels added below into a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRvFunctions.setLayoutManager(gridLayoutManager);
        mFunctionAdapter = new FunctionAdapter(R.layout.item_logout_function);
        mRvFunctions.setAdapter(mFunctionAdapter);

        List<String> functionList = new ArrayList<>();
        functionList.add("做题记录");
        functionList.add("专项题库");
        functionList.add("商城");
        functionList.add("我的会员");

        // setNewInstance makes this list the adapter's data, replacing whatever it held before.
        mFunctionAdapter.setNewInstance(functionList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvOtherFunctions.setLayoutManager(linearLayoutManager);
        mOtherFunctionAdapter = new OtherFunctionAdapter(R.layout.item_logout_other_function);
        mRvOtherFunctions.setAdapter(mOtherFunctionAdapter);

        List<String> otherFunctionList = new ArrayList<>();
        otherFunctionList.add("个人信息、收货地址等个人信息");
        otherFunctionList.add("各产品/服务的会员及权益信息");
        otherFunctionList.add("业务订单和交易信息");
        otherFunctionList.add("推广收益及各类优惠券");
        otherFunctionList.add("以及您在使用各产品/服务时留存的其他信息");
        mOtherFunctionAdapter.setNewInstance(otherFunctionList);

        // The presenter is given this activity both through its constructor and through
        // attachView, and onCreate is called between the two.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        // Both ids listed in @OnClick arrive here and are told apart by view id; any other id
        // falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                // Deletion is requested only from the confirm callback, so dismissing the dialog
                // leaves the account untouched.
                PopDialogUtils.popCommonDialog(this, "确定要注销账号吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mPromotionPresenter.deleteUser();
                    }
                });
                break;
        }
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> list, int currentPages) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityBeans) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentList) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> list, int pageCount) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamBean) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> list) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity wxEntity, int type) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity updateEntity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is not declared in this class; it comes from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Renders one grid cell per label: convert always sets the text, then sets an icon background
     * only for the four known labels.
     */
    private class FunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FunctionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_function_icon = helper.getView(R.id.iv_function_icon);
            TextView tv_function_text = helper.getView(R.id.tv_function_text);
            tv_function_text.setText(item);
            // For example, "商城" matches the third case and gets icon_sc; a label outside these
            // four cases keeps its text but has no icon background set here.
            switch (item){
                case "做题记录":
                    iv_function_icon.setBackgroundResource(R.mipmap.icon_ztjl);
                    break;
                case "专项题库":
                    iv_function_icon.setBackgroundResource(R.mipmap.icon_zxtk);
                    break;
                case "商城":
                    iv_function_icon.setBackgroundResource(R.mipmap.icon_sc);
                    break;
                case "我的会员":
                    iv_function_icon.setBackgroundResource(R.mipmap.icon_wdhy);
                    break;
            }
        }
    }

    /**
     * Renders each data-kind string as plain text in one row, with no icon.
     */
    private class OtherFunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OtherFunctionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_function_content = helper.getView(R.id.tv_function_content);
            tv_function_content.setText(item);
        }
    }
}
