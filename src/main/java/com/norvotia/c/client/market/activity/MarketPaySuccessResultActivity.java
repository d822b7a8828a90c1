/*
 * Shows a payment result with three exits: back, an advertisement page, or the order information
 * for the paid order. The order number is read from the launching intent before the views are set
 * up. It is forwarded to the order information page, and both forward exits close this page
 * afterwards.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 付款成功的界面结果页面
 */

public class MarketPaySuccessResultActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    /**
     * Stays null if the intent has no orderNo extra.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_pay_success_result);
        ImmersionBar.with(this).init();
        getBundleData();
        initView();
    }

    /**
     * 获取上个界面传递过来的数据
     */

    private void getBundleData() {
        Intent intent = getIntent();
        // Guards against a missing intent, in which case orderNo stays null.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
        }
    }

    /**
     * 初始化控件
     */

    private void initView() {

        tv_title_market_center.setText("付款成功");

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
    public void getDataSuccess(String resultStr, String tag) {


    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String what) {

    }

    /**
     * One handler serves all three ids. Any other id matches no case and does nothing.
     */
    @OnClick({R.id.market_back, R.id.go_ad, R.id.go_order_info})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.go_ad:

                startActivity(new Intent(MarketPaySuccessResultActivity.this, AdvertisementActivity.class));
                // Finishing here removes the result page from the back stack, so back from the
                // advertisement page does not return to it.
                finish();
                break;
            case R.id.go_order_info:
                // Forwards orderNo under the same key it was read from.
                startActivity(new Intent(MarketPaySuccessResultActivity.this, AdvertisementOrderInfoActivity.class).putExtra("orderNo",orderNo));
                finish();
                break;

            case R.id.market_back:
                finish();
                break;
        }
    }
}
