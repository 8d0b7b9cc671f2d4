/*
 * Finds MySpreadCodeActivity's two carousels and three share buttons in a root view and stores
 * them in the activity's fields. Clicks on the share buttons and the back arrow go to the
 * activity's onViewClicked, where the view id picks the action. Binding must come before init,
 * because init configures mRvSpreadCode and rv_point through these fields. unbind clears the five
 * fields and removes the four listeners. The clickable views are also held here, so their
 * listeners can be detached after the target is released.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MySpreadCodeActivity_ViewBinding implements Unbinder {
  private MySpreadCodeActivity target;

  private View view7f090220;

  private View view7f0903d9;

  private View view7f0903d7;

  private View view7f0903d6;

  public MySpreadCodeActivity_ViewBinding(MySpreadCodeActivity target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySpreadCodeActivity_ViewBinding(final MySpreadCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSpreadCode = Utils.findRequiredViewAsType(source, R.id.rv_spread_code, "field 'mRvSpreadCode'", RecyclerView.class);
    // The same view serves as the field and the click source, so it is cast to TextView once and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_spread_wechat, "field 'mTvSpreadWechat' and method 'onViewClicked'");
    target.mTvSpreadWechat = Utils.castView(view, R.id.tv_spread_wechat, "field 'mTvSpreadWechat'", TextView.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spread_friend, "field 'mTvSpreadFriend' and method 'onViewClicked'");
    target.mTvSpreadFriend = Utils.castView(view, R.id.tv_spread_friend, "field 'mTvSpreadFriend'", TextView.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spread_download, "field 'mTvSpreadDownload' and method 'onViewClicked'");
    target.mTvSpreadDownload = Utils.castView(view, R.id.tv_spread_download, "field 'mTvSpreadDownload'", TextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_point = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rv_point'", RecyclerView.class);
    // iv_back has no field on the activity, so view7f090220 is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySpreadCodeActivity target = this.target;
    // Guards against a second unbind, when target and the listener views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSpreadCode = null;
    target.mTvSpreadWechat = null;
    target.mTvSpreadFriend = null;
    target.mTvSpreadDownload = null;
    target.rv_point = null;

    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
