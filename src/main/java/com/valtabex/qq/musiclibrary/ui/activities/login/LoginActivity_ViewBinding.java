/*
 * Binds LoginActivity's phone and password fields and five clickable views found under a root
 * view, and sends every click on those five to the activity's single onViewClicked handler. The
 * constructor finds each view by id, writes the two EditText references into the activity's
 * fields, and keeps the clickable views here so unbind can detach their listeners later. unbind
 * may run only once, because a second call finds target already cleared and throws.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  private View ivBackView;

  private View tvCodeLoginView;

  private View tvForgetPasswordView;

  private View stvToLoginView;

  private View tvRightNowRegisterView;

  /**
   * Searches the window's decor view, so the bound views must be in this activity's content
   * hierarchy.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not an EditText; the quoted text names the
    // field in that error.
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener skips a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_to_login, "method 'onViewClicked'");
    stvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_now_register, "method 'onViewClicked'");
    tvRightNowRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure in the lines below still leaves this binding
    // marked as used.
    this.target = null;

    target.mEdtInputPhone = null;
    target.mEdtInputPassword = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    stvToLoginView.setOnClickListener(null);
    stvToLoginView = null;
    tvRightNowRegisterView.setOnClickListener(null);
    tvRightNowRegisterView = null;
  }
}
