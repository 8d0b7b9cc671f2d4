/*
 * Links MyCollectNewActivity to its views with ButterKnife: the constructor looks up the title,
 * the two lists and the back button in the given root view and routes back clicks to
 * onViewClicked, and unbind reverses this once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MyCollectNewActivity_ViewBinding implements Unbinder {
  private MyCollectNewActivity target;

  private View ivBackView;

  public MyCollectNewActivity_ViewBinding(MyCollectNewActivity target) {
    // With only the activity, the lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectNewActivity_ViewBinding(final MyCollectNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type, with the quoted name in
    // the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'mRvCollect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectNewActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvTopClassify = null;
    target.mRvCollect = null;

    // Clearing the listener drops the back view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
