/*
 * Connects DownloadExaminationPagerActivity to its layout by finding the title, swipe list and
 * empty-state views. It also sends back-button clicks to the no-argument onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DownloadExaminationPagerActivity_ViewBinding implements Unbinder {
  private DownloadExaminationPagerActivity target;

  private View view7f090151;

  public DownloadExaminationPagerActivity_ViewBinding(DownloadExaminationPagerActivity target) {
    // Uses the window decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadExaminationPagerActivity_ViewBinding(final DownloadExaminationPagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different class than the field
    // expects.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSrvPager = Utils.findRequiredViewAsType(source, R.id.srv_pager, "field 'mSrvPager'", SwipeRecyclerView.class);
    target.ll_empty_pager = Utils.findRequiredViewAsType(source, R.id.ll_empty_pager, "field 'll_empty_pager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been released
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadExaminationPagerActivity target = this.target;
    // A repeated unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSrvPager = null;
    target.ll_empty_pager = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
