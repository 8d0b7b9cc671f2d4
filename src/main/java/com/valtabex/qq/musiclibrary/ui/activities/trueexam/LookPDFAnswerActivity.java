/*
 * Shows an online document in a WebView by loading the bundled pdf.html asset with the Intent's
 * "pathUrl" extra appended as the query string. The page can call into an
 * HtmlUtils.scriptInterface exposed under the name "control". The inherited progress dialog is
 * shown when a page starts loading and dismissed when it finishes. onDestroy empties, detaches and
 * destroys the WebView before the activity itself is destroyed.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.utils.HtmlUtils;

/**
 * 在线PDF查看
 **/
public class LookPDFAnswerActivity extends BaseActivity {
    @BindView(R.id.wv_look_pdf)
    WebView mWvLookPdf;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String pathUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("在线文档");
        // If the extra is missing, pathUrl is null and string concatenation appends the text
        // "null" to the page address.
        pathUrl = getIntent().getStringExtra("pathUrl");

        initWeb();
    }

    private void initWeb() {
        mWvLookPdf.getSettings().setJavaScriptEnabled(true);
        mWvLookPdf.getSettings().setSupportZoom(true);//支持缩放
        mWvLookPdf.getSettings().setBuiltInZoomControls(true);//触摸放大缩小
        mWvLookPdf.getSettings().setDisplayZoomControls(false);//隐藏放大缩小按钮
        mWvLookPdf.setVerticalScrollBarEnabled(false);//隐藏垂直滚动条
        mWvLookPdf.getSettings().setAllowUniversalAccessFromFileURLs(true);//允许本地文件中的js跨域访问
        mWvLookPdf.getSettings().setAllowFileAccess(false);
        mWvLookPdf.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 设置滚动样式
        mWvLookPdf.getSettings().setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWvLookPdf.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWvLookPdf.loadUrl("file:///android_asset/pdf.html?"+pathUrl);
        mWvLookPdf.addJavascriptInterface(new HtmlUtils.scriptInterface(this),"control");
        mWvLookPdf.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mCustomDialogOne.dismiss();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mCustomDialogOne.show();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_p_d_f_answer;
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied and its history cleared, then it is removed from its parent and
        // destroyed. The cast assumes that it still has a ViewGroup parent.
        if (mWvLookPdf != null) {
            mWvLookPdf.loadDataWithBaseURL(null,
                    "", "text/html", "utf-8", null);
            mWvLookPdf.clearHistory();
            ((ViewGroup) mWvLookPdf.getParent()).removeView(mWvLookPdf);
            mWvLookPdf.destroy();
            // Nulling the field lets the null check skip the teardown if this runs again.
            mWvLookPdf = null;
        }
        super.onDestroy();
    }
}
