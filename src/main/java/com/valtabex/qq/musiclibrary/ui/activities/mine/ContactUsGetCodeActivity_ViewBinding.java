/*
 * Connects ContactUsGetCodeActivity to its layout. It looks up the three bound views and attaches
 * click handlers for the back and copy ids that forward the clicked view to onViewClicked. unbind
 * undoes all of this.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class ContactUsGetCodeActivity_ViewBinding implements Unbinder {
  private ContactUsGetCodeActivity target;

  private View view7f090151;

  private View view7f090393;

  public ContactUsGetCodeActivity_ViewBinding(ContactUsGetCodeActivity target) {
    // With only the activity given, its window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsGetCodeActivity_ViewBinding(final ContactUsGetCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvWechatCodePic = Utils.findRequiredViewAsType(source, R.id.iv_wechat_code_pic, "field 'mIvWechatCodePic'", ImageView.class);
    target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090151 = view;
    // Debouncing listeners drop a tap that arrives before the previous one has been released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsGetCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvWechatCodePic = null;
    target.mTvWechatNumber = null;

    // Removing the listeners and dropping the view references means the views no longer hold on to
    // the activity through these handlers.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
