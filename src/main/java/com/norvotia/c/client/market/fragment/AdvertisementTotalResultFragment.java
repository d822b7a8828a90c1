/*
 * Shows the advertising-effect rows for one order in a vertical list. getInstance puts the order
 * number into the fragment arguments, and initDataView reads it back, builds the adapter over
 * mList and posts one JSON request through the presenter. The presenter answers through
 * getDataSuccess with the request path as its tag. That tag routes the body to dealEffInfo, which
 * parses it and appends the rows to the list the adapter shows.
 */
package com.norvotia.c.client.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.adapter.AdvertisementTotalResultAdapter;
import com.norvotia.c.client.market.bean.AdvertisementTotalResultBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 广告效果分析 详情列表
 */
public class AdvertisementTotalResultFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    private static AdvertisementTotalResultFragment instance;
    private String orderNo;//订单号

    @BindView(R.id.adver_result_rv)
    RecyclerView adver_result_rv;//广告效果详情 列表

    private List<AdvertisementTotalResultBean.ContentBean> mList;
    private AdvertisementTotalResultAdapter advertisementTotalResultAdapter;//广告效果详情 列表适配器

    /**
     * Each call builds a new fragment and also keeps it in the static instance field. The
     * "orderNo" key must match the one getBundleData reads.
     */
    public static AdvertisementTotalResultFragment getInstance(String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        instance = new AdvertisementTotalResultFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Leaves orderNo unchanged (null on first use) when the fragment was created without
     * arguments.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root is inflated once and reused when the view is recreated. A view can have only
        // one parent, so if the old parent still holds it, that parent's children are all removed
        // before the root is returned again.
        if (rootViewParent == null) {
            rootViewParent = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_advertisement, null);
        } else {
            if (rootViewParent.getParent() != null) {
                ((ViewGroup) rootViewParent.getParent()).removeAllViews();
            }
        }
        return rootViewParent;
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected Unbinder binderView(View view) {

        return ButterKnife.bind(this, view);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void loadAdverResult() {
        // The parameter map is posted empty. The last argument is the tag that getDataSuccess
        // switches on, so it must stay equal to the case label there.
        Map<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/advertising/webOrder/getTrademarkEffect",
                map, "/advertising/webOrder/getTrademarkEffect", true);
    }

    @Override
    protected void initDataView() {
        getBundleData();

        adver_result_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this same list instance, so rows later added to mList are the rows
        // it shows.
        mList = new ArrayList<>();
        advertisementTotalResultAdapter = new AdvertisementTotalResultAdapter(R.layout.adver_total_result_rv_item, mList);
        advertisementTotalResultAdapter.openLoadAnimation();
        adver_result_rv.setAdapter(advertisementTotalResultAdapter);
        loadAdverResult();
    }

    @Override
    public void getDataSuccess(String data, String tag) {
        // Any other tag is ignored, and a parse failure is only printed, so the list keeps its
        // previous rows.
        switch (tag) {
            case "/advertising/webOrder/getTrademarkEffect"://广告效果分析列表
                try {
                    dealEffInfo(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void dealEffInfo(String data) throws JSONException {
        AdvertisementTotalResultBean advertisementTotalResultBean = JsonParser.getInstance().parserJson(data, AdvertisementTotalResultBean.class);

        // Each successful response is appended after the rows already held. setNewData then hands
        // the same list back to the adapter so it redraws.
        mList.addAll(advertisementTotalResultBean.getContent());
        advertisementTotalResultAdapter.setNewData(mList);
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {

    }
}
