/*
 * Binds LogisticsInfoActivity's six view fields from its window and forwards taps on the tracking
 * number and the back icon to onViewClicked. unbind undoes both steps and throws if it is called a
 * second time.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
    private LogisticsInfoActivity target;

    /**
     * Kept so unbind can remove the listeners. iv_back has no field on the activity, so ivBackView
     * is its only reference.
     */
    private View tvLogisticsNumberView;
    private View ivBackView;

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        View view;
        // The tracking-number view is both a field and a click target, so it is found once here
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_logistics_number, "field 'mTvLogisticsNumber' and method 'onViewClicked'");
        target.mTvLogisticsNumber = Utils.castView(view, R.id.tv_logistics_number, "field 'mTvLogisticsNumber'", TextView.class);
        tvLogisticsNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the final parameter, so it keeps reaching the activity until unbind
                // removes the listener.
                target.onViewClicked(p0);
            }
        });
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mRvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.rv_logistics_info, "field 'mRvLogisticsInfo'", RecyclerView.class);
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
    public void unbind() {
        LogisticsInfoActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCompanyName = null;
        target.mTvLogisticsNumber = null;
        target.mTvOrderNumber = null;
        target.mTvAddress = null;
        target.mRvLogisticsInfo = null;

        // Listeners close over the activity, so each is removed before the view reference is
        // dropped.
        tvLogisticsNumberView.setOnClickListener(null);
        tvLogisticsNumberView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
