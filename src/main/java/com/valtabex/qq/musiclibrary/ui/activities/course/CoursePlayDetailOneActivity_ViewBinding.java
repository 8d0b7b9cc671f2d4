/*
 * Binds CoursePlayDetailOneActivity's views and back-button click for ButterKnife. The constructor
 * looks up each view by id in a source view, which defaults to the window's decor view, and stores
 * it in the activity's fields. It also routes taps on iv_back to onViewClicked. unbind clears
 * those fields and the listener.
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

public class CoursePlayDetailOneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind be detected.
   */
  private CoursePlayDetailOneActivity target;

  private View ivBackView;

  public CoursePlayDetailOneActivity_ViewBinding(CoursePlayDetailOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlayDetailOneActivity_ViewBinding(CoursePlayDetailOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.course_video, "field 'mDetailPlayer'", CustomGSYVideoPlayer.class);
    target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeated taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoursePlayDetailOneActivity target = this.target;
    // A second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mDetailPlayer = null;
    target.mRvCourseList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
