/*
 * Connects a SystemSetActivity to its layout. The constructor looks up the title text and two
 * check boxes and stores them in the activity's fields. It then attaches a debouncing click
 * listener to six views, and every one of them forwards to the activity's single onViewClicked
 * handler. Each clickable view is kept in its own field so unbind can later detach its listener.
 * unbind may run only once after construction; after it, the activity's bound fields are null.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here is how a second unbind call is
   * detected.
   */
  private SystemSetActivity target;

  /**
   * Each of these six fields holds one clickable view, so unbind can remove the listener the
   * constructor set on it.
   */
  private View view7f09019f;

  private View view7f0903cf;

  private View view7f0901b6;

  private View view7f0903e2;

  private View view7f09034a;

  private View view7f0902c3;

  @UiThread
  public SystemSetActivity_ViewBinding(SystemSetActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not the stated type. The
    // quoted text names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCbSkipNext = Utils.findRequiredViewAsType(source, R.id.cb_skip_next, "field 'mCbSkipNext'", CheckBox.class);
    target.mCbAddWrong = Utils.findRequiredViewAsType(source, R.id.cb_add_wrong, "field 'mCbAddWrong'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    // All six listeners pass the clicked view to onViewClicked, which must tell them apart by id.
    // The debouncing base class drops further clicks that arrive before the main thread re-enables
    // clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_record, "method 'onViewClicked'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_equipment, "method 'onViewClicked'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout_account, "method 'onViewClicked'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_exit_login, "method 'onViewClicked'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetActivity target = this.target;
    // A second call fails here, before touching view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCbSkipNext = null;
    target.mCbAddWrong = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
  }
}
