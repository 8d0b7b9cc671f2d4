/*
 * Shows one exam question, received through the launching Intent, in a read-only recite layout.
 * The layout holds the stem, the options with flagged ones highlighted, the reference answer, the
 * analysis, the source and the accuracy, plus user comments and paid teaching videos loaded
 * through RealTiPresenter. init first reads the saved font-size choice into ConstantInfo.size,
 * then picks panels from the question's type value and subjective flag, builds WebViews for the
 * HTML stem and answer, and asks the presenter for comments and videos. Results come back through
 * the RealTiView callbacks. Video unlocking and point purchases go through two AnyLayer dialogs
 * that share payType, packageId and currentPosition, and Alipay results return to the main thread
 * through mHandler.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.animation.Animator;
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
import com.valtabex.qq.musiclibrary.base.BaseActivity;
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
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements RealTiView so RealTiPresenter can deliver its results here. The callbacks for years,
 * papers, chapters, answer cards, ranks and collection have empty bodies, so data sent to them is
 * dropped on this screen.
 */
public class SearchQuestionDetailOneActivity extends BaseActivity implements RealTiView {
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;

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


    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;

    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    @BindView(R.id.ll_recite_subjective_ck_answer)
    LinearLayout ll_recite_subjective_ck_answer;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;

    @BindView(R.id.tv_subjective_ck_answer)
    TextView mTvSubjectiveCkAnswer;

    @BindView(R.id.v_comment_line)
    View v_comment_line;

    @BindView(R.id.tv_analysis_source_one)
    TextView tv_analysis_source_one;

