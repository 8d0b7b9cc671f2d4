/*
 * Launch screen that first gets privacy consent, then restores saved session values into
 * ConstantInfo and decides where to go next. Until the "private" flag is stored as true, init
 * shows the privacy dialog after 200 ms; confirming it runs initView and saves the flag, so later
 * launches go straight to initView. initView attaches LoginPresenter, calls getOnlineAndroid and,
 * after another 200 ms, loads saved values. With no token it opens CodeLoginActivity. Otherwise it
 * asks for an advert, and getAdvertiseSuccess opens AdvertiseActivity or MainActivity.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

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
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;

public class StartActivity extends BaseActivity implements LoginView {
    /**
     * Created only in initView, so it stays null while the privacy dialog is waiting for
     * confirmation.
     */
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to false when the flag was never saved, so a first launch always shows the
        // dialog.
        if (!(boolean) SPUtils.get("private", false)) {
            // The Handler is created on the main thread here, so popPrivate runs on the UI thread
            // after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popPrivate();
                }
            }, 200);
        }else {
            initView();
        }
    }

    private void initView() {
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        mLoginPresenter.getOnlineAndroid();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each default applies when a key was never saved: an empty token, user id 0, and
                // true for the three answer toggles. A stored value of another type makes the cast
                // throw.
                ConstantInfo.user_token = (String) SPUtils.get("token", "");
                ConstantInfo.userId = (int) SPUtils.get("userId", 0);
                ConstantInfo.cityName = (String) SPUtils.get("cityName", "");
                ConstantInfo.city = (String) SPUtils.get("city", "");
                ConstantInfo.province = (String) SPUtils.get("province", "");
                ConstantInfo.isVip = (boolean) SPUtils.get("VIP", false);
                ConstantInfo.userPhone = (String) SPUtils.get("phone", "");
                ConstantInfo.rightSkipNext = (boolean) SPUtils.get("skipNext", true);
                ConstantInfo.addMyWrong = (boolean) SPUtils.get("addMyWrong", true);
                ConstantInfo.removeMyWrong = (boolean) SPUtils.get("removeMyWrong", true);
                // RegisterActivity's permission path is what saves this value.
                ConstantInfo.currentTime = (String) SPUtils.get("currentTime", "");

               // A token that is null or empty sends the user to code login, and this screen
               // closes.
               if (TextUtils.isEmpty(ConstantInfo.user_token)) {
                    Intent intent = new Intent(StartActivity.this, CodeLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The presenter's answer comes back through getAdvertiseSuccess below.
                    mLoginPresenter.getAdvertisePic(3);
                }


            }
        }, 200);
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        // Shows the advert only when it has an image; otherwise it goes straight to MainActivity,
        // and this screen closes either way.
        if (advertiseEntity.getImage() != null) {
            Intent intent = new Intent(this, AdvertiseActivity.class);
            // The entity is sent as an extra, so AdvertiseEntity must be Serializable or
            // Parcelable.
            intent.putExtra("advertiseEntity", advertiseEntity);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {
        // Copies the share logo, the upload switch and the activation-code switch into shared
        // state for other screens.
        ConstantInfo.appShareLogo = appConfigInfoEntity.getLogo();
        ConstantInfo.isProvideReal = appConfigInfoEntity.isUploadExampaperOpen();
        ConstantInfo.isOpenActiveCode = appConfigInfoEntity.isActivationCodeOpen();
    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {

    }

    /**
     * This screen shows no progress UI, and the other callbacks in this block are not used here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void passwordJudge(String content) {

    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void forgetPassSuccess() {

    }
/**
 * Only the confirm callback is handled. It runs initView and then saves the flag, so if confirm
 * never fires the dialog appears again on the next launch.
 */
public void popPrivate(){
    PopDialogUtils.popPrivateDialog(this, "", new PopDialogUtils.OnConfirmClick() {
        @Override
        public void OnConfirmClickListener() {
            initView();
            SPUtils.put("private",true);
        }
    });
}
}
