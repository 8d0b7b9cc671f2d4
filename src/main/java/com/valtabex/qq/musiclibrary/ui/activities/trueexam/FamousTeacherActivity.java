/*
 * Shows a teacher question-bank screen. init sets the title and a vertical list driven by
 * FamousListAdapter, then feeds it six fixed strings. Each row builds its own horizontal nested
 * list of four head-icon items spaced so they overlap, and tapping the row opens
 * TrueExamDetailActivity. AnswerHeadIconAdapter only looks up the icon view and does not change
 * it.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师题库
 **/
public class FamousTeacherActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_famous)
    RecyclerView mRvFamous;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private FamousListAdapter mFamousListAdapter;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("名师题库");

        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvFamous.setLayoutManager(linerLayoutManager);
        mFamousListAdapter = new FamousListAdapter(R.layout.item_exam_real_ti);
        mRvFamous.setAdapter(mFamousListAdapter);

        // convert never reads the string values, so only the count matters: six entries give six
        // rows.
        List<String> datas = new ArrayList<>();
        datas.add("1");
        datas.add("2");
        datas.add("1");
        datas.add("2");
        datas.add("1");
        datas.add("2");
        mFamousListAdapter.setNewInstance(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_teacher;
    }

    private class FamousListAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public FamousListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String datas) {

            RecyclerView rv_head_icon = holder.getView(R.id.rv_head_icon);
            TextView tv_study_people = holder.getView(R.id.tv_study_people);
            TextView tv_question_num = holder.getView(R.id.tv_question_num);
            ShapeTextView stv_right_answer = holder.getView(R.id.stv_right_answer);

            // A new layout manager and adapter are made on every bind, replacing whatever a
            // recycled row's nested list held.
            rv_head_icon.setLayoutManager(new LinearLayoutManager(FamousTeacherActivity.this,RecyclerView.HORIZONTAL,false));
            AnswerHeadIconAdapter answerHeadIconAdapter = new AnswerHeadIconAdapter(R.layout.item_ti_head_icon);
            rv_head_icon.setAdapter(answerHeadIconAdapter);

            // Four entries give four icons in each row.
            List<String> datases = new ArrayList<>();
            for (int a = 0;a<4;a++){
                datases.add("1");
            }
            while (rv_head_icon.getItemDecorationCount() > 0) rv_head_icon.removeItemDecorationAt(0);
            rv_head_icon.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every icon but the last gets a right offset of -20 px, so neighbours overlap
                    // by 20 px. With four entries, the check compares against 3 and leaves only
                    // the last icon unshifted.
                    if (parent.getChildPosition(view) == datases.size() -1 )
                        return;
                    outRect.right = -20;
                }
            });
            // The empty layout shows only if the list is empty; here it always holds four entries.
            answerHeadIconAdapter.setEmptyView(R.layout.layout_empty_real_ti_view);
            answerHeadIconAdapter.setNewInstance(datases);

            // The click listener is set again on every bind, and each row opens the same detail
            // screen with no extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(FamousTeacherActivity.this, TrueExamDetailActivity.class));
                }
            });

        }
    }

    private class AnswerHeadIconAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public AnswerHeadIconAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String s) {
            ImageView iv_head = holder.getView(R.id.iv_head);


        }
    }

}
