/*
 * Shows the customer's evaluation list as a screen of its own under a "我的评价" title bar, with the
 * same paging logic as MyCommentFragment. onCreate sets the layout, installs a RecyclerView with
 * CommentListAdapter, requests page 1, and wires pull-to-refresh and load-more to the pageNo
 * counter. getDataSuccess replaces or appends rows depending on pageNo, ends load-more once the
 * item count reaches the total, and toggles the empty view. getDataFail stops both spinners, steps
 * pageNo back, and shows the server message.
 */
package com.norvotia.c.client.app.ui.my.comment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.CommentListAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.EvaluateListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    private TitleBarNew titleBarNew;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_layout_empty)
    LinearLayout llLayoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CommentListAdapter adapter;
    /**
     * A 1-based page counter shared by the listeners and the response handlers; it holds the page
     * most recently requested.
     */
    private int pageNo = 1;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment_list);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("我的评价");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommentListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Page 1 is requested before the listeners are attached, while pageNo is still 1.
        initData();
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo advances before the request so that the next page is sent; getDataFail
                // undoes this on failure.
                pageNo++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the reply replaces the list.
                pageNo = 1;
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", pageNo + "");
        map.put("pageSize", size + "");
        // The path doubles as the tag that getDataSuccess checks before parsing.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/eva/list/customer", map, "/eva/list/customer");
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
    public void getDataSuccess(String data, String subUrl) {
        // Refresh is finished first, so its spinner stops even when parsing throws below.
        smartRefreshLayout.finishRefresh();
        try {
            if (subUrl.equals("/eva/list/customer")) {
                EvaluateListBean bean = JsonParser.getInstance().parserJson(data, EvaluateListBean.class);
                if (bean.getContent() != null) {
                    List<EvaluateListBean.ContentBean.DataBean> dataList = bean.getContent().getData();
                    // Page 1 replaces the adapter contents, and later pages append to them.
                    if (pageNo == 1) {
                        adapter.setData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    // Load-more ends when the item count equals getPageTotal: with a total of 15,
                    // the first page leaves 10 items and keeps load-more open, and the second
                    // brings 15 and ends it.
                    if (adapter.getItemCount() == bean.getContent().getPageTotal()) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadmore();
                    }
                    // A total of zero shows the empty view; any other total hides it.
                    if (bean.getContent().getPageTotal() == 0) {
                        llLayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llLayoutEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // Missing content shows the empty view only on the first page, and load-more
                    // ends either way.
                    if (pageNo == 1) {
                        llLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

        } catch (Exception e) {
            Log.e("MyCommentListActivity", "evaluation list parse failed", e);
            // After a logged failure only the load-more spinner is stopped, and pageNo is not
            // rolled back here.
            smartRefreshLayout.finishLoadmore();
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseBean, String subUrl) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // Stepping back lets a failed load-more be retried for the same page: a failure on page 2
        // returns pageNo to 1, and the next load-more requests 2 again.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.getInstance().showToast(this, baseBean.msg);
    }
    /**
     * 设置状态栏的颜色
     */
    @Override
    protected void setStatusBar() {
        // super runs first, so the white colour and light mode below are applied after the base
        // class settings.
        super.setStatusBar();
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }
}
