/*
 * Shows a shop screen: a horizontal row of goods categories above a paged, searchable,
 * pull-to-refresh list of goods, plus an advertisement banner. Presenter callbacks drive the data
 * flow. The category list arrives first, and binding the selected category row loads that
 * category's first page of goods. Later refresh, load-more and search requests reuse the category
 * id and search word kept in fields. Paging state (page, totalPage and the accumulated list) is
 * shared between the request methods and the page callback, which uses the page number to tell
 * whether a refresh or a load-more has finished. Banner taps open rich text, a WeChat mini program
 * or a goods detail screen, depending on the advertisement's link type.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.AdvertiseEntity;
import com.valtabex.qq.musiclibrary.service.model.AppConfigInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.LoginEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.RegisterEntity;
import com.valtabex.qq.musiclibrary.service.presenter.LoginPresenter;
import com.valtabex.qq.musiclibrary.service.presenter.MallPresenter;
import com.valtabex.qq.musiclibrary.service.presenter.ScanPresenter;
import com.valtabex.qq.musiclibrary.service.view.LoginView;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.utils.CommonRichTextActivity;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店Activity
 */
public class MainShopActivity extends BaseActivity implements MallView, LoginView {
    @BindView(R.id.rv_shop_classify)
    RecyclerView mRvShopClassify;
    @BindView(R.id.rv_shop_goods)
    RecyclerView mRvShopGoods;
    /**
     * Adapter for the category row; binding its selected row is what triggers each goods load.
     */
    private ShopClassAdapter mShopClassAdapter;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * Adapter attached to the goods list in init; it receives the whole of mListBeans after every
     * page response.
     */
    private GoodsNewAdapter mGoodsNewAdapter;
    private MallPresenter mMallPresenter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * 1-based number of the goods page last requested; reset to 1 on each category change or
     * refresh and incremented by load-more.
     */
    private int page = 1;
    /**
     * Page count reported by the last page response; load-more compares the incremented page
     * against it to stop at the end.
     */
    private int totalPage = 1;
    /**
     * Goods accumulated across loaded pages; cleared before a first-page request, appended to on
     * each response, then handed to the adapter as a whole.
     */
    private List<MallGoodsEntity.ListBean> mListBeans;
    /**
     * Id of the selected category, set when its row binds and sent with every page request.
     */
    private int categoryId;
    @BindView(R.id.edt_search_content)
    EditText mEdtSearchContent;
    @BindView(R.id.ifv_advertise)
    ImageFilterView ifv_advertise;

