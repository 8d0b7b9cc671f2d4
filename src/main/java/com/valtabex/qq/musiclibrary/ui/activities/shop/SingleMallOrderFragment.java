/*
 * Shows one tab of the user's shop orders as a paged, pull-to-refresh list and lets the user act
 * on each order: pay, cancel, confirm receipt, rate, view logistics or details, and share.
 * initView turns the tab index from the arguments into an order-state filter, attaches the
 * presenter and starts getData. getData's refresh and load-more listeners ask the presenter for a
 * page, and getMyMallOrderListSuccess appends it to mListBeans and hands that list to the adapter.
 * Paying goes from popOrderPay through the presenter to getOrderPayParamSuccess, which starts
 * Alipay or WeChat on a background thread. A successful Alipay result returns through mHandler,
 * and WECHAT_PAY_SUCCESS or COUNT_DOWN events come through the event bus; each of these reloads
 * the list.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseFragment;
import com.valtabex.qq.musiclibrary.base.BaseResultEntity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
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
import com.valtabex.qq.musiclibrary.ui.activities.special.SpecialEvaluationActivity;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.HtmlUtils;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.ThreePartShareUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SingleMallOrderFragment extends BaseFragment implements MallOrderView {

    @BindView(R.id.rv_hd)
    RecyclerView mRvHd;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Created and attached in initView before getData runs, because the refresh and load-more
     * callbacks call it right away.
     */
    private MallOrderPresenter mMallOrderPresenter;
    private OrderAdapter mOrderAdapter;
    /**
     * The accumulated rows of all loaded pages; a refresh clears it and each response appends to
     * it before it is handed to the adapter.
     */
    private List<MallOrderEntity.ListBean> mListBeans;
    /**
     * Tab index read from the "orderState" argument; it is only used to pick orderState.
     */
    private int statePos = 0;
    /**
     * Filter sent to the server and also used by the adapter to choose the row layout: 0, 2, 3, 8
     * or 7 after the mapping in initView.
     */
    private int orderState = 0;
    /**
     * page is the last page requested, and totalPage comes from the latest response; load-more
     * stops once page would pass totalPage.
     */
    private int page = 1, totalPage = 1;
    private Layer mAnyLayerOrderPay;
    /**
     * Picture of the order being shared, set by the share button just before popLayerShare reads
     * it.
     */
    private String sharePicture="";
    /**
     * Payment channel: 1 runs Alipay and 2 runs WeChat in getOrderPayParamSuccess. It starts at 2,
     * is changed only by the choices in the pay dialog, and keeps the last choice for later
     * dialogs.
     */
    private int payType = 2;

    /**
     * Request code 100 is the one the rate button uses to start SpecialEvaluationActivity; only
     * when that screen returns result code 101 is the list refreshed, so rows move out of the
     * to-rate state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            smartLayout.autoRefresh();
        }
    }

    /**
     * Delivered on the main thread, so getData can touch the refresh layout directly. It receives
     * events only between registerEvent in initView and unRegisterEvent in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {

        // Both a WeChat payment success and a countdown event reload the list from page one; every
        // other state is ignored.
        switch (message.getState()) {
            case WECHAT_PAY_SUCCESS:
                getData();
                break;
            case COUNT_DOWN:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View convertView, Bundle savedInstanceState) {
        wxInit();
        registerEvent();
        // The argument must be there and hold an Integer: a missing bundle or key fails at the
        // cast before anything is set up.
        statePos = (int) getArguments().get("orderState");
        // Maps tab index to server state: 0→0, 1→2, 2→3, 3→8, 4→7. Any other index leaves
        // orderState at 0, which means the first tab's filter.
        if (statePos == 0) {
            orderState = 0;
        } else if (statePos == 1) {
            orderState = 2;
        } else if (statePos == 2) {
            orderState = 3;
        } else if (statePos == 3) {
            orderState = 8;
        } else if (statePos == 4) {
            orderState = 7;
        }
        mListBeans = new ArrayList<>();
        mMallOrderPresenter = new MallOrderPresenter(getActivity());
        // onCreate comes before attachView here, so the presenter is ready before it gets a view
        // to report to.
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvHd.setLayoutManager(manager);
        mOrderAdapter = new OrderAdapter(R.layout.item_order_list);
        mRvHd.setAdapter(mOrderAdapter);
        getData();
    }

    /**
     * Starts a refresh and (re)installs both listeners. Refresh resets to page 1 and clears the
     * rows so the response replaces the list. Load-more asks for the next page.
     */
    private void getData() {
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mListBeans.clear();
                mMallOrderPresenter.getMyMallOrderList(page, orderState);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // page is incremented before the check. With totalPage 3 and page 3, a load-more
                // makes page 4, which is over 3, so no request is sent and the footer closes with
                // a no-more-data toast.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMallOrderPresenter.getMyMallOrderList(page, orderState);
                }
            }
        });
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity entity) {
        // Set here, after the first response, so the no-data placeholder shows only once a load
        // has returned with no rows.
        mOrderAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // totalPage is taken from each response, so the load-more limit follows the server's
        // latest count.
        totalPage = entity.getTotalPage();
        // Appends rather than replaces; the refresh listener has already cleared the list when
        // page is 1, so a refresh shows only the new first page.
        mListBeans.addAll(entity.getList());
        mOrderAdapter.setList(mListBeans);
    }

    /**
     * This and the following empty callbacks belong to MallOrderView but are not used by this list
     * screen.
     */
    @Override
    public void getCityData(List<ProvinceEntity> entities) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> entities) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> entity) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {

    }


    /**
     * Runs after the pay dialog asked for parameters; payType still holds the channel picked
     * there. Each SDK call is made off the main thread.
     */
    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {
        if (payType == 1) {

            Log.i("msg", data.getAlipay());
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread. Its result map is posted to mHandler so the outcome is handled on
                    // the handler's thread.
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // Fills a WeChat PayReq field by field from the server's parameters and sends
                    // it through iwxapi, a field this class inherits. This branch never posts to
                    // mHandler; the WECHAT_PAY_SUCCESS event, when delivered, reloads the list.
                    PayReq request = new PayReq();

                    request.appId = data.getAppId();
                    request.partnerId = data.getPartnerId();
                    request.prepayId = data.getPrepayId();
                    request.packageValue = data.getPackageValue();
                    request.nonceStr = data.getNonceStr();
                    request.timeStamp = data.getTimeStamp();
                    request.sign = data.getSign();

                    iwxapi.sendReq(request);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseFragment; the presenter calls show and hide around its
        // requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds one order row. The views are recycled, so convert sets every label and visibility it
     * changes on each bind, and it attaches fresh listeners that capture the current item.
     */
    private class OrderAdapter extends BaseQuickAdapter<MallOrderEntity.ListBean, BaseViewHolder> {

        public OrderAdapter(int resLayout) {
            super(resLayout);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MallOrderEntity.ListBean item) {
            TextView tv_order_number = baseViewHolder.getView(R.id.tv_order_number);
            TextView tv_order_state = baseViewHolder.getView(R.id.tv_order_state);
            ImageFilterView ivPicture = baseViewHolder.getView(R.id.ifv_picture);
            TextView tvGoodsName = baseViewHolder.getView(R.id.tv_goods_name);
            TextView tvRealPay = baseViewHolder.getView(R.id.tv_real_pay);
            ShapeTextView stvCancelOrder = baseViewHolder.getView(R.id.stv_pay_time);
            ShapeTextView stvPay = baseViewHolder.getView(R.id.stv_pay);
            TextView tvPayTime = baseViewHolder.getView(R.id.tv_pay_time);
            ShapeTextView stvSend = baseViewHolder.getView(R.id.stv_look_order);
            TextView tvPayOrNo = baseViewHolder.getView(R.id.tv_pay_or_no);
            LinearLayout llWaitGet = baseViewHolder.getView(R.id.ll_wait_get);
            ShapeTextView stvLookWl = baseViewHolder.getView(R.id.stv_look_wl);
            ShapeTextView stvConfirmget = baseViewHolder.getView(R.id.stv_confirm_get);
            ShapeTextView stvEvaluate = baseViewHolder.getView(R.id.stv_evaluation);
            ShapeTextView stvShareZl = baseViewHolder.getView(R.id.stv_share_zl);
            ShapeTextView stvBuyAgain = baseViewHolder.getView(R.id.stv_buy_again);

            // loadImage is inherited from BaseFragment.
            loadImage(item.getPicture(),ivPicture);
            tv_order_number.setText(item.getOrderNo());
            tvGoodsName.setText(item.getTitle());
            tvRealPay.setText("￥" + item.getTotalAmount());
            // This first visibility for the payment time can be overridden below: each status
            // branch sets tvPayTime again. Status 2, for example, shows it even when
            // getPaymentTime() is null.
            if (item.getPaymentTime() != null) {
                tvPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText("支付时间：" + item.getPaymentTime());
            } else {
                tvPayTime.setVisibility(View.GONE);
            }

            stvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the channel picker for this order; payment itself starts only from the
                    // dialog's pay button.
                    popOrderPay(item.getId());
                }
            });

            tv_order_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the order number copies it through KeyboardUtils.
                    KeyboardUtils.copyText(tv_order_number.getText().toString(), getActivity());
                }
            });
            stvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the cancel request with the order id and smartLayout; this click has
                    // no double-click guard and no confirmation dialog.
                    mMallOrderPresenter.cancelOrder(item.getId(), smartLayout);
                }
            });

            stvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick filters quick repeat taps so one tap does not open the
                    // screen twice.
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Request code 100 matches onActivityResult, which refreshes the list when
                        // this screen returns 101.
                        startActivityForResult(new Intent(getActivity(),SpecialEvaluationActivity.class)
                                .putExtra("title",item.getTitle())
                                .putExtra("productId", item.getObjectId())
                                .putExtra("orderId", item.getId())
                                , 100);
                    }
                }
            });

            stvLookWl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), LogisticsInfoActivity.class).putExtra("id", item.getId()));
                    }
                }
            });

            stvConfirmget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Receipt is confirmed only after the user accepts the common dialog; the
                        // presenter also receives smartLayout.
                        PopDialogUtils.popCommonDialog(getActivity(), "确认要收货吗？", new PopDialogUtils.OnConfirmClick() {
                            @Override
                            public void OnConfirmClickListener() {
                                mMallOrderPresenter.receiveOrder(item.getId(), smartLayout);
                            }
                        });
                    }
                }
            });

            stvShareZl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in a field because popLayerShare reads the picture from sharePicture,
                    // not from a parameter.
                    sharePicture = item.getPicture();
                    popLayerShare(item.getTitle(), item.getObjectId());
                }
            });

            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", item.getId()));
                    }
                }
            });

            // Reset on every bind because status 1 changes this label, and a recycled row would
            // keep that text.
            tvPayOrNo.setText("实付款");
            // On the all-orders tab (orderState 0) each row is drawn from its own status. The
            // other tabs already hold orders of one state, so they use a fixed layout whatever the
            // item's status.
            if (orderState == 0) {
                // Status 1 is the only case that shows the pay and cancel buttons and the
                // payable-amount label, and it hides the payment time.
                if (item.getStatus() == 1) {
                    tv_order_state.setText("未支付");
                    tvPayOrNo.setText("应付款");
                    tv_order_state.setTextColor(getResources().getColor(R.color.red));
                    stvCancelOrder.setVisibility(View.VISIBLE);
                    stvPay.setVisibility(View.VISIBLE);
                    tvPayTime.setVisibility(View.GONE);
                    stvSend.setVisibility(View.GONE);
                    llWaitGet.setVisibility(View.GONE);
                    stvEvaluate.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 2) {
                    tv_order_state.setText("待发货");
                    tv_order_state.setTextColor(getResources().getColor(R.color.orange));
                    stvCancelOrder.setVisibility(View.GONE);
                    stvPay.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.VISIBLE);
                    stvSend.setVisibility(View.VISIBLE);
                    llWaitGet.setVisibility(View.GONE);
                    stvEvaluate.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 3) {
                    tv_order_state.setText("待收货");
                    tv_order_state.setTextColor(getResources().getColor(R.color.orange));
                    stvCancelOrder.setVisibility(View.GONE);
                    stvPay.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.VISIBLE);
                    stvSend.setVisibility(View.GONE);
                    llWaitGet.setVisibility(View.VISIBLE);
                    stvEvaluate.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 8) {
                    tv_order_state.setText("待评价");
                    tv_order_state.setTextColor(getResources().getColor(R.color.ti_right));
                    stvCancelOrder.setVisibility(View.GONE);
                    stvPay.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.VISIBLE);
                    stvSend.setVisibility(View.GONE);
                    llWaitGet.setVisibility(View.GONE);
                    stvEvaluate.setVisibility(View.VISIBLE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 4) {
                    tv_order_state.setText("已完成");
                    tv_order_state.setTextColor(getResources().getColor(R.color.ti_right));
                    stvCancelOrder.setVisibility(View.GONE);
                    stvPay.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.VISIBLE);
                    stvSend.setVisibility(View.GONE);
                    llWaitGet.setVisibility(View.GONE);
                    stvEvaluate.setVisibility(View.GONE);
                    if (item.getType() == 1) {
                        stvShareZl.setVisibility(View.VISIBLE);
                    } else {
                        stvShareZl.setVisibility(View.GONE);
                    }
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 6) {
                    tv_order_state.setText("已退款");
                    tv_order_state.setTextColor(getResources().getColor(R.color.red));
                    stvCancelOrder.setVisibility(View.GONE);
                    stvPay.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.VISIBLE);
                    stvSend.setVisibility(View.GONE);
                    llWaitGet.setVisibility(View.GONE);
                    stvEvaluate.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                } else if (item.getStatus() == 7) {
                    tv_order_state.setText("已失效");
                    tv_order_state.setTextColor(getResources().getColor(R.color.orange));
                    stvCancelOrder.setVisibility(View.GONE);
                    stvPay.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.GONE);
                    stvSend.setVisibility(View.VISIBLE);
                    llWaitGet.setVisibility(View.GONE);
                    stvEvaluate.setVisibility(View.GONE);
                    stvShareZl.setVisibility(View.GONE);
                    stvBuyAgain.setVisibility(View.GONE);
                }
            } else if (orderState == 2) {
                tv_order_state.setText("待发货");
                tv_order_state.setTextColor(getResources().getColor(R.color.orange));
                stvCancelOrder.setVisibility(View.GONE);
                stvPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.VISIBLE);
                stvSend.setVisibility(View.VISIBLE);
                llWaitGet.setVisibility(View.GONE);
                stvEvaluate.setVisibility(View.GONE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            } else if (orderState == 3) {
                tv_order_state.setText("待收货");
                tv_order_state.setTextColor(getResources().getColor(R.color.orange));
                stvCancelOrder.setVisibility(View.GONE);
                stvPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.VISIBLE);
                stvSend.setVisibility(View.GONE);
                llWaitGet.setVisibility(View.VISIBLE);
                stvEvaluate.setVisibility(View.GONE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            } else if (orderState == 8) {
                tv_order_state.setText("待评价");
                tv_order_state.setTextColor(getResources().getColor(R.color.ti_right));
                stvCancelOrder.setVisibility(View.GONE);
                stvPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.VISIBLE);
                stvSend.setVisibility(View.GONE);
                llWaitGet.setVisibility(View.GONE);
                stvEvaluate.setVisibility(View.VISIBLE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            }
            else if (orderState == 7) {
                tv_order_state.setText("已失效");
                tv_order_state.setTextColor(getResources().getColor(R.color.orange));
                stvCancelOrder.setVisibility(View.GONE);
                stvPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.GONE);
                stvSend.setVisibility(View.VISIBLE);
                llWaitGet.setVisibility(View.GONE);
                stvEvaluate.setVisibility(View.GONE);
                stvShareZl.setVisibility(View.GONE);
                stvBuyAgain.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Shows the channel picker for one order. Choices only update payType and the two check icons;
     * the pay button requests parameters for orderId with the current payType and then closes the
     * dialog.
     */
    public void popOrderPay(int orderId) {
        mAnyLayerOrderPay = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_order_pay)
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
                    public void onShow(Layer mAnyLayerOrderPay) {
                        RelativeLayout rl_alipy = mAnyLayerOrderPay.getView(R.id.rl_alipy);
                        RelativeLayout rl_wechat = mAnyLayerOrderPay.getView(R.id.rl_wechat);
                        ImageView iv_alipy = mAnyLayerOrderPay.getView(R.id.iv_alipy);
                        ImageView iv_wechat_pay = mAnyLayerOrderPay.getView(R.id.iv_wechat_pay);
                        ShapeTextView stv_pay = mAnyLayerOrderPay.getView(R.id.stv_pay);
                        rl_alipy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored in the fragment field, not in the dialog, so
                                // getOrderPayParamSuccess reads this choice when the parameters
                                // arrive.
                                payType = 1;
                                iv_alipy.setBackgroundResource(R.mipmap.xuanzhong);
                                iv_wechat_pay.setBackgroundResource(R.mipmap.btn_wxz);
                            }
                        });
                        rl_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 2;
                                iv_alipy.setBackgroundResource(R.mipmap.btn_wxz);
                                iv_wechat_pay.setBackgroundResource(R.mipmap.xuanzhong);
                            }
                        });
                        stv_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent before dismiss; the payment flow itself
                                // continues in getOrderPayParamSuccess.
                                mMallOrderPresenter.getOrderPayParam(orderId, payType);
                                mAnyLayerOrderPay.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer mAnyLayerOrderPay) {

                    }
                }).show();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_single_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches registerEvent in initView so no more events reach this fragment after it is
        // destroyed.
        unRegisterEvent();
    }
    private Layer mAnyLayerShare;

    /**
     * Bottom sheet with two share targets for product id; it reads sharePicture, which the row's
     * share button set just before.
     */
    public void popLayerShare(String productName,int id) {
        mAnyLayerShare = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                    public void onShow(Layer mAnyLayerShare) {
                        LinearLayout llSendFriend = mAnyLayerShare.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = mAnyLayerShare.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = mAnyLayerShare.getView(R.id.tv_dismiss);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With a picture, the mini-program share includes that image.
                                // Without one, the variant that takes iwxapi is used. Both paths
                                // carry the product id and ConstantInfo.userId as spreadId.
                                if (sharePicture!=null&&!TextUtils.isEmpty(sharePicture)){
                                    ThreePartShareUtils.shareSmallProcessPicture(getActivity(), "/subShop/pages/productDetail?isShare=1&id="+id+"&spreadId=" + ConstantInfo.userId,productName,sharePicture, "招教宝典学习资料");
                                }else{
                                    ThreePartShareUtils.shareSmallProcess(getActivity(), iwxapi, "/subShop/pages/productDetail?isShare=1&id="+id+"&spreadId="+  ConstantInfo.userId,  productName);
                                }

                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares a web page link built from ConstantInfo.subjectId, the
                                // product id and ConstantInfo.userId, with
                                // ConstantInfo.appShareLogo as the image and productName as a text
                                // argument.
                                ThreePartShareUtils.shareWxMessage(getActivity(), iwxapi, HtmlUtils.delHTMLTag("招教宝典学习资料"), productName, ConstantInfo.appShareLogo, "https://shop-api.example/h5/productDetails.html?appid=" + ConstantInfo.subjectId + "&id=" +id+ "&spreadId=" + ConstantInfo.userId, 1);
                            }
                        });
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAnyLayerShare.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer mAnyLayerShare) {

                    }
                }).show();
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment. The Alipay thread in getOrderPayParamSuccess is the only sender,
     * and msg.obj is always that payV2 result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // PayResult wraps the map; only resultStatus decides the outcome, and resultInfo is
            // read but not used.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // After a successful payment the list is reloaded from page one so the order shows
                // its new status; a failure only shows a toast.
                getData();
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

}
