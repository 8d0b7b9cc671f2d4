/*
 * Binds LookMoreCommentActivity's title and comment list from a root view into its fields, and
 * sends back-icon taps to the activity's no-argument onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the root. unbind may run only once; it clears both
 * fields and detaches the listener.
 */
package com.valtabex.qq.musiclibrary.ui.activities.chapterpractice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class LookMoreCommentActivity_ViewBinding implements Unbinder {
  private LookMoreCommentActivity target;

  private View view2131296593;

  public LookMoreCommentActivity_ViewBinding(LookMoreCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMoreCommentActivity_ViewBinding(final LookMoreCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has another type, so binding fails at
    // once instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvAllComment = Utils.findRequiredViewAsType(source, R.id.rv_all_comment, "field 'mRvAllComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because this activity's handler takes no argument. The back icon is
        // the only click bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookMoreCommentActivity target = this.target;
    // The first unbind nulls target, so calling it again fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mRvAllComment = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
