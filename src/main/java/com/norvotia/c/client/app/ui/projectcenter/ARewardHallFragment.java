/*
 * Shows a pull-to-refresh list of product-center orders that is loaded page by page through
 * NetWorkPresenter, with sort and filter header views above it. initDataView labels the headers
 * and schedules a first refresh. A pull-down, a sort tap or a location change sets pageNo to 1 and
 * isPullUpOrDown to true; a pull-up keeps isPullUpOrDown false and asks for the next page. Each
 * path calls requestProductCenterListData, which posts the public filter fields. The presenter
 * answers through getDataSuccess or getDataFail, which refill product_content_data, reset the
 * refresh indicators and decide whether more pages exist.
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
import com.norvotia.c.client.app.adapter.procenter.ARewardHallAdapter;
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

/**
 * 竞标大厅(A)
 */
public class ARewardHallFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    /**
     * ButterKnife fills these in binderView; the three sort headers are later hidden in
     * intiPriceUpDownView, so only the filter header stays visible.
     */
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
     * Taken from pullToRefreshListView in initPullToRefreshListView and null until initDataView
     * runs.
     */
    PullListView refreshableView = null;
    /**
     * The list given to the adapter; getDataSuccess clears it for a reset request, appends each
     * page's data to it and then notifies the adapter.
     */
    List<ProductCenterListBean.Content.Data> product_content_data = new ArrayList<ProductCenterListBean.Content.Data>();
    ARewardHallAdapter aRewardHallAdapter = null;

    public ARewardHallFragment() {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The layout is inflated on the first call only, and later calls return the same root
        // view.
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
            public void getStatus(boolean status) {
                Toast.makeText(mActivity, "1", Toast.LENGTH_LONG).show();
                // True maps to order code 1 and false to 2. Page 1 with isPullUpOrDown set makes
                // the response replace the list rather than extend it.
                orderEnterpriseDate = status ? "1" : "2";
                pageNo = 1;
                isPullUpOrDown = true;
                requestProductCenterListData(pageNo, size);
            }
        });
        priceCountPriceUpDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean status) {
                Toast.makeText(mActivity, "2", Toast.LENGTH_LONG).show();
                // Sets the publish-time sort back to 0, and the status argument is ignored.
                orderEnterpriseDate = "0";
                pageNo = 1;
                isPullUpOrDown = true;
                requestProductCenterListData(pageNo, size);
            }
        });
        timeLinePriceUpDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean status) {
                Toast.makeText(mActivity, "3", Toast.LENGTH_LONG).show();
                orderEnterpriseDate = "0";
                pageNo = 1;
                isPullUpOrDown = true;
                requestProductCenterListData(pageNo, size);
            }
        });
        shaixuanDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean status) {
                // The filter panel (index 3) opens only when this fragment sits inside
                // ProjectcenterFragment; otherwise the tap does nothing.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ProjectcenterFragment) {
                    ((ProjectcenterFragment) parentFragment).showFrameLayout(3);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    //-->初始化列表等资料<--
    private void initPullToRefreshListView() {
        pullToRefreshListView.setPullRefreshEnabled(true);
        // Pull-up loading is turned off and scroll loading is turned on in its place, so
        // onPullUpToRefresh serves the next page.
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        refreshableView = pullToRefreshListView.getRefreshableView();
        // Asks for an automatic refresh after a 300 ms delay; the refresh listener itself is
        // registered further down in this method.
        pullToRefreshListView.doPullRefreshing(true, 300);
        aRewardHallAdapter = new ARewardHallAdapter(mActivity, product_content_data);
        refreshableView.setAdapter(aRewardHallAdapter);
        refreshableViewListerner();
    }

    private void refreshableViewListerner() {
        pullToRefreshListView.setOnRefreshListener(this);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProjectcenterDetailActivity.class);
                intent.putExtra("TYPE_DETAIL_CUR", "Pocessof_Bidding");
                // The row is read back through the adapter view, and the detail screen receives
                // its orderNo and productNo plus a fixed type tag.
                ProductCenterListBean.Content.Data data = (ProductCenterListBean.Content.Data) parent.getItemAtPosition(position);
                intent.putExtra("orderNo", data.orderNo);
                intent.putExtra("productNo", data.productNo);
                startActivity(intent);
            }
        });
    }


    ///////////////
    //-->切换定位后<--
    public void setCityToTitleBarLocaltionTet(AreaListBean.Content.AreaDictionaryVO areaDictionaryVO) {
        // A null area keeps the previous area filter but still reloads page 1.
        if (areaDictionaryVO != null) {
            area = areaDictionaryVO.areaId;
        }
        pageNo = 1;
        isPullUpOrDown = true;
        requestProductCenterListData(pageNo, size);
    }
    ///////////////

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String url_link) {
        // Rows are cleared before the URL check and the parse, so a reset whose response fails to
        // parse leaves the list empty.
        if (isPullUpOrDown) {
            product_content_data.clear();
            aRewardHallAdapter.notifyDataSetChanged();
        }
        // Concatenating "" turns a null tag into the string "null" instead of throwing, so such a
        // response is simply not parsed.
        if ("/productCenter/list".equals(url_link + "")) {
            try {
                ProductCenterListBean productCenterListBean = JsonParser.getInstance().parserJson(data, ProductCenterListBean.class);
                // A null bean or a code other than "0" leaves the list unchanged, and totle keeps
                // its previous value when the response omits it. A parse error, such as a
                // non-numeric totle, is printed and swallowed, so the indicators below are still
                // reset.
                if (productCenterListBean != null && productCenterListBean.code.equals("0")) {
                    if (productCenterListBean.content.totle != null) {
                        totle = Integer.valueOf(productCenterListBean.content.totle);
                    }
                    product_content_data.addAll(productCenterListBean.content.data);
                    aRewardHallAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        // Rounds totle up to a page count. For example, with totle 45 and size 20, 45 % 20 is 5,
        // so the count is 45 / 20 + 1 = 3. More data is offered while pageNo is 1 or 2, but not at
        // 3.
        int size = (totle % this.size == 0) ? totle / this.size : (totle / this.size + 1);
        if (size <= pageNo) {
            pullToRefreshListView.setHasMoreData(false);
        } else {
            pullToRefreshListView.setHasMoreData(true);
        }
    }

    @Override
    public void getDataFail(String false_msg) {
        // Both indicators stop and further loading is disabled until a later success sets it
        // again.
        Toast.makeText(mActivity, false_msg, Toast.LENGTH_LONG).show();
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        pullToRefreshListView.setHasMoreData(false);
    }


    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Unlike the sort and location reloads, a pull-down also clears the productNo filter.
        pageNo = 1;
        isPullUpOrDown = true;
        productNo = "";
        requestProductCenterListData(pageNo, size);
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNo advances before the request, and only a reset path brings it back to 1.
        isPullUpOrDown = false;
        requestProductCenterListData(++pageNo, size);
    }


    ///////////////////////////////
    public String projectType = "2";//	是	String	1表示现场作业，2表示远程作业
    public String firstNo = "";//	否	String	一级分类编号，全部不传
    public String secondNo = "";//	否	String	二级分类编号，全部不传
    public String thirdNo = "";//	否	String	三级分类编号，全部不传
    public String productNo = "";//	否	String	子类型编号，全部不传
    public String orderNo = "";//	否	String	简单精算订单编号
    public String area = "";//	否	String
    public String orderEnterpriseDate = "0";//	是	String	发布时间(日)排序（1升2降）
    public String orderBidding = "0";//	是	String	收藏时间排序（1升2降）
    /**
     * pageNo is the last page requested, and size is both the page size sent and the divisor for
     * the page count in getDataSuccess.
     */
    public int pageNo = 1;//	否	int	页数，默认第一页
    public int size = 20;//	否	int	每页显示条数，默认20

    /**
     * Item total from the last successful response; it starts at 0, which gives a page count of 0,
     * so no further page is offered until a total arrives.
     */
    private int totle;
    /**
     * True makes the next response replace the list, and false makes it append.
     */
    private boolean isPullUpOrDown = true;

    /**
     * Every value is sent as a string, including pageNo and size. The last argument is the tag
     * that getDataSuccess compares with url_link.
     */
    public void requestProductCenterListData(int pageNo, int size) {
        Map<String, String> params = new HashMap<String, String>();
//业务类型
        params.put("businessType", "1");
//项目类型 1表示现场作业，2表示远程作业
        params.put("projectType", projectType);
//一级分类编号，全部不传
        params.put("firstNo", firstNo + "");
//二级分类编号，全部不传
        params.put("secondNo", secondNo + "");
//三级分类编号，全部不传
        params.put("thirdNo", thirdNo + "");
//子类型编号，全部不传
        params.put("productNo", productNo + "");
//简单精算订单编号
        params.put("orderNo", orderNo + "");

//收藏时间排序（1升2降），默认0
        params.put("orderBidding", orderBidding + "");
//发布时间(日)排序（1升2降），默认0
        params.put("orderEnterpriseDate", orderEnterpriseDate + "");
//定制时间排序，固定0
        params.put("orderSpecified", "0");

        // area stays empty until setCityToTitleBarLocaltionTet receives a non-null area.
        params.put("area", area + "");

        params.put("pageNo", pageNo + "");

        params.put("size", size + "");

        mvpPresenter.loadDataPostJson(mActivity, "http://zuul.api.example/getwap/productCenter/list", params, "/productCenter/list");
    }
}
