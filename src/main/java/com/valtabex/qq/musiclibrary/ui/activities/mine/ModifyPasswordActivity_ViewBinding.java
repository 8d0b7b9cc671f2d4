/*
 * Connects ModifyPasswordActivity's phone text, get-code text, three input fields and title to its
 * fields. It also routes clicks on the get-code text, the back button and the commit button to
 * onViewClicked through debouncing listeners. view7f090395, view7f0903e5 and view7f0902f7 keep
 * those three clickable views so that unbind can remove their listeners. unbind then clears the
 * activity's fields and refuses a second call.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View view7f090395;

  private View view7f0903e5;

  private View view7f0902f7;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view serves as the lookup root, so each required id must be in the activity's
    // window or binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_get_code is both a field and a click target, so one lookup feeds mTvGetCode and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f090395 = view;
    // The debouncing listener keeps a quick double tap on get-code from calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three EditTexts are field-only; their text is read by onViewClicked on commit.
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
    target.mEdtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'mEdtAgainPassword'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_back and stv_commit have no field in the activity, so only view7f0902f7 and view7f0903e5
    // hold them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target is nulled right after this check, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;
    target.mEdtInputPassword = null;
    target.mEdtAgainPassword = null;
    target.mTvTitle = null;

    // Each listener captures target, so removing them stops the views from referencing the
    // activity after unbind.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
