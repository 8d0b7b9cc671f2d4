/*
 * Runs the registration screen: it collects phone, SMS code, password and confirmation, checks
 * them, and submits them through LoginPresenter, which answers through the LoginView callbacks
 * implemented here. A get-code tap hands the phone and the get-code view to the presenter.
 * getVerificationCodeSuccess stores the returned code in latestCode, which the register tap passes
 * to checkVerifyCode and then sends with the request. When ConstantInfo.isOpenReadWrite is set,
 * registration first waits for storage permission so a device key can be prepared. On
 * registerSuccess the user's id, token and profile go into ConstantInfo and SPUtils before
 * MainActivity opens.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.musiclibrary.MainActivity;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.presenter.LoginPresenter;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.EquipmentInfoTools;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * 描述：注册
 */
public class RegisterActivity extends BaseActivity implements LoginView {

    /**
     * These fields are filled by RegisterActivity_ViewBinding and set back to null by its unbind.
     */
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
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    /**
     * Created only in init and used without null checks, so init must run before any click or
     * callback.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * 验证码
     */
    private String latestCode = "";
    /**
     * Kept as fields because the permission callback runs later and needs the values captured at
     * the moment of the tap.
     */
    private String registerMobile="";
    private String registerPwd="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Construct, then onCreate, then attachView, all before any request is made, so callbacks
        // have a view to reach.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.stv_to_register, R.id.tv_user_agreement, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only this path trims, so a phone made only of spaces is rejected here but not by
                // the register check below.
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                mLoginPresenter.isSend(phone, 1,mTvGetCode);
                break;
            case R.id.stv_to_register:
                //注册
                if (!mCbUserAgreement.isChecked()) {
                    ToastUtil.showToast("请先同意用户协议！");
                    return;
                }
                // The typed code field and the stored latestCode go to the presenter, and
                // registration stops when it returns false.
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                 registerMobile = mEdtInputPhone.getText().toString();
                 registerPwd = mEdtInputPassword.getText().toString();
                // These empty checks run on untrimmed text, so input made only of spaces passes
                // them.
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                    return;
                }
                if ("".equals(registerPwd)) {
                    ToastUtil.showToast("请输入密码！");
                    return;
                }
                if ("".equals(mEdtAgainPassword.getText().toString())){
                    ToastUtil.showToast("请再次确认密码！");
                    return;
                }
                // Stops when the presenter's judgement of the two password fields returns false.
                if (!mLoginPresenter.judgePwd(mEdtInputPassword, mEdtAgainPassword)) {
                    return;
                }
                // With the flag set, the request is sent from the permission callback instead, and
                // only if permission is granted.
                if (ConstantInfo.isOpenReadWrite) {
                    checkSavePermission();
                }else {
                    // Uses ConstantInfo.key and currentTime as already set elsewhere, because this
                    // path does not refresh them.
                    mLoginPresenter.userPhonePasswordRegister(latestCode, registerMobile, registerPwd, EquipmentInfoTools.getSystemModel(), ConstantInfo.key, ConstantInfo.currentTime, "android");
                }
                break;
            case R.id.tv_user_agreement:
                // Both links open CommonRichTextActivity with type 3, a title, and a URL from
                // ConstantInfo in the "rich" extra.
                startActivity(new Intent(this, CommonRichTextActivity.class)
                        .putExtra("type", 3)
                        .putExtra("title", "用户协议")
                        .putExtra("rich", ConstantInfo.useArgumentUrl));
                break;
            case R.id.tv_policy:
                startActivity(new Intent(this, CommonRichTextActivity.class)
                        .putExtra("type", 3)
                        .putExtra("title", "隐私政策")
                        .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                break;
            default:
                break;

        }
    }

    /**
     * Asks for both storage permissions. Granting prepares ConstantInfo.key and currentTime and
     * then registers. Denying only shows a toast and dismisses any snackbar, so no request is
     * sent.
     */
    private void checkSavePermission() {
        Acp.getInstance(this)
                .request(
                        new AcpOptions.Builder()
                                .setPermissions("android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE")
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Log.i("权限请求","1");
                                try {
                                    // If the key reads back empty, saveBitmap runs and the key is
                                    // read again. An IOException is only printed and may leave the
                                    // key null.
                                    ConstantInfo.key = EquipmentInfoTools.readKey();
                                    if (TextUtils.isEmpty(ConstantInfo.key)) {
                                        EquipmentInfoTools.saveBitmap();
                                        ConstantInfo.key = EquipmentInfoTools.readKey();
                                    } else {
                                        Log.i("uuid", ConstantInfo.key);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Stores the current time in milliseconds as a string and persists
                                // it under "currentTime", the key StartActivity reads at launch.
                                ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
                                SPUtils.put("currentTime", ConstantInfo.currentTime);
                                // Only null triggers the fallback, giving a random number from 0
                                // to 852631; an empty key is sent as it is.
                                if (ConstantInfo.key==null){
                                    ConstantInfo.key=String.valueOf(new Random().nextInt(852632));
                                }
                                mLoginPresenter.userPhonePasswordRegister(latestCode, registerMobile, registerPwd, EquipmentInfoTools.getSystemModel(), ConstantInfo.key, ConstantInfo.currentTime, "android");
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            ToastUtil.showToast("请授权,否则无法使用此功能");
                                SnackbarUtils.dismiss();

                            }
                        });
    }
    @Override
    public void showProgress() {
        // Shows the inherited dialog mCustomDialogOne, which must already exist when the presenter
        // calls this.
        mCustomDialogOne.show();

    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();

    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");

    }

    @Override
    public void passwordJudge(String content) {
        ToastUtil.showToast(content);
    }

    @Override
    public void getVerificationCodeSuccess(String content) {
        // This code is what the register tap later checks the typed code against and sends with
        // the request.
        latestCode = content;
    }

    /**
     * Login, advert and config events don't apply to this screen, so these callbacks do nothing.
     */
    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {
        // The alias is the new user's id as a string, for example id 42 gives "42".
        mLoginPresenter.setAlias(String.valueOf(registerEntity.getUser().getId()));
        ConstantInfo.user_token = registerEntity.getToken();
        ConstantInfo.userId = registerEntity.getUser().getId();
        ConstantInfo.isVip = registerEntity.getUser().isVip();
        ConstantInfo.userPhone=registerEntity.getUser().getMobile();
        // Joins city and study phase with a dash, so "A" and "B" give "A-B"; a null part is
        // written as the text "null".
        ConstantInfo.cityName = registerEntity.getUser().getCityName() + "-" + registerEntity.getUser().getStudyPhase();
        SPUtils.put("cityName", ConstantInfo.cityName);
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("token", registerEntity.getToken());
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        android.content.Intent intent = new android.content.Intent(this, MainActivity.class);
        startActivity(intent);
        // The result code is set before finish, so an activity that started this one for a result
        // receives 101.
        setResult(101);
        finish();
    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }
}
