/*
 * Shows a wallet screen whose only behaviour is setting up its UI. onCreate sets the layout and
 * applies ImmersionBar, then initView sets the title, makes market_tv_szmx visible and wires the
 * back arrow to this class's onClick, which finishes the activity. The network view callbacks have
 * empty bodies, so nothing here reacts to loading or to data.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.gyf.immersionbar.ImmersionBar;

public class MarketMineWalletActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_tv_szmx)
    TextView market_tv_szmx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_mine_wallet);
        ImmersionBar.with(this).init();
        // initView reads the @BindView fields, so it must come after setContentView, and the views
        // have to be bound by the time it runs.
        initView();
    }

    private void initView() {
        tv_title_market_center.setText("我的钱包");
        market_back.setOnClickListener(this);
        market_tv_szmx.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
        }
    }

    @Override
    public void getDataFail(String path, Object... values) {

    }

    @Override
    public void getDataSuccess(String json, String path) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return null;
    }
}
