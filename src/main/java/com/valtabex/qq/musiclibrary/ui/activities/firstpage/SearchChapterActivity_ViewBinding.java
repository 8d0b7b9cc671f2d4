/*
 * Connects SearchChapterActivity to its layout. Six required views are looked up in the source and
 * stored in the activity's fields. Clicks on iv_back and stv_upload_question both call
 * onViewClicked(View), which switches on the view id. The one-argument constructor uses the
 * window's decor view, so the layout must already be in place. unbind nulls the fields and removes
 * both listeners, and after it the activity's bound fields are null, so no callback that uses them
 * may run later.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchChapterActivity_ViewBinding implements Unbinder {
  private SearchChapterActivity target;

  private View view7f090151;

  private View view7f090330;

  public SearchChapterActivity_ViewBinding(SearchChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchChapterActivity_ViewBinding(final SearchChapterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTvSearchPrompt = Utils.findRequiredViewAsType(source, R.id.tv_search_prompt, "field 'mTvSearchPrompt'", TextView.class);
    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // The debouncing listener filters rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused; view7f090330 keeps the upload button so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.stv_upload_question, "method 'onViewClicked'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchChapterActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtSearch = null;
    target.mTvSearchPrompt = null;
    target.mRvQuestion = null;
    target.mSmartLayout = null;
    target.ll_empty_search = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
  }
}
