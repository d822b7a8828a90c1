/*
 * Lists the customer's orders that match one fixed status filter, page by page, with
 * pull-to-refresh and load-more. mPage and isRefresh are shared between the refresh listener and
 * the reply handler. Each gesture sets them and then calls getData, and getDataSuccess later
 * passes isRefresh along with the page's rows to the adapter's addOrUpdate. The request goes
 * through NetWorkPresenter with a path tag that getDataSuccess checks before parsing. Setup starts
 * an automatic refresh, so page 1 loads without any user action.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.my.myservice.adpter.ServeringOrderAdapter;
import com.norvotia.c.client.mvp.bean.OrderListResponse;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServeringOrderFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {

    @BindView(R.id.smartRefreshLayout_servering_order_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_servering_order_rc)
    RecyclerView rcOrderList;

    ServeringOrderAdapter mAdpter;

    /**
     * Holds the page being requested, and it is set before getData runs.
     */
    private int mPage = 1; //当前页码
    private boolean isRefresh = true; //是否是刷新还是加载更多

    @Override
    protected void initDataView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so after page 2 has been shown the
                // request asks for page 3.
                isRefresh = false;
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and marks the coming reply as a refresh.
                isRefresh = true;
                mPage = 1;
                getData();
            }
        });
        rcOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdpter = new ServeringOrderAdapter(getContext(), new ArrayList<OrderListResponse.ContentBean.DataBean>());
        rcOrderList.setAdapter(mAdpter);
        // Triggers onRefresh after a 500 ms delay, which loads page 1.
        smartRefreshLayout.autoRefresh(500);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_servering_order, null);
        }
        return rootViewParent;
    }

    @Override
    protected void initViewListerner() {

    }

    /**
     * Builds the query from the current mPage with a fixed page size of 10 and fixed status
     * values. Every call uses the same tag, so replies can't be told apart by page.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("currentPage", mPage + "");
        map.put("orderStatus", "6");
        map.put("queryStatus", "6");
        map.put("pageSize", "10");
        String url = "http://zuul.example/getwap/order/getOrderList4Customer";
        mvpPresenter.loadDataPostJson(getContext(), url, map, "/order/getOrderList4Customer");
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String baseJsonEntity, String loadType) {
        if (loadType.equals("/order/getOrderList4Customer")) {
            try {
                OrderListResponse responseBean = JsonParser.getInstance().parserJson(baseJsonEntity, OrderListResponse.class);
                if (responseBean != null && responseBean.getContent() != null) {
                    // isRefresh is read when the reply arrives, not when the request was sent, so
                    // it reflects the latest gesture.
                    mAdpter.addOrUpdate(responseBean.getContent().getData(), isRefresh);
                } else {
                    ToastUtil.getInstance().showToast(getContext(), "获取数据失败:");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(getContext(), "获取数据失败:" + e.getMessage());
                e.printStackTrace();
            }
        }
        // The spinners are stopped after every reply, including one with another tag or a parse
        // error, because these lines sit outside both the tag check and the try block.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void getDataFail(String msg) {
        // The spinners stop and a failed load-more steps mPage back. The list is left as it is.
        if (!isRefresh && mPage > 1) {
            mPage--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }


    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }
}
