/*
 * Shows the past-trades page of the project center as a pull-to-refresh list filled from a paged
 * POST request. requestProductCenterListData sends the public filter fields with pageNo and size.
 * getDataSuccess then replaces or appends the returned rows, depending on isPullUpOrDown, and
 * compares pageNo with the page count derived from totle to decide whether more pages can load.
 * Pull-down, a sort toggle, a city change and a product number from the parent all reset to page 1
 * before requesting; pull-up advances pageNo by one. The filter toggle asks the parent
 * ProjectcenterFragment to open its category overlay for page index 2.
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
import com.norvotia.c.client.app.adapter.procenter.TradePastAdapter;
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
 * 往期交易
 */
public class TradePastFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    /**
     * 发布时间
     */
    @BindView(R.id.send_time_up_down_id)
    PriceUpDownView sendTimePriceUpDownView;
    /**
     * 完成价格
     */
    @BindView(R.id.price_count_up_down_id)
    PriceUpDownView priceCountPriceUpDownView;
    /**
     * 完成时长
     */
    @BindView(R.id.time_line_up_down_id)
    PriceUpDownView timeLinePriceUpDownView;
    /**
     * 筛选
     */
    @BindView(R.id.shaixuan_up_down_id)
    PriceUpDownView shaixuanDownView;

    @BindView(R.id.pull_to_refresh_listView_id)
    PullToRefreshListViewToo pullToRefreshListView;
    /**
     * List view inside the pull-to-refresh wrapper; initPullToRefreshListView gives it the adapter
     * and the item-click listener.
     */
    PullListView refreshableView = null;
    /**
     * Rows shown in the list. The adapter is built over this same list object, so rows are cleared
     * and added in place, each time followed by notifyDataSetChanged.
     */
    List<ProductCenterListBean.Content.Data> product_content_data = new ArrayList<ProductCenterListBean.Content.Data>();
    TradePastAdapter tradePastAdapter = null;
    /**
     * 项目类型默认为一
     */
    public String projectType = "1";
    // 第一层级编号
    public String firstNo = "";
    // 第二层级编号
    public String secondNo = "";
    // 第三层级编号
    public String thirdNo = "";
    //搜索关键字 搜索的时候必填
    public String productNo = "";
    // 订单编号
    public String orderNo = "";
    // -地区
    public String area = "";
    // -1=项目走势升序,2='项目走势'降序,0=默认
    public String orderEnterpriseDate = "0";
    // -1=通用竞价升序,2=通用竞价 降序,0=默认
    public String orderBidding = "0";
    // 当前选择页
    public int pageNo = 1;
    // 当前页数据数量
    public int size = 20;
    //是否是下拉刷新
    private boolean isPullUpOrDown = true;
    /**
     * Starts at 0 and keeps its last value when a response has no total or fails to parse; a total
     * of 0 gives a page count of 0, which turns off loading more.
     */
    private int totle;//总的记录数

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            // Inflates only on the first call; later calls return the same root view.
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
        // The toggles are configured before the list, whose setup starts the first refresh.
        intiPriceUpDownView();
        initPullToRefreshListView();
    }

    /**
     * 初始化PriceUpDownView
     */
    private void intiPriceUpDownView() {
        // The three sort toggles are hidden, leaving only the filter toggle visible; their
        // callbacks below are still attached.
        sendTimePriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "发布时间");
        sendTimePriceUpDownView.setVisibility(View.INVISIBLE);
        priceCountPriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "完成价格");
        priceCountPriceUpDownView.setVisibility(View.INVISIBLE);
        timeLinePriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "完成时长");
        timeLinePriceUpDownView.setVisibility(View.INVISIBLE);
        timeLinePriceUpDownView.setVisibility(View.INVISIBLE);

        shaixuanDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia, R.drawable.home_list_icon_screen_normal_shang, 0, "筛选");
    }

    /**
     * 初始化PriceUpDownView的监听
     */
    private void intiPriceUpDownViewListerner() {
        // Each sort callback restarts from page 1 in replace mode, so the newly sorted rows do not
        // get appended to the old ones. Here status true maps to "1" and false to "2".
        sendTimePriceUpDownView.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean status) {
                Toast.makeText(mActivity, "1", Toast.LENGTH_LONG).show();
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
                // The price and duration toggles reset orderEnterpriseDate to "0" and set no sort
                // field of their own.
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
                // Index 2 is this page's position in the parent's items, so the product number
                // picked in the overlay comes back through refureshPager to doPullRefreshing here.
                Fragment parentFragment = TradePastFragment.this.getParentFragment();
                if (parentFragment instanceof ProjectcenterFragment) {
                    ((ProjectcenterFragment) parentFragment).showFrameLayout(2);
                }
            }
        });

    }


    /**
     * 初始化PullToRefreshListView
     */
    private void initPullToRefreshListView() {
        //启动下拉刷新
        pullToRefreshListView.setPullRefreshEnabled(true);
        //关闭上拉刷新
        pullToRefreshListView.setPullLoadEnabled(false);
        //是否自动刷新 是否开启滚动刷新
        pullToRefreshListView.setScrollLoadEnabled(true);
        refreshableView = pullToRefreshListView.getRefreshableView();

        pullToRefreshListView.doPullRefreshing(true, 300L);
        tradePastAdapter = new TradePastAdapter(mActivity, product_content_data);
        refreshableView.setAdapter(tradePastAdapter);
        refreshableViewListerner();
    }

    /**
     * 刷新监听
     */
    private void refreshableViewListerner() {
        // This fragment is the refresh listener, so pulls land in onPullDownToRefresh and
        // onPullUpToRefresh.
        pullToRefreshListView.setOnRefreshListener(this);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives the mode "Trade_Past" plus the clicked row's order
                // and product numbers. getItemAtPosition goes through the list's adapter, so the
                // cast expects that adapter to return row objects.
                Intent nextActivity = new Intent(getActivity(), ProjectcenterDetailActivity.class);
                nextActivity.putExtra("TYPE_DETAIL_CUR", "Trade_Past");
                ProductCenterListBean.Content.Data data = (ProductCenterListBean.Content.Data) parent.getItemAtPosition(position);
                nextActivity.putExtra("orderNo", data.orderNo);
                nextActivity.putExtra("productNo", data.productNo);
                startActivity(nextActivity);
            }
        });
    }

    public void doPullRefreshing(String productNumber) {
        // Concatenation turns a null argument into "null" rather than a null productNo. Unlike a
        // manual pull-down, this keeps productNo for later page loads.
        productNo = "" + productNumber;
        pageNo = 1;
        isPullUpOrDown = true;
        requestProductCenterListData(pageNo, size);
    }

    /**
     * 选择定位城市
     *
     * @param selectedArea
     */
    public void setCityToTitleBarLocaltionTet(AreaListBean.Content.AreaDictionaryVO selectedArea) {
        // A null area keeps the previous area filter but still reloads page 1.
        if (selectedArea != null) {
            area = selectedArea.areaId;
        }
        /**
         * 重新请求数据
         */
        pageNo = 1;
        isPullUpOrDown = true;
        requestProductCenterListData(pageNo, size);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {
        //下拉刷新
        if (isPullUpOrDown) {
            // In replace mode the old rows are cleared before the tag and the response are
            // checked. A non-matching tag or an unparseable response therefore leaves the list
            // empty.
            product_content_data.clear();
            tradePastAdapter.notifyDataSetChanged();
        }
        // The "" prefix makes a null tag compare as "null" instead of throwing.
        if ("/productCenter/list".equals("" + tag)) {
            try {
                // A parse error, a null code or content, or a non-numeric total is caught here and
                // only printed, so the refresh still completes below.
                ProductCenterListBean productCenterListBean = JsonParser.getInstance().parserJson(data, ProductCenterListBean.class);
                if (productCenterListBean != null) {
                    if (productCenterListBean.code.equals("0")) {
                        // A missing total leaves totle at its previous value.
                        if (productCenterListBean.content.totle != null) {
                            totle = Integer.valueOf(productCenterListBean.content.totle);
                        }
                        product_content_data.addAll(productCenterListBean.content.data);
                        tradePastAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both refresh states are ended, whichever direction started the request.
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        // Ceiling division: totle 45 with size 20 gives 45 / 20 = 2 with remainder 5, so page = 3,
        // while totle 40 gives exactly 2.
        int page = 0;
        if (totle % size == 0) {
            page = totle / size;
        } else {
            page = totle / size + 1;
        }
        // More data is offered only while pageNo is below the page count. With page 3, reaching
        // pageNo 3 turns loading off; totle 0 gives page 0, which always turns it off.
        if (page <= pageNo) {
            pullToRefreshListView.setHasMoreData(false);
        } else {
            pullToRefreshListView.setHasMoreData(true);
        }
    }

    @Override
    public void getDataFail(String error) {
        // On failure the error text is shown and paging stops; pageNo keeps whatever value it was
        // advanced to.
        Toast.makeText(mActivity, error, Toast.LENGTH_LONG).show();
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        pullToRefreshListView.setHasMoreData(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        /**
         * 重新请求数据
         */
        pageNo = 1;
        // A manual pull-down also clears productNo, dropping any product filter set through
        // doPullRefreshing; the area and sort fields are kept.
        isPullUpOrDown = true;
        productNo = "";
        requestProductCenterListData(pageNo, size);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // Append mode: the response is added to the rows already shown. pageNo is advanced before
        // the request, so the next page is asked for.
        isPullUpOrDown = false;
        ++pageNo;
        requestProductCenterListData(pageNo, size);
    }

    @Override
    public void onClick(View v) {

    }

    //*********************************************************************网络数据请求
    public void requestProductCenterListData(int pageNo, int size) {
        /**
         * 参数说明：
         * businessType 业务类型 资质:0 技术:0 项目中心:1
         * projectType 项目类型 服务:0 产品:1
         * firstNo  第一级编号
         * secondNo 第二层级编号
         * thirdNo 第三层级编号
         * productNo  项目编号
         * orderNo 订单编号
         * orderBidding 排序(正在招标, 招标完成),-1=通用竞价升序,2=通用竞价;降序,0=默认
         * orderEnterpriseDate  排序(往期交易) -1=项目走势升序,2=项目走势降序,0=默认
         * area 地区
         * orderSpecified 参数排序(邀请招标), 抢单标志:0 邀请招标:1
         * pageNo 当前选择页
         * size 当前页数据数量
         */
        Map<String, String> map = new HashMap<String, String>();
        // businessType is fixed at "1" and orderSpecified at "0". Every other value is read from
        // the public fields at call time, and the "" prefix, applied to all but projectType, turns
        // a null field into "null".
        map.put("businessType", "1");//项目中心
        map.put("projectType", projectType);
        map.put("firstNo", "" + firstNo);
        map.put("secondNo", "" + secondNo);
        map.put("thirdNo", "" + thirdNo);
        map.put("productNo", "" + productNo);
        map.put("orderNo", "" + orderNo);//订单编号
        map.put("orderBidding", "" + orderBidding);//-1=通用竞价升序,2=通用竞价;降序,0=默认

        map.put("orderEnterpriseDate", "" + orderEnterpriseDate);//-1=项目走势升序,2=项目走势降序,0=默认
        map.put("orderSpecified", "0");
        map.put("area", "" + area);
        // These pageNo and size are the parameters, which shadow the fields of the same name;
        // every caller here passes the fields themselves.
        map.put("pageNo", "" + pageNo);
        map.put("size", "" + size);
        // The last argument is the tag that getDataSuccess checks; the reply arrives through
        // getDataSuccess or getDataFail.
        mvpPresenter.loadDataPostJson(mActivity, "http://gateway.example/getwap/productCenter/list", map, "/productCenter/list");
    }
}
