/*
 * Runs the shop, address, order, favourites and purchased-course requests of the app. Each public
 * method asks DataManager for an Observable, runs it on the io scheduler and receives the results
 * on the Android main thread. It then hands the data to the attached MallView, shows a toast, or,
 * in getMyInfoDetail, writes a static field. onNext only stores the server payload in a field, and
 * onComplete checks that field (and for plain result calls a code of 1000) before acting, while
 * onError logs and, in most methods, hides the progress indicator. Callers must run onCreate
 * before any request, because it creates the DataManager, and attachView before any method that
 * touches the view.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderCommitEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 商城相关接口的逻辑层
 */

public class MallPresenter implements BasePresenter {
    /**
     * Each request adds its Disposable here through doOnSubscribe. clear() in onStop disposes them
     * all but leaves the container usable, so requests made after a later restart are tracked
     * again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Stays null until onCreate runs, and every request method dereferences it.
     */
    private DataManager mDataManager;
    /**
     * The host Activity: it is used to build the DataManager, to read the app name in
     * getMyInfoDetail, and to set a result and finish after an address is saved.
     */
    private Activity mContext;
    /**
     * Set by attachView and cleared by onStop. Every success path reports through it.
     */
    private MallView mMallView;

    /**
     * Like the fields below, this keeps the last payload received in onNext so that the matching
     * onComplete can deliver it after the stream ends.
     */
    private List<MallClassifyEntity> mMallClassifyEntityList;
    /**
     * Shared by getPageProduct and pageQueryFavoritesGoods. Both deliver it through the same
     * getPageProductSuccess callback.
     */
    private MallGoodsEntity mMallGoodsEntity;
    /**
     * Written only by getCloselyProduct, so nearby-goods results are kept apart from the category
     * and favourites pages, even though they reach the view through the same callback.
     */
    private MallGoodsEntity mMallGoodsEntityOne;
    private MallGoodsDetailEntity mMallGoodsDetailEntity;
    private CommitOrderResultEntity mCommitOrderResultEntity;
    private List<AddressListEntity> mAddressListEntityList;
    /**
     * The whole result entity is kept for plain Object results, not just its data, because
     * onComplete decides success by reading its code.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private BaseResultEntity<Object> mObjectCollect;
    private PersonalInfoEntity mPersonalInfoEntity;
    private PayParamEntity mPayParamEntity;
    private BaseResultEntity<Object> mBaseResultEntityAddJson;
    private BaseResultEntity<Object> mBaseSetDefaultJson;
    private BaseResultEntity<Object> mBuyJson;
    private BaseResultEntity<Object> saveTimeJson;
    private List<CourseListEntity> mCourseListEntityList;
    private CourseDetailListEntity mCourseDetailListEntity;
    /**
     * Keeps the whole entity so checkSpreadId can use the server message as well as the Double
     * payload.
     */
    private BaseResultEntity<Double> mDoubleBaseResultEntity;
    private FirstPageParamEntity mFirstPageParamEntity;
    private List<MallGoodsEntity.ListBean> mListBeanList;

