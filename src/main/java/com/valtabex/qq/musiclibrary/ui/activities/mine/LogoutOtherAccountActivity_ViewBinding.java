/*
 * Connects LogoutOtherAccountActivity's views to its fields: the title, two RecyclerViews, the
 * prompt text and the bound-phone text. It also routes clicks on the back button and the commit
 * button to onViewClicked through debouncing listeners. view7f0902f7 and view7f0903e5 keep those
 * two clickable views so that unbind can remove their listeners. unbind clears the activity's
 * fields and throws if it is called a second time.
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

public class LogoutOtherAccountActivity_ViewBinding implements Unbinder {
  private LogoutOtherAccountActivity target;

  private View view7f0902f7;

  private View view7f0903e5;

  @UiThread
  public LogoutOtherAccountActivity_ViewBinding(LogoutOtherAccountActivity target) {
    // The decor view is the lookup root, so each required id must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutOtherAccountActivity_ViewBinding(final LogoutOtherAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, so a layout change that drops one of these views fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'mRvFunctions'", RecyclerView.class);
    target.mRvOtherFunctions = Utils.findRequiredViewAsType(source, R.id.rv_other_functions, "field 'mRvOtherFunctions'", RecyclerView.class);
    target.mTvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'mTvPromptContent'", TextView.class);
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    // iv_back and stv_commit are held only by this binding, not by the activity, because the
    // activity binds them for clicks alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutOtherAccountActivity target = this.target;
    // target is nulled on the first call, which makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvFunctions = null;
    target.mRvOtherFunctions = null;
    target.mTvPromptContent = null;
    target.tv_bind_phone = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer reach the activity.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
  }
}
