/*
 * Shows the user's balance transactions as a paged list with pull-to-refresh and load-more. Each
 * page is requested through the presenter, with the endpoint path as a tag, and getDataSuccess
 * routes that tag to dealWithDetail. dealWithDetail appends or replaces rows in
 * product_content_data, the list the adapter shares, and recomputes the page count. currentPage is
 * the shared cursor: refresh resets it to 1, load-more advances it and a failed request steps it
 * back.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.BalanceRecordAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BalanceRecordModel;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BalanceRecordActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.smartRefreshLayout_gw_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_image)
    TextView tvImage;
    BalanceRecordAdapter adapter;
    /**
     * This same list instance is handed to the adapter and is cleared and appended in place, so
     * notifyDataSetChanged sees every change.
     */
    List<BalanceRecordModel.BalanceRecord.Data> product_content_data = new ArrayList<>();

    private TitleBarNew titleBarNew;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    private boolean isPullUpOrDown = true;

    private int currentPage = 1;   //当前页面
    private int pageSize = 20;     //每页个数
    int totle = 0;
    /**
     * Starts at 0 because totle is 0 here; dealWithDetail sets the real count once a response
     * arrives.
     */
    int pageSum = totle / pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_record_list);

        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("收支明细");

        initPullToRefreshListView();

        requestMyBiddingListData(currentPage);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initPullToRefreshListView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BalanceRecordAdapter(BalanceRecordActivity.this, product_content_data);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, so dealWithDetail treats the response
                // as an append, not a replacement.
                currentPage++;
                requestMyBiddingListData(currentPage);

                // Compares against the page count from the last response. With 45 records at 20
                // per page, pageSum is 3, so reaching page 3 turns further load-more off.
                if (pageSum <= currentPage) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes dealWithDetail clear the old rows, and resetNoMoreData
                // turns load-more back on after the end was reached.
                currentPage = 1;
                smartRefreshLayout.resetNoMoreData();
                requestMyBiddingListData(currentPage);
            }
        });
    }

    @Override
    public void getDataSuccess(String result, final String url) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        try {
            // The tag is the endpoint path passed in requestMyBiddingListData; any other tag is
            // ignored.
            switch (url) {
                case "/fa/acnt/selectUsrOperPageList":
                    dealWithDetail(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {
        Toast.makeText(BalanceRecordActivity.this, "" + bean.msg, Toast.LENGTH_LONG).show();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Stepping back keeps the cursor on the last page that loaded, so the next load-more asks
        // for the failed page again. For example, a failed page 3 leaves currentPage at 2.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void requestMyBiddingListData(int k) {
        // Page number and size are sent as strings; the endpoint path is also passed as the tag
        // that getDataSuccess switches on.
        Map parmas = new HashMap<>();
        parmas.put("pageNum", k + "");
        parmas.put("pageSize", pageSize + "");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl
                + "/fa/acnt/selectUsrOperPageList", parmas, "/fa/acnt/selectUsrOperPageList");
    }

    /*处理返回数据*/
    private void dealWithDetail(String result) throws JSONException {
        BalanceRecordModel balanceRecordModel = JsonParser.getInstance().
                parserJson(result, BalanceRecordModel.class);
        if (balanceRecordModel != null) {
            // Only code "0" changes the data; any other code leaves the rows as they were but
            // still refreshes the adapter.
            if (balanceRecordModel.code.equals("0")) {
                    // the first page replaces what was loaded before
                    if (currentPage == 1) {
                        product_content_data.clear();
                    }
                    totle = balanceRecordModel.content.total;
                    // Rounds up: a total of 41 with pageSize 20 gives (41 + 19) / 20 = 3 pages.
                    pageSum = (totle + pageSize - 1) / pageSize;
                    if (totle != 0) {
                        tvImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        product_content_data.addAll(balanceRecordModel.content.data);
                    } else {
                        // With a zero total on page 1 the list was just cleared, so the empty
                        // image takes its place.
                        tvImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A response that parses to null hides the list without clearing its rows.
            tvImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
