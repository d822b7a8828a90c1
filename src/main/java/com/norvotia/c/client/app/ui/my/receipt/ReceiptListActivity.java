/*
 * Shows a paged list of invoices in one of two modes, picked by two tab titles: mode 1 loads order
 * receipts into ReceiptAdapter by currentPage, and mode 2 loads market invoices into
 * MarketInvoiceAdapter by pageNum. Pull-to-refresh and load-more in the SmartRefreshLayout reset
 * or advance the active mode's counter and post a request through the presenter. The request's tag
 * comes back in getDataSuccess or getDataFail and picks which parser and adapter handle the reply.
 * The listeners and callbacks share isRefresh and the two page counters, so a failed load-more can
 * step its counter back.
 */
package com.norvotia.c.client.app.ui.my.receipt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.receipt.MarketInvoiceAdapter;
import com.norvotia.c.client.app.adapter.receipt.ReceiptAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.order.CheckAnInvoiceActivity;
import com.norvotia.c.client.app.ui.my.order.OpenInvoicActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ReceiptListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ReceiptListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    // 1 = order receipts, 2 = market invoices
    private int flag=1;
    /**
     * Receipt adapter for mode 1; each click on the receipt tab replaces it with a fresh, empty
     * instance.
     */
    ReceiptAdapter mAdpter;
    @BindView(R.id.smartRefreshLayout_gw_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_gw_rc)
    RecyclerView rcOrderList;
    @BindView(R.id.smartRefreshLayout_gw_empty)
    LinearLayout emptyView;
    /**
     * True when the next receipt reply should replace the list rather than append to it; set by
     * the refresh and load-more listeners and by the receipt tab.
     */
    private boolean isRefresh = true;
    /**
     * Mode 1 page counter, sent as currentPage; it starts at 1 and is decremented after a failed
     * load-more, so the next attempt asks for the same page again.
     */
    private int mPage = 1;
    @BindView(R.id.receipt_zb_title)
    TextView receipt_zb_title;
    @BindView(R.id.receipt_market_title)
    TextView receipt_market_title;

    private MarketInvoiceAdapter marketInvoiceAdapter;
    /**
     * Backing list for the market adapter; each click on the market tab replaces it with a new
     * empty list.
     */
    private List<MarketInvoiceListBean.ContentBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up views in the layout, so it has to run after setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        initView();
    }

    /**
     * Sets the title text and makes the back button finish the activity. It then pushes the title
     * bar down by the status bar height, so the bar sits below a white, light-mode status bar.
     */
    private void setStatusBarStyle() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("我的发票");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        //this 代表当前Activity，rl_title 为头部的layout
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        linearParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(linearParams);


        StatusBarUtil.setColor(ReceiptListActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

    }

    private int pageSize = 10;
    /**
     * Mode 2 page counter, sent as pageNum; a market reply replaces the list when it is 1 or less
     * and appends otherwise.
     */
    private int pageNum=1;

    private void initView() {
        setStatusBarStyle();
        // Load-more advances only the active mode's counter, and refresh resets it to 1. Both set
        // isRefresh first, so the receipt reply handler knows whether to replace or append.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                if (flag == 1) {
                    mPage++;
                    getData();
                } else {
                    pageNum++;
                    getMarketInvoiceList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                if (flag == 1) {
                    mPage = 1;
                    getData();
                } else {
                    pageNum = 1;
                    getMarketInvoiceList();
                }
            }
        });

        rcOrderList.setLayoutManager(new LinearLayoutManager(this));
        rcOrderList.setNestedScrollingEnabled(false);

        // flag is still 1 on first run, so the list starts out with an empty receipt adapter.
        if (flag==1){
            mAdpter = new ReceiptAdapter(this, new ArrayList<>());
            rcOrderList.setAdapter(mAdpter);
        }else {
            marketInvoiceAdapter = new MarketInvoiceAdapter(R.layout.market_invoice_item, mList);
            marketInvoiceAdapter.openLoadAnimation();
            rcOrderList.setAdapter(marketInvoiceAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh after 500 ms, so each resume reloads the first page of the
        // active mode, including after returning from the invoice screens opened below.
        smartRefreshLayout.autoRefresh(500);
    }

    @OnClick({R.id.receipt_zb_title, R.id.receipt_market_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receipt_zb_title:
                flag=1;
                mPage = 1;
                isRefresh = true;

                receipt_zb_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_jianb));
                receipt_zb_title.setTextColor(Color.WHITE);
                receipt_market_title.setBackgroundDrawable(null);
                receipt_market_title.setTextColor(Color.parseColor("#3d7eff"));
                if (flag==1){
                    mAdpter = new ReceiptAdapter(this, new ArrayList<>());
                    rcOrderList.setAdapter(mAdpter);
                }else {
                    marketInvoiceAdapter = new MarketInvoiceAdapter(R.layout.market_invoice_item, mList);
                    marketInvoiceAdapter.openLoadAnimation();
                    rcOrderList.setAdapter(marketInvoiceAdapter);
                }
                getData();
                break;
            case R.id.receipt_market_title:
                flag=2;
                pageNum = 1;
                mList = new ArrayList<>();
                receipt_market_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_jianb));
                receipt_market_title.setTextColor(Color.WHITE);
                receipt_zb_title.setBackgroundDrawable(null);
                receipt_zb_title.setTextColor(Color.parseColor("#3d7eff"));
                if (flag==1){
                    mAdpter = new ReceiptAdapter(this, new ArrayList<>());
                    rcOrderList.setAdapter(mAdpter);
                }else {
                    marketInvoiceAdapter = new MarketInvoiceAdapter(R.layout.market_invoice_item, mList);
                    marketInvoiceAdapter.openLoadAnimation();
                    rcOrderList.setAdapter(marketInvoiceAdapter);
                    // Only the button inside an item reacts, and its action follows isReceipt.
                    // With 0 it opens the invoice form, passing the order number, the seller
                    // amount as a string and type 2. With 1 it only shows a toast. Any other value
                    // opens the invoice viewer for that order.
                    marketInvoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            MarketInvoiceListBean.ContentBean.DataBean dataBean= (MarketInvoiceListBean.ContentBean.DataBean) adapter.getData().get(position);
                            switch (view.getId()){
                                case R.id.market_invoice_btn:
                                    if (dataBean.getIsReceipt()==0){
                                        Intent intent=new Intent(ReceiptListActivity.this, OpenInvoicActivity.class);
                                        intent.putExtra("orderNo",dataBean.getOrderNo());
                                        intent.putExtra("orderAmount",""+dataBean.getSellerActualGetAmount());
                                        intent.putExtra("type",2);
                                        startActivity(intent);

                                    }else if (dataBean.getIsReceipt() == 1){
                                        toastShow("开票中");
                                    }else {
                                       CheckAnInvoiceActivity.startCheckAnInvoiceActivity(ReceiptListActivity.this,dataBean.getOrderNo(),"");
                                    }
                                    break;
                            }
                        }
                    });
                }
                getMarketInvoiceList();
                break;
        }
    }


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

