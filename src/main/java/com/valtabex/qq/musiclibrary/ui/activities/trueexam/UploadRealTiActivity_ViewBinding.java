/*
 * Binds the upload screen's views to UploadRealTiActivity's fields and sends clicks on four of
 * them to the activity's one onViewClicked(View) method. The constructor looks up each id under a
 * root view, casts it and assigns it, and keeps each clickable view in its own field so unbind can
 * later detach its listener. After unbind the activity's seven bound fields are null, and a second
 * call throws.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.MyGridView;

public class UploadRealTiActivity_ViewBinding implements Unbinder {
  private UploadRealTiActivity target;

  private View tvProvinceView;

  private View tvCityView;

  private View ivBackView;

  private View stvCommitView;

  @UiThread
  public UploadRealTiActivity_ViewBinding(UploadRealTiActivity target) {
    // Searches the window's decor view, so the content view must already be set; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadRealTiActivity_ViewBinding(final UploadRealTiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUploadTips = Utils.findRequiredViewAsType(source, R.id.tv_upload_tips, "field 'mTvUploadTips'", TextView.class);
    // The description only feeds the exception message thrown when the id is absent, naming both
    // the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    tvProvinceView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAnalysis = Utils.findRequiredViewAsType(source, R.id.cb_analysis, "field 'mCbAnalysis'", CheckBox.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    // The back view has no activity field, so ivBackView is its only reference and unbind needs it
    // to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    UploadRealTiActivity target = this.target;
    // Because this.target is cleared right after the check, a repeated call fails here instead of
    // touching views that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvUploadTips = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mCbAnalysis = null;
    target.mEdtContent = null;
    target.mGvPic = null;

    // Each listener is removed before its reference is dropped, which cuts the link from the view
    // back to the activity.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvCommitView.setOnClickListener(null);
    stvCommitView = null;
  }
}
