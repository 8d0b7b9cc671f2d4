/*
 * Connects the goods detail screen's views to the fields of a GoodsDetailActivity and sends taps
 * on fourteen views to that activity's single onViewClicked handler. The two-argument constructor
 * looks up each id under a source root, casts the view to the field's declared type and stores it
 * on the activity. Every view that gets a click listener is also saved in one of this object's own
 * fields, so its listener can be removed later. unbind reverses the work: it nulls the activity's
 * fields, detaches every listener and drops the saved views, and it can run only once per binding.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.ui.widgets.DragLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. It is set to null by unbind, and that null is how a
     * second unbind is detected.
     */
    private GoodsDetailActivity target;

    /**
     * Each of these holds a view that carries a click listener. Some are also stored on the
     * activity, but unbind nulls the activity's fields first, so it relies on these references to
     * clear the listeners.
     */
    private View rlSelectSpecificationView;
    private View rlSelectComboView;
    private View rlCourseTableView;
    private View rlTeacherDescView;
    private View dlKfView;
    private View ivShareGoodsView;
    private View ivShareGoodsOneView;
    private View ivBackView;
    private View ivBackOneView;
    private View rlDetailDescView;
    private View rlEvaluationView;
    private View tvBuyView;
    private View tvGetCourseView;
    private View tvLookCourseView;

    /**
     * Binds against the activity's window decor view, so every id is searched in the whole window
     * hierarchy. The content view must already be set, or the required lookups throw.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. The first id that is missing or has the wrong view class
     * throws and stops the constructor, which leaves the fields before it assigned and those after
     * it untouched.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        // The quoted description is used only to build the error message thrown when the id cannot
        // be found or cast. It does not affect which view is returned.
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.mRvCourseTags = Utils.findRequiredViewAsType(source, R.id.rv_course_tags, "field 'mRvCourseTags'", RecyclerView.class);
        target.mTvCourseZq = Utils.findRequiredViewAsType(source, R.id.tv_course_zq, "field 'mTvCourseZq'", TextView.class);
        target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
        target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
        target.mTvCourseNums = Utils.findRequiredViewAsType(source, R.id.tv_course_nums, "field 'mTvCourseNums'", TextView.class);
        target.mTvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'mTvSpecification'", TextView.class);
        target.mTvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'mTvCombo'", TextView.class);
        target.mTvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'mTvDetailDesc'", TextView.class);
        target.mIndicatorDetailDesc = Utils.findRequiredViewAsType(source, R.id.indicator_detail_desc, "field 'mIndicatorDetailDesc'", ShapeTextView.class);
        target.mTvCourseTable = Utils.findRequiredViewAsType(source, R.id.tv_course_table, "field 'mTvCourseTable'", TextView.class);
        target.mIndicatorCourseTable = Utils.findRequiredViewAsType(source, R.id.indicator_course_table, "field 'mIndicatorCourseTable'", ShapeTextView.class);
        target.mTvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'mTvTeacherDesc'", TextView.class);
        target.mIndicatorTeacherDesc = Utils.findRequiredViewAsType(source, R.id.indicator_teacher_desc, "field 'mIndicatorTeacherDesc'", ShapeTextView.class);
        target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
        target.mIndicatorEvaluation = Utils.findRequiredViewAsType(source, R.id.indicator_evaluation, "field 'mIndicatorEvaluation'", ShapeTextView.class);
        target.mLlDetailDesc = Utils.findRequiredViewAsType(source, R.id.ll_detail_desc, "field 'mLlDetailDesc'", LinearLayout.class);
        target.mRvCourseTable = Utils.findRequiredViewAsType(source, R.id.rv_course_table, "field 'mRvCourseTable'", RecyclerView.class);
        target.mRvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.rv_teacher_desc, "field 'mRvTeacherDesc'", RecyclerView.class);
        target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mRlYh = Utils.findRequiredViewAsType(source, R.id.rl_yh, "field 'mRlYh'", RelativeLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mTvHaveBuys = Utils.findRequiredViewAsType(source, R.id.tv_have_buys, "field 'mTvHaveBuys'", TextView.class);
        target.rl_not_pay = Utils.findRequiredViewAsType(source, R.id.rl_not_pay, "field 'rl_not_pay'", RelativeLayout.class);
        target.rl_to_look = Utils.findRequiredViewAsType(source, R.id.rl_to_look, "field 'rl_to_look'", RelativeLayout.class);
        target.rl_need_pay = Utils.findRequiredViewAsType(source, R.id.rl_need_pay, "field 'rl_need_pay'", RelativeLayout.class);
        // Scratch variable reused for each clickable view. The view is found untyped, cast into an
        // activity field when the activity has one, saved in this object's matching field, then
        // given a listener.
        View view;
        // The description names both the field and the method, because this view is stored on the
        // activity and is also wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_select_specification, "field 'rl_select_specification' and method 'onViewClicked'");
        target.rl_select_specification = Utils.castView(view, R.id.rl_select_specification, "field 'rl_select_specification'", RelativeLayout.class);
        rlSelectSpecificationView = view;
        // The debouncing listener drops clicks that arrive before the main thread has run the
        // re-enable post from the previous accepted click. A quick double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This call uses the final constructor parameter, not the field. It would still
                // reach the activity after unbind clears this.target, which is why unbind removes
                // the listeners.
                target.onViewClicked(p0);
            }
        });
        target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_combo, "field 'rl_select_combo' and method 'onViewClicked'");
        target.rl_select_combo = Utils.castView(view, R.id.rl_select_combo, "field 'rl_select_combo'", RelativeLayout.class);
        rlSelectComboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_have_buys_one = Utils.findRequiredViewAsType(source, R.id.tv_have_buys_one, "field 'tv_have_buys_one'", TextView.class);
        target.tv_have_buys_two = Utils.findRequiredViewAsType(source, R.id.tv_have_buys_two, "field 'tv_have_buys_two'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_course_table, "field 'rl_course_table' and method 'onViewClicked'");
        target.rl_course_table = Utils.castView(view, R.id.rl_course_table, "field 'rl_course_table'", RelativeLayout.class);
        rlCourseTableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_teacher_desc, "field 'rl_teacher_desc' and method 'onViewClicked'");
        target.rl_teacher_desc = Utils.castView(view, R.id.rl_teacher_desc, "field 'rl_teacher_desc'", RelativeLayout.class);
        rlTeacherDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dl_kf is cast to the app's own DragLinearLayout. If the layout uses another view class
        // under this id, castView throws.
        view = Utils.findRequiredView(source, R.id.dl_kf, "field 'dl_kf' and method 'onViewClicked'");
        target.dl_kf = Utils.castView(view, R.id.dl_kf, "field 'dl_kf'", DragLinearLayout.class);
        dlKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_add_text = Utils.findRequiredViewAsType(source, R.id.ll_add_text, "field 'll_add_text'", LinearLayout.class);
        target.rl_lq_coupon = Utils.findRequiredViewAsType(source, R.id.rl_lq_coupon, "field 'rl_lq_coupon'", RelativeLayout.class);
        target.iv_top_pic = Utils.findRequiredViewAsType(source, R.id.iv_top_pic, "field 'iv_top_pic'", ImageView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // Only the method is named here because the activity keeps no field for this view.
        // ivShareGoodsView is its only reference, kept for cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.iv_share_goods, "method 'onViewClicked'");
        ivShareGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_goods_one, "method 'onViewClicked'");
        ivShareGoodsOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both back icons, iv_back and iv_back_one, share onViewClicked. The handler can tell them
        // apart only by the tapped view's id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_one, "method 'onViewClicked'");
        ivBackOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail_desc, "method 'onViewClicked'");
        rlDetailDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'onViewClicked'");
        rlEvaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three purchase-related text views below follow the same pattern: they have no
        // activity field and a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_course, "method 'onViewClicked'");
        tvGetCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_course, "method 'onViewClicked'");
        tvLookCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor. The activity's fields are cleared first, then each saved clickable
     * view loses its listener and its reference here.
     */
    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second call finds target null and throws, so each binding can be undone only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared up front, so if a later step in this method throws, a repeat call still fails at
        // the check above instead of running again.
        this.target = null;

        // Nulling these fields releases the activity's references to the view tree. Activity code
        // that reads them afterwards gets a NullPointerException.
        target.tv_goods_name = null;
        target.mRvCourseTags = null;
        target.mTvCourseZq = null;
        target.mCbCollect = null;
        target.tv_course_desc = null;
        target.mTvCourseNums = null;
        target.mTvSpecification = null;
        target.mTvCombo = null;
        target.mTvDetailDesc = null;
        target.mIndicatorDetailDesc = null;
        target.mTvCourseTable = null;
        target.mIndicatorCourseTable = null;
        target.mTvTeacherDesc = null;
        target.mIndicatorTeacherDesc = null;
        target.mTvEvaluation = null;
        target.mIndicatorEvaluation = null;
        target.mLlDetailDesc = null;
        target.mRvCourseTable = null;
        target.mRvTeacherDesc = null;
        target.mRvEvaluation = null;
        target.mTvEndTime = null;
        target.mRlYh = null;
        target.mTvPrice = null;
        target.mLlPrice = null;
        target.mTvHaveBuys = null;
        target.rl_not_pay = null;
        target.rl_to_look = null;
        target.rl_need_pay = null;
        target.rl_select_specification = null;
        target.tv_gift = null;
        target.rl_select_combo = null;
        target.tv_have_buys_one = null;
        target.tv_have_buys_two = null;
        target.rl_course_table = null;
        target.rl_teacher_desc = null;
        target.dl_kf = null;
        target.ll_add_text = null;
        target.rl_lq_coupon = null;
        target.iv_top_pic = null;
        target.appBar = null;
        target.rl_top = null;
        target.mBanner = null;

        // The listener is detached before the reference is dropped. Otherwise the view would keep
        // the anonymous listener, which holds the activity, and a later tap would still call
        // onViewClicked.
        rlSelectSpecificationView.setOnClickListener(null);
        rlSelectSpecificationView = null;
        rlSelectComboView.setOnClickListener(null);
        rlSelectComboView = null;
        rlCourseTableView.setOnClickListener(null);
        rlCourseTableView = null;
        rlTeacherDescView.setOnClickListener(null);
        rlTeacherDescView = null;
        dlKfView.setOnClickListener(null);
        dlKfView = null;
        ivShareGoodsView.setOnClickListener(null);
        ivShareGoodsView = null;
        ivShareGoodsOneView.setOnClickListener(null);
        ivShareGoodsOneView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBackOneView.setOnClickListener(null);
        ivBackOneView = null;
        rlDetailDescView.setOnClickListener(null);
        rlDetailDescView = null;
        rlEvaluationView.setOnClickListener(null);
        rlEvaluationView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvGetCourseView.setOnClickListener(null);
        tvGetCourseView = null;
        tvLookCourseView.setOnClickListener(null);
        tvLookCourseView = null;
    }
}
