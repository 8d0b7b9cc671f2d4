/*
 * Declares the login-flow callbacks an implementing class receives: verification code, login
 * success and failure, password reset, registration, code check, advertisement, password judgement
 * and app configuration.
 */
package com.valtabex.qq.musiclibrary.service.view;

import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;

public interface LoginView extends BaseView {
    void getVerificationCodeSuccess(String codeJson);

    void loginAppSuccess(LoginEntity loginUserEntity);

    /**
     * The failure callback receives the LoginEntity as well as the message.
     */
    void loginAppFailed(String msg, LoginEntity entity);

    void forgetPassSuccess();

    void registerSuccess(RegisterEntity registerEntity);

    void checkVerificationCode();

    void getAdvertiseSuccess(AdvertiseEntity advertiseEntity);

    void passwordJudge(String data);

    void getAppConfig(AppConfigInfoEntity appConfigInfoData);
}
