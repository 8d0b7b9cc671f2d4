/*
 * Connects MySpecialListActivity to its layout through ButterKnife. The constructor looks up the
 * title text and the topic list and wires the back button to onViewClicked, and unbind undoes all
 * of it. unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class MySpecialListActivity_ViewBinding implements Unbinder {

    private MySpecialListActivity target;

    /**
     * Kept so that unbind can remove the back button's click listener.
     */
    private View view2131296671;

    @UiThread
    public MySpecialListActivity_ViewBinding(MySpecialListActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySpecialListActivity_ViewBinding(final MySpecialListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvMySpecial = Utils.findRequiredViewAsType(source, R.id.rv_my_special, "field 'mRvMySpecial'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296671 = view;
        // DebouncingOnClickListener drops rapid repeated taps before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySpecialListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvMySpecial = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
    }
}
