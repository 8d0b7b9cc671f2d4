/*
 * Binds the code-login layout to a CodeLoginActivity. The constructor looks up the phone input,
 * the code input and the get-code text, stores them in the activity's fields, and sends clicks on
 * five views to the activity's single onViewClicked handler, which tells them apart by view id. It
 * also keeps its own references to those five clickable views so that unbind can detach their
 * listeners. unbind must follow the constructor and may run only once; a second call throws
 * because target has already been cleared.
 */
package com.valtabex.qq.musiclibrary.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View tvGetCodeView;
  private View ivBackView;
  private View tvPasswordLoginView;
  private View stvToLoginView;
  private View tvRightNowRegisterView;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method in its message, if the id is absent
    // from the layout, so a layout missing any of these views fails at bind time rather than at
    // first use.
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    // The back, password-login, to-login and register views get no activity field; the reference
    // kept here is the only one unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    tvPasswordLoginView = view;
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
    CodeLoginActivity target = this.target;
    // Clearing target right after the null check makes any later call to unbind fail at this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputPhone = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    stvToLoginView.setOnClickListener(null);
    stvToLoginView = null;
    tvRightNowRegisterView.setOnClickListener(null);
    tvRightNowRegisterView = null;
  }
}
