/*
 * Wires an exam-record screen's views into the activity's fields and its back button to
 * onViewClicked, and unbind undoes both; unbind may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MyDoExamRecordActivity_ViewBinding implements Unbinder {
  private MyDoExamRecordActivity target;

  private View view7f090151;

  @UiThread
  public MyDoExamRecordActivity_ViewBinding(MyDoExamRecordActivity target) {
    // With no source given, lookups search the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoExamRecordActivity_ViewBinding(final MyDoExamRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTodayDoNum = Utils.findRequiredViewAsType(source, R.id.tv_today_do_num, "field 'mTvTodayDoNum'", TextView.class);
    target.mTvHaveDoNum = Utils.findRequiredViewAsType(source, R.id.tv_have_do_num, "field 'mTvHaveDoNum'", TextView.class);
    target.mTvNoDoNum = Utils.findRequiredViewAsType(source, R.id.tv_no_do_num, "field 'mTvNoDoNum'", TextView.class);
    target.mPbHaveDo = Utils.findRequiredViewAsType(source, R.id.pb_have_do, "field 'mPbHaveDo'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a double
    // tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyDoExamRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTodayDoNum = null;
    target.mTvHaveDoNum = null;
    target.mTvNoDoNum = null;
    target.mPbHaveDo = null;

    // Removing the listener drops its reference to the activity; the view is kept in a field for
    // exactly this step.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
