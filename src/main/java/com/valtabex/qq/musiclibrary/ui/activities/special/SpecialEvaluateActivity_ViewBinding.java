/*
 * Binds SpecialEvaluateActivity's views through ButterKnife. The constructor fills the activity's
 * six view fields from the given root and wires the back button to onViewClicked. unbind clears
 * those fields and the listener. It works only once, since it nulls target first, so a later call
 * finds it null and throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialEvaluateActivity_ViewBinding implements Unbinder {

    private SpecialEvaluateActivity target;

    /**
     * Holds the back button so that unbind can detach its listener.
     */
    private View view2131296671;

    @UiThread
    public SpecialEvaluateActivity_ViewBinding(SpecialEvaluateActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialEvaluateActivity_ViewBinding(final SpecialEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, and the quoted text names the field in the error raised when
        // the id is missing or the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvEvaluationNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_num, "field 'mTvEvaluationNum'", TextView.class);
        target.mRvEvaluateType = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_type, "field 'mRvEvaluateType'", RecyclerView.class);
        target.mTvGoodsEvaluations = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluations, "field 'mTvGoodsEvaluations'", TextView.class);
        target.mRvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_all_evaluate, "field 'mRvAllEvaluate'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296671 = view;
        // Debounced, so rapid repeated taps reach onViewClicked only once.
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
        SpecialEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvEvaluationNum = null;
        target.mRvEvaluateType = null;
        target.mTvGoodsEvaluations = null;
        target.mRvAllEvaluate = null;
        target.mSmartLayout = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
    }
}
