/*
 * Lists the user's downloadable exam papers, fetched through PromotionPresenter, in a swipe list
 * where each row shows a paper's name and link with a copy button. Swiping a row left shows a
 * delete button that asks the presenter to delete that paper by id. getMyDownloadPagerSuccess
 * stores the list, hands that same list to the adapter and toggles the empty-state layout, so row
 * positions match list indexes. Apart from the progress dialog pair, the other PromotionView
 * callbacks are empty.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AgentInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.AppUpdateEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.DownloadPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.IncomeDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.JHCodeEntity;
import com.valtabex.qq.musiclibrary.service.model.MyEquipmentEntity;
import com.valtabex.qq.musiclibrary.service.model.MyWalletEntity;
import com.valtabex.qq.musiclibrary.service.model.OfficialWXEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.PromotionListEntity;
import com.valtabex.qq.musiclibrary.service.model.SpreadDataEntity;
import com.valtabex.qq.musiclibrary.service.model.VipEntity;
import com.valtabex.qq.musiclibrary.service.presenter.PromotionPresenter;
import com.valtabex.qq.musiclibrary.service.view.PromotionView;
import com.valtabex.qq.musiclibrary.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 下载考试试卷
 * 1、接口获取数据  2、解析数据 3、列表显示  4、点击后复制  4、左滑删除
 */
public class DownloadExaminationPagerActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.srv_pager)
    SwipeRecyclerView mSrvPager;
    @BindView(R.id.ll_empty_pager)
    LinearLayout ll_empty_pager;
    private PromotionPresenter mPromotionPresenter;
    private DownloadPagerAdapter mDownloadPagerAdapter;
    /**
     * Null until the first list arrives. It holds the same list the adapter shows, which lets a
     * swipe-menu position index it directly.
     */
    private List<DownloadPaperEntity> mDownloadPaperEntities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_examination_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("下载试卷");

        //左滑删除
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                // Runs for every row, so each row gets one identical delete item on its right
                // side, 200 pixels wide and as tall as the row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(DownloadExaminationPagerActivity.this);
                deleteItem.setImage(R.mipmap.icon_delete);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(200);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        // The menu creator and menu click listener are set before setAdapter, because this swipe
        // list wraps the adapter when it is attached.
        mSrvPager.setSwipeMenuCreator(swipeMenuCreator);
        mSrvPager.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // The null check covers a swipe made before any data has arrived. The position is
                // valid as an index because the adapter holds this very list.
                if (mDownloadPaperEntities != null) {
                    // Only the paper's id is sent to the presenter; the row is not removed from
                    // the list here.
                    mPromotionPresenter.deleteDownloadPaper(mDownloadPaperEntities.get(position).getId());
                }
            }
        });

        LinearLayoutManager linearLayoutManagerDevice = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSrvPager.setLayoutManager(linearLayoutManagerDevice);
        // The adapter is attached before the presenter is created and the request sent, so
        // getMyDownloadPagerSuccess always finds mDownloadPagerAdapter set.
        mDownloadPagerAdapter = new DownloadPagerAdapter(R.layout.item_download_pager);
        mSrvPager.setAdapter(mDownloadPagerAdapter);


        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // onCreate and then attachView run before this request so that its result reaches this
        // view.
        mPromotionPresenter.getDownloadPaperData();


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The empty callbacks answer requests this screen never sends; they exist only to satisfy
     * PromotionView.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int type) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> spreadListEntityList, int type) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> entityList) {
        mDownloadPaperEntities = entityList;
        // setNewInstance makes this exact list the adapter's data, which keeps it shared with
        // mDownloadPaperEntities.
        mDownloadPagerAdapter.setNewInstance(mDownloadPaperEntities);
        // An empty list shows ll_empty_pager over the blank list, and a later non-empty list hides
        // it again.
        if (entityList.size() == 0) {
            ll_empty_pager.setVisibility(View.VISIBLE);
        } else {
            ll_empty_pager.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> jhCodeEntityList, int type) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntities) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityList) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> entityList) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    /**
     * BaseQuickAdapter inflates the layout id passed in from init for each row and calls convert
     * to fill it from one DownloadPaperEntity.
     */
    private class DownloadPagerAdapter extends BaseQuickAdapter<DownloadPaperEntity, BaseViewHolder> {

        public DownloadPagerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, DownloadPaperEntity item) {
            TextView tv_pager_title = holder.getView(R.id.tv_pager_title);
            TextView tv_pager_link = holder.getView(R.id.tv_pager_link);
            ShapeTextView stv_copy_link = holder.getView(R.id.stv_copy_link);

            tv_pager_title.setText(item.getName());
            tv_pager_link.setText(item.getUrl());
            // A new listener is set on every bind, so a recycled row copies the URL of the item it
            // currently shows, not an earlier one.
            stv_copy_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.copyText(item.getUrl(), DownloadExaminationPagerActivity.this);
                }
            });
        }
    }
}
