/*
 * Binds CPDoExerciseActivity's six display views to its fields and routes taps on the back,
 * continue and restart views to onViewClicked, which switches on the view id. Every lookup is
 * required, so binding needs the activity's layout to be in place. unbind undoes the work by
 * nulling the fields and removing the listeners, and a second unbind fails.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class CPDoExerciseActivity_ViewBinding implements Unbinder {
  private CPDoExerciseActivity target;

  private View mIvBackView;

  private View mStvContinueExerciseView;

  private View mStvAgainExerciseView;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  public CPDoExerciseActivity_ViewBinding(CPDoExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CPDoExerciseActivity_ViewBinding(final CPDoExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view is of
    // another class, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mHaveDoExercise = Utils.findRequiredViewAsType(source, R.id.have_do_exercise, "field 'mHaveDoExercise'", TextView.class);
    target.mNoDoExercise = Utils.findRequiredViewAsType(source, R.id.no_do_exercise, "field 'mNoDoExercise'", TextView.class);
    target.mErrorExercise = Utils.findRequiredViewAsType(source, R.id.error_exercise, "field 'mErrorExercise'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    // Click-only views are kept in fields solely so unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_exercise, "method 'onViewClicked'");
    mStvContinueExerciseView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on continue does not
    // launch the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_exercise, "method 'onViewClicked'");
    mStvAgainExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CPDoExerciseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners removes the references between the view tree
    // and the activity in both directions.
    target.mTvTitle = null;
    target.mTvUserName = null;
    target.mHaveDoExercise = null;
    target.mNoDoExercise = null;
    target.mErrorExercise = null;
    target.mIvUserIcon = null;

    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mStvContinueExerciseView.setOnClickListener(null);
    mStvContinueExerciseView = null;
    mStvAgainExerciseView.setOnClickListener(null);
    mStvAgainExerciseView = null;
  }
}
