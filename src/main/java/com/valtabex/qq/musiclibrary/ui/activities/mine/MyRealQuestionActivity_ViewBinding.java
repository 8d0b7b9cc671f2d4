/*
 * Binds MyRealQuestionActivity's title, SmartRefreshLayout and list fields and sends back-button
 * clicks to onViewClicked. unbind may run once; it then clears the three fields and the listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRealQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind throws IllegalStateException.
   */
  private MyRealQuestionActivity target;

  private View view7f09019f;

  @UiThread
  public MyRealQuestionActivity_ViewBinding(MyRealQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealQuestionActivity_ViewBinding(final MyRealQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Required: a missing smartLayout, or one of a different class, throws here with the field
    // named in the message.
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mRvRealQuestion = Utils.findRequiredViewAsType(source, R.id.rv_real_question, "field 'mRvRealQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is ignored.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRealQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSmartLayout = null;
    target.mRvRealQuestion = null;

    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
