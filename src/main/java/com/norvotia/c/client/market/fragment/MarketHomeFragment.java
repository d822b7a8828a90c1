/*
 * Builds the market home screen: a tab strip over a pager whose first page is a fixed home page
 * and whose other pages come from a first-level category list fetched from the server.
 * onViewCreated binds the views, seeds the home entry, wires the listeners and posts the category
 * request. The response ends in initFragments, whether it parses, fails to parse or fails
 * outright, and initFragments creates one page per title and attaches the adapter to the tabs. The
 * selected tab index and a scroll flag decide whether color events from the event bus repaint the
 * header.
 */
package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.setting.CustomViewFinderScannerActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.event.IndexColorEvent;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.MyHistoryViewPager;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.MRefreshHeader;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.view.widget.IArcView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * <p>
 * 类说明  首页主列表
 */
public class MarketHomeFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    private View rootView;
    @BindView(R.id.market_home_tabLayout)
    TabLayout market_home_tabLayout;
    @BindView(R.id.market_home_viewPager)
    MyHistoryViewPager market_home_viewPager;
    @BindView(R.id.et_ll)
    LinearLayout et_ll;
    @BindView(R.id.iarc_view)
    IArcView iarc_view;
    @BindView(R.id.market_home_nestView)
    NestedScrollView market_home_nestView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.layout_market_back)
    LinearLayout layout_market_back;
    @BindView(R.id.title_view)
    View title_view;
    @BindView(R.id.layout_header)
    LinearLayout layout_header;
    @BindView(R.id.layout_head_ll)
    LinearLayout layout_head_ll;
    @BindView(R.id.home_index_smart)
    SmartRefreshLayout home_index_smart;
    @BindView(R.id.home_smart_header)
    MRefreshHeader home_smart_header;
    @BindView(R.id.ll_layout_erwema)
    LinearLayout ll_layout_erwema;

    /**
     * Set by the scroll listener to true while the nested scroll view sits more than 560 pixels
     * down; while it is true, setColor ignores color events.
     */
    private boolean      isVisiable  = false;
    /**
     * titles and categoryNoList are parallel lists: index i of each describes the same tab, and
     * index 0 is the fixed home entry.
     */
    private ArrayList<String> titles      = new ArrayList<>();
    private ArrayList<String> categoryNoList=new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the last tab passed to onTabSelected. It starts at 1, so setColor has no effect
     * until a selection records index 0.
     */
    private int position = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no parent is used to resolve the root's layout
        // params; the view is kept for binding in onViewCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_new, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView and initFragments, which dereference the bound fields.
        ButterKnife.bind(this,rootView);
        // The fields outlive the view, so without clearing, a recreated view would append a second
        // copy of every tab.
        titles.clear();
        categoryNoList.clear();
        mFragments.clear();
        titles.add("首页");
        // The home entry's category number is stored only to keep both lists aligned;
        // initFragments never reads index 0.
        categoryNoList.add("-1");
        initView();

        loadFirst();
    }

    /**
     * 请求一级分类
     */
    private void loadFirst(){
        HashMap<String,String> params=new HashMap<>();
        // Posts an empty body. The path is passed again as the tag that getDataSuccess switches
        // on, so both strings must stay identical.
        mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl()+"/mark/tradeCategory/queryFirstCategory",
                params,"/mark/tradeCategory/queryFirstCategory",true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @SuppressLint("NewApi")
    private void initView() {
        // EventBus throws if the same subscriber registers twice, and unregistering happens only
        // in onDestroy, so a recreated view would otherwise register again.
        if (!EventBus.getDefault().isRegistered(MarketHomeFragment.this)) {
            EventBus.getDefault().register(MarketHomeFragment.this );
        }

        home_index_smart.setEnableLoadmore(false);
        home_index_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh closes at once without reloading any data.
                refreshlayout.finishRefresh();
            }
        });
        home_index_smart.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                // Fades the search bar as the header is pulled: percent 0.4 gives alpha 0.6, and
                // any percent of 1 or more clamps to alpha 0.
                et_ll.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                super.onHeaderReleased(header, headerHeight, extendHeight);

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, headerHeight, extendHeight);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                // Restores full opacity once the header finishes, whatever the last pull percent
                // was.
                et_ll.setAlpha(1);
            }
        });
        tv_search.setOnClickListener(this);
        layout_market_back.setOnClickListener(this);
        ll_layout_erwema.setOnClickListener(this);
        // View.setOnScrollChangeListener needs API 23, which is why initView carries the NewApi
        // suppression.
        market_home_nestView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels, so the 560 threshold does not scale with screen density.
                if (scrollY > 560) {
                    isVisiable = true;
                } else {
                    isVisiable = false;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                getActivity().startActivity(new Intent(getActivity(), MarketSearchActivity.class));
                break;
            case R.id.layout_market_back:
                getActivity().finish();
                break;
            case R.id.ll_layout_erwema:
                //判断是否登陆
                String token = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    getActivity().startActivity(new Intent(getActivity(), CustomViewFinderScannerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void initDataView() {

    }

    @Override
    protected void initViewListerner() {

    }

    /**
     * This hook and binderView return null; inflation and binding are done in onCreateView and
     * onViewCreated instead.
     */
    @Override
    protected View loadLayout() {
        return null;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String netWoekTag) {
        try {
            // Only the first-category tag is handled; a response with any other tag is ignored.
            switch (netWoekTag){
                case "/mark/tradeCategory/queryFirstCategory"://获取一级分类
                    dealWithFirstCategory(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            initFragments();
        }
    }

    /**
     * 获取一级分类
     */
    private void dealWithFirstCategory(String result) throws JSONException {
        Log.i("deli","获取一级分类的数据："+result);
        // If the response has no content list, only the home entry remains and the pager gets a
        // single page.
        MarketFirstCategoryBean firstCategoryBean= JsonParser.getInstance().parserJson(result,MarketFirstCategoryBean.class);
        List<MarketFirstCategoryBean.ContentBean> list=firstCategoryBean.getContent();
        if(list!=null){
            for(int i=0;i<list.size();i++){
                String categoryName=list.get(i).getCategoryName();
                String categoryNo=list.get(i).getCategoryNo();
                // Entries are appended after the home entry, so the response's k-th category
                // becomes tab k+1; a JSON error mid-loop leaves the entries added so far.
                titles.add(categoryName);
                categoryNoList.add(categoryNo);
            }
        }
        initFragments();
    }

    /**
     * 设置背景色
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setColor(IndexColorEvent event) {
        // Repaints only while the home tab is selected and the page has not scrolled past the
        // threshold. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (position == 0) {
            if (!isVisiable) {
                Log.e("设置颜色==", event.getColor());
                title_view.setBackgroundColor(Color.parseColor(event.getColor()));
                market_home_tabLayout.setBackgroundColor(Color.parseColor(event.getColor()));
                et_ll.setBackgroundColor(Color.parseColor(event.getColor()));
                iarc_view.setmBgColor(Color.parseColor(event.getColor()));
                home_smart_header.setColor(Color.parseColor(event.getColor()));
                layout_head_ll.setBackgroundColor(Color.parseColor(event.getColor()));
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorBean, String tag) {
        // A failed request still builds the pager, leaving just the home tab.
        toastShow(errorBean.msg);
        initFragments();
    }

    private void initFragments() {
        // Index 0 becomes the home page with no arguments; every other index gets a list page
        // whose categoryNo argument is read from the same index.
        for (int i = 0; i < titles.size(); i++) {
            if(i==0){
                HomeSubFragment fragment = new HomeSubFragment();
                mFragments.add(fragment);
            }else{
                HomeSubRvFragment fragment = new HomeSubRvFragment();
                Bundle bundle=new Bundle();
                bundle.putString("categoryNo",categoryNoList.get(i));
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
        }

        // The adapter keeps references to these same lists, so its page count and titles follow
        // them.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, titles);
        // Keeps up to five pages on each side of the current one alive rather than destroying
        // them.
        market_home_viewPager.setOffscreenPageLimit(5);
        market_home_viewPager.setAdapter(adapter);

        market_home_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                if (tab.getCustomView() == null) {
                    // The custom layout is set on first use; the cast below requires it to contain
                    // a TextView with id android.R.id.text1.
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView view = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                view.setTextSize(15);
                // The selected tab gets white bold text. The unselected branch resets only size
                // and weight, so the white color remains on tabs that were once selected.
                view.setTextColor(Color.WHITE);
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView view = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                view.setTextSize(15);
                view.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Builds one tab per adapter page, taking each label from getPageTitle.
        market_home_tabLayout.setupWithViewPager(market_home_viewPager);
    }
    /**
     * Serves pages and titles by index from the lists handed in, without copying them.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private ArrayList<String> mTitles;

        // 构造器
        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, ArrayList<String> titleList) {
            super(fm);
            mFragments = fragmentList;
            mTitles = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            // The state adapter may destroy a page and ask for it again; the same stored instance
            // is returned each time.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // titles and the fragment list have equal size because initFragments creates exactly
            // one page per title.
            return mTitles.get(position);
        }
    }
}
