/*
 * Screen that shows the layout for submitting a market order, applies ImmersionBar's status bar
 * styling and copies order details from the launching Intent into fields. Its presenter is created
 * through createPresenter, yet every view callback here is empty, so no loading state or network
 * response changes the screen.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.gyf.immersionbar.ImmersionBar;

public class MarketSubmitOrderActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_balance_available)
    TextView tvBalanceAvailable;//当前账户可用余额
    @BindView(R.id.tv_save)
    TextView tvSave;
    private TitleBarNew titleBarNew;
    private int payMethodId=-1;//支付方式
    private String couponCode;
    int type;
    private int price;
    private int bussType;
    private String orderNo;
    private String advertisingSpaceNo;
    private boolean isMarket;
    private String trademarkNo;//商标编号编码
    private int from;
    boolean isPasswordSet;//是否设置密码
    private int orderType; //订单类型
    private static final int REQUEST_CODE_VALIDATE = 1011;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_submit_order);
        ImmersionBar.with(this).init();
        getBundleData();
    }

    //接收intent传的值
    private void getBundleData() {
        //拿到intent对象
        Intent intent = getIntent();
        if (intent!=null){
            // Missing extras fall back to defaults: payAmount 0, orderType 2, bussType 3, and null
            // for the three string extras. payAmount must have been put as an int, since
            // getIntExtra also returns the default 0 for a value of another type.
            price = intent.getIntExtra("payAmount",0);
            orderNo = intent.getStringExtra("orderNo");
            advertisingSpaceNo = intent.getStringExtra("advertisingSpaceNo");
            trademarkNo = intent.getStringExtra("trademarkNo");
            orderType = intent.getIntExtra("orderType",2);
            bussType = intent.getIntExtra("bussType",3);
        }
    }


    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter is given this activity as its NetWorkNewView, so results of any request it
        // makes come back to getDataSuccess or getDataFail below.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String requestDataType) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error, String requestDataType) {

    }
}