/**
 * Posts pageNum as a number with a fixed page size of 10; the last argument is the tag that
 * getDataSuccess and getDataFail match on.
 */
private void getMarketInvoiceList(){
    Map<String, Object> params = new HashMap<>();
    params.put("pageNum", pageNum);
    params.put("pageSize", "10");
    mvpPresenter.loadDataPostJson(this,"https://gateway.example/getwap/trade/invoice/list",params,"/trade/invoice/list");

}
/**
 * Same pattern for receipts, but the page is sent as a string under currentPage and uses its own
 * tag.
 */
private void getData() {
    Map<String, String> params = new HashMap<>();
    params.put("currentPage", mPage + "");
    params.put("pageSize", "10");
    mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/receipt/list/customer/center", params, "/order/receipt/list/customer/center");
}
    @Override
    public void getDataSuccess(String json, String tag) {
        if (tag.equals("/order/receipt/list/customer/center")){
            emptyView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            try {
                ReceiptListBean bean = JsonParser.getInstance().parserJson(json, ReceiptListBean.class);
                if (bean != null && bean.getContent() != null && bean.getContent().getData() != null && bean.getContent().getData().size() > 0) {
                    mAdpter.addOrUpdate(bean.getContent().getData(), isRefresh);
                } else {
                    if (isRefresh) {
                        mAdpter.addOrUpdate(new ArrayList<>(), isRefresh);
                        emptyView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                if (isRefresh) {
                    mAdpter.addOrUpdate(new ArrayList<>(), isRefresh);
                    emptyView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                } else if (mPage > 1) {
                    mPage--;
                }
                e.printStackTrace();
            }
        }else if (tag.equals("/trade/invoice/list")){
            Log.e("invoiceList:",json);
            emptyView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            try {
                // For market invoices, replace or append depends on pageNum, not isRefresh: page 1
                // calls setNewData and higher pages call addData. An empty first page hides the
                // list and shows the empty view, and an empty later page only ends the load-more.
                MarketInvoiceListBean bean = JsonParser.getInstance().parserJson(json, MarketInvoiceListBean.class);
                if (bean.getContent()!=null){
                    if (bean.getContent().getData()!=null&&bean.getContent().getData().size()>0){
                        if (pageNum<=1){
                            smartRefreshLayout.finishRefresh();
                            marketInvoiceAdapter.setNewData(bean.getContent().getData());
                        }else {
                            smartRefreshLayout.finishLoadmore();
                            marketInvoiceAdapter.addData(bean.getContent().getData());
                        }
                    }else {
                        if (pageNum<=1){
                            smartRefreshLayout.finishRefresh();
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }else {
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                if (pageNum<=1){
                    emptyView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
                e.printStackTrace();
            }
        }
        // Both indicators are stopped after every reply, whichever branch ran, so neither keeps
        // spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorMsg, String tag) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (isRefresh) {
            mAdpter.addOrUpdate(new ArrayList<>(), isRefresh);
            emptyView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
        if ("/order/receipt/list/customer/center".equals(tag) && !isRefresh && mPage > 1) {
            mPage--;
        } else if ("/trade/invoice/list".equals(tag) && pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Both loading callbacks do nothing; progress shows only through the refresh layout's
     * indicators.
     */
    @Override
    public void hideLoading() {}

    @Override
    public void showLoading() {}
}
