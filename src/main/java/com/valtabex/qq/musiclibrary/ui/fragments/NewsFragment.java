/*
 * Shows a paged news list fetched through FirstPresenter, with pull-to-refresh and load-more
 * driven by SmartRefreshLayout. The two listeners and the getNewsListSuccess callback share the
 * page counter, the running list and totalPage. A listener sets the page and asks the presenter
 * for it. The callback then closes the matching spinner, stores the new totalPage and appends the
 * returned items. Tapping a row opens NewsDetailActivity with that item's fields passed as extras.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseFragment;
import com.valtabex.qq.musiclibrary.service.model.ChapterPromptEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstBannerEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstChapterListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsListEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.presenter.FirstPresenter;
import com.valtabex.qq.musiclibrary.service.view.FirstView;
import com.valtabex.qq.musiclibrary.ui.activities.firstpage.NewsDetailActivity;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class NewsFragment extends BaseFragment implements FirstView {

    @BindView(R.id.rv_news)
    RecyclerView mRvNews;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Presenter used for every list request; it answers through the FirstView methods implemented
     * below.
     */
    private FirstPresenter mFirstPresenter;
    private NewsAdapter mNewsAdapter;
    /**
     * Every item loaded so far, across all pages; the adapter is always handed this whole list, so
     * each new page is appended here rather than replacing it.
     */
    private List<NewsListEntity.ListBean> mListBeans;
    /**
     * Page last requested, starting at 1; getNewsListSuccess reads it to tell a first load or
     * refresh from a load-more.
     */
    private int page = 1;
    /**
     * Page count from the latest response; it stays 1 until a response arrives, so a load-more
     * before then stops at once because page 2 is already past it.
     */
    private int totalPage = 1;

    @Override
    public int initLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mListBeans = new ArrayList<>();
        mFirstPresenter = new FirstPresenter(getActivity());
        mFirstPresenter.onCreate();
        // The view is attached before the first getNewsListData call below, so that request's
        // callback can reach this fragment.
        mFirstPresenter.attachView(this);
        mRvNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mNewsAdapter = new NewsAdapter(R.layout.item_news);
        mRvNews.setAdapter(mNewsAdapter);
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the request, so the first page lands in an empty list instead of
                // after the stale items.
                mListBeans.clear();
                mFirstPresenter.getNewsListData(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // Worked case: with totalPage 3 and pages 1 to 3 shown, a pull makes page 4, which
                // is past the end, so the spinner is closed and no request is sent.
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mFirstPresenter.getNewsListData(page);
                }
            }
        });
        //获取资讯列表
        mFirstPresenter.getNewsListData(page);
    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {
        // Set on the first response rather than in initView, so the no-data placeholder can only
        // appear once a reply has come back.
        mNewsAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page is 1 for both the initial load and a refresh, so both close the refresh spinner;
        // any later page closes the load-more spinner.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = newsListEntity.getTotalPage();
        // Adds this page after the earlier ones; setList then gives the adapter the complete
        // accumulated list.
        mListBeans.addAll(newsListEntity.getList());
        mNewsAdapter.setList(mListBeans);
    }

    @Override
    public void onDestroyView() {
        //视图销毁时解绑，未返回的请求不再回调已解绑的控件
        mFirstPresenter.onStop();
        super.onDestroyView();
    }

    //资讯列表
    private class NewsAdapter extends BaseQuickAdapter<NewsListEntity.ListBean, BaseViewHolder> {

        public NewsAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Fills one row from a news item; the click listener captures this row's item, so a
         * recycled row gets a fresh listener bound to its new item.
         */
        @Override
        protected void convert(BaseViewHolder helper, final NewsListEntity.ListBean item) {
            ImageView iv_news_image = helper.getView(R.id.iv_news_image);
            TextView tv_news_title = helper.getView(R.id.tv_news_title);
            ShapeTextView stv_news_tag = helper.getView(R.id.stv_news_tag);
            TextView tv_news_time = helper.getView(R.id.tv_news_time);
            loadImage(item.getImage(), iv_news_image);
            tv_news_title.setText(item.getTitle());
            stv_news_tag.setText(item.getCategoryName());
            tv_news_time.setText(item.getReleaseTime());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //文章详情
                    startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                            .putExtra("newsTitle", item.getTitle())
                            .putExtra("categoryName", item.getCategoryName())
                            .putExtra("releaseTime", item.getReleaseTime())
                            .putExtra("newsContent", item.getContent()));
                }
            });
        }
    }

    /**
     * These FirstView callbacks belong to other screens; this fragment only requests the news
     * list, so they stay empty.
     */
    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntityList) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntityList) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstChapterListEntityList) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> cityEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntity) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    /**
     * The loading dialog shown and hidden here is the one held by BaseFragment.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
