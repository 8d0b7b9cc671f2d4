/*
 * Shows the after-purchase screen. An intent extra picks the message and decides whether the study
 * button appears. A two-column grid lists recommended goods requested through MallPresenter. The
 * presenter is created and attached at the end of init, after the adapter exists.
 * getPageProductSuccess is the only callback here that fills the grid and toggles its section.
 * Tapping a grid item opens GoodsDetailActivity, and the study and order buttons open their
 * screens and close this one.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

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

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 商城购买成功
 * typeClassify：1 课程（可去学习），其他为资料（查看订单物流）
 */
public class ShopBuySuccessActivity extends BaseActivity implements MallView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    @BindView(R.id.stv_to_study)
    ShapeTextView mStvToStudy;
    @BindView(R.id.ll_xg_recommend)
    LinearLayout ll_xg_recommend;
    @BindView(R.id.rv_correlation_course)
    RecyclerView mRvCorrelationCourse;
    private MallPresenter mMallPresenter;
    private CourseAdapter mCourseAdapter;
    /**
     * Read once in init. A missing extra reads as 0, which takes the non-course branch.
     */
    private int typeClassify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_buy_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("购买成功");
        typeClassify = getIntent().getIntExtra("typeClassify", 0);
        // Only 1 shows the study button. Every other value hides it and shows the shipping message
        // instead.
        if (typeClassify == 1) {
            mTvBuyTips.setText("课程已开通，快去学习吧");
            mStvToStudy.setVisibility(View.VISIBLE);
        } else {
            mTvBuyTips.setText("我们将尽快为您发货，可在订单中查看物流");
            mStvToStudy.setVisibility(View.GONE);
        }
        // The adapter is attached before the presenter is created and the request sent, so results
        // have a grid to fill.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRvCorrelationCourse.setLayoutManager(gridLayoutManager);
        mCourseAdapter = new CourseAdapter(R.layout.item_correlation_course);
        mRvCorrelationCourse.setAdapter(mCourseAdapter);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        //相关推荐
        mMallPresenter.getCloselyProduct(1, 10);
    }

    @OnClick({R.id.iv_back, R.id.stv_to_study, R.id.stv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen only; no result is returned to the opener.
                finish();
                break;
            case R.id.stv_to_study://去学习
                // finish runs after starting the next screen, so going back from there skips this
                // success page.
                startActivity(new Intent(this, MyCourseActivity.class));
                finish();
                break;
            case R.id.stv_look_order://查看订单
                startActivity(new Intent(this, MallOrderListActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {
        // A null or empty list hides the whole recommendation section, and the adapter still
        // receives the list as it was given.
        if (mallGoodsEntity.getList() != null && mallGoodsEntity.getList().size() > 0) {
            ll_xg_recommend.setVisibility(View.VISIBLE);
        } else {
            ll_xg_recommend.setVisibility(View.GONE);
        }
        mCourseAdapter.setNewInstance(mallGoodsEntity.getList());
    }

    /**
     * No loading dialog is shown here; this and the other MallView callbacks below are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntityList) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntityList) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double price, long spreadId) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> listBeanList) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    /**
     * Renders one recommended product per grid cell.
     */
    private class CourseAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {

        public CourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsEntity.ListBean item) {
            ImageView iv_course = helper.getView(R.id.iv_course);
            TextView tv_course_name = helper.getView(R.id.tv_course_name);
            TextView tv_sales_num = helper.getView(R.id.tv_sales_num);
            TextView tv_price = helper.getView(R.id.tv_price);
            // loadImage comes from BaseActivity.
            loadImage(item.getPicture(), iv_course);
            tv_course_name.setText(item.getName());
            // Sales text and price are set only when defaultItems is present, with the price
            // prefixed by "￥ ".
            if (item.getDefaultItems() != null) {
                tv_sales_num.setText(item.getDefaultItems().getStockTips());
                tv_price.setText("￥ " + item.getDefaultItems().getPrice());
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page only when CommonUtils.isFastDoubleClick returns false,
                    // passing the item's id under the key "id".
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(ShopBuySuccessActivity.this, GoodsDetailActivity.class).putExtra("id", item.getId()));
                    }
                }
            });
        }
    }
}
