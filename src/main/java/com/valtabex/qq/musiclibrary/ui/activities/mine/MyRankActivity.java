/*
 * Shows a leaderboard with the user's own rank card above a list of other users, switchable
 * between ranking by accuracy and by number of answered questions. type holds the active ranking
 * and is sent with each presenter request; init asks for the default ranking, the two tab buttons
 * change type, recolor themselves and request again, and getMyRankDataSuccess fills the card and
 * the list. Both the card and every row format the score by reading type, so the unit follows
 * whichever ranking was last chosen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的排名
 */
public class MyRankActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_user_ranking)
    TextView mTvUserRanking;
    @BindView(R.id.iv_user_head_icon)
    ImageView mIvUserHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_answer_bite)
    ShapeTextView mTvAnswerBite;
    @BindView(R.id.tv_question_num)
    ShapeTextView mTvQuestionNum;
    @BindView(R.id.rv_other_rank)
    RecyclerView mRvOtherRank;
    @BindView(R.id.cv_my_rank)
    CardView cv_my_rank;
    private ExamRankAdapter mExamRankAdapter;
    private MinePresenter mMinePresenter;
    /**
     * Defaults to 2, so the screen opens on the accuracy ranking; only 1 and 2 are ever assigned.
     */
    private int type = 2;//1是答题量，2是正确率

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvOtherRank.setLayoutManager(linearLayoutManager);
        mExamRankAdapter = new ExamRankAdapter(R.layout.item_exam_rank);
        mRvOtherRank.setAdapter(mExamRankAdapter);
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        // The first load uses the default accuracy ranking.
        mMinePresenter.getMyRankData(type);
    }

    @Override
    public void updateUserInfoSuccess(String info) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String msg_id) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void showProgress() {
        // Uses the dialog held by BaseActivity; unlike the other screens here, this one shows a
        // progress dialog while loading.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.tv_question_num, R.id.tv_answer_bite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The chosen tab is filled with orange_two and the other with white before refetching,
            // so the colors change at once, before data arrives.
            case R.id.tv_question_num:
                type = 1;
                mTvAnswerBite.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvAnswerBite);
                mTvQuestionNum.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_two)).into(mTvQuestionNum);
                // The card and list are not cleared, so the old ranking stays on screen until the
                // new response replaces it.
                mMinePresenter.getMyRankData(type);
                break;
            case R.id.tv_answer_bite:
                type = 2;
                mTvAnswerBite.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_two)).into(mTvAnswerBite);
                mTvQuestionNum.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvQuestionNum);
                mMinePresenter.getMyRankData(type);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {
        // A null user hides the own-rank card entirely; the list below is filled either way.
        if (myRankEntity.getUser() != null) {
            cv_my_rank.setVisibility(View.VISIBLE);
            // The head image is loaded only when non-empty; otherwise the card keeps whatever
            // image it had.
            if ( myRankEntity.getUser().getHeadImage() != null && !TextUtils.isEmpty(myRankEntity.getUser().getHeadImage())) {
                loadImage(myRankEntity.getUser().getHeadImage(), mIvUserHeadIcon);
            }
            mTvUserName.setText(myRankEntity.getUser().getName());
            // Builds e.g. "第5名" when userRank is 5.
            mTvUserRanking.setText("第" + myRankEntity.getUserRank() + "名");
            // Accuracy gets a percent sign (87 becomes "87%"), answer counts get the 道 suffix (120
            // becomes "120道").
            if (type == 2) {
                mTvScore.setText(myRankEntity.getUser().getAccurate() + "%");
            } else {
                mTvScore.setText(myRankEntity.getUser().getAnswerNum() + "道");
            }
        }else {
            cv_my_rank.setVisibility(View.GONE);
        }
        // Replaces the list; setNewInstance does not append.
        mExamRankAdapter.setNewInstance(myRankEntity.getUsers());
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String url) {

    }

    /**
     * Non-static inner adapter, so convert can read the activity's type and call loadImage.
     */
    private class ExamRankAdapter extends BaseQuickAdapter<MyRankEntity.UsersBean, BaseViewHolder> {

        public ExamRankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MyRankEntity.UsersBean listBean) {
            ImageView iv_front_three = holder.getView(R.id.iv_front_three);
            TextView tv_below_three = holder.getView(R.id.tv_below_three);
            ImageView iv_user_head_icon = holder.getView(R.id.iv_user_head_icon);
            TextView tv_user_name = holder.getView(R.id.tv_user_name);
            TextView tv_score = holder.getView(R.id.tv_score);
            // An empty or null image still calls loadImage, with null, rather than skipping, so
            // every bound row gets a load call even when it has no picture.
            if (listBean.getHeadImage() != null && !TextUtils.isEmpty(listBean.getHeadImage())) {
                loadImage(listBean.getHeadImage(), iv_user_head_icon);
            } else {
                loadImage(null, iv_user_head_icon);
            }
            tv_user_name.setText(listBean.getName());
            if (type == 2) {
                tv_score.setText(listBean.getAccurate() + "%");
            }else {
                tv_score.setText(listBean.getAnswerNum() + "道");
            }
            // Adapter positions 0, 1 and 2 get the rank_one, rank_two and rank_three images and
            // hide the number text; from position 3 on the image is hidden and the number shown.
            // Each branch sets both visibilities because rows are recycled.
            if (holder.getAdapterPosition() == 0) {
                iv_front_three.setBackgroundResource(R.mipmap.rank_one);
                iv_front_three.setVisibility(View.VISIBLE);
                tv_below_three.setVisibility(View.GONE);
            } else if (holder.getAdapterPosition() == 1) {
                iv_front_three.setBackgroundResource(R.mipmap.rank_two);
                iv_front_three.setVisibility(View.VISIBLE);
                tv_below_three.setVisibility(View.GONE);
            } else if (holder.getAdapterPosition() == 2) {
                iv_front_three.setBackgroundResource(R.mipmap.rank_three);
                iv_front_three.setVisibility(View.VISIBLE);
                tv_below_three.setVisibility(View.GONE);
            } else {
                iv_front_three.setVisibility(View.GONE);
                tv_below_three.setVisibility(View.VISIBLE);
            }
            // The text is set for every row, even the top three where it is hidden; position 3
            // shows "4".
            tv_below_three.setText((holder.getAdapterPosition() + 1) + "" );
        }

    }
}