    /**
     * Search text sent with every page request; empty means no filter, and clearing the search
     * field resets it to empty.
     */
    private String searchWord = "";
    private LoginPresenter mLoginPresenter;
    private AdvertiseEntity mAdvertiseEntity;
    private ScanPresenter mScanPresenter;
    private int currentPos = 0;//当前分类下标
    /**
     * Starts at -1 so that the first binding of the selected row (position 0) differs from it and
     * triggers the first goods load.
     */
    private int loadedPos = -1;//已加载商品的分类下标
    /**
     * Remaining discount time in milliseconds, used to start each goods row's countdown; rows hide
     * the discount block while it is not positive.
     */
    private long timeStamp = 0;
    /**
     * Holds the most recently started countdown; each bound goods row with a discount replaces it
     * with a new one.
     */
    private CountDownTimer timer;//倒计时

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop;
    }

    /**
     * Creates the presenters, starts the category and advertisement requests, and wires up the two
     * lists and the search field; the goods themselves load later, once the category list has
     * arrived and its selected row is bound.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mListBeans = new ArrayList<>();
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);


        // The result arrives in getMallListCategorySuccess, which fills the category adapter
        // created below.
        mMallPresenter.getMallListCategory();//商品分类

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvShopClassify.setLayoutManager(linearLayoutManager);
        mShopClassAdapter = new ShopClassAdapter(R.layout.item_top_classify);
        mRvShopClassify.setAdapter(mShopClassAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvShopGoods.setLayoutManager(linearLayoutManager2);
        mGoodsNewAdapter = new GoodsNewAdapter(R.layout.item_special_question);
        mRvShopGoods.setAdapter(mGoodsNewAdapter);

        // Used by goods rows to claim a coupon.
        mScanPresenter = new ScanPresenter(this);
        mScanPresenter.onCreate();

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // The result arrives in getAdvertiseSuccess, which shows the banner and keeps the entity
        // for click handling.
        mLoginPresenter.getAdvertisePic(9);

        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Runs a search from the keyboard's search action or Enter; a null event covers the
            // soft keyboard action, while the key-down check lets a hardware Enter count once
            // rather than on both down and up.
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchWord = mEdtSearchContent.getText().toString();
                        // An empty field only shows a toast; a non-empty one goes through
                        // autoRefresh, which fires the refresh listener set in getGoodsData, so
                        // the list restarts from page 1 with the new word.
                        if (TextUtils.isEmpty(searchWord)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            smartLayout.autoRefresh();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the field drops the filter and reloads, so the unfiltered category list
            // comes back without pressing search.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    searchWord = "";
                    smartLayout.autoRefresh();
                }
            }
        });

    }

    /**
     * Requests the first page for the current categoryId and searchWord, then installs the refresh
     * and load-more listeners; each call replaces the previous listeners, and because they read
     * the fields when fired, a later refresh uses whatever category and word are current.
     */
    private void getGoodsData() {
        page = 1;
        // The list must be emptied before the request, because the page callback appends to it.
        mListBeans.clear();
        mMallPresenter.getPageProduct(page, 10, categoryId, searchWord);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mListBeans.clear();
                mMallPresenter.getPageProduct(page, 10, categoryId, searchWord);
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, the increment gives 4, which exceeds 3, so
                // the footer closes with a no-more-data toast and nothing is sent; otherwise the
                // next page is fetched and appended in getPageProductSuccess.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMallPresenter.getPageProduct(page, 10, categoryId, searchWord);
                }
            }
        });
    }

    /**
     * Back closes the screen; a banner tap acts only once an advertisement with non-null content
     * has been received.
     */
    @OnClick({R.id.iv_back, R.id.ifv_advertise, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ifv_advertise:
                if (mAdvertiseEntity != null && mAdvertiseEntity.getContent() != null) {
                    // The link type picks the target: 1 and 4 open the rich-text screen with type
                    // 3 and type 2 respectively, 6 launches a WeChat mini program whose user name
                    // is the content and whose path is the url, and 7 treats the content as an
                    // integer goods id for the detail screen.
                    if (mAdvertiseEntity.getLinkTo() == 1) {
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 4) {
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 6) {
                        IWXAPI api;
                        // Builds the WeChat API with the app id from ConstantInfo; miniprogramType
                        // 0 is the SDK's release program type.
                        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent();
                        req.path = mAdvertiseEntity.getUrl();
                        req.miniprogramType = 0;
                        api.sendReq(req);

                    } else if (mAdvertiseEntity.getLinkTo() == 7) {
                        // Integer.parseInt throws NumberFormatException if the content is not a
                        // plain integer.
                        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                    } else if (mAdvertiseEntity.getLinkTo() == 9) {

                    }
                }
                break;
        }
    }

    /**
     * 分类Adapter
     */
    private class ShopClassAdapter extends BaseQuickAdapter<MallClassifyEntity, BaseViewHolder> {
        public ShopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Styles the selected category larger and bold with its indicator shown, and the others
         * smaller and plain; binding the selected row is also what loads its goods.
         */
        @Override
        protected void convert(BaseViewHolder holder, MallClassifyEntity entity) {
            TextView tv_title = holder.getView(R.id.tv_title);
            ShapeTextView stv_indicator = holder.getView(R.id.stv_indicator);

            tv_title.setText(entity.getName());

            if (holder.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stv_indicator.setVisibility(View.VISIBLE);
                // loadedPos stops a reload when the selected row is merely rebound, as after
                // scrolling or another notifyDataSetChanged; only a row whose position differs
                // from the last loaded one sets categoryId and calls getGoodsData.
                if (loadedPos != currentPos) {
                    loadedPos = currentPos;
                    categoryId = entity.getId();
                    getGoodsData();
                }
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stv_indicator.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: tapping position 2 while 0 is selected sets currentPos to 2 and
                    // rebinds all rows; when position 2 binds, loadedPos 0 differs from it, so
                    // loadedPos becomes 2 and that category's first goods page is requested.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Binds a goods row with a nested teacher list, remarks, price, stock tips and a sale-type
     * label.
     */
    private class ShopGoodsAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {
        public ShopGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Each bind creates a fresh horizontal teacher adapter for the row, so a recycled row
         * shows only the current goods' teachers.
         */
        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean entity) {
            RecyclerView rv_teacher = holder.getView(R.id.rv_teacher);
            rv_teacher.setLayoutManager(new LinearLayoutManager(MainShopActivity.this, LinearLayoutManager.HORIZONTAL, false));
            TeacherAdapter mTeacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            rv_teacher.setAdapter(mTeacherAdapter);
            mTeacherAdapter.setNewInstance(entity.getTeachers());

            //老师列表上抬起手指时触发条目点击
            rv_teacher.setOnTouchListener(new View.OnTouchListener() {
                // Returning false leaves every touch to the teacher list so it still scrolls;
                // ACTION_MOVE is passed over, so only the final lift is forwarded to the row's
                // click.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            holder.itemView.performClick();
                    }
                    return false;
                }
            });

            //课程标题
            TextView tv_course_title = holder.getView(R.id.tv_course_title);

            TextView tv_course_desc = holder.getView(R.id.tv_course_desc);

            TextView tv_course_desc_two = holder.getView(R.id.tv_course_desc_two);

            TextView tv_goods_price = holder.getView(R.id.tv_goods_price);

            TextView tv_have_buys = holder.getView(R.id.tv_have_buys);

            TextView tv_tips = holder.getView(R.id.tv_tips);

            ImageView iv_tips_icon = holder.getView(R.id.iv_tips_icon);

            LinearLayout ll_price = holder.getView(R.id.ll_price);
            TextView tv_no_money = holder.getView(R.id.tv_no_money);

            tv_tips.setText(entity.getTips());
            if (entity.getTipsIcon() == null) {
                iv_tips_icon.setVisibility(View.GONE);
            } else {
                iv_tips_icon.setVisibility(View.VISIBLE);
            }
            loadImage(entity.getTipsIcon(), iv_tips_icon);

            tv_course_title.setText(entity.getName());

            // Joins both remarks with a comma when both exist, otherwise shows whichever one
            // exists, or nothing; example: remarks A and B give "A,B", while only B gives "B".
            if (entity.getRemark1() != null && entity.getRemark2() != null) {
                tv_course_desc.setText(entity.getRemark1() + "," + entity.getRemark2());
            } else if (entity.getRemark1() == null && entity.getRemark2() != null) {
                tv_course_desc.setText(entity.getRemark2());
            } else if (entity.getRemark1() != null && entity.getRemark2() == null) {
                tv_course_desc.setText(entity.getRemark1());
            } else {
                tv_course_desc.setText("");
            }

            tv_course_desc_two.setText(entity.getRemark2());

            // Price and stock tips come from the goods' default item.
            tv_goods_price.setText(entity.getDefaultItems().getPrice() + "");

            tv_have_buys.setText(entity.getDefaultItems().getStockTips());

            // Sale type 1 swaps the price row for the tv_no_money label; any other type shows the
            // price.
            if (entity.getSaleType() == 1) {
                ll_price.setVisibility(View.GONE);
                tv_no_money.setVisibility(View.VISIBLE);
            } else {
                ll_price.setVisibility(View.VISIBLE);
                tv_no_money.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the tap when CommonUtils reports a fast double click, so a quick
                    // second tap does not open a second detail screen.
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(MainShopActivity.this, GoodsDetailActivity.class).putExtra("id", entity.getId()));
                    }
                }
            });
        }
    }

    /**
     * Binds a row of the main goods list: type icon, picture, price, tips, an optional coupon, an
     * optional discount countdown and tags.
     */
    private class GoodsNewAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {
        public GoodsNewAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean entity) {
            ImageFilterView ifv_special_icon = holder.getView(R.id.ifv_special_icon);
            TextView tv_special_title = holder.getView(R.id.tv_special_title);
            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv_buy_num = holder.getView(R.id.tv_buy_num);
            TextView tv_tips = holder.getView(R.id.tv_tips);
            TextView tv_no_money = holder.getView(R.id.tv_no_money);
            LinearLayout ll_have_price = holder.getView(R.id.ll_have_price);

            ImageView iv_type_goods = holder.getView(R.id.iv_type_goods);
            RecyclerView rv_special_tag = holder.getView(R.id.rv_special_tag);

            // Sale type 1 hides the price block and shows the tv_no_money label instead.
            if (entity.getSaleType() == 1) {
                ll_have_price.setVisibility(View.GONE);
                tv_no_money.setVisibility(View.VISIBLE);
            } else {
                ll_have_price.setVisibility(View.VISIBLE);
                tv_no_money.setVisibility(View.GONE);
            }

            // Type 1 gets the kecheng icon, and every other type gets the ziliao icon.
            if (entity.getType() == 1) {
                iv_type_goods.setBackgroundResource(R.mipmap.kecheng);
            } else {
                iv_type_goods.setBackgroundResource(R.mipmap.ziliao);
            }

            loadImage(entity.getPicture(), ifv_special_icon);

            tv_special_title.setText(entity.getName());
            tv_price.setText(entity.getDefaultItems().getPrice() + "");
            tv_tips.setText(entity.getTips());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(MainShopActivity.this, GoodsDetailActivity.class).putExtra("id", entity.getId()));
                    }
                }
            });


            ShapeRelativeLayout sll_coupon = holder.getView(R.id.sll_coupon);
            TextView tv_coupon_money = holder.getView(R.id.tv_coupon_money);
            ShapeTextView stv_get_coupon = holder.getView(R.id.stv_get_coupon);

            ShapeRelativeLayout sll_discounts = holder.getView(R.id.sll_discounts);
            TextView tv_end_time = holder.getView(R.id.tv_end_time);//倒计时
            ShapeTextView stv_buy = holder.getView(R.id.stv_buy);

            //优惠券
            if (entity.getPreferential() != null) {
                // The coupon row appears only for goods with a preferential, and its text includes
                // the preferential's money.
                sll_coupon.setVisibility(View.VISIBLE);
                tv_coupon_money.setText("恭喜你获得" + entity.getPreferential().getMoney() + "元优惠券");
            } else {
                sll_coupon.setVisibility(View.GONE);
            }

            // Claims the coupon through ScanPresenter, passing the preferential id and the goods
            // id.
            stv_get_coupon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mScanPresenter.getCoupons(entity.getPreferential().getId(), entity.getId());
                }
            });

            //折扣倒计时
            if (timeStamp > 0) {//倒计时时间
                sll_discounts.setVisibility(View.VISIBLE);
                timer = new CountDownTimer(timeStamp, 1000) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds
                    // without zero padding; example: 90061000 ms gives 1 day (86400000), the
                    // 3661000 left gives 1 hour, 61000 gives 1 minute and 1000 gives 1 second,
                    // shown as 倒计时：1天 1:1:1.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        long minute = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                        long second = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                        tv_end_time.setText("倒计时：" + day + "天 " + hour + ":" + minute + ":" + second);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
            } else {
                sll_discounts.setVisibility(View.GONE);
            }

            // StringToListUtil splits the label name string into a list, which is shown in a
            // horizontal tag list.
            rv_special_tag.setLayoutManager(new LinearLayoutManager(MainShopActivity.this, LinearLayoutManager.HORIZONTAL, false));
            TagsAdapter tagsAdapter = new TagsAdapter(R.layout.item_question_tags);
            rv_special_tag.setAdapter(tagsAdapter);
            tagsAdapter.setNewInstance(StringToListUtil.strToList(entity.getLabelName()));
        }
    }

    /**
     * 精选课程老师列表adapter
     */
    private class TeacherAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean.TeachersBean, BaseViewHolder> {
        public TeacherAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Shows one teacher's icon and name in a goods row's horizontal teacher list.
         */
        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean.TeachersBean entity) {
            ImageFilterView ifv_teacher = holder.getView(R.id.ifv_teacher);
            TextView tv_name = holder.getView(R.id.tv_name);
            loadImage(entity.getIcon(), ifv_teacher);
            tv_name.setText(entity.getName());
        }
    }

    private class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String entity) {

        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Filling the category adapter binds the row at currentPos, which starts the first goods load.
     */
    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> entityList) {
        mShopClassAdapter.setNewInstance(entityList);
    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> entity) {

    }

    /**
     * Page 1 means a first-page request or a refresh has finished, and any later page means a
     * load-more; the response list is appended to mListBeans, the whole list is set on the adapter
     * again, and the empty-data layout shows when nothing has loaded.
     */
    @Override
    public void getPageProductSuccess(MallGoodsEntity entity) {
        mGoodsNewAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }

        // totalPage is updated from every response, so a new category or search word gets its own
        // page limit.
        totalPage = entity.getTotalPage();
        mListBeans.addAll(entity.getList());
        mGoodsNewAdapter.setList(mListBeans);
    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity entity) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity entity) {
    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity entity) {
    }

    @Override
    public void getCheckSpreadIdSuccess(Double money, long expTime) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> entity) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> entity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getRandomQuestionPdfSuccess(String url) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity entity) {

    }

    @Override
    public void getVerificationCodeSuccess(String codes) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void registerSuccess(RegisterEntity entity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity entity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    /**
     * A non-null advertisement shows the banner and becomes the target of banner taps; null hides
     * the banner.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        if (entity != null) {
            ifv_advertise.setVisibility(View.VISIBLE);
            mAdvertiseEntity = entity;
            loadImage(entity.getImage(), ifv_advertise);
        } else {
            ifv_advertise.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAppConfig(AppConfigInfoEntity entity) {

    }

    @Override
    public void getAdvertiseSuccessFailed() {

    }

    @Override
    public void passwordJudge(String passWord) {

    }
}
