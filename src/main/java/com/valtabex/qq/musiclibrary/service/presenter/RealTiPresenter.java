/*
 * Presenter for the question-bank screens that turns each view request into one DataManager call.
 * The call runs on the RxJava io scheduler, reports back on the Android main thread, and registers
 * its disposable with a shared CompositeDisposable. Nearly every observer stores the response in
 * onNext and acts in onComplete, either handing data to the attached RealTiView or branching on
 * response code 1000, while onError logs and in most methods hides the progress indicator. Several
 * methods write the same presenter field and view callback. Calls must go onCreate, then
 * attachView, then requests; onStop cancels pending work and detaches the view.
 */
package com.valtabex.qq.musiclibrary.service.presenter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtabex.qq.musiclibrary.base.BasePresenter;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.base.BaseView;
import com.valtabex.qq.musiclibrary.service.manager.DataManager;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionNotesEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter fields are written in the request methods and in observer callbacks.
 * observeOn(AndroidSchedulers.mainThread()) delivers all callbacks on the main thread, and nothing
 * here is synchronized.
 */
public class RealTiPresenter implements BasePresenter {
    /**
     * Receives the disposable of every request through doOnSubscribe(mDisposables::add), so onStop
     * can cancel them together. Entries are not removed when a request ends, so the container
     * keeps growing until the next clear.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Used twice: to build the DataManager in onCreate, and to close the screen with finish()
     * after several successful submissions and saves.
     */
    private Activity mContext;
    /**
     * Null until onCreate runs. Every request method reaches this field, so onCreate must come
     * before any of them.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and set back to null by onStop. Methods that call showProgress before
     * subscribing dereference it at once, so attachView must come before them.
     */
    private RealTiView mRealTiView;
    /**
     * Single-result slots. Each is written in onNext and read in onComplete of the method that
     * loads it. None is reset before a new request, so each keeps the last value it received
     * between calls.
     */
    private RealTiEntity mDataTiList;
    private List<YearTiEntity> mListData;
    private ShiJuanPageEntity mShiJuanPageEntity;
    /**
     * Shared by ten loaders: the paper questions, the three analysis variants, chapter, special
     * chapter, random, wrong-type, my wrong and my collected questions. All ten deliver through
     * getExamPagerQuestionSuccess, so the callback alone does not show which loader filled the
     * list.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    /**
     * Result string of the image upload in updateImages. It is passed unchanged as the image
     * argument of uploadRealTi.
     */
    private String ossImages;
    /**
     * These fields keep the whole BaseResultEntity envelope, not just its data, because their
     * onComplete branches on getCode() and toasts getMessage().
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private List<CommentEntity> mCommentEntityList;
    private List<VideoTeachEntity> mListVideo;
    private BaseResultEntity<Object> buyVideoJson;
    /**
     * Envelope from confirmAnswer. Only its data reaches the view, and only when the code is 1000.
     */
    private BaseResultEntity<RightOrWrongNumEntity> mBaseResultConfirmEntity;
    private BaseResultEntity<Object> commentQuestionEntity;
    private BaseResultEntity<Object> commitJson;
    /**
     * Written by both collectQuestion and cancelCollectQuestion. The flag passed to
     * collectOrCancelTiSuccess (1 or 2) is fixed by the method that subscribed, not read from this
     * field.
     */
    private BaseResultEntity<Object> collectEntity;
    private CommitExamPaperEntity mCommitExamPaperEntity;
    private ExamRankEntity mExamRankEntity;
    private ChapterDoRecordEntity mChapterDoRecordEntity;
    /**
     * Shared by six answer-card loaders, all of which deliver through
     * getExamPaperAnswerCardSuccess.
     */
    private AnswerCardEntity mAnswerCardEntity;
    private RightOrWrongNumEntity mRightOrWrongNumEntity;
    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountEntityList;
    private PayParamEntity mPayParamEntity;
    /**
     * Shared by recordChapterPracticeOrAgain and easyWrongExitRecord. Both call
     * clearOrRecordCardSuccess when the code is 1000.
     */
    private BaseResultEntity<Object> mAgainJson;
    private BaseResultEntity<Object> mObjectBaseResultEntityDelete;
    private BaseResultEntity<Object> mObjectBaseResultEntityThumb;
    private BaseResultEntity<Object> savePaperJson;
    /**
     * Boolean envelope that getIsFavorite uses to set a CheckBox's checked state and label.
     */
    private BaseResultEntity<Boolean> mObjectJson;
    /**
     * Integer envelope shared by getUserExamPaperRecord and getWrongEasyRecord. Both hand
     * getData() to getExamPaperRecordPosition on code 1000.
     */
    private BaseResultEntity<Integer> objectPosition;

