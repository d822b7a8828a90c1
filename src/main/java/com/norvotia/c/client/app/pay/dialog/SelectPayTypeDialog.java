/*
 * Shows a bottom-anchored payment-method sheet and carries an order through the chosen payment
 * route. The fluent setters store order data, builder inflates the views and wires clicks, and
 * show sends a balance request before opening the sheet. Clicking WeChat, Alipay or the bank-card
 * row stores the choice in the static pay_type and posts one order-payment request. getDataSuccess
 * then uses the response tag and pay_type to start the matching SDK or web page. Alipay results
 * come back through the Handler into close, which routes the user by from and notifies the
 * listener.
 */
package com.norvotia.c.client.app.pay.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.EnvUtils;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.activity.ThePublicPayActivity;
import com.norvotia.c.client.app.pay.activity.WalletPayPlatformActivity;
import com.norvotia.c.client.app.pay.activity.WebViewActivity;
import com.norvotia.c.client.app.pay.ali.AliPay;
import com.norvotia.c.client.app.pay.ali.PayResult;
import com.norvotia.c.client.app.pay.uppay.UPPay;
import com.norvotia.c.client.app.pay.wx.WXPay;
import com.norvotia.c.client.app.pay.wx.WXPayConfig;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelcetGwActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelectServerPayMoneyShowActivity;
import com.norvotia.c.client.app.ui.my.myservice.StayOrderDetailActivity;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.MarketSearchResultActivity;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.AliPayBeanModel;
import com.norvotia.c.client.mvp.bean.HtmlGetModel;
import com.norvotia.c.client.mvp.bean.WXBeanModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.fenvirio.slthttp.SltOKHttpUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Call builder(activity) before withFrom, setCancelable or setCanceledOnTouchOutside, because
 * those touch views and the dialog that only builder creates. Also set price before show, since
 * both the balance response and the wallet click parse it with Double.parseDouble.
 */
public class SelectPayTypeDialog implements View.OnClickListener, NetWorkView {

    /**
     * Result codes passed to OnMyClickListener.onClickCommit; close skips the listener when the
     * code is TPPE_CANCEL.
     */
    public static final int TPPE_CANCEL = 0x0000; // 取消
    public static final int TPPE_WECHAT = 0x0001; // 微信
    public static final int TPPE_ALIPAY = 0x0002; // 支付宝
    public static final int TPPE_KUAI_QIAN = 0x0003; //  快钱
    public static final int TPPE_QIAN_BAO = 0x0004; // 钱包支付
    protected Activity activity;
    protected Dialog dialog;
    protected OnMyClickListener listener;
    protected ImageView img_cancel;
    protected LinearLayout ll_wechat;


    protected LinearLayout ll_ali;
    protected LinearLayout ll_bank_card;
    protected String couponCode;
    protected String productName;
    protected String iniRtnVal = "";
    protected int from;
    protected int bussType = 0;
    protected String orderNums;
    protected String couponFee;
    protected int orderType;
    protected String price;
    protected String advertisingSpaceNo;
    protected String trademarkNo;
    /**
     * Created in show rather than builder, so requestOrderPayCustomer and requestDetailData only
     * work after show has run.
     */
    protected NetWorkPresenter mvpPresenter = null;
    protected TextView tvBanlance;
    protected TextView tvWalletNoMoney;
    protected ImageView ivWalletIcon;
    protected TextView tvWalletPay;
    protected LinearLayout llLayoutWallet;
    /**
     * Wallet balance from the last "/fa/user/cat/info" response; it stays 0 until that response is
     * parsed, so a wallet click before then compares price against 0.
     */
    protected double costAvailDouble = 0;
    /**
     * Row for the corporate-transfer option, which opens ThePublicPayActivity; its visibility is
     * set by withFrom.
     */
    LinearLayout llDuiGong;


    /**
     * Static, so the last chosen method is shared by every instance of this dialog; getDataSuccess
     * reads it to decide how to treat the payment response.
     */
    protected static String pay_type;
    protected static String pay_type_wx = "pay_type_wx";
    protected static String pay_type_ali = "pay_type_ali";
    protected static String pay_type_uppay = "pay_type_uppay";
    protected static String pay_type_kq = "pay_type_kq";


    /**
     * 设置
     *
     * @param listener
     */
    public SelectPayTypeDialog setMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置订单账号
     *
     * @param orderNums
     */
    public SelectPayTypeDialog withOrderNums(String orderNums) {
        this.orderNums = orderNums;
        return this;
    }

