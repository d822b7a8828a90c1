/*
 * Shows one tab of the market order list: either the orders the user bought or the orders the user
 * sold, filtered by one status. It also routes each order-row action to another screen or to a
 * server request. The "position" and "from" arguments pick the status code (0 to 4) and the list
 * endpoint; the refresh and load-more listeners move currentPage, and a failed page rolls it back.
 * Every request goes through the presenter with a path tag, and getDataSuccess and getDataFail
 * dispatch on that tag. On the buy side, accepting an order runs a fixed chain: a rules dialog,
 * then a verification code dialog, then a code check, and only after that check succeeds the
 * acceptance or completion request for the stored item.
 */
package com.norvotia.c.client.market.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.pay.dialog.MarketSelectPayTypeDialog;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.activity.MarketApplyCheckActivity;
import com.norvotia.c.client.market.activity.MarketChatActivity;
import com.norvotia.c.client.market.activity.MarketGoodsCommentActivity;
import com.norvotia.c.client.market.activity.MarketGoodsCommentInfoActivity;
import com.norvotia.c.client.market.activity.MarketGoodsMineEvaluateActivity;
import com.norvotia.c.client.market.activity.MarketOnlineProcessActivity;
import com.norvotia.c.client.market.activity.MarketOrderBoughtDetailActivity;
import com.norvotia.c.client.market.activity.MarketOrderSalesDetailActivity;
import com.norvotia.c.client.market.activity.MarketSelfProcessActivity;
import com.norvotia.c.client.market.activity.MarketWebActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketOrderAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.MarketOrderBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Serves both as the presenter's view, receiving every reply keyed by its path, and as the
 * adapter's action listener, so each button on an order row calls back into one of the override
 * methods below.
 */
