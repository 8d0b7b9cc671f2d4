/*
 * Loads single items by id or type and passes each result to an attached ScanDataView: a question,
 * a course video, a news detail, agreement text, an advertisement picture and a membership check.
 * A coupon claim only shows a toast. Every request runs on an RxJava io thread, is observed on the
 * Android main thread, and registers its subscription in one shared CompositeDisposable. The calls
 * must come in order: onCreate builds the DataManager and attachView sets the view before any
 * request method runs, and onStop disposes pending requests and drops the view. Each result goes
 * from onNext into a field and reaches the view in onComplete, and only when it is not null.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.ScanVideoEntity;
import com.valtabex.qq.musiclibrary.service.view.ScanDataView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ScanPresenter implements BasePresenter {
    /**
     * Holds every in-flight subscription, which doOnSubscribe adds in each request; clearing it in
     * onStop disposes them all, and the container stays usable for later requests.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set by attachView and nulled by onStop; the first four request methods call it at once to
     * show progress, so a view must be attached before they run.
     */
    private ScanDataView mScanDataView;
    private Context mContext;
    /**
     * Created in onCreate, not in the constructor, so every request method needs onCreate to have
     * run first.
     */
    private DataManager mDataManager;
    /**
     * Each result field holds the data from the latest onNext for one request type and keeps it
     * between calls; onComplete forwards it only when it is not null.
     */
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private ScanVideoEntity mScanVideoEntity;
    private NewsDetailEntity mNewsDetailEntity;
    private String aboutUsJson;
    /**
     * Holds the whole response, not only its data, because checkExamVip also tests the response
     * code.
     */
    private BaseResultEntity<Boolean> isCanLookJson;
    private AdvertiseEntity mAdvertiseEntity;

    /**
     * Only stores the context; the DataManager is built from it later, in onCreate.
     */
    public ScanPresenter(Context context) {
        this.mContext = context;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // Disposing first stops pending requests from delivering results once the view is released
        // on the next line.
        mDisposables.clear();
        mScanDataView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast means that passing a BaseView which is not a ScanDataView throws
        // ClassCastException here.
        mScanDataView = (ScanDataView) view;
    }

    /**
     * 扫描获取首页题目详情
     */
    public void getScanQuestionData(String id) {
        // Progress is shown before the request starts; both onError and onComplete hide it, so a
        // request that ends either way leaves it hidden.
        mScanDataView.showProgress();
        mDataManager.scanGetSingleQuestion(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> baseResultEntity) {
                        // getData may return null; the check in onComplete then skips the view
                        // callback and only hides progress.
                        mFirstSearchQuestionEntity = baseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf gives a String even when the throwable has no message, so
                        // the log call still gets text.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // DefaultObserver delivers onNext before onComplete, so the field already
                        // holds this response's data when the check runs.
                        if (mFirstSearchQuestionEntity != null) {
                            mScanDataView.getScanQuestionData(mFirstSearchQuestionEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    /**
     * 扫描获取课程
     */
    public void scanGetSingleVideo(String id) {
        mScanDataView.showProgress();
        // Same flow as getScanQuestionData, but the ScanVideoEntity goes to
        // scanGetSingleVideoSuccess.
        mDataManager.scanGetSingleVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ScanVideoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ScanVideoEntity> scanVideoEntityBaseResultEntity) {
                        mScanVideoEntity = scanVideoEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mScanVideoEntity != null) {
                            mScanDataView.scanGetSingleVideoSuccess(mScanVideoEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    /**
     * 获取资讯详情
     */
    public void getNewsDetailData(String id) {
        mScanDataView.showProgress();
        // Same flow again; a non-null NewsDetailEntity goes to getNewsDetailSuccess.
        mDataManager.getNewsDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<NewsDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<NewsDetailEntity> newsDetailEntityBaseResultEntity) {
                        mNewsDetailEntity = newsDetailEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mNewsDetailEntity != null) {
                            mScanDataView.getNewsDetailSuccess(mNewsDetailEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    /**
     * 获取关于我们
     */
    public void getAgreementData(int type) {
        mScanDataView.showProgress();
        // type is passed unchanged to DataManager; the returned string is stored in aboutUsJson
        // and delivered through getAboutUsDataSuccess.
        mDataManager.getAgreementData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> ReagreementJson) {
                        aboutUsJson = ReagreementJson.getData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (aboutUsJson != null) {
                            mScanDataView.getAboutUsDataSuccess(aboutUsJson);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    /*
     * 获取广告图
     */
    public void getAdvertisePic(int type) {
        // No progress indicator is shown for this request. An error is only logged, so on failure
        // the view gets no callback at all.
        mDataManager.getAdvertisePic(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AdvertiseEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AdvertiseEntity> advertiseData) {
                        mAdvertiseEntity = advertiseData.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mAdvertiseEntity != null) {
                            mScanDataView.getAdvertiseSuccess(mAdvertiseEntity);
                        }
                    }
                });
    }

    /**
     * 判断是否是会员
     */
    public void checkExamVip(int id) {
        // The whole response is stored here, not just its data, so that onComplete can read its
        // code.
        mDataManager.checkExamVip(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> sectionTitleJson) {
                        isCanLookJson = sectionTitleJson;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Only code 1000 reaches the view. For example, code 1000 with data true
                        // calls checkExamVipSuccess(id, true), while any other code, or an error,
                        // produces no callback.
                        if (isCanLookJson != null && isCanLookJson.getCode() == 1000) {
                            // id is the method argument captured by the observer, and it is passed
                            // back together with the answer.
                            mScanDataView.checkExamVipSuccess(id, isCanLookJson.getData());
                        }
                    }
                });

    }

    /**
     * 领取商品优惠券（商城页面未绑定ScanDataView，这里只提示结果）
     */
    public void getCoupons(int preferentialId, int goodsId) {
        // This method never uses mScanDataView, so it runs without attachView, but it still needs
        // onCreate for mDataManager.
        mDataManager.getCoupons(preferentialId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    // Kept inside this observer rather than on the presenter, so each getCoupons
                    // call holds its own response and two overlapping calls cannot overwrite each
                    // other.
                    private BaseResultEntity<Object> couponJson;

                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        couponJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (couponJson != null) {
                            // The server message is shown whenever a response arrived, whatever
                            // its code.
                            ToastUtil.showToast(couponJson.getMessage());
                        }
                    }
                });
    }
}
