/*
 * Searches questions by keyword and lists them in pages, with pull-to-refresh and load-more driven
 * by a SmartRefreshLayout. A keyboard search or a refresh resets page to 1 and clears
 * mListBeanList, while load-more advances page until it passes totalPage. Every request goes
 * through FirstPresenter.getFirstSearchQuestion and returns in getFirstSearchSuccess, which
 * appends the page and redraws the list. VIP-only rows send users who aren't VIP to the upgrade
 * screen, and a 191 result from that screen triggers a refresh so the rows are drawn again.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.presenter.FirstPresenter;
import com.valtabex.qq.musiclibrary.service.view.FirstView;
import com.valtabex.qq.musiclibrary.ui.activities.mine.UpgradeVipActivity;
import com.valtabex.qq.musiclibrary.ui.activities.trueexam.UploadRealTiActivity;
import com.valtabex.qq.musiclibrary.utils.RichTextOneUtils;
import com.valtabex.qq.musiclibrary.utils.RichTextUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchChapterActivity extends BaseActivity implements FirstView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_search_prompt)
    TextView mTvSearchPrompt;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    private SearchChapterAdapter mSearchChapterAdapter;
    private FirstPresenter mFirstPresenter;
    /**
     * Holds every page received since the last reset; the adapter is always given this same list.
     */
    private List<FirstSearchQuestionEntity.ListBean> mListBeanList;
    /**
     * The last submitted keyword, reused by refresh, load-more and the adapter's highlighting.
     */
    private String search;
    /**
     * The 1-based page of the latest request. totalPage comes from the last response and starts at
     * 1, so load-more stops even before any reply arrives.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_chapter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("搜索试题");
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        // The view is attached before any request, so every result returns to this activity's
        // FirstView callbacks.
        mFirstPresenter.attachView(this);
        mListBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvQuestion.setLayoutManager(linearLayoutManager);
        mSearchChapterAdapter = new SearchChapterAdapter(R.layout.item_search_chapter);
        mRvQuestion.setAdapter(mSearchChapterAdapter);


        // Searches on the keyboard's search action (no KeyEvent) or a hardware enter (its key-down
        // only). Returning false leaves the editor's default handling in place.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search = mEdtSearch.getText().toString();
                        if (TextUtils.isEmpty(search)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            // A new keyword starts over at page 1 with an empty list, so
                            // getFirstSearchSuccess doesn't append to the old results.
                            page = 1;
                            mListBeanList.clear();
                            mFirstPresenter.getFirstSearchQuestion(search, page);
                            //搜索试题
                        }
                    }
                }
                return false;
            }
        });

        // This only registers the listeners; nothing is fetched until the user searches or pulls
        // to refresh.
        getData();
    }

    @Override
    public void getCityData(List<ProvinceEntity> cityList) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceList) {

    }

    public void getData() {
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh repeats the current keyword from page 1 and clears the list first, so
                // the results replace the old ones instead of appending.
                page = 1;
                mListBeanList.clear();
                mFirstPresenter.getFirstSearchQuestion(search, page);
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 3 and page 3 it becomes 4, so
                // the spinner is closed, a toast is shown and no request is sent.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mFirstPresenter.getFirstSearchQuestion(search, page);
                }
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.stv_upload_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_upload_question:
                // Opens the upload screen without waiting for a result.
                startActivity(new Intent(this, UploadRealTiActivity.class));
                break;
        }
    }


    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntities) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {
        // Closes whichever indicator started this request: page 1 comes from a search or refresh,
        // and higher pages come from load-more.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = firstSearchQuestionEntity.getTotalPage();
        // Appends to the list; resets elsewhere clear it. With pages of 10 items, for example, the
        // list holds 20 after page 2.
        mListBeanList.addAll(firstSearchQuestionEntity.getList());
        // The empty view depends on the whole accumulated list, so an empty later page keeps it
        // hidden.
        if (mListBeanList.size() == 0) {
            ll_empty_search.setVisibility(View.VISIBLE);
        } else {
            ll_empty_search.setVisibility(View.GONE);
        }
        mSearchChapterAdapter.setList(mListBeanList);
    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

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
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntities) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 190 is the request code used when a user who isn't VIP taps a VIP row. On result 191 the
        // list reloads from page 1, and convert runs again against the current ConstantInfo.isVip.
        if (requestCode == 190 && resultCode == 191) {
            mSmartLayout.autoRefresh();
        }

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstChapterListEntities) {

    }

    /**
     * Binds one search hit: the title as HTML or plain text behind an indent, the video icon, the
     * VIP flag, the type tag and a click target chosen by VIP status.
     */
    private class SearchChapterAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean, BaseViewHolder> {
        public SearchChapterAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstSearchQuestionEntity.ListBean item) {
            TextView mTvSearchContent = holder.getView(R.id.tv_search_content);
            ImageView mIvVideo = holder.getView(R.id.iv_video);
            ShapeTextView mStvQuestionType = holder.getView(R.id.stv_question_type);
            ImageView mIvVipFlag = holder.getView(R.id.iv_vip_flag);
            // A title containing "<p>" is drawn as rich HTML. A "<p>" it starts with is cut off
            // and a new <p> with the indent is put in front. Only the
            // plain branch colours matches of the keyword.
            if (item.getTitle().contains("<p>")) {
                if (item.getVideoId() == null) {
                    mIvVideo.setVisibility(View.GONE);
                    // The indent is wider when the video icon is visible: five ideographic spaces
                    // and one space, against three and two without it.
                    RichTextOneUtils.showRichHtmlWithImageContent(mTvSearchContent, "<p>\u3000\u3000\u3000  " + item.getTitle().replaceFirst("^<p>", ""));
                } else {
                    mIvVideo.setVisibility(View.VISIBLE);
                    RichTextOneUtils.showRichHtmlWithImageContent(mTvSearchContent, "<p>\u3000\u3000\u3000\u3000\u3000 " + item.getTitle().replaceFirst("^<p>", ""));
                }
            } else {
                if (item.getVideoId() == null) {
                    mIvVideo.setVisibility(View.GONE);
                    // getColorSpannableString is given the keyword and the colour #FEDC56, and the
                    // indent is part of the text it scans.
                    mTvSearchContent.setText(RichTextUtils.getColorSpannableString("\u3000\u3000\u3000  " + item.getTitle(), search, Color.parseColor("#FEDC56")));
                } else {
                    mIvVideo.setVisibility(View.VISIBLE);
                    mTvSearchContent.setText(RichTextUtils.getColorSpannableString("\u3000\u3000\u3000\u3000\u3000 " + item.getTitle(), search, Color.parseColor("#FEDC56")));
                }
            }
            // The flag shows only for a VIP question seen by a user who isn't VIP, the same case
            // in which a click leads to the upgrade screen.
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    mIvVipFlag.setVisibility(View.GONE);
                } else {
                    mIvVipFlag.setVisibility(View.VISIBLE);
                }
            } else {
                mIvVipFlag.setVisibility(View.GONE);
            }
            // The type's name is read with no check, so every row needs a non-null type.
            mStvQuestionType.setText(item.getType().getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ConstantInfo.isVip is read at tap time, not when the row was bound.
                    if (item.isVip()) {
                        if (ConstantInfo.isVip) {
                            startActivity(new Intent(SearchChapterActivity.this, SearchQuestionDetailActivity.class).putExtra("questionId", item.getId()).putExtra("searchQuestion", item));
                        } else {
                            // Opened for a result with code 190, which onActivityResult matches to
                            // refresh the list.
                            startActivityForResult(new Intent(SearchChapterActivity.this, UpgradeVipActivity.class), 190);
                        }
                    } else {
                        startActivity(new Intent(SearchChapterActivity.this, SearchQuestionDetailActivity.class).putExtra("questionId", item.getId()).putExtra("searchQuestion", item));
                    }
                }
            });
        }
    }
}
