/*
 * Shows one paged list for the user given by userCode: goods filtered by markStatus 1 or 3, or
 * evaluations, chosen by the "position" argument. initView reads the arguments, sets up the
 * matching adapter and calls initData, which sends the first request and registers the
 * pull-to-refresh and load-more listeners. Each request goes through the presenter with a tag, and
 * getDataSuccess routes the response by that tag to one parser. The parser replaces the list on
 * page 1, appends on later pages, toggles the empty view and closes the refresh indicators.
 * currentPage is shared by all of these, and getDataFail rolls it back.
 */
package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.adapter.EvaluateInfoAdapter;
import com.norvotia.c.client.market.adapter.HerBuyGoodsAdapter;
import com.norvotia.c.client.market.bean.EvaluateInfoBean;
import com.norvotia.c.client.market.bean.HerBuyInfoBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HerBuyInfoFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.her_buy_info_rv)
    RecyclerView her_buy_info_rv;
    @BindView(R.id.her_buy_info_smart)
    SmartRefreshLayout her_buy_info_smart;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_advertising_space)
    ImageView ivAdvertisingSpace;
    @BindView(R.id.tv_empty_message)
    TextView tv_empty_message;
    @BindView(R.id.go_index)
    TextView go_index;
    /**
     * Used for positions 0 and 1; for position 2 it stays null and evaluateInfoAdapter is used
     * instead.
     */
    private HerBuyGoodsAdapter herBuyGoodsAdapter;
    private EvaluateInfoAdapter evaluateInfoAdapter;
    /**
     * Read from the "userCode" argument and sent with every request to choose whose data is
     * loaded.
     */
    private String userCode;
    /**
     * 1-based page of the latest request, shared by all three request types. Refresh resets it to
     * 1, load-more increments it before sending, and getDataFail undoes that increment.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Holds the most recent page parsed for positions 0 and 1; the adapter is updated from it with
     * setNewData or addData.
     */
    List<HerBuyInfoBean.ContentBean.DataBean> data;
    private List<EvaluateInfoBean.ContentBean> mList;
    /**
     * Tab index from the arguments. 0 loads markStatus 1, 1 loads markStatus 3 and 2 loads
     * evaluations. Any other value sets no adapter and sends no request.
     */
    private int position;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root view is inflated once and reused when the view is recreated. If it is still
        // attached to an old parent, that parent's children are removed so the view can be added
        // again, because a view may have only one parent.
        if (rootViewParent == null) {
            rootViewParent = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_her_buy, null);
        } else {
            if (rootViewParent.getParent() != null) {
                ((ViewGroup) rootViewParent.getParent()).removeAllViews();
            }
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume==", "onResume");
    }

    @Override
    @SuppressLint("LongLogTag")
    protected void initDataView() {
        initView();
    }

    @SuppressLint("LongLogTag")
    private void initView() {
        setCancelTag(true);
        // Requires arguments that hold "userCode" and "position"; if getArguments returns null,
        // this line fails.
        Bundle bundle = getArguments();
        userCode = bundle.getString("userCode");
        position = bundle.getInt("position");
        Log.e("HerBuyInfoFragment-->userCode=", userCode);
        her_buy_info_rv.setNestedScrollingEnabled(true);
        // Positions 0 and 1 share the goods adapter in a one-column grid and pass position to it;
        // position 2 uses a plain vertical list of evaluations.
        switch (position) {
            case 0:
            case 1:
                data = new ArrayList<>();
                her_buy_info_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                herBuyGoodsAdapter = new HerBuyGoodsAdapter(R.layout.goods_info_item, data, position);
                herBuyGoodsAdapter.openLoadAnimation();
                her_buy_info_rv.setAdapter(herBuyGoodsAdapter);
                herBuyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                        intent.putExtra("detailNo", herBuyGoodsAdapter.getData().get(position).getTrademarkNo());
                        getActivity().startActivity(intent);
                    }
                });
                break;
            case 2:
                mList = new ArrayList<>();
                her_buy_info_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                evaluateInfoAdapter = new EvaluateInfoAdapter(R.layout.evaluate_info_item, mList);
                evaluateInfoAdapter.openLoadAnimation();
                her_buy_info_rv.setAdapter(evaluateInfoAdapter);
                break;
        }
        // initData runs only after the adapter exists, because the response parsers write straight
        // into it.
        initData();
    }

    private void loadEvaluate() {
        Map<String, Object> map = new HashMap<>();
        // Requests one page of evaluations for userCode. The tag is the bare path, which
        // getDataSuccess maps to dealEvaluate.
        map.put("evaluateRoleType", 0);
        map.put("pageNum", currentPage);
        map.put("pageSize", pageSize);
        map.put("queryUserCode", userCode);
        mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/person/list", map, "/trade/order/evaluate/person/list", true);
    }

    private void initData() {
        // Sends the first page for the current tab, using the same position-to-request mapping as
        // the listeners below.
        switch (position) {
            case 0:
                loadData(1);
                break;
            case 1:
                loadData(3);
                break;
            case 2:
                loadEvaluate();
                break;
        }
        her_buy_info_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which finishLoadmoreWithNoMoreData may have turned off on
                // a last page. It then restarts from page 1 so the parser replaces the list rather
                // than appending.
                her_buy_info_smart.setLoadmoreFinished(false);
                currentPage = 1;
                switch (position) {
                    case 0:
                        data = new ArrayList<>();
                        loadData(1);
                        break;
                    case 1:
                        data = new ArrayList<>();
                        loadData(3);
                        break;
                    case 2:
                        mList = new ArrayList<>();
                        loadEvaluate();
                        break;
                }
            }
        });

        her_buy_info_smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent. If it fails, getDataFail steps
                // back: from page 1, load-more asks for 2, a failure returns to 1, and the next
                // load-more asks for 2 again.
                currentPage = currentPage + 1;
                switch (position) {
                    case 0:
                        loadData(1);
                        break;
                    case 1:
                        loadData(3);
                        break;
                    case 2:
                        loadEvaluate();
                        break;
                }
            }
        });
    }

    private void loadData(int markStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("markStatus", markStatus);
        map.put("pageNum", currentPage);
        map.put("pageSize", pageSize);
        map.put("userCode", userCode);
        // The tag appends markStatus to the path, so markStatus 3 gives ".../getListByOtherUser3".
        // Both goods requests hit the same URL but land in different parsers.
        mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByOtherUser", map, "/mark/trademarkSell/getListByOtherUser" + String.valueOf(markStatus), true);
    }

    /**
     * Left empty; progress shows only through the refresh layout's indicators, which the parsers
     * and getDataFail close.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getDataSuccess(String response, String tag) {
        try {
            // Unknown tags are ignored. A JSONException from any parser is printed and otherwise
            // dropped.
            switch (tag) {
                case "/mark/trademarkSell/getListByOtherUser1":
                    jsonHerBuyInfo(response);
                    break;
                case "/mark/trademarkSell/getListByOtherUser3":
                    jsonBuyEmpty(response);
                    break;
                case "/trade/order/evaluate/person/list":
                    dealEvaluate(response);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dealEvaluate(String response) throws JSONException {
        EvaluateInfoBean evaluateInfoBean = JsonParser.getInstance().parserJson(response, EvaluateInfoBean.class);
        // Only code "0" is handled; any other code changes neither the list nor the indicators.
        if (evaluateInfoBean.getCode().equals("0")) {
            mList = evaluateInfoBean.getContent();
            if (mList != null && mList.size() > 0) {
                // Page 1 replaces the adapter's contents and closes pull-to-refresh; later pages
                // append to what is already shown.
                if (currentPage == 1) {
                    ll_empty.setVisibility(View.GONE);
                    her_buy_info_rv.setVisibility(View.VISIBLE);
                    her_buy_info_smart.finishRefresh();
                    evaluateInfoAdapter.setNewData(mList);
                } else {
                    evaluateInfoAdapter.addData(mList);
                }
                evaluateInfoAdapter.notifyDataSetChanged();
                if (currentPage >= 1) {
                    her_buy_info_smart.finishLoadmore();
                } else {
                    her_buy_info_smart.finishLoadmoreWithNoMoreData();
                }
            } else {
                // An empty first page shows the empty view with a fixed message and hands the
                // empty or null list to the adapter; an empty later page only closes load-more.
                if (currentPage == 1) {
                    ll_empty.setVisibility(View.VISIBLE);
                    her_buy_info_rv.setVisibility(View.GONE);
                    tv_empty_message.setText("没有已下架商品");
                    her_buy_info_smart.finishRefresh();
                    evaluateInfoAdapter.setNewData(mList);
                } else {
                    if (currentPage > 1) {
                        her_buy_info_smart.finishLoadmore();
                    } else {
                        her_buy_info_smart.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        }
    }

    private void jsonBuyEmpty(String response) throws JSONException {
        HerBuyInfoBean herBuyInfoBean = JsonParser.getInstance().parserJson(response, HerBuyInfoBean.class);
        if (herBuyInfoBean.getCode().equals("0")) {
            data = herBuyInfoBean.getContent().getData();
            if (data != null && data.size() > 0) {
                if (currentPage == 1) {
                    ll_empty.setVisibility(View.GONE);
                    her_buy_info_rv.setVisibility(View.VISIBLE);
                    her_buy_info_smart.finishRefresh();
                    herBuyGoodsAdapter.setNewData(data);
                } else {
                    herBuyGoodsAdapter.addData(data);
                }
                herBuyGoodsAdapter.notifyDataSetChanged();
                // Load-more stays available while currentPage < pageTotal. For example, with
                // pageTotal 3, pages 1 and 2 call finishLoadmore, and page 3 ends paging with no
                // more data.
                if (currentPage < herBuyInfoBean.getContent().getPageTotal()) {
                    her_buy_info_smart.finishLoadmore();
                } else {
                    her_buy_info_smart.finishLoadmoreWithNoMoreData();
                }
            } else {
                // An empty first page swaps the list for the empty view with this parser's own
                // message.
                if (currentPage == 1) {
                    ll_empty.setVisibility(View.VISIBLE);
                    her_buy_info_rv.setVisibility(View.GONE);
                    tv_empty_message.setText("还没有售出商品");
                    her_buy_info_smart.finishRefresh();
                    herBuyGoodsAdapter.setNewData(data);
                } else {
                    // An empty later page still within pageTotal keeps load-more open; past it,
                    // paging ends. With pageTotal 2, an empty page 3 gives 3 > 2 and calls
                    // finishLoadmoreWithNoMoreData.
                    if (currentPage <= herBuyInfoBean.getContent().getPageTotal()) {
                        her_buy_info_smart.finishLoadmore();
                    } else {
                        her_buy_info_smart.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        }
    }

    private void jsonHerBuyInfo(String response) throws JSONException {
        HerBuyInfoBean herBuyInfoBean = JsonParser.getInstance().parserJson(response, HerBuyInfoBean.class);
        if (herBuyInfoBean.getCode().equals("0")) {
            data = herBuyInfoBean.getContent().getData();
            if (data != null && data.size() > 0) {
                // On a non-empty first page the advertising image is shown and its click opens
                // AdvertisementActivity. The listener is set again on each refresh and replaces
                // the previous one.
                if (currentPage == 1) {
                    ll_empty.setVisibility(View.GONE);
                    her_buy_info_rv.setVisibility(View.VISIBLE);
                    ivAdvertisingSpace.setVisibility(View.VISIBLE);
                    ivAdvertisingSpace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), AdvertisementActivity.class);
                            startActivity(intent);
                        }
                    });
                    her_buy_info_smart.finishRefresh();
                    herBuyGoodsAdapter.setNewData(data);
                } else {
                    herBuyGoodsAdapter.addData(data);
                }
                herBuyGoodsAdapter.notifyDataSetChanged();
                // Uses the same paging rule as jsonBuyEmpty: load-more stays open only while
                // currentPage is below pageTotal.
                if (currentPage < herBuyInfoBean.getContent().getPageTotal()) {
                    her_buy_info_smart.finishLoadmore();
                } else {
                    her_buy_info_smart.finishLoadmoreWithNoMoreData();
                }
            } else {
                // An empty first page hides the list, the advertising image and go_index, leaving
                // only the empty view. Unlike the other parsers, it does not set tv_empty_message.
                if (currentPage == 1) {
                    ll_empty.setVisibility(View.VISIBLE);
                    her_buy_info_rv.setVisibility(View.GONE);
                    ivAdvertisingSpace.setVisibility(View.GONE);
                    go_index.setVisibility(View.GONE);
                    her_buy_info_smart.finishRefresh();
                    herBuyGoodsAdapter.setNewData(data);
                } else {
                    if (currentPage <= herBuyInfoBean.getContent().getPageTotal()) {
                        her_buy_info_smart.finishLoadmore();
                    } else {
                        her_buy_info_smart.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        }
    }

    /**
     * A failure leaves the list and the empty view unchanged. It stops both indicators, and a
     * failed load-more gives its page back.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String message) {
        her_buy_info_smart.finishRefresh();
        her_buy_info_smart.finishLoadmore();
        if (currentPage > 1) {
            currentPage--;
        }
    }
}
