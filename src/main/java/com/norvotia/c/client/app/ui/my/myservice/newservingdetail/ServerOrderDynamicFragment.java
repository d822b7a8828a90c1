/*
 * Shows two lists for one order number: an upper list of acceptance batches and a lower list of
 * service plans, with an empty-state layout when there are no plans. Each time the fragment
 * resumes, it posts both requests through the presenter and tags each request with its path.
 * getDataSuccess then uses that tag to send each reply to the matching parser and adapter. Tapping
 * a batch's detail in the upper list opens SeviceOrderVerifyNewActivity with that batch's detailNo
 * and the order number. onCreate reads the order number only from the arguments that getInstance
 * sets.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.my.ServiceOrderDynamicTop;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.OrderAcceptanceListBean;
import com.norvotia.c.client.mvp.bean.ServicePlanlBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ServerOrderDynamicFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {

    @BindView(R.id.service_order_dynamic_rc)
    RecyclerView rcDynamic;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String mOrderId;
    /**
     * Plan list adapter; it starts with an empty list and is filled by update when plans arrive.
     */
    private ServiceOrderDynamicAdapter mAdapter;
    /**
     * Adapter for the acceptance batches shown in the upper RecyclerView.
     */
    private ServiceOrderDynamicTop dynamicTopAdapter;
    @BindView(R.id.ll_empty_data)
    LinearLayout ll_empty_data;

    /**
     * Creates the fragment for the given order.
     *
     * @param orderId The order number.
     * @return The fragment instance.
     */
    public static ServerOrderDynamicFragment getInstance(String orderId) {
        // The order number goes in the arguments bundle, not a field, so it survives the system
        // recreating the fragment.
        ServerOrderDynamicFragment agreeFragment = new ServerOrderDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        agreeFragment.setArguments(bundle);
        return agreeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when no argument was given, and both requests then send a null orderNo.
            mOrderId = bundle.getString("orderId", null);
        }
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        dynamicTopAdapter = new ServiceOrderDynamicTop(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off on both lists so they do not handle nested scroll events
        // themselves.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(dynamicTopAdapter);
        mAdapter = new ServiceOrderDynamicAdapter(getContext(), new ArrayList<>());
        rcDynamic.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDynamic.setLayoutManager(mLayoutManager);
        rcDynamic.setAdapter(mAdapter);
        dynamicTopAdapter.setOnCheckDetailListener(new ServiceOrderDynamicTop.OnCheckDetailListener() {
            @Override
            public void onCheckDetail(OrderAcceptanceListBean.ContentBean bean) {
                Intent intent = new Intent(mActivity,SeviceOrderVerifyNewActivity.class);
                intent.putExtra("detailNo", bean.getDetailNo());
                intent.putExtra("mOrderId", mOrderId);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes both lists whenever the user returns, for example after
        // the verify screen opened from a batch.
        getOrderAcceptanceListData();
        requestPlanListListData();
    }

    /**
     * 验收批次列表
     */
    private void getOrderAcceptanceListData() {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderNo", mOrderId);
        // The last argument is the tag that getDataSuccess compares against to tell the replies
        // apart, so it must match the string used there.
        mvpPresenter.loadDataPostJson(mActivity,BaseServicesAPI.baseUrl + "/order/work/acceptance/list", params, "/order/work/acceptance/list");
    }

    public void requestPlanListListData() {
        Map<String, String> request = new HashMap<>(1);
        request.put("orderNo", mOrderId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/svc/plan/list/new", request, "/svc/plan/list/new");
    }

    @Override
    public void getDataSuccess(String json, String tag) {
        try {

            // A tag that matches neither path is ignored.
            if (tag.equals("/svc/plan/list/new")) {
                ServicePlanlBean servicePlanlBean = JsonParser.getInstance().parserJson(json, ServicePlanlBean.class);

                // A reply that does not parse or has no content returns early, so the previous
                // list and the empty-state visibility stay as they were.
                if (servicePlanlBean == null) {
                    return;
                }

                if (servicePlanlBean.getContent() == null) {
                    return;
                }
                // A plan list that is null or has size 0 shows the empty layout and hides the
                // list; the adapter's old items are hidden, not cleared.
                if (servicePlanlBean.getContent().getPlanList() != null && servicePlanlBean.getContent().getPlanList().size() > 0) {
                    ll_empty_data.setVisibility(View.GONE);

                    rcDynamic.setVisibility(View.VISIBLE);
                    // The adapter receives the result of generatePlanList() rather than
                    // getPlanList().
                    mAdapter.update(servicePlanlBean.getContent().generatePlanList());
                } else {
                    ll_empty_data.setVisibility(View.VISIBLE);

                    rcDynamic.setVisibility(View.GONE);
                }
            } else if (tag.equals("/order/work/acceptance/list")) {
                OrderAcceptanceListBean orderAcceptanceListBean = JsonParser.getInstance().parserJson(json, OrderAcceptanceListBean.class);
                if (orderAcceptanceListBean == null) {
                    return;
                }
                // The content list is passed as it is, even when null, so the adapter decides how
                // a missing list is shown.
                List<OrderAcceptanceListBean.ContentBean> list = orderAcceptanceListBean.getContent();
                dynamicTopAdapter.setData(list);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(String tag, Object... args) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The inflated root is cached in rootViewParent, so later calls return the same view
        // instead of inflating it again.
        if (null == rootViewParent) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_serve_order_plan_dynamic, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }
}
