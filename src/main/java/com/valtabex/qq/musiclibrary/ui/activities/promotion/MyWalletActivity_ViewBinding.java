/*
 * Connects a MyWalletActivity to its layout. Three TextViews are looked up by id and written into
 * the activity's fields. Four clickable views (back, withdraw, promotion list and income detail)
 * each get a debounced listener that forwards to target.onViewClicked, where the view's id selects
 * the action. Each clickable view is kept in its own field so unbind can remove its listener;
 * unbind also nulls the activity fields and may be called once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view7f090151;

  private View view7f090334;

  private View view7f09024b;

  private View view7f09023f;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is absent from the layout or the view is
    // not of the given class; the quoted string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvPromotionNum = Utils.findRequiredViewAsType(source, R.id.tv_promotion_num, "field 'mTvPromotionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All four listeners call the same onViewClicked, passing the clicked view so the activity can
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.stv_withdraw, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_promotion_list, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income_detail, "method 'onViewClicked'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing target first makes any later unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTotalMoney = null;
    target.mTvPromotionNum = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
  }
}
