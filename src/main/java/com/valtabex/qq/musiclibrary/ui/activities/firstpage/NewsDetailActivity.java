/*
 * Shows one article as a title, a category tag, a time and an HTML body, with the body rendered in
 * a WebView that is added to mLlAddWeb at runtime. The launching Intent picks where the data comes
 * from. With type 1 the activity asks ScanPresenter for the article by articleId and fills the
 * views in getNewsDetailSuccess; otherwise it reads all four values from extras and fills the
 * views at once. Both paths keep the WebView in commonWeb, which onDestroy tears down, and the
 * progress callbacks drive the shared mCustomDialogOne.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.NewsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.ScanVideoEntity;
import com.valtabex.qq.musiclibrary.service.presenter.ScanPresenter;
import com.valtabex.qq.musiclibrary.service.view.ScanDataView;
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;

public class NewsDetailActivity extends BaseActivity implements ScanDataView {

    @BindView(R.id.tv_title_one)
    TextView tv_title_one;
    @BindView(R.id.stv_news_tag)
    ShapeTextView mStvNewsTag;
    @BindView(R.id.tv_news_time)
    TextView mTvNewsTime;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private ScanPresenter mScanPresenter;
    /**
     * Created by EasyWebViewUtil in either loading path and null until then, which is why
     * onDestroy checks it before cleanup.
     */
    private WebView commonWeb;
    private String newsTitle;
    private String releaseTime;
    private String categoryName;
    private String newsContent;
    private String articleId;
    /**
     * Taken from the "type" extra and 0 when absent; only the value 1 selects the network path.
     */
    private int type;
    private boolean destroyed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the iv_back click to this activity's views, through
        // NewsDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("文章详情");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            articleId = getIntent().getStringExtra("articleId");
            // The order matters: onCreate, then attachView so the reply can reach this activity as
            // ScanDataView, then the request. The views stay empty until getNewsDetailSuccess
            // runs.
            mScanPresenter = new ScanPresenter(this);
            mScanPresenter.onCreate();
            mScanPresenter.attachView(this);
            mScanPresenter.getNewsDetailData(articleId);
        } else {
            // No request is made on this path, so a missing extra just leaves that view's text
            // null.
            newsTitle = getIntent().getStringExtra("newsTitle");
            categoryName = getIntent().getStringExtra("categoryName");
            releaseTime = getIntent().getStringExtra("releaseTime");
            newsContent = getIntent().getStringExtra("newsContent");

            tv_title_one.setText(newsTitle);
            mStvNewsTag.setText(categoryName);
            mTvNewsTime.setText(releaseTime);
            // The helper receives the HTML and the shared dialog, and its WebView becomes the last
            // child of mLlAddWeb.
            commonWeb = EasyWebViewUtil.initWeb(newsContent, NewsDetailActivity.this, mCustomDialogOne);
            mLlAddWeb.addView(commonWeb);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        //加载空内容
        if (commonWeb != null) {
            // The WebView is still a child of mLlAddWeb here, so it is detached before destroy()
            // is called. Nulling the field afterwards drops the last reference to the destroyed
            // view.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        // The parent's teardown runs only after the WebView cleanup.
        super.onDestroy();
    }

    @Override
    public void getAboutUsDataSuccess(String aboutUs) {

    }

    @Override
    public void checkExamVipSuccess(int examVipType, Boolean isVip) {

    }

    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity entity) {

    }

    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean scanQuestionData) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity listBean) {

    }

    @Override
    public void getNewsDetailSuccess(NewsDetailEntity newsDetailEntity) {
        // Mirrors the extras branch of init: createTime fills the time view and content becomes
        // the WebView's HTML.
        if (destroyed) {
            return;
        }
        tv_title_one.setText(newsDetailEntity.getTitle());
        mStvNewsTag.setText(newsDetailEntity.getCategoryName());
        mTvNewsTime.setText(newsDetailEntity.getCreateTime());
        commonWeb = EasyWebViewUtil.initWeb(newsDetailEntity.getContent(), NewsDetailActivity.this, mCustomDialogOne);
        mLlAddWeb.addView(commonWeb);
    }

    @Override
    public void showProgress() {
        // Shown while a presenter request runs; hideProgress dismisses the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
