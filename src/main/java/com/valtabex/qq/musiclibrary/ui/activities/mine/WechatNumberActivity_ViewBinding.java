/*
 * Connects WechatNumberActivity's title, input and prompt fields to its window and sends clicks on
 * iv_back and stv_save to its onViewClicked. Both clickable views are bound only for their clicks
 * and kept here so unbind can remove their listeners. unbind clears the activity's three view
 * fields and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class WechatNumberActivity_ViewBinding implements Unbinder {
  private WechatNumberActivity target;

  private View mIvBackView;

  private View mStvSaveView;

  public WechatNumberActivity_ViewBinding(WechatNumberActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public WechatNumberActivity_ViewBinding(final WechatNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputWechat = Utils.findRequiredViewAsType(source, R.id.edt_input_wechat, "field 'mEdtInputWechat'", EditText.class);
    // The field keeps its underscored name, tv_wechat_prompt, and the error description uses the
    // same name.
    target.tv_wechat_prompt = Utils.findRequiredViewAsType(source, R.id.tv_wechat_prompt, "field 'tv_wechat_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save, "method 'onViewClicked'");
    mStvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatNumberActivity target = this.target;
    // A second call throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputWechat = null;
    target.tv_wechat_prompt = null;

    // Detaching the listeners releases the views' references to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mStvSaveView.setOnClickListener(null);
    mStvSaveView = null;
  }
}
