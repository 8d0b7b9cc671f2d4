/*
 * Shows the outcome of a submitted exam paper and lets the user go on to rank, analysis or a
 * retake. init reads the submitted-paper entity, paper name, examId and sourceType from the
 * launching Intent. It fills in the score, rank, accuracy and submit time, and starts a background
 * thread that animates the circle up to the score percentage. The answer card is a vertical list
 * with one TiCardAdapter row per question type, each holding a five-column TiCardSecondAdapter
 * grid of question cells. Buttons and cells open other screens, always forwarding examId (as
 * examPaperId) and sourceType; the retake button returns result 101 to the caller.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.ui.widgets.CircleProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AnswerResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_jz_title)
    TextView mTvJzTitle;
    @BindView(R.id.tv_jz_commit_time)
    TextView mTvJzCommitTime;
    @BindView(R.id.circle_loading)
    CircleProgressBar mCircleLoading;
    @BindView(R.id.rv_ti_card)
    RecyclerView rv_ti_card;
    @BindView(R.id.tv_correct_bite)
    TextView tv_correct_bite;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.tv_current_score)
    TextView tv_current_score;

    /**
     * currentProgress starts at 0 and only ever grows inside ProgressRunnable; totalProgress is
     * the target percentage, set once in init before the thread starts.
     */
    private int currentProgress;
    private int totalProgress = 0;

    private String examPaperName;

    private CommitExamPaperEntity mCommitExamPaperEntity;
    private TiCardAdapter mTiCardAdapter;

    /**
     * Both come from the Intent and default to 0 when absent; they are passed on unchanged to
     * every screen opened from here.
     */
    private int examId;
    private int sourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        examPaperName = getIntent().getStringExtra("examPaperName");
        // Precondition: the caller must supply "examEntity", because every line below dereferences
        // it without a check.
        mCommitExamPaperEntity = (CommitExamPaperEntity) getIntent().getSerializableExtra("examEntity");
        examId = getIntent().getIntExtra("examId",0);
        sourceType = getIntent().getIntExtra("sourceType",0);
        mTvTitle.setText("答题结果");
        mTvJzTitle.setText(examPaperName);
        mTvJzCommitTime.setText("交卷时间：" + mCommitExamPaperEntity.getCreateTime());
        tv_correct_bite.setText(mCommitExamPaperEntity.getAccurate()+"%");
        double score = mCommitExamPaperEntity.getScore();
        double totalScore = mCommitExamPaperEntity.getTotalScore();
        // Percentage of the total, truncated toward zero by the int cast: score 87.5 of 100 gives
        // 87, and score 45 of 60 gives 75.
        totalProgress = (int) (score/totalScore*100);
        // Started only after totalProgress is set, because the runnable's loop reads it as its
        // upper bound.
        new Thread(new ProgressRunnable()).start();
        tv_rank.setText(mCommitExamPaperEntity.getRank()+"");
        tv_current_score.setText(mCommitExamPaperEntity.getScore()+"");
        tv_total_score.setText("总"+mCommitExamPaperEntity.getTotalScore()+"分");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_ti_card.setLayoutManager(mLayoutManager);
        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
        rv_ti_card.setAdapter(mTiCardAdapter);
        // Each answer-card detail becomes one question-type row; the sheet inside each detail
        // feeds that row's grid.
        mTiCardAdapter.setNewInstance(mCommitExamPaperEntity.getAnswerCard().getAnswerCardDetails());
    }



    // Animates the score circle up to the achieved percentage
    class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // Steps one percent every 20 ms, so a target of 75 takes about 1.5 s. With a target of
            // 0 or less the loop never runs and the circle keeps its initial value.
            while (currentProgress < totalProgress) {
                currentProgress++;
                mCircleLoading.setProgress(currentProgress);
                try {
                    // If the sleep is interrupted, the exception is only printed and the loop
                    // carries on with the next step.
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The "type" extra tells DoExamDetailActivity which entry point was used: 2 from all-analysis,
     * 1 from wrong-analysis, and 3 from a single answer-card cell, which also passes an index.
     */
    @OnClick({R.id.iv_back, R.id.stv_all_analysis, R.id.stv_wrong_analysis, R.id.stv_again_test,R.id.stv_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_rank:
                startActivity(new Intent(this,ExamRankActivity.class).putExtra("examPaperName",examPaperName).putExtra("examId",examId));
                break;
            case R.id.stv_all_analysis:
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType",sourceType).putExtra("type",2).putExtra("examPaperId",examId).putExtra("isAnalysis",true));
                break;
            case R.id.stv_wrong_analysis:
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType",sourceType).putExtra("type",1).putExtra("examPaperId",examId).putExtra("isAnalysis",true));
                break;
            case R.id.stv_again_test:
                // The exam screen forwarded its result here, so 101 reaches the paper's cover
                // (TrueExamDetailActivity, request 100), which starts the paper again.
                setResult(101);
                finish();
                break;
        }
    }


    /**
     * Binding a row builds a fresh grid layout manager and inner adapter every time, so a recycled
     * row never keeps the previous row's grid data.
     */
    public class TiCardAdapter extends BaseQuickAdapter<CommitExamPaperEntity.AnswerCardBean.AnswerCardDetailsBean, BaseViewHolder> {

        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommitExamPaperEntity.AnswerCardBean.AnswerCardDetailsBean item) {
            TextView iv_question_title = helper.getView(R.id.iv_question_title);
            RecyclerView rv_second_card = helper.getView(R.id.rv_second_card);
            iv_question_title.setText(item.getQuestionTypeName());
            // Five cells per line. Vertical scrolling is turned off so the inner grid does not
            // scroll by itself and the outer list does all the scrolling.
            GridLayoutManager mLayoutManager2 = new GridLayoutManager(AnswerResultActivity.this, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rv_second_card.setLayoutManager(mLayoutManager2);
            TiCardSecondAdapter mTiCardSecondAdapter = new TiCardSecondAdapter(R.layout.item_second_answer_card);
            rv_second_card.setAdapter(mTiCardSecondAdapter);
            mTiCardSecondAdapter.setNewInstance(item.getAnswerSheet());
        }
    }


    public class TiCardSecondAdapter extends BaseQuickAdapter<CommitExamPaperEntity.AnswerCardBean.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommitExamPaperEntity.AnswerCardBean.AnswerCardDetailsBean.AnswerSheetBean item) {
            ShapeTextView stv_card_second = helper.getView(R.id.stv_card_second);

            // getIndex is treated as 1-based: the click handler below subtracts 1 to get a 0-based
            // position.
            stv_card_second.setText(item.getIndex() + "");

            // isCorrect 0 gets the ti_wrong fill with white text, -1 the current_ti fill with a 1
            // dp divide stroke, and 1 the ti_right fill and stroke. Any other value changes no
            // styling.
            if (item.getIsCorrect() == 0) {
                stv_card_second.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.ti_wrong)).into(stv_card_second);
                stv_card_second.setTextColor(getResources().getColor(R.color.white));
            } else if (item.getIsCorrect() == -1) {
                stv_card_second.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.current_ti)).into(stv_card_second);
                // Each builder setter is followed by into(), which applies the shape to the view.
                stv_card_second.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(stv_card_second);
                stv_card_second.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(stv_card_second);
                stv_card_second.setTextColor(getResources().getColor(R.color.textColorTwo));
            } else if (item.getIsCorrect() == 1) {
                stv_card_second.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.ti_right)).into(stv_card_second);
                stv_card_second.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.ti_right)).into(stv_card_second);
                stv_card_second.setTextColor(getResources().getColor(R.color.white));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the analysis of just this question; for example, cell 7 sends index 6.
                    startActivity(new Intent(AnswerResultActivity.this, DoExamDetailActivity.class).putExtra("index",item.getIndex()-1).putExtra("sourceType",sourceType).putExtra("type",3).putExtra("examPaperId",examId).putExtra("isAnalysis",true));
                }
            });

        }
    }


}