    //存放原答案语句
    @BindView(R.id.stv_ck_answer)
    ShapeTextView mStvCkAnswer;
    //存放原答案语句
    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;
    //题干视频
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    //查看更多评论
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;
    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    //题目类型
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    //答案类型
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;

    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.tv_right_bite_text)
    TextView tv_right_bite_text;
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;

    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.ll_source_one)
    LinearLayout ll_source_one;
    @BindView(R.id.cv_write_content)
    CardView cv_write_content;
    @BindView(R.id.tv_right_bite_one)
    TextView tv_right_bite_one;
    /**
     * The question shown on this screen, read from the "searchQuestion" extra. init dereferences
     * it without a null check, so the launching Intent must carry it.
     */
    private ExamQuestionEntity mFirstSearchQuestionEntity;
    /**
     * Created, started and attached in init before any request is issued, so every later callback
     * finds this activity as its view.
     */
    private RealTiPresenter mRealTiPresenter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;

    //跳转是传过来的试题解析id
    private int questionId;

    /**
     * packageId is written by BuyScoreAdapter when it binds the highlighted package row. payType
     * is 1 for Alipay and 2 for WeChat; the buy dialog sets it and getAppParamSuccess reads it
     * back to choose the payment path.
     */
    private int packageId, payType = 1;
    /**
     * Holds the player of whichever video row was bound last; each AnalysisVideoAdapter.convert
     * call overwrites it.
     */
    private JzvdStdPlayNext jpn_video;

    private ShowAnswerAdapter mShowAnswerAdapter;
    private CommentAdapter mCommentAdapter;
    /**
     * Text of the comment most recently submitted from the keyboard action.
     */
    private String searchContent;

    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;
    /**
     * Points at the WebView built by the latest addWebView or addWebViewAnswer call. After init
     * that is the one inside ll_recite_mutli_desc; the earlier ones are reachable only through
     * mWebViews.
     */
    private WebView commonWeb;
    /**
     * Every WebView this screen creates is collected here, so onDestroy can release all of them,
     * not just the one commonWeb still points at.
     */
    private final List<WebView> mWebViews = new ArrayList<>();

    @BindView(R.id.stv_ck_answer_one)
    TextView stv_ck_answer_one;

    @BindView(R.id.stv_ck_answer_two)
    TextView stv_ck_answer_two;

    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;

    @BindView(R.id.tv_dyhd)
    TextView tv_dyhd;
    @BindView(R.id.tv_zwhd)
    TextView tv_zwhd;

    @BindView(R.id.sll_zgt_ck)
    ShapeLinearLayout sll_zgt_ck;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_question_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // Missing preference defaults to 2, giving size 1.0. For example, sizeType 3 gives 1.2, so
        // a 16dp label becomes 19.2dp. A stored value outside 1 to 3 leaves ConstantInfo.size at
        // whatever it already held.
        ConstantInfo.sizeType = (Integer) SPUtils.get("sizeType", 2);

        if (ConstantInfo.sizeType == 1) {

            ConstantInfo.size = (float) 0.8;
        } else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = (float) 1.0;

        } else if (ConstantInfo.sizeType == 3) {

            ConstantInfo.size = (float) 1.2;

        }

        // Must run after ConstantInfo.size is set above, because every size it applies is a base
        // dp value multiplied by that factor.
        textSetSize();

        tv_title.setText("");
        // Both extras are read before any view content is filled, since the rest of init depends
        // on the question entity.
        questionId = getIntent().getIntExtra("questionId", 0);
        mFirstSearchQuestionEntity = (ExamQuestionEntity) getIntent().getSerializableExtra("searchQuestion");

        // This screen shows answers rather than taking them, so the answer-input model is hidden
        // and the recite model, the answer area and the comment-writing card are shown.
        mLlAnswerModel.setVisibility(View.GONE);
        mLlReciteModel.setVisibility(View.VISIBLE);
        ll_answer_show.setVisibility(View.VISIBLE);
        cv_write_content.setVisibility(View.VISIBLE);

        //选中了单选
        if (mFirstSearchQuestionEntity.getType().getValue() == 0) {
            // Type value 0 is labeled 单选题. The option list and reference-answer row are shown, and
            // the reading and subjective panels are hidden.
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("单选题");

            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("单选题");
            mLlCkAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 1) {
            // Type value 1 (多选题) sets up the same panels as value 0 and additionally makes the
            // confirm-answer button visible.
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("多选题");

            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("多选题");

            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
            mLlCkAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 2) {
            // Type value 2 is labeled 判断题. Its options are expected to read 正确 and 错误, which
            // ShowAnswerAdapter renders specially.
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("判断题");

            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("判断题");
            mLlCkAnswer.setVisibility(View.VISIBLE);

        } else if (mFirstSearchQuestionEntity.getType().getValue() == 99) {
            // Type value 99 hides both the option and subjective panels and shows only the
            // cl_reading container. Any other value leaves the visibilities the layout declares.
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);

            cl_reading.setVisibility(View.VISIBLE);
        }

        // Runs after the type branch, so the subjective flag overrides it. For example, a type-0
        // question flagged subjective ends with the option panel GONE and the subjective panel
        // VISIBLE, and both tags show the type's own name instead of 单选题.
        if (mFirstSearchQuestionEntity.isSubjective()) {
            sll_zgt_ck.setVisibility(View.VISIBLE);
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);

            cl_reading.setVisibility(View.GONE);
            mLlCkAnswer.setVisibility(View.GONE);
            mStvSubjectTag.setText(mFirstSearchQuestionEntity.getType().getName());
            mStvReciteSingleMutli.setText(mFirstSearchQuestionEntity.getType().getName());

        } else {
            sll_zgt_ck.setVisibility(View.GONE);
        }

        // The presenter is started and attached before the two requests below, so their callbacks
        // have a view to deliver to.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        //获取评论数据
        mRealTiPresenter.getQuestionCommentData(questionId);
        //获取视频数据
        mRealTiPresenter.getVideoTeachData(questionId);

        // All text views are filled even when their panel is hidden, so switching panel visibility
        // later needs no refill.
        mTvYdTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvMutliTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());

        mTvYdDesc.setText(mFirstSearchQuestionEntity.getParentTitle());
        mTvSubjectiveTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvSubjectiveDesc.setText(mFirstSearchQuestionEntity.getTitle());
        mTvSubjectiveCkAnswer.setText(mFirstSearchQuestionEntity.getAnswer());
        mTvReciteMutliTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvReciteMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());
        // Each of these four calls builds a new WebView and replaces commonWeb. The answer
        // container is filled first, and the three stem containers each get their own WebView of
        // the same title HTML.
        addWebViewAnswer(ll_recite_subjective_ck_answer);

        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);

        // Only null hides the analysis image list. An empty list still leaves the RecyclerView
        // visible with no rows.
        if (mFirstSearchQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);

        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);

        }
        // A null or empty source hides both source rows, since TextUtils.isEmpty already treats
        // null as empty. Otherwise the same source text goes into both rows.
        if (mFirstSearchQuestionEntity.getQuestionSource() == null || TextUtils.isEmpty(mFirstSearchQuestionEntity.getQuestionSource())) {
            ll_source_one.setVisibility(View.GONE);
            ll_source.setVisibility(View.GONE);

        } else {
            ll_source_one.setVisibility(View.VISIBLE);
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mFirstSearchQuestionEntity.getQuestionSource());
            tv_analysis_source_one.setText(mFirstSearchQuestionEntity.getQuestionSource());

        }

        // The accuracy value is shown with a percent sign; for example, 75 becomes "75%" in both
        // accuracy labels.
        mTvRightBite.setText(mFirstSearchQuestionEntity.getAccurate() + "%");
        tv_right_bite_one.setText(mFirstSearchQuestionEntity.getAccurate() + "%");
        mTvQuestionAnalysis.setText(mFirstSearchQuestionEntity.getTextExplain());
        mStvCkAnswer.setText("参考答案   " + mFirstSearchQuestionEntity.getAnswer());


        // A null title-image list hides all three question-image lists. Only the recite list
        // receives data further down.
        if (mFirstSearchQuestionEntity.getTitleImages() == null) {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            /*主观题考的图*/
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);

            mRvQuestionRecitePic.setVisibility(View.GONE);

        } else {
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            /*主观题考的图*/
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);

        }
        //视频
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // Horizontal list of teaching videos. It starts empty and is filled in
        // getVideoTeachDataSuccess.
        mRvPlayVideo.setLayoutManager(layoutManager);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);


        //评论列表
        LinearLayoutManager mCommentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Vertical list of comments, filled by getCommentDataSuccess with ad rows possibly
        // inserted.
        mRvUserComment.setLayoutManager(mCommentLayoutManager);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        //题目图片
        LinearLayoutManager mAnalysisPicLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The content-image list is handed to the adapter as it is, including null, which matches
        // the RecyclerView being hidden in that case.
        mRvAnalysisPic.setLayoutManager(mAnalysisPicLayoutManager);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        mQuestionAnalysisPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getContentImages());
        //答案列表
        LinearLayoutManager mReciteSelectLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Lists the question's options with their checked state, rendered by ShowAnswerAdapter.
        mRvReciteSelectList.setLayoutManager(mReciteSelectLayoutManager);
        mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
        mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
        mShowAnswerAdapter.setNewInstance(mFirstSearchQuestionEntity.getOptionList());

        //背诵模块题目图片
        LinearLayoutManager mReciteQuestionPicLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Title images are set only when non-null, matching the visibility choice made earlier in
        // init.
        mRvQuestionRecitePic.setLayoutManager(mReciteQuestionPicLayoutManager);
        mReciteQuestionPicAdapter = new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mReciteQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());

        }

        //输入法动作键发表评论
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the unspecified and search IME actions post a comment. When a KeyEvent
                // comes with the action, only its ACTION_DOWN posts, so the matching ACTION_UP
                // does not submit a second time.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //事件的处理
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchContent = mEdtInputComment.getText().toString();

                        // Only an empty field is rejected with a toast. Text made of spaces passes
                        // this check and is sent.
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            // The EditText itself is passed along with the question id and text,
                            // so the presenter can act on the field after posting.
                            mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                        }
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }


    /**
     * Wraps the question title in a minimal HTML page for a WebView. Font size and line height
     * follow sizeType: 1 gives 12px and 20px, 2 gives 16px and 30px, 3 gives 20px and 40px. Any
     * other value leaves htmlData as the empty string. The title must be non-null, since
     * startsWith is called on it directly.
     */
    private void addWebView(LinearLayout xll) {
        // Clearing the container first means a repeated call replaces its WebView instead of
        // stacking a second one.
        xll.removeAllViews();
        String htmlData = "";
        if (mFirstSearchQuestionEntity.getTitle().startsWith("<p>")) {
            // A leading "<p>" is cut and written back inside the styled h1. For example,
            // "<p>abc</p>" gives desc "abc</p>" and the body "<h1><p>abc</p></h1>", so the
            // paragraph takes the h1 styling.
            String desc = mFirstSearchQuestionEntity.getTitle().substring(3, mFirstSearchQuestionEntity.getTitle().length());
            if (ConstantInfo.sizeType == 1) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1><p>" + desc + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1><p>" + desc + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 3) {
                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1><p>" + desc + "</h1></body></HTML>";

            }
            // Builds the WebView through EasyWebViewUtil with the dialog field mCustomDialogOne.
            // The background color 0 makes it fully transparent so the surrounding card shows
            // through, and rendering is switched to a software layer.
            commonWeb = EasyWebViewUtil.initWeb(htmlData, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {

            if (ConstantInfo.sizeType == 1) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(htmlData, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Added both to the container and to mWebViews, so onDestroy can release it even after
        // commonWeb moves on to a later WebView.
        xll.addView(commonWeb);
        mWebViews.add(commonWeb);
    }

    /**
     * Same construction as addWebView, but for the answer text and with no line-height rule. The
     * three sizeType values give 12px, 16px and 20px. getAnswer must be non-null, and a leading
     * "<p>" is moved inside the h1 the same way.
     */
    private void addWebViewAnswer(LinearLayout xll) {
        xll.removeAllViews();
        String htmlData = "";

        if (mFirstSearchQuestionEntity.getAnswer().startsWith("<p>")) {
            // Drops the three characters of the leading "<p>" tag; the tag is re-added after
            // "<h1>" below.
            String desc = mFirstSearchQuestionEntity.getAnswer().substring(3, mFirstSearchQuestionEntity.getAnswer().length());
            if (ConstantInfo.sizeType == 1) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1><p>" + desc + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1><p>" + desc + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 3) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1><p>" + desc + "</h1></body></HTML>";

            }
            commonWeb = EasyWebViewUtil.initWeb(htmlData, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        } else {

            if (ConstantInfo.sizeType == 1) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {

                htmlData = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getAnswer() + "</h1></body></HTML>";
            }
            // The answer WebView also gets a transparent background and a software layer, and
            // becomes the current commonWeb.
            commonWeb = EasyWebViewUtil.initWeb(htmlData, this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        xll.addView(commonWeb);
        mWebViews.add(commonWeb);
    }

    /**
     * No loading indicator is shown on this screen, so both progress hooks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }

    @Override
    public void getExamPaperRecordPosition(int data) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    /**
     * With more than six comments, only the first six are shown. An ad row is inserted after the
     * second when ConstantInfo.commentAdvertise is set, and the more-comments link appears. For
     * example, ten comments plus an ad give rows c0, c1, ad, c2, c3, c4, c5. data must be
     * non-null, since size() is called on it.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {
        if (data.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            // The six-item cap is enforced by the fixed loop bound below; the full list stays
            // available through LookMoreCommentActivity.
            if (data.size() > 6) {
                List<CommentEntity> mCommentEntityT = new ArrayList<>();

                for (int i = 0; i < 6; i++) {
                    // The ad is placed right after index 1, so it always sits between the second
                    // and third comments.
                    if (i == 1) {
                        mCommentEntityT.add(data.get(i));
                        if (ConstantInfo.commentAdvertise != null) {
                            // The ad row is a CommentEntity that has only its advertise field set.
                            // CommentAdapter detects it by a non-null getAdvertise.
                            CommentEntity commentEntity = new CommentEntity();
                            commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                            mCommentEntityT.add(commentEntity);

                        }
                    } else {
                        mCommentEntityT.add(data.get(i));

                    }

                }

                mCommentAdapter.setNewInstance(mCommentEntityT);

                // The divider and the more-comments link are shown only in this over-six branch.
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                // Between two and six comments, all are shown with the same ad insertion after the
                // second. For example, three comments plus an ad give c0, c1, ad, c2.
                if (data.size() >= 2) {
                    List<CommentEntity> mCommentEntityT = new ArrayList<>();

                    for (int i = 0; i < data.size(); i++) {
                        if (i == 1) {
                            mCommentEntityT.add(data.get(i));
                            if (ConstantInfo.commentAdvertise != null) {
                                CommentEntity commentEntity = new CommentEntity();
                                commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                                mCommentEntityT.add(commentEntity);

                            }
                        } else {
                            mCommentEntityT.add(data.get(i));

                        }
                    }
                    mCommentAdapter.setNewInstance(mCommentEntityT);

                } else {

                    // A single comment is shown as it is, with no ad row, because the insertion
                    // needs an item at index 1.
                    mCommentAdapter.setNewInstance(data);
                }

                v_comment_line.setVisibility(View.GONE);
                mTvLookMoreComment.setVisibility(View.GONE);
            }

        } else {
            // An empty list switches to the no-comment placeholder and hides the list, the divider
            // and the link.
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mTvLookMoreComment.setVisibility(View.GONE);

            mRvUserComment.setVisibility(View.GONE);
        }

    }

    /**
     * An empty list hides the whole video section. Otherwise the adapter is filled, and a
     * LinearSnapHelper makes horizontal flings settle on one video card. data must be non-null.
     */
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {
        if (data.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);

        } else {
            ll_video_teach.setVisibility(View.VISIBLE);

            mAnalysisVideoAdapter.setNewInstance(data);
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(mRvPlayVideo);

            // Combos and discounts are requested only when videos exist. They feed popLayerBuy,
            // whose lists stay empty if these results have not arrived.
            mRealTiPresenter.getComboDataList();
            mRealTiPresenter.getPayDiscountList();
        }

    }

    @Override
    public void collectOrCancelTiSuccess(int data) {

    }

    @Override
    public void buyVideoSuccess(View vv) {
        ((JzvdStdPlayNext) vv.getTag(R.id.jpn_video)).startVideo();
        vv.setVisibility(View.GONE);

    }

    @Override
    public void promptBuyPointSuccess() {
        // Opens the point-purchase dialog when the presenter reports that the buyer lacks points.
        popLayerBuy();
    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {
        // Cached for the next popLayerBuy call, which reads its package list.
        mComboEntity = data;

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {
        // Cached for the next popLayerBuy call, which shows these discounts.
        mPayDiscountData = data;
    }


    @Override
    public void getAppParamSuccess(PayParamEntity data) {
        // The buy dialog is closed first. mAnyLayerBuy is set by popLayerBuy, the only place on
        // this screen that requests pay parameters.
        mAnyLayerBuy.dismiss();
        // payType 1 starts Alipay. payV2 blocks until the payment screen returns, so it runs on a
        // new thread, and its result map is posted to mHandler for main-thread handling.
        if (payType == 1) {

            Log.i("msg", data.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(SearchQuestionDetailOneActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // The message carries no what code; mHandler treats every message as an Alipay
                    // result map.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (payType == 2) {
            // payType 2 copies the server's WeChat order fields into a PayReq and sends it through
            // iwxapi. Any other payType value starts no payment.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = data.getAppId();
                    req.partnerId = data.getPartnerId();
                    req.prepayId = data.getPrepayId();
                    req.packageValue = data.getPackageValue();
                    req.nonceStr = data.getNonceStr();
                    req.timeStamp = data.getTimeStamp();
                    req.sign = data.getSign();
                    iwxapi.sendReq(req);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();

    }

    //视频展示图 视频地址

    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoTeachEntity item) {
            // The cover view is tagged with this row's player so buyVideoSuccess can find it
            // later. If the reused player is the one currently playing, all videos are released
            // before it is set up with the new URL.
            jpn_video = holder.getView(R.id.jpn_video);
            View v_video = holder.getView(R.id.v_video);
            v_video.setTag(R.id.jpn_video, jpn_video);
            if (JzvdStd.CURRENT_JZVD == jpn_video) {
                JzvdStd.releaseAllVideos();
            }
            initVideo(item.getUrl(), item.getThumbnail(), jpn_video);

            // A purchased video has its cover hidden so it plays directly. An unpaid one keeps the
            // cover, which catches taps.
            if (item.isIsBuy()) {
                v_video.setVisibility(View.GONE);

            } else {
                v_video.setVisibility(View.VISIBLE);

            }
            // Tapping the cover opens the confirmation dialog. buyCount is shown as the cost and
            // coin as the remaining balance, following the order of popLayerVideo's parameters.
            v_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popLayerVideo(v_video, item.getId(), item.getBuyCount(), item.getCoin());

                }
            });

        }
    }

    /**
     * Sets the player up with the URL and an empty title, loads the cover image into its
     * thumbnail, and attaches a completion listener.
     */
    private void initVideo(String videoUrl, String videoCover, JzvdStdPlayNext jpn_video) {
        jpn_video.setUp(videoUrl, "", 0);
        //显示网络图片
        loadImage(videoCover, jpn_video.thumbImageView);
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

    //评论列表
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommentEntity item) {
            // Text sizes scale by ConstantInfo.size; for example, sizeType 1 turns the 14dp base
            // into 11.2dp.
            LinearLayout ll_comment_content = holder.getView(R.id.ll_comment_content);
            ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);// 用户头像
            TextView tv_user_name = holder.getView(R.id.tv_user_name);
            ShapeTextView stv_mine = holder.getView(R.id.stv_mine);
            ImageView iv_delete_comment = holder.getView(R.id.iv_delete_comment);

            TextView tv_thumb_num = holder.getView(R.id.tv_thumb_num);
            ImageView iv_user_thumb = holder.getView(R.id.iv_user_thumb);
            TextView tv_comment_content = holder.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = holder.getView(R.id.cv_advertise_pic);

            ImageView iv_advertise_pic = holder.getView(R.id.iv_advertise_pic);

            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);

            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);

            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);

            // Ad rows, marked by a non-null advertise field, hide the comment body and show only
            // the ad image.
            if (item.getAdvertise() == null) {
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);

            } else {
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);

                loadImage(item.getAdvertise().getImage(), iv_advertise_pic);
            }


            //广告事件
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ad taps depend on linkTo. Values 1 and 4 open CommonRichTextActivity with
                    // type 3 and type 2. Value 3 opens NewsDetailActivity with the content as
                    // article id. Value 6 launches a WeChat mini program whose user name is the
                    // content and whose path is the url. Other values, or null content, do
                    // nothing. The card is visible only on ad rows.
                    if (item.getAdvertise().getContent() != null) {
                        if (item.getAdvertise().getLinkTo() == 1) {
                            startActivityForResult(new Intent(SearchQuestionDetailOneActivity.this, CommonRichTextActivity.class)
                                    .putExtra("type", 3)
                                    .putExtra("title", item.getAdvertise().getTitle())
                                    .putExtra("rich", item.getAdvertise().getContent()), 100);
                        } else if (item.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(SearchQuestionDetailOneActivity.this, CommonRichTextActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("title", item.getAdvertise().getTitle())
                                    .putExtra("rich", item.getAdvertise().getContent()), 100);
                        } else if (item.getAdvertise().getLinkTo() == 3) {
                            startActivity(new Intent(SearchQuestionDetailOneActivity.this, NewsDetailActivity.class)
                                    .putExtra("articleId", item.getAdvertise().getContent())
                                    .putExtra("type", 1));

                        } else if (item.getAdvertise().getLinkTo() == 6) {
                            // A new IWXAPI is created for each tap using ConstantInfo.APP_ID and
                            // the application context.
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = item.getAdvertise().getContent(); // 填小程序原始id
                            req.path = item.getAdvertise().getUrl();   // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                            api.sendReq(req);

                        }
                    }

                }
            });


            // Both a null and an empty icon go through loadImage with null.
            if (item.getUserIcon() == null || TextUtils.isEmpty(item.getUserIcon())) {
                loadImage(null, iv_user_icon);
            } else {
                loadImage(item.getUserIcon(), iv_user_icon);

            }

            tv_user_name.setText(item.getUserName());
            // The 'mine' badge appears only on comments flagged as the user's own.
            if (item.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
            }

            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The like count is turned into text by concatenation, because setText with a bare int
            // would be read as a resource id.
            tv_thumb_num.setText(item.getThumbUp() + "");
            tv_comment_content.setText(item.getContent());


        }
    }


    //题目图片列表
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

            // Each item is a string handed straight to loadImage for one thumbnail.
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);  // 选项图片

            loadImage(item, iv_analysis_pic);
        }
    }


    //题目图片列表
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

            // Same binding as QuestionAnalysisPicAdapter, used for the title images in the recite
            // panel.
            ImageView iv_analysis_pic = holder.getView(R.id.iv_analysis_pic);  // 选项图片

            loadImage(item, iv_analysis_pic);
        }
    }

    // 展示正确或错误答案
    private class ShowAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {
        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity.OptionListBean item) {

            // Options flagged by getIschecked get the highlighted background, answer_wrong_flag
            // text color and the tick icon. All other options get the plain false-state colors
            // with the icon hidden.
            ShapeRelativeLayout sll_select_back = holder.getView(R.id.sll_select_back);  //选择的布局
            TextView tv_indicator = holder.getView(R.id.tv_indicator);  //选择的第几项
            TextView tv_select_title = holder.getView(R.id.tv_select_title);  //选择内容
            ImageView iv_show_right_icon = holder.getView(R.id.iv_show_right_icon);

            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);

            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);

            if (item.getIschecked()) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_show_right_icon.setVisibility(View.VISIBLE);
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            }

            // For 判断题 options whose content is 正确 or 错误, the content goes into the indicator and
            // the title text is blanked. Otherwise the indicator shows title plus a dot, for
            // example "B.", beside the content. getContent must be non-null.
            if (item.getContent().equals("正确") || item.getContent().equals("错误")) {
                tv_indicator.setText(item.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(item.getTitle() + ".");
                tv_select_title.setText(item.getContent());
            }

        }
    }


    //纠错
    @OnClick({R.id.stv_find_wrong, R.id.stv_find_wrong_one, R.id.tv_look_more_comment, R.id.cv_write_content, R.id.stv_select_confirm_answer})
    public void onViewClicked(View view) {
        // Both error-correction buttons open ErrorCorrectionActivity, and the more-comments link
        // opens LookMoreCommentActivity; each receives questionId. The write-comment card focuses
        // the input and toggles the soft keyboard.
        switch (view.getId()) {
            case R.id.stv_find_wrong:
            case R.id.stv_find_wrong_one:
                startActivity(new Intent(this, ErrorCorrectionActivity.class).putExtra("questionId", questionId));

                break;
            case R.id.tv_look_more_comment:
                startActivity(new Intent(this, LookMoreCommentActivity.class).putExtra("questionId", questionId));
                break;
            case R.id.cv_write_content:
                // Focus is moved to the comment field before the keyboard toggles, so typed text
                // lands there.
                mEdtInputComment.requestFocus();
                // 开启
                InputMethodManager inputMethodManager = (InputMethodManager) mEdtInputComment.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;

        }
    }

    /**
     * Builds and shows a centered dialog that slides in from the bottom. Its views are looked up
     * in onShow; for example, buyCount 5 and totalCount 20 produce "播放该视频将消耗5点\n当前剩余20点，确认播放吗？".
     * Each call creates a new layer and overwrites mAnyLayerVideo.
     */
    public void popLayerVideo(View v_video, int videoId, int buyCount, int totalCount) {

        mAnyLayerVideo = AnyLayer.dialog(this)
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
                        ImageView iv_close_video = (ImageView) layer.getView(R.id.iv_close_video);  //关闭
                        tv_download_prompt.setText("播放该视频将消耗" + buyCount + "点\n当前剩余" + totalCount + "点，确认播放吗？");

                        stv_confirm_play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cover view goes to the presenter so buyVideoSuccess can
                                // reach the matching player. The dialog closes right away instead
                                // of waiting for the purchase result.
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

    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountData;

    /**
     * Builds the point-purchase dialog with fresh adapters on each show. They are filled from
     * mComboEntity and mPayDiscountData, and either list stays empty while its field is null. The
     * dialog stays open after a pay button is tapped until getAppParamSuccess dismisses it.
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
                        TextView tv_point_prompt = (TextView) layer.getView(R.id.tv_point_prompt);
                        RecyclerView rv_buy_things = (RecyclerView) layer.getView(R.id.rv_buy_things);  //购买列表
                        ShapeTextView stv_wechat_pay = (ShapeTextView) layer.getView(R.id.stv_wechat_pay);  //微信
                        ShapeTextView stv_alipy_pay = (ShapeTextView) layer.getView(R.id.stv_alipy_pay);  //支付宝
                        ShapeTextView stv_flag = (ShapeTextView) layer.getView(R.id.stv_flag);
                        ImageView iv_close_buy = (ImageView) layer.getView(R.id.iv_close);  //关闭窗口
                        RecyclerView rv_pay_discount = (RecyclerView) layer.getView(R.id.rv_pay_discount);  //立减

                        // The point-shortage prompt text is hidden in this dialog.
                        tv_point_prompt.setVisibility(View.GONE);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchQuestionDetailOneActivity.this, LinearLayoutManager.VERTICAL, false);
                        //设置布局的排列方向
                        rv_buy_things.setLayoutManager(layoutManager);
                        BuyScoreAdapter mBuyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                        rv_buy_things.setAdapter(mBuyScoreAdapter);
                        if (mComboEntity != null) {
                            mBuyScoreAdapter.setNewInstance(mComboEntity.getPackages());

                        }

                        LinearLayoutManager layoutDiscountManager = new LinearLayoutManager(SearchQuestionDetailOneActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        //设置布局的排列方向
                        rv_pay_discount.setLayoutManager(layoutDiscountManager);
                        PayDiscountAdapter mPayDiscountAdapter = new PayDiscountAdapter(R.layout.item_pay_discount);
                        rv_pay_discount.setAdapter(mPayDiscountAdapter);

                        if (mPayDiscountData != null) {
                            mPayDiscountAdapter.setNewInstance(mPayDiscountData);

                        }


                        iv_close_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        stv_alipy_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each pay button stores its payType before requesting parameters,
                                // so getAppParamSuccess knows which SDK to use. packageId is the
                                // value BuyScoreAdapter wrote while binding the highlighted row.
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
     * Adapter index of the highlighted package row. It starts at 0, so the first package is
     * preselected, and it keeps its value across dialog openings.
     */
    private int currentPosition;
    /**
     * Handles to the latest video and buy dialogs. Each is replaced whenever its dialog is built
     * again.
     */
    private Layer mAnyLayerVideo, mAnyLayerBuy;


    /**
     * Draws one package per row with its points and price. Binding the row at currentPosition
     * writes that package's id into packageId, so the purchased package is always the highlighted
     * one.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<ComboEntity.PackagesBean, BaseViewHolder> {
        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ComboEntity.PackagesBean item) {

            ShapeRelativeLayout srl_buy_point = holder.getView(R.id.srl_buy_point);  //充值点数的背景
            TextView tv_score_point = holder.getView(R.id.tv_score_point);  //充值点数的
            TextView tv_price = holder.getView(R.id.tv_price);  //充值点数的
            tv_score_point.setText(item.getCoin() + "点数");
            // Price is prefixed with the ￥ sign; for example, a price of 30 shows as "￥30".
            tv_price.setText("￥" + item.getPrice());

            if (currentPosition == holder.getAdapterPosition()) {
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
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped position is stored and every row is rebound. For example, tapping
                    // the third row sets currentPosition to 2, and rebinding that row sets
                    // packageId to the third package's id.
                    currentPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });


        }
    }


    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {
        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, PayDiscountEntity item) {

            ShapeTextView stv_flag = holder.getView(R.id.stv_flag);
            // Each discount shows as 立减X元. A zero discount hides the tag with INVISIBLE, not GONE,
            // so the row keeps its space in the horizontal list.
            stv_flag.setText("立减" + item.getDiscount() + "元");
            if (item.getDiscount() == 0) {
                stv_flag.setVisibility(View.INVISIBLE);
            } else {
                stv_flag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All players are released when the screen leaves the foreground, so no video keeps
        // playing in the background.
        JzvdStd.releaseAllVideos();
    }

    /**
     * EventBus subscriber on the main thread. No event state has a case, so every event falls to
     * default and is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {

        // Event unregistration comes first, before any view is released.
        unRegisterEvent();

        // Hands the whole WebView list to destroyAllBut along with commonWeb, which is then
        // released separately below.
        EasyWebViewUtil.destroyAllBut(mWebViews, commonWeb);

        // Loading an empty page and clearing history come first, and the view is removed from its
        // parent before destroy(), because a WebView must be detached from the view system before
        // it is destroyed. The parent cast relies on addWebView having attached it.
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();

            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        // super.onDestroy runs last, after this screen's own cleanup.
        super.onDestroy();
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so it binds to the main looper. That lets the Alipay worker thread hand its result
     * back for toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // Only an exact "9000" status shows the success toast. Any other status, including
            // null, shows the failure toast.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastUtil.showToast("支付成功");
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtil.showToast("支付失败");
            }
        }
    };

    /**
     * Applies the font scale to the fixed labels. Each size is a base dp times ConstantInfo.size;
     * for example, mTvMutliDesc at sizeType 1 gets 16 × 0.8 = 12.8dp. Labels in hidden panels are
     * scaled too, so they are ready if shown.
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


        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_right_bite_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);


        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * ConstantInfo.size);


        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        mEdtInputComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        // The two section headings use different bases, 16dp and 14dp, and are both scaled by the
        // same factor.
        tv_dyhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_zwhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);

        stv_ck_answer_two.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        stv_ck_answer_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);


    }

}