    /**
     * Only stores the Activity; the DataManager is not built until onCreate.
     */
    public MallPresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Must run before any request method, or they would dereference a null manager.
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
        // Disposing first stops in-flight requests from calling back, so no callback reaches the
        // view that is dropped next.
        mDisposables.clear();
        mMallView = null;
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in is not a MallView.
        mMallView = (MallView) view;
    }


    /**
     * 获取商城商品分类
     */
    public void getMallListCategory() {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // runs all three callbacks on the UI thread, so they can update views and show toasts.
        // Every method below uses the same chain.
        mDataManager.getMallListCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<MallClassifyEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<MallClassifyEntity>> entity) {
                // Only stores the list. The view is called from onComplete, which RxJava invokes
                // only when the stream ends without error.
                mMallClassifyEntityList = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null exception message into the text "null" before it
                // reaches Log. Failures are not reported to the view.
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                // If the server returned no data, the callback is skipped. After an error
                // onComplete never runs, so the view hears nothing on failure.
                if (mMallClassifyEntityList != null) {
                    mMallView.getMallListCategorySuccess(mMallClassifyEntityList);
                }
            }
        });
    }

    /**
     * 获取商品分类的商品列表
     */
    public void getPageProduct(int pageNum, int pageSize, int categoryId, String keyword) {
        // Paging values, category id and keyword are passed to DataManager unchanged.
        mDataManager.getPageProduct(pageNum, pageSize, categoryId, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MallGoodsEntity>>() {
            @Override
            public void onNext(BaseResultEntity<MallGoodsEntity> entity) {
                mMallGoodsEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                // Delivers the page through getPageProductSuccess only when the payload is
                // non-null.
                if (mMallGoodsEntity != null) {
                    mMallView.getPageProductSuccess(mMallGoodsEntity);
                }
            }
        });
    }

    /**
     * 获取收藏商品列表
     */
    public void pageQueryFavoritesGoods(int pageNum, int pageSize) {
        // Favourites reuse mMallGoodsEntity and getPageProductSuccess, so the view receives them
        // in the same form as a category page.
        mDataManager.pageQueryFavoritesGoods(pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MallGoodsEntity>>() {
            @Override
            public void onNext(BaseResultEntity<MallGoodsEntity> entity) {
                mMallGoodsEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mMallGoodsEntity != null) {
                    mMallView.getPageProductSuccess(mMallGoodsEntity);
                }
            }
        });
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetail(int goodsId) {
        // The progress indicator is shown before subscribing and hidden in both onError and
        // onComplete, so either way the stream ends, it is closed.
        mMallView.showProgress();
        mDataManager.getGoodsDetail(goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MallGoodsDetailEntity>>() {
            @Override
            public void onNext(BaseResultEntity<MallGoodsDetailEntity> entity) {
                mMallGoodsDetailEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mMallGoodsDetailEntity != null) {
                    // Only a non-null detail reaches getGoodsDetailSuccess, but hideProgress below
                    // runs in both cases.
                    mMallView.getGoodsDetailSuccess(mMallGoodsDetailEntity);
                }
                mMallView.hideProgress();
            }
        });
    }


    /**
     * 获取个人基本信息
     */
    public void getMyInfoDetail(String goodsName) {
        // goodsName is not sent to the server. It is only copied into the JSON built on
        // completion.
        mDataManager.getMyInfoDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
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
                if (mPersonalInfoEntity != null) {
                    // Collects the user's name and mobile from the response, plus the goods name,
                    // the app name and the fixed source page "商城详情", under Chinese label keys.
                    Map<String, Object> map = new HashMap<>();
                    map.put("名称", mPersonalInfoEntity.getName());
                    map.put("手机", mPersonalInfoEntity.getMobile());
                    map.put("商品名称", goodsName);
                    map.put("来源APP", StringToListUtil.getAppName(mContext));
                    map.put("来源页面", "商城详情");

                    // Gson writes the map in HashMap iteration order, which is unspecified, so the
                    // key order in the JSON may vary.
                    String strJson = new Gson().toJson(map);
                    // The JSON goes to the static ConstantInfo.hcJson instead of to the view, so
                    // this method makes no view callback at all.
                    ConstantInfo.hcJson = strJson;
                }
            }
        });
    }

    /**
     * 订单确认
     */
    public void confirmOrderResult(List<MallOrderCommitEntity> orderList, int addressId, String remark, int payType) {
        // Sends the selected order lines, address, remark and pay type. The returned
        // CommitOrderResultEntity goes to confirmOrderResultSuccess.
        mMallView.showProgress();
        mDataManager.confirmOrderResult(orderList, addressId, remark, payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<CommitOrderResultEntity>>() {
            @Override
            public void onNext(BaseResultEntity<CommitOrderResultEntity> entity) {
                mCommitOrderResultEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mCommitOrderResultEntity != null) {
                    // Only a non-null result is delivered. Progress is hidden afterwards either
                    // way.
                    mMallView.confirmOrderResultSuccess(mCommitOrderResultEntity);
                }
                mMallView.hideProgress();
            }
        });

    }

    /**
     * 提交订单并获取支付参数
     */
    public void submitOrderGetPayParam(String goodsIds, String remark, int addressId, long couponId, int payType, int count) {
        mMallView.showProgress();
        // goodsIds is passed as a single String and couponId as a long, exactly as given. The
        // resulting PayParamEntity is handed to submitOrderGetPayParamSuccess.
        mDataManager.submitOrderGetPayParam(goodsIds, remark, addressId, couponId, payType, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
            @Override
            public void onNext(BaseResultEntity<PayParamEntity> entity) {
                mPayParamEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mPayParamEntity != null) {
                    mMallView.submitOrderGetPayParamSuccess(mPayParamEntity);
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 用户地址列表
     */
    public void getUserAddressList() {
        mMallView.showProgress();
        // Besides direct calls, this reload is also triggered by delUserAddress and
        // setUserAddressDefault after they succeed.
        mDataManager.getUserAddressList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<AddressListEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<AddressListEntity>> entity) {
                mAddressListEntityList = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mAddressListEntityList != null) {
                    // A non-null list, even an empty one, is passed to getUserAddressListSuccess.
                    mMallView.getUserAddressListSuccess(mAddressListEntityList);
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 删除用户地址
     */
    public void delUserAddress(int addressId) {
        mMallView.showProgress();
        // The deletion response carries no data that the presenter uses. Only its code matters.
        mDataManager.delUserAddress(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mObjectBaseResultEntity = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                // A code of 1000 is what this class treats as success. Any other code skips the
                // toast and the reload and only hides the progress indicator.
                if (mObjectBaseResultEntity != null && mObjectBaseResultEntity.getCode() == 1000) {
                    ToastUtil.showToast("删除地址成功！");
                    // Refreshes the address list. That request shows and hides progress on its own
                    // and delivers the new list through getUserAddressListSuccess.
                    getUserAddressList();
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 增加用户地址
     */
    public void addUserAddress(String name, String mobile, String province, int type, String street, String areaCode, String address, int id) {
        mMallView.showProgress();
        // All eight arguments are forwarded to DataManager unchanged.
        mDataManager.addUserAddress(name, mobile, province, type, street, areaCode, address, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mBaseResultEntityAddJson = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mBaseResultEntityAddJson != null && mBaseResultEntityAddJson.getCode() == 1000) {
                    // Result code 101 goes to the activity that started this one, through its
                    // onActivityResult. finish then closes this screen, so no view callback is
                    // made.
                    mContext.setResult(101);
                    mContext.finish();
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 收藏商品
     *
     * @param type 1:收藏  其他:取消收藏
     */
    public void collectGoods(int goodsId, int type) {
        // No progress indicator is shown. Success is reported by toast only.
        mDataManager.collectGoods(goodsId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mObjectCollect = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mObjectCollect != null && mObjectCollect.getCode() == 1000) {
                    // type is the same value that was sent with the request: 1 gives the favourite
                    // toast, and any other value gives the unfavourite toast.
                    if (type == 1) {
                        ToastUtil.showToast("收藏成功！");
                    } else {
                        ToastUtil.showToast("取消收藏成功！");
                    }
                }
            }
        });
    }

    /**
     * 免费兑换商品
     */
    public void goodsBuyFree(int goodsId) {
        mMallView.showProgress();
        // Only the code of the response is inspected. No payload is delivered.
        mDataManager.goodsBuyFree(goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mBuyJson = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mBuyJson != null && mBuyJson.getCode() == 1000) {
                    // Called with no arguments. The view learns only that the redemption returned
                    // code 1000.
                    mMallView.goodsBuyFreeSuccess();
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 设置默认地址
     */
    public void setUserAddressDefault(int addressId) {
        // No showProgress here. On success the view is updated indirectly, through the list reload
        // below.
        mDataManager.setUserAddressDefault(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mBaseSetDefaultJson = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mBaseSetDefaultJson != null && mBaseSetDefaultJson.getCode() == 1000) {
                    // Reloading the list lets the view show which address is now the default,
                    // through getUserAddressListSuccess.
                    getUserAddressList();
                }
            }
        });
    }

    /**
     * 获取我购买的课程列表
     */
    public void getMyCourseList() {
        mMallView.showProgress();
        // The list of purchased courses goes to getMyCourseListSuccess when the payload is
        // non-null.
        mDataManager.getMyCourseList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<CourseListEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<CourseListEntity>> entity) {
                mCourseListEntityList = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mCourseListEntityList != null) {
                    mMallView.getMyCourseListSuccess(mCourseListEntityList);
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 获取我的课程详情
     */
    public void getMyLessonDetail(int courseId) {
        mMallView.showProgress();
        // Fetches one purchased course's lessons for courseId and hands them to
        // getMyLessonDetailSuccess.
        mDataManager.getMyLessonDetail(courseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<CourseDetailListEntity>>() {
            @Override
            public void onNext(BaseResultEntity<CourseDetailListEntity> entity) {
                mCourseDetailListEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mCourseDetailListEntity != null) {
                    mMallView.getMyLessonDetailSuccess(mCourseDetailListEntity);
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 保存学习时间
     */
    public void saveCourseStudyTime(int type, int courseId, int lessonId, int times) {
        // Runs silently. Nothing reaches the view on success, and failures are only logged.
        mDataManager.saveCourseStudyTime(type, courseId, lessonId, times).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                saveTimeJson = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (saveTimeJson != null && saveTimeJson.getCode() == 1000) {
                    // Logs the type on success, with "保存成功" as the tag.
                    Log.i("保存成功", "" + type);
                }
            }
        });
    }

    /**
     * 获取邻近商品
     */
    public void getCloselyProduct(int pageNum, int pageSize) {
        // Result is stored in mMallGoodsEntityOne but shown through the same getPageProductSuccess
        // as category pages.
        mDataManager.getCloselyProduct(pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MallGoodsEntity>>() {
            @Override
            public void onNext(BaseResultEntity<MallGoodsEntity> entity) {
                mMallGoodsEntityOne = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mMallGoodsEntityOne != null) {
                    mMallView.getPageProductSuccess(mMallGoodsEntityOne);
                }
            }
        });
    }

    /**
     * 校验领取Id是否合法
     */
    public void checkSpreadId(long spreadId, int type) {
        mMallView.showProgress();
        // Sends spreadId with type to the server. On code 1000 the server's message is toasted and
        // its Double payload goes to the view.
        mDataManager.checkSpreadId(spreadId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Double>>() {
            @Override
            public void onNext(BaseResultEntity<Double> entity) {
                mDoubleBaseResultEntity = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mDoubleBaseResultEntity != null && mDoubleBaseResultEntity.getCode() == 1000) {
                    ToastUtil.showToast(mDoubleBaseResultEntity.getMessage());
                    // spreadId is passed back with the value so the view can tell which id was
                    // validated.
                    mMallView.getCheckSpreadIdSuccess((Double) mDoubleBaseResultEntity.getData(), spreadId);
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 获取我购买的商品
     */
    public void getMyProduct() {
        mMallView.showProgress();
        // The purchased goods come as a list of MallGoodsEntity.ListBean items, which go to
        // getMyProductSuccess.
        mDataManager.getMyProduct().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<MallGoodsEntity.ListBean>>>() {
            @Override
            public void onNext(BaseResultEntity<List<MallGoodsEntity.ListBean>> entity) {
                mListBeanList = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mMallView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mListBeanList != null) {
                    mMallView.getMyProductSuccess(mListBeanList);
                }
                mMallView.hideProgress();
            }
        });
    }

    /**
     * 获取主页数据
     */
    public void getHomePageData() {
        // No progress indicator, and failures are only logged.
        mDataManager.getHomePageData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<FirstPageParamEntity>>() {
            @Override
            public void onNext(BaseResultEntity<FirstPageParamEntity> entity) {
                mFirstPageParamEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mFirstPageParamEntity != null) {
                    // On MallView, getHomePageData is the delivery callback. It receives the
                    // payload only when it is non-null.
                    mMallView.getHomePageData(mFirstPageParamEntity);
                }
            }
        });
    }
}
