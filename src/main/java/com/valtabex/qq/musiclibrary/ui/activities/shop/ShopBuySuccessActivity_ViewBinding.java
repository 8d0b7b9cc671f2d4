/*
 * Connects the views of a ShopBuySuccessActivity layout to the activity's fields and sends clicks
 * on three of those views to its onViewClicked method. The constructor finds each view under a
 * source root. A missing or wrongly typed view throws, and the error message names the field or
 * method that needed it. Each clickable view is also kept in a field of this class so that unbind
 * can detach its listener. unbind works once; a second call throws.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class ShopBuySuccessActivity_ViewBinding implements Unbinder {
  private ShopBuySuccessActivity target;

  private View view7f09019f;

  private View view7f090172;

  private View view7f090299;

  @UiThread
  public ShopBuySuccessActivity_ViewBinding(ShopBuySuccessActivity target) {
    // The window's decor view is the root for the search, so the activity's layout must already be
    // inflated into the window or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBuySuccessActivity_ViewBinding(final ShopBuySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
    // A single lookup feeds both the field and the click listener, so the description names both
    // uses and a failure message covers either one.
    view = Utils.findRequiredView(source, R.id.stv_to_study, "field 'mStvToStudy' and method 'onViewClicked'");
    target.mStvToStudy = Utils.castView(view, R.id.stv_to_study, "field 'mStvToStudy'", ShapeTextView.class);
    view7f090172 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xg_recommend = Utils.findRequiredViewAsType(source, R.id.ll_xg_recommend, "field 'll_xg_recommend'", LinearLayout.class);
    target.mRvCorrelationCourse = Utils.findRequiredViewAsType(source, R.id.rv_correlation_course, "field 'mRvCorrelationCourse'", RecyclerView.class);
    // iv_back has no field on the activity, so view7f09019f is the only reference kept to it, and
    // it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_order, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopBuySuccessActivity target = this.target;
    // A second call stops here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBuyTips = null;
    target.mStvToStudy = null;
    target.ll_xg_recommend = null;
    target.mRvCorrelationCourse = null;

    // The anonymous listeners capture target, so clearing them removes the views' last path back
    // to the activity through this binding.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
