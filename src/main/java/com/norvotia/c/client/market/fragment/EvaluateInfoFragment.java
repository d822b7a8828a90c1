/*
 * Shows one user's evaluations as a paged list with pull-to-refresh and load-more. initDataView
 * calls initView, which reads "userCode" from the arguments, attaches the adapter to the data list
 * and calls initData. initData posts page 1 and then registers refresh and load-more listeners
 * that repeat the same request with the current page. The presenter answers through getDataSuccess
 * or getDataFail with the request path as tag. getJsonData merges the rows and settles the refresh
 * layout, while getDataFail stops both spinners and steps the page counter back.
 */
package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.adapter.EvaluateInfoAdapter;
import com.norvotia.c.client.market.bean.EvaluateInfoBean;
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

//个人信誉----个人评价
public class EvaluateInfoFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.evaluate_info_smart)
    SmartRefreshLayout evaluate_info_smart;
    @BindView(R.id.evaluate_info_rv)
    RecyclerView evaluate_info_rv;//个人评价列表

    /**
     * Pages are counted from 1. A response with fewer than pageSize (10) rows is taken as the last
     * page.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private EvaluateInfoAdapter evaluateInfoAdapter;
    private List<EvaluateInfoBean.ContentBean> data;
    private String userCode;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_her_evaluate, null);
        } else {
            if (rootViewParent.getParent() != null) {
                ((ViewGroup) rootViewParent.getParent()).removeAllViews();
            }
        }
        return rootViewParent;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume==", "onResume");

    }

    @SuppressLint("LongLogTag")
    private void initView() {
        setCancelTag(true);

        // The fragment must be created with arguments; without them getArguments() returns null
        // and this line throws.
        userCode = getArguments().getString("userCode");
        Log.e("EvaluateInfoFragment-->userCode=", userCode);

        // The adapter starts on this list; refresh later swaps in a new list, and getJsonData
        // points the adapter at whichever list data holds.
        data = new ArrayList<>();
        evaluate_info_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluateInfoAdapter = new EvaluateInfoAdapter(R.layout.evaluate_info_item, data);
        evaluateInfoAdapter.openLoadAnimation();
        evaluate_info_rv.setAdapter(evaluateInfoAdapter);

        initData();
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void initDataView() {
        initView();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // All three requests in this method send these same four keys, and each uses the request
        // path as its tag so getDataSuccess can route it.
        map.put("evaluateRoleType", 1);
        map.put("pageNum", currentPage);
        map.put("pageSize", pageSize);
        map.put("queryUserCode", userCode);
        mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/person/list",
                map, "/trade/order/evaluate/person/list", true);

        // The listeners are registered only after the first request has been posted. initData runs
        // once per initDataView, so they are set once per view setup.
        evaluate_info_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state that finishLoadmoreWithNoMoreData may have set, so
                // load-more works again after a refresh.
                evaluate_info_smart.setLoadmoreFinished(false);
                currentPage = 1;
                // A fresh list is used so page 1 replaces the old rows instead of being appended
                // to them.
                data = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("evaluateRoleType", 1);
                map.put("pageNum", currentPage);
                map.put("pageSize", pageSize);
                map.put("queryUserCode", userCode);
                mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/person/list",
                        map, "/trade/order/evaluate/person/list", true);
            }
        });

        evaluate_info_smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. getDataFail steps it back, so if page 3
                // fails the next load-more asks for page 3 again.
                currentPage++;
                Map<String, Object> map = new HashMap<>();
                map.put("evaluateRoleType", 1);
                map.put("pageNum", currentPage);
                map.put("pageSize", pageSize);
                map.put("queryUserCode", userCode);
                mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/person/list",
                        map, "/trade/order/evaluate/person/list", true);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {
        switch (tag) {
            case "/trade/order/evaluate/person/list"://个人信誉----个人评价
                try {
                    getJsonData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    private void getJsonData(String data) throws JSONException {

        EvaluateInfoBean evaluateInfoBean = JsonParser.getInstance().parserJson(data, EvaluateInfoBean.class);

        // Only code "0" changes the list or the refresh layout.
        if (evaluateInfoBean.getCode().equals("0")) {
            this.data.addAll(evaluateInfoBean.getContent());
            // The size check looks at the accumulated list, while the no-more-data check below
            // looks at this page only. For example, if page 2 returns 4 rows, data holds 14 and 4
            // < 10 marks the end; a full page of 10 keeps load-more enabled.
            if (this.data != null && this.data.size() > 0) {
                if (currentPage == 1) {
                    evaluate_info_smart.finishRefresh();
                    evaluateInfoAdapter.setNewData(this.data);
                } else {
                    evaluateInfoAdapter.setNewData(this.data);
                }
                evaluateInfoAdapter.notifyDataSetChanged();

                if (evaluateInfoBean.getContent().size() >= pageSize) {
                    evaluate_info_smart.finishLoadmore();
                } else {
                    evaluate_info_smart.finishLoadmoreWithNoMoreData();
                }
            } else {
                // When nothing has been loaded at all, only the spinner for the current action is
                // stopped.
                if (currentPage == 1) {
                    evaluate_info_smart.finishRefresh();
                } else {
                    evaluate_info_smart.finishLoadmore();
                }
            }
            evaluateInfoAdapter.setNewData(this.data);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {
        // Both spinners are stopped because the failure does not say whether a refresh or a
        // load-more started it. The page is stepped back, but never below 1.
        if ("/trade/order/evaluate/person/list".equals(tag)) {
            evaluate_info_smart.finishRefresh();
            evaluate_info_smart.finishLoadmore();
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }
}
