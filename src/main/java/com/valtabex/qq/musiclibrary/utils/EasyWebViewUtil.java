/*
 * Builds WebViews that render an HTML string and later tears such views down. initWeb enables
 * JavaScript, shows the optional loading dialog when a page starts and hides it when the page
 * finishes, then loads the markup. destroyAllBut releases a list of these views in a fixed order.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtabex.qq.musiclibrary.ui.widgets.CustomDialogOne;

import java.util.List;

/**
 * 用WebView显示一段富文本（html）
 */
public class EasyWebViewUtil {

    public static WebView initWeb(String html, Context context, CustomDialogOne customDialogOne) {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //页面关闭中不再显示加载框
                if (customDialogOne != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                    customDialogOne.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // isShowing guards the case where onPageStarted skipped showing the dialog, for
                // example because the activity was finishing.
                if (customDialogOne != null && customDialogOne.isShowing()) {
                    customDialogOne.dismiss();
                }
            }
        });
        // A null html is loaded as an empty page. The base URL is null, so relative links in the
        // markup have no base to resolve against.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        return webView;
    }

    /** Empties, detaches and destroys every web view of the list but the kept one, then clears the list. */
    public static void destroyAllBut(List<WebView> webViews, WebView kept) {
        for (WebView web : webViews) {
            if (web != kept) {
                // Loads a blank page and clears history first, then removes the view from its
                // parent. The Android WebView docs require removal from the view system before
                // destroy().
                web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                web.clearHistory();
                if (web.getParent() != null) {
                    ((ViewGroup) web.getParent()).removeView(web);
                }
                web.destroy();
            }
        }
        // The kept view is also removed from the list, so the caller must hold its own reference
        // to it.
        webViews.clear();
    }
}
