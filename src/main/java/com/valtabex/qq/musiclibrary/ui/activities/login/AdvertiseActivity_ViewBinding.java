/*
 * Looks up the two AdvertiseActivity views by id, stores them in the activity's fields, and routes
 * clicks on both through DebouncingOnClickListener to onViewClicked. The view references are kept
 * so that unbind can detach the listeners and null the activity fields. A second unbind throws
 * IllegalStateException.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

/**
 * Description: 启动页
 */

public class AdvertiseActivity_ViewBinding implements Unbinder {
  private AdvertiseActivity target;

  private View viewIvAdvertise;

  private View viewStvSkipAdvertise;

  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    // With no explicit root, the window's decor view is used as the source for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertiseActivity_ViewBinding(final AdvertiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'mIvAdvertise' and method 'onViewClicked'");
    target.mIvAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
    // The view is kept so that unbind can remove this click listener later.
    viewIvAdvertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_skip_advertise, "field 'mStvSkipAdvertise' and method 'onViewClicked'");
    target.mStvSkipAdvertise = Utils.castView(view, R.id.stv_skip_advertise, "field 'mStvSkipAdvertise'", ShapeTextView.class);
    viewStvSkipAdvertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertiseActivity target = this.target;
    // target is cleared on the first call, so this check makes a repeated unbind fail loudly
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvertise = null;
    target.mStvSkipAdvertise = null;

    viewIvAdvertise.setOnClickListener(null);
    viewIvAdvertise = null;
    viewStvSkipAdvertise.setOnClickListener(null);
    viewStvSkipAdvertise = null;
  }
}
