/*
 * Shows a paged list of market listings filtered by business type, chosen through a five-tab bar,
 * with pull-to-refresh and load-more. The starting tab comes from the launching intent. mType (tab
 * index plus one) and currentPage together set the busType and pageNo posted to /business/list
 * through the presenter. Tab clicks, refresh and load-more all change that state and call
 * getTtMarketData. getDataSuccess replaces or appends adapter data based on currentPage, and both
 * failure paths roll currentPage back.
 */
package com.norvotia.c.client.app.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.TtMarketListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.TtMarketBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TtMarketActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.smoothTablleBar)
    SmoothTablleBar smoothTablleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TitleBarNew titleBarNew;
    private TtMarketListAdapter adapter;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * One-based page sent as pageNo; set before each request and stepped back on failure for pages
     * above 1.
     */
    private int currentPage = 1;
    private int mType = 1;  //当前业务类型（busType），即选中标签位置+1


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt_market);
        Log.i("deli", "这是交易市场的页面");
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("交易市场");

        // The extra is read as a zero-based tab index defaulting to 0; e.g. 2 gives mType 3, which
        // selects 建筑资质 and sends busType "3".
        mType = getIntent().getIntExtra("mType5", 0) + 1;
        // initView fills the tab bar and selects tab mType - 1, then initData creates the adapter
        // and sends the first request for that type.
        initView();
        initData();

        FQMClassicsHearder fqmClassicsHearder = new FQMClassicsHearder(mActivity);
        fqmClassicsHearder.getTitleText().setTextColor(Color.WHITE);
        refreshLayout.setRefreshHeader(fqmClassicsHearder);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more that a previous finishLoadmoreWithNoMoreData may have
                // ended.
                TtMarketActivity.this.refreshLayout.setLoadmoreFinished(false);
                currentPage = 1;
                // Refresh and load-more reuse the current mType, so they stay on the selected tab.
                getTtMarketData(mType);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                currentPage++;
                getTtMarketData(mType);
            }
        });
    }

    private void initView() {
        List<String> titleStrList = new ArrayList<>();
        // The tab bar receives the full screen width in pixels, and its colours and background are
        // passed as resource ids.
        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
        smoothTablleBar.setScreenWidth(screenWidth);
        smoothTablleBar.setCurrentTextSize(15);
        smoothTablleBar.isTextViewMaxAndSmall(true);
        smoothTablleBar.setTextOneSelectColor(R.color.white);
        smoothTablleBar.setTextUnSelectDefalteColor(R.color.light_white);
        smoothTablleBar.setmImageViewBg(R.drawable.tablebar_scroll_white);
        smoothTablleBar.isTextStyle(true);
        // The order of these five titles fixes each tab's index, and index + 1 is sent as busType,
        // so reordering changes which listings a tab loads.
        titleStrList.add("店铺转让");
        titleStrList.add("商标转让");
        titleStrList.add("建筑资质");
        titleStrList.add("资质转让");
        titleStrList.add("公司转让");

        smoothTablleBar.initNavFromDataToUI(titleStrList);
        // Highlights the tab that matches the starting mType before any click happens.
        smoothTablleBar.onSelectItem(mType - 1);
        smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is cast to int, so each tab view must carry its Integer position as its
                // tag.
                int position = (int) view.getTag();
                mType = position + 1;
                // Switching tab restarts paging at page 1 and re-enables load-more, so the
                // response replaces the previous tab's list.
                refreshLayout.setLoadmoreFinished(false);
                currentPage = 1;
                getTtMarketData(mType);
            }
        });
    }

    private void initData() {
        // Layout manager and adapter are set before the first request so getDataSuccess always has
        // an adapter to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new TtMarketListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        getTtMarketData(mType);
    }

    /**
     * The parameter shadows the field of the same name, and every caller passes that field.
     */
    private void getTtMarketData(int mType) {

        Map<String, String> postParamsMap = new HashMap<>();
        postParamsMap.put("busType", mType + "");
        postParamsMap.put("pageNo", currentPage + "");
        postParamsMap.put("pageSize", pageSize + "");

        if (mvpPresenter != null) {
            // The tag passed last must equal the string compared in getDataSuccess.
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/business/list", postParamsMap, "/business/list");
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
        refreshLayout.finishRefresh();
        try {
            if (null != requestUrl) {
                if (requestUrl.equals("/business/list")) {
                    TtMarketBean bean = JsonParser.getInstance().parserJson(jsonStr, TtMarketBean.class);
                    if (bean.getContent() != null) {
                        List<TtMarketBean.ContentBean.DataBean> dataBeanList = bean.getContent().getData();
                        // Page 1 replaces the list (first load, refresh or tab switch); later
                        // pages append.
                        if (currentPage == 1) {
                            adapter.setData(dataBeanList);
                        } else {
                            adapter.addData(dataBeanList);
                        }
                        // Load-more stays open while the adapter's item count is below the
                        // response's getPageTotal value; at or above it, load-more is ended with
                        // no more data.
                        if (adapter.getItemCount() < bean.getContent().getPageTotal()) {
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A parse or adapter error is treated as a failed page so the next load-more repeats
            // the same pageNo.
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
        // Page 1 is kept as is; e.g. a failed pageNo 3 drops back to 2.
        if (currentPage > 1) {
            currentPage--;
        }
        ToastUtil.getInstance().showToast(mActivity, error.msg);
    }

    /**
     * 修改状态栏：白色背景，黑色字体
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

}
