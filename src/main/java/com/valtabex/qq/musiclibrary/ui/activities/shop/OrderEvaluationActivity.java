/*
 * Shows one star rating and one comment box for each item in an order, and sends the filled-in
 * list back through the presenter. init reads the order id, wires the presenter and list, and asks
 * for the comment details. getCommentDetailSuccess stores the returned list and gives it to the
 * adapter. Each row then writes its star and text edits back into the entities of that list. The
 * submit button sends the whole list only when at least one item has a star above zero. The other
 * MallOrderView callbacks do nothing on this screen.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.musiclibrary.service.model.LogisticsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRealQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.ProvinceEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallOrderPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallOrderView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

/**
 * Description：订单评价
 */
public class OrderEvaluationActivity extends BaseActivity implements MallOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_goods_evaluation)
    RecyclerView rv_goods_evaluation;
   private  MallOrderPresenter mMallOrderPresenter;
   private  EvaluationAdapter mEvaluationAdapter;
   /**
    * Stays null until getCommentDetailSuccess runs; the row listeners update its entries by
    * adapter position, and submit reads it.
    */
   private List<EvaluationOrderListEntity> mEvaluationOrderListEntityList;
   private  int orderId;//订单id
   /**
    * Reset at the start of every submit, so its value reflects only the latest check.
    */
   private boolean isLatestOne = false;//判断用户有没有评价其中某一个商品

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("评价");
        // Falls back to 0 when the intent has no "orderId" extra, and that 0 is still passed to
        // getCommentDetail.
        orderId=getIntent().getIntExtra("orderId",0);
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        // The view is attached before the detail request below, so the presenter can deliver
        // getCommentDetailSuccess and the progress callbacks to this activity.
        mMallOrderPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_goods_evaluation.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; rows appear only after getCommentDetailSuccess gives it the
        // loaded list.
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_goods_evaluation);
        rv_goods_evaluation.setAdapter(mEvaluationAdapter);
        //初始化数据
        mMallOrderPresenter.getCommentDetail(orderId);

    }

    @OnClick({R.id.iv_back, R.id.stv_commit_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit_evaluation://提交评价

                isLatestOne=false;//重新赋值置为false
                // If the details have not loaded yet, the list is null, the flag stays false and
                // the toast is shown. Only stars are checked, not text. For example, stars 0, 3.5,
                // 0 send all three entries, while 0, 0 shows the toast.
                if (mEvaluationOrderListEntityList != null) {
                    for (int i = 0; i < mEvaluationOrderListEntityList.size(); i++) {
                        if(mEvaluationOrderListEntityList.get(i).getStar()>0.0f){
                            //表示用户有评价
                            isLatestOne = true;
                        }
                    }
                }
                if (isLatestOne) {
                    // The full list is sent, including items still rated 0.
                    mMallOrderPresenter.evaluationOrder(mEvaluationOrderListEntityList);
                } else {
                    ToastUtil.showToast("请至少给一个商品去评分！");
                }
                break;
        }
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity mMallOrderEntity) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity mMallOrderDetailEntity) {

    }
    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> evaluationOrderListEntityList) {
        // The same reference goes to the field and the adapter, so the row edits and the submit
        // check work on one set of entities.
        mEvaluationOrderListEntityList = evaluationOrderListEntityList;
        mEvaluationAdapter.setNewInstance(evaluationOrderListEntityList);

    }
    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity mLogisticsEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> mProvinceEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> mProvinceEntityList) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity mMyRealQuestionEntity) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> list) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity tpayParamEntity) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> mBaseResultEntity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is not declared here, so it comes from BaseActivity; these two methods
        // only show and dismiss it when the presenter asks.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Rows are recycled, so convert must undo the previous item's text watcher before loading new
     * text. Otherwise that old watcher would write this item's text into the item the row showed
     * before.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<EvaluationOrderListEntity, BaseViewHolder> {
        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EvaluationOrderListEntity orderListBean) {
            TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
            SimpleRatingBar srb_star = holder.getView(R.id.srb_star);
            EditText edt_input_content = holder.getView(R.id.edt_input_content);
            tv_goods_name.setText("商品名：" + orderListBean.getName());
            // The tag holds the watcher added on the previous bind of this EditText; on the first
            // bind it has no watcher, so nothing is removed.
            if (edt_input_content.getTag() instanceof TextWatcher) {
                edt_input_content.removeTextChangedListener((TextWatcher) edt_input_content.getTag());
            }
            // The stored text is loaded before the new watcher is attached, so filling the box
            // does not trigger a write-back.
            edt_input_content.setText(orderListBean.getContent());

            // A fresh listener is set on every bind, so a recycled bar always updates the item it
            // now shows.
            srb_star.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                    // Updates both the list entry at the row's current position and the bound
                    // entity, so the submit loop sees the new star.
                    mEvaluationOrderListEntityList.get(holder.getAdapterPosition()).setStar(rating);
                    orderListBean.setStar(rating);
                }
            });
            // Restores the saved star on rebind, so ratings survive scrolling the row out of view
            // and back.
            srb_star.setRating((float) orderListBean.getStar());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An emptied box stores "", so the submitted content for that item is empty
                    // text.
                    if (TextUtils.isEmpty(editable.toString())) {
                        orderListBean.setContent("");
                        mEvaluationOrderListEntityList.get(holder.getAdapterPosition()).setContent("");
                    } else {
                        orderListBean.setContent(editable.toString());
                        mEvaluationOrderListEntityList.get(holder.getAdapterPosition()).setContent(editable.toString());
                    }
                }
            };
            edt_input_content.addTextChangedListener(textWatcher);
            // The watcher is saved in the tag so the next convert call on this EditText can find
            // and remove it.
            edt_input_content.setTag(textWatcher);
        }
    }



}
