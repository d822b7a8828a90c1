/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. The page count
 * comes from that list, and each tab title comes from a four-entry array at the same index.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ServiceOrderDetailFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    /**
     * Titles are paired with fragments by position, so the order of fragmentList must match the
     * order of these titles.
     */
    private String[] mTilts = {"项目详情", "项目计划", "项目动态", "项目验收"};

    public ServiceOrderDetailFragmentPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTilts[position];
    }
}
