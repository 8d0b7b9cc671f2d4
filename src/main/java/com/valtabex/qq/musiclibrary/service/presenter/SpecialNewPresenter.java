/*
 * Presenter for the special-topic screens: it loads the full and personal topic lists, topic
 * details, comment labels and paged comments, requests payment parameters, applies coupons, claims
 * free topics, and uploads images before posting an evaluation. Each public method runs one
 * DataManager call on the io scheduler and delivers on the Android main thread. onNext stores the
 * response in a field, and onComplete passes it to the attached SpecialNewView only when it is
 * non-null. onCreate must run before any request, since it builds the DataManager. attachView must
 * also run first, because callbacks and progress calls go through the view. onStop cancels pending
 * calls and detaches the view.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.ui.activities.special.SpecialSecondListActivity;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SpecialNewPresenter implements BasePresenter {
    /**
     * Every subscription is added here through doOnSubscribe; clear() in onStop cancels them all
     * but leaves the container usable, so requests made after a later attachView are still
     * tracked.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Held as an Activity rather than a Context because evaluationOrder calls setResult and
     * finish, and buyFreeSubject starts a new screen and finishes this one.
     */
    private Activity mContext;
    private DataManager mDataManager;
    private SpecialNewView mSpecialNewView;
    private SpecialQuestionNewEntity mSpecialQuestionNewEntity;
    private SpecialQuestionDetailNewEntity mSpecialQuestionDetailNewEntity;
    private PayParamEntity mPayParamEntity;

    /**
     * Response holders are overwritten by each onNext and read in the matching onComplete; a call
     * that fails leaves the value from the previous successful call in place.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntitySubject;
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private BaseResultEntity<Object> mObjectCoupons;
    private List<SpecialSecondListEntity> mSpecialSecondListEntityList;
    private List<EvaluationTypeEntity> mEvaluationTypeEntityList;
    private SpecialCommentsBean mSpecialCommentsBean;
    /**
     * Reused across updateImages calls and cleared at its start, so parts from an earlier upload
     * are never sent again.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Receives the string returned by the image upload, which is forwarded unchanged as the images
     * argument of the evaluation request.
     */
    private String ossImages;

    public SpecialNewPresenter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Created here rather than in the constructor, so calling any request method before
        // onCreate fails on a null DataManager.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Clearing before nulling the view means no cancelled request can reach a callback
        // afterwards; any request made later needs attachView first, or its showProgress or
        // callback dereferences null.
        mDisposables.clear();
        mSpecialNewView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the view passed in implements SpecialNewView.
        mSpecialNewView = (SpecialNewView) view;
    }

    /*获取全部专题*/
    public void getAllSubjectList(int pageNo) {
        // No progress indicator is used here, and errors are only logged, so the view gets no
        // callback when the request fails.
        mDataManager.getAllSubjectList(pageNo).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<SpecialQuestionNewEntity>>() {
            @Override
            public void onNext(BaseResultEntity<SpecialQuestionNewEntity> entity) {
                mSpecialQuestionNewEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));

            }

            @Override
            public void onComplete() {
                // The same field and the same getMySubjectListSuccess callback are used by
                // getMySubjectList, so the view cannot tell by callback which of the two lists
                // arrived.
                if (mSpecialQuestionNewEntity != null) {
                    mSpecialNewView.getMySubjectListSuccess(mSpecialQuestionNewEntity);
                }
            }
        });
    }

    /*获取总专题列表的某一个专题详情*/
    public void getSubjectDetail(int id) {
        // Progress is shown before subscribing and hidden in both onError and onComplete, so it is
        // cleared whether or not the data was null.
        mSpecialNewView.showProgress();
        mDataManager.getSubjectDetail(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<SpecialQuestionDetailNewEntity>>() {
            @Override
            public void onNext(BaseResultEntity<SpecialQuestionDetailNewEntity> entity) {
                mSpecialQuestionDetailNewEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mSpecialQuestionDetailNewEntity != null) {
                    mSpecialNewView.getSubjectDetailSuccess(mSpecialQuestionDetailNewEntity);
                }
                mSpecialNewView.hideProgress();
            }
        });
    }

    /*获取我的专题列表*/
    public void getMySubjectList(int pageNo) {
        mDataManager.getMySubjectList(pageNo).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<SpecialQuestionNewEntity>>() {
            @Override
            public void onNext(BaseResultEntity<SpecialQuestionNewEntity> entity) {
                mSpecialQuestionNewEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));

            }

            @Override
            public void onComplete() {
                if (mSpecialQuestionNewEntity != null) {
                    mSpecialNewView.getMySubjectListSuccess(mSpecialQuestionNewEntity);
                }
            }
        });
    }

    /*获取我的专题列表某一个专题详情*/
    public void getMySubjectDetail(int id) {
        mSpecialNewView.showProgress();
        // The personal topic detail arrives as a list of second-level entries rather than a single
        // detail object.
        mDataManager.getMySubjectDetail(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<SpecialSecondListEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<SpecialSecondListEntity>> entity) {
                mSpecialSecondListEntityList = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mSpecialSecondListEntityList != null) {
                    mSpecialNewView.getMySubjectDetailSuccess(mSpecialSecondListEntityList);
                }
                mSpecialNewView.hideProgress();
            }
        });
    }

    /*通过支付方式获取支付订单信息*/

    public void getSpecialOrderPayParam(int payType, int subjectId, Integer couponId, String exchangeCode) {
        // couponId is an Integer, so it can be null, and it is passed to DataManager together with
        // exchangeCode exactly as received.
        mSpecialNewView.showProgress();
        mDataManager.getSpecialOrderPayParam(payType, subjectId, couponId, exchangeCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
            @Override
            public void onNext(BaseResultEntity<PayParamEntity> entity) {
                mPayParamEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mPayParamEntity != null) {
                    mSpecialNewView.getSpecialOrderPayParamSuccess(mPayParamEntity);
                }
                mSpecialNewView.hideProgress();
            }
        });
    }

    /**
     * Applies a coupon. When the response code is 1000, it shows the server message and reloads
     * the topic detail through getSubjectDetail, so the view gets a fresh getSubjectDetailSuccess.
     */
    public void getCoupons(int preferentialId, int subjectId) {
        mSpecialNewView.showProgress();
        mDataManager.getCoupons(preferentialId, subjectId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mObjectCoupons = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                // The response is checked before its code is read; any code other than 1000 ends
                // silently, with only the progress being hidden.
                if (mObjectCoupons != null && mObjectCoupons.getCode() == 1000) {
                    ToastUtil.showToast(mObjectCoupons.getMessage());
                    getSubjectDetail(subjectId);
                }
                mSpecialNewView.hideProgress();
            }
        });
    }

    /*获取评论标签*/
    public void getSubjectLabel() {
        // Delivers the evaluation label list through getSubjectLabelSuccess when the data is
        // non-null.
        mDataManager.getSubjectLabel().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<EvaluationTypeEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<EvaluationTypeEntity>> entity) {
                mEvaluationTypeEntityList = entity.getData();

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mEvaluationTypeEntityList != null) {
                    mSpecialNewView.getSubjectLabelSuccess(mEvaluationTypeEntityList);
                }
                mSpecialNewView.hideProgress();
            }
        });
    }

    /*获取评论列表*/
    public void getAllSubjectComment(int subjectId, int pageNum, int pageSize) {
        // The page number and page size are passed through unchanged; on failure the error is only
        // logged and no progress is touched.
        mDataManager.getAllSubjectComment(subjectId, pageNum, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<SpecialCommentsBean>>() {
            @Override
            public void onNext(BaseResultEntity<SpecialCommentsBean> entity) {
                mSpecialCommentsBean = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mSpecialCommentsBean != null) {
                    mSpecialNewView.getAllSubjectCommentSuccess(mSpecialCommentsBean);
                }
            }
        });
    }

    /*上传图片*/
    public void updateImages(List<String> images, String content, List<Integer> labelIds,int orderId,float star,int productId) {
        // Progress stays visible across the whole upload-then-evaluate chain. It is hidden by an
        // upload error, by an upload that returns null data, or by evaluationOrder's own
        // completion or error.
        mSpecialNewView.showProgress();
        parts.clear();
        // Builds one multipart part per path, each under the form field "file" and named after the
        // file. For two paths there are two parts; an empty list still sends the upload request,
        // with no parts.
        for (int i = 0; i < images.size(); i++) {    //多文件
            File file = new File(images.get(i));
            // The body wraps the File itself, so the file is read when the request is written, not
            // here; an unreadable path surfaces later as an upload error.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //单独处理一下文件的名字
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }

        mDataManager.updateImages(parts).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<String>>() {
            @Override
            public void onNext(BaseResultEntity<String> stringBaseResultEntity) {
                ossImages=stringBaseResultEntity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                // The evaluation is only sent after the upload returns a non-null string;
                // otherwise the chain stops here with progress hidden.
                if (ossImages!=null){
                    evaluationOrder(content,ossImages,labelIds,orderId,star,productId);
                } else {
                    mSpecialNewView.hideProgress();
                }
            }
        });
    }
    /*评论订单*/
    public void evaluationOrder(String content,String ossImages,List<Integer> labelIds,int orderId,float star,int productId) {
        // Does not show progress itself; it relies on the caller (normally updateImages) to have
        // shown it, and hides it on both paths.
        mDataManager.evaluationSubject(content, ossImages, labelIds, orderId, star, productId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mObjectBaseResultEntity = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mObjectBaseResultEntity != null) {
                    // Code 1000 shows a confirmation toast, sets result code 101 for the calling
                    // screen and closes this Activity; other codes only hide progress.
                    if (mObjectBaseResultEntity.getCode() == 1000) {
                        ToastUtil.showToast("评价成功，感谢您的评价！");
                        mContext.setResult(101);
                        mContext.finish();
                    }
                }
                mSpecialNewView.hideProgress();
            }
        });
    }
    /*购买免费专题*/
    public void buyFreeSubject(int id) {
        // Claims a free topic, with no progress indicator and with errors only logged.
        mDataManager.buyFreeSubject(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> entity) {
                mObjectBaseResultEntitySubject = entity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mSpecialNewView.hideProgress();
            }

            @Override
            public void onComplete() {

                // On code 1000, SpecialSecondListActivity is opened with the topic id under the
                // extra "id", and this Activity is finished, so Back does not return to it.
                if (mObjectBaseResultEntitySubject.getCode() == 1000) {
                    ToastUtil.showToast("获取专题成功！");
                    mContext.startActivity(new Intent(mContext, SpecialSecondListActivity.class).putExtra("id",id));
                    mContext.finish();
                }
            }
        });
    }
}
