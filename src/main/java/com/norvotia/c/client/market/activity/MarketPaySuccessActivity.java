/*
 * Confirms a completed payment and offers a way to the bought-order detail page. The order number
 * arrives as an intent extra under orderNum and is passed on under orderNo when the user taps the
 * detail row. The back button just closes the page.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/**
 * 付款成功
 */

public class MarketPaySuccessActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    @BindView(R.id.tv_title_market_center)
    TextView tvTitleMarketCenter;
    /**
     * Null when the launching intent carries no orderNum extra, and then it is forwarded as null.
     */
    private String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_pay_success);
        tvTitleMarketCenter.setText("付款成功");
        // Read once here and kept for the click handler.
        orderNum = getIntent().getStringExtra("orderNum");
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

    @OnClick({R.id.market_back, R.id.layout_goto_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.layout_goto_detail:
                // The extra key changes here: this page reads orderNum, but the detail page is
                // given orderNo.
                Intent intent = new Intent(this, MarketOrderBoughtDetailActivity.class);
                intent.putExtra("orderNo", orderNum);
                startActivity(intent);
                // Closing this page after launching the detail page means back from the detail
                // skips the success screen.
                finish();
                break;
        }
    }
    @Override
    protected void setStatusBar() {
        // The base status-bar setup runs first, then the bar is made translucent on top of it.
        super.setStatusBar();
        StatusBarUtil.translucentStatusBar(mActivity);
    }
}
