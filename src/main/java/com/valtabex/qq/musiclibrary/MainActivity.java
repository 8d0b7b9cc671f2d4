/*
 * Runs the app's main screen, where a bottom radio group switches among three fragments that share
 * one container. init wires the tab listener and shows the home fragment. It then creates, starts
 * and attaches a promotion presenter before asking it for update info; the reply arrives in
 * getAppUpdateInfoSuccess and goes to an auto-update library. Each tab switch runs one transaction
 * that hides every fragment created so far and then adds or shows the chosen one, so fragments are
 * made on first use and kept afterwards. An event-bus subscriber hides the tab bar or shows it
 * again after a delay, and two back presses within 1.5 seconds call
 * AllActivitiesHolder.finishAllAct.
 */
package com.valtabex.qq.musiclibrary;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.constants.AllActivitiesHolder;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;
import com.valtabex.qq.musiclibrary.constants.MyApplication;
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
import com.valtabex.qq.musiclibrary.ui.fragments.FirstPageFragment;
import com.valtabex.qq.musiclibrary.ui.fragments.MineFragment;
import com.valtabex.qq.musiclibrary.ui.fragments.NewsFragment;
import com.valtabex.qq.musiclibrary.utils.EventMessage;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PromotionView {

    @BindView(R.id.myFragment)
    FrameLayout mMyFragment;
    @BindView(R.id.rb_home_page)
    RadioButton mRbHomePage;
    @BindView(R.id.rb_news)
    RadioButton mRbNews;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.bottom_tab)
    RadioGroup mBottomTab;
    /**
     * Each fragment stays null until its tab is first shown, and hideFragments uses that null to
     * skip fragments that were never added.
     */
    private FirstPageFragment mFirstPageFragment;
    private NewsFragment mNewsFragment;
    /**
     * Reassigned by setDefaultFragment and onCheckedChanged, which each begin a new transaction
     * and commit it once.
     */
    private FragmentTransaction transaction;
    private MineFragment mMineFragment;
    private FragmentManager fm;

    private PromotionPresenter mPromotionPresenter;
    /**
     * Starting at zero makes the first press's gap far above 1500 ms, so the first press only
     * shows the toast.
     */
    private long lastBackPressedTime = 0;//最后一次点击返回键的时间
    /**
     * Carries the delayed reshow of the tab bar, and onDestroy empties its queue.
     */
    private final Handler mNavHandler = new Handler();

    @Override
    protected int getLayoutId() {
        // The status bar colour is set only from API 21, the level that added setStatusBarColor,
        // together with the stable, fullscreen flags.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with unRegisterEvent in onDestroy.
        registerEvent();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stored in static fields of MyApplication as raw pixel sizes for other code to read.
        MyApplication.screenWidth = metrics.widthPixels;
        MyApplication.screenHeight = metrics.heightPixels;
        mBottomTab.setOnCheckedChangeListener(this);
        setDefaultFragment();
        // The presenter is created, started and given this view before the request, because the
        // reply comes back through the PromotionView callbacks below.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        mPromotionPresenter.getAppUpdateInfo();
    }

    /**
     * 设置默认Fragment
     */
    private void setDefaultFragment() {
        mRbHomePage.setChecked(true);
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // Hides any fragments already held, so only the new home fragment is visible in the shared
        // container.
        hideFragments(transaction);
        mFirstPageFragment = new FirstPageFragment();
        transaction.add(R.id.myFragment, mFirstPageFragment);
        // Asks for dark status bar icons over the light home page; this call replaces the whole
        // flag set, so the fullscreen flags from getLayoutId no longer apply.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        transaction.commit();
    }

    /**
     * Only queues hides on the caller's transaction and does not commit it; the caller then adds
     * or shows one fragment and commits.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != mFirstPageFragment) {
            transaction.hide(mFirstPageFragment);
        }
        if (null != mNewsFragment) {
            transaction.hide(mNewsFragment);
        }
        if (null != mMineFragment) {
            transaction.hide(mMineFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fm = getSupportFragmentManager();
        // A new transaction for every change, because a transaction can be committed only once.
        transaction = fm.beginTransaction();
        hideFragments(transaction);
        // The first visit to a tab adds a new fragment to the container, and later visits only
        // show the stored one, so its state is kept across switches. An id matching no case just
        // hides everything and commits.
        switch (checkedId) {
            case R.id.rb_home_page:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (null == mFirstPageFragment) {
                    mFirstPageFragment = new FirstPageFragment();
                    transaction.add(R.id.myFragment, mFirstPageFragment);
                } else {
                    transaction.show(mFirstPageFragment);
                }
                break;
            case R.id.rb_news:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                if (null == mNewsFragment) {
                    mNewsFragment = new NewsFragment();
                    transaction.add(R.id.myFragment, mNewsFragment);
                } else {
                    transaction.show(mNewsFragment);
                }
                break;
            case R.id.rb_mine:
                // The mine tab lets content draw under a transparent status bar with dark icons;
                // below API 21 the flags from the previous tab stay in place.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                if (null == mMineFragment) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.myFragment, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                break;
        }
        transaction.commit();
    }


    /**
     * Because super is skipped, the fragment manager's state is not written, so a recreated
     * activity restores no old fragments beside the ones init creates.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用父类实现，不保存界面状态
    }

    @Override
    public void onBackPressed() {
        // With presses at 10,000 ms and 11,200 ms the gap is 1,200, below 1,500, so the second
        // press exits; with a press at 12,000 ms instead the gap is 2,000, so that press only
        // shows the toast again and becomes the new first press.
        long curTime = new Date().getTime();
        if (curTime - lastBackPressedTime < 1500) {
            // Cleared so that any later exit again needs two presses.
            lastBackPressedTime = 0;
            AllActivitiesHolder.finishAllAct();
        } else {
            ToastUtil.showToast("再次点击退出");
            lastBackPressedTime = curTime;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared static flag each time this screen stops; nothing in this class clears
        // it.
        ConstantInfo.isWalkStop = true;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending reshow runnables first, so none of them runs after the activity is
        // destroyed.
        mNavHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unRegisterEvent();
    }

    /**
     * Delivered on the main thread, where view visibility may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case HIDE_SHOW_NAVIDATION:
                // The payload is unboxed as a Boolean: true shows the bar again after 160 ms, and
                // false hides it at once.
                if ((boolean) event.getObject()) {
                    mNavHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mBottomTab.setVisibility(View.VISIBLE);
                        }
                    }, 160);
                } else {
                    // GONE rather than INVISIBLE, so the bar also gives up its layout space.
                    mBottomTab.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityList) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> mDatas) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void exchangeActivationCodeSuccess() {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> mDatas) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> mDatas) {

    }

    @Override
    public void getActivationCodeListSuccess(List<JHCodeEntity> mDatas, int position) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {
        // Fills the update request from the server's url, version code, version name, force flag
        // and log, with the file size and checksum fixed, and hands it to
        // AppUpdateUtils.checkUpdate.
        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(appUpdateEntity.getDownurl())
                .setFileSize(31338250)
                .setProdVersionCode(appUpdateEntity.getVersionCode())
                .setProdVersionName(appUpdateEntity.getVersionName())
                .setMd5Check("68919BF998C29DA3F5BD2C0346281AC0")
                .setForceUpdateFlag(appUpdateEntity.getIsForceUpdate())
                .setUpdateLog(appUpdateEntity.getUpdateLog());
        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> mDatas, int totalPage) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int type) {

    }

}
