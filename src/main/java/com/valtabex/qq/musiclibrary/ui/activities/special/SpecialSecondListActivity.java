/*
 * Shows one subject's practice chapters as a two-level expandable list, and opens an exam screen
 * or a chapter practice screen for the item the user taps. init attaches the presenter and asks
 * for the subject by the "id" extra. getMySubjectDetailSuccess marks every top-level entry
 * expanded and hands the list to the outer adapter, which builds an inner adapter for each
 * expanded row. Taps in either adapter write the shared selection fields (ids, exam index,
 * typeMode, name) and then call methodType, which reads them to build the launch Intent.
 * onActivityResult reruns methodType with the same stored selection when the exam screen returns
 * result 1001.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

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
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.DoExamDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 专题课详情页二级列表展示
 */
public class SpecialSecondListActivity extends BaseActivity implements SpecialNewView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_chapter_list)
    RecyclerView mRvChapterList;
    /**
     * Outer list adapter; its data is replaced wholesale in getMySubjectDetailSuccess.
     */
    private ChapterFirstAdapter mChapterFirstAdapter;
    private SpecialNewPresenter mSpecialNewPresenter;
    /**
     * Subject id from the launching Intent, 0 when the extra is absent; its only use is the
     * getMySubjectDetail request.
     */
    private int id;
    /**
     * The selection fields from here to chapterName are written by the row click handlers and read
     * only by methodType. Keeping them as fields lets onActivityResult relaunch the last selection
     * without the row.
     */
    private int chapter_id;
    /**
     * The first* ids are read only when typeMode is 1 and the second* ids only when typeMode is 2.
     * examId decides whether an exam screen or the practice pager opens.
     */
    private int firstMockId;
    private int secondMockId;
    private int firstExamPaperId;
    private int secondExamPaperId;
    private int examId;
    private int examIndex;
    /**
     * Stays 0 until the first leaf tap. With 0 and a nonzero examId, methodType matches neither
     * branch and starts nothing.
     */
    private int typeMode = 0; //1代表点击的是一级目录的最终目录
    //2代表点击的是二级目录的最终目录
    private String chapterName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_second_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Presenter setup and the list adapter come before getMySubjectDetail, so the adapter
        // already exists when the success callback fills it.
        mTvTitle.setText("专题列表");
        // A missing "id" extra yields 0, which is still sent to the presenter unchanged.
        id = getIntent().getIntExtra("id", 0);
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        //一级目录列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvChapterList.setLayoutManager(mLinearLayoutManager);
        mChapterFirstAdapter = new ChapterFirstAdapter(R.layout.item_special_second_list);
        mRvChapterList.setAdapter(mChapterFirstAdapter);
        // The reply arrives through getMySubjectDetailSuccess and not as a return value.
        mSpecialNewPresenter.getMySubjectDetail(id);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back arrow click, wired through the generated binding class.
        finish();
    }

    /**
     * 一级目录的Adapter
     */
    private class ChapterFirstAdapter extends BaseQuickAdapter<SpecialSecondListEntity, BaseViewHolder> {

        public ChapterFirstAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialSecondListEntity item) {
            RecyclerView mRvSecondChapter = helper.getView(R.id.rv_second_chapter);
            TextView mPracticeTitle = helper.getView(R.id.tv_practice_title);
            TextView mQuestionsDone = helper.getView(R.id.tv_questions_done);
            TextView mRightBite = helper.getView(R.id.tv_right_bite);
            ImageView mClickShow = helper.getView(R.id.iv_click_show);
            TextView mTvContinue = helper.getView(R.id.tv_continue);
            mPracticeTitle.setText(item.getName());
            // Shows answered over total, e.g. 3 answered of 10 gives "3/10".
            mQuestionsDone.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            mRightBite.setText("正确率：" + item.getAccuracy());
            // The expanded state comes from the entity's show flag, not from the view, so recycled
            // rows redraw correctly.
            if (item.isShow()) {
                mClickShow.setBackgroundResource(R.mipmap.btn_zhankai_zt);
                mRvSecondChapter.setVisibility(View.VISIBLE);
                // A new layout manager and inner adapter are created per bind and fed the entity's
                // child list.
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(SpecialSecondListActivity.this, RecyclerView.VERTICAL, false);
                mRvSecondChapter.setLayoutManager(mLinearLayoutManager);
                ChapterSecondAdapter mChapterSecondAdapter = new ChapterSecondAdapter(R.layout.item_special_second_next_list);
                mRvSecondChapter.setAdapter(mChapterSecondAdapter);
                mChapterSecondAdapter.setNewInstance(item.getChilds());
                // The continue label is always hidden while a row is expanded.
                mTvContinue.setVisibility(View.GONE);
            } else {
                mClickShow.setBackgroundResource(R.mipmap.btn_wzk_zt);
                mRvSecondChapter.setVisibility(View.GONE);
                // While collapsed, tv_continue is visible only when isIsContinue() is false. The
                // inner adapter uses the opposite test.
                if (item.isIsContinue()) {
                    mTvContinue.setVisibility(View.GONE);
                } else {
                    mTvContinue.setVisibility(View.VISIBLE);
                }
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty child list makes the row a leaf; only rows with children
                    // toggle open and closed.
                    if (item.getChilds() != null && item.getChilds().size() > 0) {
                        item.setShow(!item.isShow());
                        // Rebinds every row so convert redraws the arrow and inner list from the
                        // flipped flag.
                        notifyDataSetChanged();
                    }else {
                        // For a leaf top-level row, chapter_id and firstMockId both take the item
                        // id, and examId and firstExamPaperId both take its exam id. For example,
                        // id 5, exam id 30 and index 2 give mockId 5 and examPaperId 30.
                        chapter_id = item.getId();
                        firstMockId = item.getId();
                        firstExamPaperId = item.getExamId();
                        examId = item.getExamId();
                        examIndex = item.getIndex();
                        typeMode = 1;
                        chapterName = item.getName();
                        // Called only after every selection field is set, because methodType reads
                        // nothing from the item itself.
                        methodType();
                    }
                }
            });
        }
    }

    /**
     * 二级目录的Adapter
     */
    private class ChapterSecondAdapter extends BaseQuickAdapter<SpecialSecondListEntity.ChildsBeanX, BaseViewHolder> {

        public ChapterSecondAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialSecondListEntity.ChildsBeanX item) {
            TextView mPracticeTitle = helper.getView(R.id.tv_practice_title);
            TextView mQuestionsDone = helper.getView(R.id.tv_questions_done);
            TextView mRightBite = helper.getView(R.id.tv_right_bite);
            TextView mTvContinue = helper.getView(R.id.tv_continue_done);
            mPracticeTitle.setText(item.getName());
            mQuestionsDone.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            mRightBite.setText("正确率：" + item.getAccuracy());
            // Here the continue label shows when isIsContinue() is true.
            if (item.isIsContinue()) {
                mTvContinue.setVisibility(View.VISIBLE);
            } else {
                mTvContinue.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same field updates as a top-level leaf, but typeMode 2 makes methodType read
                    // secondMockId and secondExamPaperId.
                    chapter_id = item.getId();
                    secondMockId = item.getId();
                    secondExamPaperId = item.getExamId();
                    examId = item.getExamId();
                    examIndex = item.getIndex();
                    typeMode = 2;
                    chapterName = item.getName();
                    methodType();
                }
            });
        }
    }

    @Override
    public void showProgress() {
        // Progress dialog field inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            methodType();
        }
    }

    /**
     * Interface callbacks from here on this screen does not use are left empty.
     * getMySubjectDetailSuccess is the only one with a body.
     */
    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity mData) {

    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> mData) {

    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean mData) {

    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity mData) {

    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> mData) {
        for (int i = 0; i < mData.size(); i++) {
            SpecialSecondListEntity specialSecondListEntity = mData.get(i);
            specialSecondListEntity.setShow(true);
        }
        // setNewInstance replaces the adapter's data with this list.
        mChapterFirstAdapter.setNewInstance(mData);
    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity mData) {

    }

    /**
     * Chooses the target screen from the stored selection. A nonzero examId opens
     * DoExamDetailActivity for result with request code 1000, and typeMode picks the first- or
     * second-level ids. A zero examId opens ChapterPracticePagerActivity with no result. For
     * example, a second-level row with id 12 and exam id 0 opens the pager with examPaperId 12.
     */
    public void methodType() {
        if (examId != 0){
            if (typeMode == 1){
                //一级目录无第二级目录
                startActivityForResult(new Intent(SpecialSecondListActivity.this, DoExamDetailActivity.class).
                        putExtra("examIndex", examIndex).
                        putExtra("mockId", firstMockId).
                        putExtra("examPaperId", firstExamPaperId).
                        putExtra("chapter_id", chapter_id).
                        putExtra("sourceType", 17).
                        putExtra("examPaperName", chapterName), 1000);
            }else if (typeMode == 2){
                //二级目录
                startActivityForResult(new Intent(SpecialSecondListActivity.this, DoExamDetailActivity.class).
                        putExtra("examIndex", examIndex).
                        putExtra("mockId", secondMockId).
                        putExtra("examPaperId", secondExamPaperId).
                        putExtra("chapter_id", chapter_id).
                        putExtra("sourceType", 17).
                        putExtra("examPaperName", chapterName), 1000);
            }
        }else {
            // In this branch chapter_id is sent under the "examPaperId" key, and no exam index or
            // mock id is passed.
            startActivity(new Intent(SpecialSecondListActivity.this, ChapterPracticePagerActivity.class)
                    .putExtra("examPaperId", chapter_id).putExtra("sourceType", 17)
                    .putExtra("chapterName", chapterName));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a value shared through a static field on ConstantInfo when this screen is
        // destroyed.
        ConstantInfo.subjectName = null;
    }
}
