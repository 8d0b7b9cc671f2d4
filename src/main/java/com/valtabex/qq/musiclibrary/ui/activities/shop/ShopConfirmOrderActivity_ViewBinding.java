/*
 * Binds the order-confirmation screen's layout views into fields on a ShopConfirmOrderActivity and
 * routes twelve clickable views to the activity's single onViewClicked handler. The constructor
 * looks up every view under one root, assigns the typed fields and attaches listeners. unbind
 * later clears those fields and detaches every listener. Because all twelve clicks reach the same
 * handler, the activity can only tell them apart by the View passed in, for example its id, such
 * as R.id.tv_buy against R.id.rl_alipy.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.musiclibrary.R;

public class ShopConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private ShopConfirmOrderActivity target;

  /**
   * Each of these View fields keeps a reference to a clickable view only so unbind can remove its
   * listener; none of them is read anywhere else.
   */
  private View mInviteCodeView;

  private View mInviteCodeOneView;

  private View mSelectAddressView;

  private View mReduceNumView;

  private View mAddNumView;

  private View mBackView;

  private View mCouponView;

  private View mCouponOneView;

  private View mAlipyView;

  private View mWechatView;

  private View mBuyView;

  private View mModifyAddressView;

  /**
   * Uses the window's decor view as the lookup root, so the lookups can only succeed once the
   * activity's layout has been inflated into that window.
   */
  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout missing any of these ids fails the whole binding
   * rather than leaving a field null.
   */
  public ShopConfirmOrderActivity_ViewBinding(final ShopConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused scratch reference for views that need both a field assignment and a click listener,
    // or only a listener.
    View view;
    // Throws if the id is absent under source or the found view is not a TextView; the quoted
    // description is used in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    // Invite-code views are looked up once as plain Views, then cast to TextView for the field,
    // and the uncast reference is kept so the listener can be detached later.
    view = Utils.findRequiredView(source, R.id.edt_invite_code, "field 'mEdtInviteCode' and method 'onViewClicked'");
    target.mEdtInviteCode = Utils.castView(view, R.id.edt_invite_code, "field 'mEdtInviteCode'", TextView.class);
    mInviteCodeView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding; the anonymous class
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSllNormalGoods = Utils.findRequiredViewAsType(source, R.id.sll_normal_goods, "field 'mSllNormalGoods'", ShapeLinearLayout.class);
    target.mRvComboInfo = Utils.findRequiredViewAsType(source, R.id.rv_combo_info, "field 'mRvComboInfo'", RecyclerView.class);
    target.mRvComboInfoOne = Utils.findRequiredViewAsType(source, R.id.rv_combo_info_one, "field 'mRvComboInfoOne'", RecyclerView.class);
    target.mSllCombineGoods = Utils.findRequiredViewAsType(source, R.id.sll_combine_goods, "field 'mSllCombineGoods'", ShapeLinearLayout.class);
    target.tv_goods_gg = Utils.findRequiredViewAsType(source, R.id.tv_goods_gg, "field 'tv_goods_gg'", TextView.class);
    target.mTvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'mTvCouponOne'", TextView.class);
    // Second invite-code view, bound the same way as the first: field, stored View and a listener
    // forwarding to the same handler.
    view = Utils.findRequiredView(source, R.id.edt_invite_code_one, "field 'mEdtInviteCodeOne' and method 'onViewClicked'");
    target.mEdtInviteCodeOne = Utils.castView(view, R.id.edt_invite_code_one, "field 'mEdtInviteCodeOne'", TextView.class);
    mInviteCodeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_spreadId_code = Utils.findRequiredViewAsType(source, R.id.tv_spreadId_code, "field 'tv_spreadId_code'", TextView.class);
    target.tv_spread_id_one = Utils.findRequiredViewAsType(source, R.id.tv_spread_id_one, "field 'tv_spread_id_one'", TextView.class);
    target.mSllComboOrderInfo = Utils.findRequiredViewAsType(source, R.id.sll_combo_order_info, "field 'mSllComboOrderInfo'", ShapeLinearLayout.class);
    // The address selector is both a field on the activity and a click source.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvSelectAddress' and method 'onViewClicked'");
    target.mTvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvSelectAddress'", TextView.class);
    mSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAlipy = Utils.findRequiredViewAsType(source, R.id.iv_alipy, "field 'mIvAlipy'", ImageView.class);
    target.mIvWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'mIvWechatPay'", ImageView.class);
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'mTvAddressContent'", TextView.class);
    target.mLlAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'mLlAddressContent'", LinearLayout.class);
    target.tv_combo_yh = Utils.findRequiredViewAsType(source, R.id.tv_combo_yh, "field 'tv_combo_yh'", TextView.class);
    target.sll_show_address = Utils.findRequiredViewAsType(source, R.id.sll_show_address, "field 'sll_show_address'", ShapeLinearLayout.class);
    target.ifv_goods_pic = Utils.findRequiredViewAsType(source, R.id.ifv_goods_pic, "field 'ifv_goods_pic'", ImageFilterView.class);
    target.tv_nums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tv_nums'", TextView.class);
    // The quantity buttons are each bound to a field and also forward clicks to onViewClicked; any
    // counting happens in the activity, not here.
    view = Utils.findRequiredView(source, R.id.iv_reduce_num, "field 'iv_reduce_num' and method 'onViewClicked'");
    target.iv_reduce_num = Utils.castView(view, R.id.iv_reduce_num, "field 'iv_reduce_num'", ImageView.class);
    mReduceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_num, "field 'iv_add_num' and method 'onViewClicked'");
    target.iv_add_num = Utils.castView(view, R.id.iv_add_num, "field 'iv_add_num'", ImageView.class);
    mAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_goods_num = Utils.findRequiredViewAsType(source, R.id.ll_goods_num, "field 'll_goods_num'", LinearLayout.class);
    target.rl_spread = Utils.findRequiredViewAsType(source, R.id.rl_spread, "field 'rl_spread'", RelativeLayout.class);
    // From here on, views are bound only for clicks: they get no field on the activity, so the
    // stored View is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    mCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_one, "method 'onViewClicked'");
    mCouponOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipy, "method 'onViewClicked'");
    mAlipyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    mWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Buy button; its click reaches the same onViewClicked as the payment-method rows above it.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    mBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onViewClicked'");
    mModifyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the rest of the method can still reach
    // the activity.
    ShopConfirmOrderActivity target = this.target;
    // A second call to unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field assigned in the constructor so the activity no longer references the
    // old view hierarchy.
    target.mTvTitle = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvCoupon = null;
    target.mEdtInviteCode = null;
    target.mSllNormalGoods = null;
    target.mRvComboInfo = null;
    target.mRvComboInfoOne = null;
    target.mSllCombineGoods = null;
    target.tv_goods_gg = null;
    target.mTvCouponOne = null;
    target.mEdtInviteCodeOne = null;
    target.tv_spreadId_code = null;
    target.tv_spread_id_one = null;
    target.mSllComboOrderInfo = null;
    target.mTvSelectAddress = null;
    target.mIvAlipy = null;
    target.mIvWechatPay = null;
    target.mTvNeedPay = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddressContent = null;
    target.mLlAddressContent = null;
    target.tv_combo_yh = null;
    target.sll_show_address = null;
    target.ifv_goods_pic = null;
    target.tv_nums = null;
    target.iv_reduce_num = null;
    target.iv_add_num = null;
    target.ll_goods_num = null;
    target.rl_spread = null;

    // Detaching each listener breaks the path from the views back to the captured activity; each
    // stored View is then nulled in turn.
    mInviteCodeView.setOnClickListener(null);
    mInviteCodeView = null;
    mInviteCodeOneView.setOnClickListener(null);
    mInviteCodeOneView = null;
    mSelectAddressView.setOnClickListener(null);
    mSelectAddressView = null;
    mReduceNumView.setOnClickListener(null);
    mReduceNumView = null;
    mAddNumView.setOnClickListener(null);
    mAddNumView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCouponView.setOnClickListener(null);
    mCouponView = null;
    mCouponOneView.setOnClickListener(null);
    mCouponOneView = null;
    mAlipyView.setOnClickListener(null);
    mAlipyView = null;
    mWechatView.setOnClickListener(null);
    mWechatView = null;
    mBuyView.setOnClickListener(null);
    mBuyView = null;
    mModifyAddressView.setOnClickListener(null);
    mModifyAddressView = null;
  }
}
