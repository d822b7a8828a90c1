/*
 * Builds a home screen as one RecyclerView whose sections are filled through a HomePagerAdapter,
 * with a tab row that scrolls to sections or opens the market screen, pull-to-refresh, a login
 * prompt and a city label driven by location. Setup runs initView, then location, then initData
 * and a pop-up advert request. Each fetch goes through the presenter with a string key, and
 * getDataSuccess branches on that same key to parse the JSON and pass it to one adapter setter.
 * Some responses start further work: the second-category list triggers a goods fetch, and a
 * product-detail response opens the bidding screen. A location fix saves the area, relabels the
 * title bar and reloads the sections that depend on it.
 */
package com.norvotia.c.client.app.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomePagerAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.mapserver.baidulocal.BaiduLocalUtil;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.setting.CustomViewFinderScannerActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.app.ui.search.newsearch.SearchNewActivity;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BargainIndexBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GoodServiceBean;
import com.norvotia.c.client.mvp.bean.HomeBidsCenterListBean;
import com.norvotia.c.client.mvp.bean.HotProductListBean;
import com.norvotia.c.client.mvp.bean.NoticeInfoBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.SuccessCaseBean;
import com.norvotia.c.client.mvp.bean.TtMarketBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.view.dialog.HomeActivityDillog;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving results in getDataSuccess and getDataFail, and as the
 * location callback, receiving fixes in callback and failures in error.
 */
public class HomePageFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, BaiduLocalUtil.BDLocationCallback {

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView and used by every response branch and by setCityToTitleBarLocaltionTet,
     * so those paths depend on initView having run first.
     */
    private HomePagerAdapter homePagerAdapter;
    /**
     * Holds the area id from the latest location fix, written by setCityToTitleBarLocaltionTet; it
     * stays an empty string until a fix arrives or if a null area is passed.
     */
    public String area = "";

    @BindView(R.id.no_login_layout_id)
    LinearLayout no_login_layout;
    @BindView(R.id.tv_login_id)
    TextView tv_login;
    /**
     * Kept as a field because moveToPosition and RecyclerViewListener both read the first and last
     * visible positions from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Target adapter position of the last tab jump, read later by RecyclerViewListener when the
     * jump needs a second step.
     */
    private int movePosition;
    /**
     * Set only when a jump target lies below the visible range; the next scroll event consumes and
     * clears it.
     */
    private boolean move = false;

