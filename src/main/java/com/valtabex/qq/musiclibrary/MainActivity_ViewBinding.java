/*
 * Binds MainActivity's five view fields by id from a root view and sets them back to null in
 * unbind, following ButterKnife's Unbinder contract. The one-argument constructor uses the
 * window's decor view as the root. findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.valtabex.qq.musiclibrary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMyFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'mMyFragment'", FrameLayout.class);
    target.mRbHomePage = Utils.findRequiredViewAsType(source, R.id.rb_home_page, "field 'mRbHomePage'", RadioButton.class);
    target.mRbNews = Utils.findRequiredViewAsType(source, R.id.rb_news, "field 'mRbNews'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mBottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mBottomTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFragment = null;
    target.mRbHomePage = null;
    target.mRbNews = null;
    target.mRbMine = null;
    target.mBottomTab = null;
  }
}
