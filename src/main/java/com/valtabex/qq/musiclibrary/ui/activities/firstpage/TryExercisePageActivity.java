/*
 * Shows a user's progress on a try-out chapter or exam paper and lets them continue it or start it
 * again. init reads the paper id and name from the Intent, sets up RealTiPresenter and asks it for
 * the chapter record. onRestart asks again, so the figures refresh after coming back from
 * practice. getChapterRecordDetailSuccess fills in the user name, icon and the answered,
 * unanswered and incorrect counts, and stores the position, try count and total count that the
 * continue button passes to ChapterPracticePagerActivity. Starting again goes through the
 * presenter first, and practice opens only in clearOrRecordCardSuccess; the other RealTiView
 * callbacks have empty bodies.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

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
import com.valtabex.qq.musiclibrary.service.model.ClassifyIndexEntity;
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
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.UpgradeVipActivity;

import java.util.List;

/**
 * 试题页面
 */

public class TryExercisePageActivity extends BaseActivity implements RealTiView {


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
     * Paper id from the "id" extra, 0 when the extra is absent; it is sent to the presenter and
     * forwarded as "examPaperId".
     */
    private int id;
    /**
     * Chapter name from the "name" extra, null when the extra is missing; it is used as the title
     * and forwarded as "chapterName".
     */
    private String name;
    /**
     * tryCount, counts and currentPosition are set only in getChapterRecordDetailSuccess, so a
     * continue tap before that callback sends 0 for all three.
     */
    private int tryCount;
    private int counts;
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_try_exercise_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read once here; onRestart reuses the stored id rather than reading the Intent again.
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);
        mRealTiPresenter = new RealTiPresenter(this);
        // The presenter is created and attached to this view before the first request is issued.
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getChapterRecord(id);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back to this page, for example after the practice screen
        // closes, so the counts shown match the latest attempt.
        mRealTiPresenter.getChapterRecord(id);
    }

    @Override
    public void showProgress() {
        // Uses the progress dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.stv_continue_exercise, R.id.stv_again_exercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_continue_exercise:
                // Continue resumes from the stored record: "index" is currentPosition and
                // "continue" is true, along with the total and try counts. Request code 113 is the
                // one onActivityResult checks.
                startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                        .putExtra("counts", counts)
                        .putExtra("tryCount", tryCount)
                        .putExtra("isTryDo", true)
                        .putExtra("chapterName", name)
                        .putExtra("examPaperId", id)
                        .putExtra("index", currentPosition)
                        .putExtra("continue", true)
                        .putExtra("sourceType", 1), 113);
                break;
            case R.id.stv_again_exercise:
                // Starting again does not open practice here; the presenter is called with the id
                // and the fixed value 9999999, and practice opens from clearOrRecordCardSuccess.
                mRealTiPresenter.recordChapterPracticeOrAgain(id, 9999999);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 114 from the practice screen opened with 113 is handled: this page finishes
        // and starts UpgradeVipActivity with request code 190. Any other result leaves the page
        // open, and onRestart reloads its figures.
        if (requestCode == 113 && resultCode == 114) {
            finish();
            startActivityForResult(new Intent(this, UpgradeVipActivity.class),190);

        }
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntities) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntities) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntities) {

    }

    @Override
    public void getQuestionTypeIndexSuccess(List<ClassifyIndexEntity> classifyIndexEntities) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int status) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {
        // Unlike the continue launch, this one sends no "counts", "tryCount", "index" or
        // "continue" extras, so the practice screen falls back to its own defaults for them.
        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                .putExtra("isTryDo", true)
                .putExtra("chapterName", name)
                .putExtra("examPaperId", id)
                .putExtra("sourceType", 1), 113);
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntities) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntities) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {
        // The record is read without a null check, so the presenter must deliver a non-null
        // entity.
        mTvUserName.setText(chapterDoRecordEntity.getUserName());
        // The icon loads only when the URL is non-null and non-empty; otherwise the ImageView
        // keeps whatever it showed before.
        if (chapterDoRecordEntity.getUserIcon() != null && !TextUtils.isEmpty(chapterDoRecordEntity.getUserIcon())) {
            loadImage(chapterDoRecordEntity.getUserIcon(), mIvUserIcon);
        }
        currentPosition = chapterDoRecordEntity.getQuestionIndex();
        // Each count is joined with "" to make a String, because setText with a bare int is
        // treated as a string resource id and would look up a resource.
        mHaveDoExercise.setText(chapterDoRecordEntity.getAnswerCount() + "");
        mNoDoExercise.setText(chapterDoRecordEntity.getNoAnswerCount() + "");
        mErrorExercise.setText(chapterDoRecordEntity.getIncorrectCount() + "");
        // Kept for the continue button; for example a record with counts 50 and questionIndex 12
        // opens practice at index 12 with counts 50.
        tryCount = chapterDoRecordEntity.getTryCount();
        counts = chapterDoRecordEntity.getCounts();
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntities) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntities) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }
}
