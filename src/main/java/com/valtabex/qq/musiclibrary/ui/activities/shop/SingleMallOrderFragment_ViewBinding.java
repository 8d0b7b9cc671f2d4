/*
 * Binds a SingleMallOrderFragment's list and refresh-layout views from a given root view and
 * clears them again in unbind. It attaches no listeners, so unbind only nulls the two fields.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleMallOrderFragment_ViewBinding implements Unbinder {
  private SingleMallOrderFragment target;

  /**
   * The root must be supplied; there is no single-argument form here. Either lookup throws if its
   * id is missing or the view has the wrong type.
   */
  public SingleMallOrderFragment_ViewBinding(SingleMallOrderFragment target, View source) {
    this.target = target;

    target.mRvHd = Utils.findRequiredViewAsType(source, R.id.rv_hd, "field 'mRvHd'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingleMallOrderFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHd = null;
    target.smartLayout = null;
  }
}
