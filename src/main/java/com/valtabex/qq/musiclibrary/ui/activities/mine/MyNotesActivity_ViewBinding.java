/*
 * Connects MyNotesActivity's @BindView fields and its back-button click to views in its layout.
 * The one-argument constructor searches under the activity's window decor view, and the
 * two-argument one searches under any given root. Each required lookup throws when the id is
 * missing or the view has the wrong type. The back button is bound only as a click target, not as
 * a field. unbind may run only once: it nulls the four fields, detaches the listener and throws on
 * a repeat call.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyNotesActivity_ViewBinding implements Unbinder {
  private MyNotesActivity target;

  /**
   * The back-button view is held here only so that unbind can remove its listener, since no
   * activity field stores it.
   */
  private View ivBackView;

  @UiThread
  public MyNotesActivity_ViewBinding(MyNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotesActivity_ViewBinding(MyNotesActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMyNotes = Utils.findRequiredViewAsType(source, R.id.rv_my_notes, "field 'mRvMyNotes'", MyRecycleView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    // The description mentions only the method, because iv_back is looked up for its click and is
    // not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which finishes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesActivity target = this.target;
    // A null target means unbind already ran, so a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMyNotes = null;
    target.smartLayout = null;
    target.mRvTopClassify = null;

    // Detaching the listener releases its captured reference to the activity along with the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
