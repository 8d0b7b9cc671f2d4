/*
 * Shows the user's shop orders as five swipeable tabs, one SingleMallOrderFragment per entry in
 * mTitles, each given its tab index through an "orderState" argument. init sets the header text,
 * creates the fragment list and the pager adapter, and then calls addAllViews. addAllViews fills
 * the list and only then attaches the pager to the tab strip. The adapter reads mFragments
 * directly, so the list has to be filled before the pager receives the adapter.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MallOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.vp)
    ViewPager mVp;
    public MyFragPagerAdapter mFragPagerAdapter;
    /**
     * Shared with the inner adapter, which serves fragments from this list by position.
     */
    private List<Fragment> mFragments;
    /**
     * The order of these titles fixes each tab's position, and that position becomes the
     * orderState passed to its fragment; for example, the third title gets 2.
     */
    private String[] mTitles = { "全部订单", "待发货","待收货", "已收货","已失效"};
    private FragmentManager mFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的订单");
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
        addAllViews();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
                finish();
    }
    private void addAllViews() {
        // Clearing first means a repeated call rebuilds the five fragments instead of appending a
        // second set.
        mFragments.clear();
        // The loop index i is both the tab position and the orderState argument, so tabs and
        // fragments line up one to one.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("orderState", i);
            SingleMallOrderFragment singleMallOrderFragment = new SingleMallOrderFragment();
            singleMallOrderFragment.setArguments(bundle);
            mFragments.add(singleMallOrderFragment);

        }
        mVp.setAdapter(mFragPagerAdapter);
        mTab.setViewPager(mVp, mTitles);
    }

    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on
            // notifyDataSetChanged, so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }
    }
}
