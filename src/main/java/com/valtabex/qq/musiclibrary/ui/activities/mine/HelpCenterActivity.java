/*
 * Shows help topics as a vertical list, and each row's content is rendered in its own WebView.
 * init sets up the RecyclerView and adapter, then creates, starts and attaches a MinePresenter and
 * requests the list. getHelpCenterListDataSuccess hands the returned items to the adapter. The
 * adapter and onDestroy share two fields: mWebViews, which tracks every WebView still attached to
 * a row, and commonWeb, the most recently created one. Of the MineView callbacks, only the
 * help-list one does anything.
 */
package com.valtabex.qq.musiclibrary.ui.activities.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valtabex.qq.musiclibrary.utils.EasyWebViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_help_center)
    RecyclerView mRvHelpCenter;
    private HelpCenterAdapter mHelpCenterAdapter;
    private MinePresenter mMinePresenter;
    /**
     * The WebView created by the latest convert call. onDestroy releases it separately from the
     * rest of mWebViews.
     */
    private WebView commonWeb;
    /**
     * Holds every WebView currently attached to a row. convert removes each one it destroys and
     * adds each new one, so the list always matches what onDestroy must release.
     */
    private final List<WebView> mWebViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("帮助中心");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        mRvHelpCenter.setLayoutManager(linearLayoutManager);
        mHelpCenterAdapter = new HelpCenterAdapter(R.layout.item_help_center);
        mRvHelpCenter.setAdapter(mHelpCenterAdapter);

        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        // The list is requested only after attachView, so its result callback has a view to reach.
        mMinePresenter.getHelpCenterListData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getVerificationCodeSuccess(String s) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void updateUserInfoSuccess(String s) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {
        // setNewInstance replaces the adapter's entire data list with the returned items.
        mHelpCenterAdapter.setNewInstance(helpCenterEntity.getList());
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntities) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity rankEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String paperEntities) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntities) {

    }

    private class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterEntity.ListBean, BaseViewHolder> {

        public HelpCenterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpCenterEntity.ListBean item) {
            TextView tv_title = helper.getView(R.id.help_title);
            LinearLayout ll_content = helper.getView(R.id.help_content);
            tv_title.setText(item.getTitle());
            for (int i = ll_content.getChildCount() - 1; i >= 0; i--) {
                if (ll_content.getChildAt(i) instanceof WebView) {
                    WebView old = (WebView) ll_content.getChildAt(i);
                    ll_content.removeViewAt(i);
                    mWebViews.remove(old);
                    // If the destroyed view was the latest one, commonWeb is cleared so that
                    // onDestroy never touches a destroyed WebView. It is reassigned a few lines
                    // below.
                    if (old == commonWeb) {
                        commonWeb = null;
                    }
                    old.destroy();
                }
            }
            commonWeb = EasyWebViewUtil.initWeb(item.getContent(), HelpCenterActivity.this, mCustomDialogOne);
            mWebViews.add(commonWeb);
            ll_content.addView(commonWeb);
        }
    }

    @Override
    protected void onDestroy() {
        // mWebViews and commonWeb are passed to EasyWebViewUtil.destroyAllBut before commonWeb
        // gets its own teardown in the block below.
        EasyWebViewUtil.destroyAllBut(mWebViews, commonWeb);
        if (commonWeb != null) {
            // The view is emptied and its history cleared, then it is detached from its parent and
            // destroyed. commonWeb is set to null before super.onDestroy runs last.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
        ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }
}
