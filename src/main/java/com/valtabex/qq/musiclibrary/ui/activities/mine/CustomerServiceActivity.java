/*
 * Opens a chat page in an X5WebView, with the current ConstantInfo.userId and ConstantInfo.hcJson
 * in the query, and shows a loading dialog while each page loads. Its WebViewClient cancels any
 * page load that hits an SSL error. It also serves requests whose URL contains the asset font
 * marker from the app's assets instead of the network. onDestroy detaches the clients and destroys
 * the view.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.ui.widgets.CustomDialogOne;
import com.valtabex.qq.musiclibrary.ui.widgets.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomerServiceActivity extends AppCompatActivity {
    public CustomDialogOne mCustomDialogOne;
    X5WebView mWebViewStudy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);
        mWebViewStudy=findViewById(R.id.webView_study);
        // The query passes userId as uniqueId and hcJson as customer, in that order.
        String weiChatCustomerServiceUrl ="https://api.service.example/h5/chat.html?uniqueId=" + ConstantInfo.userId + "&customer=" + Uri.encode(ConstantInfo.hcJson);
        Log.i("customerUrl",weiChatCustomerServiceUrl);
        initWebView(mWebViewStudy,weiChatCustomerServiceUrl);
    }

    private void initWebView(X5WebView x5WebView,String url) {
        x5WebView.loadUrl(url);
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!CustomerServiceActivity.this.isFinishing() && CustomerServiceActivity.this != null) {
                    super.onPageStarted(view, url, favicon);
                    // The dialog is shown at each page start, but not once the activity is
                    // finishing.
                    mCustomDialogOne.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is dismissed on every page finish, matching the show in
                // onPageStarted.
                mCustomDialogOne.dismiss();

            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page never goes past a certificate
                // problem.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
                WebResourceResponse response = null;
                Log.i("webUrl",url);
                //表示替换所有加载需要加载以下路径开头的资源
                if (url != null && url.contains("/android_asset_font/")) {
                    try {
                        //asset/下的路径
                        String assetPath = url.substring(url.indexOf("/android_asset_font/") + 20, url.length());
                        Context context = MyApplication.getContext();
                        response = new WebResourceResponse("application/octet-stream", "UTF8", context.getAssets().open(assetPath));
                    } catch (Exception e) {
                        // If the asset cannot be opened, the exception is printed and response
                        // stays null, so the request falls through to default handling.
                        e.printStackTrace();
                    }
                }
                //response默认为null
                return response != null ? response : super.shouldInterceptRequest(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The clients are cleared, JavaScript is turned off and the cache is cleared before
        // destroy; super.onDestroy runs last.
        if (mWebViewStudy != null) {
            mWebViewStudy.setWebViewClient(null);
            mWebViewStudy.setWebChromeClient(null);
            mWebViewStudy.getSettings().setJavaScriptEnabled(false);
            mWebViewStudy.clearCache(true);
            mWebViewStudy.destroy();
        }
        super.onDestroy();
    }
}
