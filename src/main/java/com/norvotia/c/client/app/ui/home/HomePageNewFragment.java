package com.norvotia.c.client.app.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.GoodServicesListAdapter;
import com.norvotia.c.client.app.adapter.home.HomeBidsCenterAdapter;
import com.norvotia.c.client.app.adapter.home.HomeBoBaoAdapter;
import com.norvotia.c.client.app.adapter.home.HomeHotMarketAdapter;
import com.norvotia.c.client.app.adapter.home.HomeMarketBuyListAdapter;
import com.norvotia.c.client.app.adapter.home.HomeMarketCaseAdapter;
import com.norvotia.c.client.app.adapter.home.HomeMarketListAdapter;
import com.norvotia.c.client.app.adapter.home.HomeSortAdapter;
import com.norvotia.c.client.app.adapter.home.HomeSuccessCaseAdapter;
import com.norvotia.c.client.app.adapter.home.HomeTabAdapter;
import com.norvotia.c.client.app.adapter.home.TabLayoutAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.mapserver.baidulocal.BaiduLocalUtil;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.setting.CustomViewFinderScannerActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.event.RefreshMessageEvent;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.MarketTransactionCaseActivity;
import com.norvotia.c.client.market.activity.MarketWantToBuyGoodsActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.adapter.MarketSearchAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.bean.MarketTopSearchBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BargainIndexBean;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GoodServiceBean;
import com.norvotia.c.client.mvp.bean.HomeBidsCenterListBean;
import com.norvotia.c.client.mvp.bean.HomeMarketBuyListBean;
import com.norvotia.c.client.mvp.bean.HotProductListBean;
import com.norvotia.c.client.market.bean.MarketSuccessCaseBean;
import com.norvotia.c.client.mvp.bean.NewsSortBean;
import com.norvotia.c.client.mvp.bean.NoticeInfoBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.SuccessCaseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.DepthPageTransformer;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.MRefreshHeader2;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.norvotia.c.client.view.dialog.HomeActivityDillog;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.norvotia.c.client.view.widget.GridSpacingItemDecoration;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @desc:首页主页面
 */