    /**
     * Multipart list used only by updateImages. It is cleared at the start of each call so parts
     * from an earlier upload are not sent again. Note uploads build a local list instead.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();

    //构建器
    public RealTiPresenter(Activity mContext) {
        // Only stores the Activity. The DataManager is not created until onCreate.
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Builds the DataManager from the Activity. It has to exist before any request method
        // runs, because each of them calls mDataManager first.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    //接口解绑
    @Override
    public void onStop() {
        // clear() disposes every registered request, so no observer callback runs afterwards
        // against the view reference cleared on the next line. Unlike dispose(), clear() leaves
        // the container usable, so requests can start again after a new attachView.
        mDisposables.clear();
        // The view is detached after the clear. A request method called from now until the next
        // attachView throws on its first mRealTiView access, such as showProgress.
        mRealTiView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast is unchecked: a BaseView that does not implement RealTiView throws
        // ClassCastException here, not at the first callback.
        mRealTiView = (RealTiView) view;
    }

    //题库列表页
    public void getRealTiList(int type, String subject, String year, String area, int page, String keyword) {
        // Shared chain used by every method below: subscribeOn(Schedulers.io()) runs the network
        // call off the main thread, observeOn(AndroidSchedulers.mainThread()) brings callbacks
        // back to where the view may be touched, and doOnSubscribe registers the disposable for
        // onStop. Here all six filters are forwarded unchanged and no progress indicator is shown.
        mDataManager.getRealTiListData(type, subject, year, area, page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<RealTiEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RealTiEntity> entity) {
                        // onNext only stores the data. The view is updated in onComplete, so it
                        // sees the result only if the stream ends without an error.
                        mDataTiList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may return null and Log.i rejects a null message, so
                        // String.valueOf turns it into the text "null".
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The null check covers a response whose data field is null. In that case
                        // the view gets no callback at all.
                        if (mDataTiList != null) {
                            mRealTiView.getRealTiDataSuccess(mDataTiList);
                        }
                    }
                });
    }

    /**
     * Loads the year list with no arguments and no progress indicator. It stores then delivers in
     * the same way as getRealTiList, and errors are only logged.
     */
    public void getYearList() {
        mDataManager.getYearList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<YearTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<YearTiEntity>> entity) {
                        mListData = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mListData != null) {
                            mRealTiView.getYearListDataSuccess(mListData);
                        }
                    }
                });
    }

    //试卷首页
    public void getExamPageData(int paperId) {
        // Progress is shown synchronously before subscribing. Both onError and onComplete hide it,
        // so either end of the stream closes it.
        mRealTiView.showProgress();
        mDataManager.getExamPageData(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ShiJuanPageEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ShiJuanPageEntity> entity) {
                        mShiJuanPageEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Without paper data the screen has nothing to show, so the Activity is
                        // finished instead of calling the view. hideProgress still runs after
                        // finish().
                        if (mShiJuanPageEntity != null) {
                            mRealTiView.getShiJuanPageDataSuccess(mShiJuanPageEntity);
                        } else {
                            mContext.finish();
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //试卷页
    public void getExamPagerQuestions(int paperId) {
        // First of the ten question-list loaders. They differ only in the DataManager call and the
        // ids they forward. Each writes mExamQuestionEntityList and delivers through
        // getExamPagerQuestionSuccess.
        mRealTiView.showProgress();
        mDataManager.getExamPagerQuestions(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取试卷错题的解析
    public void getExamWrongQuestionAnalysis(int paperId, int questionType) {
        mRealTiView.showProgress();
        // paperId and questionType are forwarded unchanged. The result lands in the same list slot
        // and callback as the full paper questions.
        mDataManager.getExamWrongQuestionAnalysis(paperId, questionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取试卷全部题目的解析
    public void getAllExamPaperQuestionAnalysis(int paperId) {
        mRealTiView.showProgress();
        // Same flow as getExamPagerQuestions, but loads the analysis of every question in the
        // paper.
        mDataManager.getAllExamPaperQuestionAnalysis(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取试卷单个题目的解析
    public void getSingleExamPaperQuestionAnalysis(int paperId, int chapterId, int questionId) {
        mRealTiView.showProgress();
        // All three ids are forwarded unchanged. The result is still delivered as a list through
        // getExamPagerQuestionSuccess, even though one question is asked for.
        mDataManager.getSingleExamPaperQuestionAnalysis(paperId, chapterId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //上传图片，成功后提交真题
    public void updateImages(List<String> images, String content) {
        // This progress covers only the upload. It is hidden when the upload ends, while the
        // follow-up submission started from onComplete may still be running.
        mRealTiView.showProgress();
        // Empties parts left over from the previous call, so an earlier selection is not uploaded
        // again.
        parts.clear();
        // Each path becomes one part under the form field "file", and file.getName() supplies the
        // file name; for example "/storage/pics/a.jpg" becomes "a.jpg". An empty images list still
        // sends the upload with no parts.
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            // RequestBody.create with a File reads the file only when the body is written, so a
            // missing path fails during the request and ends in onError rather than here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }

        mDataManager.updateImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        ossImages = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The submission is chained only when the upload returned a string.
                        // uploadRealTi starts its own request, and the hideProgress below runs as
                        // soon as that request is started, not when it finishes.
                        if (ossImages != null) {
                            uploadRealTi(ossImages, content);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //提交真题
    public void uploadRealTi(String image, String content) {
        // The DataManager takes content before image, so the two strings are passed in the reverse
        // order of this method's parameters. This method shows no progress of its own.
        mDataManager.uploadRealTi(content, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mObjectBaseResultEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null) {
                            // Code 1000 is the only outcome acted on: the server message is
                            // toasted and the Activity closes. Any other code leaves the screen as
                            // it is, with no message.
                            if (mObjectBaseResultEntity.getCode() == 1000) {
                                ToastUtil.showToast(mObjectBaseResultEntity.getMessage());
                                mContext.finish();
                            }
                        }
                    }
                });
    }

    //试卷答案确认
    public void confirmAnswer(int paperId, int chapterId, int questionId, int questionType, String answer) {
        // All five values, including the answer string, are forwarded as given. The result counts
        // reach confirmRealTiAnswerSuccess only when the code is 1000.
        mDataManager.confirmAnswer(paperId, chapterId, questionId, questionType, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<RightOrWrongNumEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RightOrWrongNumEntity> entity) {
                        mBaseResultConfirmEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBaseResultConfirmEntity != null) {
                            if (mBaseResultConfirmEntity.getCode() == 1000) {
                                mRealTiView.confirmRealTiAnswerSuccess(mBaseResultConfirmEntity.getData());
                            }
                        }
                    }
                });

    }

    //获取试题评论数据
    public void getQuestionCommentData(int questionId) {
        // Also used as the refresh step after commenting, deleting a comment or liking a comment.
        // Those flows reload the list through this method, which then calls getCommentDataSuccess.
        mDataManager.getQuestionCommentData(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<CommentEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommentEntity>> entity) {
                        mCommentEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommentEntityList != null) {
                            mRealTiView.getCommentDataSuccess(mCommentEntityList);
                        }
                    }
                });
    }

    //获取视频讲解的数据
    public void getVideoTeachData(int questionId) {
        // No progress indicator. A null data field means the view gets no getVideoTeachDataSuccess
        // call, and errors are only logged.
        mDataManager.getVideoTeachData(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<VideoTeachEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<VideoTeachEntity>> entity) {
                        mListVideo = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mListVideo != null) {
                            mRealTiView.getVideoTeachDataSuccess(mListVideo);
                        }
                    }
                });
    }

    //购买视频讲解
    public void buyVideoData(int videoId, int payType, View videoView) {
        // videoView is not sent to the server. It is only carried through to buyVideoSuccess on
        // success.
        mDataManager.buyVideoData(videoId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        buyVideoJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (buyVideoJson != null) {
                            // Three outcomes: code 1000 calls buyVideoSuccess(videoView), code
                            // 9999 calls promptBuyPointSuccess, and any other code does nothing.
                            if (buyVideoJson.getCode() == 1000) {
                                mRealTiView.buyVideoSuccess(videoView);
                            } else if (buyVideoJson.getCode() == 9999) {
                                mRealTiView.promptBuyPointSuccess();
                            }
                        }
                    }
                });
    }

    //评论试题
    public void commentSomeQuestion(EditText edtInputComment, int questionId, String content, int type) {
        // The EditText is captured by the observer so its text can be emptied once the comment is
        // accepted.
        mRealTiView.showProgress();
        mDataManager.commentSomeQuestion(questionId, content, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        commentQuestionEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commentQuestionEntity != null) {
                            // On code 1000 a fixed success toast is shown, the input is emptied
                            // and getQuestionCommentData reloads the list for the same questionId.
                            // On any other code the server message is toasted and the typed text
                            // is kept.
                            if (commentQuestionEntity.getCode() == 1000) {
                                ToastUtil.showToast("评论成功!");
                                edtInputComment.setText("");
                                getQuestionCommentData(questionId);
                            } else {
                                ToastUtil.showToast(commentQuestionEntity.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //提交试题纠错
    public void commitQuestionWrong(int paperId, String classifyId, String imageUrl) {
        mRealTiView.showProgress();
        // paperId, classifyId and imageUrl are forwarded unchanged. Progress is hidden on both the
        // error and the completion path.
        mDataManager.commitQuestionWrong(paperId, classifyId, imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        commitJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commitJson != null) {
                            // Both branches toast the server message, and only code 1000 also
                            // closes the Activity, so a rejected report leaves the user on the
                            // form.
                            if (commitJson.getCode() == 1000) {
                                ToastUtil.showToast(commitJson.getMessage());
                                mContext.finish();
                            } else {
                                ToastUtil.showToast(commitJson.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //收藏题目
    public void collectQuestion(int chapterId) {
        // The argument is forwarded unchanged. A non-1000 code shows nothing, and errors are only
        // logged.
        mDataManager.collectQuestion(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        collectEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (collectEntity != null) {
                            if (collectEntity.getCode() == 1000) {
                                ToastUtil.showToast(collectEntity.getMessage());
                                // Passes 1 to collectOrCancelTiSuccess. cancelCollectQuestion
                                // passes 2 to the same callback, so the view tells the two paths
                                // apart by this value.
                                mRealTiView.collectOrCancelTiSuccess(1);
                            }
                        }
                    }
                });
    }

    //取消收藏题目
    public void cancelCollectQuestion(int questionId) {
        mDataManager.cancelCollectQuestion(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        collectEntity = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (collectEntity != null) {
                            if (collectEntity.getCode() == 1000) {
                                // Here the view callback runs before the toast, the reverse of the
                                // order in collectQuestion.
                                mRealTiView.collectOrCancelTiSuccess(2);
                                ToastUtil.showToast(collectEntity.getMessage());
                            }
                        }
                    }
                });
    }

    //提交试卷
    public void commitExamPaper(int paperId, int time) {
        mRealTiView.showProgress();
        // paperId and time are forwarded unchanged. On success the view receives the data part of
        // the response, not its code or message.
        mDataManager.commitExamPaper(paperId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<CommitExamPaperEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CommitExamPaperEntity> entity) {
                        mCommitExamPaperEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommitExamPaperEntity != null) {
                            mRealTiView.commitExamPagerSuccess(mCommitExamPaperEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //查询试卷排名
    public void ExamPaperRanking(int paperId) {
        // Loads the ranking without a progress indicator. A null data field or an error leaves the
        // view without a callback.
        mDataManager.ExamPaperRanking(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ExamRankEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ExamRankEntity> entity) {
                        mExamRankEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mExamRankEntity != null) {
                            mRealTiView.getExamPaperRankSuccess(mExamRankEntity);
                        }
                    }
                });
    }

    //查询章节练习内容
    public void getChapterQuestionData(int chapterId) {
        mRealTiView.showProgress();
        // Chapter practice questions, delivered through the shared question-list slot and
        // callback.
        mDataManager.getChapterQuestionData(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //查询专题章节练习内容
    public void getSpecialChapterQuestion(int chapterId) {
        mRealTiView.showProgress();
        // Special-chapter questions, delivered through the same slot and callback as the chapter
        // loader.
        mDataManager.getSpecialChapterQuestion(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //查询随机练习内容
    public void getRandomPracticeData(String practiceType) {
        mRealTiView.showProgress();
        // practiceType is forwarded as a string unchanged. The result replaces whatever the shared
        // question list held before.
        mDataManager.getRandomPracticeData(practiceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //查询错题分类内容
    public void getSelectWrongData(String wrongType) {
        mRealTiView.showProgress();
        // wrongType is forwarded unchanged, and the result goes through the shared question-list
        // callback.
        mDataManager.getSelectWrongData(wrongType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取我的错题
    public void getMyWrongQuestionData(int page) {
        mRealTiView.showProgress();
        // page is forwarded unchanged. Each page replaces the shared list rather than appending to
        // it, so any merging of pages is left to the view.
        mDataManager.getMyWrongQuestionData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取我的收藏题目
    public void getMyCollectQuestionData(int page) {
        mRealTiView.showProgress();
        // Paged like getMyWrongQuestionData. Each response replaces the shared list.
        mDataManager.getMyCollectQuestionData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entity) {
                        mExamQuestionEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mExamQuestionEntityList != null) {
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //查询章节练习的详情
    public void getChapterRecord(int chapterId) {
        // No progress is shown here, yet onError still calls hideProgress. The record reaches
        // getChapterRecordDetailSuccess only when its data is non-null.
        mDataManager.getChapterRecord(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ChapterDoRecordEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ChapterDoRecordEntity> entity) {
                        mChapterDoRecordEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mChapterDoRecordEntity != null) {
                            mRealTiView.getChapterRecordDetailSuccess(mChapterDoRecordEntity);
                        }
                    }
                });
    }

    //获取试卷答题卡数据
    public void getExamAnswerCardData(int paperId, int recordId) {
        mRealTiView.showProgress();
        // First of six answer-card loaders. All of them write mAnswerCardEntity and call
        // getExamPaperAnswerCardSuccess, whatever source the card belongs to.
        mDataManager.getExamAnswerCardData(paperId, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> entity) {
                        mAnswerCardEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取章节答题卡数据
    public void getChapterAnswerCardData(int chapterId, int recordId) {
        mRealTiView.showProgress();
        // Chapter card, keyed by chapterId and recordId, delivered through the exam-paper card
        // callback.
        mDataManager.getChapterAnswerCardData(chapterId, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> entity) {
                        mAnswerCardEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取错题答题卡数据
    public void getWrongQuestionAnswerCardData(int recordId) {
        mRealTiView.showProgress();
        // Wrong-question card, keyed only by recordId.
        mDataManager.getWrongQuestionAnswerCardData(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> entity) {
                        mAnswerCardEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取我的收藏答题卡数据
    public void getCollectionQuestionAnswerCardData(int recordId) {
        mRealTiView.showProgress();
        // Collected-question card, keyed only by recordId.
        mDataManager.getCollectionQuestionAnswerCardData(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> entity) {
                        mAnswerCardEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取随机练习答题卡数据
    public void getRandomPracticeQuestionCard(int recordId) {
        mRealTiView.showProgress();
        // Random-practice card, keyed only by recordId.
        mDataManager.getRandomPracticeQuestionCard(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> entity) {
                        mAnswerCardEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取易错题答题卡数据
    public void getEasyWrongQuestionCard(int recordId) {
        mRealTiView.showProgress();
        // Easy-wrong card, keyed only by recordId. It is the last of the six loaders that share
        // the card slot.
        mDataManager.getEasyWrongQuestionCard(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> entity) {
                        mAnswerCardEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAnswerCardEntity != null) {
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取答题卡的首页信息
    public void getAnswerCardFirstShow(int paperId, int recordId) {
        // Reuses confirmRealTiAnswerSuccess, the callback confirmAnswer uses. Unlike
        // confirmAnswer, it does not check the response code, only that the data is non-null.
        mDataManager.getAnswerCardFirstShow(paperId, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<RightOrWrongNumEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RightOrWrongNumEntity> entity) {
                        mRightOrWrongNumEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mRightOrWrongNumEntity != null) {
                            mRealTiView.confirmRealTiAnswerSuccess(mRightOrWrongNumEntity);
                        }
                    }
                });
    }

    //获取套餐数据
    public void getComboDataList() {
        // Combo data goes to getComboDataSuccess when present. No progress is shown.
        mDataManager.getComboDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<ComboEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ComboEntity> entity) {
                        mComboEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mComboEntity != null) {
                            mRealTiView.getComboDataSuccess(mComboEntity);
                        }
                    }
                });
    }

    //获取支付的折扣列表数据
    public void getPayDiscountList() {
        // The discount list is delivered as the server returned it. A null list gives no callback.
        mDataManager.getPayDiscountList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<List<PayDiscountEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<PayDiscountEntity>> entity) {
                        mPayDiscountEntityList = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayDiscountEntityList != null) {
                            mRealTiView.getPayDiscountSuccess(mPayDiscountEntityList);
                        }
                    }
                });
    }

    //获取App支付的支付参数
    public void getAppPayParams(int paperId, int type) {
        mRealTiView.showProgress();
        // paperId and type are forwarded unchanged. The payment parameters go to
        // getAppParamSuccess, and progress is hidden on every end of the stream.
        mDataManager.getAppPayParams(paperId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entity) {
                        mPayParamEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mRealTiView.getAppParamSuccess(mPayParamEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //记录章节练习或重新练习
    public void recordChapterPracticeOrAgain(int chapterId, int doType) {
        mRealTiView.showProgress();
        // chapterId and doType are forwarded unchanged. Only code 1000 triggers
        // clearOrRecordCardSuccess, and other codes just hide the progress.
        mDataManager.recordChapterPracticeOrAgain(chapterId, doType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mAgainJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgainJson != null) {
                            if (mAgainJson.getCode() == 1000) {
                                mRealTiView.clearOrRecordCardSuccess();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //易错题退出时记录
    public void easyWrongExitRecord(int paperId) {
        mRealTiView.showProgress();
        // Uses the same slot and success callback as recordChapterPracticeOrAgain, so the view
        // cannot tell the two apart from the callback.
        mDataManager.easyWrongExitRecord(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mAgainJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAgainJson != null) {
                            if (mAgainJson.getCode() == 1000) {
                                mRealTiView.clearOrRecordCardSuccess();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //删除自己的试题评论
    public void deleteQuestionMyComment(int questionId, int commentId) {
        mRealTiView.showProgress();
        // Only commentId is sent. questionId is used afterwards to reload that question's comments
        // once the delete succeeds.
        mDataManager.deleteQuestionMyComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mObjectBaseResultEntityDelete = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDelete != null) {
                            // Code 1000 shows a fixed toast, logs success and reloads the comment
                            // list. Any other code toasts the server message and leaves the list
                            // as it is.
                            if (mObjectBaseResultEntityDelete.getCode() == 1000) {
                                ToastUtil.showToast("删除评论成功！");
                                Log.i("success", "删除成功！");
                                getQuestionCommentData(questionId);
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityDelete.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //点赞试题评论
    public void thumbQuestionComment(int commentId, int questionId) {
        mRealTiView.showProgress();
        // The comment id and question id are both sent, in that order.
        mDataManager.thumbQuestionComment(commentId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        mObjectBaseResultEntityThumb = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityThumb != null) {
                            // Both branches toast the server message. Only code 1000 also reloads
                            // the comments so the new like count can be shown.
                            if (mObjectBaseResultEntityThumb.getCode() == 1000) {
                                ToastUtil.showToast(mObjectBaseResultEntityThumb.getMessage());
                                getQuestionCommentData(questionId);
                            } else {
                                ToastUtil.showToast(mObjectBaseResultEntityThumb.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //获取用户的最后一次记录的位置
    public void getUserExamPaperRecord(int pageId) {
        // The id is forwarded unchanged. No progress is shown, and errors are only logged.
        mDataManager.getUserExamPaperRecord(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Integer>>() {
                    @Override
                    public void onNext(BaseResultEntity<Integer> entity) {
                        objectPosition = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (objectPosition != null) {
                            // The saved position, the Integer in getData(), is delivered only for
                            // code 1000. Any other code leaves the view at its current position.
                            if (objectPosition.getCode() == 1000) {
                                mRealTiView.getExamPaperRecordPosition(objectPosition.getData());
                            }
                        }
                    }
                });
    }

    //获取易错题的记录位置
    public void getWrongEasyRecord() {
        // Takes no arguments and shares the position slot and callback with
        // getUserExamPaperRecord.
        mDataManager.getWrongEasyRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Integer>>() {
                    @Override
                    public void onNext(BaseResultEntity<Integer> entity) {
                        objectPosition = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (objectPosition != null) {
                            if (objectPosition.getCode() == 1000) {
                                mRealTiView.getExamPaperRecordPosition(objectPosition.getData());
                            }
                        }
                    }
                });
    }

    //保存执行当前记录
    public void saveExamRecordStatus(int paperId, int type) {
        mRealTiView.showProgress();
        // paperId and type are forwarded unchanged. Whether the Activity closes depends on how the
        // request ends.
        mDataManager.saveExamRecordStatus(paperId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        savePaperJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                        // The error path also finishes the Activity, so a failed save does not
                        // keep the user on the screen.
                        mContext.finish();
                    }

                    @Override
                    public void onComplete() {
                        if (savePaperJson != null) {
                            // Code 1000 closes the Activity, while any other code keeps the screen
                            // open and only hides the progress.
                            if (savePaperJson.getCode() == 1000) {
                                mContext.finish();
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //查询题目是否收藏
    public void getIsFavorite(int questionId, CheckBox checkBox) {
        // The CheckBox is captured by the observer and updated directly, with no view callback. No
        // progress is shown.
        mDataManager.getIsFavorite(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> entity) {
                        mObjectJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectJson != null) {
                            if (mObjectJson.getCode() == 1000) {
                                // For code 1000 the checked state follows the boolean and the
                                // label changes with it; for example, true checks the box and
                                // shows "已收藏", while false clears it and shows "收藏".
                                checkBox.setChecked(mObjectJson.getData());
                                if (mObjectJson.getData()) {
                                    checkBox.setText("已收藏");
                                } else {
                                    checkBox.setText("收藏");
                                }
                            }
                        }
                    }
                });
    }

    //获取题目笔记
    public void getQuestionNote(int questionId) {
        mRealTiView.showProgress();
        mDataManager.getQuestionNote(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<QuestionNotesEntity>>() {
                    // This slot belongs to the anonymous observer, not the presenter, so each
                    // getQuestionNote call starts with its own empty slot.
                    private QuestionNotesEntity mQuestionNotesEntity;

                    @Override
                    public void onNext(BaseResultEntity<QuestionNotesEntity> entity) {
                        mQuestionNotesEntity = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mQuestionNotesEntity != null) {
                            mRealTiView.getQuestionNoteSuccess(mQuestionNotesEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    //保存笔记（模拟考试中的题目，带模拟考试id）
    public void writeNote(String image, int questionId, String content, int type, int noteId, int sourceType, int mockId) {
        // Overload for a note with an int mockId. It passes objectId as null.
        saveNote(image, questionId, content, type, noteId, sourceType, mockId, null);
    }

    //保存笔记（其他来源，带来源对象id）
    public void writeNote(String image, int questionId, String content, int type, int noteId, int sourceType, Object objectId) {
        // Overload that passes mockId as null. An Integer variable or a null in the last position
        // also lands here, because Java first looks for an overload needing no unboxing, and
        // Integer to Object needs none.
        saveNote(image, questionId, content, type, noteId, sourceType, null, objectId);
    }

    /**
     * The int overloads call this with a mockId and a null objectId. The Object overloads call it
     * with a null mockId and objectId as given, which may itself be null. DataManager.writeNote
     * receives both values.
     */
    private void saveNote(String image, int questionId, String content, int type, int noteId, int sourceType,
                          Integer mockId, Object objectId) {
        mRealTiView.showProgress();
        mDataManager.writeNote(image, questionId, content, type, noteId, sourceType, mockId, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    // Kept per observer, like the note slot in getQuestionNote, so two saves never
                    // read each other's result.
                    private BaseResultEntity<Object> noteJson;

                    @Override
                    public void onNext(BaseResultEntity<Object> entity) {
                        noteJson = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden before the result is checked. Code 1000 shows a fixed
                        // toast and closes the Activity, and any other code toasts the server
                        // message and stays.
                        mRealTiView.hideProgress();
                        if (noteJson != null) {
                            if (noteJson.getCode() == 1000) {
                                ToastUtil.showToast("保存笔记成功！");
                                mContext.finish();
                            } else {
                                ToastUtil.showToast(noteJson.getMessage());
                            }
                        }
                    }
                });
    }

    //上传笔记新选的图片，成功后与保留的图片一起保存笔记（模拟考试）
    public void updateNoteImages(List<String> paths, int questionId, String content, int noteId, List<String> keptImages,
                                 int sourceType, int mockId) {
        // Int-mockId variant. It delegates to uploadNoteImages with a null objectId.
        uploadNoteImages(paths, questionId, content, noteId, keptImages, sourceType, mockId, null);
    }

    //上传笔记新选的图片，成功后与保留的图片一起保存笔记（其他来源）
    public void updateNoteImages(List<String> paths, int questionId, String content, int noteId, List<String> keptImages,
                                 int sourceType, Object objectId) {
        // Object-id variant. It delegates with a null mockId, following the same overload rule as
        // writeNote.
        uploadNoteImages(paths, questionId, content, noteId, keptImages, sourceType, null, objectId);
    }

    private void uploadNoteImages(List<String> paths, int questionId, String content, int noteId, List<String> keptImages,
                                  int sourceType, Integer mockId, Object objectId) {
        mRealTiView.showProgress();
        // Built fresh for each call, unlike the parts field used by updateImages. Each path
        // becomes a "file" part in the same way as there.
        List<MultipartBody.Part> noteParts = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            noteParts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        }
        // Uses the same upload endpoint as updateImages. An empty paths list still sends a request
        // with no parts.
        mDataManager.updateImages(noteParts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add).subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    private String noteImages;

                    @Override
                    public void onNext(BaseResultEntity<String> entity) {
                        noteImages = entity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden here, and saveNote shows it again for the save
                        // request. If the upload returns no string, no save happens and no message
                        // is shown.
                        mRealTiView.hideProgress();
                        if (noteImages != null) {
                            // The copy keeps the caller's keptImages unchanged and needs it to be
                            // non-null. Kept images come first and new uploads follow: kept [a, b]
                            // plus an upload result that strToList turns into [c] gives [a, b, c].
                            List<String> images = new ArrayList<>(keptImages);
                            images.addAll(StringToListUtil.strToList(noteImages));
                            // listToStr joins the combined list back into one string for saveNote.
                            // The type is always 2 on this path, whatever type the caller used
                            // elsewhere.
                            saveNote(StringToListUtil.listToStr(images), questionId, content, 2, noteId, sourceType, mockId, objectId);
                        }
                    }
                });
    }
}
