/*
 * Drives a marketplace goods list screen with three lists: a two-column grid filled from a paged
 * search endpoint, a single-column "guess you like" list filled from a recommendation endpoint,
 * and a single-column list whose loaders are never called here. onCreate reads the intent extras
 * "from" and "type" to set the request filters and the visible search controls. It then builds the
 * lists and asks for search page 1. Every request goes through the presenter, and its result comes
 * back to getDataSuccess, which routes on the endpoint path. When a search page holds fewer than
 * 10 items, the screen also loads recommendations and switches pull-up paging over to them. The
 * sort, seller and area pickers change the shared filter fields and restart the search at page 1.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListItemAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsRecommendAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.bean.BasePositionBean;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.dialog.ResleaseDialog;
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
 * Also acts as its own click listener: onClick routes the filter headers, back, publish, search
 * and navigation buttons by view id. Load state lives in fields: currentPage for search pages,
 * pageNumRecommend for recommendation pages, and isLike to choose which one pull-up advances.
 */
public class MarketWholeGoodsActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.rv_whole_goods)
    RecyclerView rv_whole_goods;
    /**
     * Adapter for the rv_whole_goods list; it holds GoodsBean items taken from goodBeanList.
     */
    private MarketGoodsListAdapter goodsListAdapter;

    @BindView(R.id.layout_data_empty)
    LinearLayout layout_data_empty;//为空布局

    @BindView(R.id.layout_market_select_container)
    LinearLayout layout_market_select_container;

    @BindView(R.id.layout_select_menu01)
    LinearLayout layout_select_menu01;
    @BindView(R.id.layout_faburen)
    LinearLayout layout_faburen;
    @BindView(R.id.layout_diqu)
    LinearLayout layout_diqu;

    @BindView(R.id.tv_zonghepaixu)
    TextView tv_zonghepaixu;
    @BindView(R.id.tv_faburen)
    TextView tv_faburen;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;


    @BindView(R.id.tv_search)
    TextView tv_search;//搜索按钮
    /**
     * Two-column grid for search results; initView hides it and loadEsData shows it while hiding
     * rv_whole_goods.
     */
    @BindView(R.id.rv_whole_goods_es)
    RecyclerView rv_whole_goods_es;

    private String from;//商品购买出来的来源
    /**
     * Intent extra "type"; only the exact value "wangbuy" switches the header to an inline search
     * box.
     */
    private String type;

    /**
     * Sent as "paramType" with each search request; onCreate sets it to 0, 1, 2 or 4 from the
     * "from" extra, and it stays 0 for an empty or unmatched "from".
     */
    private int paramType;
    private int sendUser = 2;//发布人 0：个人 1：企业 2：全部
    private int synthesis = -1;//综合排序 -1：不传 0：最新发布 2：价格从高到低 3：价格从低到高
    /**
     * Sent as "isAdvert" with every search request; it is 1 only when opened from HOME_AUTH or
     * HOME_DIJIA, and it drops to 0 as soon as the user picks a sort, seller or area filter.
     */
    private int isAdvert;
    private String areaId;//地区ID 0：全国
    /**
     * Read from the intent only when "from" is empty; loadEsData sends it only when it is
     * non-empty.
     */
    private String secondCategoryNo;

    /**
     * Values of the "from" extra that onCreate compares against to choose paramType and isAdvert.
     */
    public static final String HOME_AUTH = "home_auth";
    public static final String HOME_DIJIA = "home_dijia";
    public static final String HOME_NEWEST = "home_newest";


    //<editor-fold desc="猜你喜欢">

    @BindView(R.id.whole_goods_ll)
    LinearLayout whole_goods_ll;
    /**
     * Single-column "guess you like" list, shown inside whole_goods_ll only when a search page
     * comes back short or empty.
     */
    @BindView(R.id.rv_whole_goods_like)
    RecyclerView rv_whole_goods_like;
    private MarketGoodsListAdapter marketGoodsListAdapter;
    private MarketGoodsListItemAdapter marketGoodsListItemAdapter;
    /**
     * When true, pull-up loads the next recommendation page instead of the next search page;
     * dealWithEs sets it and a pull-down refresh clears it.
     */
    private boolean isLike = false;
    /**
     * List behind marketGoodsListAdapter; dealWithRecommend and dealWithEs replace it with new
     * lists.
     */
    private List<GoodsBean.ContentBean.DataBean> mList;

    //</editor-fold>

    @BindView(R.id.tv_public_buy)
    TextView tvPublicBuy;

    @BindView(R.id.tv_public_scale)
    TextView tvPublicScale;

    //顶部搜索框
    @BindView(R.id.market_et_search)
    EditText market_et_search;
    @BindView(R.id.market_tv_find)
    TextView market_tv_find;
    @BindView(R.id.rl_all_type)
    RelativeLayout rlAllType;

    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_goods_add)
    ImageView market_goods_add;
    /**
     * One refresh layout serves both paged lists, so each response handler must finish its refresh
     * or load-more state, or the spinner keeps running.
     */
    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;

    /**
     * Order matters: ButterKnife.bind must follow setContentView so the bound views exist, and
     * initView must run before loadGoodsData so the adapters exist when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_whole_goods);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        Intent intent = getIntent();

        from = intent.getStringExtra("from");
        type = intent.getStringExtra("type");

        // Mapping of "from": empty gives paramType 0 and takes secondCategoryNo from the intent;
        // HOME_AUTH gives 1 and HOME_DIJIA gives 2, both with isAdvert 1; HOME_NEWEST gives 4. Any
        // other value leaves paramType and isAdvert at 0 and does not touch the filter bar's
        // visibility.
        if (TextUtils.isEmpty(from)) {
            paramType = 0;
            layout_market_select_container.setVisibility(View.VISIBLE);
            secondCategoryNo = intent.getStringExtra("secondCategoryNo");
        } else if (TextUtils.equals(from, HOME_AUTH)) {
            paramType = 1;
            isAdvert = 1;
            layout_market_select_container.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(from, HOME_NEWEST)) {
            paramType = 4;
            layout_market_select_container.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(from, HOME_DIJIA)) {
            paramType = 2;
            isAdvert = 1;
            layout_market_select_container.setVisibility(View.VISIBLE);
        }
        // "wangbuy" shows the editable search field and its search button and hides the find
        // button and category entry; any other type does the reverse.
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
        initView();
        loadGoodsData();
        tvPublicBuy.setOnClickListener(this);
        tvPublicScale.setOnClickListener(this);
    }

    List<BasePositionBean> data;


    /**
     * 加载猜你喜欢
     */
    private void loadYouLikeGoods() {
        // Sends an empty firstCategoryNos list with the recommendation page number and size 10.
        // getDataSuccess hands the reply to dealWithRecommend.
        Map<String, Object> params = new HashMap<>();
        List<String> firstCategoryNos = new ArrayList<>();
        params.put("firstCategoryNos", firstCategoryNos);
        params.put("pageNum", pageNumRecommend);
        params.put("pageSize", pageSizeRecommend);
        // The last argument repeats the endpoint path, and getDataSuccess switches on these same
        // strings, so a path changed here must be changed in the switch too.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", params, "/mark/trademarkSell/getListByFirstCategorys", true);
    }

    /**
     * Both branches request the same search data, so paramType changes only the request body here,
     * not the endpoint.
     */
    private void loadGoodsData() {
        if (paramType == 0) {
            loadEsData();
        } else {
            loadEsData();
        }
    }

    /**
     * 商品数据
     */
    private void loadEsData() {
        // Swaps which list is visible before the request goes out, so the search grid shows even
        // while the response is pending.
        rv_whole_goods.setVisibility(View.GONE);
        rv_whole_goods_es.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        // With the defaults after an empty "from", the body is {pageNo:1, size:10, sendUser:2,
        // paramType:0, isAdvert:0}; secondCategoryNo, areaId and synthesis are added only when
        // set.
        params.put("pageNo", currentPage);//页码
        params.put("size", pageSize);//单页显示数量
        if (!TextUtils.isEmpty(secondCategoryNo)) {
            params.put("secondCategoryNo", secondCategoryNo);//二级类目编号
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        if (synthesis != -1) {
            params.put("synthesis", synthesis);
        }
        params.put("sendUser", sendUser);

        // Of the values paramType takes in this class, none is -1, so the key is sent on every
        // request built here.
        if (paramType != -1) {
            params.put("paramType", paramType);
        }
        params.put("isAdvert", isAdvert);
        Log.i("deli", "全部商品es参数:" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeSell/getTradeSellList", params, "/tradeSell/getTradeSellList", true);
    }

    /**
     * （暂时未用到）通过传递过来的二级类目编号
     */
    private void loadGoodsByCategory() {
        // Requests one page by the second-level category number; getDataSuccess routes this path
        // to dealWithGoodsByCategory.
        Map<String, Object> params = new HashMap<>();
        params.put("tradeCategoryNo", secondCategoryNo);
        params.put("pageNum", currentPage);
        params.put("pageSize", pageSize);
        Log.i("deli", "全部首页转过来的商品参数:" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/queryTradeMarkSell", params, "/mark/trademarkSell/queryTradeMarkSell", true);
    }

    /**
     * （暂时未用到）首页跳转过来的商品数据
     */
    private void loadHomeGoodsData() {
        // Requests one page by paramType, using pageNum and pageSize keys rather than the search
        // endpoint's pageNo and size; the reply also goes to dealWithGoodsByCategory.
        Map<String, Object> params = new HashMap<>();
        params.put("paramType", paramType);
        params.put("pageNum", currentPage);
        params.put("pageSize", pageSize);
        Log.i("deli", "全部首页转过来的商品参数:" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByParam", params, "/mark/trademarkSell/getListByParam", true);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // A GridLayoutManager with span count 1 lays items out as a single column; nested
        // scrolling is turned off on each list, which keeps it from taking scroll events from the
        // layout around it.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rv_whole_goods.setLayoutManager(manager);
        rv_whole_goods.setNestedScrollingEnabled(false);
        // The adapter gets goodBeanList at its creation; dealWithGoodsByCategory later replaces
        // its contents through setNewData and addData.
        goodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, goodBeanList);
        goodsListAdapter.openLoadAnimation();
        rv_whole_goods.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast must match the item type of this adapter's list; the detail screen gets
                // only the trademark number as "detailNo".
                GoodsBean.ContentBean.DataBean dataBean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                String detailNo = dataBean.getTrademarkNo();
                Intent intent = new Intent(MarketWholeGoodsActivity.this, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", detailNo);
                startActivity(intent);
            }
        });
        //点击头像
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.market_goods_owner_icon:
                    case R.id.market_goods_owner_name:
                    case R.id.user_info_ll:
                        Log.e("点击头像===", "=======");
                        // Reads the tapped row from the goodBeanList field by position rather than
                        // from adapter.getData(), and passes role and auth status as well as name,
                        // icon and code.
                        startActivity(new Intent(MarketWholeGoodsActivity.this, ThereUserInfoActivity.class)
                                .putExtra("userName", goodBeanList.get(position).getUserName())
                                .putExtra("roleStatus", goodBeanList.get(position).getRoleType())
                                .putExtra("realAuthStatus", goodBeanList.get(position).getRealAuthStatus())
                                .putExtra("userIcon", goodBeanList.get(position).getUserHeadImg())
                                .putExtra("userCode", goodBeanList.get(position).getUserCode()));
                        break;
                }
            }
        });

