/*
 * Lets a buyer request a refund for one order: it loads the order detail by the order number
 * passed in the Intent, shows the goods amount, the fee items and the payment breakdown, and then
 * posts a refund request or a refund cancellation. All network calls go through the presenter's
 * loadDataPostJson, and the results come back to getDataSuccess or getDataFail, which pick a
 * handler by the path string passed as the last key. dealWithDetail fills the shared state (mList,
 * mapOldPrice, maxBack, bearsTransferFee), which the bottom input dialog in setTextArea2 then
 * edits and checks against. The submit click reads that same state, so it relies on the detail
 * response having arrived first.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.market.adapter.MarketBoughtFeeAdapter;
import com.norvotia.c.client.market.adapter.MarketRefundFeeAdapter;
import com.norvotia.c.client.market.adapter.TuiKuanInfoAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog;
import com.norvotia.c.client.market.dialog.RefundRuleDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.ServiceInfoDialog;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 买家申请退款页面
 */
public class MarketApplyRefundActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView,
        View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_iv_more)
    ImageView market_iv_more;
    @BindView(R.id.apply_refund_rv)
    RecyclerView apply_refund_rv;
    @BindView(R.id.layout_market_refund_cancel)
    LinearLayout layout_market_refund_cancel;
    @BindView(R.id.market_tv_refund_cancel)
    TextView market_tv_refund_cancel;
    @BindView(R.id.market_iv_goods_image)
    ImageView market_iv_goods_image;
    @BindView(R.id.market_tv_location)
    TextView market_tv_location;
    @BindView(R.id.market_tv_goods_name)
    TextView market_tv_goods_name;
    @BindView(R.id.market_tv_goods_price)
    TextView market_tv_goods_price;
    @BindView(R.id.tv_money_price)
    TextView tv_money_price;
    @BindView(R.id.market_tv_goods_actual_price)
    TextView market_tv_goods_actual_price;
    @BindView(R.id.tv_opr_price)
    TextView tv_opr_price;
    @BindView(R.id.layout_select_order_cancel_reason)
    LinearLayout layout_select_order_cancel_reason;
    @BindView(R.id.market_tv_apply_refund_cancel)
    TextView market_tv_apply_refund_cancel;
    @BindView(R.id.market_tv_apply_refund_submit)
    TextView market_tv_apply_refund_submit;
    @BindView(R.id.refund_chat)
    TextView refund_chat;
    @BindView(R.id.cb_read)
    CheckBox cbRead;

    @BindView(R.id.apply_refund_yy_et)
    EditText apply_refund_yy_et;
    @BindView(R.id.refund_ll)
    LinearLayout refund_ll;
    @BindView(R.id.tv_applay_money)
    TextView tv_applay_money;
    @BindView(R.id.arrow_right_icon)
    ImageView arrowRightIcon;
    @BindView(R.id.ll_zhedie)
    LinearLayout llZhedie;
    @BindView(R.id.tv_ding_status)
    TextView tvDingStatus;
    @BindView(R.id.tv_ding_info)
    TextView tvDingInfo;
    @BindView(R.id.tv_ding_shi)
    TextView tvDingShi;
    @BindView(R.id.tv_ding_ying)
    TextView tvDingYing;
    @BindView(R.id.tv_wei_status)
    TextView tvWeiStatus;
    @BindView(R.id.tv_wei_shi)
    TextView tvWeiShi;
    @BindView(R.id.tv_wei_ying)
    TextView tvWeiYing;
    @BindView(R.id.ll_ding_all)
    LinearLayout llDingAll;
    @BindView(R.id.tv_tui_all)
    TextView tv_tui_all;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_ding_youhui)
    TextView tvDingYouHui;
    @BindView(R.id.plat_amount)
    TextView platAmount;
    @BindView(R.id.tv_shifu)
    TextView tvShifu;
    @BindView(R.id.plat_info_money)
    TextView plat_info_money;
    @BindView(R.id.market_tv_platform_price)
    TextView market_tv_platform_price;
    @BindView(R.id.rv_tui_dongtai)
    RecyclerView rv_tui_dongtai;
    @BindView(R.id.apply_refund_ghf) //过户费
            TextView apply_refund_ghf;
    @BindView(R.id.apply_coupones_info)
    TextView apply_coupones_info;
    @BindView(R.id.et_apply_refund_money)
    EditText et_apply_refund_money;
    @BindView(R.id.apply_pay_money)
    TextView apply_pay_money;
    /**
     * Read from UserHelper in every onResume, which runs after onCreate, so it is set before any
     * click can pass it on to RefundRulesActivity.
     */
    String userCode;
    /**
     * Fee items of the order, used three ways: as the data of tuiKuanInfoAdapter, as the beans the
     * input dialog changes in place, and as the orderFeeAttributeVoList sent with the refund
     * request, so edited amounts reach the server.
     */
    private List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mList;

    /**
     * Reason picked in the reason dialog; stays null until a choice is made, and submit refuses to
     * proceed while it is empty.
     */
    private String cancelReason;
    private String orderNo;

    private MarketRefundFeeAdapter marketRefundFeeAdapter;
    private TuiKuanInfoAdapter tuiKuanInfoAdapter;
    private MarketBoughtFeeAdapter marketOrderInfoFeeAdapter;
    private TextView inputTitleTv;
    private EditText inputTv;
    private LinearLayout down_dialog_demo_2_parent_lin;
    /**
     * Cap for each editable amount, keyed by display name: "商品金额" holds the refundable goods
     * amount, and every other key holds a fee's amount as first loaded. BigDecimal is immutable,
     * so later edits to a bean never change these caps. A fee whose name repeats an earlier key
     * replaces that entry.
     */
    private Map<String, BigDecimal> mapOldPrice = new HashMap<>();
    private BigDecimal goodsPrice;
    private TextView down_dialog_demo_2_text;
    /**
     * Refundable total from the detail response; submit rejects any total in tv_tui_all above it.
     */
    private BigDecimal maxBack;
    /**
     * Copied from the detail response and sent back unchanged in the refund request; a value of 1
     * also shows apply_refund_ghf.
     */
    private int bearsTransferFee;
    /**
     * 0 hides the deposit and final-payment block in dealWithDetail, and any other value shows it.
     */
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_apply_refund);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        orderNo = getIntent().getStringExtra("orderNo");

        // initView ends with the detail request, so views, adapters and listeners are all in place
        // before a response can arrive.
        initView();
    }

    private void initView() {
        refund_chat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        refund_chat.getPaint().setAntiAlias(true);
        apply_refund_rv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // Starts with an empty list; dealWithDetail later replaces it with the goods row followed
        // by the fee rows.
        marketRefundFeeAdapter = new MarketRefundFeeAdapter(R.layout.sale_order_fee_item, new ArrayList<>());
        marketRefundFeeAdapter.openLoadAnimation();
        apply_refund_rv.setAdapter(marketRefundFeeAdapter);
        initAdapter();

        market_back.setOnClickListener(this);
        tv_title_market_center.setText("申请退款");
        market_iv_more.setVisibility(View.VISIBLE);
        market_tv_apply_refund_cancel.setOnClickListener(this);
        market_tv_apply_refund_submit.setOnClickListener(this);
        market_tv_refund_cancel.setOnClickListener(this);
        tv_money_price.setOnClickListener(this);
        layout_select_order_cancel_reason.setOnClickListener(this);
        refund_chat.setOnClickListener(this);
        tv_applay_money.setOnClickListener(this);
        arrowRightIcon.setOnClickListener(this);
        tvFuwufei.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        tv_opr_price.setOnClickListener(this);
        // Both bottom buttons follow this checkbox: when it is unchecked they are disabled and
        // greyed, and when it is checked they are enabled with their normal colours. Their state
        // before the first toggle comes from the layout.
        cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                market_tv_apply_refund_cancel.setEnabled(isChecked);
                market_tv_apply_refund_submit.setEnabled(isChecked);
                if (isChecked) {
                    market_tv_apply_refund_cancel.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                    market_tv_apply_refund_submit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    market_tv_apply_refund_cancel.setTextColor(getResources().getColor(R.color.gray_pressed));
                    market_tv_apply_refund_submit.setTextColor(getResources().getColor(R.color.gray_pressed));
                }
            }
        });
        // Called last so every listener is set before the request goes out.
        loadInfo();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tui_dongtai.setLayoutManager(linearLayoutManager);
        tuiKuanInfoAdapter = new TuiKuanInfoAdapter(R.layout.item_tuikuan, new ArrayList<>());
        rv_tui_dongtai.setAdapter(tuiKuanInfoAdapter);
        // A tap on a child view of a fee row opens the input dialog in fee mode (type 0) for that
        // row's bean, which the dialog then changes in place.
        tuiKuanInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean item = tuiKuanInfoAdapter.getItem(position);
                setTextArea2(0, "", item);
            }
        });

    }

    /**
     * 加载订单详情信息
     */
    private void loadInfo() {
        // Only the order number is sent; the response is routed back through getDataSuccess by the
        // path string given as the last key.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        Log.i("deli", "我买到的订单详情参数：" + new Gson().toJson(params));

        //代表前面的路径 后面的路径代表返回值
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/getOrderDetail", params, "/trade/order/consumer/getOrderDetail", true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume so that a later screen opened from here sees the current user
        // code.
        userCode = UserHelper.getUserInfo().content.userCode;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Both the arrow and the amount text toggle the same folded section, and the arrow
            // icon is switched to match the new visibility.
            case R.id.arrow_right_icon://点击支付信息订单展开|收起
            case R.id.tv_applay_money://点击支付信息订单展开|收起
                if (llZhedie.getVisibility() == View.VISIBLE) {
                    llZhedie.setVisibility(View.GONE);
                    arrowRightIcon.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    arrowRightIcon.setImageResource(R.drawable.icon_arrow_top);
                    llZhedie.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_select_order_cancel_reason://选择退款理由
                selectRefundReasons();
                break;
            case R.id.market_back://返回|关闭界面
            // Giving up the request just closes the screen and sends nothing.
            case R.id.market_tv_apply_refund_cancel://放弃申请退款
                finish();
                break;
            case R.id.market_tv_apply_refund_submit://提交退款申请
                // The checks run in order: the goods amount must not be empty, the total must not
                // exceed maxBack, a reason must be picked, and "其他" needs typed text. The first
                // failing check shows a toast and stops.
                if (TextUtils.isEmpty(tv_money_price.getText().toString())) {
                    toastShow("请输入退款金额");
                    return;
                }

                // Compares the displayed total (goods amount plus fee amounts) against maxBack,
                // for example a total of 120 against a maxBack of 100 is refused with a toast.
                // This uses maxBack, which is only set once the detail response has been handled.
                if (Double.parseDouble(tv_tui_all.getText().toString()) > maxBack.doubleValue()) {
                    toastShow("最大退款金额为" + maxBack.toPlainString());
                    return;
                }

                if (TextUtils.isEmpty(cancelReason)) {
                    toastShow("请选择退款理由");
                    return;
                }
                // "其他" is the choice that reveals the free-text box, so the typed text must then
                // be present because applyRefund sends it in place of the picked label.
                if (cancelReason.equals("其他")) {
                    if (TextUtils.isEmpty(apply_refund_yy_et.getText().toString())) {
                        toastShow("请输入其他退款原因");
                        return;
                    }
                }

                // Only the goods amount from tv_money_price becomes refundAmount; the fee amounts
                // travel separately inside mList.
                applyRefund(tv_money_price.getText().toString());
                break;
            case R.id.market_tv_refund_cancel://取消退款申请
                cancelRefund();
                break;
            case R.id.refund_chat:
                OpenChatUtils.openChat(mActivity);
                break;
            case R.id.tv_fuwufei:
                ServiceInfoDialog serviceInfoDialog = new ServiceInfoDialog(this, R.style.base_dialog);
                serviceInfoDialog.show();
                serviceInfoDialog.setPath("https://static.shop.example/images/buystatement.png");
                break;
            case R.id.tv_money_price:
                // Opens the input dialog in goods mode, pre-filled with the current goods amount.
                setTextArea2(1, tv_money_price.getText().toString(), null);
                break;
            case R.id.tv_rule:
                RefundRuleDialog refundRuleDialog = new RefundRuleDialog(this, R.style.base_dialog);
                refundRuleDialog.show();
                break;
            case R.id.tv_opr_price:
                // Passes the same order number this screen was opened with, plus the user code
                // read in onResume.
                intent = new Intent(this, RefundRulesActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("userCode", userCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择退款理由
     */
    private void selectRefundReasons() {
        final MarketOrderCancelDialog marketOrderCancelDialog = new MarketOrderCancelDialog();

        Bundle bundle = new Bundle();
        // The dialog gets its choices from a string array resource and its title and button labels
        // through the arguments bundle.
        bundle.putInt("dataArray", R.array.market_order_cancel_reason_1);
        bundle.putString("title", "选择取消原因");
        bundle.putString("positiveAction", "确定");
        bundle.putString("negativeAction", "取消");

        marketOrderCancelDialog.setArguments(bundle);
        marketOrderCancelDialog.show(getFragmentManager(), "cancel_reasons");
        // The callback is attached after show(), so it only takes effect for the choice the user
        // confirms in this dialog.
        marketOrderCancelDialog.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean orderCancleBean) {
                cancelReason = orderCancleBean.getReason();
                // Picking "其他" shows refund_ll for free text and leaves market_tv_location
                // unchanged; any other reason is written into market_tv_location in a darker
                // colour and hides refund_ll again.
                if (cancelReason.equals("其他")) {
                    refund_ll.setVisibility(View.VISIBLE);
                } else {
                    refund_ll.setVisibility(View.GONE);
                    market_tv_location.setText(cancelReason);
                    market_tv_location.setTextColor(getResources().getColor(R.color.color_333333));
                    Log.i("deli", "买家选择的退款理由：" + cancelReason);
                }
            }
        });
    }

    /**
     * 取消该订单申请退款
     */
    private void cancelRefund() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // orderSources is sent as the constant 1, the same as in the create request.
        params.put("orderSources", 1);
        MyMobclickAgent.sendDataStatistics(this, "jysc_nowayCancelRefund");
        Log.i("deli", "我买到的订单取消申请退款的参数：" + new Gson().toJson(params));

        //代表前面的路径 后面的路径代表返回值
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/refund/consumer/applyrefund/cancel", params, "/trade/order/refund/consumer/applyrefund/cancel", true);
    }

    /**
     * 提交退款申请
     */
    private void applyRefund(String s) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("orderSources", 1);
        // For "其他" the text the user typed is sent as the reason instead of the label itself.
        params.put("cancelReason", cancelReason.equals("其他") ? apply_refund_yy_et.getText().toString() : cancelReason);
        params.put("bearsTransferFee", bearsTransferFee);
        // mList holds the fee beans as last edited in the input dialog, so each fee's refunded
        // amount is the value the user left in that row.
        params.put("orderFeeAttributeVoList", mList);

        params.put("refundAmount", s);
        // The statistics event receives the same map that is later posted.
        MyMobclickAgent.sendDataStatistics(this, "jysc_mySoldListCancelRefundReason", params);
        Log.i("deli", "我买到的订单申请退款的参数：" + new Gson().toJson(params));

        //代表前面的路径 后面的路径代表返回值
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/refund/consumer/applyrefund/create", params, "/trade/order/refund/consumer/applyrefund/create", true);
    }

    @Override
    public void getDataSuccess(String data, String urlPath) {
        try {
            // These case labels must match the last argument of each loadDataPostJson call
            // exactly; a response whose path matches no label is ignored.
            switch (urlPath) {
                case "/trade/order/consumer/getOrderDetail"://买家订单详情
                    dealWithDetail(data);
                    break;
                case "/trade/order/refund/consumer/applyrefund/cancel"://买家取消退款申请
                    dealWithCancelRefund(data);
                    break;
                case "/trade/order/refund/consumer/applyrefund/create"://买家提交申请退款
                    dealWithRefundResult(data);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {

            Log.i("sun", "数据yichang====" + e);
        }
    }

    /**
     * 处理订单详情
     */
    private void dealWithDetail(String data) throws JSONException {
        // Cleared first so caps from an earlier load do not survive; mList is also cleared further
        // down for the same reason.
        mapOldPrice.clear();
        GoodsBoughtDetailBean goodsBoughtDetailBean = JsonParser.getInstance().parserJson(data, GoodsBoughtDetailBean.class);
        //商品实付金额
        goodsPrice = goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getConsumerActualPayAmount();
        maxBack = goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getRefundableAmount();

        market_tv_goods_name.setText(goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkName());
        //商品金额
        market_tv_goods_price.setText(StringUtils.unitConver(goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkPrice().toPlainString()));
        // The editable goods amount starts at the refundable goods amount, and the same value
        // becomes its cap in mapOldPrice.
        tv_money_price.setText(StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getMarkRefundableAmount().toPlainString()));
        mapOldPrice.put("商品金额", goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getMarkRefundableAmount());
        //实付款
        apply_pay_money.setText("¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getConsumerActualPayAmount());
        market_tv_platform_price.setText("¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getPlatformAmount());
//优惠券
        apply_coupones_info.setText("-¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getCouponAmount());
        //商品实付金额
        market_tv_goods_actual_price.setText("¥" + StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getConsumerActualPayAmount().toPlainString()));

        orderType = goodsBoughtDetailBean.getContent().getOrderType();
        // With orderType 0 the deposit block stays hidden; otherwise tvDingYing and tvDingShi both
        // show the deposit total, and tvWeiYing and tvWeiShi both show the final-payment amount.
        if (orderType == 0) {
            llDingAll.setVisibility(View.GONE);
        } else {
            llDingAll.setVisibility(View.VISIBLE);
            tvDingYing.setText("¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvWeiYing.setText("¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥" + goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
        }
        BigDecimal preferentialServiceFeeAmount = goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getPreferentialServiceFeeAmount();
        // A missing or non-positive service fee discount hides the note, so zero never shows as a
        // discount.
        if (preferentialServiceFeeAmount == null || preferentialServiceFeeAmount.floatValue() <= 0) {
            tvDingYouHui.setVisibility(View.GONE);
        } else {
            tvDingYouHui.setVisibility(View.VISIBLE);
            tvDingYouHui.setText("(已优惠¥" + StringUtils.twoDecimals(preferentialServiceFeeAmount.toPlainString()) + ")");
        }
        // A list for the read-only fee table: the server's fee items with a goods row built
        // locally and put at index 0, so the goods price always shows first.
        final List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mLists = new ArrayList<>();
        mLists.addAll(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList());
        //商品金额
        GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean = new GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean();
        orderFeeAttributeVoListBean.setFeeAttributeAmount(goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkPrice());
        orderFeeAttributeVoListBean.setFeeAttributeName("商品金额");
        mLists.add(0, orderFeeAttributeVoListBean);
        marketRefundFeeAdapter.setNewData(mLists);
        //服务费
        String platformAmount = goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getPlatformAmount().toPlainString();
        platAmount.setText("¥" + StringUtils.twoDecimals(platformAmount));
        tvShifu.setText("¥" + StringUtils.twoDecimals(goodsPrice.toPlainString()));

        //拿到每个订单佣金列表
        mList.clear();
        // The same fee items become the editable list; each one's name and first amount is stored
        // in mapOldPrice as its cap.
        mList.addAll(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList());
        String tem = "0";
        for (int i = 0; i < mList.size(); i++) {
            GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean1 = mList.get(i);
            mapOldPrice.put(orderFeeAttributeVoListBean1.getFeeAttributeName(), orderFeeAttributeVoListBean1.getFeeAttributeAmount());
            // tem only feeds the log line below and is not shown on screen.
            tem = StringUtils.mathAdd(orderFeeAttributeVoListBean1.getFeeAttributeAmount() + "", tem);
        }
        Log.i("sun", "数据长度==" + StringUtils.mathAdd(tv_money_price.getText().toString(), tem));
        // At load the total shows the server's refundable amount; it is only recomputed from goods
        // plus fees after an edit is confirmed in the input dialog.
        tv_tui_all.setText(StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getRefundableAmount().toString()));
        //商品金额
        tv_applay_money.setText(StringUtils.saveTopoint(goodsBoughtDetailBean.getContent().getOrderDetailAmountVo().getTradeMarkTotalAmount().toPlainString()));
        tuiKuanInfoAdapter.setNewData(mList);
        ImageLoadHelper.glideShowCornerImageWithUrl(this, goodsBoughtDetailBean.getContent().getOrderDetailMarkVo().getTrademarkThumbnail(),
                market_iv_goods_image);
        //0：不由卖家承担 1:由卖家承担
        bearsTransferFee = goodsBoughtDetailBean.getContent().getBearsTransferFee();
        if (goodsBoughtDetailBean.getContent().getBearsTransferFee() == 1) {
            apply_refund_ghf.setVisibility(View.VISIBLE);
        } else {
            apply_refund_ghf.setVisibility(View.GONE);
        }
    }


    /**
     * 处理取消退款申请信息
     */
    private void dealWithCancelRefund(String data) throws JSONException {
        Log.i("deli", "买家取消退款申请的结果：" + data);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        // Success is a non-null result whose code is the string "0"; either way the outcome is
        // only logged and the screen does not change.
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            Log.i("deli", "买家取消退款申请的结果：msg" + actionBaseBean.getMsg());
        } else {
            Log.i("deli", "买家取消退款申请的结果：msg" + (actionBaseBean == null ? null : actionBaseBean.getMsg()));
        }
    }

    /**
     * 处理退款申请提交
     */
    private void dealWithRefundResult(String data) throws JSONException {
        Log.i("deli", "买家提交申请退款的结果：" + data);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(data, ActionBaseBean.class);
        // Success (code "0") shows a toast and closes the screen; any other code is only logged
        // here, while a failed call reaches getDataFail instead.
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("提交退款成功");
            finish();
            Log.i("deli", "买家提交申请退款的结果：msg" + actionBaseBean.getMsg());
        } else {
            Log.i("deli", "买家提交申请退款的结果：msg" + (actionBaseBean == null ? null : actionBaseBean.getMsg()));
        }
    }



    /**
     * 接口完全返回失败
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String urlPath) {
        // Only a failed refund-create call shows the server message; failures of the detail or
        // cancel calls pass silently.
        switch (urlPath) {
            case "/trade/order/refund/consumer/applyrefund/create":
                ToastUtil.getInstance().showToast(this, errorDataModleBean.msg);
                break;
        }
    }

    /**
     * The presenter's loading callbacks do nothing here, so this screen shows no progress
     * indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 退款弹窗
     */
    private void setTextArea2(int type, String number, GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean bean) {

        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        // inputTitleTv and inputTv are fields reassigned on every bind, so the
                        // confirm handler below reads the input of the dialog most recently bound.
                        inputTitleTv = v.findViewById(R.id.dialog_bidding_list_title);
                        inputTitleTv.setVisibility(View.VISIBLE);
                        if (type == 1) {
                            inputTitleTv.setText("商品金额");

                        } else {
                            inputTitleTv.setText(bean.getFeeAttributeName());

                        }


                        inputTv = v.findViewById(R.id.bindding_qssqzs_bz_content);
                        // Restricts the keyboard to digits with an optional decimal point,
                        // matching the Double and BigDecimal parsing done on confirm.
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (type == 1) {
                            inputTv.setText(number);
                            inputTv.setSelection(number.length());
                        } else {
                            // Only an amount of exactly zero shows the hint with an empty
                            // field.
                            if (bean.getFeeAttributeAmount().signum() == 0) {
                                inputTv.setHint("0");

                            } else {
                                inputTv.setText(bean.getFeeAttributeAmount().toPlainString());
                                inputTv.setSelection(bean.getFeeAttributeAmount().toPlainString().length());

                            }

                        }
                        // This block of the shared dialog layout is not used by this screen and is
                        // always hidden.
                        down_dialog_demo_2_parent_lin = (LinearLayout) v.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.GONE);


                    }
                }).clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure:
                                // An empty field becomes "0", so confirming with no entry sets the
                                // amount to zero rather than keeping the old one.
                                String s = inputTv.getText().toString();
                                if (TextUtils.isEmpty(s)) {
                                    s = "0";
                                }
                                if (type == 1) {
                                    // Goods mode compares against the refundable goods amount; for
                                    // example a cap of 100 with input 120 shows the toast and
                                    // returns before dismiss, so the user can correct the entry.
                                    if (Double.parseDouble(s) > mapOldPrice.get("商品金额").doubleValue()) {
                                        ToastUtil.getInstance().showToast(MarketApplyRefundActivity.this, "商品最大退款金额为" + mapOldPrice.get("商品金额").toPlainString());
                                        return;

                                    }
                                    tv_money_price.setText(s);
                                } else {
                                    // Fee mode looks up its cap by the bean's name, so it compares
                                    // against the amount first loaded for that fee, not the value
                                    // left by an earlier edit.
                                    if (Double.parseDouble(s) > mapOldPrice.get(bean.getFeeAttributeName()).doubleValue()) {
                                        ToastUtil.getInstance().showToast(MarketApplyRefundActivity.this, "价格不能大于原价");
                                        return;
                                    }
                                    // Changes the bean inside mList in place, and that bean is
                                    // what applyRefund later sends.
                                    bean.setFeeAttributeAmount(new BigDecimal(s));
                                }

                                // Refreshes the fee rows so the edited amount shows before the
                                // total is recomputed.
                                tuiKuanInfoAdapter.notifyDataSetChanged();
                                String tem = "0";
                                // Rebuilds the total from scratch: tem starts at "0", takes in
                                // each fee amount in mList, and then the current goods text is
                                // added, so the result reflects every edit made so far.
                                for (GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderFeeAttributeVoListBean1 : mList) {
                                    tem = StringUtils.mathAdd(tem, orderFeeAttributeVoListBean1.getFeeAttributeAmount() + "");
                                }

                                String all = StringUtils.mathAdd(tem, tv_money_price.getText().toString());
                                tv_tui_all.setText(StringUtils.saveTopoint(all));

                                // Reached only after a valid confirm, since the over-cap branches
                                // return without closing the dialog.
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show(getSupportFragmentManager(), "market_input");

    }
}
