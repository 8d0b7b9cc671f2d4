/*
 * Connects an AddressActivity to its layout. The constructor fills the activity's eleven bound
 * fields by id, covering both the list panel and the edit panel. It gives the back, add and save
 * views debouncing listeners that all call onViewClicked. Because both panels are looked up in
 * every mode, the layout must contain all these views even though init hides one panel. unbind
 * undoes this once, nulling the activity fields and detaching the three listeners.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private AddressActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f09019f;

  private View view7f090187;

  private View view7f09039b;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlAddressList = Utils.findRequiredViewAsType(source, R.id.ll_address_list, "field 'mLlAddressList'", LinearLayout.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.mLlAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_address_edit, "field 'mLlAddressEdit'", LinearLayout.class);
    target.mEdtAddressName = Utils.findRequiredViewAsType(source, R.id.edt_address_name, "field 'mEdtAddressName'", EditText.class);
    target.mEdtAddressPhone = Utils.findRequiredViewAsType(source, R.id.edt_address_phone, "field 'mEdtAddressPhone'", EditText.class);
    target.mEdtProvince = Utils.findRequiredViewAsType(source, R.id.edt_province, "field 'mEdtProvince'", EditText.class);
    target.mEdtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'mEdtCity'", EditText.class);
    target.mEdtRegion = Utils.findRequiredViewAsType(source, R.id.edt_region, "field 'mEdtRegion'", EditText.class);
    target.mEdtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'mEdtDetailAddress'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    // Each listener forwards the clicked view to onViewClicked, which switches on its id. The
    // debouncing base class swallows clicks that arrive before the main thread re-enables
    // clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_add_address, "method 'onViewClicked'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save_address, "method 'onViewClicked'");
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second call fails here, before touching view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlAddressList = null;
    target.mRvAddress = null;
    target.mLlAddressEdit = null;
    target.mEdtAddressName = null;
    target.mEdtAddressPhone = null;
    target.mEdtProvince = null;
    target.mEdtCity = null;
    target.mEdtRegion = null;
    target.mEdtDetailAddress = null;
    target.mCbDefault = null;

    // Clearing each listener releases the activity that the anonymous listener captured as target.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
