/*
 * Shows an exam paper's questions one per page in a ViewPager, either for answering or, when
 * isAnalysis is set, for reviewing answers. init reads the intent extras and the presenter request
 * they select. getExamPagerQuestionSuccess then builds one SingleTrueTiFragment per question,
 * attaches the adapter, wires the page listener and jumps to examIndex. The current page's
 * position, question id and title are shared state read by the collect, share, exit-dialog and
 * local-record paths. The answer sheet can be opened from the counter, by dragging past the last
 * page or by a NEXT_QUESTION event, always with request code 100, and its result codes are handled
 * in onActivityResult. Text size is kept in ConstantInfo, stored with SPUtils and broadcast over
 * EventBus.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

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
import com.valtabex.qq.musiclibrary.service.model.ReciteQuestionIndexEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.HtmlUtils;
import com.valtabex.qq.musiclibrary.utils.SPUtils;
import com.valtabex.qq.musiclibrary.utils.ThreePartShareUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 考试界面
 */
public class DoExamDetailActivity extends BaseActivity implements RealTiView{

    @BindView(R.id.vp_real_ti)
    ViewPager mVpRealTi;
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.tv_share)
    TextView mTvShare;

    private FragmentManager mFragmentManager;
    private MyFragPagerAdapter mFragPagerAdapter;
    /**
     * One fragment per question, filled once in getExamPagerQuestionSuccess; the adapter reads
     * this list directly, so list order is page order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Runs the delayed jump to examIndex; onDestroy clears its queue so the jump cannot run after
     * the activity is destroyed.
     */
    private final Handler mViewHandler = new Handler();
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Zero-based index of the shown page, set in onPageSelected and 0 until the first page change.
     * It feeds the answer sheet extra, the collect-state update, the saved exam record and the
     * local reading position.
     */
    private int currentPagePosition;
    /**
     * Id of the question on the shown page, sent with collect and cancel requests and put in the
     * share link.
     */
    private int currentPagerQuestionId;
    private String currentPagerQuestionName;
    /**
     * Passed on to each fragment, to presenter calls and to the answer sheet; values 6, 7 and 13
     * each have their own first-run prompt flag in init.
     */
    private int sourceType;
    private String examPaperName;
    private int examPaperId;
    private boolean isAnalysis = false;//是否为答案分析模式
    private Layer mAnyLayerExit;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerDownloadUpload;
    /**
     * isLastPage and isDragPage, together with canJumpPage, let onPageScrolled spot a drag that
     * starts while the last page is shown.
     */
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    /**
     * Picks the analysis request in init: 1, 2 or 3; it is read only when isAnalysis is true.
     */
    private int type;
    /**
     * Latch that lets the drag-past-last-page gesture fire once; onPageScrolled clears it and
     * onRestart sets it again when the user comes back.
     */
    private boolean canJumpPage = true;
    /**
     * Page to show once questions load; ViewPager clamps a value past the end to the last page.
     */
    private int examIndex;
    private Layer mAnyLayerSet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exam_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers for the EventBus messages handled in onMessageEvent; onDestroy unregisters.
        registerEvent();
        wxInit();
        // Missing extras fall back to 0, or false for isAnalysis, so without examIndex the pager
        // stays on the first question.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        examPaperName = getIntent().getStringExtra("examPaperName");
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        isAnalysis = getIntent().getBooleanExtra("isAnalysis", false);
        type = getIntent().getIntExtra("type", 0);
        examIndex = getIntent().getIntExtra("examIndex", 0);
        // The adapter is built here but attached only after the questions arrive, because its
        // count comes from mFragments.
        mFragmentManager = getSupportFragmentManager();
        mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);

        // The view is attached before any request is made so the presenter's callbacks reach this
        // activity.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Type 1 and type 2 set the global ConstantInfo.isMyAnswerShow to true, and type 3 sets it
        // to false and also sends the "index" extra. Any other type makes no request and leaves
        // the flag as it was. Outside analysis mode the questions are loaded for answering.
        if (isAnalysis) {
            if (type == 1) {
                ConstantInfo.isMyAnswerShow = true;
                mRealTiPresenter.getExamWrongQuestionAnalysis(examPaperId, sourceType);
            } else if (type == 2) {
                ConstantInfo.isMyAnswerShow = true;
                mRealTiPresenter.getAllExamPaperQuestionAnalysis(examPaperId);
            } else if (type == 3) {
                ConstantInfo.isMyAnswerShow = false;
                int tiIndex = getIntent().getIntExtra("index", 0);
                mRealTiPresenter.getSingleExamPaperQuestionAnalysis(examPaperId, sourceType, tiIndex);
            }
        } else {
            mRealTiPresenter.getExamPagerQuestions(examPaperId);
        }

        // One-time hint shown 300 ms after start. Source types 6, 7 and 13 each check their own
        // SPUtils key, show the dialog if the key is false, then store true, so each hint appears
        // once per install. Other source types never show it. It is posted on a new Handler rather
        // than mViewHandler, so onDestroy does not remove it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sourceType == 6) {
                    boolean isAnimShow = (boolean) SPUtils.get("doExam", false);
                    if (!isAnimShow) {
                        popDownloadUpload();
                        SPUtils.put("doExam",true);
                    }
                } else if (sourceType == 7) {
                    boolean isAnimShow = (boolean) SPUtils.get("doExamOne", false);
                    if (!isAnimShow) {
                        popDownloadUpload();
                        SPUtils.put("doExamOne",true);
                    }
                } else if (sourceType == 13) {
                    boolean isAnimShow = (boolean) SPUtils.get("doExamTwo", false);
                    if (!isAnimShow) {
                        popDownloadUpload();
                        SPUtils.put("doExamTwo",true);
                    }
                }
            }
        }, 300);

        // In analysis mode the counter is hidden, which also removes its tap path to the answer
        // sheet.
        if (isAnalysis){
            mTvQuestionNum.setVisibility(View.GONE);
        }else {
            mTvQuestionNum.setVisibility(View.VISIBLE);
        }

        // Maps the stored choice, 2 by default, to a scale: 1 gives 0.8, 2 gives 1.0 and 3 gives
        // 1.2. Any other stored value leaves ConstantInfo.size unchanged.
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType", 2);
        if (ConstantInfo.sizeType == 1) {
            ConstantInfo.size = 0.8f;
        } else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = 1f;
        } else if (ConstantInfo.sizeType == 3) {
            ConstantInfo.size = 1.2f;
        }
    }

    @OnClick({R.id.tv_question_num, R.id.cb_collect, R.id.tv_share, R.id.iv_back,R.id.iv_btn_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 100 ties this launch to onActivityResult; the paper id is sent under
            // the key "examId".
            case R.id.tv_question_num:
                startActivityForResult(new Intent(DoExamDetailActivity.this, AnswerSheetActivity.class)
                        .putExtra("sourceType", sourceType)
                        .putExtra("examPaperName", examPaperName)
                        .putExtra("examId", examPaperId)
                        .putExtra("currentPosition", currentPagePosition), 100);
                break;
            case R.id.cb_collect:
                // A CheckBox toggles itself before its click is delivered, so isChecked is already
                // the new state. The label text changes only when the presenter reports back
                // through collectOrCancelTiSuccess.
                if (mCbCollect.isChecked()) {
                    //收藏
                    mRealTiPresenter.collectQuestion(currentPagerQuestionId);
                } else {
                    //取消收藏
                    mRealTiPresenter.cancelCollectQuestion(currentPagerQuestionId);
                }
                break;
            // Mirrors onBackPressed: analysis mode stores the reading position and closes, while
            // answering mode asks through the exit dialog.
            case R.id.iv_back:
                if (isAnalysis){
                    localRecordPosition();
                    finish();
                }else {
                    //弹窗退出弹窗
                    popLayerExit();
                }
                break;
            case R.id.tv_share:
                //弹窗分享
                popLayerShare();
                break;
            case R.id.iv_btn_set:
                popLayerSet();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-arms the drag-past-last-page gesture after returning from another screen, such as the
        // answer sheet.
        canJumpPage = true;
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The callbacks with empty bodies have no effect here. On this screen only the question-list,
     * collect and commit callbacks change state.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity entity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> entities) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> entities) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> entities) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity entities) {

    }

    /**
     * Expects at least one question, since element 0 is read right after the loop. Each fragment
     * receives its page index, entity, paper id, source type and mode.
     */
    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> entities) {
        mExamQuestionEntityList = entities;
        for (int i = 0; i < entities.size(); i++) {
            mFragments.add(SingleTrueTiFragment.newInstance(i, entities.get(i), examPaperId, sourceType, isAnalysis));
        }

        // Sets the first page's collect state from the entity, then passes the question id and the
        // checkbox itself to the presenter.
        mCbCollect.setChecked(mExamQuestionEntityList.get(0).isCollect());
        if (mExamQuestionEntityList.get(0).isCollect()){
            mCbCollect.setText("已收藏");
        }else {
            mCbCollect.setText("收藏");
        }
        mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(0).getId(), mCbCollect);
        // ViewPager does not call onPageSelected for the initial page, so page 0's id and title
        // are set here.
        currentPagerQuestionId = entities.get(0).getId();
        currentPagerQuestionName = entities.get(0).getTitle();
        // The counter is 1-based, so a 20-question paper starts at "1/20".
        mTvQuestionNum.setText("1" + "/" + entities.size());
        // Attached only now, after mFragments is filled, so getCount sees every page.
        mVpRealTi.setAdapter(mFragPagerAdapter);
        mVpRealTi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the last page a leftward drag cannot move the pager, so the offset stays 0
                // while dragging. canJumpPage makes this fire once until onRestart. In analysis
                // mode the latch is still cleared but nothing opens.
                if (isLastPage && isDragPage && (positionOffsetPixels == 0) && canJumpPage) {
                    canJumpPage = false;
                    if (!isAnalysis){
                        startActivityForResult(new Intent(DoExamDetailActivity.this, AnswerSheetActivity.class)
                                .putExtra("sourceType", sourceType)
                                .putExtra("examPaperName", examPaperName)
                                .putExtra("examId", examPaperId)
                                .putExtra("currentPosition", currentPagePosition), 100);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes every piece of per-page state so that collect, share and exit act on
                // the page now shown.
                currentPagePosition = position;
                currentPagerQuestionId = entities.get(position).getId();
                currentPagerQuestionName = entities.get(position).getTitle();
                Log.i("posViewpager", position + "");
                // The checkbox and label come from the cached entity first; getIsFavorite then
                // gets the checkbox to update it from the presenter.
                mCbCollect.setChecked(mExamQuestionEntityList.get(position).isCollect());
                if (mExamQuestionEntityList.get(position).isCollect()){
                    mCbCollect.setText("已收藏");
                }else {
                    mCbCollect.setText("收藏");
                }
                mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(position).getId(), mCbCollect);

                // Java adds position + 1 before concatenating, so position 4 of 20 gives "5/20".
                mTvQuestionNum.setText(position + 1 + "/" + entities.size());
                // The last page is index size - 1; with 20 questions only position 19 sets the
                // flag.
                if (entities != null && position == entities.size() - 1) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Settling or idle clears the flag, so
                // only a finger drag counts.
                isDragPage = state == 1;
            }
        });
        //延迟跳转目标position
        mViewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Smooth jump to examIndex. If examIndex is 0 the pager is already there and
                // onPageSelected does not fire.
                mVpRealTi.setCurrentItem(examIndex,true);
            }
        }, 200);
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity entity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity entity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void collectOrCancelTiSuccess(int cancelState) {
        // A value of 1 means the question is now collected, and any other value means not
        // collected. The entity updated is whichever page is current when the callback arrives.
        if (cancelState == 1) {
            mExamQuestionEntityList.get(currentPagePosition).setCollect(true);
            mCbCollect.setText("已收藏");
        } else {
            mExamQuestionEntityList.get(currentPagePosition).setCollect(false);
            mCbCollect.setText("收藏");
        }
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity examAnswerEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity examPaperEntity) {
        // Reached after a local commit or when the answer sheet returns 108. This activity
        // finishes right after starting the result screen.
        startActivity(new Intent(this, AnswerResultActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)//“再考一次”的结果交给试卷详情
                .putExtra("sourceType", sourceType)
                .putExtra("examPaperName", examPaperName)
                .putExtra("examId", examPaperId)
                .putExtra("examEntity", examPaperEntity));
        finish();
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntities) {

    }

    @Override
    public void buyVideoSuccess(View animationView) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    /**
     * Serves pages straight from mFragments; FragmentStatePagerAdapter saves and destroys fragment
     * state for pages far from the current one.
     */
    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only delegates to the superclass; the fragment it returns is the one the adapter
            // manages for this position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {//刷新时重建所有页面
            return POSITION_NONE;
        }
    }

    /**
     * Centered hint dialog that slides in and out from the bottom. Each call builds a new layer
     * and stores it in mAnyLayerDownloadUpload.
     */
    public void popDownloadUpload() {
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
                }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView textView = layer.getView(R.id.tv_content);
                        textView.setText("作答完成后，左滑弹出答题卡");


                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDownloadUpload.show();
    }

    public void popLayerExit() {
        // Exit dialog with three actions. Commit submits the paper and dismisses, with the result
        // arriving in commitExamPagerSuccess. Continue only dismisses. Confirm-exit asks the
        // presenter to save the record status with the current page position.
        mAnyLayerExit = AnyLayer.dialog(this)
                .contentView(R.layout.pop_exam_exit_prompt)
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
                }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ShapeTextView stvCommitJz = layer.getView(R.id.stv_commit_jz);
                        ShapeTextView stvContinueAnswer = layer.getView(R.id.stv_continue_answer);
                        ShapeTextView stvConfirmExit = layer.getView(R.id.stv_confirm_exit);
                        stvCommitJz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mRealTiPresenter.commitExamPaper(examPaperId, sourceType);
                                layer.dismiss();
                            }
                        });
                        stvConfirmExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mRealTiPresenter.saveExamRecordStatus(examPaperId, currentPagePosition);
                            }
                        });
                        stvContinueAnswer.setOnClickListener(new View.OnClickListener() {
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
        mAnyLayerExit.show();
    }

    public void popLayerShare() {
        // Bottom share sheet. Both share options read the current question's title and id at click
        // time, so they follow page changes made while the sheet is open.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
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
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The title has its HTML tags removed before sharing. The link
                                // query carries the current question id and ConstantInfo.userId,
                                // and the last argument is 0 for this option.
                                String title = HtmlUtils.delHTMLTag(currentPagerQuestionName);
                                String content = "学霸都在用的刷题APP，美术教师招聘专用APP，连续多年命中原题，提高分数30分。";
                                ThreePartShareUtils.shareWxMessage(DoExamDetailActivity.this, iwxapi,
                                        title, content,
                                        ConstantInfo.appShareLogo, "https://share.example/h5/index.html?appid=YOUR_WX_APP_ID&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId
                                        , 0);
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same message as the other option; only the last argument to
                                // shareWxMessage differs, being 1 here.
                                String title = HtmlUtils.delHTMLTag(currentPagerQuestionName);
                                String content = "学霸都在用的刷题APP，美术教师招聘专用APP，连续多年命中原题，提高分数30分。";
                                ThreePartShareUtils.shareWxMessage(DoExamDetailActivity.this, iwxapi,
                                        title, content,
                                        ConstantInfo.appShareLogo, "https://share.example/h5/index.html?appid=YOUR_WX_APP_ID&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId
                                        , 1);
                            }
                        });
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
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
        mAnyLayerShare.show();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed runs are removed before the activity is torn down, and the EventBus
        // registration is dropped after super.onDestroy.
        mViewHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unRegisterEvent();
    }

    /**
     * Delivered on the main thread, so pager changes are safe here. For NEXT_QUESTION, the event
     * object is the sender's page position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.getState()) {
            case NEXT_QUESTION://下一题
                int position = (int) eventMessage.getObject();
                // Moves one page forward. On the last page ViewPager clamps the target, so the
                // pager stays where it is.
                mVpRealTi.setCurrentItem(position + 1, true);
                //判断是否是最后一页，如果是最后一页，直接进答题卡
                if (mExamQuestionEntityList != null && mExamQuestionEntityList.size() == position + 1) {
                    if (!isAnalysis) {
                        startActivityForResult(new Intent(DoExamDetailActivity.this, AnswerSheetActivity.class)
                                .putExtra("sourceType", sourceType)
                                .putExtra("examPaperName", examPaperName)
                                .putExtra("examId", examPaperId)
                                .putExtra("currentPosition", currentPagePosition), 100);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the answer sheet, 101 is passed up to this activity's caller and this activity
        // closes. 105 jumps to the "position" extra. 108 hands over an already committed paper as
        // "examEntity" and is handled like a local commit.
        if (requestCode == 100 && resultCode == 101) {
            setResult(101);
            finish();
        } else if (requestCode == 100 && resultCode == 105) {
            int position = data.getIntExtra("position", 0);
            mVpRealTi.setCurrentItem(position,true);
        } else if (requestCode == 100 && resultCode == 108) {
            commitExamPagerSuccess((CommitExamPaperEntity) data.getSerializableExtra("examEntity"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops every JZ video player when the screen is no longer visible.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Answering mode never leaves directly; it shows the exit dialog. Analysis mode saves the
        // reading position before the default back handling.
        if (!isAnalysis){
            popLayerExit();
        }else {
            localRecordPosition();
            super.onBackPressed();
        }
    }

    /**
     * Holds whether the last search in localRecordPosition found the paper, and decides between
     * updating and appending.
     */
    private boolean isContainPos = false;
    /**
     * 本地记录浏览的每张试卷的位置
     */
    private void localRecordPosition(){
        // Loads the shared global list on first use from the "indexJson" key. The default "[]"
        // gives an empty list.
        if (ConstantInfo.mReciteIndex == null) {//从答题结果、专题进入时尚未读取
            ConstantInfo.mReciteIndex = new Gson().fromJson((String) SPUtils.get("indexJson", "[]"), new TypeToken<List<ReciteQuestionIndexEntity>>() {}.getType());
        }
        // Finds the entry whose questionId equals examPaperId, updates its index and stops. If
        // there is no match, a new entry is appended. Example: with [{5, 2}], paper 5 at page 7
        // becomes {5, 7}, while paper 9 at page 7 appends {9, 7}. The whole list is then written
        // back as JSON.
        for (int i = 0; i < ConstantInfo.mReciteIndex.size(); i++) {
            if (ConstantInfo.mReciteIndex.get(i).getQuestionId() == examPaperId){
                ConstantInfo.mReciteIndex.get(i).setCurrentIndex(currentPagePosition);
                isContainPos = true;
                break;
            }else {
                isContainPos = false;
            }
        }
        if (!isContainPos){
            ConstantInfo.mReciteIndex.add(new ReciteQuestionIndexEntity(examPaperId, currentPagePosition));
        }
        String indexJson = new Gson().toJson(ConstantInfo.mReciteIndex);
        Log.i("indexJson",indexJson);
        SPUtils.put("indexJson",indexJson);
    }

    /**
     * 设置字体大小
     */
    public void popLayerSet() {
        // Text-size sheet. It first highlights the current ConstantInfo.sizeType. Each option sets
        // the global sizeType, redraws the highlight, stores the choice and posts TEXT_SIZE with
        // the new value. ConstantInfo.size is derived from sizeType only in init.
        mAnyLayerSet = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_set)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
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
                        ShapeTextView tv_size_small = layer.getView(R.id.tv_size_small);
                        ShapeTextView tv_size_normal = layer.getView(R.id.tv_size_normal);
                        ShapeTextView tv_size_big = layer.getView(R.id.tv_size_big);
                        LinearLayout ll_click_small = layer.getView(R.id.ll_click_small);
                        LinearLayout ll_click_normal = layer.getView(R.id.ll_click_normal);
                        LinearLayout ll_click_big = layer.getView(R.id.ll_click_big);
                        setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);
                        ll_click_small.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ConstantInfo.sizeType = 1;
                                setSize(1, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        ll_click_normal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ConstantInfo.sizeType = 2;
                                setSize(2, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        ll_click_big.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ConstantInfo.sizeType = 3;
                                setSize(3, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerSet.show();

    }
    /**
     * The chosen option gets a 1 dp orange stroke and orange text. The other two get stroke width
     * 0 and the normal text color, and all three keep the same solid fill. A size outside 1 to 3
     * changes nothing. Each shape property is applied with its own builder call into the view.
     */
    private void setSize(int size, ShapeTextView tv_size_small, ShapeTextView tv_size_normal, ShapeTextView tv_size_big) {
        if (size == 1) {
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));

        } else if (size == 2) {
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));

        } else if (size == 3) {
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.orange_one)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.orange_one));
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
        }
    }
}
