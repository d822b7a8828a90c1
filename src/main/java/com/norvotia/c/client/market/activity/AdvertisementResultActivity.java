/*
 * Shows two tabs for one advertisement order, a per-order result and an account total, in a
 * ViewPager. The order number is read from the launching intent's "orderNo" extra, and the same
 * value is passed to both fragments. onCreate sets the layout, applies ImmersionBar and then the
 * status bar colour, and finally builds the tabs. The presenter is created, but every
 * NetWorkNewView callback is empty.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.TabAdapter;
import com.norvotia.c.client.market.fragment.AdvertisementResultFragment;
import com.norvotia.c.client.market.fragment.AdvertisementTotalResultFragment;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementResultActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.commonToolbar_order)
    Toolbar mCommonToolbar;
    @BindView(R.id.market_order)
    AppBarLayout system_ActionBar;
    @BindView(R.id.market_name)
    TextView commonToolbarTv;
    @BindView(R.id.market_SystemTabs)
    TabLayout secondSystemTabs;
    @BindView(R.id.market_ViewPager)
    ViewPager secondSystemViewPager;


    private TabAdapter mTabAdapter;
    private List<Fragment> mFragmentList;
    private List<String> mSecondSystemNameList;
    private List<String> data;
    /**
     * orderNo stays null if there is no intent or no "orderNo" extra. That null is passed to both
     * fragments unchanged.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_result);
        // ImmersionBar is initialised first, so the StatusBarUtil colour applied on the next line
        // is the one set last.
        ImmersionBar.with(this).init();
        StatusBarUtil.setStatusBar(Color.parseColor("#3D7EFF"), this);
        initView();
    }


    private void initView() {
        // This must run before addFragment, because both fragments are created with orderNo.
        getBundleData();
        commonToolbarTv.setText("我的订单");
        mCommonToolbar.setNavigationIcon(R.drawable.icon_back);
        mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        data = new ArrayList<>();
        // Unlike the order list screen, these titles are only tab labels and are not passed to the
        // fragments.
        data.add("订单投放效果");
        data.add("账户总效果");
        addFragment();

    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
        }
    }

    /**
     * 添加Fragment
     */
    private void addFragment() {
        mFragmentList = new ArrayList<>();
        mSecondSystemNameList = new ArrayList<>();
        // The fragments are added in a fixed order. They must match the order of the titles in
        // data: fragment 0 goes with title 0 and fragment 1 with title 1.
        mFragmentList.add(AdvertisementResultFragment.getInstance(orderNo));
        mFragmentList.add(AdvertisementTotalResultFragment.getInstance(orderNo));
        for (int i = 0; i < data.size(); i++) {
            mSecondSystemNameList.add(data.get(i));
        }

        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragmentList, mSecondSystemNameList);
        secondSystemViewPager.setAdapter(mTabAdapter);
        secondSystemTabs.setupWithViewPager(secondSystemViewPager);
        // Index 0 opens the screen on the per-order result tab.
        secondSystemViewPager.setCurrentItem(0);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter gets this activity as its view, but the view callbacks below do nothing.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String strJson, String type) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String fromWho) {

    }
}
