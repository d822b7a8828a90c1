/*
 * Lists sold-out trades for one first-level category as a paged list with pull-to-refresh and
 * load-more. getInstance stores the category in the arguments, loadLayout reads it,
 * initViewListerner sends the first request and wires the refresh listener, and initDataView
 * installs the adapter. Because the first request is sent before the adapter is created, its
 * response must arrive only after initDataView has run. Responses reach getDataSuccess or
 * getDataFail, which read the shared pageNum to choose between replacing and appending rows, and
 * to undo a page step that failed.
 */
package com.norvotia.c.client.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.market.adapter.MarketSuccessCaseAdapter;
import com.norvotia.c.client.market.bean.MarketSuccessCaseBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 成功交易案列
 */

public class TransactionCaseFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.market_rv_msg)
    RecyclerView market_rv_msg;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private MarketSuccessCaseAdapter adapter;
    @BindView(R.id.go_index)
    TextView goIndex;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Holds the fragment most recently created by getInstance until that fragment is destroyed.
     */
    public static TransactionCaseFragment instance;
    /**
     * One-based page counter: the value 1 makes the next response replace the list, and any higher
     * value appends to it.
     */
    private int pageNum = 1;
    /**
     * Fixed at 10 rows per request.
     */
    private int pageSize = 10;
    /**
     * Read from the arguments in loadLayout and sent as firstCategoryNo.
     */
    private String categoryNo;

    /**
     * Each call overwrites the static instance, so only the newest fragment can be reached through
     * it.
     */
    public static TransactionCaseFragment getInstance(String categoryNo) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryNo", categoryNo);
        instance = new TransactionCaseFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, and
     * categoryNo survives that through the arguments bundle.
     */
    public TransactionCaseFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The field is cleared only when it still points here, so destroying an older fragment
        // does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected View loadLayout() {
        // Requires creation through getInstance, because without arguments getArguments() returns
        // null and this line throws.
        categoryNo = getArguments().getString("categoryNo");
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_transaction_case, null);
        }
        return rootViewParent;
    }


    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        //是否取消获取数据
        this.setCancelTag(true);
        loadDataByCategory();
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request, and getDataFail steps it back if that
                // page fails.
                pageNum++;
                loadDataByCategory();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the list instead of appending.
                pageNum = 1;
                loadDataByCategory();
            }
        });
        goIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state button switches the main activity to page index 0 and then
                // finishes the host activity.
                MainFragmentActivity.getCurMainActivity().goToPager(0);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initDataView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        market_rv_msg.setLayoutManager(linearLayoutManager);
        adapter = new MarketSuccessCaseAdapter(mActivity);
        market_rv_msg.setAdapter(adapter);

    }

    /**
     * Posts the current page, for example {firstCategoryNo, pageNum 2, pageSize 10}. The last
     * argument is the tag that getDataSuccess matches.
     */
    public void loadDataByCategory() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("firstCategoryNo", categoryNo);
        requestMap.put("pageNum", pageNum);
        requestMap.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(getActivity(),
                MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListBySellOut",
                requestMap, "/mark/trademarkSell/getListBySellOut");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String tag) {
        // The refresh indicator is stopped on every success, including after a load-more. The
        // load-more indicator is stopped in dealWithSuccessCase.
        smartRefreshLayout.finishRefresh();
        try {
            switch (tag) {
                case "/mark/trademarkSell/getListBySellOut":
                    dealWithSuccessCase(json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 成功交易案例显示
     */
    private void dealWithSuccessCase(String json) throws JSONException {
        MarketSuccessCaseBean successCaseBean = JsonParser.getInstance().parserJson(json, MarketSuccessCaseBean.class);

        List<MarketSuccessCaseBean.ContentBean.DataBean> data = successCaseBean.getContent().getData();

        // Page 1 replaces the adapter's rows, and any later page is appended to them.
        if (pageNum == 1) {
            adapter.setData(data);
        } else {
            adapter.setAddData(data);
        }

        // Compares the rows held against the server's total. With a total of 25, page 2 leaves 20
        // rows and load-more stays on, while page 3 brings 25 rows and turns it off.
        if (adapter.getItemCount() < successCaseBean.getContent().getTotal()) {
            smartRefreshLayout.finishLoadmore();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        // The placeholder appears only when no rows are held at all, for example when a refresh
        // returns an empty page.
        if (adapter.getItemCount() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the server's message, stops both indicators, and rolls back a page step. For example,
     * a failed page 3 sets pageNum to 2, so the next load-more asks for page 3 again, while page 1
     * stays at 1.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String tag) {
        ToastUtil.getInstance().showToast(mActivity, bean.msg);
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * No separate loading indicator is shown; the refresh layout's own animations are the only
     * feedback.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
