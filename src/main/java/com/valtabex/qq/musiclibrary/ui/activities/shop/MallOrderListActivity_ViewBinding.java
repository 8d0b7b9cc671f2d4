/*
 * Binds the order-list screen's title, tab strip and pager onto MallOrderListActivity. It routes
 * back-button clicks to the activity's no-argument onViewClicked through a debouncing listener.
 * The back view is held in a field so that unbind can remove its listener. unbind clears the
 * activity's view fields and throws if it is called a second time.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MallOrderListActivity_ViewBinding implements Unbinder {
  private MallOrderListActivity target;

  private View ivBackView;

  public MallOrderListActivity_ViewBinding(MallOrderListActivity target) {
    // Looks the views up under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderListActivity_ViewBinding(final MallOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderListActivity target = this.target;
    // Nulling target before the fields are cleared makes any repeated unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTab = null;
    target.mVp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
