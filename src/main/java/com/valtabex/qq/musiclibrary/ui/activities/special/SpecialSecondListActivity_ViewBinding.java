/*
 * Connects SpecialSecondListActivity's annotated fields and back-button handler to the views of
 * its layout. The constructor finds each view by id, casts it into the activity's field, and puts
 * a debounced click listener on the back arrow that calls onViewClicked(). unbind reverses this:
 * it clears the fields and the listener, and a second call fails.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class SpecialSecondListActivity_ViewBinding implements Unbinder {
  private SpecialSecondListActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View viewBack;

  public SpecialSecondListActivity_ViewBinding(SpecialSecondListActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSecondListActivity_ViewBinding(final SpecialSecondListActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. castView throws if the view is not
    // the field's type. The quoted text names the member in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_chapter_list, "field 'mRvChapterList'");
    target.mRvChapterList = Utils.castView(view, R.id.rv_chapter_list, "field 'mRvChapterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // Butter Knife's debouncing listener drops a second click fired before the next frame, so
    // double taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSecondListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvChapterList = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
