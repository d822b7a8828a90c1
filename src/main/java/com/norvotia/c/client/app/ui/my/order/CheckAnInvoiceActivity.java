/*
 * Shows the electronic invoice details for one order. It is started through
 * startCheckAnInvoiceActivity, which passes the order number. onCreate styles the title bar, wires
 * the receipt row and posts the order number to the invoice info endpoint through the presenter.
 * getDataSuccess parses the reply into infoBean and fills the text fields. The receipt row's click
 * handler reads that same infoBean to open the invoice image. Until a successful reply arrives,
 * infoBean stays null and tapping the row does nothing.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.OrderInvoiceInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;

import org.json.JSONException;

public class CheckAnInvoiceActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView{
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    /**
     * Taken from the launching intent and both sent in the request and shown in the order number
     * field.
     */
    String orderNo;

    String time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_view_receipt)
    RelativeLayout rl_view_receipt;

    /**
     * Null until a successful, parsed response arrives, and it stays null if the response has no
     * content.
     */
    private OrderInvoiceInfoBean.ContentBean infoBean;

    /**
     * The order number and time are passed as intent extras under the keys "orderNo" and "time",
     * which onCreate reads back.
     */
    public static void startCheckAnInvoiceActivity(Context context, String orderNo, String safeTime) {
        Intent intent = new Intent(context, CheckAnInvoiceActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("time", safeTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_an_invoice);

        setStatusBarStyle();

        rl_view_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoBean != null) {
                    String invoiceImgUrl = infoBean.getInvoiceImgUrl();

                    // An empty or missing image URL shows a toast instead, so the receipt screen
                    // is only opened with a non-empty URL.
                    if(TextUtils.isEmpty(invoiceImgUrl)){
                        ToastUtil.getInstance().showToast(getApplicationContext(),"增值税专票不支持线上查看，请联系客服");
                        return;
                    }

                    // On Android versions below 6.0 (API 23) only a toast is shown and the receipt
                    // screen is never started.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                        ToastUtil.getInstance().showToast(getApplicationContext(),"手机系统版本过低，暂不支持查看；请到示例官网PC端查看");
                        return;
                    }

                    Intent intent = new Intent(getApplicationContext(), ReceiptActivity.class);
                    intent.putExtra("title", "电子开票详情");
                    intent.putExtra("url", invoiceImgUrl);
                    startActivity(intent);

                }
            }
        });


        orderNo = getIntent().getStringExtra("orderNo");
        time = getIntent().getStringExtra("time");

        // The same path string is passed as the request tag, and getDataSuccess compares the tag
        // against it to route the reply.
        String url = BaseServicesAPI.baseUrl + "/v1/order/invoice/info";
        HashMap map = new HashMap<>();
        map.put("orderNo", orderNo);
        mvpPresenter.loadDataPost(mActivity, url, map, "/v1/order/invoice/info");
    }

    private void setStatusBarStyle() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("电子开票详情");

        View view = findViewById(R.id.image_back);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The title bar's top margin is set to the status bar height so the title sits below the
        // status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);//状态栏高度

        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // This cast assumes the title bar's parent is a LinearLayout, otherwise it throws a
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(layoutParams);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // A white status bar is paired with light mode so the status bar icons stay visible
        // against it.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void getDataSuccess(String data, String functionName) {
        // Replies with any other tag are ignored.
        if (functionName.equals("/v1/order/invoice/info")) {
            try {
                OrderInvoiceInfoBean invoiceInfoBean = JsonParser.getInstance().parserJson(data, OrderInvoiceInfoBean.class);
                if (invoiceInfoBean != null) {
                    infoBean = invoiceInfoBean.getContent();
                    if (infoBean != null) {
                        tvOrderNum.setText(orderNo);
                        tv_phone.setText(infoBean.getAddresseeTel());
                        tv_email.setText(infoBean.getAddresseeEmail());
                        tv_code.setText(infoBean.getInvoiceCode());
                        tv_number.setText(infoBean.getInvoiceNumber());
                        // The amount is turned into a string by concatenation and then formatted
                        // to two decimals before the ¥ prefix is added.
                        tv_price.setText("¥" + StringUtils.twoDecimals(infoBean.getOrderAmount() + ""));
                        // A title type of 1 shows the invoice title, and any other value shows a
                        // fixed personal label.
                        if (1 == infoBean.getTitleType()) {//单位
                            tvFactoryName.setText(infoBean.getTitle());
                        } else {
                            tvFactoryName.setText("个人");
                        }

                    } else {
                        // When the response parses but has no content, the server message is
                        // shown. If parsing returns null, nothing happens.
                        ToastUtil.getInstance().showToast(mActivity, invoiceInfoBean.msg);
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only logged, so the fields keep their layout defaults.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getDataFail(String error, Object... args) {
        ToastUtil.getInstance().showToast(this, error);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
