/*
 * Shows a paged list of purchase requests, filtered by a second-level category, an area and a sort
 * code, with an advert banner above it. The filter values and the page number live in fields. Any
 * filter change, pull-to-refresh or category-picker result resets pageNo to 1 and calls getEsList,
 * while load-more increments pageNo first. Replies handed to getDataSuccess are routed by the
 * request id given when each request was sent. The list path goes to dealInfo, which replaces the
 * adapter data on page 1 and appends on later pages. The advert path fills the banner, and the
 * product-detail path opens the bidding form. On a failed list request, getDataFail steps the page
 * number back.
 */
package com.norvotia.c.client.market.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.business.DoBusinessActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.adapter.MarketWantToBuyGoodsAdapter;
import com.norvotia.c.client.market.bean.MarketWantToBuyBean;
import com.norvotia.c.client.market.dialog.ResleaseDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.mvp.bean.AdvertListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.AdverstJumpUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.adress.AdressBean;
import com.norvotia.c.client.view.adress.AdressView;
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
 * @className: MarketWantToBuyGoodsActivity
 * @description: 求购商品列表Activity
 */
public class MarketWantToBuyGoodsActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView , View.OnClickListener{

    /**
     * Shared by both launches of the category picker; onActivityResult ignores results carrying
     * any other code.
     */
    private static final int REQUEST_CODE = 101;
    //搜索框
    @BindView(R.id.want_to_buy_back)
    ImageView want_to_buy_back;
    @BindView(R.id.want_to_buy_search_ll)
    LinearLayout want_to_buy_search_ll;
    @BindView(R.id.want_to_buy_iv)
    ImageView want_to_buy_iv;

    //筛选
    @BindView(R.id.select_zhpx_ll)
    LinearLayout select_zhpx_ll;
    @BindView(R.id.select_zhpx_tv)
    TextView select_zhpx_tv;
    @BindView(R.id.select_address_ll)
    LinearLayout select_address_ll;
    @BindView(R.id.select_address_tv)
    TextView select_address_tv;
    @BindView(R.id.select_lxsx_ll)
    LinearLayout select_lxsx_ll;
    //父布局
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    //顶部banner轮播图
    @BindView(R.id.market_bannerViewPager)
    BGABanner market_bannerViewPager;
    //空界面
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    //类型选择
    @BindView(R.id.want_to_buy_change_manager)
    ImageView want_to_buy_change_manager;

    //展示数据列表
    @BindView(R.id.want_to_buy_rv)
    RecyclerView want_to_buy_rv;
    @BindView(R.id.want_to_buy_smart)
    SmartRefreshLayout want_to_buy_smart;


    private MarketWantToBuyGoodsAdapter marketWantToBuyGoodsAdapter;
    private List<MarketWantToBuyBean.ContentBeanX.ContentBean> mList;

