/*
 * Shows a list of advertisement orders as four tabs in a ViewPager, each backed by an
 * AdvertisementOrderFragment built from one title string. onCreate sets the layout, colours the
 * status bar and then runs initView. initView reads the @BindView fields, so they must already be
 * bound when it runs. A NetWorkNewPresenter is created, but all the NetWorkNewView callbacks are
 * empty, so this screen does nothing with network results.
 */
package com.norvotia.c.client.market.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.market.adapter.TabAdapter;
import com.norvotia.c.client.market.fragment.AdvertisementOrderFragment;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementOrderListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    /**
     * market_iv_kefu is the toolbar image whose click opens chat.
     */
    @BindView(R.id.market_iv_kefu)
    ImageView market_iv_kefu;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_order_list);
        // The hex colour string is parsed on every create and passed with this activity to
        // StatusBarUtil.
        StatusBarUtil.setStatusBar(Color.parseColor("#FF8938"), this);
        initView();
    }


    private void initView() {
        commonToolbarTv.setText("广告位订单");
        mCommonToolbar.setNavigationIcon(R.drawable.icon_back);
        mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow simply finishes this activity.
                finish();
            }
        });
        market_iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mActivity comes from the base class and is handed to OpenChatUtils as the
                // context for the chat screen.
                OpenChatUtils.openChat(mActivity);
            }
        });
        // Each of the four strings is both a tab label and the argument given to its fragment.
        // Changing a title therefore also changes what that fragment receives.
        data = new ArrayList<>();
        data.add("全部");
        data.add("待付款");
        data.add("进行中");
        data.add("订单完成");
        addFragment();

    }

    /**
     * 添加Fragment
     */
    private void addFragment() {
        mFragmentList = new ArrayList<>();
        mSecondSystemNameList = new ArrayList<>();
        // Both lists are filled in the same loop, so index i of mFragmentList always matches title
        // i.
        for (int i = 0; i < data.size(); i++) {
            mFragmentList.add(AdvertisementOrderFragment.getInstance(data.get(i)));
            mSecondSystemNameList.add(data.get(i));
        }

        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragmentList, mSecondSystemNameList);
        secondSystemViewPager.setAdapter(mTabAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles. This is why the
        // adapter must be set on the pager first.
        secondSystemTabs.setupWithViewPager(secondSystemViewPager);
        secondSystemViewPager.setCurrentItem(0);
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
    public void getDataSuccess(String strJson, String type) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String fromWho) {

    }
}
