/*
 * Shows one refund's details and its progress. The summary comes from Intent extras, and the
 * three-step progress strip is filled from a network reply. onCreate styles the title bar and
 * copies the extras into fields. Every onResume then posts orderRefundNo to the refund status
 * endpoint through the presenter, and getDataSuccess parses the reply and hands its entries to
 * updateProgressUI. That method picks a layout from the status extra, then maps each entry's own
 * status code to one of the three steps, so the extras must be read before the first request,
 * which the onCreate-before-onResume order provides.
 */
package com.norvotia.c.client.app.ui.my.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.RefundDetailBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 我的 - 退款列表 - 退款详情
 */
public class RefundDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.ll_order_detail)
    LinearLayout ll_order_detail;//查看订单详情
    @BindView(R.id.ll_process_1)
    LinearLayout ll_process_1;//进度
    @BindView(R.id.ll_process_2)
    LinearLayout ll_process_2;
    @BindView(R.id.ll_process_3)
    LinearLayout ll_process_3;
    @BindView(R.id.tv_online_service)
    TextView tv_online_service;//在线客服
    @BindView(R.id.tv_status)
    TextView tv_status;//退款状态
    @BindView(R.id.tv_amount)
    TextView tv_amount;//退款金额
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//订单名称
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;//申请时间
    @BindView(R.id.tv_refund_num)
    TextView tv_refund_num;//退款单号
    @BindView(R.id.ll_amount)
    LinearLayout ll_amount;//退款金额显示隐藏
    @BindView(R.id.tv_status_str_1)
    TextView tv_status_str_1;//进度相关
    @BindView(R.id.tv_status_str_2)
    TextView tv_status_str_2;
    @BindView(R.id.tv_status_str_3)
    TextView tv_status_str_3;
    @BindView(R.id.tv_refunding)
    TextView tv_refunding;//退款中--中间显示隐藏的
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    @BindView(R.id.image_dot_1)
    ImageView image_dot_1;
    @BindView(R.id.image_dot_2)
    ImageView image_dot_2;
    @BindView(R.id.image_dot_3)
    ImageView image_dot_3;

    /**
     * Set once from the status extra, defaulting to 0 when the extra is absent. It decides both
     * whether the amount row shows and which progress layout updateProgressUI draws, regardless of
     * the statuses in the server reply.
     */
    private int status;//退款状态 0:未退款 1:企业不晓得(后台配置不显示) 2:客户关闭 3已退款 4退款中 5:退款失败
    private String statusStr;//退款状态str
    private double amount;//退款金额
    private String createTime;//申请退款时间
    /**
     * Only shown on screen; the server request uses orderRefundNo instead.
     */
    private String refundNo;//退款单号
    private String orderName;//订单名称
    private String orderNo;//订单号
    /**
     * Sent as refundOrderNo in every status request; it is null if the extra was not passed.
     */
    private String orderRefundNo;//退款单号

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        setStatusBarStyle();
        // Runs before onResume, so orderRefundNo is already set when getData first sends it.
        initViewData();
    }

    private void setStatusBarStyle() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("退款详情");
        View image_back = findViewById(R.id.image_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar is pushed down by the status bar height so it is not drawn under the
        // status bar. The cast assumes rl_title sits directly inside a LinearLayout.
        int height = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        layoutParams.topMargin = height;
        rl_title.setLayoutParams(layoutParams);
        // Status bar colour is white with alpha 0, followed by StatusBarUtil's light mode for the
        // white background.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initViewData() {
        orderRefundNo = getIntent().getStringExtra("orderRefundNo");
        orderName = getIntent().getStringExtra("orderName");
        orderNo = getIntent().getStringExtra("orderNo");
        // Missing extras fall back to 0 for status and 0.0 for amount. Missing string extras come
        // back null, and setText then shows an empty view.
        status = getIntent().getIntExtra("status", 0);
        statusStr = getIntent().getStringExtra("statusStr");
        amount = getIntent().getDoubleExtra("amount", 0.0);
        createTime = getIntent().getStringExtra("createTime");
        refundNo = getIntent().getStringExtra("refundNo");

        tv_status.setText(statusStr);
        tv_create_time.setText(createTime);
        tv_refund_num.setText(refundNo);
        tv_order_name.setText(orderName);
        // The amount row appears only for statuses 3, 4 and 5. For example, status 4 with amount
        // 12.5 shows "¥" followed by BidStringUtils.formatValue(12.5), while any other status
        // hides the row.
        if (status == 3 || status == 4 || status == 5) {
            ll_amount.setVisibility(View.VISIBLE);
            tv_amount.setText("¥" + BidStringUtils.formatValue(amount));
        } else {
            ll_amount.setVisibility(View.GONE);
        }
        //查看订单详情
        if (!TextUtils.isEmpty(orderNo)) {
            // The listener is attached only when orderNo is non-empty, so without an order number
            // tapping the row does nothing.
            ll_order_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RefundDetailActivity.this, OrderDetailActivity.class);
                    intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, orderNo);
                    startActivity(intent);
                }
            });
        }

        //点击客服跳转在线客服
        tv_online_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat screen with this activity as context; no refund data is passed
                // along.
                OpenChatUtils.openChat(RefundDetailActivity.this);
            }
        });
    }

    @Override
    public void getDataSuccess(String result, String requestID) {
        // Replies are matched by the request ID that getData passes, which is the endpoint path
        // itself; replies with any other ID are ignored.
        if (requestID.equals("/order/refund/status/by/order/no")) {
            try {
                RefundDetailBean myRefundDetailBean = JsonParser.getInstance().parserJson(result, RefundDetailBean.class);
                // A null content list leaves the progress strip as the layout and any earlier
                // reply left it.
                if (myRefundDetailBean.getContent() != null) {
                    List<RefundDetailBean.ContentBean> contentBeanList = myRefundDetailBean.getContent();
                    if (contentBeanList != null) {
                        updateProgressUI(contentBeanList);
                    }
                }
            } catch (JSONException e) {
                // A parse failure only logs the stack trace, so the screen keeps whatever the
                // previous reply drew.
                e.printStackTrace();
            }
        }
    }

    /**
     * status	int	0:未退款 1:企业不晓得(后台配置不显示) 2:客户关闭 3已退款 4退款中 5:退款失败
     */
    private void updateProgressUI(List<RefundDetailBean.ContentBean> contentBeanList) {
        // Status 0 uses a two-step strip: step 2 is hidden and step 3 is relabelled as
        // cancellation. Only entries with code 1 (step 1) and code 0 (step 3) are read; all other
        // codes are skipped.
        if (status == 0) {
            ll_process_2.setVisibility(View.GONE);
            image_dot_1.setImageResource(R.drawable.progress_dot_light);
            image_dot_3.setImageResource(R.drawable.progress_dot_light);
            tv_status_str_1.setText("退款申请中");
            tv_status_str_3.setText("退款取消");
            // Each matching entry overwrites its step's time and label, so with duplicate codes
            // the last entry in the list wins. An empty list keeps the default labels and leaves
            // the time views untouched.
            for (RefundDetailBean.ContentBean bean : contentBeanList) {
                int refundOrderStatus = bean.getRefundOrderStatus();
                Long createTime = bean.getCreateTimeOfLong();
                String refundOrderStatusStr = bean.getRefundOrderStatusStr();
                if (refundOrderStatus == 1) {
                    // A null or zero timestamp hides the time view. A non-zero one is formatted
                    // and the view shown, but an empty formatted result keeps the previous text
                    // while still making the view visible.
                    if (createTime != null && createTime != 0l) {
                        String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                        if (!TextUtils.isEmpty(dateString))
                            tv_time_1.setText(dateString);
                        tv_time_1.setVisibility(View.VISIBLE);
                    } else {
                        tv_time_1.setVisibility(View.GONE);
                    }
                    // The server's label replaces the default one only when it is non-empty.
                    if (!TextUtils.isEmpty(refundOrderStatusStr))
                        tv_status_str_1.setText(refundOrderStatusStr);
                } else if (refundOrderStatus == 0) {
                    if (createTime != null && createTime != 0l) {
                        String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                        if (!TextUtils.isEmpty(dateString))
                            tv_time_3.setText(dateString);
                        tv_time_3.setVisibility(View.VISIBLE);
                    } else {
                        tv_time_3.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(refundOrderStatusStr))
                        tv_status_str_3.setText(refundOrderStatusStr);
                }

            }
        } else {
            // Every non-zero status gets the three default labels. The dot images are then set
            // only for statuses 1, 3, 4 and 5, so for status 2 the dots keep their layout images
            // and no entry is read.
            tv_status_str_1.setText("退款申请中");
            tv_status_str_2.setText("退款中");
            tv_status_str_3.setText("退款完成");
            // Status 1 lights only step 1, and only entries coded 1 are read.
            if (status == 1) {
                image_dot_1.setImageResource(R.drawable.progress_dot_light);
                image_dot_2.setImageResource(R.drawable.progress_dot_gray);
                image_dot_3.setImageResource(R.drawable.progress_dot_gray);
                for (RefundDetailBean.ContentBean bean : contentBeanList) {
                    int refundOrderStatus = bean.getRefundOrderStatus();
                    Long createTime = bean.getCreateTimeOfLong();
                    String refundOrderStatusStr = bean.getRefundOrderStatusStr();
                    if (refundOrderStatus == 1) {
                        if (createTime != null && createTime != 0l) {
                            String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                            if (!TextUtils.isEmpty(dateString))
                                tv_time_1.setText(dateString);
                            tv_time_1.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_1.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(refundOrderStatusStr))
                            tv_status_str_1.setText(refundOrderStatusStr);
                    }
                }
            } else if (status == 4) {//退款中
                // Example: status 4 with entries coded 1 and 4 lights dots 1 and 2, fills
                // tv_time_1 from the first entry and tv_time_2 from the second, and reveals
                // tv_refunding, while dot 3 stays gray.
                image_dot_1.setImageResource(R.drawable.progress_dot_light);
                image_dot_2.setImageResource(R.drawable.progress_dot_light);
                image_dot_3.setImageResource(R.drawable.progress_dot_gray);

                for (RefundDetailBean.ContentBean bean : contentBeanList) {
                    int refundOrderStatus = bean.getRefundOrderStatus();
                    Long createTime = bean.getCreateTimeOfLong();
                    String refundOrderStatusStr = bean.getRefundOrderStatusStr();
                    if (refundOrderStatus == 1) {
                        if (createTime != null && createTime != 0l) {
                            String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                            if (!TextUtils.isEmpty(dateString))
                                tv_time_1.setText(dateString);
                            tv_time_1.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_1.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(refundOrderStatusStr))
                            tv_status_str_1.setText(refundOrderStatusStr);
                    } else if (refundOrderStatus == 4) {
                        // tv_refunding is made visible here and in the 3/5 branch; this class
                        // never hides it again.
                        tv_refunding.setVisibility(View.VISIBLE);

                        if (createTime != null && createTime != 0l) {
                            String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                            if (!TextUtils.isEmpty(dateString))
                                tv_time_2.setText(dateString);
                            tv_time_2.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_2.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(refundOrderStatusStr))
                            tv_status_str_2.setText(refundOrderStatusStr);
                    }
                }
            } else if (status == 3 || status == 5) {//3已退款 5:退款失败
                // Statuses 3 and 5 light all three dots the same way. On the strip, success and
                // failure differ only through the label and time taken from entries coded 3 or 5.
                image_dot_1.setImageResource(R.drawable.progress_dot_light);
                image_dot_2.setImageResource(R.drawable.progress_dot_light);
                image_dot_3.setImageResource(R.drawable.progress_dot_light);

                for (RefundDetailBean.ContentBean bean : contentBeanList) {
                    int refundOrderStatus = bean.getRefundOrderStatus();
                    Long createTime = bean.getCreateTimeOfLong();
                    String refundOrderStatusStr = bean.getRefundOrderStatusStr();
                    if (refundOrderStatus == 1) {
                        if (createTime != null && createTime != 0l) {
                            String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                            if (!TextUtils.isEmpty(dateString))
                                tv_time_1.setText(dateString);
                            tv_time_1.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_1.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(refundOrderStatusStr))
                            tv_status_str_1.setText(refundOrderStatusStr);
                    } else if (refundOrderStatus == 4) {
                        tv_refunding.setVisibility(View.VISIBLE);

                        if (createTime != null && createTime != 0l) {
                            String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                            if (!TextUtils.isEmpty(dateString))
                                tv_time_2.setText(dateString);
                            tv_time_2.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_2.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(refundOrderStatusStr))
                            tv_status_str_2.setText(refundOrderStatusStr);
                    } else if (refundOrderStatus == 3 || refundOrderStatus == 5) {
                        if (createTime != null && createTime != 0l) {
                            String dateString = DateUtil.parseDate(String.valueOf(createTime), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_11);
                            if (!TextUtils.isEmpty(dateString))
                                tv_time_3.setText(dateString);
                            tv_time_3.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_3.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(refundOrderStatusStr))
                            tv_status_str_3.setText(refundOrderStatusStr);
                    }
                }
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean modleBean, String requestID) {
        // Shows the server's msg as a toast for any failed request and leaves the progress strip
        // unchanged.
        ToastUtil.getInstance().showToast(RefundDetailActivity.this, modleBean.msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onResume() {
        // The request is sent on every resume, including the first one after onCreate, so
        // returning from the order or chat screens refreshes the progress.
        super.onResume();
        //获取退款进度
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The JSON body has the single key refundOrderNo.
        map.put("refundOrderNo", orderRefundNo);

        // The path serves twice: appended to baseUrl as the URL, and as the request ID that
        // getDataSuccess checks, so both strings must stay identical.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/refund/status/by/order/no",
                map, "/order/refund/status/by/order/no");
    }
}
