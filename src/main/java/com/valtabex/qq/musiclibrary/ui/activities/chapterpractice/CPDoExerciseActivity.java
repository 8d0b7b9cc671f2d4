/*
 * Shows a chapter's practice record (user name and icon, answered, unanswered and wrong counts)
 * and opens the practice pager either at the saved question or from the start. init reads the
 * chapter id and name from the intent, wires a RealTiPresenter to this view and requests the
 * record. getChapterRecordDetailSuccess then fills the screen and stores the saved index that the
 * continue button passes on. The record is requested again in onRestart, so the counts refresh
 * after returning from the pager. Of the RealTiView callbacks, only the record, clear-card and
 * progress ones act here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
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

import java.util.List;

public class CPDoExerciseActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.have_do_exercise)
    TextView mHaveDoExercise;
    @BindView(R.id.no_do_exercise)
    TextView mNoDoExercise;
    @BindView(R.id.error_exercise)
    TextView mErrorExercise;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Chapter id from the "id" extra, 0 when absent; it keys the record request, the restart
     * request and the pager's examPaperId.
     */
    private int id;
    private String name;
    /**
     * Stays 0 until the record arrives, so a continue tap before then opens the pager at index 0.
     */
    private int currentPosition;//当前练习进度

    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_p_do_exercise;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id",0);
        name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);
        // The presenter is created, started and attached to this view before the first request;
        // the record for id comes back through getChapterRecordDetailSuccess.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getChapterRecord(id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The activity restarts when the pager above it closes without finishing this screen, so
        // the record is fetched again to show the updated counts and saved index.
        mRealTiPresenter.getChapterRecord(id);
    }

    @OnClick({R.id.iv_back, R.id.stv_continue_exercise, R.id.stv_again_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_continue_exercise://继续练习
                // Continue opens the pager at the saved index with continue=true; request code 113
                // lets onActivityResult recognise the pager's return.
                startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                        .putExtra("chapterName", name)
                        .putExtra("examPaperId", id)
                        .putExtra("index", currentPosition)
                        .putExtra("continue",true)
                        .putExtra("sourceType", 1), 113);
                break;
            case R.id.stv_again_exercise://重新练习
                // Restarting sends mode 0 for this chapter instead of opening the pager directly;
                // this screen starts a fresh pager only from clearOrRecordCardSuccess.
                mRealTiPresenter.recordChapterPracticeOrAgain(id,0);
                break;

        }
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> list) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void collectOrCancelTiSuccess(int position) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity bean) {
        mTvUserName.setText(bean.getUserName());
        // The icon is loaded only for a non-empty value; otherwise the ImageView keeps whatever it
        // already showed.
        if (bean.getUserIcon() != null && !TextUtils.isEmpty(bean.getUserIcon())) {
            loadImage(bean.getUserIcon(), mIvUserIcon);
        }
        // Kept for the continue button, so a later tap resumes at the question the record reports.
        currentPosition = bean.getQuestionIndex();
        // Counts are turned into strings because TextView.setText(int) would treat the int as a
        // string resource id.
        mHaveDoExercise.setText(bean.getAnswerCount() + "");
        mNoDoExercise.setText(bean.getNoAnswerCount() + "");
        mErrorExercise.setText(bean.getIncorrectCount() + "");
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity bean) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity bean) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> bean) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity bean) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity bean) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void clearOrRecordCardSuccess() {
        // Started without index or continue extras, so the pager gets no saved position. It uses
        // the same request code 113 as continue, so its result is handled the same way.
        startActivityForResult(new Intent(CPDoExerciseActivity.this, ChapterPracticePagerActivity.class)
                .putExtra("chapterName", name)
                .putExtra("examPaperId", id)
                .putExtra("sourceType", 1), 113);
    }

    //获取视频
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> list) {

    }

    //购买视频成功
    @Override
    public void buyVideoSuccess(View view) {

    }

    //获取一年的真题列表
    @Override
    public void getYearListDataSuccess(List<YearTiEntity> list) {

    }

    //获取真题数据
    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity bean) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity and serves both showProgress and hideProgress.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 114 from the pager closes this screen as well. Any other result leaves it
        // open, and onRestart then reloads the record.
        if (requestCode == 113) {
            if (resultCode == 114) {
                finish();
            }
        }
    }
}
