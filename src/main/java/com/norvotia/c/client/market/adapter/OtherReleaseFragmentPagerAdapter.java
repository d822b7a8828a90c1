/*
 * Builds a three-tab pager for another user's page: releases, sold and comments. Each tab gets its
 * own HerBuyInfoFragment, made up front with the viewed user's code and the tab index as
 * arguments. getItem returns these stored instances, and getmTilts exposes the titles in matching
 * order.
 */
package com.norvotia.c.client.market.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvotia.c.client.app.ui.my.order.bean.OrderTabBean;
import com.norvotia.c.client.market.fragment.HerBuyInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class OtherReleaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<OrderTabBean> getmTilts() {
        return mTilts;
    }

    private List<OrderTabBean>  mTilts;
    private List<Fragment> fragmentList;
    private String userCode;
    public OtherReleaseFragmentPagerAdapter(FragmentManager fm, String userCode) {
        super(fm);
        // userCode is set before initData because every fragment's Bundle copies it at creation.
        this.userCode = userCode;
        initData();
    }

    private void initData() {
        mTilts = new ArrayList<>();
        OrderTabBean tabAll = new OrderTabBean("发布中心", 1);
        OrderTabBean tabDFK = new OrderTabBean("售出", 2);
        OrderTabBean tabYFK = new OrderTabBean("评论", 3);
        mTilts.add(tabAll);
        mTilts.add(tabDFK);
        mTilts.add(tabYFK);

        fragmentList = new ArrayList<>();
        // The fixed count of 3 matches the three titles added above. Adding a tab means changing
        // both, or titles and fragments fall out of step, since getCount follows fragmentList.
        for (int n=0;n<3;n++){
            HerBuyInfoFragment herBuyInfoFragment = new HerBuyInfoFragment();


            Bundle bundle = new Bundle();
            bundle.putString("userCode",userCode);
            // Unlike the own-release pager, the index is stored as an int, with 0 for releases, 1
            // for sold and 2 for comments.
            bundle.putInt("position",n);
            herBuyInfoFragment.setArguments(bundle);
            fragmentList.add(herBuyInfoFragment);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
