/*
 * Shows the detail page of one special subject, chosen by the int "id" intent extra, and drives
 * its free claim, paid purchase, coupon claim, sharing and evaluation browsing. init builds the
 * presenter, asks it for the subject detail and sets up the list adapters. getSubjectDetailSuccess
 * then fills every view and stores the entity, the share fields and the coupon id that later claim
 * and purchase calls reuse. A purchase goes from popLayerPay, which records payType, through the
 * presenter to getSpecialOrderPayParamSuccess. That method either runs the Alipay task on a worker
 * thread, which reports back through mHandler, or sends a WeChat pay request, whose success
 * arrives in onMessageEvent. Both success paths open the pay-success screen, post SPECIAL_SUCCESS,
 * set ConstantInfo.isUpdateSpecial and finish. The countdown started from the detail's end time is
 * cancelled in onDestroy.
 */
package com.valtabex.qq.musiclibrary.ui.activities.special;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.EvaluationTypeEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialCommentsBean;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.musiclibrary.service.model.SpecialSecondListEntity;
import com.valtabex.qq.musiclibrary.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.musiclibrary.service.view.SpecialNewView;
import com.valtabex.qq.musiclibrary.ui.widgets.TagTextView;
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.HtmlUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ThreePartShareUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.valtabex.qq.musiclibrary.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Serves as the SpecialNewView for its own presenter: of the view callbacks, only the detail,
 * pay-parameter and progress ones do work here.
 */
public class SpecialSubjectDetailActivity extends BaseActivity implements SpecialNewView {


