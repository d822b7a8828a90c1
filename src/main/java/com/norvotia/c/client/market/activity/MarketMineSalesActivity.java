/*
 * Shows the user's sales orders as five swipeable tabs and offers a link to the bought-orders
 * screen. initFragments fills mFragments with five MarketOrdersFragment instances, each told its
 * tab number and the "sale" origin through arguments. initViewPager then hands that list and the
 * titles to a pager adapter linked to a SlidingTabLayout. The two must run in that order, because
 * the adapter reads the shared list for its count and its pages.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.fragment.MarketOrdersFragment;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MarketMineSalesActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.sales_tabLayout)
    SlidingTabLayout sales_tabLayout;
    @BindView(R.id.sales_viewpager)
    CustomViewPager sales_viewpager;
    @BindView(R.id.market_goto_mine_bought)
    TextView market_goto_mine_bought;

    /**
     * Field initializers run before this body, and from has none, so every fragment created later
     * receives "sale" as its from argument.
     */
    public MarketMineSalesActivity() {
        from = "sale";
    }

    /**
     * Tab titles in page order: titles[i] labels the fragment whose position argument is i + 1,
     * and there must be at least as many titles as fragments, or getPageTitle fails.
     */
    String titles[] = new String[]{"全部", "待付款", "已付款", "待交易完成", "待评价"};
    private List<Fragment> mFragments = new ArrayList<>();
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_mine_sales);
        ImmersionBar.with(this).init();
        initView();
        initFragments();
        initViewPager();
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("我卖出的");
        market_goto_mine_bought.setVisibility(View.VISIBLE);
        market_goto_mine_bought.setOnClickListener(this);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.market_goto_mine_bought:
                // Opens the bought-orders screen on top of this one without finishing this
                // activity.
                startActivity(new Intent(this, MarketMineBoughtActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataFail(String errMsg, Object... obj) {

    }

    @Override
    public void getDataSuccess(String json, String apiPath) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Serves pages from the list it is given instead of creating them; it keeps the caller's list
     * reference, so this adapter and mFragments share one list.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragments;
        private String[] mTitles;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
            super(fm);
            this.mFragments = mFragments;
            this.mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return this.mFragments.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed in parallel with mFragments, so each title matches the fragment at the same
            // index.
            return this.mTitles[position];
        }
    }

    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        sales_viewpager.setAdapter(adapter);
        // A limit of 6 is more than the four neighbours any of the five pages can have, so every
        // page stays attached once created.
        sales_viewpager.setOffscreenPageLimit(6);
        // Binding the tab strip after setAdapter lets it read each tab label from getPageTitle.
        sales_tabLayout.setViewPager(sales_viewpager);
        sales_tabLayout.setCurrentTab(0);
        sales_viewpager.setCurrentItem(0);
    }

    /**
     * fragment,顺序添加
     */
    private void initFragments() {


        // Fragments are added in tab order, and the position strings "1" to "5" must stay aligned
        // with the titles array, so adding a tab means adding both a title and a fragment here.
        MarketOrdersFragment alldata = new MarketOrdersFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("position", "1");
        bundle1.putString("from", from);
        alldata.setArguments(bundle1);
        mFragments.add(alldata);

        MarketOrdersFragment paydata = new MarketOrdersFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("position", "2");
        bundle2.putString("from", from);
        paydata.setArguments(bundle2);
        mFragments.add(paydata);

        MarketOrdersFragment paydata3 = new MarketOrdersFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("position", "3");
        bundle3.putString("from", from);
        paydata3.setArguments(bundle3);
        mFragments.add(paydata3);

        MarketOrdersFragment paydata4 = new MarketOrdersFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("position", "4");
        bundle4.putString("from", from);
        paydata4.setArguments(bundle4);
        mFragments.add(paydata4);

        MarketOrdersFragment paydata5 = new MarketOrdersFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("position", "5");
        bundle5.putString("from", from);
        paydata5.setArguments(bundle5);
        mFragments.add(paydata5);


    }
}
