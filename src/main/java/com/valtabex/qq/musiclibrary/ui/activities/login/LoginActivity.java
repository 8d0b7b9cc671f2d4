/*
 * Runs the account-and-password login screen and the dialogs shown around it. A click on the login
 * view checks that both inputs are non-empty and then logs in through LoginPresenter; when
 * ConstantInfo.isOpenReadWrite is set it first requests storage permission and loads a device key
 * into ConstantInfo. The presenter reports back through the LoginView callbacks: on success the
 * user data is copied into ConstantInfo and SPUtils, MainActivity is started and this screen
 * finishes with result 101; on failure a dialog shows the message and offers to copy the entity's
 * official contact id. Result 101 from the register screen also closes this one with 101.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.musiclibrary.utils.EquipmentInfoTools;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.IOException;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 账号密码登录
 */

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    private LoginPresenter mLoginPresenter;
    private Layer mAnyLayerEquipment;
    private Layer mAnyLayerNotice;
    /**
     * Read from the launching intent's isTi extra, and false when the extra is absent.
     */
    private boolean isTi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created and attached here so that it exists before any click handler or
        // permission callback calls it.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        isTi = getIntent().getBooleanExtra("isTi",false);
    }

    /**
     * Shows a centered notice dialog that slides in from and out to the bottom; its confirm button
     * opens the password-reset screen, and both buttons dismiss the dialog.
     */
    public void popCommonDialog() {
        mAnyLayerNotice = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_notice)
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
                    public void onShow(final Layer layer) {
                        // Texts and listeners are set when the layer is shown, not when the dialog
                        // is built.
                        TextView tv_content = layer.getView(R.id.tv_content);
                        TextView tv_cancel = layer.getView(R.id.tv_cancel);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        tv_content.setText("当前您的账号已在其他设备上登录，为了保护隐私，可及时修改密码");
                        tv_cancel.setText("忽略");
                        tv_confirm.setText("修改密码");
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The reset screen is started before the dialog is dismissed, and
                                // this activity stays open beneath it.
                                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                                layer.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

    @OnClick({R.id.iv_back, R.id.tv_code_login, R.id.stv_to_login, R.id.tv_forget_password, R.id.tv_right_now_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_code_login:
                // Closes this screen just like the back button; no code-login screen is started
                // from here.
                finish();
                break;
            case R.id.stv_to_login:
                // Not trimmed, so input made only of spaces passes the empty checks below.
                String phone = mEdtInputPhone.getText().toString();
                String password = mEdtInputPassword.getText().toString();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请输入用户名！");
                } else if ("".equals(password)) {
                    ToastUtil.showToast("请输入登录密码！");
                } else {
                    // With the flag set, login waits for the permission result; with it unset, the
                    // presenter is called at once.
                    if (ConstantInfo.isOpenReadWrite) {
                        checkSavePermission(phone, password);
                    } else {
                        mLoginPresenter.usePasswordLogin(phone, password);
                    }

                }
                break;
            case R.id.tv_right_now_register:
                Intent save = new Intent(this, RegisterActivity.class);
                // Started for a result so that request code 100 can be matched in
                // onActivityResult.
                startActivityForResult(save, 100);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * Requests read and write storage access and logs in only once it is granted; a denial shows a
     * toast and no login is attempted.
     */
    private void checkSavePermission(String userAccount, String userPassword) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        try {
                            // The key is read first; only if it is empty is saveBitmap called and
                            // the key read a second time.
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)) {
                                EquipmentInfoTools.saveBitmap();
                                ConstantInfo.key = EquipmentInfoTools.readKey();
                            }
                            Log.i("uuid", ConstantInfo.key);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mLoginPresenter.usePasswordLogin(userAccount, userPassword);


                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        // Dismisses any snackbar that is showing, since the request ends here.
                        SnackbarUtils.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 under request 100 is forwarded, so when the register screen finishes
        // with 101 this screen also finishes and hands 101 on to the activity that started it.
        if (requestCode == 100 && resultCode == 101) {
            setResult(101);
            finish();
        }

    }

    /**
     * Shows the failure message str in a centered dialog. The know button dismisses it, while the
     * service button passes erCode to KeyboardUtils.copyText and shows a toast but leaves the
     * dialog open, so it can be pressed again.
     */
    public void popSelectEquipment(String str, String erCode) {

        mAnyLayerEquipment = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_equipment_prompt)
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
                    public void onShow(final Layer layer) {

                        TextView tv_prompt_content = layer.getView(R.id.tv_prompt_content);
                        ShapeTextView stv_know = layer.getView(R.id.stv_know);
                        final ShapeTextView stv_service = layer.getView(R.id.stv_service);
                        tv_prompt_content.setText(str);

                        stv_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                layer.dismiss();
                            }
                        });
                        stv_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                KeyboardUtils.copyText(erCode, LoginActivity.this);
                                ToastUtil.showToast("客服微信号已复制\n请前往微信添加客服解绑设备");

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
    public void registerSuccess(RegisterEntity entity) {

    }

    /**
     * 登录成功
     *
     * @param entity
     */
    @Override
    public void loginAppSuccess(LoginEntity entity) {
        // The alias is the user id turned into a string, e.g. id 42 gives "42".
        mLoginPresenter.setAlias(String.valueOf(entity.getUser().getId()));
        ConstantInfo.user_token = entity.getToken();
        ConstantInfo.userId = entity.getUser().getId();
        // City and study phase are joined with a hyphen, e.g. city "A" and phase "B" give "A-B";
        // string concatenation writes a null part as the text "null".
        ConstantInfo.cityName = entity.getUser().getCityName() + "-" + entity.getUser().getStudyPhase();
        ConstantInfo.city = entity.getUser().getCityName();
        ConstantInfo.province = entity.getUser().getProvince();
        ConstantInfo.isVip = entity.getUser().isVip();
        ConstantInfo.userPhone = entity.getUser().getMobile();
        // Token, id, VIP flag and phone are always stored; the three location values are stored
        // only when they are non-null.
        SPUtils.put("token", entity.getToken());
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        if (ConstantInfo.cityName != null) {
            SPUtils.put("cityName", ConstantInfo.cityName);
        }
        if (ConstantInfo.city != null) {
            SPUtils.put("city", ConstantInfo.city);
        }
        if (ConstantInfo.province != null) {
            SPUtils.put("province", ConstantInfo.province);
        }

        // MainActivity is started before the result is set and this screen finishes, and result
        // 101 is the same code that onActivityResult forwards after registration.
        startActivity(new Intent(this, MainActivity.class));

        setResult(101);
        finish();

    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {

        // The presenter's message becomes the dialog text and the entity's official contact id
        // becomes the text the service button copies.
        popSelectEquipment(message, loginEntity.getOfficalWx());
    }


    /**
     * 获取广告单例
     *
     * @param advertiseEntity
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }


    @Override
    public void showProgress() {
        // Shows and hides the dialog held in mCustomDialogOne when the presenter calls these
        // methods.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }


    //弹窗
    public void popPrivate() {
        // Only confirmation stores true under the private key; nothing here records a refusal.
        PopDialogUtils.popPrivateDialog(LoginActivity.this, "", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                SPUtils.put("private", true);
            }
        });

    }

    /**
     * The verification, password-check and reset callbacks do nothing on this screen.
     */
    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void passwordJudge(String jusgeStr) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void forgetPassSuccess() {

    }

}
