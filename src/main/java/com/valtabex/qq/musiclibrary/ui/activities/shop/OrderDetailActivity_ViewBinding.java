/*
 * Connects the order-detail screen's views to fields of OrderDetailActivity and sends taps on five
 * views to its single onViewClicked method. The constructor finds each view by resource id under a
 * root view, casts it to the field's type and stores it on the activity. The five clickable views
 * are also kept here so that unbind can remove their listeners. Create one binding per activity
 * and call unbind at most once, because a second call throws.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, and a null value is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is held here only so unbind can clear its listener; the plain bound views
   * are held only by the activity.
   */
  private View tvOrderNumberView;

  private View stvModifyAddressView;

  private View ivBackView;

  private View stvLookLogisticsView;

  private View tvZxCustomerView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set, or every required lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view because it is needed both for the cast and for
    // attaching the listener.
    View view;
    // findRequiredViewAsType throws when the id is not under source, and its message includes the
    // quoted field description, so a layout missing tv_title fails here at bind time rather than
    // later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'mTvGoodsContent'", TextView.class);
    target.mTvGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'mTvGoodsModel'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mLlAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'mLlAddressInfo'", LinearLayout.class);
    // The lookup and the cast are done in two steps because this view is both a field and a click
    // source. The description names both uses, so an error message shows either one.
    view = Utils.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber' and method 'onViewClicked'");
    target.mTvOrderNumber = Utils.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    tvOrderNumberView = view;
    // A debouncing listener drops a second tap that arrives before the first has been released, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which must tell the taps apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_delivery_company, "field 'mTvDeliveryCompany'", TextView.class);
    target.mTvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'mTvLogisticsNumber'", TextView.class);
    target.mLlDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.ll_delivery_company, "field 'mLlDeliveryCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_modify_address, "field 'stv_modify_address' and method 'onViewClicked'");
    target.stv_modify_address = Utils.castView(view, R.id.stv_modify_address, "field 'stv_modify_address'", ShapeTextView.class);
    stvModifyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.tv_real_text = Utils.findRequiredViewAsType(source, R.id.tv_real_text, "field 'tv_real_text'", TextView.class);
    target.rl_pay_time = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rl_pay_time'", RelativeLayout.class);
    target.rl_pay_way = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rl_pay_way'", RelativeLayout.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.srl_count_down = Utils.findRequiredViewAsType(source, R.id.srl_count_down, "field 'srl_count_down'", ShapeRelativeLayout.class);
    // The back button, the logistics button and the customer-service view have no field on the
    // activity, so they are reachable only through the listener fields here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_logistics, "method 'onViewClicked'");
    stvLookLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx_customer, "method 'onViewClicked'");
    tvZxCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes every listener. Afterwards the activity holds no
   * views, and no view holds the activity through the anonymous listeners, which captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails loudly instead of clearing the listeners on views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGoodsContent = null;
    target.mTvGoodsModel = null;
    target.mTvGoodsPrice = null;
    target.mTvCoupon = null;
    target.mTvRealPay = null;
    target.mTvUserInfo = null;
    target.mTvAddressDetail = null;
    target.mLlAddressInfo = null;
    target.mTvOrderNumber = null;
    target.mTvOrderState = null;
    target.mTvOrderTime = null;
    target.mTvPayTime = null;
    target.mTvPayWay = null;
    target.mTvDeliveryCompany = null;
    target.mTvLogisticsNumber = null;
    target.mLlDeliveryCompany = null;
    target.stv_modify_address = null;
    target.rv_goods = null;
    target.tv_real_text = null;
    target.rl_pay_time = null;
    target.rl_pay_way = null;
    target.tv_count_down = null;
    target.srl_count_down = null;

    // The listener fields are never null after the constructor, because each lookup above is
    // required, so they can be dereferenced without checks.
    tvOrderNumberView.setOnClickListener(null);
    tvOrderNumberView = null;
    stvModifyAddressView.setOnClickListener(null);
    stvModifyAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvLookLogisticsView.setOnClickListener(null);
    stvLookLogisticsView = null;
    tvZxCustomerView.setOnClickListener(null);
    tvZxCustomerView = null;
  }
}
