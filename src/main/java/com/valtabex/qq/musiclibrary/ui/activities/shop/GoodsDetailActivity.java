/*
 * Shows one mall goods item and walks the user towards ordering it. init wires the presenter, the
 * tag grid and three non-scrolling lists, then asks for the detail; getGoodsDetailSuccess fills
 * the page and keeps the entity in mMallGoodsDetailEntity, which every later click and adapter
 * reads. Buying goes through bottom dialogs: reportSpecification picks one entry of getItems() and
 * sets productItemId and mainGoodsPrice, and reportCourseCombine lets the user tick the subjects
 * and product styles of a set meal. In that dialog addTotalMoney reprices after each change, and
 * buyParams turns the ticks into mMallOrderCommitEntityList. confirmOrderResult then ends in
 * confirmOrderResultSuccess, which hands productItemId, title, typeClassify and that list to the
 * confirm-order screen, so the detail must have loaded before any dialog or buy button is used.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.MallOrderCommitEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.ui.activities.course.CoursePlayDetailActivity;
import com.valtabex.qq.musiclibrary.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.musiclibrary.ui.widgets.DragLinearLayout;
import com.valtabex.qq.musiclibrary.utils.BannerGlideImageLoader;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;
import com.valtabex.qq.musiclibrary.utils.HtmlUtils;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ThreePartShareUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import static android.graphics.Typeface.SANS_SERIF;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements MallView {

    //轮播图
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.iv_top_pic)
    ImageView iv_top_pic;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    //商品标签
    @BindView(R.id.rv_course_tags)
    RecyclerView mRvCourseTags;

    /**
     * Holds getCourseTime() text; it is hidden when that value is null or when the goods type is
     * 2.
     */
    @BindView(R.id.tv_course_zq)
    TextView mTvCourseZq;

    //商品课时数
    @BindView(R.id.tv_course_nums)
    TextView mTvCourseNums;

    @BindView(R.id.tv_course_desc)
    TextView tv_course_desc;

    //倒计时
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * Bottom bar for saleType 1 goods the user does not own yet; its tv_get_course button calls
     * goodsBuyFree with productItemId.
     */
    @BindView(R.id.rl_not_pay)
    RelativeLayout rl_not_pay;

    @BindView(R.id.rv_course_table)
    RecyclerView mRvCourseTable;

    @BindView(R.id.rv_teacher_desc)
    RecyclerView mRvTeacherDesc;

    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;

    @BindView(R.id.rl_teacher_desc)
    RelativeLayout rl_teacher_desc;

    @BindView(R.id.rl_course_table)
    RelativeLayout rl_course_table;

    /**
     * Shows getStockTips() of the goods as a whole; the specification dialog has its own stock
     * line per item.
     */
    @BindView(R.id.tv_have_buys)
    TextView mTvHaveBuys;

    @BindView(R.id.tv_detail_desc)
    TextView mTvDetailDesc;

    @BindView(R.id.tv_course_table)
    TextView mTvCourseTable;

    @BindView(R.id.tv_teacher_desc)
    TextView mTvTeacherDesc;

    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;

    @BindView(R.id.indicator_detail_desc)
    ShapeTextView mIndicatorDetailDesc;

    @BindView(R.id.indicator_course_table)
    ShapeTextView mIndicatorCourseTable;

    @BindView(R.id.indicator_teacher_desc)
    ShapeTextView mIndicatorTeacherDesc;

    @BindView(R.id.indicator_evaluation)
    ShapeTextView mIndicatorEvaluation;

    /**
     * Holds the WebView built from getContent(); each load with non-empty content empties it
     * before adding a new one, so a reload never stacks two pages.
     */
    @BindView(R.id.ll_detail_desc)
    LinearLayout mLlDetailDesc;

    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    /**
     * Shows the name of the chosen item: first the default item, then whatever the specification
     * dialog confirms.
     */
    @BindView(R.id.tv_specification)
    TextView mTvSpecification;
    @BindView(R.id.tv_combo)
    TextView mTvCombo;

    /**
     * Price of the default item, written once per load and not changed by the dialogs.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_have_buys_one)
    TextView tv_have_buys_one;

    @BindView(R.id.tv_have_buys_two)
    TextView tv_have_buys_two;

    /**
     * Restored from isFavorites() on each load; toggling it sends collectGoods with 1 for checked
     * and 2 for unchecked.
     */
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;

    private CourseTableAdapter mCourseTableAdapter;

    private TeacherDescAdapter mTeacherDescAdapter;

    private EvaluationAdapter mEvaluationAdapter;

    private TagAdapter mTagAdapter;

    /**
     * Bottom bar for goods with another saleType that are not bought; it holds the buy button.
     */
    @BindView(R.id.rl_need_pay)
    RelativeLayout rl_need_pay;

    /**
     * Bar shown once the goods are owned; it is hidden again for type 2 goods.
     */
    @BindView(R.id.rl_to_look)
    RelativeLayout rl_to_look;

    /**
     * Row that opens the specification dialog; it is hidden for saleType 1 and for bought goods,
     * and otherwise keeps the visibility the layout gives it.
     */
    @BindView(R.id.rl_select_specification)
    RelativeLayout rl_select_specification;

    /**
     * Row that opens the set-meal dialog; it appears only for unbought goods whose getSetMeals()
     * list is non-empty.
     */
    @BindView(R.id.rl_select_combo)
    RelativeLayout rl_select_combo;

    /**
     * The last loaded detail; nearly every handler and adapter dereferences it, so it is set
     * before the lists receive their data.
     */
    private MallGoodsDetailEntity mMallGoodsDetailEntity;

    /**
     * Assigned each time reportSpecification builds a dialog; only the latest dialog is
     * referenced.
     */
    private Layer mAnyLayerSpecification;

    private Layer mAnyLayerCombine;

    private Layer mAnyLayerShare;

    /**
     * Views of the specification dialog, reassigned in each onShow and read by ComboAdapter's
     * delayed runnable, so they are null until that dialog has been shown.
     */
    private TextView gg_vip;

    private LinearLayout ll_price;

    private ShapeTextView stv_look_right;

    private ShapeTextView stv_confirm;

    //组合课程适配器和商品适配器
    private CourseComboAdapter courseComboAdapter;
    /**
     * Both are created in reportCourseCombine's onShow before the set meals are bound, because
     * CombineCourseAdapter.convert hands each of them the selected meal's lists.
     */
    private CourseGoodsAdapter courseGoodsAdapter;

    /**
     * Stock tips line inside the specification dialog, rewritten by ComboAdapter for the selected
     * item.
     */
    private TextView tv_have_buys;

    /**
     * Price line inside the specification dialog, rewritten whenever the selected item is bound.
     */
    private TextView tv_specification_price;
    /**
     * Pre-discount total of main item plus ticked extras, drawn struck through by
     * reportCourseCombine.
     */
    private TextView tv_delete_price;
    /**
     * Discount amount text in the set-meal dialog, written only by addTotalMoney.
     */
    private TextView tv_discount_combo;
    /**
     * Final price in the set-meal dialog: pre-discount total minus the discount.
     */
    private TextView tvCombinePrice;
    /**
     * Gift line; getGoodsDetailSuccess shows it only when isGive() is true, overriding the
     * visibility set by the sale-type branches.
     */
    @BindView(R.id.tv_gift)
    TextView tv_gift;

    /**
     * Countdown row, visible only while the detail reports a positive getEndTimeLong().
     */
    @BindView(R.id.rl_yh)
    RelativeLayout mRlYh;

    private MallPresenter mMallPresenter;

    /**
     * Empty for single-item purchases; buyParams sets it to the chosen set meal's title before
     * confirmOrderResult sends it.
     */
    private String title = "";

    /**
     * Taken from the "id" extra, 0 when absent, and used for loading, reloading after a free get,
     * sharing and the confirm screen.
     */
    private int goodsId;

    private String goodsName;

    /**
     * getRemark1() followed by getRemark2(); string concatenation turns a null part into the text
     * "null".
     */
    private String shareDesc = "";   /*分享内容*/

    /**
     * Goods picture; when empty the share dialog falls back to ConstantInfo.appShareLogo.
     */
    private String sharePicture = "";   /*分享图片*/

    //购买数量
    private int num = 1;

    /**
     * Extra order lines for set-meal purchases; it is cleared before every plain purchase, so only
     * the set-meal buy button sends a non-empty list.
     */
    private List<MallOrderCommitEntity> mMallOrderCommitEntityList;

    /**
     * Item that will be ordered: the default item after loading, then the item bound as selected
     * in ComboAdapter.
     */
    private int productItemId;

    private int type;

    /**
     * getEndTimeLong() of the detail, used directly as the CountDownTimer length in milliseconds.
     */
    private long timeStamp = 0;

    /**
     * Goods type copied at the end of each load and forwarded to the confirm-order screen.
     */
    private int typeClassify;

    /**
     * Sum of the ticked set-meal extras only; addTotalMoney resets it to 0 and the main item price
     * is added on top.
     */
    private double totalMoney;

    /**
     * Countdown for mRlYh; it is started per load and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Base price for set-meal totals: the default item's price, replaced by the price of whichever
     * item ComboAdapter binds as selected.
     */
    private double mainGoodsPrice;

    /**
     * Index into getItems() of the highlighted specification; it is recomputed from productItemId
     * each time the dialog opens.
     */
    private int currentComboPos = 0;

    /**
     * Index into getSetMeals() of the selected set-meal tab; addTotalMoney, buyParams and the
     * selection mirrors all read this meal.
     */
    private int currentPos = 0;

    /**
     * True when at least one subject or product of the current set meal is ticked; it decides
     * whether the discount is applied.
     */
    private boolean isHaveYH = false;

    /**
     * Video of the first lesson, or of its first child, picked during loading for the "look"
     * buttons.
     */
    private String rightNowLookUrl;

    /**
     * Id matching rightNowLookUrl, passed as "playId" to the player screen.
     */
    private int playId;

    /**
     * Kept so onDestroy can empty, detach and destroy the WebView.
     */
    private WebView commonWeb;

    //是否有多个规格
    private boolean isHaveMore;

    /**
     * Draggable customer-service button, shown only when ConstantInfo.isServiceOpen is true.
     */
    @BindView(R.id.dl_kf)
    DragLinearLayout dl_kf;

    @BindView(R.id.rl_lq_coupon)
    RelativeLayout rl_lq_coupon;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_add_text)
    LinearLayout ll_add_text;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // Both extras default to 0 when the launching Intent does not carry them.
        goodsId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Created before any click can reach tv_buy or a dialog, since those clear and fill it.
        mMallOrderCommitEntityList = new ArrayList<>();
        // The presenter is created, started and given this view before getGoodsDetail, so its
        // results can come back to the MallView callbacks.
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        // Vertical scrolling is switched off on these lists so they only lay out their rows, and
        // the page's outer scrolling moves them as part of the page.
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        mRvCourseTable.setLayoutManager(linearLayoutManagers);
        mCourseTableAdapter = new CourseTableAdapter(R.layout.item_course_chapter_first);
        mRvCourseTable.setAdapter(mCourseTableAdapter);
        //老师介绍
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        mRvTeacherDesc.setLayoutManager(linearLayoutManager2);
        mTeacherDescAdapter = new TeacherDescAdapter(R.layout.item_teacher_desc);
        mRvTeacherDesc.setAdapter(mTeacherDescAdapter);
        //评价
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滚动
            }
        };
        mRvEvaluation.setLayoutManager(linearLayoutManager3);
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_course_evaluation);
        mRvEvaluation.setAdapter(mEvaluationAdapter);

        // Tags flow left to right and wrap onto new rows, centred on the cross axis.
        FlexboxLayoutManager flexboxLayoutManagerHot = new FlexboxLayoutManager(this);
        flexboxLayoutManagerHot.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManagerHot.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManagerHot.setAlignItems(AlignItems.CENTER);                       //交叉轴上居中
        flexboxLayoutManagerHot.setJustifyContent(JustifyContent.FLEX_START);           //主轴上左对齐
        mRvCourseTags.setLayoutManager(flexboxLayoutManagerHot);
        mTagAdapter = new TagAdapter(R.layout.item_question_tags);
        mRvCourseTags.setAdapter(mTagAdapter);

        // Asynchronous; the page stays unfilled until getGoodsDetailSuccess runs.
        mMallPresenter.getGoodsDetail(goodsId);

        // The flag is read once here, so changing it later does not affect an open page.
        if (ConstantInfo.isServiceOpen) {
            dl_kf.setVisibility(View.VISIBLE);
        } else {
            dl_kf.setVisibility(View.GONE);
        }

        //appbar状态监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Only offset 0, the fully expanded bar, hides rl_top; the partly and fully
                // collapsed branches both show it.
                if (verticalOffset == 0) {
                    //空闲状态
                    rl_top.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    rl_top.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    rl_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One handler for every bound click; the four tab cases each restyle all four labels and
     * panels, so adding a tab means editing every case.
     */
    @OnClick({R.id.tv_buy, R.id.tv_get_course, R.id.iv_share_goods, R.id.iv_share_goods_one, R.id.rl_select_specification, R.id.tv_look_course, R.id.rl_select_combo, R.id.rl_detail_desc, R.id.rl_course_table, R.id.rl_teacher_desc, R.id.rl_evaluation, R.id.iv_back, R.id.iv_back_one, R.id.dl_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_one:
                finish();
                break;
            case R.id.tv_get_course:
                // Requests the item in productItemId; goodsBuyFreeSuccess then reloads the detail
                // so the owned state is shown.
                mMallPresenter.goodsBuyFree(productItemId);
                break;
            case R.id.dl_kf:
                // Ignores a second tap that comes too soon after the first, so only one
                // customer-service screen is opened.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(GoodsDetailActivity.this, CustomerServiceActivity.class));
                }
                break;
            case R.id.iv_share_goods:
            case R.id.iv_share_goods_one:
                // Both share icons, one in the collapsing header and one in rl_top, open the same
                // dialog.
                popLayerShare();
                break;
            case R.id.rl_select_specification:
                // Passes intentType 2, so confirming in the dialog also places the order, the same
                // as the buy button.
                reportSpecification(2);
                break;
            case R.id.tv_look_course:
                // Sends the first-lesson video chosen during loading plus the whole lesson list;
                // nothing is started before the detail has loaded.
                if (mMallGoodsDetailEntity != null && mMallGoodsDetailEntity.getMallLessons() != null) {
                    startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class).putExtra("playId", playId).putExtra("name", goodsName).putExtra("clickVideoUrl", rightNowLookUrl).putExtra("isTry", false).putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons()));
                }
                break;
            case R.id.rl_select_combo:
                // Opens the set-meal dialog, whose lists come from
                // mMallGoodsDetailEntity.getSetMeals().
                reportCourseCombine();
                break;
            case R.id.rl_detail_desc:
                // Detail tab: bold label and visible indicator for this tab, normal style for the
                // others, and only the WebView container is shown.
                mTvDetailDesc.setTypeface(SANS_SERIF, Typeface.BOLD);
                mIndicatorDetailDesc.setVisibility(View.VISIBLE);
                mTvCourseTable.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorCourseTable.setVisibility(View.INVISIBLE);
                mTvTeacherDesc.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorTeacherDesc.setVisibility(View.INVISIBLE);
                mTvEvaluation.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorEvaluation.setVisibility(View.INVISIBLE);

                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColor));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColorOne));

                mLlDetailDesc.setVisibility(View.VISIBLE);
                mRvCourseTable.setVisibility(View.GONE);
                mRvTeacherDesc.setVisibility(View.GONE);
                mRvEvaluation.setVisibility(View.GONE);
                break;
            case R.id.rl_course_table:
                // Course table tab: same restyling, showing only mRvCourseTable.
                mTvDetailDesc.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorDetailDesc.setVisibility(View.INVISIBLE);
                mTvCourseTable.setTypeface(SANS_SERIF, Typeface.BOLD);
                mIndicatorCourseTable.setVisibility(View.VISIBLE);
                mTvTeacherDesc.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorTeacherDesc.setVisibility(View.INVISIBLE);
                mTvEvaluation.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorEvaluation.setVisibility(View.INVISIBLE);

                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColor));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColorOne));

                mLlDetailDesc.setVisibility(View.GONE);
                mRvCourseTable.setVisibility(View.VISIBLE);
                mRvTeacherDesc.setVisibility(View.GONE);
                mRvEvaluation.setVisibility(View.GONE);
                break;
            case R.id.rl_teacher_desc:
                // Teacher tab: same restyling, showing only mRvTeacherDesc.
                mTvDetailDesc.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorDetailDesc.setVisibility(View.INVISIBLE);
                mTvCourseTable.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorCourseTable.setVisibility(View.INVISIBLE);
                mTvTeacherDesc.setTypeface(SANS_SERIF, Typeface.BOLD);
                mIndicatorTeacherDesc.setVisibility(View.VISIBLE);
                mTvEvaluation.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorEvaluation.setVisibility(View.INVISIBLE);

                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColor));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColorOne));

                mLlDetailDesc.setVisibility(View.GONE);
                mRvCourseTable.setVisibility(View.GONE);
                mRvTeacherDesc.setVisibility(View.VISIBLE);
                mRvEvaluation.setVisibility(View.GONE);
                break;
            case R.id.rl_evaluation:
                // Evaluation tab: same restyling, showing only mRvEvaluation.
                mTvDetailDesc.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorDetailDesc.setVisibility(View.INVISIBLE);
                mTvCourseTable.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorCourseTable.setVisibility(View.INVISIBLE);
                mTvTeacherDesc.setTypeface(SANS_SERIF, Typeface.NORMAL);
                mIndicatorTeacherDesc.setVisibility(View.INVISIBLE);
                mTvEvaluation.setTypeface(SANS_SERIF, Typeface.BOLD);
                mIndicatorEvaluation.setVisibility(View.VISIBLE);

                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColor));

                mLlDetailDesc.setVisibility(View.GONE);
                mRvCourseTable.setVisibility(View.GONE);
                mRvTeacherDesc.setVisibility(View.GONE);
                mRvEvaluation.setVisibility(View.VISIBLE);
                break;
            // With one item the order is confirmed at once for productItemId and num with an empty
            // extras list; with several items the user first picks one in the dialog.
            case R.id.tv_buy:
                title = "";
                if (!isHaveMore) {
                    mMallOrderCommitEntityList.clear();
                    mMallPresenter.confirmOrderResult(mMallOrderCommitEntityList, productItemId, title, num);
                } else {
                    reportSpecification(2);
                }
                break;
        }
    }

    /**
     * Callbacks this screen takes no action on are left with empty bodies.
     */
    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> datas) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> mallGoodsEntityList) {

    }

    /**
     * Fills the whole page from one detail response; it also runs again after a free get, so each
     * step either overwrites or clears what the previous load set.
     */
    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

        // More than one entry in getItems() makes the buy button open the specification dialog
        // first.
        if (mallGoodsDetailEntity.getItems().size() > 1) {
            isHaveMore = true;
        } else {
            isHaveMore = false;
        }

        // saleType 1 shows the get bar and the gift line; owning the goods then replaces both with
        // the look bar.
        if (mallGoodsDetailEntity.getSaleType() == 1) {
            rl_need_pay.setVisibility(View.GONE);
            rl_not_pay.setVisibility(View.VISIBLE);
            rl_to_look.setVisibility(View.GONE);
            rl_select_specification.setVisibility(View.GONE);
            tv_gift.setVisibility(View.VISIBLE);
            rl_select_combo.setVisibility(View.GONE);
            if (mallGoodsDetailEntity.isBuy() == true) {
                rl_need_pay.setVisibility(View.GONE);
                rl_not_pay.setVisibility(View.GONE);
                rl_to_look.setVisibility(View.VISIBLE);
                rl_select_specification.setVisibility(View.GONE);
                tv_gift.setVisibility(View.GONE);
                rl_select_combo.setVisibility(View.GONE);
            }
        } else {
            // Other sale types: unbought goods show the pay bar, and the combo row appears only
            // when set meals exist.
            if (!mallGoodsDetailEntity.isBuy()) {
                rl_need_pay.setVisibility(View.VISIBLE);
                rl_not_pay.setVisibility(View.GONE);
                rl_to_look.setVisibility(View.GONE);
                // A null list and an empty list both hide the combo row.
                if (mallGoodsDetailEntity.getSetMeals() != null && mallGoodsDetailEntity.getSetMeals().size() != 0) {
                    rl_select_combo.setVisibility(View.VISIBLE);
                } else {
                    rl_select_combo.setVisibility(View.GONE);
                }
            } else {
                rl_need_pay.setVisibility(View.GONE);
                rl_not_pay.setVisibility(View.GONE);
                rl_to_look.setVisibility(View.VISIBLE);
                rl_select_specification.setVisibility(View.GONE);
                tv_gift.setVisibility(View.GONE);
                rl_select_combo.setVisibility(View.GONE);
                // Type 2 goods get no look bar even when bought.
                if (mallGoodsDetailEntity.getType() == 2) {
                    rl_to_look.setVisibility(View.GONE);
                }
            }
        }

        // Name, description and picture are kept in fields because the share dialog and player
        // intents read them later.
        goodsName = mallGoodsDetailEntity.getName();
        shareDesc = mallGoodsDetailEntity.getRemark1() + mallGoodsDetailEntity.getRemark2();
        sharePicture = mallGoodsDetailEntity.getPicture();
        mMallPresenter.getMyInfoDetail(goodsName);

        // Top picture and banner both come from the detail; the banner list is parsed from
        // getGoodImg().
        loadImage(mallGoodsDetailEntity.getPicture(), iv_top_pic);

        //商品轮播图
        List<String> stringList = StringToListUtil.strToList(mallGoodsDetailEntity.getGoodImg());
        // Banner turns every 2000 ms; taps on an image do nothing.
        mBanner.setImageLoader(new BannerGlideImageLoader()).setImages(stringList).isAutoPlay(true).setDelayTime(2000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        }).start();

        // Stored before the adapters get new data, because their convert methods read isBuy() and
        // the lesson list from this field.
        mMallGoodsDetailEntity = mallGoodsDetailEntity;
        tv_goods_name.setText(mallGoodsDetailEntity.getName());

        // getTag() is split into separate strings, one chip each.
        mTagAdapter.setNewInstance(StringToListUtil.strToList(mallGoodsDetailEntity.getTag()));

        // On the first load no listener is attached yet, so restoring the saved favourite state
        // does not send a collect request.
        mCbCollect.setChecked(mallGoodsDetailEntity.isFavorites());

        //判断是否为空
        if (mallGoodsDetailEntity.getCourseRemark1() == null || TextUtils.isEmpty(mallGoodsDetailEntity.getCourseRemark1())) {
            // A null or empty courseRemark1 hides the line instead of showing a blank row.
            tv_course_desc.setVisibility(View.GONE);
        } else {
            tv_course_desc.setVisibility(View.VISIBLE);
            tv_course_desc.setText(mallGoodsDetailEntity.getCourseRemark1());
        }

        if (mallGoodsDetailEntity.getCourseRemark2() == null || TextUtils.isEmpty(mallGoodsDetailEntity.getCourseRemark2())) {
            mTvCourseNums.setVisibility(View.GONE);
        } else {
            mTvCourseNums.setVisibility(View.VISIBLE);
            mTvCourseNums.setText(mallGoodsDetailEntity.getCourseRemark2());
        }

        // The sale count goes into both getter-count lines; all these values come from
        // getDefaultItems().
        mTvHaveBuys.setText(mallGoodsDetailEntity.getStockTips());
        tv_have_buys_one.setText(mallGoodsDetailEntity.getDefaultItems().getSaleCount() + "人已获取");
        tv_have_buys_two.setText(mallGoodsDetailEntity.getDefaultItems().getSaleCount() + "人已获取");
        mTvPrice.setText(mallGoodsDetailEntity.getDefaultItems().getPrice() + "");
        //收藏商品点击事件
        mCbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checkbox state decides the action code: 1 when it becomes checked, 2 when
                // unchecked.
                if (b) {
                    mMallPresenter.collectGoods(mallGoodsDetailEntity.getId(), 1);
                } else {
                    mMallPresenter.collectGoods(mallGoodsDetailEntity.getId(), 2);
                }
            }
        });

        // Gift text joins whichever of getGiveDesc and getGiveDesc1 are non-null, in that order,
        // and is empty when both are null.
        if (mallGoodsDetailEntity.isGive() == true) {
            tv_gift.setVisibility(View.VISIBLE);
            if (mallGoodsDetailEntity.getGiveDesc() != null && mallGoodsDetailEntity.getGiveDesc1() != null) {
                tv_gift.setText(mallGoodsDetailEntity.getGiveDesc() + mallGoodsDetailEntity.getGiveDesc1());
            } else if (mallGoodsDetailEntity.getGiveDesc() == null && mallGoodsDetailEntity.getGiveDesc1() != null) {
                tv_gift.setText(mallGoodsDetailEntity.getGiveDesc1());
            } else if (mallGoodsDetailEntity.getGiveDesc() != null && mallGoodsDetailEntity.getGiveDesc1() == null) {
                tv_gift.setText(mallGoodsDetailEntity.getGiveDesc());
            } else {
                tv_gift.setText("");
            }
        } else {
            tv_gift.setVisibility(View.GONE);
        }

        // Only non-empty content replaces the WebView; with empty content the previous page, if
        // any, stays.
        if (mallGoodsDetailEntity.getContent() != null && !TextUtils.isEmpty(mallGoodsDetailEntity.getContent())) {
            mLlDetailDesc.removeAllViews();
            if (commonWeb != null) {
                commonWeb.destroy();
            }
            commonWeb = EasyWebViewUtil.initWeb(mallGoodsDetailEntity.getContent(), this, mCustomDialogOne);
            mLlDetailDesc.addView(commonWeb);
        }

        //商品详情老师介绍
        mTeacherDescAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // Teacher and comment lists fall back to the shared no-data layout when empty.
        mTeacherDescAdapter.setNewInstance(mallGoodsDetailEntity.getTeachers());

        //评价
        mEvaluationAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mEvaluationAdapter.setNewInstance(mallGoodsDetailEntity.getComments());

        //商品课程列表
        for (int i = 0; i < mallGoodsDetailEntity.getMallLessons().size(); i++) {
            // Every chapter starts expanded; CourseTableAdapter flips this flag when its header is
            // tapped.
            mallGoodsDetailEntity.getMallLessons().get(i).setShow(true);
        }
        mCourseTableAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mCourseTableAdapter.setNewInstance(mallGoodsDetailEntity.getMallLessons());

        // Defaults for ordering come from getDefaultItems(): its name, price and id.
        mTvSpecification.setText(mallGoodsDetailEntity.getDefaultItems().getName());
        mainGoodsPrice = mallGoodsDetailEntity.getDefaultItems().getPrice();
        productItemId = mallGoodsDetailEntity.getDefaultItems().getId();

        // Marks the first style of every product in every set meal as chosen (0) and the rest as
        // not chosen (-1); addTotalMoney and buyParams count only items above -1.
        if (mMallGoodsDetailEntity.getSetMeals() != null) {
            for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().size(); i++) {
                for (int j = 0; j < mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().size(); j++) {
                    for (int k = 0; k < mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().get(j).getItems().size(); k++) {
                        if (k == 0) {
                            mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().get(j).getItems().get(k).setDefaultStylePos(0);
                        } else {
                            mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().get(j).getItems().get(k).setDefaultStylePos(-1);
                        }
                    }
                }
            }
        }

        // A positive value starts the countdown and shows the row; zero or less hides it.
        if (timer != null) {
            timer.cancel();
        }
        timeStamp = mallGoodsDetailEntity.getEndTimeLong();
        if (timeStamp > 0) {
            mRlYh.setVisibility(View.VISIBLE);
            final long endAt = System.currentTimeMillis() + timeStamp;
            // Ticks once per second for timeStamp milliseconds.
            timer = new CountDownTimer(timeStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    //计算天数
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    //计算小时
                    long leave1 = millisUntilFinished - (day * (24 * 60 * 60 * 1000));
                    // Splits the remaining time into days, hours, minutes and seconds; e.g.
                    // 90061000 ms gives 1 day, then 3661000 left is 1 hour, 61000 left is 1
                    // minute, 1000 left is 1 second.
                    long hour = leave1 / (60 * 60 * 1000);
                    //计算分钟
                    long leave2 = leave1 - (hour * (60 * 60 * 1000));
                    long minute = leave2 / (60 * 1000);

                    //计算秒
                    long leave3 = leave2 - (minute * (60 * 1000));
                    long second = leave3 / 1000;

                    // Skipped while ConstantInfo.isDragButton is true; otherwise each tick
                    // registers dl_kf's location listener again and then writes the text.
                    if (timer != null && mTvEndTime != null && !ConstantInfo.isDragButton) {
                        dl_kf.setLocationListener(new DragLinearLayout.onLocationListener() {
                            @Override
                            public void locationRect(int left, int top) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dl_kf.getLayoutParams();
                                // The reported left and top become the button's margins, with its
                                // measured size kept, so it stays where it was dragged.
                                layoutParams.setMargins(left, top, 0, 0);
                                layoutParams.width = dl_kf.getMeasuredWidth();
                                layoutParams.height = dl_kf.getMeasuredHeight();
                                dl_kf.setLayoutParams(layoutParams); //令控件使用此 LayoutParams
                            }
                        });
                        mTvEndTime.setText("距离结束还剩：" + day + "天 " + hour + "时" + minute + "分" + second + "秒");
                    }
                }

                @Override
                public void onFinish() {

                    // Hides the countdown row only when the end time computed at start minus the
                    // current time is zero or less.
                    long endLong = endAt;
                    long endCurrent = System.currentTimeMillis();
                    long surplus = endLong - endCurrent;
                    if (surplus <= 0) {
                        mRlYh.setVisibility(View.GONE);
                    }

                }
            }.start();
        } else {
            mRlYh.setVisibility(View.GONE);
        }

        // Only index 0 does any work: the first lesson, or its first child when it has children,
        // supplies the default video for the "look" buttons.
        for (int i = 0; i < mallGoodsDetailEntity.getMallLessons().size(); i++) {
            if (i == 0) {
                if (mallGoodsDetailEntity.getMallLessons().get(i).getChild().size() > 0) {
                    for (int j = 0; j < mallGoodsDetailEntity.getMallLessons().get(i).getChild().size(); j++) {
                        // Only the first child is considered; when its URL is null the fields keep
                        // their previous values.
                        if (j == 0 && mallGoodsDetailEntity.getMallLessons().get(i).getChild().get(0).getVideoUrl() != null) {
                            rightNowLookUrl = mallGoodsDetailEntity.getMallLessons().get(i).getChild().get(0).getVideoUrl();
                            playId = mallGoodsDetailEntity.getMallLessons().get(i).getChild().get(0).getId();
                            break;
                        }
                    }
                } else {
                    // A first lesson without children supplies its own URL and id.
                    rightNowLookUrl = mallGoodsDetailEntity.getMallLessons().get(i).getVideoUrl();
                    playId = mallGoodsDetailEntity.getMallLessons().get(i).getId();
                }
            }
        }

        // Type 2 hides the course period, lesson count and course table tab; the teacher tab stays
        // hidden for every type.
        if (mallGoodsDetailEntity.getType() == 2) {
            mTvCourseZq.setVisibility(View.GONE);
            mTvCourseNums.setVisibility(View.GONE);
            rl_course_table.setVisibility(View.GONE);
            rl_teacher_desc.setVisibility(View.GONE);
        } else {
            mTvCourseZq.setVisibility(View.VISIBLE);
            // This later block decides the final visibility, overriding the courseRemark2 check
            // made above.
            mTvCourseNums.setVisibility(View.VISIBLE);
            rl_course_table.setVisibility(View.VISIBLE);
            rl_teacher_desc.setVisibility(View.GONE);
        }

        // The course time check runs last and, together with the type, decides whether
        // mTvCourseZq is shown.
        if (mallGoodsDetailEntity.getCourseTime() == null || mallGoodsDetailEntity.getType() == 2) {
            mTvCourseZq.setVisibility(View.GONE);
        } else {
            mTvCourseZq.setVisibility(View.VISIBLE);
            mTvCourseZq.setText(mallGoodsDetailEntity.getCourseTime());
        }

        // Kept for confirmOrderResultSuccess, which forwards it to the confirm-order screen.
        typeClassify = mallGoodsDetailEntity.getType();
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double spread, long spreadOrderId) {

    }

    /**
     * Presenter result of confirmOrderResult; it opens the confirm screen with the server result,
     * the item id, the set-meal title and the extra order lines.
     */
    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {
        if (!CommonUtils.isFastDoubleClick()) {
            // The list is passed as the same field buyParams filled, so it must not be cleared
            // between the request and this callback.
            startActivity(new Intent(this, ShopConfirmOrderActivity.class).putExtra("typeClassify", typeClassify).putExtra("goodsId", goodsId).putExtra("orderEntity", commitOrderResultEntity).putExtra("productItemId", productItemId).putExtra("title", title).putExtra("mallOrderCommitEntities", (Serializable) mMallOrderCommitEntityList));
        }
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {
        // Shows a success toast, then reloads the detail so the page switches to its owned layout.
        ToastUtil.showToast("获取成功！");
        mMallPresenter.getGoodsDetail(goodsId);
    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntityList) {

    }

    @Override
    public void showProgress() {
        // The base class's dialog is shown while the presenter works, and the WebView helper also
        // receives it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * On stop the timer's own finish logic runs directly; the timer itself is only cancelled in
     * onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.onFinish();
        }
    }

    /**
     * Bottom dialog for choosing one of getItems(); intentType 2 makes its confirm button also
     * request the order.
     */
    public void reportSpecification(final int intentType) {
        (mAnyLayerSpecification = AnyLayer.dialog(this).contentView(R.layout.pop_select_specification).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.BOTTOM).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
            @Override
            public void onShow(final Layer layer) {

                // The views are looked up each time the dialog is shown; several go into activity
                // fields because ComboAdapter updates them.
                RecyclerView rvComboClassify = layer.getView(R.id.rv_combo_classify);
                TextView tvGoodsName = layer.getView(R.id.tv_goods_name);
                tv_specification_price = layer.getView(R.id.tv_price);
                tv_have_buys = layer.getView(R.id.tv_have_buys);
                ImageView iv_close = layer.getView(R.id.iv_close);
                gg_vip = layer.getView(R.id.gg_vip);
                ll_price = layer.getView(R.id.ll_price);
                stv_look_right = layer.getView(R.id.stv_look_right);
                stv_confirm = layer.getView(R.id.stv_confirm);

                // Specification chips flow left to right and wrap, centred on the cross axis.
                FlexboxLayoutManager flexboxLayoutManagerHot = new FlexboxLayoutManager(GoodsDetailActivity.this);
                flexboxLayoutManagerHot.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManagerHot.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManagerHot.setAlignItems(AlignItems.CENTER);                       //交叉轴上居中
                flexboxLayoutManagerHot.setJustifyContent(JustifyContent.FLEX_START);           //主轴上左对齐
                rvComboClassify.setLayoutManager(flexboxLayoutManagerHot);
                ComboAdapter comboAdapter = new ComboAdapter(R.layout.item_specification_info);
                rvComboClassify.setAdapter(comboAdapter);

                if (mMallGoodsDetailEntity != null) {
                    tvGoodsName.setText(mMallGoodsDetailEntity.getName());
                    // Highlights the item matching productItemId; when none matches,
                    // currentComboPos keeps its previous value, which starts at 0.
                    for (int i = 0; i < mMallGoodsDetailEntity.getItems().size(); i++) {
                        if (productItemId == mMallGoodsDetailEntity.getItems().get(i).getId()) {
                            currentComboPos = i;
                            break;
                        }
                    }
                    // Binding the selected chip writes mainGoodsPrice, productItemId and the price
                    // and stock lines, so the dialog opens already showing the current item.
                    comboAdapter.setNewInstance(mMallGoodsDetailEntity.getItems());
                }

                stv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming copies the highlighted item's name to the page; productItemId
                        // was already set when that chip was bound.
                        mTvSpecification.setText(mMallGoodsDetailEntity.getItems().get(currentComboPos).getName());

                        // Only intentType 2 orders; the selection itself is already stored either
                        // way.
                        if (intentType == 2) {
                            mMallOrderCommitEntityList.clear();
                            title = "";
                            mMallPresenter.confirmOrderResult(mMallOrderCommitEntityList, productItemId, title, num);
                        }
                        layer.dismiss();
                    }
                });

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });

                // Shown instead of the confirm button for VIP items when ConstantInfo.isVip is
                // true; it opens the first lesson like tv_look_course.
                stv_look_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMallGoodsDetailEntity != null && mMallGoodsDetailEntity.getMallLessons() != null) {
                            startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class).putExtra("playId", playId).putExtra("name", goodsName).putExtra("clickVideoUrl", rightNowLookUrl).putExtra("isTry", false).putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons()));
                        }
                    }
                });
            }

            @Override
            public void onDismiss(Layer layer) {

            }
        })).show();
    }


    /**
     * Bottom dialog for set meals: a tab row of meals, a list of subjects and a list of products
     * with styles, with live pricing and a buy button.
     */
    public void reportCourseCombine() {
        (mAnyLayerCombine = AnyLayer.dialog(this).contentView(R.layout.pop_select_combo).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.BOTTOM).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
            @Override
            public void onShow(final Layer layer) {

                TextView tv_zl_name = layer.getView(R.id.tv_zl_name);
                TextView tv_zl_price = layer.getView(R.id.tv_zl_price);
                // These three views go into fields before any adapter is bound, because binding
                // the selected tab calls addTotalMoney, which writes to them.
                tv_discount_combo = layer.getView(R.id.tv_discount_combo);
                ShapeTextView tvBuy = layer.getView(R.id.tv_buy);
                tvCombinePrice = layer.getView(R.id.tv_price);
                tv_delete_price = layer.getView(R.id.tv_delete_price);
                ImageView iv_close = layer.getView(R.id.iv_close);
                TextView tv_zl_desc = layer.getView(R.id.tv_zl_desc);
                TextView tv_zl_desc_one = layer.getView(R.id.tv_zl_desc_one);

                // Adds the strike-through flag to the paint so the pre-discount total is drawn
                // crossed out.
                tv_delete_price.setPaintFlags(tv_delete_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                //RecycleView Top
                RecyclerView rvComboChange = layer.getView(R.id.rv_combo_change);
                // Set-meal titles scroll horizontally as tabs.
                rvComboChange.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                CombineCourseAdapter combineCourseAdapter = new CombineCourseAdapter(R.layout.item_top_classify);
                rvComboChange.setAdapter(combineCourseAdapter);

                //RecycleView Content
                RecyclerView rvDiscountCombo = layer.getView(R.id.rv_discount_combo);
                // Both option lists have vertical scrolling switched off so the dialog's own
                // layout handles their height.
                rvDiscountCombo.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁止滚动
                    }
                });
                // The option adapters must exist before combineCourseAdapter gets data, since its
                // convert calls setNewInstance on them.
                courseComboAdapter = new CourseComboAdapter(R.layout.item_combin_course);
                rvDiscountCombo.setAdapter(courseComboAdapter);

                //RecycleView Bottom
                RecyclerView rvDiscountGoods = layer.getView(R.id.rv_discount_goods);
                rvDiscountGoods.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁止滚动
                    }
                });
                courseGoodsAdapter = new CourseGoodsAdapter(R.layout.item_combin_course);
                rvDiscountGoods.setAdapter(courseGoodsAdapter);

                // Setting the meals binds the tab at currentPos, which resets its ticks and fills
                // both option lists.
                if (mMallGoodsDetailEntity != null) {
                    combineCourseAdapter.setNewInstance(mMallGoodsDetailEntity.getSetMeals());
                    tv_zl_name.setText(mMallGoodsDetailEntity.getName());
                    // The main item line shows mainGoodsPrice, the price of the last item chosen
                    // in the specification dialog.
                    tv_zl_price.setText("￥" + mainGoodsPrice);
                }

                // buyParams must run first: it sets title and fills the extras list that
                // confirmOrderResult sends.
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyParams();
                        mMallPresenter.confirmOrderResult(mMallOrderCommitEntityList, productItemId, title, num);
                    }
                });

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });

                // Both description links open the same rich-text screen with getMealRemark(), type
                // 3 and the same title text.
                tv_zl_desc_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            startActivity(new Intent(GoodsDetailActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "套餐说明").putExtra("rich", mMallGoodsDetailEntity.getMealRemark()));
                        }
                    }
                });

                tv_zl_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            startActivity(new Intent(GoodsDetailActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "套餐说明").putExtra("rich", mMallGoodsDetailEntity.getMealRemark()));
                        }
                    }
                });

            }

            @Override
            public void onDismiss(Layer layer) {
            }
        })).show();
    }

    /**
     * Recomputes the set-meal prices for the tab at currentPos from the selection flags on the
     * entity and writes them to the three dialog fields.
     */
    private void addTotalMoney() {
        totalMoney = 0;
        isHaveYH = false;

        // Each ticked subject adds its own price.
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).isSelect()) {
                isHaveYH = true;
                totalMoney += mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).getPrice();
            }
        }

        // A ticked product adds the price of its chosen style only, the one item whose
        // defaultStylePos is above -1.
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).isSelect()) {
                isHaveYH = true;
                for (int j = 0; j < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().size(); j++) {
                    Log.i("what123", mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() + "");
                    if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() > -1) {
                        totalMoney += mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getPrice();
                    }
                }
            }
        }

        // Amounts are shown with at most two decimals, e.g. 120.5 stays 120.5 and 33.333 becomes
        // 33.33.
        NumberFormat nf;
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

        // The discount applies to main item plus extras: with main 100, extras 50 and
        // getDiscount() 80, the discount is 150 × 20 / 100 = 30, the price 120 and the struck
        // total 150.
        if (isHaveYH) {
            //优惠金额按主商品与所选组合的总价计算
            double discountMoney = (totalMoney + mainGoodsPrice) * (100 - mMallGoodsDetailEntity.getSetMeals().get(currentPos).getDiscount()) / 100.0;
            tv_discount_combo.setText("已优惠" + nf.format(discountMoney) + "元");
            tvCombinePrice.setText("" + nf.format(totalMoney + mainGoodsPrice - discountMoney));
            tv_delete_price.setText("" + nf.format(totalMoney + mainGoodsPrice));
        } else {
            // With nothing ticked no discount applies, and both prices equal the main item price.
            tv_discount_combo.setText("已优惠0.0元");
            tvCombinePrice.setText("" + nf.format(mainGoodsPrice));
            tv_delete_price.setText("" + nf.format(mainGoodsPrice));
        }
    }


    /**
     * Tab row of set meals; binding the selected tab resets that meal's choices and feeds the two
     * option lists.
     */
    private class CombineCourseAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean, BaseViewHolder> {
        public CombineCourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsDetailEntity.SetMealsBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            ShapeTextView tvIndicator = helper.getView(R.id.stv_indicator);

            // The selected tab is larger, bold and shows its indicator; every bind of it also
            // clears that meal's ticks and puts each product back on its first style.
            if (helper.getAdapterPosition() == currentPos) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvTitle.setTypeface(SANS_SERIF, Typeface.BOLD);
                tvIndicator.setVisibility(View.VISIBLE);

                for (int i = 0; i < item.getSpecialSubjects().size(); i++) {
                    item.getSpecialSubjects().get(i).setSelect(false);
                }

                for (int i = 0; i < item.getProducts().size(); i++) {
                    item.getProducts().get(i).setSelect(false);
                    for (int j = 0; j < item.getProducts().get(i).getItems().size(); j++) {
                        if (j == 0) {
                            item.getProducts().get(i).getItems().get(j).setDefaultStylePos(0);
                        } else {
                            item.getProducts().get(i).getItems().get(j).setDefaultStylePos(-1);
                        }
                    }
                }

                // Runs after the reset so the prices match the cleared choices.
                addTotalMoney();

                // The option lists get this meal's own subject and product lists, so their flags
                // live on the entity.
                courseComboAdapter.setNewInstance(item.getSpecialSubjects());
                courseGoodsAdapter.setNewInstance(item.getProducts());
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvTitle.setTypeface(SANS_SERIF, Typeface.NORMAL);
                tvIndicator.setVisibility(View.INVISIBLE);
            }

            tvTitle.setText(item.getTitle());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a tab rebinds every tab; the newly selected one resets its choices
                    // and reprices.
                    currentPos = helper.getAdapterPosition();
                    CombineCourseAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Specification chips; binding the highlighted chip is what stores its price and id in the
     * activity and updates the dialog.
     */
    private class ComboAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.ItemsBean, BaseViewHolder> {
        public ComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MallGoodsDetailEntity.ItemsBean item) {
            ShapeTextView stvStyle = helper.getView(R.id.stv_name);
            // The highlighted chip gets an orange fill; the others use the background colour.
            if (currentComboPos == helper.getAdapterPosition()) {
                stvStyle.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange)).into(stvStyle);
                stvStyle.setTextColor(getResources().getColor(R.color.textColor));
                tv_specification_price.setText("" + item.getPrice());
                tv_have_buys.setText(item.getStockTips());
                // These writes happen during binding, so whatever chip is bound as highlighted
                // becomes the item that will be ordered.
                mainGoodsPrice = item.getPrice();
                productItemId = item.getId();
                // Runs 100 ms later on this thread: VIP items for VIP users hide the price and
                // confirm button and show the look button; every other case shows price and
                // confirm.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (item.isVip()) {
                            Log.i("vip", ConstantInfo.isVip + "sss");
                            if (ConstantInfo.isVip) {
                                gg_vip.setVisibility(View.VISIBLE);
                                ll_price.setVisibility(View.GONE);
                                stv_confirm.setVisibility(View.GONE);
                                stv_look_right.setVisibility(View.VISIBLE);
                            } else {
                                gg_vip.setVisibility(View.GONE);
                                ll_price.setVisibility(View.VISIBLE);
                                stv_look_right.setVisibility(View.GONE);
                                stv_confirm.setVisibility(View.VISIBLE);
                            }
                        } else {
                            gg_vip.setVisibility(View.GONE);
                            ll_price.setVisibility(View.VISIBLE);
                            stv_look_right.setVisibility(View.GONE);
                            stv_confirm.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);

            } else {
                stvStyle.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvStyle);
                stvStyle.setTextColor(getResources().getColor(R.color.textColor));
            }
            stvStyle.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip only moves the highlight and rebinds; the prices and ids
                    // change during that rebind.
                    currentComboPos = helper.getAdapterPosition();
                    notifyDataSetChanged();//刷新适配器
                }
            });
        }
    }

    /**
     * Subjects of the current set meal, each a tick box with name and price.
     */
    private class CourseComboAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean.SpecialSubjectsBean, BaseViewHolder> {
        public CourseComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MallGoodsDetailEntity.SetMealsBean.SpecialSubjectsBean item) {
            ImageView ivSelect = helper.getView(R.id.iv_select);
            TextView tvContent = helper.getView(R.id.tv_course_content);
            TextView tvPrice = helper.getView(R.id.tv_price);
            View vLine = helper.getView(R.id.v_line);

            tvContent.setText(item.getName());
            tvPrice.setText("￥" + item.getPrice());

            if (item.isSelect()) {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_s);
            } else {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_n);
            }

            // The last row hides its divider.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick is flipped on the bound item and mirrored into the entity's meal at
                    // currentPos, which is what addTotalMoney and buyParams read.
                    item.setSelect(!item.isSelect());
                    mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(helper.getAdapterPosition()).setSelect(item.isSelect());
                    notifyDataSetChanged();
                    addTotalMoney();
                }
            });
        }
    }

    /**
     * Products of the current set meal; each row has a tick box and its own horizontal list of
     * styles.
     */
    private class CourseGoodsAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean.ProductsBean, BaseViewHolder> {
        public CourseGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MallGoodsDetailEntity.SetMealsBean.ProductsBean item) {
            ImageView ivSelect = helper.getView(R.id.iv_select);
            TextView tvContent = helper.getView(R.id.tv_course_content);
            TextView tvPrice = helper.getView(R.id.tv_price);
            helper.getView(R.id.v_line);
            RecyclerView rvGoodsStyle = helper.getView(R.id.rv_goods_style);
            tvContent.setText(item.getName());
            // Each bind shows the first style's price; tapping a style then writes that style's
            // price into this same view.
            tvPrice.setText("￥" + item.getItems().get(0).getPrice());

            rvGoodsStyle.setVisibility(View.VISIBLE);
            //商品规格列表
            rvGoodsStyle.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
            // A style adapter per row, given the row's price view and position so its clicks can
            // update both.
            CourseGoodsStyleAdapter courseGoodsStyleAdapter = new CourseGoodsStyleAdapter(R.layout.item_course_goods_style, tvPrice, helper.getAdapterPosition());
            rvGoodsStyle.setAdapter(courseGoodsStyleAdapter);

            courseGoodsStyleAdapter.setNewInstance(item.getItems());


            // The tick box image follows the product's own selection flag.
            if (item.isSelect()) {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_s);
            } else {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_n);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the product tick, mirrors it into the entity at currentPos and
                    // reprices.
                    item.setSelect(!item.isSelect());
                    mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(helper.getAdapterPosition()).setSelect(item.isSelect());
                    notifyDataSetChanged();
                    addTotalMoney();
                }
            });
        }
    }

    /**
     * Style chips of one product; defaultStylePos holds the chosen index on the chosen item and -1
     * on all others.
     */
    private class CourseGoodsStyleAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean.ProductsBean.ItemsBean, BaseViewHolder> {

        TextView mTvPrice;
        int mParentPos;

        public CourseGoodsStyleAdapter(int layoutResId, TextView tvPrice, int parentPos) {
            super(layoutResId);
            this.mTvPrice  = tvPrice;
            this.mParentPos  = parentPos;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final MallGoodsDetailEntity.SetMealsBean.ProductsBean.ItemsBean item) {
            ShapeTextView style = helper.getView(R.id.stv_style_name);
            // A chip is highlighted when its own defaultStylePos equals its position, so exactly
            // the chosen one matches.
            if (item.getDefaultStylePos() == helper.getAdapterPosition()) {
                style.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(style);
                style.setTextColor(getResources().getColor(R.color.white));
            } else {
                style.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.textColorTwo)).into(style);
                style.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(style);
                style.setTextColor(getResources().getColor(R.color.textColorTwo));
            }

            style.setText(item.getName());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the tapped style with its position and all others with -1, in both the
                    // adapter's list and the entity's product at mParentPos, so pricing and
                    // ordering see the same choice.
                    for (int i = 0; i < getData().size(); i++){
                        if (i == helper.getAdapterPosition()){
                            getData().get(i).setDefaultStylePos(helper.getAdapterPosition());
                            mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(mParentPos).getItems().get(i).setDefaultStylePos(helper.getAdapterPosition());
                        }else {
                            getData().get(i).setDefaultStylePos(-1);
                            mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(mParentPos).getItems().get(i).setDefaultStylePos(-1);
                        }
                    }

                    // The product row's price changes at once; the set-meal totals are recomputed
                    // after the rebind.
                    mTvPrice.setText("￥" + item.getPrice());
                    notifyDataSetChanged();//刷新适配器
                    addTotalMoney();
                }
            });
        }
    }

    /**
     * One chip per tag string from getTag().
     */
    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TagAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView stvHot = helper.getView(R.id.stv_history);
            stvHot.setText(item);
        }
    }

    /**
     * Comment rows with avatar, stars, text and any replies.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.CommentsBean, BaseViewHolder> {

        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsDetailEntity.CommentsBean item) {

            ImageFilterView ivIcon = helper.getView(R.id.ifv_user_icon);
            loadImage(item.getUserIcon(), ivIcon);

            SimpleRatingBar simpleRatingBar = helper.getView(R.id.srb_star);
            // Returning true consumes every touch, so the stars only display the rating.
            simpleRatingBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            TextView tvName = helper.getView(R.id.tv_user_name);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvDesc = helper.getView(R.id.tv_comment_desc);

            ShapeLinearLayout sllReply = helper.getView(R.id.sll_reply);
            RecyclerView rvCommentReply = helper.getView(R.id.rv_comment_reply);
            // A fresh reply list is built on each bind; it is shown only when the comment has
            // replies.
            rvCommentReply.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            CommentReplyAdapter commentReplyAdapter = new CommentReplyAdapter(R.layout.item_comment_reply);
            rvCommentReply.setAdapter(commentReplyAdapter);

            if (item.getChild() != null && item.getChild().size() > 0) {
                sllReply.setVisibility(View.VISIBLE);
                commentReplyAdapter.setNewInstance(item.getChild());
            } else {
                sllReply.setVisibility(View.GONE);
            }

            tvName.setText(item.getUserName());
            tvTime.setText(item.getCreateTime());
            tvDesc.setText(item.getContent());
            // The star value is cast to float for the rating bar.
            simpleRatingBar.setRating((float) item.getStar());

        }
    }

    /**
     * One line per reply: the replier's name, a colon, then the text.
     */
    private class CommentReplyAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.CommentsBean.ChildBeanX, BaseViewHolder> {

        public CommentReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsDetailEntity.CommentsBean.ChildBeanX item) {
            TextView tvName = helper.getView(R.id.tv_reply_people);
            TextView tvDesc = helper.getView(R.id.tv_reply_content);

            tvName.setText(item.getUserName() + "：");
            tvDesc.setText(item.getContent());
        }
    }

    /**
     * Teacher rows: icon, name, summary and full description.
     */
    private class TeacherDescAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.TeachersBean, BaseViewHolder> {

        public TeacherDescAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsDetailEntity.TeachersBean item) {
            ImageFilterView ivIcon = helper.getView(R.id.ifv_teacher_icon);
            TextView tvName = helper.getView(R.id.tv_teacher_name);
            TextView tvGeneralize = helper.getView(R.id.tv_generalize);
            TextView tvDesc = helper.getView(R.id.tv_teacher_desc);
            loadImage(item.getIcon(), ivIcon);
            tvName.setText(item.getName());
            tvGeneralize.setText(item.getSummary());
            tvDesc.setText(item.getContent());
        }
    }

    /**
     * Chapter rows: a chapter without children is itself playable; one with children shows a
     * collapsible list of them.
     */
    private class CourseTableAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean, BaseViewHolder> {
        public CourseTableAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MallGoodsDetailEntity.MallLessonsBean item) {

            RelativeLayout rlCanDownload = helper.getView(R.id.rl_can_download);
            RelativeLayout rlFirstClick = helper.getView(R.id.rl_first_click);
            ImageView ivShowHide = helper.getView(R.id.iv_show_or_hide);
            RecyclerView rvCourseSecond = helper.getView(R.id.rv_course_second);
            ShapeLinearLayout sllCourseSecond = helper.getView(R.id.sll_course_second);

            TextView tvTitle = helper.getView(R.id.tv_course_title);

            LinearLayout llTryListen = helper.getView(R.id.ll_try_listen);
            ShapeTextView stvPlay = helper.getView(R.id.stv_play);
            ShapeTextView stvDownload = helper.getView(R.id.stv_to_download);

            tvTitle.setText(item.getTitle());

            // With no children the row uses the single-lesson controls and hides the expand arrow.
            if (item.getChild().size() == 0) {
                ivShowHide.setVisibility(View.GONE);
                sllCourseSecond.setVisibility(View.GONE);

                stvPlay.setVisibility(View.VISIBLE);

                // Type 2 lessons show the download row, whose button copies the video URL through
                // PopDialogUtils.copyLink.
                if (item.getType() == 2) {
                    rlCanDownload.setVisibility(View.VISIBLE);
                    rlFirstClick.setVisibility(View.GONE);
                } else {
                    rlCanDownload.setVisibility(View.GONE);
                    rlFirstClick.setVisibility(View.VISIBLE);

                    // Owned goods play every lesson; otherwise only lessons marked try show the
                    // try button, and the rest show neither control.
                    if (mMallGoodsDetailEntity.isBuy()) {
                        llTryListen.setVisibility(View.GONE);
                        stvPlay.setVisibility(View.VISIBLE);
                    } else {
                        if (item.isTry()) {
                            llTryListen.setVisibility(View.VISIBLE);
                            stvPlay.setVisibility(View.GONE);
                        } else {
                            llTryListen.setVisibility(View.GONE);
                            stvPlay.setVisibility(View.GONE);
                        }
                    }
                }

                // The try button also passes getTrySeconds() as "tryLookTime"; both buttons send
                // the whole lesson list to the player.
                llTryListen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class).putExtra("playId", item.getId()).putExtra("name", goodsName).putExtra("tryLookTime", item.getTrySeconds()).putExtra("clickVideoUrl", item.getVideoUrl()).putExtra("isTry", true).putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons()));
                    }
                });

                stvPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class).putExtra("playId", item.getId()).putExtra("name", goodsName).putExtra("clickVideoUrl", item.getVideoUrl()).putExtra("isTry", false).putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons()));
                    }
                });

                stvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopDialogUtils.copyLink(GoodsDetailActivity.this, item.getVideoUrl());
                    }
                });
            } else {
                // Chapters with children hide the play button and bind their children in a nested
                // list.
                ivShowHide.setVisibility(View.VISIBLE);
                sllCourseSecond.setVisibility(View.VISIBLE);

                stvPlay.setVisibility(View.GONE);

                rvCourseSecond.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                CourseSecondAdapter courseSecondAdapter = new CourseSecondAdapter(R.layout.item_course_chapter_second);
                rvCourseSecond.setAdapter(courseSecondAdapter);

                courseSecondAdapter.setNewInstance(item.getChild());

                // The arrow image and the child list follow isShow(), which starts true for every
                // chapter.
                if (item.isShow()) {
                    ivShowHide.setBackgroundResource(R.mipmap.shang);
                    sllCourseSecond.setVisibility(View.VISIBLE);
                } else {
                    ivShowHide.setBackgroundResource(R.mipmap.xia);
                    sllCourseSecond.setVisibility(View.GONE);
                }

                rlFirstClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the header flips isShow() on the bean and rebinds the whole
                        // list.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Child lesson rows, using the same rules as single-lesson chapters.
     */
    private class CourseSecondAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean.ChildBeanX, BaseViewHolder> {
        public CourseSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MallGoodsDetailEntity.MallLessonsBean.ChildBeanX item) {

            RelativeLayout rlCanDownload = helper.getView(R.id.rl_can_download);
            RelativeLayout rlNoDownload = helper.getView(R.id.rl_no_download);
            LinearLayout llTryListen = helper.getView(R.id.ll_try_listen);

            ShapeTextView stvPlay = helper.getView(R.id.stv_play);
            TextView tvTitle = helper.getView(R.id.tv_small_title);
            TextView tvPlayTimes = helper.getView(R.id.tv_play_times);
            ShapeTextView stvDownload = helper.getView(R.id.stv_to_download);

            // Listeners are set on every bind, even when the control will be hidden below.
            llTryListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class).putExtra("playId", item.getId()).putExtra("name", goodsName).putExtra("tryLookTime", item.getTrySeconds()).putExtra("clickVideoUrl", item.getVideoUrl()).putExtra("isTry", true).putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons()));
                }
            });

            stvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class).putExtra("playId", item.getId()).putExtra("name", goodsName).putExtra("clickVideoUrl", item.getVideoUrl()).putExtra("isTry", false).putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons()));
                }
            });

            stvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopDialogUtils.copyLink(GoodsDetailActivity.this, item.getVideoUrl());
                }
            });

            tvTitle.setText(item.getTitle());
            tvPlayTimes.setText("时长：" + item.getDuration());

            Log.i("shikan", item.isTry() + "");
            // Type 2 children show only the download row; the others follow the bought and try
            // rules of the chapter rows.
            if (item.getType() == 2) {
                rlCanDownload.setVisibility(View.VISIBLE);
                rlNoDownload.setVisibility(View.GONE);
            } else {
                rlCanDownload.setVisibility(View.GONE);
                rlNoDownload.setVisibility(View.VISIBLE);

                if (mMallGoodsDetailEntity.isBuy()) {
                    llTryListen.setVisibility(View.GONE);
                    stvPlay.setVisibility(View.VISIBLE);
                } else {
                    if (item.isTry()) {
                        llTryListen.setVisibility(View.VISIBLE);
                        stvPlay.setVisibility(View.GONE);
                    } else {
                        llTryListen.setVisibility(View.GONE);
                        stvPlay.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Order here: unregister events, release the WebView, call super, then cancel the timer so no
     * tick runs afterwards.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        //释放WebView
        if (commonWeb != null) {
            // The WebView is emptied, its history cleared and it is removed from its parent before
            // destroy, then the field is cleared.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Turns the current set meal's ticks into order lines and sets title to that meal's title.
     */
    private void buyParams() {

        mMallOrderCommitEntityList.clear();

        title = mMallGoodsDetailEntity.getSetMeals().get(currentPos).getTitle();

        // Each ticked subject becomes a line of type 2 with the subject's id.
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).isSelect()) {
                MallOrderCommitEntity mallOrderCommitEntity = new MallOrderCommitEntity();
                mallOrderCommitEntity.setType(2);
                mallOrderCommitEntity.setObjectId(mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).getId());
                mMallOrderCommitEntityList.add(mallOrderCommitEntity);
            }
        }

        // Each ticked product becomes a line of type 1 with the id of its chosen style, the item
        // whose defaultStylePos is above -1.
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).isSelect()) {
                for (int j = 0; j < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().size(); j++) {
                    Log.i("what123", mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() + "");
                    if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() > -1) {
                        MallOrderCommitEntity mallOrderCommitEntity = new MallOrderCommitEntity();
                        mallOrderCommitEntity.setType(1);
                        mallOrderCommitEntity.setObjectId(mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getId());
                        mMallOrderCommitEntityList.add(mallOrderCommitEntity);
                    }
                }
            }
        }
    }

    /**
     * Bottom share dialog with two targets and a cancel button; both targets share the goods name
     * without HTML tags, shareDesc and a product page address.
     */
    public void popLayerShare() {
        (mAnyLayerShare = AnyLayer.dialog(this).contentView(R.layout.pop_zt_share).backgroundColorRes(R.color.dialog_bg).gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View target) {
                return AnimatorHelper.createBottomInAnim(target);
            }

            @Override
            public Animator createOutAnimator(View target) {
                return AnimatorHelper.createBottomOutAnim(target);
            }
        }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
            @Override
            public void onShow(final Layer layer) {
                LinearLayout sendFriend = layer.getView(R.id.ll_send_friend);
                LinearLayout friendCircle = layer.getView(R.id.ll_friend_circle);
                TextView tvDismiss = layer.getView(R.id.tv_dismiss);
                sendFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The goods picture is used when present; otherwise the app share logo is
                        // sent with a plain message.
                        if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                            // The page address carries ConstantInfo.subjectId, goodsId and
                            // ConstantInfo.userId as spreadId; the last argument is 0 for this
                            // target.
                            ThreePartShareUtils.shareWxPictureMessage(GoodsDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(goodsName), shareDesc, sharePicture, "https://api.example/h5/productDetails.html?appid=" + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId=" + ConstantInfo.userId, 0);
                        } else {
                            ThreePartShareUtils.shareWxMessage(GoodsDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(goodsName), shareDesc, ConstantInfo.appShareLogo, "https://api.example/h5/productDetails.html?appid=" + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId=" + ConstantInfo.userId, 0);
                        }
                        layer.dismiss();
                    }
                });
                friendCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                            // Same content as the other target, with 1 as the last argument.
                            ThreePartShareUtils.shareWxPictureMessage(GoodsDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(goodsName), shareDesc, sharePicture, "https://api.example/h5/productDetails.html?appid=" + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId=" + ConstantInfo.userId, 1);
                        } else {
                            ThreePartShareUtils.shareWxMessage(GoodsDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(goodsName), shareDesc, ConstantInfo.appShareLogo, "https://api.example/h5/productDetails.html?appid=" + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId=" + ConstantInfo.userId, 1);
                        }
                        layer.dismiss();
                    }
                });
                tvDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layer.dismiss();
                    }
                });
            }

            @Override
            public void onDismiss(Layer layer) {

            }
        })).show();
    }
}
