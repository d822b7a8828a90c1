/*
 * Supplies a fragment that inflates the fragment_server_order_detail2 layout, binds its views with
 * ButterKnife and creates a NetWorkPresenter that reports back to this fragment. None of its setup
 * hooks, updateUI or network callbacks change what the inflated layout shows.
 */
package com.norvotia.c.client.app.ui.my.myservice.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.mvp.bean.ServerOrderPlanListResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;

import java.util.List;

public class ServerOrderDetail2Fragment extends MvpFragment<NetWorkPresenter> implements NetWorkView{


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The layout is inflated only on the first call and kept in rootViewParent, so later calls
        // return the same view instead of building a new tree.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_server_order_detail2, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initDataView() {

    }

    @Override
    protected void initViewListerner() {

    }

    public void updateUI(List<ServerOrderPlanListResponseBean.ContentBean> mContent) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String which) {

    }

    @Override
    public void getDataFail(String message, Object... obj) {

    }




}
