/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. init sets up the
 * list and a MinePresenter, then getData starts a refresh and registers listeners that request
 * page 1 or the next page. Results return through getMessageListSuccess, which stops the matching
 * spinner, records the page count and either replaces or appends rows. page and totalPage are the
 * state shared between the listeners and that callback.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.DoExamRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.HelpCenterEntity;
import com.valtabex.qq.musiclibrary.service.model.MessageEntity;
import com.valtabex.qq.musiclibrary.service.model.MyRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PersonalInfoEntity;
import com.valtabex.qq.musiclibrary.service.model.WrongQuestionEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MinePresenter;
import com.valtabex.qq.musiclibrary.service.view.MineView;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private MinePresenter mMinePresenter;
    private MessageAdapter mMessageAdapter;
    /**
     * Page last requested, starting at 1; reset on refresh and advanced on load-more.
     */
    private int page = 1;
    /**
     * Page count from the last response; stays 1 until the first response arrives.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvMessage.setLayoutManager(linearLayoutManager);
        mMessageAdapter = new MessageAdapter(R.layout.item_message);
        mRvMessage.setAdapter(mMessageAdapter);
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        getData();
    }

    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which also tells getMessageListSuccess to
                // replace the list rather than append.
                page = 1;
                mMinePresenter.getMyMessageList(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the check, so it stays past the end after a refused
                // load; e.g. with totalPage 3, loading from page 3 makes page 4, the spinner is
                // stopped and the no-more toast shown, and only a refresh brings page back to 1.
                page++;
                if (page > totalPage) {
                    // No request goes out on this path, so the footer spinner has to be stopped
                    // here.
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多消息了！");
                    return;
                }
                mMinePresenter.getMyMessageList(page);
            }
        });
    }

    @Override
    public void updateUserInfoSuccess(String info) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String msg_id) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {
        // page tells which spinner to stop: 1 means a refresh was in flight, anything higher a
        // load-more.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // Each response updates totalPage, so later load-more checks use the latest count.
        totalPage = messageEntity.getTotalPage();
        if (page == 1) {
            // Page 1 replaces the rows; later pages add to the end.
            mMessageAdapter.setNewInstance(messageEntity.getList());
        } else {
            mMessageAdapter.addData(messageEntity.getList());
        }

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String url) {

    }


    private class MessageAdapter extends BaseQuickAdapter<MessageEntity.ListBean, BaseViewHolder> {

        public MessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MessageEntity.ListBean listBean) {
            // Each row shows a message's title and creation time exactly as returned, with no
            // formatting.
            TextView tv_message_content = holder.getView(R.id.tv_message_content);
            TextView tv_news_time = holder.getView(R.id.tv_news_time);
            tv_message_content.setText(listBean.getTitle());
            tv_news_time.setText(listBean.getCreateTime());
        }

    }
}
