/*
 * Connects WechatCodeActivity's eleven view fields to its window and sends clicks on five views to
 * its onViewClicked, which branches on view id. iv_wechat_code and stv_copy are both typed fields
 * and click targets. iv_back, stv_save and stv_change_code are bound only for clicks. Every
 * clickable view is kept in a field here so unbind can detach its listener after clearing the
 * activity's fields. unbind may be called only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class WechatCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private WechatCodeActivity target;

  /**
   * Each of these five views is held only so unbind can remove its click listener.
   */
  private View mIvWechatCodeView;

  private View mStvCopyView;

  private View mIvBackView;

  private View mStvSaveView;

  private View mStvChangeCodeView;

  public WechatCodeActivity_ViewBinding(WechatCodeActivity target) {
    // Searches the window's decor view, so the ids can be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public WechatCodeActivity_ViewBinding(final WechatCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up untyped and then cast, because it needs both the ImageView field and a
    // click listener. The description string names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_wechat_code, "field 'mIvWechatCode' and method 'onViewClicked'");
    target.mIvWechatCode = Utils.castView(view, R.id.iv_wechat_code, "field 'mIvWechatCode'", ImageView.class);
    mIvWechatCodeView = view;
    // Debounced, so rapid repeated taps on the QR image do not open the gallery picker several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUploadCode = Utils.findRequiredViewAsType(source, R.id.ll_upload_code, "field 'mLlUploadCode'", LinearLayout.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.mTvUserWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_wechat_number, "field 'mTvUserWechatNumber'", TextView.class);
    // stv_copy gets a listener, but onViewClicked has no case for its id, so a click does nothing.
    view = Utils.findRequiredView(source, R.id.stv_copy, "field 'mStvCopy' and method 'onViewClicked'");
    target.mStvCopy = Utils.castView(view, R.id.stv_copy, "field 'mStvCopy'", ShapeTextView.class);
    mStvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvErCode = Utils.findRequiredViewAsType(source, R.id.iv_er_code, "field 'mIvErCode'", ImageView.class);
    target.mIvHeadIconOne = Utils.findRequiredViewAsType(source, R.id.iv_head_icon_one, "field 'mIvHeadIconOne'", ImageView.class);
    target.mLlHaveUploadCode = Utils.findRequiredViewAsType(source, R.id.ll_have_upload_code, "field 'mLlHaveUploadCode'", LinearLayout.class);
    // No field is assigned for iv_back; it exists here only to route its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save, "method 'onViewClicked'");
    mStvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_change_code, "method 'onViewClicked'");
    mStvChangeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatCodeActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvWechatCode = null;
    target.mLlUploadCode = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mTvUserWechatNumber = null;
    target.mStvCopy = null;
    target.mIvErCode = null;
    target.mIvHeadIconOne = null;
    target.mLlHaveUploadCode = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // classes.
    mIvWechatCodeView.setOnClickListener(null);
    mIvWechatCodeView = null;
    mStvCopyView.setOnClickListener(null);
    mStvCopyView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mStvSaveView.setOnClickListener(null);
    mStvSaveView = null;
    mStvChangeCodeView.setOnClickListener(null);
    mStvChangeCodeView = null;
  }
}
