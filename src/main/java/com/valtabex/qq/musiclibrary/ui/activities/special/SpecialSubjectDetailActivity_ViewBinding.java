/*
 * Connects SpecialSubjectDetailActivity's fields and click handler to the views of its detail
 * layout, using Butter Knife's generated-binding pattern. The constructor walks the ids in a fixed
 * order. For each one it finds the view, casts it into the matching activity field, and for
 * clickable ids also attaches a debounced listener. Every listener forwards the clicked view to
 * the single onViewClicked(View), so the activity tells the buttons apart by the view it receives.
 * unbind clears the fields, detaches each listener and makes the binding unusable.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.TagTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SpecialSubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Setting it to null in unbind marks the binding cleared.
   */
  private SpecialSubjectDetailActivity target;

  /**
   * These nine fields hold each view that got a click listener, so unbind can detach them. Some of
   * them, such as share and back, are not activity fields.
   */
  private View viewLookMoreEvaluation;

  private View viewClose;

  private View viewToTop;

  private View viewQuestionShowHide;

  private View viewShare;

  private View viewImmediateClaim;

  private View viewRightRab;

  private View viewBack;

  private View viewGetSpecial;

  public SpecialSubjectDetailActivity_ViewBinding(SpecialSubjectDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSubjectDetailActivity_ViewBinding(final SpecialSubjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted field text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_top_pic, "field 'mIvTopPic'");
    // castView checks the found view against ImageView and throws on a mismatch, instead of
    // failing later with a ClassCastException.
    target.mIvTopPic = Utils.castView(view, R.id.iv_top_pic, "field 'mIvTopPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_now_price, "field 'mTvTopNowPrice'");
    target.mTvTopNowPrice = Utils.castView(view, R.id.tv_top_now_price, "field 'mTvTopNowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_have_sale, "field 'mStvHaveSale'");
    // The ShapeTextView fields come from a third-party shape library and need that exact class in
    // the layout.
    target.mStvHaveSale = Utils.castView(view, R.id.stv_have_sale, "field 'mStvHaveSale'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_remove_money, "field 'mTvCouponRemoveMoney'");
    target.mTvCouponRemoveMoney = Utils.castView(view, R.id.tv_coupon_remove_money, "field 'mTvCouponRemoveMoney'", TextView.class);
    // Four ShapeTextView fields bound in the day, hour, minute, second order of their ids.
    view = Utils.findRequiredView(source, R.id.stv_day, "field 'mStvDay'");
    target.mStvDay = Utils.castView(view, R.id.stv_day, "field 'mStvDay'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_hour, "field 'mStvHour'");
    target.mStvHour = Utils.castView(view, R.id.stv_hour, "field 'mStvHour'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_minute, "field 'mStvMinute'");
    target.mStvMinute = Utils.castView(view, R.id.stv_minute, "field 'mStvMinute'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_second, "field 'mStvSecond'");
    target.mStvSecond = Utils.castView(view, R.id.stv_second, "field 'mStvSecond'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_title_flag, "field 'mStvTitleFlag'");
    target.mStvTitleFlag = Utils.castView(view, R.id.stv_title_flag, "field 'mStvTitleFlag'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_special_title, "field 'mTvSpecialTitle'");
    // Cast to the app's own TagTextView widget, so a plain TextView at this id fails the bind.
    target.mTvSpecialTitle = Utils.castView(view, R.id.tv_special_title, "field 'mTvSpecialTitle'", TagTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_special_content, "field 'mTvSpecialContent'");
    target.mTvSpecialContent = Utils.castView(view, R.id.tv_special_content, "field 'mTvSpecialContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_promise, "field 'mTvServicePromise'");
    target.mTvServicePromise = Utils.castView(view, R.id.tv_service_promise, "field 'mTvServicePromise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_evaluation, "field 'mTvBuyEvaluation'");
    target.mTvBuyEvaluation = Utils.castView(view, R.id.tv_buy_evaluation, "field 'mTvBuyEvaluation'", TextView.class);
    // This id is both a field and a click target, so its error text names both.
    view = Utils.findRequiredView(source, R.id.tv_look_more_evaluation, "field 'mTvLookMoreEvaluation' and method 'onViewClicked'");
    target.mTvLookMoreEvaluation = Utils.castView(view, R.id.tv_look_more_evaluation, "field 'mTvLookMoreEvaluation'", TextView.class);
    viewLookMoreEvaluation = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the next frame
    // after an earlier one, so rapid taps do not trigger two handler calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, letting the shared onViewClicked(View) branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_evaluate_classify, "field 'mRvEvaluateClassify'");
    target.mRvEvaluateClassify = Utils.castView(view, R.id.rv_evaluate_classify, "field 'mRvEvaluateClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_special_evaluate, "field 'mRvSpecialEvaluate'");
    target.mRvSpecialEvaluate = Utils.castView(view, R.id.rv_special_evaluate, "field 'mRvSpecialEvaluate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zl_desc, "field 'mTvZlDesc'");
    target.mTvZlDesc = Utils.castView(view, R.id.tv_zl_desc, "field 'mTvZlDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_zl_question, "field 'mRvZlQuestion'");
    target.mRvZlQuestion = Utils.castView(view, R.id.rv_zl_question, "field 'mRvZlQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_desc, "field 'mLlAddDesc'");
    target.mLlAddDesc = Utils.castView(view, R.id.ll_add_desc, "field 'mLlAddDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_now_price, "field 'mTvNowPrice'");
    target.mTvNowPrice = Utils.castView(view, R.id.tv_now_price, "field 'mTvNowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yj, "field 'mLlYj'");
    target.mLlYj = Utils.castView(view, R.id.ll_yj, "field 'mLlYj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_origin_price, "field 'mTvOriginPrice'");
    target.mTvOriginPrice = Utils.castView(view, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    // The toolbar, collapsing toolbar and app bar are bound as plain fields with no listeners.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ctl, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = Utils.castView(view, R.id.ctl, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
    target.app_bar_layout = Utils.castView(view, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    // Close icon: bound as a field and as a click target, with the same forwarding as above.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_djs, "field 'll_djs'");
    target.ll_djs = Utils.castView(view, R.id.ll_djs, "field 'll_djs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_djs, "field 'tv_djs'");
    target.tv_djs = Utils.castView(view, R.id.tv_djs, "field 'tv_djs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sa_title, "field 'iv_sa_title'");
    target.iv_sa_title = Utils.castView(view, R.id.iv_sa_title, "field 'iv_sa_title'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_question_desc, "field 'tv_question_desc'");
    target.tv_question_desc = Utils.castView(view, R.id.tv_question_desc, "field 'tv_question_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nsv_main, "field 'nsv_main'");
    target.nsv_main = Utils.castView(view, R.id.nsv_main, "field 'nsv_main'", NestedScrollView.class);
    // Scroll-to-top icon: stored in iv_to_top and viewToTop, forwarding clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'iv_to_top' and method 'onViewClicked'");
    target.iv_to_top = Utils.castView(view, R.id.iv_to_top, "field 'iv_to_top'", ImageView.class);
    viewToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_coupons, "field 'rl_have_coupons'");
    target.rl_have_coupons = Utils.castView(view, R.id.rl_have_coupons, "field 'rl_have_coupons'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupons_desc, "field 'tv_coupons_desc'");
    target.tv_coupons_desc = Utils.castView(view, R.id.tv_coupons_desc, "field 'tv_coupons_desc'", TextView.class);
    // Text toggle bound as a field and a click target, with clicks forwarded like the others.
    view = Utils.findRequiredView(source, R.id.tv_question_show_hide, "field 'tv_question_show_hide' and method 'onViewClicked'");
    target.tv_question_show_hide = Utils.castView(view, R.id.tv_question_show_hide, "field 'tv_question_show_hide'", TextView.class);
    viewQuestionShowHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_tags, "field 'rv_tags'");
    target.rv_tags = Utils.castView(view, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_need_pay, "field 'rl_need_pay'");
    target.rl_need_pay = Utils.castView(view, R.id.rl_need_pay, "field 'rl_need_pay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_not_pay, "field 'rl_not_pay'");
    target.rl_not_pay = Utils.castView(view, R.id.rl_not_pay, "field 'rl_not_pay'", RelativeLayout.class);
    // From here on the ids are click-only. The view is kept only in this class for unbind, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Claim button, click-only, same forwarding.
    view = Utils.findRequiredView(source, R.id.stv_immediate_claim, "method 'onViewClicked'");
    viewImmediateClaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stv_right_rab is click-only and kept just for listener removal.
    view = Utils.findRequiredView(source, R.id.stv_right_rab, "method 'onViewClicked'");
    viewRightRab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back arrow goes through the same onViewClicked(View) as every other button, not a separate
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Its view is found only after all earlier ones succeeded.
    view = Utils.findRequiredView(source, R.id.tv_get_special, "method 'onViewClicked'");
    viewGetSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSubjectDetailActivity target = this.target;
    // Reads the field into a local first, so a cleared binding fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulls every activity view field set in the constructor, so the activity no longer holds the
    // views after unbinding.
    target.mIvTopPic = null;
    target.mTvTopNowPrice = null;
    target.mStvHaveSale = null;
    target.mTvCouponRemoveMoney = null;
    target.mStvDay = null;
    target.mStvHour = null;
    target.mStvMinute = null;
    target.mStvSecond = null;
    target.mStvTitleFlag = null;
    target.mTvSpecialTitle = null;
    target.mTvSpecialContent = null;
    target.mTvServicePromise = null;
    target.mTvBuyEvaluation = null;
    target.mTvLookMoreEvaluation = null;
    target.mRvEvaluateClassify = null;
    target.mRvSpecialEvaluate = null;
    target.mTvZlDesc = null;
    target.mRvZlQuestion = null;
    target.mLlAddDesc = null;
    target.mTvNowPrice = null;
    target.mLlYj = null;
    target.mTvOriginPrice = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.app_bar_layout = null;
    target.iv_close = null;
    target.ll_djs = null;
    target.tv_djs = null;
    target.iv_sa_title = null;
    target.tv_question_desc = null;
    target.rl_top = null;
    target.nsv_main = null;
    target.iv_to_top = null;
    target.rl_have_coupons = null;
    target.tv_coupons_desc = null;
    target.tv_question_show_hide = null;
    target.rv_tags = null;
    target.rl_need_pay = null;
    target.rl_not_pay = null;

    // Each stored view has its listener removed, then the stored reference is dropped. The
    // anonymous listeners capture target, so leaving them would keep the activity reachable from
    // its views.
    viewLookMoreEvaluation.setOnClickListener(null);
    viewLookMoreEvaluation = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
    viewQuestionShowHide.setOnClickListener(null);
    viewQuestionShowHide = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewImmediateClaim.setOnClickListener(null);
    viewImmediateClaim = null;
    viewRightRab.setOnClickListener(null);
    viewRightRab = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    // The last listener removed, matching the last one attached in the constructor.
    viewGetSpecial.setOnClickListener(null);
    viewGetSpecial = null;
  }
}
