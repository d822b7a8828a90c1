package com.norvotia.c.client.app.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomeBidsCenterAdapter;
import com.norvotia.c.client.app.adapter.home.TabLayoutAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.adapter.MarketSearchAdapter;
import com.norvotia.c.client.market.bean.MarketTopSearchBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.ScrollingDigitalAnimation;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.BargainIndexBean;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.HomeBidsCenterListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc:招投标中心（主页第4个tab）: the tender list of the home page on a whole page, paged, with the
 * same five project-type tabs, the banner, the hot searches and the platform counters.
 */
public class BidsCenterListFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_bid_table)
    RecyclerView rVBidTable;
    @BindView(R.id.bannerViewPager)
    BGABanner bannerViewPager;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.top_search)
    LimitScrollerView top_search;
    @BindView(R.id.tv_trade_over)
    ScrollingDigitalAnimation tv_trade_over;
    @BindView(R.id.tv_trading)
    ScrollingDigitalAnimation tv_trading;
    @BindView(R.id.tv_local_servicer)
    ScrollingDigitalAnimation tv_local_servicer;

    /**
     * Project types of the five tabs, in tab order; type 4 is served by the PC endpoint.
     */
    private static final int[] TAB_TYPES = {3, 2, 1, 4, 5};
    private static final String[] TAB_TITLES = {"正在服务", "正在招标", "以往交易", "中止交易", "亟待解决"};

    private int mTypeBidList = 3;//招投标列表类型
    private int currentPage = 1;
    private int pageSize = 10;
    private int messgaeNumber;//环信未读消息数目
    private TabLayoutAdapter tabAdapter;
    private HomeBidsCenterAdapter centerAdapter;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_bids_center_list, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViewListerner() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.setLoadmoreFinished(false);
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout layout) {
                currentPage++;
                getBidsCenterData();
            }
        });
    }

    @Override
    protected void initDataView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvAddress.setText(SharedPreferencesTool.getInstance(mActivity).getString("areaName", ""));

        tabAdapter = new TabLayoutAdapter(mActivity);
        rVBidTable.setLayoutManager(new GridLayoutManager(mActivity, TAB_TYPES.length));
        rVBidTable.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new TabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TabLayoutAdapter.TabLayoutDataBean bean) {
                mTypeBidList = TAB_TYPES[bean.getPosition()];
                currentPage = 1;
                refreshLayout.setLoadmoreFinished(false);
                getBidsCenterData();
            }
        });
        setTabs();

        centerAdapter = new HomeBidsCenterAdapter(mActivity, mTypeBidList, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(centerAdapter);

        bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                if (model != null) {
                    Glide.with(banner.getContext()).load(model.getPicturePath()).into(itemView);
                }
            }
        });
        bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                AdverstJumpUtils.adverstJump(mActivity, model, -1);
            }
        });
        initData();
    }

    /**
     * Marks the tab of mTypeBidList as the checked one.
     */
    private void setTabs() {
        List<TabLayoutAdapter.TabLayoutDataBean> beans = new ArrayList<>();
        for (int i = 0; i < TAB_TYPES.length; i++) {
            TabLayoutAdapter.TabLayoutDataBean bean = new TabLayoutAdapter.TabLayoutDataBean();
            bean.setTitle(TAB_TITLES[i]);
            bean.setPosition(i);
            bean.setChecked(TAB_TYPES[i] == mTypeBidList);
            beans.add(bean);
        }
        tabAdapter.setData(beans);
    }

    private void initData() {
        currentPage = 1;
        getAdvertList();
        getTopData();
        getBargainIndex();
        getBidsCenterData();
    }

    /**
     * Called by MainFragmentActivity.goToPager(3, type) with a project type (see TAB_TYPES): shows
     * that tab from its first page. Before the views exist the type is only kept for the first load.
     */
    public void onResumes(int stage) {
        mTypeBidList = stage;
        if (tabAdapter == null) {
            return;
        }
        setTabs();
        currentPage = 1;
        refreshLayout.setLoadmoreFinished(false);
        getBidsCenterData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogin) {
            messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();
            mailMessageCount();
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    //定位结果事件，更新标题栏城市
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AreaListBean.Content.AreaDictionaryVO vo) {
        if ("定位".equals(vo.type)) {
            tvAddress.setText(vo.areaName);
            getBargainIndex();
            currentPage = 1;
            getBidsCenterData();
        }
    }

    private void getAdvertList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageAlias", "A1001");
        map.put("advertisingType", "4");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/content/advert/list", map, "/content/advert/list");
        }
    }

    private void getTopData() {
        Map<String, Object> map = new HashMap<>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySearchTradeCategorysByLabel", map, "/mark/tradeCategory/querySearchTradeCategorysByLabel", true);
        }
    }

    private void getBargainIndex() {
        Map<String, Object> params = new HashMap<String, Object>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/stat/tradingCount", params, "/stat/tradingCount");
        }
    }

    /**
     * Page currentPage of the projects of type mTypeBidList; type 4 comes from the PC endpoint.
     */
    private void getBidsCenterData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("businessType", "1");
        params.put("projectType", mTypeBidList + "");
        params.put("pageNo", currentPage + "");
        params.put("size", pageSize + "");
        String path = mTypeBidList == 4 ? "/search/project/center/home/pc" : "/search/small/program/list";
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + path, params, path);
        }
    }

    private void mailMessageCount() {
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/mail/message/count", null, "/mail/message/count");
        }
    }

    @Override
    public void getDataSuccess(String responseData, String requstDataType) {
        refreshLayout.finishRefresh();
        try {
            switch (requstDataType) {
                case "/content/advert/list":
                    setBannerData(responseData);
                    break;
                case "/mark/tradeCategory/querySearchTradeCategorysByLabel":
                    setTopData(responseData);
                    break;
                case "/stat/tradingCount":
                    setPlatfromData(responseData);
                    break;
                case "/search/small/program/list":
                case "/search/project/center/home/pc":
                    setBidsCenterList(responseData);
                    break;
                case "/mail/message/count":
                    setMsgData(responseData);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setBannerData(String responseData) throws Exception {
        List<AdvertListBean.ContentBean.AdvertDataBean> list = new ArrayList<>();
        AdvertListBean bean = JsonParser.getInstance().parserJson(responseData, AdvertListBean.class);
        if (bean.getContent() != null) {
            for (AdvertListBean.ContentBean contentBean : bean.getContent()) {
                if ("A00".equals(contentBean.getPositionNo()) && contentBean.getAdvertList() != null) {
                    list.addAll(contentBean.getAdvertList());
                }
            }
        }
        bannerViewPager.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        bannerViewPager.setAutoPlayAble(list.size() > 1);
        bannerViewPager.setData(list, null);
    }

    private void setTopData(String responseData) throws Exception {
        MarketTopSearchBean bean = JsonParser.getInstance().parserJson(responseData, MarketTopSearchBean.class);
        MarketSearchAdapter adapter = new MarketSearchAdapter(mActivity, bean.getContent());
        adapter.setTransData(new TransData<Integer, Integer>() {
            @Override
            public void transData(Integer integer, Integer integer2) {
                startSearch();
            }
        });
        top_search.setDataAdapter(adapter);
        top_search.startScroll();
    }

    private void setPlatfromData(String responseData) throws Exception {
        BargainIndexBean.Content content = JsonParser.getInstance().parserJson(responseData, BargainIndexBean.class).content;
        if (content == null) {
            return;
        }
        if (content.tradeFinish != null) {
            tv_trade_over.setNumberString(content.tradeFinish);
        }
        if (content.trading != null) {
            tv_trading.setNumberString(content.trading);
        }
        if (content.provider != null) {
            tv_local_servicer.setNumberString(content.provider);
        }
    }

    private void setBidsCenterList(String responseData) throws Exception {
        centerAdapter.mType = mTypeBidList;
        HomeBidsCenterListBean.ContentBean content = JsonParser.getInstance().parserJson(responseData, HomeBidsCenterListBean.class).getContent();
        List<HomeBidsCenterListBean.ContentBean.DataBean> data = content == null ? null : content.getData();
        if (currentPage == 1) {
            centerAdapter.setData(data);
        } else {
            centerAdapter.addData(data);
        }
        if (data != null && data.size() >= pageSize) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void setMsgData(String responseData) throws Exception {
        BaseContentModleBean bean = JsonParser.getInstance().parserJson(responseData, BaseContentModleBean.class);
        int count = messgaeNumber + (TextUtils.isEmpty(bean.getContent()) ? 0 : Integer.parseInt(bean.getContent()));
        if (count <= 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(count > 99 ? "99+" : String.valueOf(count));
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String requstDataType) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (("/search/small/program/list".equals(requstDataType) || "/search/project/center/home/pc".equals(requstDataType)) && currentPage > 1) {
            currentPage--;
        }
        ToastUtil.getInstance().showToast(mActivity, bean.msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void startSearch() {
        Intent intent = new Intent(mActivity, MarketSearchActivity.class);
        intent.putExtra("position", 1);
        startActivity(intent);
    }

    @OnClick({R.id.ll_address, R.id.img_msg, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The chosen city comes back through MainFragmentActivity as a "定位" event.
                startActivityForResult(new Intent(mActivity, CityListNewActivity.class), 20000);
                break;
            case R.id.img_msg:
                if (isLogin) {
                    startActivity(new Intent(mActivity, MarketMessageAndNoticeActivity.class).putExtra("position", 2));
                } else {
                    startActivity(new Intent(mActivity, LoginMainActivity.class));
                }
                break;
            case R.id.rl_search:
                startSearch();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
