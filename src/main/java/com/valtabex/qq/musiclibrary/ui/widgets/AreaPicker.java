/*
 * Runs a two-step province-then-city picker inside an AnyLayer dialog. The dialog's onShow
 * callback looks up the views and creates both grid adapters. Tapping a province switches to the
 * city grid, empties it and asks the Listener for that province's cities, which the caller passes
 * back through setCities. Tapping a city closes the dialog and hands the remembered province name
 * and the city name to onAreaPicked. The province and city given to the constructor only decide
 * which cells are highlighted.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 选择省份、城市的弹窗（pop_item_select_area）：先选省份，再选城市（城市由调用方加载后交给setCities）
 */
public class AreaPicker {

    /**
     * Caller-side hooks: loadCities is called with the id of a tapped province, and its answer is
     * expected through setCities; onAreaPicked receives the final choice.
     */
    public interface Listener {
        void loadCities(int provinceId);

        void onAreaPicked(String province, String city);
    }

    private final Activity mActivity;
    /**
     * Compared with item names to highlight the current choice; they stay fixed for this picker's
     * life, so tapping another cell does not move the highlight.
     */
    private final String mProvince;
    private final String mCity;
    private final Listener mListener;
    /**
     * Kept as a field so a city tap inside the adapter can dismiss the dialog.
     */
    private Layer mAnyLayerArea;
    private RecyclerView rv_first_area, rv_second_area;
    private ImageView iv_pop_back;
    private TextView tv_title_name;
    /**
     * Null until the dialog's onShow runs; one adapter serves every province, and each province
     * tap swaps its data.
     */
    private AreaAdapter mCityAdapter;
    /**
     * Province tapped most recently; it is paired with the tapped city in onAreaPicked.
     */
    private String selectProvinceName;

    public AreaPicker(Activity activity, String province, String city, Listener listener) {
        mActivity = activity;
        mProvince = province;
        mCity = city;
        mListener = listener;
    }

    /**
     * Cities passed in before the dialog's onShow has created the city adapter are dropped.
     */
    public void setCities(List<ProvinceEntity> cities) {
        if (mCityAdapter != null) {
            mCityAdapter.setNewInstance(cities);
        }
    }

    /**
     * Each call builds a new dialog; the province list goes straight to the province grid.
     */
    public void show(final List<ProvinceEntity> provinceList) {
        mAnyLayerArea = AnyLayer.dialog(mActivity)
                .contentView(R.layout.pop_item_select_area)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        iv_pop_back = layer.getView(R.id.iv_pop_back);
                        rv_first_area = layer.getView(R.id.rv_first_area);
                        rv_second_area = layer.getView(R.id.rv_second_area);
                        tv_title_name = layer.getView(R.id.tv_title_name);
                        View rl_school = layer.getView(R.id.rl_school);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        // Starts on the province step: the school row, the city grid and the back
                        // arrow are hidden.
                        rl_school.setVisibility(View.GONE);
                        rv_second_area.setVisibility(View.GONE);
                        iv_pop_back.setVisibility(View.GONE);
                        tv_title_name.setText("请选择省份");
                        // Back returns to the province grid without clearing the city list or
                        // selectProvinceName; the next province tap replaces both.
                        iv_pop_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rv_first_area.setVisibility(View.VISIBLE);
                                rv_second_area.setVisibility(View.GONE);
                                iv_pop_back.setVisibility(View.GONE);
                                tv_title_name.setText("请选择省份");
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                        // Both grids use three columns and the same item layout; the boolean
                        // passed to AreaAdapter selects province or city behaviour.
                        rv_first_area.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        AreaAdapter provinceAdapter = new AreaAdapter(R.layout.item_first_select_area, true);
                        rv_first_area.setAdapter(provinceAdapter);
                        provinceAdapter.setNewInstance(provinceList);
                        rv_second_area.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        mCityAdapter = new AreaAdapter(R.layout.item_first_select_area, false);
                        rv_second_area.setAdapter(mCityAdapter);
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    //省份/城市
    private class AreaAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {
        /**
         * True for the province grid; it decides which constructor name drives highlighting and
         * what a tap does.
         */
        private boolean isProvince;

        public AreaAdapter(int layoutResId, boolean isProvince) {
            super(layoutResId);
            this.isProvince = isProvince;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProvinceEntity item) {
            ShapeTextView stv_city = helper.getView(R.id.stv_city);
            stv_city.setText(item.getName());
            // Highlighting is by exact name equality: a cell gets the selected colours only if its
            // name equals mProvince (province grid) or mCity (city grid).
            boolean isSelect = isProvince ? item.getName().equals(mProvince) : item.getName().equals(mCity);
            stv_city.getShapeBuilder().setShapeSolidColor(mActivity.getResources().getColor(isSelect ? R.color.select_area_true : R.color.select_area_false))
                    .into(stv_city);
            stv_city.setTextColor(mActivity.getResources().getColor(isSelect ? R.color.select_area_text_true : R.color.select_area_text_false));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isProvince) {
                        selectProvinceName = item.getName();
                        rv_first_area.setVisibility(View.GONE);
                        rv_second_area.setVisibility(View.VISIBLE);
                        iv_pop_back.setVisibility(View.VISIBLE);
                        tv_title_name.setText("请选择城市");
                        // The city grid is emptied before loadCities, so the previous province's
                        // cities are not shown while the new ones load.
                        mCityAdapter.setNewInstance(new ArrayList<ProvinceEntity>());
                        mListener.loadCities(item.getId());
                    } else {
                        // The dismiss is issued before the callback, so the dialog is already
                        // closing when onAreaPicked runs.
                        mAnyLayerArea.dismiss();
                        mListener.onAreaPicked(selectProvinceName, item.getName());
                    }
                }
            });
        }
    }
}
