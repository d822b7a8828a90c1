/*
 * Shows two pages, an ScFragment and a MyFollowFragment, under a segmented tab bar. initView fills
 * the fragment list, sets the pager adapter and gives the tab bar its titles. It then links the
 * two both ways: picking a tab moves the pager, and a page change selects the matching tab. The
 * network callbacks do nothing.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.follow.MyFollowFragment;
import com.norvotia.c.client.market.fragment.ScFragment;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MarketShouCangActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.sc_tabLayout)
    SegmentTabLayout sc_tabLayout;

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.sc_viewpager)
    CustomViewPager sc_viewpager;
    /**
     * Index-aligned with mFragments: title 0 goes with the ScFragment and title 1 with the
     * MyFollowFragment. getPageTitle indexes this array, so both lists must keep the same length.
     */
    private String[] mTitles = {"收藏商品", "关注的订单"};
    /**
     * Filled in initView before the adapter is set, because getCount reads its size.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_shou_cang);
        ImmersionBar.with(this)
            .init();
        initView();
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    private void initView() {
        tv_title_market_center.setText("收藏关注");
        // The back view is wired by hand, with the activity itself as the listener.
        market_back.setOnClickListener(this);
        ScFragment marketAll = new ScFragment();
        mFragments.add(marketAll);
        MyFollowFragment marketOnLine = new MyFollowFragment();
        mFragments.add(marketOnLine);

        //禁止ViewPaper滑动
        sc_viewpager.setNoScroll(true);
        //为ViewPaper设置适配器
        sc_viewpager.setAdapter(new ScPagerAdapter(getSupportFragmentManager()));
        //数据
        sc_tabLayout.setTabData(mTitles);
        //点击监听
        sc_tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // A tab tap moves the pager. The page change that follows calls setCurrentTab with the
            // same index, re-selecting the tab already shown.
            @Override
            public void onTabSelect(int position) {
                //切换ViewPagerPosition
                sc_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //页面滑动监听
        sc_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the tab bar in step with any page change, including ones made by
            // setCurrentItem from the tab listener or the initial selection below.
            @Override
            public void onPageSelected(int position) {
                sc_tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认加载的位置
        sc_viewpager.setCurrentItem(0);
    }

    /**
     * An inner class so it can read the activity's mFragments and mTitles.
     */
    private class ScPagerAdapter extends FragmentPagerAdapter {
        public ScPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages, since initView adds exactly two fragments.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so other ids fall through.
        int id = v.getId();
        if (id == R.id.market_back) {
            finish();
        }
    }


    @Override
    public void getDataSuccess(String jsonStr, String url) {
    }

    @Override
    public void getDataFail(String msg, Object... args) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
