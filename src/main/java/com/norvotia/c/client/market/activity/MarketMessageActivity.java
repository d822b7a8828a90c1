/*
 * Shows the message screen: onCreate sets the layout, applies ImmersionBar status-bar styling and
 * calls initView. initView sets the title, makes the settings icon visible and registers the
 * activity as the click listener for the back and settings icons. onClick then picks the action by
 * view id.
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

public class MarketMessageActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center; // 标题
    @BindView(R.id.market_back)
    ImageView market_back; // 返回
    @BindView(R.id.market_mine_settings)
    ImageView market_mine_settings; // 消息通知 设置

    @Override
    protected NetWorkPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_message);
        ImmersionBar.with(this).init();
        // initView reads the bound view fields, so it has to run after setContentView has inflated
        // the layout.
        initView();
    }

    private void initView(){
        tv_title_market_center.setText("消息");
        market_back.setOnClickListener(this);
        market_mine_settings.setVisibility(View.VISIBLE);
        market_mine_settings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both icons, so the branch is chosen by view id. The back id finishes
        // the activity, which returns to the previous screen.
        int id = v.getId();
        if (id == R.id.market_back){
            finish();
        }
    }

    @Override
    public void getDataSuccess(String json, String type) {

    }

    @Override
    public void getDataFail(String code, Object... msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
