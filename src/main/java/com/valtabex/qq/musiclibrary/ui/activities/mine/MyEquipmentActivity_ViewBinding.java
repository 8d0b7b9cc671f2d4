/*
 * Looks up MyEquipmentActivity's title text and equipment list views into its fields and routes
 * back-button clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view. Lookups throw if a required id is missing. unbind clears these links and may run only
 * once.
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

public class MyEquipmentActivity_ViewBinding implements Unbinder {
  private MyEquipmentActivity target;

  /**
   * Held so unbind can remove the click listener it installed.
   */
  private View view7f090151;

  @UiThread
  public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEquipmentActivity_ViewBinding(final MyEquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv_my_equipment = Utils.findRequiredViewAsType(source, R.id.rv_my_equipment, "field 'rv_my_equipment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyEquipmentActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rv_my_equipment = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
