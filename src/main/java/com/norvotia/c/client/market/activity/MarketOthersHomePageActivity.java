/*
 * Shows another user's home page as three swipeable tabs, each backed by its own page fragment.
 * onCreate sets the layout, applies the immersive status bar, wires the back button and title,
 * then builds the fragment list. It hands that list, with the titles array, to a pager adapter,
 * and the tab bar is attached to that adapter. The titles array and the fragment list share one
 * index, so tab i shows fragment i with title titles[i]. The network callbacks from the view
 * interface are left empty, so the page neither sends nor handles requests itself.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.fragment.MarketOthersHomePageFragment;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人主页中心
 */
public class MarketOthersHomePageActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    /**
     * Tab labels. The trailing comma adds no element, so the length is 3, and this length decides
     * how many fragments initFragments creates.
     */
    String[] titles = {"发布中心", "售出", "评价",};
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_tabLayout)
    TabLayout market_tabLayout;
    @BindView(R.id.market_viewpager)
    CustomViewPager market_viewpager;


    /**
     * Filled once by initFragments and shared by reference with the adapter, so its size is the
     * page count.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_others_home_page);
        ImmersionBar.with(this).init();
        initView();
        // Must run before initViewPager so the adapter sees all three fragments when it first asks
        // for its count.
        initFragments();
        initViewPager();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("个人主页");
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String resultStr, String tag) {
    }

    @Override
    public void getDataFail(String what, Object... obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                this.finish();
                break;
        }

    }

    /**
     * ViewPager 适配器
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Same list object as the activity's mFragments, not a copy. getCount and getPageTitle
         * both rely on it having the same length as mTitles.
         */
        private List<Fragment> mFragments;
        private String[] mTitles;


        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed with the pager position. A position past the titles array would throw, which
            // cannot happen while the fragment list is built from titles.length.
            return mTitles[position];
        }
    }

    private void initViewPager() {

        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        market_viewpager.setAdapter(mAdapter);
        // Builds one tab per adapter page from getPageTitle and keeps tab selection and page
        // swipes in step.
        market_tabLayout.setupWithViewPager(market_viewpager);
    }

    private void initFragments() {
        for (int i = 0; i < titles.length; i++) {
            MarketOthersHomePageFragment fragment = new MarketOthersHomePageFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its tab index as a string, "0", "1" or "2", under the key
            // position.
            bundle.putString("position", String.valueOf(i));
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

    }
}
