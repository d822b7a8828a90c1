/*
 * Shows a placeholder list of ten empty BaseBean items whose layout depends on the "position"
 * argument. loadLayout reads that argument and inflates the shared layout once, reusing
 * rootViewParent afterwards. binderView binds the fields. initDataView then picks a two-column
 * grid with spacing for "0" and "1", or a linear comment list for "2". Every network callback is
 * empty.
 */
package com.norvotia.c.client.market.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.adapter.BaseSingleItemAdapter;
import com.norvotia.c.client.market.bean.BaseBean;
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketOthersHomePageFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;
    @BindView(R.id.market_rv_msg)
    RecyclerView market_rv_msg;
    private String position;
    private BaseSingleItemAdapter adapter;
    private List<BaseBean> list = new ArrayList<>();

    @Override
    protected View loadLayout() {
        // Requires arguments holding a "position" string, which is read again on every loadLayout
        // call.
        position = getArguments().getString("position");
        // The view is inflated only once and reused on later calls.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_with_recyclerview, null);
        }
        return rootViewParent;
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected Unbinder binderView(View bindview) {
        // Binds the refresh layout and RecyclerView to the given view and returns the Unbinder for
        // later release.
        return ButterKnife.bind(this, bindview);
    }

    @Override
    protected void initViewListerner() {
    }

    @Override
    protected void initDataView() {
        // Adds ten empty items to the same list each time this method runs.
        for (int i = 0; i < 10; i++) {
            BaseBean bean = new BaseBean();
            list.add(bean);
        }
        int layoutID = -1;
        // A null position throws on the string switch, and values other than "0", "1" and "2"
        // leave layoutID at -1, so no layout manager or adapter is set.
        switch (position) {
            case "0":
                layoutID = 0;
                break;
            case "1":
                layoutID = 1;
                break;
            case "2":
                layoutID = 2;
                break;
        }

        switch(layoutID){
            case 0:
            case 1:
                // Two columns; "0" and "1" share this grid and the market_home_item layout.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                market_rv_msg.setLayoutManager(manager);
                BaseSingleItemAdapter adapter = new BaseSingleItemAdapter(R.layout.market_home_item, list);
                market_rv_msg.setAdapter(adapter);
                // Spacing values keyed by side and handed to RecyclerViewSpacesItemDecoration.
                HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
                stringIntegerHashMap.put("bottom_decoration", 15);
                stringIntegerHashMap.put("left_decoration", 15);
                RecyclerView.ItemDecoration itemDecoration = new RecyclerViewSpacesItemDecoration(stringIntegerHashMap);
                market_rv_msg.addItemDecoration(itemDecoration);
                break;
            case 2:
                // "2" shows the items one per row with the comment list item layout and adds no
                // spacing decoration.
                LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
                market_rv_msg.setLayoutManager(manager1);
                BaseSingleItemAdapter adapter1 = new BaseSingleItemAdapter(R.layout.others_home_page_comment_list_item, list);
                market_rv_msg.setAdapter(adapter1);
                break;
        }
        initData();
    }

    private void initData() {
        switch (position) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataSuccess(String data, String interfaceType) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorBena, String interfaceType) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
