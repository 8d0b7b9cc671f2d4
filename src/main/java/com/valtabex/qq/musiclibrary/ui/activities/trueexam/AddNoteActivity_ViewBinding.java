/*
 * Binds an AddNoteActivity to its layout: the constructor finds a title label, picture grid and
 * note input and puts them in the activity's fields, then sends clicks on the close and save views
 * to the activity's onViewClicked. unbind undoes this by clearing those fields and listeners, and
 * only the first call succeeds.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.MyGridView;

public class AddNoteActivity_ViewBinding implements Unbinder {
  private AddNoteActivity target;

  private View view7f0901a8;

  private View view7f090462;

  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    // With no root given, views are searched in the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
    this.target = target;

    View view;
    target.tv_note_title = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tv_note_title'", TextView.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    target.edt_input_note = Utils.findRequiredViewAsType(source, R.id.edt_input_note, "field 'edt_input_note'", EditText.class);
    // findRequiredView throws if the id is missing from source, so both clickable views must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener later.
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save, "method 'onViewClicked'");
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_note_title = null;
    target.mGvPic = null;
    target.edt_input_note = null;

    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
  }
}
