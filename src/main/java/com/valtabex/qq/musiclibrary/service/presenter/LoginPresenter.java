/*
 * Sends account-related requests through DataManager and reports the results to an attached
 * LoginView. The Activity comes in through the constructor. onCreate must run before any request,
 * because it builds mDataManager, and attachView must run before the methods that call
 * showProgress without a null check. Each request subscribes on the io scheduler and observes on
 * the main thread: onNext keeps the single reply and onComplete acts on it. Where a reply code is
 * checked, 1000 is the one value treated as success. onStop clears the view, so callbacks that
 * arrive later find it null and skip it.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.utils.AliasUtils;
import com.valtabex.qq.musiclibrary.utils.CheckInternetUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 启动页、登录、注册、找回密码相关接口的逻辑层
 */
public class LoginPresenter implements BasePresenter {
    /**
     * Set by attachView and cleared by onStop; the reply handlers test it for null, so a reply
     * that arrives after onStop never reaches a view.
     */
    private LoginView mLoginView;
    /**
     * Created in onCreate, not in the constructor, and every request method dereferences it.
     */
    private DataManager mDataManager;
    private Activity mContext;
    /**
     * Holds the most recently started countdown; startCountDown replaces it on each call.
     */
    CountDownTimer countDownTimer;

    public LoginPresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Only the view is dropped here; requests already in flight still complete and then skip
        // their view callbacks.
        mLoginView = null;
    }

    @Override
    public void attachView(BaseView view) {
        mLoginView = (LoginView) view;
    }

    @Override
    public void pause() {

    }

    /**
     * 安卓应用市场是否已上线：上线后才读写设备标识（ConstantInfo.isOpenReadWrite）
     */
    public void getOnlineAndroid() {
        mDataManager.getOnlineAndroid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> onlineJson;

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        onlineJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The static flag changes only on code 1000 with Boolean data; any other
                        // reply, or an error, leaves its previous value in place.
                        if (onlineJson != null && onlineJson.getCode() == 1000 && onlineJson.getData() instanceof Boolean) {
                            ConstantInfo.isOpenReadWrite = (Boolean) onlineJson.getData();
                        }
                    }
                });
    }

    /**
     * 获取广告图；没有广告或请求失败时回调一个空的广告，启动页据此进入首页
     */
    public void getAdvertisePic(int type) {
        mDataManager.getAdvertisePic(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AdvertiseEntity>>() {
                    private AdvertiseEntity mAdvertiseEntity;

                    @Override
                    public void onNext(BaseResultEntity<AdvertiseEntity> baseResultEntity) {
                        // The data is taken whatever the reply code is, because this request never
                        // checks the code.
                        mAdvertiseEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            // Even on failure the view gets a callback with an empty entity, so an
                            // attached view always receives exactly one answer.
                            mLoginView.getAdvertiseSuccess(new AdvertiseEntity());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView != null) {
                            // A reply with null data also becomes an empty entity, so the view
                            // never receives null here.
                            mLoginView.getAdvertiseSuccess(mAdvertiseEntity != null ? mAdvertiseEntity : new AdvertiseEntity());
                        }
                    }
                });
    }

    /**
     * 获取app配置信息
     */
    public void getAppConfig() {
        mDataManager.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AppConfigInfoEntity>>() {
                    private AppConfigInfoEntity mAppConfigInfoEntity;

                    @Override
                    public void onNext(BaseResultEntity<AppConfigInfoEntity> baseResultEntity) {
                        mAppConfigInfoEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the ad request, a missing config or an error produces no view
                        // callback at all, so the view must cope with never hearing back.
                        if (mAppConfigInfoEntity != null && mLoginView != null) {
                            mLoginView.getAppConfig(mAppConfigInfoEntity);
                        }
                    }
                });
    }

    /**
     * 账号密码登录
     */
    public void usePasswordLogin(String phone, String password) {
        // Called with no null check, so the view must already be attached; hideProgress runs on
        // both paths of LoginObserver.
        mLoginView.showProgress();
        mDataManager.usePasswordLogin(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver());
    }

    /**
     * 验证码登录
     */
    public void codeLogin(String code, String mobile) {
        mLoginView.showProgress();
        // DataManager receives the mobile number first and the code second, the reverse of this
        // method's own parameter order.
        mDataManager.codeLogin(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver());
    }

    /**
     * 登录结果：成功回调loginAppSuccess，失败回调loginAppFailed（带服务端提示）
     */
    private class LoginObserver extends DefaultObserver<BaseResultEntity<LoginEntity>> {
        /**
         * Shared by both login methods; each request creates its own instance, so a stored reply
         * never mixes two logins.
         */
        private BaseResultEntity<LoginEntity> loginJson;

        @Override
        public void onNext(BaseResultEntity<LoginEntity> baseResultEntity) {
            loginJson = baseResultEntity;
        }

        @Override
        public void onError(Throwable e) {
            Log.i("error", String.valueOf(e.getMessage()));
            if (mLoginView != null) {
                mLoginView.hideProgress();
                // A transport error is reported through loginAppFailed with a fixed message and an
                // empty entity, never with null.
                mLoginView.loginAppFailed("网络连接异常,请检查后重试", new LoginEntity());
            }
        }

        @Override
        public void onComplete() {
            if (mLoginView == null) {
                return;
            }
            mLoginView.hideProgress();
            // Success needs both code 1000 and non-null data. Otherwise the server message goes to
            // loginAppFailed along with whatever data came back, or an empty entity. If no reply
            // arrived at all, only the progress indicator is hidden.
            if (loginJson != null && loginJson.getCode() == 1000 && loginJson.getData() != null) {
                mLoginView.loginAppSuccess(loginJson.getData());
            } else if (loginJson != null) {
                mLoginView.loginAppFailed(loginJson.getMessage(),
                        loginJson.getData() != null ? loginJson.getData() : new LoginEntity());
            }
        }
    }

    /**
     * 手机号注册
     */
    public void userPhonePasswordRegister(String code, String mobile, String password, String model,
                                          String imei, String time, String from) {
        // The same attached-view precondition as the login methods; all seven arguments are passed
        // through in the same order.
        mLoginView.showProgress();
        mDataManager.userPhonePasswordRegister(code, mobile, password, model, imei, time, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<RegisterEntity>>() {
                    private BaseResultEntity<RegisterEntity> registerJson;

                    @Override
                    public void onNext(BaseResultEntity<RegisterEntity> baseResultEntity) {
                        registerJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        ToastUtil.showToast("网络连接异常,请检查后重试");
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        mLoginView.hideProgress();
                        if (registerJson != null && registerJson.getCode() == 1000 && registerJson.getData() != null) {
                            mLoginView.registerSuccess(registerJson.getData());
                        } else if (registerJson != null) {
                            // Registration failures go to a toast with the server message instead
                            // of a view callback, so the view only hears about success.
                            ToastUtil.showToast(registerJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 重置或修改密码
     */
    public void updatePassword(String mobile, String password, String code) {
        mLoginView.showProgress();
        mDataManager.updatePassword(mobile, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> updateJson;

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        updateJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        ToastUtil.showToast("网络连接异常,请检查后重试");
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        mLoginView.hideProgress();
                        // Success needs only code 1000; the reply data is not inspected, so a null
                        // payload still counts as success.
                        if (updateJson != null && updateJson.getCode() == 1000) {
                            mLoginView.forgetPassSuccess();
                        } else if (updateJson != null) {
                            ToastUtil.showToast(updateJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 校验手机号后发送验证码并开始60秒倒计时
     * @param smsType 1注册 2验证码登录 3找回/修改密码
     */
    public void isSend(String phoneNumber, int smsType, TextView verificationCodeView) {
        // The checks run in order, phone format first and then connectivity; the code is sent only
        // when both pass.
        if (isMobile(phoneNumber)) {
            //有网络
            if (CheckInternetUtil.isEnable()) {
                sendVerificationCode(phoneNumber, smsType);
                // The countdown starts right after the request is issued, before any reply, so it
                // runs even if sending later fails.
                startCountDown(verificationCodeView);
            } else {
                ToastUtil.showToast("网络连接异常,请检查后重试");
            }
        } else {
            ToastUtil.showToast("手机号输入不合法！");
        }
    }

    private void sendVerificationCode(String phone, int type) {
        mDataManager.sendVerificationCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> codeJson;

                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        codeJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        ToastUtil.showToast("网络连接异常,请检查后重试");
                    }

                    @Override
                    public void onComplete() {
                        if (codeJson != null && codeJson.getCode() == 1000 && codeJson.getData() != null) {
                            if (mLoginView != null) {
                                // The payload is turned into text with String.valueOf, so a
                                // numeric code arrives as its digits.
                                mLoginView.getVerificationCodeSuccess(String.valueOf(codeJson.getData()));
                            }
                        } else if (codeJson != null) {
                            ToastUtil.showToast(codeJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 验证手机号
     * @param phoneNum
     * @return 是否合法
     */
    private static boolean isMobile(String phoneNum) {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9; after
        // 17, the third digit must be 0 to 8. For example, 13812345678 and 14512345678 match,
        // while 17912345678 and 12012345678 do not.
        String number = "^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(number);
        // Matcher.matches needs the whole string to fit the pattern, and a null phone number makes
        // matcher throw a NullPointerException.
        Matcher m = p.matcher(phoneNum);
        return m.matches();
    }

    private void startCountDown(TextView verificationCodeView) {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (verificationCodeView != null) {
                    verificationCodeView.setEnabled(false);//设置不可点击
                    // Shows whole seconds by integer division, so 59 500 ms remaining shows 59;
                    // the view is disabled on each tick rather than before the timer starts.
                    verificationCodeView.setText("剩余" + millisUntilFinished / 1000 + "秒");//设置倒计时时间
                }
            }

            //计时完毕时触发
            @Override
            public void onFinish() {
                if (verificationCodeView != null) {
                    // Re-enabled only here, after the full 60 seconds; the null check covers a
                    // view that was passed in as null.
                    verificationCodeView.setEnabled(true);
                    verificationCodeView.setText("重新获取验证码");//重新获取验证码
                }
            }
        }.start();
    }

    /**
     * 输入的验证码与服务端返回的验证码比较
     */
    public boolean checkVerifyCode(EditText verificationCodeEdit, String verificationCode) {
        // Exact comparison with no trimming; a null expected code never equals the field text,
        // which is a non-null string, so it counts as a mismatch.
        if (!TextUtils.equals(verificationCode, verificationCodeEdit.getText().toString())) {
            mLoginView.checkVerificationCode();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 密码规则（6-16位）及两次输入是否一致
     */
    public boolean judgePwd(EditText passwordEdit, EditText againPasswordEdit) {
        String password = passwordEdit.getText().toString();
        String againPassword = againPasswordEdit.getText().toString();
        // Length is checked first, so typing 12345 twice gives the length message rather than a
        // match check; 16 characters pass and 17 fail, counted in UTF-16 units.
        if (password.length() < 6 || password.length() > 16) {
            mLoginView.passwordJudge("密码长度为6-16位！");
            return false;
        } else if (!TextUtils.equals(password, againPassword)) {
            mLoginView.passwordJudge("两次输入的密码不一致！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置推送别名
     */
    public void setAlias(String userId) {
        // Delegates to AliasUtils with the Activity that was given to the constructor.
        AliasUtils.setAlias(userId, mContext);
    }
}
