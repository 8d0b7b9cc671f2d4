/*
 * Shows a shop screen: a horizontal strip of goods categories, a vertical paged goods list
 * filtered by category and search text, and an advertisement image. Requests go through
 * MallPresenter and LoginPresenter, and results come back through the MallView and LoginView
 * callbacks this fragment implements. The paging state (page, totalPage, categoryId, searchWord
 * and the mListBeans buffer) is shared by the refresh and load-more listeners and the page
 * callback. Choosing a category works through the category adapter's binding, which reloads the
 * goods once for each newly selected position. Countdown timers started while binding goods rows
 * are tracked per view and cancelled when the view is destroyed.
 */
package com.valtabex.qq.musiclibrary.ui.fragments;

import android.annotation.SuppressLint;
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
import com.valtabex.qq.musiclibrary.base.BaseFragment;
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
import com.valtabex.qq.musiclibrary.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.musiclibrary.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.musiclibrary.ui.widgets.TagTextView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the many overrides, only getMallListCategorySuccess, getPageProductSuccess and
 * getAdvertiseSuccess do work. The other callbacks have empty bodies.
 */
public class MallFragment extends BaseFragment implements MallView, LoginView {
    @BindView(R.id.rv_shop_classify)
    RecyclerView mRvShopClassify;
    @BindView(R.id.rv_shop_goods)
    RecyclerView mRvShopGoods;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.edt_search_content)
    EditText mEdtSearchContent;
    @BindView(R.id.ifv_advertise)
    ImageFilterView ifv_advertise;//广告
    private MallPresenter mMallPresenter;
    private ShopClassAdapter mShopClassAdapter;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * One-based page number. Each page-1 request resets it to 1, and each load-more adds 1.
     */
    private int page = 1;//页码
    /**
     * Page count reported by the last page response, read by load-more to decide whether another
     * request is sent.
     */
    private int totalPage = 1;//总页数
    /**
     * Search text passed with every page request. An empty string is sent when no search is
     * active.
     */
    private String searchWord = "";
    /**
     * Category sent with page requests. It stays 0 until the category adapter binds a selected
     * item.
     */
    private int categoryId;//分类Id
    /**
     * Adapter position of the highlighted category, updated when a category is tapped.
     */
    private int currentPos = 0;
    /**
     * Position whose goods were last requested. Starting at -1 makes the first bind of position 0
     * trigger a load.
     */
    private int loadedPos = -1;//已加载商品的分类下标
    private GoodsNewAdapter mGoodsNewAdapter;
    /**
     * Accumulates rows across pages. It is cleared before each page-1 request and appended to by
     * getPageProductSuccess.
     */
    private List<MallGoodsEntity.ListBean> mListBeans;
    private ScanPresenter mScanPresenter;
    private LoginPresenter mLoginPresenter;
    /**
     * Last advertisement received. It stays null until getAdvertiseSuccess gets a non-null entity,
     * and the click handler checks for that.
     */
    private AdvertiseEntity mAdvertiseEntity;//广告

    @Override
    public int initLayout() {
        return R.layout.fragment_mall;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // Must exist before getGoodsData at the end of this method clears it.
        mListBeans = new ArrayList<>();
        mMallPresenter = new MallPresenter(getActivity());
        mMallPresenter.onCreate();
        // Attaching the view lets the presenter deliver category and page results to this
        // fragment's callbacks.
        mMallPresenter.attachView(this);
        mScanPresenter = new ScanPresenter(getActivity());
        mScanPresenter.onCreate();
        mRvShopClassify.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mShopClassAdapter = new ShopClassAdapter(R.layout.item_top_classify);
        mRvShopClassify.setAdapter(mShopClassAdapter);
        mRvShopGoods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mGoodsNewAdapter = new GoodsNewAdapter(R.layout.item_special_question);
        mRvShopGoods.setAdapter(mGoodsNewAdapter);
        mLoginPresenter = new LoginPresenter(getActivity());
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // The advertisement result arrives in getAdvertiseSuccess, which shows or hides
        // ifv_advertise.
        mLoginPresenter.getAdvertisePic(9);
        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions pass a null event, and hardware Enter sends DOWN and UP.
                // Accepting only null or ACTION_DOWN runs the search once per key press.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Stored in the field before autoRefresh, because the refresh listener reads
                    // searchWord when it sends the page request.
                    searchWord = mEdtSearchContent.getText().toString();
                    if (TextUtils.isEmpty(searchWord)) {
                        ToastUtil.showToast("请输入搜索内容");
                    } else {
                        // autoRefresh fires the OnRefreshListener set in getGoodsData, which
                        // restarts at page 1 with the new search word.
                        mSmartLayout.autoRefresh();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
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

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field drops the search filter and reloads page 1 of the current
                // category. Other edits do nothing until a search action.
                if (s.toString().equals("")) {
                    searchWord = "";
                    mSmartLayout.autoRefresh();
                }
            }
        });
        // First load with categoryId 0 and no search word. It also installs the refresh and
        // load-more listeners.
        getGoodsData();
    }

    /**
     * 获取商品信息
     */
    private void getGoodsData() {
        // Resets paging so the response is treated as page 1 and replaces the list rather than
        // adding to it.
        page = 1;
        mListBeans.clear();
        // Pages are requested 10 rows at a time. The response is handled in getPageProductSuccess.
        mMallPresenter.getPageProduct(page, 10, categoryId, searchWord);
        // Called on every category change. The listeners are set again each time, and they read
        // the fields at event time, so they always use the current category and search word.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mListBeans.clear();
                mMallPresenter.getPageProduct(page, 10, categoryId, searchWord);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, the next pull makes page 4, which is
                // greater than 3, so no request is sent and the footer is closed with a toast.
                page = page + 1;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMallPresenter.getPageProduct(page, 10, categoryId, searchWord);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ifv_advertise, R.id.iv_search})
    public void onViewClicked(View view) {
        // Clicks on iv_back reach this switch but match no case.
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.ifv_advertise://广告
                // Without a loaded advertisement or with null content there is nothing to open, so
                // the click is ignored.
                if (mAdvertiseEntity == null || mAdvertiseEntity.getContent() == null) {
                    return;
                }
                // linkTo picks the target. 1 and 4 open CommonRichTextActivity with content as
                // rich text and type 3 or 2. 6 launches a mini program through the OpenSDK. 7
                // treats content as a numeric goods id and opens GoodsDetailActivity. Any other
                // value does nothing.
                if (mAdvertiseEntity.getLinkTo() == 1) {
                    // Request code 100 is used for both rich-text launches.
                    startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                            .putExtra("type", 3).putExtra("title", mAdvertiseEntity.getTitle())
                            .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                } else if (mAdvertiseEntity.getLinkTo() == 4) {
                    startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                            .putExtra("type", 2).putExtra("title", mAdvertiseEntity.getTitle())
                            .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                } else if (mAdvertiseEntity.getLinkTo() == 6) {
                    // The API object is created from the application context and
                    // ConstantInfo.APP_ID on each click. Content supplies the mini program's user
                    // name, and url supplies the page path.
                    IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                    req.path = mAdvertiseEntity.getUrl(); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0; // 正式版
                    api.sendReq(req);
                } else if (mAdvertiseEntity.getLinkTo() == 7) {
                    //商品 id跳转到商品
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                }
                break;
        }
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> list) {
        // Replacing the categories rebinds the strip. Binding the item at currentPos then triggers
        // the goods load for that category.
        mShopClassAdapter.setNewInstance(list);
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {
        // Setting the empty view here means the no-data layout appears only after a response and
        // can show when the list is empty.
        mGoodsNewAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which indicator is running: 1 means a refresh, anything higher means
        // load-more.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // Updated on every response, so load-more limits follow the latest filter.
        totalPage = mallGoodsEntity.getTotalPage();
        // Adds to the buffer cleared by the page-1 request. For example, two pages of 10 leave 20
        // rows, and setList shows the whole buffer.
        mListBeans.addAll(mallGoodsEntity.getList());
        mGoodsNewAdapter.setList(mListBeans);
    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntities) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> mallGoodsEntities) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntities) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        // A null entity hides the banner. The earlier mAdvertiseEntity is kept in that case.
        if (entity != null) {
            ifv_advertise.setVisibility(View.VISIBLE);
            mAdvertiseEntity = entity;
            loadImage(entity.getImage(), ifv_advertise);
        } else {
            ifv_advertise.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void getRandomQuestionPdfSuccess(String string) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double isVipPrice, long spreadId) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getAdvertiseSuccessFailed() {

    }


    /**
     * Binds the category strip and drives category switching. Taps change currentPos, and the
     * rebind of the selected row sends the new request.
     */
    private class ShopClassAdapter extends BaseQuickAdapter<MallClassifyEntity, BaseViewHolder> {

        public ShopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallClassifyEntity item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            ShapeTextView shapeTextView = helper.getView(R.id.stv_indicator);
            tvTitle.setText(item.getName());
            // The selected row is drawn at 17dip bold with its indicator shown. Other rows are
            // drawn at 14dip normal with the indicator invisible, so layout width is kept.
            if (helper.getAdapterPosition() == currentPos) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                shapeTextView.setVisibility(View.VISIBLE);
                // The loadedPos guard makes rebinding the same selection, for example after
                // notifyDataSetChanged or scrolling, skip the reload. Example: tapping position 2
                // when loadedPos is 0 sets loadedPos to 2, takes that item's id as categoryId and
                // reloads page 1.
                if (loadedPos != currentPos) {
                    loadedPos = currentPos;
                    categoryId = item.getId();
                    getGoodsData();
                }
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                shapeTextView.setVisibility(View.INVISIBLE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the selection is recorded here. notifyDataSetChanged rebinds every row,
                    // and convert for the new position starts the load.
                    currentPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Goods row with a nested horizontal teacher list. A fresh TeacherAdapter is created on each
     * bind.
     */
    private class ShopGoodsAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {

        public ShopGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsEntity.ListBean item) {
            RecyclerView recyclerView = helper.getView(R.id.rv_teacher);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            TeacherAdapter mTeacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            recyclerView.setAdapter(mTeacherAdapter);
            mTeacherAdapter.setNewInstance(item.getTeachers());
            //监听内部recyclerView的触摸事件，抬起时转交给条目点击
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_UP on the nested list is forwarded as a click on the whole row, so
                    // tapping the teacher area still opens the goods detail.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //手动调用条目的点击事件
                        helper.itemView.performClick();
                    }
                    // Returning false lets the nested RecyclerView keep handling the touch, so
                    // horizontal scrolling still works.
                    return false;
                }
            });
            TextView tvCourseTitle = helper.getView(R.id.tv_course_title);
            TextView tvCourseDesc = helper.getView(R.id.tv_course_desc);
            TextView tvCourseDescTwo = helper.getView(R.id.tv_course_desc_two);
            TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
            TextView tvHaveBuys = helper.getView(R.id.tv_have_buys);
            TextView tvTips = helper.getView(R.id.tv_tips);
            ImageView imgTipsIcon = helper.getView(R.id.iv_tips_icon);
            LinearLayout linPrice = helper.getView(R.id.ll_price);
            TextView tvNoMoney = helper.getView(R.id.tv_no_money);
            tvTips.setText(item.getTips());
            if (item.getTipsIcon() == null) {
                imgTipsIcon.setVisibility(View.GONE);
            } else {
                imgTipsIcon.setVisibility(View.VISIBLE);
            }
            loadImage(item.getTipsIcon(), imgTipsIcon);
            tvCourseTitle.setText(item.getName());
            // The description joins the two remarks with a comma when both exist, for example "A"
            // and "B" give "A,B". It uses whichever is present when only one exists, and empty
            // text when neither does.
            if (item.getRemark1() != null && item.getRemark2() != null) {
                tvCourseDesc.setText(item.getRemark1() + "," + item.getRemark2());
            } else if (item.getRemark1() == null && item.getRemark2() != null) {
                tvCourseDesc.setText(item.getRemark2());
            } else if (item.getRemark1() != null && item.getRemark2() == null) {
                tvCourseDesc.setText(item.getRemark1());
            } else {
                tvCourseDesc.setText("");
            }
            tvCourseDescTwo.setText(item.getRemark2());
            // Concatenating with "" turns the price into a string, so setText gets text rather
            // than a resource id.
            tvGoodsPrice.setText("" + item.getDefaultItems().getPrice());
            tvHaveBuys.setText(item.getDefaultItems().getStockTips());
            // saleType 1 swaps the price block for the no-money label. Every other value shows the
            // price.
            if (item.getSaleType() == 1) {
                linPrice.setVisibility(View.GONE);
                tvNoMoney.setVisibility(View.VISIBLE);
            } else {
                linPrice.setVisibility(View.VISIBLE);
                tvNoMoney.setVisibility(View.GONE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick filters rapid repeated taps so that one detail screen
                    // opens per tap.
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("id", item.getId()));
                    }
                }
            });
        }
    }

    /**
     * Binds each teacher's icon and name in the nested horizontal list.
     */
    private class TeacherAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean.TeachersBean, BaseViewHolder> {

        public TeacherAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallGoodsEntity.ListBean.TeachersBean item) {
            ImageFilterView imgTeacher = helper.getView(R.id.ifv_teacher);
            TextView tvTeacherName = helper.getView(R.id.tv_name);
            loadImage(item.getIcon(), imgTeacher);
            tvTeacherName.setText(item.getName());
        }
    }

    /**
     * Row adapter used by mRvShopGoods. It binds badge, price block by sale type, tags, coupon
     * entry and a limited-time countdown.
     */
    private class GoodsNewAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {
        public GoodsNewAdapter(int layoutResId) {
            super(layoutResId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, MallGoodsEntity.ListBean item) {
            ImageFilterView specialIcon = helper.getView(R.id.ifv_special_icon);
            TagTextView specialTitle = helper.getView(R.id.tv_special_title);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
            TextView tvTips = helper.getView(R.id.tv_tips);
            TextView tvNoMoney = helper.getView(R.id.tv_no_money);
            LinearLayout linHavePrice = helper.getView(R.id.ll_have_price);
            ImageView imgType = helper.getView(R.id.iv_type_goods);
            RecyclerView rvTags = helper.getView(R.id.rv_special_tag);
            ShapeTextView stvVipFree = helper.getView(R.id.stv_vip_free);
            ImageView imgTipsIcon = helper.getView(R.id.tv_tips_icon);
            //vip 不需要付款
            LinearLayout llVipNoMoney = helper.getView(R.id.ll_vip_no_money);
            // Both null and empty icon strings hide the tips icon, and the image is loaded only
            // when it is shown.
            if (item.getTipsIcon() == null || TextUtils.isEmpty(item.getTipsIcon())) {
                imgTipsIcon.setVisibility(View.GONE);
            } else {
                imgTipsIcon.setVisibility(View.VISIBLE);
                loadImage(item.getTipsIcon(), imgTipsIcon);
            }
            // saleType 1 shows only the no-money label, 3 shows only the price block, and 4 shows
            // the members-free block with its tag. Other values leave these views as they were.
            if (item.getSaleType() == 1) {
                linHavePrice.setVisibility(View.GONE);
                llVipNoMoney.setVisibility(View.GONE);
                tvNoMoney.setVisibility(View.VISIBLE);
                stvVipFree.setVisibility(View.GONE);
            } else if (item.getSaleType() == 3) {
                linHavePrice.setVisibility(View.VISIBLE);
                tvNoMoney.setVisibility(View.GONE);
                llVipNoMoney.setVisibility(View.GONE);
                stvVipFree.setVisibility(View.GONE);
            } else if (item.getSaleType() == 4) {
                linHavePrice.setVisibility(View.GONE);
                tvNoMoney.setVisibility(View.GONE);
                llVipNoMoney.setVisibility(View.VISIBLE);
                stvVipFree.setVisibility(View.VISIBLE);
            }
            // Type 1 gets one badge drawable, and every other type gets the second.
            if (item.getType() == 1) {
                imgType.setBackgroundResource(R.mipmap.kecheng);
            } else {
                imgType.setBackgroundResource(R.mipmap.ziliao);
            }

            loadImage(item.getPicture(), specialIcon);
            // With a label string, the title is drawn with tags parsed by StringToListUtil.
            // Otherwise the plain name is used.
            if (item.getLabelName() != null) {
                specialTitle.setContentAndTag(item.getName(), StringToListUtil.strToList(item.getLabelName()));
            } else {
                specialTitle.setText(item.getName());
            }

            tvPrice.setText("" + item.getDefaultItems().getPrice());
            tvBuyNum.setText(item.getStockTip());
            tvTips.setText(item.getTips());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("id", item.getId()));
                    }
                }
            });
            ShapeRelativeLayout couponLayout = helper.getView(R.id.sll_coupon);
            TextView tvCouponMoney = helper.getView(R.id.tv_coupon_money);
            ShapeTextView stvGetCoupon = helper.getView(R.id.stv_get_coupon);
            ShapeRelativeLayout discountsLayout = helper.getView(R.id.sll_discounts);
            TextView tvEndTime = helper.getView(R.id.tv_end_time);
            ShapeTextView stvBuy = helper.getView(R.id.stv_buy);
            // The coupon entry depends on preferentialId, but the countdown branch below hides it
            // again when a time limit is present, so the countdown wins.
            if (item.getPreferentialId() != null) {
                couponLayout.setVisibility(View.VISIBLE);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
            // Sends the preferential id and goods id to ScanPresenter to claim the coupon.
            stvGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //领取优惠券
                    mScanPresenter.getCoupons(item.getPreferential().getId(), item.getId());
                }
            });


            // Rows are recycled, so tvEndTime may still be driven by a timer from an earlier item.
            // Removing and cancelling it first keeps at most one timer per TextView.
            CountDownTimer oldTimer = mTimers.remove(tvEndTime);
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            // The value is used directly as the CountDownTimer duration in milliseconds. Zero or
            // negative values hide the countdown block.
            timeStamp = item.getEndTimeLimit();
            if (timeStamp > 0) {
                discountsLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.GONE);
                // Ticks every 1000 ms until the duration runs out. onFinish does nothing, so the
                // last tick's text remains.
                timer = new CountDownTimer(timeStamp, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //毫秒换算为天、时、分、秒
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        // Each unit subtracts the larger units already counted. Example: 90061000
                        // ms gives day 1, hour 25-24=1, min 1501-1440-60=1 and s
                        // 90061-86400-3600-60=1.
                        long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                        long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

                        // Values are not zero-padded, so 5 minutes appears as ":5:" rather than
                        // ":05:".
                        tvEndTime.setText("倒计时：" + day + "天 " + hour + ":" + min + ":" + s);
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                timer.start();
                // Registered by its TextView so the next bind of this view, or onDestroyView, can
                // cancel it.
                mTimers.put(tvEndTime, timer);
            } else {
                discountsLayout.setVisibility(View.GONE);
            }
            // Same forwarding as the teacher list: ACTION_UP on the tag strip clicks the row, and
            // returning false keeps the strip scrollable.
            rvTags.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //手动调用条目的点击事件
                        helper.itemView.performClick();
                    }
                    return false;
                }
            });
            rvTags.setVisibility(View.VISIBLE);
            rvTags.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            TagsAdapter tagsAdapter = new TagsAdapter(R.layout.item_question_tags);
            rvTags.setAdapter(tagsAdapter);
            // Tags come from splitting item.getTag() with StringToListUtil, and each bind gets a
            // new TagsAdapter.
            tagsAdapter.setNewInstance(StringToListUtil.strToList(item.getTag()));
        }
    }

    /**
     * Scratch holders reused by every row bind. The live timers are the ones kept in mTimers.
     */
    private CountDownTimer timer;
    private long timeStamp = 0;
    /**
     * Maps each countdown TextView to its running timer, so recycled rows replace timers instead
     * of stacking them.
     */
    private final Map<TextView, CountDownTimer> mTimers = new HashMap<>();

    @Override
    public void onDestroyView() {
        // Timers keep ticking and writing to their TextViews until cancelled, so every tracked
        // timer is stopped before the view hierarchy is released.
        for (CountDownTimer t : mTimers.values()) {
            t.cancel();
        }
        mTimers.clear();
        super.onDestroyView();
    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String string, LoginEntity loginEntity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity loginEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String url) {

    }

    @Override
    public void passwordJudge(String url) {

    }

    /**
     * Shows each tag string from the goods row's tag list in a single TextView.
     */
    private class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView stvHistory = helper.getView(R.id.stv_history);
            stvHistory.setText(item);
        }
    }

}
