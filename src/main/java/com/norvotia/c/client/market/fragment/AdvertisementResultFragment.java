/*
 * Shows, page by page at ten rows per request, the records that the getAdLaunchEffectByUserCode
 * endpoint returns for one advertising order and the signed-in user. initDataView reads the
 * orderNo from the arguments, binds the adapter to mList and asks for page 1; pull-down resets to
 * page 1 and clears the rows, while pull-up asks for the next page. Each reply reaches
 * getDataSuccess, and dealVisitInfo appends its rows and switches between data_layout and the
 * empty layout ll_sales. A failed request or a parse error goes to finishLoadFail, which stops the
 * header and footer and steps currentPage back. A visit button in each row toggles that row's
 * selected flag.
 */
package com.norvotia.c.client.market.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.adapter.AdvertisementResultAdapter;
import com.norvotia.c.client.market.bean.AdvertisementResultBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AdvertisementResultFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView{
    /**
     * Not assigned by getInstance, so no fragment is kept reachable after it is destroyed.
     */
    private static AdvertisementResultFragment instance;
    /**
     * Order whose records are listed; set from the arguments and sent with every page request.
     */
    private String orderNo;
    @BindView(R.id.adver_result_rv)
    RecyclerView adver_result_rv;
    @BindView(R.id.adver_result_smart)
    SmartRefreshLayout adver_result_smart;
    /**
     * Empty-state layout, shown in place of data_layout when page 1 returns no rows.
     */
    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    /**
     * Rows from every page loaded since the last refresh; only a pull-down clears it.
     */
    private List<AdvertisementResultBean.ContentBean.DataBean> mList;
    private AdvertisementResultAdapter advertisementResultAdapter;
    /**
     * Pages are counted from 1. currentPage points at the last page asked for, unless that
     * request failed.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per request, sent as pageSize.
     */
    private int pageSize = 10;


    /**
     * Stores the order number under "orderNo", the key getBundleData reads back.
     */
    public static AdvertisementResultFragment getInstance(String orderNo){
        Bundle bundle = new Bundle();
        bundle.putString("orderNo",orderNo);
        AdvertisementResultFragment fragment = new AdvertisementResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflated once and reused; a cached view still attached elsewhere is detached from its
        // old parent first, since a view can have only one parent.
        if(rootViewParent==null){
            rootViewParent= (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_advertisement_result,null);
        }else{
            if(rootViewParent.getParent()!=null){
                ((ViewGroup)rootViewParent.getParent()).removeAllViews();
            }
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this,view);
    }

    /**
     * Nothing is registered here; the refresh and load-more listeners are set in initDataView.
     */
    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        // Must run first so orderNo is set before loadAdverResult builds the request.
        getBundleData();
        mList = new ArrayList<>();
        adver_result_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        advertisementResultAdapter = new AdvertisementResultAdapter(R.layout.adver_result_rv_item, mList);
        advertisementResultAdapter.openLoadAnimation();
        adver_result_rv.setAdapter(advertisementResultAdapter);
        advertisementResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.adver_result_item_visit://访问按钮

                        //切换该项的选中状态
                        if(mList.get(position).isSelect()){
                            mList.get(position).setSelect(false);
                        }else{
                            mList.get(position).setSelect(true);
                        }
                        advertisementResultAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        loadAdverResult();//加载相关订单效果列表

        adver_result_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before the request, so dealVisitInfo
                // appends to an empty list and page 1 rows aren't added twice.
                currentPage=1;
                mList.clear();
                advertisementResultAdapter.notifyDataSetChanged();
                loadAdverResult();
            }
        });
        adver_result_smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances before requesting, and finishLoadFail steps back on failure: with page
                // 2 shown, a pull-up asks for page 3, and if that fails currentPage returns to 2.
                currentPage=currentPage+1;
                loadAdverResult();
            }
        });
    }

    //加载相关订单的结果
    private void loadAdverResult() {
        // Object values let pageNum and pageSize go in as ints beside the string fields.
        Map<String,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("pageNum",currentPage);
        map.put("pageSize",pageSize);
        map.put("userCode",UserHelper.getUserInfo().content.userCode);
        // The path is repeated as the request code that getDataSuccess and getDataFail compare
        // against.
        mvpPresenter.loadDataPostJson(getActivity()
                , MarketBaseServicesAPI.getBaseUrl() + "/advertising/webOrder/getAdLaunchEffectByUserCode"
                , map
                , "/advertising/webOrder/getAdLaunchEffectByUserCode"
                , true);
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String path) {
        try {
            switch (path){
                case "/advertising/webOrder/getAdLaunchEffectByUserCode":
                    dealVisitInfo(result);
                    break;
            }
        }catch (JSONException e){
            e.printStackTrace();
            // A parse error is handled like a failed request, so the header or footer stops and
            // the page count steps back.
            finishLoadFail();
        }

    }

    //处理访问信息
    private void dealVisitInfo(String result) throws JSONException {
        AdvertisementResultBean bean = JsonParser.getInstance().parserJson(result,AdvertisementResultBean.class);
        // Rows are appended before the page check: page 1 gives 10 rows and mList holds 10; page 2
        // gives 4, mList holds 14 and setNewData rebinds the whole list.
        if(bean.getContent().getData()!=null && bean.getContent().getData().size()>0){
            mList.addAll(bean.getContent().getData());
            // Page 1 ends the refresh header and shows data_layout; later pages end the load-more
            // footer.
            if(currentPage <=1){
                ll_sales.setVisibility(View.GONE);
                data_layout.setVisibility(View.VISIBLE);
                if (bean.getContent().getData().size() > 0) {
                    advertisementResultAdapter.setNewData(mList);
                }
                adver_result_smart.finishRefresh();
            }else{
                adver_result_smart.finishLoadmore();
                if (bean.getContent().getData().size() > 0) {
                    advertisementResultAdapter.setNewData(mList);
                }
            }
        }else{
            // No rows: on page 1 the empty layout replaces data_layout; on a later page only the
            // footer stops and the rows already shown stay.
            if(currentPage <=1){
                ll_sales.setVisibility(View.VISIBLE);
                data_layout.setVisibility(View.GONE);
                adver_result_smart.finishRefresh();
            }else{
                adver_result_smart.finishLoadmore();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String path) {
        // Only failures of this request are handled; other paths are ignored.
        if ("/advertising/webOrder/getAdLaunchEffectByUserCode".equals(path)) {
            finishLoadFail();
        }
    }

    /**
     * Stops both the header and the footer, whichever started the request, and steps currentPage
     * back when it is above 1 so the next pull-up retries the same page; page 1 has nothing to
     * step back to.
     */
    private void finishLoadFail() {
        adver_result_smart.finishRefresh();
        adver_result_smart.finishLoadmore();
        if (currentPage > 1) {
            currentPage--;
        }
    }
}
