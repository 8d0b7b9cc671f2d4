/*
 * Connects AnswerResultActivity's bound fields and click handler to real views. The constructor
 * looks up each required view by id in the source view and assigns it to the matching field on the
 * target. It then puts debouncing click listeners on five buttons, all forwarding to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.CircleProgressBar;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private AnswerResultActivity target;

  /**
   * The five clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090151;

  private View view7f09031f;

  private View view7f0902ec;

  private View view7f090335;

  private View view7f0902ef;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJzTitle = Utils.findRequiredViewAsType(source, R.id.tv_jz_title, "field 'mTvJzTitle'", TextView.class);
    target.mTvJzCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_jz_commit_time, "field 'mTvJzCommitTime'", TextView.class);
    target.mCircleLoading = Utils.findRequiredViewAsType(source, R.id.circle_loading, "field 'mCircleLoading'", CircleProgressBar.class);
    target.rv_ti_card = Utils.findRequiredViewAsType(source, R.id.rv_ti_card, "field 'rv_ti_card'", RecyclerView.class);
    target.tv_correct_bite = Utils.findRequiredViewAsType(source, R.id.tv_correct_bite, "field 'tv_correct_bite'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.tv_current_score = Utils.findRequiredViewAsType(source, R.id.tv_current_score, "field 'tv_current_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_rank, "method 'onViewClicked'");
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_test, "method 'onViewClicked'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_wrong_analysis, "method 'onViewClicked'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_all_analysis, "method 'onViewClicked'");
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerResultActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbinding.
    target.mTvTitle = null;
    target.mTvJzTitle = null;
    target.mTvJzCommitTime = null;
    target.mCircleLoading = null;
    target.rv_ti_card = null;
    target.tv_correct_bite = null;
    target.tv_rank = null;
    target.tv_total_score = null;
    target.tv_current_score = null;

    // Removing the listeners drops the views' references to these anonymous listeners and, through
    // them, to the target.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
