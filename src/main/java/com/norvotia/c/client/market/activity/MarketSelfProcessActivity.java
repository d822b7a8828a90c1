/*
 * Lets the user of a market order choose to handle a change themselves instead of online. onCreate
 * reads order data from the launching intent, sets up the title and chat button, and builds a
 * confirmation dialog. Tapping self_offline shows that dialog, and confirming it posts the order
 * number to the updateoffline endpoint through the presenter. The presenter's answer reaches
 * getDataSuccess or getDataFail, both keyed by the same path string. On success code "0", the
 * activity posts an OrderListEvent, opens the sales or bought detail screen according to the
 * "from" extra, and finishes.
 */
package com.norvotia.c.client.market.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MarketSelfProcessActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_iv_kefu)
    ImageView market_iv_kefu;
    /**
     * Order number from the intent, sent in the request and passed to every screen this activity
     * opens.
     */
    private String orderNo;
    private String consumerNo;
    /**
     * Compared with "sale" to pick the seller branch; any other value takes the buyer branch, both
     * in initView and in the success handler.
     */
    private String from;
    private String productName;
    private String userRole;
    /**
     * Built once in initDialog and reused for every self_offline tap.
     */
    private Dialog tipsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_self_process);
        ImmersionBar.with(this).init();
        // Must run before initView, which reads from, and before any request, which reads orderNo.
        getBundleData();
        initView();
        initDialog();
    }

    @SuppressLint("LongLogTag")
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            consumerNo = intent.getStringExtra("consumerNo");
            from = intent.getStringExtra("from");
            productName = intent.getStringExtra("productName");
        }
    }

    @OnClick({R.id.market_back, R.id.self_offline, R.id.self_online_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.self_offline:
                // The isShowing check stops repeated taps from showing an already visible dialog.
                // No request is sent until the user confirms inside it.
                if (tipsDialog != null && !tipsDialog.isShowing()) {
                    tipsDialog.show();
                }
                break;
            case R.id.self_online_change:
                // Opens the online flow without finishing, so Back returns here. Only orderNo and
                // productName are forwarded.
                Intent intent = new Intent(MarketSelfProcessActivity.this, MarketOnlineProcessActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("productName", productName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initView() {
        tv_title_market_center.setText("自行办理");
        market_iv_kefu.setVisibility(View.VISIBLE);
        market_iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenChatUtils.openChat(mActivity);
            }
        });

        // Only the exact string "sale" gives role "1"; for example "bought" gives "2".
        if (from.equals("sale")) {
            //我是卖家
            userRole = "1";
        } else {
            //我是买家
            userRole = "2";
        }
    }

    //买家选择自行变更网络请求
    private void selectChangeWay() {
        // The request body has two entries, e.g. {"orderNo":"<orderNo>","orderSources":1}.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        //订单来源 1线下
        map.put("orderSources", 1);
        Log.i("deli", "我买到的订单用户选择自行变更参数：" + new Gson().toJson(map));
        // The plain path passed after the map is the same string the switches in getDataSuccess
        // and getDataFail compare url against, so it must stay equal to those case labels.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/updateoffline", map, "/trade/order/updateoffline", true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String jsonStr, String url) {
        try {
            // Only the updateoffline response is handled; other urls are ignored.
            switch (url) {
                case "/trade/order/updateoffline":
                    dealWithChangeWayOffline(jsonStr);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {

        }

    }

    //买家选择自行变更回调
    private void dealWithChangeWayOffline(String jsonStr) throws JSONException {
        Log.i("deli", "买家选择自行变更的结果：" + jsonStr);
        ActionBaseBean bean = JsonParser.getInstance().parserJson(jsonStr, ActionBaseBean.class);
        // Success needs a parsed bean whose code is exactly "0". Any other code only logs the
        // message and leaves the screen open, and a null bean does nothing.
        if (bean != null && TextUtils.equals(bean.getCode(), "0")) {
            Log.i("deli", "买家选择自行变更的结果：msg" + bean.getMsg());
            // Posted before navigating so subscribers can refresh their order lists.
            EventBus.getDefault().post(new OrderListEvent());
            if (from.equals("sale")) {
                Intent intent = new Intent(MarketSelfProcessActivity.this, MarketOrderSalesDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MarketSelfProcessActivity.this, MarketOrderBoughtDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
            // Finishing means Back from the detail screen skips this one.
            finish();
        } else if (bean != null) {
            Log.i("deli", "买家选择自行变更的结果：msg" + bean.getMsg());
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean data, String url) {
        Log.i("sun", "错误信息==" + data.msg);
        // Only updateoffline failures show the server message as a toast; other failures are only
        // logged.
        switch (url) {
            case "/trade/order/updateoffline":
                toastShow(data.msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    private void initDialog() {
        View tipsView = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tv_content = tipsView.findViewById(R.id.tv_content);
        tv_content.setText("您选择自行办理变更业务后，请您务必保护好合法权益，确保变更完成后再进行确认交易完成。如果您还需线上办理变更，可随时在订单中修改");
        TextView tv_add_price = tipsView.findViewById(R.id.tv_add_price);
        TextView tv_continue = tipsView.findViewById(R.id.tv_continue);
        tv_continue.setText("我知道了");
        tv_add_price.setText("再想想");
        // This button only dismisses the dialog and sends nothing.
        tv_add_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tipsDialog is read at click time, after the assignment below has run, so the
                // listener sees the built dialog.
                tipsDialog.dismiss();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the request before dismissing; its result arrives later in getDataSuccess
                // or getDataFail.
                selectChangeWay();
                tipsDialog.dismiss();
            }
        });
        tipsDialog = new Dialog(this, R.style.base_dialog);
        tipsDialog.setContentView(tipsView);
    }


}
