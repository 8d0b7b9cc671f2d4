/*
 * Binds the rich-text page's views to its activity. The constructor finds the title text view and
 * the web view by id and stores them on the activity, then routes clicks on the back icon to
 * onViewClicked. unbind undoes all of this and works only once; a second call throws.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class CommonRichTextActivity_ViewBinding implements Unbinder {
  private CommonRichTextActivity target;

  /**
   * Held only so that unbind can detach the click listener from the back icon.
   */
  private View viewIvBack;

  @UiThread
  public CommonRichTextActivity_ViewBinding(CommonRichTextActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonRichTextActivity_ViewBinding(final CommonRichTextActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWvRichText = Utils.findRequiredViewAsType(source, R.id.wv_rich_text, "field 'mWvRichText'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener lets one click through and drops later ones until the main thread
    // has run again, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeat call stops at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mWvRichText = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
