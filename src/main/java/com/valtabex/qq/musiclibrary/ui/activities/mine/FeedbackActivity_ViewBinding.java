/*
 * Connects a FeedbackActivity to its layout. The constructor looks up five fields and five
 * clickable views under a root view and routes every click to target.onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. unbind reverses the
 * work by nulling the fields and removing the listeners, and it may run only once: a second call
 * finds target already null and throws.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private FeedbackActivity target;

  /**
   * The clickable views are kept only so that unbind can later remove their listeners.
   */
  private View ivBackView;
  private View rlFunctionQuestionView;
  private View rlPerformanceQuestionView;
  private View rlOtherQuestionView;
  private View stvCommitFeedbackView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted text names the field in that failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFunctionQuestion = Utils.findRequiredViewAsType(source, R.id.iv_function_question, "field 'mIvFunctionQuestion'", ImageView.class);
    target.mIvPerformanceQuestion = Utils.findRequiredViewAsType(source, R.id.iv_performance_question, "field 'mIvPerformanceQuestion'", ImageView.class);
    target.mIvOtherQuestion = Utils.findRequiredViewAsType(source, R.id.iv_other_question, "field 'mIvOtherQuestion'", ImageView.class);
    target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener hands clicks to doClick, which forwards the clicked view so that
    // onViewClicked can switch on its id. The same pattern repeats for the other four clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_function_question, "method 'onViewClicked'");
    rlFunctionQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_performance_question, "method 'onViewClicked'");
    rlPerformanceQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_question, "method 'onViewClicked'");
    rlOtherQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit_feedback, "method 'onViewClicked'");
    stvCommitFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the guard above throws on every later call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvFunctionQuestion = null;
    target.mIvPerformanceQuestion = null;
    target.mIvOtherQuestion = null;
    target.mEdtFeedback = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlFunctionQuestionView.setOnClickListener(null);
    rlFunctionQuestionView = null;
    rlPerformanceQuestionView.setOnClickListener(null);
    rlPerformanceQuestionView = null;
    rlOtherQuestionView.setOnClickListener(null);
    rlOtherQuestionView = null;
    stvCommitFeedbackView.setOnClickListener(null);
    stvCommitFeedbackView = null;
  }
}
