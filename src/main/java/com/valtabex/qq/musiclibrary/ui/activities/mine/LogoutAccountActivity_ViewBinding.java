/*
 * Connects LogoutAccountActivity's views to its fields and routes its clicks. The constructor
 * looks up the title text, the contact-service text and the sll_add_web layout and stores them on
 * the activity. It then attaches debouncing click listeners to the contact-service text and the
 * back button, and both listeners forward to onViewClicked. view7f0900a5 and view7f0902f7 keep
 * those two clicked views so that unbind can detach their listeners later. unbind clears the
 * activity's fields and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.musiclibrary.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  private View view7f0900a5;

  private View view7f0902f7;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // The window's decor view is the search root, so every id looked up below must exist somewhere
    // in the activity's view tree; Utils.findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the mTvContactService field and the click listener, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'mTvContactService' and method 'onViewClicked'");
    target.mTvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'mTvContactService'", TextView.class);
    view7f0900a5 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has just
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sll_add_web = Utils.findRequiredViewAsType(source, R.id.sll_add_web, "field 'sll_add_web'", ShapeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902f7 = view;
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
    LogoutAccountActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContactService = null;
    target.sll_add_web = null;

    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
