/*
 * Connects the mall-order and real-question screens to DataManager. Each public method gets an
 * RxJava Observable from DataManager, runs it on the io scheduler, delivers callbacks on the
 * Android main thread and registers the subscription in one CompositeDisposable. Each observer
 * stores what it receives in a field during onNext and acts on it only in onComplete. That action
 * is a MallOrderView callback, an EventBus post, a toast, a static JSON string, or starting or
 * finishing the hosting Activity. A response code of 1000 counts as success for the action-style
 * calls. The host must construct the presenter, call onCreate and attachView before any request,
 * and call onStop to cancel pending work and detach the view.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.musiclibrary.service.model.LogisticsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRealQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.view.MallOrderView;
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyRealQuestionActivity;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * onStart and pause are empty. Only the constructor, onCreate, attachView and onStop change
 * presenter state; the remaining public methods each start one request.
 */
public class MallOrderPresenter implements BasePresenter {
    /**
     * doOnSubscribe adds each request's Disposable here so onStop can cancel them all together.
     * clear() disposes the contents but keeps the container usable, so requests made after a later
     * attachView are still tracked.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    /**
     * Set by attachView and reset to null by onStop. Most request methods and callbacks call it
     * without a null check, so requests are meant to run only while a view is attached.
     */
    private MallOrderView mMallOrderView;
    /**
     * Created in onCreate from the hosting Activity; every request method reads it.
     */
    private DataManager mDataManager;

    /**
     * Each result field below keeps the latest value from one request's onNext and is read in that
     * request's onComplete. None is reset before a new request starts, so a value stays until the
     * next onNext overwrites it.
     */
    private MallOrderEntity mMallOrderEntity;
    /**
     * Written by receiveOrder, cancelOrder and cancelDetailOrder, which store their whole response
     * envelope here.
     */
    private BaseResultEntity<Object> receiveOrderJson;
    private MallOrderDetailEntity mMallOrderDetailEntity;
    private LogisticsEntity mLogisticsEntity;
    private PayParamEntity mPayParamEntity;
    private List<RealTiEntity.ListBean> mListBeans;
    /**
     * Holds the whole envelope from getUploadQuestionTips, because its code is checked before the
     * view gets it.
     */
    private BaseResultEntity<String> mDataEntity;
    /**
     * Province and city lists are kept in separate fields, so loading cities does not replace the
     * stored province list.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    private List<ProvinceEntity> mCityEntityList;
    /**
     * Package-private multipart list reused by updateImages. It is cleared at the start of each
     * call so that only the current images are sent.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Data string returned by the image upload. updateImages forwards it to uploadRealTi as the
     * images argument.
     */
    private String ossImages;
    private BaseResultEntity<Object> uploadJson;
    /**
     * Hosting Activity. It builds DataManager, supplies the app name, and is started from, given a
     * result or finished by the callbacks below.
     */
    private Activity mContext;
    private MyRealQuestionEntity mMyRealQuestionEntity;
    private BaseResultEntity<Object> mMallAddressEntity;
    private List<EvaluationOrderListEntity> mEvaluationOrderListEntityList;
    /**
     * Written by both evaluationOrder overloads.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private PersonalInfoEntity mPersonalInfoEntity;

    /**
     * Only stores the Activity. onCreate must follow before any request, because mDataManager is
     * built there.
     */
    public MallOrderPresenter(Activity context) {
        mContext = context;
    }


    @Override
    public void onCreate() {
        // Request methods call mDataManager directly, so this has to run before the first one.
        mDataManager = new DataManager(mContext);


    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // Disposes every in-flight subscription first, so no pending callback reaches the view
        // after it is detached on the next line.
        mDisposables.clear();
        // Detaching happens after the clear, so a callback that was still queued cannot run
        // against a null view.
        mMallOrderView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast requires the passed view to implement MallOrderView; any other BaseView throws
        // ClassCastException here.
        this.mMallOrderView = (MallOrderView) view;
    }


