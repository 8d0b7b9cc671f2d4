/*
 * Binds PersonalInfoActivity's display fields and ten clickable views, each of which calls the
 * activity's onViewClicked with the clicked view. One of these views, rl_study_area, is also
 * stored in a field of the activity, so it is both looked up and cast. Every click target is kept
 * in its own field only so that unbind can remove its listener. unbind may run once: it nulls the
 * activity's ten view fields and then clears all ten listeners.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check at the start of unbind depends on this.
   */
  private PersonalInfoActivity target;

  /**
   * Each of these ten fields holds one click target for unbind. Which view each one holds is set
   * by the assignments in the constructor, not by its name.
   */
  private View view7f09019f;

  private View view7f09019d;

  private View view7f0901f7;

  private View view7f09028a;

  private View view7f09031e;

  private View view7f09014b;

  private View view7f0903c4;

  private View view7f0902d4;

  private View view7f09027a;

  private View view7f090101;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'mHeadIcon'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_wechat_number, "field 'mTvAddWechatNumber'", TextView.class);
    target.mTvExamArea = Utils.findRequiredViewAsType(source, R.id.tv_exam_area, "field 'mTvExamArea'", TextView.class);
    target.mTvStudyArea = Utils.findRequiredViewAsType(source, R.id.tv_study_area, "field 'mTvStudyArea'", TextView.class);
    target.mTvWechatCode = Utils.findRequiredViewAsType(source, R.id.tv_wechat_code, "field 'mTvWechatCode'", TextView.class);
    // The description names both a field and a method, because this one view fills a field and
    // also takes a click listener.
    view = Utils.findRequiredView(source, R.id.rl_study_area, "field 'rl_study_area' and method 'onViewClicked'");
    // castView checks that the view already found is a RelativeLayout before it is stored in the
    // activity.
    target.rl_study_area = Utils.castView(view, R.id.rl_study_area, "field 'rl_study_area'", RelativeLayout.class);
    view7f090101 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled. Every listener forwards the clicked view, so one handler serves all ten
    // targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are only click targets; none of them is stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_icon, "method 'onViewClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_number, "method 'onViewClicked'");
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam_area, "method 'onViewClicked'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_code, "method 'onViewClicked'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_copy, "method 'onViewClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree.
    target.mTvTitle = null;
    target.mHeadIcon = null;
    target.mTvNickname = null;
    target.mUserId = null;
    target.mTvPhone = null;
    target.mTvAddWechatNumber = null;
    target.mTvExamArea = null;
    target.mTvStudyArea = null;
    target.mTvWechatCode = null;
    target.rl_study_area = null;

    // Removing each listener breaks the link from the views back to the binding and its activity.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    // rl_study_area's listener is removed last although it was bound first; the order of these
    // removals has no effect.
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
  }
}
