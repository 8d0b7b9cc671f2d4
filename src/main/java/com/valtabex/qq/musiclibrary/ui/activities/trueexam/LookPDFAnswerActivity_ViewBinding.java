/*
 * Binds LookPDFAnswerActivity's title TextView, WebView and back button from a root view, sends
 * back-button clicks to the activity's no-argument onViewClicked, and undoes all of it in unbind.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class LookPDFAnswerActivity_ViewBinding implements Unbinder{
    private LookPDFAnswerActivity target;

    /**
     * Keeps the back-button view so that unbind can remove the click listener attached here.
     */
    private View view7f090151;

    public LookPDFAnswerActivity_ViewBinding(LookPDFAnswerActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before this constructor runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LookPDFAnswerActivity_ViewBinding(final LookPDFAnswerActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mWvLookPdf = Utils.findRequiredViewAsType(source, R.id.wv_look_pdf, "field 'mWvLookPdf'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090151 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LookPDFAnswerActivity target = this.target;
        // The first call nulls target, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mWvLookPdf = null;

        view7f090151.setOnClickListener(null);
        view7f090151 = null;
    }
}
