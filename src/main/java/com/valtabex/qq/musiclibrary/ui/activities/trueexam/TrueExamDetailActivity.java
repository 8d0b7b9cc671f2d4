/*
 * Shows the detail screen for one real exam paper and lets the user start it, review it, recite it
 * or download it. init reads examId and sourceType from the launching Intent, asks RealTiPresenter
 * for the paper page and MinePresenter for the user's profile, and onResume refreshes the saved
 * exam position and the locally stored recite index. getShiJuanPageDataSuccess fills the header,
 * the per-type list, the download card and the download cost, and the buttons and a left swipe
 * pass those values on to DoExamDetailActivity or SearchLookAnswerActivity. Downloading runs
 * through a dialog that compares ConstantInfo.totalCoin with the paper's cost and either requests
 * the download or opens MyCountNumActivity under request 123.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.ReciteQuestionIndexEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.SearchLookAnswerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.promotion.MyCountNumActivity;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements both presenter view interfaces. Only the page-data, record-position, profile and
 * download callbacks do any work; the rest are empty.
 */
public class TrueExamDetailActivity extends BaseActivity implements RealTiView, MineView {

    /**
     * Made visible or hidden by getShiJuanPageDataSuccess, following the paper's isShowAnswer
     * flag.
     */
    @BindView(R.id.stv_look_answer)
    ShapeTextView mStvLookAnswer;
    /**
     * Holds the question count and total score line built from the page data.
     */
    @BindView(R.id.stv_num_total_score)
    ShapeTextView mStvNumTotalScore;
    @BindView(R.id.tv_title_one)
    TextView mTvTitleOne;
    /**
     * Lists one row per question type of the paper, bound through mQuestionTypeAdapter.
     */
    @BindView(R.id.rv_question_type)
    RecyclerView rv_question_type;
    private QuestionTypeAdapter mQuestionTypeAdapter;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Created and attached in init. It serves both the page request and the per-resume
     * record-position request.
     */
    private RealTiPresenter mRealTiPresenter;
    /**
     * Paper id taken from the Intent, defaulting to 0 when the extra is absent. It is used for the
     * page fetch, the record fetch, the recite lookup, the recite and again-start launches, and
     * the download request.
     */
    private int examId;
    private int sourceType;
    /**
     * Paper id read from the server response. It stays 0 until getShiJuanPageDataSuccess runs, so
     * an exam or answer launch made before that passes 0.
     */
    private int examPaperId;
    /**
     * Hidden when the paper has no URL. A tap opens the download dialog in its confirm state.
     */
    @BindView(R.id.cv_click_download)
    CardView cv_click_download;
    /**
     * Resume index reported by getExamPaperRecordPosition and passed as examIndex when the exam or
     * the answer review is opened.
     */
    private int indexExam;
    private String pathUrl;
    private String answerUrl;
    /**
     * Paper name from the page data, forwarded to the exam and answer screens.
     */
    private String examPaperName;
    @BindView(R.id.stv_right_now)
    ShapeTextView mStvRightNow;
    TextView mTvReadUnderstandQuestion;

    /**
     * ACTION_DOWN records x1/y1 and ACTION_UP records x2/y2. Only the horizontal difference is
     * tested by onTouchEvent.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras fall back to 0 when the caller did not supply them.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examId = getIntent().getIntExtra("examId", 0);
        // onCreate and attachView run before getExamPageData, so the request is made with this
        // activity already registered as the RealTiView.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getExamPageData(examId);
        mTvTitle.setText("试卷详情");

        // Shows the swipe tip once per install. The "trueExam" flag in SPUtils is false on first
        // run, and it is set to true right after the dialog is shown, so later visits skip it. The
        // 300 ms delay lets the screen finish laying out before the dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!(boolean) SPUtils.get("trueExam",false)) {
                    popDownloadUpload();
                    SPUtils.put("trueExam", true);
                }
            }
        },300);

        // The adapter starts empty. Rows appear only when getShiJuanPageDataSuccess hands it the
        // question types.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_question_type.setLayoutManager(linearLayoutManager);
        mQuestionTypeAdapter = new QuestionTypeAdapter(R.layout.item_question_type_zt);
        rv_question_type.setAdapter(mQuestionTypeAdapter);
        // Loads the profile so ConstantInfo.totalCoin is filled in before the download dialog
        // reads it.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.getMyInfoDetail();
    }

    /**
     * Coin cost of downloading this paper, taken from the page data. It is 0 until the page has
     * loaded.
     */
    private int downloadCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after an exam, so indexExam reflects the
        // latest saved progress.
        mRealTiPresenter.getUserExamPaperRecord(examId);

