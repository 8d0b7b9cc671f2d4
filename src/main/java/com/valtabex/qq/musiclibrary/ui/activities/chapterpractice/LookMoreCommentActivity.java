/*
 * Shows every comment for one question, whose id arrives in the "questionId" intent extra. init
 * attaches a RealTiPresenter to this activity as its view and sets up a vertical list backed by
 * CommentAdapter. It then asks the presenter for the question's comments. The presenter answers
 * through getCommentDataSuccess, which fills the list, and through showProgress and hideProgress,
 * which show and dismiss the loading dialog. The other RealTiView callbacks have empty bodies, so
 * this screen reacts only to comment data and progress.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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

import java.util.List;

/**
 * 查看全部评论
 */
public class LookMoreCommentActivity extends BaseActivity implements RealTiView {



    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_all_comment)
    RecyclerView mRvAllComment;


    /**
     * Created in init before the comment request goes out, so it is already set when
     * getCommentDataSuccess runs.
     */
    private CommentAdapter mCommentAdapter;
    /**
     * Read once in init and passed unchanged to the comment request.
     */
    private int questionId;
    @Override
    public void buyVideoSuccess(View mView) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int i) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {
        // setNewInstance replaces the whole displayed list with this batch instead of appending to
        // it, so a repeated fetch shows only the latest result.
        mCommentAdapter.setNewInstance(data);
    }

    /**
     * Must be created, started and attached before getQuestionCommentData is called, or the result
     * has no view to reach.
     */
    private RealTiPresenter mRealTiPresenter;


    /**
     * Fills one item_user_comment row per CommentEntity with the avatar, user name, own-comment
     * badge, like count and comment text.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutRes) {

            super(layoutRes);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentEntity item) {

            ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            ShapeTextView stvMine = helper.getView(R.id.stv_mine);
            ImageView ivDeleteComment = helper.getView(R.id.iv_delete_comment);
            TextView tvThumbNum = helper.getView(R.id.tv_thumb_num);
            ImageView ivUserThumb = helper.getView(R.id.iv_user_thumb);
            TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
            CardView cvAdvertisePic = helper.getView(R.id.cv_advertise_pic);
            ImageView ivAdvertisePic = helper.getView(R.id.iv_advertise_pic);

            // Loading is skipped when the icon URL is null or empty.
            if (item.getUserIcon() != null && !TextUtils.isEmpty(item.getUserIcon())){
                loadImage(item.getUserIcon(),ivUserIcon);
            }else {
                loadImage(null, ivUserIcon);
            }

            tvUserName.setText(item.getUserName());

            // Visibility is set in both branches because rows are reused; setting it in only one
            // branch would let a row keep the badge state of an earlier item.
            if (item.isIsUserComment()){
                stvMine.setVisibility(View.VISIBLE);
            }else {
                stvMine.setVisibility(View.GONE);
            }

            ivDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ivUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The concatenation turns the count into text, so 12 is shown as "12". setText then
            // treats it as characters and not as a numeric resource id.
            tvThumbNum.setText(item.getThumbUp()+"");

            tvCommentContent.setText(item.getContent());



        }

    }



    @Override
    protected int getLayoutId() {

        // Inflated by BaseActivity. It must contain tv_title, rv_all_comment and iv_back for the
        // bindings to succeed.
        return R.layout.activity_look_more_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // When the starting intent has no "questionId" extra, the id is 0 and the request is still
        // sent with that value.
        Intent intent=getIntent();
        questionId=intent.getIntExtra("questionId",0);

        // Create, start, then attach: the presenter is fully set up before init issues its
        // request.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);

        // The list is vertical and not reversed, so comments appear top to bottom in the order the
        // presenter returns them.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvAllComment.setLayoutManager(linearLayoutManager);
        mCommentAdapter=new CommentAdapter(R.layout.item_user_comment);
        mRvAllComment.setAdapter(mCommentAdapter);


        /**
         * 获取评论数据
         */
        mRealTiPresenter.getQuestionCommentData(questionId);

    }


    @Override
    public void showProgress() {

        // This dialog is inherited from BaseActivity. hideProgress dismisses the same instance
        // when the request ends.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {

        mCustomDialogOne.dismiss();
    }



    /**
     * The back icon only closes this screen. No result is returned to the caller.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }

    /**
     * The payment, exam-paper, record, video, year and rank callbacks from RealTiView are left
     * empty. This screen never requests that data.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntity) {
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntityList) {

    }

    @Override
    public void getExamPaperRecordPosition(int earliestQuestionPosition) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }
}
