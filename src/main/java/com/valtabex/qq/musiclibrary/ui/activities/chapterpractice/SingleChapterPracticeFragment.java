/*
 * Shows one practice question in a larger paging screen. newInstance packs the question and its
 * ids into arguments; initData reads them, picks the answer-mode or recite-mode panel and the
 * choice, subjective or reading layout, renders the stem and reference answer in WebViews, and
 * binds the option, picture, video and comment lists. Option taps and the multi-select confirm
 * button set each option's selectAnswer state, append a result to ConstantInfo.pResultList and
 * send the answer through RealTiPresenter. Its callbacks post EventBus messages, fill comments and
 * videos, and drive point purchases and payment. Shared ConstantInfo fields carry the mode, text
 * scale and progress, and a TEXT_SIZE event reruns initData.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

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
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PracticeResultEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.NewsDetailActivity;
import com.valtabex.qq.musiclibrary.ui.widgets.JzvdStdPlayNext;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.GlideImageEngine;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

public class SingleChapterPracticeFragment extends BaseFragment implements RealTiView {
    /**
     * Argument keys that newInstance writes and initData reads back. Both methods must agree on
     * each key and its value type, because initData casts every read value straight to int, String
     * or ExamQuestionEntity.
     */
    private static final String TYPE = "type";
    private static final String EXAM_ID = "exam_id";
    private static final String TYPE_ENTITY = "type_entity";
    private static final String SOURCE_TYPE = "source_type";
    private static final String CHAPTER_NAME = "chapter_name";
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    private RealTiPresenter mRealTiPresenter;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    /**
     * Despite its id, this is the container that addWebViewAnswer fills with the reference-answer
     * WebView for subjective questions.
     */
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.tv_right_bite_text)
    TextView tv_right_bite_text;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    /**
     * Recite-mode container for the subjective reference answer. For subjective questions
     * addWebViewAnswer clears it and adds a WebView.
     */
    @BindView(R.id.ll_recite_answer_one)
    LinearLayout ll_recite_answer_one;
    /**
     * Answer and analysis panel. Several paths reveal it: a stored user answer, recite mode, a
     * subjective question already in recordLocalSubject, binding an option in state 1 or 2, and
     * the two subjective buttons in onViewClicked.
     */
    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.cv_write_content)
    CardView cv_write_content;
    @BindView(R.id.ll_recite_answer)
    LinearLayout ll_recite_answer;
    @BindView(R.id.stv_ck_answer_one)
    TextView stv_ck_answer_one;
    @BindView(R.id.stv_ck_answer_two)
    TextView stv_ck_answer_two;
    @BindView(R.id.stv_show_my_answer)
    TextView stv_show_my_answer;
    @BindView(R.id.tv_source_text)
    TextView tv_source_text;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    /**
     * Hidden for subjective questions in initData; nothing in this class shows it again.
     */
    @BindView(R.id.srl_subject_no_answer)
    ShapeRelativeLayout srl_subject_no_answer;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.tv_dyhd)
    TextView tv_dyhd;
    @BindView(R.id.tv_zwhd)
    TextView tv_zwhd;


    /**
     * Each initData run creates these adapters anew, so after a TEXT_SIZE rebuild the fields point
     * at the newest instances.
     */
    private SelectAnswerAdapter mSelectAnswerAdapter;
    private CommentAdapter mCommentAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    private QuestionPicAdapter mQuestionPicAdapter;
    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private ShowAnswerAdapter mShowAnswerAdapter;

    /**
     * Read from the TYPE argument. The code uses it as a zero-based question index: it prints
     * value + 1 before the title (4 gives "5. ") and passes it to confirmAnswer and to the
     * NEXT_QUESTION event.
     */
    private int questionType = 1;
    /**
     * Id of the shown question. It keys the comment, video, purchase, answer and error-report
     * requests and the ConstantInfo.recordLocalSubject list.
     */
    private int questionId;
    /**
     * Read from the EXAM_ID argument and passed as the first argument of every confirmAnswer call.
     */
    private int objectId;
    /**
     * Source of the question. Only values 1 and 8 keep the chapter name from the arguments; any
     * other value blanks every title line.
     */
    private int sourceType = 0;
    /**
     * Title text for the answer, subjective, recite and reading headers. It is an empty string
     * unless sourceType is 1 or 8.
     */
    private String chapterName;

    /**
     * Payment method chosen in the buy dialog: 1 sends the Alipay branch and 2 the WeChat branch
     * in getAppParamSuccess. It is set just before getAppPayParams is called.
     */
    private int payType = 1;

    /**
     * Question from the arguments. Its option beans carry the selectAnswer state that
     * SelectAnswerAdapter and onViewClicked mutate, so those changes persist while the fragment
     * lives.
     */
    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * Titles of the options ticked so far on a multi-select question, in tap order. The
     * single-choice path clears it, and the confirm button submits and then empties it.
     */
    private List<String> mAnswerList;

    /**
     * Most recently created WebView. Each addWebView or addWebViewAnswer call overwrites it, and
     * onDestroy tears it down separately from the rest of mWebViews.
     */
    private WebView commonWeb;
    /**
     * Collects every WebView this fragment creates, including those from earlier initData runs, so
     * onDestroy can release them all.
     */
    private List<WebView> mWebViews = new ArrayList<>();
    /**
     * Player of the most recently bound video row. convert overwrites it for each row, so it
     * tracks only the last one bound.
     */
    private JzvdStdPlayNext jpn_video;

    /**
     * Builds the fragment with its arguments. initData needs every key set here: a missing int key
     * would make its unboxing cast fail. The entity must be Serializable to go into the Bundle.
     */
    public static SingleChapterPracticeFragment newInstance(int type, ExamQuestionEntity questionEntity, int examId, int sourceType, String chapterName) {
        SingleChapterPracticeFragment fragment = new SingleChapterPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(EXAM_ID, examId);
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putString(CHAPTER_NAME, chapterName);
        bundle.putSerializable(TYPE_ENTITY, questionEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_single_chapter_practice;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // wxInit and registerEvent run before initData. registerEvent pairs with unRegisterEvent
        // in onDestroy.
        wxInit();
        registerEvent();
        initData();
    }

    /**
     * Builds the whole question view from the arguments. It also runs again on each TEXT_SIZE
     * event, so each step either resets its target (removeAllViews, new adapters, visibility set
     * both ways) or replaces it. It also creates a new presenter and repeats the four data
     * requests.
     */
    private void initData() {
        // Applies ConstantInfo.size to the static TextViews first. Rows bound by the adapters read
        // the same scale when they bind.
        textSetSize();
        // Global flag that SelectAnswerAdapter sets when it renders an answered option. The
        // CHANGE_ANSWER_RECITE handler reads it to decide whether answer mode shows the analysis
        // panel. Resetting it here starts each build unanswered.
        ConstantInfo.judgeAnswer = false;
        mAnswerList = new ArrayList<>();

        // The int casts unbox values that newInstance stored, so this fragment must be created
        // through newInstance or given the same keys.
        mExamQuestionEntity = (ExamQuestionEntity) getArguments().getSerializable(TYPE_ENTITY);
        questionType = (int) getArguments().get(TYPE);
        objectId = (int) getArguments().get(EXAM_ID);
        sourceType = (int) getArguments().get(SOURCE_TYPE);
        // Only sources 1 and 8 show a chapter name. Any other source gets an empty string, which
        // blanks every title line set below.
        if (sourceType == 1 || sourceType == 8) {
            chapterName = (String) getArguments().get(CHAPTER_NAME);
        } else {
            chapterName = "";
        }
        questionId = mExamQuestionEntity.getId();
        // Stops any video player still running before the lists are rebuilt, so a player from the
        // previous build does not keep playing.
        JzvdStd.releaseAllVideos();
        // Previous answer string from the entity, split by StringToListUtil. With no stored answer
        // the list stays empty and the loop below does nothing.
        userAnswerList = new ArrayList<>();
        if (mExamQuestionEntity.getUserAnswer() != null) {
            userAnswerList = StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer());
        }

        // Maps the stored answer onto option states: 2 when the picked option is correct
        // (getIschecked true), 1 when it is wrong, 0 for the rest. True/false options ("正确"/"错误")
        // match on content, others on title. Each pass over a user answer sets a state on every
        // option, so the last answer in the list decides the result.
        for (int i = 0; i < userAnswerList.size(); i++) {
            for (int j = 0; j < mExamQuestionEntity.getOptionList().size(); j++) {
                if (mExamQuestionEntity.getOptionList().get(j).getContent().equals("正确") || mExamQuestionEntity.getOptionList().get(j).getContent().equals("错误")) {
                    if (userAnswerList.get(i).equals(mExamQuestionEntity.getOptionList().get(j).getContent())) {
                        if (mExamQuestionEntity.getOptionList().get(j).getIschecked()) {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(2);
                        } else {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(1);
                        }
                    } else {
                        mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(0);
                    }
                } else {
                    if (userAnswerList.get(i).equals(mExamQuestionEntity.getOptionList().get(j).getTitle())) {
                        if (mExamQuestionEntity.getOptionList().get(j).getIschecked()) {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(2);
                        } else {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(1);
                        }
                    } else {
                        mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(0);
                    }
                }
            }
        }

        // ConstantInfo.currentTiType 1 shows the answer panel. Any other value shows the recite
        // panel, which always reveals the analysis.
        if (ConstantInfo.currentTiType == 1) {//答题模式
            mLlAnswerModel.setVisibility(View.VISIBLE);
            mLlReciteModel.setVisibility(View.GONE);

            ll_answer_show.setVisibility(View.GONE);
            if (mExamQuestionEntity.getUserAnswer() != null) {
                ll_answer_show.setVisibility(View.VISIBLE);
            } else {
                ll_answer_show.setVisibility(View.GONE);
            }
        } else {//背题模式
            mLlAnswerModel.setVisibility(View.GONE);
            mLlReciteModel.setVisibility(View.VISIBLE);

            ll_answer_show.setVisibility(View.VISIBLE);
        }

        // A subjective question the user already marked done through sll_subjective_zw is in this
        // shared list, so reopening it shows the analysis even without a stored answer.
        for (int i = 0; i < ConstantInfo.recordLocalSubject.size(); i++) {
            if (ConstantInfo.recordLocalSubject.get(i) == questionId) {
                ll_answer_show.setVisibility(View.VISIBLE);
                break;
            }
        }

        // The confirm button starts hidden, and only the multi-select branch below turns it on.
        // Single-choice and true/false questions submit on the option tap instead.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);//答题界面的确定答案按钮
        if (mExamQuestionEntity.getType().getValue() == 0) {//单选题 0, 多选题 1, 判断题 2, 阅读题 99
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);

            mStvSingleMutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);

            mStvReciteSingleMutli.setText("单选题");
        } else if (mExamQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);

            mStvSingleMutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);

            mStvReciteSingleMutli.setText("多选题");
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mExamQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);

            mStvSingleMutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);

            mStvReciteSingleMutli.setText("判断题");
        } else if (mExamQuestionEntity.getType().getValue() == 99) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        // Runs after the type branches, so a subjective flag overrides whatever layout the type
        // value chose and switches to the subjective panel labelled with the type's name.
        if (mExamQuestionEntity.isSubjective()) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);

            mStvSubjectTag.setText(mExamQuestionEntity.getType().getName());//主观题类型名称
            mStvReciteSingleMutli.setText(mExamQuestionEntity.getType().getName());

            srl_subject_no_answer.setVisibility(View.GONE);
        }

        // The plain TextViews get the same "(questionType + 1). title" text that the WebViews
        // render. For example, questionType 4 and title X give "5. X".
        mTvYdTitle.setText(chapterName);//阅读模式
        mTvMutliTitle.setText(chapterName);
        mTvMutliDesc.setText("" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        mTvYdDesc.setText(mExamQuestionEntity.getParentTitle());

        mTvSubjectiveTitle.setText(chapterName);
        mTvSubjectiveDesc.setText("" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle());

        // Each call clears its container and adds a fresh title WebView. Three calls add three
        // WebViews to mWebViews per initData run.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);
        // Only subjective questions get a rendered reference answer. Objective ones show the
        // answer as plain text in mStvCkAnswer below.
        if (mExamQuestionEntity.isSubjective()) {
            addWebViewAnswer(ll_recite_answer_one);
            addWebViewAnswer(mLlSubjectiveCkAnswer);
        }

        mTvReciteMutliTitle.setText(chapterName);
        mTvReciteMutliDesc.setText("" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle());

        if (mExamQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        // Hides the source row when the question has no source text, and otherwise shows it with
        // that text.
        if (mExamQuestionEntity.getQuestionSource() == null || TextUtils.isEmpty(mExamQuestionEntity.getQuestionSource())) {
            ll_source.setVisibility(View.GONE);
        } else {
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mExamQuestionEntity.getQuestionSource());
        }
        // Shows the question's accuracy with a percent sign appended; for example, 75 displays as
        // "75%".
        mTvRightBite.setText(mExamQuestionEntity.getAccurate() + "%");
        mTvQuestionAnalysis.setText(mExamQuestionEntity.getTextExplain());

        // Subjective questions show the reference-answer WebView block. Objective ones show the
        // answer string and the user's own answer as text.
        if (mExamQuestionEntity.isSubjective()) {
            mStvCkAnswer.setVisibility(View.GONE);//参考答案
            tv_recite_tmjx_subject.setVisibility(View.GONE);

            ll_recite_answer.setVisibility(View.VISIBLE);//主观题参考答案
        } else {
            ll_recite_answer.setVisibility(View.GONE);//客观题参考答案
            mStvCkAnswer.setVisibility(View.VISIBLE);
            tv_recite_tmjx_subject.setVisibility(View.VISIBLE);

            mStvCkAnswer.setText("参考答案   " + mExamQuestionEntity.getAnswer());

            if (mExamQuestionEntity.getUserAnswer() != null) {
                stv_show_my_answer.setText("我的答案   " + mExamQuestionEntity.getUserAnswer());
                // Exact string comparison: a stored "AB" against answer "AB" is coloured as right,
                // but "BA" against "AB" is coloured as wrong.
                if (mExamQuestionEntity.getUserAnswer().equals(mExamQuestionEntity.getAnswer())) {
                    stv_show_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
                } else {
                    stv_show_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
                }
            } else {
                stv_show_my_answer.setText("我的答案   暂无");
            }
        }

        // One null check on title images controls all three picture rows: answer mode, subjective
        // and recite.
        if (mExamQuestionEntity.getTitleImages() == null) {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);
            mRvQuestionRecitePic.setVisibility(View.GONE);
        } else {
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);
        }
        questionType = (int) getArguments().get(TYPE);
        objectId = (int) getArguments().get(EXAM_ID);
        questionId = mExamQuestionEntity.getId();
        // A new presenter is created on every initData run and attached to this view. The four
        // requests that follow feed the comment, video, combo and discount callbacks further down.
        mRealTiPresenter = new RealTiPresenter(getActivity());
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getQuestionCommentData(questionId);//获取评论数据
        mRealTiPresenter.getVideoTeachData(questionId);//获取视频讲解数据
        mRealTiPresenter.getComboDataList();//获取支付点数
        mRealTiPresenter.getPayDiscountList();//获取支付金额优惠
        // Recomputes option states from the stored answer by title only, overwriting what the
        // first loop set. Each option starts at 0 and takes 2 or 1 from the first matching answer
        // entry.
        if (mExamQuestionEntity.getUserAnswer() != null) {
            for (int k = 0; k < mExamQuestionEntity.getOptionList().size(); k++) {
                mExamQuestionEntity.getOptionList().get(k).setSelectAnswer(0);
                for (int i = 0; i < StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer()).size(); i++) {
                    if (StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer()).get(i).equals(mExamQuestionEntity.getOptionList().get(k).getTitle())) {
                        if (mExamQuestionEntity.getOptionList().get(k).getIschecked()) {
                            mExamQuestionEntity.getOptionList().get(k).setSelectAnswer(2);
                        } else {
                            mExamQuestionEntity.getOptionList().get(k).setSelectAnswer(1);
                        }
                        break;
                    }
                }
            }
        }
        // Answer-mode option list. Its adapter works directly on the entity's option beans, so
        // state changes made in click handlers show up after a notify or setList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvSelectList.setLayoutManager(layoutManager);
        mSelectAnswerAdapter = new SelectAnswerAdapter(R.layout.item_select_answer_one);
        mRvSelectList.setAdapter(mSelectAnswerAdapter);
        mSelectAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());

        LinearLayoutManager layoutManagerVideo = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(layoutManagerVideo);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);

        LinearLayoutManager layoutManagerComment = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvUserComment.setLayoutManager(layoutManagerComment);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        LinearLayoutManager layoutManagerAnalysisPic = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(layoutManagerAnalysisPic);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        mQuestionAnalysisPicAdapter.setNewInstance(mExamQuestionEntity.getContentImages());

        LinearLayoutManager layoutManagerReciteSelect = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvReciteSelectList.setLayoutManager(layoutManagerReciteSelect);
        mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
        mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
        // The recite list receives the same option list, but ShowAnswerAdapter reads only
        // getIschecked, so answer taps do not change how it looks.
        mShowAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());

        LinearLayoutManager layoutManagerQuestionPic = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionAnswerPic.setLayoutManager(layoutManagerQuestionPic);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }

        LinearLayoutManager layoutManagerSubjectiveQuestionPic = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvSubjectiveQuestionAnswerPic.setLayoutManager(layoutManagerSubjectiveQuestionPic);
        // The single QuestionPicAdapter instance serves both the answer-mode and the subjective
        // picture rows, so both show the same title images.
        mRvSubjectiveQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }

        LinearLayoutManager layoutManagerReciteQuestionPic = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionRecitePic.setLayoutManager(layoutManagerReciteQuestionPic);
        mReciteQuestionPicAdapter = new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {
            mReciteQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }

        // Sends a comment from the keyboard action. An empty field only shows a toast; otherwise
        // the text goes to commentSomeQuestion together with the EditText and question id.
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts IME_NULL or the search action. It requires a null event (an action
                // button press) or a key-down event, so a hardware Enter sends once and not again
                // on key-up.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchContent = mEdtInputComment.getText().toString();
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtil.showToast("请先输入评论内容！");
                    } else {
                        mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                    }
                }
                // Returning false lets the editor's default action handling continue after the
                // comment is sent.
                return false;
            }
        });
    }

    /**
     * Wraps the question title in an HTML page sized by ConstantInfo.sizeType and puts it in a new
     * WebView inside the given container. Any earlier children of the container are removed first.
     */
    private void addWebView(LinearLayout contentWeb) {
        contentWeb.removeAllViews();//清除前面的视图
        String html = "";
        // A title that starts with "<p>" loses that tag, and "<p>" is re-added after the number.
        // For example, "<p>Q</p>" with questionType 4 becomes "<h1><p>5. Q</p></h1>", keeping the
        // number inside the first paragraph.
        if (mExamQuestionEntity.getTitle().startsWith("<p>")) {
            String s = mExamQuestionEntity.getTitle().substring(3, mExamQuestionEntity.getTitle().length());
            // sizeType 1, 2 and 3 map to font size / line height of 12/20, 16/30 and 20/40 px. No
            // template is chosen for any other value.
            if (ConstantInfo.sizeType == 1) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + s + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + s + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + s + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);//中间富文本区
            // Background colour 0 is fully transparent, so the card behind the WebView shows
            // through.
            commonWeb.setBackgroundColor(0);//背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);//中间富文本区
            commonWeb.setBackgroundColor(0);//背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Registers the new WebView for cleanup in onDestroy and adds it to the layout. commonWeb
        // now points at this one.
        mWebViews.add(commonWeb);
        contentWeb.addView(commonWeb);
    }

    /**
     * Same as addWebView but for the reference answer: no question number and no line height in
     * the style. It is only called for subjective questions.
     */
    private void addWebViewAnswer(LinearLayout contentWeb) {
        contentWeb.removeAllViews();//清除前面的视图
        String html = "";
        // A leading "<p>" in the answer is stripped and written back inside the h1, as in
        // addWebView.
        if (mExamQuestionEntity.getAnswer().startsWith("<p>")) {
            String s = mExamQuestionEntity.getAnswer().substring(3, mExamQuestionEntity.getAnswer().length());
            if (ConstantInfo.sizeType == 1) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1><p>" + s + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1><p>" + s + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1><p>" + s + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);//中间富文本区
            commonWeb.setBackgroundColor(0);//背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);//中间富文本区
            commonWeb.setBackgroundColor(0);//背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebViews.add(commonWeb);
        contentWeb.addView(commonWeb);
    }

    /**
     * Recite-mode title pictures. Tapping one opens the image browser on the whole list at the
     * tapped position.
     */
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String bankPhotoEntity) {
            ImageView ivAnalysisPic = holder.getView(R.id.iv_analysis_pic);
                loadImage(bankPhotoEntity, ivAnalysisPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-screen browser at the tapped row over all of this adapter's
                    // images. The cast needs the adapter's data list to be an ArrayList.
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())//设置打开的位置
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData()).show(ivAnalysisPic);
                }
            });
        }
    }

    /**
     * Pictures from the question's content images in the analysis area. Same tap-to-browse
     * behaviour as the recite row.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String bankPhotoEntity) {
            ImageView ivAnalysisPic = holder.getView(R.id.iv_analysis_pic);
                loadImage(bankPhotoEntity, ivAnalysisPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())//设置打开的位置
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData()).show(ivAnalysisPic);
                }
            });
        }
    }

    /**
     * Title pictures shared by the answer-mode and subjective rows, with the same tap-to-browse
     * behaviour.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String bankPhotoEntity) {
            ImageView ivAnalysisPic = holder.getView(R.id.iv_analysis_pic);
                loadImage(bankPhotoEntity, ivAnalysisPic);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())//设置打开的位置
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData()).show(ivAnalysisPic);
                }
            });
        }
    }

    /**
     * Teaching videos for the question. A video that is not bought is covered by v_video, whose
     * tap asks to spend points.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {

        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoTeachEntity videoTeach) {
            // Each bind overwrites the jpn_video field, so that field ends up holding the last
            // bound row's player.
            jpn_video = holder.getView(R.id.jpn_video);
            View v_video = holder.getView(R.id.v_video);
            // Stores the row's player on the overlay so buyVideoSuccess can start exactly this
            // row's video when the purchase succeeds.
            v_video.setTag(R.id.jpn_video, jpn_video);
            // When a recycled row's player is the one currently active, all playback is released
            // before it is set up for new data.
            if (JzvdStd.CURRENT_JZVD == jpn_video) {
                JzvdStd.releaseAllVideos();
            }
            initVideo(videoTeach.getUrl(), videoTeach.getThumbnail(), jpn_video);

            // Bought videos hide the overlay and play directly. Unbought ones keep it so taps
            // reach popLayerVideo.
            if (videoTeach.isIsBuy()) {
                v_video.setVisibility(View.GONE);
            } else {
                v_video.setVisibility(View.VISIBLE);
            }
            v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the video's price and ConstantInfo.totalCoin as read at tap time, so
                    // the prompt shows the balance current at that moment.
                    popLayerVideo(v_video, videoTeach.getId(), videoTeach.getCoin(), ConstantInfo.totalCoin);
                }
            });
        }
    }

    /**
     * Comment rows. A row whose entity carries an advertise object renders as an ad card instead
     * of a comment.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentEntity commentEntity) {
            LinearLayout ll_comment_content = helper.getView(R.id.ll_comment_content);
            ImageView iv_user_icon = helper.getView(R.id.iv_user_icon);//用户头像
            TextView tv_user_name = helper.getView(R.id.tv_user_name);//用户姓名
            ShapeTextView stv_mine = helper.getView(R.id.stv_mine);//“本人”标识
            ImageView iv_delete_comment = helper.getView(R.id.iv_delete_comment);//删除评论
            TextView tv_thumb_num = helper.getView(R.id.tv_thumb_num);//点赞数
            ImageView iv_user_thumb = helper.getView(R.id.iv_user_thumb);//点赞
            TextView tv_comment_content = helper.getView(R.id.tv_comment_content);//评论内容

            CardView cv_advertise_pic = helper.getView(R.id.cv_advertise_pic);//广告图片
            ImageView iv_advertise_pic = helper.getView(R.id.iv_advertise_pic);

            // Base sizes scaled by ConstantInfo.size; for example, scale 1.2 turns 14 into 16.8
            // dip.
            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);//用户姓名
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);//点赞数
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);//评论内容

            // Ad entries are built in getCommentDataSuccess as otherwise empty CommentEntity
            // objects holding only the advertise data.
            if (commentEntity.getAdvertise() == null) {
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            } else {
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(commentEntity.getAdvertise().getImage(), iv_advertise_pic);
            }
            //广告点击
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every row but the card is only visible on ad rows. An
                    // ad with null content does nothing when tapped.
                    if (commentEntity.getAdvertise().getContent() != null) {
                        // linkTo 1 and 4 open the rich-text screen with type 3 and type 2, 3 opens
                        // a news article whose id is the content, and 6 launches a mini program.
                        // Any other value does nothing.
                        if (commentEntity.getAdvertise().getLinkTo() == 1) {// 富文本显示
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", commentEntity.getAdvertise().getTitle()).putExtra("rich", commentEntity.getAdvertise().getContent()), 100);
                        } else if (commentEntity.getAdvertise().getLinkTo() == 4) {// 富文本显示
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", commentEntity.getAdvertise().getTitle()).putExtra("rich", commentEntity.getAdvertise().getContent()), 100);
                        } else if (commentEntity.getAdvertise().getLinkTo() == 3) {// 资讯id
                            startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("articleId", commentEntity.getAdvertise().getContent()).putExtra("type", 1));
                        } else if (commentEntity.getAdvertise().getLinkTo() == 6) {//跳转小程序
                            // Launches the release build of the mini program named by the ad's
                            // content, at the page path from the ad's url.
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = commentEntity.getAdvertise().getContent();//小程序原始id
                            req.path = commentEntity.getAdvertise().getUrl();//拉起小程序页面的可带参路径，不填默认拉起首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            iwxapi.sendReq(req);
                        }
                    }
                }
            });
            // A null or empty avatar URL both go to loadImage with null.
            if (commentEntity.getUserIcon() != null) {
                if (!TextUtils.isEmpty(commentEntity.getUserIcon())) {
                    loadImage(commentEntity.getUserIcon(), iv_user_icon);
                } else {
                    loadImage(null, iv_user_icon);
                }
            } else {
                loadImage(null, iv_user_icon);
            }
            tv_user_name.setText(commentEntity.getUserName());
            // Only the user's own comments show the "mine" badge and the delete icon.
            if (commentEntity.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter to delete this comment by question id and comment id.
                    mRealTiPresenter.deleteQuestionMyComment(questionId, commentEntity.getId());
                }
            });

            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends a like for this comment. The icon and count only change after the list
                    // is rebound with new data.
                    mRealTiPresenter.thumbQuestionComment(commentEntity.getId(), questionId);
                }
            });
            if (commentEntity.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            tv_thumb_num.setText("" + commentEntity.getThumbUp());
            tv_comment_content.setText(commentEntity.getContent());
        }
    }

    /**
     * Parsed stored answer for the question; initData rebuilds it on each run.
     */
    private List<String> userAnswerList;

    /**
     * Answer-mode option rows. States: 0 unpicked, -1 ticked but not yet confirmed (multi-select),
     * 1 picked and wrong, 2 correct (picked, or revealed after a single-choice answer).
     */
    private class SelectAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {
        public SelectAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExamQuestionEntity.OptionListBean optionListEntity) {
            ShapeRelativeLayout sspl_select_back = helper.getView(R.id.sll_select_back);
            TextView tv_indicator = helper.getView(R.id.tv_indicator);//选项头
            TextView tv_select_title = helper.getView(R.id.tv_select_title);//选项内容
            ImageView iv_show_right_icon = helper.getView(R.id.iv_show_right_icon);

            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);//选项头
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);//选项内容

            // Colours and icon follow the state code. Any other state value leaves the recycled
            // row's previous styling in place.
            if (optionListEntity.getSelectAnswer() == 0) {
                sspl_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sspl_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            } else if (optionListEntity.getSelectAnswer() == 1) {
                sspl_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sspl_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.red));
                tv_select_title.setTextColor(getResources().getColor(R.color.red));
                iv_show_right_icon.setBackgroundResource(R.mipmap.select_wrong_icon);
                iv_show_right_icon.setVisibility(View.VISIBLE);
                // Binding an answered option also sets the shared judgeAnswer flag and reveals the
                // analysis panel, so simply rendering a stored answer marks the question as
                // answered.
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
            } else if (optionListEntity.getSelectAnswer() == 2) {
                sspl_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sspl_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_show_right_icon.setBackgroundResource(R.mipmap.chapter_practice_select_icon);
                iv_show_right_icon.setVisibility(View.VISIBLE);
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
            } else if (optionListEntity.getSelectAnswer() == -1) {//选中答案
                sspl_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back)).into(sspl_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            }

            // True/false options show their content as the indicator with an empty body; others
            // show "title." plus content, for example "A." and its text.
            if (optionListEntity.getContent().equals("正确") || optionListEntity.getContent().equals("错误")) {
                tv_indicator.setText(optionListEntity.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(optionListEntity.getTitle() + ".");
                tv_select_title.setText(optionListEntity.getContent());
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only unpicked (0) or ticked (-1) rows react; rows that are already marked
                    // right or wrong ignore taps.
                    if ((optionListEntity.getSelectAnswer() == 0 || optionListEntity.getSelectAnswer() == -1)) {
                        // Single-choice (0) and true/false (2) questions submit on the first tap.
                        // Multi-select (1) only toggles, and other types do nothing but refresh.
                        if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {//单选 类型，和判断
                            // An option already in state 1 or 2 means the question was answered,
                            // so a second tap submits nothing.
                            for (ExamQuestionEntity.OptionListBean option : getData()) {
                                if (option.getSelectAnswer() == 1 || option.getSelectAnswer() == 2) {
                                    return;
                                }
                            }
                            // Clears any multi-select ticks so they cannot leak into a later
                            // confirm.
                            mAnswerList.clear();
                            for (int i = 0; i < getData().size(); i++) {
                                Log.i("correct", "" + getData().get(i).isIsCorrect());
                                // The tapped row becomes 2 or 1 and every other row becomes 2 if
                                // correct, else 0. For example, tapping wrong B with A correct
                                // gives A=2, B=1, C=0, which reveals the right answer.
                                if (i == helper.getAdapterPosition()) {
                                    Log.i("isCheck", "" + optionListEntity.getIschecked());
                                    if (optionListEntity.getIschecked()) {
                                        optionListEntity.setSelectAnswer(2);
                                        isRight = true;
                                    } else {
                                        optionListEntity.setSelectAnswer(1);
                                        isRight = false;
                                    }
                                    // Appends this answer's right/wrong outcome to the shared
                                    // result list, and sets isRight, which
                                    // confirmRealTiAnswerSuccess reads to decide on auto-advance.
                                    ConstantInfo.pResultList.add(new PracticeResultEntity(isRight));
                                    ll_answer_show.setVisibility(View.VISIBLE);
                                    // Submits the tapped option's title as the answer.
                                    mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, optionListEntity.getTitle());

                                    if (optionListEntity.getContent().equals("正确") || optionListEntity.getContent().equals("错误")) {
                                        stv_show_my_answer.setText("我的答案   " + optionListEntity.getContent());
                                    } else {
                                        stv_show_my_answer.setText("我的答案   " + optionListEntity.getTitle());
                                    }
                                    if (optionListEntity.getSelectAnswer() == 2) {
                                        stv_show_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
                                    } else if (optionListEntity.getSelectAnswer() == 1) {
                                        stv_show_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
                                    }
                                } else {
                                    // Non-tapped rows: correct ones turn to 2 so the right answer
                                    // is shown, and the rest reset to 0.
                                    if (getData().get(i).getIschecked()) {
                                        getData().get(i).setSelectAnswer(2);
                                    } else {
                                        getData().get(i).setSelectAnswer(0);
                                    }
                                }
                            }
                        } else if (mExamQuestionEntity.getType().getValue() == 1) {//多选类型

                            // Toggles a tick: 0 becomes -1 and adds the title to mAnswerList, and
                            // -1 returns to 0 and removes it. Nothing is submitted until the
                            // confirm button.
                            if (optionListEntity.getSelectAnswer() == 0) {
                                optionListEntity.setSelectAnswer(-1);
                                mAnswerList.add(optionListEntity.getTitle());
                            } else {
                                optionListEntity.setSelectAnswer(0);
                                mAnswerList.remove(optionListEntity.getTitle());
                            }
                        }
                        // Rebinds every row so the new states and the reveal of correct rows
                        // appear together.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Configures the row's player with the video URL, an empty title and screen mode 0, and loads
     * the thumbnail into the player's thumbnail view.
     */
    private void initVideo(String url, String img, JzvdStdPlayNext jpn_video) {
        jpn_video.setUp(url, "", 0);
        loadImage(img, jpn_video.thumbImageView);
        jpn_video.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {//停留5秒
                    public void run() {
                    }
                }, 5 * 1000);
            }
        });
    }

    private Layer mAnyLayerVideo;

    /**
     * Confirmation dialog for spending points on a video. Confirming calls buyVideoData with the
     * overlay view, and buyVideoSuccess later uses that view to find and start the player.
     */
    public void popLayerVideo(View v_video, int videoId, int buyCount, int totalCount) {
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
                        TextView tv_download_prompt = layer.getView(R.id.tv_download_prompt);//提示内容
                        ShapeTextView stv_confirm_play = layer.getView(R.id.stv_confirm_play);//确定播放
                        ImageView iv_close_video = layer.getView(R.id.iv_close_video);

                        // For example, a price of 5 with a balance of 20 reads
                        // "播放该视频将消耗5点\n当前剩余20点，确认播放吗？".
                        tv_download_prompt.setText("播放该视频将消耗" + buyCount + "点\n当前剩余" + totalCount + "点，确认播放吗？");
                        stv_confirm_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes right after the request is sent. Success is
                                // handled in buyVideoSuccess, and a low balance leads to
                                // promptBuyPointSuccess.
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

    private Layer mAnyLayerBuy;

    /**
     * Point purchase dialog, opened from promptBuyPointSuccess. It lists packages and discounts
     * from data fetched in initData; if those have not arrived yet, their lists stay empty.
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
                        TextView tv_point_prompt = layer.getView(R.id.tv_point_prompt);
                        RecyclerView rv_buy_things = layer.getView(R.id.rv_buy_things);
                        ShapeTextView stv_wechat_pay = layer.getView(R.id.stv_wechat_pay);
                        ShapeTextView stv_alipy_pay = layer.getView(R.id.stv_alipy_pay);
                        ShapeTextView stv_flag = layer.getView(R.id.stv_flag);//支付减免金额标识
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        RecyclerView rv_pay_discount = layer.getView(R.id.rv_pay_discount);

                        tv_point_prompt.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rv_buy_things.setLayoutManager(layoutManager);
                        BuyScoreAdapter buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rv_buy_things.setAdapter(buyScoreAdapter);
                        // Packages come from the combo data stored by getComboDataSuccess; a null
                        // entity leaves the package list empty.
                        if (mComboEntity != null) {
                            buyScoreAdapter.setNewInstance(mComboEntity.getPackages());
                        }

                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        rv_pay_discount.setLayoutManager(layoutManager1);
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
                        // Each pay button records its method in payType, then requests payment
                        // parameters for packageId. packageId is set once a package row is bound,
                        // in BuyScoreAdapter.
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
     * Package rows. The row at currentPosition is highlighted, and binding it writes its id into
     * packageId.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<ComboEntity.PackagesBean, BaseViewHolder> {

        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ComboEntity.PackagesBean result) {
            ShapeRelativeLayout srl_buy_point = holder.getView(R.id.srl_buy_point);//点击背景
            TextView tv_score_point = holder.getView(R.id.tv_score_point);//价格描述
            TextView tv_price = holder.getView(R.id.tv_price);//价格

            tv_score_point.setText(result.getCoin() + "点数");
            tv_price.setText("￥" + result.getPrice());
            // Selection is tracked by adapter position, and currentPosition starts at 0, so the
            // first package is preselected. The field survives dialog reopenings.
            if (currentPosition == holder.getAdapterPosition()) {
                packageId = result.getId();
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
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stores the new position and rebinds all rows, which moves the
                    // highlight and updates packageId.
                    currentPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Shows a "立减N元" badge per discount entry. INVISIBLE for zero keeps the row's space while
     * hiding the badge.
     */
    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {

        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, PayDiscountEntity discount) {
            ShapeTextView stv_flag = holder.getView(R.id.stv_flag);
            stv_flag.setText("立减" + discount.getDiscount() + "元");
            if (discount.getDiscount() == 0) {
                stv_flag.setVisibility(View.INVISIBLE);
            } else {
                stv_flag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selected row in the package dialog, shared across dialog openings.
     */
    private int currentPosition = 0;
    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountData;

    /**
     * Id of the currently selected package, written while binding the selected row and sent with
     * getAppPayParams.
     */
    private int packageId;
    /**
     * Outcome of the last single-choice or multi-select answer, read by
     * confirmRealTiAnswerSuccess. The subjective path does not change it, so its last value
     * (initially true) applies there.
     */
    private boolean isRight = true;

    /**
     * Click handling for the subjective answer buttons, the multi-select confirm, comment and
     * error-report links, and the comment entry card.
     */
    @OnClick({R.id.sll_subjective_look_answer, R.id.stv_find_wrong, R.id.stv_select_confirm_answer, R.id.tv_look_more_comment, R.id.sll_subjective_zw, R.id.cv_write_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Marks a subjective question as done: records a right result, submits an empty
            // answer, reveals the analysis and hides the answer button.
            case R.id.sll_subjective_zw:
                ConstantInfo.pResultList.add(new PracticeResultEntity(true));
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, "");
                ll_answer_show.setVisibility(View.VISIBLE);
                sllSubjectiveAnswer.setVisibility(View.GONE);
                // Adds questionId to the shared list only once, so repeated taps leave no
                // duplicates. initData checks this list to reveal the analysis when the question
                // is shown again.
                boolean exit = false;
                for (int i = 0; i < ConstantInfo.recordLocalSubject.size(); i++) {
                    if (ConstantInfo.recordLocalSubject.get(i) == questionId) {
                        exit = true;
                        break;
                    }
                }
                if (!exit) {
                    ConstantInfo.recordLocalSubject.add(questionId);
                }
                break;
            // Reveals the analysis without recording a result or submitting anything.
            case R.id.sll_subjective_look_answer:
                ll_answer_show.setVisibility(View.VISIBLE);
                sllSubjectiveAnswer.setVisibility(View.GONE);
                break;
            case R.id.tv_look_more_comment://查看更多评论
                startActivity(new Intent(getActivity(), LookMoreCommentActivity.class).putExtra("questionId", questionId));
                break;
            case R.id.stv_find_wrong:
                startActivity(new Intent(getActivity(), ErrorCorrectionActivity.class).putExtra("questionId", questionId));
                break;
            // Submits a multi-select answer. With no ticks it only shows a toast.
            case R.id.stv_select_confirm_answer:
                if (mAnswerList.size() == 0) {
                    ToastUtil.showToast("请先选择答案");
                } else {
                    List<String> myAnswerList = new ArrayList<>();
                    // Each option is reset, then set to 2 or 1 when its title is among the ticked
                    // ones. Correct titles are collected in option order into myAnswerList.
                    for (int i = 0; i < mExamQuestionEntity.getOptionList().size(); i++) {
                        mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(0);
                        for (int j = 0; j < mAnswerList.size(); j++) {
                            if (mAnswerList.get(j).equals(mExamQuestionEntity.getOptionList().get(i).getTitle())) {
                                if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                                    mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(2);
                                } else {
                                    mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(1);
                                }
                                break;
                            }
                        }
                        if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                            myAnswerList.add(mExamQuestionEntity.getOptionList().get(i).getTitle());
                        }
                    }
                    // mAnswerList is in tap order and myAnswerList in option order; both are
                    // joined by listToStr and compared as strings.
                    if (StringToListUtil.listToStr(mAnswerList).equals(StringToListUtil.listToStr(myAnswerList))) {
                        isRight = true;
                    } else {
                        isRight = false;
                    }
                    // Replaces the adapter's list with the updated beans so the right/wrong
                    // colours show.
                    mSelectAnswerAdapter.setList(mExamQuestionEntity.getOptionList());

                    // Joined ticked answer; it is both compared with the correct titles and sent
                    // to confirmAnswer.
                    selectAnswers = StringToListUtil.listToStr(mAnswerList);
                    List<String> mCheckList = new ArrayList<>();
                    for (int i = 0; i < mExamQuestionEntity.getOptionList().size(); i++) {
                        if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                            mCheckList.add(mExamQuestionEntity.getOptionList().get(i).getTitle());
                        }
                    }
                    // Decides the recorded result and the colour of the user's answer text from
                    // the same string comparison, this time against mCheckList.
                    if (selectAnswers.equals(StringToListUtil.listToStr(mCheckList))) {
                        ConstantInfo.pResultList.add(new PracticeResultEntity(true));
                        stv_show_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
                    } else {
                        ConstantInfo.pResultList.add(new PracticeResultEntity(false));
                        stv_show_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
                    }
                    mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswers);
                    // Sorts the submitted letters for display only; the unsorted string is what
                    // was sent.
                    String myAnswer = StringToListUtil.letterSort(selectAnswers);
                    stv_show_my_answer.setText("我的答案   " + myAnswer);
                    // Clears the ticks and hides the button, so the question cannot be confirmed
                    // twice.
                    mAnswerList.clear();
                    mStvSelectConfirmAnswer.setVisibility(View.GONE);

                }
                break;
            // Focuses the comment field and toggles the soft keyboard so the user can type
            // straight away.
            case R.id.cv_write_content:
                mEdtInputComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) mEdtInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    private String searchContent;
    private String selectAnswers;

    /**
     * Receives the payment result map posted from the Alipay worker thread and shows the outcome.
     * It is created at field initialisation, so it runs on the thread that built the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };


    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> result) {

    }

    @Override
    public void collectOrCancelTiSuccess(int position) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity result) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> result) {

    }

    @Override
    public void getExamPaperRecordPosition(int result) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity result) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity result) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity result) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity result) {

    }

    /**
     * After an answer is accepted: auto-advances when right answers should skip ahead and this one
     * was right, or on the last page. It always posts the updated right/wrong counts.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity result) {
        if (ConstantInfo.rightSkipNext && isRight) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
        } else {
            if (ConstantInfo.isLastPage) {
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
            }
        }
        // Counts travel as one "correct,incorrect" string; for example, 7 right and 2 wrong post
        // "7,2".
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.RIGHT_WRONG_NUM, result.getCorrectCount() + "," + result.getIncorrectCount()));
    }

    /**
     * Shows at most six comments and puts the shared ad after the second one when
     * ConstantInfo.commentAdvertise is set. "See more" appears only when more than six exist.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> result) {
        List<CommentEntity> myData = new ArrayList<>();
        if (result.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            // Example: 10 comments give rows 0, 1, ad, 2, 3, 4, 5 (seven rows) plus the see-more
            // link. Three comments give 0, 1, ad, 2 with no link.
            if (result.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    if (i == 1) {
                        myData.add(result.get(i));
                        if (ConstantInfo.commentAdvertise != null) {
                            CommentEntity data = new CommentEntity();
                            data.setAdvertise(ConstantInfo.commentAdvertise);
                            myData.add(data);
                        }
                    } else {
                        myData.add(result.get(i));
                    }
                }
                mCommentAdapter.setNewInstance(myData);
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                // A single comment is shown as-is, with no ad.
                if (result.size() >= 2) {
                    for (int i = 0; i < result.size(); i++) {
                        if (i == 1) {
                            myData.add(result.get(i));
                            if (ConstantInfo.commentAdvertise != null) {
                                CommentEntity data = new CommentEntity();
                                data.setAdvertise(ConstantInfo.commentAdvertise);
                                myData.add(data);
                            }
                        } else {
                            myData.add(result.get(i));
                        }
                    }
                    mCommentAdapter.setNewInstance(myData);
                } else {
                    mCommentAdapter.setNewInstance(result);
                }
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
     * The video section depends on the question flags: with videos off it is hidden; with videos
     * on and none returned it shows only if isEmptyVideoSwitch; otherwise it lists them with
     * snapping.
     */
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> result) {
        if (mExamQuestionEntity.isVideoSwitch()) {
            if (result.size() == 0) {
                if (mExamQuestionEntity.isEmptyVideoSwitch()) {
                    ll_video_teach.setVisibility(View.VISIBLE);
                } else {
                    ll_video_teach.setVisibility(View.GONE);
                }
            } else {
                ll_video_teach.setVisibility(View.VISIBLE);
                mAnalysisVideoAdapter.setNewInstance(result);
                LinearSnapHelper snapHelper = new LinearSnapHelper();//设置滚动辅助工具
                // attachToRecyclerView throws if a fling listener is already set, so clearing it
                // first lets this run again on later loads.
                mRvPlayVideo.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(mRvPlayVideo);
            }
        } else {
            ll_video_teach.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the player stored on the overlay's tag by AnalysisVideoAdapter and removes the
     * overlay so the bought video stays playable.
     */
    @Override
    public void buyVideoSuccess(View v_video) {
        JzvdStdPlayNext player = (JzvdStdPlayNext) v_video.getTag(R.id.jpn_video);
        player.startVideo();
        v_video.setVisibility(View.GONE);
    }

    /**
     * The presenter reports that points are needed, so the purchase dialog opens.
     */
    @Override
    public void promptBuyPointSuccess() {
        popLayerBuy();
    }

    /**
     * Cached for the next popLayerBuy call; a dialog already open keeps its old list.
     */
    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
        mComboEntity = comboEntity;
    }

    /**
     * Cached discount list, used the next time the buy dialog opens.
     */
    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> result) {
        mPayDiscountData = result;
    }

    /**
     * Starts the payment chosen in the buy dialog with the parameters the server returned.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
        // Closes the buy dialog. Both pay buttons live in it, so it exists by the time parameters
        // come back.
        mAnyLayerBuy.dismiss();
        // payV2 blocks until the payment UI finishes, so it runs on a new thread and hands its
        // result map to mHandler on the main thread.
        if (payType == 1) {//支付宝App支付
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {//微信支付
            // Fills a PayReq from the returned parameters and sends it through iwxapi on a worker
            // thread; this class does not handle the result.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = payParamEntity.getAppId();
                    request.partnerId = payParamEntity.getPartnerId();
                    request.prepayId = payParamEntity.getPrepayId();
                    request.packageValue = payParamEntity.getPackageValue();
                    request.nonceStr = payParamEntity.getNonceStr();
                    request.timeStamp = payParamEntity.getTimeStamp();
                    request.sign = payParamEntity.getSign();
                    iwxapi.sendReq(request);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Reacts to screen-wide events on the main thread. Every registered question fragment receives
     * them, so each one updates or rebuilds itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        switch (msg.getState()) {
            // The event object is the mode: 1 is answer mode, and any other value is recite mode.
            // Video playback is released on either switch.
            case CHANGE_ANSWER_RECITE:
                int showPosition = (int) msg.getObject();
                JzvdStd.releaseAllVideos();
                if (showPosition == 1) {
                    mLlAnswerModel.setVisibility(View.VISIBLE);
                    mLlReciteModel.setVisibility(View.GONE);

                    // In answer mode the analysis and comment entry appear only if an answered
                    // option was rendered; recite mode always shows them.
                    if (ConstantInfo.judgeAnswer) {
                        ll_answer_show.setVisibility(View.VISIBLE);
                        cv_write_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_answer_show.setVisibility(View.GONE);//答题界面隐藏
                        cv_write_content.setVisibility(View.GONE);
                    }
                } else {
                    mLlAnswerModel.setVisibility(View.GONE);
                    mLlReciteModel.setVisibility(View.VISIBLE);

                    ll_answer_show.setVisibility(View.VISIBLE);//背题界面显示
                    cv_write_content.setVisibility(View.VISIBLE);
                }
                break;
            // Maps sizeType 1, 2, 3 to scale 0.8, 1 and 1.2; other values keep the previous scale.
            // initData then rebuilds the views with the new size.
            case TEXT_SIZE:
                ConstantInfo.sizeType = (int) msg.getObject();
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
     * Each size is a base dip value times ConstantInfo.size; for example, base 16 at scale 0.8
     * gives 12.8 dip.
     */
    private void textSetSize() {
        mStvSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * ConstantInfo.size);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * ConstantInfo.size);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);

        mStvSubjectTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * ConstantInfo.size);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);

        mStvReciteSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * ConstantInfo.size);
        mTvReciteMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        mTvReciteMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);

        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        stv_show_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);

        tv_source_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_right_bite_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * ConstantInfo.size);

        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);

        mEdtInputComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_dyhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_zwhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        stv_ck_answer_two.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        stv_ck_answer_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
    }

    /**
     * Recite-mode option rows. Highlighting depends only on getIschecked, so correct options are
     * shown no matter what the user picked, and rows have no click handling.
     */
    private class ShowAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {
        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExamQuestionEntity.OptionListBean optionListEntity) {
            ShapeRelativeLayout sspl_select_back = helper.getView(R.id.sll_select_back);
            TextView tv_indicator = helper.getView(R.id.tv_indicator);//选项头
            TextView tv_select_title = helper.getView(R.id.tv_select_title);//选项内容
            ImageView iv_show_right_icon = helper.getView(R.id.iv_show_right_icon);

            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);//选项头
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);//选项内容

            if (optionListEntity.getIschecked()) {
                sspl_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sspl_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_show_right_icon.setVisibility(View.VISIBLE);
            } else {
                sspl_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sspl_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            }

            if (optionListEntity.getContent().equals("正确") || optionListEntity.getContent().equals("错误")) {
                tv_indicator.setText(optionListEntity.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(optionListEntity.getTitle() + ".");
                tv_select_title.setText(optionListEntity.getContent());
            }
        }
    }

    /**
     * Unregisters events, then releases WebViews. commonWeb is handed to destroyAllBut and torn
     * down separately below.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        EasyWebViewUtil.destroyAllBut(mWebViews, commonWeb);
        if (commonWeb != null) {
            // Blanks the page and clears history, then detaches the WebView from its parent before
            // destroying it, and drops the reference.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
