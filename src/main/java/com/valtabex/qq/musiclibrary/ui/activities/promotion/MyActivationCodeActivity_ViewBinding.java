/*
 * Connects a MyActivationCodeActivity to its layout by looking up views by id and storing them in
 * the activity's fields, then routing clicks on four views to the activity. The second constructor
 * does all binding; the first only supplies the window's decor view as the search root. The
 * clickable views are also kept here so unbind can detach their listeners, and unbind clears every
 * field it set, including the activity reference.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;

public class MyActivationCodeActivity_ViewBinding implements Unbinder {

    /**
     * Set on construction and nulled by unbind, so null marks bindings already cleared.
     */
    private MyActivationCodeActivity target;

    /**
     * These four views are retained only so unbind can remove the listeners attached to them.
     */
    private View ivBack;
    private View rlHaveSj;
    private View rlNoSj;
    private View llGetCode;
    public MyActivationCodeActivity_ViewBinding(MyActivationCodeActivity target) {
        // The lookups search the decor view, so the activity's content layout must already be set
        // or the required lookups fail.
        this(target,target.getWindow().getDecorView());
    }

    public MyActivationCodeActivity_ViewBinding(MyActivationCodeActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view is not of the given class,
        // and the quoted string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvHaveSj=Utils.findRequiredViewAsType(source,R.id.tv_have_sj,"field 'mTvHaveSj'",TextView.class);

        target.mStvHaveSjIndicator=Utils.findRequiredViewAsType(source,R.id.stv_have_sj_indicator,"field 'mStvHaveSjIndicator'", ShapeTextView.class);

        target.mTvNoSj=Utils.findRequiredViewAsType(source,R.id.tv_no_sj,"field 'mTvNoSj'",TextView.class);

        target.mStvNoSjIndicator=Utils.findRequiredViewAsType(source,R.id.stv_no_sj_indicator,"field 'mStvNoSjIndicator'", ShapeTextView.class);

        target.mRvActivation=Utils.findRequiredViewAsType(source,R.id.rv_activation,"field 'mRvActivation'", RecyclerView.class);

        target.mRvActivationOne=Utils.findRequiredViewAsType(source,R.id.rv_activation_one,"field 'mRvActivationOne'",RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // All four listeners call the same onViewClicked(v), so the activity must tell them apart
        // by v's id; the debouncing listener drops a click arriving while a previous one is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_have_sj, "method 'onViewClicked'");
        rlHaveSj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_no_sj, "method 'onViewClicked'");
        rlNoSj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_code, "method 'onViewClicked'");
        llGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyActivationCodeActivity target = this.target;
        // A second unbind call fails here rather than dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvHaveSj=null;

        target.mStvHaveSjIndicator=null;

        target.mTvNoSj=null;

        target.mStvNoSjIndicator=null;

        target.mRvActivation=null;

        target.mRvActivationOne=null;

        // Removing each listener drops the anonymous class's reference to the activity held by the
        // view.
        ivBack.setOnClickListener(null);
        ivBack = null;
        rlHaveSj.setOnClickListener(null);
        rlHaveSj = null;
        rlNoSj.setOnClickListener(null);
        rlNoSj = null;
        llGetCode.setOnClickListener(null);
        llGetCode = null;
    }
}
