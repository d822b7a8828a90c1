/*
 * Shows marketplace search results for a keyword in three tabs (business products, supply listings
 * and want-to-buy requests), each with its own adapter and page counter on the shared recycle
 * list. Every request goes through mvpPresenter.loadDataPostJson with its path as the action tag,
 * and getDataSuccess routes each response by that tag: page one replaces a list and later pages
 * append to it. The type field records which request went out last, so refresh, load-more and
 * getDataFail know which counter to move. A right-side drawer builds supply filters (category
 * levels in shaiMap, attribute values in bottomMap, a min/max range typed through NumInputDialog),
 * and sort, seller and area popups feed the same supply query. When a supply or want-to-buy page
 * comes back with fewer than 10 rows, a recommendation list is requested and shown in
 * recycle_want.
 */
package com.norvotia.c.client.market.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.market.activity.presenter.SearchResultShaiXuanPresenter;
import com.norvotia.c.client.market.adapter.AssignMentListAdapter;
import com.norvotia.c.client.market.adapter.AssignMentWantListAdapter;
import com.norvotia.c.client.market.adapter.MarketSearchBusinessAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.adapter.MarketWantToBuyGoodsAdapter;
import com.norvotia.c.client.market.adapter.ShaiBottomOneAdapter;
import com.norvotia.c.client.market.adapter.ShaiSearchOneAdapter;
import com.norvotia.c.client.market.bean.AssignmentListBean;
import com.norvotia.c.client.market.bean.BusinessListBean;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.bean.MarketWantToBuyBean;
import com.norvotia.c.client.market.bean.ScreenTypeValueBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.NumInputDialog;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements NetWorkView so the presenter built in createPresenter reports to getDataSuccess and
 * getDataFail, and OnClickListener so every tappable view registered in initListener shares the
 * one onClick switch.
 */
