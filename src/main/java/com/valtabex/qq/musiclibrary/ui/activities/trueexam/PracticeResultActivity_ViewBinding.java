/*
 * Binds PracticeResultActivity's four TextViews, the advertisement CardView and its ImageView from
 * a root view. Taps on the ad card and the back button both go to onViewClicked with the tapped
 * view, and unbind clears every field and listener set here.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.musiclibrary.R;

public class PracticeResultActivity_ViewBinding implements Unbinder {
    private PracticeResultActivity target;

    /**
     * Hold the ad-card and back-button views so that unbind can detach the listeners attached to
     * them.
     */
    private View view7f0900b5;
    private View view7f090151;

    public PracticeResultActivity_ViewBinding(PracticeResultActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must be set
        // first, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeResultActivity_ViewBinding(final PracticeResultActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
        target.mWrongNum = Utils.findRequiredViewAsType(source, R.id.wrong_num, "field 'mWrongNum'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        // The card is found once as a plain View for the listener and then cast to CardView for
        // the field, so both refer to the same instance.
        view = Utils.findRequiredView(source, R.id.cv_advertise, "field 'mCvAdvertise' and method 'onViewClicked'");
        target.mCvAdvertise = Utils.castView(view, R.id.cv_advertise, "field 'mCvAdvertise'", CardView.class);
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view along so that onViewClicked can switch on its id. The
                // debouncing listener ignores rapid repeat taps.
                target.onViewClicked(p0);
            }
        });
        target.iv_advertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'iv_advertise'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeResultActivity target = this.target;
        // Because target is nulled on the first call, calling unbind twice throws rather than
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRightBite = null;
        target.mWrongNum = null;
        target.mTvTotalNum = null;
        target.mCvAdvertise = null;
        target.iv_advertise = null;

        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
    }
}
