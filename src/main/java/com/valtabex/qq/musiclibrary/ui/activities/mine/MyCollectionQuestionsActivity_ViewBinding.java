/*
 * Binds MyCollectionQuestionsActivity's title and list fields and routes back-button clicks to its
 * no-argument onViewClicked. unbind, allowed once, clears both fields and detaches that listener.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MyCollectionQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private MyCollectionQuestionsActivity target;

  private View view7f09019f;

  @UiThread
  public MyCollectionQuestionsActivity_ViewBinding(MyCollectionQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionQuestionsActivity_ViewBinding(final MyCollectionQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is absent or of another class, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCollectClassify = Utils.findRequiredViewAsType(source, R.id.rv_collect_classify, "field 'mRvCollectClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCollectClassify = null;

    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
