/*
 * Shows buy requests for one market category in a two-column grid and adds a one-column list of
 * recommended sell items when a page comes back short or empty. onCreate reads the category and
 * type extras, wires the views and asks for the first page. getDataSuccess routes each response by
 * its request path to dealWithBuy, dealWithEs or dealWithRecommend. The refresh and load-more
 * handlers, the sort picker and the area picker all share currentPage, isSelect and the built-up
 * lists. The response handlers can swap those listeners so that later swipes page the
 * recommendations instead, and getDataFail undoes a failed load-more page step.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.adapter.MarketGoodsBuyRecommendAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsRecommendAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.GoodsBuyBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Serves as its own presenter view and click listener. createPresenter builds the NetWorkPresenter
 * bound to this view, and every request here goes out through mvpPresenter.loadDataPostJson with a
 * path string that getDataSuccess later matches.
 */
public class MarketWholeBuysActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    /**
     * ButterKnife fills these fields from the layout ids given. onCreate and initView use them
     * straight after setContentView.
     */
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_goods_add)
    ImageView market_goods_add;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.market_et_search)
    EditText market_et_search;
    @BindView(R.id.market_tv_find)
    TextView market_tv_find;
    @BindView(R.id.layout_select_menu01)
    LinearLayout layout_select_menu01;
    @BindView(R.id.layout_faburen)
    LinearLayout layout_faburen;
    @BindView(R.id.tv_zonghepaixu)
    TextView tv_zonghepaixu;
    @BindView(R.id.layout_diqu)
    LinearLayout layout_diqu;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    /**
     * Two-column grid for the buy list. Its adapter is swapped whenever a page-1 response arrives.
     */
    @BindView(R.id.rv_whole_goods) RecyclerView rv_whole_goods;
    /**
     * Hidden on every category-endpoint response and shown again only when that endpoint returns
     * no rows.
     */
    @BindView(R.id.ll_sales) LinearLayout ll_sales;
    /**
     * Holds the recommendation block, shown whenever a buy page is short or empty.
     */
    @BindView(R.id.whole_goods_ll) LinearLayout whole_goods_ll;
    /**
     * One-column list of recommended items, backed by marketGoodsListAdapter.
     */
    @BindView(R.id.rv_whole_goods_like) RecyclerView rv_whole_goods_like;
    @BindView(R.id.market_refresh) SmartRefreshLayout market_refresh;
    @BindView(R.id.rl_all_type) RelativeLayout rlAllType;
    /**
     * Empty notice for the list endpoint. It is shown only for an empty first page or an
     * unparsable response.
     */
    @BindView(R.id.ll_empty) LinearLayout ll_empty;
    @BindView(R.id.layout_market_select_container) LinearLayout layout_market_select_container;

    private int sendUser = -1; // 发布人类型筛选
    /**
     * -1 means the key is left out of the request. zongHePaiXu maps its three entries to 3, 2 and
     * 0.
     */
    private int synthesis = -1;// 排序方式
    /**
     * Holds only the latest recommendation page, replaced on each dealWithRecommend call. The full
     * shown list lives in marketGoodsListAdapter's own data.
     */
    private List<GoodsBean.ContentBean.DataBean> mList;
    private MarketGoodsListAdapter marketGoodsListAdapter;
    /**
     * Rebuilt over buysList by dealWithEs each time page 1 arrives.
     */
    private MarketGoodsRecommendAdapter buysAdapter;
    /**
     * Rebuilt over goodsList by dealWithBuy on page 1. It stays null until the category endpoint
     * has answered, and the first load-more handler uses that to pick an endpoint.
     */
    private MarketGoodsBuyRecommendAdapter marketGoodsBuyRecommendAdapter;
    /**
     * Only zongHePaiXu and addressSelect set it to true. The initView refresh handler reads it to
     * choose between the two buy endpoints.
     */
    private boolean isSelect = false;//是否进行了筛选或排序
    /**
     * Only tested for emptiness, to choose between the inline search box and the tappable find
     * text.
     */
    private String type;
    private String from;
    /**
     * Shared by both buy endpoints, sent as pageNo or as pageNum. When a response arrives while it
     * is 1, the handler builds a fresh adapter instead of appending.
     */
    private int currentPage = 1;//es页码
    private int pageSize = 10;//es条数
    /**
     * getDataSuccess clears it on every success, whatever the path, and getDataFail reads it to
     * decide whether to step currentPage back.
     */
    private boolean isLoadingMore = false;//买单列表加载更多请求进行中
    /**
     * Only the replacement listeners set in dealWithBuy and dealWithEs advance or reset it.
     */
    private int pageNumRecommend = 1;//推荐商品页码
    private int pageSizeRecommend = 10;//推荐商品条数
    private String secondCategoryNo, areaId;
    /**
     * Grows across pages and is replaced with a new empty list before each page-1 reload, so the
     * new adapter starts empty.
     */
    private List<GoodsEsBean.ContentBeanX.ContentBean> buysList = new ArrayList<>();//es返回的商品列表数据
    /**
     * Grows across pages of the category endpoint and is emptied by the initView refresh handler
     * when no filter is active.
     */
    private List<GoodsBuyBean.ContentBean> goodsList = new ArrayList<>();//求购分类接口返回的商品列表数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_whole_buys);
        ImmersionBar.with(this).init();
        // One column for recommendations, unlike the two-column grid initView sets on
        // rv_whole_goods.
        rv_whole_goods_like.setLayoutManager(new GridLayoutManager(this, 1));
        // Nested scrolling is turned off on both lists so neither consumes nested scroll on its
        // own.
        rv_whole_goods.setNestedScrollingEnabled(false);
        rv_whole_goods_like.setNestedScrollingEnabled(false);
        marketGoodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, mList);
        marketGoodsListAdapter.openLoadAnimation();
        rv_whole_goods_like.setAdapter(marketGoodsListAdapter);
        //商品点击事件
        marketGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, which holds every appended page, not
                // from mList, which holds only the last page.
                Intent intent = new Intent(MarketWholeBuysActivity.this, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", marketGoodsListAdapter.getData().get(position).getTrademarkNo());
                startActivity(intent);
            }
        });

        marketGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three ids open the same user screen, with the name, avatar and user code of
                // the tapped row's item.
                switch (view.getId()){
                    case R.id.user_info_ll:
                    case R.id.market_goods_owner_icon:
                    case R.id.market_goods_owner_name:
                        GoodsBean.ContentBean.DataBean bean = marketGoodsListAdapter.getData().get(position);
                        Log.e("点击头像===","=======");
                        startActivity(new Intent(MarketWholeBuysActivity.this, ThereUserInfoActivity.class)
                                .putExtra("userName",bean.getUserName())
                                .putExtra("userIcon",bean.getUserHeadImg())
                                .putExtra("userCode",bean.getUserCode()));
                        break;
                }
            }
        });
        mList = new ArrayList<>();
        Intent intent = getIntent();
        // An absent extra leaves secondCategoryNo null, and both buy requests then omit the
        // category key.
        secondCategoryNo = intent.getStringExtra("secondCategoryNo");
        type = intent.getStringExtra("type");

        // Without a type extra, the find text opens the search screen. With one, the inline box is
        // shown and submits through the keyboard search action.
        if(TextUtils.isEmpty(type)) {
            market_et_search.setVisibility(View.GONE);
            market_tv_find.setVisibility(View.VISIBLE);
        }else {
            market_et_search.setVisibility(View.VISIBLE);
            market_tv_find.setVisibility(View.GONE);
        }
        initView();
        // The first page comes from the endpoint behind loadBuyEsData even though isSelect is
        // still false. A later pull-to-refresh with no sort or area chosen goes to loadBuyGoods
        // instead.
        loadBuyEsData();
    }

    /**
     * Builds the body for the list endpoint from currentPage and pageSize, plus whichever of
     * category, area and sort are set. Unset ones are left out, not sent empty. Example: on page 1
     * after picking the second sort entry with no area chosen, the body is pageNo 1, size 10,
     * synthesis 2, plus secondCategoryNo if the extra was given.
     */
    private void loadBuyEsData() {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("pageNo", currentPage);
        jsonMap.put("size", pageSize);
        if (!TextUtils.isEmpty(secondCategoryNo)) {
            jsonMap.put("secondCategoryNo", secondCategoryNo);
        }
        if(!TextUtils.isEmpty(areaId)) {
            jsonMap.put("areaId" ,areaId);
        }
        if(synthesis != -1) {
            jsonMap.put("synthesis" ,synthesis);
        }

        Log.i("deli", "全部求购es参数:" + new Gson().toJson(jsonMap));
        // The path string passed next to last is the key getDataSuccess switches on, so it must
        // stay identical to the case label there.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeBuy/getTradeBuyList", jsonMap, "/tradeBuy/getTradeBuyList", true);

    }

    /**
     * Uses the same paging values under the keys pageNum and pageSize. Area and sort are never
     * added here, so this request ignores both choices.
     */
    private void loadBuyGoods() {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("pageNum", currentPage);
        jsonMap.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(secondCategoryNo)) {
            jsonMap.put("secondCategoryNo", secondCategoryNo);
        }
        Log.i("deli", "全部求购es参数:" + new Gson().toJson(jsonMap));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/query/list/category", jsonMap, "/mark/tradeMarkBuy/query/list/category", true);

    }

    private void initView() {
        //配置recyclerView布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Two columns for the buy list, against the single column used for recommendations.
        rv_whole_goods.setLayoutManager(manager);
        //点击事件
        market_goods_add.setOnClickListener(this);
        market_back.setOnClickListener(this);
        layout_select_menu01.setOnClickListener(this);
        layout_faburen.setOnClickListener(this);
        layout_diqu.setOnClickListener(this);
        tv_search.setVisibility(View.GONE);
        rlAllType.setVisibility(View.VISIBLE);
        rlAllType.setOnClickListener(this);
        market_tv_find.setOnClickListener(this);
        market_et_search.setHint("请输入要搜索的求购信息");
        market_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers goToSearch. Returning false leaves the
                // editor's default handling of the action in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch();
                }
                return false;
            }
        });
        // Resets to page 1 and empties the list that matches the endpoint about to be called.
        // setLoadmoreFinished(false) turns load-more back on after an earlier no-more-data end.
        // dealWithEs may later replace this listener.
        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                market_refresh.setLoadmoreFinished(false);
                Log.i("deli","页面刷新");
                currentPage = 1;
                if (isSelect){
                    buysList = new ArrayList<>();
                    loadBuyEsData();
                }else {
                    goodsList = new ArrayList<>();
                    loadBuyGoods();
                }
            }
        });

        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("deli","页面加载更多");
                // The counter is bumped before the request. A failed request steps it back in
                // getDataFail.
                currentPage ++;
                isLoadingMore = true;
                Log.i("deli","页面加载更多，currentPage = " + currentPage);
                // Goes to the list endpoint while a filter is active, or while the category
                // endpoint has never answered. Example: right after start,
                // marketGoodsBuyRecommendAdapter is null, so the first swipe up asks the list
                // endpoint for page 2.
                if (isSelect || marketGoodsBuyRecommendAdapter == null){
                    loadBuyEsData();
                }else {
                    loadBuyGoods();
                }
            }
        });
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all_type:
                // Finishes after starting MarketHomeActivity with type sort, so going back does
                // not return to this screen.
                Intent intent1 = new Intent(mActivity, MarketHomeActivity.class);
                intent1.putExtra("type", "sort");
                startActivity(intent1);
                finish();
                break;
                //点击添加
            case R.id.market_goods_add:
                if (!isLogin) {
                    startActivity(new Intent(this, LoginMainActivity.class));
                } else {
                    Intent intent = new Intent(this, MarketHomeActivity.class);
                    intent.putExtra("type","buy");
                    startActivity(intent);
                }
                break;
                //点击返回
            case R.id.market_back:
                this.finish();
                break;
            case R.id.market_tv_find:
                // Request code 1008 is the one onActivityResult checks.
                startActivityForResult(new Intent(this,MarketSearchActivity.class),1008);
                break;
                //综合排序
            case R.id.layout_select_menu01:
                zongHePaiXu();
                break;
                //发布人
            case R.id.layout_faburen:
                faburen();
                break;
                //地区
            case R.id.layout_diqu:
                addressSelect();
                break;
        }
    }

    private void goToSearch() {
        // The trimmed text must be non-empty, or only a toast is shown. Otherwise the result
        // screen opens with position 3, the keyword and the same request code 1008 as the find
        // text.
        String text = market_et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(text)){
            Intent intent = new Intent(this,MarketSearchResultActivity.class);
            intent.putExtra("position",3);
            intent.putExtra("keyword" , text);
            startActivityForResult(intent,1008);
        }else {
            toastShow("请输入关键词进行搜索！");
        }
    }

    //地址选择
    private void addressSelect() {
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(true);
        adressView.initData();
        adressView.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean provinceBean, AdressBean cityBean, AdressBean areaBean) {
                // Each level that was picked appends its name and overwrites areid, so the deepest
                // chosen level wins. Example: with a province and city chosen and no area, the
                // label joins both names and areaId is the city's id.
                String name = "";
                String areid = "";
                if (provinceBean != null){
                    name += provinceBean.getAreaName();
                    areid = provinceBean.getAreaId();
                }
                if (cityBean != null){
                    name +=cityBean.getAreaName();
                    areid = cityBean.getAreaId();
                }
                if (areaBean != null){
                    name +=areaBean.getAreaName();
                    areid = areaBean.getAreaId();
                }
                // If the joined name contains the literal checked here, the label becomes that
                // literal alone and areaId is sent as "0".
                if (name.contains("全国")){
                    areid = "0";
                    name = "全国";
                }
                if (!TextUtils.isEmpty(name)){
                    tv_diqu.setText(name);
                }else {
                    tv_diqu.setText("地区");
                }
                // The list and currentPage are reset, so the new area's results arrive as page 1.
                buysList = new ArrayList<>();
                currentPage = 1;
                areaId = areid;
                loadBuyEsData();
                // isSelect is set after the request is sent. Neither loadBuyEsData nor dealWithEs
                // reads it, so the flag only steers later refresh and load-more swipes.
                isSelect = true;
            }
        });
    }

    //发布人弹窗
    private void faburen() {
        // The popup is fixed at 400 by 800 pixels and drops below layout_faburen, shifted 150
        // pixels right. The first entry maps to sendUser 1 and the second to 0.
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setWidth(400);
        popupWindow.setHeight(800);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.market_select_menu, null);
        ListView menu_list = view.findViewById(R.id.select_menu_list);
        List<String> mList = new ArrayList<>();
        mList.add("企业卖家");
        mList.add("个人卖家");
        menu_list.setAdapter(new MarketSelectMenuAdapter(this, mList));
        menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        sendUser = 1;
                        break;
                    case 1:
                        sendUser = 0;
                        break;
                }
            }
        });
        popupWindow.setContentView(view);
        popupWindow.showAsDropDown(layout_faburen, 150, 0);
    }

    //综合排序
    private void zongHePaiXu() {
        // The popup is 300 by 800 pixels, below layout_select_menu01. A pick updates the label,
        // closes the popup and reloads page 1 from the list endpoint, keeping any area already
        // chosen. Example: tapping the first entry sends synthesis 3.
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setWidth(300);
        popupWindow.setHeight(800);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView menu_list = view.findViewById(R.id.select_menu_list);
        List<String> mList = new ArrayList<>();
        mList.add("价格从低到高");
        mList.add("价格从高到低");
        mList.add("最新发布");
        menu_list.setAdapter(new MarketSelectMenuAdapter(this, mList));
        menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        synthesis = 3;
                        tv_zonghepaixu.setText("价格从低到高");
                        break;
                    case 1:
                        synthesis = 2;
                        tv_zonghepaixu.setText("价格从高到低");
                        break;
                    case 2:
                        synthesis = 0;
                        tv_zonghepaixu.setText("最新发布");
                        break;
                }
                // buysList is replaced before the request so that dealWithEs builds its page-1
                // adapter over an empty list rather than on top of the old rows.
                buysList = new ArrayList<>();
                popupWindow.dismiss();
                currentPage = 1;
                loadBuyEsData();
                isSelect = true;
            }
        });
        popupWindow.setContentView(view);
        popupWindow.showAsDropDown(layout_select_menu01, 20, 0);
    }

    //推荐商品接口
    private void loadYouLikeGoods() {
        // firstCategoryNos is sent as an empty list, so no category number is passed. Paging
        // follows pageNumRecommend alone, apart from the buy pages.
        Map<String, Object> map = new HashMap<>();
        map.put("firstCategoryNos", new ArrayList<>());
        map.put("pageNum", pageNumRecommend);
        map.put("pageSize", pageSizeRecommend);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", map, "/mark/trademarkSell/getListByFirstCategorys", true);
    }

    @Override
    public void getDataSuccess(String result, String requestUrl) {
        // Cleared before dispatch on any success, including recommendation responses.
        isLoadingMore = false;
        try{
            // A path that matches no case is ignored. Each handler throws JSONException up to this
            // catch.
            switch (requestUrl){
                case "/mark/tradeMarkBuy/query/list/category":
                    dealWithBuy(result);
                    break;
                case "/tradeBuy/getTradeBuyList":
                    dealWithEs(result);
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(result);
                    break;
            }
        }catch (JSONException e){
            // A parse error is logged and the spinners are stopped. The lists are left as they
            // were.
            e.printStackTrace();
            market_refresh.finishRefresh();
            market_refresh.finishLoadmore();
        }
    }

    /**
     * Replaces the adapter's data on recommendation page 1 and appends on later pages. Load-more
     * is closed once pageNumRecommend reaches pageTotal. Example: with pageTotal 3, page 3 gives 3
     * < 3 false, so finishLoadmoreWithNoMoreData stops further swipes. A null bean or content only
     * stops the spinners.
     */
    private void dealWithRecommend(String result) throws JSONException{
        GoodsBean bean = JsonParser.getInstance().parserJson(result, GoodsBean.class);
        if (bean == null || bean.getContent() == null) {
            market_refresh.finishRefresh();
            market_refresh.finishLoadmore();
            return;
        }
        mList = bean.getContent().getData();
        if (mList != null && mList.size() > 0) {
            if (pageNumRecommend == 1) {
                market_refresh.finishRefresh();
                marketGoodsListAdapter.setNewData(mList);
            } else {
                marketGoodsListAdapter.addData(mList);
            }
            // Runs after both setNewData and addData, so the list is redrawn either way.
            marketGoodsListAdapter.notifyDataSetChanged();
            if (pageNumRecommend < bean.getContent().getPageTotal()){
                market_refresh.finishLoadmore();
            }else {
                market_refresh.finishLoadmoreWithNoMoreData();
            }
        } else {
            market_refresh.finishRefresh();
            market_refresh.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Handles a category-endpoint page. Page 1 builds a new adapter over goodsList and closes the
     * refresh spinner, while later pages close the load-more spinner. A null bean changes nothing.
     */
    private void dealWithBuy(String result) throws JSONException{
        GoodsBuyBean bean = JsonParser.getInstance().parserJson(result, GoodsBuyBean.class);
        if (bean != null) {
            ll_sales.setVisibility(View.GONE);
            if (currentPage == 1){
                market_refresh.finishRefresh();
                marketGoodsBuyRecommendAdapter = new MarketGoodsBuyRecommendAdapter(R.layout.goods_info_item, goodsList);
                rv_whole_goods.setAdapter(marketGoodsBuyRecommendAdapter);
            }else {
                market_refresh.finishLoadmore();
            }

            // Rows are appended to goodsList and the whole list is set on the adapter again, so
            // the adapter always holds every page so far.
            if (bean.getContent().size() > 0) {
                goodsList.addAll(bean.getContent());
                marketGoodsBuyRecommendAdapter.setNewData(goodsList);
                // The short-page test uses the literal 10, the same value as pageSize. Example: 7
                // rows means no further buy page, so the recommendation block is shown and its
                // first page is requested.
                if (bean.getContent().size() < 10) {
                    whole_goods_ll.setVisibility(View.VISIBLE);
                    loadYouLikeGoods(); // 加载推荐商品的数据
                    // From here on, load-more pages recommendations. The initView refresh handler
                    // does not put the buy-list load-more listener back.
                    market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                        @Override
                        public void onLoadmore(RefreshLayout refreshlayout) {
                            pageNumRecommend++;
                            loadYouLikeGoods(); // 加载推荐商品的数据
                        }
                    });

                } else {
                    whole_goods_ll.setVisibility(View.GONE);
                }
            } else {
                // An empty page shows ll_sales and the recommendation block, whatever page number
                // was asked for.
                ll_sales.setVisibility(View.VISIBLE);
                whole_goods_ll.setVisibility(View.VISIBLE);
                loadYouLikeGoods(); // 加载推荐商品的数据
                market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        pageNumRecommend++;
                        loadYouLikeGoods(); // 加载推荐商品的数据
                    }
                });
            }
            // Set again on every page. It opens the buy detail screen with the trademarkNo of the
            // tapped row, read from the adapter's data.
            marketGoodsBuyRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String trademarkNo = ((GoodsBuyBean.ContentBean) adapter.getData().get(position)).getTrademarkNo();
                    Intent intent = new Intent(MarketWholeBuysActivity.this, MarketBuyDetailActivity.class);
                    intent.putExtra("detailNo", trademarkNo);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Handles a list-endpoint page the same way dealWithBuy handles its own. On a short or empty
     * page it also replaces the refresh listener, so later pulls reload only the recommendations
     * and not the buy rows. If content is null, nothing changes.
     */
    private void dealWithEs(String result) throws JSONException{
        Log.i("deli","全部求购页面es数据："+result);
        GoodsEsBean bean = JsonParser.getInstance().parserJson(result, GoodsEsBean.class);
        if (bean != null) {
            GoodsEsBean.ContentBeanX content = bean.getContent();
            if (content != null) {
                ll_empty.setVisibility(View.GONE);
                rv_whole_goods.setVisibility(View.VISIBLE);
                if (currentPage == 1){
                    market_refresh.finishRefresh();
                    buysAdapter = new MarketGoodsRecommendAdapter(R.layout.goods_info_item, buysList);
                    rv_whole_goods.setAdapter(buysAdapter);
                }else {
                    market_refresh.finishLoadmore();
                }
                if (content.getContent().size() > 0) {
                    ll_empty.setVisibility(View.GONE);
                    rv_whole_goods.setVisibility(View.VISIBLE);
                    buysList.addAll(content.getContent());
                    buysAdapter.setNewData(buysList);
                    // Example: 10 rows hide the recommendation block and leave buy paging active.
                    // 4 rows show the block and switch both swipe gestures to recommendations.
                    if (content.getContent().size() < 10) {
                        whole_goods_ll.setVisibility(View.VISIBLE);
                        loadYouLikeGoods(); // 加载推荐商品的数据
                        market_refresh.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                // Resets the recommendation page to 1 so dealWithRecommend
                                // replaces the rows instead of appending. currentPage and buysList
                                // are left as they are.
                                pageNumRecommend = 1;
                                mList = new ArrayList<>();
                                loadYouLikeGoods(); // 加载推荐商品的数据
                            }
                        });
                        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                            @Override
                            public void onLoadmore(RefreshLayout refreshlayout) {
                                pageNumRecommend++;
                                loadYouLikeGoods(); // 加载推荐商品的数据
                            }
                        });
                    } else {
                        whole_goods_ll.setVisibility(View.GONE);
                    }
                } else {
                    // Checks currentPage <= 1 so that an empty later page keeps the rows already
                    // loaded visible. Only an empty first page shows the empty notice.
                    if (currentPage <= 1) {
                        ll_empty.setVisibility(View.VISIBLE);
                        rv_whole_goods.setVisibility(View.GONE);
                    }
                    whole_goods_ll.setVisibility(View.VISIBLE);
                    loadYouLikeGoods(); // 加载推荐商品的数据
                    market_refresh.setOnRefreshListener(new OnRefreshListener() {
                        @Override
                        public void onRefresh(RefreshLayout refreshLayout) {
                            pageNumRecommend = 1;
                            mList = new ArrayList<>();
                            loadYouLikeGoods(); // 加载推荐商品的数据
                        }
                    });
                    market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                        @Override
                        public void onLoadmore(RefreshLayout refreshlayout) {
                            pageNumRecommend++;
                            loadYouLikeGoods(); // 加载推荐商品的数据
                        }
                    });
                }

                buysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String trademarkNo = ((GoodsEsBean.ContentBeanX.ContentBean) adapter.getData().get(position)).getTrademarkNo();
                        Intent intent = new Intent(MarketWholeBuysActivity.this, MarketBuyDetailActivity.class);
                        intent.putExtra("detailNo", trademarkNo);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // An unparsable or null response is treated like an empty first page: the notice is
            // shown, the grid is hidden and recommendations take over both swipe gestures.
            ll_empty.setVisibility(View.VISIBLE);
            rv_whole_goods.setVisibility(View.GONE);
            whole_goods_ll.setVisibility(View.VISIBLE);
            loadYouLikeGoods(); // 加载推荐商品的数据
            market_refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pageNumRecommend = 1;
                    mList = new ArrayList<>();
                    loadYouLikeGoods(); // 加载推荐商品的数据
                }
            });
            market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    pageNumRecommend++;
                    loadYouLikeGoods(); // 加载推荐商品的数据
                }
            });
        }
    }

    @Override
    public void getDataFail(String errorMsg, Object... obj) {
        // Both spinners are stopped on any failure, whichever request it was.
        market_refresh.finishRefresh();
        market_refresh.finishLoadmore();
        // The page step is undone only for a buy-list load-more. Example: a swipe raises
        // currentPage from 2 to 3, the request fails, and it returns to 2 so the next swipe asks
        // for page 3 again.
        if (isLoadingMore) {
            currentPage--;
            isLoadingMore = false;
        }
        Log.i("deli","求购专区："+errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when a screen started with request code 1008 returns result code
        // 1008. Any other result leaves it open.
        if (requestCode == 1008 && resultCode == 1008){
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
