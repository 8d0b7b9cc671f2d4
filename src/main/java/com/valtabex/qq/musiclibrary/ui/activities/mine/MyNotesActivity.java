/*
 * Shows a paged list of notes from VipPresenter, filtered by mockId, objectId and source read from
 * the launching Intent, each 0 when absent. getNoteData starts the first load with autoRefresh and
 * installs the refresh and load-more handlers. A refresh resets page to 1 and clears the shared
 * mListBeans, and load-more advances page until it passes totalPage. getMyNoteDataSuccess appends
 * each page to mListBeans and hands the list to NotesAdapter. Each row shows a note with an image
 * grid, and a long press asks before deleting the note.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.MyNoteEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionCollectEntity;
import com.valtabex.qq.musiclibrary.service.presenter.VipPresenter;
import com.valtabex.qq.musiclibrary.service.view.VipView;
import com.valtabex.qq.musiclibrary.ui.widgets.MyLinearLayout;
import com.valtabex.qq.musiclibrary.ui.widgets.MyRecycleView;
import com.valtabex.qq.musiclibrary.utils.GlideImageEngine;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyNotesActivity extends BaseActivity implements VipView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_notes)
    MyRecycleView mRvMyNotes;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;

    private NotesAdapter mNotesAdapter;
    /**
     * One-based page number of the last request. Load-more increments it first, and refresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Page count from the latest response; it starts at 1, so a load-more before any data arrives
     * stops without a request.
     */
    private int totalPage = 1;
    /**
     * Holds every note loaded since the last refresh; each response appends its page here, and the
     * whole list is given to the adapter.
     */
    private List<MyNoteEntity.ListBean> mListBeans;
    private VipPresenter mVipPresenter;
    /**
     * Filter values read from the Intent in init and passed unchanged with every getMyNoteData
     * request.
     */
    private int mockId, objectId, appid, source;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的笔记");
        mockId = getIntent().getIntExtra("mockId", 0);
        objectId = getIntent().getIntExtra("objectId", 0);
        source = getIntent().getIntExtra("source", 0);
        mListBeans = new ArrayList<>();

        //获取笔记
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        mRvMyNotes.setLayoutManager(manager);
        mNotesAdapter = new NotesAdapter(R.layout.item_notes_list);
        mRvMyNotes.setAdapter(mNotesAdapter);
        getNoteData();
    }

    private void getNoteData() {
        // init never calls getMyNoteData directly: the first page comes from this autoRefresh
        // triggering the onRefresh listener registered just below.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request means the response for page 1 lands in an empty
                // list, so rows from before the refresh are not repeated.
                page = 1;
                mListBeans.clear();
                mVipPresenter.getMyNoteData(page, mockId, objectId, source);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the check. With totalPage 3 and page 3, page becomes
                // 4, and 4 > 3 ends the load with a toast and no request.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mVipPresenter.getMyNoteData(page, mockId, objectId, source);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> list) {

    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity myNote) {
        // Set on the first response so the no-data layout appears only after a load has returned
        // nothing.
        mNotesAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which gesture produced this response, so the matching spinner is finished:
        // page 1 means refresh, any later page means load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // totalPage is overwritten from each response, so the load-more limit follows the server's
        // latest count.
        totalPage = myNote.getTotalPage();
        // Pages accumulate in order: with 10 notes per page, after pages 1 and 2 the list holds 20
        // and the adapter shows all 20.
        mListBeans.addAll(myNote.getList());
        mNotesAdapter.setList(mListBeans);
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Row adapter for notes. Each bind rebuilds the image grid and reattaches the click and
     * long-press handlers for that note.
     */
    private class NotesAdapter extends BaseQuickAdapter<MyNoteEntity.ListBean, BaseViewHolder> {

        public NotesAdapter(int item_notes_list) {
            super(item_notes_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MyNoteEntity.ListBean note) {
            RecyclerView rv_notes_pic = holder.getView(R.id.rv_notes_pic);
            TextView tv_question_title = holder.getView(R.id.tv_question_title);
            TextView tv_question_note = holder.getView(R.id.tv_question_note);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_look_origin = holder.getView(R.id.tv_look_origin);
            MyLinearLayout my_parent_click = holder.getView(R.id.my_parent_click);

            ImageFilterView ifv_user_icon = holder.getView(R.id.ifv_user_icon);
            TextView tv_nick_name = holder.getView(R.id.tv_nick_name);

            // Each bind gives the image grid its own three-column layout manager and PicAdapter.
            rv_notes_pic.setLayoutManager(new GridLayoutManager(MyNotesActivity.this, 3));
            PicAdapter picAdapter = new PicAdapter(R.layout.item_pic_grid);
            rv_notes_pic.setAdapter(picAdapter);

            // The images field is one string that strToList splits into URLs. The grid is set
            // VISIBLE explicitly because a recycled row may have been hidden for a note without
            // images.
            if (note.getImages() != null && !TextUtils.isEmpty(note.getImages())) {
                rv_notes_pic.setVisibility(View.VISIBLE);
                picAdapter.setNewInstance(StringToListUtil.strToList(note.getImages()));
            } else {
                rv_notes_pic.setVisibility(View.GONE);
            }

            //加载用户头像
            loadImage(note.getUserIcon(), ifv_user_icon);
            tv_nick_name.setText(note.getUserName());

            // A fixed run of blank characters is prefixed to the title and the content to indent
            // their first lines.
            tv_question_title.setText("　　  " + note.getQuestionTitle1());
            tv_question_note.setText("　　  " + note.getContent());
            tv_time.setText(note.getCreateTime());

            // Tapping the link asks the presenter for the detail of the note's question by
            // questionId.
            tv_look_origin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVipPresenter.getQuestionDetailData(note.getQuestionId());
                }
            });

            // Deletion goes through a confirm dialog: only OnConfirmClickListener issues
            // deleteQuestionMyComment with the note id. Returning true consumes the long press.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopDialogUtils.popCommonDialog(MyNotesActivity.this, "确认删除该条笔记内容吗？",
                            new PopDialogUtils.OnConfirmClick() {
                                @Override
                                public void OnConfirmClickListener() {
                                    mVipPresenter.deleteQuestionMyComment(smartLayout, note.getId());
                                }
                            });
                    return true;
                }
            });
            // The same confirm-then-delete handler is also set on my_parent_click, so a long press
            // there is handled like one on the row.
            my_parent_click.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopDialogUtils.popCommonDialog(MyNotesActivity.this, "确认删除该条笔记内容吗？",
                            new PopDialogUtils.OnConfirmClick() {
                                @Override
                                public void OnConfirmClickListener() {
                                    mVipPresenter.deleteQuestionMyComment(smartLayout, note.getId());
                                }
                            });
                    return true;
                }
            });
        }
    }

    /**
     * Shows one image URL per grid cell; a tap opens MNImageBrowser over the whole list.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int item_pic_grid) {
            super(item_pic_grid);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String url) {
            ImageFilterView ifv_pic = holder.getView(R.id.ifv_pic);
            loadImage(url, ifv_pic);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browser opens at the tapped cell's adapter position with Glide loading
                    // and this adapter's full URL list. getData() is cast to ArrayList, so it must
                    // be an ArrayList at runtime.
                    MNImageBrowser.with(MyNotesActivity.this).setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList) getData())
                            .show(ifv_pic);
                }
            });
        }
    }
}
