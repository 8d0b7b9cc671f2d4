/*
 * Shows the answer card of an exam paper that is being taken, and submits the paper. init reads
 * sourceType, paper name, examId and currentPosition from the Intent, then creates a
 * RealTiPresenter and asks it for the answer card. The presenter reports back through RealTiView;
 * only the answer-card, commit and progress callbacks do anything here. Tapping a cell returns
 * result 105 with that question's 0-based position. Submitting returns 108 with the returned
 * entity to the caller, which opens AnswerResultActivity.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AnswerSheetActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_ti_card)
    RecyclerView mRvTiCard;
    @BindView(R.id.stv_commit_jz)
    ShapeTextView mStvCommitJz;

    /**
     * Like examId and currentPosition, sourceType defaults to 0 when the Intent lacks it.
     */
    private int sourceType;

    private TiCardAdapter mTiCardAdapter;

    private String examPaperName;

    private int examId = 0;
    /**
     * Used only as the second argument of the answer-card request in init.
     */
    private int currentPosition = 0;

    private RealTiPresenter mRealTiPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("答题卡");
        sourceType = getIntent().getIntExtra("sourceType",0);
        examPaperName = getIntent().getStringExtra("examPaperName");
        examId = getIntent().getIntExtra("examId",0);
        currentPosition = getIntent().getIntExtra("currentPosition",0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvTiCard.setLayoutManager(mLayoutManager);
        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
        mRvTiCard.setAdapter(mTiCardAdapter);
        // The request is issued only after the presenter is created, has had onCreate, and is
        // attached to this activity as its view.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getExamAnswerCardData(examId,currentPosition);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit_jz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit_jz:
                // The submit result arrives in commitExamPagerSuccess; the presenter's
                // showProgress and hideProgress calls drive the dialog meanwhile.
                mRealTiPresenter.commitExamPaper(examId,sourceType);
                break;
        }
    }

    /**
     * The empty callbacks are part of RealTiView; this screen issues only the answer-card and
     * commit requests, so they have nothing to do here.
     */
    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity entity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterDoRecordEntity) {

    }


    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void collectOrCancelTiSuccess(int type) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> itemList) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitEntity) {
        // Returns 108 with the submitted-paper entity ("examEntity", Serializable); the exam screen
        // opens AnswerResultActivity with it and finishes, so a retake reaches the paper's cover.
        setResult(108, new Intent().putExtra("examEntity", commitEntity));
        finish();
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> questionDatas) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {
        // Replaces the whole list; each detail becomes one question-type row.
        mTiCardAdapter.setNewInstance(entity.getAnswerCardDetails());
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity entity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> itemBeans) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity entity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is not declared in this class and is inherited.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is no longer started here: the exam screen opens AnswerResultActivity, and
        // its retake result 101 goes to the paper's cover.
        if(requestCode==100&&resultCode==101){
            setResult(101);
            finish();
        }
    }

    public class TiCardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {

        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardEntity.AnswerCardDetailsBean item) {
            TextView iv_question_title = helper.getView(R.id.iv_question_title);
            RecyclerView rv_second_card = helper.getView(R.id.rv_second_card);
            iv_question_title.setText(item.getQuestionTypeName());
            // Same five-column grid as the result screen, with its own scrolling turned off so the
            // outer list scrolls.
            GridLayoutManager mLayoutManager2 = new GridLayoutManager(AnswerSheetActivity.this, 5) {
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


    public class TiCardSecondAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean item) {
            ShapeTextView stv_card_second = helper.getView(R.id.stv_card_second);

            stv_card_second.setText(item.getIndex() + "");

            // Status 0 or 1 gets the select_answer_text_true fill with white text, 2 the
            // current_ti fill with a divide stroke, and any other value a white fill with a divide
            // stroke. Unlike the result screen, every value sets a fill.
            if (item.getStatus() == 0||item.getStatus() == 1) {
                stv_card_second.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_text_true)).into(stv_card_second);
                stv_card_second.setTextColor(getResources().getColor(R.color.white));
            } else if (item.getStatus() == 2) {
                stv_card_second.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.current_ti)).into(stv_card_second);
                stv_card_second.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(stv_card_second);
                stv_card_second.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(stv_card_second);
                stv_card_second.setTextColor(getResources().getColor(R.color.textColorTwo));
            }else {
                stv_card_second.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(stv_card_second);
                stv_card_second.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.divide)).into(stv_card_second);
                stv_card_second.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(stv_card_second);
                stv_card_second.setTextColor(getResources().getColor(R.color.textColorTwo));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // Converts the 1-based index to a 0-based position; for example, cell 7
                    // returns position 6 with result 105.
                    intent.putExtra("position",item.getIndex()-1);
                    setResult(105,intent);
                    finish();
                }
            });

        }
    }




}
