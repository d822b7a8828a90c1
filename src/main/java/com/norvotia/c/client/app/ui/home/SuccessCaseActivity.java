/*
 * Shows a two-column, paged grid of success-case news items (newsType 7) with pull-to-refresh and
 * load-more. onCreate builds the grid, sends the first page request through the presenter, then
 * wires the refresh layout. Refresh resets currentPage to 1 and load-more increments it, and both
 * then call initData again. Responses arrive in getDataSuccess or getDataFail, which end the
 * refresh animations and replace or append the adapter data depending on currentPage. When a later
 * page fails, currentPage is stepped back.
 */
package com.norvotia.c.client.app.ui.home;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.HomeSuccessCaseAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SuccessCaseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.norvotia.c.client.view.widget.GridSpacingItemDecoration;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成功案例
 */
public class SuccessCaseActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    private TitleBarNew titleBarNew;
    private HomeSuccessCaseAdapter homeSuccessCaseAdapter;
    /**
     * Sent as pageSize on every request and also the step the grid grows by per loaded page.
     */
    private int pageSize = 10;
    /**
     * One-based page sent as pageNo; it is changed before the request goes out, so the failure
     * paths undo the change for pages above 1.
     */
    private int currentPage = 1;
    /**
     * Last parsed response; kept as a field but only read inside getDataSuccess.
     */
    private SuccessCaseBean successCaseBean;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_case);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("成功案例");
        // initView must run first so the adapter exists by the time a response reaches
        // getDataSuccess.
        initView();
        initData();

        FQMClassicsHearder fqmClassicsHearder = new FQMClassicsHearder(mActivity);
        fqmClassicsHearder.getTitleText().setTextColor(Color.BLACK);
        refreshLayout.setRefreshHeader(fqmClassicsHearder);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, because an earlier page may have ended it with
                // finishLoadmoreWithNoMoreData.
                SuccessCaseActivity.this.refreshLayout.setLoadmoreFinished(false);
                currentPage = 1;
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, e.g. after page 1 this asks for pageNo 2, and a
                // failure brings it back to 1.
                currentPage++;
                initData();
            }
        });
    }

    private void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The 10dp gap is converted to pixels for this screen's density, and the column count
        // matches the two-column layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(mActivity, 10), false));
        homeSuccessCaseAdapter = new HomeSuccessCaseAdapter(mActivity, 2);
        recyclerView.setAdapter(homeSuccessCaseAdapter);
    }

    private void initData() {
        // Every value is sent as a string, so the int fields are joined with an empty string.
        Map<String, String> postParamsMap = new HashMap<>();
        postParamsMap.put("newsType", "7");
        postParamsMap.put("pageNo", currentPage + "");
        postParamsMap.put("pageSize", pageSize + "");
        if (mvpPresenter != null) {
            // The last argument comes back as requestUrl in the callbacks and must equal the
            // string compared in getDataSuccess.
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/news/webNews/getNewsListOfNewsType", postParamsMap, "/news/webNews/getNewsListOfNewsType");
        }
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

    @Override
    public void getDataSuccess(String jsonStr, String requestUrl) {
        // Refresh is finished on every response, including load-more ones, where it has no effect
        // on the list.
        refreshLayout.finishRefresh();
        try {
            if (null != requestUrl) {
                if (requestUrl.equals("/news/webNews/getNewsListOfNewsType")) {

                    successCaseBean = JsonParser.getInstance().parserJson(jsonStr, SuccessCaseBean.class);
                    // With null content the list and load-more state are left unchanged.
                    if (successCaseBean.getContent() != null) {
                        List<SuccessCaseBean.ContentBean.DataBean> data = successCaseBean.getContent().getData();
                        // Page 1 (first load or refresh) replaces the list; later pages append to
                        // it.
                        if (currentPage == 1) {
                            homeSuccessCaseAdapter.setData(data);
                        } else {
                            homeSuccessCaseAdapter.addData(data);
                        }
                        // Load-more stays open while fewer items are shown than total, e.g. with
                        // total 23, pages of 10 give 10, 20, then 23, and the third page ends
                        // load-more.
                        if (homeSuccessCaseAdapter.getItemCount() < successCaseBean.getContent().getTotal()) {
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse or adapter error is handled like a failed page, so the next load-more asks
            // for the same page again.
            e.printStackTrace();
            if (currentPage > 1) {
                currentPage--;
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error, String requestUrl) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Page 1 is never decremented, so a refresh keeps asking for page 1, while a failed pageNo
        // 3 drops back to 2.
        if (currentPage > 1) {
            currentPage--;
        }
        // Shows the server or network message carried by the error bean.
        ToastUtil.getInstance().showToast(mActivity, error.msg);
    }

    /**
     * 修改状态栏：白色背景，黑色字体
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(SuccessCaseActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(SuccessCaseActivity.this);
    }

}
