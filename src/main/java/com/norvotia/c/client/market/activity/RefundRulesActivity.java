/*
 * Shows the refund rules of one order. onCreate takes orderNo and userCode from the launching
 * intent and posts them to /trade/order/getRefundRule, and getDataSuccess routes the reply by that
 * same path to dealWithOrderCancel. That method parses the reply into a RefundRuleBean and writes
 * the order total and the estimated refund into two text views. It also hands the actual-amount
 * and no-refund detail lists to one adapter each. Both amounts start as zero placeholders, which
 * stay if the reply has no content or cannot be parsed; the back image closes the screen.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MarketRefundRules1Adapter;
import com.norvotia.c.client.market.adapter.MarketRefundRules2Adapter;
import com.norvotia.c.client.market.bean.RefundRuleBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RefundRulesActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Shows the no-refund detail rows through marketRefundRules2Adapter.
     */
    @BindView(R.id.tv_goods_price_2)
    RecyclerView tv_goods_price_2;
    /**
     * Shows the actual-amount detail rows through marketRefundRules1Adapter.
     */
    @BindView(R.id.tv_goods_price_1)
    RecyclerView tv_goods_price_1;
    /**
     * These views are looked up by id in initView instead of being bound; after that, only
     * tvOrderTotalPrice and tvFinalRefundAmountPrice are written.
     */
    private LinearLayout llSelect;
    private TextView tvOrderTotalPrice;
    private TextView tvGoodsPriceName;
    private TextView tvGoodsPrice;
    private TextView tvSkillServicePriceName;
    private TextView tvSkillServicePrice;
    private TextView tvInsurancePriceName;
    private TextView tvInsurancePrice;
    private TextView tvDepositPriceName;
    private TextView tvDepositPrice;
    private TextView tvServicePriceName;
    private TextView tvServicePrice;
    private TextView tvSettlementSalePriceName;
    private TextView tvSettlementSalePrice;
    private TextView tvDepositServicePriceName;
    private TextView tvDepositServicePrice;
    private TextView tvFinalRefundAmountName;
    private TextView tvFinalRefundAmountPrice;
    /**
     * Both come from intent extras and are null when the launcher leaves them out; they go into
     * the request body as they are.
     */
    private String orderNo;
    private String userCode;
    private RefundRuleBean ruleBean;
    /**
     * Both lists stay null until dealWithOrderCancel assigns the lists from the reply's content.
     */
    private List<RefundRuleBean.ContentBean.ActualAmountDetailsBean> mList;
    private List<RefundRuleBean.ContentBean.NoRefundAmountDetailsBean> mList1;
    private MarketRefundRules1Adapter marketRefundRules1Adapter;
    private MarketRefundRules2Adapter marketRefundRules2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_rules);
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        userCode = intent.getStringExtra("userCode");
        // initView needs image_back and tv_title to be bound already. The request goes out before
        // initAdapter runs, while dealWithOrderCancel calls both adapters, so the reply must be
        // handled after onCreate has finished.
        initView();
        orderCancel();
        initAdapter();
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    private void initView() {
        llSelect = (LinearLayout) findViewById(R.id.ll_select);
        tvOrderTotalPrice = (TextView) findViewById(R.id.tv_order_total_price);
        tvGoodsPriceName = (TextView) findViewById(R.id.tv_goods_price_name);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvSkillServicePriceName = (TextView) findViewById(R.id.tv_skill_service_price_name);
        tvSkillServicePrice = (TextView) findViewById(R.id.tv_skill_service_price);
        tvInsurancePriceName = (TextView) findViewById(R.id.tv_insurance_price_name);
        tvInsurancePrice = (TextView) findViewById(R.id.tv_insurance_price);
        tvDepositPriceName = (TextView) findViewById(R.id.tv_deposit_price_name);
        tvDepositPrice = (TextView) findViewById(R.id.tv_deposit_price);
        tvServicePriceName = (TextView) findViewById(R.id.tv_service_price_name);
        tvServicePrice = (TextView) findViewById(R.id.tv_service_price);
        tvSettlementSalePriceName = (TextView) findViewById(R.id.tv_settlement_sale_price_name);
        tvSettlementSalePrice = (TextView) findViewById(R.id.tv_settlement_sale_price);
        tvDepositServicePriceName = (TextView) findViewById(R.id.tv_deposit_service_price_name);
        tvDepositServicePrice = (TextView) findViewById(R.id.tv_deposit_service_price);
        tvFinalRefundAmountName = (TextView) findViewById(R.id.tv_finalRefundAmount_name);
        tvFinalRefundAmountPrice = (TextView) findViewById(R.id.tv_finalRefundAmount_price);

        // Placeholders shown until a reply with content arrives; they stay when parsing fails or
        // the content is null.
        tvOrderTotalPrice.setText("0.00");
        tvFinalRefundAmountPrice.setText("0.00 元");
        tv_title.setText("退款规则");

        image_back.setOnClickListener(this);
    }

    private void initAdapter() {
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tv_goods_price_1.setLayoutManager(linearLayoutManager);
        // mList has not been assigned from a reply here, so the adapter starts without the reply's
        // rows and is filled later through setNewData.
        marketRefundRules1Adapter = new MarketRefundRules1Adapter(R.layout.sale_order_fee_item, mList);
        //动画
        marketRefundRules1Adapter.openLoadAnimation();
        tv_goods_price_1.setAdapter(marketRefundRules1Adapter);

        LinearLayoutManager linearLayoutManagerSaleItem = new LinearLayoutManager(this);
        linearLayoutManagerSaleItem.setOrientation(LinearLayoutManager.VERTICAL);
        tv_goods_price_2.setLayoutManager(linearLayoutManagerSaleItem);
        marketRefundRules2Adapter = new MarketRefundRules2Adapter(R.layout.sale_order_fee_item, mList1);
        //动画
        marketRefundRules2Adapter.openLoadAnimation();
        tv_goods_price_2.setAdapter(marketRefundRules2Adapter);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // image_back is the only view given this listener, in initView.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void getDataSuccess(String data, String url) {
        try {
            // Only the refund-rule path is handled. Any exception while parsing or filling views
            // is logged and reported with a toast, and the placeholders remain.
            switch (url) {
                case "/trade/order/getRefundRule":
                    dealWithOrderCancel(data);
                    break;
            }
        } catch (Exception ex) {
            Log.i("sun", "数据yichang====" + ex);
            toastShow("获取退款规则失败");
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean b, String url) {
    }

    //获取退款规则
    private void orderCancel() {
        // The request body carries only the two intent values.
        Map<String, Object> orderCancel = new HashMap<>();
        orderCancel.put("orderNo", orderNo);
        orderCancel.put("userCode", userCode);
        Log.i("deli", "退款规则：" + new Gson().toJson(orderCancel));
        // The last path argument is the tag handed back to getDataSuccess, so it has to match the
        // case label there exactly.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/getRefundRule", orderCancel, "/trade/order/getRefundRule", true);
    }

    private void dealWithOrderCancel(String data) throws JSONException {
        Log.i("deli", "买家取消退款申请的结果：" + data);
        // A JSONException from parsing leaves this method and is caught in getDataSuccess, which
        // shows the failure toast.
        ruleBean = JsonParser.getInstance().parserJson(data, RefundRuleBean.class);
        if (ruleBean != null) {
            RefundRuleBean.ContentBean content = ruleBean.getContent();
            // Both amounts are formatted with StringUtils.twoDecimals from their String.valueOf text. Only
            // the estimated refund gets the " 元" suffix, which matches its placeholder.
            if (content != null) {
//                        总计金额
                tvOrderTotalPrice.setText(StringUtils.twoDecimals(String.valueOf(content.getActualAmount())));
//                        预估退款
                tvFinalRefundAmountPrice.setText(StringUtils.twoDecimals(String.valueOf(content.getFinalRefundAmount())) + " 元");
                mList = content.getActualAmountDetails();
                // A null or empty list never reaches the adapter, so the adapter keeps the rows it
                // already had, or none on the first reply.
                if (mList != null && mList.size() > 0) {
                    marketRefundRules1Adapter.setNewData(mList);
                }
                mList1 = content.getNoRefundAmountDetails();
                if (mList1 != null && mList1.size() > 0) {
                    marketRefundRules2Adapter.setNewData(mList1);
                }
            }
        } else {
            // With no bean, only the raw reply is logged and the placeholders stay.
            Log.i("deli", "买家取消退款申请的结果：msg" + data);
        }
    }

}
