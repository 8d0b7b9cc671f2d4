/*
 * Collects a feedback category and free text from the user and submits them through a
 * PromotionPresenter. init sets the title and creates, starts and attaches the presenter before
 * any click can use it. The three category rows each set the shared type field and swap the three
 * indicator images. The commit button reads the text box and passes the text, type and a fixed
 * version string to userFeedback. The activity implements PromotionView only to receive presenter
 * callbacks, and every callback here has an empty body, so a submission result produces no visible
 * change on this screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.iv_function_question)
    ImageView mIvFunctionQuestion;
    @BindView(R.id.iv_performance_question)
    ImageView mIvPerformanceQuestion;
    @BindView(R.id.iv_other_question)
    ImageView mIvOtherQuestion;
    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Feedback category sent with the submission: 1, 2 or 3 for the function, performance and
     * other rows. It starts at 1, so a submit made without picking any row sends the first
     * category.
     */
    private int type = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("意见反馈");
        // The presenter is created, started with onCreate and attached here. onViewClicked calls
        // mPromotionPresenter without a null check, so this setup must run before any click can
        // arrive.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * One handler serves five views and dispatches on the view id. The three category cases leave
     * exactly one indicator showing the selected image and set type to match it.
     */
    @OnClick({R.id.iv_back, R.id.rl_function_question, R.id.rl_performance_question, R.id.rl_other_question, R.id.stv_commit_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_function_question:
                // Each category case sets all three images, not only the previously selected one,
                // so the indicators stay consistent whatever was chosen before.
                mIvFunctionQuestion.setBackgroundResource(R.mipmap.login_select_true);
                mIvPerformanceQuestion.setBackgroundResource(R.mipmap.login_select_false);
                mIvOtherQuestion.setBackgroundResource(R.mipmap.login_select_false);
                type = 1;
                break;
            case R.id.rl_performance_question:
                mIvFunctionQuestion.setBackgroundResource(R.mipmap.login_select_false);
                mIvPerformanceQuestion.setBackgroundResource(R.mipmap.login_select_true);
                mIvOtherQuestion.setBackgroundResource(R.mipmap.login_select_false);
                type = 2;
                break;
            case R.id.rl_other_question:
                mIvFunctionQuestion.setBackgroundResource(R.mipmap.login_select_false);
                mIvPerformanceQuestion.setBackgroundResource(R.mipmap.login_select_false);
                mIvOtherQuestion.setBackgroundResource(R.mipmap.login_select_true);
                type = 3;
                break;
            case R.id.stv_commit_feedback:
                String content = mEdtFeedback.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length. A blank box therefore
                // shows a toast and sends nothing, but whitespace-only text is not empty and is
                // still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入您的问题和意见！");
                } else {
                    // For example, choosing the performance row and typing some text sends
                    // userFeedback(text, 2, "2.0.4").
                    mPromotionPresenter.userFeedback(content, type, "2.0.4");
                }
                break;
        }
    }

    /**
     * The PromotionView callbacks from here to the end of the class are all left empty, because
     * this screen only submits feedback and shows no loading state or returned data.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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
