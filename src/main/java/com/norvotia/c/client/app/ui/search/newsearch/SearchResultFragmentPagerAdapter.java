/*
 * Supplies search result pages to a ViewPager. Its fragment list is built once in the constructor
 * and holds a single SearchFragment of type SEARCH_TYPE_0. The page count follows that list, while
 * page titles come from a fixed array indexed by the same position.
 */
package com.norvotia.c.client.app.ui.search.newsearch;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTilts = {"业务", "项目中心"};
    private List<SearchFragment> fragmentList;

    public SearchResultFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        initData();
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(SearchFragment.getInstance(SearchNewActivity.SEARCH_TYPE_0));
    }

    @Override
    public SearchFragment getItem(int position) {
        // The position must be below the list size, or List.get throws.
        return fragmentList.get(position);

    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title array has two entries, so position 0 gives the first one.
        return mTilts[position];
    }


}
