/*
 * Binds the view fields of a SingleTrueTiFragment to views found by id inside a source view, and
 * sends clicks on seven of those views to the fragment's onViewClicked. The constructor resolves
 * every required id, casting each view to the type its field declares. For each clickable view it
 * installs a DebouncingOnClickListener and keeps that view in a private field here. unbind
 * reverses this: it nulls the fragment's view fields, detaches the seven listeners and drops the
 * kept views. It works once per binding, and a second call throws.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

/**
 * Implements Butter Knife's Unbinder, so the owning fragment can hold this object and call unbind
 * when its views go away.
 */
public class SingleTrueTiFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private SingleTrueTiFragment target;

  /**
   * Each of the seven view fields below keeps a clickable view so unbind can remove its listener.
   * The fragment's own field for that view is cleared separately.
   */
  private View selectConfirmAnswerView;

  private View subjectiveLookAnswerView;

  private View subjectiveZwView;

  private View findWrongView;

  private View lookMoreCommentView;

  private View writeContentView;

  private View findWrongOneView;

  /**
   * Every lookup is a required one, so if source lacks any id, or a view is not an instance of the
   * requested class, Butter Knife throws IllegalStateException. The quoted description string
   * names the field (and method) in that message. target is final because each anonymous listener
   * captures it.
   */
  public SingleTrueTiFragment_ViewBinding(final SingleTrueTiFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the view can be both cast into the
    // fragment's field and given a listener.
    View view;
    target.stv_single_mutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'stv_single_mutli'", ShapeTextView.class);
    target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
    target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
    target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
    // The description mentions both the field and onViewClicked, so a missing id reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer' and method 'onViewClicked'");
    // castView checks the already-found view against ShapeTextView rather than looking it up a
    // second time.
    target.mStvSelectConfirmAnswer = Utils.castView(view, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
    selectConfirmAnswerView = view;
    // The debouncing listener ignores a click that arrives while a previously accepted debounced
    // click is still pending, which guards against double taps firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onViewClicked has to tell them
        // apart using the id of p0.
        target.onViewClicked(p0);
      }
    });
    // The field named mRlMutilSelect is bound as a LinearLayout, so the layout element with this
    // id must be a LinearLayout or a subclass of it, or the cast fails.
    target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", LinearLayout.class);
    target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
    target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer' and method 'onViewClicked'");
    target.mSllSubjectiveLookAnswer = Utils.castView(view, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
    subjectiveLookAnswerView = view;
    // This is the same listener pattern as the confirm-answer button, with the same shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw' and method 'onViewClicked'");
    target.mSllSubjectiveZw = Utils.castView(view, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
    subjectiveZwView = view;
    // The same shared onViewClicked handles clicks on this view as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id starts with tv_, but the requested type is LinearLayout, so the view in the layout
    // must be a LinearLayout or a subclass for binding to succeed.
    target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
    target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
    target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
    target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
    target.mTvCurrentTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_total, "field 'mTvCurrentTotal'", TextView.class);
    target.mRvReading = Utils.findRequiredViewAsType(source, R.id.rv_reading, "field 'mRvReading'", RecyclerView.class);
    target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
    target.stv_subject_tag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'stv_subject_tag'", ShapeTextView.class);
    target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", ShapeTextView.class);
    target.stv_my_answer = Utils.findRequiredViewAsType(source, R.id.stv_my_answer, "field 'stv_my_answer'", ShapeTextView.class);
    target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
    target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_find_wrong, "field 'mStvFindWrong' and method 'onViewClicked'");
    target.mStvFindWrong = Utils.castView(view, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
    findWrongView = view;
    // Clicks on this view also reach onViewClicked and must be told apart there by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
    target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment' and method 'onViewClicked'");
    target.mTvLookMoreComment = Utils.castView(view, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
    lookMoreCommentView = view;
    // A click here is routed to the same handler as the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
    target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    // This view is bound as a plain View with no cast, so any widget type is accepted for this id.
    target.v_comment_line = Utils.findRequiredView(source, R.id.v_comment_line, "field 'v_comment_line'");
    target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
    target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_write_content, "field 'cv_write_content' and method 'onViewClicked'");
    target.cv_write_content = Utils.castView(view, R.id.cv_write_content, "field 'cv_write_content'", CardView.class);
    writeContentView = view;
    // The CardView is clickable as a whole, and its clicks reach onViewClicked like the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
    target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
    target.ll_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer_one, "field 'll_ck_answer_one'", LinearLayout.class);
    // As with mLlSubjectiveCkAnswer, the tv_ id must resolve to a LinearLayout or a subclass of
    // it.
    target.tv_subjective_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer_one, "field 'tv_subjective_ck_answer_one'", LinearLayout.class);
    target.tv_right_bite_one = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_one, "field 'tv_right_bite_one'", TextView.class);
    target.tv_right_bite_text_one = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_text_one, "field 'tv_right_bite_text_one'", TextView.class);
    target.rl_analyse_hide = Utils.findRequiredViewAsType(source, R.id.rl_analyse_hide, "field 'rl_analyse_hide'", RelativeLayout.class);
    target.tv_right_bite_text = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_text, "field 'tv_right_bite_text'", TextView.class);
    target.tv_source_text = Utils.findRequiredViewAsType(source, R.id.tv_source_text, "field 'tv_source_text'", TextView.class);
    target.tv_dyhd = Utils.findRequiredViewAsType(source, R.id.tv_dyhd, "field 'tv_dyhd'", TextView.class);
    target.tv_zwhd = Utils.findRequiredViewAsType(source, R.id.tv_zwhd, "field 'tv_zwhd'", TextView.class);
    target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
    target.stv_ck_answer_two = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer_two, "field 'stv_ck_answer_two'", TextView.class);
    target.stv_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer_one, "field 'stv_ck_answer_one'", TextView.class);
    target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_find_wrong_one, "field 'stv_find_wrong_one' and method 'onViewClicked'");
    target.stv_find_wrong_one = Utils.castView(view, R.id.stv_find_wrong_one, "field 'stv_find_wrong_one'", ShapeTextView.class);
    findWrongOneView = view;
    // This is the last of the seven click bindings; unbind detaches exactly these seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor. Afterwards the fragment's bound fields are
   * null and the views no longer hold listeners that reference the fragment.
   */
  @Override
  public void unbind() {
    SingleTrueTiFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before anything else, so the check above fails on any
    // later call even though the local variable is still used below.
    this.target = null;

    // The fields are nulled in the same order they were bound. Any fragment code that reads these
    // fields after unbind will see null.
    target.stv_single_mutli = null;
    target.mTvMutliTitle = null;
    target.mTvMutliDesc = null;
    target.mRvSelectList = null;
    target.mStvSelectConfirmAnswer = null;
    target.mRlMutilSelect = null;
    target.mTvSubjectiveTitle = null;
    target.mTvSubjectiveDesc = null;
    target.mSllSubjectiveLookAnswer = null;
    target.mSllSubjectiveZw = null;
    target.mLlSubjectiveCkAnswer = null;
    target.mLlSubjective = null;
    target.mTvYdTitle = null;
    target.mTvYdDesc = null;
    target.mTvCurrentTotal = null;
    target.mRvReading = null;
    target.cl_reading = null;
    target.stv_subject_tag = null;
    target.sllSubjectiveAnswer = null;
    target.ll_answer_analysis = null;
    target.mStvCkAnswer = null;
    target.stv_my_answer = null;
    target.mRvPlayVideo = null;
    target.mTvQuestionAnalysis = null;
    target.mRvAnalysisPic = null;
    target.mTvAnalysisSource = null;
    target.mTvRightBite = null;
    target.mStvFindWrong = null;
    target.mLlCkAnswer = null;
    target.mRvUserComment = null;
    target.mTvLookMoreComment = null;
    target.mEdtInputComment = null;
    target.sll_question_comment = null;
    target.ll_no_comment = null;
    target.v_comment_line = null;
    target.mRvQuestionAnswerPic = null;
    target.ll_video_teach = null;
    target.cv_write_content = null;
    target.ll_mutli_desc = null;
    target.ll_subjective_desc = null;
    target.ll_ck_answer_one = null;
    target.tv_subjective_ck_answer_one = null;
    target.tv_right_bite_one = null;
    target.tv_right_bite_text_one = null;
    target.rl_analyse_hide = null;
    target.tv_right_bite_text = null;
    target.tv_source_text = null;
    target.tv_dyhd = null;
    target.tv_zwhd = null;
    target.mTvSubjectivePrompt = null;
    target.stv_ck_answer_two = null;
    target.stv_ck_answer_one = null;
    target.tv_recite_tmjx_subject = null;
    target.stv_find_wrong_one = null;

    // The views kept by this binding are still reachable here even though the fragment's fields
    // are already null. Setting their listeners to null breaks the link from each view back to the
    // fragment.
    selectConfirmAnswerView.setOnClickListener(null);
    selectConfirmAnswerView = null;
    subjectiveLookAnswerView.setOnClickListener(null);
    subjectiveLookAnswerView = null;
    subjectiveZwView.setOnClickListener(null);
    subjectiveZwView = null;
    findWrongView.setOnClickListener(null);
    findWrongView = null;
    lookMoreCommentView.setOnClickListener(null);
    lookMoreCommentView = null;
    writeContentView.setOnClickListener(null);
    writeContentView = null;
    // Once this last listener is removed, the binding holds no views and no fragment, and only a
    // new binding can restore the fields.
    findWrongOneView.setOnClickListener(null);
    findWrongOneView = null;
  }
}
