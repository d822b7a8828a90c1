/*
 * Shows a product's detail and a paged product list below it in one RecyclerView. On setup it asks
 * the presenter for the product detail, using the product id held by the hosting
 * ProductDetailActivity. When that reply arrives, getDataSuccess stores the detail in a shared
 * header item and then requests the first list page. List replies are routed by their tag string
 * into one of two lists, chosen by mType, and each list is led by the same header item before
 * being pushed to the adapter. Pull-to-refresh, load-more and onSwitchTag all go through
 * requestProductCenterListData, sharing pageNo and isRefresh as paging state.
 */
package com.norvotia.c.client.app.ui.category.detail.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailActivity;
import com.norvotia.c.client.app.ui.category.detail.adapter.ProductDetailProjectCenterAdapter;
import com.norvotia.c.client.mvp.bean.ProductCenterListBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.evlabex.eu.dialoglibray.startservice.ShowDetailDescriptionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ProductFragmentCopy extends MvpFragment<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProductDetailProjectCenterAdapter adapter;
    @BindView(R.id.smartRefreshLayout_home)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Both values are sent as the list request's projectType and decide which of the two lists a
     * reply fills; mType starts at TYPE_0.
     */
    public static int TYPE_0 = 2;
    public static int TYPE_1 = 1;
    private int mType = TYPE_0;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isRefresh = true;
    /**
     * Each list keeps topData at index 0 as a header row, followed by the loaded product rows; the
     * detail branch uses productList for TYPE_0 and productList2 for every other type.
     */
    private List<ProductCenterListBean.Content.Data> productList = new ArrayList<>();
    private List<ProductCenterListBean.Content.Data> productList2 = new ArrayList<>();
    /**
     * One object sits in both lists, so filling its detailBean once shows the detail in whichever
     * list is displayed.
     */
    ProductCenterListBean.Content.Data topData = new ProductCenterListBean.Content.Data();

    /**
     * Null until the first detail reply has been parsed; after that it holds the last parsed
     * reply, whatever its code.
     */
    public ProductDetailBean getProductDetail() {
        return model;
    }

    public ProductFragmentCopy() {

    }

    public void setmType(int mType) {
        this.mType = mType;
    }


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflating only when rootViewParent is null means one fragment instance builds its
        // hierarchy once and reuses it on later calls.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_product1_copy, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        initSmartRefreshLayout();
        // The cast requires the host to be a ProductDetailActivity. The detail reply later uses
        // adapter, which the following lines create.
        getProductDetailbyId(((ProductDetailActivity) getActivity()).productId);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Both lists are seeded with the header item, so neither is empty before the first reply;
        // the adapter itself starts with an empty list.
        productList.clear();
        productList.add(topData);
        productList2.clear();
        productList2.add(topData);
        adapter = new ProductDetailProjectCenterAdapter(mActivity, new ArrayList<>());
        adapter.setCurFragment(this);
        adapter.setOnItemClick(new ProductDetailProjectCenterAdapter.OnDetailDescClick() {
            @Override
            public void detailDescClick(String title, String description) {
                new ShowDetailDescriptionDialog()
                        .builder(getActivity())
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .withDescription(description)
                        .withTitle(title)
                        .show();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more advances one page and appends. The request also derives isRefresh from
                // pageNo, so the two agree.
                isRefresh = false;
                pageNo++;
                requestProductCenterListData(pageNo, pageSize, mType);
                Toast.makeText(getActivity(), "onLoadmore", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNo = 1;
                requestProductCenterListData(pageNo, pageSize, mType);
            }
        });
    }


    /**
     * Clears the no-more-data state left by an earlier last page, so load-more works again, then
     * reloads page 1 for the current mType. After setmType changes the type, this call fetches
     * that type's first page.
     */
    public void onSwitchTag() {
        smartRefreshLayout.setLoadmoreFinished(false);
        isRefresh = true;
        pageNo = 1;
        requestProductCenterListData(pageNo, pageSize, mType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * These list filters are copied into each list request as they stand at call time; the order
     * fields default to "0" and the rest to empty strings.
     */
    public ProductDetailBean model;
    public boolean isPersonalBoolean;
    public String firstNo = "";
    public String secondNo = "";
    public String thirdNo = "";
    public String productNo = "";
    public String orderNo = "";
    public String area = "";
    public String orderEnterpriseDate = "0";
    public String orderSpecified = "0";
    public String orderBidding = "0";

    @Override
    public void getDataSuccess(String result, String TAG) {

        // Replies are told apart only by the tag string passed to the presenter with each request,
        // so these literals must match those in getProductDetailbyId and
        // requestProductCenterListData.
        if (TAG.equals("/getProductBaseDetailByProductNo?productNo=")) {
            try {
                model = JsonParser.getInstance().parserJson(result, ProductDetailBean.class);
                if ("0".equals(model.code)) {
                    ToastUtil.getInstance().showToast(getActivity(), "获取详情数据成功");
                    ProductDetailBean.ContentBean contentBean = model.getContent();
                    topData.detailBean = contentBean;
                    // Only "0" and "1" change isPersonalBoolean; any other value keeps the
                    // previous one.
                    String isPersonal = model.getContent().getIsPersonal();
                    if ("0".equals(isPersonal)) {
                        isPersonalBoolean = false;
                    } else if ("1".equals(isPersonal)) {
                        isPersonalBoolean = true;
                    }
                    // The list is reset to just the header before any rows are requested, so the
                    // adapter shows the detail even if the list request then fails.
                    if ((mType == TYPE_0)) {
                        productList.clear();
                        productList.add(topData);
                        adapter.update(productList, isRefresh, mType);
                    } else {
                        productList2.clear();
                        productList2.add(topData);
                        adapter.update(productList2, isRefresh, mType);
                    }
                    // Uses the current pageNo, which is 1 on first setup, so the chained list
                    // request starts from the first page.
                    requestProductCenterListData(pageNo, pageSize, mType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (("/productCenter/list").equals("" + TAG)) {
            try {
                ProductCenterListBean baseResultBean = JsonParser.getInstance().parserJson(result, ProductCenterListBean.class);
                // A null parse result skips the update but then fails in the paging check below;
                // the catch turns that into finishing both refresh and load-more.
                if (baseResultBean != null) {
                    if (baseResultBean.code.equals("0")) {
                        if ((mType == TYPE_0)) {
                            // A refresh keeps only the header before appending, so page 1 replaces
                            // the old rows while later pages add to them. A type other than TYPE_0
                            // or TYPE_1 leaves both lists untouched.
                            if (isRefresh) {
                                productList.clear();
                                productList.add(topData);
                            }
                            productList.addAll(baseResultBean.content.data);
                            adapter.update(productList, isRefresh, mType);
                        } else if (mType == TYPE_1) {
                            if (isRefresh) {
                                productList2.clear();
                                productList2.add(topData);
                            }
                            productList2.addAll(baseResultBean.content.data);
                            adapter.update(productList2, isRefresh, mType);
                        }
                    }
                }
                smartRefreshLayout.finishRefresh();
                // With pageSize 10 and a totle of 25, page 2 gives 25 < 20, which is false, so
                // more can load. Page 3 gives 25 < 30 and marks the end.
                if (Integer.parseInt(baseResultBean.content.totle) <pageSize*pageNo) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            } catch (Exception e) {
                e.printStackTrace();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

        }


    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A failed load-more steps pageNo back, so the next load-more asks for the same page
        // again. For example, a failed page 3 returns to 2, and the next attempt increments back
        // to 3.
        if (!isRefresh && pageNo > 1) {
            pageNo--;
        }
    }

    private void getProductDetailbyId(String id) {
        String url = "http://gateway.example/getwap/getProductBaseDetailByProductNo?productNo=";
        url += id;
        // The id is appended to the URL and no body is sent; the last argument is the tag that
        // getDataSuccess matches on.
        mvpPresenter.loadDataPost(mActivity, url, null, "/getProductBaseDetailByProductNo?productNo=");
    }


    /**
     * Serialized to JSON as the single value of the list request's parameter map; every field is a
     * string, so numbers are converted before they are set.
     */
    class ParamsBean {
        public String businessType;//业务类型
        public String projectType;//项目类型
        public String firstNo;//1级编码
        public String secondNo;//2级编码
        public String thirdNo;//3级编码
        public String productNo;//4级产品编码
        public String orderNo;//排序编号
        public String orderBidding;//排序方式
        public String orderEnterpriseDate;//排序方式
        public String orderSpecified;//排序方式
        public String pageNo;//当前页
        public String size;//当前大小
    }

    public void requestProductCenterListData(int pageNo, int pageSize, int type) {
        // isRefresh is recomputed here, so any page other than 1 appends to the current list
        // regardless of what the caller set.
        isRefresh = pageNo == 1;
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.businessType = "1";//业务类型
        paramsBean.projectType = type + "";//项目类型
        paramsBean.firstNo = firstNo;
        paramsBean.secondNo = secondNo;
        paramsBean.thirdNo = thirdNo;
        paramsBean.productNo = productNo;
        paramsBean.orderNo = orderNo;
        paramsBean.orderBidding = orderBidding;
        paramsBean.orderEnterpriseDate = orderEnterpriseDate;
        paramsBean.orderSpecified = orderSpecified;

        paramsBean.pageNo = pageNo + "";//当前页
        paramsBean.size = pageSize + "";//当前大小
        Map<String, String> paramsMap = new HashMap<>();
        // The whole filter object travels as one JSON string under a single key rather than as
        // separate form fields.
        paramsMap.put("parame_enrty", JsonParser.getInstance().parserObj2Json(paramsBean));

        String url = "http://gateway.example/getwap/productCenter/list";
        mvpPresenter.loadDataPostJson(mActivity, url, paramsMap, "/productCenter/list");
    }
}
