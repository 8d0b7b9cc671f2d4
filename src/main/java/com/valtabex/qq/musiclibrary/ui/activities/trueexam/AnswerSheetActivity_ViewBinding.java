/*
 * Connects four views of an AnswerSheetActivity layout to the activity and sends clicks on two of
 * them to onViewClicked. Two views are plain fields, one is both a field and a click target, and
 * iv_back only takes clicks. The stored click views exist so that unbind can remove their
 * listeners; unbind may run once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  private View stvCommitJzView;

  private View ivBackView;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvTiCard = Utils.findRequiredViewAsType(source, R.id.rv_ti_card, "field 'mRvTiCard'", RecyclerView.class);
    // The view is found once, cast to ShapeTextView for the field, and reused for the listener. A
    // view of another type throws and names mStvCommitJz.
    view = Utils.findRequiredView(source, R.id.stv_commit_jz, "field 'mStvCommitJz' and method 'onViewClicked'");
    target.mStvCommitJz = Utils.castView(view, R.id.stv_commit_jz, "field 'mStvCommitJz'", ShapeTextView.class);
    stvCommitJzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is never stored on the activity; ivBackView holds it only so its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    AnswerSheetActivity target = this.target;
    // A repeated unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvTiCard = null;
    target.mStvCommitJz = null;

    stvCommitJzView.setOnClickListener(null);
    stvCommitJzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
