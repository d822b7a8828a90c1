/*
 * Lists service providers fetched from "/user/v2/getServerUserList" in a vertical RecyclerView
 * inside a pull-to-refresh layout. onCreate sets the title and adapter, sends the first request,
 * then installs the refresh header and listener. Each pull repeats the same request. Results
 * arrive in getDataSuccess or getDataFail, and both end the refresh animation before doing
 * anything else.
 */
package com.norvotia.c.client.app.ui.home;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomeGoodUserListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GoodServiceBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodServicesListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TitleBarNew titleBarNew;
    private HomeGoodUserListAdapter goodUserListAdapter;
    // 每一页展示 10 条数据
    private int pageSize = 10;
    // 当前页码
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_services_list);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("优秀服务者");
        initView();
        initData();

        FQMClassicsHearder hearder = new FQMClassicsHearder(mActivity);
        hearder.getTitleText().setTextColor(Color.BLACK);
        refreshLayout.setRefreshHeader(hearder);
        // Load-more is disabled, so only onRefresh below does any work.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    private void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        goodUserListAdapter = new HomeGoodUserListAdapter(mActivity, 2);
        recyclerView.setAdapter(goodUserListAdapter);
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // Every request sends the same fixed parameters, so a refresh replaces the list with the
        // result of the same query rather than loading another page.
        params.put("num", "32");
        params.put("flag", "0");
        // The request is skipped when there is no presenter.
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/v2/getServerUserList", params, "/user/v2/getServerUserList");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String data, String serviceaPiName) {
        // The refresh ends first, so the spinner stops even if parsing fails below.
        refreshLayout.finishRefresh();
        try {
            // Any exception thrown while parsing or handing data to the adapter is caught and
            // reported with a toast. A response with null content leaves the adapter's current
            // items in place.
            if (serviceaPiName != null) {
                if (serviceaPiName.equals("/user/v2/getServerUserList")) {
                    GoodServiceBean bean = JsonParser.getInstance().parserJson(data, GoodServiceBean.class);
                    if (bean.getContent() != null) {
                        List<GoodServiceBean.ContentBean> content = bean.getContent();
                        goodUserListAdapter.setData(content);
                    }
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
           ToastUtil.getInstance().showToast(mActivity, "数据解析失败");
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String serviceaPiName) {
        refreshLayout.finishRefresh();
        // Shows the server's message from the error bean, which must not be null here.
        ToastUtil.getInstance().showToast(mActivity, bean.msg);
    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // These calls run after the base class's own status-bar setup, so they come last and set a
        // white bar in light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
