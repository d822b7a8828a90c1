/*
 * Shows the user's own reviews in two segments, one per fragment, switched through a segment tab
 * bar above a pager. initView fills the fragment list and gives the pager an adapter that reads
 * that list and the title array straight from the activity. It links tab and pager both ways:
 * choosing a segment moves the pager, and a page change highlights the matching segment. Index 0
 * holds the review fragment from this package and index 1 the comment fragment, matching the two
 * titles in order. The network callbacks are left empty.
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
import com.norvotia.c.client.app.ui.my.comment.MyCommentFragment;
import com.norvotia.c.client.market.fragment.PjFragment;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价界面
 */

public class MarketPersonalCommentActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    /**
     * Two segment labels. Their order must match the order in which initView adds the fragments.
     */
    private String[] mTitles = {"交易市场", "招标中心"};
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.sc_tabLayout)
    SegmentTabLayout sc_tabLayout;
    @BindView(R.id.sc_viewpager)
    CustomViewPager sc_viewpager;
    /**
     * Read directly by PjPagerAdapter, so it must be filled before setAdapter is called.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_personal_comment);
        ImmersionBar.with(this).init();
        initView();
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("我的评价");
        PjFragment jyscFragment = new PjFragment();
        mFragments.add(jyscFragment);
        MyCommentFragment mzzxfragment = new MyCommentFragment();
        mFragments.add(mzzxfragment);
        // The adapter asks for its count as soon as it is set, which is why both fragments are
        // added above.
        sc_viewpager.setAdapter(new PjPagerAdapter(getSupportFragmentManager()));
        sc_viewpager.setNoScroll(true);
        // The segment bar takes its labels from this array itself, not from the adapter's page
        // titles.
        sc_tabLayout.setTabData(mTitles);
        sc_tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager: tapping a segment selects the page at the same index.
                sc_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        sc_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tab: keeps the highlighted segment correct when the page changes by any
                // other means.
                sc_tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the first segment's page.
        sc_viewpager.setCurrentItem(0);


    }

    @Override
    protected NetWorkNewPresenter createPresenter() {

        return new NetWorkNewPresenter(this);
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
    public void getDataFail(BaseErrorDataModleBean bean, String what) {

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
     * An inner class rather than a static one, so it can read the activity's mFragments and
     * mTitles. FragmentPagerAdapter keeps each created fragment instance rather than saving its
     * state and destroying it when its page leaves view.
     */
    private class PjPagerAdapter extends FragmentPagerAdapter {

        public PjPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles and mFragments both having two entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }
}
