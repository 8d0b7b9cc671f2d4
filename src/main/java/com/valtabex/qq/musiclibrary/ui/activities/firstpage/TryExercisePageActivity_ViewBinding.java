/*
 * Connects TryExercisePageActivity's view fields and click handling to its layout. The
 * two-argument constructor looks up each required view by id under the source view and assigns it
 * to the activity's field. It then gives the back, continue and restart buttons a debouncing
 * listener that passes every click to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source, so the content view has to be set before it runs. unbind
 * clears the fields and listeners; a second call throws IllegalStateException.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class TryExercisePageActivity_ViewBinding implements Unbinder {
  private TryExercisePageActivity target;

  /**
   * The three button views are kept only so unbind can remove their listeners.
   */
  private View view7f09019f;

  private View view7f090426;

  private View view7f090404;

  @UiThread
  public TryExercisePageActivity_ViewBinding(TryExercisePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryExercisePageActivity_ViewBinding(final TryExercisePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type; the quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mHaveDoExercise = Utils.findRequiredViewAsType(source, R.id.have_do_exercise, "field 'mHaveDoExercise'", TextView.class);
    target.mNoDoExercise = Utils.findRequiredViewAsType(source, R.id.no_do_exercise, "field 'mNoDoExercise'", TextView.class);
    target.mErrorExercise = Utils.findRequiredViewAsType(source, R.id.error_exercise, "field 'mErrorExercise'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on continue does not start two practice screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_exercise, "method 'onViewClicked'");
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_exercise, "method 'onViewClicked'");
    view7f090404 = view;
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
    TryExercisePageActivity target = this.target;
    // target is cleared first, so any later call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvUserName = null;
    target.mHaveDoExercise = null;
    target.mNoDoExercise = null;
    target.mErrorExercise = null;
    target.mIvUserIcon = null;

    // Removing the listeners stops the buttons from holding a reference to the activity.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
  }
}
