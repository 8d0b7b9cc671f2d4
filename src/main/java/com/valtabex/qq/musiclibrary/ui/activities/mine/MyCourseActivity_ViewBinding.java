/*
 * Connects MyCourseActivity's @BindView fields and its back-button click to views in its layout.
 * The one-argument constructor searches under the activity's window decor view, and the
 * two-argument one searches under any given root. Each lookup throws when the id is absent or the
 * view is of another type. unbind may run only once: it nulls the fields, removes the click
 * listener and throws on a second call.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing iv_back fails with a
    // message pointing at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that follow too closely after one it has just handled,
    // then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'mRvMyCourse'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRvMyCourse = null;
    target.mSmartLayout = null;

    // Removing the listener drops its reference to the activity, which this anonymous class
    // captured through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
