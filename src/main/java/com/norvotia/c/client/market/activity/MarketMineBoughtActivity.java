/*
 * Shows the buyer's order screen as five tabs. onCreate sets the layout, styles the status bar,
 * then runs initView, initFragments and initViewPager in that order. initView wires the back and
 * switch buttons. initFragments builds one MarketOrdersFragment per tab with a position and the
 * request type, and initViewPager hands that list and the titles to an adapter attached to the tab
 * layout. The switch button opens the seller screen and closes this one.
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

/**
 * ================================================
 * 我买到的
 * ================================================
 */

public class MarketMineBoughtActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener{

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center; // 标题
    @BindView(R.id.market_back)
    ImageView market_back; // 返回
    @BindView(R.id.market_goto_mine_bought)
    TextView market_goto_mine_bought; // 跳转我卖出的
    @BindView(R.id.sales_tabLayout)
    SlidingTabLayout sales_tabLayout; // tab layout
    @BindView(R.id.sales_viewpager)
    CustomViewPager sales_viewpager; // viewpager

    /**
     * Passed unchanged to every tab fragment as its "from" argument.
     */
    private String from = "buy"; // 请求类型
    /**
     * Titles are matched to mFragments by index, so both must keep the same length and order.
     * There are five of each.
     */
    String[] titles = new String[]{"全部", "待付款", "已付款", "待交易完成", "待评价"};
    private List<Fragment> mFragments = new ArrayList<>(); // viewpager fragments

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_mine_sales);
        ImmersionBar.with(this).init();
        initView();
        // initFragments must fill mFragments before initViewPager, because the adapter's count is
        // the list size and the pager reads it when the adapter is set.
        initFragments();
        initViewPager();
    }

    private void initView(){
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("我买到的");
        market_goto_mine_bought.setVisibility(View.VISIBLE);
        market_goto_mine_bought.setOnClickListener(this);
        market_goto_mine_bought.setText("我卖出的");
    }

    @Override
    public void getDataSuccess(String json, String type) {

    }

    @Override
    public void getDataFail(String code, Object... msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.market_back){ // 返回
            finish();
        }else if (id == R.id.market_goto_mine_bought){ // 我卖出的
            // finish() after starting the seller screen keeps this screen off the back stack
            // beneath it.
            startActivity(new Intent(this, MarketMineSalesActivity.class));
            finish();
        }
    }

    private void initViewPager(){
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        sales_viewpager.setAdapter(adapter);
        // With five pages, any page has at most four neighbours, so a limit of 6 asks the pager to
        // keep every page once it has been created.
        sales_viewpager.setOffscreenPageLimit(6);
        // The tab layout builds its tabs from the pager adapter's count and page titles, so
        // setAdapter has to come first.
        sales_tabLayout.setViewPager(sales_viewpager);
    }

    private void initFragments(){
        MarketOrdersFragment fragment_all = new MarketOrdersFragment();
        Bundle bundle_all = new Bundle();
        // position is one-based text. Pager index 0 gets "1" (all orders), and index 2 gets "3"
        // (paid).
        bundle_all.putString("position", "1"); // 全部
        bundle_all.putString("from", from); // 买到的
        fragment_all.setArguments(bundle_all);
        mFragments.add(fragment_all);

        MarketOrdersFragment fragment_wait_payment = new MarketOrdersFragment();
        Bundle bundle_wait_payment = new Bundle();
        bundle_wait_payment.putString("position", "2"); // 待付款
        bundle_wait_payment.putString("from", from); // 买到的
        fragment_wait_payment.setArguments(bundle_wait_payment);
        mFragments.add(fragment_wait_payment);

        MarketOrdersFragment fragment_has_payment = new MarketOrdersFragment();
        Bundle bundle_has_payment = new Bundle();
        bundle_has_payment.putString("position", "3"); // 已付款
        bundle_has_payment.putString("from", from); // 买到的
        fragment_has_payment.setArguments(bundle_has_payment);
        mFragments.add(fragment_has_payment);

        MarketOrdersFragment fragment_wait_trading = new MarketOrdersFragment();
        Bundle bundle_wait_trading = new Bundle();
        bundle_wait_trading.putString("position", "4"); // 待交易完成
        bundle_wait_trading.putString("from", from); // 买到的
        fragment_wait_trading.setArguments(bundle_wait_trading);
        mFragments.add(fragment_wait_trading);

        MarketOrdersFragment fragment_wait_comment = new MarketOrdersFragment();
        Bundle bundle_wait_comment = new Bundle();
        bundle_wait_comment.putString("position", "5"); // 待评价
        bundle_wait_comment.putString("from", from); // 买到的
        fragment_wait_comment.setArguments(bundle_wait_comment);
        mFragments.add(fragment_wait_comment);
    }

    /**
     * Holds the activity's list and array by reference. When FragmentStatePagerAdapter re-requests
     * a page through getItem, it gets the same instance from the list.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private String[] mTitles;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
            super(fm);
            this.mFragments = mFragments;
            this.mTitles = mTitles;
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
            // Indexes titles directly while the count comes from mFragments, so titles must have
            // at least as many entries as there are fragments.
            return mTitles[position];
        }
    }
}
