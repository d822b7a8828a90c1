/*
 * Builds a three-tab pager for the user's own releases: the release center, sold and taken down.
 * One MineReleasedFragment is created per tab up front, and getItem hands back these same
 * instances. getmTilts exposes the tab list so the host can label its tabs in the same order as
 * the fragments.
 */
package com.norvotia.c.client.market.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvotia.c.client.app.ui.my.order.bean.OrderTabBean;
import com.norvotia.c.client.market.fragment.MineReleasedFragment;

import java.util.ArrayList;
import java.util.List;

public class MineReleaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<OrderTabBean> getmTilts() {
        return mTilts;
    }

    private List<OrderTabBean>  mTilts;
    private List<MineReleasedFragment> fragmentList;
    public MineReleaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        // Titles and fragments must exist before the pager first calls getCount or getItem, so
        // they are built in the constructor.
        initData();
    }

    private void initData() {
        mTilts = new ArrayList<>();
        // The numbers 1 to 3 stored in each tab are separate from the fragment argument below,
        // which is the 0-based list index.
        OrderTabBean tabAll = new OrderTabBean("发布中心", 1);
        OrderTabBean tabDFK = new OrderTabBean("售出", 2);
        OrderTabBean tabYFK = new OrderTabBean("已下架", 3);
        mTilts.add(tabAll);
        mTilts.add(tabDFK);
        mTilts.add(tabYFK);

        fragmentList = new ArrayList<>();
        for (int n=0;n<mTilts.size();n++){
            MineReleasedFragment releasedFragment = new MineReleasedFragment();
            Bundle bundle = new Bundle();
            // The fragment receives its index as a String, so "售出" at index 1 gets "1".
            bundle.putString("position",String.valueOf(n));
            releasedFragment.setArguments(bundle);
            fragmentList.add(releasedFragment);
        }
    }

    @Override
    public MineReleasedFragment getItem(int i) {
        return fragmentList.get(i);
    }


    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