        //获取背题库数据
        String indexJson = (String) SPUtils.get("indexJson", "");
        Gson gson = new Gson();
        // An empty or missing "indexJson" yields an empty list instead of a null, so the loop
        // below can always call size().
        if (TextUtils.isEmpty(indexJson)) {
            ConstantInfo.mReciteIndex = new ArrayList<>();
        } else {
            ConstantInfo.mReciteIndex = gson.fromJson(indexJson, new TypeToken<List<ReciteQuestionIndexEntity>>() {
            }.getType());
        }

        // Scans every recite entry for one whose questionId equals examId. If several match, the
        // last one wins. If none match, recitePosition keeps its earlier value, which is 0 on
        // first load.
        for (int i = 0; i < ConstantInfo.mReciteIndex.size(); i++) {
            if (examId == ConstantInfo.mReciteIndex.get(i).getQuestionId()) {
                recitePosition = ConstantInfo.mReciteIndex.get(i).getCurrentIndex();
            }
        }
    }

    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_true_exam_detail;
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    /**
     * Caches the balance both in the static ConstantInfo.totalCoin and in SPUtils. The download
     * prompt text and the affordability check read the static.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {
        ConstantInfo.totalCoin = entity.getCoin();
        SPUtils.put("totalCoin", ConstantInfo.totalCoin);
    }

    @Override
    public void promptBuyPointSuccess() {

    }

    /**
     * Fetches the profile again so later prompts see the balance after the download. It then opens
     * the dialog in its link state (type 2) with the returned URL.
     */
    @Override
    public void getDownloadPaperSuccess(String downloadUrl) {
        mMinePresenter.getMyInfoDetail();
        popLayerDownload(2, downloadUrl);
    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {
        //消息列表
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Binds each question type to its name and a summary line. For example, 10 questions worth 20
     * points render as "共10小题  共20分".
     */
    private class QuestionTypeAdapter extends BaseQuickAdapter<ShiJuanPageEntity.ExamQuestionTypesBean, BaseViewHolder> {

        public QuestionTypeAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShiJuanPageEntity.ExamQuestionTypesBean examQuestionTypesBean) {
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            TextView tvSingleSelect = holder.getView(R.id.tv_single_select);
            tvQuestionType.setText(examQuestionTypesBean.getQuestionType().getName());
            tvSingleSelect.setText("共" + examQuestionTypesBean.getQuestionCount() + "小题" + "  共" + examQuestionTypesBean.getTotalScore() + "分");
        }
    }

    @OnClick({R.id.iv_back, R.id.stv_recite_question, R.id.cv_click_download, R.id.stv_look_answer, R.id.stv_again_start, R.id.stv_right_now})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cv_click_download:
                // Type 1 shows the confirm-download panel. The empty URL leaves the link text
                // blank, since that panel does not show it.
                popLayerDownload(1, "");
                break;
            // Passes the server's examPaperId and the saved indexExam so the review opens at the
            // last recorded question.
            case R.id.stv_look_answer:
                // 查看解析
                intent = new Intent(this, SearchLookAnswerActivity.class)
                        .putExtra("sourceType", sourceType)
                        .putExtra("examPaperId", examPaperId)
                        .putExtra("examPaperName", examPaperName)
                        .putExtra("examIndex", indexExam);
                startActivity(intent);
                break;
            // Opens the exam screen in mode 2 with analysis on. It uses the Intent's examId and
            // the recitePosition found in onResume, so reciting resumes where it stopped.
            case R.id.stv_recite_question:
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("type", 2).putExtra("examPaperId", examId).putExtra("isAnalysis", true).putExtra("examIndex", recitePosition));
                break;
            // Request code 100 lets onActivityResult reopen the exam when it finishes with result
            // 101.
            case R.id.stv_right_now:
                // 立即考试
                startActivityForResult(new Intent(this, DoExamDetailActivity.class)
                        .putExtra("sourceType", sourceType)
                        .putExtra("examPaperId", examPaperId)
                        .putExtra("examPaperName", examPaperName)
                        .putExtra("examIndex", indexExam), 100);
                break;
            // Same launch as reciting, but without examIndex, so the exam screen starts from its
            // own default index.
            case R.id.stv_again_start:
                //重新考试,看了解析再考
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("type", 2).putExtra("examPaperId", examId).putExtra("isAnalysis", true));
                break;
            default:

                break;
        }
    }


    /**
     * Activity.onTouchEvent receives only touches that no child view consumed. A leftward move of
     * more than 50 px starts the exam, the same way the start button does. For example, a down at
     * x=400 and an up at x=300 gives 100 > 50 and launches; an up at x=380 gives 20 and does
     * nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = e.getX();
                y1 = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                x2 = e.getX();
                y2 = e.getY();
                if (x1 - x2 > 50) {
                    startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra("examIndex", indexExam).putExtra("sourceType", sourceType)
                            .putExtra("examPaperId", examPaperId).putExtra("examPaperName", examPaperName), 100);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Recite resume index found in onResume from the stored recite list.
     */
    private int recitePosition = 0;


    @Override
    public void getExamPaperRecordPosition(int indexExam) {
        this.indexExam = indexExam;
    }

    /**
     * Called with the paper page data. It decides what the screen offers and stores the ids, name
     * and cost that the buttons and the download flow use later.
     */
    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {
        // A null URL means there is no paper file, so the download card is removed from the
        // layout.
        if (data.getExamPaper().getUrl() == null) {
            cv_click_download.setVisibility(View.GONE);
        } else {
            cv_click_download.setVisibility(View.VISIBLE);
        }

        if (data.getExamPaper().isShowAnswer()) {
            mStvLookAnswer.setVisibility(View.VISIBLE);
        } else {
            mStvLookAnswer.setVisibility(View.GONE);
        }

        examPaperId = data.getExamPaper().getId();
        pathUrl = data.getExamPaper().getUrl();
        answerUrl = data.getExamPaper().getAnswerUrl();
        mTvTitleOne.setText(data.getExamPaper().getName());
        examPaperName = data.getExamPaper().getName();
        // For example, 50 questions and 100 points render as "共50道题  总分100分".
        mStvNumTotalScore.setText("共" + data.getExamPaper().getQuestionCount() + "道题  总分" + data.getExamPaper().getTotalScore() + "分");
        // setNewInstance replaces the whole list, so a repeated callback does not append duplicate
        // rows.
        mQuestionTypeAdapter.setNewInstance(data.getExamQuestionTypes());
        downloadCount = data.getExamPaper().getCoin();
        mTvDesc.setText(data.getExamPaper().getDescription());
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the exam screen returns 101 for request 100, the exam starts again with the same
        // extras and request code, so this loop can repeat. A 124 result for request 123 from the
        // coin screen requests the download at once, without checking the balance again.
        if (requestCode == 100 && resultCode == 101) {
            startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra("examIndex", indexExam)
                    .putExtra("sourceType", sourceType).putExtra("examPaperId", examPaperId)
                    .putExtra("examPaperName", examPaperName), 100);
        } else if (requestCode == 123 && resultCode == 124) {
            mMinePresenter.getDownloadPaper(examId);
        }
    }

    /**
     * Required by RealTiView but unused by this screen. The same holds for the other empty
     * callbacks below.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity entity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity entity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity entity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterRecordEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void updateUserInfoSuccess(String msg) {
        //修改用户信息

    }

    @Override
    public void getVerificationCodeSuccess(String msg) {
        //获取验证码

    }

    @Override
    public void checkVerificationCode() {
        //效验验证码
    }

    @Override
    public void verifyOldPhoneSuccess() {
        //校验手机验证码
    }

    @Override
    public void collectOrCancelTiSuccess(int collected) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {
        //获取视频列表

    }

    //左滑提示弹窗
    public void popDownloadUpload() {
        // Builds and shows the left-swipe tip dialog, centred on a dimmed background with bottom
        // slide-in and slide-out animations. Its listeners do nothing, so it is closed only by the
        // layer's own dismissal.
        mAnyLayerDownloadUpload = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_left_scroll_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDownloadUpload.show();
    }

    private Layer mAnyLayerDownloadUpload;

    //下载文档弹窗
    private Layer mAnyLayerDownload;

    /**
     * Views are looked up inside onShow because the layer's content exists only once it is
     * displayed. Type 1 shows the confirm panel with the cost prompt; any other value shows the
     * success panel with the link and a copy button.
     */
    public void popLayerDownload(int type, String downloadUrl) {
        mAnyLayerDownload = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_download)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        LinearLayout llConfirmDownload = layer.getView(R.id.ll_confirm_download);
                        TextView tvDownloadPrompt = layer.getView(R.id.tv_download_prompt);
                        ShapeTextView stvConfirmDownload = layer.getView(R.id.stv_confirm_download);
                        LinearLayout llDownloadSuccess = layer.getView(R.id.ll_download_success);
                        TextView tvDownload = layer.getView(R.id.tv_download);
                        ShapeTextView stvCopyAddress = layer.getView(R.id.stv_copy_address);
                        ImageView ivCloseDownload = layer.getView(R.id.iv_close_download);
                        if (type == 1) {
                            llConfirmDownload.setVisibility(View.VISIBLE);
                            llDownloadSuccess.setVisibility(View.GONE);
                        } else {
                            llConfirmDownload.setVisibility(View.GONE);
                            llDownloadSuccess.setVisibility(View.VISIBLE);
                        }
                        tvDownload.setText(downloadUrl);
                        // Reads downloadCount and ConstantInfo.totalCoin at show time. For
                        // example, a cost of 5 and a balance of 3 give "下载试卷将消耗5点，当前剩余3点，确认下载吗？".
                        tvDownloadPrompt.setText("下载试卷将消耗" + downloadCount + "点，当前剩余" + ConstantInfo.totalCoin + "点，确认下载吗？");

                        stvConfirmDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A balance below the cost opens the coin screen under request
                                // 123. An equal balance, such as 5 against 5, goes straight to the
                                // download. The dialog is dismissed in both cases.
                                if (ConstantInfo.totalCoin < downloadCount) {
                                    startActivityForResult(new Intent(TrueExamDetailActivity.this, MyCountNumActivity.class).putExtra("showBuy", true), 123);
                                } else {
                                    mMinePresenter.getDownloadPaper(examId);
                                }
                                layer.dismiss();
                            }
                        });

                        stvCopyAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copies the URL captured when the dialog was built. In the type 1
                                // state this is the empty string.
                                KeyboardUtils.copyText(downloadUrl, TrueExamDetailActivity.this);
                                layer.dismiss();
                            }
                        });

                        ivCloseDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDownload.show();
    }

    //积分购买弹窗
    private Layer mAnyLayerBuy;

    /**
     * Shows the point-purchase dialog with a vertical list of options. Closing it opens the
     * activation-code dialog rather than just returning to the page.
     */
    public void popLayerBuy() {
        mAnyLayerBuy = AnyLayer.dialog(this)
                .contentView(R.layout.pop_points_buy_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvPointPrompt = layer.getView(R.id.tv_point_prompt);
                        RecyclerView rvBuyThings = layer.getView(R.id.rv_buy_things);
                        ShapeTextView stvWechatPay = layer.getView(R.id.stv_wechat_pay);
                        ShapeTextView stvAlipyPay = layer.getView(R.id.stv_alipy_pay);
                        ShapeTextView stvFlag = layer.getView(R.id.stv_flag);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrueExamDetailActivity.this, RecyclerView.VERTICAL, false);
                        rvBuyThings.setLayoutManager(linearLayoutManager);
                        BuyScoreAdapter buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rvBuyThings.setAdapter(buyScoreAdapter);
                        // Two empty strings give the list two rows. Each row's text comes from the
                        // item layout, since convert never reads the string.
                        List<String> list = new ArrayList<>();
                        list.add("");
                        list.add("");
                        buyScoreAdapter.setNewInstance(list);
                        //点击关闭弹窗
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();

                                popLayerCodeBuy();

                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerBuy.show();
    }

    /**
     * Highlights the row whose adapter position equals currentPosition with a filled background
     * and accent stroke and text, and draws the others plain. Tapping a row stores its position
     * and redraws every row so only one stays highlighted.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BuyScoreAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ShapeRelativeLayout srlBuyPoint = holder.getView(R.id.srl_buy_point);
            TextView tvScorePoint = holder.getView(R.id.tv_score_point);
            TextView tvPrice = holder.getView(R.id.tv_price);
            //判断是否选上了当前选项 更改颜色
            if (currentPosition == (holder.getAdapterPosition())) {
                srlBuyPoint.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(srlBuyPoint);
                srlBuyPoint.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.buy_score_true)).into(srlBuyPoint);
                tvScorePoint.setTextColor(getResources().getColor(R.color.buy_score_true));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            } else {
                srlBuyPoint.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(srlBuyPoint);
                srlBuyPoint.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(srlBuyPoint);
                tvScorePoint.setTextColor(getResources().getColor(R.color.textColor));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            }

            //点击每一项
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPosition = holder.getAdapterPosition();
                    BuyScoreAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Selected purchase row. It starts at 0, so the first row is highlighted when the list first
     * appears, and because it lives on the activity, the choice carries over to the next time the
     * dialog opens.
     */
    private int currentPosition;

    /**
     * Shows the activation-code dialog. Only its close icon is wired; it dismisses the layer.
     */
    public void popLayerCodeBuy() {
        mAnyLayerCodeBuy = AnyLayer.dialog(this)
                .contentView(R.layout.pop_points_activation_code_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvPointPrompt = layer.getView(R.id.tv_point_prompt);
                        EditText edtInputCode = layer.getView(R.id.edt_input_code);
                        TextView tvPasteCode = layer.getView(R.id.tv_paste_code);
                        TextView tvGetCode = layer.getView(R.id.tv_get_code);
                        ShapeTextView stvConfirmDh = layer.getView(R.id.stv_confirm_dh);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //关闭激活码弹窗
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerCodeBuy.show();
    }

    private Layer mAnyLayerCodeBuy;
}
