/*
 * Binds MyAgencyActivity's views to its fields and wires two clickable views to its
 * onViewClicked(View) handler; unbind undoes both. The one-argument constructor looks the views up
 * in the activity window's decor view, and the two-argument one does the work. unbind may run only
 * once. After it, the activity's five view fields are null and the two click targets have no
 * listener.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MyAgencyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Once it is null, the binding counts as cleared and a second unbind
   * throws.
   */
  private MyAgencyActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the other click target has its own
   * field below.
   */
  private View view7f09019f;

  private View view7f090315;

  @UiThread
  public MyAgencyActivity_ViewBinding(MyAgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgencyActivity_ViewBinding(final MyAgencyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAgencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_agency_level, "field 'mTvAgencyLevel'", TextView.class);
    target.mIvAgentIcon = Utils.findRequiredViewAsType(source, R.id.iv_agent_icon, "field 'mIvAgentIcon'", ImageView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvAgentId = Utils.findRequiredViewAsType(source, R.id.tv_agent_id, "field 'mTvAgentId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier one is
    // still being handled. Both targets forward the clicked view, so one handler serves the two of
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_change_agency, "method 'onViewClicked'");
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAgencyActivity target = this.target;
    // Reading the field into a local first lets the fields be nulled while the local still reaches
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAgencyLevel = null;
    target.mIvAgentIcon = null;
    target.mTvAgentName = null;
    target.mTvAgentId = null;

    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
  }
}
