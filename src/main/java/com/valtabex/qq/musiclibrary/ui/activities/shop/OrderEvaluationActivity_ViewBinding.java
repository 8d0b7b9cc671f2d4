/*
 * Connects OrderEvaluationActivity's title text and goods list to its fields, and sends taps on
 * the back and submit buttons to its onViewClicked method. unbind clears those fields, removes
 * both listeners and throws if it is called again.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  private View ivBackView;

  private View stvCommitEvaluationView;

  /**
   * Searches under the window's decor view, so the layout must already be set or the required
   * lookups throw.
   */
  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv_goods_evaluation = Utils.findRequiredViewAsType(source, R.id.rv_goods_evaluation, "field 'rv_goods_evaluation'", RecyclerView.class);
    // The back and submit buttons have no fields on the activity; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit_evaluation, "method 'onViewClicked'");
    stvCommitEvaluationView = view;
    // Debouncing means a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // Once target is null, a repeated unbind throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rv_goods_evaluation = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvCommitEvaluationView.setOnClickListener(null);
    stvCommitEvaluationView = null;
  }
}
