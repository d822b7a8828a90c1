/*
 * Hosts the category screen: a title bar, plus a TabLayout linked to a ViewPager whose pages come
 * from a list of title/fragment pairs. initDataView fills that list with one
 * CateGrayteContentFragmentToo page, gives it to the inner MainAdapter, links the tabs and then
 * restyles the tab strip by reflection. Other code can call setPagerCurrentItem or
 * requestCategoryGetCategoryData to switch page and drive that page's menu list or data request.
 * Both methods index into items, so they must run only after initDataView has filled it.
 */
package com.norvotia.c.client.app.ui.category;

import android.content.res.Resources;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.widget.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 类别：
 */

public class CateGrayteFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener{
    @BindView(R.id.titlebar_id)
    TitleBar titlebar;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * MainAdapter keeps a reference to this same list, so getCount, getItem and getPageTitle read
     * whatever it currently holds.
     */
    List<Pair<String, Fragment>> items = new ArrayList<>();
    /**
     * Only the page-change listener updates this value. It starts at 0 to match the first page.
     */
    int onTabSelectedPosition = 0;
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root is inflated once and kept in rootViewParent, then returned again when the view
        // is rebuilt.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.categrayte_main_layout, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this,rootView);
    }

    @Override
    protected void initDataView() {
        initTitleBar();
        initTableBar();
    }

    private void initTitleBar(){
        titlebar.getTvTitle().setText("全部类别");
        titlebar.getBackLayout().setVisibility(View.INVISIBLE);
        // The search button only shows a toast.
        titlebar.title_bar_search_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"搜索",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Switches to page currentItem. If that page is a CateGrayteContentFragmentToo, it scrolls the
     * page's menu list to lv_menuItem and simulates a tap on that row, so the page's own
     * item-click handling runs. lv_menuItem is unboxed, so it must not be null.
     */
    public void setPagerCurrentItem(int currentItem, Integer lv_menuItem){
        viewPager.setCurrentItem(currentItem);
        Pair<String, Fragment> cur_pair = items.get(currentItem);
        if(cur_pair.second != null && cur_pair.second instanceof CateGrayteContentFragmentToo){
            CateGrayteContentFragmentToo tempFragment = (CateGrayteContentFragmentToo)cur_pair.second;
            // lv_menu is only set once that page's view has been bound, so the page must already
            // be created.
            final ListView lv_menu = tempFragment.lv_menu;
            final int menuPosition = lv_menuItem;
            lv_menu.setSelection(menuPosition);
            // The tap is posted because setSelection takes effect on the next layout pass. Running
            // it at once would read child views from the old scroll position.
            lv_menu.post(new Runnable() {
                @Override
                public void run() {
                    // Converts the adapter position to an index among the visible child views.
                    // With menuPosition 5 and first visible position 3, child 2 is the row tapped.
                    View view = lv_menu.getChildAt(menuPosition - lv_menu.getFirstVisiblePosition());
                    lv_menu.performItemClick(view, menuPosition, lv_menu.getItemIdAtPosition(menuPosition));
                }
            });
        }
    }

    /**
     * Switches to page currentItem and asks its content fragment to load again from the top.
     * curCengData is reset to 0 and the request goes out with empty arguments.
     */
    public void requestCategoryGetCategoryData(int currentItem){
        viewPager.setCurrentItem(currentItem);
        Pair<String, Fragment> cur_pair = items.get(currentItem);
        if(cur_pair.second != null && cur_pair.second instanceof CateGrayteContentFragmentToo){
            CateGrayteContentFragmentToo tempFragment = (CateGrayteContentFragmentToo)cur_pair.second;
            tempFragment.curCengData = 0;
            String no = "";
            tempFragment.requestCategoryGetCategoryData(no,"");
        }
    }
    private void initTableBar(){
        //模拟一些假数据
        items.clear();
        // Each title makes one page. Every page is a CateGrayteContentFragmentToo with from-type
        // 2.
        String[] title = {"按业务查找"};
        for (int i = 0; i < title.length; i++) {
            CateGrayteContentFragmentToo homeFragment = new CateGrayteContentFragmentToo();
            homeFragment.setCurFromType(2);
            items.add(new Pair(title[i], homeFragment));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        MainAdapter mainAdapter = new MainAdapter(items, getChildFragmentManager());
        viewPager.setAdapter(mainAdapter);
        viewPager.setCurrentItem(0);
        tab.setupWithViewPager(viewPager);
        // Posted so the tab views created by setupWithViewPager exist before setIndicator replaces
        // their layout params.
        tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab, 50, 50);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page and shows its index in a toast.
                onTabSelectedPosition = position;
                Toast.makeText(getActivity(),"position : " + onTabSelectedPosition,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Reads TabLayout's private field slidingTabIndicator by reflection. Every tab gets equal width plus
     * leftDip and rightDip margins. This depends on the material library keeping that field name.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> classTabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = classTabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels using the system display metrics. At density 2.0, 50 dip becomes
        // 100 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally. The padding is zeroed first so only
            // these margins separate the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    protected void initViewListerner() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String path) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Pager adapter that reads pages straight from the shared pair list. first is the tab title
     * and second is the page fragment.
     */
    class MainAdapter extends FragmentPagerAdapter {

        List<Pair<String, Fragment>> items;

        public MainAdapter(List<Pair<String, Fragment>> items, FragmentManager fm) {
            super(fm);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }
    }
}