    /**
     * The presenter is given this fragment as its view, which is how its results come back to
     * getDataSuccess and getDataFail.
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflates only on the first call; later calls return the same root view, so the view tree
        // survives being requested again.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.home_page_fragment, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        // The returned Unbinder belongs to the base class, and the bound fields below are usable
        // only after this runs.
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViewListerner() {
        //下拉刷新
        FQMClassicsHearder classicsHearder = new FQMClassicsHearder(mActivity);
        // The header title is forced to black so it stays readable against the page background.
        classicsHearder.getTitleText().setTextColor(Color.BLACK);
        refreshLayout.setRefreshHeader(classicsHearder);
        // Load-more is disabled, so onLoadmore is left empty and only the pull-down refresh is
        // active.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns initData only; the pop-up advert request and location lookup
                // are not repeated, so the pop-up appears once per setup.
                initData();
            }
        });
    }

    @Override
    protected void initDataView() {
        // initView must come first because it creates homePagerAdapter, which initData and every
        // response handler use.
        initView();
        // Location starts before the data requests; when a fix arrives, callback reloads the
        // bargain index and the bids list a second time for the new area.
        location();
        //网络请求
        initData();

        //请求广告位
        getAdvertList2();
    }

    private void initView() {
        // The title bar's top margin is set to the status bar height so its content sits below the
        // status bar; the cast requires the bar's parent to be a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout layout = rootViewParent.findViewById(R.id.rl_layout_title);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams(); //取控件当前的布局参数
        linearParams.topMargin = statusBarHeight;
        layout.setLayoutParams(linearParams);

        // Each label's index is the tab position used in onTabSelected, so reordering the labels
        // changes which section each tab scrolls to.
        String[] tabs = {"服务速递", "招标中心", "交易市场", "成功案例"};
        List tList = new ArrayList();
        for (int i = 0; i < tabs.length; i++) {
            TextView tabView = new TextView(mActivity);
            tabView.setText(tabs[i]);
            TextPaint tp = tabView.getPaint();
            // The first label starts bold to match the first tab, which TabLayout selects when it
            // is added.
            if (i == 0) {
                tp.setFakeBoldText(true);
            } else {
                tp.setFakeBoldText(false);
            }
            // Only a left padding of 5dp is set; it is converted to pixels for the current screen
            // density.
            tabView.setPadding(ScreenUtils.dip2px(mActivity, 5), 0, 0, 0);
            tList.add(tabView);
            // Each tab uses its TextView as the custom view, so the bold state set on that
            // TextView's paint is what marks the selection.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }

        ((TextView)tList.get(2)).setOnClickListener(new View.OnClickListener() {
            // The market label opens the market screen on its own tap as well, since reselecting
            // tab 2 would not reach onTabSelected.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MarketHomeActivity.class);
                startActivity(intent);
            }
        });

        // With the indicator height at 0, bold text is the only visible cue for the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Tabs map to adapter positions: tab 0 goes to item 0, tab 1 to item 1 and tab 3
                // to item 8, while tab 2 leaves this screen for the market activity instead of
                // scrolling.
                if (position == 0) {
                    moveToPosition(0);
                } else if (position == 1) {
                    moveToPosition(1);
                } else if (position == 2) {
                    Intent intent = new Intent(mActivity, MarketHomeActivity.class);
                    startActivity(intent);
                } else if (position == 3) {
                    moveToPosition(8);
                }

                // Bold is reapplied to all four labels on every selection, for example selecting
                // tab 3 makes index 3 bold and clears indexes 0 to 2.
                for (int i = 0; i < 4; i++) {
                    TextView tabView = (TextView) tList.get(i);
                    TextPaint tp = tabView.getPaint();
                    if (i == position) {
                        tp.setFakeBoldText(true);
                    } else {
                        tp.setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        homePagerAdapter = new HomePagerAdapter(mActivity);
        recyclerView.setAdapter(homePagerAdapter);
        // The scroll listener finishes jumps that moveToPosition could not complete in one step.
        recyclerView.addOnScrollListener(new RecyclerViewListener());
        homePagerAdapter.setOnHomePagerClick(new HomePagerAdapter.OnHomePagerClick() {
            @Override
            public void onBidsCenterTab(int tabType) {
                // Bids tab type 4 uses the PC home endpoint with a fixed project type, and any
                // other type is sent to the list endpoint as projectType; both responses land in
                // the same branch of getDataSuccess.
                if (tabType == 4) {
                    getHomeBidsCenterListPC();
                } else {
                    getBidsCenterData(tabType);
                }
            }

            @Override
            public void onTtMarketTab(String tabType) {
                // The tab value is a category number, sent unchanged as tradeCategoryNo.
                getTradeMarkSell(tabType);
            }

            @Override
            public void onBannerClick(AdvertListBean.ContentBean.AdvertDataBean advertDataBean) {

                // Jump type 21 first fetches product details using the advert's pictureJump as the
                // product number, and the response opens the bidding screen; every other advert,
                // including a null one, goes to AdverstJumpUtils.
                if (advertDataBean != null&&advertDataBean.getJumpType()==21) {
                    mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo="+advertDataBean.getPictureJump(), null, "/getProductBaseDetailByProductNo?productNo=");
                }else{
                    AdverstJumpUtils.adverstJump(mActivity, advertDataBean, -1);
                }
            }

            @Override
            public void onToolsClick(String url) {
                // Tool links open in the shared web view screen with the given URL and a fixed
                // title.
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                intent.putExtra("htmlUrl", url);
                intent.putExtra("title", "企业查询工具");
                startActivity(intent);
            }
        });
        // Wires the login button of the not-logged-in prompt; its visibility is handled separately
        // by showNoLoginLayout.
        guideNologinInitView();
    }

    private void initData() {
        // The two bids-center adapter calls run before any request is sent; setBidsCenterType1 is
        // also repeated when a location fix arrives.
        homePagerAdapter.setBidsCenterType1(); //招投中心 类型

        homePagerAdapter.setBidsCenterType4();//招投中心 类型

        getBoBaoDataInfo();

        getHotProductList(); /**获取热门分类 数据*/

        getAdvertList();    /**获取顶部广告接口 数据*/

        getBargainIndex();  /**获取成交指数 数据*/

        // The first bids request uses project type 3; later tab taps in the adapter request other
        // types through onBidsCenterTab.
        getBidsCenterData(3);  /**招标信息 5 条*/

