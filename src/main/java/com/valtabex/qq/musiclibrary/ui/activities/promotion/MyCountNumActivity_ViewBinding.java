/*
 * Wires a MyCountNumActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It also gives the back and buy views debounced click listeners
 * that both call target.onViewClicked. unbind reverses this by nulling those fields and removing
 * both listeners, and it may run only once per binding.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCountNumActivity_ViewBinding implements Unbinder {
  private MyCountNumActivity target;

  private View view7f090151;

  private View view7f0902f0;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set when this runs.
   */
  public MyCountNumActivity_ViewBinding(MyCountNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCountNumActivity_ViewBinding(final MyCountNumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is missing from the layout or the view is of another
    // class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mRvUseDetail = Utils.findRequiredViewAsType(source, R.id.rv_use_detail, "field 'mRvUseDetail'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it delegates. The view is
    // also kept in a field so unbind can detach this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_buy, "method 'onViewClicked'");
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCountNumActivity target = this.target;
    // Because target is cleared before anything else, a second unbind throws here instead of
    // clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTotalCount = null;
    target.mRvUseDetail = null;
    target.mSmartLayout = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
