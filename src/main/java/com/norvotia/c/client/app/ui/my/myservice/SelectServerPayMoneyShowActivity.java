/*
 * Shows what the customer owes for a chosen bid, lets them apply a coupon, and starts payment.
 * onCreate reads the totals and order identifiers from the intent, then fires two requests: the
 * server profile and the usable coupon list. Every reply comes back through getDataSuccess or
 * getDataFail, routed by its API path tag. Coupon picks from SelectCouponDialog update couponItem
 * and selectPosition, and updateUI recomputes the payable amount. The commit button chains three
 * steps: choiceQuote, then the pay-info request, then SelectPayTypeDialog, whose callback opens
 * SuccessActivity and closes this screen and the earlier order screens.
 */
package com.norvotia.c.client.app.ui.my.myservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.activity.SuccessActivity;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CategoryCouponBean;
import com.norvotia.c.client.mvp.bean.PayMoneyInfoBeanToo;
import com.norvotia.c.client.mvp.bean.ServerDetailModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectServerPayMoneyShowActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.view_line)
    View view_line; //分割线
    private String detailNo;
    private String productName;
    /**
     * Defaults to 1 when the intent has no extra. Only kind 1 attaches per-coupon detail to the
     * choiceQuote request.
     */
    private int orderKind = 1;//订单分类
    private String mServerNo;//服务者编号
    /**
     * Passed unchanged as categoryNo in the coupon-list request.
     */
    private String mProductCategoryListStr; //一个或多个品类编号列表

    @BindView(R.id.ll_layout_deposit)
    LinearLayout llLayoutDeposit;
    @BindView(R.id.tv_bid_total_money)
    TextView tv_bid_total_money;
    @BindView(R.id.tv_bid_total_money2)
    TextView tv_bid_total_money2;
    @BindView(R.id.tv_call_for_bid_money)
    TextView tv_call_for_bid_money;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_money2)
    TextView tv_pay_money2;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.ll_coupon_price)
    LinearLayout ll_coupon_price;
    @BindView(R.id.ll_select_coupon)
    LinearLayout ll_select_coupon;
    @BindView(R.id.tv_server_name)
    TextView tv_server_name;
    @BindView(R.id.tv_count_total_bid)
    TextView tv_count_total_bid;
    @BindView(R.id.tv_count_already_complete)
    TextView tv_count_already_complete;
    @BindView(R.id.tv_server_score)
    TextView tv_server_score;
    @BindView(R.id.tv_server_level)
    TextView tv_server_level;
    @BindView(R.id.tv_coupon_money_show)
    TextView tv_coupon_money_show;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    /**
     * Total quote; the payable amount is this minus mDeposit minus the coupon.
     */
    private double mTotalQuoteCash;//服务总费用
    private double mDeposit;//竞价保证金金额
    private String mOrderNo;//订单编号
    private String mQuoteNo;
    private String mServerName;
    /**
     * Currently applied coupon, or null for none. It is kept in step with selectPosition by the
     * coupon reply and the dialog callback.
     */
    private CategoryCouponBean.Content.CouponItem couponItem;
    /**
     * Starts empty, so opening the dialog before the coupon reply shows the empty state. It is
     * replaced by the server's list on success.
     */
    private List<CategoryCouponBean.Content.CouponItem> list = new ArrayList<>();
    /**
     * Index into list, or -1 for none. When the list arrives with entries, index 0 is preselected.
     */
    private int selectPosition = -1;  //  选中的优惠券
    /**
     * A new instance is created on every open.
     */
    SelectCouponDialog selectCouponDialog;

    @OnClick({R.id.ll_select_coupon, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_coupon://选择优惠券
                showSelectCouponDialog();
                break;
            case R.id.tv_commit://确认支付
                selectGw();
                break;
            default:
                break;
        }
    }

    /**
     * 发送选择服务者的请求
     */
    private void selectGw() {
        // The progress dialog shown here is dismissed in getDataSuccess or getDataFail.
        showProgressDialog();
        // couponCode is sent as an empty string when no coupon is chosen.
        String couponNo = "";
        if (couponItem != null) {
            couponNo = couponItem.couponCode;
        }
        SelectServerBean selectServerBean = new SelectServerBean();
        selectServerBean.couponCode = couponNo;//优惠券 编号
        selectServerBean.orderNo = mOrderNo;

        selectServerBean.quoteNo = mQuoteNo;// 报价单编号
        // Plain double concatenation, so a deposit of 50 is sent as "50.0".
        selectServerBean.depositAmount = mDeposit + "";//竞价保证金
        selectServerBean.couponInfo4ChoiceQuoteList = new ArrayList<>();
        // 判断订单类型
        if (orderKind == 1) {
            if (couponItem != null) {
                SelectServerBean.CouponInfo4ChoiceQuoteList couponInfo4ChoiceQuoteList = new SelectServerBean.CouponInfo4ChoiceQuoteList();
                selectServerBean.couponCode = couponItem.couponCode;
                couponInfo4ChoiceQuoteList.couponCode = couponItem.couponCode;
                couponInfo4ChoiceQuoteList.couponFee = couponItem.realCouponPrice + "";
                couponInfo4ChoiceQuoteList.detailNo = detailNo;
                selectServerBean.couponInfo4ChoiceQuoteList.add(couponInfo4ChoiceQuoteList);
            }
        }
        Map<String, String> params = new HashMap<>();
        // The whole bean goes as one JSON string under a single key. The last argument to
        // loadDataPostJson is the tag that getDataSuccess routes on.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(selectServerBean));
        String url = BaseServicesAPI.baseUrl + "/order/choiceQuote";
        mvpPresenter.loadDataPostJson(SelectServerPayMoneyShowActivity.this, url, params, "/order/choiceQuote");
    }

    /**
     * 显示优惠券选择框
     */
    private void showSelectCouponDialog() {
        selectCouponDialog = new SelectCouponDialog();
        // If a coupon reply had set list to null, the dialog is not shown at all.
        if (list != null) {

            // All flags are cleared and only the current choice is re-checked, so the dialog opens
            // with the applied coupon marked. The dialog receives this same list, so it sees these
            // flags.
            for (CategoryCouponBean.Content.CouponItem item : list) {
                item.checked = false;
            }

            if (selectPosition != -1) {
                list.get(selectPosition).checked = true;
            }
            selectCouponDialog.setDataList(list);

            selectCouponDialog.setOnCommitListener(new SelectCouponDialog.OnCommitListener() {
                @Override
                public void onCommit(int position) {
                    // -1 from the dialog clears the coupon. Any other index picks that item from
                    // list and refreshes the totals.
                    selectPosition = position;
                    if (selectPosition != -1) {
                        couponItem = list.get(selectPosition);//选中的优惠券参数
                    } else {
                        couponItem = null;
                    }
                    updateUI();
                }
            });
            selectCouponDialog.show(getSupportFragmentManager(), "select_coupon_dialog");
        }
    }

    private void setStatusBarStyle() {
        TextView headText = findViewById(R.id.tv_title);
        headText.setText("支付服务费");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar is pushed down by the status bar height so it sits below it. rl_title's
        // layout params must be LinearLayout params, or the cast fails.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout layoutTitle = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutTitle.getLayoutParams();
        params.topMargin = statusBarHeight;
        layoutTitle.setLayoutParams(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server_pay_money_show);
        // Reading the extras also starts both network requests, before the title bar is styled.
        getIntentData();
        setStatusBarStyle();
    }

    @Override
    protected void onDestroy() {
        // The dialog field is static, so it is cleared here to stop it outliving this activity.
        selectPayTypeDialog = null;
        super.onDestroy();
    }

    private void getIntentData() {
        mTotalQuoteCash = getIntent().getDoubleExtra("mTotalQuoteCash", 0);
        // Both total labels show the same two-decimal value.
        String bid_money = StringUtils.twoDecimals(String.valueOf(mTotalQuoteCash));
        tv_bid_total_money.setText("¥" + bid_money);  // 中标总金额
        tv_bid_total_money2.setText("¥" + bid_money);
        orderKind = getIntent().getIntExtra("orderKind", 1);

        detailNo = getIntent().getStringExtra("detailNo");

        mServerName = getIntent().getStringExtra("mServerName");
        tv_server_name.setText(mServerName);
        mDeposit = getIntent().getDoubleExtra("mDeposit", 0);  //竞价保证金
        String deposit = StringUtils.twoDecimals(String.valueOf(mDeposit));
        tv_call_for_bid_money.setText("-¥" + deposit); //  竞价保证金

        // The deposit row appears only for a positive deposit.
        if (mDeposit > 0) {
            llLayoutDeposit.setVisibility(View.VISIBLE);
        } else {
            llLayoutDeposit.setVisibility(View.GONE);
        }
        mOrderNo = getIntent().getStringExtra("mOrderNo");

        mQuoteNo = getIntent().getStringExtra("mQuoteNo");//  报价编号
        mServerNo = getIntent().getStringExtra("mServerNo");//  服务者编号

        // This request is sent before the category list extra is read. The two replies can arrive
        // in either order.
        getServerDetail(mServerNo);

        mProductCategoryListStr = getIntent().getStringExtra("mProductCategoryListStr");//一个或多个品类编号列表
        productName = getIntent().getStringExtra("productName"); //  商品名称

        // The coupon rows are shown before the coupon list arrives. updateUI fills them in later.
        view_line.setVisibility(View.VISIBLE);
        ll_select_coupon.setVisibility(View.VISIBLE);
        ll_coupon_price.setVisibility(View.VISIBLE);
        getPromotionCouponListAct(mProductCategoryListStr);

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String responseInfo, String apiNo) {
        // The progress dialog is dismissed for every reply. Any exception while parsing is
        // printed and reported to the user with a toast.
        dismissProgressDialog();
        try {
            Object responseObj = null;

            // Each branch parses the reply into the model for its endpoint. An unknown tag is
            // ignored after the progress dialog is dismissed.
            if (apiNo.equals("/user/svc/info")) {//  获取服务者信息
                responseObj = JsonParser.getInstance().parserJson(responseInfo, ServerDetailModel.class);
                ServerDetailModel serverDetailModel = (ServerDetailModel) responseObj;
                String resultCode = serverDetailModel.code;
                if ("0".equals(resultCode)) {
                    ServerDetailModel.ContentBean content = serverDetailModel.getContent();

                    // An empty count shows plain "0" with no suffix; otherwise the count is
                    // followed by 单.
                    tv_count_total_bid.setText(TextUtils.isEmpty(content.quoteCount) ? "0" : content.quoteCount + "单");
                    tv_count_already_complete.setText(TextUtils.isEmpty(content.serviceCount) ? "0" : content.serviceCount + "单");
                    tv_server_score.setText(content.score + "分");
                    tv_server_level.setText(content.userLevelName);
                }
            } else if (apiNo.equals("/coupon/user/list")) {  //获取 优惠券列表
                responseObj = JsonParser.getInstance().parserJson(responseInfo, CategoryCouponBean.class);
                CategoryCouponBean categoryCouponBean = (CategoryCouponBean) responseObj;
                String resultCode = categoryCouponBean.code;
                if ("0".equals(resultCode)) {
                    // If couponList were null, size() throws here, and the catch block still
                    // refreshes the prices.
                    list = categoryCouponBean.content.couponList;
                    if (list.size() > 0) {
                        // The first coupon in server order is applied by default, and the price
                        // area is recalculated.
                        selectPosition = 0;
                        list.get(selectPosition).checked = true;
                        couponItem = list.get(selectPosition);
                    }
                    updateUI();
                }
            } else if (apiNo.equals("/order/choiceQuote")) {//选择服务者
                responseObj = JsonParser.getInstance().parserJson(responseInfo, BaseDataModleBean.class);
                BaseDataModleBean baseDataModleBean = (BaseDataModleBean) responseObj;
                // Only code "0" counts as success. Success immediately requests pay info, which
                // shows the progress dialog again.
                if (baseDataModleBean != null && baseDataModleBean.code != null && baseDataModleBean.code.equals("0")) {

                    requestGetOrdersInfoPay(mQuoteNo, mOrderNo);
                } else {
                    //选定服务者失败
                    ToastUtil.getInstance().showToast(this, "选定服务者失败:");
                }
            } else if (apiNo != null && apiNo.equals("/order/pay/info")) {//获取支付信息
                responseObj = JsonParser.getInstance().parserJson(responseInfo, PayMoneyInfoBeanToo.class);
                // 获取支付信息成功
                PayMoneyInfoBeanToo payMoneyInfoBeanToo = (PayMoneyInfoBeanToo) responseObj;
                // The payment dialog receives the server's payable amount and coupon details, not
                // the locally computed figure from updateUI.
                if (payMoneyInfoBeanToo.content != null) {
                    String inPayPrice = payMoneyInfoBeanToo.content.payableAmount;//实付款(外部信息页面上)
                    String orignPayPrice = payMoneyInfoBeanToo.content.totalAmount;//原本需要付的
                    toPay(payMoneyInfoBeanToo.content.couponCode, payMoneyInfoBeanToo.content.couponFee, inPayPrice, orignPayPrice);
                } else {
                    ToastUtil.getInstance().showToast(this, "获取支付信息失败");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // For the coupon call, a parse failure still redraws the price area, so the screen
            // falls back to the no-coupon totals.
            if ("/coupon/user/list".equals(apiNo)) {
                updateUI();
            }
            ToastUtil.getInstance().showToast(this, "数据加载失败");
        }

    }

    private void updateUI() {
        // Example: total 300 minus deposit 50 gives 250; with a 30 coupon, updateUI shows ¥220.00.
        double need_pay_price = mTotalQuoteCash - mDeposit;
        // Three states: coupons exist but none is chosen ("不使用"), a coupon is applied, or no list
        // or an empty list ("无可用").
        if (list != null && list.size() > 0) {
            if (couponItem == null) {
                tv_coupon_money_show.setText("不使用");
                tv_coupon_money_show.setTextColor(getResources().getColor(R.color.color_999999));
                tv_coupon_money.setText("-¥0.00");
                String price = StringUtils.twoDecimals(String.valueOf(need_pay_price));
                tv_pay_money.setText("¥" + price);
                tv_pay_money2.setText("¥" + price);
            } else {
                String couponPrice = StringUtils.twoDecimals(String.valueOf(couponItem.realCouponPrice));
                tv_coupon_money_show.setText("优惠 ¥" + couponPrice);
                tv_coupon_money_show.setTextColor(getResources().getColor(R.color.color_FF761A));
                tv_coupon_money.setText("-¥" + couponPrice);
                String m_price = StringUtils.twoDecimals(String.valueOf(need_pay_price - couponItem.realCouponPrice));
                // A negative result is detected by the minus sign in the formatted string and
                // shown as ¥0.00. For example, 250 minus a 300 coupon gives -50.00, which is shown
                // as ¥0.00.
                if (m_price.contains("-")) {
                    tv_pay_money.setText("¥0.00");
                    tv_pay_money2.setText("¥0.00");
                } else {
                    tv_pay_money.setText("¥" + m_price);
                    tv_pay_money2.setText("¥" + m_price);

                }
            }
        } else {
            tv_coupon_money_show.setText("无可用");
            tv_coupon_money_show.setTextColor(getResources().getColor(R.color.color_999999));
            tv_coupon_money.setText("-¥0.00");
            String m_price = StringUtils.twoDecimals(String.valueOf(need_pay_price));
            tv_pay_money.setText("¥" + m_price);
            tv_pay_money2.setText("¥" + m_price);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorModleBean, String apiNo) {
        // A toast appears only when an error body exists. The progress dialog is dismissed for
        // every failure.
        if (baseErrorModleBean != null)
            ToastUtil.getInstance().showToast(this, baseErrorModleBean.msg);
        dismissProgressDialog();
        //获取支付信息失败，跳转待支付列表
        if (apiNo.equals("/order/pay/info")) {
            jumpToWaitingToPay();
        }
    }

    /**
     * 获取服务者信息
     *
     * @param serverNo 服务者编号
     */
    private void getServerDetail(String serverNo) {
        Map<String, String> params = new HashMap<>();
        params.put("svcUserId", serverNo);
        String url = BaseServicesAPI.baseUrl + "/user/svc/info";
        mvpPresenter.loadDataPostJson(mActivity, url, params, "/user/svc/info");
    }

    /**
     * @param categoryListStr json  字符串
     */
    private void getPromotionCouponListAct(String categoryListStr) {
        Map<String, String> mMap = new HashMap<>();
        // Asks for one page of up to 1000 coupons. The amounts are sent in double string form, for
        // example "300.0".
        mMap.put("pageNum", "1");
        mMap.put("pageSize", "1000");
        mMap.put("categoryNo", categoryListStr);
        mMap.put("couponStatus", "1");
        mMap.put("orderAmount", mTotalQuoteCash + "");  // 订单 总金额  服务总费用
        mMap.put("orderNo", mOrderNo);  //订单编号
        mMap.put("depositAmount", mDeposit + "");//竞价保证金
        String url = BaseServicesAPI.baseUrl + "/coupon/user/list";
        mvpPresenter.loadDataPostJson(mActivity, url, mMap, "/coupon/user/list");
    }

    /**
     * JsonParser serializes this into the choiceQuote request body; couponCode duplicates the code
     * held inside the per-coupon list.
     */
    public static class SelectServerBean {
        public String couponCode;//优惠券 编号
        public String depositAmount;//竞价保证金
        public String orderNo;
        public String quoteNo;
        public List<CouponInfo4ChoiceQuoteList> couponInfo4ChoiceQuoteList;

        public static class CouponInfo4ChoiceQuoteList {
            public String couponCode;
            public String couponFee;
            public String detailNo;
        }
    }

    /**
     * 请求服务费数据
     */
    private void requestGetOrdersInfoPay(String payQuoteNo, String currOrderNo) {
        // The dismiss in getDataSuccess already ran for choiceQuote, so the progress dialog is
        // shown again for this call.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("quoteNo", payQuoteNo);
        params.put("orderNo", currOrderNo);// 当前订单编号
        params.put("sysfrom", "android");
        params.put("payType", "4");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/pay/info",
                params, "/order/pay/info");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * This field is static, so it is shared across instances. It is replaced on every
     * showSelectPayTypeDialog call and cleared after a commit callback or when the activity is destroyed.
     */
    public static SelectPayTypeDialog selectPayTypeDialog; //支付选择框

    /**
     * Public accessor to the static dialog, which is null once payment finishes or the activity is
     * destroyed.
     */
    public SelectPayTypeDialog getSelectPayTypeDialog() {
        return selectPayTypeDialog;
    }

    //弹出底部支付窗
    private void toPay(String couponNo, String couponFee, String payPrice, String orginPayPrice) {
        // The same origin constant goes to both the payment dialog and SuccessActivity.
        final int from = Const.FROM_SELECT_SERVER;
        showSelectPayTypeDialog(mOrderNo, payPrice + "", productName, null, 4, from, couponNo, couponFee, new SelectPayTypeDialog.OnMyClickListener() {
            @Override
            public void onClickCommit(int type, boolean isSuccess) {
                // isSuccess : 是否支付成功
                Intent intent = new Intent(SelectServerPayMoneyShowActivity.this, SuccessActivity.class);
                intent.putExtra("isSuccess", isSuccess);
                intent.putExtra("from", from);
                intent.putExtra("orderNo", mOrderNo);
                intent.putExtra("type", type);
                intent.putExtra("is_all_pay", true);
                startActivity(intent);
                // These activities are removed and this one finishes whether or not the payment
                // succeeded. SuccessActivity receives the outcome in isSuccess.
                ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{OrderDetailActivity.class, SelcetGwActivity.class, StayOrderDetailActivity.class});
                finish();
                selectPayTypeDialog = null;
            }
        });
    }

    /**
     * 跳转订单列表页,待支付页
     */
    private void jumpToWaitingToPay() {
        // Opens the order list on its ORDER_PAGE_POS_2 tab and closes the same set of earlier
        // order screens as a completed payment.
        startActivity(new Intent(this, OrderListActivity.class)
                .putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2));
        ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{OrderDetailActivity.class, SelcetGwActivity.class, StayOrderDetailActivity.class});
        finish();
    }

    /**
     * 跳转订单列表页,待服务页
     */
    private void jumpToWaitingForService() {
        startActivity(new Intent(this, OrderListActivity.class)
                .putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_3));
    }

    /**
     * 支付选择
     */
    public void showSelectPayTypeDialog(String orderNo, String price, String productName, String iniRtnVal, int inBussType, int from, String couponCode, String couponFee, SelectPayTypeDialog.OnMyClickListener listener) {
        // Any earlier dialog reference is dropped and a fresh dialog is built for this activity.
        // The static field then points at it until payment completes or onDestroy runs.
        selectPayTypeDialog = null;
        selectPayTypeDialog = new SelectPayTypeDialog().builder(this);
        if (!selectPayTypeDialog.isShowing()) {
            selectPayTypeDialog
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .withOrderNums(orderNo)
                    .withProductName(productName)
                    .withPrice(price)
                    .withFrom(from)
                    .withCouponCode(couponCode)
                    .withCouponFee(couponFee)
                    .withIniRtnVal(iniRtnVal)
                    .withInBussType(inBussType)
                    .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                        // This wrapper makes the passed listener optional; a null listener just
                        // ignores the commit.
                        @Override
                        public void onClickCommit(int type, boolean isSuccess) {
                            //isSuccess : 是否支付成功
                            if (listener != null) {
                                listener.onClickCommit(type, isSuccess);
                            }
                        }
                    })
                    .show();
        }
    }

}
