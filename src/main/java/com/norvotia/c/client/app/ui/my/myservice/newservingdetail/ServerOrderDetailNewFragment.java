/*
 * Loads one order's detail by its order number and shows the winning quote: total price, service
 * days, overdue terms, score, memo, server profile and a fee list for each product. getInstance
 * puts the order number into the arguments, onCreate reads it, and initDataView calls getData once
 * the views are bound. getDataSuccess parses the reply, stores it in orderDetailBean and calls
 * updateUI. The click handlers read that stored bean, so before the reply arrives they show a
 * toast or do nothing. If the host activity's showTimeUp flag is set, updateUI starts a count-up
 * timer, and onDestroy stops it.
 */
package com.norvotia.c.client.app.ui.my.myservice.newservingdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.mvp.bean.OrderDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.countdown.CountUpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerOrderDetailNewFragment extends MvpFragment<NetWorkPresenter> implements NetWorkView {

    /**
     * Shown on each countDown tick and hidden when the timer calls finsh.
     */
    @BindView(R.id.gk_order_detail_countdown_tip_layout) LinearLayout countdowTipLayout;
    @BindView(R.id.condup_view) CountUpView mCountDown;

    @BindView(R.id.gk_order_detail_yys_layout) LinearLayout gk_order_detail_yys_layout;
    @BindView(R.id.gk_order_detail_yys_bg_view) View bgHeader;
    @BindView(R.id.gk_order_detail_price) TextView tvToatalPrice;
    @BindView(R.id.gk_order_detail_fw_days) TextView tvFwDays;
    @BindView(R.id.gk_order_detail_yqcnzq) TextView tvYxfwcn;
    @BindView(R.id.stay_order_detail_memo_tv) TextView tvBeizhu;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.stay_order_detail_memo_layout)
    LinearLayout beizhuLayout;

    @BindView(R.id.stay_order_detail_gw_name) TextView tvGwName;
    @BindView(R.id.stay_order_detail_gw_sex) TextView tvGwSex;
    @BindView(R.id.stay_order_detail_gw_phone) TextView tvGwPhone;
    @BindView(R.id.stay_order_detail_gw_cysj) TextView tvGwCongye;

    @BindView(R.id.ll_bid_information) LinearLayout ll_bid_information;


    /**
     * Stays null if the fragment was created without arguments, and is then sent as a null
     * orderNo.
     */
    private String mOrderId;
    String mServerName;
    private static String EXTRA_PARAM_ORDER_ID = "extra_param_order_id";
    private static String EXTRA_PARAM_QUOTE_ID = "extra_param_quote_id";

    /**
     * Stores the order number in the argument bundle so that onCreate can read it back.
     */
    public static ServerOrderDetailNewFragment getInstance(String orderId) {
        ServerOrderDetailNewFragment mFragment = new ServerOrderDetailNewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PARAM_ORDER_ID, orderId);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built without getInstance, and mOrderId then
        // stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getString(EXTRA_PARAM_ORDER_ID, null);
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflated only once and reused on later calls.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_server_order_detail0_new, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initDataView() {
        bgHeader.setBackgroundColor(getResources().getColor(R.color.color_00000000));
        // The detail request starts as soon as the views are bound, with no user action.
        getData();

    }

    @Override
    protected void initViewListerner() {
    }

    /**
     * Null until a parsed reply with non-null content arrives; the click handlers check it before
     * use.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    public void getDataSuccess(String data, String which) {
        // Only replies tagged with the detail path are handled; other tags are ignored.
        if (which.equals("/order/customer/center/detail")) {
            try {
                orderDetailBean = JsonParser.getInstance().parserJson(data, OrderDetailBean.class);
                if (orderDetailBean != null && orderDetailBean.getContent() != null) {
                    // Replaces the default of 1 with the kind from the reply.
                    orderKind = orderDetailBean.getContent().getOrderKind();
                    updateUI(orderDetailBean.getContent());
                } else {
                    ToastUtil.getInstance().showToast(getActivity(), "获取数据失败");
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(getActivity(), e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void updateUI(OrderDetailBean.ContentBean content) {
        // The host must be a ServiceOrderDetailNewActivity, because its showTimeUp flag decides
        // whether the timer section is shown at all.
        if (((ServiceOrderDetailNewActivity) getActivity()).showTimeUp) {
            gk_order_detail_yys_layout.setVisibility(View.VISIBLE);
            // The server start time must be a numeric string, because Long.parseLong throws on an
            // empty or non-numeric value.
            mCountDown.setInitStartTime(Long.parseLong(content.getServerStartTime()));

            String gkTimeStr = content.getOrderEndTime();
            // The end time is optional, and an empty string leaves the timer with no end time set.
            if (!TextUtils.isEmpty(gkTimeStr)) {
                long gkTime = Long.parseLong(gkTimeStr);
                mCountDown.setEndTime(gkTime);
            }
            mCountDown.setCountDownCallback(new CountUpView.ICountDownCallback() {
                @Override
                public void countDown(long time) {
                    // The views are null-checked because callbacks can still arrive after the
                    // views are unbound.
                    if (countdowTipLayout != null) {
                        countdowTipLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void finsh() {
                    if (countdowTipLayout != null) {
                        countdowTipLayout.setVisibility(View.GONE);
                    }
                }
            });
            mCountDown.startCount();
        } else {
            gk_order_detail_yys_layout.setVisibility(View.GONE);
        }
        // The total cash goes through StringUtils.twoDecimals and is prefixed with ¥.
        tvToatalPrice.setText("¥" + StringUtils.twoDecimals(String.valueOf(content.getWinBidQuoteInfo().getTotalQuoteCash())));
        tvFwDays.setText(String.valueOf(content.getWinBidQuoteInfo().getCompleteDays()));
        // For example, with completeDays 30, overduCycle 5 and overduFine "200", the text is
        // 30天内取证,每逾期5个工作日,扣除 followed by BidStringUtils.formatValue(200.0) and then 元.
        String yxfw = content.getWinBidQuoteInfo().getCompleteDays() + "天内取证,每逾期" + content.getWinBidQuoteInfo().getOverduCycle() + "个工作日,扣除" + BidStringUtils.formatValue(Double.parseDouble(content.getWinBidQuoteInfo().getOverduFine())) + "元";
        tvYxfwcn.setText(yxfw);

        // Html.fromHtml wraps only the score value in a colored font tag, and the surrounding
        // label stays plain text.
        tvScore.setText(Html.fromHtml("综合评分：<font color=\"#3D7EFF\">" + content.getWinBidQuoteInfo().getScore() + "</font>分"));
        // The memo row is hidden when the overdue memo is empty or null.
        if (TextUtils.isEmpty(content.getWinBidQuoteInfo().getOverduMemo())) {
            beizhuLayout.setVisibility(View.GONE);
        } else {
            beizhuLayout.setVisibility(View.VISIBLE);
            tvBeizhu.setText(content.getWinBidQuoteInfo().getOverduMemo());
        }

        OrderDetailBean.ContentBean.WinBidQuoteInfo.ServerInfo4CustomerCenter
                gw = content.getWinBidQuoteInfo().getServerInfo4CustomerCenter();
        if (gw != null) {
            mServerName = gw.getUserName();
            tvGwName.setText(gw.getUserName());
            // Only "1" maps to 男; any other value shows 女.
            if (gw.getSex().equals("1")) {
                tvGwSex.setText("男");
            } else {
                tvGwSex.setText("女");
            }
            // The view named for a phone number shows the server's level name here.
            tvGwPhone.setText("等级：" + gw.getUserLevelName());
            String jobTime = gw.getJobTime();
            tvGwCongye.setText(jobTime + "年");
        }


        List<OrderDetailBean.ContentBean.WinBidQuoteInfo.QuoteDetail4CustomerCenters> quoteDetailList = content.getWinBidQuoteInfo().getQuoteDetail4CustomerCenters();
        // Clearing the container first keeps a repeated updateUI from adding duplicate product
        // blocks.
        ll_bid_information.removeAllViews();
        // Each product inflates its own block and fills it with one row per fee.
        for (OrderDetailBean.ContentBean.WinBidQuoteInfo.QuoteDetail4CustomerCenters quoteDetail4CustomerCenter : quoteDetailList) {
            View productView = View.inflate(getActivity(), R.layout.layout_stay_order_detail_part_33, null);
            LinearLayout ll_container_bid_money_list = productView.findViewById(R.id.ll_container_bid_money_list);
            TextView tv_product_name = productView.findViewById(R.id.tv_product_name);
            tv_product_name.setText(quoteDetail4CustomerCenter.getProductName());
            List<OrderDetailBean.ContentBean.WinBidQuoteInfo.QuoteDetail4CustomerCenters.QuoteFee4CustomerCenters> quoteFeeList = quoteDetail4CustomerCenter.getQuoteFee4CustomerCenters();
            ll_container_bid_money_list.removeAllViews();
            for (int i = 0; i < quoteFeeList.size(); i++) {
                OrderDetailBean.ContentBean.WinBidQuoteInfo.QuoteDetail4CustomerCenters.QuoteFee4CustomerCenters quoteFee4CustomerCenter = quoteFeeList.get(i);
                View feeView = View.inflate(getActivity(), R.layout.layout_stay_order_detail_part_333, null);
                TextView tv_key = feeView.findViewById(R.id.tv_key);
                TextView tv_value = feeView.findViewById(R.id.tv_value);
                TextView tv_remark = feeView.findViewById(R.id.tv_remark);
                View view_line_bottom = feeView.findViewById(R.id.view_line_bottom);
                tv_key.setText(quoteFee4CustomerCenter.getChargeName() + "：");
                String price = "";
                if (TextUtils.isEmpty(quoteFee4CustomerCenter.getUnitValue())) {
                    // Without a unit value the row shows only the formatted price.
                    price = "¥" + BidStringUtils.formatValue(Double.parseDouble(quoteFee4CustomerCenter.getPrice()));
                } else {
                    // The unit value is cast to int, which truncates: a price of "12.5" with unit
                    // value "3.9" shows ¥ followed by formatValue(12.5), then *3.
                    price = "¥" + BidStringUtils.formatValue(Double.parseDouble(quoteFee4CustomerCenter.getPrice())) + "*" + (int) Double.parseDouble(quoteFee4CustomerCenter.getUnitValue());
                }
                tv_value.setText(price);
                String feeDesc = quoteFee4CustomerCenter.getFeeDesc();
                if (TextUtils.isEmpty(feeDesc)) {
                    tv_remark.setVisibility(View.GONE);
                } else {
                    tv_remark.setText(feeDesc);
                    tv_remark.setVisibility(View.VISIBLE);
                }
                // The divider is hidden only on the last fee row, so a product with a single fee
                // shows no divider.
                if (i == quoteFeeList.size() - 1) {
                    view_line_bottom.setVisibility(View.GONE);
                } else {
                    view_line_bottom.setVisibility(View.VISIBLE);
                }
                ll_container_bid_money_list.addView(feeView);
            }
            ll_bid_information.addView(productView);
        }


    }

    @Override
    public void getDataFail(String msg, Object... args) {
        // The failure message is shown as it is, and the views keep whatever they already show.
        ToastUtil.getInstance().showToast(getContext(), msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.gk_order_detail_price_layout)
    protected void toGkDetail() {
        // Before the detail has loaded there is no server number to pass on, so a toast is shown
        // instead of navigating.
        if (orderDetailBean == null || orderDetailBean.getContent() == null) {
            ToastUtil.getInstance().showToast(getActivity(), "无法获取详情数据");
            return;
        }
        //跳转到detailActivity
        Intent intent = new Intent(getActivity(), ServerDetailNewActivity.class);
        // The winning quote's server number is passed as the SERVER_NO extra to
        // ServerDetailNewActivity.
        intent.putExtra("SERVER_NO", orderDetailBean.getContent().getWinBidQuoteInfo().getServerNo());
        startActivity(intent);
    }


    @OnClick(R.id.stay_order_detail_gw_zxfw_btn)
    void clickBtn1() {
        // Opening chat does not depend on the loaded order data.
        OpenChatUtils.openChat(getContext());
    }

    @OnClick(R.id.stay_order_detail_gw_lxfw_btn)
    void clickBtn2() {
        if (orderDetailBean == null || orderDetailBean.getContent() == null) {
            // Before the detail has loaded, tapping does nothing.
            return;
        }
        OrderDetailBean.ContentBean.WinBidQuoteInfo.ServerInfo4CustomerCenter gw = orderDetailBean.getContent().getWinBidQuoteInfo().getServerInfo4CustomerCenter();
        if (gw != null) {

            // An empty phone number shows a toast, and a missing server profile does nothing.
            if (!StringUtils.isEmpty(gw.getPhone())) {
                APPUtil.callPhone(getActivity(), gw.getPhone());
            } else {
                ToastUtil.getInstance().showToast(getContext(), "无法获取服务者电话");
            }
        }

    }


    @Override
    public void onDestroy() {
        // The timer is stopped before super.onDestroy so that it does not keep ticking after the
        // fragment is gone; the view is null if it was never bound.
        if (mCountDown != null) {
            mCountDown.stopCount();
        }
        super.onDestroy();
    }

    /**
     * Holds 1 until a loaded reply overwrites it in getDataSuccess.
     */
    private int orderKind = 1;

    private void getData() {
        Map<String, Object> param = new HashMap<>();
        // The order number read in onCreate is sent as orderNo, and the endpoint path doubles as
        // the tag that getDataSuccess checks.
        param.put("orderNo", mOrderId);
        String url = BaseServicesAPI.baseUrl + "/order/customer/center/detail";
        mvpPresenter.loadDataPostJson(getActivity(), url, param, "/order/customer/center/detail");
    }
}
