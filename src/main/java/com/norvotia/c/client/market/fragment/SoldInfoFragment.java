/*
 * Shows one user's goods from getListByOtherUser, filtered with markStatus 3, in a two-column grid
 * with pull-to-refresh and load-more. The user comes from the fragment's "userCode" argument.
 * initDataView builds the adapter and then calls initData, which sends the first page and
 * registers the refresh listeners. Responses reach getSoldInfo through getDataSuccess, while
 * getDataFail rolls the page back. Tapping an item opens its goods detail by trademarkNo.
 */
package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.adapter.SoldInfoAdapter;
import com.norvotia.c.client.market.bean.SoldInfoBean;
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

public class SoldInfoFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.sold_info_smart)
    SmartRefreshLayout sold_info_smart;

    @BindView(R.id.sold_info_rv)
    RecyclerView sold_info_rv;
    private SoldInfoAdapter soldInfoAdapter;
    /**
     * Running list of loaded items. getSoldInfo adds each page to it and then passes it to the
     * adapter. A refresh replaces it with a new empty list before reloading.
     */
    private List<SoldInfoBean.ContentBean.DataBean> data;
    private String userCode;
    /**
     * One-based page sent as "pageNum". It is raised on load-more and lowered on failure.
     */
    private int currentPage=1;
    private int pageSize=10;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_her_sold, null);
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

    /**
     * Lint is suppressed because the log tag is longer than the platform's tag length limit.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void initDataView() {
        // Requires the fragment to have been created with arguments that contain "userCode".
        userCode=getArguments().getString("userCode");
        Log.e("SoldInfoFragment-->userCode=",userCode);
        sold_info_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        data=new ArrayList<>();
        soldInfoAdapter = new SoldInfoAdapter(R.layout.sold_info_item, data);
        soldInfoAdapter.openLoadAnimation();
        sold_info_rv.setAdapter(soldInfoAdapter);
        soldInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", ((SoldInfoBean.ContentBean.DataBean) adapter.getData().get(position)).getTrademarkNo());
                getActivity().startActivity(intent);
            }
        });
        initData();
    }

    /**
     * All three requests built here send the same four parameters and differ only in the page
     * number.
     */
    private void initData() {
        Map<String, Object> params_item = new HashMap<>();
        params_item.put("markStatus", 3);
        params_item.put("pageNum", currentPage);
        params_item.put("pageSize", pageSize);
        params_item.put("userCode", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByOtherUser"
                , params_item, "/mark/trademarkSell/getListByOtherUser", true);
        sold_info_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reopens load-more in case a previous page had marked it as finished.
                sold_info_smart.setLoadmoreFinished(false);
                currentPage=1;
                // A new empty list makes the page 1 response start fresh instead of adding to the
                // old items. The adapter keeps showing the old items until getSoldInfo calls
                // setNewData.
                data=new ArrayList<>();
                Map<String, Object> params_items = new HashMap<>();
                params_items.put("markStatus", 3);
                params_items.put("pageNum", currentPage);
                params_items.put("pageSize", pageSize);
                params_items.put("userCode", userCode);
                mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByOtherUser"
                        , params_items, "/mark/trademarkSell/getListByOtherUser", true);
            }
        });
        sold_info_smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                currentPage++;
                Map<String, Object> params_items = new HashMap<>();
                params_items.put("markStatus", 3);
                params_items.put("pageNum", currentPage);
                params_items.put("pageSize", pageSize);
                params_items.put("userCode", userCode);
                mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByOtherUser"
                        , params_items, "/mark/trademarkSell/getListByOtherUser", true);
            }
        });
  }


    @Override
    public void getDataSuccess(String json, String api) {
        // Only the getListByOtherUser tag is handled. A parse error is printed and leaves the grid
        // unchanged.
        switch (api) {
            case "/mark/trademarkSell/getListByOtherUser":
                try {
                    getSoldInfo(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error, String api) {
        // Stops both indicators and rolls back any page above 1, so a retried load-more asks for
        // the same page again.
        if ("/mark/trademarkSell/getListByOtherUser".equals(api)) {
            sold_info_smart.finishRefresh();
            sold_info_smart.finishLoadmore();
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * Acts only when the response code is the string "0". The page's items are appended to data,
     * and the whole accumulated list is handed to the adapter. For example, 10 items on page 1
     * followed by 4 on page 2 leaves 14 items shown.
     */
    private void getSoldInfo(String result) throws JSONException {
        SoldInfoBean soldInfoBean = JsonParser.getInstance().parserJson(result, SoldInfoBean.class);
        String code = soldInfoBean.getCode();
        if(code.equals("0")){
            data.addAll(soldInfoBean.getContent().getData());
            if(data!=null&&data.size()>0){
                // Only the first page also ends the refresh spinner. Both branches hand the
                // adapter the same accumulated list.
                if(currentPage==1){
                    sold_info_smart.finishRefresh();
                    soldInfoAdapter.setNewData(data);
                }
                else{
                    soldInfoAdapter.setNewData(data);
                }
                soldInfoAdapter.notifyDataSetChanged();
                // Load-more stays open while currentPage is below pageTotal.
                if(currentPage<soldInfoBean.getContent().getPageTotal()){
                    // With a pageTotal of 2, page 1 leaves load-more open, and page 2 marks it as
                    // having no more data.
                    sold_info_smart.finishLoadmore();
                }
                else{
                    sold_info_smart.finishLoadmoreWithNoMoreData();
                }}
            else{
                sold_info_smart.finishRefresh();
            }

            soldInfoAdapter.setNewData(data);

        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
