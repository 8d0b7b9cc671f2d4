/*
 * Connects WelcomePageThreeActivity's RecyclerView field and its back and confirm click handlers
 * to views found by id. The one-argument constructor searches the window's decor view; the
 * two-argument one takes any root view. Each button gets a DebouncingOnClickListener that passes
 * clicks to onViewClicked. The button views are kept so unbind can remove those listeners. unbind
 * nulls the field and the stored views, and a second call throws IllegalStateException because
 * target is cleared on the first.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class WelcomePageThreeActivity_ViewBinding implements Unbinder {
  private WelcomePageThreeActivity target;

  private View view7f09019f;

  private View view7f09041c;

  @UiThread
  public WelcomePageThreeActivity_ViewBinding(WelcomePageThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePageThreeActivity_ViewBinding(final WelcomePageThreeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when rv_exam_city is missing or is not a RecyclerView.
    target.mRvExamCity = Utils.findRequiredViewAsType(source, R.id.rv_exam_city, "field 'mRvExamCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExamCity = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // to the activity.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
  }
}
