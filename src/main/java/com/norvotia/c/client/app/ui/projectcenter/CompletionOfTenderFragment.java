/*
 * Shows a paged, pull-to-refresh list of completed-tender items fetched by a POST request, opens a
 * detail screen on tap, and has a filter button that asks the parent ProjectcenterFragment to show
 * a panel. The public filter and sort fields are read each time requestProductCenterListData
 * builds its parameters, so callers set them first and then trigger a reload. pageNo and
 * isPullUpOrDown decide whether getDataSuccess replaces or appends to product_content_data, which
 * is the list the adapter displays. Every reload path resets pageNo to 1 and sets the flag true,
 * while loading more sets the flag false and advances pageNo. The totle value from the reply and
 * size decide whether another page may be requested.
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
import com.norvotia.c.client.app.adapter.procenter.CompletionOfTenderAdapter;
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

public class CompletionOfTenderFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView,
		View.OnClickListener, PullToRefreshBase.OnRefreshListener
{
	/**
	 * Taken from the pull widget in initPullToRefreshListView, so it stays null until initDataView
	 * has run.
	 */
	PullListView refreshableView = null;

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
	 * The adapter shows this same list object and it is only changed in place, so
	 * notifyDataSetChanged shows the edits; assigning a new list here would leave the adapter on
	 * the old one.
	 */
	List<ProductCenterListBean.Content.Data> product_content_data = new ArrayList<>();
	CompletionOfTenderAdapter completionOfTenderAdapter = null;

	public String projectType = "3";
	public String firstNo = "";//一级产品
	public String secondNo = "";//二级产品
	public String thirdNo = "";//三级产品
	public String productNo = "";
	public String orderNo = "";
	public String area = "";//城市号 ""
	public String orderEnterpriseDate = "0";//时间排序1升序 2 降序其他用0
	public String orderBidding = "0";//排序1升序 2 降序其他用0

	/**
	 * The last page requested; it is reset to 1 on every reload and pre-incremented when loading
	 * more.
	 */
	public int pageNo = 1;
	public int size = 20;

	/**
	 * Total item count last reported by the server; at 0 the page count works out to 0, so no more
	 * data is signalled.
	 */
	private int totle;
	/**
	 * True means the next successful reply replaces the list, false means it is appended.
	 */
	private boolean isPullUpOrDown = true;

	@Override
	protected NetWorkPresenter createPresenter() {
		return new NetWorkPresenter(this);
	}

	@Override
	protected View loadLayout() {
		// The view is inflated only once and reused whenever the fragment's view is built again.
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
		sendTimePriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia,
				R.drawable.home_list_icon_screen_normal_shang,0, "发布时间");
		// The three sort views are hidden, so only the filter view is shown.
		sendTimePriceUpDownView.setVisibility(View.INVISIBLE);
		priceCountPriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia,
				R.drawable.home_list_icon_screen_normal_shang,0, "完成价格");
		priceCountPriceUpDownView.setVisibility(View.INVISIBLE);
		timeLinePriceUpDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia,
				R.drawable.home_list_icon_screen_normal_shang,0, "完成时长");
		timeLinePriceUpDownView.setVisibility(View.INVISIBLE);
		shaixuanDownView.setDrawable(R.drawable.home_list_icon_screen_normal_xia,
				R.drawable.home_list_icon_screen_normal_shang,0, "筛选");

	}

	private void intiPriceUpDownViewListerner() {
		sendTimePriceUpDownView.setCallback(new PriceUpDownView.Callback() {
			@Override
			public void getStatus(boolean isUpStatus) {

				Toast.makeText(mActivity, "1",Toast.LENGTH_LONG).show();

				// The up state asks for ascending order ("1"); any other state asks for descending
				// order ("2").
				orderEnterpriseDate = isUpStatus ? "1" : "2";

				// Resetting the page and the flag makes the reply replace the current list instead
				// of adding to it.
				pageNo = 1;
				isPullUpOrDown = true;
				requestProductCenterListData(pageNo, size);
			}
		});

		priceCountPriceUpDownView.setCallback(new PriceUpDownView.Callback() {
			@Override
			public void getStatus(boolean isUpStatus) {

				Toast.makeText(mActivity, "2",Toast.LENGTH_LONG).show();

				// Clears the date ordering and reloads from the first page.
				orderEnterpriseDate = "0";

				pageNo = 1;
				isPullUpOrDown = true;
				requestProductCenterListData(pageNo, size);
			}
		});

		timeLinePriceUpDownView.setCallback(new PriceUpDownView.Callback() {
			@Override
			public void getStatus(boolean isUpStatus) {

				Toast.makeText(mActivity, "3",Toast.LENGTH_LONG).show();

				orderEnterpriseDate = "0";

				pageNo = 1;
				isPullUpOrDown = true;
				requestProductCenterListData(pageNo, size);
			}
		});

		shaixuanDownView.setCallback(new PriceUpDownView.Callback() {
			@Override
			public void getStatus(boolean isUpStatus) {
				// The filter panel opens only when this fragment is hosted inside a
				// ProjectcenterFragment; otherwise the tap does nothing.
				Fragment parentFragment = getParentFragment();
				if (parentFragment instanceof ProjectcenterFragment) {
					((ProjectcenterFragment) parentFragment).showFrameLayout(1);
				}

			}
		});
	}

	private void initPullToRefreshListView() {
		//上下拉
		pullToRefreshListView.setPullRefreshEnabled(true);
		// Pulling up is turned off, so later pages are loaded through scroll loading instead.
		pullToRefreshListView.setPullLoadEnabled(false);//禁止上拉
		pullToRefreshListView.setScrollLoadEnabled(true);
		refreshableView = pullToRefreshListView.getRefreshableView();

		// Asks the widget to start a refresh with a 300 delay, so the first page loads without the
		// user pulling.
		pullToRefreshListView.doPullRefreshing(true, 300);

		completionOfTenderAdapter = new CompletionOfTenderAdapter(mActivity, product_content_data);
		refreshableView.setAdapter(completionOfTenderAdapter);
		refreshableViewListerner();
	}

	private void refreshableViewListerner() {
		pullToRefreshListView.setOnRefreshListener(this);
		refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(getActivity(),ProjectcenterDetailActivity.class);
				intent.putExtra("TYPE_DETAIL_CUR","Completion_Of_Tender");
				// The cast relies on the adapter returning the bean at this position; its orderNo
				// and productNo tell the detail screen which record to show.
				ProductCenterListBean.Content.Data item = (ProductCenterListBean.Content.Data) parent.getItemAtPosition(position);
				intent.putExtra("orderNo", item.orderNo);
				intent.putExtra("productNo", item.productNo);
				startActivity(intent);
			}
		});

	}


	/**
	 * Called from outside to filter by product; the other filters are kept and loading restarts at
	 * page 1.
	 */
	public void doPullRefreshing(String productNoId) {
		productNo = "" + productNoId;

		pageNo = 1;
		isPullUpOrDown = true;
		requestProductCenterListData(pageNo, size);
	}

	/**
	 * A null area keeps the previous area filter, but the list is still reloaded from page 1.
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
	public void getDataSuccess(String data, String REQUEST_TAG) {
		// True replaces the list (first page, new sort or filter). False appends the next page.
		// The list is cleared only once a successful reply has been parsed.
		// Prefixing "" lets a null tag be compared without throwing.
		if ("/productCenter/list".equals("" + REQUEST_TAG)) {
			try {
				ProductCenterListBean productCenterListBean = JsonParser.getInstance().parserJson(data, ProductCenterListBean.class);
				// Only code "0" changes the list; other codes leave it as it was and fall through
				// to finish the refresh.
				if (productCenterListBean != null && productCenterListBean.code.equals("0")){
					if(productCenterListBean.content.totle !=null){
						// totle changes only when the reply carries it; otherwise the previous
						// count is kept. A non-numeric value throws here and is reported by the
						// catch below.
						totle = Integer.valueOf(productCenterListBean.content.totle);
					}
					if (isPullUpOrDown) {
						product_content_data.clear();
					}
					// A reply without data throws here and is handled by the catch as a parse
					// failure.
					product_content_data.addAll(productCenterListBean.content.data);
					completionOfTenderAdapter.notifyDataSetChanged();
				}

			} catch (Exception e) {
				// The early return skips the page-count step; getDataFail ends both refresh states
				// and stops further loading.
				e.printStackTrace();
				completionOfTenderAdapter.notifyDataSetChanged();
				getDataFail("数据解析失败");
				return;
			}
		}

		// Both are completed because the request may have come from either a pull-down or a
		// load-more.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.onPullUpRefreshComplete();

		// Ceiling division: totle 45 with size 20 gives 2 + 1 = 3 pages, so at pageNo 3 there is
		// no more data; totle 40 gives exactly 2.
		int total = totle % size == 0 ? totle / size : (totle / size) + 1;
		if (total <= pageNo) {
			//如果已加载完，则调用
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

		// Only a later successful reply sets this back to true.
		pullToRefreshListView.setHasMoreData(false);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		pageNo = 1;
		isPullUpOrDown = true;
		// A pull-down also drops the product filter set by doPullRefreshing, while the other
		// filters are kept.
		productNo = "";
		requestProductCenterListData(pageNo, size);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		isPullUpOrDown = false;
		// The field is increased before the call, so from page 1 this requests page 2.
		requestProductCenterListData(++pageNo, size);
	}


	/**
	 * The pageNo parameter hides the field of the same name; every caller passes the field or its
	 * incremented value.
	 */
	public void requestProductCenterListData(final int pageNo, int size) {
		Map<String, String> params = new HashMap<>();
		params.put("businessType", "1");
		params.put("projectType", projectType);
		params.put("firstNo", "" + firstNo);
		params.put("secondNo", "" + secondNo);
		params.put("thirdNo", "" + thirdNo);
		params.put("productNo", "" + productNo);
		params.put("orderNo", "" + orderNo);
		params.put("orderBidding", "" + orderBidding);
		params.put("orderEnterpriseDate", "" + orderEnterpriseDate);
		params.put("orderSpecified", "" + "0");
		params.put("area", "" + area);
		params.put("pageNo", "" + pageNo);
		params.put("size", "" + size);
		// The last argument is the tag that getDataSuccess compares against, so the two strings
		// must stay the same.
		mvpPresenter.loadDataPostJson(mActivity, "http://api.example/getwap/productCenter/list", params, "/productCenter/list");
	}

}
