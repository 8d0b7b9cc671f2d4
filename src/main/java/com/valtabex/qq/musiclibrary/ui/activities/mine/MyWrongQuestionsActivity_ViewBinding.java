/*
 * Binds MyWrongQuestionsActivity's annotated fields to views found by ID, and its back icon to
 * onViewClicked. unbind clears those fields and the click listener, and may only run once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MyWrongQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MyWrongQuestionsActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131296593;

  public MyWrongQuestionsActivity_ViewBinding(MyWrongQuestionsActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyWrongQuestionsActivity_ViewBinding(final MyWrongQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCbRightRemove = Utils.findRequiredViewAsType(source, R.id.cb_right_remove, "field 'mCbRightRemove'", CheckBox.class);
    target.mRvWrongClassify = Utils.findRequiredViewAsType(source, R.id.rv_wrong_classify, "field 'mRvWrongClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    // The debouncing listener drops a click that closely follows another, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWrongQuestionsActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCbRightRemove = null;
    target.mRvWrongClassify = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