public class MarketOrdersFragment extends MvpFragment<NetWorkNewPresenter>
        implements NetWorkNewView, MarketOrderAdapter.OrderActionListener {


    /**
     * Each list reply must close this layout's refresh header and load-more footer. Calling
     * autoRefresh on it fires the refresh listener, which resets paging to page 1.
     */
    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;
    @BindView(R.id.market_rv_msg)
    RecyclerView market_rv_msg;
    /**
     * Both sections belong to the empty view; initRvList shows the sales one and hides the buy one
     * whatever the value of from.
     */
    private LinearLayout llSales;
    private LinearLayout llBuy;
    private TextView market_tv_contact;



    private MarketOrderAdapter orderAdapter;
    /**
     * Sent as "orderStatus" on both list requests and handed to the adapter. defineOrderStatus
     * sets it once from position, and it stays 0 when position matches no tab.
     */
    private int orderStatus = 0;
    /**
     * Tab argument "1" to "5", read in loadLayout and mapped to a status by defineOrderStatus.
     */
    private String position;
    /**
     * Any value other than these two leaves rows without a tap handler, and loadAll then sends no
     * request at all.
     */
    private String from;  //buy购买页面  sale出售页面
    /**
     * Captured by agreeToComplete and read by checkCode after the code check: 32 sends the
     * completion request, any other value sends the acceptance update.
     */
    private int orderStatusNow; //当前订单的状态
    /**
     * These three flags gate initData, so the first load happens once, only when views exist and
     * the tab is visible, whichever of setUserVisibleHint or initDataView comes last.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * Handed to the adapter at construction; dealWithAllSellList later reassigns this field to
     * each reply's data list.
     */
    List<MarketOrderBean.ContentBean.DataBean> orderList = new ArrayList<>();
    /**
     * The order whose accept action opened the dialog chain. It is kept here because the code
     * check answers asynchronously and checkCode needs the order afterwards.
     */
    private MarketOrderBean.ContentBean.DataBean item;


    /**
     * One-based page number: set to 1 on refresh, raised before each load-more request, and
     * lowered again by getDataFail when a later page fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    View emptyView;
    private boolean is_Select = false;
    /**
     * Both dialogs are built on first use and then reused, so their views and listeners are
     * created once per fragment.
     */
    private Dialog tipsDialog;
    private Dialog codeDialog;
    private EditText etCode;//验证码
    private Button btGetCode;//获取验证码
    /**
     * Seconds left in the resend countdown; 60 means idle. The get-code button sends only at 60,
     * and daoJiShi counts down and restores 60 when it reaches zero.
     */
    private int timeNum = 60;
    /**
     * Reads both arguments before inflating, so the fragment must be created with "position" and
     * "from". The root view is inflated only once and reused if the view is requested again.
     */
    @Override
    protected View loadLayout() {
        position = getArguments().getString("position");
        from = getArguments().getString("from");
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_with_recyclerview, null);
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

    /**
     * Records visibility and retries the first load. Before initDataView has set isInit, initData
     * does nothing, so an early call never touches the unbound views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 如果Fragment 可见，将 isVisible 设置为 true
        isVisible = isVisibleToUser;
        initData();


    }


    /**
     * Every resume triggers autoRefresh, which runs the refresh listener. The list therefore
     * reloads page 1 after returning from any screen opened below.
     */
    @Override
    public void onResume() {
        super.onResume();
        market_refresh.autoRefresh();
    }

    /**
     * Pairs with the registration in initDataView; the isRegistered check skips the call when the
     * fragment never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }




    /**
     * The order of steps matters. defineOrderStatus must run before initRvList because the adapter
     * is built with orderStatus, and isInit must be true before initData or the first load is
     * skipped.
     */
    @Override
    protected void initDataView() {
        // EventBus throws when the same subscriber registers twice, so the guard keeps a repeated
        // initDataView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);  //订阅消息
        }
        defineOrderStatus();
        initRvList();
        isInit = true;
        /*  订单Fragment初始化 */
        initData();
    }



    /**
     * Builds the empty view, the adapter, the row tap handler and both paging listeners; this runs
     * once from initDataView.
     */
    private void initRvList() {
        // The empty view is given to the adapter below, and the list handlers toggle its
        // visibility directly.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.market_order_emptylayout, null);

        llSales=emptyView.findViewById(R.id.ll_sales);
        llBuy=emptyView.findViewById(R.id.ll_buy);
        llSales.setVisibility(View.VISIBLE);
        llBuy.setVisibility(View.GONE);
        market_tv_contact=emptyView.findViewById(R.id.market_tv_contact);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        market_rv_msg.setLayoutManager(manager);
        // The adapter receives orderStatus and from here, so both must already be set when this
        // line runs.
        orderAdapter = new MarketOrderAdapter(R.layout.market_orders_item, orderList, orderStatus, from);
        market_rv_msg.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.openLoadAnimation();
        orderAdapter.setOrderActionListener(this);
        // Starts hidden so no empty message flashes before the first reply arrives.
        emptyView.setVisibility(View.GONE);
        // The contact link on the empty view switches the main activity to its first page and then
        // closes the host activity.
        market_tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.getCurMainActivity().goToPager(0);
                getActivity().finish();
            }
        });


        /** 根据购买和出售两边页面的item进入区别*/
        switch (from) {
            case "buy":
                /**  我买到的所有的  */
                orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row is read from the adapter's current data, so the position matches
                        // what is shown even after later pages were appended.
                        MarketOrderBean.ContentBean.DataBean item = (MarketOrderBean.ContentBean.DataBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), MarketOrderBoughtDetailActivity.class);
                        intent.putExtra("orderNo",item.getOrderNo());
                        getActivity().startActivityForResult(intent,1000);

                    }
                });
                break;
            case "sale":
                orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MarketOrderBean.ContentBean.DataBean item = (MarketOrderBean.ContentBean.DataBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), MarketOrderSalesDetailActivity.class);
                        intent.putExtra("orderNo",item.getOrderNo());
                        getActivity().startActivityForResult(intent,1001);
                    }
                });

                break;
        }


        // Clears the "no more data" state first, so a list that reached its last page can page
        // again after a refresh, then reloads from page 1.
        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                market_refresh.setLoadmoreFinished(false);
                Log.i("deli", "页面刷新");
                currentPage = 1;
                loadAll();
            }
        });
        // The page number is raised before the request is sent; the reply handler compares it with
        // pageTotal to decide whether more pages remain.
        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("deli", "页面加载更多");
                currentPage++;
                Log.i("deli", "页面加载更多，currentPage = " + currentPage);
                loadAll();
            }
        });
    }


    /** 根据页面位置"1"-"5"确定请求的订单状态参数0-4 */
    private void defineOrderStatus() {
        int status = -1;
        switch (position) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            case "4":
                status = 3;
                break;
            case "5":
                status = 4;
                break;

        }
        switch (status) {
            case 0:
                orderStatus = 0;
                break;
            case 1:
                orderStatus = 1;
                break;
            case 2:
                orderStatus = 2;
                break;
            case 3:
                orderStatus = 3;
                break;
            case 4:
                orderStatus = 4;
                break;

        }


    }


    /** 全部的订单请求*/
    private void loadAll() {
        int flag = -1;
        switch (from) {
            case "buy":
                flag = 0;
                break;
            case "sale":
                flag = 1;
                break;
        }
        switch (flag) {
            //买家全部订单
            case 0:
                loadAllBuy();
                break;
            //卖家所有订单
            case 1:
                loadAllSale();
                break;

        }


    }


    /**  我卖出的所有的列表 */
    private void loadAllSale() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("orderStatus", orderStatus);
        parms.put("pageNum", currentPage);
        parms.put("pageSize", pageSize);
        if (orderStatus == 4) {
            parms.put("myselfIsEvaluate", "0");
        }
        Log.i("deli", "全部订单参数：" + new Gson().toJson(parms));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/selllist", parms, "/trade/order/selllist", true);

    }

    /**   我买到的所有的 */
    private void loadAllBuy() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("orderStatus", orderStatus);
        parms.put("pageNum", currentPage);
        parms.put("pageSize", pageSize);
        if (orderStatus == 4) {
            parms.put("myselfIsEvaluate", "0");
        }
        Log.i("deli", "全部订单参数：" + new Gson().toJson(parms));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/buylist", parms, "/trade/order/buylist", true);

    }

    /**
     * Sends the first load at most once per fragment instance. isLoadOver is set before loadAll so
     * a second visible hint sends nothing; later loads come from refresh, load more, onResume and
     * onActivityResult.
     */
    private void initData() {
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            loadAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(OrderListEvent result) {


    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dispatches on the path tag given with each request. Both acceptance paths only call
     * autoRefresh so the list shows the new order state. A JSONException thrown by any handler is
     * caught here and dropped.
     */
    @Override
    public void getDataSuccess(String result, String path) {
        Log.i("deli", "订单结果：" + result);
        try {
            switch (path) {
                case "/trade/order/selllist":
                    dealWithAllSellList(result);
                    break;
                case "/trade/order/buylist":
                    dealWithAllBuyList(result);
                    break;
                case "/trade/order/remindSellerPay":
                    dealWithRemindBaozhengjin(result);
                    break;
                case "/trade/order/updateoffline":
                    //选择线下
                    dealWithSelectOffline(result);
                    break;
                case "/trade/order/updateonline":
                    //选择线上
                    dealWithSelectOnline(result);
                    break;
                case "/trade/order/acceptance/consumer/update":
                case "/trade/order/consumer/complete":
                    market_refresh.autoRefresh();
                    break;
                case "/v1/user/validateCode/send":
                    tipGetCode(result);
                    break;
                case "/v1/user/validateCode/check":
                    checkCode(result);
                    break;

            }
        } catch (JSONException e) {
        }

    }


    /**  选择线上 */
    private void dealWithSelectOnline(String result) throws JSONException {
        ActionBaseBean bean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (bean != null && TextUtils.equals(bean.getCode(), "0")) {
            toastShow("选择线上变更成功");

        }
    }


    /**  选择线下 */
    private void dealWithSelectOffline(String result) throws JSONException {
        ActionBaseBean bean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (bean != null && TextUtils.equals(bean.getCode(), "0")) {
            toastShow("选择线下变更成功");

        }
    }


    /**
     * Handles the reply to remindPayBaozhengjin. Code "0" shows a toast; other codes are silent
     * here, while a transport failure is toasted by getDataFail.
     */
    private void dealWithRemindBaozhengjin(String result) throws JSONException {
        ActionBaseBean bean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (bean != null && TextUtils.equals(bean.getCode(), "0")) {
            toastShow("提醒成功！");

        }

    }



    /**
     * Page 1 replaces the adapter data and later pages append to it. When the reply code is not
     * "0", nothing here runs, so the indicators are not closed by this method.
     */
    private void dealWithAllSellList(String result) throws JSONException {
        Log.i("deli", "我卖出的所有的列表：" + result + "====orderStatus:" + orderStatus);
        MarketOrderBean bean = JsonParser.getInstance().parserJson(result, MarketOrderBean.class);
        if (bean != null && TextUtils.equals(bean.getCode(), "0")) {
            MarketOrderBean.ContentBean contentBean = bean.getContent();
            if (contentBean != null) {
                // Reassigns the field that was handed to the adapter; on page 1, setNewData then
                // makes this list the adapter's data.
                orderList = contentBean.getData();
                int pageNo = contentBean.getPageNo();
                int pageTotal = contentBean.getPageTotal();
                int total = contentBean.getTotal();

                if (orderList != null && orderList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    if (currentPage == 1) {
                        market_refresh.finishRefresh();
                        orderAdapter.setNewData(orderList);
                    } else {
                        orderAdapter.addData(orderList);
                    }
                    orderAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page clears stale rows from an earlier load; an empty later
                    // page keeps the rows already shown.
                    if (currentPage <= 1) {
                        orderAdapter.setNewData(orderList);
                    }
                    emptyView.setVisibility(View.VISIBLE);

                }
                // Load-more stays open while currentPage is below pageTotal. For example, with
                // pageTotal 3, pages 1 and 2 finish normally and page 3 ends with "no more data".
                // A pageTotal of 0 also finishes normally, so the refresh header still closes
                // when there are no orders at all.
                if (currentPage < contentBean.getPageTotal() || pageTotal == 0) {
                    market_refresh.finishLoadmore();
                    market_refresh.finishRefresh();
                } else {
                    market_refresh.finishLoadmoreWithNoMoreData();
                }
            } else {
                market_refresh.finishRefresh();
                market_refresh.finishLoadmore();
            }
        }

    }

    /**
     * Same flow and paging rule as dealWithAllSellList, but it uses the local dataBeans, so the
     * orderList field is not reassigned here.
     */
    private void dealWithAllBuyList(String result) throws JSONException {
        Log.i("deli", "我买到的所有的列表：" + result + "====orderStatus:" + orderStatus);
        MarketOrderBean bean = JsonParser.getInstance().parserJson(result, MarketOrderBean.class);
        if (bean != null && TextUtils.equals(bean.getCode(), "0")) {
            MarketOrderBean.ContentBean contentBean = bean.getContent();
            if (contentBean != null) {
                List<MarketOrderBean.ContentBean.DataBean> dataBeans = contentBean.getData();
                int pageNo = contentBean.getPageNo();
                int pageTotal = contentBean.getPageTotal();
                int total = contentBean.getTotal();

                if (dataBeans != null && dataBeans.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    if (currentPage == 1) {
                        market_refresh.finishRefresh();
                        orderAdapter.setNewData(dataBeans);
                    } else {
                        orderAdapter.addData(dataBeans);
                    }
                    orderAdapter.notifyDataSetChanged();
                } else {
                    if (currentPage <= 1) {
                        orderAdapter.setNewData(dataBeans);
                    }
                    emptyView.setVisibility(View.VISIBLE);

                }

                // This uses the same paging rule as the sell list. With pageTotal 3, page 3 ends
                // with "no more data", and a pageTotal of 0 still closes the header.
                if (currentPage < contentBean.getPageTotal() || pageTotal == 0) {
                    market_refresh.finishLoadmore();
                    market_refresh.finishRefresh();
                } else {
                    market_refresh.finishLoadmoreWithNoMoreData();
                }
            } else {
                market_refresh.finishRefresh();
                market_refresh.finishLoadmore();
            }
        }

    }


    /**
     * Uses the same path tags as getDataSuccess. Failures of the send-code and acceptance requests
     * are only logged, with no message to the user.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean result, String path) {
        Log.i("deli", "订单页面接口出错：" + result.msg);
        // Only these two paths show a message. Failures of the online and offline requests are
        // logged only; a failed list page stops the indicators and gives its page back.
        switch (path) {
            case "/trade/order/selllist":
            case "/trade/order/buylist":
                market_refresh.finishRefresh();
                market_refresh.finishLoadmore();
                // At page 1 there is nothing to undo. For example, if load more goes from page 2
                // to 3 and fails, the page returns to 2, so the next load more asks for 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
                break;
            case "/trade/order/remindSellerPay":
                toastShow(result.msg);
                break;
            case "/v1/user/validateCode/check":
                toastShow("验证码输入错误");
                break;


        }

    }

    /**
     * Does nothing when the seller code is empty. Otherwise it stores the name and icon for the
     * lowercased seller code and for the current user in MyUserProvider before opening the chat on
     * a new task.
     */
    @Override
    public void chatWithOthers(MarketOrderBean.ContentBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getSellerCode())) {
            MyUserProvider.getInstance().setUser(item.getSellerCode().toLowerCase(), item.getSellerName(), item.getSellerIcon());
            MyUserProvider.getInstance().setUser(UserHelper.getUserInfo().content.getUserCode().toLowerCase(), UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));
            Intent intent = new Intent(getActivity(), MarketChatActivity.class);
            intent.putExtra("userId", item.getSellerCode());
            intent.putExtra("chatter_name", item.getSellerName());
            intent.putExtra("detailNo", item.getTrademarkNo());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }
    }

    /*点击付款按钮，弹出选择支付方式dialog*/
    @Override
    public void gotoPay(MarketOrderBean.ContentBean.DataBean item) {
        if (item.getOrderType() == 0) {
            showSelectPayTypeDialog(item.getOrderNo(),String.valueOf(item.getConsumerShouldPayAmount()),
                    item.getTrademarkName(),"iniRtnVal",1,1,"","",new SelectPayTypeDialog.OnMyClickListener() {
                        @Override
                        public void onClickCommit(int code_type, boolean useYue) {

                        }
                    });
        } else if (item.getOrderStatus() == 10) {
            // inBussType值为11
            showSelectPayTypeDialog(item.getOrderNo(),String.valueOf(item.getConsumerShouldPayAmount()),
                    item.getTrademarkName(),"iniRtnVal",11,1,"","",new SelectPayTypeDialog.OnMyClickListener() {
                        @Override
                        public void onClickCommit(int code_type, boolean useYue) {

                        }
                    });
        } else {
            // inBussType值为12
            showSelectPayTypeDialog(item.getOrderNo(),String.valueOf(item.getConsumerShouldPayAmount()),
                    item.getTrademarkName(),"iniRtnVal",12,1,"","",new SelectPayTypeDialog.OnMyClickListener() {
                        @Override
                        public void onClickCommit(int code_type, boolean useYue) {

                        }
                    });
        }
    }


    /**
     *  选择支付方式dialog
     * @param inBussType 表示业务类型
     */
    public void showSelectPayTypeDialog(String orderNos, String price, String productName, String iniRtnVal,int inBussType,int from,String couponCode,String couponFee,SelectPayTypeDialog.OnMyClickListener listener) {
        MarketSelectPayTypeDialog payTypeDialog = (MarketSelectPayTypeDialog) new MarketSelectPayTypeDialog().builder(getActivity());
        payTypeDialog.setCancelable(false).
                setCanceledOnTouchOutside(false).
                withOrderNums(orderNos).
                withProductName(productName).
                withPrice(price).
                withFrom(from)
                .withCouponCode(couponCode)
                .withCouponFee(couponFee)
                .withIniRtnVal(iniRtnVal).
                        withInBussType(inBussType).
                        setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int code_type, boolean useYue) {
                        // The wrapper checks for null, so callers may pass no listener.
                        if(listener!=null){
                            listener.onClickCommit(code_type,useYue);
                        }
                    }
                }).show();
    }


    /*提醒卖家支付保证金：对该订单卖家发送提醒。*/
    @Override
    public void remindPayBaozhengjin(MarketOrderBean.ContentBean.DataBean item) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("orderNo", item.getOrderNo());
        parms.put("receiveUserCode", item.getSellerCode());
        parms.put("remindType", 1);
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            parms.put("sendUserCode", UserHelper.getUserInfo().content.getUserCode());
        }
        Log.i("deli", "提醒卖家支付保证金参数：" + new Gson().toJson(parms));
        MyMobclickAgent.sendDataStatistics(getContext(), "jysc_remindSeller");
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/remindSellerPay", parms, "/trade/order/remindSellerPay", true);

    }


    /**
     * Passes the page's from along with the order number and the consumer code, so the same screen
     * serves both sides.
     */
    @Override
    public void offLine(MarketOrderBean.ContentBean.DataBean item) {
        Intent intent = new Intent(getActivity(), MarketSelfProcessActivity.class);
        intent.putExtra("orderNo", item.getOrderNo());
        intent.putExtra("consumerNo", item.getConsumerCode());
        intent.putExtra("from", from);
        intent.putExtra("productName",item.getTrademarkName());
        startActivity(intent);
    }

    /**
     * Opens the online process screen with the order number and product name;
     * changeOfflineToOnLine below opens the same screen with the same extras.
     */
    @Override
    public void onLine(MarketOrderBean.ContentBean.DataBean item) {
        startActivity(new Intent(getActivity(), MarketOnlineProcessActivity.class).putExtra("orderNo", item.getOrderNo()).putExtra("productName",item.getTrademarkName()));

    }

    @Override
    public void changeOfflineToOnLine(MarketOrderBean.ContentBean.DataBean item) {
        startActivity(new Intent(getActivity(), MarketOnlineProcessActivity.class).putExtra("orderNo", item.getOrderNo()).putExtra("productName",item.getTrademarkName()));

    }

    /**
     * Uses the order number of the nested status object, not the market order number. When
     * myselfIsUpdateOnline is 1 it opens order detail; otherwise nested status "10" only shows a
     * toast, and any other status opens the project detail.
     */
    @Override
    public void lookServiceProcess(MarketOrderBean.ContentBean.DataBean item) {
        if (item.getMyselfIsUpdateOnline() == 1) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, item.getQifuOrderQueryStatusVo().getOrderNo());
            startActivity(intent);
        } else {
            if (item.getQifuOrderQueryStatusVo().getOrderStatus().equals("10")) {
                toastShow("审批中");
            } else {
                Intent intent = new Intent(getActivity(), ProjectCenterDetailNewActivity.class);
                intent.putExtra("orderNo", item.getQifuOrderQueryStatusVo().getOrderNo());
                startActivity(intent);
            }
        }

    }


    //同意验收
    @Override
    public void agreeToComplete(MarketOrderBean.ContentBean.DataBean item) {
        this.item = item;
        orderStatusNow = item.getOrderStatus();
        if (from.equals("sale")) {
            if (orderStatusNow == 40) {
                //跳转到修改商品信息页面
                Intent intent = new Intent(getActivity(), MarketApplyCheckActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("from", "modify");
                startActivity(intent);
            } else if (orderStatusNow == 31) {
                Intent intent = new Intent(getActivity(), MarketApplyCheckActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);

            }
        } else {

            //给出提示框
            if (tipsDialog == null) {
                initTipDialog();
                tipsDialog.show();
            } else {
                if (!tipsDialog.isShowing()) {
                    tipsDialog.show();
                }
            }

        }


    }

    /**
     * Passes the page's own from, so the comment screen knows which side is commenting.
     */
    @Override
    public void submitComment(MarketOrderBean.ContentBean.DataBean item) {
        Intent intent = new Intent(getActivity(), MarketGoodsCommentActivity.class);
        intent.putExtra("orderNo", item.getOrderNo());
        intent.putExtra("from", from);
        mActivity.startActivity(intent);
    }

    /**
     * myselfIsEvaluate 表示自己是否评价过 anotherIsEvaluate另一个人是否评价过
     */
    @Override
    public void lookComment(MarketOrderBean.ContentBean.DataBean item, String type) {

        if (TextUtils.equals(type, "buy")) {

            if (item.getAnotherIsEvaluate() == 0) {
                if (item.getMyselfIsEvaluate() == 1) {

                    Intent intent = new Intent(getActivity(), MarketGoodsMineEvaluateActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("form", "buy");
                    mActivity.startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), MarketGoodsCommentActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("from", "buy");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), MarketGoodsCommentInfoActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("from", "buy");
                mActivity.startActivity(intent);
            }
        } else {
            //卖家
            if (item.getAnotherIsEvaluate() == 0) {
                if (item.getMyselfIsEvaluate() == 1) {

                    Intent intent = new Intent(getActivity(), MarketGoodsMineEvaluateActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("form", "sale");
                    mActivity.startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), MarketGoodsCommentActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("from", "sale");
                    startActivity(intent);
                }


            } else {
                Intent intent = new Intent(getActivity(), MarketGoodsCommentInfoActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("from", "sale");
                mActivity.startActivity(intent);
            }
        }


    }

    /**
     * Opens the detail screen for this side with plain startActivity, so no request code comes
     * back for a refresh.
     */
    @Override
    public void payBaozhengjin(MarketOrderBean.ContentBean.DataBean item) {
        switch (from) {
            case "buy":
               Intent intent = new Intent(getActivity(), MarketOrderBoughtDetailActivity.class);
               intent.putExtra("orderNo",item.getOrderNo());
               getActivity().startActivity(intent);
                break;
            case "sale":
                Intent intents = new Intent(getActivity(), MarketOrderSalesDetailActivity.class);
                intents.putExtra("orderNo",item.getOrderNo());
                getActivity().startActivity(intents);
                break;
        }
    }

    /**
     * Does nothing when the consumer code is empty. Unlike chatWithOthers, it stores no user data
     * in MyUserProvider before opening the chat.
     */
    @Override
    public void chatWithBuyer(MarketOrderBean.ContentBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getConsumerCode())) {
            Intent intent = new Intent(getActivity(), MarketChatActivity.class);
            intent.putExtra("userId", item.getConsumerCode());
            intent.putExtra("chatter_name", item.getConsumerName());
            intent.putExtra("detailNo", item.getTrademarkNo());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }
    }


    //给买家提交所有的评论信息
    @Override
    public void submitToBuyerComment(MarketOrderBean.ContentBean.DataBean item) {
        Intent intent = new Intent(getActivity(), MarketGoodsCommentActivity.class);
        intent.putExtra("orderNo", item.getOrderNo());
        intent.putExtra("from", "sale");
        mActivity.startActivity(intent);
    }

    /**
     * Opens the profile of the seller, while SellerUserIconClickLinstener below opens the profile
     * of the consumer with the same three extras.
     */
    @Override
    public void userIconClickLinstener(MarketOrderBean.ContentBean.DataBean item) {
        startActivity(new Intent(getActivity(), ThereUserInfoActivity.class)
                .putExtra("userName", item.getSellerName())
                .putExtra("userIcon", String.valueOf(item.getSellerIcon()))
                .putExtra("userCode", item.getSellerCode()));
    }

    @Override
    public void SellerUserIconClickLinstener(MarketOrderBean.ContentBean.DataBean item) {
        startActivity(new Intent(getActivity(), ThereUserInfoActivity.class)
                .putExtra("userName", item.getConsumerName())
                .putExtra("userIcon", String.valueOf(item.getConsumerIcon()))
                .putExtra("userCode", item.getConsumerCode()));
    }



    /**
     * Builds the code dialog once. Get-code sends only when the countdown is idle and then starts
     * it, and taps during the countdown show a toast. Cancel clears the input and dismisses. OK
     * sends a non-empty code for checking, and an empty one shows a toast.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_verification_code, null);
        etCode = view.findViewById(R.id.et_code);
        btGetCode = view.findViewById(R.id.bt_get_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeNum == 60) {
                    requestValidateCode();
                    daoJiShi();
                } else if (timeNum > 0 && timeNum < 60) {
                    toastShow("验证码已发送，请勿重复获取");
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCode.setText("");
                codeDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toastShow("请先填写验证码");
                } else {
                    requestValidateCode(code);
                }
            }
        });
        // Stored in the field so the cancel handler and checkCode can dismiss it later.
        codeDialog = new Dialog(getActivity(), R.style.base_dialog);
        codeDialog.setContentView(view);
    }


    /**
     * Confirm proceeds only when the rules box is ticked; it then dismisses this dialog and shows
     * the code dialog, built on first use. Cancel unticks the box and dismisses. The rules link
     * opens a web page and records a statistics event.
     */
    private void initTipDialog() {
        is_Select = false;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tips_new, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("温馨提示");
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("请再次确认商品信息变更是否完成，如对商品信息存疑，点击取消，如确定商品信息无误且仔细阅读《星禾交易市场规则》，请点击确定，您所付款项将支付给对方账户");
        TextView tvAddPrice = view.findViewById(R.id.tv_add_price);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        tvAddPrice.setText("取消");
        tvContinue.setText("确认");

        CheckBox tvSelect = view.findViewById(R.id.tips_select_tv);
        TextView tvMarketRules = view.findViewById(R.id.tips_market_rules);


        // The box starts unticked each time the dialog is built, so the rules must be accepted
        // again.
        tvSelect.setChecked(false);
        tvSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvSelect.setChecked(true);
                } else {
                    tvSelect.setChecked(false);
                }
            }
        });

        tvMarketRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MarketWebActivity.class);
                intent.putExtra("url", "https://m.market.example/app/ruleDetails?ruleId=rule15");
                intent.putExtra("title", "星禾交易市场规则");
                startActivity(intent);
                MyMobclickAgent.sendDataStatistics(mActivity, "jysc_purchasePagePreviewContract");

            }
        });

        tvAddPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelect.setChecked(false);
                tipsDialog.dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvSelect.isChecked()) {
                    toastShow("请仔细阅读并同意星禾交易市场规则");
                    return;

                }
                tipsDialog.dismiss();
                if (codeDialog == null) {
                    initDialog();
                    codeDialog.show();
                } else {
                    if (!codeDialog.isShowing()) {
                        codeDialog.show();
                    }
                }
            }
        });

        tipsDialog = new Dialog(getActivity(), R.style.base_dialog);
        tipsDialog.setContentView(view);


    }


    /**
     * 请求验证码
     */
    private void requestValidateCode() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(getActivity(), BaseServicesAPI.baseUrl + "/v1/user/validateCode/send", parms, "/v1/user/validateCode/send");
    }


    /**
     * 提交验证码
     */
    private void requestValidateCode(String code) {
        // The code is URL-encoded into the query string and the body map stays empty. A successful
        // reply goes to checkCode; a failure shows a toast in getDataFail.
        HashMap<String, Object> parms = new HashMap<>();
        mvpPresenter.loadDataPostJson(getActivity(), BaseServicesAPI.baseUrl + "/v1/user/validateCode/check?validateCode=" + Uri.encode(code), parms, "/v1/user/validateCode/check");
    }


    /**
     * Any parsed reply whose code is non-null counts as sent, whatever its value. Only a missing
     * bean or a missing code gives the failure toast.
     */
    private void tipGetCode(String result) throws JSONException {
        ModifyPhoneBean bean = JsonParser.getInstance().parserJson(result, ModifyPhoneBean.class);
        if (bean != null && bean.code != null && !bean.code.equals(null)) {
            ToastUtil.getInstance().showToast(getActivity(), "验证码已发到您手机,请注意查收");
        } else {
            ToastUtil.getInstance().showToast(getActivity(), "验证码已发送失败");

        }
    }

    /**
     * Code "0" clears and closes the code dialog, then acts on the stored item: orderStatusNow 32
     * sends the completion request, and any other status sends the acceptance update. Other codes
     * only show a toast.
     */
    private void checkCode(String result) throws JSONException {
        CheckValidateCodeModel bean = JsonParser.getInstance().parserJson(result, CheckValidateCodeModel.class);
        if ("0".equals(bean.code)) {
            if (codeDialog != null) {
                etCode.setText("");
                codeDialog.dismiss();
            }

            if (orderStatusNow == 32) {
                checkSubmit(item);
            } else {
                complete(item);
            }


        } else {
            ToastUtil.getInstance().showToast(getActivity(), "验证码不正确");
        }
    }


    //同意申请验收
    private void complete(MarketOrderBean.ContentBean.DataBean item) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("orderNo", item.getOrderNo());
        parms.put("orderSources", 1);
        parms.put("acceptanceStatus", 2);

        Log.i("deli", "我买到的订单用户选择同意验收参数：" + new Gson().toJson(parms));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/consumer/update", parms, "/trade/order/acceptance/consumer/update", true);

    }



    /**
     * Ticks every 1000 ms starting at once, off the UI thread, so label changes are posted with
     * runOnUiThread. The first tick turns 60 into 59. After 60 ticks timeNum is 0, and the next
     * tick restores the label, resets timeNum to 60 and cancels, about sixty seconds in all.
     */
    private void daoJiShi() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {//验证码60秒倒计时
            @Override
            public void run() {
                if (timeNum > 0) {
                    timeNum--;
                    // A detached fragment has no activity to post to, so the timer stops here and
                    // timeNum keeps its current value.
                    if (getActivity() == null) {
                        timer.cancel();
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("再次发送" + timeNum + "s");
                        }
                    });
                } else {
                    if (getActivity() == null) {
                        timer.cancel();
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("获取验证码");
                        }
                    });

                    timeNum = 60;
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }


    /**
     * Sent only when orderStatusNow was 32 at the accept tap; on success, getDataSuccess triggers
     * autoRefresh.
     */
    private void checkSubmit(MarketOrderBean.ContentBean.DataBean item) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("orderNo", item.getOrderNo());
        parms.put("orderSources", 1);
        Log.i("deli", "买家确认交易完成参数：" + new Gson().toJson(parms));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/complete", parms, "/trade/order/consumer/complete", true);
    }


    /**
     * Refreshes only for the two detail request codes used by the row taps; any other request code
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1000||requestCode==1001){
            market_refresh.autoRefresh();
        }
        
    }


}
