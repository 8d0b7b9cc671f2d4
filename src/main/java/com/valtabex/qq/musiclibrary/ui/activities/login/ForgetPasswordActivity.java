/*
 * Runs the password-reset form: the user requests an SMS code, enters it, types a new password
 * twice and submits. init creates a LoginPresenter and attaches this activity as its view; clicks
 * reach onViewClicked, which either asks the presenter to send a code or, after local checks, to
 * update the password. The presenter answers through the LoginView callbacks:
 * getVerificationCodeSuccess stores the code in latestCode, which the submit path checks against
 * and passes on, and forgetPassSuccess shows a toast and closes the screen. The callbacks for
 * login, registration, adverts, config and progress do nothing here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.presenter.LoginPresenter;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements LoginView {


    private LoginPresenter mLoginPresenter;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.edt_again_password)
    EditText mEdtAgainPassword;
    /**
     * Most recent code delivered by the presenter; null until a code request succeeds, and each
     * later success overwrites it.
     */
    private String latestCode;
    private String registerMobile = "";
    private String registerPwd = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // onCreate and attachView run in init, before any click can arrive, because every branch
        // of onViewClicked except back calls the presenter.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }



    @OnClick({R.id.iv_back, R.id.stv_commit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Trimmed, so input made only of spaces counts as empty and no code is requested.
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mLoginPresenter.isSend(phone, 3, mTvGetCode);
                }
                break;
            case R.id.stv_commit:
                // The code check comes before the empty-field checks, so a wrong or missing code
                // stops submission even when the phone or password is blank.
                if(!mLoginPresenter.checkVerifyCode(mEdtInputCode,latestCode)) {
                    return;
                }
                 // These values are not trimmed, unlike the get-code path, so a phone made only of
                 // spaces passes the empty check below.
                 registerMobile = mEdtInputPhone.getText().toString();
                 registerPwd = mEdtInputPassword.getText().toString();
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                }
                else if ("".equals(registerPwd)) {
                    ToastUtil.showToast("请输入密码！");
                }
                else if ("".equals(mEdtAgainPassword.getText().toString())) {
                    ToastUtil.showToast("请再次确认密码！");
                } else if (mLoginPresenter.judgePwd(mEdtInputPassword,  mEdtAgainPassword)){
                    mLoginPresenter.updatePassword(registerMobile, registerPwd, latestCode);

                }
                break;
        }
    }







    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");

    }

    @Override
    public void passwordJudge(String jusgeStr) {
       ToastUtil.showToast(jusgeStr);

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void forgetPassSuccess() {
        // Closing the screen on success returns the user to the activity that opened it.
        ToastUtil.showToast("修改密码成功！");
        finish();

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
