/*
 * Feeds a ViewPager with fragments and their tab titles, matched by index in two parallel lists
 * that the caller supplies.
 */
package com.norvotia.c.client.market.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a TabLayout: fragment i under title i, both lists of the same length.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TabAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes only from fragmentList; a titleList shorter than that makes getPageTitle
        // throw IndexOutOfBoundsException.
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Title at position i labels fragment i; for example titles ["A","B"] put "B" on the
        // second page.
        return titleList.get(position);
    }
}
