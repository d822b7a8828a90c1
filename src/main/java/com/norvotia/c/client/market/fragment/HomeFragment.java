/*
 * Shows a two-column grid of market items under a header, built only from locally created data.
 * loadLayout inflates the layout once, binderView attaches the RecyclerView field, and
 * initViewListerner fills the list. Nothing here sends a request: createPresenter returns null and
 * the network callbacks do nothing.
 */
package com.norvotia.c.client.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.adapter.BaseSingleItemAdapter;
import com.norvotia.c.client.market.bean.BaseBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.market_home_fragment_recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected View loadLayout() {
        // Inflates only on the first call; later calls return the same root view instead of
        // inflating a new one.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.home_fragment, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initDataView() {

    }

    @Override
    protected void initViewListerner() {
       // Five default-constructed BaseBean items fill the list; with two columns they occupy three
       // grid rows of 2, 2 and 1.
       List<BaseBean> lists = new ArrayList<>();
        for (int i= 0; i<5; i++) {
            lists.add(new BaseBean());
        }
        BaseBean headerInfo = new BaseBean();
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_fragment_rc_header,null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        BaseSingleItemAdapter adapter = new BaseSingleItemAdapter(R.layout.market_home_item,lists);
        mRecyclerView.setAdapter(adapter);
        // The header is inflated without a parent and handed to the adapter after the adapter is
        // attached to the RecyclerView; the adapter shows it above the items.
        adapter.setHeaderView(headerView);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return null;
    }

    @Override
    public void getDataSuccess(String response, String tag) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
