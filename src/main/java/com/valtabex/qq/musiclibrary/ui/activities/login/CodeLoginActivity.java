/*
 * Handles verification-code login. The user enters a phone number, requests a code, then submits.
 * A LoginPresenter performs the requests and reports back through the LoginView callbacks
 * implemented here. The code delivered to getVerificationCodeSuccess is kept in latestCode and
 * checked before login. When ConstantInfo.isOpenReadWrite is set, login first waits for storage
 * permission and reads a device key into ConstantInfo.key. On success, user data goes into
 * ConstantInfo static fields and SPUtils and MainActivity opens. On failure, a dialog shows the
 * message and lets the user copy a support account. The password-login and register screens are
 * opened with request code 100, and their result 101 closes this screen too.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
 * Description: 验证码登录
 */
public class CodeLoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    //最新的验证码
    private String latestCode = "";
    //登录p
    private LoginPresenter mLoginPresenter;
    //判断是不是因账号在其他设备登录而被挤下线
    private boolean isTi;

    private Layer mAnyLayerNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, given onCreate, and has this view attached before any click
        // can reach it.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        isTi=getIntent().getBooleanExtra("isTi",false);
        if (isTi){
            // The notice dialog is posted 500 ms later rather than shown immediately in init.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popCommonDialog();
                }
            }, 500);
        }
    }

    /**
     * Builds and shows a centred dialog that slides in from the bottom. "Ignore" only dismisses
     * it, while "change password" opens ForgetPasswordActivity and then dismisses.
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
                    public void onShow(Layer layer) {
                        TextView tv_content = (TextView) layer.getView(R.id.tv_content);
                        TextView tv_cancel = (TextView) layer.getView(R.id.tv_cancel);
                        TextView tv_confirm = (TextView) layer.getView(R.id.tv_confirm);
                        tv_content.setText("当前您的账号已在其他设备上登录，为了保护隐私，可及时修改密码");
                        tv_cancel.setText("忽略");
                        tv_confirm.setText("修改密码");
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(CodeLoginActivity.this,ForgetPasswordActivity.class));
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


    /**
     * Used as the request code for the permission request below. It is public, static and not
     * final, so other code can change it.
     */
    public static int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    private static String[] allpermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SECURE_SETTINGS};

    private void verifyStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限(NEED_PERMISSION)
            boolean permission = false;
            // If even one of the three permissions is missing, the flag is set and all three are
            // requested together, not only the missing ones.
            for (int i = 0; i < allpermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(CodeLoginActivity.this,
                        allpermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，申请权限
                    permission = true;
                }
            }
            if (permission) {
                ActivityCompat.requestPermissions(this, allpermissions, WRITE_COARSE_LOCATION_REQUEST_CODE);
            }
        }
    }

    /**
     * 用户选择是否同意
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a WRITE_EXTERNAL_STORAGE entry triggers any action, whether it was granted or
        // refused. Other entries in the result arrays are passed over.
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            //同意权限申请
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//同意权限申请
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            // If the stored key is empty, saveBitmap is called and the method
                            // returns, so the remaining grant results are not examined. Unlike
                            // checkSavePermission, the key is not read again afterwards.
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)){
                                EquipmentInfoTools.saveBitmap();
                                return;
                            }else {
                                Log.i("uuid",ConstantInfo.key);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {//拒绝申请权限
                  if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                      ToastUtil.showToast("为了不影响您的软件使用体验，建议您打开读写权限哦~");
                  }
                }
            }
        }
    }

    /**
     * 打开应用详情页面
     */
    private void getAppDetailSettingIntent() {
        // Opens this app's system details page in a new task. From GINGERBREAD onward it uses the
        // APPLICATION_DETAILS_SETTINGS action with a package URI. On FROYO and earlier it falls
        // back to an explicit settings component with the package name as an extra.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }


    @OnClick({R.id.stv_to_login, R.id.tv_password_login, R.id.tv_right_now_register, R.id.tv_get_code, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_to_login:
                // The code check runs before the phone field is read, so a failing check returns
                // before the empty-phone toast can appear.
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                String registerMobile = mEdtInputPhone.getText().toString().trim();
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                } else {
                    // With the read/write switch on, login is delayed until storage permission has
                    // been granted. Otherwise the code and phone are sent straight away.
                    if (ConstantInfo.isOpenReadWrite){
                        checkSavePermission(registerMobile);
                    }else {
                        mLoginPresenter.codeLogin(mEdtInputCode.getText().toString().trim(), registerMobile);
                    }
                }
                break;
            case R.id.tv_password_login:
                // Request code 100 lets onActivityResult close this screen when the password login
                // returns result 101.
                startActivityForResult(new Intent(CodeLoginActivity.this, LoginActivity.class),100);

                break;
            case R.id.tv_right_now_register:
                startActivityForResult(new Intent(CodeLoginActivity.this, RegisterActivity.class),100);
                break;
            case R.id.tv_get_code:
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    // The presenter receives the TextView along with the phone number and the
                    // value 2. The code it obtains comes back through getVerificationCodeSuccess.
                    mLoginPresenter.isSend(phone, 2, mTvGetCode);
                }
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Requests read and write storage through Acp. Only when both are granted does it load or
     * create the device key and then start the code login with the current input.
     */
    private void checkSavePermission(String registerMobile) {
        //调用权限库判断
        Acp.getInstance(CodeLoginActivity.this).request(
                new AcpOptions.Builder()
                        // 添加读写权限
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    //已经授权
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");

                        // An IOException is only printed, and the login call below still runs,
                        // possibly with an empty ConstantInfo.key.
                        try {
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)){
                                EquipmentInfoTools.saveBitmap();
                                // After saveBitmap the key is read again, so login uses the
                                // freshly stored value.
                                ConstantInfo.key = EquipmentInfoTools.readKey();
                            }else {
                                Log.i("uuid",ConstantInfo.key);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mLoginPresenter.codeLogin(mEdtInputCode.getText().toString().trim(), registerMobile);
                    }
                    //未授权
                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial no login is attempted; the user sees a toast and any showing
                        // snackbar is dismissed.
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Result 101 from the password-login or register screen also finishes this one, so back
        // navigation does not return here.
        if (requestCode == 100 && resultCode == 101){
            finish();
        }
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        // Each new code replaces the previous one, so only the most recently requested code is
        // used in the check.
        latestCode = code;
    }

    /**
     * This screen takes no action on app config, register, forgot-password, password-check or
     * advertisement callbacks, so these stay empty.
     */
    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {
        // The push alias is set to the user's numeric id turned into a string.
        mLoginPresenter.setAlias(String.valueOf(loginEntity.getUser().getId()));
        //存用户信息
        ConstantInfo.user_token=loginEntity.getToken();
        ConstantInfo.userId=loginEntity.getUser().getId();
        // The city name and study phase are joined with a hyphen. For example, city "A" and phase
        // "B" give "A-B".
        ConstantInfo.cityName=loginEntity.getUser().getCityName()+"-"+loginEntity.getUser().getStudyPhase();
        ConstantInfo.city=loginEntity.getUser().getCityName();
        ConstantInfo.province=loginEntity.getUser().getProvince();
        ConstantInfo.isVip=loginEntity.getUser().isVip();
        ConstantInfo.userPhone=loginEntity.getUser().getMobile();
        // The id, token, VIP flag and phone are always persisted. The location values below are
        // stored only when they are non-null.
        SPUtils.put("userId",ConstantInfo.userId);
        SPUtils.put("token",loginEntity.getToken());
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone",ConstantInfo.userPhone);
        if (ConstantInfo.cityName!=null){
            SPUtils.put("cityName",ConstantInfo.cityName);
        }
        if (ConstantInfo.city!=null){
            SPUtils.put("city",ConstantInfo.city);
        }
        if (ConstantInfo.province!=null){
            SPUtils.put("province",ConstantInfo.province);
        }
        startActivity(new Intent(CodeLoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {
        // loginEntity is dereferenced here, so a failure callback must come with a non-null entity
        // carrying the support account.
        popSelectEquipment(message, loginEntity.getOfficalWx());
    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void passwordJudge(String password) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity. This pair shows and hides it around presenter
        // requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }
    private Layer mAnyLayerEquipment;
    /**
     * Shows a centred dialog holding the failure message. "Know" dismisses it, and the service
     * button copies officialWx to the clipboard.
     */
    public void popSelectEquipment(String message, String officialWx) {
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
                    public void onShow(Layer layer) {
                        final TextView tv_prompt_content = (TextView) layer.getView(R.id.tv_prompt_content);
                        final ShapeTextView stv_know=layer.getView(R.id.stv_know);
                        final ShapeTextView stv_service=layer.getView(R.id.stv_service);
                        tv_prompt_content.setText(message);
                        stv_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copying the account leaves the dialog open. Only the other
                                // button dismisses it.
                                KeyboardUtils.copyText(officialWx, CodeLoginActivity.this);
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
}
