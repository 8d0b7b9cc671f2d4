/*
 * Binds ExamRankActivity's seven view fields to views found by id in a layout tree, and routes
 * taps on the back arrow to the activity's onViewClicked(). The constructor throws if any required
 * id is missing or of the wrong type. unbind may run only once: it nulls the fields and removes
 * the back listener, so the view stops referencing the activity.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class ExamRankActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private ExamRankActivity target;

  private View ivBackView;

  @UiThread
  public ExamRankActivity_ViewBinding(ExamRankActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRankActivity_ViewBinding(final ExamRankActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserRanking = Utils.findRequiredViewAsType(source, R.id.tv_user_ranking, "field 'mTvUserRanking'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRvOtherRank = Utils.findRequiredViewAsType(source, R.id.rv_other_rank, "field 'mRvOtherRank'", RecyclerView.class);
    target.mIvUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'mIvUserHeadIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The back arrow has no field, so it is kept here only to detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is reached once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRankActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBank = null;
    target.mTvName = null;
    target.mTvUserRanking = null;
    target.mTvScore = null;
    target.mRvOtherRank = null;
    target.mIvUserHeadIcon = null;
    target.mTvUserName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
