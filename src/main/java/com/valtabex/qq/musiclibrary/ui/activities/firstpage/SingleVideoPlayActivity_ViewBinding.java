/*
 * Binds the title, description and player fields of SingleVideoPlayActivity by id and sends clicks
 * on the back arrow to the activity's onViewClicked(). unbind clears those fields and the listener
 * and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.utils.CustomGSYVideoPlayer;

public class SingleVideoPlayActivity_ViewBinding implements Unbinder {
  private SingleVideoPlayActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener, since the activity has no field for
   * that view.
   */
  private View ivBackView;

  public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class, so gsy_vv must be a CustomGSYVideoPlayer.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_vv, "field 'mDetailPlayer'", CustomGSYVideoPlayer.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mDetailPlayer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
