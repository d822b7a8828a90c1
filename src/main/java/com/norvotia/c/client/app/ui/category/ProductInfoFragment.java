/*
 * Shows a paged product list for one category, with pull-down refresh and loading more on scroll.
 * The pull callbacks set pageNo and isPullUpOrDown, then call requstProductsSearch, which sends
 * categoryNo, page and size through the presenter. Replies come back through getDataSuccess or
 * getDataFail, which update listBean, shared with the adapter, and end the refresh. fromType and
 * categoryNo must be set before initDataView, because it starts the first refresh and copies
 * fromType into the adapter. fromType also decides what a row tap does.
 */
package com.norvotia.c.client.app.ui.category;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.product_detail.ProductInfoAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailActivity;
import com.norvotia.c.client.mvp.bean.ProductInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.lee.pullrefresh.ui.widget.list.PullListView;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshBase;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshListViewToo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ProductInfoFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener,  PullToRefreshBase.OnRefreshListener{

    @BindView(R.id.pull_to_refresh_listView_id)
    PullToRefreshListViewToo pullToRefreshListView;

    /**
     * The list inside the pull-to-refresh wrapper. The adapter and the item-click listener are set
     * on it, not on the wrapper.
     */
    PullListView refreshableView = null;


    /**
     * Given to the adapter by reference, so edits here followed by notifyDataSetChanged update the
     * rows.
     */
    List<ProductInfoBean.Content.ProductsInfo> listBean = new ArrayList<>();
    ProductInfoAdapter tradePastAdapter = null;
    private int fromType = 0;   //0：其他; 1：CategoryFragment模块刷新进来; 2：ProductInfoActivity模块刷新进来;
    private String productNo = "";
    /**
     * The last page requested, counting from 1. A pull-down resets it and a pull-up advances it.
     */
    public int pageNo = 1;
    public int size = 20;
    /**
     * Total product count from the last search response. It is used to work out how many pages
     * exist.
     */
    private int totle;
    /**
     * true makes getDataSuccess replace the list; false appends to it.
     */
    private boolean isPullUpOrDown = true;      //是下拉还是上拉刷新

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.product_info_fragment_layout, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootView) {
        return ButterKnife.bind(this,rootView);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        initPullToRefreshListView();
    }

    private void initPullToRefreshListView(){
        pullToRefreshListView.setPullRefreshEnabled(true);
        // Loading more comes from scrolling to the end rather than from pulling up.
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        refreshableView = pullToRefreshListView.getRefreshableView();
        // Starts the first load as a pull-down refresh.
        pullToRefreshListView.doPullRefreshing(true, 300);
        tradePastAdapter = new ProductInfoAdapter(mActivity,listBean);
        // fromType is copied here once. A later setFromType changes tap handling but not the
        // adapter.
        tradePastAdapter.setFromType(this.fromType);
        refreshableView.setAdapter(tradePastAdapter);
        tradePastAdapter.notifyDataSetChanged();

        refreshableViewListerner();

    }
    public void setFromType(int fromType){
        this.fromType = fromType;
    }

    public void doPullRefreshing(){
        pullToRefreshListView.doPullRefreshing(true, 300);
    }

    public String getProuctNo(){
        return productNo;
    }
    public void setProductNo(String productNo){
        this.productNo = productNo;
    }
    private void refreshableViewListerner(){
        pullToRefreshListView.setOnRefreshListener(this);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductInfoBean.Content.ProductsInfo temp_ProductsInfo = (ProductInfoBean.Content.ProductsInfo)parent.getItemAtPosition(position);
                // From-type 1 marks the tapped row as selected in the adapter. From-type 2 opens
                // the detail screen. Any other value ignores the tap.
                if(fromType == 1){
                    productNo = temp_ProductsInfo.productNo;
                    // The cast expects the list to wrap ProductInfoAdapter in a
                    // HeaderViewListAdapter, so the real adapter is unwrapped before setting the
                    // selection.
                    ProductInfoAdapter wrappedAdapter = (ProductInfoAdapter)((HeaderViewListAdapter)parent.getAdapter()).getWrappedAdapter();
                    wrappedAdapter.setCurSelectPosstion(position);
                }else if(fromType == 2){
                    productNo = temp_ProductsInfo.productNo;
                    Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                    intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, productNo);
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String path) {
        // The list is cleared before parsing, so it stays empty if a pull-down response then fails
        // to parse.
        if(isPullUpOrDown){
            listBean.clear();
            tradePastAdapter.notifyDataSetChanged();
        }
        try {
            // Only search responses change the list. Other paths still end the refresh below.
            if ("/products/search".equals(path)) {
                ProductInfoBean index = JsonParser.getInstance().parserJson(data, ProductInfoBean.class);
                if (index != null) {
                    totle = Integer.valueOf(index.content.totle);
                    listBean.addAll(index.content.productsInfos);
                    tradePastAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The toast, the end of the refresh and the no-more-data state come from getDataFail,
            // and the page count below is skipped.
            getDataFail(e.getMessage());
            return;
        }
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        // The page count is totle divided by size, rounded up. With totle 45 and size 20, 45 % 20
        // is 5, so 45 / 20 + 1 gives 3 pages, and scroll loading stops once pageNo reaches 3.
        int total = totle % size == 0 ? totle / size : totle / size + 1;
        if (total <= pageNo) {
            pullToRefreshListView.setHasMoreData(false);
        } else {
            pullToRefreshListView.setHasMoreData(true);
        }
    }

    @Override
    public void getDataFail(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        // Loading more stays off until a later successful response turns it on again.
        pullToRefreshListView.setHasMoreData(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isPullUpOrDown = true;
        // A pull-down always starts again from page 1.
        pageNo = 1;
        requstProductsSearch(1, size);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        isPullUpOrDown = false;
        // pageNo is incremented before the request, so it names the page being fetched. After page
        // 1, the first pull-up asks for page 2.
        requstProductsSearch(++pageNo,size);
    }

    @Override
    public void onClick(View view) {

    }

    String categoryNo = "";
    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }
    private void requstProductsSearch(int page, int pageSize) {
        String path = "/products/search";
        String url = "http://api.example/getwap" + path;
        Map<String, String> params = new HashMap<>();
        params.put("categoryNo", "" + categoryNo);
        params.put("pageNo", "" + page);
        params.put("size", "" + pageSize);
        // getDataSuccess checks for this same path string before using the response.
        mvpPresenter.loadData(mActivity, url, params, path);
    }
}
