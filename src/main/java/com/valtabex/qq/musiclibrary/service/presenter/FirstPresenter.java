/*
 * Loads the home screen's remote data and hands it to a FirstView. Each request method takes an
 * observable from DataManager, subscribes on the IO scheduler and delivers on the Android main
 * thread. Each one registers its subscription in a shared CompositeDisposable, so onStop can
 * cancel pending work. The callbacks share one pattern: onNext stores the payload in a field,
 * onComplete passes it to the view only if it is non-null, and onError logs and sometimes hides
 * progress. onCreate must run before any request because it builds the DataManager, and attachView
 * must run before any request that touches the view.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.view.FirstView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Implements the BasePresenter lifecycle; the activity passed in is used only to build the
 * DataManager in onCreate.
 */
public class FirstPresenter implements BasePresenter {
    /**
     * Collects each request's Disposable through doOnSubscribe; onStop clears it, which disposes
     * pending requests but leaves the container usable for later requests, unlike dispose().
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set by attachView and nulled by onStop; every callback and several request methods
     * dereference it directly, so a view must be attached while requests are running.
     */
    private FirstView mFirstView;
    private Activity mContext;
    private DataManager mDataManager;
    private List<FirstClassifyEntity> mDataClassify;//一级分类
    private List<FirstBannerEntity> mDataList;//轮播图
    /**
     * Shared by getProvinceData and getCityData, so whichever of the two emits last overwrites the
     * list the other stored.
     */
    private List<ProvinceEntity> mProvinceEntityList;//省份/城市列表
    private List<FirstChapterListEntity> mFirstChapterList;//搜索章列表
    /**
     * Keeps the whole result rather than just its data because onComplete checks its code.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;//保存城市结果
    private FirstSearchQuestionEntity mFirstSearchQuestionEntityList;//搜索
    private NewsListEntity mNewsListEntity;//资讯
    private ChapterPromptEntity mChapterPromptEntity;//即将学习
    /**
     * Holds the whole phase-status result because onComplete reads both its code and its Boolean
     * data.
     */
    private BaseResultEntity<Boolean> mBooleanBaseResultEntity;

