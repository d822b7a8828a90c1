/*
 * Shows a pull-to-refresh list of notices fetched from /notice/getNoticeInfoV2 through
 * NetWorkNewPresenter, with page and pageSize sent as request parameters. A request is made on
 * every onResume and on every pull-to-refresh. The presenter reports back through getDataSuccess
 * or getDataFail, which fill the adapter and close the refresh indicator. The page field decides
 * whether a result replaces the list or is appended to it.
 */
package com.norvotia.c.client.app.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.BoBaoAdapter2;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.NoticeInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoBaoListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout_adress_list_rc)
    RecyclerView rcAdress;

    @BindView(R.id.smartRefreshLayout_adress_list_sr)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Given to the adapter when it is created; later results go through adapter.update or
     * adapter.addData, not through this field.
     */
    List<NoticeInfoBean.Content> product_content_data = new ArrayList<>();
    BoBaoAdapter2 adapter = null;
    /**
     * Sent to the server and also compared with the size of each result to spot the last page.
     */
    private int pageSize = 20;
    /**
     * Pages start at 1, and page 1 means the result replaces the list instead of being appended.
     */
    private int page = 1;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    private TitleBarNew titleBarNew;
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bobao_list);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("小猫播报");
        // Both init methods use the bound views, so they run after setContentView.
        initListener();
        initView();
    }

    private void initView() {
        adapter = new BoBaoAdapter2(this, product_content_data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcAdress.setLayoutManager(manager);
        rcAdress.setAdapter(adapter);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next result replace the current list.
                page = 1;
                requestnNotice_getNoticeInfo();
            }
        });
        // Load-more is turned off, so only pull-to-refresh triggers a fetch besides onResume.
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen reloads the list.
        requestnNotice_getNoticeInfo();
    }

    @Override
    public void getDataSuccess(String result, String tag) {
        try {
            // The tag is not checked because this screen makes only one kind of request; a parse
            // failure falls through to the catch below.
            NoticeInfoBean bean = JsonParser.getInstance().parserJson(result, NoticeInfoBean.class);
            if(bean != null && bean.content!= null) {
                if(page == 1){
                    adapter.update(bean.content);
                } else {
                    adapter.addData(bean.content);
                }
                // For example, 12 items when 20 were asked for means no further page exists.
                if(bean.content.size() < pageSize) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the refresh indicator stops even when parsing throws or the
            // result has no content.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String tag) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Shows the failure message from the error bean for a long toast duration.
        Toast.makeText(this, bean.msg, Toast.LENGTH_LONG).show();
    }

    public void requestnNotice_getNoticeInfo() {
        // Values are sent as strings, so the first request sends page "1" and pageSize "20", and
        // the path doubles as the tag.
        Map map = new HashMap();
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/notice/getNoticeInfoV2", map, "/notice/getNoticeInfoV2");
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Alpha 0 gives the status bar a solid white color, and light mode switches to dark icons
        // so they stay visible on white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {

    }
}
