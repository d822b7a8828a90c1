/*
 * Shows a paged list of followed orders with pull-to-refresh, load-more and an empty-state view,
 * and lets the user unfollow an entry after confirming in a dialog. Every request goes through the
 * presenter with a tag equal to its path, and getDataSuccess and getDataFail dispatch on that tag.
 * pageNo and isPullUpOrDown carry state from each request to its response: the request records
 * whether the page replaces or extends the list, and the response applies it and uses the reported
 * total to decide whether more pages remain. A successful unfollow triggers a fresh load of page
 * 1.
 */
package com.norvotia.c.client.app.ui.my.follow;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.MyFollowAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.FollowBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.SlideRecyclerView;
import com.evlabex.eu.dialoglibray.dialog.gloable.GloableTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

public class MyFollowActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, MyFollowAdapter.FollowCancelListioner {

    /**
     * Current 1-based page; raised before a load-more request, reset to 1 on refresh or after an
     * unfollow, and lowered again if a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Page size sent to the server and also used to turn the reported total into a page count.
     */
    private int size = 10;
    /**
     * True when the latest list request should replace the adapter's data, false when it should
     * append; set by requestFollowListData and read when the response arrives.
     */
    private boolean isPullUpOrDown = true;
    private MyFollowAdapter myFollowAdapter;
    @BindView(R.id.smartRefreshLayout_adress_list_rc)
    SlideRecyclerView rcAdress;
    @BindView(R.id.smartRefreshLayout_adress_list_sr)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(MyFollowActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener uses smartRefreshLayout right after this, so the views must be bound once
        // the layout is set; the first page is then requested in replace mode.
        setContentView(R.layout.activity_follow_list);
        initListener();
        initView();
        requestFollowListData(true, pageNo, size);
    }

    private void initView() {
        myFollowAdapter = new MyFollowAdapter(MyFollowActivity.this);
        myFollowAdapter.setFollowCancelListioner(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyFollowActivity.this, LinearLayoutManager.VERTICAL, false);
        rcAdress.setLayoutManager(linearLayoutManager);
        rcAdress.setAdapter(myFollowAdapter);
    }

    private void initListener() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response compares the new page
                // number against the page count.
                pageNo += 1;
                requestFollowListData(false, pageNo, size);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestFollowListData(true, pageNo, size);
                // Clears any earlier no-more-data state so load-more works again after the list is
                // reloaded.
                smartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @Override
    public void getDataSuccess(String jsonString, String tag) {
        Log.i("MyFollowActivity", jsonString);
        try {
            if (tag != null && tag.equals("/orders/concerned/list")) {
                FollowBean bean = JsonParser.getInstance().parserJson(jsonString, FollowBean.class);
                if (isPullUpOrDown) {
                    myFollowAdapter.setData(bean.content.data);
                } else {
                    myFollowAdapter.addData(bean.content.data);
                }
                // The page count is the total divided by size, rounded up. With size 10, a total
                // of 25 gives 3 pages and a total of 20 gives 2. A total of 0 gives 0 pages, so
                // page 1 already counts as the last.
                int dataTotalCount = bean.content.totle;
                int pageCount = 1;
                if (dataTotalCount % size == 0) {
                    pageCount = dataTotalCount / size;
                } else {
                    pageCount = dataTotalCount / size + 1;
                }
                // The footer shows no more data once pageNo reaches the page count; before that it
                // just stops its load-more animation.
                if (pageNo < pageCount) {
                    smartRefreshLayout.finishLoadmore();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                smartRefreshLayout.finishRefresh();
                // The empty-state view replaces the list whenever the adapter holds no items after
                // this page is applied.
                if (myFollowAdapter.getDataList().size() > 0) {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    smartRefreshLayout.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                // Closes any row menu left swiped open, since the list contents have just changed.
                rcAdress.closeMenu();
            } else if (tag != null && tag.equals("/v1/cancelfollow")) {
                // After a successful unfollow the list is reloaded from page 1 in replace mode, so
                // paging starts over.
                pageNo = 1;
                requestFollowListData(true, pageNo, size);
            }
        } catch (Exception e) {
            // A parse or null error still ends both the refresh and load-more animations, so the
            // layout does not stay in a loading state.
            e.printStackTrace();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean modleBean, String tag) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        ToastUtil.getInstance().showToast(mActivity, modleBean.msg);
        // Undoes the increment made by onLoadmore, so the next load-more asks for the same page
        // again. Refresh and unfollow failures leave pageNo unchanged.
        if ("/orders/concerned/list".equals(tag) && !isPullUpOrDown && pageNo > 1) {
            pageNo -= 1;
        }
        // If nothing has been loaded yet, the empty-state view is shown instead of the list.
        if (myFollowAdapter.getDataList().size() == 0) {
            smartRefreshLayout.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 请求已关注的列表
     */
    private void requestFollowListData(boolean isPullUpOrDown, int pageNo, int size) {
        // Recorded before sending so getDataSuccess knows whether to replace or append.
        this.isPullUpOrDown = isPullUpOrDown;
        // The filter values are fixed for every request; only pageNo and size vary. The whole bean
        // is serialized to JSON and sent as the single parame_enrty parameter.
        GuanZhuParamBean bean = new GuanZhuParamBean();
        bean.areaId = "";
        bean.businessType = "1";
        bean.orderLocation = "0";
        bean.orderBidding = "0";
        bean.orderSpecified = "0";
        bean.searchType = "1";
        bean.secondNo = "";
        bean.firstNo = "";
        bean.orderType = "1";
        bean.pageNo = "" + pageNo;
        bean.size = "" + size;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(bean));
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/orders/concerned/list", params, "/orders/concerned/list");
    }

    /**
     * 取消关注
     */
    public void requestV1CancelFollowData(String orderno) {
        Map<String, String> params = new HashMap<String, String>();
        // The order number is sent under the key orderNoo, and the response comes back under the
        // /v1/cancelfollow tag.
        params.put("orderNoo", orderno);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/cancelfollow", params, "/v1/cancelfollow");
        }
    }

    @Override
    public void cancel_btn_onClick(String orderNo) {
        // The adapter's cancel button only opens a confirmation dialog; the request is sent from
        // there.
        showCancleFollowTipsDialog(orderNo);
    }

    /**
     * Request body for the followed-list call. Every value is a string, including the page number
     * and size.
     */
    class GuanZhuParamBean {

        public String areaId;
        public String businessType;
        public String firstNo;
        public String orderBidding;
        public String orderLocation;
        public String orderSpecified;
        public String orderType;
        public String pageNo;
        public String searchType;
        public String secondNo;
        public String size;
        public String userId;
    }

    /**
     * 展示取消关注确认对话框
     */
    private void showCancleFollowTipsDialog(final String orderno) {
        final GloableTipsDialog gloableTipsDialog = new GloableTipsDialog().builder(MyFollowActivity.this);
        gloableTipsDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .withTitle("确定取消关注吗?").setMyClickListener(new GloableTipsDialog.OnMyClickListener() {
            @Override
            public void onClickCommit(int index) {
                // Button index 0 only closes the dialog. Index 1 sends the unfollow request for
                // the order number captured when the dialog was built.
                if (index == 0) {
                    gloableTipsDialog.dissmiss();
                } else if (1 == index) {
                    requestV1CancelFollowData(orderno);
                }
            }
        }).show();
    }
}
