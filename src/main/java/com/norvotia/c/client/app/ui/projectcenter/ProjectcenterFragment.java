/*
 * Hosts the project-center screen: a title bar, a tab strip and a ViewPager whose three pages
 * (ongoing bidding, completed bidding, past trades) are built in initTableBar and kept as
 * title/fragment pairs in items. The title bar's location text opens a city list for a result. The
 * chosen area is shown in the title bar and passed to the page last selected in the ViewPager,
 * which is tracked in viewPagerPosition. A child page can call showFrameLayout to lay a category
 * fragment over the pager, remembering which page asked in posstion; refureshPager later sends a
 * product number back to that page and hides the overlay. Both calls index into items, so
 * initDataView must have built the page list first.
 */
package com.norvotia.c.client.app.ui.projectcenter;

import android.content.Intent;
import android.content.res.Resources;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.CateGrayteContentFragmentToo;
import com.norvotia.c.client.app.ui.home.CityListActivity;
import com.norvotia.c.client.app.ui.search.SearchActivity;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.widget.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProjectcenterFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.titlebar_id)
    TitleBar titlebar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.product_center_frame_layout_id)
    FrameLayout frame_layout;
    /**
     * Category picker shown in the frame layout; each showFrameLayout call replaces it with a new
     * instance.
     */
    CateGrayteContentFragmentToo ateGrayteContentFragmentToo = null;
    /**
     * Index into items of the page that opened the category overlay; refureshPager reads it, so it
     * falls back to page 0 if the overlay was never opened.
     */
    Integer posstion = 0;
    /**
     * Last area chosen from the city list; it stays null until a non-null area arrives.
     */
    public AreaListBean.Content.AreaDictionaryVO selectedArea = null;
    /**
     * Index of the selected ViewPager page, updated by onPageSelected; it starts at 0, matching
     * the pager's first page, and decides which page receives a city change.
     */
    int viewPagerPosition = 0;
    /**
     * 标签页列表（标题与对应的Fragment）
     */
    List<Pair<String, Fragment>> items = new ArrayList<Pair<String, Fragment>>();

    /**
     * 刷新
     *
     * @param productNumber
     */
    public void refureshPager(String productNumber) {
        // The page that opened the overlay receives the product number, not necessarily the page
        // now on screen. For example, showFrameLayout(2) from the past-trades page routes here to
        // items.get(2), a TradePastFragment. A page of any other type is skipped by the instanceof
        // chain.
        Pair<String, Fragment> stringFragmentPair = items.get(posstion);
        if (stringFragmentPair.second instanceof PocessofBiddingFragment) {
            ((PocessofBiddingFragment) stringFragmentPair.second).doPullRefreshing(productNumber);
        } else if (stringFragmentPair.second instanceof TradePastFragment) {
            ((TradePastFragment) stringFragmentPair.second).doPullRefreshing(productNumber);
        } else if (stringFragmentPair.second instanceof CompletionOfTenderFragment) {
            ((CompletionOfTenderFragment) stringFragmentPair.second).doPullRefreshing(productNumber);
        }
        // Closing the overlay here matches the back button: the frame is hidden and the back area
        // is made invisible but keeps its place in the layout.
        if (frame_layout.getVisibility() == View.VISIBLE) {
            frame_layout.setVisibility(View.GONE);
            titlebar.getBackLayout().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The presenter reports back to this fragment as its NetWorkView, but the NetWorkView
     * callbacks below are all empty.
     */
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflates only on the first call; later calls return the same root view.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.projectcenter_fragment_layout, null);
        }
        return rootViewParent;
    }

    /**
     * 显示分类选择界面
     */
    public void showFrameLayout(Integer posstion) {
        // The requesting page is recorded before the picker is swapped in, so refureshPager can
        // route the picked product number back to it.
        this.posstion = posstion;
        ateGrayteContentFragmentToo = new CateGrayteContentFragmentToo();
        ateGrayteContentFragmentToo.setCurFromType(1);
        // Uses the activity's fragment manager rather than getChildFragmentManager to put the
        // picker into this fragment's frame layout. replace drops any earlier picker, and commit()
        // only schedules the transaction, so the picker appears once it runs.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.product_center_frame_layout_id, ateGrayteContentFragmentToo).commit();
        frame_layout.setVisibility(View.VISIBLE);
        titlebar.getBackLayout().setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViewListerner() {
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        //项目中心
        titlebar.getTvTitle().setText("项目中心");
        // The back area starts hidden and is made visible only while the category overlay is
        // showing.
        titlebar.getBackLayout().setVisibility(View.INVISIBLE);
        titlebar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes the overlay; when the overlay is already hidden, the click does
                // nothing.
                if (frame_layout.getVisibility() == View.VISIBLE) {
                    frame_layout.setVisibility(View.GONE);
                    titlebar.getBackLayout().setVisibility(View.INVISIBLE);
                }
            }
        });
        titlebar.title_bar_localtionTet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CityListActivity.class);
                // Request code 30000 is matched in onActivityResult together with result code
                // 10000.
                startActivityForResult(intent, 30000);//打开城市列表界面
            }
        });
        titlebar.title_bar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        titlebar.title_bar_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "客服", Toast.LENGTH_LONG).show();
            }
        });
        titlebar.title_bar_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "消息", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 选择定位之后的城市
     *
     * @param selectedArea
     */
    public void setCityToTitleBarLocaltionTet(AreaListBean.Content.AreaDictionaryVO selectedArea) {
        // A null selection is ignored entirely, leaving the title text, selectedArea and the pages
        // unchanged.
        if (selectedArea != null) {
            titlebar.title_bar_localtionTet.setText(selectedArea.areaName);
            this.selectedArea = selectedArea;
            // Only the currently selected page is told about the new area. The index-to-type pairs
            // follow the order in initTableBar: 0 bidding, 1 completion, 2 past trades.
            if (viewPagerPosition == 0) {
                ((PocessofBiddingFragment) items.get(viewPagerPosition).second).setCityToTitleBarLocaltionTet(this.selectedArea);
            } else if (viewPagerPosition == 2) {
                ((TradePastFragment) items.get(viewPagerPosition).second).setCityToTitleBarLocaltionTet(this.selectedArea);
            } else if (viewPagerPosition == 1) {
                ((CompletionOfTenderFragment) items.get(viewPagerPosition).second).setCityToTitleBarLocaltionTet(this.selectedArea);
            } else if (viewPagerPosition == 3) {
                ((ARewardHallFragment) items.get(viewPagerPosition).second).setCityToTitleBarLocaltionTet(this.selectedArea);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10000 for the city-list request 30000 is handled; the area comes back
        // as a serializable extra under CityListActivity.AreaListBean_Tag.
        if (requestCode == 30000 && resultCode == 10000) {
            setCityToTitleBarLocaltionTet((AreaListBean.Content.AreaDictionaryVO) data.getSerializableExtra(CityListActivity.AreaListBean_Tag));
        }
    }

    @Override
    protected void initDataView() {
        // Sets up the title bar listeners, then the page list. items stays empty until
        // initTableBar runs, and refureshPager and setCityToTitleBarLocaltionTet index into it.
        initTitleBar();
        initTableBar();
    }

    /**
     * A change of page fires onPageSelected, which updates viewPagerPosition.
     */
    public void setPagerCurrentItem(int posstion) {
        viewPager.setCurrentItem(posstion);
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    private void initTableBar() {
        // Clearing first keeps the list at three entries if the view is set up again; the adapter
        // holds this same list object.
        items.clear();
        items.add(new Pair<String, Fragment>("正在招标", new PocessofBiddingFragment()));
        items.add(new Pair<String, Fragment>("招标完成", new CompletionOfTenderFragment()));
        items.add(new Pair<String, Fragment>("往期交易", new TradePastFragment()));
        viewPager.setAdapter(new MainAdapter(getChildFragmentManager(), items));
        // With three pages, a limit of 3 keeps every page alive. Each page's views and loaded rows
        // therefore survive tab switches, and this fragment can call into any page directly.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page, titled by getPageTitle.
        tab.setupWithViewPager(viewPager);

        // Posted so the reflection runs after the TabLayout has laid out its tab views; run at
        // once, the strip could still be empty.
        tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab, 10, 10);
            }
        });
        // setOnPageChangeListener replaces any earlier listener; only the selected index is
        // recorded.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Depends on TabLayout declaring a private field named slidingTabIndicator (material 1.1.0)
        // that holds the tab views in a LinearLayout.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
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
        // Converts dp to px with the system display metrics; for example, 10 dp at density 3.0
        // becomes 30 px, truncated toward zero by the int cast.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab gets zero width and weight 1, so the strip's width is split evenly. Padding is
        // cleared so that only the left and right margins space the tabs apart.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {

    }

    @Override
    public void getDataFail(String error) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Pager adapter over the fragment's own items list; it shares that list object, so changing
     * the list while pages are showing requires notifying the adapter.
     */
    private class MainAdapter extends FragmentPagerAdapter {
        List<Pair<String, Fragment>> items = null;

        MainAdapter(FragmentManager fm, List<Pair<String, Fragment>> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built fragment; FragmentPagerAdapter calls getItem only when it
            // holds no fragment for that position yet.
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
