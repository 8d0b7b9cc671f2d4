/*
 * Shows the user's answering statistics: questions done today, answered, unanswered, and a
 * percent-done bar. init creates and attaches a MinePresenter. onResume asks it for the record
 * each time the screen becomes visible, and getMyDoExamRecordSuccess writes the returned counts
 * into the views. Only that result callback and the two progress-dialog callbacks do anything; the
 * other MineView callbacks are empty.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;

import java.util.List;

/**
 * 做题记录：今日做题、已做、未做及完成进度
 */
public class MyDoExamRecordActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_today_do_num)
    TextView mTvTodayDoNum;
    @BindView(R.id.tv_have_do_num)
    TextView mTvHaveDoNum;
    @BindView(R.id.tv_no_do_num)
    TextView mTvNoDoNum;
    @BindView(R.id.pb_have_do)
    ProgressBar mPbHaveDo;
    /**
     * Created in init and reused by onResume for each refresh.
     */
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_do_exam_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("做题记录");
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //做题回来刷新统计
        mMinePresenter.getMyDoExamRecord();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {
        // Counts are made into strings so setText does not read the int as a resource id.
        mTvTodayDoNum.setText(doExamRecordEntity.getTodayCount() + "");
        mTvHaveDoNum.setText(doExamRecordEntity.getAnswerCount() + "");
        mTvNoDoNum.setText(doExamRecordEntity.getNoAnswerCount() + "");
        // The bar shows answered as a share of answered plus unanswered. Today's count plays no
        // part in it.
        int total = doExamRecordEntity.getAnswerCount() + doExamRecordEntity.getNoAnswerCount();
        // With the max fixed at 100, progress is a whole percent.
        mPbHaveDo.setMax(100);
        if (total > 0) {
            // Multiplying before dividing keeps small shares from truncating to zero. Integer
            // division still truncates: 30 answered and 90 unanswered give a total of 120, and
            // 3000 / 120 = 25. With 2 of 3 answered the result is 66, not 67.
            mPbHaveDo.setProgress(doExamRecordEntity.getAnswerCount() * 100 / total);
        } else {
            // A total of 0 would make the division above fail, so this branch shows an empty bar
            // instead.
            mPbHaveDo.setProgress(0);
        }
    }

    @Override
    public void showProgress() {
        // The progress dialog is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getVerificationCodeSuccess(String codeJson) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void updateUserInfoSuccess(String updateImg) {

    }

    @Override
    public void getDownloadPaperSuccess(String url) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity myInfoEntity) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }
}
