/*
 * Connects SearchLookAnswerActivity's annotated fields to views in its layout and its back-button
 * handler to iv_back's clicks. The constructor looks up each view by id and stores it in the
 * activity, and unbind undoes this by nulling the fields and the listener.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class SearchLookAnswerActivity_ViewBinding implements Unbinder {
  private SearchLookAnswerActivity target;

  /**
   * Holds the iv_back view so unbind can remove its click listener.
   */
  private View view7f090151;

  public SearchLookAnswerActivity_ViewBinding(SearchLookAnswerActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLookAnswerActivity_ViewBinding(final SearchLookAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'mRvAnswerList'", RecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.mRvGrouping = Utils.findRequiredViewAsType(source, R.id.rv_grouping, "field 'mRvGrouping'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLookAnswerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvAnswerList = null;
    target.ll_back = null;
    target.mRvGrouping = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
