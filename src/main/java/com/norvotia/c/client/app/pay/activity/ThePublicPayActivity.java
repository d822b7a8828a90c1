/*
 * Collects the payer's bank account details for a corporate bank transfer and submits them to one
 * of two payment endpoints. onCreate reads the price, order number, origin, business type, coupon
 * and a market flag from the intent, shows the formatted price and order number, and puts emoji
 * filters on the three inputs. Submitting checks that the account name, account and bank are
 * non-empty, then asks for confirmation in a dialog. Confirming posts to the market trade endpoint
 * or the order customer endpoint, depending on the market flag. Leaving by the title back icon or
 * the back key goes through finishJump.
 */
package com.norvotia.c.client.app.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.MarketSearchResultActivity;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.EmojiFilter;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;

import java.util.HashMap;
import java.util.Map;

public class ThePublicPayActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Kept as the received text; it is formatted only for display and sent unchanged as payAmount
     * in the market request.
     */
    private String price;
    private String orderNo;
    private int from;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.bt_commit)
    Button btCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_public_pay);
        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        orderNo = intent.getStringExtra("orderNo");
        from = getIntent().getIntExtra("from", 0);
        bussType = intent.getIntExtra("bussType", 0);
        couponCode = intent.getStringExtra("couponCode");
        isMarket = intent.getBooleanExtra("isMarket", false);


        // For example, if twoDecimals gives "12.50", the label reads "¥12.50", but the server
        // still receives the raw string.
        tvPrice.setText("¥" + StringUtils.twoDecimals(price));
        tvOrderNum.setText(orderNo);
        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishJump();
            }
        });
        etAccount.setFilters(new InputFilter[]{new EmojiFilter()});
        etBankName.setFilters(new InputFilter[]{new EmojiFilter()});
        etAccountName.setFilters(new InputFilter[]{new EmojiFilter()});
    }


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String content, String tag) {
        // Both submission paths end here on success and are told apart by their tags. The payment
        // list is started before the dialog is dismissed, and this activity is not finished here.
        if (tag.equals("/order/pay/customer") || tag.equals("/trade/order/pay")) {
            startActivity(new Intent(mActivity, PublicPayListActivity.class));
            exitTipsDialog.dissmiss();
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {
        // Shows the server's msg; the confirmation dialog is not dismissed on failure.
        ToastUtil.getInstance().showToast(this, baseErrorDataModleBean.msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishJump, the method still returns super's result, so the default key handling
        // runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishJump();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fields are checked in the order name, account, bank after trimming. The first empty one
     * shows its prompt and stops the submit, so each tap shows at most one toast.
     */
    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        String name = etAccountName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().showToast(mActivity, "请输入付款账号户名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.getInstance().showToast(mActivity, "请输入付款账号");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.getInstance().showToast(mActivity, "请输入付款账号开户行");
            return;
        }
        showDeleteTipsDialog(name, account, bankName);
    }

    /**
     * Replaced each time the user submits; getDataSuccess dismisses whichever dialog was created
     * last.
     */
    private ExitTipsDialog exitTipsDialog;

    private void showDeleteTipsDialog(String name, String account, final String bankName) {
        exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .withTitle("请确认信息是否填写无误")
                .setLeftText("再看看")
                .setRightText("确认")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int mClick) {
                        // 0 only dismisses. 1 submits the values captured when the dialog was
                        // built, not the current contents of the fields.
                        if (mClick == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == mClick) {
                            if (isMarket) {
                                loadOrderParams(name, account, bankName);
                            } else {
                                requestOrderPayServer(name, account, bankName);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Defaults to 0 when the intent omits it, and is sent as-is in both request shapes.
     */
    private int bussType;
    private String couponCode;
    private boolean isMarket;

    /**
     * Builds the market request as a flat JSON body: payChannel "1" marks a corporate transfer,
     * payAmount carries the unformatted price, and couponCode may be null. The trailing true
     * argument is passed through to the presenter.
     */
    private void loadOrderParams(String name, String account, String bankName) {
        Map<String, Object> params = new HashMap<>();
        params.put("bussType", bussType);
        params.put("orderNo", orderNo);
        params.put("payChannel", "1"); //支付渠道   1=对公
        params.put("platform", "ANDROID");
        params.put("payAmount", price);   // 实际金额
        params.put("couponCode", couponCode);
        params.put("outAccount", account);
        params.put("outBank", bankName);
        params.put("outName", name);
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/pay", params, "/trade/order/pay", true);
    }

    /**
     * Wraps the details in OrderPayServerParame, serialises that to a JSON string and sends it
     * under the single key parame_enrty, unlike the flat market body. costPay is not set here and
     * keeps its default null.
     */
    private void requestOrderPayServer(String name, String account, String bankName) {
        OrderPayServerParame parame = new OrderPayServerParame();
        parame.bussType = bussType;
        parame.couponCode = couponCode;
        parame.orderNo = orderNo;
        parame.outAccount = account;
        parame.outBank = bankName;
        parame.outName = name;
        parame.payMethodId = 1; //1=对公
        parame.currencyType = "1";
        Map<String, Object> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(parame));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/pay/customer", params, "/order/pay/customer");
    }


    /**
     * Request body shape for the order customer endpoint; requestOrderPayServer fills every field
     * except costPay.
     */
    public class OrderPayServerParame {

        public int bussType;
        public String costPay;
        public String couponCode;
        public String currencyType;
        public String orderNo;
        public String outAccount;
        public String outBank;
        public String outName;
        public int payMethodId;
    }

    /**
     * From the order list, this only closes the screen. Any other origin may first open the order
     * list, at ORDER_PAGE_POS_1 for bidding or ORDER_PAGE_POS_2 for server selection. It then
     * closes the listed pre-payment screens through ActivityManagerUtil and finishes.
     */
    private void finishJump() {
        if (Const.FROM_MY_ORDER_LIST == from) {
            finish();
        } else {
            if (Const.FROM_BIDDING == from) {
                Intent intent = new Intent(mActivity, OrderListActivity.class);
                intent.putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_1);
                startActivity(intent);
            } else if (Const.FROM_SELECT_SERVER == from) {
                Intent intent = new Intent(mActivity, OrderListActivity.class);
                intent.putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2);
                startActivity(intent);
            }
            // 关闭支付前的相关页面
            Class<?>[] classes = {ProjectCenterDetailNewActivity.class, MarketSearchActivity.class, MarketSearchResultActivity.class, ProductDetailNewActivity.class, BiddingNewActivity.class};
            ActivityManagerUtil.getInstance().removeActivityCurList(classes);
            finish();
        }
    }

}
