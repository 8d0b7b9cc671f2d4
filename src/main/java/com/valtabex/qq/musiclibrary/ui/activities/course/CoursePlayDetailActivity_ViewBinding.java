/*
 * Connects CoursePlayDetailActivity's annotated fields and back-button handler to views in a given
 * root, by default the activity's window decor view. The constructor looks up each view by id,
 * fails if one is missing or has the wrong type, and sends back clicks to onViewClicked. unbind
 * undoes this once.
 */
package com.valtabex.qq.musiclibrary.ui.activities.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.utils.CustomGSYVideoPlayer;

public class CoursePlayDetailActivity_ViewBinding implements Unbinder {
  private CoursePlayDetailActivity target;

  private View ivBackView;

  public CoursePlayDetailActivity_ViewBinding(CoursePlayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlayDetailActivity_ViewBinding(final CoursePlayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.course_video, "field 'mDetailPlayer'", CustomGSYVideoPlayer.class);
    target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoursePlayDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mDetailPlayer = null;
    target.mRvCourseList = null;

    // The click listener is removed so the view no longer refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
