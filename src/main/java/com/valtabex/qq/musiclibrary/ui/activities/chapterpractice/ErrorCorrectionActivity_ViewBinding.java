/*
 * Binds ErrorCorrectionActivity's title, error-type list, correction input and total-count views
 * from a root view into the activity's fields, and sends taps on the back icon and the commit
 * button to the activity's onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. unbind may run only once; it clears the fields and detaches both
 * listeners.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
  private ErrorCorrectionActivity target;

  private View view2131296593;

  private View view2131297019;

  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorCorrectionActivity_ViewBinding(final ErrorCorrectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvErrorType = Utils.findRequiredViewAsType(source, R.id.rv_error_type, "field 'mRvErrorType'", RecyclerView.class);
    target.mEdtErrorCorrect = Utils.findRequiredViewAsType(source, R.id.edt_error_correct, "field 'mEdtErrorCorrect'", EditText.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    // Both listeners pass the tapped view, so the activity can tell the back icon from the commit
    // button by its id. DebouncingOnClickListener ignores repeat taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit_error, "method 'onViewClicked'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorCorrectionActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mRvErrorType = null;
    target.mEdtErrorCorrect = null;
    target.mTvTotalNum = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
  }
}
