/*
 * Shows one question chosen from search results, with its answer revealed, using only the
 * FirstSearchQuestionEntity passed in the launching Intent. init reads the font-scale preference,
 * picks which question-type panels are visible, fills text fields, HTML WebViews and image lists,
 * then asks RealTiPresenter for comments and teaching videos. The presenter answers through the
 * RealTiView callbacks below. A non-empty video list also fetches purchase packages and discounts,
 * which are cached in fields until the points-buy dialog opens. A pay button there fetches payment
 * parameters; Alipay then runs on a worker thread and reports back through mHandler, while WeChat
 * gets a PayReq.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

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

import cn.jzvd.Jzvd;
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
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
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
 * 搜索题目详情
 */
public class SearchQuestionDetailActivity extends BaseActivity implements RealTiView {
    /**
     * Read from the "questionId" Intent extra, defaulting to 0. Sent with every presenter request
     * that concerns this question and forwarded to the comment-list and error-report screens.
     */
    private int questionId;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    /**
     * Set only while BuyScoreAdapter binds the row at currentPosition, and sent with payType when
     * payment parameters are requested; it stays 0 until the buy dialog has bound a row.
     */
    private int packageId;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.ll_source_one)
    LinearLayout ll_source_one;
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_right_bite_one)
    TextView tv_right_bite_one;
    @BindView(R.id.tv_right_bite_text)
    TextView tv_right_bite_text;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.stv_ck_answer)
    ShapeTextView mStvCkAnswer;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.tv_analysis_source_one)
    TextView tv_analysis_source_one;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.cv_write_content)
    CardView cv_write_content;
    @BindView(R.id.ll_recite_subjective_ck_answer)
    LinearLayout ll_recite_subjective_ck_answer;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;
    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.tv_subjective_ck_answer)
    TextView mTvSubjectiveCkAnswer;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.sll_zgt_ck)
    ShapeLinearLayout sll_zgt_ck;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;
    @BindView(R.id.tv_dyhd)
    TextView tv_dyhd;
    @BindView(R.id.tv_zwhd)
    TextView tv_zwhd;
    @BindView(R.id.stv_ck_answer_one)
    TextView stv_ck_answer_one;
    @BindView(R.id.stv_ck_answer_two)
    TextView stv_ck_answer_two;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created in init and attached to this activity, so every request result returns through the
     * RealTiView methods of this class.
     */
    private RealTiPresenter mRealTiPresenter;
    /**
     * Overwritten by AnalysisVideoAdapter.convert each time a row binds, so it refers to the most
     * recently bound player, not necessarily the playing one.
     */
    private JzvdStdPlayNext jpn_video;
    private CommentAdapter mCommentAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private ShowAnswerAdapter mShowAnswerAdapter;
    /**
     * Holds the text from the comment box at the moment the IME action fires; it is what
     * commentSomeQuestion posts.
     */
    private String searchContent;
    private Layer mAnyLayerVideo;
    private Layer mAnyLayerBuy;
    /**
     * Both stay null until getComboDataSuccess and getPayDiscountSuccess run; popLayerBuy checks
     * for null before handing them to its lists.
     */
    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountData;
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    /**
     * Written by the pay buttons just before getAppPayParams and read again in getAppParamSuccess
     * to choose the payment branch, so both calls must see the same value.
     */
    private int payType = 1;//1支付宝2微信

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_question_detail;
    }


    /**
     * Routes the bound clicks by view id; the two error-report ids share one branch that opens the
     * same screen.
     */
    @OnClick({R.id.sll_zgt_ck, R.id.stv_find_wrong_one, R.id.tv_look_more_comment, R.id.cv_write_content, R.id.stv_find_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_write_content:
                // Focus has to move to the EditText before the keyboard is toggled, so that typed
                // input lands in the comment box.
                mEdtInputComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mEdtInputComment.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_look_more_comment:
                // Only the question id is passed, so the next screen loads the full comment list
                // for this question itself.
                startActivity(new Intent(this, LookMoreCommentActivity.class).putExtra("questionId", questionId));
                break;
            case R.id.stv_find_wrong:
            case R.id.stv_find_wrong_one:
                startActivity(new Intent(this, ErrorCorrectionActivity.class).putExtra("questionId", questionId));
                break;
        }
    }

    /**
     * Binds one CommentEntity per row. A row is either a user comment or an advertisement
     * placeholder, meaning an entity with only advertise set, which getCommentDataSuccess inserts
     * after the second comment.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentEntity item) {
            LinearLayout llCommentContent = helper.getView(R.id.ll_comment_content);
            ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            ShapeTextView stvMine = helper.getView(R.id.stv_mine);
            ImageView ivDeleteComment = helper.getView(R.id.iv_delete_comment);
            TextView tvThumbNum = helper.getView(R.id.tv_thumb_num);
            ImageView ivUserThumb = helper.getView(R.id.iv_user_thumb);
            TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = helper.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic = helper.getView(R.id.iv_advertise_pic);
            // Base sizes are scaled by the global ConstantInfo.size from init; for example, 14 ×
            // 1.2 gives 16.8dip when sizeType is 3.
            tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvThumbNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);

            // A null advertise marks a real comment row. Otherwise the comment layout is hidden
            // and only the advertisement image card shows.
            if (item.getAdvertise() == null) {
                llCommentContent.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            } else {
                llCommentContent.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(item.getAdvertise().getImage(), iv_advertise_pic);
            }
            // The card is GONE on plain comment rows and a GONE view takes no clicks, so this
            // listener only fires for advertisement rows.
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content must be non-null. linkTo then picks the target: 1 opens the
                    // rich-text screen with type 3 and 4 with type 2, both with request code 100.
                    // 3 opens the news screen with content as articleId, and 6 launches a WeChat
                    // mini program. Any other value does nothing.
                    if (item.getAdvertise().getContent() != null) {
                        if (item.getAdvertise().getLinkTo() == 1) {//跳转到富文本框
                            startActivityForResult(new Intent(SearchQuestionDetailActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", item.getAdvertise().getTitle()).putExtra("rich", item.getAdvertise().getContent()), 100);
                        } else if (item.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(SearchQuestionDetailActivity.this, CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", item.getAdvertise().getTitle()).putExtra("rich", item.getAdvertise().getContent()), 100);

                        } else if (item.getAdvertise().getLinkTo() == 3) {//跳转到新闻文章
                            startActivity(new Intent(SearchQuestionDetailActivity.this, NewsDetailActivity.class).putExtra("articleId", item.getAdvertise().getContent()).putExtra("type", 1));
                        } else if (item.getAdvertise().getLinkTo() == 6) {
                            // A fresh IWXAPI is created on each click. The advertisement's content
                            // becomes the mini program userName and its url the page path, and the
                            // release build of the mini program is requested.
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = item.getAdvertise().getContent();  // 填小程序原始id
                            req.path = item.getAdvertise().getUrl();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        }

                    }


                }
            });

            // Null and empty icon strings both take the second branch, which calls loadImage with
            // null.
            if (item.getUserIcon() != null && !TextUtils.isEmpty(item.getUserIcon())) {
                loadImage(item.getUserIcon(), ivUserIcon);
            } else {
                loadImage(null, ivUserIcon);
            }

            tvUserName.setText(item.getUserName());
            // The "mine" tag appears only on comments flagged as the current user's.
            if (item.isIsUserComment()) {
                stvMine.setVisibility(View.VISIBLE);
            } else {
                stvMine.setVisibility(View.GONE);
            }

            ivDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ivUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Concatenating with an empty string makes a String, so a numeric count never reaches
            // the setText(int) overload, which treats its argument as a resource id.
            tvThumbNum.setText(item.getThumbUp() + "");
            tvCommentContent.setText(item.getContent());

        }

    }

    /**
     * Loads each analysis image URL from contentImages into one horizontal row item.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_analysis_pic);
            loadImage(item, imageView);
        }


    }

    /**
     * Same binding as the analysis picture adapter, used for the question's titleImages in the
     * recite panel.
     */
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_analysis_pic);
            loadImage(item, imageView);
        }


    }

    /**
     * Lists the answer options in recite mode. An option whose ischecked flag is set gets the
     * highlight background, the coloured text and the visible tick icon; the others use the plain
     * style.
     */
    private class ShowAnswerAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean.OptionListBean, BaseViewHolder> {
        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstSearchQuestionEntity.ListBean.OptionListBean item) {
            ShapeRelativeLayout srlSelectBack = helper.getView(R.id.sll_select_back);
            TextView tvIndicator = helper.getView(R.id.tv_indicator);
            TextView tvSelectTitle = helper.getView(R.id.tv_select_title);
            ImageView ivRightIcon = helper.getView(R.id.iv_show_right_icon);
            tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            tvSelectTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);

            // getShapeBuilder changes are applied only when into() is called, so each colour
            // change is followed by into() on the same view.
            if (item.isIschecked()) {
                srlSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(srlSelectBack);
                tvIndicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tvSelectTitle.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                ivRightIcon.setVisibility(View.VISIBLE);
            } else {
                srlSelectBack.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(srlSelectBack);
                tvIndicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tvSelectTitle.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                ivRightIcon.setVisibility(View.GONE);
            }
            // Options whose content is exactly 正确 or 错误 show that word in the indicator and leave
            // the title empty. Others read like "B." followed by the content; for example, title
            // "B" and content "x" give "B." and "x".
            if (item.getContent().equals("正确") || item.getContent().equals("错误")) {
                tvIndicator.setText(item.getContent());
                tvSelectTitle.setText("");
            } else {
                tvIndicator.setText(item.getTitle() + ".");
                tvSelectTitle.setText(item.getContent());
            }

        }

    }


    /**
     * The steps in init run in order: the font scale, then panel visibility, then presenter
     * requests, field text, WebViews and adapters, and finally the comment input listener.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // The stored preference defaults to 2. Values 1, 2 and 3 map to scales 0.8, 1.0 and 1.2,
        // and any other value leaves ConstantInfo.size at its previous global value. This has to
        // run before textSetSize and before the WebView builders, which read sizeType.
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType", 2);
        if (ConstantInfo.sizeType == 1) {
            ConstantInfo.size = 0.8f;
        } else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = 1.0f;
        } else if (ConstantInfo.sizeType == 3) {
            ConstantInfo.size = 1.2f;
        }
        textSetSize();
        tv_title.setText("");
        // A missing extra yields question id 0, which is still sent to the presenter.
        questionId = getIntent().getIntExtra("questionId", 0);
        // The "searchQuestion" extra is required, because every later step dereferences this
        // entity without a null check.
        mFirstSearchQuestionEntity = (FirstSearchQuestionEntity.ListBean) getIntent().getSerializableExtra("searchQuestion");

        // The screen always opens in recite mode: the answering panel is hidden, and the recite
        // panel, the answer display and the comment-writing card are shown.
        mLlAnswerModel.setVisibility(View.GONE);
        mLlReciteModel.setVisibility(View.VISIBLE);
        ll_answer_show.setVisibility(View.VISIBLE);
        cv_write_content.setVisibility(View.VISIBLE);

        // Type values 0, 1 and 2 show the option panel with a matching label, and only value 1
        // also shows the confirm button. Value 99 shows only cl_reading, and any other value
        // leaves the layout defaults.
        if (mFirstSearchQuestionEntity.getType().getValue() == 0) {
            //单选题
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("单选题");
            mLlCkAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 1) {
            //多选题
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("多选题");
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
            mLlCkAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 2) {
            //判断题
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("判断题");
            mLlCkAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 99) {
            //阅读理解
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        // Runs after the type branch and overrides it, so a subjective question always ends with
        // the subjective panel visible, the option panel hidden, and its tag showing the type's
        // name.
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

        // attachView has to happen before the requests, because their results are delivered
        // through this view.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // The comment and video requests are independent. Each fills its own section when its
        // callback arrives, in whatever order they return.
        mRealTiPresenter.getQuestionCommentData(questionId);
        mRealTiPresenter.getVideoTeachData(questionId);

        // The abbreviation is used as the heading in every panel. Each panel shows the title,
        // except the reading panel, which shows parentTitle.
        mTvYdTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvMutliTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());
        mTvYdDesc.setText(mFirstSearchQuestionEntity.getParentTitle());
        mTvSubjectiveTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvSubjectiveDesc.setText(mFirstSearchQuestionEntity.getTitle());
        mTvSubjectiveCkAnswer.setText(mFirstSearchQuestionEntity.getAnswer());
        mTvReciteMutliTitle.setText(mFirstSearchQuestionEntity.getAbbreviation());
        mTvReciteMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());


        // Each call builds a new WebView, because a single View cannot be added to more than one
        // parent. The answer goes into one container and the title into three.
        addWebViewAnswer(ll_recite_subjective_ck_answer);
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);


        // Only a null list hides the analysis pictures; an empty list keeps the row visible.
        if (mFirstSearchQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        // Both source rows show only for non-null, non-empty text, and both display the same
        // value.
        if (mFirstSearchQuestionEntity.getQuestionSource() != null && !TextUtils.isEmpty(mFirstSearchQuestionEntity.getQuestionSource())) {
            ll_source_one.setVisibility(View.VISIBLE);
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mFirstSearchQuestionEntity.getQuestionSource());
            tv_analysis_source_one.setText(mFirstSearchQuestionEntity.getQuestionSource());
        } else {
            ll_source_one.setVisibility(View.GONE);
            ll_source.setVisibility(View.GONE);
        }

        // The accuracy is shown with a percent sign appended; for example, 75 is displayed as
        // "75%".
        mTvRightBite.setText(mFirstSearchQuestionEntity.getAccurate() + "%");
        tv_right_bite_one.setText(mFirstSearchQuestionEntity.getAccurate() + "%");
        mTvQuestionAnalysis.setText(mFirstSearchQuestionEntity.getTextExplain());
        mStvCkAnswer.setText("参考答案   " + mFirstSearchQuestionEntity.getAnswer());

        // A null titleImages list hides all three title-image lists together; any non-null list
        // shows all three.
        if (mFirstSearchQuestionEntity.getTitleImages() == null) {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);
            mRvQuestionRecitePic.setVisibility(View.GONE);
        } else {
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);
        }


        // Each list gets its own LinearLayoutManager instance, because a layout manager can serve
        // only one RecyclerView.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(linearLayoutManager1);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvUserComment.setLayoutManager(linearLayoutManager2);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(linearLayoutManager3);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        mQuestionAnalysisPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getContentImages());


        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvReciteSelectList.setLayoutManager(linearLayoutManager5);
        mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
        mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
        // The options come straight from the entity, with their ischecked flags deciding which
        // ones ShowAnswerAdapter highlights.
        mShowAnswerAdapter.setNewInstance(mFirstSearchQuestionEntity.getOptionList());

        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionRecitePic.setLayoutManager(linearLayoutManager6);
        mReciteQuestionPicAdapter = new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        // titleImages is checked here because it can be null, as the visibility branch above
        // shows.
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mReciteQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }


        // Posts a comment when the keyboard action is submitted.
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_NULL covers a hardware Enter key and IME_ACTION_SEARCH the soft keyboard's
                // search action.
                if (actionId == EditorInfo.IME_NULL ||

                        actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // A soft-keyboard action arrives with a null event. Key events come as a
                    // down/up pair, and only ACTION_DOWN is accepted, so one press posts once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {

                        // Empty input shows a toast and sends nothing.
                        searchContent = mEdtInputComment.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            // The EditText itself is passed along with the question id, the text
                            // and a trailing 0.
                            mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                        }
                    }

                }

                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;

            }

        });

    }

    /**
     * Holds the WebView built most recently by either builder; each call overwrites it, and
     * onDestroy tears it down explicitly.
     */
    private WebView commonWeb;
    /**
     * Every WebView the builders create is recorded here so onDestroy can reach all of them, not
     * just the last one.
     */
    private final List<WebView> mWebViews = new ArrayList<>();

    /**
     * Wraps the question title in an HTML page whose CSS depends on sizeType: 1 gives 12px font
     * with 20px line height, 2 gives 16px with 30px, and 3 gives 20px with 40px. Any other
     * sizeType leaves the page string empty.
     */
    private void addWebView(LinearLayout view) {
        // Clears anything already in the container, so a repeated call replaces the content
        // instead of stacking it.
        view.removeAllViews();
        String url = "";
        // A leading "<p>" is cut off and re-added right after "<h1>", so the paragraph opens
        // inside the heading. For example, "<p>Q?</p>" becomes "<h1><p>Q?</p></h1>".
        if (mFirstSearchQuestionEntity.getTitle().startsWith("<p>")) {
            String title = mFirstSearchQuestionEntity.getTitle().substring(3, mFirstSearchQuestionEntity.getTitle().length());
            if (ConstantInfo.sizeType == 1) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 2) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 3) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            }
            // Colour 0 is fully transparent ARGB, so the container's background shows behind the
            // page. The view is then given a software layer type.
            commonWeb = EasyWebViewUtil.initWeb(url, SearchQuestionDetailActivity.this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {

            if (ConstantInfo.sizeType == 1) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;line-height:20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;line-height:30px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 3) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;line-height:40px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(url, SearchQuestionDetailActivity.this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The view is attached before it is recorded, so every tracked WebView has a parent when
        // onDestroy runs.
        view.addView(commonWeb);
        mWebViews.add(commonWeb);

    }

    /**
     * Builds the same kind of page from the answer text, with the same 12, 16 and 20px sizes but
     * no line-height rule.
     */
    private void addWebViewAnswer(LinearLayout view) {
        view.removeAllViews();
        String url = "";
        // Handles a leading "<p>" the same way addWebView does, placing the paragraph inside the
        // h1.
        if (mFirstSearchQuestionEntity.getAnswer().startsWith("<p>")) {
            String title = mFirstSearchQuestionEntity.getAnswer().substring(3, mFirstSearchQuestionEntity.getAnswer().length());
            if (ConstantInfo.sizeType == 1) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 2) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 3) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1><p>" + title + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(url, SearchQuestionDetailActivity.this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {

            if (ConstantInfo.sizeType == 1) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 12px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getAnswer() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 16px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getAnswer() + "</h1></body></HTML>";

            } else if (ConstantInfo.sizeType == 3) {
                url = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-size: 20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getAnswer() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(url, SearchQuestionDetailActivity.this, mCustomDialogOne);
            commonWeb.setBackgroundColor(0); // 设置背景色
            commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.addView(commonWeb);
        mWebViews.add(commonWeb);

    }

    /**
     * This callback and the others down to getExamPaperRankSuccess are required by RealTiView.
     * Their bodies are empty, so those results change nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity mRealTiEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity mRightOrWrongNumEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int whichPosition) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterDoRecordEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mYearTiEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity mShiJuanPageEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mQuestionEntityList) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity mCommitExamPaperEntity) {

    }


    @Override
    public void getExamPaperRankSuccess(ExamRankEntity mExamRankEntity) {

    }

    /**
     * Shows at most six comments and inserts the advertisement entry after the second one when
     * ConstantInfo.commentAdvertise is set. For example, 10 comments give rows 0, 1, ad, 2, 3, 4,
     * 5 plus the "look more" link.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> comments) {
        List<CommentEntity> commentEntities = new ArrayList<>();
        // An empty list shows the no-comment view and hides the list, the divider and the link.
        if (comments.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);

            // Only more than six comments reveal the divider and the "look more" link; exactly six
            // take the else branch and show all six.
            if (comments.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    // The advertisement is added right after the comment at index 1, so it always
                    // sits in the third row.
                    if (i == 1) {
                        commentEntities.add(comments.get(i));
                        if (ConstantInfo.commentAdvertise != null) {
                            CommentEntity commentEntity = new CommentEntity();
                            commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                            commentEntities.add(commentEntity);
                        }
                    } else {
                        commentEntities.add(comments.get(i));
                    }
                }
                mCommentAdapter.setNewInstance(commentEntities);
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                // With two to six comments, all of them are copied and the advertisement goes
                // after the second; for example, 4 comments make 5 rows.
                if (comments.size() >= 2) {
                    for (int i = 0; i < comments.size(); i++) {
                        if (i == 1) {
                            commentEntities.add(comments.get(i));
                            if (ConstantInfo.commentAdvertise != null) {
                                CommentEntity commentEntity = new CommentEntity();
                                commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                                commentEntities.add(commentEntity);
                            }
                        } else {
                            commentEntities.add(comments.get(i));
                        }
                    }
                    mCommentAdapter.setNewInstance(commentEntities);
                } else {
                    // A single comment is shown as is, with no advertisement row.
                    mCommentAdapter.setNewInstance(comments);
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

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntity) {
        // An empty list hides the video section. Otherwise the adapter is filled, snapping is
        // attached, and the package and discount data are prefetched for the buy dialog.
        if (videoTeachEntity.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);
        } else {
            ll_video_teach.setVisibility(View.VISIBLE);
            mAnalysisVideoAdapter.setNewInstance(videoTeachEntity);
            // Snapping makes a horizontal fling stop with one video aligned rather than between
            // two items.
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
            linearSnapHelper.attachToRecyclerView(mRvPlayVideo);
            // These two results only fill mComboEntity and mPayDiscountData, so they run only when
            // there are videos that might need buying.
            mRealTiPresenter.getComboDataList();
            mRealTiPresenter.getPayDiscountList();
        }
    }

    /**
     * The tag set in AnalysisVideoAdapter links the cover view to its player, so the player can
     * start from the same view passed through buyVideoData. The cover is then hidden so the player
     * takes taps.
     */
    @Override
    public void buyVideoSuccess(View vVideo) {
        ((JzvdStdPlayNext) vVideo.getTag(R.id.jpn_video)).startVideo();
        vVideo.setVisibility(View.GONE);

    }

    /**
     * Opens the points-purchase dialog.
     */
    @Override
    public void promptBuyPointSuccess() {
        popLayerBuy();
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
        mComboEntity = comboEntity;
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {
        mPayDiscountData = payDiscountEntities;
    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
        // mAnyLayerBuy is set by popLayerBuy, and that dialog's pay buttons are the only places in
        // this class that request payment parameters.
        mAnyLayerBuy.dismiss();
        // payType is still the value stored by whichever pay button was tapped.
        if (payType == 1) {
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the payment flow finishes, and its result map is sent to
                    // mHandler so the toast is shown on the main thread.
                    PayTask alipay = new PayTask(SearchQuestionDetailActivity.this);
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
        } else if (payType == 2) {
            // Copies each signing field from payParamEntity into the WeChat PayReq unchanged and
            // sends it on a new thread. This method does not handle the WeChat result.
            Runnable payRunnableWx = new Runnable() {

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

            Thread payThread2 = new Thread(payRunnableWx);
            payThread2.start();
        }
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread creating the
     * activity, which is the main thread. It turns an Alipay result map into a success or failure
     * toast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // PayResult wraps the raw map from payV2 so its status can be read.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            // TextUtils.equals tolerates a null status, which then counts as failure.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }

        ;
    };


    /**
     * Binds a teaching video row: a player plus a cover view that blocks playback until the video
     * is bought.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoTeachEntity item) {
            // If the recycled player is the one currently playing, all videos are released before
            // it is rebound, so old playback does not continue under a new item.
            if (Jzvd.CURRENT_JZVD == helper.getView(R.id.jpn_video)) {
                JzvdStd.releaseAllVideos();
            }
            jpn_video = helper.getView(R.id.jpn_video);
            View vVideo = helper.getView(R.id.v_video);
            // The cover carries its row's player as a tag, which buyVideoSuccess uses to start the
            // right player.
            vVideo.setTag(R.id.jpn_video, jpn_video);

            if (Jzvd.CURRENT_JZVD == jpn_video) {
                JzvdStd.releaseAllVideos();
            }
            initVideo(item.getUrl(), item.getThumbnail(), jpn_video);
            // Bought videos hide the cover so the player is directly usable. Unbought ones keep
            // it, and tapping it opens the cost prompt.
            if (item.isIsBuy()) {
                vVideo.setVisibility(View.GONE);
            } else {
                vVideo.setVisibility(View.VISIBLE);
            }
            // The item's buyCount is passed as the cost in the prompt, and its coin value as the
            // remaining balance.
            vVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popLayerVideo(vVideo, item.getId(), item.getBuyCount(), item.getCoin());
                }
            });

        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sets the player up in normal screen mode with an empty title and loads the thumbnail into
     * its thumbImageView.
     */
    private void initVideo(String url, String img, JzvdStdPlayNext jpn) {
        jpn.setUp(url, "", Jzvd.SCREEN_NORMAL);
        loadImage(img, jpn.thumbImageView);
        jpn.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 5000);
            }
        });

    }

    /**
     * Asks the user to confirm spending points on a video. For example, point 5 and totalPoint 20
     * give a prompt saying it costs 5 points with 20 remaining.
     */
    public void popLayerVideo(View v_video, int id, int point, int totalPoint) {
        mAnyLayerVideo = AnyLayer.dialog(this).contentView(R.layout.pop_video_prompt).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
            @Override
            public void onShow(Layer layer) {
                TextView tvDownloadPrompt = layer.getView(R.id.tv_download_prompt);
                ShapeTextView stvConfirmPlay = layer.getView(R.id.stv_confirm_play);
                ImageView ivCloseVideo = layer.getView(R.id.iv_close_video);
                tvDownloadPrompt.setText("播放该视频将消耗" + point + "点" + "\n" + "当前剩余" + totalPoint + "点，确认播放吗？");
                // Confirming sends the question id, the video id and the cover view to
                // buyVideoData, then closes the dialog. A success later calls buyVideoSuccess with
                // that cover.
                stvConfirmPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRealTiPresenter.buyVideoData(questionId, id, v_video);
                        layer.dismiss();
                    }
                });
                ivCloseVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });

            }

            @Override
            public void onDismiss(Layer layer) {

            }
        }).show();
    }

    /**
     * Builds the package and discount lists fresh each time the dialog shows, from data cached by
     * the earlier callbacks; if a callback has not arrived yet, its list stays empty.
     */
    public void popLayerBuy() {
        mAnyLayerBuy = AnyLayer.dialog(this).contentView(R.layout.pop_points_buy_prompt).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.CENTER).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
            @Override
            public void onShow(Layer layer) {
                TextView tvPointPrompt = layer.getView(R.id.tv_point_prompt);
                RecyclerView rvBuyThings = layer.getView(R.id.rv_buy_things);
                ShapeTextView stvWechatPay = layer.getView(R.id.stv_wechat_pay);
                ShapeTextView stvAlipyPay = layer.getView(R.id.stv_alipy_pay);
                ShapeTextView stvFlag = layer.getView(R.id.stv_flag);
                ImageView ivClose = layer.getView(R.id.iv_close);
                RecyclerView rvPayDiscount = layer.getView(R.id.rv_pay_discount);
                // The points prompt text is hidden in this dialog.
                tvPointPrompt.setVisibility(View.GONE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchQuestionDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                rvBuyThings.setLayoutManager(linearLayoutManager);
                BuyScoreAdapter buyScoreAdapter = new BuyScoreAdapter(R.layout.item_buy_score);
                rvBuyThings.setAdapter(buyScoreAdapter);
                if (mComboEntity != null) {
                    buyScoreAdapter.setNewInstance(mComboEntity.getPackages());
                }

                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(SearchQuestionDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rvPayDiscount.setLayoutManager(linearLayoutManager1);
                PayDiscountAdapter payDiscountAdapter = new PayDiscountAdapter(R.layout.item_pay_discount);
                rvPayDiscount.setAdapter(payDiscountAdapter);
                if (mPayDiscountData != null) {
                    payDiscountAdapter.setNewInstance(mPayDiscountData);

                }


                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });
                // Each pay button stores its payType before requesting parameters, so
                // getAppParamSuccess knows which branch to take. packageId is whatever the
                // selected package row last bound.
                stvAlipyPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType = 1;
                        mRealTiPresenter.getAppPayParams(packageId, payType);

                    }
                });
                stvWechatPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType = 2;
                        mRealTiPresenter.getAppPayParams(packageId, payType);

                    }
                });

            }

            @Override
            public void onDismiss(Layer layer) {

            }
        }).show();
    }


    /**
     * Releasing all players here stops playback once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        JzvdStd.releaseAllVideos();
    }


    /**
     * Runs on the main thread via EventBus. It only reads the event state's ordinal and discards
     * it, so events make no visible change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage messageEvent) {
        messageEvent.getState().ordinal();
    }

    /**
     * Unregisters events, then tears down the WebViews before calling super.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        // The tracked list and commonWeb, the last WebView created, are both handed to the
        // utility; commonWeb is then cleaned up explicitly below.
        EasyWebViewUtil.destroyAllBut(mWebViews, commonWeb);
        if (commonWeb != null) {
            // Loading an empty page and clearing history drops the current content before the view
            // is released.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            // The WebView is removed from its parent before destroy, and the field is nulled so it
            // is not reused afterwards.
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    /**
     * Applies the base sizes scaled by ConstantInfo.size; for example, 16 × 0.8 gives 12.8dip. It
     * has to run after init sets the scale.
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
        tv_dyhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_zwhd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        stv_ck_answer_two.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        stv_ck_answer_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);


    }

    /**
     * Lists the point packages and highlights the row at currentPosition with the stroke and text
     * colours for the selected state.
     */
    private class BuyScoreAdapter extends BaseQuickAdapter<ComboEntity.PackagesBean, BaseViewHolder> {
        public BuyScoreAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComboEntity.PackagesBean item) {
            ShapeRelativeLayout rlBuyPoint = helper.getView(R.id.srl_buy_point);
            TextView tvScorePoint = helper.getView(R.id.tv_score_point);
            TextView tvPrice = helper.getView(R.id.tv_price);
            // Shows the point count with its label, and the price after a yuan sign.
            tvScorePoint.setText(item.getCoin() + "点数");
            tvPrice.setText("￥" + item.getPrice());
            // packageId changes only while the selected row is being bound, so the value sent to
            // getAppPayParams follows the last rebind.
            if (currentPosition == helper.getAdapterPosition()) {
                packageId = item.getId();
                rlBuyPoint.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(rlBuyPoint);
                rlBuyPoint.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.buy_score_true)).into(rlBuyPoint);
                tvScorePoint.setTextColor(getResources().getColor(R.color.buy_score_true));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            } else {
                rlBuyPoint.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(rlBuyPoint);
                rlBuyPoint.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(rlBuyPoint);
                tvScorePoint.setTextColor(getResources().getColor(R.color.textColor));
                tvPrice.setTextColor(getResources().getColor(R.color.buy_score_true));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the tapped position and rebinding every row moves the highlight and,
                    // through the selected row's bind, updates packageId.
                    currentPosition = helper.getAdapterPosition();
                    BuyScoreAdapter.this.notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Starts at 0, so the first package is selected by default. It is an activity field, so the
     * choice carries over when the buy dialog reopens.
     */
    private int currentPosition;

    /**
     * Shows a discount tag on each payment-discount row.
     */
    private class PayDiscountAdapter extends BaseQuickAdapter<PayDiscountEntity, BaseViewHolder> {
        public PayDiscountAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayDiscountEntity item) {
            ShapeTextView stvFlag = helper.getView(R.id.stv_flag);
            // Builds the tag text from the discount; for example, 5 gives 立减5元.
            stvFlag.setText("立减" + item.getDiscount() + "元");
            // A zero discount uses INVISIBLE rather than GONE, so the tag still takes up its space
            // and the rows stay aligned.
            if (item.getDiscount() == 0) {
                stvFlag.setVisibility(View.INVISIBLE);
            } else {
                stvFlag.setVisibility(View.VISIBLE);
            }
        }
    }

}
