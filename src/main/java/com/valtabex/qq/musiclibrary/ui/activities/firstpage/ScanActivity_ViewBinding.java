/*
 * Connects ScanActivity to its layout, storing the barcode view and the title in the activity's
 * fields. Clicks on iv_back and iv_select_picture are both sent to the same onViewClicked(View),
 * which tells them apart by the clicked view. unbind clears the fields and both listeners, and it
 * may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View view7f090151;

  private View view7f090175;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The dbv id must be a DecoratedBarcodeView, or the lookup throws with the field name in its
    // message.
    target.mBarcodeView = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'mBarcodeView'", DecoratedBarcodeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused, so view7f090175 keeps this second view for unbind to reach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_select_picture, "method 'onViewClicked'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarcodeView = null;
    target.mTvTitle = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    // Both listeners are removed so neither anonymous class keeps the activity reachable.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