    public FirstPresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method calls mDataManager, so onCreate must come before any of them.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Disposes requests still in flight before the view reference is dropped on the next line.
        mDisposables.clear();
        mFirstView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast is unchecked at compile time, so a view that does not implement FirstView
        // throws ClassCastException here.
        mFirstView = (FirstView) view;
    }

    //获取主页轮播图
    public void getFirstBanner() {
        // Does not touch progress; the banner list reaches the view only on completion, never from
        // onNext directly.
        mDataManager.getFirstBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<FirstBannerEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstBannerEntity>> basedata) {
                        // The field is not reset between calls, so if a later request completes
                        // without emitting, onComplete delivers the list from an earlier call
                        // again.
                        mDataList = basedata.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always receives a string.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A response whose data is null completes silently, and the view is not
                        // notified.
                        if (mDataList != null) {
                            mFirstView.getFirstBannerData(mDataList);
                        }
                    }
                });
    }

    //定位
    public void saveUserCityInfo(String province, String city, String area) {
        // Progress is shown before subscribing and hidden on both the error path and the
        // completion path.
        mFirstView.showProgress();
        mDataManager.saveUserCityInfo(province, city, area).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> basedata) {
                        mObjectBaseResultEntity = basedata;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Success is reported only when the result code equals 1000; any other
                        // code just hides the progress.
                        if (mObjectBaseResultEntity != null && mObjectBaseResultEntity.getCode() == 1000) {
                            mFirstView.saveUserCityInfoSuccess();
                        }
                        mFirstView.hideProgress();
                    }
                });
    }


    //获取省份列表
    public void getProvinceData() {
        // Does not show progress itself but hides it on both paths, so the caller is expected to
        // have shown it first.
        mDataManager.getProvinceData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> basedata) {
                        mProvinceEntityList = basedata.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getProvinceData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    //获取城市列表
    public void getCityData(int parentId) {
        // parentId is passed unchanged to DataManager; the result goes into the same field as the
        // province list and reaches the view through getCityData instead.
        mDataManager.getCityData(parentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> basedata) {
                        mProvinceEntityList = basedata.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getCityData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    //获取一级分类
    public void getFirstClassifyList() {
        // Shows no progress and hides it only on error; on completion, progress is left as it was.
        mDataManager.getFirstClassifyList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<FirstClassifyEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstClassifyEntity>> basedata) {
                        mDataClassify = basedata.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDataClassify != null) {
                            mFirstView.getFirstClassifyList(mDataClassify);
                        }
                    }
                });
    }

    //获取章列表
    public void getFirstChapterList(String classifyId) {
        // Shows progress first; onComplete hides it even when no list arrived.
        mFirstView.showProgress();
        mDataManager.getFirstChapterList(classifyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<FirstChapterListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstChapterListEntity>> basedata) {
                        mFirstChapterList = basedata.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null list skips the view callback, but progress is still hidden just
                        // below.
                        if (mFirstChapterList != null) {
                            mFirstView.getFirstChapterList(mFirstChapterList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    //搜索
    public void getFirstSearchQuestion(String keyWorld, int status) {
        // keyWorld and status go to DataManager unchanged; progress is neither shown nor hidden,
        // and a failure is only logged, so the view hears nothing on error.
        mDataManager.getFirstSearchQuestion(keyWorld, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity> basedata) {
                        mFirstSearchQuestionEntityList = basedata.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // As with the other requests, a value stored by an earlier search is
                        // delivered again if this call completes without emitting.
                        if (mFirstSearchQuestionEntityList != null) {
                            mFirstView.getFirstSearchSuccess(mFirstSearchQuestionEntityList);
                        }
                    }
                });
    }

    //资讯
    public void getNewsListData(int type) {
        // type is passed through unchanged; as in the classify request, progress is hidden only on
        // error.
        mDataManager.getNewsListData(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<NewsListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<NewsListEntity> newsListEntityBaseResultEntity) {
                        mNewsListEntity = newsListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mNewsListEntity != null) {
                            mFirstView.getNewsListSuccess(mNewsListEntity);
                        }
                    }
                });
    }

    //即将学习
    public void getChapterPromptData() {
        // Shows progress, then hides it on both exit paths.
        mFirstView.showProgress();
        mDataManager.getChapterPromptData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ChapterPromptEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ChapterPromptEntity> chapterPromptEntityBaseResultEntity) {
                        mChapterPromptEntity = chapterPromptEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mChapterPromptEntity != null) {
                            // Delivered before hideProgress, so the view receives the data while
                            // the indicator is still showing.
                            mFirstView.getChapterPromptSuccess(mChapterPromptEntity);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    //根据学习阶段开关设置定位文字
    public void getStudyPhaseStatus(TextView mTvLocation) {
        // The TextView is captured by the callback, and the label is updated on the main thread
        // once the flag arrives.
        mDataManager.getStudyPhaseStatus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> booleanBaseResultEntity) {
                        mBooleanBaseResultEntity = booleanBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Only a 1000 code changes anything; with any other code, the static flag
                        // and the label stay as they were.
                        if (mBooleanBaseResultEntity != null && mBooleanBaseResultEntity.getCode() == 1000) {
                            // getData() returns a Boolean that is unboxed in the if below, so null
                            // data would throw NullPointerException there.
                            ConstantInfo.isShowPhase = mBooleanBaseResultEntity.getData();
                            if (ConstantInfo.isShowPhase) {
                                // Reads the last character of cityName, which therefore must be
                                // non-empty; a trailing "-" is cut off, e.g. "Abc-" becomes "Abc"
                                // before appName is appended.
                                if ("-".equals(ConstantInfo.cityName.substring(ConstantInfo.cityName.length() - 1, ConstantInfo.cityName.length()))) {
                                    mTvLocation.setText(ConstantInfo.cityName.substring(0, ConstantInfo.cityName.length() - 1) + ConstantInfo.appName);
                                } else {
                                    // With the phase flag on, a name that does not end in "-" is
                                    // shown whole, followed by appName.
                                    mTvLocation.setText(ConstantInfo.cityName + ConstantInfo.appName);
                                }
                            } else {
                                // With the flag off, the trailing "-" rule is checked first, so it
                                // takes priority over both cuts below.
                                if ("-".equals(ConstantInfo.cityName.substring(ConstantInfo.cityName.length() - 1, ConstantInfo.cityName.length()))) {
                                    mTvLocation.setText(ConstantInfo.cityName.substring(0, ConstantInfo.cityName.length() - 1) + ConstantInfo.appName);
                                } else if (ConstantInfo.cityName.contains("null")) {
                                    // A name containing "null" anywhere loses its last five
                                    // characters, e.g. an 11-character name keeps its first 6.
                                    mTvLocation.setText(ConstantInfo.cityName.substring(0, ConstantInfo.cityName.length() - 5) + ConstantInfo.appName);
                                } else {
                                    // Any other name loses its last three characters, e.g. a
                                    // 7-character name keeps its first 4; a name shorter than
                                    // three characters makes substring throw.
                                    mTvLocation.setText(ConstantInfo.cityName.substring(0, ConstantInfo.cityName.length() - 3) + ConstantInfo.appName);
                                }
                            }
                        }
                    }
                });
    }
}
