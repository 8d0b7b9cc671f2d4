/*
 * Shows the user's favourited questions as a two-level list: each outer row is a question type
 * with a today/all count and a collapsible inner list of its chapters, each with its own count.
 * init connects a VipPresenter to this activity, sets up the outer list and requests the data,
 * which arrives in getMainFavoritesCountSuccess and is requested again on every onRestart. Tapping
 * a chapter stores its object id, mock id and source in fields and opens the practice pager with
 * request code 1000. A 1001 result from that pager reopens it from the stored fields.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.valtabex.qq.musiclibrary.ui.activities.chapterpractice.ChapterPracticePagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @description 我的收藏
 */
public class MyCollectNewActivity extends BaseActivity implements VipView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    @BindView(R.id.rv_collect)
    RecyclerView mRvCollect;
    private VipPresenter mVipPresenter;
    private CollectFirstAdapter mCollectFirstAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("收藏的题");
        // The presenter is created, then onCreate, then attachView with this activity, and all of
        // that happens before the first request. The VipView callbacks below are where progress
        // and results land.
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);

        // The outer list has vertical scrolling turned off, so it does not handle vertical drags
        // itself; each row carries its own inner list of chapters.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCollect.setLayoutManager(linearLayoutManager);
        mCollectFirstAdapter = new CollectFirstAdapter(R.layout.item_collect_first_level);
        mRvCollect.setAdapter(mCollectFirstAdapter);

        //获取收藏列表
        mVipPresenter.getMainFavoritesCount(0);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_new;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity data) {

    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> data) {
        // setNewInstance replaces the adapter's whole list, so each reload, including the one from
        // onRestart, swaps in fresh rows instead of appending.
        mCollectFirstAdapter.setNewInstance(data);
    }

    /**
     * Hold the chapter that was tapped last, written by the inner adapter's click handler and read
     * in onActivityResult. currentMockId stays 0 until a chapter with a non-null mock id is
     * tapped, and it keeps the earlier value when a later chapter has none.
     */
    private String currentObjectId;
    private int currentMockId;
    private int currentSource;
    private int currentPos;
    @Override
    protected void onRestart() {
        super.onRestart();
        // Any return to this screen, such as coming back from the practice pager, fetches the
        // counts again so the today/all numbers are current.
        mVipPresenter.getMainFavoritesCount(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1000 from a chapter tap and result 1001 relaunches practice; for
        // example, request 1000 with result RESULT_OK (-1) does nothing.
        if (requestCode==1000&&resultCode==1001){
            // The relaunch passes the stored id as a String under "objectId", while the first
            // launch passes it parsed to int under "wrongType"; both use sourceType 14.
            Intent intent = new Intent(this, ChapterPracticePagerActivity.class).putExtra("objectId", currentObjectId)
                    .putExtra("mockId", currentMockId)
                    .putExtra("source", currentSource)
                    .putExtra("sourceType",14);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Binds one question-type row; the hide flag lives on the entity, so the expanded or collapsed
     * state follows the data, not the recycled view.
     */
    private class CollectFirstAdapter extends BaseQuickAdapter<QuestionCollectEntity, BaseViewHolder> {
        public CollectFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionCollectEntity item) {
            RecyclerView rvSecondCollect = helper.getView(R.id.rv_second_collect);
            TextView tvTypeTitle = helper.getView(R.id.tv_question_type);
            TextView tvTypeAllNumber = helper.getView(R.id.tv_type_all_number);
            TextView tvShowHide = helper.getView(R.id.tv_show_hide);
            // A hidden row shows the "expand all" label and removes the inner list from layout
            // (GONE); otherwise it shows "collapse all" with the list visible.
            if (item.isHide()){
                tvShowHide.setText("展开全部");
                rvSecondCollect.setVisibility(View.GONE);
            }else {
                tvShowHide.setText("收起全部");
                rvSecondCollect.setVisibility(View.VISIBLE);
            }
            tvTypeTitle.setText(item.getTitle());
            // For example, todayCount 3 and allCount 20 show as "3/20".
            tvTypeAllNumber.setText(item.getTodayCount() + "/" + item.getAllCount());
            // Each bind gives the inner list a new layout manager and adapter filled with this
            // item's details.
            rvSecondCollect.setLayoutManager(new LinearLayoutManager(MyCollectNewActivity.this, LinearLayoutManager.VERTICAL, false));
            CollectSecondAdapter collectSecondAdapter = new CollectSecondAdapter(R.layout.item_collect_second_level);
            rvSecondCollect.setAdapter(collectSecondAdapter);
            collectSecondAdapter.setNewInstance(item.getDetails());

            tvShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the item from this bind; flipping its flag and
                    // refreshing every row redraws it in the other state.
                    item.setHide(!item.isHide());
                    notifyDataSetChanged();
                }
            });
        }
    }
    private class CollectSecondAdapter extends BaseQuickAdapter<QuestionCollectEntity.DetailsBean, BaseViewHolder> {

        public CollectSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionCollectEntity.DetailsBean item) {
            TextView tvChapterName = helper.getView(R.id.tv_chapter_name);
            TextView tvChapterTotal = helper.getView(R.id.tv_chapter_number);
            tvChapterName.setText(item.getTitle());
            tvChapterTotal.setText(item.getTodayCount() + "/" + item.getAllCount());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing these first lets onActivityResult reopen the same chapter.
                    currentObjectId = item.getObjectId();
                    if (item.getMockId()!=null) {
                        currentMockId = item.getMockId();
                    }
                    currentSource = item.getSource();
                    // getObjectId must be a decimal integer string here, since Integer.parseInt
                    // throws NumberFormatException otherwise; mockId is passed as returned, even
                    // when null.
                    Intent intent = new Intent(MyCollectNewActivity.this, ChapterPracticePagerActivity.class).putExtra("wrongType", Integer.parseInt(item.getObjectId()))
                            .putExtra("mockId", item.getMockId())
                            .putExtra("source", item.getSource())
                            .putExtra("sourceType",14);
                    startActivityForResult(intent, 1000);

                }
            });


        }
    }
}