    @BindView(R.id.iv_top_pic)
    ImageView mIvTopPic;
    @BindView(R.id.iv_to_top)
    ImageView iv_to_top;
    @BindView(R.id.stv_have_sale)
    ShapeTextView mStvHaveSale;
    @BindView(R.id.tv_special_content)
    TextView mTvSpecialContent;
    @BindView(R.id.tv_now_price)
    TextView mTvNowPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.stv_title_flag)
    ShapeTextView mStvTitleFlag;
    @BindView(R.id.tv_special_title)
    TagTextView mTvSpecialTitle;
    @BindView(R.id.tv_buy_evaluation)
    TextView mTvBuyEvaluation;
    @BindView(R.id.tv_look_more_evaluation)
    TextView mTvLookMoreEvaluation;
    @BindView(R.id.rv_evaluate_classify)
    RecyclerView mRvEvaluateClassify;
    @BindView(R.id.tv_service_promise)
    TextView mTvServicePromise;
    @BindView(R.id.rv_special_evaluate)
    RecyclerView mRvSpecialEvaluate;
    @BindView(R.id.tv_zl_desc)
    TextView mTvZlDesc;
    @BindView(R.id.rv_zl_question)
    RecyclerView mRvZlQuestion;
    @BindView(R.id.ll_yj)
    LinearLayout mLlYj;
    @BindView(R.id.ll_add_desc)
    LinearLayout mLlAddDesc;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.nsv_main)
    NestedScrollView nsv_main;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.stv_day)
    ShapeTextView mStvDay;
    @BindView(R.id.stv_hour)
    ShapeTextView mStvHour;
    @BindView(R.id.stv_minute)
    ShapeTextView mStvMinute;
    @BindView(R.id.stv_second)
    ShapeTextView mStvSecond;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.tv_coupon_remove_money)
    TextView mTvCouponRemoveMoney;
    @BindView(R.id.tv_top_now_price)
    TextView mTvTopNowPrice;
    @BindView(R.id.rl_have_coupons)
    RelativeLayout rl_have_coupons;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.tv_question_desc)
    TextView tv_question_desc;
    @BindView(R.id.tv_question_show_hide)
    TextView tv_question_show_hide;
    @BindView(R.id.tv_coupons_desc)
    TextView tv_coupons_desc;
    @BindView(R.id.rl_not_pay)
    RelativeLayout rl_not_pay;
    @BindView(R.id.rl_need_pay)
    RelativeLayout rl_need_pay;

    @BindView(R.id.iv_sa_title)
    ImageView iv_sa_title;
    @BindView(R.id.tv_djs)
    TextView tv_djs;
    @BindView(R.id.ll_djs)
    LinearLayout ll_djs;


    /**
     * Read from the "id" extra, defaulting to 0 when absent; every presenter call, the evaluation
     * screen and the share link use this value.
     */
    private int specialId;
    private SpecialNewPresenter mSpecialNewPresenter;
    /**
     * Filled by getSubjectDetailSuccess; until then all three stay null, and popLayerShare falls
     * back to the app logo when sharePicture is null or empty.
     */
    private String shareDesc;
    private String shareTitle;
    private String sharePicture;
    private BuyEvaluationAdapter mBuyEvaluationAdapter;
    private EvaluationClassifyAdapter mEvaluationClassifyAdapter;
    private ZLAdapter mZLAdapter;
    private Layer mAnyLayerShare;
    /**
     * Stays null until the detail arrives, which is why the "more evaluations" click checks it
     * before reading comment data.
     */
    private SpecialQuestionDetailNewEntity mSpecialQuestionDetailNewEntity;
    private Layer mAnyLayerPay;
    //支付方式 0 未选择   1 支付宝   2 微信
    private int payType;
    /**
     * Rebuilt each time a detail carries specialShow content; the old view is removed from
     * mLlAddDesc first.
     */
    private WebView commonWeb;
    /**
     * Starts empty and is passed as the exchange-code argument of getSpecialOrderPayParam; no code
     * here assigns it another value.
     */
    private String exchangeCode = "";
    /**
     * Null until a detail carries a coupon; the offered coupon's id is set first, and a coupon the
     * user already holds then overwrites it, so claim and pay calls send the held one.
     */
    private Integer preferentiaId;
    private TagsAdapter tagsAdapter;
    private Layer mAnyLayerCoupon;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Lets the status bar show over content inside nsv_main, so the top picture can run under
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 0, nsv_main);
        wxInit();
        registerEvent();
        specialId = getIntent().getIntExtra("id", 0);
        // The presenter is created, started and given this view before getSubjectDetail is called,
        // so the detail request has a view to report back to.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        mSpecialNewPresenter.getSubjectDetail(specialId);
        initToolbar();
        // A wrapping row layout lets the evaluation label chips flow onto further lines instead of
        // scrolling sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvEvaluateClassify.setLayoutManager(layoutManager);
        mEvaluationClassifyAdapter = new EvaluationClassifyAdapter(R.layout.item_evaluation_classify);
        mRvEvaluateClassify.setAdapter(mEvaluationClassifyAdapter);


        // Buyer comments scroll horizontally as cards, while the part list below scrolls
        // vertically.
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSpecialEvaluate.setLayoutManager(commentLayoutManager);
        mBuyEvaluationAdapter = new BuyEvaluationAdapter(R.layout.item_special_evaluation);
        mRvSpecialEvaluate.setAdapter(mBuyEvaluationAdapter);
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvZlQuestion.setLayoutManager(questionLayoutManager);
        mZLAdapter = new ZLAdapter(R.layout.item_zl_first);
        mRvZlQuestion.setAdapter(mZLAdapter);
        // Past 50 px of scroll the compact top bar and the back-to-top button appear and the
        // floating close icon hides. For example, scrollY 51 shows rl_top, and scrollY 50 hides it
        // again.
        nsv_main.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.i("高度：", scrollY + "--" + oldScrollY);
            if (scrollY > 50) {
                rl_top.setVisibility(View.VISIBLE);
                iv_to_top.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.GONE);
            } else {
                rl_top.setVisibility(View.GONE);
                iv_to_top.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
            }
        });
        // Yellow tag chips use the same wrapping flex setup as the evaluation labels, with their
        // own manager, because one layout manager cannot serve two RecyclerViews.
        FlexboxLayoutManager layoutManagerTags = new FlexboxLayoutManager(this);
        layoutManagerTags.setFlexDirection(FlexDirection.ROW);
        layoutManagerTags.setFlexWrap(FlexWrap.WRAP);
        layoutManagerTags.setAlignItems(AlignItems.CENTER);
        layoutManagerTags.setJustifyContent(JustifyContent.FLEX_START);
        rv_tags.setLayoutManager(layoutManagerTags);
        tagsAdapter = new TagsAdapter(R.layout.item_yellow_tags);
        rv_tags.setAdapter(tagsAdapter);

    }

    /**
     * 初始化 Toolbar 并替换 ActionBar
     */
    private void initToolbar() {
        // 替换  ActionBar
        setSupportActionBar(toolbar);
        // 设置主标题
        collapsingToolbarLayout.setTitle("专题详情");
        // 展开后的字体颜色
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        // 收起后字体颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.textColor));
        // The collapsed toolbar gets a white scrim, and the expanded title is transparent, so the
        // title text shows only once the bar has collapsed.
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.white));

        // Calls setSupportActionBar a second time and adds the up arrow and its finish handler.
        setToolBarReplaceActionBar();

        // Shows iv_close only while the app bar is fully expanded (offset exactly 0). The scroll
        // listener in init writes the same view, so whichever event fires last decides its
        // visibility.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 判断当前的偏移量是处于展开还是收缩状态
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (verticalOffset == 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 设置安卓自带的Toolbar，替换ActionBar
     */
    private void setToolBarReplaceActionBar() {
        //替换ActionBar
        setSupportActionBar(toolbar);
        // 加上返回箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 设置返回监听事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One ButterKnife handler for all tappable views; each case keys on the clicked view's id.
     */
    @OnClick({R.id.iv_close, R.id.iv_to_top, R.id.tv_get_special, R.id.stv_immediate_claim,
            R.id.stv_right_rab, R.id.tv_look_more_evaluation, R.id.tv_share, R.id.tv_question_show_hide, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_to_top:
                nsv_main.smoothScrollTo(0, 0);
                break;
            case R.id.tv_get_special://领取
                // Claims the subject without payment through the presenter, using the id read at
                // start-up.
                mSpecialNewPresenter.buyFreeSubject(specialId);
                break;

            case R.id.stv_right_rab://立即购买
                // Opens the payment sheet; the order request itself is only sent from inside that
                // sheet.
                popLayerPay();
                break;
            case R.id.tv_look_more_evaluation://查看更多评论
                // Without a loaded detail there are no comment count or comment string to pass on,
                // so the click does nothing.
                if (mSpecialQuestionDetailNewEntity == null) {
                    break;
                }
                startActivity(new Intent(this, SpecialEvaluateActivity.class)
                        .putExtra("num", mSpecialQuestionDetailNewEntity.getCommentNums())
                        .putExtra("commentStr", mSpecialQuestionDetailNewEntity.getCommentStr())
                        .putExtra("id", specialId));
                break;
            case R.id.tv_share://分享
                popLayerShare();
                break;
            case R.id.stv_immediate_claim:
                // Sends the current preferentiaId, which is still null if no detail with a coupon
                // has arrived.
                mSpecialNewPresenter.getCoupons(preferentiaId, specialId);
                break;
            case R.id.tv_question_show_hide:
                // One-way reveal: the full question text is shown and the toggle hides itself, and
                // nothing here collapses it again.
                tv_question_desc.setVisibility(View.VISIBLE);
                tv_question_show_hide.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Built when the activity is constructed on the main thread, so it runs on the main looper. It
     * turns the Alipay result map posted from payThread into UI actions there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // The status string, not resultInfo, decides success. Any value other than the one
            // checked here counts as failure and leaves the screen open.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastUtil.showToast("支付成功");
                // Success opens the pay-success screen for this subject, notifies subscribers and
                // flags the special list for refresh before closing. onMessageEvent repeats the
                // same steps for WeChat.
                startActivity(new Intent(SpecialSubjectDetailActivity.this, SpecialPaySuccessActivity.class).putExtra("goodsId", specialId));
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS, 1));
                ConstantInfo.isUpdateSpecial = true;
                finish();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtil.showToast("支付失败");
            }

        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_subject_detail;
    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity data) {
        // Stored so the evaluation screen can later read comment data from it.
        mSpecialQuestionDetailNewEntity = data;
        //顶部图片
        loadImage(data.getImg(), mIvTopPic);
        //专题价格
        mTvTopNowPrice.setText(data.getPrice() + "");
        //已售数量
        mStvHaveSale.setText("已售" + data.getSaleNums() + "件");
        //专题简介
        mTvSpecialContent.setText(data.getDescription());
        shareDesc = data.getDescription();
        shareTitle = data.getName();
        sharePicture = data.getImg();
        //当前价格
        mTvNowPrice.setText(data.getPrice() + "");
        //原价
        mTvOriginPrice.setText("原价：￥" + data.getOriginalPrice());
        //已购评价
        mTvBuyEvaluation.setText("已购评价（" + data.getCommentNums() + "）");
        mTvServicePromise.setText("服务承诺：" + data.getServeCommit());

        // The raw tags string is set as is on the flag view, whereas the chip list below receives
        // it split into items.
        mStvTitleFlag.setText(data.getTags());

        // With tags, the chip list shows the split tags and the title is drawn with labels taken
        // from getLabelName, not from the tags. Without tags, the chip list is hidden and the
        // plain name is shown.
        if (data.getTags() != null && !TextUtils.isEmpty(data.getTags())) {
            List<String> tagList = StringToListUtil.strToList(data.getTags());
            tagsAdapter.setNewInstance(tagList);
            mTvSpecialTitle.setContentAndTag(data.getName(), StringToListUtil.strToList(data.getLabelName()));
        } else {
            rv_tags.setVisibility(View.GONE);
            mTvSpecialTitle.setText(data.getName());
        }
        //题库介绍
        SpannableString spannableString = new SpannableString("本题库包含" + data.getChildCount() + "部分，共" + data.getQuestionCount() +
                "道招教宝典教研组精编考题(专业老师根据最新考纲不断更新优化)。一次购买，免费更新。");
        ForegroundColorSpan color1 = new ForegroundColorSpan(getResources().getColor(R.color.back_red));
        // A new span is created here because color1 is used for the second range; one span object
        // can only be attached at one place in a Spannable.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.back_red)), 5, 5 + String.valueOf(data.getChildCount()).length()
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(color1, 9 + String.valueOf(data.getChildCount()).length(), 9 + String.valueOf(data.getChildCount()).length() + String.valueOf(data.getQuestionCount()).length()
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvZlDesc.setText(spannableString);

        tv_question_desc.setText("常见问题：\n" + data.getSpecialCommon());
        // Replaces the label chips and comment cards with this detail's lists.
        mEvaluationClassifyAdapter.setNewInstance(data.getLabels());
        mBuyEvaluationAdapter.setNewInstance(data.getComments());

        // A coupon on offer shows the coupon row and immediately opens the claim dialog, and its
        // id becomes preferentiaId.
        if (data.getPreferentia() != null) {
            rl_have_coupons.setVisibility(View.VISIBLE);
            tv_coupons_desc.setText(data.getPreferentia().getName() + ":" + data.getPreferentia().getMoney());
            preferentiaId = data.getPreferentia().getId();
            popLayerCoupon(data);
        } else {
            rl_have_coupons.setVisibility(View.GONE);

        }
        // A coupon the user already holds is subtracted from the price, clamped at 0, and
        // formatted with at most two decimals. For example, price 99.9 and money 20 show 79.9, and
        // price 10 and money 20 show 0. The number instance uses the default locale, so large
        // values may gain grouping separators.
        if (data.getUserPreferentia() != null) {
            mTvCouponRemoveMoney.setVisibility(View.VISIBLE);
            mTvCouponRemoveMoney.setText("已使用" + data.getUserPreferentia().getName() + "减" + data.getUserPreferentia().getMoney() + "元");
            NumberFormat nf = NumberFormat.getNumberInstance();
            // 保留两位小数
            nf.setMaximumFractionDigits(2);
            double x = data.getPrice() - data.getUserPreferentia().getMoney();
            if (x < 0) {
                mTvNowPrice.setText("0");
                mTvTopNowPrice.setText("0");
            } else {
                mTvNowPrice.setText(nf.format(x) + "");
                mTvTopNowPrice.setText(nf.format(x) + "");
            }
            // Overwrites any offered coupon's id, so the pay call sends the held coupon.
            preferentiaId = data.getUserPreferentia().getId();
            Log.i("优惠券id", data.getUserPreferentia().getId() + "  / " + data.getUserPreferentia().getPreferentiaId());
        } else {
            mTvCouponRemoveMoney.setVisibility(View.GONE);

        }

        // Extra description content is shown through a WebView that replaces whatever mLlAddDesc
        // held; with empty content the previous view is left in place.
        if (data.getSpecialShow() != null && !TextUtils.isEmpty(data.getSpecialShow())) {
            mLlAddDesc.removeAllViews();
            commonWeb = EasyWebViewUtil.initWeb(data.getSpecialShow(), this, mCustomDialogOne);
            mLlAddDesc.addView(commonWeb);
        }

        mZLAdapter.setNewInstance(data.getChilds());
        // The value is passed straight to CountDownTimer as its duration, so it is read as the
        // number of milliseconds remaining; 0 or less skips the countdown and shows the title
        // image.
        timeStamp = data.getEndTimeLong();
        if (timeStamp > 0) {
            ll_djs.setVisibility(View.VISIBLE);
            tv_djs.setVisibility(View.VISIBLE);
            iv_sa_title.setVisibility(View.GONE);
            // Ticks every 1000 ms, so the seconds box updates once a second.
            timer = new CountDownTimer(timeStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into day, hour, minute and second. For example,
                    // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    long minute = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                    long second = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                    // The checks skip the writes when the timer field or the bound day view is
                    // null.
                    if (timer != null) {
                        if (mStvDay != null) {
                            mStvDay.setText(day + "");
                            mStvHour.setText(hour + "");
                            mStvMinute.setText(minute + "");
                            mStvSecond.setText(second + "");
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (timer != null) {
                        ll_djs.setVisibility(View.GONE);
                        tv_djs.setVisibility(View.GONE);
                        iv_sa_title.setVisibility(View.VISIBLE);
                    }
                }
            };
            timer.start();
        } else {
            ll_djs.setVisibility(View.GONE);
            tv_djs.setVisibility(View.GONE);
            iv_sa_title.setVisibility(View.VISIBLE);
        }

        // saleType 1 shows rl_not_pay and any other value shows rl_need_pay; the claim button and
        // the buy button sit in these two areas.
        if (data.getSaleType() == 1) {
            rl_not_pay.setVisibility(View.VISIBLE);
            rl_need_pay.setVisibility(View.GONE);
        } else {
            rl_not_pay.setVisibility(View.GONE);
            rl_need_pay.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {

        // When the server says no payment is needed, the success screen opens directly. Unlike the
        // paid paths, this branch posts no SPECIAL_SUCCESS event and does not set isUpdateSpecial.
        if (!data.isNeedPay()) {
            startActivity(new Intent(this, SpecialPaySuccessActivity.class).putExtra("goodsId", specialId));
            finish();
        } else {
            // payType was set by the payment sheet: 1 runs Alipay, 2 runs WeChat, and any other
            // value does nothing.
            if (payType == 1) {
                Log.i("msg", data.getAlipay());
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(SpecialSubjectDetailActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                        Log.i("msp", result.toString());

                        // The result map travels to mHandler as msg.obj, and the handler casts it
                        // back to a Map.
                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 2) {
                Runnable wxRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Each field of the request is copied from the server's pay parameters.
                        PayReq request = new PayReq();
                        request.appId = data.getAppId();
                        request.partnerId = data.getPartnerId();
                        request.prepayId = data.getPrepayId();
                        request.packageValue = data.getPackageValue();
                        request.nonceStr = data.getNonceStr();
                        request.timeStamp = data.getTimeStamp();
                        request.sign = data.getSign();
                        iwxapi.sendReq(request);//发送调起微信的请求
                    }
                };
                Thread wxThread = new Thread(wxRunnable);
                wxThread.start();


            }
        }
    }

    @Override
    public void showProgress() {
        // The same dialog object is also handed to EasyWebViewUtil when the description WebView is
        // built.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Builds a new bottom-sheet layer on each call. Its two buttons share to the WeChat chat
     * (scene 0) or the moments feed (scene 1), then dismiss the sheet.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share_one)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(
                        new Layer.OnVisibleChangeListener() {
                            @Override
                            public void onShow(@NonNull Layer layer) {
                                LinearLayout ll_send_friend = layer.getView(R.id.ll_send_friend);
                                LinearLayout ll_friend_circle = layer.getView(R.id.ll_friend_circle);

                                // 分享到微信会话（场景 0）
                                ll_send_friend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // A non-empty subject image is shared as a picture
                                        // message. Otherwise a link message with the app's share
                                        // logo is sent; both carry a link built from specialId,
                                        // the user id and the subject id.
                                        if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                                            ThreePartShareUtils.shareWxPictureMessage(SpecialSubjectDetailActivity.this, iwxapi,
                                                    HtmlUtils.delHTMLTag(shareTitle),
                                                    shareDesc, sharePicture, "https://share.example/h5/detailsGoods.html?id=" + specialId + "&spreadId=" + ConstantInfo.userId + "&appid=" + ConstantInfo.subjectId, 0);
                                        } else {
                                            ThreePartShareUtils.shareWxMessage(SpecialSubjectDetailActivity.this, iwxapi,
                                                    HtmlUtils.delHTMLTag(shareTitle),
                                                    shareDesc, ConstantInfo.appShareLogo, "https://share.example/h5/detailsGoods.html?id=" + specialId + "&spreadId=" + ConstantInfo.userId + "&appid=" + ConstantInfo.subjectId, 0);

                                        }
                                        layer.dismiss();
                                    }
                                });
                                // 分享到朋友圈（场景 1）
                                ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                                            ThreePartShareUtils.shareWxPictureMessage(SpecialSubjectDetailActivity.this, iwxapi,
                                                    HtmlUtils.delHTMLTag(shareTitle),
                                                    shareDesc, sharePicture, "https://share.example/h5/detailsGoods.html?id=" + specialId + "&spreadId=" + ConstantInfo.userId + "&appid=" + ConstantInfo.subjectId, 1);
                                        } else {
                                            ThreePartShareUtils.shareWxMessage(SpecialSubjectDetailActivity.this, iwxapi,
                                                    HtmlUtils.delHTMLTag(shareTitle),
                                                    shareDesc, ConstantInfo.appShareLogo, "https://share.example/h5/detailsGoods.html?id=" + specialId + "&spreadId=" + ConstantInfo.userId + "&appid=" + ConstantInfo.subjectId, 1);

                                        }
                                        layer.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onDismiss(@NonNull Layer layer) {
                            }
                        });
        // Holding the layer in a field is not needed for later calls; each tap replaces it.
        mAnyLayerShare.show();
    }

    /**
     * Builds the payment sheet on each call. The rows set payType and swap the selection icons,
     * and the pay button sends the order request.
     */
    public void popLayerPay() {
        mAnyLayerPay = AnyLayer.dialog(this)
                .contentView(R.layout.pop_pay_item)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(
                        new Layer.OnVisibleChangeListener() {
                            @Override
                            public void onShow(@NonNull Layer layer) {
                                RelativeLayout rl_alipy = layer.getView(R.id.rl_alipy);
                                RelativeLayout rl_wechat = layer.getView(R.id.rl_wechat);
                                ImageView iv_alipy = layer.getView(R.id.iv_alipy);
                                ImageView iv_wechat = layer.getView(R.id.iv_wechat);
                                ShapeTextView stv_pay_type = layer.getView(R.id.stv_pay_type);
                                ImageView iv_close = layer.getView(R.id.iv_close);
                                EditText edt_input_code = layer.getView(R.id.edt_input_code);
                                // The amount is copied from the top price view when the sheet
                                // opens, so it shows the coupon-reduced price if one was applied.
                                stv_pay_type.setText("支付金额：" + mTvTopNowPrice.getText().toString() + "元");
                                rl_alipy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // payType is a field, so a method picked earlier stays
                                        // selected on the next opening even though the icons start
                                        // fresh.
                                        payType = 1;
                                        iv_alipy.setBackgroundResource(R.mipmap.xuanzhong);
                                        iv_wechat.setBackgroundResource(R.mipmap.btn_wxz);
                                    }
                                });
                                rl_wechat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        payType = 2;
                                        iv_alipy.setBackgroundResource(R.mipmap.btn_wxz);
                                        iv_wechat.setBackgroundResource(R.mipmap.xuanzhong);
                                    }
                                });
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        layer.dismiss();
                                    }
                                });
                                stv_pay_type.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // With no method chosen, only a toast appears. The sheet
                                        // is dismissed in both branches, so the user must reopen
                                        // it to pay.
                                        if (payType == 0) {
                                            ToastUtil.showToast("请选择支付方式！");
                                        } else {

                                            // Sends the method, the subject, the current coupon id
                                            // (possibly null) and the exchange code; the reply
                                            // arrives in getSpecialOrderPayParamSuccess.
                                            mSpecialNewPresenter.getSpecialOrderPayParam(payType, specialId, preferentiaId, exchangeCode);
                                        }
                                        layer.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onDismiss(@NonNull Layer layer) {
                            }
                        });
        mAnyLayerPay.show();
    }

    /**
     * Called only from getSubjectDetailSuccess after getPreferentia() was checked to be non-null,
     * so onShow reads the coupon without a null check.
     */
    public void popLayerCoupon(SpecialQuestionDetailNewEntity data) {
        mAnyLayerCoupon = AnyLayer.dialog(this)
                .contentView(R.layout.pop_coupon_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(
                        new Layer.OnVisibleChangeListener() {
                            @Override
                            public void onShow(@NonNull Layer layer) {
                                TextView tv_title_name = layer.getView(R.id.tv_title_name);
                                TextView tv_content = layer.getView(R.id.tv_content);
                                ImageView iv_ceo = layer.getView(R.id.iv_ceo);
                                ShapeTextView stv_lq = layer.getView(R.id.stv_lq);
                                loadImage(data.getPreferentia().getCouponPic(), iv_ceo);
                                tv_title_name.setText("亲爱的" + ConstantInfo.userName);
                                // Ten leading spaces indent the first line, and they shift every
                                // index found below by ten.
                                String strcontent = "          " + data.getPreferentia().getCouponStr();
                                Log.i("strcontent", strcontent);
                                SpannableString spannableString = new SpannableString(strcontent);
                                ForegroundColorSpan color1 = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan yellow_color = new ForegroundColorSpan(getResources().getColor(R.color.red));
                                // Only the first occurrence of the coupon name is made black and
                                // bold, and a name not found in the text gets no span.
                                if (strcontent.indexOf(data.getPreferentia().getName()) >= 0) {
                                spannableString.setSpan(color1, strcontent.indexOf(data.getPreferentia().getName()), strcontent.indexOf(data.getPreferentia().getName()) + data.getPreferentia().getName().length()
                                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), strcontent.indexOf(data.getPreferentia().getName()), strcontent.indexOf(data.getPreferentia().getName()) + data.getPreferentia().getName().length()
                                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                                // The amount is matched through String.valueOf of the money value,
                                // so the text must contain that exact rendering; if it is absent,
                                // the amount is left unstyled.
                                if (strcontent.indexOf(String.valueOf(data.getPreferentia().getMoney())) >= 0) {
                                spannableString.setSpan(yellow_color, strcontent.indexOf(String.valueOf(data.getPreferentia().getMoney())), strcontent.indexOf(String.valueOf(data.getPreferentia().getMoney())) + String.valueOf(data.getPreferentia().getMoney()).length()
                                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(boldSpan, strcontent.indexOf(String.valueOf(data.getPreferentia().getMoney())), strcontent.indexOf(String.valueOf(data.getPreferentia().getMoney())) + String.valueOf(data.getPreferentia().getMoney()).length()
                                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                tv_content.setText(spannableString);
                                stv_lq.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same claim call as the stv_immediate_claim button, using
                                        // preferentiaId as set from the detail.
                                        mSpecialNewPresenter.getCoupons(preferentiaId, specialId);
                                        layer.dismiss();
                                    }
                                });

                            }

                            @Override
                            public void onDismiss(@NonNull Layer layer) {
                            }
                        });
        mAnyLayerCoupon.show();
    }

    /**
     * Callbacks for other screens' requests; they are no-ops here.
     */
    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> data) {

    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> data) {

    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean data) {

    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity data) {

    }

    /**
     * Each chip shows the label name, three spaces, then its comment count.
     */
    private class EvaluationClassifyAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.LabelsBean, BaseViewHolder> {

        public EvaluationClassifyAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.LabelsBean item) {
            ShapeTextView item_evaluation_classify_stv_flag = helper.getView(R.id.stv_flag);
            item_evaluation_classify_stv_flag.setText(item.getName() + "   " + item.getCommentCount());
        }
    }

    /**
     * One comment card: avatar, name, text and, when images exist, the first image with the total
     * image count.
     */
    private class BuyEvaluationAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.CommentsBean, BaseViewHolder> {

        public BuyEvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.CommentsBean item) {
            ImageFilterView ifv_user_icon = helper.getView(R.id.ifv_user_icon);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            TextView tv_evaluation_content = helper.getView(R.id.tv_evaluation_content);
            ImageView iv_pics = helper.getView(R.id.iv_pics);
            ShapeTextView stv_pic_num = helper.getView(R.id.stv_pic_num);
            loadImage(item.getUserIcon(), ifv_user_icon);
            tv_user_name.setText(item.getUserName());
            tv_evaluation_content.setText(item.getContent());
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                // 图片数量
                List<String> imageList = StringToListUtil.strToList(item.getImages());
                stv_pic_num.setText(imageList.size() + "张");
                loadImage(imageList.get(0), iv_pics);
                iv_pics.setVisibility(View.VISIBLE);
                stv_pic_num.setVisibility(View.VISIBLE);
            } else {
                iv_pics.setVisibility(View.GONE);
                stv_pic_num.setVisibility(View.GONE);
            }


        }
    }


    /**
     * One row per part of the question bank. Each bind builds a fresh vertical adapter for the
     * sub-parts, so nested lists never share state between rows.
     */
    private class ZLAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.ChildrenBeanXX, BaseViewHolder> {

        public ZLAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.ChildrenBeanXX item) {
            RecyclerView item_zl_first_rv_second_zl = helper.getView(R.id.rv_second_zl);
            TextView item_zl_first_tv_first_title = helper.getView(R.id.tv_first_title);
            TextView item_zl_first_tv_first_question_num = helper.getView(R.id.tv_first_question_num);
            item_zl_first_tv_first_title.setText(item.getName());
            item_zl_first_tv_first_question_num.setText("共" + item.getQuestionCount() + "题");
            LinearLayoutManager commentLayoutManager = new LinearLayoutManager(SpecialSubjectDetailActivity.this, LinearLayoutManager.VERTICAL, false);
            item_zl_first_rv_second_zl.setLayoutManager(commentLayoutManager);
            ZLSecondAdapter adapter = new ZLSecondAdapter(R.layout.item_zl_second);
            item_zl_first_rv_second_zl.setAdapter(adapter);
            adapter.setNewInstance(item.getChilds());
            // isShow true hides the sub-list and false shows it, so a freshly loaded part starts
            // expanded unless the server set the flag.
            if (item.isShow()) {
                item_zl_first_rv_second_zl.setVisibility(View.GONE);
            } else {
                item_zl_first_rv_second_zl.setVisibility(View.VISIBLE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping flips the flag on the data item and redraws every row, so the
                    // expanded state lives in the item and survives recycling.
                    item.setShow(!item.isShow());
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Binds the sub-parts inside one part row, showing each name and its question count.
     */
    private class ZLSecondAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.ChildrenBeanXX.ChildrenBeanX, BaseViewHolder> {

        public ZLSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.ChildrenBeanXX.ChildrenBeanX item) {
            View v_line = helper.getView(R.id.v_line);
            TextView item_zl_first_tv_first_title = helper.getView(R.id.tv_first_title);
            TextView item_zl_first_tv_first_question_num = helper.getView(R.id.tv_first_question_num);
            item_zl_first_tv_first_title.setText(item.getName());
            item_zl_first_tv_first_question_num.setText("共" + item.getQuestionCount() + "题");
            // Hides the divider under the last row. For example, with 4 items, position 3 gives 4
            // == 3 + 1, so its line is hidden.
            if (getData().size() == helper.getAdapterPosition() + 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Binds each tag string from the split tags into one yellow chip.
     */
    private class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ShapeTextView stv_name = helper.getView(R.id.stv_name);
            stv_name.setText(item);
        }
    }

    /**
     * Assigned in getSubjectDetailSuccess; the tick and finish callbacks check it, and onDestroy
     * cancels it.
     */
    private CountDownTimer timer;
    /**
     * Holds the last end-time value read from the detail, in milliseconds.
     */
    private long timeStamp = 0l;
    private CountDownTimer timerOne;
    private long timeStampOne = 0l;

    /**
     * Delivered on the main thread. Events reach this method because registerEvent runs in init,
     * and unRegisterEvent in onDestroy stops them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            // Only WeChat success is handled; every other event state is ignored. The steps match
            // the Alipay success path in mHandler.
            case WECHAT_PAY_SUCCESS:
                ConstantInfo.isUpdateSpecial = true;
                startActivity(new Intent(this, SpecialPaySuccessActivity.class).putExtra("goodsId", specialId));
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS, 1));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
        if (timer != null) {
            timer.cancel();
        }

    }
}
