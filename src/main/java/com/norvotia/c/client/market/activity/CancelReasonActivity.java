/*
 * Lets a buyer cancel an order: the screen offers four reason choices and an agreement toggle, and
 * submitting posts the order number and chosen reason to the trade service. onCreate reads the
 * order number from the launching intent and wires the views. The radio-group listener copies a
 * checked button's text into one of four fields, which onClick reads when tv_think_again is
 * tapped. The reply comes back in getDataSuccess or getDataFail keyed by the request path. Code
 * "0" shows a success toast and closes the screen a second later.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.point.MyMobclickAgent;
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

import org.json.JSONException;

public class CancelReasonActivity extends MvpActivity<NetWorkNewPresenter>
        implements NetWorkNewView, View.OnClickListener {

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
    private LinearLayout llTag;
    private ImageView ivSelect;
    private TextView tvRefundRules;
    private TextView tvThinkAgain;


    /**
     * Order number from the "orderNo" intent extra. It is sent as is, so a missing extra puts null
     * in the request.
     */
    private String orderNo;
    private String userCode;
    /**
     * Whether the refund-rule agreement is ticked. A tap on iv_select toggles it, and it must be
     * true before any cancel request is sent.
     */
    private boolean isTongYi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reason);
        ImmersionBar.with(this).init();

        orderNo = getIntent().getStringExtra("orderNo");

        initView();
    }


    private void initView() {
        rlContent = (RelativeLayout) this.findViewById(R.id.rl_content);
        imageBack = (ImageView) this.findViewById(R.id.image_back);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        imageRightOther = (ImageView) this.findViewById(R.id.image_right_other);
        imageRight = (ImageView) this.findViewById(R.id.image_right);
        llSelect = (LinearLayout) this.findViewById(R.id.ll_select);
        rg1 = (RadioGroup) this.findViewById(R.id.rg_1);
        rb1 = (RadioButton) this.findViewById(R.id.rb_1);
        rb2 = (RadioButton) this.findViewById(R.id.rb_2);
        rb3 = (RadioButton) this.findViewById(R.id.rb_3);
        rb4 = (RadioButton) this.findViewById(R.id.rb_4);
        llTag = (LinearLayout) this.findViewById(R.id.ll_tag);
        ivSelect = (ImageView) this.findViewById(R.id.iv_select);
        tvRefundRules = (TextView) this.findViewById(R.id.tv_refund_rules);
        tvThinkAgain = (TextView) this.findViewById(R.id.tv_think_again);

        tvTitle.setText("取消原因");
        imageBack.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        tvRefundRules.setOnClickListener(this);
        tvThinkAgain.setOnClickListener(this);

        // The first image follows the view's selected state, while later taps drive it from
        // isTongYi alone.
        if(ivSelect.isSelected()){
            ivSelect.setImageResource(R.drawable.select);
        }else{
            ivSelect.setImageResource(R.drawable.unselect1);
        }

        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the text of a button the user actually checks is stored; the other fields
                // keep whatever they held before.
                switch (checkedId){
                    case R.id.rb_1:
                        if(rb1.isChecked()){
                            one = rb1.getText().toString();
                        }
                        break;
                    case R.id.rb_2:
                        if(rb2.isChecked()){
                            two = rb2.getText().toString();
                        }
                        break;
                    case R.id.rb_3:
                        if(rb3.isChecked()){
                            three = rb3.getText().toString();
                        }
                        break;
                    case R.id.rb_4:
                        if(rb4.isChecked()){
                            four = rb4.getText().toString();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Reason texts copied from rb1 to rb4 by the checked-change listener. Each stays null until
     * its button is checked through the listener.
     */
    String one, two, three, four;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                this.finish();
                break;

            case R.id.iv_select:
                // The image is chosen from the old value and then the flag flips, so after the tap
                // select matches true and unselect1 matches false.
                if(isTongYi){
                    ivSelect.setImageResource(R.drawable.unselect1);
                }else{
                    ivSelect.setImageResource(R.drawable.select);
                }
                isTongYi = !isTongYi;
                break;

            case R.id.tv_refund_rules:
                new RefundRuleDialog(CancelReasonActivity.this, R.style.base_dialog).show();
                break;

            case R.id.tv_think_again:
                // Submission needs the agreement first; otherwise only a toast asking the user to
                // read and agree to the rules appears. The reason comes from the first checked
                // button, and a fixed placeholder text is sent when none is checked.
                if(isTongYi){
                    if(rb1.isChecked()){
                        cancelOrder(one);
                    }else if(rb2.isChecked()){
                        cancelOrder(two);
                    }else if(rb3.isChecked()){
                        cancelOrder(three);
                    }else if(rb4.isChecked()){
                        cancelOrder(four);
                    }else{
                        cancelOrder("没有选择");
                    }
                }else{
                    ToastUtil.getInstance().showToast(CancelReasonActivity.this,"请选择阅读并同意《云帆平台退单规则》");
                }
                break;

            default:
                break;
        }
    }

    private void cancelOrder(String cancelReason){
        //取消订单
        Map<String,Object> param = new HashMap();
        param.put("orderNo",orderNo);
        param.put("cancelReason",cancelReason);
        param.put("orderSources",1);
        param.put("userRole",2);
        Log.i("deli","取消订单参数："+new Gson().toJson(param));
        MyMobclickAgent.sendDataStatistics(this, "jysc_myBoughtOrderCanceled",param);
        // The path is also passed as the tag that returns as APIS, which is how getDataSuccess
        // routes the reply to dealWithCancelOrder.
        mvpPresenter.loadDataPostJson(this, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/cancel", param,"/trade/order/consumer/cancel",true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String APIS) {
        try {
            // Only the cancel path is handled. Any exception while handling a result ends in the
            // catch below, which logs it and shows a failure toast.
            switch (APIS) {
                // A null APIS makes the switch throw, which also lands in the catch.
                case "/trade/order/consumer/cancel":
                    dealWithCancelOrder(data);
                    break;

            }
        } catch (Exception e) {
            Log.e("deli", "取消订单结果处理出错", e);
            toastShow("取消失败");
        }
    }

    private void dealWithCancelOrder(String json) throws JSONException {
        Log.i("deli","买家取消订单的结果："+json);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(json, ActionBaseBean.class);
        // Success requires a code exactly equal to "0". A null bean shows a generic failure text,
        // and any other code, for example "1", shows the server's msg.
        if (actionBaseBean == null || !TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow(actionBaseBean == null ? "取消失败" : actionBaseBean.getMsg());
        } else {
            toastShow("取消成功");
            // The Handler uses the calling thread's looper, and the screen closes 1000 ms after
            // the success toast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CancelReasonActivity.this.finish();
                }
            },1000);
        }
        // Logs null for msg when parsing gave no bean.
        Log.i("deli","取消订单的结果：msg"+(actionBaseBean == null ? null : actionBaseBean.getMsg()));
    }



    @Override
    public void getDataFail(BaseErrorDataModleBean errorMessage, String APIS) {
        // Only the path is logged. The error details are not shown to the user and the screen
        // stays open.
        Log.i("deli","订单取消出错："+APIS);
    }
}