    public SelectPayTypeDialog withPrice(String price) {
        this.price = price;
        return this;
    }

    /**
     * 优惠码
     *
     * @param couponCode
     */
    public SelectPayTypeDialog withCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    /**
     * 优惠金额
     *
     * @param couponFee
     */
    public SelectPayTypeDialog withCouponFee(String couponFee) {
        this.couponFee = couponFee;
        return this;
    }

    /**
     * 设置广告位编号
     *
     * @param advertisingSpaceNo
     */
    @SuppressLint("LongLogTag")
    public SelectPayTypeDialog withAdvertisingSpaceNo(String advertisingSpaceNo) {
        this.advertisingSpaceNo = advertisingSpaceNo;
        Log.e("参数支付==withAdvertisingSpaceNo", advertisingSpaceNo);
        return this;
    }

    /**
     * 设置商标编号
     */
    public SelectPayTypeDialog withTradeNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
        Log.e("参数支付==withTradeNo", trademarkNo);
        return this;
    }

    /**
     * 设置订单类型
     */
    public SelectPayTypeDialog withOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * 传递此支付负责跳转参数用
     *
     * @param from
     * @return
     */
    public SelectPayTypeDialog withFrom(int from) {
        this.from = from;

        // from == 5 hides the corporate-transfer row and any other value shows it; llDuiGong is
        // null until builder runs.
        if (from == 5) {
            llDuiGong.setVisibility(View.GONE);
        } else {
            llDuiGong.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 传递窗口产品名称
     *
     * @param productName
     * @return
     */
    public SelectPayTypeDialog withProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * 传递本次交易存取的标识
     *
     * @param iniRtnVal
     * @return
     */
    public SelectPayTypeDialog withIniRtnVal(String iniRtnVal) {
        this.iniRtnVal = iniRtnVal;
        return this;
    }

    /**
     * 传递业务类型
     *
     * @param bussType
     * @return
     */
    public SelectPayTypeDialog withInBussType(int bussType) {
        this.bussType = bussType;
        return this;
    }

    public SelectPayTypeDialog builder(Activity activity) {

        // Switches the Alipay SDK to its sandbox environment before any payment starts, when the
        // app-wide flag asks for it.
        if (Constant.isSandBox) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        this.activity = activity;
        // Inflated with no parent because the view becomes the dialog's content below.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pay_type, null);

        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
        ll_ali = (LinearLayout) view.findViewById(R.id.ll_ali);
        ll_bank_card = (LinearLayout) view.findViewById(R.id.ll_bank_card);
        llLayoutWallet = (LinearLayout) view.findViewById(R.id.ll_layout_wallet);
        tvWalletNoMoney = (TextView) view.findViewById(R.id.tv_wallet_no_money);
        tvBanlance = (TextView) view.findViewById(R.id.tv_banlance);
        ivWalletIcon = (ImageView) view.findViewById(R.id.iv_wallet_icon);
        tvWalletPay = (TextView) view.findViewById(R.id.tv_wallet_pay);
        llDuiGong = (LinearLayout) view.findViewById(R.id.ll_duigong);


        llDuiGong.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_ali.setOnClickListener(this);
        ll_bank_card.setOnClickListener(this);
        llLayoutWallet.setOnClickListener(this);
        // The wallet row stays disabled until the balance response arrives; both branches of that
        // handler enable it, so the row becomes tappable either way.
        llLayoutWallet.setEnabled(false);


        dialog = new Dialog(activity, R.style.CenterDialogStyle);
        dialog.setContentView(view);
        // Anchors the dialog at the bottom and sets its width to the display width, so it spans
        // the screen edge to edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);     //设置生效
        // Taps outside the dialog and the back key do not close it; callers can relax this through
        // setCancelable and setCanceledOnTouchOutside.
        dialog.setCancelable(false);// 设置点击屏幕Dialog不消失

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Consumes the first back press, so back never closes the sheet even when
                // cancelable; other keys and repeated back events go to the dialog's default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        return this;
    }

    public SelectPayTypeDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public SelectPayTypeDialog setCanceledOnTouchOutside(boolean isCancelable) {
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        // A new presenter and a new balance request on every show, so the wallet state reflects
        // the balance at the moment the sheet opens.
        mvpPresenter = new NetWorkPresenter(this);
        requestDetailData();
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_cancel) {
            // For from == 7 the sheet stays open here; close instead asks for confirmation and
            // dismisses only if the user chooses to give up.
            if (from != 7) {
                dialog.dismiss();
            }
            // A cancel passes through close for routing and request cancelling, but the listener
            // is not called for TPPE_CANCEL.
            close(TPPE_CANCEL, false);
        } else if (v.getId() == R.id.ll_wechat) {
            //微信
            pay_type = pay_type_wx;
            // The payMethodId values follow the mapping noted in requestOrderPayCustomer: 6 is
            // WeChat and 5 is Alipay. The response is handled asynchronously in getDataSuccess.
            requestOrderPayCustomer(bussType, couponCode, orderNums, null, null, null, 6, null);
        } else if (v.getId() == R.id.ll_ali) {
            //支付宝
            pay_type = pay_type_ali;
            requestOrderPayCustomer(bussType, couponCode, orderNums, null, null, null, 5, null);
        } else if (v.getId() == R.id.ll_bank_card) {
            //快钱
            pay_type = pay_type_kq;
            // Only the bank-card route sends price as costPay; the WeChat and Alipay requests
            // leave it null.
            requestOrderPayCustomer(bussType, couponCode, orderNums, null, null, null, 7, price);
        } else if (v.getId() == R.id.ll_layout_wallet) {

            // Example: price "120.50" against a balance of 100.0 sends the user to recharge and
            // closes the sheet; price "80" against 100.0 opens the wallet payment screen.
            if (Double.parseDouble(price) > costAvailDouble) {
                Intent intent = new Intent(activity, SelectRechargeTypeActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
            } else {
                Intent intent = new Intent(activity, WalletPayPlatformActivity.class);

                intent.putExtra("bussType", bussType);
                intent.putExtra("price", price);
                intent.putExtra("orderNo", orderNums);
                intent.putExtra("couponCode", couponCode);
                intent.putExtra("from", from);
                // type 4 matches the wallet value in the payMethodId mapping; the sheet is not
                // dismissed on this path, unlike the recharge path.
                intent.putExtra("type", 4);
                activity.startActivity(intent);
            }

        } else if (v.getId() == R.id.ll_duigong) {
            Intent intent = new Intent(activity, ThePublicPayActivity.class);
            intent.putExtra("price", price);
            intent.putExtra("orderNo", orderNums);
            intent.putExtra("from", from);
            intent.putExtra("bussType", bussType);
            intent.putExtra("couponCode", couponCode);
            activity.startActivity(intent);
            // Dismissed after starting the transfer screen, so returning from it does not show the
            // sheet again.
            dialog.dismiss();
        }
    }

    public void close(int code, boolean result) {
        // Orders opened from the order list get no extra navigation; only the listener call and
        // request cancelling below apply.
        if (Const.FROM_MY_ORDER_LIST == from) {

        } else if (7 == from) {
            // Positive button has no handler, so "继续付款" only closes the prompt and leaves the
            // payment sheet open.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("确定放弃付款吗？")
                    .setPositiveButton("继续付款", null)
                    .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Uses the outer reference because the lambda parameter named dialog
                            // is the confirmation prompt, not the payment sheet.
                            SelectPayTypeDialog.this.dialog.dismiss();

                        }
                    }).show();

        } else if (Const.FROM_BIDDING == from) {
            // After a bidding flow, opens the order list on page position 1 and removes the
            // bidding and detail screens from the tracked activity list, so back does not return
            // to them.
            activity.startActivity(new Intent(activity, OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_1));
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{ProjectCenterDetailNewActivity.class, MarketSearchActivity.class, MarketSearchResultActivity.class, ProductDetailNewActivity.class, BiddingNewActivity.class});
        } else if (Const.FROM_SELECT_SERVER == from) {
            // The select-server flow lands on order page position 2 and removes that flow's
            // screens in the same way.
            activity.startActivity(new Intent(activity, OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2));
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{OrderDetailActivity.class, SelcetGwActivity.class, StayOrderDetailActivity.class, SelectServerPayMoneyShowActivity.class});
        }
        // listener must be set whenever close can get a non-cancel code, which the Alipay handler
        // and the Alipay error path produce; a null listener here would throw.
        if (code != TPPE_CANCEL) {
            listener.onClickCommit(code, result);
        }

        if (activity != null) {
            // Cancels pending HTTP requests tagged with the host activity, so late responses from
            // this payment do not reach the screen.
            SltOKHttpUtils.getInstance().cancelTag(activity);
        }
    }


    /**
     * 支付宝支付
     */
    AliPay aliPay = null;

    /**
     * The SDK result is read back from aliPay.result when the handler receives the Alipay message,
     * so aliPay must keep this instance until then.
     */
    protected void aliPay(final String orderInfo) {

        aliPay = new AliPay(activity, handler, orderInfo);

        aliPay.aliPayStart();

    }


    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message code the handler treats as the Alipay result; any other code is ignored.
                case 0x1001: // 支付宝支付结果
                    if (aliPay != null) {

                        // Both the success and failure branches call close with TPPE_ALIPAY; only
                        // the result flag and the toast differ.
                        PayResult payResult = new PayResult(aliPay.result);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        boolean result;
                        if (TextUtils.equals(resultStatus, "9000")) {
                            result = true;
                            close(TPPE_ALIPAY, result);
                        } else {
                            result = false;
                            close(TPPE_ALIPAY, result);
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(activity, "正在等待支付结果...", Toast.LENGTH_LONG).show();

                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();

                            }
                        }

                    } else {
                        // With no AliPay instance there is no result to read, so the message is
                        // reported as a failed Alipay payment.
                        close(TPPE_ALIPAY, false);
                    }
                    break;
            }
        }
    };


    /**
     * 开始云闪付
     */
    private void UPPay() {
        // Shows a toast saying whether the UnionPay app is installed, then starts a UPPay payment
        // regardless of the answer.
        boolean ins = UPPayAssistEx.checkInstalled(activity);
        if (UPPayAssistEx.checkInstalled(activity)) {
            Toast.makeText(activity, "银联APP已经安装 " + ins, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "银联APP未安装 " + ins, Toast.LENGTH_LONG).show();
        }


        // After starting the payment, it registers a callback whose methods take no action,
        // queries the device's card-payment info and logs the returned code.
        new UPPay(activity, "getTNfromServer()", "01").pay();

        // 设置查询支付控件安装回调监听器
        UPQuerySEPayInfoCallback callback = new UPQuerySEPayInfoCallback() {
            @Override
            public void onError(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onResult(String payChannelType, String applet_Payl,
                                 int retCode, Bundle bindCardInfoBundle) {

            }
        };

        // 查询当前设备支持的银联卡支付
        int ret = UPPayAssistEx.getSEPayInfo(activity, callback);
        Log.i("ret", "" + ret);
    }


    /**
     * Builds the order-payment body and posts it as JSON; the tag "/order/pay/customer" is what
     * getDataSuccess matches to handle the response.
     */
    protected void requestOrderPayCustomer(int bussType, String couponCode, String orderNo, String outAccount, String outBank, String outName, int payMethodId, String costPay) {
        OrderPayCustomer customer = new OrderPayCustomer();
        customer.bussType = bussType;  //(需根据接口文档)
        customer.couponCode = couponCode;
        customer.orderNo = orderNo;
        customer.outAccount = outAccount;
        customer.outBank = outBank;
        customer.outName = outName;
        customer.payMethodId = payMethodId;  //（4-钱包 5-支付宝 6-微信 7-快钱）
        customer.costPay = costPay;
        // Sent as the fixed string "1" for every payment method.
        customer.currencyType = "1";
        Map<String, String> map = new HashMap<>();
        // The whole body travels as one JSON string under the single form key "parame_enrty".
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(customer));
        mvpPresenter.loadDataPostJson(activity, BaseServicesAPI.baseUrl + "/order/pay/customer", map, "/order/pay/customer");

    }

    @Override
    public void getDataFail(String errorMsg, Object... args) {
        // Every request failure, balance or payment, only shows the error text; the sheet stays
        // open and close is not called.
        Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();

    }

    @Override
    public void getDataSuccess(String responseString, String flag) {

        // The flag is the tag given when the request was sent, so each branch handles exactly one
        // endpoint.
        if (flag.equals("/order/pay/customer")) {

            // The method comes from the static pay_type set at click time, not from the response,
            // so a response is read as whichever method was clicked last.
            if (pay_type != null && pay_type.equals(pay_type_ali)) {
                try {
                    AliPayBeanModel model = JsonParser.getInstance().parserJson(responseString, AliPayBeanModel.class);
                    String orderInfo = model.content.orderInfo;
                    // A null orderInfo ends the flow silently: no SDK call, no toast and no close.
                    if (orderInfo != null) {
                        aliPay(orderInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure or a missing content object lands here and is reported to
                    // the listener as a failed Alipay payment.
                    close(TPPE_ALIPAY, false);
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
                }
            } else if (pay_type != null && pay_type.equals(pay_type_wx)) {
                try {
                    WXBeanModel model = JsonParser.getInstance().parserJson(responseString, WXBeanModel.class);
                    // Only JSONException is caught here, so any other exception while reading the
                    // model or starting WeChat passes to the caller.
                    WXPay(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (pay_type != null && pay_type.equals(pay_type_kq)) {
                try {
                    HtmlGetModel model = JsonParser.getInstance().parserJson(responseString, HtmlGetModel.class);
                    // Only code "0" opens the web page, with content passed as htmlUrl; other
                    // codes do nothing visible.
                    if ("0".equals(model.code)) {
                        String htmlStr = model.content;
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("htmlUrl", htmlStr);
                        intent.putExtra("from", from);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (flag.equals("/fa/user/cat/info")) {
            try {
                AccountBalanceModel mModel = JsonParser.getInstance().parserJson(responseString, AccountBalanceModel.class);
                // The balance is turned into text, parsed into costAvailDouble and kept for the
                // wallet click check.
                String costAvailString = "" + mModel.content.costAvail;
                if (!TextUtils.isEmpty(costAvailString)) {
                    costAvailDouble = Double.parseDouble(costAvailString);
                }

                // Example: price "50" with a balance of 80.0 shows the normal icon and dark text;
                // price "150" shows the "no money" note, a gray icon and gray text.
                if (Double.parseDouble(price) > costAvailDouble) {
                    tvWalletNoMoney.setVisibility(View.VISIBLE);
                    ivWalletIcon.setImageResource(R.drawable.icon_wallet_pay_gray);
                    // Enabled even when the balance is short, so a tap takes the recharge path in
                    // onClick.
                    llLayoutWallet.setEnabled(true);
                    tvWalletPay.setTextColor(activity.getResources().getColor(R.color.color_ADADAD));
                } else {
                    llLayoutWallet.setEnabled(true);
                    tvWalletNoMoney.setVisibility(View.GONE);
                    ivWalletIcon.setImageResource(R.drawable.icon_wallet_pay);
                    tvWalletPay.setTextColor(activity.getResources().getColor(R.color.color_474F68));
                }
                // Shows the parsed balance, or 0 if nothing was parsed, formatted by
                // BidStringUtils.
                tvBanlance.setText("可用余额 ¥" + BidStringUtils.formatValue(costAvailDouble));

            } catch (JSONException e) {
                e.printStackTrace();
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
     * 微信支付
     */
    protected void WXPay(WXBeanModel model) {
        // Every value comes from content.orderInfo in the server response; a missing content or
        // orderInfo throws here.
        String prepay_id = model.content.orderInfo.prepayid;

        // Stores the app id and merchant id from this order in the shared WXPayConfig instance
        // before the payment is launched.
        WXPayConfig.getInstance().setAPP_ID(model.content.orderInfo.appid);
        WXPayConfig.getInstance().setMCH_ID(model.content.orderInfo.partnerid);

        WXPay mWXPay = new WXPay(activity);
        // Passes the server's prepay id, signature, package, nonce and timestamp unchanged to
        // WXPay.pay.
        mWXPay.pay(prepay_id, model.content.orderInfo.appid, model.content.orderInfo.sign, model.content.orderInfo.partnerid, model.content.orderInfo.packageValue, model.content.orderInfo.noncestr, model.content.orderInfo.timestamp);

    }


    /**
     * 点击事件
     */
    public interface OnMyClickListener {
        /**
         * Called from close with TPPE_ALIPAY and the Alipay outcome; never called for TPPE_CANCEL.
         */
        void onClickCommit(int position, boolean result); // position 为 TPPE_* 支付方式
    }

    public Dialog getDialog() {
        return dialog;
    }


    private void requestDetailData() {
        // Sent with no parameters; the response carries the wallet balance that getDataSuccess
        // uses to set the wallet row.
        mvpPresenter.loadDataPost(activity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");
    }

    /**
     * Inner class whose public fields are turned into the JSON body by requestOrderPayCustomer.
     */
    public class OrderPayCustomer {

        public int bussType;
        public String couponCode;
        public String orderNo;
        public String outAccount;
        public String outBank;
        public String outName;
        public int payMethodId;
        public String currencyType;
        public String costPay;
    }


    /**
     * Plain holder of prepay fields kept as public strings.
     */
    public class UniPrePayParame  {

        public String pubId;
        public String userId;
        public String sysfrom;
        public String totalFee;
        public String productName;
        public String couponFee;
        public String couponCode;
        public String userIp;
        public String odrType;
        public String orderNums;
        public String payType;
        public String iniRtnVal;
    }
}