    //订单类型id
    private String secondCategoryNo;
    //关键字
    private String keyword;
    //地区id
    private String areaId;
    //页码
    private int pageNo;
    //一页数据条数
    private int size;
    //排序方式
    private int synthesis;
    private boolean isLinearLayoutManager = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_want_to_buy_goods);
        StatusBarUtil.setStatusBar(Color.parseColor("#3B7FFE"), this);
        // Defaults must be set before initView runs, because it fires the first list request: sort
        // code 0 (newest first), page 1 and ten items per page.
        synthesis = 0;
        pageNo = 1;
        size = 10;

        // The category has to be read before initView sends the first list request; otherwise that
        // request would go out without it.
        getBundleData();
        initView();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves secondCategoryNo null, and it is put into the query as-is.
            secondCategoryNo = intent.getStringExtra("secondCategoryNo");

        }
    }

    /**
     * Builds the list query from whatever the filter fields currently hold, so callers set pageNo
     * and the filters before calling. areaId stays null until an area is picked.
     */
    private void getEsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        map.put("secondCategoryNo", secondCategoryNo);
        map.put("size", size);
        //综合排序
        map.put("synthesis", synthesis);

        // The fourth argument is the request id that getDataSuccess and getDataFail switch on, so
        // it must match those case labels exactly.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/tradeBuy/getTradeBuyList", map, "/tradeBuy/getTradeBuyList", true);

    }

    /**
     * Shows a three-entry sort menu under the sort bar. Choosing an entry maps its position to a
     * sort code and reloads from page 1. For example, position 0 (price low to high) sends 3,
     * position 1 (price high to low) sends 2, and position 2 (newest) sends 0.
     */
    private void zongHePaiXu() {
        PopupWindow pop = new PopupWindow();
        // These sizes are raw pixels, not dp, so the menu's on-screen size changes with screen
        // density.
        pop.setWidth(300);
        pop.setHeight(800);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);

        View popView = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView selectMenu = popView.findViewById(R.id.select_menu_list);

        List<String> list = new ArrayList<>();
        list.add("价格从低到高");
        list.add("价格从高到低");
        list.add("最新发布");

        selectMenu.setAdapter(new MarketSelectMenuAdapter(this, list));
        selectMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label comes from the same list the adapter shows, so the position used in
                // the switch below always matches the visible text.
                select_zhpx_tv.setText(list.get(position));
                switch (position) {
                    case 0:
                        synthesis = 3;
                        break;
                    case 1:
                        synthesis = 2;
                        break;
                    case 2:
                        synthesis = 0;
                        break;
                }
                // Going back to page 1 makes dealInfo replace the shown rows instead of appending
                // to them.
                mList = new ArrayList<>();
                pageNo = 1;
                getEsList();
                pop.dismiss();
            }
        });

        pop.setContentView(popView);
        // The -40 px x offset shifts the menu left of the sort bar's left edge.
        pop.showAsDropDown(select_zhpx_ll, -40, 0);
    }

    /**
     * Opens the area picker, which includes a nationwide entry, then reloads the list for the
     * chosen area. The deepest non-null level supplies areaId. For example, a province and city
     * with no district gives the city's id and a label of the province name followed by the city
     * name.
     */
    private void addressSelect() {
        AdressView addressView = new AdressView(this);
        addressView.setHasAllCountry(true);
        addressView.initData();
        addressView.showDialog("", getSupportFragmentManager(), new AdressView.IAdressCallback() {
            @Override
            public void result(AdressBean province, AdressBean city, AdressBean district) {

                String str_address;
                String selectedAreaId;
                // With no province, both the label and the id start empty rather than null, so a
                // later city or district can still be appended safely.
                if (province != null) {
                    str_address = "" + province.getAreaName();
                    selectedAreaId = province.getAreaId();
                } else {
                    selectedAreaId = "";
                    str_address = "";
                }

                if (city != null) {
                    str_address += city.getAreaName();
                    selectedAreaId = city.getAreaId();
                }

                if (district != null) {
                    str_address += district.getAreaName();
                    selectedAreaId = district.getAreaId();
                }

                String address = "全国";
                // Any label containing the nationwide text forces areaId to "0" and keeps that
                // text as the label, overriding the ids of the levels that were picked.
                if (str_address.contains("全国")) {
                    selectedAreaId = "0";
                } else {
                    address = str_address;
                }

                // The label can only be empty when nothing at all was picked; in that case areaId
                // ends up as "" and the filter shows its default area caption.
                if (!TextUtils.isEmpty(address)) {
                    select_address_tv.setText(address);
                } else {
                    select_address_tv.setText("地区");
                }

                areaId = selectedAreaId;
                mList = new ArrayList<>();
                pageNo = 1;
                getEsList();
            }
        });
    }

    /**
     *查询banner数据 
     */
    private void loadBanner() {
        // These fixed parameters select the advert slot at the top of this list page; the reply
        // comes back under this path id and goes to dealWithBanner.
        Map<String, Object> map = new HashMap<>();
        map.put("advertisingType", 3);
        map.put("pageAlias", "buylist");
        map.put("pageId", 0);
        map.put("positionCode", "buylist-top");
        map.put("platform", 10);

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/advert/queryAdvertList", map, "/advert/queryAdvertList", true);
    }

    /**
     * Wires up the click targets, the list adapter and the refresh listeners, then fires the first
     * list and banner requests. It runs after setContentView in onCreate, because it uses the
     * bound views.
     */
    private void initView() {
        want_to_buy_change_manager.setOnClickListener(this);
        //排序
        select_zhpx_ll.setOnClickListener(this);
        //地址
        select_address_ll.setOnClickListener(this);
        //返回
        want_to_buy_back.setOnClickListener(this);
        //搜索
        want_to_buy_search_ll.setOnClickListener(this);
        //发布
        want_to_buy_iv.setOnClickListener(this);
        //类型
        select_lxsx_ll.setOnClickListener(this);

        want_to_buy_rv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        marketWantToBuyGoodsAdapter = new MarketWantToBuyGoodsAdapter(R.layout.want_to_buy_item, mList);
        marketWantToBuyGoodsAdapter.openLoadAnimation();
        want_to_buy_rv.setAdapter(marketWantToBuyGoodsAdapter);
        marketWantToBuyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data rather than mList, so it is the row
                // that is actually on screen after setNewData or addData.
                MarketWantToBuyBean.ContentBeanX.ContentBean contentBeanX = (MarketWantToBuyBean.ContentBeanX.ContentBean) adapter.getData().get(position);
                Intent intent = new Intent(MarketWantToBuyGoodsActivity.this, MarketBuyDetailActivity.class);
                // The detail screen receives the item's trademark number under the extra name
                // detailNo.
                intent.putExtra("detailNo", contentBeanX.getTrademarkNo());
                startActivity(intent);


            }
        });
        // The list and banner requests go out together, and each reply is handled on its own in
        // getDataSuccess, so their order does not matter.
        getEsList();
        loadBanner();

        want_to_buy_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; dealInfo then ends the refresh animation
                // because pageNo is at most 1.
                mList = new ArrayList<>();
                pageNo = 1;
                getEsList();
            }
        });
        want_to_buy_smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If that request fails,
                // getDataFail steps it back; for example, a failed page 3 returns pageNo to 2, so
                // the next load-more asks for page 3 again.
                pageNo++;
                getEsList();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_zhpx_ll:
                zongHePaiXu();
                break;
            case R.id.select_address_ll:
                addressSelect();
                break;
            // Both the type filter and the change icon open the same category picker under
            // REQUEST_CODE; its result is applied in onActivityResult.
            case R.id.select_lxsx_ll:
                //类型
                startActivityForResult(new Intent(this, MarketWantBuyTypeActivity.class), REQUEST_CODE);
                break;
            case R.id.want_to_buy_change_manager:
                startActivityForResult(new Intent(this, MarketWantBuyTypeActivity.class), REQUEST_CODE);
                break;
            case R.id.want_to_buy_back:
                //返回
                finish();
                break;
            case R.id.want_to_buy_search_ll:
                //搜索
                startActivity(new Intent(this, MarketSearchActivity.class).putExtra("position", 3));
                break;
            case R.id.want_to_buy_iv:
                //发布

                ResleaseDialog dialogClick = new ResleaseDialog(this, R.style.base_dialog, 5);
                // The dialog is shown first, then given its background view and click listener.
                // Choices 1 to 3 open the business form, the market screen with type sale and from
                // 4, or the market screen with type buy, and each dismisses the dialog. Any other
                // value leaves it open.
                dialogClick.show();
                dialogClick.setGaoSiView(ll_screen);
                dialogClick.setOnItemClickLinstener(new ResleaseDialog.onItemClickLinstener() {
                    @Override
                    public void click(int pos) {
                        switch (pos) {
                            case 1:
                                //项目信息
                                    Intent i1 = new Intent(MarketWantToBuyGoodsActivity.this, DoBusinessActivity.class);
                                    startActivity(i1);
                                    dialogClick.dismiss();
                                break;
                            case 2:
                                Intent i2 = new Intent(MarketWantToBuyGoodsActivity.this, MarketHomeActivity.class);
                                i2.putExtra("type", "sale");
                                i2.putExtra("from", "4");
                                startActivity(i2);
                                dialogClick.dismiss();
                                break;
                            case 3:
                                Intent i3 = new Intent(MarketWantToBuyGoodsActivity.this, MarketHomeActivity.class);
                                i3.putExtra("type", "buy");
                                startActivity(i3);
                                dialogClick.dismiss();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the category picker is applied. Picking a new category also
        // resets sort, area and page, and the labels are reset to match the values sent: the
        // "newest" caption goes with sort code 0.
        if (requestCode==REQUEST_CODE){
            if (resultCode==RESULT_OK){
                //设置参数刷新数据
                secondCategoryNo=data.getStringExtra("secondCategoryNo");
                mList = new ArrayList<>();
                pageNo = 1;
                select_zhpx_tv.setText("最新发布");
                select_address_tv.setText("地区");
                areaId = "";
                synthesis = 0;
                getEsList();

            }
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter is given this view, so its replies arrive in getDataSuccess and
        // getDataFail.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches each reply by the request id it was sent with. An id with no case is ignored, and
     * a JSONException from any handler is only printed.
     */
    @Override
    public void getDataSuccess(String data, String requestId) {
        try {
            switch (requestId) {
                case "/tradeBuy/getTradeBuyList":
                    dealInfo(data);
                    break;
                case "/advert/queryAdvertList":
                    //轮播图
                    dealWithBanner(data);
                    break;
                // This id is the URL prefix without the product number, matching the id passed
                // when a product banner is tapped.
                case "/getProductBaseDetailByProductNo?productNo=":
                    gotoCreateProduct(data);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the bidding form filled in from the product detail; if the reply has no content,
     * nothing happens. An isPersonal value of "1" becomes a true boolean extra, and any other
     * value becomes false.
     */
    private void gotoCreateProduct(String data) throws JSONException {
        ProductDetailBean bean = JsonParser.getInstance().parserJson(data, ProductDetailBean.class);
        ProductDetailBean.ContentBean content = bean.getContent();
        Intent intent = new Intent(mActivity, BiddingNewActivity.class);
        if (content != null) {
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, content.getCategoryNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, content.getProductNo());
            intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, content.getProductName());
            intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(content.getIsPersonal()));
            startActivity(intent);
        }

    }
    /**
     * Only the first content entry's advert list is used. Null or empty content, or a null advert
     * list, leaves the banner as it was.
     */
    private void dealWithBanner(String data) throws JSONException {
        Log.i("deli", "首页中的banner数据：" + data);
        AdvertListBean advertListBean = JsonParser.getInstance().parserJson(data, AdvertListBean.class);
        List<AdvertListBean.ContentBean> contentBeans = advertListBean.getContent();
        if (contentBeans != null && contentBeans.size() > 0) {
            AdvertListBean.ContentBean contentBean = contentBeans.get(0);
            if (contentBean != null) {
                List<AdvertListBean.ContentBean.AdvertDataBean> advertlists = contentBean.getAdvertList();
                if (advertlists != null) {
                    setBanner(advertlists);
                }
            }
        }
    }

    /**
     * 设置banner数据
     */
    private void setBanner(List<AdvertListBean.ContentBean.AdvertDataBean> advertList) {

        // With zero or one advert, auto-play is turned off so the banner does not try to cycle a
        // single page.
        if (advertList.size() <= 1) {
            market_bannerViewPager.setAutoPlayAble(false);
        } else {
            market_bannerViewPager.setAutoPlayAble(true);
        }
        market_bannerViewPager.setData(advertList, null);
        market_bannerViewPager.setAdapter(new BGABanner.Adapter<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                if (model != null) {
                    RequestOptions options = new RequestOptions();
                    // FIT_XY stretches each picture to fill the item bounds, ignoring its aspect
                    // ratio.
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoadHelper.glideShowCornerImageWithUrl(banner.getContext(), model.getPicturePath(), itemView);
                }
            }
        });

        //页面滑动监听
        market_bannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            @SuppressLint("LongLogTag")
            public void onPageScrollStateChanged(int state) {
            }
        });

        market_bannerViewPager.setDelegate(new BGABanner.Delegate<ImageView, AdvertListBean.ContentBean.AdvertDataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertListBean.ContentBean.AdvertDataBean model, int position) {
                // Jump type 21 first fetches the product detail, using the picture's jump value as
                // the product number. The reply, under the product-detail id, goes on to
                // gotoCreateProduct.
                if (model != null && model.getJumpType() == 21) {
                    //产品跳转
                    mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + model.getPictureJump(), null,"/getProductBaseDetailByProductNo?productNo=");
                } else {
                    // Every other jump type is handed to AdverstJumpUtils, and type 14 also closes
                    // this screen after the jump.
                    AdverstJumpUtils.adverstJump(mActivity, model,-1);
                    if (model.getJumpType()==14){
                        finish();
                    }
                }
            }
        });
    }


    /**
     * Applies one page of results. On page 1 it replaces the adapter data and ends the refresh
     * animation; on later pages it appends and ends load-more. An empty first page shows the empty
     * view and hides the list, while an empty later page only stops the load-more spinner.
     */
    private void dealInfo(String data) throws JSONException {
        Log.e("求购数据==", data);
        MarketWantToBuyBean wantToBuyBean = JsonParser.getInstance().parserJson(data, MarketWantToBuyBean.class);
        if (wantToBuyBean.getContent().getContent().size() > 0) {
            ll_empty.setVisibility(View.GONE);
            want_to_buy_rv.setVisibility(View.VISIBLE);
            // Because the test is <= 1 rather than == 1, any value below 1 is also treated as a
            // first page.
            if (pageNo <= 1) {
                want_to_buy_smart.finishRefresh();
                marketWantToBuyGoodsAdapter.setNewData(wantToBuyBean.getContent().getContent());
            } else {
                want_to_buy_smart.finishLoadmore();
                marketWantToBuyGoodsAdapter.addData(wantToBuyBean.getContent().getContent());
            }
        } else {
            if (pageNo <= 1) {
                //没有数据 页面显示空界面
                ll_empty.setVisibility(View.VISIBLE);
                want_to_buy_rv.setVisibility(View.GONE);
                want_to_buy_smart.finishRefresh();
            } else {
                want_to_buy_smart.finishLoadmore();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorInfo, String requestId) {
        // Every failed request shows its message, but only a failed list request clears the
        // refresh and load-more indicators and adjusts the page.
        toastShow(errorInfo.msg);
        if ("/tradeBuy/getTradeBuyList".equals(requestId)) {
            want_to_buy_smart.finishRefresh();
            want_to_buy_smart.finishLoadmore();
            // Page 1 is never decremented, so pageNo stays at least 1 after a failure.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }


}
