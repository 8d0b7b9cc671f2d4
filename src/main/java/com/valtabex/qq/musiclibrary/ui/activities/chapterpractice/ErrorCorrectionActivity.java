/*
 * Lets the user report an error in one question. The user picks one of four fixed error types in a
 * list, may type a note, and submits both with the question id through RealTiPresenter. The
 * adapter stores the tapped row in the activity's selectPosition, and the chosen label reaches
 * errorType only when the selected row is bound again. A text watcher keeps a character counter
 * against 200 in step with the note. None of the RealTiView callbacks acts on this screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ErrorCorrectionActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_error_type)
    RecyclerView mRvErrorType;
    @BindView(R.id.edt_error_correct)
    EditText mEdtErrorCorrect;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    private ErrorTypeAdapter mErrorTypeAdapter;
    /**
     * Adapter position of the tapped row; -1 means no row has been chosen yet, so no row matches
     * during binding.
     */
    private int selectPosition = -1;
    private RealTiPresenter mRealTiPresenter;
    private int questionId;
    /**
     * Stays null until a selected row is bound, which keeps the submit button showing the prompt.
     * Once set it is never reset to null.
     */
    private String errorType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我要纠错");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvErrorType.setLayoutManager(linearLayoutManager);
        // The adapter is an inner class, so it reads and writes selectPosition and errorType
        // directly.
        mErrorTypeAdapter = new ErrorTypeAdapter(R.layout.item_error_type);
        mRvErrorType.setAdapter(mErrorTypeAdapter);
        // The four labels are fixed, and the chosen label itself, not its index, is what gets
        // submitted.
        List<String> list = new ArrayList<>();
        list.add("章节分类有误");
        list.add("有错别字");
        list.add("答案/试题详情有误");
        list.add("其他反馈");
        mErrorTypeAdapter.setNewInstance(list);
        // Question id from the "questionId" extra, 0 when absent; it is sent with the report.
        questionId = getIntent().getIntExtra("questionId", 0);
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mEdtErrorCorrect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, for example "abc" gives "3/200".
                // An empty or null text gives "0/200".
                if (s != null){
                    if (s.toString().equals("")){
                        mTvTotalNum.setText("0/200");
                    }else {
                        mTvTotalNum.setText(s.toString().length()+"/200");
                    }
                }else {
                    mTvTotalNum.setText("0/200");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.stv_commit_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit_error:
                // The note may be empty; only the error type is checked before submitting.
                String context = mEdtErrorCorrect.getText().toString();
                if (errorType == null) {
                    ToastUtil.showToast("请选择报错类型！");
                } else {
                    // Sends the question id, the note and the chosen label text together in one
                    // call.
                    mRealTiPresenter.commitQuestionWrong(questionId,context,errorType);
                }
                break;
        }
    }

    private class ErrorTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ErrorTypeAdapter(int layout) {
            super(layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageView imageView = holder.getView(R.id.iv_error_type);
            TextView textView = holder.getView(R.id.tv_error_name);
            textView.setText(item);
            // Binding the selected row is also where errorType is recorded. A tap takes effect
            // only through the rebind that notifyDataSetChanged causes.
            if (selectPosition == holder.getAdapterPosition()) {
                imageView.setBackgroundResource(R.mipmap.error_type_select_true);
                errorType = item;
            } else {
                imageView.setBackgroundResource(R.mipmap.error_type_no_select);
            }
            // A new listener is set on every bind. It reads the holder's position at tap time, so
            // a recycled holder reports its current row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = holder.getAdapterPosition();
                    // Rebinds all four rows, so the old choice gets the unselected icon and the
                    // new one gets the selected icon and sets errorType.
                    notifyDataSetChanged();

                }
            });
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

    }

    @Override
    public void hideProgress() {

    }
}
