/*
 * Pages through the quotes of one order in a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh resets currentPage to 1 and load-more raises it. Both call requestGwList, whose
 * answer comes back through the presenter in getDataSuccess or getDataFail. getTitleText,
 * createAdapter and addOrUpdate are hooks that let a subclass reuse this paging with another title
 * and adapter, and the last two must agree on the adapter's class.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.myservice.adpter.GwAdapter;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GwResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择服务者：the quotes of the order EXTRA_ORDERNO, page by page; a quote's button opens its quote
 * sheet (StayOrderDetailActivity) with the "orderKind" extra passed on.
 */
public class SelcetGwActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    public static final String EXTRA_ORDERNO = "extra_orderno";

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView.Adapter<?> adapter;
    private String mOrderNo;
    /**
     * 1-based number of the last page requested; getDataFail steps it back after a failed
     * load-more.
     */
    private int currentPage = 1;
    /**
     * Also the threshold for further pages: a page shorter than this ends load-more.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gw_list);
        new TitleBarNew(mActivity).setTitleText(getTitleText());
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDERNO);
        RecyclerView recyclerView = findViewById(R.id.gw_list_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built once, before the listener and the first request, so no answer can arrive before it
        // exists.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        smartRefreshLayout = findViewById(R.id.gw_list_refresh);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so load-more works again once the list
                // restarts at page 1.
                smartRefreshLayout.setLoadmoreFinished(false);
                currentPage = 1;
                requestGwList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request goes out; getDataFail lowers it again if the page
                // fails.
                currentPage++;
                requestGwList();
            }
        });
        requestGwList();
    }

    protected String getTitleText() {
        return "选择服务者";
    }

    protected RecyclerView.Adapter<?> createAdapter() {
        return new GwAdapter(this, new ArrayList<GwResponseBean.ContentBean.DataBean>(), getIntent().getIntExtra("orderKind", 1));
    }

    /**
     * Casts to GwAdapter, so a subclass that overrides createAdapter must override this too, or a
     * ClassCastException follows.
     */
    protected void addOrUpdate(RecyclerView.Adapter<?> adapter, List<GwResponseBean.ContentBean.DataBean> list, boolean isPullRefresh) {
        ((GwAdapter) adapter).addOrUpdate(list, isPullRefresh);
    }

    private void requestGwList() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        map.put("orderNo", mOrderNo);
        map.put("pageSize", pageSize + "");
        if (mvpPresenter != null) {
            // The path doubles as the tag that getDataSuccess and getDataFail compare against.
            mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/getOrderQuoteListByOrderNo", map, "/order/getOrderQuoteListByOrderNo");
        }
    }

    @Override
    public void getDataSuccess(String data, String url) {
        // Refresh is finished for every answer, before the tag is checked.
        smartRefreshLayout.finishRefresh();
        if ("/order/getOrderQuoteListByOrderNo".equals(url)) {
            try {
                GwResponseBean bean = JsonParser.getInstance().parserJson(data, GwResponseBean.class);
                List<GwResponseBean.ContentBean.DataBean> list = bean.getContent() == null ? null : bean.getContent().getData();
                // Page 1 covers both the first load and a pull-to-refresh, so the flag tells the
                // adapter to replace rather than add. A response without content passes a null
                // list.
                addOrUpdate(adapter, list, currentPage == 1);
                // With pageSize 10, a page of 10 items keeps load-more open, while 7 items or a
                // null list end it with no more data.
                if (list != null && list.size() >= pageSize) {
                    smartRefreshLayout.finishLoadmore();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {
        // Undoes the load-more increment. If page 3 fails, currentPage returns to 2 and the next
        // load-more asks for 3 again; a failed page 1 stays at 1.
        if ("/order/getOrderQuoteListByOrderNo".equals(url) && currentPage > 1) {
            currentPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        ToastUtil.getInstance().showToast(this, bean.msg);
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
}