    /**
     * 我的商城订单列表
     *
     * @param page
     * @param orderState 订单状态（0全部）
     */
    public void getMyMallOrderList(int page, int orderState) {
        // Loads one page of the user's orders, filtered by orderState, without a progress
        // indicator. If the request fails, the error is only logged and the view gets no callback.
        Observable<BaseResultEntity<MallOrderEntity>> resultEntityObservable =
                mDataManager.getMyMallOrderList(page, orderState);
        Observer<BaseResultEntity<MallOrderEntity>> observer =
                new DefaultObserver<BaseResultEntity<MallOrderEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MallOrderEntity> entity) {
                        // getData() may be null, for example on a non-success envelope; onComplete
                        // then skips the view callback.
                        mMallOrderEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text null. No hideProgress
                        // is needed here because this request never shows one.
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs only after a stream that ended without error, so this
                        // null check is the only guard before the view is updated.
                        if (mMallOrderEntity != null) {
                            mMallOrderView.getMyMallOrderListSuccess(mMallOrderEntity);
                        }

                    }
                };
        // subscribeOn moves the network call onto the io pool, and observeOn brings every callback
        // back to the main thread so it may touch views. doOnSubscribe registers the Disposable in
        // mDisposables so onStop can cancel it. The methods below use the same chain.
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);

    }

    /**
     * 确认订单
     */
    public void receiveOrder(int orderId, SmartRefreshLayout smartLayout) {
        // Progress is shown here and hidden on both the error path and the completion path.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.receiveOrder(orderId);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        // Keeps the whole envelope rather than its data, because success is
                        // decided by its code.
                        receiveOrderJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (receiveOrderJson != null) {
                            // Code 1000 means the order was confirmed, and autoRefresh reloads the
                            // list so the new state appears. Any other code just hides progress
                            // without a message.
                            if (receiveOrderJson.getCode() == 1000) {
                                smartLayout.autoRefresh();
                            }
                        }
                        mMallOrderView.hideProgress();
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);

    }

    /**
     * 取消订单
     */
    public void cancelOrder(int orderId, SmartRefreshLayout smartLayout) {
        // Same flow as receiveOrder, but for cancelling. A successful cancel also reloads the list
        // through smartLayout.autoRefresh().
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.cancelOrder(orderId);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        // Reuses receiveOrderJson, the field receiveOrder also writes.
                        receiveOrderJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (receiveOrderJson != null) {
                            if (receiveOrderJson.getCode() == 1000) {
                                smartLayout.autoRefresh();
                            }
                        }
                        mMallOrderView.hideProgress();
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);

    }

    /**
     * Detail-screen form of cancelOrder. On success it notifies EventBus subscribers and closes
     * the Activity instead of refreshing a list.
     */
    public void cancelDetailOrder(int orderId) {
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.cancelOrder(orderId);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        receiveOrderJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (receiveOrderJson != null) {
                            if (receiveOrderJson.getCode() == 1000) {
                                // Posts a COUNT_DOWN EventMessage carrying 1 to the default
                                // EventBus, then finishes the hosting Activity.
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.COUNT_DOWN, 1));
                                mContext.finish();
                            }
                        }
                        // Runs on every completion, including right after finish() above.
                        mMallOrderView.hideProgress();
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 订单详情
     */
    public void getMyOrderDetail(int orderId) {
        // Fetches one order's detail. The view receives it only if the data is non-null, and
        // progress is hidden in both outcomes.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<MallOrderDetailEntity>> resultEntityObservable =
                mDataManager.getMyOrderDetail(orderId);
        Observer<BaseResultEntity<MallOrderDetailEntity>> observer =
                new DefaultObserver<BaseResultEntity<MallOrderDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MallOrderDetailEntity> entity) {
                        mMallOrderDetailEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMallOrderDetailEntity != null) {
                            mMallOrderView.getMyOrderDetailSuccess(mMallOrderDetailEntity);

                        }
                        mMallOrderView.hideProgress();

                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 个人信息
     */
    public void getMyInfoDetail() {
        // Fetches the user's profile only to build a JSON string. It shows no progress and makes
        // no view callback.
        Observable<BaseResultEntity<PersonalInfoEntity>> resultEntityObservable =
                mDataManager.getMyInfoDetail();
        Observer<BaseResultEntity<PersonalInfoEntity>> observer =
                new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> entity) {
                        mPersonalInfoEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                        // If the profile data is null, ConstantInfo.hcJson keeps whatever it held
                        // before.
                        if (mPersonalInfoEntity != null) {

                            // The keys are fixed Chinese labels for name, mobile, source app and
                            // source page. The values come from the profile, the app name and the
                            // fixed page label for order detail. HashMap has no key order, so
                            // Gson's output order need not follow the put order.
                            Map<String, String> map = new HashMap<>();
                            map.put("名称", mPersonalInfoEntity.getName());
                            map.put("手机", mPersonalInfoEntity.getMobile());
                            map.put("来源APP", StringToListUtil.getAppName(mContext));
                            map.put("来源页面", "订单详情");
                            // Stored in the static ConstantInfo.hcJson, where code outside this
                            // presenter can read it after this request completes.
                            ConstantInfo.hcJson = new Gson().toJson(map);

                        }

                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 物流信息
     */
    public void getMyOrderExpress(int orderId) {
        // Fetches logistics for one order and passes them to the view only when the data is
        // non-null.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<LogisticsEntity>> resultEntityObservable =
                mDataManager.getMyOrderExpress(orderId);
        Observer<BaseResultEntity<LogisticsEntity>> observer =
                new DefaultObserver<BaseResultEntity<LogisticsEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<LogisticsEntity> entity) {
                        mLogisticsEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLogisticsEntity != null) {
                            mMallOrderView.getMyOrderExpressSuccess(mLogisticsEntity);

                        }
                        mMallOrderView.hideProgress();


                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 获取订单支付信息
     *
     * @param orderId
     */
    public void getOrderPayParam(int orderId, int type) {
        // orderId and type go straight to DataManager; the presenter does not interpret type. A
        // non-null PayParamEntity is passed to the view.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<PayParamEntity>> resultEntityObservable =
                mDataManager.getOrderPayParam(orderId, type);
        Observer<BaseResultEntity<PayParamEntity>> observer =
                new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mMallOrderView.getOrderPayParamSuccess(mPayParamEntity);

                        }
                        mMallOrderView.hideProgress();

                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 试卷子列表
     *
     * @param paperId
     */
    public void getExamPaperChildList(int paperId) {
        // Loads the child list for paperId. A null list skips the view callback, but an empty list
        // is still delivered.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> resultEntityObservable =
                mDataManager.getExamPaperChildList(paperId);
        Observer<BaseResultEntity<List<RealTiEntity.ListBean>>> observer =
                new DefaultObserver<BaseResultEntity<List<RealTiEntity.ListBean>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<RealTiEntity.ListBean>> entity) {
                        mListBeans = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();

                    }

                    @Override
                    public void onComplete() {
                        if (mListBeans != null) {
                            mMallOrderView.getExamPaperChildListSuccess(mListBeans);

                        }
                        mMallOrderView.hideProgress();

                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }


    /**
     * 获取上传真题提示
     */
    public void getUploadQuestionTips() {
        // Unlike the data-only loads, this checks code 1000 as well as non-null before handing the
        // whole envelope to the view.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<String>> resultEntityObservable =
                mDataManager.getUploadQuestionTips();
        Observer<BaseResultEntity<String>> observer =
                new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        mDataEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mDataEntity != null && mDataEntity.getCode() == 1000) {
                            mMallOrderView.getUploadQuestionTipsSuccess(mDataEntity);

                        }
                        mMallOrderView.hideProgress();


                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 获取省
     */
    public void getProvinceData() {
        // No showProgress here, yet both paths call hideProgress, so finishing also ends any
        // progress the view showed for another request.
        Observable<BaseResultEntity<List<ProvinceEntity>>> resultEntityObservable =
                mDataManager.getProvinceData();
        Observer<BaseResultEntity<List<ProvinceEntity>>> observer =
                new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> entity) {
                        mProvinceEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mMallOrderView.getProvinceData(mProvinceEntityList);

                        }
                        mMallOrderView.hideProgress();


                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 获取市
     */
    public void getCityData(int provinceId) {
        // Loads the cities for provinceId into mCityEntityList. Like the province load, it hides
        // progress it did not show.
        Observable<BaseResultEntity<List<ProvinceEntity>>> resultEntityObservable =
                mDataManager.getCityData(provinceId);
        Observer<BaseResultEntity<List<ProvinceEntity>>> observer =
                new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> entity) {
                        mCityEntityList = entity.getData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCityEntityList != null) {
                            mMallOrderView.getCityData(mCityEntityList);
                        }

                        mMallOrderView.hideProgress();


                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }


    /**
     * First step of a two-request chain. It uploads the image files, then passes the returned
     * string to uploadRealTi together with analysis, province, cityName and content.
     */
    public void updateImages(boolean analysis, String province, String cityName, List<String> imagePaths, String content) {
        mMallOrderView.showProgress();
        // drop parts left over from an earlier attempt
        parts.clear();
        // Each path becomes one part named file that carries the file's own name. For example,
        // paths a.jpg and b.png give two parts, both named file, with filenames a.jpg and b.png.
        // An empty list sends no parts.
        for (int i = 0; i < imagePaths.size(); i++) {
            File files = new File(imagePaths.get(i));
            // OkHttp reads the File when the request body is written, not here, so a missing file
            // shows up as an error in onError.
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), files);
            MultipartBody.Part mPart =
                    MultipartBody.Part.createFormData("file", files.getName(), requestBody);
            parts.add(mPart);
        }
        Observable<BaseResultEntity<String>> resultEntityObservable =
                mDataManager.updateImages(parts);
        Observer<BaseResultEntity<String>> observer =
                new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        ossImages = entity.getData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Success here is judged only by non-null data, with no code check. With
                        // null data the chain stops and progress is hidden.
                        if (ossImages != null) {
                            // Progress is left showing so it spans both requests; uploadRealTi
                            // hides it when it ends.
                            uploadRealTi(analysis, province, cityName, ossImages, content);
                        } else {
                            mMallOrderView.hideProgress();
                        }
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 上传真题
     */
    private void uploadRealTi(boolean analysis, String province, String cityName, String images, String content) {
        // The indicator is usually already on from updateImages; this call keeps it shown for the
        // second request.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.uploadRealTi(analysis, province, cityName, images, content);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        uploadJson = entity;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (uploadJson != null) {
                            // On code 1000 it shows a success toast, opens MyRealQuestionActivity
                            // and finishes this screen, so the user lands on their upload list.
                            // Other codes only hide progress.
                            if (uploadJson.getCode() == 1000) {
                                ToastUtil.showToast("上传真题成功！");
                                mContext.startActivity(new Intent(mContext, MyRealQuestionActivity.class));
                                mContext.finish();

                            }
                        }
                        mMallOrderView.hideProgress();
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 我的上传真题列表
     */
    public void getPageUploadQuestion(int page) {
        // Loads one page of the user's uploaded questions with no progress indicator. Errors are
        // only logged.
        Observable<BaseResultEntity<MyRealQuestionEntity>> resultEntityObservable =
                mDataManager.getPageUploadQuestion(page);
        Observer<BaseResultEntity<MyRealQuestionEntity>> observer =
                new DefaultObserver<BaseResultEntity<MyRealQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MyRealQuestionEntity> entity) {
                        mMyRealQuestionEntity = entity.getData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mMyRealQuestionEntity != null) {
                            mMallOrderView.getPageUploadQuestionSuccess(mMyRealQuestionEntity);
                        }

                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);


    }

    /**
     * 修改地址
     */
    public void changeOrderAddress(int orderId, int addressId) {
        // Points orderId at addressId. The only visible feedback is a toast on code 1000; other
        // codes dismiss progress silently.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.changeOrderAddress(orderId, addressId);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mMallAddressEntity = entity;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMallAddressEntity != null) {
                            if (mMallAddressEntity.getCode() == 1000) {
                                ToastUtil.showToast("修改地址成功！");
                            }
                        }
                        mMallOrderView.hideProgress();

                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);

    }

    /**
     * 评价详情
     */
    public void getCommentDetail(int orderId) {
        // Loads the review entries for one order and passes a non-null list to the view.
        mMallOrderView.showProgress();
        Observable<BaseResultEntity<List<EvaluationOrderListEntity>>> resultEntityObservable =
                mDataManager.getCommentDetail(orderId);
        Observer<BaseResultEntity<List<EvaluationOrderListEntity>>> observer =
                new DefaultObserver<BaseResultEntity<List<EvaluationOrderListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<EvaluationOrderListEntity>> entity) {
                        mEvaluationOrderListEntityList = entity.getData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEvaluationOrderListEntityList != null) {
                            mMallOrderView.getCommentDetailSuccess(mEvaluationOrderListEntityList);
                        }
                        mMallOrderView.hideProgress();
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);

    }

    /**
     * 评论订单
     */
    public void evaluationOrder(List<EvaluationOrderListEntity> evaluationList) {
        // Submits a batch of reviews without showing progress, although onError hides it. On code
        // 1000 it shows a toast, sets result 101 and finishes.
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.evaluationOrder(evaluationList);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mObjectBaseResultEntity = entity;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null) {
                            if (mObjectBaseResultEntity.getCode() == 1000) {
                                ToastUtil.showToast("评价成功，感谢您的评价！");
                                // setResult must come before finish() for the calling Activity to
                                // receive 101 in onActivityResult.
                                mContext.setResult(101);
                                mContext.finish();
                            }
                        }
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);
    }

    /**
     * Single-review overload. It passes orderNo, content, tagIds, type, score and the anonymous
     * flag straight to DataManager and handles the reply exactly like the list overload.
     */
    public void evaluationOrder(String orderNo, String content, List<Integer> tagIds, int type, float score, int anonymous) {
        Observable<BaseResultEntity<Object>> resultEntityObservable =
                mDataManager.evaluationOrder(orderNo, content, tagIds, type, score, anonymous);
        Observer<BaseResultEntity<Object>> observer =
                new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mObjectBaseResultEntity = entity;

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mMallOrderView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null) {
                            if (mObjectBaseResultEntity.getCode() == 1000) {
                                ToastUtil.showToast("评价成功，感谢您的评价！");
                                // As in the list overload, the result code is set before finish()
                                // so the caller receives 101.
                                mContext.setResult(101);
                                mContext.finish();
                            }
                        }
                    }
                };
        resultEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(observer);
    }

}
