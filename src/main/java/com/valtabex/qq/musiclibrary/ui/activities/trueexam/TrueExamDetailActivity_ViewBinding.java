/*
 * Binds views of TrueExamDetailActivity's layout to its fields and sends taps on six of them to
 * its onViewClicked, each through a debounced listener. The constructor looks every view up under
 * one root view, and unbind later clears the same fields and listeners. Bind once, after the
 * activity's content view is set, and unbind at most once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class TrueExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that null to refuse a second call.
   */
  private TrueExamDetailActivity target;

  /**
   * These six views are kept only so unbind can detach their listeners; three of them have no
   * field on the activity.
   */
  private View stvLookAnswerView;

  private View cvClickDownloadView;

  private View stvRightNowView;

  private View ivBackView;

  private View stvReciteQuestionView;

  private View stvAgainStartView;

  @UiThread
  public TrueExamDetailActivity_ViewBinding(TrueExamDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrueExamDetailActivity_ViewBinding(final TrueExamDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent
    // under source.
    view = Utils.findRequiredView(source, R.id.stv_look_answer, "field 'mStvLookAnswer' and method 'onViewClicked'");
    target.mStvLookAnswer = Utils.castView(view, R.id.stv_look_answer, "field 'mStvLookAnswer'", ShapeTextView.class);
    stvLookAnswerView = view;
    // DebouncingOnClickListener shares one static switch across all its instances: a tap turns it
    // off until the main loop's next turn, so a second tap in the same turn is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view, so this one handler receives every click and gets
        // the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step; a view of another class
    // fails here.
    target.mStvNumTotalScore = Utils.findRequiredViewAsType(source, R.id.stv_num_total_score, "field 'mStvNumTotalScore'", ShapeTextView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.rv_question_type = Utils.findRequiredViewAsType(source, R.id.rv_question_type, "field 'rv_question_type'", RecyclerView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_click_download, "field 'cv_click_download' and method 'onViewClicked'");
    target.cv_click_download = Utils.castView(view, R.id.cv_click_download, "field 'cv_click_download'", CardView.class);
    cvClickDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_right_now, "field 'mStvRightNow' and method 'onViewClicked'");
    target.mStvRightNow = Utils.castView(view, R.id.stv_right_now, "field 'mStvRightNow'", ShapeTextView.class);
    stvRightNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button, recite and restart views are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_recite_question, "method 'onViewClicked'");
    stvReciteQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_start, "method 'onViewClicked'");
    stvAgainStartView = view;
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
    // The target is read into a local and the field cleared first, so a repeated unbind throws
    // instead of clearing twice.
    TrueExamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvLookAnswer = null;
    target.mStvNumTotalScore = null;
    target.mTvTitleOne = null;
    target.rv_question_type = null;
    target.mTvDesc = null;
    target.mTvTitle = null;
    target.cv_click_download = null;
    target.mStvRightNow = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through target.
    stvLookAnswerView.setOnClickListener(null);
    stvLookAnswerView = null;
    cvClickDownloadView.setOnClickListener(null);
    cvClickDownloadView = null;
    stvRightNowView.setOnClickListener(null);
    stvRightNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvReciteQuestionView.setOnClickListener(null);
    stvReciteQuestionView = null;
    stvAgainStartView.setOnClickListener(null);
    stvAgainStartView = null;
  }
}