//<editor-fold desc="猜你喜欢">
        mList = new ArrayList<>();
        // Recommendation list setup; it starts empty, and its data comes only from
        // dealWithRecommend or the reset in dealWithEs.
        rv_whole_goods_like.setNestedScrollingEnabled(false);
        GridLayoutManager likeManager = new GridLayoutManager(this, 1);
        rv_whole_goods_like.setLayoutManager(likeManager);
        marketGoodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, mList);
        marketGoodsListAdapter.openLoadAnimation();
        rv_whole_goods_like.setAdapter(marketGoodsListAdapter);

        marketGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MarketWholeGoodsActivity.this, MarketGoodsDetailTwoActivity.class);
                // Reads from marketGoodsListAdapter directly; that is the same adapter the
                // listener is attached to.
                GoodsBean.ContentBean.DataBean dataBean = (GoodsBean.ContentBean.DataBean) marketGoodsListAdapter.getData().get(position);
                String detailNo = dataBean.getTrademarkNo();
                intent.putExtra("detailNo", detailNo);
                startActivity(intent);
            }
        });

        marketGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.market_goods_owner_icon:
                    case R.id.market_goods_owner_name:
                    case R.id.user_info_ll:
                        // Unlike the first list, only name, icon and user code are passed to the
                        // user screen here.
                        GoodsBean.ContentBean.DataBean recommendBean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                        Log.e("点击头像===", "=======");
                        startActivity(new Intent(MarketWholeGoodsActivity.this, ThereUserInfoActivity.class)
                                .putExtra("userName", recommendBean.getUserName())
                                .putExtra("userIcon", recommendBean.getUserHeadImg())
                                .putExtra("userCode", recommendBean.getUserCode()));
                        break;
                }
            }
        });
