/*
 * Connects ExamListActivity's view fields to views found by id in a layout tree, and sends clicks
 * on three views to the activity's onViewClicked(View). The constructor looks up each required
 * view and throws if an id is missing or has the wrong type. It keeps the three clickable views
 * and gives each a debouncing listener that passes the tapped view along, so a single handler can
 * branch on it. unbind may run only once: it nulls the activity's fields and detaches the
 * listeners, so the views stop referencing the activity.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it, and that is how a second unbind call is
   * detected.
   */
  private ExamListActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * own fields are cleared.
   */
  private View uploadRealView;

  private View ivBackView;

  private View vClickDismissView;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_exam = Utils.findRequiredViewAsType(source, R.id.tv_title_exam, "field 'tv_title_exam'", TextView.class);
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mCbYears = Utils.findRequiredViewAsType(source, R.id.cb_years, "field 'mCbYears'", CheckBox.class);
    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.upload_real, "field 'mUploadReal' and method 'onViewClicked'");
    target.mUploadReal = Utils.castView(view, R.id.upload_real, "field 'mUploadReal'", ShapeTextView.class);
    uploadRealView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_show_hide_years = Utils.findRequiredViewAsType(source, R.id.ll_show_hide_years, "field 'll_show_hide_years'", LinearLayout.class);
    target.rv_all_years = Utils.findRequiredViewAsType(source, R.id.rv_all_years, "field 'rv_all_years'", RecyclerView.class);
    target.ll_top_real_ti = Utils.findRequiredViewAsType(source, R.id.ll_top_real_ti, "field 'll_top_real_ti'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // The back and dismiss views have no field on the activity; only their click wiring exists.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click_dismiss, "method 'onViewClicked'");
    vClickDismissView = view;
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
    ExamListActivity target = this.target;
    // A second call fails here rather than on the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_exam = null;
    target.mProvince = null;
    target.mCity = null;
    target.mCbYears = null;
    target.mRvQuestion = null;
    target.mUploadReal = null;
    target.ll_show_hide_years = null;
    target.rv_all_years = null;
    target.ll_top_real_ti = null;
    target.smartLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the old target.
    uploadRealView.setOnClickListener(null);
    uploadRealView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vClickDismissView.setOnClickListener(null);
    vClickDismissView = null;
  }
}
