/*
 * Acts as the presenter between a PromotionView screen and DataManager, turning each screen action
 * into one network request. Every request method runs the same pipeline: subscribe on the io
 * scheduler, deliver on the Android main thread, register its Disposable in mDisposables, store
 * the onNext payload in a field, and in onComplete either hand that field to the view or act on a
 * result code of 1000. attachView and onCreate must run before any request method, because each
 * one dereferences mPromotionView and mDataManager. onStop disposes pending requests and detaches
 * the view. Some success paths chain another request, finish the hosting Activity, or (in
 * deleteUser) wipe stored login state and return to the login screen.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.constants.AllActivitiesHolder;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.view.PromotionView;
import com.valtabex.qq.musiclibrary.ui.activities.login.CodeLoginActivity;
import com.valtabex.qq.musiclibrary.utils.AliasUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Presenter for the promotion, wallet, agent, activation-code, payment and account screens. Every
 * public request method is asynchronous and reports back only through PromotionView callbacks,
 * never through a return value.
 */
public class PromotionPresenter implements BasePresenter {
    /**
     * Receives the Disposable of every request through doOnSubscribe, so onStop can cancel all
     * in-flight requests at once. clear() is used rather than dispose(), so the container still
     * accepts new requests if the presenter is started again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set by attachView and set back to null by onStop. Every callback below calls it without a
     * null check, so requests must be issued only while a view is attached.
     */
    private PromotionView mPromotionView;
    /**
     * Created in onCreate, not in the constructor, so it is null until onCreate has run and any
     * request made earlier would fail on it.
     */
    private DataManager mDataManager;
    /**
     * The hosting Activity. It builds the DataManager, is finished after some successful
     * submissions, and serves as the context for starting the login screen and clearing the alias.
     */
    private Activity mContext;
    /**
     * Each result field below holds the last payload written by onNext until onComplete of the
     * same request reads it. Nothing resets these fields before a new request starts.
     */
    private MyWalletEntity mMyWalletEntity;
    /**
     * The BaseResultEntity<Object> fields keep the whole response rather than its data, because
     * onComplete needs getCode() to detect success (1000) and getMessage() for the toast text.
     */
    private BaseResultEntity<Object> userBackJson;
    /**
     * Shared by changeUserConfigJump, changeUserConfigJoin and changeUserConfigRemove; each of
     * them writes it in onNext and reads it in onComplete.
     */
    private BaseResultEntity<Object> mUserConfigJson;
    private List<MyEquipmentEntity> mMyEquipmentEntityList;
    private SpreadDataEntity mPromotionPic;
    private List<DownloadPaperEntity> mDownloadPaperList;
    private AgentInfoEntity mAgentInfoEntityData;
    private BaseResultEntity<Object> bindOrChangeJson;
    private List<JHCodeEntity> mJHCodeEntityList;
    private BaseResultEntity<Object> activationJson;
    private ComboEntity mComboEntity;
    /**
     * Written by both getOfficialWXCodeData and getOfficialWXPicData, which differ only in the
     * DataManager call they make.
     */
    private OfficialWXEntity mOfficialWXEntity;
    private List<PayDiscountEntity> mPayDiscountEntityList;
    private List<VipEntity> mDataVip;
    /**
     * Written by both getAppPayParams and getAppBuyVipPayParams; both deliver it through the same
     * getAppParamSuccess callback.
     */
    private PayParamEntity mPayParamEntity;
    /**
     * mObject holds the bindWechatSuccess response and mBaseWithdraw holds the withdrawMoney
     * response.
     */
    private BaseResultEntity<Object> mObject, mBaseWithdraw;
    private PersonalInfoEntity mPersonalInfoEntity;
    private BaseResultEntity<Object> mSendCode;
    private BaseResultEntity<Object> mDeletePaperJson;
    private AppUpdateEntity mAppUpdateEntity;
    private BaseResultEntity<Object> clearJson;
    private BaseResultEntity<Object> deleteUserJson;
    private IncomeDetailEntity mIncomeDetailEntity;
    /**
     * Shared by getNoVipSpreadList and getVipSpreadList. The view tells the two results apart by
     * the tag argument, 1 or 2, rather than by this field.
     */
    private List<PromotionListEntity> mPromotionListEntityList;

    /**
     * Only keeps the Activity reference. The DataManager and the view come later, through onCreate
     * and attachView.
     */
    public PromotionPresenter(Activity baseActivity) {
        mContext = baseActivity;
    }

