/*
 * Connects a PromotionListActivity to its layout. Seven views (the title, the two tab labels with
 * their indicator bars and the two RecyclerViews) are found by id and stored in the activity's
 * fields. The back button and both tab rows get debounced listeners that all call
 * target.onViewClicked. unbind clears those fields and listeners and is allowed only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  private View view7f090151;

  private View view7f09023d;

  private View view7f090246;

  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    // Searches from the window's decor view, which holds the activity's content once it has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionListActivity_ViewBinding(final PromotionListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is missing from the layout or the view has another
    // class; the quoted text names the field in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHaveSj = Utils.findRequiredViewAsType(source, R.id.tv_have_sj, "field 'mTvHaveSj'", TextView.class);
    target.mStvHaveSjIndicator = Utils.findRequiredViewAsType(source, R.id.stv_have_sj_indicator, "field 'mStvHaveSjIndicator'", ShapeTextView.class);
    target.mTvNoSj = Utils.findRequiredViewAsType(source, R.id.tv_no_sj, "field 'mTvNoSj'", TextView.class);
    target.mStvNoSjIndicator = Utils.findRequiredViewAsType(source, R.id.stv_no_sj_indicator, "field 'mStvNoSjIndicator'", ShapeTextView.class);
    target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'mRvPromotion'", RecyclerView.class);
    target.mRvPromotionOne = Utils.findRequiredViewAsType(source, R.id.rv_promotion_one, "field 'mRvPromotionOne'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_sj, "method 'onViewClicked'");
    view7f09023d = view;
    // The tab rows share the back button's handler, and onViewClicked tells them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_sj, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionListActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws here rather than
    // dereferencing state that is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvHaveSj = null;
    target.mStvHaveSjIndicator = null;
    target.mTvNoSj = null;
    target.mStvNoSjIndicator = null;
    target.mRvPromotion = null;
    target.mRvPromotionOne = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
  }
}
