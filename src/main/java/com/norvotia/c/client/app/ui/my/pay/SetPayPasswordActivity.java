/*
 * Collects a new payment password in a code-entry widget and passes it to
 * SetPayPasswordAgainActivity for a second entry. onCreate registers with ActivityCollector,
 * inflates the layout, sets the title and attaches the completion listener. Last, it opens the
 * keyboard on the widget's first box. No presenter is created, so this screen makes no network
 * calls and its view callbacks stay empty.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

public class SetPayPasswordActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.verify_pwd_code)
    VerifyEditText2 vetCode;
    private TitleBarNew titleBarNew;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // Returning null leaves mvpPresenter null, so code in this class must not use it.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_set_pay_pwd);
        setDataToMyToolbar();
        initView();
        // showKeyboard runs last, after the widget is bound and its listener attached, and places
        // input in the first helper EditText.
        showKeyboard(vetCode.getFirstHelperEditText());
    }

    private void initView() {
        vetCode.setInputCompleteListener(new VerifyEditText2.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText2 verifyEditText, String content) {
                // This fires each time input completes and starts a new confirmation screen, while
                // this one stays on the stack. The value sent is read from vetCode.getContent()
                // rather than from the content parameter.
                Intent intent=new Intent(SetPayPasswordActivity.this,SetPayPasswordAgainActivity.class);
                intent.putExtra("payPwd",vetCode.getContent());
                startActivity(intent);
            }
        });
    }

    /***
     * 修改沉浸式的颜色;
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 设置头部toolbar数据;
     */
    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("安全验证");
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

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