    @Override
    public void onCreate() {
        // Constructing the DataManager here ties data access to the presenter lifecycle. It needs
        // the Activity stored by the constructor.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Disposes every request registered through doOnSubscribe, so no onNext, onError or
        // onComplete of a cancelled request reaches the view after this point.
        mDisposables.clear();
        // Drops the view reference after the requests are disposed, so no late callback runs
        // against a detached screen.
        mPromotionView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The view must actually be a PromotionView; any other BaseView makes this cast throw
        // ClassCastException.
        mPromotionView = (PromotionView) view;
    }

    /**
     * Loads the wallet summary. The progress indicator is shown before the request and hidden on
     * both error and completion. The view receives data only if onNext stored a non-null entity.
     */
    public void getMyWalletData() {
        mPromotionView.showProgress();
        // subscribeOn(io) runs the network call off the main thread. observeOn(mainThread) makes
        // all three callbacks run on the UI thread, where the view and the fields are touched.
        // doOnSubscribe hands the Disposable to mDisposables as soon as the subscription starts.
        mDataManager.getMyWalletData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MyWalletEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<MyWalletEntity> entity) {
                        // Only stores the payload. The view is notified in onComplete, so the data
                        // arrives after the stream has finished.
                        mMyWalletEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // logging never fails on a null message. Errors are only logged; the view
                        // gets no failure callback.
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Hiding progress here matters: after onError, onComplete is never called,
                        // so this is the only place the indicator is removed on failure.
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null payload, or a stream that completes without onNext, skips the
                        // success callback. Only the indicator is hidden in that case.
                        if (mMyWalletEntity != null) {
                            mPromotionView.getMyWalletDataSuccess(mMyWalletEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads the spread list for the non-VIP case. The result goes to getSpreadListDataSuccess with
     * tag 1.
     */
    public void getNoVipSpreadList() {
        mPromotionView.showProgress();
        mDataManager.getNoVipSpreadList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<PromotionListEntity>>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<List<PromotionListEntity>> entity) {
                        mPromotionListEntityList = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPromotionListEntityList != null) {
                            // Tag 1 marks this result as the non-VIP list. getVipSpreadList uses
                            // tag 2 with the same callback.
                            mPromotionView.getSpreadListDataSuccess(mPromotionListEntityList, 1);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Same flow as getNoVipSpreadList, but the data comes from getHaveVipSpreadList and the result
     * is tagged 2.
     */
    public void getVipSpreadList() {
        mPromotionView.showProgress();
        mDataManager.getHaveVipSpreadList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<PromotionListEntity>>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<List<PromotionListEntity>> entity) {
                        mPromotionListEntityList = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPromotionListEntityList != null) {
                            // Tag 2 marks this result as the VIP list.
                            mPromotionView.getSpreadListDataSuccess(mPromotionListEntityList, 2);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Requests one page of income detail; page and limit are passed to the DataManager unchanged.
     * No progress indicator is shown, and errors are only logged, so a failed page leaves the
     * screen as it was.
     */
    public void getIncomeDetailData(int page, int limit) {
        mDataManager.getIncomeDetailData(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<IncomeDetailEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<IncomeDetailEntity> entity) {
                        mIncomeDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mIncomeDetailEntity != null) {
                            mPromotionView.getIncomeDetailDataSuccess(mIncomeDetailEntity);
                        }
                    }
                });
    }

    /**
     * Submits user feedback. On a 1000 response it shows the server's message and closes the
     * hosting Activity; any other code only hides the progress indicator.
     */
    public void userFeedback(String content, int type, String contact) {
        mPromotionView.showProgress();
        mDataManager.userFeedback(content, type, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        userBackJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // 1000 is the success code this presenter checks everywhere. A response
                        // with any other code completes without finishing the screen.
                        if (userBackJson != null && userBackJson.getCode() == 1000) {
                            ToastUtil.showToast(userBackJson.getMessage());
                            // Finishing the Activity ends the feedback screen; the server message
                            // toast shown just before it stays visible.
                            mContext.finish();
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Sends the new skip-next setting to the server. The local copy changes only after a 1000
     * response, so a failed request leaves ConstantInfo and the stored preference as they were.
     */
    public void changeUserConfigJump(boolean isJumpQuestion) {
        mDataManager.changeUserConfigJump(isJumpQuestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mUserConfigJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mUserConfigJson != null && mUserConfigJson.getCode() == 1000) {
                            Log.i("Config", "操作成功！");
                            // The static field is updated first because the next line persists
                            // ConstantInfo.rightSkipNext rather than the parameter. The key
                            // "skipNext" is the same one goOutLogin resets.
                            ConstantInfo.rightSkipNext = isJumpQuestion;
                            SPUtils.put("skipNext", ConstantInfo.rightSkipNext);
                        }
                    }
                });
    }

    /**
     * Same flow as changeUserConfigJump, but for the addMyWrong setting, stored under the key
     * "addMyWrong".
     */
    public void changeUserConfigJoin(boolean isJumpQuestion) {
        mDataManager.changeUserConfigJoin(isJumpQuestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mUserConfigJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mUserConfigJson != null && mUserConfigJson.getCode() == 1000) {
                            Log.i("Config", "操作成功！");
                            // Updated only after server success. goOutLogin later resets this
                            // field to true under the same key.
                            ConstantInfo.addMyWrong = isJumpQuestion;
                            SPUtils.put("addMyWrong", ConstantInfo.addMyWrong);
                        }
                    }
                });
    }

    /**
     * Same flow as the other two config methods, for the removeMyWrong setting stored under
     * "removeMyWrong".
     */
    public void changeUserConfigRemove(boolean isJumpQuestion) {
        mDataManager.changeUserConfigRemove(isJumpQuestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mUserConfigJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mUserConfigJson != null && mUserConfigJson.getCode() == 1000) {
                            Log.i("Config", "操作成功！");
                            // Static value first, then persisted, matching the order used by the
                            // other config methods.
                            ConstantInfo.removeMyWrong = isJumpQuestion;
                            SPUtils.put("removeMyWrong", ConstantInfo.removeMyWrong);
                        }
                    }
                });
    }

    /**
     * Fetches the equipment list without a progress indicator. A null list skips the callback, and
     * errors are only logged.
     */
    public void getMyEquipmentNum() {
        mDataManager.getMyEquipmentNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<MyEquipmentEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<MyEquipmentEntity>> entity) {
                        mMyEquipmentEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mMyEquipmentEntityList != null) {
                            mPromotionView.getMyEquipmentNumSuccess(mMyEquipmentEntityList);
                        }
                    }
                });
    }

    /**
     * Loads the promotion picture data with a progress indicator. The view receives it only when
     * the payload is non-null.
     */
    public void getMyAllPromotionPic() {
        mPromotionView.showProgress();
        mDataManager.getMyAllPromotionPic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<SpreadDataEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<SpreadDataEntity> entity) {
                        mPromotionPic = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPromotionPic != null) {
                            mPromotionView.getMyAllPromotionPicSuccess(mPromotionPic);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads the download list, which is also reloaded by deleteDownloadPaper after a successful
     * delete.
     */
    public void getDownloadPaperData() {
        mPromotionView.showProgress();
        mDataManager.getDownloadPaperData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<DownloadPaperEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<DownloadPaperEntity>> entity) {
                        mDownloadPaperList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDownloadPaperList != null) {
                            mPromotionView.getMyDownloadPagerSuccess(mDownloadPaperList);
                        } else {
                            // A null payload is replaced by an empty list, so the view always
                            // receives a list when the request completes and can clear its
                            // display. Only onError skips the callback.
                            mDownloadPaperList = new ArrayList<>();
                            mPromotionView.getMyDownloadPagerSuccess(mDownloadPaperList);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads agent details for the given ID. changeOrBindAgent also calls it to show the new agent
     * after a successful change.
     */
    public void getAgentInfoData(String agentId) {
        mPromotionView.showProgress();
        mDataManager.getAgentInfoData(agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AgentInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AgentInfoEntity> entity) {
                        mAgentInfoEntityData = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgentInfoEntityData != null) {
                            mPromotionView.getMyAgentInfoSuccess(mAgentInfoEntityData);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Binds or changes the user's agent. On a 1000 response it marks user info as changed and
     * reloads the agent details for the new ID.
     */
    public void changeOrBindAgent(String newAgentId) {
        mPromotionView.showProgress();
        mDataManager.changeOrBindAgent(newAgentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        bindOrChangeJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (bindOrChangeJson != null && bindOrChangeJson.getCode() == 1000) {
                            // Sets a global flag for other screens to read; this presenter never
                            // resets it.
                            ConstantInfo.isUpdateUserInfo = true;
                            // Starts a second request with its own showProgress. It is registered
                            // in mDisposables like every other request.
                            getAgentInfoData(newAgentId);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads activation codes of the given type. The type is both sent in the request and handed
     * back to the view, so the view can tell which list arrived. sendActivationCode calls this
     * with types 1 and 2.
     */
    public void getActivationCodeList(int type) {
        mPromotionView.showProgress();
        mDataManager.getActivationCodeList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<JHCodeEntity>>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<List<JHCodeEntity>> entity) {
                        mJHCodeEntityList = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mJHCodeEntityList != null) {
                            // The type passed in is echoed back, so a screen holding both lists
                            // can tell which one this result fills.
                            mPromotionView.getActivationCodeListSuccess(mJHCodeEntityList, type);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Redeems an activation code for a product. On a 1000 response it shows the server message and
     * notifies the view; other codes only hide progress.
     */
    public void exchangeActivationCode(String code, int productId) {
        mPromotionView.showProgress();
        mDataManager.exchangeActivationCode(code, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        activationJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The null check also covers the case where the stream completed without
                        // onNext.
                        if (activationJson != null && activationJson.getCode() == 1000) {
                            ToastUtil.showToast(activationJson.getMessage());
                            mPromotionView.exchangeActivationCodeSuccess();
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * The type argument is not sent to the server; it is only passed back with the result so the
     * view knows which action requested it.
     */
    public void getOfficialWXCodeData(int type) {
        mPromotionView.showProgress();
        mDataManager.getOfficialWXCodeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<OfficialWXEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<OfficialWXEntity> entity) {
                        mOfficialWXEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mOfficialWXEntity != null) {
                            mPromotionView.getOfficialWXDataSuccess(mOfficialWXEntity, type);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Same as getOfficialWXCodeData except that the data comes from getOfficialWXPicData. Both
     * report through getOfficialWXDataSuccess with the caller's type.
     */
    public void getOfficialWXPicData(int type) {
        mPromotionView.showProgress();
        mDataManager.getOfficialWXPicData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<OfficialWXEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<OfficialWXEntity> entity) {
                        mOfficialWXEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mOfficialWXEntity != null) {
                            mPromotionView.getOfficialWXDataSuccess(mOfficialWXEntity, type);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads combo data without showing progress. onError still calls hideProgress on the view.
     */
    public void getComboDataList() {
        mDataManager.getComboDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ComboEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<ComboEntity> entity) {
                        mComboEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mComboEntity != null) {
                            mPromotionView.getComboDataSuccess(mComboEntity);
                        }
                    }
                });
    }

    /**
     * Loads the payment discount list without showing progress. A null list skips the callback.
     */
    public void getPayDiscountList() {
        mDataManager.getPayDiscountList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<PayDiscountEntity>>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<List<PayDiscountEntity>> entity) {
                        mPayDiscountEntityList = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayDiscountEntityList != null) {
                            mPromotionView.getPayDiscountSuccess(mPayDiscountEntityList);
                        }
                    }
                });
    }

    /**
     * Loads VIP packages without a progress indicator and delivers them through
     * getVipPackageListSuccess.
     */
    public void getVipPackageList() {
        mDataManager.getVipListPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<VipEntity>>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<List<VipEntity>> entity) {
                        mDataVip = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDataVip != null) {
                            mPromotionView.getVipPackageListSuccess(mDataVip);
                        }
                    }
                });
    }

    /**
     * Requests payment parameters for a goods purchase. payType and goodsId are passed through
     * unchanged, and the result goes to getAppParamSuccess.
     */
    public void getAppPayParams(int payType, int goodsId) {
        mPromotionView.showProgress();
        mDataManager.getAppPayParams(payType, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mPromotionView.getAppParamSuccess(mPayParamEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Same as getAppPayParams but for a VIP purchase identified by vipId. The view receives the
     * result through the same getAppParamSuccess callback.
     */
    public void getAppBuyVipPayParams(int payType, int vipId) {
        mPromotionView.showProgress();
        mDataManager.getAppBuyVipPayParams(payType, vipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mPromotionView.getAppParamSuccess(mPayParamEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Sends the given code to bindWechatSuccess. Only a 1000 response triggers
     * bindWechatCodeSuccess on the view; any other outcome only hides progress.
     */
    public void bindWechatSuccess(String code) {
        mPromotionView.showProgress();
        mDataManager.bindWechatSuccess(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<Object> entity) {
                        mObject = entity;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObject != null && mObject.getCode() == 1000) {
                            mPromotionView.bindWechatCodeSuccess();
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Submits a withdrawal of the given amount string. On a 1000 response it shows a fixed toast,
     * sets a global success flag, and closes the hosting Activity.
     */
    public void withdrawMoney(String money) {
        mPromotionView.showProgress();
        mDataManager.withdrawMoney(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<Object> entity) {
                        mBaseWithdraw = entity;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBaseWithdraw != null && mBaseWithdraw.getCode() == 1000) {
                            ToastUtil.showToast("提现成功！");
                            // Set before finish() so that other screens can read the flag; this
                            // presenter never clears it.
                            ConstantInfo.isWithdrawSuccess = true;
                            mContext.finish();
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads personal info silently: no progress indicator, errors only logged, and the view is
     * called only for a non-null payload.
     */
    public void getMyInfoDetail() {
        mDataManager.getMyInfoDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<PersonalInfoEntity> entity) {
                        mPersonalInfoEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mPersonalInfoEntity != null) {
                            mPromotionView.getMyInfoSuccess(mPersonalInfoEntity);
                        }
                    }
                });
    }

    /**
     * Sends the phone number to sendActivationCode. On a 1000 response it reloads both activation
     * code lists.
     */
    public void sendActivationCode(String phoneNo) {
        mDataManager.sendActivationCode(phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<Object> entity) {
                        mSendCode = entity;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mSendCode != null && mSendCode.getCode() == 1000) {
                            // Lists 1 and 2 are requested one after the other without waiting for
                            // each other. Each shows and hides progress on its own, and each
                            // result arrives with its own type.
                            getActivationCodeList(1);
                            getActivationCodeList(2);
                        }
                    }
                });
    }

    /**
     * Deletes a downloaded item by ID. On a 1000 response it shows the server message and reloads
     * the list through getDownloadPaperData.
     */
    public void deleteDownloadPaper(int paperId) {
        mPromotionView.showProgress();
        mDataManager.deleteDownloadPaper(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mDeletePaperJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDeletePaperJson != null && mDeletePaperJson.getCode() == 1000) {
                            ToastUtil.showToast(mDeletePaperJson.getMessage());
                            // The reload runs as a separate request, so the view receives the
                            // refreshed list in a later getMyDownloadPagerSuccess call.
                            getDownloadPaperData();
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Loads app update info with a progress indicator. Unlike most methods here, errors are logged
     * at error level.
     */
    public void getAppUpdateInfo() {
        mPromotionView.showProgress();
        mDataManager.getAppUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AppUpdateEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<AppUpdateEntity> entity) {
                        mAppUpdateEntity = entity.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAppUpdateEntity != null) {
                            mPromotionView.getAppUpdateInfoSuccess(mAppUpdateEntity);
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Clears the question records on the server. A 1000 response shows a fixed success toast, and
     * any other code shows the server's message, so the user sees feedback whenever a response
     * arrived.
     */
    public void clearAllQuestionRecord() {
        mPromotionView.showProgress();
        mDataManager.deleteQuestionRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<Object> entity) {
                        clearJson = entity;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Only a failed stream, or one that completed without onNext, shows no
                        // toast at all.
                        if (clearJson != null) {
                            if (clearJson.getCode() == 1000) {
                                ToastUtil.showToast("清除做题记录成功！");
                            } else {
                                ToastUtil.showToast(clearJson.getMessage());
                            }
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Deletes the account. On a 1000 response it shows a fixed toast and then runs goOutLogin; any
     * other code shows the server's message.
     */
    public void deleteUser() {
        mPromotionView.showProgress();
        mDataManager.deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(@NonNull BaseResultEntity<Object> entity) {
                        deleteUserJson = entity;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        mPromotionView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (deleteUserJson != null) {
                            if (deleteUserJson.getCode() == 1000) {
                                ToastUtil.showToast("注销账号成功！");
                                // Runs after the toast call and before hideProgress. The
                                // hideProgress call that follows still goes to this presenter's
                                // view.
                                goOutLogin();
                            } else {
                                ToastUtil.showToast(deleteUserJson.getMessage());
                            }
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Resets the session to a logged-out state: in-memory ConstantInfo values first, then the same
     * values written to SPUtils, then all screens are closed, the login screen is opened and the
     * alias is cleared.
     */
    private void goOutLogin() {
        // String fields are emptied and userId is set to 0, so later reads of either ConstantInfo
        // or the stored preferences see no logged-in user.
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.cityName = "";
        ConstantInfo.city = "";
        ConstantInfo.province = "";
        ConstantInfo.isVip = false;
        ConstantInfo.userPhone = "";
        // The three question settings go back to true, the default after logout. These keys are
        // the same ones the changeUserConfig methods write.
        ConstantInfo.rightSkipNext = true;
        ConstantInfo.addMyWrong = true;
        ConstantInfo.removeMyWrong = true;
        // Each put writes the ConstantInfo value that was reset just above, which keeps the stored
        // copy and the in-memory copy equal. "token", "VIP" and "phone" are the stored names of
        // user_token, isVip and userPhone.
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
        //关闭所有界面并回到登录页
        AllActivitiesHolder.finishAllAct();
        // The login screen is started from mContext right after all tracked Activities are told to
        // finish, so the login page is the screen left open.
        mContext.startActivity(new Intent(mContext, CodeLoginActivity.class));
        //清除别名
        AliasUtils.setAlias("", mContext);
    }
}
