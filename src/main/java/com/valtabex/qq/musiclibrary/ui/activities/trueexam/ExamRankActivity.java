/*
 * Shows the ranking for one exam paper. init reads the paper id and name from the launching
 * Intent, sets up a vertical list and asks RealTiPresenter for the ranking. The answer arrives in
 * getExamPaperRankSuccess, which fills the list with the ranked users and the header with the
 * current user's own entry. Of the RealTiView callbacks, only the ranking and the progress
 * show/hide do anything here. The adapter marks rows 0 to 2 with medal images and the other rows
 * with a 1-based number.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 排名
 **/
public class ExamRankActivity extends BaseActivity implements RealTiView{
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_user_ranking)
    TextView mTvUserRanking;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rv_other_rank)
    RecyclerView mRvOtherRank;
    @BindView(R.id.iv_user_head_icon)
    ImageView mIvUserHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    private ExamRankAdapter mExamRankAdapter;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Taken from the "examId" extra; it is 0 when the extra is missing, and that 0 is passed to
     * the presenter unchanged.
     */
    private int examId;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        examId = getIntent().getIntExtra("examId",0);
        mTvName.setText(getIntent().getStringExtra("examPaperName"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvOtherRank.setLayoutManager(linearLayoutManager);
        mExamRankAdapter = new ExamRankAdapter(R.layout.item_exam_rank);
        mRvOtherRank.setAdapter(mExamRankAdapter);

        // The presenter is created, started and attached to this activity before the ranking is
        // requested for examId.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.ExamPaperRanking(examId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_rank;
    }

    /**
     * This and the other empty callbacks mean that results other than the ranking are ignored on
     * this screen.
     */
    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity datas) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity datas) {

    }

    @Override
    public void collectOrCancelTiSuccess(int collectState) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> datas) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntities) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity examQuestionEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {
        // The list is filled first, so the other users still appear when the current user is not
        // ranked and the method returns early.
        mExamRankAdapter.setNewInstance(examRankEntity.getUsers());

        // 当前用户未上榜时没有用户数据
        if (examRankEntity.getUser() == null) {
            // In that case the name, score and head icon keep their layout defaults.
            mTvUserRanking.setText("未上榜");
            return;
        }

        // The head image is loaded only when its address is non-empty; otherwise the layout's own
        // image stays.
        if (examRankEntity.getUser().getHeadImage()!=null&&!TextUtils.isEmpty(examRankEntity.getUser().getHeadImage()))
            loadImage(examRankEntity.getUser().getHeadImage(),mIvUserHeadIcon);
        mTvUserName.setText(examRankEntity.getUser().getName());

        // For example, a rank of 3 and a score of 85 show as 第3名 and 85分.
        mTvUserRanking.setText("第"+examRankEntity.getUserRank()+"名");
        mTvScore.setText(examRankEntity.getUser().getScore()+"分");
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity datas) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> datas) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> datas) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity datas) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity datas) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> datas) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    /**
     * Both progress methods drive the dialog inherited from BaseActivity.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds one ranked user per row, using the row's adapter position to decide its place marker.
     */
    private class ExamRankAdapter extends BaseQuickAdapter<ExamRankEntity.UsersBean, BaseViewHolder>{

        public ExamRankAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(@NotNull BaseViewHolder holder, ExamRankEntity.UsersBean usersBean) {
            ImageView iv_front_three  = holder.getView(R.id.iv_front_three);
            TextView tv_below_three  = holder.getView(R.id.tv_below_three);
            ImageView iv_user_head_icon  = holder.getView(R.id.iv_user_head_icon);
            TextView tv_user_name  = holder.getView(R.id.tv_user_name);
            TextView tv_score  = holder.getView(R.id.tv_score);

            // Every row loads its head image, with no empty check unlike the header.
            loadImage(usersBean.getHeadImage(),iv_user_head_icon);
            tv_user_name.setText(usersBean.getName());
            tv_score.setText(usersBean.getScore()+"分");

            // Positions 0, 1 and 2 get the rank_one, rank_two and rank_three images and hide the
            // number. Every branch sets both visibilities, so a recycled row never keeps a stale
            // medal or number.
            if (holder.getAdapterPosition() == 0){
                iv_front_three.setBackgroundResource(R.mipmap.rank_one);
                iv_front_three.setVisibility(View.VISIBLE);
                tv_below_three.setVisibility(View.GONE);
            }else if (holder.getAdapterPosition() == 1){
                iv_front_three.setBackgroundResource(R.mipmap.rank_two);
                iv_front_three.setVisibility(View.VISIBLE);
                tv_below_three.setVisibility(View.GONE);
            }else if (holder.getAdapterPosition() == 2){
                iv_front_three.setBackgroundResource(R.mipmap.rank_three);
                iv_front_three.setVisibility(View.VISIBLE);
                tv_below_three.setVisibility(View.GONE);
            }else {
                iv_front_three.setVisibility(View.GONE);
                tv_below_three.setVisibility(View.VISIBLE);
            }
            // The number is always position + 1, so position 4 shows "5"; for the top three it is
            // set but hidden.
            tv_below_three.setText(holder.getAdapterPosition()+1+"");
        }
    }
}
