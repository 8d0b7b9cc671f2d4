/*
 * Binds a new phone number: the user types the number, asks for an SMS code for it, then confirms.
 * MinePresenter does the requests and reports back through the MineView callbacks.
 * getVerificationCodeSuccess stores each code it receives in latestCode. The confirm step checks
 * the typed code against latestCode, then sends it with the new number. The remaining MineView
 * callbacks are empty here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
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

/**
 * 更换手机号：原手机号验证通过后，输入新手机号和短信验证码完成绑定
 */
public class ChangePhoneActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_new_phone)
    EditText mEdtNewPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    private MinePresenter mMinePresenter;
    /**
     * Starts empty, so a confirm before any code arrives checks the entry against "".
     */
    private String latestCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started and attached before any click can reach it.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mTvTitle.setText("更换手机号");
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Read and trimmed before the switch, so the back case reads it too, though it does not
        // use it.
        String newPhone = mEdtNewPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm:
                if ("".equals(newPhone)) {
                    ToastUtil.showToast("请先输入新的手机号！");
                    return;
                }
                // checkVerifyCode gets the code field and the stored code; a false result stops
                // the confirm with no further call here.
                if (!mMinePresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                //与验证原手机号相同：验证码在前，手机号在后（成功后提示、setResult(120)并关闭）
                mMinePresenter.changeBindPhoneNumber(latestCode, newPhone);
                break;
            case R.id.tv_get_code:
                if ("".equals(newPhone)) {
                    ToastUtil.showToast("请先输入新的手机号！");
                } else {
                    // Only a non-empty number is required here; the get-code label view is passed
                    // to isSend along with it.
                    mMinePresenter.isSend(newPhone, mTvGetCode);
                }
                break;
        }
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
    public void getVerificationCodeSuccess(String code) {
        // Each new code replaces the previous one, so only the latest request can pass confirm.
        latestCode = code;
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void updateUserInfoSuccess(String result) {

    }

    @Override
    public void getDownloadPaperSuccess(String url) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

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
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }
}