public class MarketSearchResultActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.market_back)
    RelativeLayout marketBack;
    @BindView(R.id.search_business_tv)
    TextView search_business_tv;
    @BindView(R.id.search_business_view)
    View search_business_view;
    @BindView(R.id.search_assignment_tv)
    TextView search_assignment_tv;
    @BindView(R.id.search_assignment_view)
    View search_assignment_view;
    @BindView(R.id.search_wantTobuy_tv)
    TextView search_wantTobuy_tv;
    @BindView(R.id.search_wantTobuy_view)
    View search_wantTobuy_view;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Only displays the keyword; tapping it finishes this page (see onClick) rather than editing
     * in place.
     */
    @BindView(R.id.market_et_search)
    TextView marketEtSearch;
    @BindView(R.id.search_wantTobuy_rl)
    RelativeLayout search_wantTobuy_rl;
    @BindView(R.id.search_assignment_rl)
    RelativeLayout search_assignment_rl;
    @BindView(R.id.search_business_rl)
    RelativeLayout search_business_rl;
    @BindView(R.id.search_result_close)
    ImageView search_result_close;
    @BindView(R.id.market_search_result_ll)
    LinearLayout market_search_result_ll;
    @BindView(R.id.result_message)
    TextView result_message;
    @BindView(R.id.rl_types)
    RelativeLayout rlTypes;
    @BindView(R.id.to_add_sell)
    TextView toAddSell;
    @BindView(R.id.to_add_buy)
    TextView toAddBuy;
    @BindView(R.id.recycle_want)
    RecyclerView recycle_want;
    @BindView(R.id.layout_data_empty)
    LinearLayout layoutDataEmpty;
    @BindView(R.id.tv_zonghepaixu)
    TextView tvPaiXu;
    @BindView(R.id.iv_zonghe)
    ImageView ivPaiXu;
    @BindView(R.id.ll_paixu)
    LinearLayout llPaiXu;
    @BindView(R.id.tv_diqu)
    TextView tvDiQu;
    @BindView(R.id.iv_diqu)
    ImageView ivDiQu;
    @BindView(R.id.ll_diqu)
    LinearLayout llDiQu;
    @BindView(R.id.tv_faburen)
    TextView tvFaBuRen;
    @BindView(R.id.iv_faburen)
    ImageView ivFaBuRen;
    @BindView(R.id.ll_faburen)
    LinearLayout llFaBuRen;
    @BindView(R.id.tv_shai)
    TextView tvShai;
    @BindView(R.id.iv_shai)
    ImageView ivShai;
    @BindView(R.id.ll_shai)
    LinearLayout llShai;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaiXuan;
    @BindView(R.id.sr_search_result)
    SmartRefreshLayout srSearchResult;
    @BindView(R.id.want_layout_ll)
    LinearLayout want_layout_ll;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    /**
     * Lower bound, sent by initKeyData as minAmount; hide() keeps the system keyboard away, so
     * digits arrive only through numDialog's callback.
     */
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.rv_shai_one)
    RecyclerView rvShaiOne;
    @BindView(R.id.rv_shai_bottom)
    RecyclerView rvShaiBottom;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_queding)
    TextView tvQueDing;
    @BindView(R.id.dl_shai)
    DrawerLayout dlShai;

    /**
     * Rebuilt by initShaiBottom for each second-level category; its callback writes the chosen
     * attribute values into bottomMap.
     */
    private ShaiBottomOneAdapter bottomOneAdapter;
    private ShaiSearchOneAdapter oneAdapter;
    /**
     * Loads the drawer's category and attribute data through the page's mvpPresenter.
     */
    private SearchResultShaiXuanPresenter shaiXuanPresenter;
    private String keyWord;
    /**
     * Tag of the last list request: "1" supply keyword search, "2" recommendations, "3"
     * want-to-buy, "4" business. Each request method sets it before sending, and the refresh,
     * load-more and failure handlers branch on it.
     */
    private String type = "1";
    /**
     * Selected tab: 1 business, 2 supply, 3 want-to-buy. It is read from the "position" extra and
     * reset by selectTab, and refresh falls back to it when type is "2".
     */
    private int index = 1;
    private MarketSearchBusinessAdapter marketSearchBusinessAdapter;
    private MarketWantToBuyGoodsAdapter marketWantToBuyGoodsAdapter;
    private AssignMentListAdapter assignMentListAdapter;
    private AssignMentWantListAdapter recommendAdapter;
    private List<GoodsEsBean.ContentBeanX.ContentBean> recommendList;

    /**
     * Number pad shared by both bounds; typeInput decides which field its keys edit.
     */
    private NumInputDialog numDialog;
    /**
     * Chooses the field numDialog edits: "最大值" targets etMax, and any other value, including the
     * empty string set by reset, targets etMin.
     */
    private String typeInput;
    /**
     * Page of the want-to-buy list; reset to 1 by selectTab(3) and by refresh, and moved back by
     * getDataFail when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Sort order for the supply query. A value of -1 means none was chosen, so initKeyData leaves
     * it out; zongHePaiXu sets 3, 2 or 0.
     */
    private int synthesis = -1;
    /**
     * Page of the supply list; every filter change resets it to 1 before calling initKeyData.
     */
    private int currentPage = 1;
    /**
     * Page size for the supply and want-to-buy queries; the fewer-than-10 checks in the response
     * handlers match this default.
     */
    private int size = 10;
    /**
     * Page of the recommendation list; refresh resets it to 1, and dealWithWantData replaces the
     * list when it is 1 and appends otherwise.
     */
    private int wantPage = 1;
    private int pageSize = 10;
    /**
     * First-level category whose second levels were last requested; the querySecondCategory
     * response attaches its list here, so it has to be set before loadSecond is called.
     */
    private MarketFirstCategoryBean.ContentBean firstSelect;
    /**
     * First-level category under which a second level was last tapped; used to clear that group's
     * ticks when a second level under a different first level is chosen.
     */
    private MarketFirstCategoryBean.ContentBean lastSelect;
    /**
     * Result code handed back to the caller when the category entry (rl_types) is tapped.
     */
    private int GOTYPES = 1008;
    /**
     * Deepest area chosen in addressSelect. After an empty selection it holds an empty string,
     * which initKeyData skips.
     */
    private String areaId;
    /**
     * Seller filter: -1 means none chosen and is left out of the supply query; faburen sets 0, 1
     * or 2.
     */
    private int sendUser = -1;
    /**
     * Backing list of the supply adapter, created fresh by initRecycle.
     */
    private List<AssignmentListBean.ContentBeanX.ContentBean> ltData;
    /**
     * Backing list of the want-to-buy adapter, created fresh by initWantRv and replaced on
     * refresh.
     */
    private List<MarketWantToBuyBean.ContentBeanX.ContentBean> contentBeans;
    private String secondCategoryNo;
    /**
     * Backing list of the business adapter, created fresh each time the business tab is selected.
     */
    private List<BusinessListBean.ContentBean.ProductsInfosBean> mList;
    /**
     * Page of the business list; reset to 1 by selectTab(1) and refresh, and moved back by
     * getDataFail.
     */
    private int businessPage = 1;

    /**
     * Setup order matters: views are bound, numDialog is built, listeners are registered on both,
     * and only then does selectTab send the first list request, followed by the filter presenter's
     * category load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_search_result);
        ImmersionBar.with(this).init();
        // Views are injected here, so every access to a bound field has to come after this call.
        ButterKnife.bind(this);
        // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so the filter drawer opens by swipe as well as
        // through ll_shai.
        dlShai.setDrawerLockMode(0);
        dlShai.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        index = getIntent().getIntExtra("position", 1);
        keyWord = getIntent().getStringExtra("keyword");
        marketEtSearch.setText(keyWord);
        // Keeps both bounds from raising the system keyboard; input goes through numDialog
        // instead.
        hide(etMin);
        hide(etMax);
        // Created before initListener, which registers focus, key and dismiss callbacks on it.
        numDialog = new NumInputDialog(this, R.style.base_dialog_2);
        result_message.setVisibility(View.INVISIBLE);
        bottom_ll.setVisibility(View.INVISIBLE);
        initListener();
        // Builds the chosen tab's adapter and sends its first request, which also sets type.
        selectTab(index);
        // The recommendation list lives in its own recycle_want and is set up only here; selectTab
        // never replaces it.
        initRecommendGoodsRv();
        shaiXuanPresenter = new SearchResultShaiXuanPresenter(this);
        // The filter presenter is given the page's mvpPresenter, so its category results reach
        // getDataSuccess under the category action tags.
        shaiXuanPresenter.setNetWorkPresenter(mvpPresenter);
        shaiXuanPresenter.loadFirst();
        srSearchResult.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts the recommendation list at page one, whatever list is on
                // screen.
                wantPage = 1;
                if (type.equals("1")) {
                    currentPage = 1;
                    if (ltData != null) {
                        ltData.clear();
                    }
                    initKeyData();
                } else if (type.equals("3")) {
                    pageNo = 1;
                    contentBeans = new ArrayList<>();
                    getEsList();
                } else if (type.equals("4")) {
                    businessPage = 1;
                    mList = new ArrayList<>();
                    getBusiness();
                } else {
                    if (index == 2) {
                        currentPage = 1;
                        ltData.clear();
                        initKeyData();
                    } else if (index == 3) {
                        pageNo = 1;
                        contentBeans = new ArrayList<>();
                        getEsList();
                    }
                }
            }
        });
        srSearchResult.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each list advances its own counter and asks for the next page. When type is "2",
                // because a recommendation request went out last, the spinner is simply stopped.
                Log.e("加载更多：", type);
                if (TextUtils.equals("1", type)) {
                    currentPage++;
                    initKeyData();
                } else if (TextUtils.equals("3", type)) {
                    //搜索需求的数据
                    pageNo++;
                    getEsList();
                } else if (type.equals("4")) {
                    //搜索业务的数据
                    businessPage++;
                    getBusiness();
                } else {
                    srSearchResult.finishLoadmore();
                }
            }
        });
    }

    private void initListener() {
        marketBack.setOnClickListener(this);
        rlTypes.setOnClickListener(this);
        toAddSell.setOnClickListener(this);
        toAddBuy.setOnClickListener(this);
        marketEtSearch.setOnClickListener(this);
        search_business_rl.setOnClickListener(this);
        search_assignment_rl.setOnClickListener(this);
        search_wantTobuy_rl.setOnClickListener(this);
        search_result_close.setOnClickListener(this);
        market_search_result_ll.setOnClickListener(this);

        llPaiXu.setOnClickListener(this);
        llFaBuRen.setOnClickListener(this);
        llDiQu.setOnClickListener(this);
        llShai.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvQueDing.setOnClickListener(this);
        etMax.setOnClickListener(this);
        etMin.setOnClickListener(this);
        // Focusing a bound opens numDialog titled for that field and records the field in
        // typeInput so the key callback edits it. dealMinAndMax swaps the pair if it is out of
        // order, and the cursor moves to the end of the text.
        etMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (numDialog != null && !numDialog.isShowing()) {
                        numDialog.show();
                    }
                    numDialog.setTitle("最小值");
                    typeInput = "最小值";
                    dealMinAndMax();
                    String min = etMin.getText().toString();
                    if (!TextUtils.isEmpty(min)){
                        etMin.setSelection(min.length());
                    }
                }
            }
        });
        etMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (numDialog != null && !numDialog.isShowing()) {
                        numDialog.show();
                    }
                    typeInput = "最大值";
                    numDialog.setTitle("最大值");
                    dealMinAndMax();
                    String max = etMax.getText().toString();
                    if (!TextUtils.isEmpty(max)){
                        etMax.setSelection(max.length());
                    }
                }
            }
        });
        // Key codes from numDialog: 0 appends s, 3 deletes the last character, and 4 appends s
        // only to a non-empty field. Example: etMax holds "12" and code 0 arrives with "5"; the
        // field becomes "125" with the cursor at 3.
        numDialog.setTransData(new TransData<String, Integer>() {
            @Override
            public void transData(String s, Integer integer) {
                switch (integer) {
                    case 0:
                        if (TextUtils.equals("最大值", typeInput)) {
                            String max = etMax.getText().toString();
                            if (!TextUtils.isEmpty(max)) {
                                etMax.setText(max + s);
                                // The cursor goes one past the old length, which is the end of the
                                // text when s is a single character.
                                etMax.setSelection(max.length() + 1);
                            } else {
                                etMax.setText(s);
                                etMax.setSelection(1);
                            }
                        } else {
                            String min = etMin.getText().toString();
                            if (!TextUtils.isEmpty(min)) {
                                etMin.setText(min + s);
                                etMin.setSelection(min.length() + 1);
                            } else {
                                etMin.setText(s);
                                etMin.setSelection(1);
                            }
                        }
                        break;
                    case 3:
                        if (TextUtils.equals("最大值", typeInput)) {
                            String max = etMax.getText().toString();
                            // An empty field is left alone. After a deletion the old length minus
                            // one is the new end, so the cursor stays last.
                            if (max.length() > 0) {
                                etMax.setText(max.substring(0, max.length() - 1));
                                etMax.setSelection(max.length() - 1);
                            }
                        } else {
                            String min = etMin.getText().toString();
                            if (min.length() > 0) {
                                etMin.setText(min.substring(0, min.length() - 1));
                                etMin.setSelection(min.length() - 1);
                            }
                        }
                        break;
                    case 4:
                        // Unlike code 0, this code never starts an empty field.
                        if (TextUtils.equals("最大值", typeInput)) {
                            String max = etMax.getText().toString();
                            if (!TextUtils.isEmpty(max)) {
                                etMax.setText(max + s);
                                etMax.setSelection(max.length() + 1);
                            }
                        } else {
                            String min = etMin.getText().toString();
                            if (!TextUtils.isEmpty(min)) {
                                etMin.setText(min + s);
                                etMin.setSelection(min.length() + 1);
                            }
                        }
                        break;
                }
            }
        });
        // Closing the pad reorders the pair once more, covering keys pressed after the last focus
        // change.
        numDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dealMinAndMax();
            }
        });
        dlShai.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            // The drawer's indicator turns blue when any filter is set: a second-level category,
            // any attribute key in bottomMap (even one whose list is empty), or either bound.
            // Otherwise it goes grey.
            @Override
            public void onDrawerClosed(@NonNull View view) {
                String level = (String) shaiMap.get("two_grade");
                String min = etMin.getText().toString();
                String max = etMax.getText().toString();
                Log.i("sun", level + "==" + bottomMap.size());
                if (TextUtils.isEmpty(level) && bottomMap.size() <= 0 && TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
                    tvShai.setTextColor(getResources().getColor(R.color.color_969799));
                    ivShai.setImageResource(R.drawable.unshai);
                } else {
                    tvShai.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                    ivShai.setImageResource(R.drawable.shai);
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    /**
     * Points the shared recycle list at one tab: restyles the tab labels, swaps in a fresh list
     * and adapter, resets that tab's page counter and sends its first request. Only the supply tab
     * shows the filter row llShaiXuan.
     */
    private void selectTab(int position) {
        switch (position) {
            case 1: //业务
                llShaiXuan.setVisibility(View.GONE);
                layoutDataEmpty.setVisibility(View.GONE);
                viewTop.setVisibility(View.VISIBLE);
                search_business_tv.setTextSize(15);
                search_assignment_tv.setTextSize(12);
                search_wantTobuy_tv.setTextSize(12);
                search_business_view.setVisibility(View.VISIBLE);
                search_assignment_view.setVisibility(View.INVISIBLE);
                search_wantTobuy_view.setVisibility(View.INVISIBLE);
                // A new list and adapter are made each time, so results from the previously shown
                // tab are dropped.
                mList = new ArrayList<>();
                businessPage = 1;
                index = 1;
                recycle.setBackgroundColor(Color.parseColor("#F5F9FF"));
                recycle.setLayoutManager(new LinearLayoutManager(this));
                marketSearchBusinessAdapter = new MarketSearchBusinessAdapter(R.layout.market_search_business_item, mList);
                marketSearchBusinessAdapter.openLoadAnimation();
                recycle.setAdapter(marketSearchBusinessAdapter);
                getBusiness();
                // The business tab never uses the recommendation panel, so it is hidden here.
                want_layout_ll.setVisibility(View.GONE);
                marketSearchBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap opens the product detail, keyed by the item's product number.
                        BusinessListBean.ContentBean.ProductsInfosBean productsInfosBean = (BusinessListBean.ContentBean.ProductsInfosBean) adapter.getData().get(position);
                        startActivity(new Intent(MarketSearchResultActivity.this, ProductDetailNewActivity.class).putExtra("extra_product_id", productsInfosBean.getProductNo()));
                    }
                });
                break;
            case 2: //供应
                llShaiXuan.setVisibility(View.VISIBLE);
                layoutDataEmpty.setVisibility(View.GONE);
                recycle.setBackgroundColor(Color.parseColor("#F8F8F8"));
                viewTop.setVisibility(View.GONE);
                search_business_tv.setTextSize(12);
                search_assignment_tv.setTextSize(15);
                search_wantTobuy_tv.setTextSize(12);
                search_business_view.setVisibility(View.INVISIBLE);
                search_assignment_view.setVisibility(View.VISIBLE);
                search_wantTobuy_view.setVisibility(View.INVISIBLE);
                // initRecycle has to run before initKeyData, because the response is bound to the
                // assignMentListAdapter it creates.
                index = 2;
                currentPage = 1;
                initRecycle();
                initKeyData();
                break;
            case 3: //需求
                llShaiXuan.setVisibility(View.GONE);
                layoutDataEmpty.setVisibility(View.GONE);
                recycle.setBackgroundColor(Color.WHITE);
                viewTop.setVisibility(View.VISIBLE);
                search_wantTobuy_tv.setTextSize(15);
                search_assignment_tv.setTextSize(12);
                search_business_tv.setTextSize(12);
                search_business_view.setVisibility(View.INVISIBLE);
                search_assignment_view.setVisibility(View.INVISIBLE);
                search_wantTobuy_view.setVisibility(View.VISIBLE);
                index = 3;
                pageNo = 1;
                // initWantRv has to run before getEsList, whose response is bound to
                // marketWantToBuyGoodsAdapter.
                initWantRv();
                getEsList();
                break;
        }
    }

    /**
     * Sets up recycle_want once; dealWithWantData fills it. Nested scrolling is off so that
     * scrolling is handled by the enclosing layout.
     */
    private void initRecommendGoodsRv() {
        recommendList = new ArrayList<>();
        recycle_want.setNestedScrollingEnabled(false);
        // A grid with one span lays the items out as a single column.
        recycle_want.setLayoutManager(new GridLayoutManager(this, 1));
        recommendAdapter = new AssignMentWantListAdapter(R.layout.goods_info_item, recommendList);
        recommendAdapter.openLoadAnimation();
        recycle_want.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the goods detail, passing the item's trademark number as detailNo.
                GoodsEsBean.ContentBeanX.ContentBean bean = (GoodsEsBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                startActivity(new Intent(MarketSearchResultActivity.this, MarketGoodsDetailTwoActivity.class)
                        .putExtra("detailNo", bean.getTrademarkNo()));
            }
        });
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsEsBean.ContentBeanX.ContentBean bean = (GoodsEsBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.market_goods_owner_name:
                    case R.id.market_goods_owner_icon:
                        startActivity(new Intent(mActivity, ThereUserInfoActivity.class)
                                .putExtra("userName", bean.getUserName()).putExtra("userIcon", "" + bean.getUserHeadImg())
                                .putExtra("userCode", bean.getUserCode()));
                        break;
                }
            }
        });
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsEsBean.ContentBeanX.ContentBean bean = (GoodsEsBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                startActivity(new Intent(mActivity, ThereUserInfoActivity.class)
                        .putExtra("userName", bean.getUserName()).putExtra("userIcon", bean.getUserHeadImg())
                        .putExtra("userCode", bean.getUserCode()));
            }
        });
    }


    /**
     * Resets the want-to-buy list and attaches a new adapter to the shared recycle list; a tap
     * opens MarketBuyDetailActivity with the item's trademark number.
     */
    private void initWantRv() {
        contentBeans = new ArrayList<>();
        recycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        marketWantToBuyGoodsAdapter = new MarketWantToBuyGoodsAdapter(R.layout.want_to_buy_item, contentBeans);
        marketWantToBuyGoodsAdapter.openLoadAnimation();
        recycle.setAdapter(marketWantToBuyGoodsAdapter);
        marketWantToBuyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketWantToBuyBean.ContentBeanX.ContentBean bean = (MarketWantToBuyBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                Intent intent = new Intent(MarketSearchResultActivity.this, MarketBuyDetailActivity.class);
                intent.putExtra("detailNo", bean.getTrademarkNo());
                startActivity(intent);
            }
        });
    }

    /**
     * Resets the supply list and attaches a new adapter to the shared recycle list. A tap on a row
     * opens the goods detail, and a tap on the owner's name or icon opens that user's profile.
     */
    private void initRecycle() {
        ltData = new ArrayList<>();
        recycle.setNestedScrollingEnabled(false);
        recycle.setLayoutManager(new GridLayoutManager(mActivity, 1));
        assignMentListAdapter = new AssignMentListAdapter(R.layout.goods_info_item, ltData);
        assignMentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击条目进入商品详情
                if (assignMentListAdapter.getData().get(position) != null) {
                    String detailNo = assignMentListAdapter.getData().get(position).getTrademarkNo();
                    startActivity(new Intent(MarketSearchResultActivity.this, MarketGoodsDetailTwoActivity.class)
                            .putExtra("detailNo", detailNo));
                }
            }
        });
        recycle.setAdapter(assignMentListAdapter);
        assignMentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.market_goods_owner_name:
                    // Concatenating with "" passes the icon as a String, which becomes "null" when
                    // the value is missing.
                    case R.id.market_goods_owner_icon:
                        //跳转到个人主页
                        startActivity(new Intent(mActivity, ThereUserInfoActivity.class)
                                .putExtra("userName", assignMentListAdapter.getData().get(position).getUserName())
                                .putExtra("userIcon", "" + assignMentListAdapter.getData().get(position).getUserHeadImg())
                                .putExtra("userCode", assignMentListAdapter.getData().get(position).getUserCode()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //调业务接口
    private void getBusiness() {
        // Marking business as the last request makes paging and failures use businessPage.
        type = "4";
        Map map = new HashMap();
        // The keyword is sent only when non-empty; the page number always goes, with a fixed page
        // size of 10.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        map.put("pageNo", businessPage);
        map.put("pageSize", 10);
        // Business search goes to BaseServicesAPI's host, while the other lists use
        // MarketBaseServicesAPI. The path is repeated as the action tag that getDataSuccess
        // switches on.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.getBaseUrl() + "/search/keyword", map, "/search/keyword", true);

    }

    /**
     * Want-to-buy query. Unlike initKeyData, it sends areaId, secondCategoryNo and synthesis even
     * when they are unset, so an unchosen sort goes out as -1.
     */
    private void getEsList() {
        type = "3";
        Map map = new HashMap();
        map.put("areaId", areaId);
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        map.put("pageNo", pageNo);
        map.put("secondCategoryNo", secondCategoryNo);
        map.put("size", size);
        map.put("synthesis", synthesis);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeBuy/getTradeBuyList", map, "/tradeBuy/getTradeBuyList", true);
    }

    /**
     * Builds the supply search from every active filter. Each optional field is added only when
     * set, so with nothing chosen the body holds just pageNo, size and, if present, keyword.
     */
    private void initKeyData() {
        type = "1";
        Map map = new HashMap();
        map.put("pageNo", currentPage);
        map.put("size", size);
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        if (!TextUtils.isEmpty(areaId)) {
            map.put("areaId", areaId);
        }
        if (synthesis != -1) {
            //3:升序 2:降序 0:最新发布
            map.put("synthesis", synthesis);
        }
        if (sendUser != -1) {
            //0：个人、1：企业 2 全部
            map.put("sendUser", sendUser);
        }
        // Both bounds are sent as the raw text of their fields.
        String min = etMin.getText().toString();
        if (!TextUtils.isEmpty(min)) {
            map.put("minAmount", min);
        }
        String max = etMax.getText().toString();
        if (!TextUtils.isEmpty(max)) {
            map.put("maxAmount", max);
        }
        String categoryNo = (String) shaiMap.get("two_grade");
        if (!TextUtils.isEmpty(categoryNo)) {
            map.put("secondCategoryNo", categoryNo);
        }
        // Attribute choices are flattened into one string: values joined by commas under their
        // attribute name, and groups joined by semicolons. Example: colour [red, blue] and size
        // [L] give "colour:red,blue;size:L".
        if (bottomMap.size() > 0) {
            String values = "";
            // The order of the groups follows HashMap iteration order.
            for (String key : bottomMap.keySet()) {
                List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> beanList = (List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean>) bottomMap.get(key);
                if (beanList != null && beanList.size() > 0) {
                    String value = "";
                    for (ScreenTypeValueBean.ContentBean.AttributeDetailVosBean b : beanList) {
                        if (TextUtils.isEmpty(value)) {
                            value = b.getAttributeValue();
                        } else {
                            value = value + "," + b.getAttributeValue();
                        }
                    }
                    if (!TextUtils.isEmpty(value)) {
                        if (TextUtils.isEmpty(values)) {
                            values = key + ":" + value;
                        } else {
                            values = values + ";" + key + ":" + value;
                        }
                    }
                } else {
                    // An attribute whose list is null or empty is skipped, so it adds nothing to
                    // params.
                    continue;
                }

            }
            if (!TextUtils.isEmpty(values)) {
                map.put("params", values);
            }
        }
        Log.i("deli", "搜索结果页面es关键词参数:" + new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeSell/getTradeSellKeyword", map, "/tradeSell/getTradeSellKeyword", true);
    }

    /**
     * Requests a page of recommendations for recycle_want, using the keys pageNum and pageSize.
     * Because it sets type to "2", a load-more after a short results page only stops the spinner
     * (see onLoadmore).
     */
    private void initWant() {
        type = "2";
        Map map = new HashMap();
        map.put("pageNum", wantPage);
        map.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeSell/getIndexData", map, "/tradeSell/getIndexData", true);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
            // Tapping the keyword closes this page and returns to the screen that opened it.
            case R.id.market_et_search:
                finish();
                break;
            // Opens the market home in sort mode, hands GOTYPES back to the caller, and closes
            // this page.
            case R.id.rl_types:
                startActivity(new Intent(mActivity, MarketHomeActivity.class).putExtra("type", "sort"));
                setResult(GOTYPES);
                finish();
                break;
            // Both return RESULT_OK carrying the current keyword in the "keyword" extra, then
            // close this page.
            case R.id.market_search_result_ll:
            case R.id.search_result_close:
                Intent intent = new Intent(MarketSearchResultActivity.this, MarketSearchActivity.class);
                intent.putExtra("keyword", keyWord);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.to_add_sell:
                //供应
                startActivity(new Intent(MarketSearchResultActivity.this, MarketHomeActivity.class).putExtra("type", "sale"));
                break;
            case R.id.to_add_buy:
                //求购
                startActivity(new Intent(MarketSearchResultActivity.this, MarketHomeActivity.class).putExtra("type", "buy"));
                break;
            case R.id.search_wantTobuy_rl:
                selectTab(3);
                break;
            case R.id.search_assignment_rl:
                selectTab(2);
                break;
            case R.id.search_business_rl:
                selectTab(1);
                break;
            // Sort, seller and area selections each rerun only the supply query, so they sit in
            // the filter row shown on the supply tab.
            case R.id.ll_paixu:
                zongHePaiXu();
                break;
            case R.id.ll_faburen:
                faburen();
                break;
            case R.id.ll_diqu:
                addressSelect();
                break;
            case R.id.ll_shai:
                dlShai.openDrawer(Gravity.RIGHT);
                break;
            // A click repeats the focus handler because a field that already has focus does not
            // fire onFocusChange again.
            case R.id.et_min:
                if (numDialog != null && !numDialog.isShowing()) {
                    numDialog.show();
                }
                typeInput = "最小值";
                numDialog.setTitle(typeInput);
                dealMinAndMax();
                String min = etMin.getText().toString();
                if (!TextUtils.isEmpty(min)){
                    etMin.setSelection(min.length());
                }
                break;
            case R.id.et_max:
                if (numDialog != null && !numDialog.isShowing()) {
                    numDialog.show();
                }
                typeInput = "最大值";
                numDialog.setTitle(typeInput);
                dealMinAndMax();
                String max = etMax.getText().toString();
                if (!TextUtils.isEmpty(max)){
                    etMax.setSelection(max.length());
                }
                break;
            // Clears every drawer filter and reloads the first-level categories, then reruns the
            // supply query from page one. Sort, seller and area choices are kept.
            case R.id.tv_reset:
                etMin.setText("");
                etMax.setText("");
                hide(etMin);
                hide(etMax);
                shaiMap.clear();
                bottomMap.clear();
                firstSelect = null;
                lastSelect = null;
                typeInput = "";
                rvShaiBottom.setVisibility(View.GONE);
                shaiXuanPresenter.loadFirst();
                tvShai.setTextColor(getResources().getColor(R.color.color_969799));
                ivShai.setImageResource(R.drawable.unshai);
                currentPage = 1;
                initKeyData();
                break;
            // Applies the drawer's filters: closing the drawer refreshes the indicator in
            // onDrawerClosed, and the supply query restarts at page one.
            case R.id.tv_queding:
                dlShai.closeDrawer(Gravity.END);
                currentPage = 1;
                initKeyData();
                break;
        }
    }


    /**
     * Supplies mvpPresenter, built with this activity as the view that receives results and
     * failures.
     */
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Left empty; progress shows only through srSearchResult's refresh and load-more indicators.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * action is the tag passed to loadDataPostJson and routes each response. Any exception while
     * parsing or binding is caught, logged and handled like a failed request.
     */
    @Override
    public void getDataSuccess(String data, String action) {
        try {
            switch (action) {
                // Page one replaces the list and toggles the empty view. Later pages append, and
                // an empty later page only ends load-more.
                case "/search/keyword":
                    Log.e("===业务", data);
                    BusinessListBean businessListBean = JsonParser.getInstance().parserJson(data, BusinessListBean.class);
                    if (businessListBean.getContent() != null) {
                        if (businessListBean.getContent().getProductsInfos().size() > 0) {
                            if (businessPage <= 1) {
                                layoutDataEmpty.setVisibility(View.GONE);
                                marketSearchBusinessAdapter.setNewData(businessListBean.getContent().getProductsInfos());
                                srSearchResult.finishRefresh();
                            } else {
                                marketSearchBusinessAdapter.addData(businessListBean.getContent().getProductsInfos());
                                srSearchResult.finishLoadmore();
                            }
                        } else {
                            if (businessPage <= 1) {
                                layoutDataEmpty.setVisibility(View.VISIBLE);
                                marketSearchBusinessAdapter.setNewData(businessListBean.getContent().getProductsInfos());
                                srSearchResult.finishRefresh();
                            } else {
                                srSearchResult.finishLoadmore();
                            }
                        }
                    } else {
                        if (businessPage <= 1) {
                            layoutDataEmpty.setVisibility(View.VISIBLE);
                            marketSearchBusinessAdapter.setNewData(new ArrayList<>());
                            srSearchResult.finishRefresh();
                        } else {
                            srSearchResult.finishLoadmore();
                        }
                    }
                    break;
                // Uses the same paging as business. In addition, fewer than 10 rows (including
                // none) shows want_layout_ll and requests recommendations. Example: page 2 returns
                // 4 rows, so they are appended, load-more ends, and a recommendation request
                // follows.
                case "/tradeBuy/getTradeBuyList":
                    //求购的数据
                    Log.e("求购数据", data);
                    Log.e("deli", "搜索结果页面关键词的数据：" + data);
                    MarketWantToBuyBean marketWantToBuyBean = JsonParser.getInstance().parserJson(data, MarketWantToBuyBean.class);
                    if (marketWantToBuyBean.getContent() != null) {
                        if (marketWantToBuyBean.getContent().getContent().size() > 0) {
                            if (pageNo <= 1) {
                                layoutDataEmpty.setVisibility(View.GONE);
                                marketWantToBuyGoodsAdapter.setNewData(marketWantToBuyBean.getContent().getContent());
                                srSearchResult.finishRefresh();
                            } else {
                                marketWantToBuyGoodsAdapter.addData(marketWantToBuyBean.getContent().getContent());
                                srSearchResult.finishLoadmore();
                            }
                            if (marketWantToBuyBean.getContent().getContent().size() < 10) {
                                want_layout_ll.setVisibility(View.VISIBLE);
                                initWant();
                            } else {
                                want_layout_ll.setVisibility(View.GONE);
                            }
                        } else {
                            if (pageNo <= 1) {
                                layoutDataEmpty.setVisibility(View.VISIBLE);
                                marketWantToBuyGoodsAdapter.setNewData(marketWantToBuyBean.getContent().getContent());
                                srSearchResult.finishRefresh();
                            } else {
                                srSearchResult.finishLoadmore();
                            }
                            initWant();
                            want_layout_ll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (pageNo <= 1) {
                            layoutDataEmpty.setVisibility(View.VISIBLE);
                            marketWantToBuyGoodsAdapter.setNewData(new ArrayList<>());
                            srSearchResult.finishRefresh();
                        } else {
                            srSearchResult.finishLoadmore();
                        }
                        initWant();
                        want_layout_ll.setVisibility(View.VISIBLE);
                    }

                    break;
                // A recommendation page, bound into recycle_want.
                case "/tradeSell/getIndexData":
                    dealWithWantData(data);
                    break;
                case "/tradeSell/getTradeSellKeyword":
                    //关键字搜索
                    dealWithKeywordData(data);

                    break;
                // Feeds the drawer's first-level list, which preselects the first entry and
                // requests its second levels.
                case "/mark/tradeCategory/queryFirstCategory":
                    Log.i("sun", "一级分类===" + data);
                    MarketFirstCategoryBean firstCategoryBean = JsonParser.getInstance().parserJson(data, MarketFirstCategoryBean.class);
                    List<MarketFirstCategoryBean.ContentBean> oneGrade = firstCategoryBean.getContent();
                    initShaiXuan(oneGrade);
                    break;
                // Ticks the entry matching the stored two_grade so a reloaded list keeps its
                // choice, then attaches the list to firstSelect and redraws. An empty or null list
                // changes nothing.
                case "/mark/tradeCategory/querySecondCategory":
                    Log.i("sun", "baseJsonEntity:" + data);
                    MarketSecondCategoryBean secondCategoryBean = JsonParser.getInstance().parserJson(data, MarketSecondCategoryBean.class);
                    List<MarketSecondCategoryBean.ContentBean> content = secondCategoryBean.getContent();
                    if (content != null && content.size() > 0) {
                        String level = (String) shaiMap.get("two_grade");
                        if (level != null) {
                            for (MarketSecondCategoryBean.ContentBean bean : content) {
                                if (TextUtils.equals(bean.getCategoryNo(), level)) {
                                    bean.setSelect(true);
                                } else {
                                    bean.setSelect(false);
                                }
                            }
                        }
                        if (firstSelect != null) {
                            firstSelect.setBeanList(content);
                            oneAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                // Rebuilds the attribute panel for the chosen second level, which also clears
                // bottomMap.
                case "/categoryAttr/getAttributeByCategory":
                    Log.i("sun", "结果:" + data);
                    ScreenTypeValueBean valueBean = JsonParser.getInstance().parserJson(data, ScreenTypeValueBean.class);
                    List<ScreenTypeValueBean.ContentBean> valueContent = valueBean.getContent();
                    initShaiBottom(valueContent);
                    break;
            }
        } catch (Exception e) {
            Log.i("sun", "解析数据异常==" + e);
            getDataFail("解析数据异常");
        }

    }

    /**
     * Binds a supply page with the same replace/append rules as the other lists, and a page with
     * fewer than 10 rows brings in recommendations. Example: currentPage 1 returning 10 rows
     * replaces the list and hides want_layout_ll.
     */
    private void dealWithKeywordData(String data) throws JSONException {
        Log.e("deli", "搜索结果页面关键词的数据：" + data);
        AssignmentListBean assignmentListBean = JsonParser.getInstance().parserJson(data, AssignmentListBean.class);
        if (assignmentListBean.getContent() != null) {
            if (assignmentListBean.getContent().getContent().size() > 0) {
                if (currentPage <= 1) {
                    layoutDataEmpty.setVisibility(View.GONE);
                    assignMentListAdapter.setNewData(assignmentListBean.getContent().getContent());
                    srSearchResult.finishRefresh();
                } else {
                    assignMentListAdapter.addData(assignmentListBean.getContent().getContent());
                    srSearchResult.finishLoadmore();
                }

                if (assignmentListBean.getContent().getContent().size() < 10) {
                    initWant();
                    want_layout_ll.setVisibility(View.VISIBLE);
                } else {
                    want_layout_ll.setVisibility(View.GONE);
                }
            } else {

                if (currentPage <= 1) {
                    layoutDataEmpty.setVisibility(View.VISIBLE);
                    assignMentListAdapter.setNewData(assignmentListBean.getContent().getContent());
                    srSearchResult.finishRefresh();
                } else {
                    srSearchResult.finishLoadmore();
                }

                initWant();
                want_layout_ll.setVisibility(View.VISIBLE);
            }
        } else {
            if (currentPage <= 1) {
                layoutDataEmpty.setVisibility(View.VISIBLE);
                assignMentListAdapter.setNewData(new ArrayList<>());
                srSearchResult.finishRefresh();
            } else {
                srSearchResult.finishLoadmore();
            }
            initWant();
            want_layout_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page one of recommendations replaces recycle_want's data, and later pages append.
     */
    private void dealWithWantData(String data) throws JSONException {

        GoodsEsBean goodsEsBean = JsonParser.getInstance().parserJson(data, GoodsEsBean.class);
        List<GoodsEsBean.ContentBeanX.ContentBean> contents = goodsEsBean.getContent().getContent();
        if (wantPage == 1) {
            recommendAdapter.setNewData(contents);
            recommendAdapter.notifyDataSetChanged();
        } else {
            recommendAdapter.addData(contents);
            recommendAdapter.notifyDataSetChanged();
        }
        // Load-more is stopped here only while fewer items are shown than getPageTotal reports.
        // Example: 10 shown against a total of 25 stops the spinner, while 25 shown against 25
        // does not.
        int count = recommendAdapter.getItemCount();
        int total = goodsEsBean.getContent().getPageTotal();
        if (count < total) {
            srSearchResult.finishLoadmore();
        }
    }


    @Override
    public void getDataFail(String error, Object... obj) {
        toastShow(error);
        // Whichever indicator is running is stopped, so the layout can take the next pull or
        // scroll.
        if (srSearchResult.isRefreshing()) {
            srSearchResult.finishRefresh();
        }
        if (srSearchResult.isLoading()) {
            // A failed load-more gives its page back to the list it was for.
            if (TextUtils.equals("1", type) && currentPage > 1) {
                currentPage--;
            } else if (TextUtils.equals("3", type) && pageNo > 1) {
                pageNo--;
            } else if (TextUtils.equals("4", type) && businessPage > 1) {
                businessPage--;
            }
            srSearchResult.finishLoadmore();
        }
        Log.i("deli", "搜索结果页面热门搜索的数据出错：" + error);
    }

    /**
     * Builds a new 300×800 px popup under llFaBuRen each time. Choosing a row sets sendUser to 0,
     * 1 or 2, colours the label blue and reruns the supply query from page one.
     */
    private void faburen() {
        PopupWindow fabuRenMenu = new PopupWindow();
        fabuRenMenu.setWidth(300);
        fabuRenMenu.setHeight(800);
        fabuRenMenu.setOutsideTouchable(false);
        fabuRenMenu.setFocusable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView listView = contentView.findViewById(R.id.select_menu_list);
        final List<String> data = new ArrayList<>();
        data.add("个人卖家");
        data.add("企业卖家");
        data.add("全部");
        MarketSelectMenuAdapter menuAdapter = new MarketSelectMenuAdapter(this, data);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        sendUser = 0;
                        tvFaBuRen.setText("个人卖家");
                        break;
                    case 1:
                        sendUser = 1;
                        tvFaBuRen.setText("企业卖家");
                        break;
                    case 2:
                        sendUser = 2;
                        tvFaBuRen.setText("全部");
                        break;
                }
                tvFaBuRen.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                ivFaBuRen.setImageResource(R.drawable.market_arrow_down_blue);
                fabuRenMenu.dismiss();
                currentPage = 1;
                initKeyData();
            }
        });
        fabuRenMenu.setContentView(contentView);
        // Shown 20 px to the right of the anchor's left edge.
        fabuRenMenu.showAsDropDown(llFaBuRen, 20, 0);
    }

    /**
     * Builds the same kind of popup under llPaiXu for sort order. A row sets synthesis to 3, 2 or
     * 0, matching the codes noted in initKeyData, and restarts the supply query.
     */
    private void zongHePaiXu() {
        PopupWindow fabuRenMenu = new PopupWindow();
        fabuRenMenu.setWidth(300);
        fabuRenMenu.setHeight(800);
        fabuRenMenu.setOutsideTouchable(false);
        fabuRenMenu.setFocusable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView listView = contentView.findViewById(R.id.select_menu_list);
        final List<String> data = new ArrayList<>();
        data.add("价格从低到高");
        data.add("价格从高到低");
        data.add("最新发布");
        MarketSelectMenuAdapter menuAdapter = new MarketSelectMenuAdapter(this, data);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        synthesis = 3;
                        tvPaiXu.setText("价格从低到高");
                        break;
                    case 1:
                        synthesis = 2;
                        tvPaiXu.setText("价格从高到低");
                        break;
                    case 2:
                        synthesis = 0;
                        tvPaiXu.setText("最新发布");
                        break;
                }
                tvPaiXu.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                ivPaiXu.setImageResource(R.drawable.market_arrow_down_blue);
                fabuRenMenu.dismiss();
                currentPage = 1;
                initKeyData();
            }
        });
        fabuRenMenu.setContentView(contentView);
        fabuRenMenu.showAsDropDown(llPaiXu, 20, 0);
    }

    /**
     * Opens the area picker including the nationwide option. The deepest level chosen wins:
     * province, city and area each overwrite areaNo in turn while their names are joined for the
     * label. Example: province and city chosen with no area gives a label of both names and the
     * city's id.
     */
    private void addressSelect() {
        AdressView view = new AdressView(this);
        view.setHasAllCountry(true);
        view.initData();
        view.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean bean, AdressBean city, AdressBean area) {
                String adress = "";
                String areaNo = "";   //当前选择的最小级别的地区代号
                if (bean != null) {
                    adress = "" + bean.getAreaName();
                    areaNo = bean.getAreaId();
                }
                if (city != null) {
                    adress = adress + city.getAreaName();
                    areaNo = city.getAreaId();
                }
                if (area != null) {
                    adress = adress + area.getAreaName();
                    areaNo = area.getAreaId();
                }
                // When "全国" appears anywhere in the joined name, the label and id fall back to the
                // first level alone.
                if (adress.contains("全国")) {
                    //表示你选了全国，那么取第一级
                    adress = bean.getAreaName();
                    areaNo = bean.getAreaId();
                }
                if (!TextUtils.isEmpty(adress)) {
                    tvDiQu.setText(adress);
                    tvDiQu.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                    ivDiQu.setImageResource(R.drawable.market_arrow_down_blue);
                } else {
                    tvDiQu.setText("地区");
                    tvDiQu.setTextColor(getResources().getColor(R.color.color_969799));
                    ivDiQu.setImageResource(R.drawable.market_arrowdown_gray);
                }
                // The chosen id, empty when nothing was picked, becomes the area filter, and the
                // supply query restarts from page one.
                areaId = areaNo;
                currentPage = 1;
                initKeyData();
            }
        });
    }

    /**
     * Category choice from the drawer: "one_grade" holds the first-level number, and "two_grade"
     * holds the second-level number that initKeyData sends as secondCategoryNo.
     */
    private Map<String, Object> shaiMap = new HashMap<>();
    /**
     * Maps each attribute name to the list of its selected value beans; initKeyData turns it into
     * params, and onDrawerClosed counts its keys.
     */
    private Map<String, Object> bottomMap = new HashMap<>();

    /**
     * Builds the first-level list: the first entry's selection is toggled, recorded in shaiMap and
     * its second levels requested. The adapter then reports two kinds of taps through transData: a
     * first level alone (twoData null), or a second level together with its parent.
     */
    private void initShaiXuan(List<MarketFirstCategoryBean.ContentBean> content) {
        if (content != null && content.size() > 0) {
            firstSelect = content.get(0);
            boolean select = content.get(0).isSelected();
            content.get(0).setSelected(!select);
            shaiMap.put("one_grade", content.get(0).getCategoryNo());
            shaiXuanPresenter.loadSecond(content.get(0).getCategoryNo());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvShaiOne.setLayoutManager(manager);
            rvShaiOne.setAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));
            oneAdapter = new ShaiSearchOneAdapter(content, this);
            oneAdapter.setTransData(new TransData<MarketFirstCategoryBean.ContentBean, MarketSecondCategoryBean.ContentBean>() {
                @Override
                public void transData(MarketFirstCategoryBean.ContentBean oneBean, MarketSecondCategoryBean.ContentBean twoData) {
                    if (oneBean != null && twoData == null) {
                        firstSelect = oneBean;
                        boolean wasSelected = oneBean.isSelected();
                        // Only the tapped entry can end up selected; every other first level is
                        // cleared.
                        if (content != null && content.size() > 0) {
                            for (int i = 0; i < content.size(); i++) {
                                if (i == content.indexOf(oneBean)) {
                                    oneBean.setSelected(!wasSelected);
                                } else {
                                    content.get(i).setSelected(false);
                                }
                            }
                        }
                        if (wasSelected) {
                            //原本已被选中，只刷新列表
                            oneAdapter.notifyDataSetChanged();
                        } else {
                            //原本未被选中，加载此一级下面的二级分类
                            shaiMap.put("one_grade", oneBean.getCategoryNo());
                            // firstSelect was set above, so the second-level response attaches to
                            // this entry.
                            shaiXuanPresenter.loadSecond(oneBean.getCategoryNo());
                        }
                    }
                    // Before ticking, any second level left selected under a different first level
                    // is cleared, so ticks never span two groups.
                    if (twoData != null) {
                        if (lastSelect != null) {
                            if (!TextUtils.equals(lastSelect.getCategoryNo(), oneBean.getCategoryNo())) {
                                //表示不是同一个一级，应该把最后选中置为未选中
                                List<MarketSecondCategoryBean.ContentBean> contentBeans = lastSelect.getBeanList();
                                for (MarketSecondCategoryBean.ContentBean bean : contentBeans) {
                                    bean.setSelect(false);
                                }
                            }
                        }
                        //切换当前一级下二级分类的选中状态
                        for (MarketSecondCategoryBean.ContentBean contentBean : oneBean.getBeanList()) {
                            // Tapping a ticked second level clears both category levels and all
                            // attribute choices and hides the attribute panel. Tapping an unticked
                            // one stores both levels and loads its attributes. Its siblings are
                            // unticked, so at most one second level per group is ticked.
                            if (TextUtils.equals(contentBean.getCategoryNo(), twoData.getCategoryNo())) {
                                boolean select = contentBean.isSelect();
                                if (select) {
                                    shaiMap.remove("one_grade");
                                    shaiMap.remove("two_grade");
                                    bottomMap.clear();
                                    rvShaiBottom.setVisibility(View.GONE);
                                    rvShaiBottom.setAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));
                                } else {
                                    shaiMap.put("one_grade", oneBean.getCategoryNo());
                                    shaiMap.put("two_grade", twoData.getCategoryNo());
                                    shaiXuanPresenter.loadScreenValues(twoData.getCategoryNo());
                                    rvShaiBottom.setVisibility(View.VISIBLE);
                                    rvShaiBottom.setAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));
                                }
                                contentBean.setSelect(!select);
                            } else {
                                contentBean.setSelect(false);
                            }
                        }
                        oneAdapter.notifyDataSetChanged();
                        // Remembers the parent so the next tap under another group can clear these
                        // ticks.
                        lastSelect = oneBean;
                    }
                }
            });
            rvShaiOne.setAdapter(oneAdapter);
        }

    }

    /**
     * Rebuilds the attribute panel for a newly chosen second level. bottomMap is cleared first, so
     * values from the previous category are not sent.
     */
    private void initShaiBottom(List<ScreenTypeValueBean.ContentBean> valueContent) {
        bottomMap.clear();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvShaiBottom.setLayoutManager(manager);
        bottomOneAdapter = new ShaiBottomOneAdapter(valueContent, this);
        bottomOneAdapter.setTransData(new TransData<ScreenTypeValueBean.ContentBean, ScreenTypeValueBean.ContentBean.AttributeDetailVosBean>() {
            @Override
            public void transData(ScreenTypeValueBean.ContentBean contentBean, ScreenTypeValueBean.ContentBean.AttributeDetailVosBean bean) {
                // Attribute tap: only this attribute stays selected, and the values stored for it
                // in bottomMap are re-ticked by id so the redraw shows earlier choices.
                if (contentBean != null && bean == null) {
                    boolean select = contentBean.isSelect();
                    if (bottomOneAdapter.getList() != null && bottomOneAdapter.getList().size() > 0) {
                        for (int i = 0; i < bottomOneAdapter.getList().size(); i++) {
                            if (i == bottomOneAdapter.getList().indexOf(contentBean)) {
                                contentBean.setSelect(!select);
                            } else {
                                bottomOneAdapter.getList().get(i).setSelect(false);
                            }
                        }
                    }

                    List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> valueList = (List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean>) bottomMap.get(contentBean.getAttributeName());
                    if (valueList != null) {
                        //表示该属性有选中值
                        for (ScreenTypeValueBean.ContentBean.AttributeDetailVosBean v : valueList) {
                            for (ScreenTypeValueBean.ContentBean.AttributeDetailVosBean v2 : contentBean.getAttributeDetailVos()) {
                                if (v.getId() == v2.getId()) {
                                    v2.setSelect(true);
                                }
                            }
                        }
                    }

                    bottomOneAdapter.notifyDataSetChanged();
                }
                // Value tap: the stored list for the attribute is updated and put back under its
                // name.
                if (bean != null) {
                    //表示是对属性值的操作
                    List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean> list = (List<ScreenTypeValueBean.ContentBean.AttributeDetailVosBean>) bottomMap.get(contentBean.getAttributeName());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Type 1 allows one value: tapping toggles it and removes every other value
                    // from the list. Example: "A" is stored and "B" is tapped, leaving [B];
                    // tapping "B" again leaves [].
                    if (contentBean.getAttributeType() == 1) {
                        //单选，只能有一个值
                        for (ScreenTypeValueBean.ContentBean.AttributeDetailVosBean v : contentBean.getAttributeDetailVos()) {

                            if (v.getId() == bean.getId()) {
                                boolean select = v.isSelect();
                                v.setSelect(!select);
                                if (!select) {
                                    list.add(v);
                                } else {
                                    list.remove(v);
                                }
                            } else {
                                list.remove(v);
                                v.setSelect(false);
                            }
                        }

                    } else if (contentBean.getAttributeType() == 3) { //多选
                        for (ScreenTypeValueBean.ContentBean.AttributeDetailVosBean v : contentBean.getAttributeDetailVos()) {
                            if (v.getId() == bean.getId()) {
                                boolean select = v.isSelect();
                                v.setSelect(!select);
                                if (!select) {
                                    list.add(v);
                                } else {
                                    list.remove(v);
                                }
                            }
                        }
                    }
                    // The list is stored even when empty; that still turns the drawer indicator
                    // blue but adds nothing to params.
                    bottomMap.put(contentBean.getAttributeName(), list);
                    bottomOneAdapter.notifyDataSetChanged();
                }

            }
        });
        rvShaiBottom.setAdapter(bottomOneAdapter);
    }

    //禁止弹出软键盘
    private void hide(EditText editText) {
        // On API 10 and older the input type is cleared. Newer versions hide the soft input for
        // the whole window and call setShowSoftInputOnFocus(false) by reflection, so the field
        // still takes focus and shows a cursor. A reflection failure is printed and ignored.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, new Object[]{false});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps min no greater than max once both fields hold numbers. Min "500" with max "100"
     * becomes min "100" and max "500". Both texts are compared as numbers. If either is empty, nothing
     * changes.
     */
    private void dealMinAndMax() {
        String min = etMin.getText().toString();
        String max = etMax.getText().toString();
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            /*如果最大值和最小值只有一个为空，那么表示只需要用最大值和最小值的其中一个作为，其他值都不需要限制了*/

        } else {
            // Parsing as double makes "9" less than "10"; compared as text, "10" would sort first.
            double minValue = Double.parseDouble(min);
            double maxValue = Double.parseDouble(max);
            if (minValue > maxValue) {
                // The original texts are swapped rather than reformatted, so input such as "05"
                // stays as typed.
                etMax.setText(min);
                etMin.setText(max);
            }
        }
    }
}
