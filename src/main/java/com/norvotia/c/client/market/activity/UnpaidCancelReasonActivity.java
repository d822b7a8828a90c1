/*
 * Screen where a consumer picks a reason to cancel an unpaid order and submits it to the trade
 * service. onCreate reads orderNo from the launching intent and wires the views. Radio buttons
 * choose a preset reason, and only the sixth one reveals llTag for a typed reason. Submitting
 * through tv_think_again requires the agreement flag isTongYi; cancelOrder then builds the request
 * and posts it through the presenter. The presenter calls getDataSuccess with the API path as a
 * tag, which routes the cancel response to dealWithCancelOrder. On success, OrderListEvent is
 * posted and the screen closes after a one-second delay.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.dialog.RefundRuleDialog;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class UnpaidCancelReasonActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    private RelativeLayout rlContent;
    private ImageView imageBack;
    private TextView tvTitle;
    private ImageView imageRightOther;
    private ImageView imageRight;
    private LinearLayout llSelect;
    private RadioGroup rg1;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private RadioButton rb5;
    private RadioButton rb6;
    private LinearLayout llTag;
    private TextView tvRefundRules;
    private TextView tvThinkAgain;
    private String userCode;
    private ImageView ivSelect;
    /**
     * Agreement state: it starts false and flips on each tap of ivSelect, and submission is
     * blocked while it is false.
     */
    private boolean isTongYi = false;
    private String orderNo;
    private EditText et_cancel_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaid_cancel_reason);
        ImmersionBar.with(this).init();
        // getStringExtra returns null when the extra is absent, and the value is put into the
        // request unchanged.
        orderNo = getIntent().getStringExtra("orderNo");
        initView();
    }

    private void initView() {
        rlContent = findViewById(R.id.rl_content);
        imageBack = findViewById(R.id.image_back);
        tvTitle = findViewById(R.id.tv_title);
        imageRightOther = findViewById(R.id.image_right_other);
        imageRight = findViewById(R.id.image_right);
        llSelect = findViewById(R.id.ll_select);
        rg1 = findViewById(R.id.rg_1);
        rb1 = findViewById(R.id.rb_1);
        rb2 = findViewById(R.id.rb_2);
        rb3 = findViewById(R.id.rb_3);
        rb4 = findViewById(R.id.rb_4);
        rb5 = findViewById(R.id.rb_5);
        rb6 = findViewById(R.id.rb_6);
        llTag = findViewById(R.id.ll_tag);
        ivSelect = findViewById(R.id.iv_select);
        tvRefundRules = findViewById(R.id.tv_refund_rules);
        tvThinkAgain = findViewById(R.id.tv_think_again);
        et_cancel_reason = findViewById(R.id.et_cancel_reason);

        tvTitle.setText("取消原因");
        imageBack.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        tvRefundRules.setOnClickListener(this);
        tvThinkAgain.setOnClickListener(this);
        // The starting icon follows the view's selected state from the layout; later taps switch
        // the icon using isTongYi instead.
        if (ivSelect.isSelected()) {
            ivSelect.setImageResource(R.drawable.select);
        } else {
            ivSelect.setImageResource(R.drawable.unselect1);
        }

        // Choosing rb_6 shows llTag and choosing any of rb_1 to rb_5 hides it, so llTag is visible
        // only while the last option is checked; any other id leaves it unchanged.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_1:
                        if (rb1.isChecked()) {
                            llTag.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_2:
                        if (rb2.isChecked()) {
                            llTag.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_3:
                        if (rb3.isChecked()) {
                            llTag.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_4:
                        if (rb4.isChecked()) {
                            llTag.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_5:
                        if (rb5.isChecked()) {
                            llTag.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_6:
                        if (rb6.isChecked()) {
                            llTag.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_select:
                // The icon is set from the old value before it flips: with false, the select icon
                // is shown and the flag becomes true.
                if (isTongYi) {
                    ivSelect.setImageResource(R.drawable.unselect1);
                } else {
                    ivSelect.setImageResource(R.drawable.select);
                }
                isTongYi = !isTongYi;
                break;
            case R.id.tv_refund_rules:
                // Only opens the rules dialog with the base_dialog style; it does not change
                // isTongYi.
                RefundRuleDialog refundRuleDialog = new RefundRuleDialog(UnpaidCancelReasonActivity.this, R.style.base_dialog);
                refundRuleDialog.show();
                break;
            case R.id.tv_think_again:
                // The first checked button, tested in order from rb1 to rb6, decides the reason,
                // and for the first five its label text is sent as it is.
                if (isTongYi) {
                    if (rb1.isChecked()) {
                        cancelOrder(rb1.getText().toString());
                    } else if (rb2.isChecked()) {
                        cancelOrder(rb2.getText().toString());
                    } else if (rb3.isChecked()) {
                        cancelOrder(rb3.getText().toString());
                    } else if (rb4.isChecked()) {
                        cancelOrder(rb4.getText().toString());
                    } else if (rb5.isChecked()) {
                        cancelOrder(rb5.getText().toString());
                    } else if (rb6.isChecked()) {
                        // For the last option, the trimmed text of et_cancel_reason is sent; an
                        // empty or whitespace-only entry stops here with a toast and sends no
                        // request.
                        String str = et_cancel_reason.getText().toString().trim();
                        if (TextUtils.isEmpty(str)) {
                            ToastUtil.getInstance().showToast(this, "请输入取消原因");
                            return;
                        }
                        cancelOrder(str);
                    } else {
                        // When no option is checked, a fixed placeholder string is sent, so the
                        // request still goes out.
                        cancelOrder("没有选择");
                    }
                } else {
                    // Without agreement nothing is sent; only a toast is shown.
                    ToastUtil.getInstance().showToast(this, "请选择阅读并同意《云帆平台退单规则》");
                }
                break;
        }
    }

    private void cancelOrder(String cancelReason) {
        // Request body: orderSources and userRole are fixed at 1 and 2 for every cancellation from
        // this screen.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("cancelReason", cancelReason);
        params.put("orderSources", 1);
        params.put("userRole", 2);
        Log.i("deli", "取消订单参数：" + new Gson().toJson(params));
        // Reports the same params map to the statistics helper before the request is made.
        MyMobclickAgent.sendDataStatistics(UnpaidCancelReasonActivity.this,"jysc_myBoughtOrderCanceled",params);
        // The full URL is the market base URL plus the path, and the bare path is passed as the
        // tag that getDataSuccess switches on.
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/cancel", params, "/trade/order/consumer/cancel", true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String apiPath) {
        try {
            // Results for any other path are ignored. Exceptions thrown while handling a result
            // are caught, logged and reported with a toast here.
            switch (apiPath) {
                // Must match the tag passed in cancelOrder exactly, or the response is silently
                // ignored.
                case "/trade/order/consumer/cancel":
                    dealWithCancelOrder(result);
                    break;
            }
        } catch (Exception e) {
            Log.e("deli", "处理结果出错：" + apiPath, e);
            toastShow("取消失败");
        }
    }

    private void dealWithCancelOrder(String result) throws JSONException {
        Log.i("deli", "买家取消订单的结果：" + result);
        // The response counts as a success only when the parsed bean is non-null and its code
        // equals the string "0".
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(result, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("取消成功");
            // The one-second delay lets the success toast show before the event is posted and the
            // screen closes; new Handler() uses the calling thread's looper, so this must run on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Subscribers receive OrderListEvent before this activity finishes.
                    EventBus.getDefault().post(new OrderListEvent());
                    UnpaidCancelReasonActivity.this.finish();
                }
            }, 1000);
        } else {
            // On failure the server's msg is shown, and a null bean falls back to a generic
            // failure message.
            toastShow(actionBaseBean != null ? actionBaseBean.getMsg() : "取消失败");
        }
        Log.i("deli", "取消订单的结果：msg" + (actionBaseBean != null ? actionBaseBean.getMsg() : null));

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorBean, String url) {
        // Failures are only logged, with no toast, and the screen stays open, so the user can
        // submit again.
        Log.i("deli", "订单取消出错：" + url);
    }

    /**
     * Left empty, so no loading indicator appears while the cancel request runs.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
