/*
 * Shows the customer's evaluation list inside a fragment, using the same layout as
 * MyCommentListActivity with its title row hidden. initDataView sets up the RecyclerView and
 * CommentListAdapter, requests page 1, and wires pull-to-refresh and load-more to the shared
 * pageNo counter. Each request posts currentPage and pageSize as JSON. getDataSuccess replaces or
 * appends the adapter data depending on pageNo and decides whether more pages can load.
 * getDataFail stops both spinners and steps pageNo back.
 */
package com.norvotia.c.client.app.ui.my.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.CommentListAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.EvaluateListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.rl_layout_title)
    RelativeLayout rlLayoutTitle;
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
    /**
     * The page size sent with every request; nothing changes it.
     */
    private int size = 10;

    @Override
    protected View loadLayout() {
        // The inflated root is cached, so later calls return the same view instead of inflating
        // again.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.activity_my_comment_list, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootViewParent) {
        return ButterKnife.bind(this, rootViewParent);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        // The shared layout's title row is hidden in this fragment.
        rlLayoutTitle.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommentListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Page 1 is requested before the listeners are attached, while pageNo is still at its
        // initial 1.
        initData();
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo advances before the request so that initData sends the next page;
                // getDataFail undoes this step if the request fails.
                pageNo++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so getDataSuccess will replace the list rather
                // than append to it.
                pageNo = 1;
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", pageNo + "");
        map.put("pageSize", size + "");
        // The path appears both inside the URL and as the tag that getDataSuccess compares
        // against.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/eva/list/customer", map, "/eva/list/customer");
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
        // Refresh is finished before parsing, so a pull-to-refresh spinner stops even if parsing
        // throws.
        smartRefreshLayout.finishRefresh();
        try {
            if (subUrl.equals("/eva/list/customer")) {
                EvaluateListBean bean = JsonParser.getInstance().parserJson(data, EvaluateListBean.class);
                if (bean.getContent() != null) {
                    List<EvaluateListBean.ContentBean.DataBean> dataList = bean.getContent().getData();
                    // A pageNo of 1 means a first load or a refresh, so the list is replaced; any
                    // higher page is appended.
                    if (pageNo == 1) {
                        adapter.setData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    // Load-more ends once the adapter holds exactly getPageTotal items: with a
                    // total of 23 and pages of 10, the counts go 10, 20, 23, and only the third
                    // reply ends load-more.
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
                    // Without content, the empty view appears only for the first page, so a later
                    // page leaves existing rows on screen; in both cases load-more ends.
                    if (pageNo == 1) {
                        llLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On a parse or processing error, the load-more spinner is stopped but pageNo keeps
            // its advanced value.
            smartRefreshLayout.finishLoadmore();
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseBean, String subUrl) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // Stepping back makes the next load-more ask for the same page again: if page 3 fails,
        // pageNo returns to 2 and the next load-more requests 3.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.getInstance().showToast(mActivity, baseBean.msg);
    }

}
