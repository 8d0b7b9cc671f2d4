/*
 * Shows how many collected questions the user has for each question type, and opens a practice
 * screen for the tapped type. init builds a vertical list backed by CollectClassifyAdapter, then
 * creates and attaches a MinePresenter. onResume asks that presenter for the counts each time the
 * screen returns, and the list that arrives through getWrongQuestionListData replaces the
 * adapter's data. Tapping a row either shows a toast for an empty type or starts
 * ChapterPracticePagerActivity with the type as wrongType. Apart from the progress dialog, the
 * remaining MineView callbacks are empty, since this screen makes no request that would need them.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的收藏：按题型显示收藏题目数量，点击进入该题型的收藏题练习
 */
public class MyCollectionQuestionsActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_collect_classify)
    RecyclerView mRvCollectClassify;
    private CollectClassifyAdapter mCollectClassifyAdapter;
    /**
     * Created and attached in init; onResume then uses it for every refresh.
     */
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_questions;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的收藏");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCollectClassify.setLayoutManager(linearLayoutManager);
        // Rows reuse the wrong-question item layout, so the view ids read in convert come from
        // that layout.
        mCollectClassifyAdapter = new CollectClassifyAdapter(R.layout.item_my_wrong_question);
        mRvCollectClassify.setAdapter(mCollectClassifyAdapter);
        mMinePresenter = new MinePresenter(this);
        // onCreate is called before attachView. The presenter gets this activity both as a
        // constructor argument and as its attached view.
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //练习中取消收藏后回来刷新数量
        mMinePresenter.getMyCollectQuestionNum();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {
        // setNewInstance replaces the whole list instead of appending to it, so each refresh shows
        // only the latest counts, and the same adapter is reused every time.
        mCollectClassifyAdapter.setNewInstance(wrongQuestionEntityList);
    }

    @Override
    public void showProgress() {
        // The progress dialog is the one inherited from BaseActivity.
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
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    /**
     * Binds one WrongQuestionEntity per row. The type picks the icon and label, the count fills
     * the number, and the row click decides whether practice can start.
     */
    private class CollectClassifyAdapter extends BaseQuickAdapter<WrongQuestionEntity, BaseViewHolder> {

        public CollectClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, WrongQuestionEntity entity) {
            ImageView ivWrongIcon = holder.getView(R.id.iv_wrong_icon);
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            TextView tvWrongNum = holder.getView(R.id.tv_wrong_num);
            // Type codes map as follows: 0 is single choice, 1 is multiple choice, 2 is true/false
            // and -1 is subjective. Any other code sets neither the icon nor the label.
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
            // Concatenating with an empty string turns the int count into text. Passing the bare
            // int would make setText read it as a string resource id.
            tvWrongNum.setText(entity.getCount() + "");
            // The listener is set again on every bind, so it captures the entity of the row now
            // shown, not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A count of 0 only shows a toast and opens nothing. Any positive count starts
                    // practice with examPaperId 0 and sourceType 14.
                    if (entity.getCount() == 0) {
                        ToastUtil.showToast("当前题型下无收藏试题！");
                    } else {
                        //sourceType 14：按题型(wrongType)获取我的收藏题目及答题卡
                        startActivity(new Intent(MyCollectionQuestionsActivity.this, ChapterPracticePagerActivity.class)
                                .putExtra("wrongType", entity.getType())
                                .putExtra("examPaperId", 0).putExtra("sourceType", 14));
                    }
                }
            });
        }
    }
}
