/*
 * Shows one exam question, takes the user's answer, and in analysis mode also shows the reference
 * answer, comments, teaching videos and a points-purchase flow. newInstance packs the question
 * entity, ids and the analysis flag into arguments. initView registers for EventBus and runs
 * initData, which reads those arguments back and picks the visible block by question type and
 * subjectivity. It then fills texts, WebViews and the RecyclerView adapters, and in analysis mode
 * fires four presenter requests whose callbacks fill or cache data. A confirmed answer posts
 * NEXT_QUESTION. A TEXT_SIZE event rewrites the shared ConstantInfo scale and reruns initData, so
 * every view is rebuilt; onDestroy unregisters and tears down the WebViews.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseFragment;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ErrorCorrectionActivity;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.LookMoreCommentActivity;
import com.valtabex.qq.musiclibrary.ui.widgets.JzvdStdPlayNext;
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.GlideImageEngine;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 练习
 */
public class SingleTrueTiFragment extends BaseFragment implements RealTiView {

    /**
     * Container for the option list; initData shows it for type values 0, 1 and 2, and hides it
     * for 99 and for any subjective question.
     */
    @BindView(R.id.rl_mutil_select)
    LinearLayout mRlMutilSelect;
    /**
     * Block shown only when the type value is 99 and the question is not subjective, since the
     * subjective branch runs afterwards and hides it again.
     */
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    /**
     * Reference-answer row used for subjective questions; initData always shows exactly one of
     * this and mLlCkAnswer.
     */
    @BindView(R.id.ll_ck_answer_one)
    LinearLayout ll_ck_answer_one;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    /**
     * Holds the answer WebView built by addWebViewAnswer, which only runs for subjective
     * questions.
     */
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;
    /**
     * Second holder for the same answer HTML, also filled only for subjective questions.
     */
    @BindView(R.id.tv_subjective_ck_answer_one)
    LinearLayout tv_subjective_ck_answer_one;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView stv_single_mutli;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    /**
     * Submit button for multi-select; initData hides it first, shows it for type value 1, and
     * hides it again in analysis mode.
     */
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.tv_current_total)
    TextView mTvCurrentTotal;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.rv_reading)
    RecyclerView mRvReading;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.cv_write_content)
    CardView cv_write_content;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    /**
     * Hidden answer block that only the sll_subjective_look_answer click makes visible.
     */
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    /**
     * Shows the stored user answer, or a placeholder when there is none; visible only in analysis
     * mode when ConstantInfo.isMyAnswerShow is set.
     */
    @BindView(R.id.stv_my_answer)
    ShapeTextView stv_my_answer;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView stv_subject_tag;
    @BindView(R.id.stv_ck_answer)
    ShapeTextView mStvCkAnswer;
    @BindView(R.id.tv_source_text)
    TextView tv_source_text;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_right_bite_one)
    TextView tv_right_bite_one;
    @BindView(R.id.tv_right_bite_text)
    TextView tv_right_bite_text;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.tv_right_bite_text_one)
    TextView tv_right_bite_text_one;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.stv_find_wrong_one)
    ShapeTextView stv_find_wrong_one;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;

    /**
     * Visible outside analysis mode and hidden inside it, the inverse of cv_write_content.
     */
    @BindView(R.id.rl_analyse_hide)
    RelativeLayout rl_analyse_hide;
    @BindView(R.id.tv_dyhd)
    TextView tv_dyhd;
    @BindView(R.id.tv_zwhd)
    TextView tv_zwhd;
    @BindView(R.id.stv_ck_answer_one)
    TextView stv_ck_answer_one;
    @BindView(R.id.stv_ck_answer_two)
    TextView stv_ck_answer_two;
    /**
     * Reference-answer row for objective questions; hidden when the question is subjective.
     */
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    /**
     * Title images row; hidden when the entity has no title image list.
     */
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    /**
     * Player view from the most recently bound video row; AnalysisVideoAdapter.convert overwrites
     * it for every row it binds.
     */
    private JzvdStdPlayNext jpn_video;
    /**
     * Presenter created and attached in initData; every network action here goes through it, and
     * its results return through the RealTiView callbacks below.
     */
    private RealTiPresenter mRealTiPresenter;
    private SelectAnswerAdapter mSelectAnswerAdapter;
    private SelectFirstReadingAdapter mSelectFirstReadingAdapter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private CommentAdapter mCommentAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    private QuestionPicAdapter mQuestionPicAdapter;
    /**
     * Comment text read from the input when the editor action fires; sent only if non-empty.
     */
    private String searchContent;

    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * Index of the highlighted package in BuyScoreAdapter. It starts at 0, so the first package is
     * preselected, and it keeps its value between openings of the buy dialog.
     */
    private int currentPosition;
    /**
     * Option titles picked so far. Multi-select appends and removes in tap order, and
     * single-choice and true/false taps clear the list.
     */
    private List<String> mAnswerList;
    /**
     * Read from the TYPE argument. It is shown as a one-based number before the title (value 4
     * gives "5. "), and it is sent with every confirmAnswer call and the NEXT_QUESTION event.
     */
    private int questionType = 1;

    /**
     * Bundle keys shared by newInstance and initData; both must use the same constants or the
     * lookups return null.
     */
    private static final String TYPE = "type";
    private static final String TYPE_ENTITY = "type_entity";
    private static final String EXAM_ID = "exam_id";
    private static final String SOURCE_TYPE = "source_type";
    private static final String IS_ANALYSIS = "is_analysis";
    //记录选择的答案
    private String selectAnswers;
    //记录用户所选答案
    private List<String> userAnswerList;
    //题目的id
    private int questionId;
    /**
     * Read from the EXAM_ID argument and sent as the first value of each confirmAnswer call.
     */
    private int objectId;
    /**
     * Written by BuyScoreAdapter whenever it binds the highlighted row, so it holds the id of the
     * package last drawn as selected; it stays 0 if no package was ever bound.
     */
    private int packageId;
    private int sourceType;
    private boolean isAnalysis;
    private Layer mAnyLayerDownloadUpload;
    private Layer mAnyLayerVideo;
    private Layer mAnyLayerBuy;
    /**
     * Cached by getComboDataSuccess; while null, the buy dialog shows an empty package list.
     */
    private ComboEntity mComboEntity;
    /**
     * Cached by getPayDiscountSuccess; while null, the discount row stays empty.
     */
    private List<PayDiscountEntity> mPayDiscountData;
    /**
     * 1 or 2, set by the two pay buttons right before requesting parameters; getAppParamSuccess
     * reads it to choose how to start the payment.
     */
    private int payType = 1;

    /**
     * The entity goes in with putSerializable and the numbers are boxed; initData later casts each
     * value back, so all five keys must be present. Fragments built through this method always
     * have them.
     */
    public static SingleTrueTiFragment newInstance(int type, ExamQuestionEntity examQuestionEntity, int objectId, int sourceType, boolean isAnalysis) {
        SingleTrueTiFragment fragment = new SingleTrueTiFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(EXAM_ID, objectId);
        args.putInt(SOURCE_TYPE, sourceType);
        args.putBoolean(IS_ANALYSIS, isAnalysis);
        args.putSerializable(TYPE_ENTITY, examQuestionEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always the last WebView built by addWebView or addWebViewAnswer; each call overwrites it,
     * and onDestroy handles it apart from the rest.
     */
    private WebView commonWeb;
    /**
     * Every WebView created here is appended, including the ones from reruns after a text-size
     * change, so EasyWebViewUtil can tear them down in onDestroy.
     */
    private List<WebView> mWebViews = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.fragment_single_true_ti;
    }

    /**
     * The subscription is registered before initData, so a TEXT_SIZE event can rebuild the page
     * from then on.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        //注册eventbus
        registerEvent();
        initData();
    }

    /**
     * Runs on first creation and again after every TEXT_SIZE event, so it must rebuild from
     * scratch. It resets lists, recreates the presenter and the adapters, and clears each WebView
     * container before adding to it. In analysis mode a rerun also repeats the four data requests.
     */
    private void initData() {
        // The scale is applied first, so the views below use the current ConstantInfo.size.
        textSetSize();
        mAnswerList = new ArrayList<>();

        // Each cast unboxes the stored value, so a fragment created without these arguments would
        // fail here with a NullPointerException.
        mExamQuestionEntity = (ExamQuestionEntity) getArguments().getSerializable(TYPE_ENTITY);
        questionType = (int) getArguments().get(TYPE);
        objectId = (int) getArguments().get(EXAM_ID);
        sourceType = (int) getArguments().get(SOURCE_TYPE);
        isAnalysis = (boolean) getArguments().get(IS_ANALYSIS);
        //获取当前试题的id
        questionId = mExamQuestionEntity.getId();
        //解析用户答案置空
        userAnswerList = new ArrayList<>();
        // When the entity has a user answer, strToList turns it into the list that
        // SelectAnswerAdapter uses to highlight earlier choices.
        if (mExamQuestionEntity.getUserAnswer() != null) {
            userAnswerList = StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer());
        }

        // The view is attached right after onCreate and before any request below, so callbacks
        // always have a target.
        mRealTiPresenter = new RealTiPresenter(getActivity());
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Hidden by default; only the multi-select branch shows it, because the other types submit
        // on the first tap.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);

        // The type value picks the layout: 0, 1 and 2 use the option list with the label single,
        // multi or true/false, and 99 uses the reading block. Any other value leaves visibility as
        // the layout or a previous run set it.
        if (mExamQuestionEntity.getType().getValue() == 0) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mExamQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getType().getValue() == 99) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        //主观题
        if (mExamQuestionEntity.isSubjective()) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);
            stv_subject_tag.setText(mExamQuestionEntity.getType().getName());
            ll_ck_answer_one.setVisibility(View.VISIBLE);
            mLlCkAnswer.setVisibility(View.GONE);
        } else {
            ll_ck_answer_one.setVisibility(View.GONE);
            mLlCkAnswer.setVisibility(View.VISIBLE);
        }
        //答题分析,展示的是我的答案、参考答案、解析
        if (isAnalysis) {
            ll_answer_analysis.setVisibility(View.VISIBLE);
            if (ConstantInfo.isMyAnswerShow) {
                stv_my_answer.setVisibility(View.VISIBLE);
            } else {
                stv_my_answer.setVisibility(View.GONE);
            }
            //获取评论
            mRealTiPresenter.getQuestionCommentData(questionId);
            mRealTiPresenter.getVideoTeachData(questionId);
            //获取套餐列表
            mRealTiPresenter.getComboDataList();
            //获取减免政策
            mRealTiPresenter.getPayDiscountList();

            cv_write_content.setVisibility(View.VISIBLE);
            rl_analyse_hide.setVisibility(View.GONE);
            mStvSelectConfirmAnswer.setVisibility(View.GONE);
        } else {
            ll_answer_analysis.setVisibility(View.GONE);
            stv_my_answer.setVisibility(View.GONE);
            cv_write_content.setVisibility(View.GONE);
            rl_analyse_hide.setVisibility(View.VISIBLE);
        }

        // Both title views get the paper name. Question text is numbered questionType + 1, so
        // questionType 0 shows "1. " followed by the title, or by the parent title in the reading
        // block.
        mTvYdTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvMutliTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvMutliDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        mTvYdDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getParentTitle());
        mTvSubjectiveTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvSubjectiveDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());

        if (mExamQuestionEntity.getUserAnswer() != null) {
            stv_my_answer.setText("我的答案   " + mExamQuestionEntity.getUserAnswer());
        } else {
            stv_my_answer.setText("我的答案    暂无");
        }
        // The same numbered title HTML is rendered into both description containers, so the text
        // is right whichever block is visible.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        // Answer WebViews are built only for subjective questions, since addWebViewAnswer reads
        // getAnswer with startsWith and is not needed otherwise.
        if (mExamQuestionEntity.isSubjective()) {
            addWebViewAnswer(mLlSubjectiveCkAnswer);
            addWebViewAnswer(tv_subjective_ck_answer_one);
        }
        // A null image list hides the row; an empty list still shows it, with no items.
        if (mExamQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        mTvAnalysisSource.setText(mExamQuestionEntity.getQuestionSource());
        // Accuracy is shown as the raw value followed by "%", for example 72 becomes "72%".
        mTvRightBite.setText(mExamQuestionEntity.getAccurate() + "%");
        tv_right_bite_one.setText(mExamQuestionEntity.getAccurate() + "%");
        mTvQuestionAnalysis.setText(mExamQuestionEntity.getTextExplain());
        mStvCkAnswer.setText("参考答案   " + mExamQuestionEntity.getAnswer());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvSelectList.setLayoutManager(manager);
        mSelectAnswerAdapter = new SelectAnswerAdapter(R.layout.item_select_answer);
        mRvSelectList.setAdapter(mSelectAnswerAdapter);

        // getOptionList must not be null here, since size() is called on it directly.
        Log.i("选项", mExamQuestionEntity.getOptionList().size() + "");
        // Selection state lives on the option beans themselves (setSelectAnswer), so it survives
        // rebinding and scrolling.
        mSelectAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvReading.setLayoutManager(manager1);
        mSelectFirstReadingAdapter = new SelectFirstReadingAdapter(R.layout.item_zt_reading_first);
        mRvReading.setAdapter(mSelectFirstReadingAdapter);
        LinearSnapHelper snapHelper1 = new LinearSnapHelper();
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener. Because initData runs again on the same RecyclerView after a text-size
        // change, the old listener is cleared first.
        mRvReading.setOnFlingListener(null);
        snapHelper1.attachToRecyclerView(mRvReading);

        // Snapping for the video row is attached later, in getVideoTeachDataSuccess, once there is
        // data.
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(manager2);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvUserComment.setLayoutManager(manager3);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(manager4);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        // The analysis image list goes straight to the adapter; if it is null, the row is already
        // hidden above.
        mQuestionAnalysisPicAdapter.setNewInstance(mExamQuestionEntity.getContentImages());


        LinearLayoutManager manager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionAnswerPic.setLayoutManager(manager5);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {

            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
        } else {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
        }
        // The comment is sent only for an unspecified or search action that comes with a KeyEvent,
        // and only if the text is not empty. Returning false lets the default action handling
        // continue.
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        searchContent = mEdtInputComment.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            // The EditText itself is handed to the presenter along with the
                            // question id and the text.
                            mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the numbered title HTML at a font size chosen by ConstantInfo.sizeType: 1, 2 and 3
     * give 12, 16 and 20 px with line heights 20, 30 and 40. Any other value leaves the HTML
     * empty. The container is cleared first, so a rerun replaces the old view instead of stacking
     * another.
     */
    private void addWebView(LinearLayout ll) {
        ll.removeAllViews();
        // A title that starts with "<p>" loses those three characters, and "<p>" is written again
        // before the number so the number stays inside the paragraph. For example, "<p>Foo</p>"
        // with questionType 0 becomes "<h1><p>1. Foo</p></h1>".
        boolean contains = mExamQuestionEntity.getTitle().startsWith("<p>");
        String shuchuStr = "";
        if (contains) {
            String substring = mExamQuestionEntity.getTitle().substring(3, mExamQuestionEntity.getTitle().length());
            if (ConstantInfo.sizeType == 1) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring
                        + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring
                        + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring
                        + "</h1></body></HTML>";
            }
            // EasyWebViewUtil.initWeb turns the HTML string into the WebView that is added below.
            commonWeb = EasyWebViewUtil.initWeb(shuchuStr, getActivity(), mCustomDialogOne);
            // Colour 0 is fully transparent, so the container's own background shows through the
            // page.
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle()
                        + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle()
                        + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle()
                        + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(shuchuStr, getActivity(), mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Recorded so onDestroy can release it; also added to the container that was just cleared.
        mWebViews.add(commonWeb);
        ll.addView(commonWeb);
    }

    /**
     * Same HTML wrapping as addWebView but for the answer: no number prefix and no line height.
     * getAnswer must be non-null because startsWith is called on it directly.
     */
    private void addWebViewAnswer(LinearLayout ll) {
        ll.removeAllViews();
        boolean contains = mExamQuestionEntity.getAnswer().startsWith("<p>");
        String shuchuStr = "";
        if (contains) {
            // Strips a leading "<p>" and writes it again just inside the h1 wrapper, exactly as
            // the title version does.
            String substring = mExamQuestionEntity.getAnswer().substring(3, mExamQuestionEntity.getAnswer().length());
            if (ConstantInfo.sizeType == 1) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(shuchuStr, getActivity(), mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                shuchuStr = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
            }
            Log.i("最后一个", mExamQuestionEntity.getAnswer());

            commonWeb = EasyWebViewUtil.initWeb(shuchuStr, getActivity(), mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebViews.add(commonWeb);
        ll.addView(commonWeb);
    }

    /**
     * One handler for all clickable views bound by ButterKnife; it switches on the view id.
     */
    @OnClick({R.id.stv_select_confirm_answer, R.id.stv_find_wrong_one, R.id.tv_look_more_comment
            , R.id.sll_subjective_zw, R.id.sll_subjective_look_answer, R.id.stv_find_wrong,R.id.cv_write_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Multi-select submit. It needs at least one pick, then joins the titles in tap order,
            // so tapping C and then A sends them as C, A.
            case R.id.stv_select_confirm_answer:
                if (mAnswerList.size() == 0) {
                    ToastUtil.showToast("请先选择答案");
                    return;
                }
                selectAnswers = StringToListUtil.listToStr(mAnswerList);
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswers);
                break;
            case R.id.tv_look_more_comment:
                startActivity(new Intent(getActivity(), LookMoreCommentActivity.class).putExtra("questionId", questionId));
                break;
            // Submits this question with an empty answer string.
            case R.id.sll_subjective_zw:
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, "");
                break;
            // Reveals the subjective answer block; nothing hides it again in this class.
            case R.id.sll_subjective_look_answer:
                sllSubjectiveAnswer.setVisibility(View.VISIBLE);
                break;
            // Both correction buttons open the same screen with the current questionId.
            case R.id.stv_find_wrong:
            case R.id.stv_find_wrong_one:
                startActivity(new Intent(getActivity(), ErrorCorrectionActivity.class).putExtra("questionId", questionId));
                break;
            // Focuses the comment box, then forces the soft keyboard so the user can type at once.
            case R.id.cv_write_content:
                mEdtInputComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mEdtInputComment.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
        }
    }

    /**
     * The returned counts are not read here. The event carries questionType to whichever
     * subscriber advances; this fragment's own onMessageEvent ignores every state except
     * TEXT_SIZE.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
    }

    /**
     * Interface callbacks that this fragment receives but does not act on.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity examData) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shijuanPageEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    /**
     * Shows at most six comments. With 9, the first 6 are shown along with the divider and the
     * more link. With exactly 6, all are shown and the link stays hidden. With 0, only the empty
     * placeholder is shown.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> list) {
        if (list.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            if (list.size() > 6) {
                // subList returns a view of the first six items backed by the presenter's list,
                // not a copy.
                mCommentAdapter.setNewInstance(list.subList(0, 6));
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                mCommentAdapter.setNewInstance(list);
                v_comment_line.setVisibility(View.GONE);
                mTvLookMoreComment.setVisibility(View.GONE);
            }
        } else {
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mTvLookMoreComment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides the whole video section. Otherwise the videos are shown, and the fling
     * listener is cleared before snapping is attached, because attaching a snap helper over an
     * existing listener throws.
     */
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> list) {
        if (list.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);
        } else {
            ll_video_teach.setVisibility(View.VISIBLE);
            mAnalysisVideoAdapter.setNewInstance(list);
            LinearSnapHelper snapHelper2 = new LinearSnapHelper();
            mRvPlayVideo.setOnFlingListener(null);
            snapHelper2.attachToRecyclerView(mRvPlayVideo);
        }
    }

    @Override
    public void collectOrCancelTiSuccess(int collectOrCancel) {

    }

    @Override
    public void buyVideoSuccess(View view) {
    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    /**
     * The presenter signals that points are needed; the dialog then uses whatever package and
     * discount data has been cached so far.
     */
    @Override
    public void promptBuyPointSuccess() {
        popLayerBuy();
    }

    /**
     * Only cached; popLayerBuy reads it when the dialog is shown.
     */
    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
        mComboEntity = comboEntity;
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountData) {
        mPayDiscountData = payDiscountData;
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Rows are "1"/"0" flags per option, and rows 0 to 3 are labelled A to D. When questionType
     * (the fragment field, not the entity type) is 1, a tap works like a radio button: in
     * [0,1,0,0], tapping row 2 gives [0,0,1,0]. Otherwise a tap toggles only that row, giving
     * [0,1,1,0].
     */
    private class SelectReadingAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public SelectReadingAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ShapeLinearLayout ll = helper.getView(R.id.sll_select_back);
            TextView tv_indicator = helper.getView(R.id.tv_indicator);
            TextView tv_select_title = helper.getView(R.id.tv_select_title);
            if (item.equals("1")) {
                ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_true)).into(ll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
            } else {
                ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(ll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            }

            // Only the first four positions get a letter; a fifth row would keep whatever text the
            // layout holds.
            if (helper.getAdapterPosition() == 0) {
                tv_indicator.setText("A.");
            } else if (helper.getAdapterPosition() == 1) {
                tv_indicator.setText("B.");
            } else if (helper.getAdapterPosition() == 2) {
                tv_indicator.setText("C.");
            } else if (helper.getAdapterPosition() == 3) {
                tv_indicator.setText("D.");
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (questionType == 1) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == helper.getAdapterPosition()) {
                                getData().set(helper.getAdapterPosition(), "1");
                            } else {
                                getData().set(i, "0");
                            }
                        }
                    } else {
                        if (item.equals("0")) {
                            getData().set(helper.getAdapterPosition(), "1");
                        } else {
                            getData().set(helper.getAdapterPosition(), "0");
                        }
                    }
                    // The whole list is rebound, because one tap can change several rows' flags.
                    SelectReadingAnswerAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Each reading row builds its own nested vertical option list with four "0" flags. Since this
     * happens on every bind, a rebound row starts again with nothing selected.
     */
    private class SelectFirstReadingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public SelectFirstReadingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            RecyclerView rv_answer_select = helper.getView(R.id.rv_answer_select);

            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rv_answer_select.setLayoutManager(manager);

            SelectReadingAnswerAdapter mSelectReadingAnswerAdapter = new SelectReadingAnswerAdapter(R.layout.item_select_answer);
            rv_answer_select.setAdapter(mSelectReadingAnswerAdapter);

            List<String> optionList = new ArrayList<>();
            optionList.add("0");
            optionList.add("0");
            optionList.add("0");
            optionList.add("0");
            mSelectReadingAnswerAdapter.setNewInstance(optionList);

        }
    }


    /**
     * Binds one option. It scales the text, draws the label, sets the tap behaviour for each type,
     * then colours the row, first from the bean's selection and then from the stored user answers.
     */
    private class SelectAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public SelectAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExamQuestionEntity.OptionListBean item) {

            ShapeLinearLayout ll = helper.getView(R.id.sll_select_back);
            TextView tv_indicator = helper.getView(R.id.tv_indicator);
            TextView tv_select_title = helper.getView(R.id.tv_select_title);

            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    16 * ConstantInfo.size);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    16 * ConstantInfo.size);
            //判断题
            if (item.getContent().equals("正确") || item.getContent().equals("错误")) {
                tv_indicator.setText(item.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(item.getTitle() + ".");
                tv_select_title.setText(item.getContent());
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In analysis mode taps change nothing: no selection, no submit, no redraw.
                    if (isAnalysis) {

                    } else {
                        //单选
                        if (mExamQuestionEntity.getType().getValue() == 0) {
                            mAnswerList.clear();
                            for (int i = 0; i < getData().size(); i++) {
                                if (i == helper.getAdapterPosition()) {
                                    item.setSelectAnswer(1);
                                    if (mExamQuestionEntity.getType().getValue() == 0) {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, item.getTitle());
                                    } else {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, item.getContent());
                                    }
                                } else {
                                    getData().get(i).setSelectAnswer(0);
                                }
                            }

                        } else if (mExamQuestionEntity.getType().getValue() == 1) {
                            if (item.getSelectAnswer() == 0) {
                                item.setSelectAnswer(1);
                                mAnswerList.add(item.getTitle());
                            } else {
                                item.setSelectAnswer(0);
                                mAnswerList.remove(item.getTitle());
                            }
                        }
                        //判断题
                        if (mExamQuestionEntity.getType().getValue() == 2) {
                            mAnswerList.clear();
                            for (int i = 0; i < getData().size(); i++) {
                                if (i == helper.getAdapterPosition()) {
                                    item.setSelectAnswer(1);
                                    if (mExamQuestionEntity.getType().getValue() == 0) {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, item.getTitle());
                                    } else {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, item.getContent());
                                    }
                                } else {
                                    getData().get(i).setSelectAnswer(0);
                                }
                            }

                        }
                        SelectAnswerAdapter.this.notifyDataSetChanged();
                    }
                }
            });

            // Analysis mode draws every option in the unselected style before the user-answer pass
            // below.
            if (isAnalysis) {
                ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(ll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            } else {
                //设置单选多选 选择后的效果
                if (item.getSelectAnswer() == 1) {
                    ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_true)).into(ll);
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                    tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                } else {
                    ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(ll);
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                }
            }

            // Runs in both modes, after the plain colouring. For true/false rows every entry
            // repaints the row, so the last entry decides: ["正确"] highlights only the matching
            // row. Other rows are only ever highlighted, never cleared; for example, ["A", "C"]
            // highlights A and C.
            if (userAnswerList.size() > 0) {
                for (int i = 0; i < userAnswerList.size(); i++) {
                    if (item.getContent().equals("正确") || item.getContent().equals("错误")) {
                        if (item.getContent().equals(userAnswerList.get(i))) {
                            ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_true)).into(ll);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        } else {
                            ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(ll);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                        }
                    } else {
                        if (item.getTitle().equals(userAnswerList.get(i))) {
                            Log.i("userAnswer", userAnswerList.size() + "" + helper.getAdapterPosition());
                            ll.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_true)).into(ll);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        }
                    }
                }

            }
        }
    }


    /**
     * Binds one teaching video. The overlay view blocks videos that are not bought, and tapping it
     * opens the points prompt with the video's id, price and the user's balance.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoTeachEntity item) {

            jpn_video = helper.getView(R.id.jpn_video);
            View v_video = helper.getView(R.id.v_video);
            // A recycled row can hold the player that is currently playing; all playback is
            // released before the row is set up with a different URL.
            if (JzvdStd.CURRENT_JZVD == jpn_video) {
                JzvdStd.releaseAllVideos();
            }
            initVideo(item.getUrl(), item.getThumbnail(), jpn_video);
            if (item.isIsBuy()) {
                v_video.setVisibility(View.GONE);
            } else {
                v_video.setVisibility(View.VISIBLE);
            }

            v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popLayerVideo(v_video, item.getId(), item.getBuyCount(), item.getCoin());
                }
            });
        }
    }

    //设置视频地址和封面
    private void initVideo(String url, String thumbnail, JzvdStdPlayNext jpn_video) {
        // Sets the URL with an empty title and loads the thumbnail into the player's own thumb
        // image view.
        jpn_video.setUp(url, "", 0);
        loadImage(thumbnail, jpn_video.thumbImageView);
        jpn_video.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 5000);
            }
        });
    }


    /**
     * Center dialog with bottom slide animations and no handlers; it only shows the reading prompt
     * layout.
     */
    public void popReadingPrompt() {
        mAnyLayerDownloadUpload = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_reading_prompt)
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

    /**
     * Child views are looked up in onShow because the layer's content exists only once it is
     * shown. With buyCount 5 and coin 20 the text reads that playing costs 5 points and 20 remain.
     * Confirm hands questionId, videoId and the overlay view to buyVideoData, then closes the
     * dialog.
     */
    public void popLayerVideo(View v_video, int videoId, int buyCount, int coin) {


        mAnyLayerVideo = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_video_prompt)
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
                        TextView tv_download_prompt = (TextView) layer.getView(R.id.tv_download_prompt);
                        ShapeTextView stv_confirm_play = (ShapeTextView) layer.getView(R.id.stv_confirm_play);
                        ImageView iv_close_video = (ImageView) layer.getView(R.id.iv_close_video);

                        tv_download_prompt.setText("播放该视频将消耗" + buyCount + "点\n当前剩余" + coin + "点，确认播放吗？");

                        stv_confirm_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRealTiPresenter.buyVideoData(questionId, videoId, v_video);
                                layer.dismiss();
                            }
                        });

                        iv_close_video.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });

        mAnyLayerVideo.show();
    }


    /**
     * Binds one comment with scaled text, the avatar, and the tag and delete icon shown only on
     * the user's own comments. Delete passes (questionId, commentId), while thumb-up passes
     * (commentId, questionId), the reverse order.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentEntity item) {

            ImageView iv_user_icon = helper.getView(R.id.iv_user_icon);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            ShapeTextView stv_mine = helper.getView(R.id.stv_mine);
            ImageView iv_delete_comment = helper.getView(R.id.iv_delete_comment);
            TextView tv_thumb_num = helper.getView(R.id.tv_thumb_num);
            ImageView iv_user_thumb = helper.getView(R.id.iv_user_thumb);
            TextView tv_comment_content = helper.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = helper.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic = helper.getView(R.id.iv_advertise_pic);

            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    14 * ConstantInfo.size);
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    14 * ConstantInfo.size);
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    14 * ConstantInfo.size);

            // A null or empty icon URL passes null to loadImage instead of the empty string.
            if (item.getUserIcon() != null && !TextUtils.isEmpty(item.getUserIcon())) {
                loadImage(item.getUserIcon(), iv_user_icon);
            } else {
                loadImage(null, iv_user_icon);
            }
            tv_user_name.setText(item.getUserName());
            if (item.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId, item.getId());
                }
            });
            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(item.getId(), questionId);
                }
            });
            if (item.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            // Concatenating with "" turns the int count into text; calling setText with a bare int
            // would look it up as a string resource id.
            tv_thumb_num.setText("" + item.getThumbUp());

            tv_comment_content.setText(item.getContent());

        }
    }

    /**
     * Loads each analysis image. A tap opens the image browser on the full list at the tapped
     * index, so the adapter's data must be an ArrayList or the cast fails.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ImageView iv_analysis_pic = helper.getView(R.id.iv_analysis_pic);

            loadImage(item, iv_analysis_pic);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            // 当前位置
                            .setCurrentPosition(helper.getAdapterPosition())
                            // 图片引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData()).
                            // 显示
                            show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Same behaviour as QuestionAnalysisPicAdapter, but for the title images in
     * mRvQuestionAnswerPic.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ImageView iv_analysis_pic = helper.getView(R.id.iv_analysis_pic);

            loadImage(item, iv_analysis_pic);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            // 当前位置
                            .setCurrentPosition(helper.getAdapterPosition())
                            // 图片引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData()).
                            // 显示
                            show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * The row at currentPosition gets the highlight style, and binding it writes its id to
     * packageId. With package ids 11, 12 and 13, tapping row 2 sets currentPosition to 2, and the
     * rebind then sets packageId to 13.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<ComboEntity.PackagesBean, BaseViewHolder> {
        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComboEntity.PackagesBean item) {

            ShapeRelativeLayout srl_buy_point = helper.getView(R.id.srl_buy_point);
            TextView tv_score_point = helper.getView(R.id.tv_score_point);
            TextView tv_price = helper.getView(R.id.tv_price);


            // Shows the point count and the price with a currency sign, for example 100 and 9.9
            // become "100点数" and "￥9.9".
            tv_score_point.setText(item.getCoin() + "点数");
            tv_price.setText("￥" + item.getPrice());
            if (currentPosition == helper.getAdapterPosition()) {
                packageId = item.getId();
                srl_buy_point.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(srl_buy_point);
                srl_buy_point.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.buy_score_true)).into(srl_buy_point);
                tv_score_point.setTextColor(getResources().getColor(R.color.buy_score_true));
                tv_price.setTextColor(getResources().getColor(R.color.buy_score_true));
            } else {
                srl_buy_point.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(srl_buy_point);
                srl_buy_point.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(srl_buy_point);
                tv_score_point.setTextColor(getResources().getColor(R.color.textColor));
                tv_price.setTextColor(getResources().getColor(R.color.buy_score_true));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the index is stored here; packageId changes when the full rebind below
                    // draws the newly highlighted row.
                    currentPosition = helper.getAdapterPosition();
                    BuyScoreAdapter.this.notifyDataSetChanged();


                }
            });
        }
    }

    /**
     * Shows a discount tag for each entry. A discount of 5 reads "立减5元". A zero discount is made
     * INVISIBLE rather than GONE, so the item keeps its space.
     */
    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {


        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayDiscountEntity item) {

            ShapeTextView stv_flag = helper.getView(R.id.stv_flag);

            stv_flag.setText("立减" + item.getDiscount() + "元");
            if (item.getDiscount() == 0) {
                stv_flag.setVisibility(View.INVISIBLE);
            } else {
                stv_flag.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Builds fresh package and discount lists each time the dialog is shown, from the cached data.
     * The two pay buttons set payType to 1 or 2 and request parameters for the current packageId;
     * the reply arrives in getAppParamSuccess.
     */
    public void popLayerBuy() {
        mAnyLayerBuy = AnyLayer.dialog(getActivity())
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
                        TextView tv_point_prompt = (TextView) layer.getView(R.id.tv_point_prompt);
                        RecyclerView rv_buy_things = (RecyclerView) layer.getView(R.id.rv_buy_things);
                        ShapeTextView stv_wechat_pay = (ShapeTextView) layer.getView(R.id.stv_wechat_pay);
                        ShapeTextView stv_alipy_pay = (ShapeTextView) layer.getView(R.id.stv_alipy_pay);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        RecyclerView rv_pay_discount = (RecyclerView) layer.getView(R.id.rv_pay_discount);

                        // The prompt text view is always hidden in this dialog.
                        tv_point_prompt.setVisibility(View.GONE);

                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rv_buy_things.setLayoutManager(manager);
                        BuyScoreAdapter buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rv_buy_things.setAdapter(buyScoreAdapter);
                        // If the combo request has not returned yet, the package list stays empty
                        // and packageId keeps its old value.
                        if (mComboEntity != null) {
                            buyScoreAdapter.setNewInstance(mComboEntity.getPackages());
                        }


                        rv_pay_discount.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        PayDiscountAdapter payDiscountAdapter = new PayDiscountAdapter(R.layout.item_pay_discount);
                        rv_pay_discount.setAdapter(payDiscountAdapter);
                        if (mPayDiscountData != null) {
                            payDiscountAdapter.setNewInstance(mPayDiscountData);
                        }


                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });


                        stv_alipy_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 1;
                                mRealTiPresenter.getAppPayParams(packageId, payType);
                            }
                        });
                        stv_wechat_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 2;
                                mRealTiPresenter.getAppPayParams(packageId, payType);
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
     * Closes the buy dialog, then starts payment by payType. Type 1 runs PayTask.payV2 on a new
     * thread because it blocks, and posts the result map to mHandler. Type 2 fills a PayReq from
     * the server fields and sends it through iwxapi on a new thread.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

        mAnyLayerBuy.dismiss();
        if (payType == 1) {
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the payment flow ends, then returns its result as a
                    // string map.
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // Carries the result map to mHandler, which shows the outcome on the handler's
                    // thread instead of the pay thread.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            //调起微信支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each PayReq field is copied as is from the matching server value; nothing is
                    // computed locally.
                    PayReq req = new PayReq();
                    req.appId = payParamEntity.getAppId();
                    req.partnerId = payParamEntity.getPartnerId();
                    req.prepayId = payParamEntity.getPrepayId();
                    req.packageValue = payParamEntity.getPackageValue();
                    req.nonceStr = payParamEntity.getNonceStr();
                    req.timeStamp = payParamEntity.getTimeStamp();
                    req.sign = payParamEntity.getSign();
                    iwxapi.sendReq(req);
                }
            };
            new Thread(payRunnable).start();
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * handleMessage runs there. It wraps the map in PayResult and shows the success toast only
     * when the status equals "9000"; any other status gets the failure toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Map<String, String> map = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(map);
            //获取支付宝支付结果，示例：
            String s = payResult.getResult();
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case TEXT_SIZE:
                // ConstantInfo is static, so this changes the size for every screen that reads it,
                // not just this fragment.
                ConstantInfo.sizeType = (int) message.getObject();
                if (ConstantInfo.sizeType == 1) {
                    ConstantInfo.size = 0.8f;
                } else if (ConstantInfo.sizeType == 2) {
                    ConstantInfo.size = 1f;
                } else if (ConstantInfo.sizeType == 3) {
                    ConstantInfo.size = 1.2f;
                }
                initData();
                break;
        }
    }


    /**
     * Unregisters first so no late TEXT_SIZE event can rerun initData on a destroyed view.
     * destroyAllBut handles every recorded WebView except commonWeb, which is blanked, cleared,
     * removed from its parent, destroyed and nulled by hand. The removal needs commonWeb to still
     * have a parent, which it gets in addWebView or addWebViewAnswer.
     */
    @Override
    public void onDestroy() {
        //反注册
        unRegisterEvent();

        EasyWebViewUtil.destroyAllBut(mWebViews, commonWeb);
        if (commonWeb != null) {
            // Loading an empty page stops the current content before the view is detached and
            // destroyed.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    /**
     * Each text view gets its base dp size times ConstantInfo.size: at scale 0.8 a 16 dp base
     * becomes 12.8 dp, and at 1.2 it becomes 19.2 dp. Option and comment rows are scaled
     * separately in their own adapters.
     */
    private void textSetSize() {
        stv_single_mutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                12 * ConstantInfo.size);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                13 * ConstantInfo.size);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                15 * ConstantInfo.size);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);

        stv_subject_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                12 * ConstantInfo.size);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                13 * ConstantInfo.size);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                13 * ConstantInfo.size);
        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);

        stv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        tv_source_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);


        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        tv_right_bite_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        tv_right_bite_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        tv_right_bite_text_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        stv_find_wrong_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                15 * ConstantInfo.size);

        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                13 * ConstantInfo.size);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);

        mEdtInputComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        tv_dyhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);
        tv_zwhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14 * ConstantInfo.size);
        stv_ck_answer_two.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);
        stv_ck_answer_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                16 * ConstantInfo.size);

    }


}
