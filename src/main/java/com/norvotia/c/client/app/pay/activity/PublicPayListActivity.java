/*
 * Shows the remittance list one page at a time. initData posts pageNum and pageSize to
 * "/vant/off/deliver/list" through the presenter, and getDataSuccess parses the reply into
 * PublicPayListBean, replacing the adapter's rows on page 1 and appending them on later pages.
 * Refresh resets pageNum to 1 and load-more increments it before the request, so pageNum names the
 * page in flight. Failures and parse errors step it back so the next load-more asks for the same
 * page again.
 */
package com.norvotia.c.client.app.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.PublicPayAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.PublicPayListBean;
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

import org.json.JSONException;

public class PublicPayListActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    @BindView(R.id.ll_layout_empty)
    LinearLayout llLayoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Ten rows per request; pageNum is 1-based, and 1 means the list is replaced rather than
     * extended.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Created lazily by the first initData call and reused, so later pages append to the same
     * adapter.
     */
    private PublicPayAdapter adapter;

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
    public void getDataSuccess(String json, String apiPath) {
        // apiPath is the tag passed in initData; an empty tag or a reply for any other path is
        // ignored.
        if (apiPath == null || "".equals(apiPath)) {
            return;
        }
        if ("/vant/off/deliver/list".equals(apiPath)) {
            try {
                PublicPayListBean publicPayListBean = JsonParser.getInstance().parserJson(json, PublicPayListBean.class);
                PublicPayListBean.ContentBean contentBean = publicPayListBean.getContent();

                List<PublicPayListBean.ContentBean.ListBean> list = contentBean.getList();
                // Only a first-page reply ends the pull-to-refresh and decides whether the empty
                // placeholder is shown.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                    adapter.setData(list);
                    if (list == null || list.size() == 0) {
                        llLayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llLayoutEmpty.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(list);
                }
                // Compares the adapter's item count with the server total. For example, with total
                // 23 it stays at 10 and then 20, so load-more remains open; at 23 it closes with
                // no more data.
                if (adapter.getItemCount() < contentBean.getTotal()) {
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String apiPath) {
        // Shows the server's message. A first-page failure shows the empty placeholder, while a
        // later-page failure steps pageNum back so the same page is requested again.
        ToastUtil.getInstance().showToast(mActivity, errorDataModleBean.msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (pageNum == 1) {
            llLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            pageNum--;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3D7EFF), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_pay_list);
        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("汇款查询");
        titleBarNew.setRootBarBackGround(getResources().getColor(R.color.color_3D7EFF));
        titleBarNew.setTitleTextColor(getResources().getColor(R.color.white));
        titleBarNew.setLeftIco(R.drawable.back);
        initData();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increments before requesting, so getDataSuccess sees the page number of this
                // request.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                pageNum = 1;
                initData();
            }
        });
    }

    private void initData() {
        // 只创建一次适配器，加载更多时在原有数据后追加
        if (adapter == null) {
            adapter = new PublicPayAdapter(mActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(adapter);
        }
        Map<String, String> map = new HashMap<>();
        // Both values go as strings in the JSON body; for example, the third load-more after a
        // refresh sends pageNum "4" and pageSize "10".
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        if (mvpPresenter != null) {
            // No request is sent if the presenter is missing; the path is passed a second time as
            // the tag that comes back to getDataSuccess and getDataFail.
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/vant/off/deliver/list", map, "/vant/off/deliver/list");
        }
    }
}
