/*
 * Shows a payment-complete screen with a two-column grid of related products. The grid's section
 * stays hidden unless getPageProductSuccess delivers a non-empty list. init reads goodsId, sets
 * the title and attaches a MallPresenter as the MallView, but issues no request of its own; all
 * other MallView callbacks are empty. The button opens MySpecialListActivity and closes this
 * screen. Tapping a product opens its detail unless its type is 1 or the tap is a fast repeat.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecialPaySuccessActivity extends BaseActivity implements MallView{
    @BindView(R.id.rv_correlation_course)
    RecyclerView mRvCorrelationCourse;
    @BindView(R.id.ll_xg_recommend)
    LinearLayout ll_xg_recommend;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private CourseAdapter mCourseAdapter;
    private MallPresenter mMallPresenter;
    private int goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("付款");
        // Falls back to 0 when the extra is absent.
        goodsId=getIntent().getIntExtra("goodsId",0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRvCorrelationCourse.setLayoutManager(gridLayoutManager);
        mCourseAdapter = new CourseAdapter(R.layout.item_correlation_course);
        mRvCorrelationCourse.setAdapter(mCourseAdapter);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_look_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_look_special:
                // Finishing after the start means Back from the list does not return to this
                // payment screen.
                startActivity(new Intent(this, MySpecialListActivity.class));
                finish();
                break;
        }
    }

    /**
     * Both progress callbacks are no-ops, so nothing is shown while the presenter works.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity data) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity data) {
        // A null or empty list hides the recommendation section; a list with at least one product
        // shows it. In both cases the list is then handed to the adapter.
        if(data.getList()!=null&&data.getList().size()>0){
            ll_xg_recommend.setVisibility(View.VISIBLE);
        }else {
            ll_xg_recommend.setVisibility(View.GONE);
        }
        mCourseAdapter.setNewInstance(data.getList());
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> data) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double data, long userId) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity data) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> data) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> data) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity data) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity data) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> data) {


    }

    /**
     * Binds each product's picture, name, stock hint and price to a grid cell and makes the cell
     * open that product's detail.
     */
    private class CourseAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {

        public CourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsEntity.ListBean s) {
            ImageView iv_course = helper.getView(R.id.iv_course);
            TextView tv_course_name = helper.getView(R.id.tv_course_name);
            TextView tv_sales_num = helper.getView(R.id.tv_sales_num);
            TextView tv_price = helper.getView(R.id.tv_price);
            loadImage(s.getPicture(), iv_course);
            tv_course_name.setText(s.getName());
            // Stock text and price both come from the product's default item; the price is
            // prefixed with the yuan sign and a space, e.g. 25 shows as "￥ 25".
            tv_sales_num.setText(s.getDefaultItems().getStockTips());
            tv_price.setText("￥ " + s.getDefaultItems().getPrice());
                   helper.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // Rapid repeat taps are ignored, and products of type 1 open nothing.
                           // Any other type starts SpecialSubjectDetailActivity with the product
                           // id as "id".
                           if (!CommonUtils.isFastDoubleClick()) {
                               if(s.getType()!=1){
                                   startActivity(new Intent(SpecialPaySuccessActivity.this, SpecialSubjectDetailActivity.class).putExtra("id", s.getId()));

                               }
                           }
                       }
                   });


        }
    }

}
