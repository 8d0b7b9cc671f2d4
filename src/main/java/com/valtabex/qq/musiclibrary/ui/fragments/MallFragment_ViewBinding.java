/*
 * Binds MallFragment's two lists, refresh layout, search field and advertisement image to the
 * fragment's fields, and routes clicks on three views to its onViewClicked(View). unbind clears
 * the five fields, detaches the three listeners and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * The same view is also set as the fragment's ifv_advertise field; this copy lets unbind reach
   * it after that field is nulled.
   */
  private View ifvAdvertiseView;

  private View ivBackView;

  private View ivSearchView;

  /**
   * A missing id or a view of an unexpected class throws during construction, and the fields
   * assigned before that point stay set.
   */
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.mRvShopClassify = Utils.findRequiredViewAsType(source, R.id.rv_shop_classify, "field 'mRvShopClassify'", RecyclerView.class);
    target.mRvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'mRvShopGoods'", RecyclerView.class);
    // SmartRefreshLayout is checked by exact class assignability, so the layout must use that
    // class at this id.
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mEdtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'mEdtSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ifv_advertise, "field 'ifv_advertise' and method 'onViewClicked'");
    target.ifv_advertise = Utils.castView(view, R.id.ifv_advertise, "field 'ifv_advertise'", ImageFilterView.class);
    ifvAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and iv_search are bound for clicks only, so ivBackView and ivSearchView are their
    // only references.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShopClassify = null;
    target.mRvShopGoods = null;
    target.mSmartLayout = null;
    target.mEdtSearchContent = null;
    target.ifv_advertise = null;

    // Removing the listeners ends the views' references to the fragment, which each anonymous
    // listener captured.
    ifvAdvertiseView.setOnClickListener(null);
    ifvAdvertiseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
