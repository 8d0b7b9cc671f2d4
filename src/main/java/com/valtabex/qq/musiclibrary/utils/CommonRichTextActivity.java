/*
 * Builds its page from three intent extras, type (defaulting to 3), title and rich, and shows it
 * in a WebView.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;

/**
 * 通用富文本页面：用户协议、隐私政策、广告/轮播图的富文本内容
 * type 3：rich为网页地址（协议）或富文本；type 2：rich为富文本
 * 返回时setResult(105)（广告页据此进入首页）
 */
public class CommonRichTextActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wv_rich_text)
    WebView mWvRichText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rich_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 3);
        String title = getIntent().getStringExtra("title");
        String rich = getIntent().getStringExtra("rich");
        mTvTitle.setText(title);
        mWvRichText.getSettings().setJavaScriptEnabled(true);
        mWvRichText.getSettings().setDefaultTextEncodingName("utf-8");
        mWvRichText.setWebViewClient(new WebViewClient());
        // Null rich is treated as empty, giving a blank body instead of failing on startsWith.
        if (rich == null) {
            rich = "";
        }
        // Only type 3 loads URLs; a type 2 value that looks like a link is shown as text inside
        // the body.
        if (type == 3 && (rich.startsWith("http://") || rich.startsWith("https://"))) {
            mWvRichText.loadUrl(rich);
        } else {
            // The viewport meta sizes the page to the device width, and the style keeps images
            // within it.
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + rich + "</body></html>";
            mWvRichText.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        setResult(105);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mWvRichText != null) {
            ((ViewGroup) mWvRichText.getParent()).removeView(mWvRichText);
            mWvRichText.destroy();
        }
        super.onDestroy();
    }
}
