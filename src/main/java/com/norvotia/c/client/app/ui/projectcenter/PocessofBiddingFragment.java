/*
 * Shows a pull-to-refresh, paged list of project-center orders of project type 2, and reloads it
 * when the sort headers, the product filter or the area change. Every load goes through
 * requestProductCenterListData, which posts the current filter fields plus pageNo and size to the
 * presenter. The answer comes back in getDataSuccess or getDataFail. The flag isPullUpOrDown is
 * set before each request and decides whether the answer replaces the list (page 1) or is appended
 * to it (next page). The total count parsed into totle, together with size and pageNo, decides
 * whether scrolling may load more.
 */
package com.norvotia.c.client.app.ui.projectcenter;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.procenter.PocessofBiddingAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectcenterDetailActivity;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.bean.ProductCenterListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.lee.pullrefresh.ui.widget.list.PullListView;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshBase;
import com.lee.pullrefresh.ui.widget.list.PullToRefreshListViewToo;
import com.altetec.smoothtabllebarlibray.PriceUpDownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PocessofBiddingFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    @BindView(R.id.send_time_up_down_id)
    PriceUpDownView sendTimePriceUpDownView;
    @BindView(R.id.price_count_up_down_id)
    PriceUpDownView priceCountPriceUpDownView;
    @BindView(R.id.time_line_up_down_id)
    PriceUpDownView timeLinePriceUpDownView;
    @BindView(R.id.shaixuan_up_down_id)
    PriceUpDownView shaixuanDownView;
    @BindView(R.id.pull_to_refresh_listView_id)
    PullToRefreshListViewToo pullToRefreshListView;
    /**
     * Inner list view of pullToRefreshListView; null until initPullToRefreshListView runs.
     */
    PullListView refreshableView = null;
    /**
     * Handed to the adapter when it is created; getDataSuccess clears or extends this list and
     * then calls notifyDataSetChanged.
     */
    List<ProductCenterListBean.Content.Data> product_content_data = new ArrayList<ProductCenterListBean.Content.Data>();
    PocessofBiddingAdapter pocessofBiddingAdapter = null;

    /**
     * Filter values sent with every request. Within this class only productNo, area and
     * orderEnterpriseDate are changed; the rest keep these starting values unless set from
     * outside.
     */
    public String projectType = "2";
    public String firstNo = "";
    public String secondNo = "";
    public String thirdNo = "";
    public String productNo = "";
    public String orderNo = "";
    public String area = "";
    /**
     * Sort flag of the publish-time header: "1" or "2" from that header's toggle, and "0" after
     * either of the other two headers is used.
     */
    public String orderEnterpriseDate = "0";

    public String orderBidding = "0";


    /**
     * One-based page number; every full reload resets it to 1, and only onPullUpToRefresh
     * increments it.
     */
    public int pageNo = 1;
    public int size = 20;
    /**
     * True when the next answer should replace the list, false when it should be appended below
     * the current rows.
     */
    private boolean isPullUpOrDown = true;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Reuses the layout inflated earlier by this instance, so the view tree is inflated once.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.projectcenter_pocess_bidding_fragment_layout, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        intiPriceUpDownViewListerner();
    }

    @Override
    protected void initDataView() {
        intiPriceUpDownView();
        initPullToRefreshListView();
    }

    private void intiPriceUpDownView() {
        // Only the filter header stays visible; the three sort headers get their icons and labels
        // but are hidden.
        sendTimePriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "发布时间");
        sendTimePriceUpDownView.setVisibility(View.INVISIBLE);
        priceCountPriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "完成价格");
        priceCountPriceUpDownView.setVisibility(View.INVISIBLE);
        timeLinePriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "完成时长");
        timeLinePriceUpDownView.setVisibility(View.INVISIBLE);
        shaixuanDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "筛选");
    }

    private void intiPriceUpDownViewListerner() {
        sendTimePriceUpDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean bn) {
                // Each sort header restarts at page 1 in replace mode, so the list is rebuilt
                // rather than extended.
                Toast.makeText(mActivity, "1", Toast.LENGTH_LONG).show();
                // bn picks the direction: true sends "1", false sends "2".
                orderEnterpriseDate = bn ? "1" : "2";
                pageNo = 1;
                isPullUpOrDown = true;
                requestProductCenterListData(pageNo, size);
            }
        });
        priceCountPriceUpDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean bn) {
                Toast.makeText(mActivity, "2", Toast.LENGTH_LONG).show();
                // This header and the next one reset the publish-time sort to "0" and send no sort
                // value of their own.
                orderEnterpriseDate = "0";
                pageNo = 1;
                isPullUpOrDown = true;
                requestProductCenterListData(pageNo, size);
            }
        });
        timeLinePriceUpDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean bn) {
                Toast.makeText(mActivity, "3", Toast.LENGTH_LONG).show();
                orderEnterpriseDate = "0";
                pageNo = 1;
                isPullUpOrDown = true;
                requestProductCenterListData(pageNo, size);
            }
        });

        shaixuanDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean bn) {
                // Opening the filter panel is left to the parent; if this fragment is not hosted
                // by a ProjectcenterFragment, the tap does nothing.
                Fragment parent_fragment = getParentFragment();
                if (parent_fragment instanceof ProjectcenterFragment) {
                    ProjectcenterFragment projectcenterFragment = (ProjectcenterFragment) parent_fragment;
                    projectcenterFragment.showFrameLayout(0);
                }
            }
        });
    }

    private void initPullToRefreshListView() {
        // Manual pull-up loading is off; loading on scroll is enabled instead.
        pullToRefreshListView.setPullRefreshEnabled(true);
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        refreshableView = pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.doPullRefreshing(true, 300);
        pocessofBiddingAdapter = new PocessofBiddingAdapter(mActivity, product_content_data);
        refreshableView.setAdapter(pocessofBiddingAdapter);
        refreshableViewListerner();
    }

    private void refreshableViewListerner() {
        pullToRefreshListView.setOnRefreshListener(this);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getActivity(), ProjectcenterDetailActivity.class);
                intent.putExtra("TYPE_DETAIL_CUR", "Pocessof_Bidding");
                // The tapped row is read back from the adapter by position. Its orderNo and
                // productNo go to the detail screen together with TYPE_DETAIL_CUR set to
                // "Pocessof_Bidding".
                ProductCenterListBean.Content.Data data = (ProductCenterListBean.Content.Data) parent.getItemAtPosition(position);
                intent.putExtra("orderNo", data.orderNo);
                intent.putExtra("productNo", data.productNo);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from outside to filter by one product and reload from page 1. The "" prefix turns a
     * null argument into the text "null".
     */
    public void doPullRefreshing(String productNo) {
        this.productNo = "" + productNo;
        pageNo = 1;
        isPullUpOrDown = true;
        requestProductCenterListData(pageNo, size);
    }

    /**
     * A null area keeps the previous area but still reloads page 1.
     */
    public void setCityToTitleBarLocaltionTet(AreaListBean.Content.AreaDictionaryVO areaDictionaryVO) {
        if (areaDictionaryVO != null) {
            area = areaDictionaryVO.areaId;
        }
        pageNo = 1;
        isPullUpOrDown = true;
        requestProductCenterListData(pageNo, size);
    }

    @Override
    public void getDataSuccess(String methodData, String methodName) {
        // In replace mode the old rows are dropped before the answer is checked, so an unparseable
        // or unrelated answer still leaves the list empty.
        if (isPullUpOrDown) {
            product_content_data.clear();
            pocessofBiddingAdapter.notifyDataSetChanged();
        }
        // Only answers tagged with the list endpoint are parsed; the "" prefix keeps a null name
        // from throwing.
        if ("/productCenter/list".equals("" + methodName)) {
            try {
                ProductCenterListBean productCenterListBean = JsonParser.getInstance().parserJson(methodData,
                        ProductCenterListBean.class);
                // A code other than "0" leaves the list unchanged. Any parse, null or
                // number-format exception is printed and has the same result.
                if (productCenterListBean != null && productCenterListBean.code.equals("0")) {
                    // When the total is missing, totle keeps the count from the previous answer,
                    // or 0 before the first one.
                    if (productCenterListBean.content.totle != null) {
                        totle = Integer.valueOf(productCenterListBean.content.totle);
                    }
                    product_content_data.addAll(productCenterListBean.content.data);
                    pocessofBiddingAdapter.notifyDataSetChanged();//刷新
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both refresh indicators are closed on every answer, whichever direction started the
        // request.
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        // The page count is the ceiling of totle / size. With totle 45 and size 20, 45 % 20 is 5,
        // so 45 / 20 + 1 gives 3 pages; with totle 40 the count is exactly 2.
        int totle_page_no = 0;
        if (totle % size == 0) {
            totle_page_no = totle / size;
        } else {
            totle_page_no = totle / size + 1;
        }
        // More data is offered only while the current page is below the page count: page 2 of 3
        // continues, page 3 of 3 stops. With totle 0 the count is 0, so loading stops at once.
        if (totle_page_no <= pageNo) {
            pullToRefreshListView.setHasMoreData(false);
        } else {
            pullToRefreshListView.setHasMoreData(true);
        }
    }

    @Override
    public void getDataFail(String error_msg) {
        Toast.makeText(mActivity, error_msg, Toast.LENGTH_LONG).show();
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        // After a failure, scrolling loads nothing more until a later success sets this back to
        // true.
        pullToRefreshListView.setHasMoreData(false);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNo = 1;
        isPullUpOrDown = true;

        // A pull-down also clears the product filter, while the other reloads keep it.
        productNo = "";

        requestProductCenterListData(pageNo, size);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page and switches to append mode, so the answer is added below the
        // rows already shown.
        pageNo += 1;
        isPullUpOrDown = false;
        requestProductCenterListData(pageNo, size);
    }

    /**
     * Builds the request from the current field values on every call; the parameters shadow the
     * fields of the same name, and businessType and orderSpecified are fixed. The answer is tagged
     * "/productCenter/list", which is the name getDataSuccess checks for.
     */
    public void requestProductCenterListData(int pageNo, int size) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("businessType", "1");
        params.put("projectType", projectType);
        params.put("firstNo", "" + firstNo);
        params.put("secondNo", "" + secondNo);
        params.put("thirdNo", "" + thirdNo);
        params.put("productNo", "" + productNo);
        params.put("orderNo", "" + orderNo);
        params.put("orderBidding", "" + orderBidding);
        params.put("orderEnterpriseDate", "" + orderEnterpriseDate);
        params.put("orderSpecified", "0");
        params.put("area", "" + area);
        params.put("pageNo", "" + pageNo);
        params.put("size", "" + size);
        mvpPresenter.loadDataPostJson(mActivity, "http://gateway.app.example/getwap/productCenter/list", params,
                "/productCenter/list");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Total row count from the last answer that carried one; getDataSuccess reads it to work out
     * the page count.
     */
    private  int totle;
}
