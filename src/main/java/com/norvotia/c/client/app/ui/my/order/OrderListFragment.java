/*
 * Shows a paged list of the customer's orders for one order status, and turns taps on a row's
 * buttons into payment, selection, detail, evaluation, delete, reminder or re-bidding flows. Every
 * server call goes through the presenter with a tag string, and getDataSuccess and getDataFail
 * branch on that tag to handle the reply. The list request reads mPage and isRefresh, which
 * onResume, pull-to-refresh and load-more set before getData runs. Payment takes two steps:
 * onClickBtn stores the tapped row in contentBeanWaitingForPayFull and requests pay info, then the
 * reply handler passes that stored row to toPay.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.ui.my.comment.CommentDetailActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelcetGwActivity;
import com.norvotia.c.client.app.ui.my.myservice.newservingdetail.ServiceOrderDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.BiddingResponseBean;
import com.norvotia.c.client.mvp.bean.OrderListResponse;
import com.norvotia.c.client.mvp.bean.PayMoneyInfoBeanToo;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.RemindStateResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.smartRefreshLayout_order_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_order_rc)
    RecyclerView rcOrderList;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Holds the rows; each list reply goes to addOrUpdate together with isRefresh, so a page-1
     * load can be told apart from a later page.
     */
    private OrderListAdapter mAdpter;
    /**
     * 1-based page number sent as currentPage; reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more request fails.
     */
    private int mPage = 1;
    /**
     * True for a page-1 load and false for load-more; getDataFail also reads it before rolling the
     * page back.
     */
    private boolean isRefresh = true;
    /**
     * Arguments key under which getInstance stores the status filter and onCreate reads it back.
     */
    public static String EXTRA_ORDER_STATUS = "extra_order_status";
    /**
     * Stays 0 when no arguments are set; getData sends it as both orderStatus and queryStatus.
     */
    private int mOrderStatus = 0;        //订单状态
    /**
     * Used only to turn the server's total count into a page count; getData sends a literal "10"
     * as pageSize, so the two must be changed together.
     */
    private int size = 10;        //每页显示多少条

    /**
     * Puts the status in the arguments bundle rather than a field, so onCreate reads it back and
     * the framework keeps it when it recreates the fragment.
     */
    public static OrderListFragment getInstance(int orderStatus) {
        OrderListFragment frgment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_STATUS, orderStatus);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without the key, the filter stays 0.
            mOrderStatus = bundle.getInt(EXTRA_ORDER_STATUS, 0);
        }
    }

    @Override
    protected View loadLayout() {
        // Inflates the layout only once and returns the cached root on later calls, so the same
        // view tree is reused.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_order_list, null);
        }
        return rootViewParent;
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        // Pull-to-refresh restarts at page 1 and load-more fetches the next page; the adapter is
        // created with the current status, and its button and row callbacks are attached here.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Marks the reply as an appended page before raising the page number; if the
                // request fails, getDataFail lowers mPage so the next load-more asks for the same
                // page.
                isRefresh = false;
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestRefreshListData();
            }
        });

        rcOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdpter = new OrderListAdapter(mActivity, mOrderStatus);
        rcOrderList.setAdapter(mAdpter);

        mAdpter.setOnBtnClick(new OrderListAdapter.OnBtnClick() {
            @Override
            public void btnClick(int pos) {
                // Continues only when stopFastOnclick returns true; otherwise the tap is dropped.
                if (!APPUtil.stopFastOnclick()) {
                    return;
                }
                onClickBtn(pos);
            }

            @Override
            public void tvbtn_tixingClick(int pos) {
                // Sends a reminder for this row's order; the reply's content, or the failure
                // message, is shown as a toast.
                OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
                order_remindStartServer(bean.getOrderNo());
            }

            @Override
            public void tvbtn_delClick(int pos) {
                delOrder(pos);
            }

            @Override
            public void tvbtn_leisiXuqiuClick(int pos) {
                // Looks up the product of this row's first order detail and, once the reply
                // arrives, opens the bidding screen for it.
                requestSendBidding(pos);
            }
        });

        mAdpter.setOnItemClick(new OrderListAdapter.OnItemClick() {
            @Override
            public void itemClick(int pos) {
                // Tapping anywhere on the row opens the order detail screen for its order number.
                OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, bean.getOrderNo());
                startActivity(intent);
            }
        });
    }

    private void delOrder(final int pos) {
        // On a 1080 px wide screen the dialog is (int)(1080 * 0.7) = 756 px wide.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The dialog is shown through the host's fragment manager after a cast, so the hosting
        // activity must be OrderListActivity.
        new DialogHelper.Builder()
                .setWidth((int) (screenWidth * 0.7))//屏幕宽度的70%
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_order_list_del_order_layout)
                .clickId(R.id.dialog_bidding_cancel,R.id.dialog_bidding_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        // Cancel only closes the dialog; confirm sends the delete request for the
                        // row at pos and then closes it, and the list is reloaded when the delete
                        // reply arrives.
                        switch (view.getId()) {
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_sure:
                                OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
                                order_delete(bean.getOrderNo());
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create()
                .show(((OrderListActivity) mActivity).getSupportFragmentManager(), "product");
    }

    @Override
    protected Unbinder binderView(View root) {
        // Binds the annotated view fields to views found in root; the returned Unbinder clears
        // them again.
        return ButterKnife.bind(this, root);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter reports each reply back through this fragment's getDataSuccess and
        // getDataFail.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so returning from a payment, detail or
        // evaluation screen fetches the statuses again.
        requestRefreshListData();
    }

    private void getData() {
        // Requests the list only when a user token is stored; without one it just stops the
        // refresh and load-more indicators so they do not keep spinning.
        String token = SharedPreferencesTool.getInstance(getActivity()).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            Map map = new HashMap<>();
            map.put("orderStatus", "" + mOrderStatus);
            map.put("queryStatus", "" + mOrderStatus);
            map.put("version", "2.0");
            map.put("pageSize", "10");
            map.put("currentPage", "" + mPage);
            // The last argument is the tag that getDataSuccess and getDataFail match to route the
            // reply.
            mvpPresenter.loadDataPostJson(getContext(), BaseServicesAPI.baseUrl + "/order/customer/center/list", map, "/order/customer/center/list");
        } else {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String respones, String interfaceName) {
        try {
            // Each branch handles the reply for one request tag; any parse error or null access
            // falls through to the catch block, which stops both indicators.
            if (interfaceName.equals("/order/customer/center/list")) {

                OrderListResponse response = JsonParser.getInstance().parserJson(respones, OrderListResponse.class);
                // A reply without content or data leaves the adapter untouched, but the empty view
                // is still set from the adapter's current count, which includes rows from earlier
                // pages.
                if (response.getContent() != null && response.getContent().getData() != null) {
                    List<OrderListResponse.ContentBean.DataBean> listMarket = response.getContent().getData();
                    mAdpter.addOrUpdate(listMarket, isRefresh);

                }
                if (mAdpter.getItemCount() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                }
                int pageTotal = 0;

                if (response.getContent() != null) {
                    pageTotal = response.getContent().total;
                }
                // Ceiling division: a total of 25 gives 25 / 10 + 1 = 3 pages and a total of 20
                // gives 2. Without content the total stays 0, so page 1 is not below 0 and
                // load-more is closed.
                int totalPage = pageTotal % size == 0 ? pageTotal / size : pageTotal / size + 1;
                // While pages remain, load-more stays open; on the last page it is marked as
                // having no more data until requestRefreshListData reopens it.
                if (mPage < totalPage) {
                    smartRefreshLayout.finishLoadmore();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                smartRefreshLayout.finishRefresh();
            } else if (interfaceName != null && interfaceName.equals("/order/getOrdersInfoForPay")) {
                // For the deposit, the deposit amount is passed in toPay's totalAmount slot with
                // type 0, so it becomes the price with payType 1.
                PayMoneyInfoBeanToo bean = JsonParser.getInstance().parserJson(respones, PayMoneyInfoBeanToo.class);
                if (bean.content != null) {
                    String amount = bean.content.deposit;
                    toPay(contentBeanWaitingForPayFull, 0, "", "", "", amount, "");
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), "获取支付信息失败");
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            } else if (interfaceName != null && interfaceName.equals("/order/pay/info")) {
                // For the balance, type 1 makes toPay charge payableAmount with payType 4 and hand
                // the coupon number and fee to the pay dialog.
                PayMoneyInfoBeanToo bean = JsonParser.getInstance().parserJson(respones, PayMoneyInfoBeanToo.class);
                if (bean.content != null) {
                    String payableAmount = bean.content.payableAmount;//应付金额
                    String totalAmount = bean.content.totalAmount;
                    String couponCode = bean.content.couponCode;   //优惠券编号
                    String couponFee = bean.content.couponFee; //优惠券金额
                    String quoteNo = bean.content.quoteNo;
                    toPay(contentBeanWaitingForPayFull, 1, couponCode, couponFee, payableAmount, totalAmount, quoteNo);
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), "获取支付信息失败");
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            } else if (interfaceName != null && interfaceName.equals("/getProductBaseDetailByProductNo?productNo=")) {
                //请求详情
                ProductDetailBean detailBean = JsonParser.getInstance().parserJson(respones, ProductDetailBean.class);
                // Opens the bidding screen preset to the returned product; the personal-support
                // flag is true only when isPersonal is "1", and a reply without content only logs.
                ProductDetailBean.ContentBean typeBean = detailBean.getContent();
                Intent intent = new Intent(mActivity, BiddingNewActivity.class);
                if (typeBean != null) {
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, typeBean.getCategoryNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, typeBean.getProductNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, typeBean.getProductName());
                    intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(typeBean.getIsPersonal()) ? true : false);
                    startActivity(intent);
                } else {
                    Log.e("TAG", "商品不存在");
                }

            } else if (interfaceName != null && interfaceName.equals("/order/delete")) {
                // A successful delete reloads the list from page 1, so it matches the server after
                // the removal.
                requestRefreshListData();
            } else if (interfaceName != null && "/order/remindStartServer".equals(interfaceName)) {
                RemindStateResponseBean responseBean = JsonParser.getInstance().parserJson(respones, RemindStateResponseBean.class);
                ToastUtil.getInstance().showToast(getActivity(), "" + responseBean.getContent());
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean reason, String interfaceName) {
        // Every failure stops both indicators first, whichever request it belonged to.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Only a failed load-more (not a refresh, page above 1) rolls the page back: if page 3
        // fails, mPage returns to 2 and the next load-more asks for 3 again.
        if ("/order/customer/center/list".equals(interfaceName) && !isRefresh && mPage > 1) {
            mPage--;
        }
        // Only reminder failures are shown to the user; other failures give no message here.
        if (interfaceName != null && "/order/remindStartServer".equals(interfaceName)) {
            ToastUtil.getInstance().showToast(mActivity, reason.msg);
        }
    }

    private void onClickBtn(int pos) {
        // Routes the button by the row's status; any status without its own branch, like 40, opens
        // the order detail screen.
        if (mAdpter.getOrderStatus(pos) == 0) {//添加立即支付
            // The row is kept in a field because the pay-info reply arrives later in
            // getDataSuccess, which reads it to build the payment.
            contentBeanWaitingForPayFull = mAdpter.getData(pos);
            requestGetOrdersInfoPay(contentBeanWaitingForPayFull.getOrderNo());
        } else if (mAdpter.getOrderStatus(pos) == 20) {//评标  //确认人选
            OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
            String orderNo = bean.getOrderNo();
            Intent intent = new Intent(getContext(), SelcetGwActivity.class);
            intent.putExtra(SelcetGwActivity.EXTRA_ORDERNO, orderNo);
            // The order kind is passed along with the order number to the selection screen.
            intent.putExtra("orderKind", bean.getOrderKind());
            startActivity(intent);
        } else if (mAdpter.getOrderStatus(pos) == 40) {//确认开服务
            OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, bean.getOrderNo());
            startActivity(intent);
        } else if (mAdpter.getOrderStatus(pos) == 50) {//确认完成
            OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
            Intent intent = new Intent(getContext(), ServiceOrderDetailNewActivity.class);
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_ORDERNO, bean.getOrderNo());
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_POS, 0);
            // The server user id is added only when the row has a quote; statuses 50 and 80 open
            // the same screen with the same extras.
            if (bean.getOrderQuoteVo() != null) {
                intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_SERVER_USERID, bean.getOrderQuoteVo().getServerNo());
            }
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_SHOW_TIME_UP, true);
            startActivity(intent);
        } else if (mAdpter.getOrderStatus(pos) == 30) {//立即支付
            contentBeanWaitingForPayFull = mAdpter.getData(pos);
            // Unlike status 0, this queries /order/pay/info with payType 4, and its reply reaches
            // toPay as type 1.
            getOrdersInfoPay(contentBeanWaitingForPayFull.getOrderNo());
        } else if (mAdpter.getOrderStatus(pos) == 80) {//服务开始申请服务费
            OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
            Intent intent = new Intent(getContext(), ServiceOrderDetailNewActivity.class);
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_ORDERNO, bean.getOrderNo());
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_POS, 0);
            if (bean.getOrderQuoteVo() != null) {
                intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_SERVER_USERID, bean.getOrderQuoteVo().getServerNo());
            }
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_SHOW_TIME_UP, true);
            startActivity(intent);
        } else if (mAdpter.getOrderStatus(pos) == 99) {//已完成，去评价
            OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
            // getIsEvaluate() == 0 opens the evaluation form; any other value opens the existing
            // comment.
            if (mAdpter.getItemData(pos).getIsEvaluate() == 0) {
                Intent intent = new Intent(getContext(), OrderEvaluateNewActivity.class);
                intent.putExtra("OrderNo", bean.getOrderNo());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CommentDetailActivity.class);
                intent.putExtra("OrderNo", bean.getOrderNo());
                startActivity(intent);
            }


        } else {
            OrderListResponse.ContentBean.DataBean bean = mAdpter.getData(pos);
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, bean.getOrderNo());
            startActivity(intent);
        }
    }

    /**
     * The row whose payment is in progress; onClickBtn sets it for statuses 0 and 30, and the
     * pay-info reply handler reads it.
     */
    private OrderListResponse.ContentBean.DataBean contentBeanWaitingForPayFull;
    /**
     * The price last chosen by toPay; a type other than 0 or 1 leaves the previous value in place.
     */
    String price;

    /**
     * Picks payType and price from type (0 gives payType 1 with totalAmount, 1 gives payType 4
     * with payableAmount, anything else gives -1), then asks OrderListActivity to show the
     * pay-type dialog. When another activity hosts the fragment, no dialog is shown.
     */
    private void toPay(final OrderListResponse.ContentBean.DataBean
                               contentBeanWaitingForPayFull, int type, String couponCode, String couponFee,
                       String payableAmount, String totalAmount, String quoteNo) {

        final int orderStatus = contentBeanWaitingForPayFull.getOrderStatus();
        final String orderId = contentBeanWaitingForPayFull.getOrderNo();//订单编号
        String goodName = contentBeanWaitingForPayFull.getOrderName();
        int payType;
        if (type == 0) {
            payType = 1;
            price = totalAmount;
        } else if (type == 1) {
            payType = 4;
            price = payableAmount;
        } else {
            payType = -1;
        }
        //支付
        if (getActivity() instanceof OrderListActivity) {
            final int from = Const.FROM_MY_ORDER_LIST;
            ((OrderListActivity) getActivity()).showSelectPayTypeDialog(orderId, price, goodName, null, payType, from, couponCode, couponFee, new SelectPayTypeDialog.OnMyClickListener() {
                @Override
                public void onClickCommit(final int type, final boolean success) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(mActivity, SuccessActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isSuccess", success);
                            intent.putExtra("from", from);
                            intent.putExtra("orderNo", orderId);
                            intent.putExtra("type", type);
                            // is_all_pay is added only for statuses 30 and 0, read from the row
                            // before the dialog opened; other statuses leave the extra out.
                            if (orderStatus == 30) {//待支付尾款
                                intent.putExtra("is_all_pay", true);
                            } else if (orderStatus == 0) {//待付保证金
                                intent.putExtra("is_all_pay", false);
                            }
                            startActivity(intent);
                        }
                    });
                }
            });
        }

    }

    /**
     * Resets to page 1 in replace mode and reopens load-more, which a last-page reply may have
     * closed with finishLoadmoreWithNoMoreData.
     */
    public void requestRefreshListData() {
        isRefresh = true;
        mPage = 1;
        getData();
        smartRefreshLayout.setLoadmoreFinished(false);
    }

    /**
     * Switches this fragment to another status filter, passes it to the adapter, and reloads from
     * page 1.
     */
    public void updateOrderStatus(int status) {
        mOrderStatus = status;
        mAdpter.setOrderStatus(mOrderStatus);
        requestRefreshListData();
    }

    /**
     * Sends a local broadcast whose action is the given string, with no extras.
     */
    public void sendBroadCast(String isDongJiaJie) {
        Intent intent = new Intent(isDongJiaJie);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * 发送获取数据的包
     *
     * @param orderNo 订单编号
     */
    private void requestGetOrdersInfoPay(String orderNo) {
        // Used for status 0; the reply is handled as a deposit payment.
        Map map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/getOrdersInfoForPay", map, "/order/getOrdersInfoForPay");
    }

    /**
     * 发送获取数据的包
     *
     * @param orderNo 订单编号
     */
    private void getOrdersInfoPay(String orderNo) {
        Map map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("sysfrom", "android");
        map.put("payType", "4");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/pay/info", map, "/order/pay/info");
    }

    private void requestSendBidding(final int pos) {
        // Takes the product number of the first order detail, or an empty string when the order
        // has no details.
        List<OrderListResponse.ContentBean.DataBean.OrdersDetail> ordersDetails = mAdpter.getData(pos).ordersDetails;
        String productNo = ordersDetails != null && ordersDetails.size() > 0 ? ordersDetails.get(0).productNo : "";
        // The tag leaves out the product number so getDataSuccess can match it with a fixed
        // string; this call and the reminder use loadDataPost rather than the JSON variant.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + productNo, null, "/getProductBaseDetailByProductNo?productNo=");
    }

    /**
     * 删除订单
     *
     * @param orderNo 订单编号
     */
    private void order_delete(String orderNo) {
        // Called only after the user confirms in delOrder's dialog.
        Map map = new HashMap<>();
        map.put("orderNo", orderNo);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/delete", map, "/order/delete");

    }

    private void order_remindStartServer(String orderNo) {
        Map map = new HashMap<>();
        map.put("orderNo", orderNo);
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/order/remindStartServer", map, "/order/remindStartServer");

    }
}
