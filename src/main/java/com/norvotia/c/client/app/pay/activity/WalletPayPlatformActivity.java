/*
 * Cashier screen that confirms a payment behind the payment password. Each onResume fetches the
 * available balance and the payment-password salt. A tap on save then opens password verification
 * if a salt exists, or the password setup screen if not. A RESULT_OK from verification posts
 * either a market trade payment or a customer order payment, chosen by the isMarket extra.
 * getDataSuccess dispatches on the request path tag to route each response. Non-market outcomes
 * are reported by closing whichever pay-type dialog is showing in BiddingNewActivity,
 * SelectServerPayMoneyShowActivity or OrderListActivity, after which this screen finishes.
 */
package com.norvotia.c.client.app.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelectServerPayMoneyShowActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.pay.PayPasswordManagerActivity;
import com.norvotia.c.client.app.ui.my.pay.VerifyPwdActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.market.activity.MarketOrderSalesDetailActivity;
import com.norvotia.c.client.market.activity.MarketPaySuccessActivity;
import com.norvotia.c.client.market.activity.MarketPaySuccessResultActivity;
import com.norvotia.c.client.market.bean.BaseInfoMapBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.BaseDataModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class WalletPayPlatformActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    private TitleBarNew titleBarNew;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_balance_available)
    TextView tvBalanceAvailable;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Raw price string from the intent; it is displayed with two decimals but sent unchanged as
     * payAmount in market payments.
     */
    private String price;
    /**
     * Decides which extra intent fields are read and which market parameters are sent: 3 adds ad
     * space and trademark data, while 11 and 12 add orderType.
     */
    private int bussType;
    private String orderNo;
    private String couponCode;
    /**
     * Only used after a market payment to choose the next screen: 5 opens the result page, 6 the
     * sales detail, and any other value the success page.
     */
    private int from;
    /**
     * Chooses the market trade endpoint or the customer order endpoint, and also how the back icon
     * behaves.
     */
    private boolean isMarket;
    private String advertisingSpaceNo;
    private String trademarkNo;
    private int orderType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pay_platform);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("收银台");
        // In a market flow the back icon just finishes; otherwise it closes the opener's pay-type
        // dialog with a failure outcome before finishing.
        titleBarNew.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarket) {
                    finish();
                } else {
                    goToNextSuccess(false);
                }
            }
        });
        // getIntentData writes to tvPayPrice, so the views must already be bound when this runs.
        getIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means a salt created on the password setup screen is picked
        // up when the user returns here.
        requestDetailData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        bussType = intent.getIntExtra("bussType",0);
        orderNo = intent.getStringExtra("orderNo");
        couponCode = intent.getStringExtra("couponCode");
        from = getIntent().getIntExtra("from",0);
        type = getIntent().getIntExtra("type",4);
        tvPayPrice.setText("¥" + StringUtils.twoDecimals(price));
        isMarket = intent.getBooleanExtra("isMarket", false);
        // orderType defaults to 2 for bussType 3 and to 0 for bussType 11; for other types the
        // field is not read from the intent and keeps its initial 0.
        if (bussType == 3){
            advertisingSpaceNo = intent.getStringExtra("advertisingSpaceNo");
            trademarkNo = intent.getStringExtra("trademarkNo");
            orderType = intent.getIntExtra("orderType",2);

        }
        if (bussType == 11){
            orderType = intent.getIntExtra("orderType",0);
        }
    }

    private void requestDetailData() {
        //1.请求数据
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    /**
     * False until a balance response arrives with a non-empty salt, so a tap on save before that
     * leads to the password setup screen.
     */
    boolean isPasswordSet;

    @Override
    public void getDataSuccess(String content, String url) {
        if (url.equals("/fa/user/cat/info")) {
            try {
                AccountBalanceModel accountBalanceModel = JsonParser.getInstance().parserJson(content, AccountBalanceModel.class);
                //可用余额
                String costAvail = accountBalanceModel.content.costAvail;
                // A non-empty payPasssalt means a payment password exists; the salt is written to
                // shared preferences on every refresh, overwriting the previous value.
                isPasswordSet = !TextUtils.isEmpty(accountBalanceModel.content.payPasssalt);
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, accountBalanceModel.content.payPasssalt);

                tvBalanceAvailable.setText("可用余额 ¥" + StringUtils.twoDecimals(costAvail));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals("/order/pay/customer")) {
            try {
                BaseDataModleBean baseModelBean = JsonParser.getInstance().parserJson(content, BaseDataModleBean.class);
                // Only code "0" counts as success. A null bean, any other code, or any exception
                // reports failure, and every path finishes the activity through goToNextSuccess.
                if (baseModelBean != null && "0".equals(baseModelBean.code)) {
                    goToNextSuccess(true);
                } else {
                    goToNextSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                goToNextSuccess(false);
            }
        } else if (url.equals("/trade/order/pay")){
            // Any successful response to the market payment moves on without its content being
            // read. The success page receives the order number under "orderNum", whereas the other
            // two screens receive it under "orderNo".
            if (from == 5){
                startActivity(new Intent(mActivity, MarketPaySuccessResultActivity.class).putExtra("orderNo", orderNo));
            } else if (from == 6){
                startActivity(new Intent(mActivity, MarketOrderSalesDetailActivity.class).putExtra("orderNo", orderNo));
            } else  {
                startActivity(new Intent(mActivity, MarketPaySuccessActivity.class).putExtra("orderNum", orderNo));
            }
            finish();
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String url) {
        // Errors only show the server message; the activity stays open, so the user can tap save
        // again.
        ToastUtil.getInstance().showToast(this, baseErrorDataModleBean.msg);
    }

    private void goToNextSuccess(boolean isSucceess) {
        // The static dialogs are checked in this fixed order, and only the first one showing is
        // closed, with close(4, outcome). finish runs whether or not any dialog was found.
        if (BiddingNewActivity.selectPayTypeDialog != null && BiddingNewActivity.selectPayTypeDialog.isShowing()){
            BiddingNewActivity.selectPayTypeDialog.close(4, isSucceess);
        } else if (SelectServerPayMoneyShowActivity.selectPayTypeDialog != null && SelectServerPayMoneyShowActivity.selectPayTypeDialog.isShowing()){
            SelectServerPayMoneyShowActivity.selectPayTypeDialog.close(4, isSucceess);
        } else if (OrderListActivity.selectPayTypeDialog != null && OrderListActivity.selectPayTypeDialog.isShowing()){
            OrderListActivity.selectPayTypeDialog.close(4, isSucceess);
        }
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Matched in onActivityResult to recognise the result of the password check.
     */
    private static final int REQUEST_CODE_VALIDATE = 1011;
    /**
     * Stays -1 until the password check succeeds in a non-market flow, when it is set to 3.
     */
    private int payMethodId = -1;

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // isPasswordSet reflects the latest balance response, not a local check.
        if (isPasswordSet) {
            Intent intent = new Intent(WalletPayPlatformActivity.this, VerifyPwdActivity.class);
            startActivityForResult(intent, REQUEST_CODE_VALIDATE);
        }
        else {
            ToastUtil.getInstance().showToast(this,"请先设置支付密码");
            // Started without expecting a result; the refresh in onResume picks up the new
            // password state instead.
            Intent intent = new Intent(this,PayPasswordManagerActivity.class);
            intent.putExtra("isPasswordBeenSet",false);

            startActivity(intent);

        }
    }
    int type;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result continues; a cancelled verification leaves the screen as it was, ready
        // for another tap.
        if (requestCode == REQUEST_CODE_VALIDATE) {
            if (resultCode == RESULT_OK) {
                if (isMarket){
                    loadOrderParams();
                } else {
                    payMethodId = 3;
                    requestOrderPayServer(bussType, payMethodId);
                }
            }
        }
    }

    private void loadOrderParams() {
        HashMap<String, Object> orderPram = new HashMap<>();
        orderPram.put("bussType", bussType);
        orderPram.put("orderNo", orderNo);
        orderPram.put("payChannel", "3");
        orderPram.put("platform", "ANDROID");
        // Sends the raw price extra, not the two-decimal display text.
        orderPram.put("payAmount", price);
        orderPram.put("couponCode", couponCode);
        BaseInfoMapBean baseInfoMapBean = new BaseInfoMapBean();
        // For bussType 3 the map gains busInfoMap with the ad space and trademark numbers plus
        // orderType (default 2). For 11 or 12 only orderType is added, and other types send
        // neither.
        if (bussType == 3){
            baseInfoMapBean.setAdvertisingSpaceNo(advertisingSpaceNo);
            baseInfoMapBean.setTrademarkNo(trademarkNo);
            orderPram.put("busInfoMap", baseInfoMapBean);
            orderPram.put("orderType", orderType);
        } else if (bussType == 11 || bussType == 12){
            orderPram.put("orderType", orderType);
        }

        // Market payments go as a JSON body to a separate base URL, with the path again used as
        // the dispatch tag.
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/pay",
                orderPram, "/trade/order/pay",true);

    }

    /**
     * The bussType parameter shadows the field; onActivityResult passes the field itself, so the
     * two hold the same value.
     */
    private void requestOrderPayServer(int bussType, int payMethodId) {
        OrderPayServerParame orderPayServerParame = new OrderPayServerParame();
        orderPayServerParame.bussType = bussType;
        orderPayServerParame.couponCode = couponCode;
        orderPayServerParame.orderNo = orderNo;
        // In this flow the account, bank, name and costPay are sent as empty strings, and
        // currencyType as "1".
        orderPayServerParame.outAccount = "";
        orderPayServerParame.outBank = "";
        orderPayServerParame.outName = "";
        orderPayServerParame.payMethodId = payMethodId;
        orderPayServerParame.costPay = "";
        orderPayServerParame.currencyType = "1";
        Map<String, Object> enrty = new HashMap<>();
        // The whole parameter object is serialized into one JSON string and sent as the single
        // value of key "parame_enrty", rather than as separate fields.
        enrty.put("parame_enrty", JsonParser.getInstance().parserObj2Json(orderPayServerParame));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/pay/customer", enrty, "/order/pay/customer");
    }

    /**
     * Request body for /order/pay/customer; requestOrderPayServer sets every field before
     * serializing it.
     */
    public class OrderPayServerParame {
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
}
