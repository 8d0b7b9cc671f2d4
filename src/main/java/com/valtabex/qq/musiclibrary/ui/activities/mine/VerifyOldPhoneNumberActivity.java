/*
 * Confirms the currently bound phone number with an SMS code before the user may change it. The
 * masked number comes from ConstantInfo.userPhone. The get-code button asks the presenter to send
 * a code, and getVerificationCodeSuccess keeps that code in latestCode. Confirm checks the typed
 * code against latestCode, then calls verifyPhoneNumber; on verifyOldPhoneSuccess the activity
 * opens ChangePhoneActivity and closes itself.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import java.util.List;

public class VerifyOldPhoneNumberActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_phone)
    TextView mTvCurrentPhone;
    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    private MinePresenter mMinePresenter;
    /**
     * Holds the code returned by the presenter; it is empty until getVerificationCodeSuccess has
     * run.
     */
    private String latestCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_old_phone_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mTvTitle.setText("更换手机号");
        // The length of at least 7 keeps the first 3 and last 4 digits from overlapping. For
        // example, "12345678901" is shown as "123****8901", and "1234567" as "123****4567".
        if (ConstantInfo.userPhone.length() >= 7) {//手机号未取到时不做掩码显示
        mTvCurrentPhone.setText("当前绑定的手机号为" + ConstantInfo.userPhone.substring(0, 3)
                + "****" + ConstantInfo.userPhone.substring(ConstantInfo.userPhone.length() - 4, ConstantInfo.userPhone.length()) + "，请先进行验证");
        mTvOldPhone.setText(ConstantInfo.userPhone.substring(0, 3)
                + "****" + ConstantInfo.userPhone.substring(ConstantInfo.userPhone.length() - 4, ConstantInfo.userPhone.length()));
        }
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm:
                // If the presenter's check of the typed code against latestCode fails, the handler
                // returns without sending any request.
                if (!mMinePresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                // Sends latestCode, not the typed text; once the check above passes, the two are
                // treated as equal.
                mMinePresenter.verifyPhoneNumber(latestCode, ConstantInfo.userPhone);
                break;
            case R.id.tv_get_code:
                // An empty stored number blocks the request. Otherwise the number and the get-code
                // TextView are passed to the presenter.
                if ("".equals(ConstantInfo.userPhone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mMinePresenter.isSend(ConstantInfo.userPhone, mTvGetCode);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Uses the dialog provided by BaseActivity while presenter requests are running.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void updateUserInfoSuccess(String result) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {

    }

    @Override
    public void checkVerificationCode() {
        // Called back by the presenter; it only shows a toast that the code is wrong.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void verifyOldPhoneSuccess() {
        // The old number is verified at this point, so this screen is closed and the flow moves on
        // to ChangePhoneActivity.
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getDownloadPaperSuccess(String data) {

    }
}
