/*
 * Shows a pull-to-refresh list of orders loaded from the /order/getQuoteStaticList endpoint.
 * initDataView connects the refresh gesture to getData, gives the RecyclerView an empty adapter
 * and then starts an automatic refresh, so the first load takes the same path as a manual pull.
 * getData posts through the presenter with the endpoint path as its tag. getDataSuccess uses that
 * tag to parse the reply and fill the adapter. Both the success and the failure callbacks close
 * the refresh indicator. initDataView uses the bound views, so binding must come first.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.my.myservice.adpter.StayOrderAdapter;
import com.norvotia.c.client.mvp.bean.StayOrderResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class StayOrderFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {

    StayOrderAdapter mAdpter;

    @BindView(R.id.smartRefreshLayout_saty_order_list)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.smartRefreshLayout_stay_order_rc)
    RecyclerView rcOrderList;


    @Override
    protected void initDataView() {
        // Load-more is switched off, so only onRefresh can fire and the empty onLoadmore body is
        // never reached through the gesture.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });
        rcOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, so the RecyclerView already has an adapter while
        // the first request is running.
        mAdpter = new StayOrderAdapter(getContext(), new ArrayList<>());
        rcOrderList.setAdapter(mAdpter);


        //第一次手动刷新
        smartRefreshLayout.autoRefresh(500);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_stay_order, null);
        }
        return rootViewParent;
    }


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }


    private void getData() {
        // The body has no fields, so every refresh sends the same request.
        HashMap<String, Object> param = new HashMap<>();
        String url = BaseServicesAPI.baseUrl +  "/order/getQuoteStaticList";
        // The tag passed here is the same path string that getDataSuccess compares against to
        // route the reply.
        mvpPresenter.loadDataPostJson(getContext(), url, param, "/order/getQuoteStaticList");
    }


    @Override
    public void getDataSuccess(String json, String tag) {
        // A reply with any other tag skips parsing but still reaches finishRefresh below.
        if (tag.equals("/order/getQuoteStaticList")) {
            try {
                StayOrderResponseBean bean = JsonParser.getInstance().parserJson(json, StayOrderResponseBean.class);
                // A null bean or null content leaves the rows already in the list in place.
                if (bean != null && bean.getContent() != null) {
                    mAdpter.update(bean.getContent());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs after both the tag check and the catch, so the refresh indicator stops even
        // when parsing throws.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getDataFail(String message, Object... obj) {
        // On failure the indicator stops and the existing rows stay visible.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }
}
