package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.event.RefreshMessageEvent;
import com.norvotia.c.client.market.activity.MarketBuyDetailActivity;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.market.activity.MarketMessageAndNoticeActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.MarketTransactionCaseActivity;
import com.norvotia.c.client.market.activity.MarketWantToBuyGoodsActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.adapter.MarketHomeNavigacationAdapter;
import com.norvotia.c.client.market.adapter.MarketIndexWantAdapter;
import com.norvotia.c.client.market.adapter.MarketScrollAdapter;
import com.norvotia.c.client.market.adapter.MarketScrollDJAdapter;
import com.norvotia.c.client.market.adapter.MarketScrollPTAdapter;
import com.norvotia.c.client.market.adapter.MarketSearchAdapter;
import com.norvotia.c.client.market.adapter.MarketTypeAdapter;
import com.norvotia.c.client.market.adapter.MarketWangQiAdapter;
import com.norvotia.c.client.market.bean.MarketCategoryAreaBean;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.bean.MarketMainBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.bean.MarketTopSearchBean;
import com.norvotia.c.client.market.bean.MarketWantToBuyBean;
import com.norvotia.c.client.market.event.IndexColorEvent;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.AutoScrollRecyclerView;
import com.norvotia.c.client.market.view.RoundTextView;
import com.norvotia.c.client.market.view.ShadowLayout;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.market.bean.MarketSuccessCaseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.DepthPageTransformer;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.MRefreshHeader;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.norvotia.c.client.view.widget.IArcView;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MarketTrade2Fragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener{


    /**
     * 分类列表的横向滚动范围，初始为屏幕宽度
     */
    private int range;


    private String areaId;//地区id
    private String keyword;//关键字
    private String secondCategoryNo;//二级分类编号
    private int synthesis = 0;
    private int pageNo =1;
    private int size = 20;


    @BindView(R.id.trade_kefu)
    ImageView trade_kefu;
    @BindView(R.id.market_bannerViewPager)
    BGABanner market_bannerViewPager;
    @BindView(R.id.rtv_search)
    RoundTextView rtvSearch;
    @BindView(R.id.ll_title_view)
    LinearLayout ll_title_view;

    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.tv_three)
    TextView tvThree;

    @BindView(R.id.tv_four)
    TextView tvFour;


    @BindView(R.id.msg_number)
    TextView msg_number;

    @BindView(R.id.market_index_want_rv)
    RecyclerView market_index_want_rv;
    private MarketIndexWantAdapter marketIndexWantAdapter;
    private List<MarketWantToBuyBean.ContentBeanX.ContentBean> list;




    @BindView(R.id.top_search)
    LimitScrollerView top_search;//顶部的搜索

    @BindView(R.id.market_iv_transaction_case)
    ShadowLayout marketIvTransactionCase;//供需案例

    @BindView(R.id.market_platform_newest)
    LinearLayout marketPlatformNewest;//平台最新

    @BindView(R.id.market_heard_rl)
    RelativeLayout market_heard_rl;

    @BindView(R.id.market_platform_auth)
    FrameLayout marketPlatformAuth;//授权品牌

    @BindView(R.id.market_platform_dijia)
    FrameLayout marketPlatformDijia;//低价出售


    @BindView(R.id.ll_root_view)
    LinearLayout ll_root_view;//根布局
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.tv_search)
    LinearLayout tvSearch;//搜索框

    @BindView(R.id.iv_sms)
    ImageView ivSms;//消息图标

    @BindView(R.id.rcv_classify_types)
    RecyclerView rcvClassifyTypes;//热门分类


    @BindView(R.id.arv_jinping)
    AutoScrollRecyclerView arv_jinping;
    private LinearSmoothScroller mSmoothScroll;

    @BindView(R.id.arv_dijia)
    AutoScrollRecyclerView arv_dijia;
    private LinearSmoothScroller mSmoothScrollOne;

    @BindView(R.id.arv_pingtai)
    AutoScrollRecyclerView arv_pingtai;
    private LinearSmoothScroller mSmoothScrollTwo;

    @BindView(R.id.iarc_view)
    IArcView iarc_view;


    @BindView(R.id.main_line)
    View mainLine;


    @BindView(R.id.ab_layout)
    AppBarLayout abLayout;


    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;

    @BindView(R.id.rv_navigation)
    RecyclerView rvNavigation;

    private MarketHomeNavigacationAdapter navigacationAdapter;

    private ArrayList<MarketFirstCategoryBean.ContentBean> ltNavigation = new ArrayList<>();


    @BindView(R.id.vp_type_goods)
    ViewPager vpTypeGoods;

    @BindView(R.id.smRefresh)
    SmartRefreshLayout smRefresh;
    private MRefreshHeader fQMClassicsHearder;//下拉刷新head

    private List<MarketTradeOtherFragment> mFragments = new ArrayList<>();
    private int positionCurrent = 0;

    @BindView(R.id.limitScroll)
    LimitScrollerView limitScroll;


    private boolean isHxLogin = false;
    private int messgaeNumber;

    private boolean isScrool = false;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }



    private MarketCategoryAreaBean areaBean;



    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_market_trade2, null);
        } else {
            if (rootViewParent.getParent() != null) {
                ((ViewGroup) rootViewParent.getParent()).removeAllViews();
            }
        }
        return rootViewParent;
    }

    /**
     * 精品
     * @param listBasic
     */
    private void initScroll(List<MarketMainBean.ContentBean.LatestSellListVoBean> listBasic) {
        mRVPos = 0;
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext());
        mLayout.setOrientation(LinearLayoutManager.VERTICAL);
        arv_jinping.setLayoutManager(mLayout);
        arv_jinping.setAdapter(new MarketScrollAdapter(getContext(),listBasic));
        arv_jinping.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mSmoothScroll = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }
        };
        startAuto();

    }


    /**
     * 自动滑动
     */
    private void startAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        mAutoTask = Observable.interval(1, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mRVPos = mRVPos + 2;
                        mSmoothScroll.setTargetPosition(mRVPos);
                        ((LinearLayoutManager) arv_jinping.getLayoutManager()).startSmoothScroll(mSmoothScroll);
                    }
                });
    }


    /**
     * 第一个RecyclerView滑动使用的
     */
    private int mRVPos = 0;



    private Disposable mAutoTask = null;

    /**
     * 低价
     * @param list
     */
    private void initScrollOne(List<MarketMainBean.ContentBean.CheapSellListVoBean> list) {
        mRVPosOne = 0;
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext());
        mLayout.setOrientation(LinearLayoutManager.VERTICAL);
        arv_dijia.setLayoutManager(mLayout);
        arv_dijia.setAdapter(new MarketScrollDJAdapter(getContext(),list));
        mSmoothScrollOne = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }
        };

        startAutoOne();
    }

    @SuppressLint("WrongConstant")
    private void initTypes(List<MarketSecondCategoryBean.ContentBean> listCategory) {
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext());
        mLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvClassifyTypes.setLayoutManager(mLayout);

        MarketSecondCategoryBean.ContentBean marketSecondCategoryBean = new MarketSecondCategoryBean.ContentBean();
        marketSecondCategoryBean.setCategoryAppIcon("more");
        marketSecondCategoryBean.setCategoryName("更多");
        listCategory.add(marketSecondCategoryBean);
        MarketTypeAdapter adapter = new MarketTypeAdapter(R.layout.item_hot_market,listCategory);
        rcvClassifyTypes.setAdapter(adapter);
        rcvClassifyTypes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range2 = rcvClassifyTypes.computeHorizontalScrollRange();
                if(range2>range){
                    range = range2;
                }

                int offset = rcvClassifyTypes.computeHorizontalScrollOffset();
                int screen = rcvClassifyTypes.computeHorizontalScrollExtent();
                double  scrollXDistance = (range - screen);
                double per = (double) offset * 1/scrollXDistance;
                float maxTranslationX = parentLayout.getWidth() - mainLine.getWidth();
                mainLine.setTranslationX(maxTranslationX*(float) per);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketSecondCategoryBean.ContentBean typeModleBean = (MarketSecondCategoryBean.ContentBean)adapter.getData().get(position);
                if (TextUtils.equals("更多",typeModleBean.getCategoryName())){
                    startActivity(new Intent(getContext(), MarketHomeActivity.class).putExtra("type", "sort"));
                }else{
                    Intent intent = new Intent(getContext(), TestActivity.class);
                    intent.putExtra("secondCategoryNo", typeModleBean.getCategoryNo());
                    intent.putExtra("secondCategoryName", typeModleBean.getCategoryName());
                    intent.putExtra("firstCategoryNo", typeModleBean.getCategoryParentNo());
                    getActivity().startActivity(intent);
                }

            }
        });
    }

    private void initWangQi(List<MarketSuccessCaseBean.ContentBean.DataBean> listSuccess) {
        MarketWangQiAdapter marketWangQiAdapter = new MarketWangQiAdapter(mActivity, listSuccess);
        limitScroll.setDataAdapter(marketWangQiAdapter);
        limitScroll.startScroll();

    }

    /**
     * 自动滑动
     */
    private void startAutoOne() {
        if (mAutoTaskOne != null && !mAutoTaskOne.isDisposed()) {
            mAutoTaskOne.dispose();
        }
        mAutoTaskOne = Observable.interval(1, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mRVPosOne = mRVPosOne + 1;
                        mSmoothScrollOne.setTargetPosition(mRVPosOne);
                        ((LinearLayoutManager) arv_dijia.getLayoutManager()).startSmoothScroll(mSmoothScrollOne);
                    }
                });
    }

    private Disposable mAutoTaskOne = null;
    private int mRVPosOne = 0;

    /**
     * 平台
     * @param list
     */
    private void initScrollTwo(List<MarketMainBean.ContentBean.AuthSellListVoBean> list) {
        mRVPosTwo = 0;
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext());
        mLayout.setOrientation(LinearLayoutManager.VERTICAL);
        arv_pingtai.setLayoutManager(mLayout);
        arv_pingtai.setAdapter(new MarketScrollPTAdapter(getContext(),list));
        mSmoothScrollTwo = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }
        };

        startAutoTwo();
    }

    /**
     * 自动滑动
     */
    private void startAutoTwo() {
        if (mAutoTaskTwo != null && !mAutoTaskTwo.isDisposed()) {
            mAutoTaskTwo.dispose();
        }
        mAutoTaskTwo = Observable.interval(1, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mRVPosTwo = mRVPosTwo + 1;
                        mSmoothScrollTwo.setTargetPosition(mRVPosTwo);
                        ((LinearLayoutManager) arv_pingtai.getLayoutManager()).startSmoothScroll(mSmoothScrollTwo);
                    }
                });
    }

    private Disposable mAutoTaskTwo = null;
    private int mRVPosTwo = 0;
    private int disX = 0;



    @Override
    public void onStop() {
        super.onStop();
        stopAuto();
    }

    /**
     * 停止自动滑动
     */
    private void stopAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }

        if (mAutoTaskOne != null && !mAutoTaskOne.isDisposed()) {
            mAutoTaskOne.dispose();
            mAutoTaskOne = null;
        }

        if (mAutoTaskTwo != null && !mAutoTaskTwo.isDisposed()) {
            mAutoTaskTwo.dispose();
            mAutoTaskTwo = null;
        }
    }

    /**
     * 获取轮播数据
     */
    private void getListBySellOut(){
        Map<String, String> maps = new HashMap<>();
        maps.put("pageNum", "1");
        maps.put("pageSize", "20");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/trademarkSell/getListBySellOut", maps, "/mark/trademarkSell/getListBySellOut");
        }
    }



    private void loadBanner() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("advertisingType", 4);
        maps.put("pageAlias","tradeindex");
        maps.put("positionCode","trade-banner");
        maps.put("platform", 4);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+"/advert/queryAdvertList",maps, "/advert/queryAdvertList",true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        stopAuto();
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initViewListerner() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        marketPlatformNewest.setOnClickListener(this);
        marketPlatformDijia.setOnClickListener(this);
        marketPlatformAuth.setOnClickListener(this);
        marketIvTransactionCase.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivSms.setOnClickListener(this);
        trade_kefu.setOnClickListener(this);

        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvSearchMore.setOnClickListener(this);

        abLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });


        fQMClassicsHearder = new MRefreshHeader(mActivity);
        smRefresh.setRefreshHeader(fQMClassicsHearder);
        smRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(mFragments.size() > 0){
                    mFragments.get(positionCurrent).refresh();
                }
                getTopData();
                getHotCategorys();

            }
        });
        smRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                mFragments.get(positionCurrent).loadMore();
            }
        });
        smRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                Log.e("下拉==","onHeaderPulling");
                isScrool = true;
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, headerHeight, extendHeight);
                Log.e("下拉==","onHeaderReleasing");
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
                Log.e("下拉==","onHeaderFinish");
                isScrool = false;
            }
        });


    }






    private int count = 0;

    /**
     * 求购列表轮播
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("handlr==", "=====");
            if (msg.what == 1 && list.size() > 0) {
                if (count < list.size() - 1) {
                    count++;
                    Log.e("count===：", "" + count);
                    market_index_want_rv.smoothScrollToPosition(count);
                } else {
                    count = 0;
                    market_index_want_rv.scrollToPosition(count);
                }
            }
        }
    };



    private void getTypeList(int paramType) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("isAdvert", 0);
        maps.put("pageNo", 1);
        maps.put("paramType", paramType);
        maps.put("size", 20);
        mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/tradeSell/getThreeTradeSellList" ,maps, "/tradeSell/getThreeTradeSellList" + paramType,true);
    }






    private void getTopData() {
        HashMap<String, String> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySearchTradeCategorysByLabel", params, "/mark/tradeCategory/querySearchTradeCategorysByLabel",true);
    }

    private void dealTop(String result) throws JSONException {


        MarketTopSearchBean topSearchBean = JsonParser.getInstance().parserJson(result, MarketTopSearchBean.class);
        MarketSearchAdapter searchAdapter = new MarketSearchAdapter(mActivity,topSearchBean.getContent());
        searchAdapter.setTransData(new TransData<Integer,Integer> (){

            @Override
            public void transData(Integer integer, Integer integer2) {
                Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                intent.putExtra("position",2);
                getActivity().startActivity(intent);
            }
        });
        top_search.setDataAdapter(searchAdapter);
        top_search.startScroll();
    }

    private void getHotCategorys() {
        Map<String, String> maps = new HashMap<>();
        maps.put("hotLabel", "1");
        maps.put("recommendLabel", "0");
        maps.put("topLabel", "0");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/mark/tradeCategory/queryHotCategorys", maps,"/mark/tradeCategory/queryHotCategorys");
    }





    private void getEsList() {
        count = 0;
        Map<String, Object> maps = new HashMap<>();
        maps.put("areaId", areaId);
        maps.put("keyword", keyword);
        maps.put("secondCategoryNo", secondCategoryNo);
        maps.put("synthesis", synthesis);
        maps.put("pageNo", pageNo);
        maps.put("size", size);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeBuy/getTradeBuyList", maps, "/tradeBuy/getTradeBuyList",true);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMessageEvent messageEvent) {
        messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();
        mailMessageCount();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshJump(IndexColorEvent indexColorEvent) {

        if (indexColorEvent.getPosition() == 100) {
            arv_dijia.onTouchEvent(null);
            arv_pingtai.onTouchEvent(null);
            arv_dijia.onTouchEvent(null);
        }

    }


    public void resetData() {
        initDataView();
    }






    @Override
    protected void initDataView() {
        range = DensityUtil.getScreenWidth(Objects.requireNonNull(getContext()));
        if (navigacationAdapter== null){
            initNavigation();
        }
        getEsList();
        positionCurrent = 0;
        loadFirst();
        loadBanner();
        getCategoryArea();
        mailMessageCount();

        getTopData();
        getHotCategorys();
        getTypeList(4);

        getListBySellOut();



    }


    @Override
    public void onResume() {
        super.onResume();
        if(mSmoothScroll!=null){
            startAuto();
        }
        if (mSmoothScrollOne!=null){
            startAutoOne();
        }
        if(mSmoothScrollTwo!=null){
            startAutoTwo();
        }


        if(isLogin){

            String username = UserHelper.getUserInfo().content.userCode;
            EMClient.getInstance().login(username,username.substring(username.length()-6), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    Log.e("环信登录===","登录成功");
                    messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    mailMessageCount();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    messgaeNumber = EMClient.getInstance().chatManager().getUnreadMessageCount();
                    mailMessageCount();
                }
            });
        }else{
            msg_number.setVisibility(View.INVISIBLE);
        }

    }


    private void mailMessageCount() {
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl +"/mail/message/count", null, "/mail/message/count");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getDataSuccess(String result, String path) {
        try {
            switch (path) {
                case "/mark/tradeCategory/getFirstCategoryWithAdvert":
                    dealNavigation(result);
                    break;
                case "/mail/message/count":
                    dealNumber(result);
                    break;
                case "/advert/queryAdvertList":
                    dealWithBanner(result);
                    break;
                case "/tradeBuy/getTradeBuyList":
                    dealInfo(result);
                    break;
                case "/mark/tradeCategory/getCategoryArea":
                    setCategoryArea(result);
                    break;
                case "/mark/tradeCategory/querySearchTradeCategorysByLabel":
                    dealTop(result);
                    break;
                case "/tradeSell/getThreeTradeSellList1":
                    Log.i("sun","平台=="+result);
                    MarketMainBean platformSellBean = JsonParser.getInstance().parserJson(result,MarketMainBean.class);
                    if (platformSellBean.getContent().getLatestSellListVo()!=null&&platformSellBean.getContent().getLatestSellListVo().size()>0) {
                        initScrollTwo(platformSellBean.getContent().getAuthSellListVo());
                    }
                    break;
//              低价
                case "/tradeSell/getThreeTradeSellList2":
                    Log.i("sun","低价=="+result);
                    MarketMainBean cheapSellBean = JsonParser.getInstance().parserJson(result,MarketMainBean.class);
                    if (cheapSellBean.getContent().getLatestSellListVo()!=null&&cheapSellBean.getContent().getLatestSellListVo().size()>0) {
                        initScrollOne(cheapSellBean.getContent().getCheapSellListVo());
                    }
                    break;
//                精品
                case "/tradeSell/getThreeTradeSellList4":
                    Log.i("sun","精品=="+result);
                    MarketMainBean marketMainBean = JsonParser.getInstance().parserJson(result,MarketMainBean.class);
                    if (marketMainBean.getContent().getLatestSellListVo()!=null&&marketMainBean.getContent().getLatestSellListVo().size()>0) {
                        initScroll(marketMainBean.getContent().getLatestSellListVo());
                    }
                    if (marketMainBean.getContent().getAuthSellListVo()!=null&&marketMainBean.getContent().getAuthSellListVo().size()>0) {
                        initScrollTwo(marketMainBean.getContent().getAuthSellListVo());
                    }
                    if (marketMainBean.getContent().getCheapSellListVo()!=null&&marketMainBean.getContent().getCheapSellListVo().size()>0) {
                        initScrollOne(marketMainBean.getContent().getCheapSellListVo());
                    }
                    break;
//                初始化分类
                case "/mark/tradeCategory/queryHotCategorys":
                    MarketSecondCategoryBean marketSecondCategoryBean = JsonParser.getInstance().parserJson(result,MarketSecondCategoryBean.class);
                    initTypes(marketSecondCategoryBean.getContent());
                    break;
//                成交案例
                case "/mark/trademarkSell/getListBySellOut":
                    MarketSuccessCaseBean marketSuccessCaseBean = JsonParser.getInstance().parserJson(result,MarketSuccessCaseBean.class);
                    if (marketSuccessCaseBean.getContent().getData()!=null && marketSuccessCaseBean.getContent().getData().size()>0) {
                        initWangQi(marketSuccessCaseBean.getContent().getData());
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }



    @RequiresApi(api = Build.VERSION_CODES.M)
    private void dealInfo(String json) throws JSONException {
        Log.e("求购轮播数据==", json);
        MarketWantToBuyBean wantToBuyBean = JsonParser.getInstance().parserJson(json, MarketWantToBuyBean.class);
        list = new ArrayList<>();
        list.addAll(wantToBuyBean.getContent().getContent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        market_index_want_rv.setLayoutManager(layoutManager);
        marketIndexWantAdapter = new MarketIndexWantAdapter(R.layout.market_index_want_goods_item, list);
        marketIndexWantAdapter.openLoadAnimation();
        market_index_want_rv.setAdapter(marketIndexWantAdapter);


        marketIndexWantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list == null) {
                    return;
                }
                //求购详情页面传商品编号
                Log.i("sun", "点击的商品编号==" + list.get(position).getTrademarkNo());
                Intent intent = new Intent(getActivity(), MarketBuyDetailActivity.class);
                intent.putExtra("detailNo", list.get(position).getTrademarkNo());
                startActivity(intent);
            }
        });

        marketIndexWantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (list == null) {
                    return;
                }
                if (view.getId() == R.id.market_index_want_userIcon) {

                    Intent intent = new Intent(getActivity(), MarketBuyDetailActivity.class);
                    intent.putExtra("detailNo", list.get(position).getTrademarkNo());
                    startActivity(intent);
                }
            }
        });


    }

    private void dealWithBanner(String json) throws JSONException {
        Log.i("deli", "首页中的banner数据：" + json);
        AdvertListBean advertListBean = JsonParser.getInstance().parserJson(json, AdvertListBean.class);
        List<AdvertListBean.ContentBean> list = advertListBean.getContent();
        if (list == null || list.size() <= 0) {
            return;
        }
        AdvertListBean.ContentBean bean = list.get(0);
        if (bean == null) {
            return;
        }
        List<AdvertListBean.ContentBean.AdvertDataBean> advertListBeans = bean.getAdvertList();
        if (advertListBeans == null) {
            return;

        }
        setBanner(advertListBeans);
    }

    private void setBanner(List<AdvertListBean.ContentBean.AdvertDataBean> list) {

        if (list.size() <= 1) {
            market_bannerViewPager.setAutoPlayAble(false);
        } else {
            market_bannerViewPager.setAutoPlayAble(true);
        }
        market_bannerViewPager.setData(list, null);
        market_bannerViewPager.setPageTransformer(new DepthPageTransformer());
        market_bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                if (model != null) {
                    RequestOptions options = new RequestOptions();
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (model.getPicturePath().endsWith(".gif")) {
                        ImageLoadHelper.glideShowGifImageWithUrl(banner.getContext(),
                                model.getPicturePath(), itemView);
                    } else {
                        ImageLoadHelper.glideShowCornerImageWithUrl(banner.getContext(),
                                model.getPicturePath(), itemView);
                    }
                }
            }
        });


        market_bannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("滑动：", list.get(position).getColorValue());
                try{
                    String colorValue = list.get(position).getColorValue();
                    iarc_view.setmBgColor(Color.parseColor(colorValue));
                    fQMClassicsHearder.setColor(Color.parseColor(colorValue));
                    market_heard_rl.setBackgroundColor(Color.parseColor(colorValue));
                    rtvSearch.setBackgroungColor(Color.parseColor(colorValue));

                }catch (Exception e){
                    Log.i("sun", "" + list.get(position).getColorValue() + "===背景色异常==" + e);
                }
            }
        });
        market_bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView,
                                          AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                if(model!=null && model.getJumpType() == 21){
                    mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl +"/getProductBaseDetailByProductNo?productNo="+model.getPictureJump(), null, "/getProductBaseDetailByProductNo?productNo=");
                }else{
                    AdverstJumpUtils.adverstJump(mActivity, model,-1);
                }

            }
        });
    }


    /**
     * 初始化
     */
    private void initFragmet() {
        mFragments.clear();

        for (int i = 0 ; i< ltNavigation.size();i++){
            MarketTradeOtherFragment fragment = new MarketTradeOtherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryNo",ltNavigation.get(i).getCategoryNo());
            bundle.putInt("position",i);
            fragment.setArguments(bundle);
            fragment.setTransData(new TransData<String,String>(){

                @Override
                public void transData(String integer, String integer2) {
                    smRefresh.finishLoadmore();
                    smRefresh.finishRefresh();
                }
            });
            mFragments.add(fragment);
        }





        navigacationAdapter.setNewData(ltNavigation);
        navigacationAdapter.notifyDataSetChanged();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), mFragments,ltNavigation);

        vpTypeGoods.setOffscreenPageLimit(5);
        vpTypeGoods.setAdapter(viewPagerAdapter);


        vpTypeGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positionCurrent = position;
                rvNavigation.scrollToPosition(position);
                for (int i = 0 ; i < ltNavigation.size();i++){
                    if(position == i){
                        ltNavigation.get(i).setSelected(true);

                    }else{
                        ltNavigation.get(i).setSelected(false);

                    }
                }
                navigacationAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_four:
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent intent4 = new Intent(getActivity(), MarketWantToBuyGoodsActivity.class);
                    intent4.putExtra("type", "wangbuy");
                    intent4.putExtra("secondCategoryNo", areaBean.getContent().getCategoryFourthNo());
                    getActivity().startActivity(intent4);
                }
                break;
            case R.id.tv_three:
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent intent3 = new Intent(getActivity(), MarketWantToBuyGoodsActivity.class);
                    intent3.putExtra("type", "wangbuy");
                    intent3.putExtra("secondCategoryNo", areaBean.getContent().getCategoryThirdNo());
                    getActivity().startActivity(intent3);
                }
                break;

            case R.id.tv_two:
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent intent2 = new Intent(getActivity(), MarketWantToBuyGoodsActivity.class);
                    intent2.putExtra("type", "wangbuy");
                    intent2.putExtra("secondCategoryNo", areaBean.getContent().getCategorySecondNo());
                    getActivity().startActivity(intent2);
                }
                break;
            case R.id.tv_one:
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent intent = new Intent(getActivity(), MarketWantToBuyGoodsActivity.class);
                    intent.putExtra("type", "wangbuy");
                    intent.putExtra("secondCategoryNo", areaBean.getContent().getCategoryFilstNo());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.tv_search_more:
                Intent intentMore = new Intent(getActivity(), MarketWantToBuyGoodsActivity.class);
                getActivity().startActivity(intentMore);
                break;
            case R.id.trade_kefu:
                OpenChatUtils.openChat(mActivity);
                break;
            case R.id.tv_search:
                Intent intent4 = new Intent(getActivity(), MarketSearchActivity.class);
                intent4.putExtra("position",2);
                getActivity().startActivity(intent4);
                break;
            case R.id.iv_sms:
                if(!isLogin){
                    toastShow("您还没有登录~");
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                }else{
                    Intent intent5 = new Intent(getActivity(), MarketMessageAndNoticeActivity.class);
                    intent5.putExtra("position", 2);
                    getActivity().startActivity(intent5);
                }
                break;
            case R.id.market_platform_newest:
                Intent intentNewst = new Intent(getActivity(), TestActivity.class);
                intentNewst.putExtra("from", "home_newest");
                getActivity().startActivity(intentNewst);
                MyMobclickAgent.sendDataStatistics(mActivity,"jytsc_homeLatestRelease");


                break;
            case R.id.market_platform_auth:
                Intent intentAuth = new Intent(getActivity(), TestActivity.class);
                intentAuth.putExtra("from", "home_auth");
                getActivity().startActivity(intentAuth);
                MyMobclickAgent.sendDataStatistics(mActivity,"jysc_homeAuthPros");
                break;

            case R.id.market_platform_dijia:
                Intent intentDijia= new Intent(getActivity(), TestActivity.class);
                intentDijia.putExtra("from", "home_dijia");
                getActivity().startActivity(intentDijia);
                MyMobclickAgent.sendDataStatistics(mActivity,"jysc_homeCheapPros");
                break;
            case R.id.market_iv_transaction_case:
                getActivity().startActivity(new Intent(getActivity(), MarketTransactionCaseActivity.class));
                MyMobclickAgent.sendDataStatistics(mActivity,"jysc_homeTransactionCase");
                break;
            default:
                break;
        }
    }

    private void loadFirst() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", 1);
        mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/getFirstCategoryWithAdvert", maps, "/mark/tradeCategory/getFirstCategoryWithAdvert",true);
    }

    private void dealNavigation(String string) throws Exception {
        ltNavigation.clear();
        MarketFirstCategoryBean firstCategoryBean = JsonParser.getInstance().parserJson(string, MarketFirstCategoryBean.class);
        List<MarketFirstCategoryBean.ContentBean> hotBeans = firstCategoryBean.getContent();
        if(hotBeans !=null){
            for (int i = 0 ; i< hotBeans.size();i++){
                ltNavigation.add(hotBeans.get(i));
            }

        }
        initFragmet();

    }


    private void dealNumber(String json) throws JSONException {
        BaseContentModleBean newBean = JsonParser.getInstance().parserJson(json, BaseContentModleBean.class);
        if (newBean != null && !TextUtils.isEmpty(newBean.getContent())) {
            if (Integer.parseInt(newBean.getContent()) > 0) {
                msg_number.setVisibility(View.VISIBLE);
                Log.e("消息", "消息");
                if (Integer.parseInt(newBean.getContent()) + messgaeNumber > 99) {
                    msg_number.setText("99+");
                } else {
                    msg_number.setText(String.valueOf(Integer.parseInt(newBean.getContent()) + messgaeNumber));
                }
            } else {
                Log.e("消息!!!!", "消息");
                msg_number.setVisibility(View.INVISIBLE);
            }
        } else {
            Log.e("消息!!!!", "消息");
            msg_number.setVisibility(View.INVISIBLE);
        }
    }

    private void initNavigation() {

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNavigation.setLayoutManager(manager);

        navigacationAdapter = new MarketHomeNavigacationAdapter(R.layout.trade_index_tab_item, ltNavigation);
        rvNavigation.setAdapter(navigacationAdapter);


        navigacationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0 ; i < ltNavigation.size();i++){
                    if(position == i){
                        ltNavigation.get(i).setSelected(true);

                    }else{
                        ltNavigation.get(i).setSelected(false);

                    }
                }
                navigacationAdapter.notifyDataSetChanged();

                rvNavigation.scrollToPosition(position);
                vpTypeGoods.setCurrentItem(position);
                MyMobclickAgent.sendDataStatistics(mActivity,"jysc_categoryFirstLevel");
            }
        });
    }

    public void getCategoryArea() {
        HashMap<String, String> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/getCategoryArea", params, "/mark/tradeCategory/getCategoryArea");
    }

    private void setCategoryArea(String json) throws JSONException {
        areaBean = JsonParser.getInstance().parserJson(json, MarketCategoryAreaBean.class);
        tvOne.setText(areaBean.getContent().getCategoryFilstName());
        tvTwo.setText(areaBean.getContent().getCategorySecondName());
        tvThree.setText(areaBean.getContent().getCategoryThirdName());
        tvFour.setText(areaBean.getContent().getCategoryFourthName());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorBean, String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<MarketTradeOtherFragment> mFragments;
        private ArrayList<MarketFirstCategoryBean.ContentBean> mTitles;

        public ViewPagerAdapter(FragmentManager fm, List<MarketTradeOtherFragment> fragments,ArrayList<MarketFirstCategoryBean.ContentBean> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles = titles;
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

}
