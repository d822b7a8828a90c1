/*
 * Shows the payment-password menu and sends each row tap to the screen that sets, changes or
 * recovers the password. onCreate registers the activity with ActivityCollector and inflates the
 * layout. It then reads the caller's flag to choose whether the "set" row or the "already set"
 * group is visible, and only after that wires the clicks. The presenter is created, but no request
 * is made here, so the only network callback with an effect is the failure toast. onDestroy
 * removes the activity from ActivityCollector, pairing with the add in onCreate.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

public class PayPasswordManagerActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.ll_set_pay_password)
    LinearLayout ll_set_pay_password;
    @BindView(R.id.ll_pay_password_been_set)
    LinearLayout ll_pay_password_been_set;
    @BindView(R.id.ll_fix_pay_password)
    LinearLayout ll_fix_pay_password;
    @BindView(R.id.ll_forget_pay_password)
    LinearLayout ll_forget_pay_password;
    private TitleBarNew titleBarNew;

    /**
     * Defaults to false, so a missing intent or extra leaves the "set a password" row showing.
     */
    private boolean isPasswordBeenSet=false;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_set_pay_password);
        // getIntentData changes the visibility of the bound layouts, so it must run after
        // setContentView, when those fields are set.
        getIntentData();
        setDataToMyToolbar();
        setOnclickView();
    }

    /**
     * 获得数据
     */
    private void getIntentData() {
        Intent intent=getIntent();
        if (intent!=null){
            // The extra has a false default. For example, starting this screen with
            // isPasswordBeenSet=true hides ll_set_pay_password and shows ll_pay_password_been_set.
            isPasswordBeenSet=intent.getBooleanExtra("isPasswordBeenSet",false);
        }
        if (isPasswordBeenSet){
            ll_pay_password_been_set.setVisibility(View.VISIBLE);
            ll_set_pay_password.setVisibility(View.GONE);
        }else {
            ll_pay_password_been_set.setVisibility(View.GONE);
            ll_set_pay_password.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 修改沉浸式的颜色;
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    private void setOnclickView() {
        ll_fix_pay_password.setOnClickListener(this);
        ll_forget_pay_password.setOnClickListener(this);
        // Only these three rows get a listener, so onClick only ever sees these ids;
        // ll_pay_password_been_set itself gets no listener.
        ll_set_pay_password.setOnClickListener(this);
    }

    /**
     * 设置头部toolbar数据;
     */
    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("手机支付密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_set_pay_password:
                //去设置支付密码;
                Intent intent=new Intent(this,SetPayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fix_pay_password:
                Intent intent2=new Intent(this,FixPayPasswordNewActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_forget_pay_password:
                Intent intent3=new Intent(this,ForgetPayPasswordActivity.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String commonUrl) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModle, String methodsName) {
        // The empty-string prefix turns a null msg into the text "null".
        Toast.makeText(this,""+baseErrorDataModle.msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
