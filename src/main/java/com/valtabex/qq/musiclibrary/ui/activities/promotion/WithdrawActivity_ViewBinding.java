/*
 * Connects the activity's view fields to views found by id under a root view. It also routes
 * clicks on four views to onViewClicked, keeping each clicked view so unbind can detach its
 * listener. Binding happens once, in the constructor. unbind reverses it and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks that the bindings have already been cleared.
   */
  private WithdrawActivity target;

  private View view7f090151;

  private View view7f0902e0;

  private View view7f090377;

  private View view7f090305;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'mEdtInputMoney'", EditText.class);
    target.mIvWechatIcon = Utils.findRequiredViewAsType(source, R.id.iv_wechat_icon, "field 'mIvWechatIcon'", ImageView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    target.mLlHaveBind = Utils.findRequiredViewAsType(source, R.id.ll_have_bind, "field 'mLlHaveBind'", LinearLayout.class);
    target.tv_bind_name = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tv_bind_name'", TextView.class);
    target.tv_min_withdraw_money = Utils.findRequiredViewAsType(source, R.id.tv_min_withdraw_money, "field 'tv_min_withdraw_money'", TextView.class);
    // The quoted method name only labels the error raised when the view is missing; the click
    // itself always calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same handler, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_withdraw_bind, "method 'onViewClicked'");
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm_withdraw, "method 'onViewClicked'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.mTvTitle = null;
    target.mEdtInputMoney = null;
    target.mIvWechatIcon = null;
    target.mTvWechatName = null;
    target.mLlHaveBind = null;
    target.tv_bind_name = null;
    target.tv_min_withdraw_money = null;

    // Removing the listeners breaks the link from these views back to the activity.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
