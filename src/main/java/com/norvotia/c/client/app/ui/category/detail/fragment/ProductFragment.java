/*
 * Shows one product's details above two tabbed lists of related projects, and reloads both on
 * pull-to-refresh. initDataView builds two list views, puts them in a tabbed ViewPager, and then
 * calls requestAll, which sends a detail request and a list request through the presenter. Replies
 * come back to getDataSuccess, which routes them by request tag. The detail tag fills the text
 * views through updateViews. A list tag ending in "#0" or "#1" refills the matching list and
 * rebuilds its adapter. The current tab index is shared state: it picks projectType and the tag
 * suffix, and the public filter fields are read each time a list request is built.
 */
package com.norvotia.c.client.app.ui.category.detail.fragment;

import android.content.Intent;
import android.content.res.Resources;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.procenter.PocessofBiddingAdapter;
import com.norvotia.c.client.app.adapter.procenter.TradePastAdapter;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.mvp.bean.ProductCenterListBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.lee.pullrefresh.ui.widget.list.PullListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ProductFragment
    extends MvpFragment<NetWorkPresenter>
    implements NetWorkView, View.OnClickListener {
  @BindView(R.id.project_center_viewpager_parent_layout_id)
  LinearLayout projectCenterViewpagerParentLinearLayout;
  @BindView(R.id.tab)
  TabLayout tab;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.smartRefreshLayout_home)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.bt_publish)
  TextView bt_publish;
  /**
   * Sent as the page size and page number in every list request; nothing shown changes them, so
   * each request asks for page 1 of 10 rows.
   */
  private int pageSize = 10;
  private int pageNo = 1;
  /**
   * Index of the visible tab, 0 or 1, updated in onPageSelected; it decides projectType and the
   * "#n" suffix of the list request tag.
   */
  int onTabSelectedPosition = 0;
  /**
   * "2" for tab 0 and "1" for tab 1; it is reassigned before each list request, so the initial
   * value matches tab 0.
   */
  public String projectType = "2";
  /**
   * These public filter fields are copied as they are into every list request; productNo is also
   * the number in the detail URL, and empty strings are sent unchanged.
   */
  public String firstNo = "";//一级目录
  public String secondNo = "";//二级目录
  public String thirdNo = ""; //三级目录
  public String productNo = "";
  public String orderNo = "";
  public String area = "";
  public String orderEnterpriseDate = "0"; //企业经营时间排序：设置1为降序 0不启用
  public String orderSpecified = "0"; //被指定次数排序：设置1为升序 0不启用
  public String orderBidding = "0"; //接手投标次数排序：设置1为升序 0不启用
  /**
   * Backing list for tab 0; the adapter holds this same list object, so it is cleared and refilled
   * in place rather than replaced.
   */
  List<ProductCenterListBean.Content.Data> product_content_data0 = new ArrayList<>();
  /**
   * Backing list for tab 1, handled like the tab 0 list.
   */
  List<ProductCenterListBean.Content.Data> product_content_data1 = new ArrayList<>();
  /**
   * One list view per tab; the index here equals both the tab position and the list position
   * parsed from a reply tag.
   */
  List<PullListView> pullListViewArray = new ArrayList<>();
  PocessofBiddingAdapter pocessofBiddingAdapter = null;
  TradePastAdapter tradePastAdapter = null;

  @BindView(R.id.tv_product_name)
  TextView tv_product_name;
  @BindView(R.id.tv_fast_day)
  TextView tv_fast_day;
  @BindView(R.id.tv_price_range)
  TextView tv_price_range;
  @BindView(R.id.tv_purchase_num)
  TextView tv_purchase_num;
  @BindView(R.id.tv_product_desc)
  TextView tv_product_desc;
  @BindView(R.id.tv_value_1)
  TextView tv_value_1;
  @BindView(R.id.tv_value_2)
  TextView tv_value_2;
  @BindView(R.id.tv_value_3)
  TextView tv_value_3;
  @BindView(R.id.tv_value_4)
  TextView tv_value_4;
  @BindView(R.id.tv_value_5)
  TextView tv_value_5;
  @BindView(R.id.tv_value_6)
  TextView tv_value_6;
  @BindView(R.id.bt_online_ask)
  Button bt_online_ask;

  @Override
  protected NetWorkPresenter createPresenter() {
    return new NetWorkPresenter(this);
  }

  @Override
  protected View loadLayout() {
    // Inflated only once and kept in rootViewParent, so later calls return the same view tree
    // instead of building a new one.
    if (rootViewParent == null) {
      rootViewParent = getLayoutInflater().inflate(R.layout.fragment_product1, null);
    }
    return rootViewParent;
  }

  @Override
  protected Unbinder binderView(View view) {
    return ButterKnife.bind(this, view);
  }

  @Override
  protected void initDataView() {
    // Must run before initTableBar, which reads pullListViewArray.get(i) for each tab and would
    // fail on an empty list.
    initPullListViewArray();
    initSmartRefreshLayout();
    initTableBar();
    //监听
    initListener();

    // Fixes the pager's parent height to 770dp in pixels; at density 2 that is 1540px. Replacing
    // the LayoutParams means the height no longer follows the content.
    setCurLayoutHeight(projectCenterViewpagerParentLinearLayout, 770);
    //发起请求：加载数据
    requestAll();
  }

  private void initListener() {
    bt_publish.setOnClickListener(this);
    bt_online_ask.setOnClickListener(this);

  }

  private void initPullListViewArray() {
    // Cleared first so a second call leaves exactly two views, not four.
    pullListViewArray.clear();
    for (int i = 0; i < 2; i++) {
      PullListView pullListView = new PullListView(getActivity());
      pullListViewArray.add(i, pullListView);
    }
  }

  private void initSmartRefreshLayout() {
    // Load-more only shows a toast; refresh reruns both requests, and each reply path finishes the
    // refresh itself.
    smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {
        Toast.makeText(getActivity(), "onLoadmore", Toast.LENGTH_LONG).show();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        Toast.makeText(getActivity(), "onRefresh", Toast.LENGTH_LONG).show();
        requestAll();
      }
    });
  }

  /**
   * Sends two independent requests whose replies may arrive in either order, so neither reply
   * handler depends on the other.
   */
  private void requestAll() {
    // The detail request uses the productNo field.
    String product_no = productNo;
    getProductDetailbyId(product_no);

    // Brings projectType back in line with the current tab, since a refresh can start from either
    // tab.
    if (onTabSelectedPosition == 0) {
      projectType = "2";
    } else if (onTabSelectedPosition == 1) {
      projectType = "1";
    }

    requestProductCenterListData(pageNo, pageSize);
  }

  private void setCurLayoutHeight(View view, int heightDP) {
    int heightRealPX = DensityUtil.dip2px(getActivity(), heightDP);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightRealPX);
    view.setLayoutParams(params);
  }

  private void initTableBar() {
    String[] tableNames = { "正在招标", "往期交易" };
    List<Pair<String, View>> items = new ArrayList<>();
    // Pairs each title with the list view at the same index, so tableNames must not be longer than
    // pullListViewArray.
    for (int i = 0; i < tableNames.length; i++) {
      PullListView pullListView = pullListViewArray.get(i);
      items.add(new Pair<String, View>(tableNames[i], pullListView));
    }
    viewPager.setAdapter(new MainAdapter(items));
    // The tab titles come from MainAdapter.getPageTitle.
    tab.setupWithViewPager(viewPager);
    //等TabLayout布局完成后再设置指示条
    tab.post(new Runnable() {
      @Override public void run() {
        //动态设置TabLayout中indicator的宽度
        setIndicator(tab, 10, 10);
      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Each page switch reloads only that tab's list; the detail request is not sent again.
      @Override public void onPageSelected(int position) {
        onTabSelectedPosition = position;
        Toast.makeText(getActivity(), "position : " + onTabSelectedPosition, Toast.LENGTH_LONG)
            .show();
        if (onTabSelectedPosition == 0) {
          projectType = "2";
        } else if (onTabSelectedPosition == 1) {
          projectType = "1";
        }
        // Always sends the pageNo and pageSize fields, so a switch starts again from page 1.
        requestProductCenterListData(pageNo, pageSize);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * 动态设置TabLayout中指示条的宽度
   * 通过反射获取TabLayout里面的私有指示条：slidingTabIndicator，并给每个子view重新设置边距
   */
  public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
    // Each tab child gets zero width and weight 1, so the tabs share the strip's width equally
    // after the dp margins are taken off both sides.
    Class<?> tabLayout = tabs.getClass();
    Field tabStrip = null;
    try {
      //拿到tablayout中的私有指示条属性：slidingTabIndicator
      tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    //把私有化属性解除
    tabStrip.setAccessible(true);
    LinearLayout llTab = null;
    try {
      //把拿到的私有属性对象转换成线性布局
      llTab = (LinearLayout) tabStrip.get(tabs);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    // The cast truncates; for example, 10dp at density 2.625 is 26.25px, which becomes 26. The
    // system display metrics are used, not the activity's.
    int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
        Resources.getSystem().getDisplayMetrics());
    int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
        Resources.getSystem().getDisplayMetrics());
    //给线性布局的每一个子view去设置属性
    for (int i = 0; i < llTab.getChildCount(); i++) {
      View child = llTab.getChildAt(i);
      //清除子view的padding值
      child.setPadding(0, 0, 0, 0);
      //给子view填充布局宽高
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
      //设置布局边距
      params.leftMargin = left;
      params.rightMargin = right;
      child.setLayoutParams(params);
      //更新布局界面
      child.invalidate();
    }
  }

  /**
   * Pages are the prebuilt views. instantiateItem returns the view itself, which is why
   * isViewFromObject can compare by identity.
   */
  private class MainAdapter extends PagerAdapter {
    List<Pair<String, View>> items;

    public MainAdapter(List<Pair<String, View>> items) {
      this.items = items;
    }

    @Override
    public int getCount() {
      return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      View itemView = items.get(position).second;
      // A view can have only one parent, so the same object is removed in destroyItem before it
      // can be added again.
      container.addView(itemView);
      return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(items.get(position).second);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return items.get(position).first;
    }
  }

  @Override
  public void getDataSuccess(String result, String requestTag) {
    // Compared exactly with the tag passed in getProductDetailbyId, so both strings must change
    // together.
    if (requestTag.equals("/getProductBaseDetailByProductNo?productNo=")) {
      try {
        ProductDetailBean productDetail =
            JsonParser.getInstance().parserJson(result, ProductDetailBean.class);
        // Only code "0" updates the views and stops the refresh here; any other code does neither.
        if ("0".equals(productDetail.code)) {
          ToastUtil.getInstance().showToast(getActivity(), "获取详情数据成功");

          updateViews(productDetail);

          smartRefreshLayout.finishRefresh();

          // Marks that there is no more data, so later load-more gestures do not ask for a further
          // page.
          smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (("" + requestTag).startsWith("/productCenter/list")) {
      // The tab that sent the request, carried in the tag, decides which list is refilled.
      // Clearing before parsing means a reply that fails to parse or has a
      // code other than "0" still leaves that tab's list empty.
      int listPosition = "/productCenter/list#1".equals(requestTag) ? 1 : 0;
      if (listPosition == 0) {
        product_content_data0.clear();
      } else if (listPosition == 1) {
        product_content_data1.clear();
      }

      try {
        ProductCenterListBean productCenterListBean =
            JsonParser.getInstance().parserJson(result, ProductCenterListBean.class);
        // A null bean or a code other than "0" leaves the list already cleared above.
        if (productCenterListBean != null && productCenterListBean.code.equals("0")) {

          if (listPosition == 0) {
            // Adds the rows into the list the adapter already holds, then rebuilds the adapter for
            // view 0.
            product_content_data0.addAll(productCenterListBean.content.data);
            setDataToPocessofBiddingAdapter(listPosition);
          } else if (listPosition == 1) {
            product_content_data1.addAll(productCenterListBean.content.data);
            setDataToTradePastAdapter(listPosition);
          }
        }

        // Reached whether or not the code is "0", so the refresh indicator stops.
        smartRefreshLayout.finishRefresh();

        smartRefreshLayout.finishLoadmoreWithNoMoreData();
      } catch (Exception e) {
        e.printStackTrace();
        smartRefreshLayout.finishRefresh();
      }
    }
  }

  /**
   * Builds a new adapter over the shared tab 1 list for each reply; pos chooses the view, which is
   * 1 when called from the reply handler.
   */
  private void setDataToTradePastAdapter(int pos) {
    PullListView pullListView = pullListViewArray.get(pos);

    if (tradePastAdapter != null) {
      tradePastAdapter = null;
    }
    tradePastAdapter = new TradePastAdapter(mActivity, product_content_data1);
    pullListView.setAdapter(tradePastAdapter);
    tradePastAdapter.notifyDataSetChanged();
  }

  /**
   * Same as the tab 1 method, but for the tab 0 list and the PocessofBiddingAdapter.
   */
  private void setDataToPocessofBiddingAdapter(int pos) {
    PullListView pullListView = pullListViewArray.get(pos);

    if (pocessofBiddingAdapter != null) {
      pocessofBiddingAdapter = null;
    }
    pocessofBiddingAdapter = new PocessofBiddingAdapter(mActivity, product_content_data0);
    pullListView.setAdapter(pocessofBiddingAdapter);
    pocessofBiddingAdapter.notifyDataSetChanged();
  }

  private void updateViews(ProductDetailBean productDetail) {
    String productName = productDetail.getContent().getProductName();
    // Null or empty values become "", so an empty fast day shows only "天".
    productName = TextUtils.isEmpty(productName) ? "" : productName;

    String fastDay = productDetail.getContent().getFastDay();
    fastDay = TextUtils.isEmpty(fastDay) ? "" : fastDay;

    String saleTotal = productDetail.getContent().getSaleTotal();
    saleTotal = TextUtils.isEmpty(saleTotal) ? "" : saleTotal;
    String productSketch = productDetail.getContent().getProductSketch();

    productSketch = TextUtils.isEmpty(productSketch) ? "" : productSketch;
    tv_product_name.setText(productName);
    tv_fast_day.setText(fastDay + "天");
    // Joins the minimum and maximum prices; for example, 100 and 500 give "100~500起".
    tv_price_range.setText(
        productDetail.getContent().getServiceMinPrice() + "~" + productDetail.getContent()
            .getServiceMaxPrice() + "起");
    tv_purchase_num.setText(saleTotal);
    tv_product_desc.setText(productSketch);

    List<ProductDetailBean.ContentBean.ProductAttributeRelationVosBean>
        productAttributeRelationVos = productDetail.getContent().getProductAttributeRelationVos();

    // With no attributes it returns before the loop, so the six value views keep whatever text
    // they had before.
    if (productAttributeRelationVos == null || productAttributeRelationVos.size() == 0) {
      return;
    }

    // Each attribute is matched by its exact name; unknown names are ignored, and if a name
    // repeats, the later value overwrites the earlier one.
    for (ProductDetailBean.ContentBean.ProductAttributeRelationVosBean productAttributeRelationVosBean : productAttributeRelationVos) {
      String attributeName = productAttributeRelationVosBean.getAttributeName();

      if ("有效期限".equals(attributeName)) {
        tv_value_1.setText(productAttributeRelationVosBean.getAttributeValueStr());
      } else if ("年检期限".equals(attributeName)) {
        tv_value_2.setText(productAttributeRelationVosBean.getAttributeValueStr());
      } else if ("审批部门".equals(attributeName)) {
        tv_value_3.setText(productAttributeRelationVosBean.getAttributeValueStr());
      } else if ("办理前必备资质".equals(attributeName)) {
        tv_value_4.setText(productAttributeRelationVosBean.getAttributeValueStr());
      } else if ("取证后可办理资质".equals(attributeName)) {
        tv_value_5.setText(productAttributeRelationVosBean.getAttributeValueStr());
      } else if ("关联资质".equals(attributeName)) {
        tv_value_6.setText(productAttributeRelationVosBean.getAttributeValueStr());
      }
    }
  }

  /**
   * Called when either request fails; it stops the refresh indicator but does not mark load-more
   * as finished.
   */
  @Override public void getDataFail(String msg) {
    ToastUtil.getInstance().showToast(getActivity(), msg);
    smartRefreshLayout.finishRefresh();
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  /**
   * 访问获取到列表数据
   */
  public void requestProductCenterListData(int pageNo, int pageSize) {
    String wholeUrl = "http://api.example/getwap" + "/productCenter/list";
    // The filters are sent as one JSON string under the "parame_enrty" key, not as separate form
    // fields.
    ParamsBean paramsBean = new ParamsBean();
    paramsBean.businessType = "1";
    paramsBean.projectType = projectType;
    paramsBean.firstNo = firstNo;
    paramsBean.secondNo = secondNo;
    paramsBean.thirdNo = thirdNo;
    paramsBean.productNo = productNo;
    paramsBean.orderNo = orderNo;
    paramsBean.orderBidding = orderBidding;
    paramsBean.orderEnterpriseDate = orderEnterpriseDate;
    paramsBean.orderSpecified = orderSpecified;
    // Numbers are sent as strings, for example "1" and "10".
    paramsBean.pageNo = "" + pageNo;
    paramsBean.size = "" + pageSize;
    String json = JsonParser.getInstance().parserObj2Json(paramsBean);

    Map<String, String> params = new HashMap<>();
    params.put("parame_enrty", json);
    // The suffix records the tab at send time, so a reply that arrives after the user switches
    // tabs still fills the tab that asked for it.
    mvpPresenter.loadDataPostJson(mActivity, wholeUrl, params,
        "/productCenter/list#" + onTabSelectedPosition);
  }

  /**
   * Its fields are turned into JSON by JsonParser.parserObj2Json, so renaming one changes what the
   * request carries.
   */
  class ParamsBean {
    public String businessType;
    public String projectType;
    public String firstNo;
    public String secondNo;
    public String thirdNo;
    public String productNo;
    public String orderNo;
    public String orderBidding;
    public String orderEnterpriseDate;
    public String orderSpecified;
    public String pageNo;
    public String size;
  }

  /**
   * 访问获取到详情数据
   * @param product_no
   */
  private void getProductDetailbyId(String product_no) {
    // The number goes into the query string, but the tag leaves it out, so every detail reply
    // matches the single tag checked in getDataSuccess.
    String wholeUrl =
        "http://api.example/getwap" + "/getProductBaseDetailByProductNo?productNo="
            + product_no;
    // Sent with no extra parameters, because productNo is already in the URL.
    mvpPresenter.loadDataPost(mActivity, wholeUrl, null, "/getProductBaseDetailByProductNo?productNo=");
  }

  @Override protected void initViewListerner() {
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_publish:
        // Opens BiddingActivity with no extras.
        startActivity(new Intent(getContext(), BiddingActivity.class));
        break;

    }
  }
}
