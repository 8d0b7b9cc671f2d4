/*
 * Binds the view fields of SearchQuestionDetailActivity to the views of its layout, hooks six
 * clickable views to the activity's click handlers, and undoes all of it on unbind. The
 * constructor looks up each view by resource id, casts it to the field's type and writes it
 * straight into the activity's fields, so those fields must stay non-private and keep matching
 * types. Five clickable views forward to onViewClicked(View), and the back arrow forwards to the
 * no-argument onViewClicked(). unbind may run at most once after construction; it nulls every
 * field it set and removes every listener it added.
 */
package com.valtabex.qq.musiclibrary.ui.activities.firstpage;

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

public class SearchQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value doubles as the "already
   * unbound" flag; the click listeners capture the constructor's target parameter, not this field.
   */
  private SearchQuestionDetailActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can remove
   * that listener later; stv_find_wrong_one and iv_back have no activity field and are reachable
   * only through these.
   */
  private View stvFindWrongView;

  private View tvLookMoreCommentView;

  private View stvSelectConfirmAnswerView;

  private View cvWriteContentView;

  private View stvFindWrongOneView;

  private View ivBackView;

  /**
   * Searches the activity's whole window, starting from its decor view, so the views are only
   * found once the content layout has been set on the window.
   */
  public SearchQuestionDetailActivity_ViewBinding(SearchQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, or a view is not of the expected
   * class, the Butter Knife utility throws IllegalStateException, and the quoted field or method
   * text goes into that message; fields assigned before the throw stay set on the target.
   */
  public SearchQuestionDetailActivity_ViewBinding(SearchQuestionDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding the raw view long enough to cast it into the field,
    // keep it for unbind and attach the listener.
    View view;
    // Plain display fields are fetched and cast in one step, with the class checked against the
    // given type; for example, rv_select_list must be a RecyclerView or construction fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mStvSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'mStvSingleMutli'", ShapeTextView.class);
    target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
    target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
    target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
    target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", RelativeLayout.class);
    target.mStvSubjectTag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'mStvSubjectTag'", ShapeTextView.class);
    target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
    target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
    target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
    target.mSllSubjectiveLookAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
    target.mSllSubjectiveZw = Utils.findRequiredViewAsType(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
    target.mTvSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mTvSubjectiveCkAnswer'", TextView.class);
    target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
    target.mLlAnswerModel = Utils.findRequiredViewAsType(source, R.id.ll_answer_model, "field 'mLlAnswerModel'", LinearLayout.class);
    target.mStvReciteSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_recite_single_mutli, "field 'mStvReciteSingleMutli'", ShapeTextView.class);
    target.mTvReciteMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_title, "field 'mTvReciteMutliTitle'", TextView.class);
    target.mTvReciteMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_desc, "field 'mTvReciteMutliDesc'", TextView.class);
    target.mRvReciteSelectList = Utils.findRequiredViewAsType(source, R.id.rv_recite_select_list, "field 'mRvReciteSelectList'", RecyclerView.class);
    target.mRlReciteMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_recite_mutil_select, "field 'mRlReciteMutilSelect'", RelativeLayout.class);
    target.mLlReciteModel = Utils.findRequiredViewAsType(source, R.id.ll_recite_model, "field 'mLlReciteModel'", LinearLayout.class);
    target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", ShapeTextView.class);
    target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
    target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    // Clickable views that have a field are looked up untyped first, because the same object is
    // used three ways: cast into the activity field, kept in stvFindWrongView and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong, "field 'mStvFindWrong' and method 'onViewClicked'");
    target.mStvFindWrong = Utils.castView(view, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
    stvFindWrongView = view;
    // DebouncingOnClickListener drops further clicks, on this view and on any other debounced
    // view, until the main thread re-enables it, so a double tap on one of these buttons reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so one handler in the activity serves all five of these views.
        target.onViewClicked(v);
      }
    });
    target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
    target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment' and method 'onViewClicked'");
    target.mTvLookMoreComment = Utils.castView(view, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
    tvLookMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
    target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    // v_comment_line is kept as a plain View, so findRequiredView is used with no cast or type
    // check.
    target.v_comment_line = Utils.findRequiredView(source, R.id.v_comment_line, "field 'v_comment_line'");
    target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
    target.mRvSubjectiveQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_subjective_question_answer_pic, "field 'mRvSubjectiveQuestionAnswerPic'", RecyclerView.class);
    target.mRvQuestionRecitePic = Utils.findRequiredViewAsType(source, R.id.rv_question_recite_pic, "field 'mRvQuestionRecitePic'", RecyclerView.class);
    // cl_reading must be a CoordinatorLayout at this id; any other view type there fails the cast.
    target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer' and method 'onViewClicked'");
    target.mStvSelectConfirmAnswer = Utils.castView(view, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
    stvSelectConfirmAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
    target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
    target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
    // The CardView itself is the click target, so a tap anywhere on the card triggers the handler.
    view = Utils.findRequiredView(source, R.id.cv_write_content, "field 'cv_write_content' and method 'onViewClicked'");
    target.cv_write_content = Utils.castView(view, R.id.cv_write_content, "field 'cv_write_content'", CardView.class);
    cvWriteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_answer_show = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'll_answer_show'", LinearLayout.class);
    target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
    target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
    target.ll_recite_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_recite_mutli_desc, "field 'll_recite_mutli_desc'", LinearLayout.class);
    target.ll_recite_subjective_ck_answer = Utils.findRequiredViewAsType(source, R.id.ll_recite_subjective_ck_answer, "field 'll_recite_subjective_ck_answer'", LinearLayout.class);
    target.tv_analysis_source_one = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source_one, "field 'tv_analysis_source_one'", TextView.class);
    target.tv_right_bite_one = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_one, "field 'tv_right_bite_one'", TextView.class);
    target.ll_source_one = Utils.findRequiredViewAsType(source, R.id.ll_source_one, "field 'll_source_one'", LinearLayout.class);
    target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
    target.sll_zgt_ck = Utils.findRequiredViewAsType(source, R.id.sll_zgt_ck, "field 'sll_zgt_ck'", ShapeLinearLayout.class);
    target.tv_right_bite_text = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_text, "field 'tv_right_bite_text'", TextView.class);
    target.tv_dyhd = Utils.findRequiredViewAsType(source, R.id.tv_dyhd, "field 'tv_dyhd'", TextView.class);
    target.tv_zwhd = Utils.findRequiredViewAsType(source, R.id.tv_zwhd, "field 'tv_zwhd'", TextView.class);
    // Both of these are typed as TextView, so any TextView subclass at these ids passes the check.
    target.stv_ck_answer_two = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer_two, "field 'stv_ck_answer_two'", TextView.class);
    target.stv_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer_one, "field 'stv_ck_answer_one'", TextView.class);
    // stv_find_wrong_one has no activity field, so only its listener is attached; it calls the
    // same View-taking handler as stv_find_wrong and passes itself as v.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong_one, "method 'onViewClicked'");
    stvFindWrongOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked overload, unlike the other five listeners, so the
        // clicked view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of the method can still
    // clear the activity's view fields.
    SearchQuestionDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object lives on;
    // activity code that reads these fields after unbind gets null.
    target.tv_title = null;
    target.mStvSingleMutli = null;
    target.mTvMutliTitle = null;
    target.mTvMutliDesc = null;
    target.mRvSelectList = null;
    target.mRlMutilSelect = null;
    target.mStvSubjectTag = null;
    target.mTvSubjectiveTitle = null;
    target.mTvSubjectiveDesc = null;
    target.mTvSubjectivePrompt = null;
    target.mSllSubjectiveLookAnswer = null;
    target.mSllSubjectiveZw = null;
    target.mTvSubjectiveCkAnswer = null;
    target.mLlSubjective = null;
    target.mLlAnswerModel = null;
    target.mStvReciteSingleMutli = null;
    target.mTvReciteMutliTitle = null;
    target.mTvReciteMutliDesc = null;
    target.mRvReciteSelectList = null;
    target.mRlReciteMutilSelect = null;
    target.mLlReciteModel = null;
    target.mStvCkAnswer = null;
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
    target.mRvSubjectiveQuestionAnswerPic = null;
    target.mRvQuestionRecitePic = null;
    target.cl_reading = null;
    target.mStvSelectConfirmAnswer = null;
    target.mTvYdTitle = null;
    target.mTvYdDesc = null;
    target.ll_video_teach = null;
    target.cv_write_content = null;
    target.ll_answer_show = null;
    target.ll_mutli_desc = null;
    target.ll_subjective_desc = null;
    target.ll_recite_mutli_desc = null;
    target.ll_recite_subjective_ck_answer = null;
    target.tv_analysis_source_one = null;
    target.tv_right_bite_one = null;
    target.ll_source_one = null;
    target.ll_source = null;
    target.sll_zgt_ck = null;
    target.tv_right_bite_text = null;
    target.tv_dyhd = null;
    target.tv_zwhd = null;
    target.stv_ck_answer_two = null;
    target.stv_ck_answer_one = null;

    // Removing the listeners breaks the view-to-listener-to-activity chain, since each anonymous
    // listener captured target; the saved view references are then dropped as well. This step
    // relies only on the six saved views, not on the activity fields nulled above.
    stvFindWrongView.setOnClickListener(null);
    stvFindWrongView = null;
    tvLookMoreCommentView.setOnClickListener(null);
    tvLookMoreCommentView = null;
    stvSelectConfirmAnswerView.setOnClickListener(null);
    stvSelectConfirmAnswerView = null;
    cvWriteContentView.setOnClickListener(null);
    cvWriteContentView = null;
    stvFindWrongOneView.setOnClickListener(null);
    stvFindWrongOneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
