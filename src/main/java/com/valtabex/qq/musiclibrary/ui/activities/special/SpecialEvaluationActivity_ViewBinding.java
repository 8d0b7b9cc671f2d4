/*
 * Fills SpecialEvaluationActivity's annotated view fields by looking up their ids under a root
 * view. It routes clicks on the back and release views to the activity's onViewClicked. unbind
 * undoes both steps once: it nulls the fields, detaches the two click listeners and drops the
 * target.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.MyGridView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class SpecialEvaluationActivity_ViewBinding implements Unbinder {
  private SpecialEvaluationActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296671;

  private View view2131297374;

  public SpecialEvaluationActivity_ViewBinding(SpecialEvaluationActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialEvaluationActivity_ViewBinding(final SpecialEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the field if the id is missing or the view has
    // another type, so binding fails up front rather than on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mTvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'mTvGetScore'", TextView.class);
    target.mRvEvaluateClassify = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_classify, "field 'mRvEvaluateClassify'", RecyclerView.class);
    target.mEdtInputEvaluationContent = Utils.findRequiredViewAsType(source, R.id.edt_input_evaluation_content, "field 'mEdtInputEvaluationContent'", EditText.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296671 = view;
    // Both views share one handler, which switches on the view id. The debouncing listener drops a
    // second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_release, "method 'onViewClicked'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialEvaluationActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvJgName = null;
    target.mSrbStar = null;
    target.mTvGetScore = null;
    target.mRvEvaluateClassify = null;
    target.mEdtInputEvaluationContent = null;
    target.mGvPic = null;

    // Detaching the listeners stops them from calling into the finished activity.
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
