/*
 * Binds ForgetPasswordActivity's layout to the activity. The constructor finds the phone, code,
 * new-password and repeat-password inputs and the get-code text and assigns them to the activity's
 * fields, then routes clicks on the get-code, back and commit views to onViewClicked, which
 * branches on the view id. The three clickable views are also held here so unbind can clear their
 * listeners; unbind then nulls every field it set and may be called only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View tvGetCodeView;
  private View ivBackView;
  private View stvCommitView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window from its decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    // The same view serves as both the mTvGetCode field and a click source; castView checks that
    // it really is a TextView and throws otherwise.
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
    target.mEdtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'mEdtAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view has no field in the activity, so this reference is the only handle unbind
    // has on it.
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    stvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputPhone = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;
    target.mEdtInputPassword = null;
    target.mEdtAgainPassword = null;

    // Each listener is detached before its reference is dropped, so no view keeps a listener that
    // captures the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvCommitView.setOnClickListener(null);
    stvCommitView = null;
  }
}
