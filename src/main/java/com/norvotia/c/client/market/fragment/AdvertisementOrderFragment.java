/*
 * Shows the signed-in user's advertising orders for one status and reloads them on pull-to-refresh
 * or when an AdvertisementOrderListEvent is posted on EventBus. getInstance stores a status label,
 * getData turns it into a numeric orderStatus, and initDataView builds the list and sends the
 * first request through loadOrderList. The presenter's reply comes back to getDataSuccess, which
 * matches the request path and hands the JSON to dealOrderList. dealOrderList replaces the rows
 * and switches between the list and the empty view. Row taps open order details, payment or
 * results, each keyed by the row's order number, and the fragment registers with EventBus in
 * initViewListerner and unregisters in onDestroyView.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.pay.dialog.MarketSelectPayTypeDialog;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.AdvertisementOrderInfoActivity;
import com.norvotia.c.client.market.activity.AdvertisementResultActivity;
import com.norvotia.c.client.market.adapter.AdvertisementOrderAdapter;
import com.norvotia.c.client.market.bean.AdvertisementOrderListBean;
import com.norvotia.c.client.market.event.AdvertisementOrderListEvent;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//用于展示广告订单状态的fragment
public class AdvertisementOrderFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.advertisement_rv)
    RecyclerView advertisement_rv;
    @BindView(R.id.advertisement_smart)
    SmartRefreshLayout advertisement_smart;
    /**
     * Empty-state layout, shown in place of advertisement_rv when a reply holds no orders.
     */
    @BindView(R.id.select_no_goods_ll)
    LinearLayout select_no_goods_ll;
    private AdvertisementOrderAdapter advertisementOrderAdapter;
    private String order_type;//用于收录广告订单状态类型
    /**
     * Set by getData to "0", "10", "30" or "40"; "0" makes loadOrderList send no status filter.
     */
    private String orderStatus;//用于收录广告订单状态
    /**
     * Rows bound to the adapter; dealOrderList replaces this object on each reply, so the click
     * handlers read the field at click time to index the list the adapter shows.
     */
    private List<AdvertisementOrderListBean.ContentBean> mList;

    /**
     * Stores the status label under "type", the key getData reads back; the label should match one
     * of the four cases in getData.
     */
    public static AdvertisementOrderFragment getInstance(String order_type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", order_type);
        AdvertisementOrderFragment fragment = new AdvertisementOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //接收刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AdvertisementOrderListEvent event) {
        // autoRefresh plays the refresh animation and fires the OnRefreshListener set in
        // initDataView, so the event leads to a new loadOrderList call with the same status.
        advertisement_smart.autoRefresh();//自动刷新一下
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root view is inflated once and reused when the view is recreated; if the cached view
        // is still attached to an old parent, that parent's children are removed first, because a
        // view can have only one parent.
        if (rootViewParent == null) {
            rootViewParent = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_adver_order, null);
        } else {
            if (rootViewParent.getParent() != null) {
                ((ViewGroup) rootViewParent.getParent()).removeAllViews();
            }
        }
        return rootViewParent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initViewListerner, so refresh events stop arriving once the
        // views are gone; the check lets this run even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected Unbinder binderView(View view) {
        // Returns the generated AdvertisementOrderFragment_ViewBinding, which fills the @BindView
        // fields and wires the goReleaseGoods click.
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        // EventBus rejects a second register of the same subscriber, so the check keeps a repeated
        // call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册监听
        }
    }

    //展示支付弹框
    public void showSelectPayTypeDialog(int payment, String trademarkNo, String advertisingSpaceNo, String orderNo, String price, String goodName, String iniRtnVal, int inBussType, int from, String couponCode, String couponFee, final SelectPayTypeDialog.OnMyClickListener listener) {
        // Builds a payment dialog from the given order data; it can't be dismissed by back press
        // or an outside tap, and a commit is forwarded to listener only when one was supplied.
        MarketSelectPayTypeDialog selectPayTypeDialog = new MarketSelectPayTypeDialog();
        ((MarketSelectPayTypeDialog) selectPayTypeDialog.builder(getActivity()))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNo)
                .withAdvertisingSpaceNo(advertisingSpaceNo)
                .withTradeNo(trademarkNo)
                .withOrderType(payment)
                .withProductName(goodName)
                .withPrice(price)
                .withFrom(from)
                .withCouponCode(couponCode)
                .withCouponFee(couponFee)
                .withIniRtnVal(iniRtnVal)
                .withInBussType(inBussType)
                .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int type, boolean isSelect) {
                        if (listener != null) {
                            listener.onClickCommit(type, isSelect);
                        }
                    }
                }).show();
    }

    //点击事件
    @OnClick(R.id.goReleaseGoods)
    public void onClick(View view) {
        // Only goReleaseGoods is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.goReleaseGoods:
                startActivity(new Intent(getActivity(), AdvertisementActivity.class));
                break;
        }
    }

    @Override
    protected void initDataView() {
        // getData has to run before loadOrderList at the end of this method, because it sets the
        // orderStatus that the request reads.
        getData();//获取数据
        setCancelTag(true);
        advertisement_rv.setNestedScrollingEnabled(false);
        // The list exists before the adapter so the adapter starts bound to it, empty until the
        // first reply.
        mList = new ArrayList<>();
        advertisement_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        advertisementOrderAdapter = new AdvertisementOrderAdapter(R.layout.advertisement_order_item, mList);
        advertisementOrderAdapter.openLoadAnimation();
        advertisement_rv.setAdapter(advertisementOrderAdapter);
        advertisementOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its order number as
                // "orderNo".
                startActivity(new Intent(getActivity(), AdvertisementOrderInfoActivity.class)
                        .putExtra("orderNo", mList.get(position).getOrderNo())
                );
            }
        });
        advertisementOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.advertisement_wait_pay:
                        // Pay button: fixed values fill the dialog's payment type, iniRtnVal,
                        // inBussType and from arguments, coupon code and fee are empty, and the
                        // order price is turned into a string; the listener here does nothing on
                        // commit.
                        showSelectPayTypeDialog(2, mList.get(position).getTrademarkNo()
                                , mList.get(position).getAdvertisingSpaceNo()
                                , mList.get(position).getOrderNo()
                                , String.valueOf(mList.get(position).getOrderPrice())
                                , mList.get(position).getTrademarkName()
                                , "iniRtnVal"
                                , 3
                                , 5
                                , ""
                                , "",
                                new SelectPayTypeDialog.OnMyClickListener() {
                                    @Override
                                    public void onClickCommit(int type, boolean isSelect) {

                                    }
                                });
                        break;
                    case R.id.advertisement_look_result:
                        // Result button opens AdvertisementResultActivity for this row under the
                        // same "orderNo" key.
                        Intent intent = new Intent(getActivity(), AdvertisementResultActivity.class);
                        intent.putExtra("orderNo", mList.get(position).getOrderNo());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Load-more is off because loadOrderList sends no page parameters; each refresh reloads
        // the list from the start.
        advertisement_smart.setEnableLoadmore(false);
        // First load; later loads come from pull-down or a refresh event.
        loadOrderList(orderStatus);//加载广告订单列表
        advertisement_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // mList keeps the old rows until the reply arrives. dealOrderList then swaps in a
                // new list and rebinds it with setNewData.
                loadOrderList(orderStatus);
            }
        });
    }

    //加载广告订单列表
    private void loadOrderList(String orderStatus) {
        // "0" (the 全部 label) leaves orderStatus out of the map, so no status filter is sent; "10"
        // (待付款) sends orderStatus=10. The user code comes from the signed-in user.
        Map<String, String> map = new HashMap();
        if (!orderStatus.equals("0")) {
            map.put("orderStatus", String.valueOf(orderStatus));
        }
        map.put("userCode", UserHelper.getUserInfo().content.userCode);
        // The path is passed again as the request code; getDataSuccess matches on that exact
        // string, so the two must change together.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/advertising/webOrder/getAdvertisingOrderList"
                , map
                , "/advertising/webOrder/getAdvertisingOrderList"
                , true);
    }

    //获取传递过来的数据
    private void getData() {
        // Missing arguments leave both fields null, and a label outside the four cases leaves
        // orderStatus null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            order_type = bundle.getString("type");//取得传递过来的订单状态
            switch (order_type) {
                case "全部":
                    orderStatus = "0";
                    break;
                case "待付款":
                    orderStatus = "10";
                    break;
                case "进行中":
                    orderStatus = "30";
                    break;
                case "订单完成":
                    orderStatus = "40";
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Replies are routed by request code; only the order-list path is handled, and a JSONException
     * is printed and otherwise ignored.
     */
    @Override
    public void getDataSuccess(String result, String requestCode) {
        try {
            switch (requestCode) {
                case "/advertising/webOrder/getAdvertisingOrderList"://广告订单列表
                    dealOrderList(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //解析广告订单列表
    private void dealOrderList(String result) throws JSONException {
        // Runs before parsing, so the refresh header stops even when parsing throws.
        advertisement_smart.finishRefresh();
        AdvertisementOrderListBean bean = JsonParser.getInstance().parserJson(result, AdvertisementOrderListBean.class);
        // A new list, so the list holds only this reply.
        mList = new ArrayList<>();
        mList.addAll(bean.getContent());
        // An empty reply hides the list and shows the empty-state layout; a non-empty one does the
        // reverse, e.g. a reply with 3 orders shows the list with 3 rows.
        if (mList.size() <= 0) {
            select_no_goods_ll.setVisibility(View.VISIBLE);
            advertisement_rv.setVisibility(View.GONE);
        } else {
            select_no_goods_ll.setVisibility(View.GONE);
            advertisement_rv.setVisibility(View.VISIBLE);
        }
        // Rebinds the adapter to the new mList, keeping the adapter and the click handlers on the
        // same list.
        advertisementOrderAdapter.setNewData(mList);
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String requestCode) {
        // A failure only stops the refresh header; the rows from the last successful load stay on
        // screen.
        advertisement_smart.finishRefresh();
    }
}
