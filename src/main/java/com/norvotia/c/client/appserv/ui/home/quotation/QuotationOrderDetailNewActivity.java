/*
 * Shows a bid plan built from an OrderQuoteEditBean passed in the launching Intent, lists each
 * product's fee items and bid deposit, and lets the bidder enter a performance deposit before
 * paying. onCreate must call getIntentData before initData, because initData reads the bean to
 * fill the views and to sum three amounts: the bid deposit, the user deposit and a minimum
 * performance deposit. The text watcher and the click handler share quoteEnsureCash,
 * realServicePrice, total_pay and isChecked to keep the displayed payment total current. On pay,
 * onClick checks the agreement boxes and the amounts, requestDataToOrdersQuote posts the quote,
 * and getDataSuccess stores the returned quote number and totals on the bean before opening
 * ConfirmPayActivity.
 */
package com.norvotia.c.client.appserv.ui.home.quotation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.appserv.pay.ConfirmPayActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.AddOrderQuoteParame;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.OrderQuoteEditBean;
import com.norvotia.c.client.mvp.bean.OrderQuoteEditBean.SaveProductQuoteDto;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.Arith;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.serviceguarantee.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 报价单详情页面
 */

public class QuotationOrderDetailNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_baojia_price)
    TextView tv_baojia_price;
    @BindView(R.id.tv_plate_price)
    TextView tv_plate_price;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.tv_protocol2)
    TextView tv_protocol2;
    @BindView(R.id.ll_protocol1)
    LinearLayout ll_protocol1;
    @BindView(R.id.ll_protocol2)
    LinearLayout ll_protocol2;
    @BindView(R.id.img_check_protocol)
    ImageView img_check_protocol;
    @BindView(R.id.rl_check_protocol)
    RelativeLayout rl_check_top;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_tax_price)
    TextView tv_tax_price;
    @BindView(R.id.tv_real_income)
    TextView tv_real_income;
    @BindView(R.id.tv_promise_service_days)
    TextView tv_promise_service_days;
    @BindView(R.id.tv_overdue_promise_price)
    TextView tv_overdue_promise_price;
    @BindView(R.id.tv_pay_total_price)
    TextView tv_pay_total_price;

    @BindView(R.id.ll_project_quote_price)
    LinearLayout ll_project_quote_price;
    @BindView(R.id.ll_bid_guarantee_price)
    LinearLayout ll_bid_guarantee_price;

    @BindView(R.id.et_service_guarantee_price)
    EditText et_service_guarantee_price;
    @BindView(R.id.tv_item_count)
    TextView tv_item_count;

    /**
     * Tip text taken from the launching Intent and shown by the second real-income info icon.
     */
    private String dialogTips;
    /**
     * Sum of every product's getBidEnsureCash(), rebuilt from zero in initData; it is always part
     * of total_pay.
     */
    private double quoteEnsureCash;//报价保证金
    /**
     * Sum of every product's getUserEnsureCash(); it is only sent to the server as the deposit
     * field.
     */
    private double depositEnsureCash;//招标保证金
    /**
     * Lowest performance deposit the pay button accepts, computed in initData from each product's
     * percentage and quote amount.
     */
    private double minServicePrice;

    /**
     * Amount currently in the performance deposit field, parsed as 0 when the field is empty.
     */
    private double realServicePrice;//履约保证金
    /**
     * Amount shown as the payment total: quoteEnsureCash alone, or plus realServicePrice when
     * isChecked is true.
     */
    private double total_pay;//支付总额
    private OrderQuoteEditBean orderQuoteEditBean;
    /**
     * True when the user chose to pay the performance deposit now, together with the bid deposit;
     * it flips on each tap of img_check or rl_check.
     */
    private boolean isChecked;
    /**
     * Agreement flags for the two deposit rule documents and for silent contract signing; the pay
     * button requires both to be true.
     */
    private boolean isCheckedProtocol, isCheckedHetong;
    @BindView(R.id.img_real_income)
    ImageView img_real_income;
    @BindView(R.id.img_real_income2)
    ImageView img_real_income2;
    @BindView(R.id.img_tishi)
    ImageView imgTiShi;
    @BindView(R.id.img_hetong)
    ImageView imgHetong;
    @BindView(R.id.rl_agree_hetong)
    RelativeLayout rlAgreeHetong;
    @BindView(R.id.iv_agree_hetong)
    ImageView ivAgreeHetong;
    @BindView(R.id.iv_lvyue_tishi)
    ImageView ivLvyueTishi;

    TextView tv_bid_1, tv_bid_2, tv_bid_3;
    String bidingDesc1, bidingDesc2, bidingDesc3, bidingDesc4;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_order_detail_activity);

        setDataToMyToolbar();

        getIntentData();
        initListener();
        initData();
    }

    /**
     * Reads both extras without null checks, so a launch without "orderQuoteEditBean" makes
     * initData fail on its first bean access.
     */
    public void getIntentData() {
        orderQuoteEditBean = (OrderQuoteEditBean) getIntent().getSerializableExtra("orderQuoteEditBean");
        dialogTips = getIntent().getStringExtra("dialogTips");
    }

    /**
     * Several views share one handler: the icon and the row around each checkbox both toggle it,
     * and the link text and its row both open the same rules page.
     */
    private void initListener() {
        tvPay.setOnClickListener(this);
        img_check.setOnClickListener(this);
        img_check_protocol.setOnClickListener(this);
        rl_check_top.setOnClickListener(this);
        rl_check.setOnClickListener(this);

        tv_protocol.setOnClickListener(this);
        tv_protocol2.setOnClickListener(this);

        ll_protocol1.setOnClickListener(this);
        ll_protocol2.setOnClickListener(this);

        img_real_income.setOnClickListener(this);
        img_real_income2.setOnClickListener(this);

        ivAgreeHetong.setOnClickListener(this);
        rlAgreeHetong.setOnClickListener(this);

        imgTiShi.setOnClickListener(this);
        imgHetong.setOnClickListener(this);

        ivLvyueTishi.setOnClickListener(this);

        et_service_guarantee_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Limits the deposit field to two decimals and then recomputes the total. For example,
            // "12.345" has its dot at index 2, which is below 6 - 3, so it is cut to "12.34". That
            // setText runs this watcher again, where 2 is not below 5 - 3, so the value is parsed.
            @Override
            public void afterTextChanged(Editable editable) {
                String string = et_service_guarantee_price.getText().toString().trim();
                // A lone dot would make parseDouble throw, so it is left alone until more digits
                // arrive.
                if (".".equals(string)) {
                    return;
                }
                if (string.length() > 0 && string.contains(".") && string.indexOf(".") < string.length() - 3) {
                    et_service_guarantee_price.setText(string.substring(0, string.indexOf(".") + 3));
                    // Puts the cursor back at the end after the cut, since setText otherwise moves
                    // it.
                    et_service_guarantee_price.setSelection(et_service_guarantee_price.getText().toString().length());
                } else {
                    realServicePrice = TextUtils.isEmpty(string) ? 0d : Double.parseDouble(string);
                    // The typed deposit counts toward the total only while pay-together is ticked;
                    // otherwise the total stays at the bid deposit.
                    if (isChecked) {
                        total_pay = quoteEnsureCash + realServicePrice;
                        tv_pay_total_price.setText("¥" + StringUtils.twoDecimals(String.valueOf(total_pay)));
                    } else {
                        total_pay = quoteEnsureCash;
                        tv_pay_total_price.setText("¥" + StringUtils.twoDecimals(String.valueOf(total_pay)));
                    }
                }
            }
        });
    }

    /**
     * The four HTML snippets are the deposit explanations used by the info icons and by
     * depositPrompt.
     */
    private void initData() {
        bidingDesc1 = "<font color=\"#2F9FFA\">*</font> <font color=\"#474747\">竞标保证金：</font>" +
                "<font color=\"#A3AAC3\">每次竞标前需要支付一定金额的竞标保证金，支付成功即可完成竞标，您可在【竞标中】查看竞标状态。</font>";
        bidingDesc2 = "<font color=\"#2F9FFA\">*</font> <font color=\"#474747\">履约保证金：</font>" +
                "<font color=\"#A3AAC3\">履约保证金是服务者的诚意金和备用违约金，若您履约成功，用户验收后，" +
                "您的履约保证金将全部自动退还到您的钱包中，若您应标后毁约，平台将视情况扣除。</font><br><br>";
        bidingDesc3 = "<font color=\"#2F9FFA\">*</font> <font color=\"#A3AAC3\">履约保证金在此步骤为选填项，" +
                "建议您与竞标保证金一起交纳，履约保证金金额越高，中标率越高。</font><br><br>";
        bidingDesc4 = "<font color=\"#2F9FFA\">*</font> <font color=\"#A3AAC3\">履约保证金也可在中标后交纳，交纳后即可开始服务，" +
                "若您未支付，将被视为弃标，本次竞标保证金不退还。</font>";

        tv_order_name.setText(orderQuoteEditBean.getOrderName());
        tv_baojia_price.setText("¥" + orderQuoteEditBean.getOrderTotalPrice());
        tv_plate_price.setText("-¥" + orderQuoteEditBean.getPlatformServiceFee());
        tv_tax_price.setText("-¥" + orderQuoteEditBean.getTaxFee());
        tv_real_income.setText("¥" + orderQuoteEditBean.getRealIncomeStr());
        tv_promise_service_days.setText(orderQuoteEditBean.getOverduComplete() + "天");
        tv_overdue_promise_price.setText("每" + orderQuoteEditBean.getOverduCycle() + "天  处罚¥" + orderQuoteEditBean.getOverduFine());
        // Order kind 1 lets the user edit the performance deposit and kind 2 locks it; any other
        // kind keeps the layout's default enabled state.
        if (orderQuoteEditBean.getOrderKind() == 1) {
            et_service_guarantee_price.setEnabled(true);
        } else if (orderQuoteEditBean.getOrderKind() == 2) {
            et_service_guarantee_price.setEnabled(false);
        }
        List<SaveProductQuoteDto> saveProductQuoteDtos = orderQuoteEditBean.getSaveProductQuoteDtos();
        // Clears both containers and resets the sums, so a second call rebuilds the lists and
        // totals instead of adding to old ones.
        ll_project_quote_price.removeAllViews();

        ll_bid_guarantee_price.removeAllViews();

        quoteEnsureCash = 0d;
        depositEnsureCash = 0d;
        minServicePrice = 0d;

        int item_quote_count = 0;
        for (int i = 0; i < saveProductQuoteDtos.size(); i++) {
            SaveProductQuoteDto saveProductQuoteDto = saveProductQuoteDtos.get(i);
            View quoteView = LayoutInflater.from(mActivity).inflate(R.layout.quote_order_detail_list_item_layout_outer, null);
            TextView tv_product_name_quote = quoteView.findViewById(R.id.tv_product_name_quote);
            LinearLayout llBidPrice = quoteView.findViewById(R.id.ll_bid_price);
            tv_product_name_quote.setText(saveProductQuoteDto.getProductName());

            View bidView = LayoutInflater.from(mActivity).inflate(R.layout.quote_order_detail_list_item_layout_outer2, null);
            TextView tv_product_name_bid = bidView.findViewById(R.id.tv_product_name_bid);
            TextView tv_bid_price = bidView.findViewById(R.id.tv_bid_price);
            // Each product's deposits arrive as strings and are parsed here; a non-numeric value
            // throws and stops the screen from loading.
            quoteEnsureCash = quoteEnsureCash + Double.parseDouble(saveProductQuoteDto.getBidEnsureCash());
            depositEnsureCash = depositEnsureCash + Double.parseDouble(saveProductQuoteDto.getUserEnsureCash());

            tv_product_name_bid.setText(saveProductQuoteDto.getProductName());
            tv_bid_price.setText("¥" + saveProductQuoteDto.getBidEnsureCash());

            // Treats the product's getServerEnsureCash() as a percentage of its quote amount. For
            // example, a quote amount of 1000 and a value of "5" add 0.01 × 1000 × 5 = 50 to the
            // minimum.
            minServicePrice = Arith.add(minServicePrice, Arith.mul(1 * 0.01, Arith.mul(saveProductQuoteDto.getQuoteAmount(), Double.parseDouble(saveProductQuoteDto.getServerEnsureCash()))));
            llBidPrice.removeAllViews();
            List<SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = saveProductQuoteDto.getSoItemQuoteDtoList();
            // Counts fee items across all products for the "共N项" label.
            item_quote_count = item_quote_count + soItemQuoteDtoList.size();
            for (SaveProductQuoteDto.SOItemQuoteDto SItemQuoteDto : soItemQuoteDtoList) {
                View chargeView = LayoutInflater.from(mActivity).inflate(R.layout.quote_order_detail_list_item_layout_inner, null);
                TextView tv_left = chargeView.findViewById(R.id.tv_left);
                TextView tv_right = chargeView.findViewById(R.id.tv_right);

                tv_left.setText(SItemQuoteDto.getChargeName());
                tv_right.setText("¥" + SItemQuoteDto.getTotleprice());

                llBidPrice.addView(chargeView);
            }

            ll_project_quote_price.addView(quoteView);
            ll_bid_guarantee_price.addView(bidView);
        }
        // The total starts at the bid deposit because pay-together begins unticked.
        total_pay = quoteEnsureCash;
        tv_pay_total_price.setText(String.valueOf(total_pay));
        // Setting the field's text fires the text watcher, which sets realServicePrice and
        // rewrites the total with the "¥" prefix and two decimals, replacing the plain value set
        // just above.
        et_service_guarantee_price.setText(BidStringUtils.formatValue(minServicePrice));
        et_service_guarantee_price.setSelection(et_service_guarantee_price.getText().toString().length());
        tv_item_count.setText("共" + item_quote_count + "项");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Sets the page title to the bid plan heading through TitleBarNew.
     */
    private void setDataToMyToolbar() {
        TitleBarNew toolbar = new TitleBarNew(mActivity);
        toolbar.setTitleText("竞标方案");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // Pay checks run in order: the rules agreement, the minimum deposit, each
                // product's quote amount against its user deposit, and then the silent-signing
                // agreement. Only if every check passes is the request sent.
                if (!isCheckedProtocol) {
                    ToastUtil.getInstance().showToast(this, "请先选中《星桥竞标保证金规则》《星桥履约保证金规则》");
                    return;
                }
                String string = et_service_guarantee_price.getText().toString().trim();
                realServicePrice = TextUtils.isEmpty(string) ? 0d : Double.parseDouble(string);
                // The minimum applies to the typed value even when pay-together is unticked. For
                // example, with a minimum of 50, typing 40 shows "不能小于50.00元"-style text and stops
                // here.
                if (realServicePrice < minServicePrice) {
                    ToastUtil.getInstance().showToast(this, "履约保证金不能小于" + BidStringUtils.formatValue(minServicePrice) + "元");
                    return;
                }
                // This writes to the bean before the later checks, so a failed product or signing
                // check leaves the bean already changed.
                if (isChecked) {
                    orderQuoteEditBean.setServerEnsureCash(BidStringUtils.formatValue(realServicePrice));
                } else {
                    orderQuoteEditBean.setServerEnsureCash("0.00");
                }
                boolean verifyNext = true;
                List<SaveProductQuoteDto> saveProductQuoteDtos = orderQuoteEditBean.getSaveProductQuoteDtos();
                for (int i = 0; i < saveProductQuoteDtos.size(); i++) {
                    SaveProductQuoteDto saveProductQuoteDto = saveProductQuoteDtos.get(i);
                    double BidEnsureCash = Double.parseDouble(saveProductQuoteDto.getUserEnsureCash());
                    double quoteAmount = saveProductQuoteDto.getQuoteAmount();
                    String productName = saveProductQuoteDto.getProductName();
                    // Compares each product's quote amount with its own user deposit and stops at
                    // the first product whose amount is lower, naming that product in the toast.
                    if (quoteAmount < BidEnsureCash) {
                        ToastUtil.getInstance().showToast(this, productName + "报价单总费用必须大于" + BidEnsureCash + "的招标保证金");
                        verifyNext = false;
                        break;
                    }
                }
                // This check runs even when a product check has already failed, so its toast can
                // replace the product toast.
                if (!isCheckedHetong) {
                    ToastUtil.getInstance().showToast(this, "请先勾选同意静默签署");
                    return;
                }
                if (verifyNext) {
                    requestDataToOrdersQuote();
                }
                break;
            case R.id.img_check:
            case R.id.rl_check:
                // Reads the old flag before flipping it. For example, if the flag was false, the
                // bid deposit is 200 and the field holds 50, ticking shows ¥250.00; unticking
                // returns to ¥200.00.
                String guaranteePrice = et_service_guarantee_price.getText().toString().trim();
                realServicePrice = TextUtils.isEmpty(guaranteePrice) ? 0d : Double.parseDouble(guaranteePrice);
                if (isChecked) {
                    img_check.setImageResource(R.drawable.icon_check_white);
                    total_pay = quoteEnsureCash;
                    tv_pay_total_price.setText("¥" + StringUtils.twoDecimals(String.valueOf(total_pay)));
                } else {
                    img_check.setImageResource(R.drawable.icon_check_7488c7);
                    total_pay = quoteEnsureCash + realServicePrice;
                    tv_pay_total_price.setText("¥" + StringUtils.twoDecimals(String.valueOf(total_pay)));
                }
                isChecked = !isChecked;
                break;
            case R.id.img_check_protocol:
            case R.id.rl_check_protocol:
                // Only swaps the icon and flips the flag. Pay reads the flag later.
                if (isCheckedProtocol) {
                    img_check_protocol.setImageResource(R.drawable.icon_check_white);
                } else {
                    img_check_protocol.setImageResource(R.drawable.icon_check_7488c7);
                }
                isCheckedProtocol = !isCheckedProtocol;
                break;
            case R.id.ll_protocol1:
            case R.id.tv_protocol:
                // Both rule pages open RegisterProtocolActivity with a page address from Constant
                // and a title extra.
                Intent bidRulesIntent = new Intent(QuotationOrderDetailNewActivity.this, RegisterProtocolActivity.class);
                bidRulesIntent.putExtra("htmlUrl", Constant.PROTOCOL_MONEY);
                bidRulesIntent.putExtra("extra_params_title", "星桥竞标保证金规则");
                startActivity(bidRulesIntent);
                break;
            case R.id.ll_protocol2:
            case R.id.tv_protocol2:
                Intent performanceRulesIntent = new Intent(QuotationOrderDetailNewActivity.this, RegisterProtocolActivity.class);
                performanceRulesIntent.putExtra("htmlUrl", Constant.PROTOCOL_MONEY2);
                performanceRulesIntent.putExtra("extra_params_title", "星桥履约保证金规则");
                startActivity(performanceRulesIntent);
                break;
            case R.id.img_real_income:
                // The first info icon shows a fixed explanation of the platform fee, the second
                // shows the text passed in through the Intent, and the others show the HTML
                // descriptions.
                showTipsDialog("温馨提示", "发布招标的客户与竞标服务者通过平台撮合最终达成交易后，需要支付给平台的费用。");
                break;
            case R.id.img_real_income2:
                showTipsDialog("温馨提示", dialogTips);
                break;
            case R.id.img_tishi:
                showTipsDialog("温馨提示", bidingDesc1);
                break;
            case R.id.img_hetong:
                showTipsDialog("温馨提示","若客户方需要电子合同，您将允许平台使用您的个人信息来进行合同静默签署，合同签署成功后可至订单详情页“...”入口进行查看。");
                break;
            case R.id.rl_agree_hetong:
            case R.id.iv_agree_hetong:
                if (isCheckedHetong) {
                    ivAgreeHetong.setImageResource(R.drawable.icon_check_white);
                } else {
                    ivAgreeHetong.setImageResource(R.drawable.icon_check_7488c7);
                }
                isCheckedHetong = !isCheckedHetong;
                break;
            case R.id.iv_lvyue_tishi:
                showTipsDialog("温馨提示", bidingDesc2 + bidingDesc3 + bidingDesc4);
                break;
        }
    }


    @Override
    public void getDataSuccess(String result, String requestTag) {
        if (requestTag.equals("/order/saveOrdersQuote")) {
            try {
                BaseContentModleBean contentModleBean = JsonParser.getInstance().parserJson(result, BaseContentModleBean.class);
                String quoteNo = contentModleBean.getContent();

                boolean dismiss = true;
                if (isChecked) {
                    dismiss = false;
                }
                //跳转支付页面
                {
                    orderQuoteEditBean.setBussType(2);
                    orderQuoteEditBean.setQuoteNo(quoteNo);
                    // String concatenation of a double gives forms such as "250.0", not the
                    // two-decimal text shown on screen.
                    orderQuoteEditBean.setTotal(total_pay + "");
                    orderQuoteEditBean.setTotalBidEnsureCash(BidStringUtils.formatValue(quoteEnsureCash));
                    Intent intent = new Intent(mActivity, ConfirmPayActivity.class);
                    intent.putExtra("orderQuoteEditBean", orderQuoteEditBean);
                    startActivity(intent);
                    // After starting the payment screen, it passes ProjectCenterDetailNewActivity
                    // to ActivityManagerUtil.finalOfterActivity.
                    ActivityManagerUtil.getInstance().finalOfterActivity(ProjectCenterDetailNewActivity.class);
                }

            } catch (JSONException e) {
                // A parse failure is only printed, so the user stays on this page with no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean dataModleBean, String requestTag) {
        Toast.makeText(this, dataModleBean.msg, Toast.LENGTH_LONG).show();
        dismissProgressDialog();
    }

    /**
     * Builds the save-quote request from the bean and the sums computed in initData. isPayOnce
     * mirrors the pay-together flag, and serverEnsureCash is the typed deposit whether or not that
     * flag is set.
     */
    private void requestDataToOrdersQuote() {
        AddOrderQuoteParame parame = new AddOrderQuoteParame();
        if (isChecked) {
            parame.isPayOnce = "1";
        } else {
            parame.isPayOnce = "0";
        }
        parame.deposit = BidStringUtils.formatValue(Double.parseDouble(String.valueOf(depositEnsureCash)));
        parame.verFlag = "1";
        parame.completeDays = orderQuoteEditBean.getOverduComplete();
        // Both overdue-cycle fields take the same bean value, and both the max-overdue-promise and
        // memo fields take the order remark.
        parame.maxOverdueCycle = orderQuoteEditBean.getOverduCycle();
        parame.maxOverduePromise = orderQuoteEditBean.getOrderRemark();
        parame.orderNo = orderQuoteEditBean.getOrderNo();
        parame.overduCycle = orderQuoteEditBean.getOverduCycle();
        parame.overduFine = orderQuoteEditBean.getOverduFine();
        parame.overduMemo = orderQuoteEditBean.getOrderRemark();
        parame.quoteEnsureCash = BidStringUtils.formatValue(Double.parseDouble(String.valueOf(quoteEnsureCash)));
        parame.serverEnsureCash = BidStringUtils.formatValue(realServicePrice);
        parame.totalQuoteCash = orderQuoteEditBean.getOrderTotalPrice();

        // Adds one detail entry per product to the parameter's own list, each with a fresh list of
        // fee entries copied from that product's fee items.
        List<AddOrderQuoteParame.SaveOrdersQuoteDetailDto> saveOrdersQuoteDetailDtoList = parame.saveOrdersQuoteDetailDtoList;
        List<SaveProductQuoteDto> saveProductQuoteDtos = orderQuoteEditBean.getSaveProductQuoteDtos();
        for (int i = 0; i < saveProductQuoteDtos.size(); i++) {
            AddOrderQuoteParame.SaveOrdersQuoteDetailDto saveOrdersQuoteDetailDto = new AddOrderQuoteParame.SaveOrdersQuoteDetailDto();
            SaveProductQuoteDto saveProductQuoteDto = saveProductQuoteDtos.get(i);
            saveOrdersQuoteDetailDto.productName = saveProductQuoteDto.getProductName();
            saveOrdersQuoteDetailDto.detailNo = saveProductQuoteDto.getDetailNo();
            saveOrdersQuoteDetailDto.productNo = saveProductQuoteDto.getProductNo();
            saveOrdersQuoteDetailDto.quoteAmount = BidStringUtils.formatValue(saveProductQuoteDto.getQuoteAmount());
            saveOrdersQuoteDetailDto.quoteContent = saveProductQuoteDto.getQuoteContent();

            List<AddOrderQuoteParame.SaveOrdersQuoteDetailDto.SaveOrdersQuoteFeeDto> saveOrdersQuoteFeeDtoList = new ArrayList<>();
            saveOrdersQuoteDetailDto.saveOrdersQuoteFeeDtoList = saveOrdersQuoteFeeDtoList;
            List<SaveProductQuoteDto.SOItemQuoteDto> soItemQuoteDtoList = saveProductQuoteDto.getSoItemQuoteDtoList();
            for (int j = 0; j < soItemQuoteDtoList.size(); j++) {
                AddOrderQuoteParame.SaveOrdersQuoteDetailDto.SaveOrdersQuoteFeeDto saveOrdersQuoteFeeDto = new AddOrderQuoteParame.SaveOrdersQuoteDetailDto.SaveOrdersQuoteFeeDto();
                SaveProductQuoteDto.SOItemQuoteDto SOItemQuoteDto = soItemQuoteDtoList.get(j);
                // attributeDescribe and feeDesc both carry the item's fee description.
                saveOrdersQuoteFeeDto.attributeDescribe = SOItemQuoteDto.getFeeDesc();
                saveOrdersQuoteFeeDto.quoItemType = String.valueOf(SOItemQuoteDto.getQuoItemType());
                saveOrdersQuoteFeeDto.chargeName = SOItemQuoteDto.getChargeName();
                saveOrdersQuoteFeeDto.totleprice = SOItemQuoteDto.getTotleprice();
                saveOrdersQuoteFeeDto.price = SOItemQuoteDto.getPrice();
                saveOrdersQuoteFeeDto.unit = SOItemQuoteDto.getUnit();
                saveOrdersQuoteFeeDto.unitValue = SOItemQuoteDto.getCount();
                saveOrdersQuoteFeeDto.feeDesc = SOItemQuoteDto.getFeeDesc();
                saveOrdersQuoteDetailDto.saveOrdersQuoteFeeDtoList.add(saveOrdersQuoteFeeDto);
            }

            saveOrdersQuoteDetailDtoList.add(saveOrdersQuoteDetailDto);
        }

        Map<String, String> params = new HashMap<>();
        // The whole request goes out as one JSON string under a single form key. The tag passed
        // last equals the path, which is how getDataSuccess recognises the reply.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(parame));
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/saveOrdersQuote", params, "/order/saveOrdersQuote");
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
     * The dialog cannot be closed by a back press or an outside tap, so it closes only through its
     * own controls. The message is passed as given, including the HTML descriptions.
     */
    private void showTipsDialog(String title, String message) {
        TipsDialog.getInstance().builder(this).setCancelable(false).
                setCanceledOnTouchOutside(false)
                .withMessage(message)
                .withTitle(title).show();
    }

    /**
     * Shows the three performance-deposit descriptions rendered from HTML in a centered dialog
     * closed by tv_center or an outside tap.
     */
    private void depositPrompt() {
        View v = View.inflate(mActivity, R.layout.quote_order_detail_list_item_layout_5, null);
        tv_bid_1 = v.findViewById(R.id.tv_bid_1);
        tv_bid_2 = v.findViewById(R.id.tv_bid_2);
        tv_bid_3 = v.findViewById(R.id.tv_bid_3);
        tv_bid_1.setText(Html.fromHtml(bidingDesc2));
        tv_bid_2.setText(Html.fromHtml(bidingDesc3));
        tv_bid_3.setText(Html.fromHtml(bidingDesc4));
        DialogHelper.Builder buider = new DialogHelper.Builder();
        // The dialog width is 82% of the screen width, truncated to an int; for example, 1080
        // pixels gives 885.
        buider.setWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.82))
                .dialogView(v)// 设置dialogview
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .clickId(R.id.tv_center)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_center:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).setGravity(Gravity.CENTER)// 设置显示位置靠中间
                .setCancelableOutside(true)
                .create().show(getSupportFragmentManager(), "quotation");
    }
}
