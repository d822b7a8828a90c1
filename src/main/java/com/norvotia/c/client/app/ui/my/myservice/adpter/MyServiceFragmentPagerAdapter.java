/*
 * Supplies a two-page fragment pager. The constructor builds the tab titles and the fragments up
 * front, and the pager reads them by position. The two lists are parallel: index 0 pairs the first
 * tab bean with StayOrderFragment, and index 1 pairs the second with ServeringOrderFragment.
 */
package com.norvotia.c.client.app.ui.my.myservice.adpter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvotia.c.client.app.ui.my.myservice.fragment.ServeringOrderFragment;
import com.norvotia.c.client.app.ui.my.myservice.fragment.StayOrderFragment;
import com.norvotia.c.client.app.ui.my.order.bean.OrderTabBean;

import java.util.ArrayList;
import java.util.List;

public class MyServiceFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page fragments, created once here; getItem returns these same instances rather than new
     * ones.
     */
    private List<Fragment> fragmentList;
    /**
     * Tab beans in the same order as fragmentList. getCount uses fragmentList, so a page added
     * there without a title here would make getPageTitle throw.
     */
    private List<OrderTabBean> mTilts;

    public MyServiceFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        initData();
    }

    private void initData() {
        mTilts = new ArrayList<>();

        // This adapter reads only the tab text; the numeric second argument is carried in the
        // bean.
        OrderTabBean stayOrderTab = new OrderTabBean("待选单", 0);
        OrderTabBean serveringOrderTab = new OrderTabBean("服务中", 30);

        mTilts.add(stayOrderTab);
        mTilts.add(serveringOrderTab);

        fragmentList = new ArrayList<>();
        StayOrderFragment stayOrderFragment = new StayOrderFragment();
        ServeringOrderFragment serveringOrderFragment = new ServeringOrderFragment();
        fragmentList.add(stayOrderFragment);
        fragmentList.add(serveringOrderFragment);

    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTilts.get(position).getTab();
    }


}
