/*
 * Shows the signed-in user's wrong-answer counts grouped by question type, and opens a practice
 * screen for the type the user taps. At creation it sets up the list and its adapter, starts the
 * presenters and syncs a checkbox with a stored setting. Each time the screen resumes it asks
 * MinePresenter for the counts, and the result comes back through getWrongQuestionListData, which
 * fills the adapter. Toggling the checkbox sends the new value through PromotionPresenter; the
 * back icon closes the screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.presenter.PromotionPresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Implements every MineView callback, but only the progress and wrong-question list callbacks do
 * anything here.
 */
public class MyWrongQuestionsActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_right_remove)
    CheckBox mCbRightRemove;
    @BindView(R.id.rv_wrong_classify)
    RecyclerView mRvWrongClassify;
    /**
     * Created in init before any data arrives, so getWrongQuestionListData always has an adapter
     * to fill.
     */
    private WrongClassifyAdapter mWrongClassifyAdapter;
    private MinePresenter mMinePresenter;
    private PromotionPresenter mPromotionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wrong_questions;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的错题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvWrongClassify.setLayoutManager(linearLayoutManager);
        mWrongClassifyAdapter = new WrongClassifyAdapter(R.layout.item_my_wrong_question);
        mRvWrongClassify.setAdapter(mWrongClassifyAdapter);

        // Each presenter gets onCreate before use; only MinePresenter is attached to this view, so
        // only its results reach the callbacks below.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        // The stored value is set before the listener is registered, so restoring it does not
        // trigger changeUserConfigRemove.
        mCbRightRemove.setChecked(ConstantInfo.removeMyWrong);
        mCbRightRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Sends the new checked state on every toggle; ConstantInfo.removeMyWrong is not
                // changed here.
                mPromotionPresenter.changeUserConfigRemove(b);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume rather than init, so counts are requested again when the user
        // returns from a practice screen.
        mMinePresenter.getMyWrongQuestionNum();
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity and shared by both progress callbacks.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity myInfoEntity) {

    }

    @Override
    public void updateUserInfoSuccess(String json) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {
        // Replaces the whole list each time, so a refresh on resume never appends duplicate rows.
        mWrongClassifyAdapter.setNewInstance(wrongQuestionEntityList);
    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String json) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Inner class, so its click handlers can start activities with the outer activity as context.
     */
    private class WrongClassifyAdapter extends BaseQuickAdapter<WrongQuestionEntity, BaseViewHolder> {

        public WrongClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, WrongQuestionEntity entity) {
            ImageView ivWrongIcon = holder.getView(R.id.iv_wrong_icon);
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            TextView tvWrongNum = holder.getView(R.id.tv_wrong_num);
            // Type 0, 1, 2 and -1 each pick an icon and label; any other type value sets neither.
            if (entity.getType() == 0) {
                ivWrongIcon.setBackgroundResource(R.mipmap.wrong_question_dx_icon);
                tvQuestionType.setText("单选题");
            } else if (entity.getType() == 1) {
                ivWrongIcon.setBackgroundResource(R.mipmap.wrong_question_mutli_icon);
                tvQuestionType.setText("多选题");
            } else if (entity.getType() == 2) {
                ivWrongIcon.setBackgroundResource(R.mipmap.wrong_question_pd_icon);
                tvQuestionType.setText("判断题");
            } else if (entity.getType() == -1) {
                ivWrongIcon.setBackgroundResource(R.mipmap.wrong_question_zg_icon);
                tvQuestionType.setText("主观题");
            }
            // Appending an empty string turns the int count into text, so the CharSequence
            // overload of setText is called, not the resource-ID one.
            tvWrongNum.setText(entity.getCount() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A type with zero wrong answers shows a toast instead of opening an empty
                    // practice screen.
                    if (entity.getCount() == 0) {
                        ToastUtil.showToast("当前题型下无试题！");
                    } else {
                        // Passes the tapped type as wrongType, with examPaperId 0 and sourceType
                        // 15, so the practice screen can load this type's wrong questions.
                        startActivity(new Intent(MyWrongQuestionsActivity.this, ChapterPracticePagerActivity.class)
                                .putExtra("wrongType", entity.getType())
                                .putExtra("examPaperId", 0).putExtra("sourceType", 15));
                    }
                }
            });
        }
    }
}
