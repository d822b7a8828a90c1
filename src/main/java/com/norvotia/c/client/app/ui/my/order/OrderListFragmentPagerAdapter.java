/*
 * Builds the five order tabs, each pairing a title with a status value from 1 to 5, and creates
 * one OrderListFragment per tab when the adapter is constructed. getItem hands the pager those
 * pre-built fragments by position, and getmTilts exposes the same list for tab titles, so pages
 * and titles stay in the same order.
 */
package com.norvotia.c.client.app.ui.my.order;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvotia.c.client.app.ui.my.order.bean.OrderTabBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<OrderListFragment> fragmentList;
    private List<OrderTabBean> mTilts;

    public List<OrderTabBean> getmTilts() {
        return mTilts;
    }

    public OrderListFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        initData();
    }

    private void initData() {
        mTilts = new ArrayList<>();
        OrderTabBean allBean = new OrderTabBean("全部", 1);
        OrderTabBean waitingBean = new OrderTabBean("待付保证金", 2);
        OrderTabBean zhaobioBean = new OrderTabBean("招标中", 3);
        OrderTabBean serviceBean = new OrderTabBean("服务中", 4);
        OrderTabBean commentBean = new OrderTabBean("待评价", 5);

        mTilts.add(allBean);
        mTilts.add(waitingBean);
        mTilts.add(zhaobioBean);
        mTilts.add(serviceBean);
        mTilts.add(commentBean);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mTilts.size(); i++) {
            // Each fragment gets its tab's value as its order status, so tab i and page i show the
            // same filter.
            OrderListFragment fragment = OrderListFragment.getInstance(mTilts.get(i).getValue());
            fragmentList.add(fragment);
        }
    }

    @Override
    public OrderListFragment getItem(int position) {
        // Returns the same pre-built instance on every call instead of creating a new fragment.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
