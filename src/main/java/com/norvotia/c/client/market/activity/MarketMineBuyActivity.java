/*
 * Shows the user's own trademark purchase requests in a paged, pull-to-refresh list and lets them
 * open a request's details or delete it. Every server call goes through the presenter with its
 * endpoint path as a tag, and getDataSuccess and getDataFail route replies back by that tag.
 * currentPage is shared state: refresh, resume and a successful delete reset it to 1, load-more
 * raises it, and dealWithBuyList reads it to choose between replacing and appending rows. When the
 * first page has no rows, an empty view appears with a link to the publish screen.
 */
package com.norvotia.c.client.market.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MarketBuyListAdapter;
import com.norvotia.c.client.market.bean.MarketBuyBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的商标求购界面
 */
public class MarketMineBuyActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.market_back)
    ImageView market_back;//返回

    @BindView(R.id.market_rv)
    RecyclerView market_rv;  //列表

    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;//刷新

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;//标题

    private MarketBuyListAdapter buyListAdapter;

    /**
     * Sent as pageNum. dealWithBuyList treats 1 as a full replace and any higher page as an
     * append.
     */
    private int currentPage = 1;
    /**
     * Rows requested per page, sent as pageSize.
     */
    private int pageSize = 10;

    /**
     * 空页面相关
     */
    private View emptyView;
    private LinearLayout llSales;//空页面 卖的区域
    private LinearLayout llBuy;// 买的区域
    private TextView market_tv_public;//空页面 去发布

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_mine_buy);
        ImmersionBar.with(this).init();

        initView();
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("我的求购");


        // Inflated without a parent because the adapter hosts it as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.market_order_empty_layout, null);
        llSales = emptyView.findViewById(R.id.ll_sales);
        llBuy = emptyView.findViewById(R.id.ll_buy);
        // Only the buy area of the shared empty layout is shown, since this list holds purchase
        // requests.
        llSales.setVisibility(View.GONE);
        llBuy.setVisibility(View.VISIBLE);

        market_tv_public = emptyView.findViewById(R.id.market_tv_public);
        market_tv_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the home screen with extras type "buy" and from "4", then finishes this
                // screen.
                startActivity(new Intent(MarketMineBuyActivity.this, MarketHomeActivity.class).putExtra("type", "buy").putExtra("from", "4"));
                finish();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        market_rv.setLayoutManager(linearLayoutManager);

        buyListAdapter = new MarketBuyListAdapter(R.layout.market_mine_buy_item, new ArrayList<MarketBuyBean.ContentBean.DataBean>());
        market_rv.setAdapter(buyListAdapter);
        buyListAdapter.setEmptyView(emptyView);
        // Kept hidden so it does not show before data arrives; dealWithBuyList decides once page 1
        // comes back.
        emptyView.setVisibility(View.GONE);

        buyListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        //点击条目查看求购详情
        buyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's trademarkNo is passed to the detail screen as detailNo.
                MarketBuyBean.ContentBean.DataBean dataBean = (MarketBuyBean.ContentBean.DataBean) adapter.getData().get(position);
                String detailNo = dataBean.getTrademarkNo();
                Intent intent = new Intent(MarketMineBuyActivity.this, MarketBuyDetailActivity.class);
                intent.putExtra("detailNo", detailNo);
                startActivity(intent);
            }
        });

        //点击三个点
        buyListAdapter.setGoodsMoreOnClickListener(new MarketBuyListAdapter.GoodsMoreOnClickListener() {
            @Override
            public void goodsMore(int position) {
                //删除弹框
                new AlertDialog.Builder(MarketMineBuyActivity.this)
                        .setTitle("提示")
                        .setMessage("是否确认删除")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is looked up only when OK is pressed, using the position
                                // captured when its menu was tapped.
                                MarketBuyBean.ContentBean.DataBean dataBean = buyListAdapter.getData().get(position);
                                String trademarkNo = dataBean.getTrademarkNo();

                                Map<String, Object> params = new HashMap<>();
                                // Deletion is a status change: markStatus "4" plus the row's
                                // trademarkNo. The reply is handled by deleteInfo.
                                params.put("markStatus", "4");
                                params.put("trademarkNo", trademarkNo);
                                mvpPresenter.loadDataPostJson(
                                        mActivity,
                                        MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/editStatus",
                                        params,
                                        "/mark/tradeMarkBuy/editStatus"
                                );

                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes dealWithBuyList replace the list instead of appending to
                // it.
                currentPage = 1;
                loadBuyList();
            }
        });

        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request; getDataFail takes it back if that
                // load-more fails.
                currentPage = currentPage + 1;
                loadBuyList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display and on every return to this screen, reloading from page 1.
        currentPage = 1;
        loadBuyList();
    }

    /**
     * 查询求购信息
     */
    private void loadBuyList() {
        // The tag passed with the request equals the endpoint path, so getDataSuccess can route
        // the reply.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", currentPage);
        params.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(
                mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeMarkBuy/queryListByUser",
                params,
                "/mark/tradeMarkBuy/queryListByUser"
        );

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back arrow is the only view that registers this listener.
        if (id == R.id.market_back) {
            finish();

        }
    }

    @Override
    public void getDataSuccess(String result, String className) {
        try {
            // Replies are dispatched by the tag given to loadDataPostJson; any other tag is
            // ignored.
            switch (className) {
                case "/mark/tradeMarkBuy/queryListByUser":
                    dealWithBuyList(result);
                    break;
                case "/mark/tradeMarkBuy/editStatus":
                    deleteInfo(result);
                    break;
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    private void deleteInfo(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // Code "0" means success: a toast is shown and page 1 reloads, so the deleted row drops
        // out. Any other code shows the server's msg.
        if (jsonObject.getString("code").equals("0")) {
            toastShow("删除成功");

            currentPage = 1;
            loadBuyList();
        } else {
            toastShow(jsonObject.getString("msg"));
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean failBean, String className) {
        // Both are finished because the failed call may be a refresh, a load-more or the delete
        // request. A failed load-more gives its page back.
        if ("/mark/tradeMarkBuy/queryListByUser".equals(className) && market_refresh.isLoading() && currentPage > 1) {
            currentPage--;
        }
        market_refresh.finishRefresh();
        market_refresh.finishLoadmore();

        toastShow(failBean.msg);
    }

    /**
     * 处理求购信息列表
     */
    private void dealWithBuyList(String result) throws JSONException {

        // The whole reply is parsed into MarketBuyBean, and its content holds the rows and
        // pageTotal.
        MarketBuyBean buyBean = JsonParser.getInstance().parserJson(result, MarketBuyBean.class);
        MarketBuyBean.ContentBean content = buyBean.getContent();

        // Example: if page 1 has 0 rows, the list is cleared and the empty view is shown. If page
        // 2 has 10 rows, they are appended after the first 10.
        if (currentPage == 1) {
            market_refresh.finishRefresh();
            buyListAdapter.setNewData(content.getData());
            if (content.getData() != null && content.getData().size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            emptyView.setVisibility(View.GONE);
            buyListAdapter.addData(content.getData());
        }
        buyListAdapter.notifyDataSetChanged();

        // Load-more stays enabled while currentPage is below pageTotal; with pageTotal 3, pages
        // 1 and 2 keep it, page 3 shows no more data. A reload that finds more pages enables it
        // again.
        if (currentPage < content.getPageTotal()) {
            market_refresh.setLoadmoreFinished(false);
            market_refresh.finishLoadmore();
        } else {
            market_refresh.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1000 calls autoRefresh, which runs the refresh listener above and
        // reloads from page 1.
        if (resultCode == 1000) {
            market_refresh.autoRefresh();
        }
    }
}
