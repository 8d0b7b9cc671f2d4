/*
 * Presenter for the member area: it loads a paged list of the user's notes and the
 * incorrect-answer and favourite question lists, opens a question's detail screen, and deletes
 * notes. Each method runs one DataManager call on the io scheduler, stores the result in a field
 * in onNext, and acts on it in onComplete only when it is non-null. The results go to the attached
 * VipView, except for the question detail, which starts SearchQuestionDetailActivity directly.
 * onCreate must run before any request to build the DataManager, and attachView before any call
 * that touches the view. onStop cancels pending calls and detaches the view.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.MyNoteEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionCollectEntity;
import com.valtabex.qq.musiclibrary.service.view.VipView;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.SearchQuestionDetailActivity;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;

import java.util.List;
import java.util.Objects;

public class VipPresenter implements BasePresenter {
    /**
     * Subscriptions are collected through doOnSubscribe and cancelled together by clear() in
     * onStop.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Context mContext;
    private DataManager mDataManager;
    private VipView mVipView;
    private MyNoteEntity mMyNoteEntity;
    /**
     * Sent as an Intent extra, so this type must be Serializable or Parcelable for putExtra to
     * accept it.
     */
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private BaseResultEntity<Object> mObjectBaseResultEntityDelete;
    private List<QuestionCollectEntity> mQuestionCollectEntityList;
    private List<QuestionCollectEntity> mCollectEntityList;

    public VipPresenter(Context mContext) {
        this.mContext = mContext;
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
        // After this, the view is null until attachView runs again, and any request that touches
        // the view would fail.
        mDisposables.clear();
        mVipView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        mVipView = (VipView) view;
    }

    public void getMyNoteData(int pageNum, int mockId, int objectId, int source) {
        // The four arguments are passed to DataManager unchanged; the result reaches
        // getMyNoteDataSuccess only when the data is non-null.
        mDataManager.getMyNoteData(pageNum, mockId, objectId, source).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<MyNoteEntity>>() {
            @Override
            public void onNext(BaseResultEntity<MyNoteEntity> entity) {
                mMyNoteEntity = entity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mVipView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mMyNoteEntity != null) {
                    mVipView.getMyNoteDataSuccess(mMyNoteEntity);
                }
            }
        });
    }

    public void getQuestionDetailData(int questionId) {
        mVipView.showProgress();
        mDataManager.getQuestionDetailData(questionId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
            @Override
            public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> mFirstSearchQuestionEntity) {
                // The outer-class prefix is needed because the parameter has the same name as the
                // field it assigns.
                VipPresenter.this.mFirstSearchQuestionEntity = mFirstSearchQuestionEntity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mVipView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mFirstSearchQuestionEntity != null) {
                    // The question id and the loaded question are both put on the Intent, so the
                    // detail screen opens without fetching the question again.
                    mContext.startActivity(new Intent(mContext, SearchQuestionDetailActivity.class)
                            .putExtra("questionId", questionId)
                            .putExtra("searchQuestion", mFirstSearchQuestionEntity));
                }
                mVipView.hideProgress();
            }
        });
    }

    /**
     * Takes the list's refresh layout, so a successful delete can reload the list itself by
     * triggering autoRefresh.
     */
    public void deleteQuestionMyComment(SmartRefreshLayout smartRefreshLayout,int noteId) {
        mVipView.showProgress();
        mDataManager.deleteNote(noteId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
            @Override
            public void onNext(BaseResultEntity<Object> mObjectBaseResultEntity) {
                mObjectBaseResultEntityDelete = mObjectBaseResultEntity;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mVipView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mObjectBaseResultEntityDelete != null) {
                    // Code 1000 confirms the deletion and refreshes the list; any other code shows
                    // the server's message instead.
                    if (mObjectBaseResultEntityDelete.getCode() == 1000) {
                        ToastUtil.showToast("删除笔记成功！");
                        smartRefreshLayout.autoRefresh();
                    } else {
                        ToastUtil.showToast(mObjectBaseResultEntityDelete.getMessage());
                    }
                }
                mVipView.hideProgress();
            }
        });
    }

    /*获取练习错误题目列表*/
    public void getIncorrectCount(int userId) {
        mVipView.showProgress();
        // The result reaches the view through getMainFavoritesCountSuccess, the same callback the
        // favourites request uses, so both lists arrive through one method.
        mDataManager.getIncorrectCount(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<QuestionCollectEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<QuestionCollectEntity>> listBaseResultEntity) {
                mQuestionCollectEntityList = listBaseResultEntity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mVipView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mQuestionCollectEntityList != null) {
                    mVipView.getMainFavoritesCountSuccess(mQuestionCollectEntityList);
                }
                mVipView.hideProgress();
            }
        });
    }

    /*获取收藏题目列表*/
    public void getMainFavoritesCount(int userId) {
        mVipView.showProgress();
        mDataManager.getMainFavoritesCount(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<QuestionCollectEntity>>>() {
            @Override
            public void onNext(BaseResultEntity<List<QuestionCollectEntity>> listBaseResultEntity) {
                // Stored in a separate field from the incorrect-answer list, so either request can
                // complete without overwriting the other's data.
                mCollectEntityList = listBaseResultEntity.getData();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                mVipView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mCollectEntityList != null) {
                    mVipView.getMainFavoritesCountSuccess(mCollectEntityList);
                }
                mVipView.hideProgress();
            }
        });
    }
}
