/*
 * Looks up the rank screen's views inside a root view and stores them in MyRankActivity's fields.
 * Clicks on three of them all go to the activity's single onViewClicked handler. The constructor
 * must run before the activity touches any bound field. unbind reverses every assignment and
 * detaches the listeners. The three view fields keep the clickable views only so unbind can still
 * reach them after the target's own fields are nulled.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class MyRankActivity_ViewBinding implements Unbinder {
  private MyRankActivity target;

  private View view7f090129;

  private View view7f090147;

  private View view7f090220;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MyRankActivity_ViewBinding(MyRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRankActivity_ViewBinding(final MyRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field and method in that error. castView then checks the view is a ShapeTextView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_answer_bite, "field 'mTvAnswerBite' and method 'onViewClicked'");
    target.mTvAnswerBite = Utils.castView(view, R.id.tv_answer_bite, "field 'mTvAnswerBite'", ShapeTextView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
    target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", ShapeTextView.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'mIvUserHeadIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserRanking = Utils.findRequiredViewAsType(source, R.id.tv_user_ranking, "field 'mTvUserRanking'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRvOtherRank = Utils.findRequiredViewAsType(source, R.id.rv_other_rank, "field 'mRvOtherRank'", RecyclerView.class);
    target.cv_my_rank = Utils.findRequiredViewAsType(source, R.id.cv_my_rank, "field 'cv_my_rank'", CardView.class);
    // The back arrow is only wired for clicks and never stored on the activity, so view7f090220 is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRankActivity target = this.target;
    // A second unbind fails here, since target and the listener views below are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAnswerBite = null;
    target.mTvQuestionNum = null;
    target.mIvUserHeadIcon = null;
    target.mTvUserName = null;
    target.mTvUserRanking = null;
    target.mTvScore = null;
    target.mRvOtherRank = null;
    target.cv_my_rank = null;

    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
