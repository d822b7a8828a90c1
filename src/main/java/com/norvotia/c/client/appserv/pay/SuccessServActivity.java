/*
 * Shows the outcome of a payment from boolean extras in the launching Intent, and ignores the back
 * key so the screen is left only through its two buttons. onCreate sets the layout, registers this
 * activity as click listener, then reads the extras. successOrFail picks the success or failure
 * text, icon and hints, and payFrom is copied into the shared static Constant.showBeginService. On
 * success, the commit button opens or downloads the service-provider app, and both buttons also
 * close ConfirmPayActivity through ActivityManagerUtil.
 */
package com.norvotia.c.client.appserv.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

//服务者支付结果页面
public class SuccessServActivity extends MvpActivity<NetWorkNewPresenter>  implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_success_or_fail)
    TextView tv_success_or_fail;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.image_success_or_fail)
    ImageView image_success_or_fail;
    @BindView(R.id.tv_success_tishi)
    TextView tvSuccessTishi;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_fail_tishi)
    TextView tvFailTishi;
    /**
     * Missing extras default to false, so an Intent without them shows the failure state.
     */
    private  boolean successOrFail;//支付成功还是失败
    /**
     * Copied into Constant.showBeginService each time this screen is created, overwriting any
     * earlier value.
     */
    private boolean  payFrom;//是否可以开始服务
    private boolean  bid_success_no_matter_how_much;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String jsonStr, String type) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseDataModle, String type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_serv);
        initListener();
        initIntentData();
    }



    private void initIntentData() {
        successOrFail=getIntent().getBooleanExtra("successOrFail",false);
        payFrom=getIntent().getBooleanExtra("payFrom",false);
        bid_success_no_matter_how_much=getIntent().getBooleanExtra("bid_success_no_matter_how_much",false);
        if(payFrom){
            Constant.showBeginService=true;
        }else{
            Constant.showBeginService=false;
        }


        // Both branches set every text, icon and visibility used here, so the layout's defaults
        // never decide which state is shown.
        if(successOrFail){ //支付成功
            tv_success_or_fail.setText("支付成功");
            image_success_or_fail.setImageResource(R.drawable.icon_success);
            tvSuccessTishi.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.VISIBLE);
            tv_commit.setText("打开/下载服务者App");
            tvFailTishi.setVisibility(View.GONE);
        }else{  //支付失败
            tv_success_or_fail.setText("支付失败");
            image_success_or_fail.setImageResource(R.drawable.icon_fail);
            tvSuccessTishi.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            tv_commit.setText("重新支付");
            tvFailTishi.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        tv_commit.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The screen is left only through tv_commit or tv_finish.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public void onClick(View v) {
        // On failure, tv_commit only closes this screen and leaves ConfirmPayActivity open. On
        // success, it starts the app if its package is installed, otherwise it sends an
        // ACTION_VIEW intent for the download page; it then also closes ConfirmPayActivity.
        switch (v.getId()){
            case R.id.tv_commit:
                if(successOrFail){ //支付成功
                    //打开服务者App
                    if(APPUtil.isInstallApp(mActivity,"com.norvotia.b.serv")){
                        APPUtil.startAppForPackage(mActivity,"com.norvotia.b.serv");
                    }else{
                        Uri uri = Uri.parse("https://h5.example/DownloadServer");
                        Intent intentServ = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(intentServ);
                    }
                    ActivityManagerUtil.getInstance().finishActivity(ConfirmPayActivity.class);
                }
                finish();
                break;
            // tvFinish is visible only in the success branch, so this path runs only after a
            // successful payment.
            case R.id.tv_finish:
                ActivityManagerUtil.getInstance().finishActivity(ConfirmPayActivity.class);
                finish();
                break;
        }
    }
}
