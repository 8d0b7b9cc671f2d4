/*
 * Connects a DoExamDetailActivity layout to the activity. The ViewPager is found as a plain field,
 * three views are both fields and click targets, and two views only take clicks. Every click goes
 * to the activity's single onViewClicked, which has to tell the sources apart by view id. The five
 * stored click views are kept only so that unbind can detach their listeners before it drops its
 * reference to the activity.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class DoExamDetailActivity_ViewBinding implements Unbinder {
  private DoExamDetailActivity target;

  private View tvQuestionNumView;

  private View cbCollectView;

  private View tvShareView;

  private View ivBackView;

  private View ivBtnSetView;

  @UiThread
  public DoExamDetailActivity_ViewBinding(DoExamDetailActivity target) {
    // The decor view is the search root, so the activity's content must already be in place or
    // each lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExamDetailActivity_ViewBinding(final DoExamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVpRealTi = Utils.findRequiredViewAsType(source, R.id.vp_real_ti, "field 'mVpRealTi'", ViewPager.class);
    // The question-number text, the collect checkbox and the share text each go through the same
    // three steps: find the view once, cast it for the activity field, then store it and attach a
    // listener to it.
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
    target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    tvQuestionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'mCbCollect' and method 'onViewClicked'");
    target.mCbCollect = Utils.castView(view, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    cbCollectView = view;
    // The checkbox receives a click listener, so onViewClicked runs on each debounced tap in
    // addition to the checkbox's own checked toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and iv_btn_set have no activity fields; the stored references below are the only
    // ones this class keeps for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_set, "method 'onViewClicked'");
    ivBtnSetView = view;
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
    DoExamDetailActivity target = this.target;
    // Only the first unbind gets past this check; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four views that have activity fields are nulled on the activity.
    target.mVpRealTi = null;
    target.mTvQuestionNum = null;
    target.mCbCollect = null;
    target.mTvShare = null;

    // All five listeners are removed in turn, and each stored view is dropped right after its
    // listener is cleared.
    tvQuestionNumView.setOnClickListener(null);
    tvQuestionNumView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBtnSetView.setOnClickListener(null);
    ivBtnSetView = null;
  }
}