public class HomePageNewFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, BaiduLocalUtil.BDLocationCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bannerViewPager)
    BGABanner bannerViewPager;
    @BindView(R.id.recyclerView_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_layout_title)
    RelativeLayout rlLayoutTitle;
    @BindView(R.id.iv_advert_1)
    ImageView ivAdvert1;//一级banner
    @BindView(R.id.iv_advist_left)
    ImageView ivAdvistLeft;//二级banner
    @BindView(R.id.iv_advist_right)
    ImageView ivAdvistRight;//二级banner
    @BindView(R.id.iv_advist_center)
    ImageView ivAdvistCenter;//二级banner
    @BindView(R.id.iv_hot_yewu)
    ImageView ivHotYewu;
    @BindView(R.id.iv_hot_yewu_more)
    ImageView ivHotYewuMore;//更多行业
    @BindView(R.id.iv_hot_zhuanrang)
    ImageView ivHotZhuanrang;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_root_layout)
    RelativeLayout llRootLayout;
    @BindView(R.id.limitScroll)
    LimitScrollerView limitScroll;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_transcomplate)
    TextView tvTranscomplate;
    @BindView(R.id.tv_transaction)
    TextView tvTransaction;
    @BindView(R.id.tv_market_title1)
    TextView tvMarketTitle1;
    @BindView(R.id.tv_market_title2)
    TextView tvMarketTitle2;
    @BindView(R.id.iv_hot_yewu_bq)
    ImageView ivHotYewuBq;
    @BindView(R.id.iv_hot_zhuanrang_bq)
    ImageView ivHotZhuanrangBq;
    @BindView(R.id.recyclerView_market)
    RecyclerView recyclerViewMarket;
    @BindView(R.id.recyclerView_bid_table)
    RecyclerView rVBidTable;
    @BindView(R.id.recyclerView_market_table)
    RecyclerView rViewMarketTable;
    @BindView(R.id.rv_market_List)
    RecyclerView rvMarketList;
    @BindView(R.id.rv_bid_center_List)
    RecyclerView rvBidCenterList;
    @BindView(R.id.rv_market_buy_List)
    RecyclerView rvMarketBuyList;
    @BindView(R.id.rv_market_success_case)
    RecyclerView rvMarketSuccessCase;
    @BindView(R.id.rv_news_table)
    RecyclerView rvNewsTable;
    @BindView(R.id.rv_news_List)
    RecyclerView rvNewsList;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.ll_layout_miaowen)
    LinearLayout llLayoutMiaowen;
    @BindView(R.id.iv_miaowen_1)
    ImageView ivMiaowen1;
    @BindView(R.id.iv_miaowen_2)
    ImageView ivMiaowen2;
    @BindView(R.id.iv_miaowen_3)
    ImageView ivMiaowen3;
    @BindView(R.id.top_search)
    LimitScrollerView top_search;

    @BindView(R.id.iv_advist_5)
    ImageView ivAdvist5;
    @BindView(R.id.ll_layout_root_market)
    LinearLayout llLayoutRootMarket;
    @BindView(R.id.ll_layout_root_bid)
    LinearLayout llLayoutRootBid;
    @BindView(R.id.no_login_layout_id)
    RelativeLayout no_login_layout;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private TabLayoutAdapter tabMarketAdapter;//交易市場table适配器
    private TabLayoutAdapter newsTabLayout;//新闻资讯tablayout

    private List<GoodServiceBean.ContentBean> beanList;
    private GoodServicesAdapter servicesAdapter;

    private int mTypeBidList = 3;//招投标列表类型
    private List<AdvertListBean.ContentBean.AdvertDataBean> advertList1;//一级广告
    private List<AdvertListBean.ContentBean.AdvertDataBean> advertList2;//二级广告
    private List<AdvertListBean.ContentBean.AdvertDataBean> advertList3;//妙文推荐-1
    private List<AdvertListBean.ContentBean.AdvertDataBean> advertList4;//妙文推荐-2
    private List<AdvertListBean.ContentBean.AdvertDataBean> advertList5;//五级广告
    /**
     * The activity to open once camera permission is granted.
     */
    private Class<?> mClss;
    private static final int ZBAR_CAMERA_PERMISSION = 1;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        //presenter构造
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The layout is inflated once and reused on later calls, so state set on these views is
        // kept.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.home_page_fragment_new, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    private int messgaeNumber;//环信未读消息数目

    @Override
    public void onResume() {
        super.onResume();
        // The unread count and badge are refreshed on every return to this screen, but only for a
        // logged-in user; otherwise the badge is hidden.
        if (isLogin) {
            messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();
            mailMessageCount();
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        showNoLoginLayout();
    }

    /**
     * True while the page is scrolled past the first advert. It decides banner autoplay and
     * whether the banner may recolour the header.
     */
    private boolean isScrool = false;

    @Override
    protected void initDataView() {
        // Guarded so that running initDataView again does not register twice. Registration is
        // dropped in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        location();
        getAdvertList("2");
    }

    //当有未读消息时，更新底部item的消息数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMessageEvent event) {
        // Recounts chat unread messages and re-requests the server count. The badge is redrawn
        // when that response arrives.
        messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();
        mailMessageCount();
    }

    //定位结果事件，更新标题栏城市
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AreaListBean.Content.AreaDictionaryVO vo) {
        // Only events of type "定位", as posted by callback, update the title bar; other types are
        // ignored.
        String type = vo.type;
        switch (type) {
            case "定位":
                setCityToTitleBarLocaltionTet(vo);
                break;
        }
    }

    private void getTopData() {
        Map<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySearchTradeCategorysByLabel", map, "/mark/tradeCategory/querySearchTradeCategorysByLabel", true);

    }

    private void dealTop(String message) throws JSONException {

        MarketTopSearchBean bean = JsonParser.getInstance().parserJson(message, MarketTopSearchBean.class);
        MarketSearchAdapter mAdapter = new MarketSearchAdapter(mActivity, bean.getContent());
        // Tapping any hot search term opens the search screen at position 1; the tapped term is
        // not passed on.
        mAdapter.setTransData(new TransData<Integer, Integer>() {
            @Override
            public void transData(Integer integer, Integer integer2) {
                Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                intent.putExtra("position", 1);
                getActivity().startActivity(intent);
            }
        });
        top_search.setDataAdapter(mAdapter);
        top_search.startScroll();
    }

    /**
     * 首页请求资源配置
     */
    private void initData() {
        // Pull-to-refresh reruns this method. Advert type "2" is requested only in initDataView,
        // so it is not reloaded on refresh.
        getAdvertList("3");//获取运营位广告
        getAdvertList("4");//获取顶部banner广告

        //获取标题栏热门搜索
        getTopData();
        //获取首页业务热门分类
        getHotProductList();
        getHotCategorys();
        //获取波报数据
        getBoBaoDataInfo();
        //首页订单视图指数
        getBargainIndex();
        // A refresh goes back to project type 3, the first bid tab.
        mTypeBidList = 3;

        getBidsCenterData(3);
        //首页交易市场——热门分类
        queryMarkHotCategorys();
        //首页获取服务工程师数据
        getGoodeService();
        //首页获取求买大厅产品分类
        getListCategory();
        //获取新闻资讯类型
        getNewsSort();
    }

    private HomeBidsCenterAdapter centerAdapter;//招投标交易中心适配器
    private HomeMarketListAdapter goodsListAdapter;//交易市场适配器
    private HomeMarketCaseAdapter markerCaseAdapter;//成交案例
    private HomeMarketBuyListAdapter marketBuyListAdapter;//求购列表
    private HomeSuccessCaseAdapter homeSuccessCaseAdapter;//新闻咨询列表

    private void initView() {
        RelativeLayout rlLayoutTitle = (RelativeLayout) rootViewParent.findViewById(R.id.rl_layout_title);
        int statusHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLayoutTitle.getLayoutParams();
        // Pushes the title bar below the status bar by the status bar's height.
        params.topMargin = statusHeight;
        rlLayoutTitle.setLayoutParams(params);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        final HomeTabAdapter adapter = new HomeTabAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 and 2 only scroll. Positions 1 and 3 also switch the market block
                // between goods and cases, the same as tapping tvMarketTitle1 or tvMarketTitle2.
                switch (position) {
                    case 0:
                        nestedScrollView.scrollTo(0, bannerViewPager.getTop());
                        break;
                    case 1://交易市场
                        mTypeMarket = 0;
                        rViewMarketTable.setVisibility(View.VISIBLE);
                        rvMarketList.setVisibility(View.VISIBLE);
                        rvMarketSuccessCase.setVisibility(View.GONE);
                        updateMatketTablayoutUI(tvMarketTitle1, tvMarketTitle2);
                        nestedScrollView.scrollTo(0, llLayoutRootMarket.getTop());
                        break;
                    case 2://招标业务
                        nestedScrollView.scrollTo(0, llLayoutRootBid.getTop());
                        break;
                    case 3://成交案例
                        mTypeMarket = 1;
                        rViewMarketTable.setVisibility(View.GONE);
                        rvMarketList.setVisibility(View.GONE);
                        rvMarketSuccessCase.setVisibility(View.VISIBLE);
                        updateMatketTablayoutUI(tvMarketTitle2, tvMarketTitle1);
                        getListBySellOut();
                        nestedScrollView.scrollTo(0, llLayoutRootMarket.getTop());
                        break;
                }
            }
        });
        String[] tatusStr = new String[]{"正在服务", "正在招标", "以往交易", "中止交易", "亟待解决"};
        //-----------------招标tablayout-------
        List<TabLayoutAdapter.TabLayoutDataBean> tabLayoutDataBeans = new ArrayList<>();
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(mActivity);
        //构建布局管理器
        GridLayoutManager tabGridLayoutManager = new GridLayoutManager(mActivity, 5);
        //绑定布局管理器
        rVBidTable.setLayoutManager(tabGridLayoutManager);
        //设置适配器
        rVBidTable.setAdapter(tabAdapter);

        // The five bid tabs start with the first one checked, matching project type 3 requested in
        // initData.
        for (int i = 0; i < 5; i++) {
            TabLayoutAdapter.TabLayoutDataBean tabLayout = new TabLayoutAdapter.TabLayoutDataBean();
            tabLayout.setTitle(tatusStr[i]);
            tabLayout.setPosition(i);
            if (i == 0) {
                tabLayout.setChecked(true);
            } else {
                tabLayout.setChecked(false);
            }
            tabLayoutDataBeans.add(tabLayout);
        }

        tabAdapter.setData(tabLayoutDataBeans);

        tabAdapter.setOnItemClickListener(new TabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TabLayoutAdapter.TabLayoutDataBean bean) {
                // Tab positions map to project types as 0→3, 1→2, 2→1 and 4→5. Position 3 stores 4
                // and calls the separate PC endpoint, which fixes projectType to "4". mTypeBidList
                // is also what the bid "more" buttons pass on.
                int pos = bean.getPosition();
                switch (pos) {
                    case 0:
                        mTypeBidList = 3;
                        getBidsCenterData(3);
                        break;
                    case 1:
                        mTypeBidList = 2;
                        getBidsCenterData(2);
                        break;
                    case 2:
                        mTypeBidList = 1;
                        getBidsCenterData(1);
                        break;
                    case 3:
                        mTypeBidList = 4;
                        getHomeBidsCenterListPC();
                        break;
                    case 4:
                        mTypeBidList = 5;
                        getBidsCenterData(5);
                        break;
                }
            }
        });

        // mTypeBidList still holds its initial 3 here; the adapter type is overwritten on every
        // bid response.
        centerAdapter = new HomeBidsCenterAdapter(mActivity, mTypeBidList, 1);
        rvBidCenterList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBidCenterList.setAdapter(centerAdapter);
        //-------------交易市场-分类
        tabMarketAdapter = new TabLayoutAdapter(mActivity);

        //构建布局管理器
        LinearLayoutManager tabMarketLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        //绑定布局管理器

        rViewMarketTable.setLayoutManager(tabMarketLayoutManager);
        //添加间隔
        rViewMarketTable.addItemDecoration(new GridSpacingItemDecoration(100, ScreenUtils.dip2px(mActivity, 12f), false));
        //设置适配器
        rViewMarketTable.setAdapter(tabMarketAdapter);
        tabMarketAdapter.setOnItemClickListener(new TabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TabLayoutAdapter.TabLayoutDataBean bean) {
                tabLayoutDataBean = bean;
                getTradeMarkSell(bean.getCategoryNo());
            }
        });
        //----商品列表
        GridLayoutManager marketGoodsLayoutManager = new GridLayoutManager(mActivity, 1);
        rvMarketList.setLayoutManager(marketGoodsLayoutManager);
        goodsListAdapter = new HomeMarketListAdapter(R.layout.home_item_market, new ArrayList<>());
        rvMarketList.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean.ContentBean.DataBean dataBean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                String trademarkName = dataBean.getTrademarkNo();

                Intent intent = new Intent(mActivity, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", trademarkName);
                startActivity(intent);
            }
        });
        //----成交案例商品列表
        markerCaseAdapter = new HomeMarketCaseAdapter(R.layout.item_home_market_case, null);
        rvMarketSuccessCase.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMarketSuccessCase.setAdapter(markerCaseAdapter);

        markerCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketSuccessCaseBean.ContentBean.DataBean bean = (MarketSuccessCaseBean.ContentBean.DataBean) adapter.getData().get(position);
                String trademarkNo = bean.getTrademarkNo();
                Intent intent = new Intent(mActivity, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", trademarkNo);
                startActivity(intent);
            }
        });
        //-------求购大厅
        marketBuyListAdapter = new HomeMarketBuyListAdapter(R.layout.item_market_buy);
        rvMarketBuyList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMarketBuyList.setAdapter(marketBuyListAdapter);
        marketBuyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMarketBuyListBean.ContentBean.DataBean bean = (HomeMarketBuyListBean.ContentBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(mActivity, MarketBuyDetailActivity.class);
                intent.putExtra("detailNo", bean.getTrademarkNo());
                startActivity(intent);
            }
        });
        //---------------新闻资讯
        newsTabLayout = new TabLayoutAdapter(mActivity);

        //绑定布局管理器
        rvNewsTable.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        //添加间隔
        rvNewsTable.addItemDecoration(new GridSpacingItemDecoration(100, ScreenUtils.dip2px(mActivity, 12f), false));
        //设置适配器
        rvNewsTable.setAdapter(newsTabLayout);

        newsTabLayout.setOnItemClickListener(new TabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TabLayoutAdapter.TabLayoutDataBean bean) {
                newsTabId = bean.getId();
                getSuccessCase(bean.getId());
            }
        });

        rvNewsList.setLayoutManager(new LinearLayoutManager(mActivity));
        homeSuccessCaseAdapter = new HomeSuccessCaseAdapter(mActivity, 1);
        rvNewsList.setAdapter(homeSuccessCaseAdapter);

        //------------
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ivLine1.setImageResource(R.drawable.icon_vp_line_blue);
                    ivLine2.setImageResource(R.drawable.icon_vp_line_gray);
                } else {
                    ivLine1.setImageResource(R.drawable.icon_vp_line_gray);
                    ivLine2.setImageResource(R.drawable.icon_vp_line_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //创建一个 ScaleAnimation 类的对象，不停得让view放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画显示时间
        scaleAnimation.setDuration(1000);
        //动画执行完后是否停留在执行完的状态
        scaleAnimation.setFillAfter(true);
        //动画播放次数
        scaleAnimation.setRepeatCount(-1);
        //动画重复模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // One animation instance drives both badges, so they grow from nothing to full size around
        // their centre in step. Each direction takes 1 s, repeating without end.
        ivHotYewuBq.startAnimation(scaleAnimation);
        ivHotZhuanrangBq.startAnimation(scaleAnimation);
    }

    /**
     * 交易市场展示/获取类型
     */
    private int mTypeMarket = 0;//0 交易市场，1：成交案例

    @Override
    protected void initViewListerner() {
        smartRefreshLayout.setEnableOverScrollDrag(false);
        // Load-more is off, so only onRefresh is used.
        smartRefreshLayout.setEnableLoadmore(false);
        MRefreshHeader2 refreshHeader2 = new MRefreshHeader2(mActivity);
        refreshHeader2.setmImage(R.drawable.header_bg_home);
        smartRefreshLayout.setRefreshHeader(refreshHeader2);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);

                // Fades the title bar out as the header is pulled. For example, percent 0.4 gives
                // alpha 0.6, and anything from 1 up gives 0, so an over-pull never yields a
                // negative alpha.
                rlLayoutTitle.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, headerHeight, extendHeight);

                rlLayoutTitle.setAlpha(1 - Math.min(percent, 1));
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int lOffset = ivAdvert1.getTop();
                // The header counts as scrolled once the top of the first advert comes within 19
                // dp of the top of the scroll view. isScrool makes the autoplay switch and the
                // colour change run once per crossing, not on every scroll event.
                if (scrollY + ScreenUtils.dip2px(mActivity, 19f) > lOffset) {
                    if (!isScrool) {
                        isScrool = true;

                        bannerViewPager.stopAutoPlay();
                        //设置顶部背景颜色
                        llRootLayout.setBackgroundColor(getResources().getColor(R.color.color_3C7DFE));
                    }
                } else {
                    if (isScrool) {
                        // Scrolling back only restarts autoplay. The header keeps the fixed colour
                        // until the banner selects its next page.
                        isScrool = false;

                        bannerViewPager.startAutoPlay();
                    }
                }
            }
        });
    }

    /**
     * 获取首页广告数据
     */
    private void getAdvertList(String advertisingType) {
        // The tag gets the advert type appended while the URL stays the same. That is how
        // getDataSuccess tells the responses apart: "2" and "3" are parsed as position adverts,
        // and "4" as the top banner. A new type also needs its own case there.
        String url = "/content/advert/list" + advertisingType;
        Map<String, Object> map = new HashMap<>();
        map.put("pageAlias", "A1001");
        map.put("advertisingType", advertisingType);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", map, url);
        }
    }


    /**
     * 首页系统发布_业务热门
     */
    private void getHotProductList() {
        Map<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/commodity/hot/list/pc", map, "/commodity/hot/list/pc");
    }

    /**
     * 首页转让市场热门分类
     */
    private void getHotCategorys() {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryLevel", "2");
        map.put("hotLabel", "1");
        map.put("recommendLabel", "0");
        map.put("topLabel", "0");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/tradeCategory/queryHotCategorys", map, "/mark/tradeCategory/queryHotCategorys");

        }
    }


    /**
     * 获取波报数据信息
     */

    public void getBoBaoDataInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/notice/getNoticeInfo", params, "/notice/getNoticeInfo");
        }
    }

    /**
     * 首页获取订单视图指数
     */
    private void getBargainIndex() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/stat/tradingCount", params, "/stat/tradingCount");
        }
    }

    /**
     * 首页招标处于交易中心
     *
     * @param type 项目类型
     */
    private void getBidsCenterData(int type) {
        // Requests the first page of five projects of the given type.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("businessType", "1");
        params.put("projectType", type + "");
        params.put("pageNo", "1");
        params.put("size", "5");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/small/program/list", params, "/search/small/program/list");
        }
    }

    /**
     * 首页招标处于交易中心--PC端
     */
    private void getHomeBidsCenterListPC() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("businessType", "1");
        params.put("projectType", "4");
        params.put("pageNo", "1");
        params.put("size", "5");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/search/project/center/home/pc", params, "/search/project/center/home/pc");
        }
    }

    /**
     * 首页交易市场——热门分类
     */
    private void queryMarkHotCategorys() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("categoryLevel", "2");
        params.put("hotLabel", "1");
        params.put("recommendLabel", "0");
        params.put("topLabel", "0");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/tradeCategory/getSecondCategoryNoWithAdvert", params, "/mark/tradeCategory/getSecondCategoryNoWithAdvert");
        }
    }

    /**
     * 根据二级分类编号获取下面的全部商品信息
     *
     * @param categoryName
     */
    private void getTradeMarkSell(String categoryName) {
        // Requests four goods from the first page of the chosen second-level category.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", "1");
        params.put("pageSize", "4");
        params.put("tradeCategoryNo", categoryName);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/trademarkSell/getListBySecondCategoryNo", params, "/mark/trademarkSell/getListBySecondCategoryNo");
        }
    }

    /**
     * 交易市场——成交案例
     */
    private void getListBySellOut() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/trademarkSell/getListBySellOut", params, "/mark/trademarkSell/getListBySellOut");
        }
    }

    /**
     * 获取服务工程师数据
     */
    private void getGoodeService() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("flag", "0");
        // Six engineers fill the two pages of three in GoodServicesAdapter.
        params.put("num", "6");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getServerUserList", params, "/user/v2/getServerUserList");
        }
    }

    /**
     * 首页获取求买大厅产品分类
     */
    private void getListCategory() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/tradeMarkBuy/query/list/category", params, "/mark/tradeMarkBuy/query/list/category");
        }
    }

    /**
     * 获取新闻资讯类型
     */
    private void getNewsSort() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataStatus", "1");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/news/backNewsType/list", params, "/news/backNewsType/list");
        }
    }

    private String newsTabId;//表头id
    /**
     * The last market tab tapped; it stays null until the user taps one.
     */
    private TabLayoutAdapter.TabLayoutDataBean tabLayoutDataBean;

    /**
     * 获取新闻成功资讯列表
     *
     * @param id
     */
    private void getSuccessCase(String id) {
        // Requests four news items from the first page of the given news type.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsType", id);
        params.put("pageNo", "1");
        params.put("pageSize", "4");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/news/webNews/getNewsListOfNewsType", params, "/news/webNews/getNewsListOfNewsType");
        }
    }

    /**
     * 获取未读消息数
     */
    private void mailMessageCount() {
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/mail/message/count", null, "/mail/message/count");
        }
    }

    /**
     * Every request in this fragment ends here. Each one is keyed by the tag passed as the last
     * argument of loadDataPost or loadDataPostJson, so each case label must match that tag
     * exactly. The refresh header is closed on any response. An exception from a handler is caught
     * below, so one bad response leaves the other sections as they were.
     */
    @Override
    public void getDataSuccess(String responseData, String requstDataType) {
        Log.e("TAG", "首页数据== " + requstDataType);
        smartRefreshLayout.finishRefresh();
        try {
            switch (requstDataType) {
                case "/content/advert/list2":
                case "/content/advert/list3":
                    setAdvertData(responseData);
                    break;
                case "/content/advert/list4":
                    setBannerData(responseData);
                    break;
                case "/getProductBaseDetailByProductNo?productNo=":
                    gotoCreateProduct(responseData);
                    break;
                case "/commodity/hot/list/pc":
                    setHotSort(responseData);
                    break;
                case "/mark/tradeCategory/queryHotCategorys":
                    setMarkertHotSort(responseData);
                    break;
                case "/notice/getNoticeInfo":
                    setNoticeData(responseData);
                    break;
                case "/stat/tradingCount":
                    setPlatfromData(responseData);
                    break;
                case "/search/small/program/list":
                case "/search/project/center/home/pc":
                    setBidsCenterList(responseData);
                    break;
                case "/mark/tradeCategory/getSecondCategoryNoWithAdvert"://二级分类
                    setMarketHotSort(responseData);
                    break;
                case "/mark/trademarkSell/getListBySecondCategoryNo":
                    setMarketSellData(responseData);
                    break;
                case "/mark/trademarkSell/getListBySellOut":
                    setListBySellOut(responseData);
                    break;
                case "/mark/tradeMarkBuy/query/list/category":
                    setgetMarketBuyList(responseData);
                    break;
                case "/user/v2/getServerUserList":
                    setGoodServiceDataList(responseData);
                    break;
                case "/news/backNewsType/list"://新闻资讯类型
                    setNewsTypeData(responseData);
                    break;
                case "/news/webNews/getNewsListOfNewsType"://新闻资讯列表
                    setNewsData(responseData);
                    break;
                case "/mail/message/count":
                    setMsgData(responseData);
                    break;
                case "/mark/tradeCategory/querySearchTradeCategorysByLabel":
                    dealTop(responseData);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理一级banner
     *
     * @param responseData
     */
    private void setBannerData(String responseData) throws Exception {
        // Only adverts under position "A00" go into the banner; other positions in this response
        // are ignored. Autoplay and data are set only when at least one is found, so an empty
        // response leaves the banner's earlier pages in place.
        List<AdvertListBean.ContentBean.AdvertDataBean> mListBannerType0 = new ArrayList<AdvertListBean.ContentBean.AdvertDataBean>(5);
        AdvertListBean fileBean = JsonParser.getInstance().parserJson(responseData, AdvertListBean.class);
        List<AdvertListBean.ContentBean> dataList = fileBean.getContent();
        for (int i = 0; i < dataList.size(); i++) {
            AdvertListBean.ContentBean detaBean = dataList.get(i);
            String posNo = detaBean.getPositionNo();
            if ("A00".equals(posNo)) {
                mListBannerType0.addAll(detaBean.getAdvertList());
            }
        }
        if (mListBannerType0.size() > 0) {
            bannerViewPager.setAutoPlayAble(true);
            bannerViewPager.setPageChangeDuration(2000);
            bannerViewPager.setAutoPlayInterval(3500);
            bannerViewPager.setData(mListBannerType0, null);
        }
        bannerViewPager.setPageTransformer(new DepthPageTransformer());
        bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                if (model != null) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.transform(new GlideRoundTransform(ScreenUtils.dip2px(mActivity, 5f)));
                    Glide.with(banner.getContext()).load(model.getPicturePath()).apply(requestOptions).into(itemView);
                }
            }
        });

        bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                if (null != model && model.getJumpType() == 21) {
                    // Jump type 21 first fetches the product detail. The tag is the fixed prefix
                    // without the product number so getDataSuccess can match it, and
                    // gotoCreateProduct then opens the bidding screen.
                    mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + model.getPictureJump(), null, "/getProductBaseDetailByProductNo?productNo=");
                } else {
                    AdverstJumpUtils.adverstJump(mActivity, model, -1);
                }
            }
        });

        bannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {
                // The header follows the banner colour only while the page is not scrolled, so it
                // never overwrites the fixed colour set on scroll. The size check covers an index
                // past the end of the "A00" list.
                if (!isScrool && mListBannerType0.size() > index) {
                    try {
                        String titleColor = mListBannerType0.get(index).getColorValue();
                        // An advert without a colour falls back to the default blue. A value
                        // Color.parseColor rejects is only logged, and the previous colour stays.
                        if (TextUtils.isEmpty(titleColor)) {
                            titleColor = "#0661ff";
                        }

                        llRootLayout.setBackgroundColor(Color.parseColor(titleColor));
                    } catch (Exception ex) {
                        Log.i("sun", "顶部颜色解析异常==" + ex);
                    }
                }
            }
        });
    }

    /**
     * 处理二级广告数据
     *
     * @param responseData
     * @throws Exception
     */
    private void setAdvertData(String responseData) throws Exception {
        // Handles position adverts for both type "2" and type "3" responses. Each call updates
        // only the positions present in that response, and fields such as advertList3 keep the
        // values from earlier responses.
        AdvertListBean bean = JsonParser.getInstance().parserJson(responseData, AdvertListBean.class);
        List<AdvertListBean.ContentBean> dataList = bean.getContent();
        for (int i = 0; i < dataList.size(); i++) {
            AdvertListBean.ContentBean detaBean = dataList.get(i);
            String posNo = detaBean.getPositionNo();
            if ("A01".equals(posNo)) {
                advertList1 = detaBean.getAdvertList();
                if (advertList1 != null && advertList1.size() > 0) {
                    ivAdvert1.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(advertList1.get(0).getPicturePath()).into(ivAdvert1);
                } else {
                    ivAdvert1.setVisibility(View.GONE);
                }
            } else if ("A02".equals(posNo)) {
                advertList2 = detaBean.getAdvertList();
                if (advertList2 != null && advertList2.size() > 0) {
                    // Items 0, 1 and 2 fill the left, center and right slots. A fourth item and
                    // beyond are not shown.
                    for (int j = 0; j < advertList2.size(); j++) {
                        String path = advertList2.get(j).getPicturePath();
                        if (j == 0) {
                            Glide.with(mActivity).load(path).into(ivAdvistLeft);
                        } else if (j == 1) {
                            Glide.with(mActivity).load(path).into(ivAdvistCenter);
                        } else if (j == 2) {
                            Glide.with(mActivity).load(path).into(ivAdvistRight);
                        }
                    }
                    if (advertList2.size() < 2) {
                        ivAdvistRight.setVisibility(View.INVISIBLE);
                    } else if (advertList2.size() < 1) {
                        ivAdvistCenter.setVisibility(View.INVISIBLE);
                        ivAdvistRight.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivAdvistLeft.setVisibility(View.INVISIBLE);
                    ivAdvistCenter.setVisibility(View.INVISIBLE);
                    ivAdvistRight.setVisibility(View.INVISIBLE);
                }
            } else if ("A03".equals(posNo)) {
                advertList3 = detaBean.getAdvertList();
                if (advertList3 != null && advertList3.size() > 0) {
                    // Only the first two items are shown, in ivMiaowen1 and ivMiaowen2.
                    for (int i3 = 0; i3 < advertList3.size(); i3++) {
                        String path = advertList3.get(i3).getPicturePath();
                        if (i3 == 0) {
                            Glide.with(mActivity).load(path).into(ivMiaowen1);
                        } else if (i3 == 1) {
                            Glide.with(mActivity).load(path).into(ivMiaowen2);
                        }
                    }
                } else {
                    ivMiaowen1.setVisibility(View.GONE);
                    ivMiaowen2.setVisibility(View.GONE);
                }
            } else if ("A04".equals(posNo)) {
                advertList4 = detaBean.getAdvertList();
                if (advertList4 != null && advertList4.size() > 0) {
                    ivMiaowen3.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(advertList4.get(0).getPicturePath()).into(ivMiaowen3);
                } else {
                    ivMiaowen3.setVisibility(View.GONE);
                }
            } else if ("A05".equals(posNo)) {
                advertList5 = detaBean.getAdvertList();
                if (advertList5 != null && advertList5.size() > 0) {
                    ivAdvist5.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(advertList5.get(0).getPicturePath()).into(ivAdvist5);
                } else {
                    ivAdvist5.setVisibility(View.GONE);
                }
            } else if ("T01".equals(posNo)) {
                //T01:活动弹窗
                boolean isFirst = SharedPreferencesTool.getInstance(mActivity).getBoolean("first", true);
                if (isFirst == false) {//显示活动dialog
                    List<AdvertListBean.ContentBean.AdvertDataBean> advertList = detaBean.getAdvertList();
                    if (null != advertList && advertList.size() > 0) {
                        HomeActivityDillog activityDillog = new HomeActivityDillog();
                        activityDillog.builder(mActivity, advertList.get(0).getPicturePath()).
                                setOnToActivityListener(new HomeActivityDillog.OnToActivityListener() {
                                    @Override
                                    public void onToActivityClick() {
                                        AdverstJumpUtils.adverstJump(mActivity, advertList.get(0), -1);
                                    }
                                });
                    }
                }

            }
            // This is evaluated after every entry, so the last pass decides. The block is visible
            // only when both A03 and A04 hold at least one advert, counting values kept from
            // earlier responses.
            if (advertList3 != null && advertList3.size() > 0 && advertList4 != null && advertList4.size() > 0) {
                llLayoutMiaowen.setVisibility(View.VISIBLE);
            } else {
                llLayoutMiaowen.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设定业务热门
     *
     * @param responseData
     */
    private void setHotSort(String responseData) throws Exception {
        HotProductListBean bean = JsonParser.getInstance().parserJson(responseData, HotProductListBean.class);
        List<HotProductListBean.ContentBean> list = bean.getContent();

        // The five-column grid and its adapter are rebuilt on every response.
        recyclerViewHot.setLayoutManager(new GridLayoutManager(mActivity, 5));
        HomeSortAdapter adapter = new HomeSortAdapter(mActivity, list);
        recyclerViewHot.setAdapter(adapter);
    }

    /**
     * 设定转让市场热门
     *
     * @param responseData
     */
    private void setMarkertHotSort(String responseData) throws Exception {
        MarketSecondCategoryBean bean = JsonParser.getInstance().parserJson(responseData, MarketSecondCategoryBean.class);

        recyclerViewMarket.setLayoutManager(new GridLayoutManager(mActivity, 5));
        HomeHotMarketAdapter adapter = new HomeHotMarketAdapter(mActivity);
        recyclerViewMarket.setAdapter(adapter);
        adapter.setData(bean.getContent());
    }

    /**
     * 波报
     *
     * @param responseData
     * @throws Exception
     */
    private void setNoticeData(String responseData) throws Exception {
        Log.e("首页：小猫播报", responseData);
        NoticeInfoBean bean = JsonParser.getInstance().parserJson(responseData, NoticeInfoBean.class);
        HomeBoBaoAdapter homeBoBaoAdapter = new HomeBoBaoAdapter(mActivity, bean.content);
        limitScroll.setDataAdapter(homeBoBaoAdapter);
        limitScroll.startScroll();

    }

    /**
     * 首页看到平台数据
     *
     * @param responseData
     * @throws Exception
     */
    private void setPlatfromData(String responseData) throws Exception {
        BargainIndexBean.Content bean = JsonParser.getInstance().parserJson(responseData, BargainIndexBean.class).content;
        // Only counters present in the response replace the text; missing ones keep what was shown
        // before.
        if (bean.provider != null) {
            tvUserCount.setText(bean.provider + "");
        }
        if (null != bean.tradeFinish) {
            tvTranscomplate.setText(bean.tradeFinish + "");
        }
        if (null != bean.trading) {
            tvTransaction.setText(bean.trading + "");
        }
    }

    /**
     * 设置招投标列表
     *
     * @param responseData
     * @throws Exception
     */
    private void setBidsCenterList(String responseData) throws Exception {
        // The adapter's type is taken from the last selected tab when the response arrives, so
        // mTypeBidList has to be set before each request.
        centerAdapter.mType = mTypeBidList;
        HomeBidsCenterListBean bean = JsonParser.getInstance().parserJson(responseData, HomeBidsCenterListBean.class);
        HomeBidsCenterListBean.ContentBean cBean = bean.getContent();
        centerAdapter.setData(cBean.getData());
    }

    /**
     * 设定转让市场热门二级类目
     *
     * @param responseData
     */
    private void setMarketHotSort(String responseData) throws Exception {
        MarketSecondCategoryBean bean = JsonParser.getInstance().parserJson(responseData, MarketSecondCategoryBean.class);
        List<MarketSecondCategoryBean.ContentBean> beanList = bean.getContent();
        // The first category is requested at once and marked checked, so the goods list fills
        // before any tap. Categories with isAdvert 1 show their icon instead of the name.
        if (beanList.size() > 0) {
            MarketSecondCategoryBean.ContentBean cBean = beanList.get(0);
            getTradeMarkSell(cBean.getCategoryNo());
        }

        List<TabLayoutAdapter.TabLayoutDataBean> tabLayoutDataBeans = new ArrayList<>();

        for (int i = 0; i < beanList.size(); i++) {
            TabLayoutAdapter.TabLayoutDataBean tabLayout = new TabLayoutAdapter.TabLayoutDataBean();
            MarketSecondCategoryBean.ContentBean category = beanList.get(i);
            if (category.getIsAdvert() == 1) {
                tabLayout.setIsIcon(true);

                tabLayout.setIcon(category.getCategoryPcIcon());
            } else {
                tabLayout.setIsIcon(false);
                tabLayout.setTitle(category.getCategoryName());
            }
            tabLayout.setCategoryNo(category.getCategoryNo());

            if (i == 0) {
                tabLayout.setChecked(true);
            } else {
                tabLayout.setChecked(false);
            }
            tabLayoutDataBeans.add(tabLayout);
        }

        tabMarketAdapter.setData(tabLayoutDataBeans);
    }

    /**
     * 设定交易市场商品列表
     *
     * @param responseData
     */
    private void setMarketSellData(String responseData) throws Exception {
        GoodsBean bean = JsonParser.getInstance().parserJson(responseData, GoodsBean.class);

        goodsListAdapter.setNewData(bean.getContent().getData());
        goodsListAdapter.notifyDataSetChanged();
    }

    /**
     * 设定交易市场成交案例列表
     *
     * @param responseData
     */
    private void setListBySellOut(String responseData) throws Exception {
        MarketSuccessCaseBean bean = JsonParser.getInstance().parserJson(responseData, MarketSuccessCaseBean.class);

        markerCaseAdapter.setNewData(bean.getContent().getData());
        markerCaseAdapter.notifyDataSetChanged();
    }

    /**
     * 设定求购大厅数据
     *
     * @param responseData
     */
    private void setgetMarketBuyList(String responseData) throws Exception {
        HomeMarketBuyListBean bean = JsonParser.getInstance().parserJson(responseData, HomeMarketBuyListBean.class);

        marketBuyListAdapter.setNewData(bean.getContent().getData());
        marketBuyListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置服务工程师
     *
     * @param responseData
     * @throws Exception
     */
    private void setGoodServiceDataList(String responseData) throws Exception {
        // A new adapter starts on page 0, so the indicator is reset to match.
        ivLine1.setImageResource(R.drawable.icon_vp_line_blue);
        ivLine2.setImageResource(R.drawable.icon_vp_line_gray);

        GoodServiceBean bean = JsonParser.getInstance().parserJson(responseData, GoodServiceBean.class);
        beanList = bean.getContent();

        servicesAdapter = new GoodServicesAdapter(beanList);
        viewpager.setAdapter(servicesAdapter);
    }

    /**
     * 设置新闻类型
     *
     * @param responseData
     * @throws Exception
     */
    private void setNewsTypeData(String responseData) throws Exception {
        NewsSortBean bean = JsonParser.getInstance().parserJson(responseData, NewsSortBean.class);
        List<NewsSortBean.ContentBean> beanList = bean.getContent();
        // The first news type is remembered for the "more" link, and its list is requested at
        // once.
        if (beanList.size() > 0) {
            newsTabId = beanList.get(0).getId();
            getSuccessCase(beanList.get(0).getId());
        }
        List<TabLayoutAdapter.TabLayoutDataBean> tabLayoutDataBeans = new ArrayList<>();

        for (int i = 0; i < beanList.size(); i++) {
            TabLayoutAdapter.TabLayoutDataBean tabLayout = new TabLayoutAdapter.TabLayoutDataBean();
            NewsSortBean.ContentBean newsSort = beanList.get(i);
            tabLayout.setTitle(newsSort.getNewsType());
            tabLayout.setId(newsSort.getId());

            if (i == 0) {
                tabLayout.setChecked(true);
            } else {
                tabLayout.setChecked(false);
            }
            tabLayoutDataBeans.add(tabLayout);
        }

        newsTabLayout.setData(tabLayoutDataBeans);
    }

    /**
     * 设置新闻资讯列表
     *
     * @param responseData
     * @throws Exception
     */
    private void setNewsData(String responseData) throws Exception {
        SuccessCaseBean bean = JsonParser.getInstance().parserJson(responseData, SuccessCaseBean.class);
        List<SuccessCaseBean.ContentBean.DataBean> beanList = bean.getContent().getData();
        homeSuccessCaseAdapter.setData(beanList);
    }

    private void setMsgData(String responseData) throws Exception {
        BaseContentModleBean bean = JsonParser.getInstance().parserJson(responseData, BaseContentModleBean.class);
        // Adds the chat unread count from EMClient to the server count. The badge hides only when
        // both are zero or the server sends nothing. Example: 95 + 7 = 102 shows "99+", while 40 +
        // 3 shows "43". A non-numeric count throws and is caught in getDataSuccess.
        if (messgaeNumber == 0 && (TextUtils.isEmpty(bean.getContent()) || Integer.parseInt(bean.getContent()) <= 0)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            if (Integer.parseInt(bean.getContent()) + messgaeNumber > 99) {
                tvMessage.setText("99+");
            } else {
                tvMessage.setText(String.valueOf(Integer.parseInt(bean.getContent()) + messgaeNumber));
            }
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String requstDataType) {
        // A failed request shows the server message and still closes the refresh header.
        Log.e("TAG", "requstDataType== " + requstDataType + "  " + bean.msg);
        ToastUtil.getInstance().showToast(mActivity, bean.msg);
        smartRefreshLayout.finishRefresh();

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.img_msg, R.id.iv_advert_1, R.id.iv_advist_5
            , R.id.iv_market_more, R.id.iv_bid_market_more, R.id.iv_market_buy_more
            , R.id.iv_news_more, R.id.iv_hot_yewu_more, R.id.iv_hot_zhuanrang_more,
            R.id.rl_search, R.id.ll_address, R.id.iv_advist_left, R.id.iv_scan, R.id.iv_more_news, R.id.iv_more_bid, R.id.iv_more_market
            , R.id.iv_more_buy, R.id.iv_kefu, R.id.iv_miaowen_1, R.id.iv_miaowen_2, R.id.iv_miaowen_3
            , R.id.next_month, R.id.iv_advist_center,
            R.id.tv_market_title1, R.id.tv_market_title2, R.id.iv_goodsservice_more, R.id.iv_advist_right, R.id.tv_login_id})
    public void onViewClicked(View view) {
        // The message entry and the directly indexed adverts are handled first; every other view
        // falls through to the inner switch.
        switch (view.getId()) {
            case R.id.img_msg:
                // The message list needs a login; a guest is sent to the login screen.
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MarketMessageAndNoticeActivity.class).putExtra("position", 2));
                } else {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                }
                break;
            case R.id.iv_advert_1://一级banner
                if (advertList1 != null && advertList1.size() > 0) {
                    AdverstJumpUtils.adverstJump(mActivity, advertList1.get(0), -1);
                }
                break;
            case R.id.iv_advist_5:
                if (advertList5 != null && advertList5.size() > 0)
                    AdverstJumpUtils.adverstJump(mActivity, advertList5.get(0), -1);
                break;
            case R.id.iv_advist_left:
                if (advertList2 != null && advertList2.size() > 0)
                    AdverstJumpUtils.adverstJump(mActivity, advertList2.get(0), -1);
                break;
            default:
                switch (view.getId()) {
                    case R.id.rl_search:
                        Intent searchIntent = new Intent(getActivity(), MarketSearchActivity.class);
                        searchIntent.putExtra("position", 1);
                        getActivity().startActivity(searchIntent);
                        break;
                    case R.id.iv_market_buy_more:
                    case R.id.iv_more_buy://求购大厅
                        startActivity(new Intent(getActivity(), MarketWantToBuyGoodsActivity.class));
                        break;

                    case R.id.tv_market_title1:
                        mTypeMarket = 0;
                        rViewMarketTable.setVisibility(View.VISIBLE);
                        rvMarketList.setVisibility(View.VISIBLE);
                        rvMarketSuccessCase.setVisibility(View.GONE);
                        updateMatketTablayoutUI(tvMarketTitle1, tvMarketTitle2);
                        break;
                    case R.id.tv_market_title2:
                        mTypeMarket = 1;
                        rViewMarketTable.setVisibility(View.GONE);
                        rvMarketList.setVisibility(View.GONE);
                        rvMarketSuccessCase.setVisibility(View.VISIBLE);
                        updateMatketTablayoutUI(tvMarketTitle2, tvMarketTitle1);

                        getListBySellOut();
                        break;
                    case R.id.next_month://查看波报
                        startActivity(new Intent(mActivity, BoBaoListActivity.class));
                        break;
                    case R.id.iv_advist_right:
                        // Each advert slot checks the list size for its own index: the right slot
                        // needs three items and the center slot two.
                        if (advertList2 != null && advertList2.size() > 2)
                            AdverstJumpUtils.adverstJump(mActivity, advertList2.get(2), -1);
                        break;
                    case R.id.iv_advist_center:
                        if (advertList2 != null && advertList2.size() > 1)
                            AdverstJumpUtils.adverstJump(mActivity, advertList2.get(1), -1);
                        break;
                    case R.id.iv_hot_yewu_more:
                        MainFragmentActivity.getCurMainActivity().goToCategoryFragment(2);
                        break;
                    case R.id.iv_hot_zhuanrang_more:
                        MainFragmentActivity.getCurMainActivity().goToPager(1);
                        break;
                    case R.id.iv_bid_market_more:
                    case R.id.iv_more_bid://招标
                        MainFragmentActivity.getCurMainActivity().goToPager(3, "" + mTypeBidList);
                        break;
                    case R.id.iv_market_more:
                    case R.id.iv_more_market://交易市场
                        if (mTypeMarket == 1) {
                            startActivity(new Intent(mActivity, MarketTransactionCaseActivity.class));
                        } else {
                            // If no tab has been tapped yet, or the tapped tab is an icon, "more"
                            // goes to main pager 1. A text tab opens the category list with its
                            // category number. tabLayoutDataBean is set only by a tap, not by the
                            // first load.
                            if (null == tabLayoutDataBean || tabLayoutDataBean.getIsIcon()) {
                                MainFragmentActivity.getCurMainActivity().goToPager(1);
                            } else {
                                Intent intent = new Intent(mActivity, TestActivity.class);
                                intent.putExtra("secondCategoryNo", tabLayoutDataBean.getCategoryNo());
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.iv_miaowen_1:
                        if (advertList3 != null && advertList3.size() > 0)
                            AdverstJumpUtils.adverstJump(mActivity, advertList3.get(0), -1);
                        break;
                    case R.id.iv_miaowen_2:
                        if (advertList3 != null && advertList3.size() > 1)
                            AdverstJumpUtils.adverstJump(mActivity, advertList3.get(1), -1);
                        break;
                    case R.id.iv_miaowen_3:
                        if (advertList4 != null && advertList4.size() > 0)
                            AdverstJumpUtils.adverstJump(mActivity, advertList4.get(0), -1);
                        break;
                    case R.id.iv_more_news:
                    case R.id.iv_news_more://新闻更多
                        // This needs a news type from the first news response. The page URL is
                        // Constant.newsList followed by the type id.
                        if (!TextUtils.isEmpty(newsTabId)) {
                            Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                            intent.putExtra("htmlUrl", Constant.newsList + newsTabId);
                            intent.putExtra("title", "新闻资讯");
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_scan:
                        // Scanning needs a login first and then the camera permission.
                        if (isLogin) {
                            launchActivity(CustomViewFinderScannerActivity.class);
                        } else {
                            startActivity(new Intent(getActivity(), LoginMainActivity.class));
                        }
                        break;

                    case R.id.ll_address:
                        Intent addressIntent = new Intent(mActivity, CityListNewActivity.class);
                        // The chosen city comes back under request code 20000.
                        startActivityForResult(addressIntent, 20000);
                        break;
                    case R.id.iv_goodsservice_more:
                        Intent serListIntent = new Intent(mActivity, GoodServicesListActivity.class);
                        startActivity(serListIntent);
                        break;
                    case R.id.iv_kefu:
                        OpenChatUtils.openChat(mActivity);
                        break;
                    case R.id.tv_login_id:
                        // Removes any tracked login screen before starting a new one in a new
                        // task. Its result comes back under request code 10003.
                        ActivityManagerUtil.getInstance().removeActivityCurList(LoginMainActivity.class);
                        Intent intent = new Intent(mActivity, LoginMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 10003);
                        break;
                }
                break;
        }
    }


    /***
     * 交易市场切换后UI
     */
    private void updateMatketTablayoutUI(TextView selectedTab, TextView unselectedTab) {
        // selectedTab gets the selected style, 15 sp in dark text, and unselectedTab the
        // unselected style, 14 sp in grey. Both stay bold.
        TextPaint selectedPaint = selectedTab.getPaint();
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setTextSize(ScreenUtils.sp2px(mActivity, 15f));
        selectedTab.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));


        TextPaint unselectedPaint = unselectedTab.getPaint();
        unselectedPaint.setFakeBoldText(true);
        unselectedPaint.setTextSize(ScreenUtils.sp2px(mActivity, 14f));
        unselectedTab.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
    }

    public class GoodServicesAdapter extends PagerAdapter {
        private List<GoodServiceBean.ContentBean> mList = new ArrayList<>();

        public GoodServicesAdapter(List<GoodServiceBean.ContentBean> mList) {
            // Copies the items into the adapter's own list, so later changes to the list passed in
            // do not reach the pager. Null or empty input leaves it empty.
            if (null != mList && mList.size() > 0) {
                this.mList.addAll(mList);
            }
        }

        @Override
        public int getCount() {
            // There are always two pages: page 0 shows items 0–2 and page 1 shows items 3–5,
            // matching num "6" in getGoodeService. With three or fewer engineers, page 1 is empty.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;

        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.home_good_service, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            // The inflated page is added to the container and returned as the page key. That is
            // why isViewFromObject compares by identity and destroyItem removes the same view.
            container.addView(view);

            if (position == 0) {
                List<GoodServiceBean.ContentBean> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (i > 2) break;
                    list.add(mList.get(i));
                }
                recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mActivity, 8f), false));
                GoodServicesListAdapter adapter = new GoodServicesListAdapter(R.layout.item_goodservice, null);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(list);
            } else {
                List<GoodServiceBean.ContentBean> list = new ArrayList<>();
                for (int i = 3; i < mList.size(); i++) {
                    if (i > 5) break;
                    list.add(mList.get(i));
                }
                recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mActivity, 5f), false));
                GoodServicesListAdapter adapter = new GoodServicesListAdapter(R.layout.item_goodservice, null);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(list);
            }

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Opens the bidding screen for the product fetched after a banner click with jump type 21.
     * Nothing opens when the response has no content. The personal flag is true only when
     * getIsPersonal is exactly "1".
     */
    private void gotoCreateProduct(String responseData) throws Exception {
        ProductDetailBean bean = JsonParser.getInstance().parserJson(responseData, ProductDetailBean.class);
        ProductDetailBean.ContentBean content = bean.getContent();
        Intent intent = new Intent(mActivity, BiddingNewActivity.class);

        if (null != content) {
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, content.getCategoryNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, content.getProductNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, content.getProductName());
            intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(content.getIsPersonal()));
            startActivity(intent);
        }
    }

    /**
     * 开始定位
     */
    public void location() {
        BaiduLocalUtil.getInsatnce().init(mActivity);
        BaiduLocalUtil.getInsatnce().registBDLocationCall(this);
        BaiduLocalUtil.getInsatnce().startLocal();
    }

    /**
     * 定位成功
     *
     * @param location
     */
    @Override
    public void callback(BDLocation location) {
        // Stores the city under "areaName" and "areaID" and posts it through EventBus, so this
        // fragment and any other registered subscriber receive it. Location stops after the first
        // fix.
        String cityId = location.getAdCode();
        String cityName = location.getCity();
        AreaListBean.Content.AreaDictionaryVO areaDictionaryVO = new AreaListBean.Content.AreaDictionaryVO();
        areaDictionaryVO.areaId = cityId;
        areaDictionaryVO.areaName = cityName;
        SharedPreferencesTool.getInstance(mActivity).putString("areaName", areaDictionaryVO.areaName);
        SharedPreferencesTool.getInstance(mActivity).putString("areaID", areaDictionaryVO.areaId);
        areaDictionaryVO.type = "定位";
        EventBus.getDefault().post(areaDictionaryVO);
        BaiduLocalUtil.getInsatnce().stopLocal();//定位成功后就不在定位
    }

    /**
     * 定位失败
     */
    @Override
    public void error() {
        // Location also stops on failure; a new attempt starts only when location() runs again.
        BaiduLocalUtil.getInsatnce().stopLocal();
    }

    /**
     * 定位成功，将位置信息设置给首页UI控件
     */
    public void setCityToTitleBarLocaltionTet(AreaListBean.Content.AreaDictionaryVO vo) {
        if (vo != null)
            tvAddress.setText(vo.areaName);
        // After a city is set, the platform counts and the bid list for the selected type are
        // requested again.
        getBargainIndex();
        getBidsCenterData(mTypeBidList);
    }

    public void launchActivity(Class<?> clss) {
        // The target class is kept in mClss so it can be started once the permission result
        // arrives.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mClss = clss;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, ZBAR_CAMERA_PERMISSION);
        } else {
            startActivity(new Intent(getActivity(), clss));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ZBAR_CAMERA_PERMISSION:
                // Only the first result is checked, since a single permission is requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mClss != null) {
                        startActivity(new Intent(getActivity(), mClss));
                    }
                } else {
                    Toast.makeText(getActivity(),
                            "Please grant camera permission to use the QR Scanner",
                            Toast.LENGTH_SHORT).show();
                }
            default:
                break;
        }
    }

    public void showNoLoginLayout() {
        // An empty stored token counts as logged out and shows the login prompt.
        if (SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "").isEmpty()) {
            no_login_layout.setVisibility(View.VISIBLE);
        } else {
            no_login_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and from the location singleton so neither calls back into a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        BaiduLocalUtil.getInsatnce().stopLocal();
        BaiduLocalUtil.getInsatnce().removeBDLocationCall(this);
    }
}
