/*
 * Shows a paged list of goods from the trade-sell endpoint and, once that list ends, fails or
 * comes back empty, appends a "guess you want" recommendation list from a second endpoint into the
 * same backing list. Intent extras fix the entry mode (paramType, isAdvert, category). The seller,
 * sort, area and attribute/price filter popups write fields that loadEsData reads, then call
 * autoRefresh; the refresh listener resets paging and clears the list. Each request passes its
 * endpoint path as the method name, and getDataSuccess/getDataFail switch on that string to pick a
 * handler. The isLike flag decides whether load-more pages the main list or the recommendations.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.adapter.ScreenTypeValueAdapter;
import com.norvotia.c.client.market.adapter.TestMarketAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;
import com.norvotia.c.client.market.bean.ScreenValueBean;
import com.norvotia.c.client.market.bean.TestAllBean;
import com.norvotia.c.client.market.dialog.ResleaseDialog;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.DensityUtil;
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
 * 首页，全局商品
 */

public class TestActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_et_search)
    EditText market_et_search;
    @BindView(R.id.market_tv_find)
    TextView market_tv_find;
    @BindView(R.id.market_goods_add)
    ImageView market_goods_add;
    @BindView(R.id.rl_all_type)
    RelativeLayout rlAllType;
    @BindView(R.id.layout_market_select_container)
    LinearLayout layout_market_select_container;
    @BindView(R.id.layout_faburen)
    LinearLayout layout_faburen;
    @BindView(R.id.layout_select_menu01)
    LinearLayout layout_select_menu01;
    @BindView(R.id.layout_diqu)
    LinearLayout layout_diqu;
    @BindView(R.id.recycle_all)
    RecyclerView recycle_all;
    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;
    @BindView(R.id.tv_faburen)
    TextView tv_faburen;
    @BindView(R.id.tv_zonghepaixu)
    TextView tv_zonghepaixu;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.layout_screen)
    LinearLayout layout_screen;

    /**
     * Adapter over ltAllBean. It is created in initAdapter before the first request, because every
     * response handler calls notifyDataSetChanged on it.
     */
    private TestMarketAdapter marketAdapter;

    /**
     * The three HOME_* values are what onCreate compares the "from" extra against to choose
     * paramType and set isAdvert to 1.
     */
    public static final String HOME_AUTH = "home_auth";
    public static final String HOME_DIJIA = "home_dijia";
    public static final String HOME_NEWEST = "home_newest";

    /**
     * Raw "type" extra; the value "wangbuy" switches the header to the editable search box and
     * hides the category entry.
     */
    private String type;

    private String secondCategoryNo;    //二级品类编号
    private String secondCategoryName;    //二级品类名称

    private int sendUser = 2;    //供应商类型    0：个人；1：商家；2：全部供应商
    /**
     * Sent as "paramType" unless it is -1. onCreate sets 0 for an empty "from", and 1, 4 or 2 for
     * the auth, newest and dijia entries; any other "from" value leaves it at the int default 0.
     */
    private int paramType;
    /**
     * -1 keeps "synthesis" out of the request; zongHePaiXu sets 3, 2 or 0 for its three menu
     * positions.
     */
    private int synthesis = -1;    //综合排序
    /**
     * True once the main list is exhausted or has failed; the load-more listener then pages
     * recommendations instead of the main list, and loadEsData sets it back to false.
     */
    private boolean isLike = false;    //猜你所想
    /**
     * 1-based main-list page. Page 1 ends the pull-to-refresh animation and later pages end
     * load-more; dealWithEs also compares it with allGoods.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * 1-based recommendation page; the list header is added only when this is 1, and a failed page
     * steps it back.
     */
    private int pageNumRecommend = 1;
    private int pageSizeRecommend = 10;
    /**
     * Price bounds go into the request only when greater than 1. The filter commit stores 1 for an
     * empty box, so for example an empty max box gives maxPrice 1 and no "maxAmount" is sent.
     */
    private long maxPrice = 0;
    private long minPrice = 0;
    /**
     * Page total reported by the main-list response; dealWithEs switches to recommendations when
     * currentPage reaches it.
     */
    private int allGoods = 0;
    /**
     * Single backing list for the adapter, mixing item types 0 (main goods), 1 (recommendation
     * header), 2 (recommended goods) and 3 (empty-result placeholder); refresh clears it and the
     * handlers only append.
     */
    private List<TestAllBean> ltAllBean = new ArrayList<>();
    /**
     * Scratch buffer the filter commit rebuilds for each attribute group: selected values each
     * followed by a comma.
     */
    private String screenKey = "";
    /**
     * Built as "attrNo:v1,v2;attrNo2:v3;" by the filter commit and sent as "params" when
     * non-empty.
     */
    private String screenGoodsKey = "";//已选择的筛选条件

    /**
     * Parsed attribute groups for the filter drawer; it stays null until the attribute response
     * arrives, and openWindow does nothing while it is null.
     */
    private ScreenTypeValueBean screenTypeValueBean;
    private ScreenTypeValueAdapter screenTypeValueAdapter;
    private RecyclerView recyclerView;
    private TextView screen_clear, screen_commit;
    private PopupWindow window;
    private View pup_Layout;
    private EditText screen_min_price, screen_max_price;

    /**
     * Saved selections from the last commit as (group index, value index) pairs; openWindow
     * replays them so the drawer reopens showing them.
     */
    private List<ScreenValueBean> mList;
    /**
     * Assigned in OnClickListener; while it is null the filter commit adds no attribute conditions
     * to screenGoodsKey.
     */
    private List<ScreenTypeValueBean.ContentBean> goodsTypeInfoBeanList;

    /**
     * Starts at 1 for the HOME_* entries and is sent on every main-list request; choosing any
     * seller, sort or area filter resets it to 0.
     */
    private int isAdvert = 0;
    private String from;
    /**
     * Area id from the region picker; "0" is stored for the nationwide choice, and it is omitted
     * from the request while empty.
     */
    private String areaId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields cannot be
        // resolved.
        setContentView(R.layout.activity_market_whole_goods_two);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        type = intent.getStringExtra("type");
        // With no "from" extra the screen runs in category mode and reads the second-level
        // category number and name, which gate the attribute filter and are passed on when
        // publishing.
        if (TextUtils.isEmpty(from)) {
            paramType = 0;
            layout_market_select_container.setVisibility(View.VISIBLE);
            secondCategoryNo = intent.getStringExtra("secondCategoryNo");
            secondCategoryName = intent.getStringExtra("secondCategoryName");
        } else {
            if (TextUtils.equals(from, HOME_AUTH)) {
                paramType = 1;
                isAdvert = 1;
                layout_market_select_container.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals(from, HOME_NEWEST)) {
                isAdvert = 1;
                paramType = 4;
                layout_market_select_container.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(from, HOME_DIJIA)) {
                paramType = 2;
                isAdvert = 1;
                layout_market_select_container.setVisibility(View.VISIBLE);
            }
        }
        // Only the "wangbuy" type shows the inline search box and its search button; every other
        // type shows the find link and the all-categories entry.
        if (!TextUtils.isEmpty(type) && TextUtils.equals("wangbuy", type)) {
            market_et_search.setVisibility(View.VISIBLE);
            market_tv_find.setVisibility(View.GONE);
            rlAllType.setVisibility(View.GONE);
            tv_search.setVisibility(View.VISIBLE);
        } else {
            market_et_search.setVisibility(View.GONE);
            tv_search.setVisibility(View.GONE);
            market_tv_find.setVisibility(View.VISIBLE);
            rlAllType.setVisibility(View.VISIBLE);
        }
        // The adapter and listeners are set up before the first request so that its response has a
        // list to fill and refresh callbacks to finish.
        initAdapter();
        initView();
        loadEsData();
        // Attribute filters exist only per category, so the attribute request and the filter
        // button depend on secondCategoryNo.
        if (!TextUtils.isEmpty(secondCategoryNo)) {
            loadScreenValues();
            layout_screen.setVisibility(View.VISIBLE);
        } else {
            layout_screen.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        //设置适配器
        marketAdapter = new TestMarketAdapter(mActivity, ltAllBean);
        // The adapter reports the clicked view id and the row position. The id chooses between
        // opening the goods detail, switching to the home screen in sell or buy mode (finishing
        // this one), or opening the poster's profile.
        marketAdapter.setTransData(new TransData<Integer, Integer>() {
            @Override
            public void transData(Integer integer, Integer mPosition) {
                // A click that arrives while the list is empty, such as just after a refresh
                // cleared it, is dropped before any index is read.
                if (ltAllBean.size() <= 0) {
                    return;
                }
                switch (integer) {
                    case R.id.ll_item:
                        String trademarkNo = ltAllBean.get(mPosition).getTrademarkNo();
                        Intent intentDetail = new Intent(mActivity, MarketGoodsDetailTwoActivity.class);
                        intentDetail.putExtra("detailNo", trademarkNo);
                        startActivity(intentDetail);
                        break;
                    case R.id.tv_public_sell:
                        // Both publish buttons finish this screen, so going back from the home
                        // screen does not return here.
                        startActivity(new Intent(mActivity, MarketHomeActivity.class).putExtra("type", "sale"));
                        finish();
                        break;
                    case R.id.tv_public_buy:
                        startActivity(new Intent(mActivity, MarketHomeActivity.class).putExtra("type", "buy"));
                        finish();
                        break;
                    case R.id.market_goods_owner_icon:
                    case R.id.market_goods_owner_name:
                    case R.id.user_info_ll:
                        TestAllBean allBean = ltAllBean.get(mPosition);
                        Log.e("点击头像===", "=======");
                        startActivity(new Intent(mActivity, ThereUserInfoActivity.class).putExtra("userName", allBean.getUserName()).putExtra("userIcon", allBean.getUserHeadImg()).putExtra("userCode", allBean.getUserCode()));
                        break;
                }
            }
        });

        recycle_all.setAdapter(marketAdapter);
        // Vertical linear layout: one item per row whatever the item type.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_all.setLayoutManager(layoutManager);
    }

    /**
     * Span size for a two-column grid: item types 1 and 3 take both columns and every other type
     * takes one.
     */
    private int setSpanSize(int position) {
        if (marketAdapter.getItemViewType(position) == 1 || marketAdapter.getItemViewType(position) == 3) {
            return 2;
        } else
            return 1;
    }

    /**
     * 全局es接口调用
     */
    private void loadEsData() {
        // A new main-list request means paging is back on the main list until dealWithEs or
        // getDataFail switches to recommendations.
        isLike = false;
        // Optional keys are added only when set: empty strings, -1 for synthesis and paramType,
        // and prices of 1 or less are left out, so the server applies its own defaults for them.
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", currentPage);
        maps.put("size", pageSize);

        if (!TextUtils.isEmpty(secondCategoryNo)) {
            maps.put("secondCategoryNo", secondCategoryNo);
        }
        if (!TextUtils.isEmpty(areaId)) {
            maps.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(screenGoodsKey)) {
            maps.put("params", screenGoodsKey);
        }
        if (synthesis != -1) {
            maps.put("synthesis", synthesis);
        }
        // sendUser is always sent, 2 by default.
        maps.put("sendUser", sendUser);
        if (paramType != -1) {
            maps.put("paramType", paramType);
        }

        if (minPrice > 1) {
            maps.put("minAmount", minPrice);
        }
        if (maxPrice > 1) {
            maps.put("maxAmount", maxPrice);
        }
        maps.put("isAdvert", isAdvert);

        Log.i("deli", "全部商品es参数:" + new Gson().toJson(maps));
        // The last argument is the key that getDataSuccess and getDataFail switch on, so it must
        // match the case labels there exactly.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeSell/getTradeSellList",
                maps, "/tradeSell/getTradeSellList", true);

    }

    private void loadYouLikeGoods() {
        // The header row (type 1) goes in once, before the first recommendation page; later pages
        // append only goods.
        if (pageNumRecommend == 1) {
            TestAllBean testAllBean = new TestAllBean();
            testAllBean.setType(1);
            testAllBean.setName("猜你想要");
            ltAllBean.add(testAllBean);
        }
        Map<String, Object> maps = new HashMap<>();
        // An empty first-category list is sent, so the recommendations are narrowed only by
        // categoryNo.
        List<String> firstCategoryNos = new ArrayList<>();
        maps.put("firstCategoryNos", firstCategoryNos);
        maps.put("pageNum", pageNumRecommend);
        maps.put("pageSize", pageSizeRecommend);

        // In HOME_* mode no category is read from the intent, so this value is null there.
        maps.put("categoryNo", secondCategoryNo);

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys",
                maps, "/mark/trademarkSell/getListByFirstCategorys", true);
    }

    /**
     * The category number goes in the query string and the JSON body is empty; dealScreen stores
     * the reply for openWindow.
     */
    private void loadScreenValues() {
        HashMap<String, Object> map = new HashMap<>();
        List<TestAllBean> ltAllBean = new ArrayList<>();
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/categoryAttr/getAttributeByCategory?secondCategoryNo=" + secondCategoryNo,
                map, "/categoryAttr/getAttributeByCategory", true);
    }

    private void initView() {
        market_goods_add.setOnClickListener(this);
        market_back.setOnClickListener(this);
        layout_select_menu01.setOnClickListener(this);
        layout_faburen.setOnClickListener(this);
        layout_diqu.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        market_tv_find.setOnClickListener(this);
        rlAllType.setOnClickListener(this);
        layout_screen.setOnClickListener(this);
        // Tapping the search box opens the search screen with position 2 instead of editing text
        // here.
        market_et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TestActivity.this, MarketSearchActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
            }
        });
        // Pull-to-refresh, and every autoRefresh from a filter choice, restarts both lists from
        // page 1 and empties the backing list before the new request.
        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more so a new filter can page again.
                market_refresh.setLoadmoreFinished(false);
                currentPage = 1;
                isLike = false;
                pageNumRecommend = 1;
                ltAllBean.clear();
                if (sendUser == -1 && synthesis == -1 && TextUtils.isEmpty(areaId)) {
                    loadEsData();
                } else {
                    loadEsData();
                }

            }
        });
        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more continues whichever list is active: a recommendation page once isLike
                // is set, otherwise the next main-list page built from the current filters.
                if (isLike) {
                    pageNumRecommend++;
                    loadYouLikeGoods();
                } else {
                    currentPage++;
                    //判断列表加载是否需要走筛选条件
                    if (sendUser == -1 && synthesis == -1 && TextUtils.isEmpty(areaId)) {
                        loadEsData();
                    } else {
                        loadEsData();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.market_tv_find:
                // The find link opens the search screen with request code 1008 and position 2, the
                // same code goToSearch uses.
                startActivityForResult(new Intent(this, MarketSearchActivity.class).putExtra("position", 2), 1008);
                break;
            case R.id.tv_search:
                goToSearch();
                break;
            case R.id.layout_faburen:
                faburen();
                break;
            case R.id.layout_screen:
                openWindow();
                break;
            case R.id.layout_diqu:
                addressSelect();
                break;
            case R.id.layout_select_menu01:
                zongHePaiXu();
                break;
            case R.id.rl_all_type:
                startActivity(new Intent(this, MarketHomeActivity.class).putExtra("type", "sort"));
                break;
            case R.id.market_goods_add:
                // Publishing needs a signed-in user; a guest is sent to login and the dialog is
                // not shown.
                if (!isLogin) {
                    startActivity(new Intent(this, LoginMainActivity.class));
                    return;
                }
                // The numbers passed to the click callback map as 1 to DoBusinessActivity, 2 to
                // publishing a sell item and 3 to publishing a buy item.
                ResleaseDialog dialog = new ResleaseDialog(this, R.style.base_dialog, 1);
                dialog.show();
                dialog.setGaoSiView(ll_screen);
                dialog.setOnItemClickLinstener(new ResleaseDialog.onItemClickLinstener() {
                    @Override
                    public void click(int num) {
                        switch (num) {
                            case 1:
                                startActivity(new Intent(TestActivity.this, DoBusinessActivity.class));
                                dialog.dismiss();
                                break;
                            case 2:
                                if (!isLogin) {
                                    startActivity(new Intent(TestActivity.this, LoginMainActivity.class));
                                    return;
                                }
                                dialog.dismiss();
                                // In category mode the release screen gets the current category
                                // prefilled; in HOME_* mode it goes to the home screen in sale
                                // mode with from "2".
                                if (TextUtils.isEmpty(from)) {
                                    startActivity(new Intent(TestActivity.this, GoodsReleaseActivity.class).putExtra("categoryNo", secondCategoryNo).putExtra("categoryName", secondCategoryName));
                                } else {
                                    startActivity(new Intent(TestActivity.this, MarketHomeActivity.class).putExtra("type", "sale").putExtra("from", "2"));
                                }

                                break;
                            case 3:
                                if (!isLogin) {
                                    startActivity(new Intent(TestActivity.this, LoginMainActivity.class));
                                    return;
                                }
                                dialog.dismiss();
                                startActivity(new Intent(TestActivity.this, MarketHomeActivity.class).putExtra("type", "buy"));
                                break;
                        }

                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    /**
     * Dispatches on the endpoint path each load call passed as its method name. The
     * queryTradeMarkSell and getListByParam replies are accepted and ignored, and a JSON parse
     * failure is only printed.
     */
    @Override
    public void getDataSuccess(String result, String methodName) {
        try {
            switch (methodName) {
                case "/tradeSell/getTradeSellList":
                    dealWithEs(result);
                    break;
                case "/mark/trademarkSell/queryTradeMarkSell":
                case "/mark/trademarkSell/getListByParam":
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(result);
                    break;
                case "/categoryAttr/getAttributeByCategory":
                    dealScreen(result);
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Keeps the parsed attribute groups for openWindow; a new reply replaces the old one.
     */
    private void dealScreen(String result) throws JSONException {
        screenTypeValueBean = JsonParser.getInstance().parserJson(result, ScreenTypeValueBean.class);
    }


    /**
     * A failed main-list page ends the matching animation, shows the placeholder if nothing is
     * listed, and falls through to recommendations, so the user still sees goods.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorModle, String methodName) {

        switch (methodName) {
            case "/tradeSell/getTradeSellList":
                if (currentPage == 1) {
                    market_refresh.finishRefresh();
                } else {
                    market_refresh.finishLoadmore();
                }
                // The placeholder is added only when the first page fails with an empty list; a
                // failure on a later page keeps the rows already shown.
                if (currentPage == 1 && ltAllBean.size() <= 0) {

                    TestAllBean testAllBean = new TestAllBean();
                    testAllBean.setType(3);
                    ltAllBean.add(testAllBean);
                    marketAdapter.notifyDataSetChanged();
                }
                isLike = true;
                loadYouLikeGoods();
                break;
            case "/mark/trademarkSell/getListByFirstCategorys":
                market_refresh.finishRefresh();
                market_refresh.finishLoadmore();
                // Steps the recommendation page back so the next load-more asks for the same page
                // again; for example, if page 3 fails the counter goes back to 2, and the next
                // load-more moves it to 3 again.
                if (pageNumRecommend > 1) {
                    pageNumRecommend--;
                }
                break;
        }
    }

    /**
     * 处理es数据
     *
     * @param result
     */
    private void dealWithEs(String result) throws JSONException {
        Log.i("deli", "es数据：" + result);
        if (currentPage == 1) {
            market_refresh.finishRefresh();
        } else {
            market_refresh.finishLoadmore();
        }
        // allGoods is updated only when the reply has a content object.
        GoodsEsBean goodsEsBean = JsonParser.getInstance().parserJson(result, GoodsEsBean.class);
        if (goodsEsBean != null && goodsEsBean.getContent() != null) {
            allGoods = goodsEsBean.getContent().getPageTotal();

            List<GoodsEsBean.ContentBeanX.ContentBean> contentBeanList = goodsEsBean.getContent().getContent();
            if (contentBeanList != null && contentBeanList.size() > 0) {
                isLike = false;
                for (int i = 0; i < contentBeanList.size(); i++) {
                    GoodsEsBean.ContentBeanX.ContentBean dataBean = contentBeanList.get(i);
                    // Type 0 marks a main-list row for the adapter; the fifteenth constructor
                    // argument is passed as an empty string.
                    TestAllBean marketAllBean = new TestAllBean(0, dataBean.getAuthStatus(), dataBean.getCheapStatus(), dataBean.getConnectCount(), dataBean.getFinishTime(), dataBean.getHeadImg(), dataBean.getSendTime(), dataBean.getTrademarkName(), dataBean.getTrademarkNo(), dataBean.getTrademarkPrice(), dataBean.getUserCode(), dataBean.getUserHeadImg(), dataBean.getUserName(), dataBean.getVisitCount(), "", dataBean.getCategoryNo(), dataBean.getCategoryName(), dataBean.getBargaining(), dataBean.getActivityIconUrl());
                    marketAllBean.setAttributeName(dataBean.getAttributeName());
                    marketAllBean.setInActivity(dataBean.getInActivity());
                    marketAllBean.setActivityTrademarkPrice(dataBean.getActivityTrademarkPrice());
                    marketAllBean.setLtTag(dataBean.getCategoryMarkList());
                    ltAllBean.add(marketAllBean);
                    // Notifies after every added row rather than once after the loop.
                    marketAdapter.notifyDataSetChanged();
                }
                // The main list ends when a page is short or is the reported last page. For
                // example, with pageSize 10, a page of 7 items, or a full page when currentPage
                // equals allGoods, starts recommendations right away.
                if (contentBeanList.size() < pageSize || currentPage == allGoods) {
                    isLike = true;
                    loadYouLikeGoods();
                }
            } else {
                // Empty content list: the placeholder appears only on page 1; later pages just
                // move on to recommendations.
                isLike = true;

                if (currentPage == 1) {
                    TestAllBean testAllBean = new TestAllBean();
                    testAllBean.setType(3);
                    ltAllBean.add(testAllBean);
                    marketAdapter.notifyDataSetChanged();
                }

                loadYouLikeGoods();
            }
        } else {
            // A null or content-less reply is handled like an empty page.
            isLike = true;
            if (currentPage == 1) {
                TestAllBean testAllBean = new TestAllBean();
                testAllBean.setType(3);
                ltAllBean.add(testAllBean);
                marketAdapter.notifyDataSetChanged();
            }
            loadYouLikeGoods();
        }
    }

    /**
     * 猜你想要
     *
     * @param result
     */
    private void dealWithRecommend(String result) throws JSONException {
        // Only the load-more animation is ended here; a pull-to-refresh that ends in
        // recommendations was already finished by dealWithEs or getDataFail.
        market_refresh.finishLoadmore();
        GoodsBean goodsBean = JsonParser.getInstance().parserJson(result, GoodsBean.class);
        // Any missing level (bean, content or data) gives null and skips the append.
        List<GoodsBean.ContentBean.DataBean> contentBeanList = (goodsBean != null && goodsBean.getContent() != null) ? goodsBean.getContent().getData() : null;
        if (contentBeanList != null && contentBeanList.size() > 0) {
            for (int i = 0; i < contentBeanList.size(); i++) {
                GoodsBean.ContentBean.DataBean dataBean = contentBeanList.get(i);
                // Type 2 marks a recommended row. The recommendation bean has no cheap status or
                // finish time, so 0 and "" fill them, and its visit count fills both count
                // arguments.
                TestAllBean marketAllBean = new TestAllBean(2, dataBean.getAuthStatus(), 0, dataBean.getVisitCount(), "", dataBean.getUserImg(), dataBean.getUpdateTime(), dataBean.getTrademarkName(), dataBean.getTrademarkNo(), dataBean.getTrademarkPrice(), dataBean.getUserCode(), dataBean.getUserHeadImg(), dataBean.getUserName(), dataBean.getVisitCount(), "", dataBean.getCategoryNo(), dataBean.getCategoryName(), dataBean.getBargaining(), dataBean.getActivityIconUrl());
                // setAttributeName takes the main-list attribute type (see dealWithEs), so each
                // recommendation attribute is copied field by field into that type; a null list
                // becomes an empty one.
                List<GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean> listAttributeName = new ArrayList<>();
                List<GoodsBean.ContentBean.DataBean.AttributeNameBean> dataListAttributeName = dataBean.getAttributeName() != null ? dataBean.getAttributeName() : new ArrayList<GoodsBean.ContentBean.DataBean.AttributeNameBean>();
                for (GoodsBean.ContentBean.DataBean.AttributeNameBean mAttributeNameBean : dataListAttributeName) {
                    GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean nameBean = new GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean();
                    nameBean.setAttributeName(mAttributeNameBean.getAttributeName());
                    nameBean.setAttributeType(mAttributeNameBean.getAttributeType());
                    nameBean.setAttributeValue(mAttributeNameBean.getAttributeValue());
                    nameBean.setIsExhibition(mAttributeNameBean.getIsExhibition());
                    nameBean.setResourceList(mAttributeNameBean.getResourceList());
                    listAttributeName.add(nameBean);
                }
                marketAllBean.setAttributeName(listAttributeName);
                marketAllBean.setInActivity(dataBean.getInActivity());
                marketAllBean.setActivityTrademarkPrice(dataBean.getActivityTrademarkPrice());
                marketAllBean.setLtTag(dataBean.getCategoryMarkList());
                ltAllBean.add(marketAllBean);
            }

            marketAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Drop-down for the seller type: menu positions 0, 1 and 2 set sendUser to 0, 1 and 2, update
     * the label and refresh the list.
     */
    private void faburen() {
        final PopupWindow selectMenu = new PopupWindow();
        // Width and height are raw pixel values, not scaled by screen density.
        selectMenu.setWidth(300);
        selectMenu.setHeight(800);
        selectMenu.setOutsideTouchable(false);
        // Focusable so the list receives the item click and back closes the popup.
        selectMenu.setFocusable(true);

        View contentView = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView list = (ListView) contentView.findViewById(R.id.select_menu_list);

        List<String> names = new ArrayList<>();
        names.add("个人卖家");
        names.add("企业卖家");
        names.add("全部");
        MarketSelectMenuAdapter adapter = new MarketSelectMenuAdapter(this, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Any explicit filter choice leaves the advert-only listing from a HOME_* entry.
                isAdvert = 0;
                switch (position) {
                    case 0:
                        sendUser = 0;
                        tv_faburen.setText("个人卖家");
                        break;
                    case 1:
                        sendUser = 1;
                        tv_faburen.setText("企业卖家");
                        break;
                    case 2:
                        sendUser = 2;
                        tv_faburen.setText("全部");
                        break;
                }
                selectMenu.dismiss();
                // autoRefresh runs the refresh listener, which resets paging and reloads with the
                // new sendUser.
                market_refresh.autoRefresh();
            }
        });
        selectMenu.setContentView(contentView);

        selectMenu.showAsDropDown(layout_faburen, 20, 0);
    }

    /**
     * Drop-down for sort order: positions 0, 1 and 2 set synthesis to 3, 2 and 0 and then refresh;
     * isAdvert is cleared as in faburen.
     */
    private void zongHePaiXu() {
        final PopupWindow selectMenu = new PopupWindow();
        selectMenu.setWidth(300);
        selectMenu.setHeight(800);
        selectMenu.setOutsideTouchable(false);
        selectMenu.setFocusable(true);

        View contentView = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView list = (ListView) contentView.findViewById(R.id.select_menu_list);

        List<String> names = new ArrayList<>();
        names.add("价格从低到高");
        names.add("价格从高到低");
        names.add("最新发布");
        MarketSelectMenuAdapter adapter = new MarketSelectMenuAdapter(this, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                isAdvert = 0;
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
                selectMenu.dismiss();
                market_refresh.autoRefresh();
            }
        });
        selectMenu.setContentView(contentView);
        selectMenu.showAsDropDown(layout_select_menu01, 20, 0);
    }

    /**
     * Opens the search result screen with the trimmed keyword; a blank or whitespace-only entry
     * shows a prompt instead.
     */
    private void goToSearch() {

        String keyWord = market_et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            Intent intent = new Intent(this, MarketSearchResultActivity.class);
            intent.putExtra("keyword", keyWord);

            startActivityForResult(intent, 1008);
        } else {
            toastShow("请输入关键词进行搜索！");
        }

    }

    /**
     * 点击区县弹窗
     */
    private void addressSelect() {
        AdressView popupWindow = new AdressView(this);
        popupWindow.setHasAllCountry(true);
        popupWindow.initData();
        popupWindow.showDialog("", getSupportFragmentManager(),
                new AdressView.IAdressCallback() {
                    @Override
                    public void result(AdressBean province, AdressBean city, AdressBean district) {
                        isAdvert = 0;
                        String s = "";
                        String areaCode = "";
                        // Each non-null level appends its name and overwrites the code, so the
                        // deepest level given wins; for example, province and city with no
                        // district yield the city's id and "provincecity" as the label.
                        if (province != null) {
                            s += province.getAreaName();
                            areaCode = province.getAreaId();
                        }
                        if (city != null) {
                            s += city.getAreaName();
                            areaCode = city.getAreaId();
                        }
                        if (district != null) {
                            s += district.getAreaName();
                            areaCode = district.getAreaId();
                        }
                        // Any label containing the nationwide marker collapses to that single word
                        // with area id "0".
                        if (s.contains("全国")) {
                            s = "全国";
                            areaCode = "0";
                        }
                        // Falls back to the default area label when no level was given; areaId is
                        // then set to the empty string and is left out of the next request.
                        if (!TextUtils.isEmpty(s)) {
                            tv_diqu.setText(s);
                        } else {
                            tv_diqu.setText("地区");
                        }
                        areaId = areaCode;
                        market_refresh.autoRefresh();
                    }
                });

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Builds the right-side filter drawer from screenTypeValueBean: it clears every selection
     * flag, replays the saved selections, prefills the prices, and wires clear and commit. Commit
     * rebuilds screenGoodsKey and mList, then refreshes the list.
     */
    private void openWindow() {

        if (screenTypeValueBean == null || screenTypeValueBean.getContent() == null) {
            return;
        }
        // Every flag is cleared first because OnClickListener toggles; replaying onto a clean
        // state turns each saved selection back on instead of flipping it off.
        for (int i = 0; i < screenTypeValueBean.getContent().size(); i++) {
            for (int j = 0; j < screenTypeValueBean.getContent().get(i).getAttributeDetailVos().size(); j++) {
                screenTypeValueBean.getContent().get(i).getAttributeDetailVos().get(j).setSelect(false);
            }
        }
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                OnClickListener(mList.get(i).getPosition(), mList.get(i).getTag());
            }
        }
        // The layout is inflated again on every opening, so the view fields always point at the
        // drawer now showing.
        pup_Layout = LayoutInflater.from(mActivity).inflate(R.layout.dialog_screen_goods, null);
        recyclerView = (RecyclerView) pup_Layout.findViewById(R.id.screen_rv);
        screen_clear = (TextView) pup_Layout.findViewById(R.id.screen_clear);
        screen_commit = (TextView) pup_Layout.findViewById(R.id.screen_commit);
        screen_min_price = (EditText) pup_Layout.findViewById(R.id.screen_min_price);
        screen_max_price = (EditText) pup_Layout.findViewById(R.id.screen_max_price);
        // Bounds of 1 or less, including the 1 stored for an empty box, are left blank so the
        // hints show.
        if (maxPrice > 1) {
            screen_max_price.setText(String.valueOf(maxPrice));
        }
        if (minPrice > 1) {
            screen_min_price.setText(String.valueOf(minPrice));
        }

        if (screenTypeValueBean.getContent() != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            screenTypeValueAdapter = new ScreenTypeValueAdapter(mActivity, screenTypeValueBean.getContent());
            recyclerView.setAdapter(screenTypeValueAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // Clear empties the selections, saved positions, attribute key and prices, but the list is
        // reloaded only after commit.
        screen_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenTypeValueAdapter.refresh();
                screenKey = "";
                mList = new ArrayList<>();
                screenGoodsKey = "";
                maxPrice = 0;
                minPrice = 0;
                screen_min_price.setText("");
                screen_max_price.setText("");
                screen_max_price.setHint("最高价");
                screen_min_price.setHint("最低价");
            }
        });
        // The drawer takes four fifths of the screen width by integer steps; for example a width
        // of 1080 gives 1080 / 5 * 4 = 864 pixels.
        int mWidth = DensityUtil.getScreenWidth(mActivity);
        window = new PopupWindow(pup_Layout, mWidth / 5 * 4, ViewGroup.LayoutParams.MATCH_PARENT);
        screen_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenGoodsKey = "";
                // With both boxes filled the smaller number becomes the minimum; for example max
                // 50 and min 200 are stored as min 50 and max 200.
                if (!TextUtils.isEmpty(screen_max_price.getText().toString()) && !TextUtils.isEmpty(screen_min_price.getText().toString())) {
                    if (Long.parseLong(screen_max_price.getText().toString()) < Long.parseLong(screen_min_price.getText().toString())) {
                        maxPrice = Long.parseLong(screen_min_price.getText().toString());
                        minPrice = Long.parseLong(screen_max_price.getText().toString());
                    } else {
                        minPrice = Long.parseLong(screen_min_price.getText().toString());
                        maxPrice = Long.parseLong(screen_max_price.getText().toString());

                    }
                } else {
                    // An empty box becomes 1, which loadEsData treats as no bound because it sends
                    // prices only above 1.
                    if (TextUtils.isEmpty(screen_max_price.getText().toString())) {
                        maxPrice = 1;
                    } else {
                        maxPrice = Long.parseLong(screen_max_price.getText().toString());
                    }
                    if (TextUtils.isEmpty(screen_min_price.getText().toString())) {
                        minPrice = 1;
                    } else {
                        minPrice = Long.parseLong(screen_min_price.getText().toString());
                    }

                }

                // mList is rebuilt from the flags now set, so the next opening replays exactly
                // what was committed.
                mList = new ArrayList<>();
                if (goodsTypeInfoBeanList != null) {
                    for (int i = 0; i < goodsTypeInfoBeanList.size(); i++) {
                        // screenKey restarts for each group, so each group adds its own
                        // "attrNo:values;" segment only if something in it was selected.
                        screenKey = "";
                        for (int j = 0; j < goodsTypeInfoBeanList.get(i).getAttributeDetailVos().size(); j++) {
                            if (goodsTypeInfoBeanList.get(i).getAttributeDetailVos().get(j).isSelect()) {
                                Log.e(goodsTypeInfoBeanList.get(i).getAttributeNo() + ":", goodsTypeInfoBeanList.get(i).getAttributeDetailVos().get(j).getAttributeValue());
                                screenKey = screenKey + goodsTypeInfoBeanList.get(i).getAttributeDetailVos().get(j).getAttributeValue() + ",";
                                ScreenValueBean screenValueBean = new ScreenValueBean();
                                screenValueBean.setPosition(i);
                                screenValueBean.setTag(j);
                                mList.add(screenValueBean);
                            }
                        }
                        if (!TextUtils.isEmpty(screenKey)) {
                            // The substring drops the trailing comma; for example values red and
                            // blue in group A1 give "A1:red,blue;".
                            screenGoodsKey += goodsTypeInfoBeanList.get(i).getAttributeNo() + ":" + screenKey.substring(0, screenKey.length() - 1) + ";";
                        }
                    }
                }
                Log.e("筛选条件===", screenGoodsKey);
                // Flags are cleared after they were read into mList and screenGoodsKey; openWindow
                // restores them from mList.
                for (int i = 0; i < screenTypeValueBean.getContent().size(); i++) {
                    for (int j = 0; j < screenTypeValueBean.getContent().get(i).getAttributeDetailVos().size(); j++) {
                        screenTypeValueBean.getContent().get(i).getAttributeDetailVos().get(j).setSelect(false);
                    }
                }
                // The popup is dismissed before the refresh; its dismiss listener puts the window
                // alpha back to 1.
                window.dismiss();
                market_refresh.autoRefresh();
            }
        });
        setBackgroundAlpha(0.5f);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.anim_dialog_screen);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Anchored at the right edge; pup_Layout supplies the window token for placement.
        window.showAtLocation(pup_Layout, Gravity.RIGHT, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * 按已保存的筛选位置恢复选中状态，并同步价格区间
     */
    public void OnClickListener(int j, int i) {
        if (!TextUtils.isEmpty(screen_max_price.getText().toString()) && !TextUtils.isEmpty(screen_min_price.getText().toString())) {
            if (Long.parseLong(screen_max_price.getText().toString()) < Long.parseLong(screen_min_price.getText().toString())) {
                maxPrice = Long.parseLong(screen_min_price.getText().toString());
                minPrice = Long.parseLong(screen_max_price.getText().toString());
                screen_max_price.setText(String.valueOf(maxPrice));
                screen_min_price.setText(String.valueOf(minPrice));
            } else {
                minPrice = Long.parseLong(screen_min_price.getText().toString());
                maxPrice = Long.parseLong(screen_max_price.getText().toString());

            }
        } else {
            if (TextUtils.isEmpty(screen_max_price.getText().toString())) {
                maxPrice = 1;
            } else {
                maxPrice = Long.parseLong(screen_max_price.getText().toString());
            }
            if (TextUtils.isEmpty(screen_min_price.getText().toString())) {
                minPrice = 1;
            } else {
                minPrice = Long.parseLong(screen_min_price.getText().toString());
            }

        }
        // Stores the groups list so the commit can build the filter key from it.
        goodsTypeInfoBeanList = screenTypeValueBean.getContent();
        for (int k = 0; k < goodsTypeInfoBeanList.size(); k++) {
            if (k == j) {
                List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> goodsTagInfoBeanList = screenTypeValueBean.getContent().get(k).getAttributeDetailVos();
                // Attribute type 1 is single choice: the chosen value toggles and every other
                // value in the group is cleared.
                if (goodsTypeInfoBeanList.get(k).getAttributeType() == 1) {
                    for (int l = 0; l < goodsTagInfoBeanList.size(); l++) {
                        if (l == i) {
                            Log.e("========" + j, goodsTagInfoBeanList.get(l).isSelect() + "");
                            if (!goodsTagInfoBeanList.get(l).isSelect()) {
                                goodsTagInfoBeanList.get(l).setSelect(true);
                            } else {
                                goodsTagInfoBeanList.get(l).setSelect(false);
                            }
                        } else {
                            goodsTagInfoBeanList.get(l).setSelect(false);
                        }
                    }
                } else if (goodsTypeInfoBeanList.get(k).getAttributeType() == 3) {
                    for (int l = 0; l < goodsTagInfoBeanList.size(); l++) {
                        if (l == i) {
                            Log.e("========" + j, goodsTagInfoBeanList.get(l).isSelect() + "");
                            if (!goodsTagInfoBeanList.get(l).isSelect()) {
                                goodsTagInfoBeanList.get(l).setSelect(true);
                            } else {
                                goodsTagInfoBeanList.get(l).setSelect(false);
                            }
                        }
                    }
                }
            }
        }
        // Only the row of group j is redrawn, since only its flags changed.
        screenTypeValueAdapter.notifyItemChanged(j);

    }

}
