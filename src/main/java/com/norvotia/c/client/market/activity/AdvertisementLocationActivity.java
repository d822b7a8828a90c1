/*
 * Shows a static screen with a fixed title, where both the back icon and the go_release_adver text
 * close the activity. A network presenter is created for the screen, but every loading and result
 * callback does nothing.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.gyf.immersionbar.ImmersionBar;

public class AdvertisementLocationActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * AdvertisementLocationActivity_ViewBinding fills these fields from the ids in the
     * annotations.
     */
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.go_release_adver)
    TextView go_release_adver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initView, which reads the view fields bound to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_location);
        // Applies ImmersionBar's default system bar styling to this window.
        ImmersionBar.with(this).init();
        initView();
    }

    private void initView() {
        tv_title_market_center.setText("查看广告位示例图");
        market_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        go_release_adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // Passes this activity to the presenter as its view.
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String url) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String msg) {

    }
}
