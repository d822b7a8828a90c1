/*
 * Lets the user pick one of their goods from a paged two-column grid and return it to the caller.
 * initView sets up the adapter and sends two requests, one for the first page of the list and one
 * for the count, and getDataSuccess routes each reply by its path tag. currentPage is shared by
 * the refresh and load-more listeners, the list request and the reply handler: refresh resets it
 * to 1, load-more advances it, and getDataFail rolls a failed advance back. A tapped item's name
 * and code are kept until the commit button returns them as the activity result, and the item
 * whose code matches the goodsNo extra cannot be picked.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MarketReleaseGoodsListAdapter;
import com.norvotia.c.client.market.bean.GoodsReleasedBean;
import com.norvotia.c.client.market.bean.MineReleaseCountBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;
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

public class SelectReleaseGoodsActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.select_release_rv)
    RecyclerView select_release_rv;
    @BindView(R.id.select_goods_release_number)
    TextView select_goods_release_number;
    @BindView(R.id.select_release_smart)
    SmartRefreshLayout select_release_smart;
    @BindView(R.id.select_goods_number_ll)
    LinearLayout select_goods_number_ll;
    @BindView(R.id.select_no_goods_ll)
    LinearLayout select_no_goods_ll;
    /**
     * Page number of the latest list request; 1 means the list is being rebuilt from the start.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private List<GoodsReleasedBean.ContentBean.DataBean> mList;
    private MarketReleaseGoodsListAdapter marketReleaseGoodsListAdapter;
    /**
     * Name and code of the tapped item, sent back on commit; both stay null until an item is
     * picked.
     */
    private String goodName;
    private String goodCode;
    /**
     * Code from the goodsNo extra; the grid item with the same trademark code cannot be picked,
     * and a null or empty value lets every item be picked.
     */
    private String selectedGoodsNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_release_goods);
        ImmersionBar.with(this).init();
        getBundleData();
        initView();
        select_release_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // The old list stays in place until dealReleaseList replaces it with page 1, so it
                // keeps matching what the adapter shows.
                loadReleaseCenter();
            }
        });

        select_release_smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent; getDataFail restores it
                // if the request fails.
                currentPage = currentPage + 1;
                loadReleaseCenter();
            }
        });
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if(intent != null){
            selectedGoodsNo = intent.getStringExtra("goodsNo");
        }
    }

    private void initView() {
        tv_title_market_center.setText("选择商品");
        mList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        select_release_rv.setLayoutManager(gridLayoutManager);
        marketReleaseGoodsListAdapter = new MarketReleaseGoodsListAdapter(R.layout.release_goods_info_item, mList);
        marketReleaseGoodsListAdapter.openLoadAnimation();
        select_release_rv.setAdapter(marketReleaseGoodsListAdapter);
        marketReleaseGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with goodsNo "A" in the extras, tapping the item whose trademark code
                // is "A" shows the toast and keeps the previous choice, while any other item
                // becomes the selection.
                if(TextUtils.isEmpty(selectedGoodsNo)){
                    marketReleaseGoodsListAdapter.setmPosition(position);
                    goodName = mList.get(position).getTrademarkName();
                    goodCode = mList.get(position).getTrademarkNo();
                } else {
                    if(!selectedGoodsNo.equals(mList.get(position).getTrademarkNo())){
                        marketReleaseGoodsListAdapter.setmPosition(position);
                        goodName = mList.get(position).getTrademarkName();
                        goodCode = mList.get(position).getTrademarkNo();
                    } else {
                        toastShow("该商品正在投放，不可选");
                    }
                }
            }
        });
        // Both replies come back through getDataSuccess and are told apart by their path tags.
        loadReleaseCenter();
        loadGoodsNumber();
    }

    private void loadGoodsNumber() {
        Map<String, Object> goodsNumber = new HashMap<>();
        // Uses the userCode of the user held by UserHelper; this request is sent through the
        // overload without the trailing flag, and getDataFail does not handle it.
        goodsNumber.put("userCode", UserHelper.getUserInfo().content.userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getCountByUser", goodsNumber, "/mark/trademarkSell/getCountByUser");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.market_back, R.id.select_goods_commit, R.id.goReleaseGoods})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.select_goods_commit:
                // Both values are set together on a pick, so an empty one means nothing has been
                // tapped yet.
                if (TextUtils.isEmpty(goodName) || TextUtils.isEmpty(goodCode)) {
                    toastShow("请选择商品");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("goodName", goodName);
                intent.putExtra("goodCode", goodCode);
                // The caller reads goodName and goodCode from this result intent.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.goReleaseGoods:
                // Opens MarketHomeActivity instead; no result is set, so the caller gets
                // RESULT_CANCELED.
                Intent intent1 = new Intent(SelectReleaseGoodsActivity.this, MarketHomeActivity.class);
                intent1.putExtra("type", "sale");
                intent1.putExtra("from", "5");
                startActivity(intent1);
                finish();
                break;
        }
    }

    /**
     * 正在投放的商品
     */
    private void loadReleaseCenter() {
        Map<String, Object> centerSupply = new HashMap<>();
        // pageNum follows currentPage, and pageSize stays 10.
        centerSupply.put("markStatus", 1);
        centerSupply.put("pageNum", currentPage);
        centerSupply.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/advert/getSellByUser", centerSupply, "/trade/advert/getSellByUser", true);
    }

    @Override
    public void getDataSuccess(String data, String url) {
        try {
            // Only JSONException is caught here; other exceptions from the handlers pass out of
            // this method.
            switch (url) {
                case "/trade/advert/getSellByUser":
                    dealReleaseList(data);
                    break;
                case "/mark/trademarkSell/getCountByUser":
                    dealCount(data);
                    break;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    private void dealCount(String data) throws JSONException {
        MineReleaseCountBean mineReleaseCountBean = JsonParser.getInstance().parserJson(data, MineReleaseCountBean.class);
        // Shows the count in brackets, for example a publishCount of 3 becomes "(3)".
        select_goods_release_number.setText("(" + mineReleaseCountBean.getContent().getPublishCount() + ")");
    }

    private void dealReleaseList(String data) throws JSONException {
        GoodsReleasedBean goodsReleasedBean = JsonParser.getInstance().parserJson(data, GoodsReleasedBean.class);
        // Every page is appended to mList. On page 1 a new list is created first, so it holds
        // that page alone.
        if (currentPage == 1) {
            mList = new ArrayList<>();
        }
        mList.addAll(goodsReleasedBean.getContent().getData());
        if (currentPage == 1) {
            // An empty first page hides the count row and the grid and shows the no-goods layout
            // instead.
            if (mList.size() <= 0) {
                select_no_goods_ll.setVisibility(View.VISIBLE);
                select_goods_number_ll.setVisibility(View.GONE);
                select_release_rv.setVisibility(View.GONE);
            } else {
                select_no_goods_ll.setVisibility(View.GONE);
                select_goods_number_ll.setVisibility(View.VISIBLE);
                select_release_rv.setVisibility(View.VISIBLE);
            }
            select_release_smart.finishRefresh();
            // setNewData gets the fresh list, so the adapter and mList are the same list again
            // after a refresh.
            marketReleaseGoodsListAdapter.setNewData(mList);
        } else {
            select_release_smart.finishLoadmore();
            // An empty later page leaves the adapter as it is; for example, pages of 10 and 4
            // items give mList 14 rows.
            if (goodsReleasedBean.getContent().getData().size() > 0) {
                marketReleaseGoodsListAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {
        // Only the list request is handled; a failed count request leaves the view unchanged.
        if ("/trade/advert/getSellByUser".equals(url)) {
            select_release_smart.finishRefresh();
            select_release_smart.finishLoadmore();
            // Rolls back the advance made by load-more: if the request for page 3 fails,
            // currentPage returns to 2 and the next load-more asks for page 3 again. Page 1 is
            // never decremented.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }
}
