/*
 * Displays the image at the URL from the "imageUrl" Intent extra in a zoomable view, loaded with
 * Glide, and closes when IvBack is clicked. MarketLookImageActivity_ViewBinding assigns flaw_img
 * and routes the click to onClick.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.view.ZoomImageView;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.gyf.immersionbar.ImmersionBar;

public class MarketLookImageActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.flaw_img)
    ZoomImageView flaw_img;
    private String imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_look_image);
        ImmersionBar.with(this).init();
        getBundleData();
        initView();
    }

    /**
     * A null Intent or a missing extra leaves imageUrl null, and that value is passed on to Glide
     * unchanged.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if(intent != null)
            imageUrl = intent.getStringExtra("imageUrl");
    }

    private void initView() {

        // Needs flaw_img already bound; the load runs asynchronously and Glide.with(this) ties it
        // to this activity's lifecycle.
        Glide.with(this).load(imageUrl).into(flaw_img);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String dataString, String codeString) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseModelErrorBean, String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Reached only through the IvBack listener set by the binding class; any other id falls
     * through the switch with no effect.
     */
    @OnClick({R.id.IvBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.IvBack:
                finish();
                break;
        }
    }
}
