/*
 * Shows a service provider's details above a paged list of their comments, all in one
 * RecyclerView. onCreate sets the layout, then initData reads the provider and order numbers from
 * the intent extras, posts the detail request and builds the adapter over productList, whose first
 * slot holds the shared topData header. Responses return through getDataSuccess, told apart by the
 * request tag: a successful detail response fills topData and then requests a comment page, and
 * the comment response appends rows. Pull-to-refresh resets the list and page and repeats that
 * chain; load-more advances pageNo and fetches the next page, and getDataFail steps it back.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.category.detail.adapter.ServerDetailAdapter;
import com.norvotia.c.client.mvp.bean.CommentListModel;
import com.norvotia.c.client.mvp.bean.ServerDetailModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.startservice.ShowDetailDescriptionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ServerDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    /**
     * Intent extra key for the provider id, later sent as svcUserId in the detail request and as
     * serverNo in the comment request.
     */
    public static String EXTRA_SERVER_NO = "extra_ge_no";
    public static String EXTRA_ORDER_NO = "extra_order_no";

    private ServerDetailAdapter adapter;
    private TitleBarNew titleBarNew;
    /**
     * These start empty but are replaced by the extras when a bundle exists; Bundle.getString
     * yields null for an absent key.
     */
    private String serverNo = "";
    private String orderNo = "";
    /**
     * 1-based comment page; pageSize fixes 10 rows per request.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list of the adapter: index 0 is the header row and comment rows follow in page
     * order.
     */
    private List<CommentListModel.ContentBean.DataBean> productList = new ArrayList<>();

    /**
     * One header object reused across refreshes; each successful detail response replaces its
     * detailBean.
     */
    CommentListModel.ContentBean.DataBean topData = new CommentListModel.ContentBean.DataBean();

    @Override
    protected NetWorkPresenter createPresenter() {
        // The presenter is given this activity as its NetWorkView, so every result comes back
        // through getDataSuccess or getDataFail.
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before initData, which uses recyclerView and smartRefreshLayout.
        setContentView(R.layout.activity_servere_detail);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("服务者详情");
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    protected void initData() {
        initSmartRefreshLayout();

        Bundle bundle = this.getIntent().getExtras();
        // Without extras no request is made, and the list shows only the empty header row.
        if (bundle != null) {
            serverNo = bundle.getString(EXTRA_SERVER_NO);
            orderNo = bundle.getString(EXTRA_ORDER_NO);
            // The detail response calls adapter.notifyDataSetChanged, and adapter is assigned
            // further down in this same method.
            getServerDetail(serverNo, orderNo);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Seeding slot 0 gives the set(0, topData) in getDataSuccess a slot to replace.
        productList.clear();
        productList.add(topData);
        adapter = new ServerDetailAdapter(mActivity, productList);
        // The adapter passes back a title and description, which are shown in a dialog built with
        // cancelling and outside-touch dismissal turned off.
        adapter.setOnItemClick(new ServerDetailAdapter.OnDetailDescClick() {
            @Override
            public void detailDescClick(String title, String desc) {
                new ShowDetailDescriptionDialog().builder(ServerDetailActivity.this)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .withDescription(desc)
                        .withTitle(title)
                        .show();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void initSmartRefreshLayout() {

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so the next page is asked for; getDataFail undoes
                // the step when the request fails.
                pageNo++;
                requestServerCommentList(pageNo, pageSize, serverNo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh rebuilds the list from the header and restarts at page 1; comments are
                // fetched again only after the detail response succeeds.
                productList.clear();
                productList.add(topData);
                pageNo = 1;
                getServerDetail(serverNo, orderNo); //获取服务者基本信息
            }
        });
    }

    /**
     * Filter values read only by requestProductCenterListData; nothing in this class reassigns
     * them from these defaults.
     */
    public String firstNo = "";
    public String secondNo = "";
    public String thirdNo = "";
    public String productNo = "";
    public String area = "";
    public String orderEnterpriseDate = "0";
    public String orderSpecified = "0";
    public String orderBidding = "0";

    @Override
    public void getDataSuccess(String result, String request) {
        // The tag compared here is the last argument given to the presenter, so it must match the
        // literal used in each request method.
        if (request.equals("/user/svc/info")) {
            try {
                ServerDetailModel detail = JsonParser.getInstance().parserJson(result, ServerDetailModel.class);
                // Only code "0" counts as success. The comment request is chained from here, so
                // on success the refresh indicator is ended by the comment response, not this one.
                if ("0".equals(detail.code)) {
                    ServerDetailModel.ContentBean content = detail.getContent();
                    topData.detailBean = content;
                    // Slot 0 is set to the same object; the header row redraws through
                    // notifyDataSetChanged.
                    productList.set(0, topData);
                    adapter.notifyDataSetChanged();
                    // Uses the current pageNo, which is 1 on first load and after a refresh, so
                    // the first comment page follows the header.
                    requestServerCommentList(pageNo, pageSize, serverNo);
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure ends the refresh here, since no comment request will follow.
                smartRefreshLayout.finishRefresh();
            }
        } else if (request.equals("/evaluateQuery")) {
            try {
                CommentListModel detail = JsonParser.getInstance().parserJson(result, CommentListModel.class);

                if (detail != null) {
                    // A code other than "0" appends nothing, but both indicators are still ended
                    // below.
                    if (detail.code.equals("0")) {
                        // Rows go after the header and any earlier pages, e.g. page 2 rows land
                        // after the ten rows of page 1.
                        productList.addAll(detail.content.data);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both are ended because this response may answer either a refresh or a load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

            } catch (Exception jsonSyntaxException) {
                jsonSyntaxException.printStackTrace();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        }
    }


    /**
     * Serialized to JSON and sent as the parame_enrty value of the product-center request; every
     * field is a string.
     */
    class ParamsBean {
        public String businessType;
        public String projectType;
        public String firstNo;
        public String secondNo;
        public String thirdNo;
        public String productNo;
        public String orderNo;
        public String orderEnterpriseDate;
        public String orderSpecified;
        public String orderBidding;
        public String pageNo;
        public String size;
    }

    /**
     * Serialized the same way as the parame_enrty value of the comment request.
     */
    class ParamsBean2 {
        public String pageNo;
        public String size;
        public String serverNo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getDataFail(String result, Object... request) {
        // Only a load-more request runs with pageNo above 1, so step back to retry the same page.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applied after the base setup, so this white colour and light mode take effect over
        // whatever it set.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void getServerDetail(String serverNo, String orderNo) {
        String url = BaseServicesAPI.baseUrl + "/user/svc/info";

        Map<String, String> params = new HashMap<>();
        // HashMap accepts null, so a null number from the extras is placed in the body as is.
        params.put("svcUserId", serverNo);
        params.put("orderNo", orderNo);

        // The last argument is the tag getDataSuccess matches to route the response.
        mvpPresenter.loadDataPostJson(mActivity, url, params, "/user/svc/info");
    }

    private void getProductDetailbyId(String productNo) {
        // productNo is appended to the URL without any encoding.
        String url = BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + productNo;

        mvpPresenter.loadDataPost(mActivity, url, null, "/getProductBaseDetailByProductNo?productNo=");
    }


    /**
     * 产品中心
     */
    public void requestProductCenterListData(int pageNo, int pageSize, int projectType) {
        // Numbers are sent as strings, e.g. projectType 3 becomes "3", and the whole bean travels
        // as one JSON string under parame_enrty.
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.businessType = "1";
        paramsBean.projectType = projectType + "";
        paramsBean.firstNo = firstNo;
        paramsBean.secondNo = secondNo;
        paramsBean.thirdNo = thirdNo;
        paramsBean.productNo = productNo;
        paramsBean.orderNo = orderNo;
        paramsBean.orderBidding = orderBidding;
        paramsBean.orderEnterpriseDate = orderEnterpriseDate;
        paramsBean.orderSpecified = orderSpecified;
        paramsBean.pageNo = pageNo + "";
        paramsBean.size = pageSize + "";

        String url = BaseServicesAPI.baseUrl + "/productCenter/list";
        Map<String, String> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(paramsBean));

        mvpPresenter.loadDataPostJson(mActivity, url, params, "/productCenter/list");
    }

    /**
     * The page values travel as strings, e.g. pageNo 3 and pageSize 10 become "3" and "10", next
     * to the provider id.
     */
    public void requestServerCommentList(int pageNo, int pageSize, String serverNo) {
        ParamsBean2 params2 = new ParamsBean2();
        params2.pageNo = pageNo + "";
        params2.size = pageSize + "";
        params2.serverNo = serverNo;

        String url = BaseServicesAPI.baseUrl + "/evaluateQuery";
        Map<String, String> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(params2));

        // The tag here selects the comment branch of getDataSuccess, which appends the rows and
        // ends both indicators.
        mvpPresenter.loadDataPostJson(mActivity, url, params, "/evaluateQuery");
    }

}
