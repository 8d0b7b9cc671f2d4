/*
 * Binds MineFragment's profile screen under a root view to 29 fragment fields and attaches a click
 * listener to each of 20 views, all feeding the fragment's one onViewClicked(View). Seventeen
 * views are display-only, 12 are both stored and clicked, and 8 are clicked but kept only by this
 * binding. The binding holds its own reference to each of the 20 clicked views, so unbind can
 * detach every listener after the fragment's fields are nulled. Construction throws at the first
 * id that is missing or holds the wrong class. unbind may run once; a second call throws.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field for each of the 20 clicked views. Twelve of them are also assigned to fragment
   * fields, while the other eight exist only here, and unbind relies on all 20 being set.
   */
  private View tvProvideTiView;

  private View rlMyDailiView;

  private View tvPromotionCodeView;

  private View stvCopyView;

  private View llActivateCodeView;

  private View tvMessageView;

  private View llCollectTiView;

  private View llZtRecordView;

  private View llWrongTiView;

  private View llRankView;

  private View srlVipView;

  private View srlKnowMoreView;

  private View tvSystemSetView;

  private View tvShareAppView;

  private View llClickPersonalInfoView;

  private View tvDownloadSjView;

  private View tvHelpCenterView;

  private View llIncomeDetailView;

  private View rlCountNumView;

  private View tvContactUsView;

  /**
   * Lookups run top to bottom. If one throws, the fields assigned before it stay set and no
   * listeners are attached for the remaining ids.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Display-only: cast to ImageView and assigned, with no listener, so unbind only nulls it.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_provide_ti, "field 'mTvProvideTi' and method 'onViewClicked'");
    // The field is typed RelativeLayout, so the view at tv_provide_ti must be a RelativeLayout or
    // a subclass; any other class makes castView throw.
    target.mTvProvideTi = Utils.castView(view, R.id.tv_provide_ti, "field 'mTvProvideTi'", RelativeLayout.class);
    tvProvideTiView = view;
    // Every listener calls the same onViewClicked(View) with the clicked view, so that method must
    // branch on the view it receives to tell the 20 sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_daili, "field 'mRlMyDaili' and method 'onViewClicked'");
    target.mRlMyDaili = Utils.castView(view, R.id.rl_my_daili, "field 'mRlMyDaili'", RelativeLayout.class);
    rlMyDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored and clickable at once: the fragment can reach the view through mTvPromotionCode, and
    // its taps arrive through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_promotion_code, "field 'mTvPromotionCode' and method 'onViewClicked'");
    target.mTvPromotionCode = Utils.castView(view, R.id.tv_promotion_code, "field 'mTvPromotionCode'", TextView.class);
    tvPromotionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Eight display-only views follow, each cast to its declared class and assigned with no
    // listener.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mStvVipTag = Utils.findRequiredViewAsType(source, R.id.stv_vip_tag, "field 'mStvVipTag'", ShapeTextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mTvPointNum'", TextView.class);
    target.mTvJhCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_jh_code_num, "field 'mTvJhCodeNum'", TextView.class);
    target.mTvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'mTvUpdateDate'", TextView.class);
    target.mTvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'mTvVipDate'", TextView.class);
    // The check is against ShapeTextView itself, so a plain TextView at stv_copy would throw here
    // rather than when first used.
    view = Utils.findRequiredView(source, R.id.stv_copy, "field 'mStvCopy' and method 'onViewClicked'");
    target.mStvCopy = Utils.castView(view, R.id.stv_copy, "field 'mStvCopy'", ShapeTextView.class);
    stvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description repeats the field name exactly as declared, so a missing ll_activate_code is
    // reported under that name.
    view = Utils.findRequiredView(source, R.id.ll_activate_code, "field 'll_activate_code' and method 'onViewClicked'");
    target.ll_activate_code = Utils.castView(view, R.id.ll_activate_code, "field 'll_activate_code'", LinearLayout.class);
    llActivateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_message is stored as a TextView and clicked; its count badge, stv_message_num, is bound
    // later as a separate display-only view.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'mTvMessage' and method 'onViewClicked'");
    target.mTvMessage = Utils.castView(view, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block and the next two follow the same pattern: a LinearLayout cast into a fragment
    // field, with its reference also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_collect_ti, "field 'mLlCollectTi' and method 'onViewClicked'");
    target.mLlCollectTi = Utils.castView(view, R.id.ll_collect_ti, "field 'mLlCollectTi'", LinearLayout.class);
    llCollectTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zt_record, "field 'mLlZtRecord' and method 'onViewClicked'");
    target.mLlZtRecord = Utils.castView(view, R.id.ll_zt_record, "field 'mLlZtRecord'", LinearLayout.class);
    llZtRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrong_ti, "field 'mLlWrongTi' and method 'onViewClicked'");
    target.mLlWrongTi = Utils.castView(view, R.id.ll_wrong_ti, "field 'mLlWrongTi'", LinearLayout.class);
    llWrongTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only, placed between click bindings; its position in the sequence only affects which
    // error surfaces first when several ids are missing.
    target.mTvDailiName = Utils.findRequiredViewAsType(source, R.id.tv_daili_name, "field 'mTvDailiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'mLlRank' and method 'onViewClicked'");
    target.mLlRank = Utils.castView(view, R.id.ll_rank, "field 'mLlRank'", LinearLayout.class);
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five display-only views of three classes. A mismatch between these classes and the layout
    // shows up as an exception during construction.
    target.stv_buy_flag = Utils.findRequiredViewAsType(source, R.id.stv_buy_flag, "field 'stv_buy_flag'", ShapeTextView.class);
    target.iv_agent_icon = Utils.findRequiredViewAsType(source, R.id.iv_agent_icon, "field 'iv_agent_icon'", ImageView.class);
    target.stv_agent = Utils.findRequiredViewAsType(source, R.id.stv_agent, "field 'stv_agent'", ShapeTextView.class);
    target.stv_normal_user = Utils.findRequiredViewAsType(source, R.id.stv_normal_user, "field 'stv_normal_user'", ShapeTextView.class);
    target.stv_message_num = Utils.findRequiredViewAsType(source, R.id.stv_message_num, "field 'stv_message_num'", ShapeTextView.class);
    // srl_vip and srl_know_more are ShapeRelativeLayouts that are both stored and clicked, like
    // the four-field pattern above.
    view = Utils.findRequiredView(source, R.id.srl_vip, "field 'srl_vip' and method 'onViewClicked'");
    target.srl_vip = Utils.castView(view, R.id.srl_vip, "field 'srl_vip'", ShapeRelativeLayout.class);
    srlVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_know_more, "field 'srl_know_more' and method 'onViewClicked'");
    target.srl_know_more = Utils.castView(view, R.id.srl_know_more, "field 'srl_know_more'", ShapeRelativeLayout.class);
    srlKnowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are the last two display-only fields; every later binding is click-only and has no
    // fragment field.
    target.tv_daili_or_not = Utils.findRequiredViewAsType(source, R.id.tv_daili_or_not, "field 'tv_daili_or_not'", TextView.class);
    target.tv_show_level_name = Utils.findRequiredViewAsType(source, R.id.tv_show_level_name, "field 'tv_show_level_name'", TextView.class);
    // Eight click-only views follow, from tv_system_set through tv_contact_us. Each one is
    // referenced only by its field in this binding.
    view = Utils.findRequiredView(source, R.id.tv_system_set, "method 'onViewClicked'");
    tvSystemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_personal_info, "method 'onViewClicked'");
    llClickPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_sj, "method 'onViewClicked'");
    tvDownloadSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    tvHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "method 'onViewClicked'");
    llIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_count_num, "method 'onViewClicked'");
    rlCountNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. Once it returns, all 20 listeners and all 29 fragment fields are in
    // place.
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran. Throwing makes a double unbind visible instead of
    // letting it proceed against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later call hit the check above, even though the
    // listeners below are still being detached.
    this.target = null;

    // All 29 fragment fields are nulled, the 17 display-only ones and the 12 shared with click
    // bindings, so the fragment keeps no views after unbind.
    target.mIvUserIcon = null;
    target.mTvProvideTi = null;
    target.mRlMyDaili = null;
    target.mTvPromotionCode = null;
    target.mTvUserName = null;
    target.mStvVipTag = null;
    target.mTvIdNumber = null;
    target.mTvIncome = null;
    target.mTvPointNum = null;
    target.mTvJhCodeNum = null;
    target.mTvUpdateDate = null;
    target.mTvVipDate = null;
    target.mStvCopy = null;
    target.ll_activate_code = null;
    target.mTvMessage = null;
    target.mLlCollectTi = null;
    target.mLlZtRecord = null;
    target.mLlWrongTi = null;
    target.mTvDailiName = null;
    target.mLlRank = null;
    target.stv_buy_flag = null;
    target.iv_agent_icon = null;
    target.stv_agent = null;
    target.stv_normal_user = null;
    target.stv_message_num = null;
    target.srl_vip = null;
    target.srl_know_more = null;
    target.tv_daili_or_not = null;
    target.tv_show_level_name = null;

    // Each listener is detached before its field is cleared. Without this the views would keep the
    // anonymous listeners, and through them the fragment.
    tvProvideTiView.setOnClickListener(null);
    tvProvideTiView = null;
    rlMyDailiView.setOnClickListener(null);
    rlMyDailiView = null;
    tvPromotionCodeView.setOnClickListener(null);
    tvPromotionCodeView = null;
    stvCopyView.setOnClickListener(null);
    stvCopyView = null;
    llActivateCodeView.setOnClickListener(null);
    llActivateCodeView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    llCollectTiView.setOnClickListener(null);
    llCollectTiView = null;
    llZtRecordView.setOnClickListener(null);
    llZtRecordView = null;
    llWrongTiView.setOnClickListener(null);
    llWrongTiView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    srlVipView.setOnClickListener(null);
    srlVipView = null;
    srlKnowMoreView.setOnClickListener(null);
    srlKnowMoreView = null;
    // The eight click-only views are reachable only through these fields, so skipping their
    // clearing would leave their listeners attached.
    tvSystemSetView.setOnClickListener(null);
    tvSystemSetView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    llClickPersonalInfoView.setOnClickListener(null);
    llClickPersonalInfoView = null;
    tvDownloadSjView.setOnClickListener(null);
    tvDownloadSjView = null;
    tvHelpCenterView.setOnClickListener(null);
    tvHelpCenterView = null;
    llIncomeDetailView.setOnClickListener(null);
    llIncomeDetailView = null;
    rlCountNumView.setOnClickListener(null);
    rlCountNumView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
  }
}
