/*
 * Shows one advertising-slot order, picked by the "orderNo" intent extra, and lets the user pay
 * for it, cancel it, swap its goods or open its result. Each server call goes through the
 * presenter's loadDataPostJson with a path tag, and getDataSuccess sends each response to a
 * handler chosen by that tag. dealOrderInfo parses the order, fills the text views and picks which
 * sections are visible from the order status code. For an unpaid order it also starts a one-second
 * countdown that re-queries the order when it runs out. The detail query runs on create, on each
 * resume, on pull-to-refresh, and after a successful cancel or goods change; the timer is
 * cancelled in onStop and rebuilt each time an unpaid order is loaded.
 */
package com.norvotia.c.client.market.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.dialog.MarketSelectPayTypeDialog;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.bean.AdvertisementOrderInfoBean;
import com.norvotia.c.client.market.dialog.AdvertisementCancelDialog;
import com.norvotia.c.client.market.event.AdvertisementOrderListEvent;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告订单详情
 */
public class AdvertisementOrderInfoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * The fields below are ButterKnife-bound views from activity_advertisement_order_info;
     * dealOrderInfo sets the visibility of most of them per order status.
     */
    @BindView(R.id.market_iv_more)
    ImageView market_iv_more;
    @BindView(R.id.advertisement_smart)
    SmartRefreshLayout advertisement_smart;
    @BindView(R.id.advertisement_order_info_orderNo)
    TextView advertisement_order_info_orderNo;
    @BindView(R.id.advertisement_order_info_goods_name)
    TextView advertisement_order_info_goods_name;
    @BindView(R.id.advertisement_order_info_location)
    TextView advertisement_order_info_location;
    @BindView(R.id.advertisement_order_info_time)
    TextView advertisement_order_info_time;
    @BindView(R.id.advertisement_order_info_date)
    TextView advertisement_order_info_date;
    @BindView(R.id.advertisement_order_info_no)
    TextView advertisement_order_info_no;
    @BindView(R.id.advertisement_bottom_ll)
    LinearLayout advertisement_bottom_ll;
    @BindView(R.id.advertisement_order_info_create_time)
    TextView advertisement_order_info_create_time;
    @BindView(R.id.advertisement_order_info_pay_time)
    TextView advertisement_order_info_pay_time;
    @BindView(R.id.advertisement_order_info_success_ll)
    LinearLayout advertisement_order_info_success_ll;
    @BindView(R.id.advertisement_order_info_doing_ll)
    LinearLayout advertisement_order_info_doing_ll;
    @BindView(R.id.advertisement_order_info_close_ll)
    LinearLayout advertisement_order_info_close_ll;
    @BindView(R.id.advertisement_order_info_pay_ll)
    LinearLayout advertisement_order_info_pay_ll;
    @BindView(R.id.advertisement_order_info_waitPay_ll)
    LinearLayout advertisement_order_info_waitPay_ll;
    @BindView(R.id.advertisement_order_info_change_goods)
    TextView advertisement_order_info_change_goods;
    @BindView(R.id.advertisement_order_info_go_pay)
    TextView advertisement_order_info_go_pay;
    @BindView(R.id.advertisement_order_info_look_result)
    TextView advertisement_order_info_look_result;
    @BindView(R.id.advertisement_order_msg)
    TextView advertisement_order_msg;
    @BindView(R.id.advertisement_time)
    TextView advertisement_time;
    @BindView(R.id.isDate_ll)
    LinearLayout isDate_ll;
    @BindView(R.id.isNotDate)
    TextView isNotDate;
    @BindView(R.id.advertisement_order_bonus)
    ImageView advertisement_order_bonus;
    @BindView(R.id.advertisement_order_close_yy)
    TextView advertisement_order_close_yy;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.time_announce_item_doing)
    CountdownView time_announce_item_doing;
    @BindView(R.id.advertisement_order_info_refunding_ll)
    LinearLayout advertisement_order_info_refunding_ll;
    @BindView(R.id.advertisement_order_info_refunded_ll)
    LinearLayout advertisement_order_info_refunded_ll;
    @BindView(R.id.advertisement_order_info_paying_ll)
    LinearLayout advertisement_order_info_paying_ll;
    @BindView(R.id.advertisement_order_refundMoney_rl)
    RelativeLayout advertisement_order_refundMoney_rl;
    @BindView(R.id.advertisement_order_refundMoney_tv)
    TextView advertisement_order_refundMoney_tv;
    @BindView(R.id.advertisement_order_ygfk_rl)
    RelativeLayout advertisement_order_ygfk_rl;
    @BindView(R.id.advertisement_order_ygfk_tv)
    TextView advertisement_order_ygfk_tv;
    @BindView(R.id.advertisement_order_sjfk_rl)
    RelativeLayout advertisement_order_sjfk_rl;
    @BindView(R.id.advertisement_order_sjfk_tv)
    TextView advertisement_order_sjfk_tv;

    /**
     * The last parsed order. It is null until the first detail response arrives, and both pay
     * paths read it, so paying only works after a successful load.
     */
    private AdvertisementOrderInfoBean.ContentBean contentBean;
    /**
     * Order key from the launching intent. Every order request sends it, so it must be set before
     * initView runs.
     */
    private String orderNo;
    /**
     * Seconds left before an unpaid order closes. It is seeded from lazyTime and counted down on
     * the timer thread.
     */
    private int timeNum;
    /**
     * Replaced on every unpaid-order load, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private Timer timer;
    /**
     * Never scheduled itself; the task built in dealOrderInfo calls its run() once per tick.
     */
    private TimerTask timerTask;
    /**
     * Shown by initData and dismissed only by dealOrderInfo or getDataFail, so a request that
     * never answers leaves it on screen, and it cannot be cancelled.
     */
    private ProgressDialog progressDialog;
    private String tradeMarkName;
    private String tradeMarkNo;
    /**
     * True only after a load with status 10. It makes the back button ask for payment before
     * closing.
     */
    private boolean isWaitPay = false;
    /**
     * Set to the trademark number and sent as "detailNo" when the goods name is tapped.
     */
    private String detailNo;
    private String price;
    /**
     * Sent with the goods-change request, so a change before the first load sends null here.
     */
    private String advertisingSpaceNo;
    /**
     * Holds the parsed reply of the user-info request made on create.
     */
    private AccountBalanceModel model;
    private String goodsNo;
    private String goodsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_order_info);
        // Runs before initView, because initView already calls initData, which sends orderNo.
        getData();
        ImmersionBar.with(this).init();
        // initView also sends the first detail query; onResume then sends another, so on first
        // open the detail is requested twice.
        initView();
        requestDetailData();
    }

    /**
     * Reads only "orderNo". Without the extra, orderNo stays null and is sent as null in the order
     * requests.
     */
    private void getData() {

        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 300 matches the startActivityForResult call for the change-goods button;
        // any other code, or a cancelled pick, is ignored.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // The picker returns its choice under "goodName" and "goodCode"; both are kept in
            // fields before the change request is sent.
            goodsName = data.getStringExtra("goodName");
            goodsNo = data.getStringExtra("goodCode");
            updataGoods(goodsName, goodsNo);
        }
    }

    /**
     * Asks the server to attach another trademark to this order. The reply comes back in
     * getDataSuccess under the same path tag and is handled by changeGoodsInfo.
     */
    private void updataGoods(String goodName, String goodCode) {
        Map<String, String> params = new HashMap<>();
        params.put("trademarkName", goodName);
        params.put("trademarkNo", goodCode);
        params.put("orderNo", orderNo);
        params.put("advertisingSpaceNo", advertisingSpaceNo);
        mvpPresenter.loadDataPostJson(this, "https://gateway.market.example/getwap/advertising/webOrder/updateTrademarkByOrderNo", params, "/advertising/webOrder/updateTrademarkByOrderNo");

    }

    /**
     * Builds a fresh 300 x 800 pixel dropdown below the more icon each time it is tapped. Its only
     * entry is cancel order.
     */
    private void moreMenu() {
        PopupWindow pop = new PopupWindow();
        pop.setWidth(300);
        pop.setHeight(800);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true); //设置PopupWindow可获得焦点
        View view = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.select_menu_list);
        List<String> list = new ArrayList<>();
        list.add("取消订单");
        MarketSelectMenuAdapter adapter = new MarketSelectMenuAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 0 is the single cancel entry. The reason dialog stays open until a
                // non-empty reason is committed; an empty reason only shows a toast.
                if (i == 0) {  //关闭订单 输入其原因

                    AdvertisementCancelDialog dialog = new AdvertisementCancelDialog(AdvertisementOrderInfoActivity.this, R.style.base_dialog);
                    dialog.show();
                    dialog.setOnCommitListener(new AdvertisementCancelDialog.onCommitListener() {
                        @Override
                        public void commit(String str) {
                            if (TextUtils.isEmpty(str)) {
                                toastShow("请选择原因");
                            } else {
                                cancelOrder(str);
                                dialog.dismiss();
                            }
                        }
                    });
                }
                // Runs for any tapped row, so the menu closes even while the reason dialog is
                // still showing.
                pop.dismiss();
            }


        });
        pop.setContentView(view);
        // The -50 x offset shifts the menu left of the icon's left edge.
        pop.showAsDropDown(market_iv_more, -50, 0);
    }


    @OnClick({R.id.advertisement_order_info_goods_name, R.id.advertisement_order_info_look_result,
            R.id.advertisement_order_info_go_pay, R.id.advertisement_order_info_change_goods,
            R.id.market_back, R.id.market_iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_iv_more:
                moreMenu();
                break;
            case R.id.advertisement_order_info_goods_name: //商品详情
                // Opens the goods detail using detailNo, which stays null until the first order
                // load.
                Intent intentDetail = new Intent(this, MarketGoodsDetailTwoActivity.class);
                intentDetail.putExtra("detailNo", detailNo);
                startActivity(intentDetail);
                break;
            case R.id.advertisement_order_info_change_goods: //修改商品
                // Passes the current trademark number so the picker can mark it. The result comes
                // back in onActivityResult under code 300.
                Intent intent = new Intent(this, SelectReleaseGoodsActivity.class).putExtra("goodsNo", tradeMarkNo);

                startActivityForResult(intent, 300);
                break;
            case R.id.advertisement_order_info_go_pay:  //去支付
                // The arguments map by position to the dialog's parameters: the literal
                // "iniRtnVal", then business type 3, source 5 and order type 2, with empty coupon
                // code and fee. Only when the dialog reports isCreatOrder does this screen open
                // the success page and close itself.
                showSelectPayTypeDialog(contentBean.getTrademarkNo(), contentBean.getAdvertisingSpaceNo(), contentBean.getOrderNo(), String.valueOf(contentBean.getOrderPrice()), contentBean.getTrademarkName(), "iniRtnVal", 3, 5, 2, "", "", new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int number, boolean isCreatOrder) {
                        if (isCreatOrder) {
                            Intent intent = new Intent(AdvertisementOrderInfoActivity.this, MarketPaySuccessResultActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                            finish();
                        }

                    }
                });

                break;
            case R.id.advertisement_order_info_look_result:  //查看结果
                Intent i = new Intent(this, AdvertisementResultActivity.class);
                i.putExtra("orderNo", orderNo);
                startActivity(i);
                break;
            case R.id.market_back:
                // For an unpaid order, back shows a reminder dialog whose buttons either start the
                // same payment flow or close the screen. For any other status, back just closes
                // the screen.
                if (isWaitPay) {
                    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("广告位有限，请及时付款哦~，否则容易被其他用户抢先购买")
                            .setPositiveButton("立即付款", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same call and arguments as the go-pay button, so both entry
                                    // points behave the same way.
                                    showSelectPayTypeDialog(contentBean.getTrademarkNo(), contentBean.getAdvertisingSpaceNo(), contentBean.getOrderNo(), String.valueOf(contentBean.getOrderPrice()), contentBean.getTrademarkName(), "iniRtnVal", 3, 5, 2, "", "", new SelectPayTypeDialog.OnMyClickListener() {
                                        @Override
                                        public void onClickCommit(int number, boolean isCreatOrder) {
                                            if (isCreatOrder) {
                                                Intent intent = new Intent(AdvertisementOrderInfoActivity.this, MarketPaySuccessResultActivity.class);
                                                intent.putExtra("orderNo", orderNo);
                                                startActivity(intent);
                                                finish();
                                            }

                                        }
                                    });

                                }
                            }).setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create();
                    dialog.show();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Sends an empty body to the user-info endpoint; the reply is parsed into model by
     * getUserChat.
     */
    private void requestDetailData() {
        Map<String, String> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/user/cat/info", params, "/fa/user/cat/info");
    }

    @Override
    protected void onResume() {
        super.onResume();

        initData();
    }

    //初始化
    private void initView() {
        tv_title_market_center.setText("订单详情");
        market_iv_more.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("请稍后...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        initData();
        advertisement_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh();
            }
        });
        // Only pull-down refresh is used; load-more is switched off.
        advertisement_smart.setEnableLoadmore(false);

        timer = new Timer();
        timerTask = new TimerTask() { //定时器
            @Override
            public void run() {
                // Each tick first lowers timeNum and then shows it. With lazyTime 3, ticks show 2,
                // 1 and 0 seconds, and the fourth tick finds 0 and refreshes.
                if (timeNum > 0) {
                    timeNum = timeNum - 1;
                    // Formatted off the UI thread; timeNum is in seconds and is turned into
                    // milliseconds for the formatter.
                    String timeText = StringUtils.getSimpleTimestampAsString(AdvertisementOrderInfoActivity.this, timeNum * 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The remaining time is wrapped in red font markup, which
                            // Html.fromHtml turns into styled text.
                            String text = "<font color=\'#FF0000\'>" + timeText + "后</font>如您未进行支付，或其他用户优先进行该广告位订单付款，您的订单将自动关闭";
                            advertisement_time.setText(Html.fromHtml(text));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // autoRefresh runs the refresh listener, which re-queries the order so
                            // the screen moves to its new status. The field timer is read at run
                            // time, so the timer in use at that moment is the one cancelled.
                            advertisement_smart.autoRefresh();
                            timer.cancel();
                        }
                    });
                }
            }
        };
    }

    //查询详情
    private void initData() {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        Map<String, String> params = new HashMap();
        params.put("orderNo", orderNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/advertising/webOrder/getAdOrderSingleByOrderNo", params, "/advertising/webOrder/getAdOrderSingleByOrderNo", true);
    }

    //取消订单
    private void cancelOrder(String cancelReason) {
        Map<String, String> params = new HashMap();
        params.put("cancelReason", cancelReason);
        params.put("orderNo", orderNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/advertising/webOrder/deletetAdOrderByOrderNo", params, "/advertising/webOrder/deletetAdOrderByOrderNo", true);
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
     * Routes each reply by the path tag given when the request was made. An unknown tag is
     * ignored. A JSONException from any handler is printed and dropped, leaving the screen as it
     * was.
     */
    @Override
    public void getDataSuccess(String response, String path) {
        try {
            switch (path) {
                case "/advertising/webOrder/getAdOrderSingleByOrderNo":   //订单详情

                    dealOrderInfo(response);
                    break;
                case "/advertising/webOrder/deletetAdOrderByOrderNo":
                    cancelOrderInfo(response);
                    break;
                case "/fa/user/cat/info":
                    getUserChat(response);
                    break;

                case "/advertising/webOrder/updateTrademarkByOrderNo":
                    changeGoodsInfo(response);
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A "code" of "0" means success; any other code shows the server's "msg". On success the order
     * is re-queried 1000 ms later, posted on the refresh layout's view queue.
     */
    private void changeGoodsInfo(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        if (object.getString("code").equals("0")) {
            toastShow("更换成功");
            advertisement_smart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 1000);
        } else {
            toastShow(object.getString("msg"));
        }

    }

    /**
     * Only stores the parsed user-info model; nothing on screen changes.
     */
    private void getUserChat(String result) throws JSONException {
        model = JsonParser.getInstance().parserJson(result, AccountBalanceModel.class);
    }

    /**
     * On success, the posted AdvertisementOrderListEvent lets subscribed order lists refresh, and
     * the order is re-queried here so the screen shows its closed state.
     */
    private void cancelOrderInfo(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        if (object.getString("code").equals("0")) {
            toastShow(object.getString("msg"));
            //刷新订单列表
            EventBus.getDefault().post(new AdvertisementOrderListEvent());
            //刷新当前订单状态
            initData();
        } else {
            toastShow(object.getString("msg"));
        }
    }

    /**
     * Configures MarketSelectPayTypeDialog from the given order data and wraps the caller's
     * listener, so a null listener is ignored instead of being called.
     */
    public void showSelectPayTypeDialog(String tradeMarkNo, String advertisingSpaceNo, String orderNo,
                                        String oderPrice, String goodsName, String iniRtnVal, int buessType, int fromType, int orderType,
                                        String couponCode, String couponFee, SelectPayTypeDialog.OnMyClickListener listener) {
        // builder returns a base type, so the result is cast to reach the market-specific setters.
        MarketSelectPayTypeDialog dialog = (MarketSelectPayTypeDialog) new MarketSelectPayTypeDialog().builder(this);
        Log.e("参数支付===", tradeMarkNo + "===" + advertisingSpaceNo);

        dialog.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNo)
                .withProductName(goodsName)
                .withPrice(oderPrice)
                .withAdvertisingSpaceNo(advertisingSpaceNo)
                .withTradeNo(tradeMarkNo)
                .withFrom(fromType)
                .withOrderType(orderType)
                .withCouponCode(couponCode)
                .withCouponFee(couponFee)
                .withIniRtnVal(iniRtnVal)
                .withInBussType(buessType)
                .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int number, boolean isCreatOrder) {
                        if (listener != null)
                            listener.onClickCommit(number, isCreatOrder);

                    }
                })
                .show();

    }


    @Override
    public void getDataFail(BaseErrorDataModleBean msg, String path) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        toastShow(msg.msg);
    }

    //当前日期
    private String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown while the screen is not visible. onResume reloads the order, and for
        // an unpaid order that builds a new timer.
        timer.cancel();
    }

    /**
     * Closes the progress dialog, parses the reply, keeps the order fields the click handlers
     * need, fills the shared text views and then switches the section layout by status code. A
     * status not listed below leaves visibility as it was.
     */
    private void dealOrderInfo(String result) throws JSONException {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AdvertisementOrderInfoBean orderInfoBean = JsonParser.getInstance().parserJson(result, AdvertisementOrderInfoBean.class);
        detailNo = orderInfoBean.getContent().getTrademarkNo();
        price = orderInfoBean.getContent().getOrderPrice() + "";

        // Two or more trademarks turn the change button off and grey it out; for example, a count
        // of 2 disables it and a count of 1 keeps it blue and enabled.
        if (orderInfoBean.getContent().getTrademarkCount() >= 2) {

            advertisement_order_info_change_goods.setEnabled(false);
            advertisement_order_info_change_goods.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_jianb));

        } else {
            advertisement_order_info_change_goods.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.blue_jianb));
            advertisement_order_info_change_goods.setEnabled(true);
        }
        tradeMarkName = orderInfoBean.getContent().getTrademarkName();
        tradeMarkNo = orderInfoBean.getContent().getTrademarkNo();
        advertisingSpaceNo = orderInfoBean.getContent().getAdvertisingSpaceNo();
        // Stored before the switch; the launching branch and both pay paths read it.
        contentBean = orderInfoBean.getContent();
        //广告位置名称—广告分组名称—规格名称
        advertisement_order_info_location.setText("位置：" + orderInfoBean.getContent().getAdvertisingPageName() + "-" + orderInfoBean.getContent().getAdvertisingName() + "-" + orderInfoBean.getContent().getSpecificationsName());

        // The hours field is shown with a day unit as it comes from the server.
        advertisement_order_info_time.setText("时长：" + orderInfoBean.getContent().getHours() + "天");
        advertisement_order_info_goods_name.setText(orderInfoBean.getContent().getTrademarkName());
        advertisement_order_info_no.setText("广告位编号：" + orderInfoBean.getContent().getAdvertisingSpaceNo());
        advertisement_order_info_orderNo.setText("订单编号：" + orderInfoBean.getContent().getOrderNo());
        advertisement_order_info_create_time.setText("创建时间：" + orderInfoBean.getContent().getCreateTime());

        // Expected and actual payment both show the order price; the status branches pick which of
        // the two rows is visible.
        advertisement_order_ygfk_tv.setText("¥" + orderInfoBean.getContent().getOrderPrice());
        advertisement_order_sjfk_tv.setText("¥" + orderInfoBean.getContent().getOrderPrice());
        advertisement_order_refundMoney_tv.setText("¥" + orderInfoBean.getContent().getRefundMoney());

        String launchDate = "";
        // Joins the launch dates one per line, each followed by a newline. Two dates give
        // "d1\nd2\n", and an empty list gives empty text.
        for (int i = 0; i < orderInfoBean.getContent().getLaunchDateList().size(); i++) {
            launchDate = launchDate + orderInfoBean.getContent().getLaunchDateList().get(i).getLaunchDate() + "\n";
        }
        advertisement_order_info_date.setText(launchDate);


        switch (orderInfoBean.getContent().getOrderStatus()) { //订单状态
            // Unpaid: only the wait-pay section, the expected-payment row and the pay button show,
            // the more menu stays available, and the close countdown starts.
            case 10:  //待支付
                advertisement_order_info_change_goods.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.GONE);
                advertisement_order_refundMoney_rl.setVisibility(View.GONE);
                market_iv_more.setVisibility(View.VISIBLE);
                advertisement_order_info_pay_time.setVisibility(View.GONE);
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                isWaitPay = true;
                advertisement_order_info_waitPay_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_order_sjfk_rl.setVisibility(View.GONE);
                advertisement_order_ygfk_rl.setVisibility(View.VISIBLE);
                advertisement_order_info_go_pay.setVisibility(View.VISIBLE);
                advertisement_order_info_look_result.setVisibility(View.GONE);
                advertisement_order_bonus.setVisibility(View.GONE);
                advertisement_order_msg.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);
                // lazyTime seeds the countdown in seconds. The old timer is cancelled first, so a
                // reload does not leave two countdowns running.
                timeNum = orderInfoBean.getContent().getLazyTime(); //延迟时间
                timer.cancel();
                timer = new Timer();
                // Starts at once and repeats each 1000 ms, delegating to the shared task built in
                // initView.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timerTask.run();
                    }
                }, 0, 1000);
                break;
            // Refunded: shows the refund amount and the result button. This branch and 70 leave
            // the payment rows, bonus icon and message as earlier loads set them.
            case 71:  //已退款
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                advertisement_order_refundMoney_rl.setVisibility(View.VISIBLE);
                isWaitPay = false;
                advertisement_order_info_pay_time.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.VISIBLE);
                market_iv_more.setVisibility(View.GONE);
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_change_goods.setVisibility(View.GONE);
                advertisement_order_info_go_pay.setVisibility(View.GONE);
                advertisement_order_info_look_result.setVisibility(View.VISIBLE);

                break;

            // Refunding: shows the refund amount and refunding section and hides the whole bottom
            // bar.
            case 70:  //退款中
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                advertisement_order_refundMoney_rl.setVisibility(View.VISIBLE);
                isWaitPay = false;
                advertisement_order_info_pay_time.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);
                market_iv_more.setVisibility(View.GONE);
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.GONE);
                advertisement_order_info_change_goods.setVisibility(View.GONE);
                advertisement_order_info_look_result.setVisibility(View.GONE);
                advertisement_order_info_go_pay.setVisibility(View.GONE);

                break;
            // Paid: shows the pay time, the actual-payment row and the change button, plus the
            // bonus icon when isBonus is 1. The pay-time row's visibility is not touched here.
            case 20:  //已支付
                advertisement_order_refundMoney_rl.setVisibility(View.GONE);
                advertisement_order_info_pay_time.setText("支付时间：" + orderInfoBean.getContent().getTransactionTime());
                isWaitPay = false;
                if (orderInfoBean.getContent().getIsBonus() == 1) {
                    advertisement_order_bonus.setVisibility(View.VISIBLE);
                } else {
                    advertisement_order_bonus.setVisibility(View.GONE);
                }
                market_iv_more.setVisibility(View.GONE);
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_order_sjfk_rl.setVisibility(View.VISIBLE);
                advertisement_order_ygfk_rl.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_change_goods.setVisibility(View.VISIBLE);
                advertisement_order_info_go_pay.setVisibility(View.GONE);
                advertisement_order_info_look_result.setVisibility(View.GONE);
                advertisement_order_msg.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                break;
            // Paying: the pay time is written but hidden, the paying section shows, and goods
            // can't be changed.
            case 21:  //支付中
                advertisement_order_refundMoney_rl.setVisibility(View.GONE);
                advertisement_order_info_pay_time.setText("支付时间：" + orderInfoBean.getContent().getTransactionTime());
                advertisement_order_info_pay_time.setVisibility(View.GONE);
                isWaitPay = false;
                if (orderInfoBean.getContent().getIsBonus() == 1) {
                    advertisement_order_bonus.setVisibility(View.VISIBLE);
                } else {
                    advertisement_order_bonus.setVisibility(View.GONE);
                }
                market_iv_more.setVisibility(View.GONE);
                advertisement_order_info_paying_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_order_sjfk_rl.setVisibility(View.VISIBLE);
                advertisement_order_ygfk_rl.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_change_goods.setVisibility(View.GONE);

                advertisement_order_info_go_pay.setVisibility(View.GONE);
                advertisement_order_info_look_result.setVisibility(View.GONE);
                advertisement_order_msg.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);

                break;
            // Launching: when isLaunched is 1, a countdown runs from launchTime in milliseconds,
            // the 1000L keeping the product a long, and it re-queries the order when it ends;
            // otherwise a not-launched label shows instead.
            case 30:  //投放中
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                advertisement_order_refundMoney_rl.setVisibility(View.GONE);
                advertisement_order_info_pay_time.setText("支付时间：" + orderInfoBean.getContent().getTransactionTime());
                isWaitPay = false;
                market_iv_more.setVisibility(View.GONE);
                // This reads contentBean, not orderInfoBean, so it relies on the assignment to
                // contentBean made earlier in this method. Keep that assignment above the switch.
                if (contentBean.getIsLaunched() == 1) {
                    isDate_ll.setVisibility(View.VISIBLE);
                    isNotDate.setVisibility(View.GONE);
                    time_announce_item_doing.start(orderInfoBean.getContent().getLaunchTime() * 1000L);
                    time_announce_item_doing.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            initData();
                        }
                    });
                } else {
                    isDate_ll.setVisibility(View.GONE);
                    isNotDate.setVisibility(View.VISIBLE);
                }

                advertisement_order_info_pay_time.setText("支付时间：" + orderInfoBean.getContent().getTransactionTime());
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_order_sjfk_rl.setVisibility(View.VISIBLE);
                advertisement_order_ygfk_rl.setVisibility(View.GONE);
                advertisement_order_info_go_pay.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_change_goods.setVisibility(View.VISIBLE);
                advertisement_order_info_look_result.setVisibility(View.VISIBLE);
                advertisement_order_msg.setVisibility(View.VISIBLE);
                advertisement_order_bonus.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);
                break;

            // Completed: shows the success section, the actual-payment row and the result button.
            case 40:  //已完成
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                advertisement_order_refundMoney_rl.setVisibility(View.GONE);
                advertisement_order_info_pay_time.setText("支付时间：" + orderInfoBean.getContent().getTransactionTime());
                isWaitPay = false;
                market_iv_more.setVisibility(View.GONE);
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_close_ll.setVisibility(View.GONE);
                advertisement_order_sjfk_rl.setVisibility(View.VISIBLE);
                advertisement_order_ygfk_rl.setVisibility(View.GONE);
                advertisement_order_info_go_pay.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.VISIBLE);
                advertisement_order_info_change_goods.setVisibility(View.GONE);
                advertisement_order_info_look_result.setVisibility(View.VISIBLE);
                advertisement_order_msg.setVisibility(View.GONE);
                advertisement_order_bonus.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);
                break;

            // Codes 50, 51 and 60 share the closed layout. The time row shows the cancel time and
            // the close reason is filled in; no payment row or bottom bar shows.
            case 50:  //已关闭
            case 51:
            case 60:
                advertisement_order_info_paying_ll.setVisibility(View.GONE);
                advertisement_order_refundMoney_rl.setVisibility(View.GONE);
                isWaitPay = false;
                advertisement_order_info_pay_time.setText("取消时间：" + orderInfoBean.getContent().getCancelTime());
                market_iv_more.setVisibility(View.GONE);
                advertisement_order_info_waitPay_ll.setVisibility(View.GONE);
                advertisement_order_info_pay_ll.setVisibility(View.GONE);
                advertisement_order_info_doing_ll.setVisibility(View.GONE);
                advertisement_order_info_success_ll.setVisibility(View.GONE);
                advertisement_order_info_close_ll.setVisibility(View.VISIBLE);
                advertisement_order_sjfk_rl.setVisibility(View.GONE);
                advertisement_order_ygfk_rl.setVisibility(View.GONE);
                advertisement_order_info_go_pay.setVisibility(View.GONE);
                advertisement_bottom_ll.setVisibility(View.GONE);
                advertisement_order_info_change_goods.setVisibility(View.GONE);
                advertisement_order_info_look_result.setVisibility(View.GONE);
                advertisement_order_msg.setVisibility(View.GONE);
                advertisement_order_bonus.setVisibility(View.GONE);
                advertisement_order_info_refunding_ll.setVisibility(View.GONE);
                advertisement_order_info_refunded_ll.setVisibility(View.GONE);

                advertisement_order_close_yy.setText("关闭原因：" + orderInfoBean.getContent().getCancelReason());
                break;
        }


    }


}
