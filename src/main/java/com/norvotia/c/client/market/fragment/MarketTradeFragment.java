package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.MarketTransactionCaseActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.adapter.MarketHomeNavigacationAdapter;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.bean.MarketHomeRefreshBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.MyHistoryViewPager;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Market home screen. It holds two horizontal category strips that share one adapter, a pager with
 * one MarketTradeOtherFragment per category, and pull-to-refresh that is relayed to the pages
 * through EventBus.
 */
public class MarketTradeFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.market_platform_newest)
    ImageView marketPlatformNewest;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.srl_market_home)
    SmartRefreshLayout srlMarketHome;
    @BindView(R.id.market_platform_dijia)
    ImageView marketPlatformDijia;
    @BindView(R.id.market_platform_auth)
    ImageView marketPlatformAuth;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.market_iv_transaction_case)
    ImageView marketIvTransactionCase;
    @BindView(R.id.vp_type_goods)
    MyHistoryViewPager vpTypeGoods;
    @BindView(R.id.tl_navigation_two)
    RecyclerView tlNavigationTwo;
    @BindView(R.id.sc_trade)
    NestedScrollView scTrade;
    @BindView(R.id.rv_navigation)
    RecyclerView rvNavigation;
    @BindView(R.id.msg_number)
    TextView msg_number;
    private ArrayList<MarketFirstCategoryBean.ContentBean> ltNavigation = new ArrayList<>();
    private ArrayList<String> categoryNoList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MarketHomeNavigacationAdapter navigacationAdapter;
    /**
     * Window y of rvNavigation, captured when the category response arrives. The scroll listener
     * uses it to decide when the second strip appears.
     */
    private int top;
    /**
     * Index of the page last selected. It is sent with every refresh and load-more event.
     */
    private int weizhi = 0;

    /**
     * The adapter must exist before loadFirst's response reaches initFragmet, which calls
     * navigacationAdapter.
     */
    @Override
    protected void initDataView() {
        initNavigation();
        loadFirst();
        if (isLogin) {
            mailMessageCount();
        }
    }

    private void mailMessageCount() {
        if (null != mvpPresenter) {
            String url = BaseServicesAPI.baseUrl + "/mail/message/count";
            // The request tag equals the path so that getDataSuccess can route the reply.
            mvpPresenter.loadDataPost(mActivity, url, null, "/mail/message/count");
        }
    }

    /**
     * Replies are routed by tag. Any exception from parsing or number conversion is caught here,
     * and the views keep their previous state.
     */
    @Override
    public void getDataSuccess(String s, String requestTag) {
        try {
            switch (requestTag) {
                case "/mark/tradeCategory/getFirstCategoryWithAdvert":
                    dealNavigation(s);
                    break;
                case "/mail/message/count":
                    dealNumber(s);
                    break;
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Badge rule: null bean, empty content or a count of 0 or less hides it. Above 99 it shows
     * "99+" (e.g. "150" -> "99+", "7" -> "7"). Non-numeric content throws, so the badge is left
     * unchanged.
     */
    private void dealNumber(String s) throws JSONException {
        BaseContentModleBean bean=JsonParser.getInstance().parserJson(s,BaseContentModleBean.class);
        if(null!=bean&&!TextUtils.isEmpty(bean.getContent())&&Integer.parseInt(bean.getContent())>0){
            msg_number.setVisibility(View.VISIBLE);
            if(Integer.parseInt(bean.getContent())>99){
                msg_number.setText("99+");
            }else{
                msg_number.setText(bean.getContent());
            }
        }else{
            msg_number.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one page per category with its categoryNo and index as arguments. mFragments and
     * ltNavigation must stay the same length and order, because the pager reads both by position.
     */
    private void initFragmet() {
        for (int i = 0; i < ltNavigation.size(); i++) {
            MarketTradeOtherFragment marketTradeOtherFragment = new MarketTradeOtherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryNo", ltNavigation.get(i).getCategoryNo());
            bundle.putInt("position", i);
            marketTradeOtherFragment.setArguments(bundle);
            mFragments.add(marketTradeOtherFragment);
        }
        navigacationAdapter.setNewData(ltNavigation);
        navigacationAdapter.notifyDataSetChanged();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), mFragments, ltNavigation);
        // Keeps up to 5 pages on each side of the current one alive.
        vpTypeGoods.setOffscreenPageLimit(5);
        vpTypeGoods.setAdapter(viewPagerAdapter);
        vpTypeGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                weizhi = position;
                rvNavigation.scrollToPosition(position);
                tlNavigationTwo.scrollToPosition(position);

                // Exactly one item is marked selected. Both strips use this adapter, so one notify
                // redraws both.
                for (int i = 0; i < ltNavigation.size(); i++) {
                    if (position == i) {
                        ltNavigation.get(i).setSelected(true);
                    } else {
                        ltNavigation.get(i).setSelected(false);
                    }
                }

                navigacationAdapter.notifyDataSetChanged();

                weizhi = position;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String requestTag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root view is reused across view recreation. It is detached from any earlier parent
        // first, because adding a view that still has a parent throws IllegalStateException.
        if (rootViewParent == null) {
            rootViewParent = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_market_trade, null);
        } else {
            ViewGroup parent = (ViewGroup) rootViewParent.getParent();
            if (null != parent)
                parent.removeAllViews();
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    /**
     * View.setOnScrollChangeListener needs API 23.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initViewListerner() {
        // EventBus throws if an already registered subscriber registers again, and this can run
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        marketPlatformNewest.setOnClickListener(this);
        marketPlatformDijia.setOnClickListener(this);
        marketPlatformAuth.setOnClickListener(this);
        marketIvTransactionCase.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivSms.setOnClickListener(this);
        scTrade.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The second strip shows once the scroll passes 120dp above top. E.g. top = 900px
                // at density 3: 120dp = 360px, so it is visible when scrollY > 540.
                if (scrollY > (top - DensityUtil.dip2px(mActivity, 120))) {
                    tlNavigationTwo.setVisibility(View.VISIBLE);
                } else {
                    tlNavigationTwo.setVisibility(View.GONE);
                }
            }
        });

        // Refresh posts the current page with all = 0; load-more posts it with all = 10.
        srlMarketHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MarketHomeRefreshBean marketHomeRefreshBean = new MarketHomeRefreshBean();
                marketHomeRefreshBean.setPosition(weizhi);
                marketHomeRefreshBean.setAll(0);
                EventBus.getDefault().post(marketHomeRefreshBean);
            }
        });

        srlMarketHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                MarketHomeRefreshBean marketHomeRefreshBean = new MarketHomeRefreshBean();
                marketHomeRefreshBean.setPosition(weizhi);
                marketHomeRefreshBean.setAll(10);
                EventBus.getDefault().post(marketHomeRefreshBean);
            }
        });
    }

    /**
     * This fragment also receives its own refresh posts. Only position 1000 ends the refresh and
     * load-more spinners; every other position is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealRefursh(MarketHomeRefreshBean marketHomeRefreshBean) {
        if (marketHomeRefreshBean.getPosition() == 1000) {
            srlMarketHome.finishRefresh();
            srlMarketHome.finishLoadmore();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_platform_newest:
                Intent intent2 = new Intent(getActivity(), TestActivity.class);
                intent2.putExtra("from", "home_newest");
                getActivity().startActivity(intent2);
                break;
            case R.id.market_platform_dijia:
                Intent intent = new Intent(getActivity(), TestActivity.class);
                intent.putExtra("from", "home_dijia");
                getActivity().startActivity(intent);
                break;
            case R.id.market_platform_auth:
                Intent intent1 = new Intent(getActivity(), TestActivity.class);
                intent1.putExtra("from", "home_auth");
                getActivity().startActivity(intent1);
                break;
            case R.id.tv_search:
                Intent intentSearch = new Intent(getActivity(), MarketSearchActivity.class);
                intentSearch.putExtra("position", 2);
                getActivity().startActivity(intentSearch);
                break;
            // Without a login, the user is sent to the login screen and the message screen is not
            // opened.
            case R.id.iv_sms://消息通知
                String token = SharedPreferencesTool.getInstance(getActivity().getApplicationContext()).getString(GloableConstans.GLOABLE_USER_TOKEN, null);
                TextUtils.isEmpty(token);
                Log.e("是否登陆===", "" + isLogin);
                if (!isLogin) {
                    toastShow("您还没有登录~");
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                    return;
                }
                Intent intent3 = new Intent(getActivity(), MarketMessageAndNoticeActivity.class);
                intent3.putExtra("position", 2);
                getActivity().startActivity(intent3);
                break;
            case R.id.market_iv_transaction_case:
                getActivity().startActivity(new Intent(getActivity(), MarketTransactionCaseActivity.class));
                break;
        }
    }

    /**
     * Requests the first-level categories with type 1. The tag equals the path, so the reply goes
     * to dealNavigation.
     */
    private void loadFirst() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/getFirstCategoryWithAdvert"
                , map, "/mark/tradeCategory/getFirstCategoryWithAdvert", true);
    }

    /**
     * Holds the same list objects the fragment fills. The count comes from mFragments, and titles
     * are read from mTitles at the same position.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private ArrayList<MarketFirstCategoryBean.ContentBean> mTitles;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<MarketFirstCategoryBean.ContentBean> titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getCategoryName();
        }
    }

    private void dealNavigation(String s) throws Exception {
        // The strip position is read when the response arrives, not at layout time.
        int[] location = new int[2];
        rvNavigation.getLocationInWindow(location);
        top = location[1];
        MarketFirstCategoryBean bean = JsonParser.getInstance().parserJson(s, MarketFirstCategoryBean.class);
        List<MarketFirstCategoryBean.ContentBean> ltContent = bean.getContent();
        // Categories are appended, never replaced, so a second response adds its items and pages
        // again. A null content list adds nothing, but initFragmet still runs and attaches a pager
        // adapter.
        if (null != ltContent) {
            for (int i = 0; i < ltContent.size(); i++) {
                String categoryNo = ltContent.get(i).getCategoryNo();
                ltNavigation.add(ltContent.get(i));
                categoryNoList.add(categoryNo);
            }
        }
        initFragmet();
    }

    private void initNavigation() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNavigation.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        tlNavigationTwo.setLayoutManager(linearLayoutManager1);

        // One adapter and one backing list serve both strips, so their selection state stays
        // identical.
        navigacationAdapter = new MarketHomeNavigacationAdapter(R.layout.item_text_img, ltNavigation);
        rvNavigation.setAdapter(navigacationAdapter);
        tlNavigationTwo.setAdapter(navigacationAdapter);
        // A tap selects the item, scrolls both strips and moves the pager. setCurrentItem then
        // triggers onPageSelected, which applies the same selection again.
        navigacationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < ltNavigation.size(); i++) {
                    if (position == i) {
                        ltNavigation.get(i).setSelected(true);
                    } else {
                        ltNavigation.get(i).setSelected(false);
                    }
                }
                navigacationAdapter.notifyDataSetChanged();
                rvNavigation.scrollToPosition(position);
                tlNavigationTwo.scrollToPosition(position);
                vpTypeGoods.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters so that EventBus no longer delivers refresh events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
