/*
 * Connects a SpecialSubjectList to its layout. The constructor looks up the title, list and
 * refresh views by id, stores them in the activity's fields, and hooks the back icon to
 * onViewClicked through a debouncing listener. unbind reverses all of this and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialSubjectList_ViewBinding implements Unbinder {
  private SpecialSubjectList target;

  private View ivBackView;

  public SpecialSubjectList_ViewBinding(SpecialSubjectList target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSubjectList_ViewBinding(final SpecialSubjectList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type, so layout changes show up here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
    target.mSmartLayoutNotice = Utils.findRequiredViewAsType(source, R.id.smartLayout_notice, "field 'mSmartLayoutNotice'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach its click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSubjectList target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on released
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvNotice = null;
    target.mSmartLayoutNotice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
