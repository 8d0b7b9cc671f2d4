/*
 * Shows a paged list of income and expense records (收支明细) that the user can pull to refresh and
 * scroll to extend. init wires a vertical RecyclerView to IncomeAdapter, creates and attaches a
 * PromotionPresenter, then calls getData, which starts an automatic refresh and installs the
 * refresh and load-more listeners. Both listeners ask the presenter for one page. The reply
 * arrives in getIncomeDetailDataSuccess, which closes the matching spinner, stores totalPage, and
 * either replaces or extends the adapter's data. The fields page and totalPage are the state
 * shared between the listeners and that callback, so page must still hold the requested number
 * when the reply comes back.
 */
package com.valtabex.qq.musiclibrary.ui.activities.promotion;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description: 收支明细
 */
public class IncomeDetailActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.rv_income_detail)
    RecyclerView mRvIncomeDetail;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Renders the rows; its data is swapped out for page 1 and appended to for later pages in
     * getIncomeDetailDataSuccess.
     */
    private IncomeAdapter mIncomeAdapter;
    private PromotionPresenter mPromotionPresenter;
    /**
     * Page last requested; the value 1 means the next reply replaces the list rather than
     * appending to it.
     */
    private int page = 1;
    /**
     * Page count from the latest reply; it starts at 1, so a load-more before any reply stops at
     * once (page becomes 2, which is greater than 1).
     */
    private int totalPage = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detail;
    }

    /**
     * The adapter and presenter must both exist before getData, since the refresh it starts calls
     * the presenter and the reply fills the adapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("收支明细");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvIncomeDetail.setLayoutManager(manager);
        mIncomeAdapter = new IncomeAdapter(R.layout.item_income_detail);
        mRvIncomeDetail.setAdapter(mIncomeAdapter);

        // The presenter is created, started with onCreate and given this view before any request,
        // so its callbacks have a target.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);

        getData();
    }

    public void getData() {
        // Starts the first load by triggering a refresh, which runs the refresh listener below and
        // requests page 1.
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 so that the reply replaces the whole list;
                // the first argument 2 is passed unchanged on both paths.
                page = 1;
                mPromotionPresenter.getIncomeDetailData(2, page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is bumped before the check, so with totalPage 3 and page 3 the next
                // load-more makes page 4. That fails the check, so it only closes the footer and
                // shows a toast, without sending a request.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多收益明细了！");
                } else {
                    mPromotionPresenter.getIncomeDetailData(2, page);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * The progress hooks do nothing here; the refresh header and footer are the only loading
     * indicators.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * This screen only issues income detail requests, so this and the other empty PromotionView
     * callbacks have nothing to show.
     */
    @Override
    public void getMyWalletDataSuccess(MyWalletEntity walletEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {
        // The spinner to close is chosen by page: 1 means this reply answers a refresh, and
        // anything higher answers a load-more.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is replaced on every reply, so the load-more check uses the latest count.
        totalPage = incomeDetailEntity.getTotalPage();
        if (page == 1) {
            // Page 1 replaces the data and drops rows from earlier pages. Later pages are appended
            // only when the list is not null, so a missing list on a later page adds nothing.
            mIncomeAdapter.setNewInstance(incomeDetailEntity.getList());
        } else if (incomeDetailEntity.getList() != null) {
            mIncomeAdapter.addData(incomeDetailEntity.getList());
        }
        // The empty layout is set on every reply; the adapter shows it only while it holds no
        // rows.
        mIncomeAdapter.setEmptyView(R.layout.layout_empty_no_detail);
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> equipmentEntityList) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> list, int totalPage) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> list) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> list) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int position) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }
    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> list, int role) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    /**
     * Binds one IncomeDetailEntity.ListBean to item_income_detail, showing a signed amount, the
     * creation time and a label built from the type code.
     */
    private class IncomeAdapter extends BaseQuickAdapter<IncomeDetailEntity.ListBean, BaseViewHolder> {

        public IncomeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeDetailEntity.ListBean incomeDetailEntity) {
            TextView incomeType = helper.getView(R.id.income_type);
            TextView incomeTime = helper.getView(R.id.income_time);
            TextView incomeMoney = helper.getView(R.id.income_money);
            // changeType 1 gets a minus sign and every other value gets a plus; for example, money
            // 5 with changeType 1 shows -5.
            if (incomeDetailEntity.getChangeType() == 1) {
                incomeMoney.setText("-" + incomeDetailEntity.getMoney());
            } else {
                incomeMoney.setText("+" + incomeDetailEntity.getMoney());
            }
            incomeTime.setText(incomeDetailEntity.getCreateTime());
            // Each type code from 1 to 11 picks a label prefix followed by the amount and 元; for
            // type 6 and money 20 the label reads 提现20元. A type outside 1 to 11 sets no label
            // text.
            if (incomeDetailEntity.getType() == 1) {
                incomeType.setText("充值" + incomeDetailEntity.getMoney() + "元");
            } else if (incomeDetailEntity.getType() == 2) {
                incomeType.setText("提问" + incomeDetailEntity.getMoney() + "元");
            } else if (incomeDetailEntity.getType() == 3) {
                incomeType.setText("买视频" + incomeDetailEntity.getMoney() + "元");
            } else if (incomeDetailEntity.getType() == 4) {
                incomeType.setText("卖视频" + incomeDetailEntity.getMoney() + "元");
            } else if (incomeDetailEntity.getType() == 5) {
                incomeType.setText("做题得奖励" + incomeDetailEntity.getMoney() + "元");
            } else if (incomeDetailEntity.getType() == 6) {
                incomeType.setText("提现" + incomeDetailEntity.getMoney() + "元");
            } else if (incomeDetailEntity.getType() == 7) {
                incomeType.setText("推广收益" + incomeDetailEntity.getMoney() + "元");
            }else if (incomeDetailEntity.getType() == 8) {
                incomeType.setText("下载收藏" + incomeDetailEntity.getMoney() + "元");
            }else if (incomeDetailEntity.getType() == 9) {
                incomeType.setText("下载错题" + incomeDetailEntity.getMoney() + "元");
            }else if (incomeDetailEntity.getType() == 10) {
                incomeType.setText("回答问题" + incomeDetailEntity.getMoney() + "元");
            }else if (incomeDetailEntity.getType() == 11) {
                incomeType.setText("打卡" + incomeDetailEntity.getMoney() + "元");
            }
        }
    }
}