//</editor-fold>


        market_goods_add.setOnClickListener(this);
        market_back.setOnClickListener(this);
        layout_select_menu01.setOnClickListener(this);
        layout_faburen.setOnClickListener(this);
        layout_diqu.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        market_tv_find.setOnClickListener(this);
        rlAllType.setOnClickListener(this);
        // The keyboard's search action does the same as the search button.
        market_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });


        // Two columns for search results; the scroll listener below only logs scroll state
        // changes.
        GridLayoutManager esManager = new GridLayoutManager(this, 2);
        rv_whole_goods_es.setLayoutManager(esManager);
        rv_whole_goods_es.setNestedScrollingEnabled(false);
        rv_whole_goods_es.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("滑动-==", "" + newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // recommendAdapter starts with the empty recommendList field; dealWithEs later fills it
        // with search pages, so it holds GoodsEsBean items and not recommendation beans.
        recommendAdapter = new MarketGoodsRecommendAdapter(R.layout.goods_info_item, recommendList);
        recommendAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_whole_goods_es.setAdapter(recommendAdapter);

        //点击去详情界面
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items here are GoodsEsBean content beans; the cast would fail if this adapter
                // were given GoodsBean data.
                GoodsEsBean.ContentBeanX.ContentBean contentBean = (GoodsEsBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                String detailNo = contentBean.getTrademarkNo();
                Intent intent = new Intent(MarketWholeGoodsActivity.this, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", detailNo);
                startActivity(intent);
            }
        });
        //点击头像
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.market_goods_owner_icon:
                    case R.id.market_goods_owner_name:
                    case R.id.user_info_ll:
                        GoodsEsBean.ContentBeanX.ContentBean contentBean = (GoodsEsBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                        Log.e("点击头像===", "=======");
                        startActivity(new Intent(MarketWholeGoodsActivity.this, ThereUserInfoActivity.class)
                                .putExtra("userName", contentBean.getUserName())
                                .putExtra("userIcon", contentBean.getUserHeadImg())
                                .putExtra("userCode", contentBean.getUserCode()));
                        break;
                }

            }
        });
        // Hidden until loadEsData makes it visible again.
        rv_whole_goods_es.setVisibility(View.GONE);
        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clears the finished state that finishLoadmoreWithNoMoreData leaves on the
                // layout, so pull-up works again after a refresh that follows the last page.
                market_refresh.setLoadmoreFinished(false);
                Log.i("deli", "页面刷新");
                // A refresh restarts both pagers at page 1 and goes back to search paging; the
                // recommendation list is reset only when the search response for page 1 arrives in
                // dealWithEs.
                currentPage = 1;
                isLike = false;
                pageNumRecommend = 1;
                if(sendUser != -1||synthesis != -1||!TextUtils.isEmpty(areaId)){
                    loadEsData();
                }else {
                    loadEsData();
                }
            }
        });

        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("deli", "页面加载更多");
                Log.i("deli", "页面加载更多，currentPage = " + currentPage);
                // Example: after search page 1 returned 7 items, isLike is true and
                // pageNumRecommend is 1, so this pull-up asks for recommendation page 2. Otherwise
                // currentPage goes from 1 to 2 and the search is repeated. getDataFail takes the
                // step back if the request fails.
                if (isLike) {
                    pageNumRecommend++;
                    loadYouLikeGoods();
                } else {
                    currentPage++;
                    if(sendUser != -1||synthesis != -1||!TextUtils.isEmpty(areaId)){
                        loadEsData();
                    }else {
                        loadEsData();
                    }
                }
            }
        });
    }

    /**
     * The presenter calls back into this activity through the NetWorkView methods getDataSuccess
     * and getDataFail.
     */
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.layout_select_menu01:
                zongHePaiXu();
                break;
            case R.id.layout_faburen:
                faburen();
                break;
            case R.id.layout_diqu:
                addressSelect();
                break;
            case R.id.tv_search:
                goToSearch();
                break;
            case R.id.market_back:
                finish();
                break;
            case R.id.market_goods_add:
                // Publishing needs login: without it the login screen opens and no dialog is
                // built.
                if (!isLogin) {
                    startActivity(new Intent(MarketWholeGoodsActivity.this, LoginMainActivity.class));
                    return;
                }
                // The dialog takes this activity, a style and the value 3; setGaoSiView is given
                // ll_screen once the dialog is shown.
                ResleaseDialog dialog = new ResleaseDialog(this, R.style.base_dialog, 3);
                dialog.show();
                dialog.setGaoSiView(ll_screen);
                dialog.setOnItemClickLinstener(new ResleaseDialog.onItemClickLinstener() {
                    @Override
                    public void click(int type) {
                        switch (type) {
                            // Choice 1 opens the business screen with no login check of its own;
                            // choices 2 and 3 check isLogin again, and if it is false they open
                            // login with page 1 and dismiss the dialog. Choice 2 opens the market
                            // home with type "sale" and from "2", and choice 3 opens it with type
                            // "buy".
                            case 1:
                                Intent intent1 = new Intent(MarketWholeGoodsActivity.this, DoBusinessActivity.class);
                                startActivity(intent1);
                                dialog.dismiss();
                                break;
                            case 2:
                                if (!isLogin) {
                                    startActivity(new Intent(MarketWholeGoodsActivity.this, LoginMainActivity.class)
                                            .putExtra("page", 1));
                                    dialog.dismiss();
                                    return;
                                }
                                Intent intent2 = new Intent(MarketWholeGoodsActivity.this, MarketHomeActivity.class);
                                intent2.putExtra("type", "sale");
                                intent2.putExtra("from", "2");
                                startActivity(intent2);
                                dialog.dismiss();
                                break;
                            case 3:
                                if (!isLogin) {
                                    startActivity(new Intent(MarketWholeGoodsActivity.this, LoginMainActivity.class)
                                            .putExtra("page", 1));
                                    dialog.dismiss();
                                    return;
                                }
                                Intent intent3 = new Intent(MarketWholeGoodsActivity.this, MarketHomeActivity.class);
                                intent3.putExtra("type", "buy");
                                startActivity(intent3);
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_public_buy://旺商求购
                // These buttons and rl_all_type open the market home with a type and then finish
                // this screen, so Back does not return here.
                startActivity(new Intent(this, MarketHomeActivity.class)
                        .putExtra("type", "buy"));
                finish();
                break;
            case R.id.tv_public_scale://旺商带卖
                startActivity(new Intent(this, MarketHomeActivity.class)
                        .putExtra("type", "sale"));
                finish();
                break;


            case R.id.market_tv_find:
                Intent intent4 = new Intent(this, MarketSearchActivity.class);
                intent4.putExtra("position", 2);
                // Opens search with position 2; onActivityResult finishes this screen when the
                // search returns request and result code 1008.
                startActivityForResult(intent4, 1008);
                break;
            case R.id.rl_all_type:
                Intent intent5 = new Intent(this, MarketHomeActivity.class);
                intent5.putExtra("type", "sort");
                startActivity(intent5);
                finish();
                break;
        }
    }

    /**
     * 搜索
     */
    private void goToSearch() {
        // Keyword is trimmed, so a box with only spaces gets the toast and no navigation happens.
        String keyword = market_et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            Intent intent = new Intent(MarketWholeGoodsActivity.this, MarketSearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            startActivityForResult(intent, 1008);
        } else {
            toastShow("请输入关键词进行搜索！");
        }
    }

    /**
     * Shows an area picker that offers a nationwide entry; the chosen area narrows the search and
     * restarts it at page 1.
     */
    private void addressSelect() {
        AdressView adressView = new AdressView(this);
        adressView.setHasAllCountry(true);
        adressView.initData();
        adressView.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean province, AdressBean city, AdressBean district) {
                // Any area choice turns off isAdvert for later requests, like the other filters
                // do.
                isAdvert = 0;
                String areaName = "";
                String areaId = "";
                // Names are joined from province down to district, and the id comes from the
                // deepest level given: province, city and district together yield the district's
                // id.
                if (province != null) {
                    areaName += province.getAreaName();
                    areaId = province.getAreaId();
                }
                if (city != null) {
                    areaName += city.getAreaName();
                    areaId = city.getAreaId();
                }
                if (district != null) {
                    areaName += district.getAreaName();
                    areaId = district.getAreaId();
                }
                // A name containing the nationwide label replaces the whole selection with that
                // label and id "0", which the areaId field comment defines as all regions.
                if (areaName.contains("全国")) {
                    areaName = "全国";
                    areaId = "0";
                }

                // If no level came back, the header shows the placeholder label and areaId becomes
                // the empty string, so loadEsData then leaves areaId out of the request.
                if (!TextUtils.isEmpty(areaName)) {
                    tv_diqu.setText(areaName);
                } else {
                    tv_diqu.setText("地区");
                }
                // The local areaId shadows the field, so the field must be named through the outer
                // instance.
                MarketWholeGoodsActivity.this.areaId = areaId;
                currentPage = 1;
                loadEsData();

            }
        });
    }

    /**
     * 发布人设置
     */
    private void faburen() {
        // Popup sized 300 by 800 pixels and placed below the seller header with a 20-pixel x
        // offset; being focusable, it takes key events while shown.
        ListView listView;
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.select_menu_layout, null);
        PopupWindow selectMenu = new PopupWindow();
        selectMenu.setWidth(300);
        selectMenu.setHeight(800);
        selectMenu.setOutsideTouchable(false);
        selectMenu.setFocusable(true);
        listView = view.findViewById(R.id.select_menu_list);
        List<String> list = new ArrayList<>();
        list.add("个人卖家");
        list.add("企业卖家");
        list.add("全部");
        listView.setAdapter(new MarketSelectMenuAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isAdvert = 0;
                // The list position maps straight to sendUser: 0 personal, 1 company, 2 all.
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
                // Each choice closes the popup, returns to page 1 and reloads the search with the
                // new filter.
                selectMenu.dismiss();
                currentPage = 1;
                loadEsData();
            }
        });
        selectMenu.setContentView(view);
        selectMenu.showAsDropDown(layout_faburen, 20, 0);
    }

    /**
     * 综合排序设置
     */
    private void zongHePaiXu() {
        // Same popup setup as faburen, but anchored to the sort header.
        ListView listView;
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.select_menu_layout, null);
        PopupWindow selectMenu = new PopupWindow();
        selectMenu.setWidth(300);
        selectMenu.setHeight(800);
        selectMenu.setOutsideTouchable(false);
        selectMenu.setFocusable(true);
        listView = view.findViewById(R.id.select_menu_list);
        List<String> list = new ArrayList<>();
        list.add("价格从低到高");
        list.add("价格从高到低");
        list.add("最新发布");
        listView.setAdapter(new MarketSelectMenuAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isAdvert = 0;
                // The menu order does not match the code values: position 0 (price low to high)
                // sends synthesis 3, position 1 sends 2, and position 2 (newest) sends 0.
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
                currentPage = 1;
                loadEsData();
            }
        });
        selectMenu.setContentView(view);
        selectMenu.showAsDropDown(layout_select_menu01, 20, 0);
    }


    /**
     * Search paging; reset to 1 by each filter change and each refresh, raised by onLoadmore,
     * lowered by getDataFail when a load-more fails.
     */
    private int currentPage = 1;//页码
    private int pageSize = 10;//页容量

    private int pageNumRecommend = 1;//页码
    private int pageSizeRecommend = 10;//页容量
    /**
     * Replaced with each search page's list; on page 1 that list object becomes the adapter's data
     * and later pages are appended to it.
     */
    private List<GoodsEsBean.ContentBeanX.ContentBean> recommendList = new ArrayList<>();
    /**
     * Replaced with each page from dealWithGoodsByCategory, so it holds only the latest page, not
     * every loaded row.
     */
    private List<GoodsBean.ContentBean.DataBean> goodBeanList = new ArrayList<>();

    /**
     * Routes each response by the path tag given to loadDataPostJson; paths not listed are
     * ignored, and a JSONException from a handler is printed and the response is dropped.
     */
    @Override
    public void getDataSuccess(String str, String url) {
        try {
            switch (url) {
                case "/tradeSell/getTradeSellList":
                    dealWithEs(str);
                    break;
                case "/mark/trademarkSell/queryTradeMarkSell":
                case "/mark/trademarkSell/getListByParam":
                    dealWithGoodsByCategory(str);
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(str);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adapter for the two-column search grid, created in initView.
     */
    private MarketGoodsRecommendAdapter recommendAdapter;

    //推荐数据装在数据
    private void dealWithRecommend(String str) throws JSONException {
        // An empty or missing data list finishes both refresh and load-more and marks the end of
        // the recommendations.
        GoodsBean goodsBean = JsonParser.getInstance().parserJson(str, GoodsBean.class);
        mList = goodsBean.getContent().getData();
        if (mList == null || mList.size() <= 0) {
            market_refresh.finishRefresh();
            market_refresh.finishLoadmoreWithNoMoreData();
            return;
        }

        // Page 1 replaces the list and ends the pull-down spinner; later pages are appended.
        if (pageNumRecommend == 1) {
            market_refresh.finishRefresh();
            marketGoodsListAdapter.setNewData(mList);
        } else {
            marketGoodsListAdapter.addData(mList);
        }

        // The check below ends paging at the last page: with a page total of 3, pages 1 and 2
        // leave load-more open and page 3 closes it.
        marketGoodsListAdapter.notifyDataSetChanged();
        // The end-of-data check compares pageNumRecommend, the recommendation page, against the
        // page count in this response.
        if (pageNumRecommend < goodsBean.getContent().getPageTotal()) {
            market_refresh.finishLoadmore();
        } else {
            market_refresh.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * es数据
     * @param str String
     * @throws JSONException e
     */
    private void dealWithEs(String str) throws JSONException{
        // Handles one search page: fills the grid, and if the page is short or empty it turns on
        // the recommendations and hands pull-up paging to them.
        Log.i("deli", "es数据：" + str);
        // The empty-state view is hidden first and shown again below only for an empty first page.
        layout_data_empty.setVisibility(View.GONE);
        GoodsEsBean esBean = JsonParser.getInstance().parserJson(str, GoodsEsBean.class);
        // A null bean or a null content object returns without touching the lists or the refresh
        // state.
        if (esBean != null) {
            GoodsEsBean.ContentBeanX contentBeanX = esBean.getContent();
            if (contentBeanX == null) {
                return;
            }
            recommendList = contentBeanX.getContent();
            if (recommendList != null && recommendList.size() > 0) {

                isLike = false;

                // A fresh first page also clears the recommendation list and restarts its paging,
                // so recommendations from an earlier filter do not remain under new results.
                if (currentPage == 1) {
                    whole_goods_ll.setVisibility(View.GONE);
                    mList = new ArrayList<>();
                    marketGoodsListAdapter.setNewData(mList);
                    pageNumRecommend = 1;
                    market_refresh.finishRefresh();
                    recommendAdapter.setNewData(recommendList);
                } else {
                    recommendAdapter.addData(recommendList);
                }

                recommendAdapter.notifyDataSetChanged();
                // Keeps load-more open while the page number is at most the page total: with a
                // total of 3, pages 1 to 3 leave it open and only a page number above 3 marks no
                // more data.
                if (currentPage <= contentBeanX.getPageTotal()) {
                    market_refresh.finishLoadmore();
                } else {
                    market_refresh.finishLoadmoreWithNoMoreData();
                }

                // Fewer than 10 items is taken as the end of the results: the recommendations are
                // shown and their first request goes out, and isLike makes later pull-ups page
                // through them.
                if (recommendList.size() < 10) {
                    whole_goods_ll.setVisibility(View.VISIBLE);
                    loadYouLikeGoods();
                    isLike = true;
                }

            } else {//没有搜索到商品，加载猜你喜欢的商品
                // An empty or null search page turns on the recommendations the same way.
                whole_goods_ll.setVisibility(View.VISIBLE);
                loadYouLikeGoods();
                isLike = true;
                // For page 1 the empty view is shown and the grid is given this empty or null
                // result; for a later page only the load-more spinner is stopped.
                if(currentPage == 1&&(recommendList == null||recommendList.size()<=0)){
                    market_refresh.finishRefresh();
                    layout_data_empty.setVisibility(View.VISIBLE);
                    recommendAdapter.setNewData(recommendList);
                }else{
                    market_refresh.finishLoadmore();
                }
            }
        }
    }
    /**
     * Handles the category and paramType list endpoints; replies without code "0" or without
     * content are ignored.
     */
    private void dealWithGoodsByCategory(String str) throws JSONException{
        Log.i("deli", "全部商品页面category数据：" + str);
        GoodsBean goodsBean = JsonParser.getInstance().parserJson(str, GoodsBean.class);
        if (goodsBean == null || !TextUtils.equals(goodsBean.getCode(), "0")) {
            return;
        }
        GoodsBean.ContentBean contentBean = goodsBean.getContent();
        if (contentBean == null) {
            return;
        }

        // total is the server's item count and is used below to decide when paging stops.
        int total = contentBean.getTotal();

        goodBeanList = contentBean.getData();

        if (goodBeanList == null || goodBeanList.size() == 0) {
            return;
        }

        // Page 1 replaces the list and ends the refresh; later pages are appended to what the
        // adapter already shows.
        if (currentPage == 1) {
            market_refresh.finishRefresh();
            goodsListAdapter.setNewData(goodBeanList);
        } else {
            goodsListAdapter.addData(goodBeanList);
        }

        goodsListAdapter.notifyDataSetChanged();
        // Paging stops once the adapter holds the server total: with total 25 and 10 per page, 10
        // and 20 rows keep it open and 25 rows end it.
        if (goodsListAdapter.getItemCount() < total) {
            market_refresh.finishLoadmore();
        } else {
            market_refresh.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * A failure also finishes both spinners so the layout does not stay in a loading state.
     */
    @Override
    public void getDataFail(String error, Object... parmas) {
        Log.i("deli", "商品页面接口出错了");
        // A failed load-more gives its page back to the list it was for (see onLoadmore).
        if (market_refresh.isLoading()) {
            // Example: if search page 3 fails during load-more, currentPage goes back to 2, so the
            // next pull-up asks for page 3 again; page 1 is never lowered.
            if (isLike && pageNumRecommend > 1) {
                pageNumRecommend--;
            } else if (!isLike && currentPage > 1) {
                currentPage--;
            }
        }
        market_refresh.finishRefresh();
        market_refresh.finishLoadmore();
    }


    /**
     * The result codes compared here must match what the search screens set when they close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008 && resultCode == 1008) {
            finish();
        }
    }
}
