/*
 * Shows a refreshable list of plan entries inside the host order detail screen, drawn in one
 * adapter view type that is fixed when the fragment is created. getInstance stores that type in
 * the arguments, and onCreate reads it back before initDataView builds the PlanAdapter with it.
 * The fragment sends no request of its own. Each refresh, including the automatic one started
 * during setup, asks the host ServeringOrderDetailActivity to load plan data, and the entries come
 * back through updateUI. Of the presenter callbacks, only getDataFail does anything, and it just
 * stops the spinners.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.my.myservice.ServeringOrderDetailActivity;
import com.norvotia.c.client.app.ui.my.myservice.adpter.PlanAdapter;
import com.norvotia.c.client.mvp.bean.ServerOrderPlanListResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ServerOrderDetail1Fragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.smartRefreshLayout_plan_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_rc_rc)
    RecyclerView rcOrderList;


    /**
     * Created in initDataView; until then updateUI leaves the list alone.
     */
    PlanAdapter mAdpter;

    /**
     * 列表的视图类型
     */
    private int mType = PlanAdapter.View_TYPE_0;

    /**
     * Puts the view type in the arguments Bundle under the key that onCreate reads, so the type is
     * restored when the system recreates the fragment from its arguments.
     */
    public static ServerOrderDetail1Fragment getInstance(int type) {
        ServerOrderDetail1Fragment fragment = new ServerOrderDetail1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ServerOrderDetail1Fragment_view_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to View_TYPE_0, which matches the field's initial value.
            mType = bundle.getInt("ServerOrderDetail1Fragment_view_type", PlanAdapter.View_TYPE_0);
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The layout is inflated once and reused, so repeated loadLayout calls return the same
        // view tree.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_ser_vering_plan, null);
        }
        return rootViewParent;
    }

    @Override
    protected void initDataView() {
        // Load-more is turned off, so only the refresh branch of the listener is reached.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            // The cast assumes the host is a ServeringOrderDetailActivity. While the fragment is
            // detached, getActivity is null and the refresh sends nothing.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //获取数据
                if (getActivity() != null) {
                    ((ServeringOrderDetailActivity) getActivity()).getPlanData();
                }
            }
        });
        rcOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdpter = new PlanAdapter(getContext(), new ArrayList<ServerOrderPlanListResponseBean.ContentBean>(), mType);
        rcOrderList.setAdapter(mAdpter);
        // Triggers onRefresh after a 500 ms delay, which makes the host load the first data.
        smartRefreshLayout.autoRefresh(500);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this, rootView);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String loadType) {

    }

    /**
     * Receives the loaded plan entries, stops both spinners and passes the list to the adapter
     * with true. The null checks make a call that arrives before the views and adapter exist do
     * nothing.
     */
    public void updateUI(List<ServerOrderPlanListResponseBean.ContentBean> list) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
        if (mAdpter != null) {
            mAdpter.addOrUpdate(list, true);
        }
    }


    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
