/*
 * Connects VerifyOldPhoneNumberActivity's fields to the views in its window and sends clicks on
 * three views to its onViewClicked. The constructor looks up each view by id in the source tree
 * and casts it when a field needs a specific type. It keeps the clickable views in its own fields
 * so that unbind can detach their listeners later. unbind clears the activity's view fields and
 * the listeners, and it may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class VerifyOldPhoneNumberActivity_ViewBinding implements Unbinder {
  private VerifyOldPhoneNumberActivity target;

  /**
   * Kept only so unbind can remove its listener, because tv_get_code is both a typed field and a
   * click target.
   */
  private View mTvGetCodeView;

  private View mIvBackView;

  private View mStvConfirmView;

  public VerifyOldPhoneNumberActivity_ViewBinding(VerifyOldPhoneNumberActivity target) {
    // Uses the activity window's decor view as the root, so each id is searched for across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOldPhoneNumberActivity_ViewBinding(final VerifyOldPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'mTvCurrentPhone'", TextView.class);
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
    // The view is fetched untyped first and then cast, because the same view gets both the
    // TextView field and a click listener. The quoted description is what the error message names
    // if the id is not found or the type does not match.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    mTvGetCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before handing the view to
    // onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    // iv_back has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
    mStvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOldPhoneNumberActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCurrentPhone = null;
    target.mTvOldPhone = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    mTvGetCodeView.setOnClickListener(null);
    mTvGetCodeView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mStvConfirmView.setOnClickListener(null);
    mStvConfirmView = null;
  }
}
