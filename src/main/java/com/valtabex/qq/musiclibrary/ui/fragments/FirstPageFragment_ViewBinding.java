/*
 * Binds FirstPageFragment's views under a given root view to ten fragment fields, and sends clicks
 * from six views to the fragment's onViewClicked(View). That one method receives the clicked view
 * for all six, so it must tell them apart by that view. The binding keeps its own reference to
 * every clicked view, including two that have no fragment field, so unbind can detach all six
 * listeners. unbind may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.musiclibrary.R;
import com.youth.banner.Banner;

public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  /**
   * These six fields hold the views that get listeners; unbind reads them after the fragment's
   * fields are nulled.
   */
  private View tvLocationView;

  private View rlRealTiSingleView;

  private View srlMnksView;

  private View srlLnztView;

  private View sllSearchView;

  private View ivScanView;

  /**
   * source is the hierarchy that every id is searched in. An id that is missing or holds the wrong
   * class throws, and fields assigned before that point stay set.
   */
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, so a view of another class at this id throws instead of
    // yielding null.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mRvChapterPractice = Utils.findRequiredViewAsType(source, R.id.rv_chapter_practice, "field 'mRvChapterPractice'", RecyclerView.class);
    // A view that is both stored and clicked is fetched untyped first. The same reference can then
    // be cast into the fragment field and also kept in tvLocationView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener forwards a click through doClick and ignores further clicks that
    // follow in quick succession, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_ti_single, "field 'rl_real_ti_single' and method 'onViewClicked'");
    target.rl_real_ti_single = Utils.castView(view, R.id.rl_real_ti_single, "field 'rl_real_ti_single'", RelativeLayout.class);
    rlRealTiSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next two are stored without a listener, so unbind only nulls them.
    target.ll_mn_exam = Utils.findRequiredViewAsType(source, R.id.ll_mn_exam, "field 'll_mn_exam'", LinearLayout.class);
    target.tv_chapter_prompt = Utils.findRequiredViewAsType(source, R.id.tv_chapter_prompt, "field 'tv_chapter_prompt'", TextView.class);
    target.mSrlUpdate = Utils.findRequiredViewAsType(source, R.id.srl_update, "field 'mSrlUpdate'", ShapeRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.srl_mnks, "field 'srlMnks' and method 'onViewClicked'");
    target.srlMnks = Utils.castView(view, R.id.srl_mnks, "field 'srlMnks'", ShapeRelativeLayout.class);
    srlMnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_lnzt, "field 'srlLnzt' and method 'onViewClicked'");
    target.srlLnzt = Utils.castView(view, R.id.srl_lnzt, "field 'srlLnzt'", ShapeRelativeLayout.class);
    srlLnztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search and scan views have no fragment field; sllSearchView and ivScanView are their
    // only references here.
    view = Utils.findRequiredView(source, R.id.sll_search, "method 'onViewClicked'");
    sllSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstPageFragment target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind fail loudly instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views once the binding is released.
    target.mBanner = null;
    target.mRvClassify = null;
    target.mRvChapterPractice = null;
    target.mTvLocation = null;
    target.rl_real_ti_single = null;
    target.ll_mn_exam = null;
    target.tv_chapter_prompt = null;
    target.mSrlUpdate = null;
    target.srlMnks = null;
    target.srlLnzt = null;

    // Each anonymous listener holds the fragment, so each one is detached before its reference is
    // dropped.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    rlRealTiSingleView.setOnClickListener(null);
    rlRealTiSingleView = null;
    srlMnksView.setOnClickListener(null);
    srlMnksView = null;
    srlLnztView.setOnClickListener(null);
    srlLnztView = null;
    sllSearchView.setOnClickListener(null);
    sllSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
