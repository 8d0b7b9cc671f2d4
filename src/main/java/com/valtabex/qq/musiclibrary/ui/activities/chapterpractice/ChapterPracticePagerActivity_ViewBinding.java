/*
 * Binds ChapterPracticePagerActivity's views. It sets eight activity fields, among them the
 * ViewPager and the right, wrong and question-number texts, and eight tap targets whose listeners
 * all call the activity's single onViewClicked, which tells them apart by view id. A view that is
 * both a field and a tap target is looked up once and then cast, so one object serves both roles.
 * unbind clears the fields, detaches each listener and throws on a second call.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class ChapterPracticePagerActivity_ViewBinding implements Unbinder {
  private ChapterPracticePagerActivity target;

  private View mAnswerModelView;

  private View mReciteModelView;

  private View mCollectView;

  private View mQuestionNumView;

  private View mDownloadView;

  private View mIvBackView;

  private View mShareView;

  private View mIvBtnSetView;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  public ChapterPracticePagerActivity_ViewBinding(ChapterPracticePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterPracticePagerActivity_ViewBinding(final ChapterPracticePagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, then castView checks that it is a ShapeTextView before the field is
    // set. A view of another class makes binding fail with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tv_answer_model, "field 'mTvAnswerModel' and method 'onViewClicked'");
    target.mTvAnswerModel = Utils.castView(view, R.id.tv_answer_model, "field 'mTvAnswerModel'", ShapeTextView.class);
    mAnswerModelView = view;
    // Like every listener here, this one debounces rapid repeat taps before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recite_model, "field 'mTvReciteModel' and method 'onViewClicked'");
    target.mTvReciteModel = Utils.castView(view, R.id.tv_recite_model, "field 'mTvReciteModel'", ShapeTextView.class);
    mReciteModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager and the right and wrong counters are plain fields with no listener attached.
    target.mVpAnswerRecite = Utils.findRequiredViewAsType(source, R.id.vp_answer_recite, "field 'mVpAnswerRecite'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'mCbCollect' and method 'onViewClicked'");
    // A CheckBox toggles its own checked state before its click listener runs, so onViewClicked
    // sees the new state.
    target.mCbCollect = Utils.castView(view, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    mCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvQuestionRightNum = Utils.findRequiredViewAsType(source, R.id.tv_question_right_num, "field 'mTvQuestionRightNum'", TextView.class);
    target.mTvQuestionWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_question_wrong_num, "field 'mTvQuestionWrongNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
    target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    mQuestionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_download, "field 'stv_download' and method 'onViewClicked'");
    // The download view is stored both in the activity's stv_download field and in mDownloadView,
    // the latter only so unbind can detach its listener.
    target.stv_download = Utils.castView(view, R.id.stv_download, "field 'stv_download'", ShapeTextView.class);
    mDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are tap targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_set, "method 'onViewClicked'");
    mIvBtnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterPracticePagerActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity no longer holds views from its old layout.
    target.mTvAnswerModel = null;
    target.mTvReciteModel = null;
    target.mVpAnswerRecite = null;
    target.mCbCollect = null;
    target.mTvQuestionRightNum = null;
    target.mTvQuestionWrongNum = null;
    target.mTvQuestionNum = null;
    target.stv_download = null;

    // Each listener is removed so that no view keeps a reference to the activity through its click
    // handler.
    mAnswerModelView.setOnClickListener(null);
    mAnswerModelView = null;
    mReciteModelView.setOnClickListener(null);
    mReciteModelView = null;
    mCollectView.setOnClickListener(null);
    mCollectView = null;
    mQuestionNumView.setOnClickListener(null);
    mQuestionNumView = null;
    mDownloadView.setOnClickListener(null);
    mDownloadView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mIvBtnSetView.setOnClickListener(null);
    mIvBtnSetView = null;
  }
}
