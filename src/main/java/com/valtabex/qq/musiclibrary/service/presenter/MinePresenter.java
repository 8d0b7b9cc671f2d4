/*
 * Connects the "mine" screens to the backend: it sends profile, phone-binding, message,
 * wrong-question, favourite, rank, exam-record, help-centre and paper-download requests, and
 * reports their results to an attached MineView. Each request goes through DataManager on the io
 * scheduler and is observed on the main thread. onNext stores the response in a field, and
 * onComplete checks that field and calls the view, in several methods only when the response code
 * is 1000. onCreate must run before any request and attachView before any callback, because both
 * the data manager and the view are used without null checks. onStop then disposes every tracked
 * subscription and detaches the view. Picture upload chains into updateUserInfo, and the phone
 * flow runs isSend, then a 60-second countdown, then checkVerifyCode.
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
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.utils.CheckInternetUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MinePresenter implements BasePresenter {
    /**
     * Every request adds its Disposable here through doOnSubscribe, so the single clear in onStop
     * can cancel all requests still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set by attachView and nulled in onStop. Callbacks call it directly, so a request must not be
     * started before attachView.
     */
    private MineView mMineView;
    /**
     * Created in onCreate; calling any request method before onCreate dereferences null.
     */
    private DataManager mDataManager;
    /**
     * Each response field below is written in onNext and read in onComplete. None is cleared
     * before a new request, so a call that gets no onNext sees the previous call's value.
     */
    private MessageEntity mMessageEntityList;
    private MyRankEntity mMyRankEntity;
    /**
     * Shared by getMyWrongQuestionNum and getMyCollectQuestionNum. Whichever completes last
     * overwrites it, and both report through getWrongQuestionListData.
     */
    private List<WrongQuestionEntity> mWrongQuestionEntityList;
    private HelpCenterEntity mHelpCenterEntityList;
    private String mImageUrl;
    private PersonalInfoEntity mPersonalInfoEntity;
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    /**
     * Kept apart from mObjectBaseResultEntity so a paper download and a profile update running at
     * the same time do not overwrite each other's response.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntityDownload;
    /**
     * Response of verifyPhoneNumber; modifyPhoneJson below holds the response of
     * changeBindPhoneNumber.
     */
    private BaseResultEntity<Object> oldPhoneJson;
    private BaseResultEntity<Object> modifyPhoneJson;
    /**
     * The data of the sendVerificationCode response, cast to String in onNext.
     */
    private String codeJson;
    /**
     * Used to build DataManager and, after a successful number change, to set the result and
     * finish the screen.
     */
    private Activity mContext;
    private DoExamRecordEntity mDoExamRecordEntity;
    /**
     * Package-private; each startCountDown call replaces this reference with a newly started
     * timer.
     */
    CountDownTimer countDownTimer;

    public MinePresenter(Activity context) {
        mContext = context;
    }


    @Override
    public void onCreate() {
        // Every request method depends on this instance, so this must run before any of them.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Disposing first stops pending callbacks from reaching the view that is nulled on the
        // next line.
        mDisposables.clear();
        mMineView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement MineView.
        mMineView = (MineView) view;
    }

    @Override
    public void pause() {

    }

    /**
     * 获取个人信息
     */
    public void getMyInfoDetail(){
        // Shows no progress and only logs errors, so a failed load leaves the screen unchanged.
        mDataManager.getMyInfoDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe((new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> baseResultEntity) {
                        mPersonalInfoEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A completed stream without data, or with null data, never reaches the
                        // view.
                        if (mPersonalInfoEntity != null){
                            mMineView.getMyInfoSuccess(mPersonalInfoEntity);
                        }
                    }
                }));
    }

    /**
     * 修改个人信息
     */
    public void updateUserInfo(int type,String headImage,String nickName,String wxAccount,String wxQrCode){
        // type only selects which argument is echoed back on success: 1 headImage, 2 wxQrCode, 3
        // nickName, 4 wxAccount. Any other type succeeds without a view callback. All four values
        // are always sent; callers pass empty strings for the fields they do not change.
        mDataManager.updateUserInfo(headImage,nickName,wxAccount,wxQrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe((new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mObjectBaseResultEntity = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null){
                            // 1000 is the only code treated as success; any other code shows the
                            // server's message as a toast.
                            if (mObjectBaseResultEntity.getCode() == 1000){
                                if (type == 1){
                                    mMineView.updateUserInfoSuccess(headImage);
                                }else if (type == 2){
                                    mMineView.updateUserInfoSuccess(wxQrCode);
                                }else if(type == 3){
                                    mMineView.updateUserInfoSuccess(nickName);
                                }else if (type == 4){
                                    mMineView.updateUserInfoSuccess(wxAccount);
                                }
                            }else {
                                ToastUtil.showToast(mObjectBaseResultEntity.getMessage());
                            }
                        }
                        // Runs whether or not the update succeeded, closing the progress that
                        // updateSinglePic opened before the upload.
                        mMineView.hideProgress();
                    }
                }));
    }

    /**
     * 上传头像/二维码
     */
    public void updateSinglePic(String path,int type){
        // The progress shown here stays up through the chained updateUserInfo call; it is hidden
        // there, or below when the upload fails.
        mMineView.showProgress();
        File file = new File(path);
        // The whole file goes as the body of a part named "file", using the file's own name. A
        // path that cannot be read fails when the body is written, which reaches onError.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDataManager.updateSinglePic(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe((new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> baseResultEntity) {
                        mImageUrl = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The returned URL is routed by type. For example, type 1 calls
                        // updateUserInfo(1, url, "", "", ""), so the view receives url as the new
                        // head image. Type 2 calls updateUserInfo(2, "", "", "", url), so url
                        // becomes the QR code.
                        if (mImageUrl != null){
                            if (type == 1){
                                updateUserInfo(type,mImageUrl,"","","");
                            }else{
                                updateUserInfo(type,"","","",mImageUrl);
                            }
                        }else{
                            // A completed upload with no URL counts as failure.
                            ToastUtil.showToast("上传失败");
                            mMineView.hideProgress();
                        }
                    }
                }));
    }

    /**
     * Checks the number format first, then connectivity. The request type sent is fixed at 3.
     */
    public void isSend(String phoneNumber, TextView verificationCodeView){
        if (isMobile(phoneNumber)) {
            //有网络
            if (CheckInternetUtil.isEnable()) {
                sendVerificationCode(phoneNumber,3);
                // The countdown starts as soon as the request is dispatched and does not wait for
                // the server's answer. Even if the send fails, the button stays disabled for 60
                // seconds.
                startCountDown(verificationCodeView);
            }else{
                ToastUtil.showToast("网络连接异常,请检查后重试");
            }
        }else{
            ToastUtil.showToast("手机号输入不合法！");
        }

    }

    /**
     * The view receives the data string of the response. Errors only log, and this method does not
     * touch the progress indicator.
     */
    public void sendVerificationCode(String phone,int type){
        //获取验证码
        mDataManager.sendVerificationCode(phone,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe((new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        codeJson = (String) baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Only the presence of data is checked here; the response code is not
                        // examined.
                        if (codeJson != null){
                            mMineView.getVerificationCodeSuccess(codeJson);
                        }
                    }
                }));
    }

    /**
     * 验证手机号
     * @param phone
     * @param code
     */
    public void verifyPhoneNumber(String phone,String code){
        // On success the progress is left to the view's verifyOldPhoneSuccess handler. Any other
        // code only hides the progress and shows no message.
        mDataManager.verifyPhoneNumber(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> mBaseResultEntity) {
                        oldPhoneJson = mBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (oldPhoneJson != null){
                            if (oldPhoneJson.getCode() == 1000){
                                ToastUtil.showToast("验证成功！");
                                mMineView.verifyOldPhoneSuccess();
                            }else {
                                mMineView.hideProgress();
                            }
                        }

                    }
                });
    }

    /**
     * 更换新手机号
     * @param phone
     * @param code
     */
    public void changeBindPhoneNumber(String phone,String code){
        // This request binds the new number. Success returns result code 120 to the screen that
        // opened this Activity and closes it.
        mDataManager.changeBindPhoneNumber(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        modifyPhoneJson = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (modifyPhoneJson != null){
                            if (modifyPhoneJson.getCode() == 1000){
                                ToastUtil.showToast("更换手机号成功！");
                                mContext.setResult(120);
                                mContext.finish();
                            }else {
                                mMineView.hideProgress();
                            }
                        }
                    }
                });
    }

    /**
     * 获取消息列表
     * @param pageNum
     */
    public void getMyMessageList(int pageNum){
        // pageNum is passed through unchanged. Progress is not shown here, but it is hidden on
        // error.
        mDataManager.getMyMessageList(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MessageEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MessageEntity> baseResultEntity) {
                        mMessageEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMessageEntityList != null){
                            mMineView.getMessageListSuccess(mMessageEntityList);
                        }
                    }
                });
    }

    /**
     * 获取我的错题数量
     */
    public void getMyWrongQuestionNum(){
        // Progress is hidden after completion whether or not data arrived.
        mMineView.showProgress();
        mDataManager.getMyWrongQuestionNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<WrongQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<WrongQuestionEntity>> baseResultEntity) {
                        mWrongQuestionEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mWrongQuestionEntityList != null){
                            mMineView.getWrongQuestionListData(mWrongQuestionEntityList);
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 获取我的收藏试题数量
     */
    public void getMyCollectQuestionNum(){
        // Identical to getMyWrongQuestionNum except for the endpoint, since both write the same
        // field and view method.
        mMineView.showProgress();
        mDataManager.getMyCollectQuestionNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<WrongQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<WrongQuestionEntity>> baseResultEntity) {
                        mWrongQuestionEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mWrongQuestionEntityList != null){
                            mMineView.getWrongQuestionListData(mWrongQuestionEntityList);
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 获取我的排行信息
     */
    public void getMyRankData(int type){
        mMineView.showProgress();
        // type is passed to the server unchanged and is not checked here.
        mDataManager.getMyRankData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MyRankEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyRankEntity> baseResultEntity) {
                        mMyRankEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMyRankEntity != null){
                            mMineView.getMyRankDataSuccess(mMyRankEntity);
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 获取我的考试记录信息
     */
    public void getMyDoExamRecord(){
        // Shows no progress, but hides it on error, matching getMyMessageList.
        mDataManager.getDoExamRecordData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<DoExamRecordEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<DoExamRecordEntity> baseResultEntity) {
                        mDoExamRecordEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDoExamRecordEntity != null){
                            mMineView.getMyDoExamRecordSuccess(mDoExamRecordEntity);
                        }
                    }
                });
    }

    /**
     * 获取帮助中心页面信息
     */
    public void getHelpCenterListData(){
        // Progress is shown before the request and hidden when it completes or fails.
        mMineView.showProgress();
        mDataManager.getHelpCenterListData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<HelpCenterEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<HelpCenterEntity> baseResultEntity) {
                        mHelpCenterEntityList = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mHelpCenterEntityList != null){
                            mMineView.getHelpCenterListDataSuccess(mHelpCenterEntityList);
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 下载试卷
     * @param id
     */
    public void getDownloadPaper(int id){
        // On code 1000 the view gets the response message, not its data. Other codes end silently
        // apart from hiding the progress.
        mMineView.showProgress();
        mDataManager.getDownloadPaper(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntity) {
                        mObjectBaseResultEntityDownload = baseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDownload != null){
                            if (mObjectBaseResultEntityDownload.getCode() == 1000){
                                mMineView.getDownloadPaperSuccess(mObjectBaseResultEntityDownload.getMessage());
                            }
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * 验证手机号
     * @param phoneNum
     * @return 是否合法
     */
    private static boolean isMobile(String phoneNum) {
        // Accepts exactly 11 digits: a 1, a second digit of 3, 4, 5, 6, 8 or 9 followed by any
        // digit, or 17 followed by 0 to 8, then 8 more digits. For example, 13812345678 matches,
        // 17912345678 fails on the third digit, and the 10-digit 1381234567 fails on length. A
        // null number throws at matcher.
        String number = "^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$";
        // Compiled on every call; the pattern has no state shared between calls.
        Pattern p = Pattern.compile(number);
        Matcher m = p.matcher(phoneNum);
        return m.matches();
    }

    private void startCountDown(TextView verificationCodeView) {
        // Every tick shows the whole seconds left, using integer division. For example, 45700 ms
        // remaining displays 45.
        countDownTimer = new CountDownTimer(60000,1000) { // param 1:总时长  param 2:间隔时长(如:每隔1000豪秒去调 onTick 方法)
            @Override
            public void onTick(long millisUntilFinished) { // 每隔 countDownInterval 毫秒会回调一次onTick()方法
                if (verificationCodeView != null) {
                    // Kept disabled on every tick so another code cannot be requested while the
                    // countdown runs.
                    verificationCodeView.setEnabled(false);//设置不可点击
                    verificationCodeView.setText("剩余" + millisUntilFinished / 1000 + "秒");//设置倒计时时间
                }
            }

            //计时完毕时触发
            @Override
            public void onFinish() {
                if (verificationCodeView != null) {
                    // The callbacks keep a reference to the TextView, so the button is re-enabled
                    // after 60 s even if the screen has changed meanwhile.
                    verificationCodeView.setEnabled(true);
                    verificationCodeView.setText("重新获取验证码");//重新获取验证码
                }
            }
        }.start();
    }
    /**
     * The comparison is exact and case-sensitive, with no trimming, so "1234 " does not equal
     * "1234". TextUtils.equals treats two nulls as equal. A mismatch notifies the view before
     * returning false.
     */
    public boolean checkVerifyCode(EditText verificationCodeEdit,String verificationCode){
        if (!TextUtils.equals(verificationCode,verificationCodeEdit.getText().toString())) {
            mMineView.checkVerificationCode();
            return false;
        }else{
            return true;
        }
    }
}