        getGoodeService();  /**好服务*/

        getSuccessCase(); /**成功案例*/

        getHotCategorys();  /**交易市场热门分类*/

        queryMarkHotCategorys();

        // Rechecks the stored token so a refresh also updates the login prompt.
        showNoLoginLayout();
    }

    private void guideNologinInitView() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existing login screens are removed from the activity manager's list before a new
                // one starts in a new task, with request code 10003.
                ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{LoginMainActivity.class});
                Intent intent = new Intent(mActivity, LoginMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 10003);
            }
        });
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
    }


    public void showNoLoginLayout() {
        // A missing token defaults to an empty string, which counts as not logged in and shows the
        // prompt.
        String token = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            no_login_layout.setVisibility(View.GONE);
        } else {
            no_login_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取播报公告信息
     */
    public void getBoBaoDataInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (mvpPresenter != null) {
            // Sent with an empty parameter map; the last argument is the key that getDataSuccess
            // matches to parse this response.
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/notice/getNoticeInfo", paramsMap, "/notice/getNoticeInfo");
        }
    }

    /**
     * 获取服务中心列表中分类
     */
    private void getCategoryData() {
        // Every filter is sent as an empty string, and the result key matches no branch in
        // getDataSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("firstCategoryNo", "");
        params.put("productNo", "");
        params.put("categoryNo", "");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/keyword/category", params, "/search/keyword/category");
    }


    /**
     * 获取热门分类 接口
     */
    private void getHotProductList() {
        Map<String, Object> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/commodity/hot/list/pc", params, "/commodity/hot/list/pc");
    }

    /**
     * 获取顶部广告接口
     */
    private void getAdvertList() {
        Map<String, Object> params = new HashMap<>();
        // Top banners and the pop-up advert share this page alias and URL and differ only in
        // advertisingType, 3 here and 2 in getAdvertList2.
        params.put("pageAlias", "A0001");
        params.put("advertisingType", "3");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", params, "/content/advert/list");
        }
    }

    /**
     * 获取活动广告接口
     */
    private void getAdvertList2() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageAlias", "A0001");
        params.put("advertisingType", "2");
        if (mvpPresenter != null) {
            // The key ends in list2 although the URL is the same as getAdvertList, so
            // getDataSuccess can tell the pop-up response from the banner response.
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", params, "/content/advert/list2");
        }
    }

    /**
     * 获取成交指数 接口
     */
    private void getBargainIndex() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/stat/tradingCount", paramsMap, "/stat/tradingCount");
        }
    }

    /**
     * 招投中心 数据
     */
    private void getBidsCenterData(int projectType) {
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", "1");
        // The int is sent as a string, for example 3 becomes "3"; page 1 with size 5 limits the
        // section to five entries.
        params.put("projectType", projectType + "");
        params.put("pageNo", "1");
        params.put("size", "5");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/small/program/list", params, "/search/small/program/list");
        }
    }

    /**
     * 好服务 接口
     */
    private void getGoodeService() {
        Map<String, Object> params = new HashMap<>();
        params.put("num", "5");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getServerUserList", params, "/user/v2/getServerUserList");
        }
    }

    /**
     * 交易市场接口
     */
    private void getTtMarketData(int busType) {
        Map<String, Object> params = new HashMap<>();
        // Same paging shape as the bids request, page 1 with five entries, with busType sent as a
        // string.
        params.put("busType", busType + "");
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/business/list", params, "/business/list");
        }
    }

    /**
     * 成功案例接口
     */
    private void getSuccessCase() {
        Map<String, Object> params = new HashMap<>();
        // Requests the first page of four items for news type 7, which fills the success-case
        // section.
        params.put("newsType", "7");
        params.put("pageNo", "1");
        params.put("pageSize", "4");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/news/webNews/getNewsListOfNewsType", params, "/news/webNews/getNewsListOfNewsType");
        }
    }

    /**
     * 招投标中心首页列表接口
     */
    private void getHomeBidsCenterListPC() {
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", "1");
        // Unlike getBidsCenterData, the project type here is always "4", whatever tab triggered
        // the call.
        params.put("projectType", "4");
        params.put("pageNo", "1");
        params.put("size", "5");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/project/center/home/pc", params, "/search/project/center/home/pc");
        }
    }

    /**
     * 交易市场热门二级分类
     */
    private void getHotCategorys() {
        Map<String, Object> params = new HashMap<>();
        // Both trade-category requests send identical filters and differ only in endpoint and
        // result key, which route to different adapter setters.
        params.put("categoryLevel", "2");
        params.put("hotLabel", "1");
        params.put("recommendLabel", "0");
        params.put("topLabel", "0");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/tradeCategory/queryHotCategorys", params, "/mark/tradeCategory/queryHotCategorys");
    }

    /**
     * 交易市场二级分类（带广告）
     */
    private void queryMarkHotCategorys() {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryLevel", "2");
        params.put("hotLabel", "1");
        params.put("recommendLabel", "0");
        params.put("topLabel", "0");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/tradeCategory/getSecondCategoryNoWithAdvert", params, "/mark/tradeCategory/getSecondCategoryNoWithAdvert");
    }

    /**
     * 交易市场
     */
    private void getTradeMarkSell(String tabType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "6");
        // pageNum is used here rather than pageNo, and up to six goods are requested for the
        // chosen second-level category.
        params.put("tradeCategoryNo", tabType);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/trademarkSell/getListBySecondCategoryNo", params, "/mark/trademarkSell/getListBySecondCategoryNo");
    }

    @Override
    public void getDataSuccess(String jsonString, String requstDataType) {
        // Ends the refresh spinner on the first response of the batch, since initData sends many
        // requests and each one reaches here or getDataFail.
        refreshLayout.finishRefresh();
        try {
            // Each branch compares the key passed with the request, not the URL, so two requests
            // to one URL can be handled differently.
            if (requstDataType != null && requstDataType.equals("/notice/getNoticeInfo")) {
                NoticeInfoBean noticeInfoBean = JsonParser.getInstance().parserJson(jsonString, NoticeInfoBean.class);
                if (noticeInfoBean.content != null) {
                    List<NoticeInfoBean.Content> contents = noticeInfoBean.content;
                    homePagerAdapter.setDataBoBaoType0(contents);
                }
            } else if (requstDataType != null && requstDataType.equals("/content/advert/list")) {
                AdvertListBean advertListBean = JsonParser.getInstance().parserJson(jsonString, AdvertListBean.class);
                List<AdvertListBean.ContentBean> contents = advertListBean.getContent();
                homePagerAdapter.setAdverstDataType(contents);
            } else if (requstDataType != null && requstDataType.equals("/stat/tradingCount")) {
                BargainIndexBean bargainIndexBean = JsonParser.getInstance().parserJson(jsonString, BargainIndexBean.class);
                BargainIndexBean.Content content = bargainIndexBean.content;
                homePagerAdapter.setDataTransactionType0(content);
            } else if (requstDataType != null && requstDataType.equals("/search/small/program/list")||"/search/project/center/home/pc".equals(requstDataType)) {
                HomeBidsCenterListBean homeBidsCenterListBean = JsonParser.getInstance().parserJson(jsonString, HomeBidsCenterListBean.class);
                if (homeBidsCenterListBean.getContent() != null) {
                    List<HomeBidsCenterListBean.ContentBean.DataBean> contents = homeBidsCenterListBean.getContent().getData();
                    homePagerAdapter.setBidsCenterType2(contents);
                }
            } else if (requstDataType != null && requstDataType.equals("/user/v2/getServerUserList")) {
                GoodServiceBean goodServiceBean = JsonParser.getInstance().parserJson(jsonString, GoodServiceBean.class);
                if (goodServiceBean.getContent() != null) {
                    List<GoodServiceBean.ContentBean> contents = goodServiceBean.getContent();
                    homePagerAdapter.setGoodServiceType6(contents);
                }
            } else if (requstDataType != null && requstDataType.equals("/business/list")) {
                TtMarketBean bargainIndexBean = JsonParser.getInstance().parserJson(jsonString, TtMarketBean.class);
                bargainIndexBean.getContent();
            } else if (requstDataType != null && requstDataType.equals("/news/webNews/getNewsListOfNewsType")) {
                SuccessCaseBean successCaseBean = JsonParser.getInstance().parserJson(jsonString, SuccessCaseBean.class);
                if (successCaseBean.getContent() != null) {
                    List<SuccessCaseBean.ContentBean.DataBean> dataBeans = successCaseBean.getContent().getData();
                    homePagerAdapter.setDataSuccessType8(dataBeans);
                }
            } else if (requstDataType != null && requstDataType.equals("/commodity/hot/list/pc")) {
                HotProductListBean hotProductListBean = JsonParser.getInstance().parserJson(jsonString, HotProductListBean.class);
                // Only the bean is null-checked here; its content list goes to the adapter as is.
                if (hotProductListBean != null) {
                    List<HotProductListBean.ContentBean> contents = hotProductListBean.getContent();
                    homePagerAdapter.setDataSortType0(contents);
                }
            }else if (requstDataType != null && requstDataType.equals("/getProductBaseDetailByProductNo?productNo=")) {
                // Reached only after a jump-type 21 banner tap; the detail fields are passed as
                // extras to the bidding screen.
                ProductDetailBean detailBean = JsonParser.getInstance().parserJson(jsonString, ProductDetailBean.class);
                ProductDetailBean.ContentBean content = detailBean.getContent();
                Intent intent = new Intent(mActivity, BiddingNewActivity.class);
                if (content != null) {
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, content.getCategoryNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, content.getProductNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, content.getProductName());
                    // isPersonal "1" becomes true and any other value, including null, becomes
                    // false.
                    intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(content.getIsPersonal()) ? true : false);
                    startActivity(intent);
                } else {
                    // A missing product only logs, so the banner tap opens nothing.
                    Log.e("TAG", "商品不存在");
                }

            }else if (requstDataType != null && requstDataType.equals("/content/advert/list2")) {
                AdvertListBean advertListBean = JsonParser.getInstance().parserJson(jsonString, AdvertListBean.class);
                List<AdvertListBean.ContentBean> contents = advertListBean.getContent();
               // Every content block whose position number is T01 builds a dialog from its first
               // advert, so several matching blocks would build several dialogs.
               for (int i=0;i<contents.size();i++){
                   AdvertListBean.ContentBean bean=contents.get(i);
                   if ("T01".equals(bean.getPositionNo())) {
                      final List<AdvertListBean.ContentBean.AdvertDataBean> advertList=bean.getAdvertList();
                      if (advertList!=null&&advertList.size()>0){
                          // The dialog shows the first advert's picture, and tapping it runs the
                          // same jump that a banner would use for that advert.
                          new HomeActivityDillog().builder(mActivity,advertList.get(0).getPicturePath()).setOnToActivityListener(new HomeActivityDillog.OnToActivityListener() {
                              @Override
                              public void onToActivityClick() {
                                  AdverstJumpUtils.adverstJump(mActivity, advertList.get(0), -1);
                              }
                          });
                      }
                   }
               }

            }else if (requstDataType != null && requstDataType.equals("/mark/tradeCategory/queryHotCategorys")) {
                MarketSecondCategoryBean bean = JsonParser.getInstance().parserJson(jsonString, MarketSecondCategoryBean.class);
                homePagerAdapter.setDataHotMarketType0(bean.getContent());
            }else if (requstDataType != null && requstDataType.equals("/mark/tradeCategory/getSecondCategoryNoWithAdvert")) {
                MarketSecondCategoryBean bean = JsonParser.getInstance().parserJson(jsonString, MarketSecondCategoryBean.class);
                homePagerAdapter.setDataHotMarketType4(bean.getContent());
                // The goods list is chained to the category at index 1, so a response with one
                // category or fewer loads no goods; for example three categories load goods for
                // the second.
                if (bean.getContent().size()>1){
                    getTradeMarkSell(bean.getContent().get(1).getCategoryNo());
                }
            }else if (requstDataType != null && requstDataType.equals("/mark/trademarkSell/getListBySecondCategoryNo")) {
                GoodsBean bean = JsonParser.getInstance().parserJson(jsonString, GoodsBean.class);
                // Fills the adapter's market goods section from the data list inside the response
                // content.
                homePagerAdapter.setTtMarket5(bean.getContent().getData());
            }
        } catch (Exception e) {
            // Any parse or null error in a branch is logged with its key and skipped, so one
            // failing response leaves the other sections as they were.
            Log.e("TAG", "requstDataType==  " + requstDataType, e);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseJsonEntity, String requstDataType) {
        // A failure still ends the refresh spinner, so a refresh never hangs on a failed request.
        refreshLayout.finishRefresh();
        Log.e("TAG", "requstDataType==  " + requstDataType + " baseJsonEntity==  " + baseJsonEntity.msg);
    }

    @OnClick({R.id.iv_kefu, R.id.iv_scan, R.id.ll_address, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_kefu:
                OpenChatUtils.openChat(mActivity);
                break;
            case R.id.iv_scan:
                // Scanning requires a stored token; without one the login screen opens instead of
                // the permission check.
                String token = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    launchActivity(CustomViewFinderScannerActivity.class);
                } else {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                }
                break;
            case R.id.ll_address:
                // The city list screen is started for result with request code 20000.
                Intent intent = new Intent(mActivity, CityListNewActivity.class);
                startActivityForResult(intent, 20000);
                break;
            case R.id.rl_search:
                startActivity(new Intent(getContext(), SearchNewActivity.class));
                break;
        }
    }

    /**
     * 定位相关
     */
    public void location() {
        // Init must precede registration and start, and this fragment is registered as the
        // callback so fixes arrive in callback.
        BaiduLocalUtil.getInsatnce().init(mActivity);
        BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
        BaiduLocalUtil.getInsatnce().startLocal();
    }

    @Override
    public void callback(BDLocation bdLocation) {
        // The ad code is stored as the area id and the city name as the area name, both in
        // preferences and in a new area object for the title bar.
        String addrStr = bdLocation.getAdCode();
        String shortProvice = bdLocation.getCity();
        AreaListBean.Content.AreaDictionaryVO areaDictionaryVO = new AreaListBean.Content.AreaDictionaryVO();
        areaDictionaryVO.areaId = addrStr;
        areaDictionaryVO.areaName = shortProvice;
        SharedPreferencesTool.getInstance(mActivity).putString("areaName", shortProvice);
        SharedPreferencesTool.getInstance(mActivity).putString("areaID", addrStr);
        setCityToTitleBarLocaltionTet(areaDictionaryVO);
        // Location stops after the first fix, so the label is set once per location() call.
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    @Override
    public void error() {
        // A failed lookup only stops location; the title label keeps whatever it showed before.
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    public void setCityToTitleBarLocaltionTet(final AreaListBean.Content.AreaDictionaryVO areaDictionaryVO) {
        // A null area skips the label and area update, but the bids reset and both reloads still
        // run.
        if (areaDictionaryVO != null) {
            tvAddress.setText(areaDictionaryVO.areaName);
            area = areaDictionaryVO.areaId;
        }
        homePagerAdapter.setBidsCenterType1();
        getBargainIndex();  /**获取成交指数 数据*/
        getBidsCenterData(3);  /**招标信息 5 条*/
    }


    private Class<?> pendingActivityClass;
    private static final int ZBAR_CAMERA_PERMISSION = 1;

    public void launchActivity(Class<?> clazz) {
        // Without camera permission the target class is held in pendingActivityClass and a request
        // is made; the result arrives in onRequestPermissionsResult with code
        // ZBAR_CAMERA_PERMISSION.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Set the pending activity class
            pendingActivityClass = clazz;
            // Request the camera permission
            requestPermissions(new String[]{Manifest.permission.CAMERA}, ZBAR_CAMERA_PERMISSION);
        } else {
            startActivity(new Intent(getActivity(), clazz));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks login on every resume, so returning from the login screen hides the prompt once
        // a token is stored.
        showNoLoginLayout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ZBAR_CAMERA_PERMISSION:
                // An empty result array counts as denied and shows the toast instead of launching.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingActivityClass != null) {
                        startActivity(new Intent(getActivity(), pendingActivityClass));
                    }
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    private void moveToPosition(int position) {
        movePosition = position;
//      先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
//      然后区分情况
        if (position <= firstItem) {
//          当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
//          当要置顶的项已经在屏幕上显示时
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            // Scrolling by the child's top moves that item to the top edge, which scrollToPosition
            // alone does not do for an item already visible.
            recyclerView.scrollBy(0, top);
        } else {
//          当要置顶的项在当前显示的最后一项的后面时
            recyclerView.scrollToPosition(position);
//          这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    /**
     * Completes a jump started by moveToPosition for a target that was below the screen.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                // The flag is cleared before measuring, so only the first scroll event after the
                // jump adjusts the position.
                move = false;
//              获取要置顶的项在当前屏幕的位置，movePosition是记录的要置顶项在RecyclerView中的位置
                int n = movePosition - layoutManager.findFirstVisibleItemPosition();
                // The bounds check skips the adjustment if the target did not end up among the
                // attached children.
                if (0 <= n && n < recyclerView.getChildCount()) {
//                  获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(n).getTop();
//                  最后的移动
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location and unregisters this fragment so the location helper no longer calls back
        // into it after it is destroyed.
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
    }
}
