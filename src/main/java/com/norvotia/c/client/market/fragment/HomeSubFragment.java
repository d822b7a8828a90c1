/*
 * Builds a market home screen as one RecyclerView: a list of recommended goods whose adapter
 * carries an inflated header holding a banner, a five-column hot category grid, a scrolling
 * broadcast strip, four category entries and several shortcut buttons. initViewListerner finds and
 * wires the header views and hands the header to the goods adapter. initDataView then fires five
 * POST requests through the presenter, each tagged with its API path, and getDataSuccess
 * dispatches on that tag to a parser that fills the matching view. The response handlers write
 * into views and adapters assigned in initViewListerner, so that method must run before any
 * response is delivered. areaBean, stored by the category response, is read by onClick, and
 * guess_list is shared by the goods adapter and its child click handler.
 */
package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketTransactionCaseActivity;
import com.norvotia.c.client.market.activity.MarketWantToBuyGoodsActivity;
import com.norvotia.c.client.market.activity.MarketWebInfoActivity;
import com.norvotia.c.client.market.activity.MarketWholeBuysActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketGoodsRecommendAdapter;
import com.norvotia.c.client.market.adapter.MarketHomeBoBaoAdapter;
import com.norvotia.c.client.market.adapter.MarketHotSortAdapter;
import com.norvotia.c.client.market.bean.BannerBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.bean.MarketBoBaoBean;
import com.norvotia.c.client.market.bean.MarketCategoryAreaBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.event.IndexColorEvent;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.bobao.LimitScrollerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class HomeSubFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    /**
     * Created in initViewListerner with an empty grid; its data is replaced each time the hot
     * category response arrives.
     */
    private MarketHotSortAdapter hotSortAdapter;
    /**
     * Backed by guess_list, so refilling that list in place changes what this adapter shows.
     */
    private MarketGoodsRecommendAdapter guess_adapter;

    private LimitScrollerView limitScroll;
    private ImageButton index_look_info;
    private BGABanner market_bannerViewPager;
    /**
     * Stays null until the category area response is parsed; until then the four category entries
     * in onClick do nothing when tapped.
     */
    private MarketCategoryAreaBean areaBean;
    private TextView tvGongsiZhuanrang;
    private TextView tvShangbiaoXhuangrang;
    private TextView tvZizhiZhuangrang;
    private TextView tvZhuanliZhuangrang;
    private int currentPage = 1;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same list instance is given to guess_adapter and read by the child click handler, so
     * both index the same items; it is cleared and refilled in place rather than replaced.
     */
    private List<GoodsEsBean.ContentBeanX.ContentBean> guess_list = new ArrayList<>();
    /**
     * Assigned by the ButterKnife binding in binderView; setHomeRvRecommend uses it, so binding
     * has to happen before initViewListerner.
     */
    @BindView(R.id.market_home_fragment_recyclerView)
    RecyclerView mRecyclerView;//推荐商品列表滑动控件

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The inflated root is kept and returned on later calls, so the view hierarchy and its
        // state survive the fragment's view being recreated. It is inflated with no parent, so
        // root layout params come from whoever attaches it.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.home_sub_fragment, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        // Returns the generated binding, whose unbind clears mRecyclerView again.
        return ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViewListerner() {
        // Inflated with no parent because it is not added to a layout directly; setHomeRvRecommend
        // attaches it as the adapter's header row.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_rc_header, null);
        //轮播图
        market_bannerViewPager = headView.findViewById(R.id.market_bannerViewPager);
        //热门分类
        RecyclerView rvHotSort = headView.findViewById(R.id.recyclerView_hot);
        LinearLayout ll_platform_baozhang = headView.findViewById(R.id.ll_platform_baozhang);
        index_look_info = headView.findViewById(R.id.index_look_info);
        index_look_info.setOnClickListener(this);
        tvGongsiZhuanrang = headView.findViewById(R.id.tv_gongsi_zhuanrang);
        tvShangbiaoXhuangrang = headView.findViewById(R.id.tv_shangbiao_zhuangrang);
        tvZizhiZhuangrang = headView.findViewById(R.id.tv_zizhi_zhuangrang);
        tvZhuanliZhuangrang = headView.findViewById(R.id.tv_zhuanli_zhuangrang);
        //秒宝宝
        limitScroll = headView.findViewById(R.id.limitScroll);

        // The grid sits inside the outer list's header, so its own nested scrolling is turned off
        // and the outer list handles the scroll.
        rvHotSort.setNestedScrollingEnabled(false);
        rvHotSort.setLayoutManager(new GridLayoutManager(mActivity, 5));
        hotSortAdapter = new MarketHotSortAdapter(mActivity);
        rvHotSort.setAdapter(hotSortAdapter);

        ll_platform_baozhang.setOnClickListener(this);
        (headView.findViewById(R.id.market_iv_transaction_case)).setOnClickListener(this);
        (headView.findViewById(R.id.market_platform_auth)).setOnClickListener(this);
        (headView.findViewById(R.id.market_platform_newest)).setOnClickListener(this);
        (headView.findViewById(R.id.market_platform_dijia)).setOnClickListener(this);
        (headView.findViewById(R.id.market_home_buy_more)).setOnClickListener(this);
        (headView.findViewById(R.id.layout_gongsi_zhuanrang)).setOnClickListener(this);
        (headView.findViewById(R.id.layout_shangbiao_zhuangrang)).setOnClickListener(this);
        (headView.findViewById(R.id.layout_zizhi_zhuangrang)).setOnClickListener(this);
        (headView.findViewById(R.id.layout_zhuanli_zhuangrang)).setOnClickListener(this);
        // Called last, after every header view is looked up and wired, because the header is
        // handed to the adapter here.
        setHomeRvRecommend(headView);//猜你喜欢
    }

    /**
     * 首页推荐
     */
    private void setHomeRvRecommend(View headView) {
        mRecyclerView.setNestedScrollingEnabled(false);
        // A grid with one span lays the goods out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        guess_adapter = new MarketGoodsRecommendAdapter(R.layout.goods_info_item, guess_list);
        guess_adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);//加载动画显示效果
        mRecyclerView.setAdapter(guess_adapter);
        // The header becomes the first row of the list, above the goods items.
        guess_adapter.setHeaderView(headView);
        guess_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's trademark number is read from the adapter's data, so the
                // detail screen receives it under the key "detailNo".
                List<GoodsEsBean.ContentBeanX.ContentBean> data = adapter.getData();
                String detailNo = data.get(position).getTrademarkNo();
                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", detailNo);
                getActivity().startActivity(intent);
            }
        });

        //子条目中的控件点击
        guess_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the owner's icon, the owner's name or the user info row all open the
                // same user page, passing the name, head image and user code of the item at that
                // position in guess_list.
                if (view.getId() == R.id.market_goods_owner_icon || view.getId() == R.id.market_goods_owner_name || view.getId() == R.id.user_info_ll) {
                    Log.e("点击头像===", "=======");
                    startActivity(new Intent(getActivity(), ThereUserInfoActivity.class)
                            .putExtra("userName", guess_list.get(position).getUserName())
                            .putExtra("userIcon", guess_list.get(position).getUserHeadImg())
                            .putExtra("userCode", guess_list.get(position).getUserCode())
                    );
                }

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("index", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("index", "ONPAUSE");
        // Autoplay is stopped whenever the fragment pauses; it is started again only through
        // onHiddenChanged when the fragment is shown, since onResume does not start it.
        market_bannerViewPager.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the visibility flag; nothing here reacts to it.
        Log.e("index", "" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown or hidden, for example by a fragment transaction, banner
        // autoplay is switched to match.
        if (!hidden) {
            market_bannerViewPager.startAutoPlay();
        } else {
            market_bannerViewPager.stopAutoPlay();
        }
    }

    /**
     * Filled with a copy of the banner entries each time a banner response is handled.
     */
    List<BannerBean.ContentBean.AdvertListBean> bannerList;

    /**
     * 获取到banner的值之后填充banner
     */
    private void setBanner(List<BannerBean.ContentBean.AdvertListBean> data) {
        market_bannerViewPager.setAutoPlayAble(true);
        market_bannerViewPager.setData(data, null);
        market_bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, BannerBean.ContentBean.AdvertListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean.ContentBean.AdvertListBean advertListBean, int position) {
                // A null entry leaves the page's ImageView untouched.
                if (advertListBean != null) {
                    RequestOptions options = new RequestOptions();
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoadHelper.glideShowCornerImageWithUrl(banner.getContext(), advertListBean.getPicturePath(), itemView);
                }
            }
        });
        // On every page change the page's colour value is posted as a sticky IndexColorEvent with
        // the page index, so subscribers that register later still get the most recent colour.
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
                // data is the list captured when setBanner was called, so position indexes that
                // list.
                Log.e("onPageSelected", "" + data.get(position).getColorValue());
                IndexColorEvent indexColorEvent = new IndexColorEvent();
                indexColorEvent.setColor(data.get(position).getColorValue());
                indexColorEvent.setPosition(position);
                // A sticky post replaces the previous sticky event of the same class, so only the
                // latest page's colour is kept.
                EventBus.getDefault().postSticky(indexColorEvent);
                // The gradient runs top to bottom: the page's own colour, then a fixed blue-grey,
                // then white. A colour value Color.parseColor cannot read leaves the background as
                // it was.
                try {
                    int[] colors = {
                            Color.parseColor(data.get(position).getColorValue()), 0xff3e7492, 0xffffffff
                    };
                    GradientDrawable bacgroud = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    // Rounds the gradient's corners by 5 pixels.
                    bacgroud.setCornerRadius(5);
                    market_bannerViewPager.setBackgroundDrawable(bacgroud);
                } catch (Exception e) {
                    Log.i("sun", "" + data.get(position).getColorValue() + "===背景色异常==" + e);
                }
            }
        });

        //点击条目
        market_bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, BannerBean.ContentBean.AdvertListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerBean.ContentBean.AdvertListBean advertListBean, int position) {
                // A tap opens the shared web view screen with the entry's jump address as
                // "htmlUrl" and its title as "title".
                Intent bannerIntent = new Intent(mActivity, CommonWebViewActivity.class);
                bannerIntent.putExtra("htmlUrl", advertListBean.getPictureJump());
                bannerIntent.putExtra("title", advertListBean.getTitle());
                mActivity.startActivity(bannerIntent);
            }
        });
    }


    //设置点击操作
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Both detail ids open the same info page. The
        // four category layouts each pass one category number from areaBean under
        // "secondCategoryNo": company uses the first, trademark the second, qualification the
        // third and patent the fourth, the same order setCategoryArea uses to fill their labels.
        switch (v.getId()) {
            case R.id.index_look_info://查看详情
            case R.id.ll_platform_baozhang: //查看详情
                Intent intent = new Intent(mActivity, MarketWebInfoActivity.class);
                intent.putExtra("htmlUrl", "https://m.market.example/appAuto");
                intent.putExtra("title", "详情");
                mActivity.startActivity(intent);
                break;
            case R.id.layout_gongsi_zhuanrang: //公司转让
                // Until the category response has set areaBean and its content, a tap here does
                // nothing.
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent goodsIntent = new Intent(getActivity(), MarketWholeBuysActivity.class);
                    goodsIntent.putExtra("type", "wangbuy");
                    goodsIntent.putExtra("secondCategoryNo", areaBean.getContent().getCategoryFilstNo());
                    getActivity().startActivity(goodsIntent);
                }
                break;
            case R.id.layout_shangbiao_zhuangrang: //商标转让
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent goodsIntent = new Intent(getActivity(), MarketWholeBuysActivity.class);
                    goodsIntent.putExtra("type", "wangbuy");
                    goodsIntent.putExtra("secondCategoryNo", areaBean.getContent().getCategorySecondNo());
                    getActivity().startActivity(goodsIntent);
                }
                break;
            case R.id.layout_zhuanli_zhuangrang: //专利转让
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent goodsIntent = new Intent(getActivity(), MarketWholeBuysActivity.class);
                    goodsIntent.putExtra("type", "wangbuy");
                    goodsIntent.putExtra("secondCategoryNo", areaBean.getContent().getCategoryFourthNo());
                    getActivity().startActivity(goodsIntent);
                }
                break;
            case R.id.layout_zizhi_zhuangrang: //资质转让
                if (areaBean != null && areaBean.getContent() != null) {
                    Intent goodsIntent = new Intent(getActivity(), MarketWholeBuysActivity.class);
                    goodsIntent.putExtra("type", "wangbuy");
                    goodsIntent.putExtra("secondCategoryNo", areaBean.getContent().getCategoryThirdNo());
                    getActivity().startActivity(goodsIntent);
                }
                break;
            case R.id.market_home_buy_more: //求购大厅
                Intent goToMoreIntent = new Intent(getActivity(), MarketWantToBuyGoodsActivity.class);
                getActivity().startActivity(goToMoreIntent);
                break;
            case R.id.market_iv_transaction_case://交易案例
                getActivity().startActivity(new Intent(getActivity(), MarketTransactionCaseActivity.class));
                break;
            case R.id.market_platform_auth: //进去认证页面
                // The auth, low price and newest entries all open the same activity and differ
                // only in the "from" extra: "home_auth", "home_dijia" or "home_newest".
                Intent goIntent = new Intent(getActivity(), TestActivity.class);
                goIntent.putExtra("from", "home_auth");
                getActivity().startActivity(goIntent);
                break;
            case R.id.market_platform_dijia://进入低价模块
                Intent dijiaIntent = new Intent(getActivity(), TestActivity.class);
                dijiaIntent.putExtra("from", "home_dijia");
                getActivity().startActivity(dijiaIntent);
                break;
            case R.id.market_platform_newest: //进入最新上线页面
                Intent newestIntent = new Intent(getActivity(), TestActivity.class);
                newestIntent.putExtra("from", "home_newest");
                getActivity().startActivity(newestIntent);
                break;
        }
    }

    @Override
    protected void initDataView() {
        // The five requests are fired one after another without waiting, so responses can come
        // back in any order; each is handled on its own by its API tag in getDataSuccess.
        loadBanner();
        loadHot();
        getBroadcastListForTrade();
        getCategoryArea();
        loadGuessYouWant();
    }

    /**
     * 获取首页Banner
     */
    private void loadBanner() {
        Map<String, Object> params = new HashMap<>();
        params.put("advertisingType", 4);
        params.put("pageAlias", "tradeindex");
        params.put("positionCode", "trade-banner");
        params.put("platform", 4);
        // The fourth argument is the tag getDataSuccess switches on, so it must equal that
        // method's case label exactly.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/advert/queryAdvertList", params, "/advert/queryAdvertList", true);
    }

    /**
     * 首页猜你喜欢
     */
    private void loadGuessYouWant() {
        Map<String, Object> guessParams = new HashMap<>();
        // Asks for at most 20 goods of type 1; the params are logged as JSON before sending.
        guessParams.put("size", 20);
        guessParams.put("type", 1);
        Log.i("deli", "详情查询猜你喜欢商品参数：" + new Gson().toJson(guessParams));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getHomeAdvertSellList", guessParams, "/mark/trademarkSell/getHomeAdvertSellList", true);

    }


    public void loadHot() {
        Map<String, Object> params = new HashMap<>();
        params.put("hotLabel", 1);//热门标签
        params.put("recommendLabel", 0);//推荐标签
        params.put("topLabel", 0);//置顶标签
        // Asks only for categories with the hot label set; the recommend and top labels are sent
        // as 0.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryHotCategorys", params, "/mark/tradeCategory/queryHotCategorys", false);
    }


    /**
     * 首页的分类
     */
    public void getCategoryArea() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty body; the response carries the four category names and numbers.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/getCategoryArea", params, "/mark/tradeCategory/getCategoryArea");
    }

    /**
     * 获取首页秒宝宝数据
     */
    public void getBroadcastListForTrade() {
        Map<String, Object> params = new HashMap<>();
        // Sent as strings: the first page with ten entries, for user type "3".
        params.put("page", "1"); // 当前页
        params.put("pageSize", "10"); // 条数
        params.put("userType", "3");
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/notice/getBroadcastListForTrade", params, "/notice/getBroadcastListForTrade");
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String api) {
        // A tag that matches no case is ignored. A JSONException from any handler is only printed,
        // so that part of the screen keeps its previous content.
        try {
            switch (api) {
                case "/advert/queryAdvertList": //Banner
                    dealWithBanner(result);
                    break;
                case "/mark/trademarkSell/getHomeAdvertSellList": //首页猜你喜欢商品列表
                    dealWithGuessYouWant(result);
                    break;
                case "/mark/tradeCategory/queryHotCategorys": //分类集合
                    dealWithHot(result);
                    break;
                case "/mark/tradeCategory/getCategoryArea": //首页活动分类
                    setCategoryArea(result);
                    break;
                case "/notice/getBroadcastListForTrade": //秒宝宝
                    setMiaoBoBao(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setCategoryArea(String result) throws JSONException { //设置首页的二级分类
        JsonParser jsonParser = JsonParser.getInstance();
        MarketCategoryAreaBean categoryAreaBean = jsonParser.parserJson(result, MarketCategoryAreaBean.class);
        // Stored before the labels are set so the category taps in onClick can use the same
        // numbers whose names are shown here.
        areaBean = categoryAreaBean;
        // The names fill the labels in order: company gets the first, trademark the second,
        // qualification the third and patent the fourth.
        tvGongsiZhuanrang.setText(categoryAreaBean.getContent().getCategoryFilstName());
        tvShangbiaoXhuangrang.setText(categoryAreaBean.getContent().getCategorySecondName());
        tvZizhiZhuangrang.setText(categoryAreaBean.getContent().getCategoryThirdName());
        tvZhuanliZhuangrang.setText(categoryAreaBean.getContent().getCategoryFourthName());
    }

    /**
     * 热门分类
     */
    private void dealWithHot(String result) throws JSONException {
        Log.e("热门----", result);
        // The parsed content list replaces the grid's data as a whole.
        List<MarketSecondCategoryBean.ContentBean> hotList = JsonParser.getInstance().parserJson(result, MarketSecondCategoryBean.class).getContent();
        hotSortAdapter.setData(hotList);
    }


    /**
     * 秒宝宝
     */
    private void setMiaoBoBao(String result) throws JSONException {
        MarketBoBaoBean bobaobao = JsonParser.getInstance().parserJson(result, MarketBoBaoBean.class);
        List<MarketBoBaoBean.ContentBean.DataBean> data = bobaobao.getContent().getData();
        // Each response builds a new adapter from the broadcast entries and restarts the scroller
        // with it.
        MarketHomeBoBaoAdapter adapter = new MarketHomeBoBaoAdapter(mActivity, data);
        limitScroll.setDataAdapter(adapter);
        limitScroll.startScroll();
    }


    /**
     * 猜你喜欢
     */
    private void dealWithGuessYouWant(String result) throws JSONException {
        Log.i("deli", "猜你喜欢结果：" + result);
        GoodsEsBean goodsEsBean = JsonParser.getInstance().parserJson(result, GoodsEsBean.class);
        if (goodsEsBean != null) {
            GoodsEsBean.ContentBeanX content = goodsEsBean.getContent();
            if (content != null) {
                // The shared list is cleared and refilled in place. The adapter is refreshed only
                // when the new content has items; for example, a response with 20 goods leaves
                // guess_list holding 20 and redraws the list.
                guess_list.clear();
                guess_list.addAll(content.getContent());
                if (guess_list != null && guess_list.size() > 0) {
                    guess_adapter.setNewData(guess_list);
                    guess_adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 处理Banner结果
     */
    private void dealWithBanner(String result) throws JSONException {
        Log.i("deli", "首页中的banner数据：" + result);
        BannerBean bannerBean = JsonParser.getInstance().parserJson(result, BannerBean.class);
        // Only a response whose code is the string "0" is used, and only the advert list of its
        // first content entry is shown.
        if (bannerBean != null && TextUtils.equals("0", bannerBean.getCode())) {
            List<BannerBean.ContentBean> contentBeans = bannerBean.getContent();
            if (contentBeans != null && contentBeans.size() > 0) {
                BannerBean.ContentBean contentBean = contentBeans.get(0);
                if (contentBean != null) {
                    List<BannerBean.ContentBean.AdvertListBean> bannerContentList = contentBean.getAdvertList();
                    if (bannerContentList != null) {
                        setBanner(bannerContentList);
                        // A separate copy is kept, so later changes to the parsed list do not
                        // change bannerList.
                        bannerList = new ArrayList<>();
                        bannerList.addAll(bannerContentList);
                    }
                }
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String api) {
        // Any failed request just shows the server's message as a toast; the views keep what they
        // had.
        toastShow(baseErrorDataModleBean.msg);
    }

}
