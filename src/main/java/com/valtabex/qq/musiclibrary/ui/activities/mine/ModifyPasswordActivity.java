/*
 * Lets the logged-in user change the password for ConstantInfo.userPhone using an SMS code.
 * Tapping tv_get_code asks LoginPresenter.isSend to send a code, and getVerificationCodeSuccess
 * stores the returned code in latestCode. On commit, the entered code is checked against
 * latestCode first. After that come the emptiness checks on phone, password and confirmation, then
 * judgePwd, and only then does updatePassword go out. When the presenter reports success through
 * forgetPassSuccess, goOutLogin wipes the login state in ConstantInfo and SPUtils, finishes the
 * tracked activities and opens LoginActivity.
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
import com.valtabex.qq.musiclibrary.constants.AllActivitiesHolder;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.presenter.LoginPresenter;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.ui.activities.login.LoginActivity;
import com.valtabex.qq.musiclibrary.utils.AliasUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.edt_again_password)
    EditText mEdtAgainPassword;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Created and attached in init; every click path except back goes through it.
     */
    private LoginPresenter mLoginPresenter;

    /**
     * These two are overwritten on each commit attempt, so their initial "" only matters before
     * the first commit.
     */
    private String registerMobile = "";
    private String registerPwd = "";
    /**
     * Null until the presenter reports a code; a later code replaces an earlier one, so only the
     * most recent code can pass the check.
     */
    private String latestCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("修改密码");

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        tvPhone.setText(ConstantInfo.userPhone);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // No phone is stored for the user, so no code request is sent.
                if ("".equals(ConstantInfo.userPhone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    mLoginPresenter.isSend(ConstantInfo.userPhone, 3, mTvGetCode);
                }
                break;
            case R.id.stv_commit:
                // The code check runs before every other check, so a wrong or missing code stops
                // the commit even when the password fields are empty.
                if(!mLoginPresenter.checkVerifyCode(mEdtInputCode,latestCode)){
                    return;
                }
                registerMobile = ConstantInfo.userPhone;
                // The password is sent exactly as typed, while the code sent below is trimmed; for
                // example, " abc" goes out with its leading space.
                registerPwd = mEdtInputPassword.getText().toString();
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                } else if ("".equals(registerPwd)) {
                    ToastUtil.showToast("请输入密码！");
                } else if ("".equals(mEdtAgainPassword.getText().toString())) {
                    ToastUtil.showToast("请再次确认密码！");
                } else if (!mLoginPresenter.judgePwd(mEdtInputPassword, mEdtAgainPassword)) {
                    // the presenter has already reported the mismatch
                } else {
                    // Reached only when the code matched, all three fields are non-empty and
                    // judgePwd returned true.
                    mLoginPresenter.updatePassword(registerMobile, registerPwd, mEdtInputCode.getText().toString().trim());
                }
                break;
        }

    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String tip) {
        ToastUtil.showToast(tip);
    }

    @Override
    public void loginAppSuccess(LoginEntity loginInfoEntity) {

    }

    @Override
    public void loginAppFailed(String failedInfo, LoginEntity loginInfoEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        // Each new code replaces the previous one, so a code from an earlier request no longer
        // passes the commit check.
        latestCode = code;
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void forgetPassSuccess() {
        ToastUtil.showToast("修改密码成功,请重新登录吧！");
        // A successful change ends the session, and the user has to log in again with the new
        // password.
        goOutLogin();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
    /**
     * 清空所有登录信息
     */
    private void goOutLogin() {
        // Resets every session global; the three flags below go back to true rather than false.
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.cityName = "";
        ConstantInfo.city = "";
        ConstantInfo.province = "";
        ConstantInfo.isVip = false;
        ConstantInfo.userPhone = "";
        ConstantInfo.rightSkipNext = true;
        ConstantInfo.addMyWrong = true;
        ConstantInfo.removeMyWrong = true;
        // Writes each reset value under the same key it is stored with, so the persisted state
        // matches the in-memory state.
        SPUtils.put("token", ConstantInfo.user_token);
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("city", ConstantInfo.city);
        SPUtils.put("province", ConstantInfo.province);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
        SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
        SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
        // Tracked activities are finished before LoginActivity starts, so the screens opened
        // during the session are closed.
        AllActivitiesHolder.finishAllAct();
        startActivity(new Intent(this, LoginActivity.class));
        AliasUtils.setAlias("",this);
    }
}
