/*
 * Shows service pages in a ViewPager with tabs linked to it, opening on a page index taken from
 * the launch extras. onCreate sets the layout and reads the index before initView, which links the
 * tabs, installs the pager adapter and clamps an out-of-range index to the first page. No network
 * work is done here; the view callbacks are empty.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.myservice.adpter.MyServiceFragmentPagerAdapter;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;

public class MyServiceActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    public static int MYSERVICE_POS_0 = 0;
    public static int MYSERVICE_POS_1 = 1;
    public static String EXTRA_VIEW_ITEM_POS = "extra_view_item_pos";
    @BindView(R.id.my_service_tab)
    TabLayout tbMyService;
    @BindView(R.id.my_service_vp)
    ViewPager vpMyService;
    MyServiceFragmentPagerAdapter mAdapter;
    private int mViewPos;

    @Override
    protected NetWorkPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, or no such key, the first page is used.
            mViewPos = bundle.getInt(EXTRA_VIEW_ITEM_POS, MYSERVICE_POS_0);
        }
        initView();

    }

    private void initView() {
        tbMyService.setupWithViewPager(vpMyService);
        mAdapter = new MyServiceFragmentPagerAdapter(MyServiceActivity.this, getSupportFragmentManager());
        vpMyService.setAdapter(mAdapter);
        // Runs after setAdapter so the page count is known: if the adapter reports 2 pages, an
        // index of 5 becomes 0.
        if (mViewPos >= mAdapter.getCount()) {
            mViewPos = MYSERVICE_POS_0;
        }
        vpMyService.setCurrentItem(mViewPos);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String tag) {

    }

    @Override
    public void getDataFail(String msg) {

    }
}
