/*
 * Binds SpecialPaySuccessActivity's title, product grid and recommendation section by id under a
 * root view. It sends clicks on the back and look-special views to onViewClicked. unbind reverses
 * this once: it clears the fields and listeners, and throws if called again.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class SpecialPaySuccessActivity_ViewBinding implements Unbinder {
  private SpecialPaySuccessActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296671;

  private View view2131297345;

  public SpecialPaySuccessActivity_ViewBinding(SpecialPaySuccessActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialPaySuccessActivity_ViewBinding(final SpecialPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with the field named in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCorrelationCourse = Utils.findRequiredViewAsType(source, R.id.rv_correlation_course, "field 'mRvCorrelationCourse'", RecyclerView.class);
    target.ll_xg_recommend = Utils.findRequiredViewAsType(source, R.id.ll_xg_recommend, "field 'll_xg_recommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296671 = view;
    // Repeat clicks that arrive before the first click is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_special, "method 'onViewClicked'");
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialPaySuccessActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCorrelationCourse = null;
    target.ll_xg_recommend = null;

    // Removing the listeners keeps later taps from reaching the closed activity.
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
