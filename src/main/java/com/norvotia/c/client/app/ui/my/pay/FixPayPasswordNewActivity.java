/*
 * First step of changing the payment password: the screen checks the user's current six-character
 * password with the server before moving on to FixPayPasswordAgainNewActivity. On create it
 * requests account info to get the payment salt, which it keeps in payPasssalt and in
 * SharedPreferences. A TextWatcher on the input fires once six characters are entered, hashes them
 * with the salt and posts them to the validate endpoint. getDataSuccess tells the two responses
 * apart by request code, and a positive result passes the plain password and salt to the next
 * screen and closes this one.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.VerifyPwdResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class FixPayPasswordNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    private AccountBalanceModel model;

    @BindView(R.id.first_password)
    EditText editText_password;
    @BindView(R.id.img_delete_password_code)
    ImageView img_delete_password_code;

    private TitleBarNew titleBarNew;

    private String payPwd;  //用于修改支付密码  传递给下一步
    /**
     * Stays null until the account-info response arrives, and the watcher sends no validation
     * request while it is empty.
     */
    String payPasssalt;
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
    }

    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("修改支付密码");
    }

    private void initBaseView() {
        editText_password.addTextChangedListener(new MyTextPassWord1Watcher());
        img_delete_password_code.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the collector holds this screen only while
        // it exists.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_fix_pay_new_pwd);
        setDataToMyToolbar();
        // initBaseView uses the bound input and clear icon, so it runs after the layout is set;
        // initData comes last and starts the salt request.
        initBaseView();
        initData();
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    private void initData() {
        requestDetailData();
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override    //拿到  支付salt
    public void getDataSuccess(String result, String requestCode) {
        if (requestCode.equals("/fa/user/cat/info")) {
            try {
                model = JsonParser.getInstance().parserJson(result, AccountBalanceModel.class);
                payPasssalt = model.content.payPasssalt;
                // The salt is also saved under GLOABLE_PAY_JM_PWD_SALT so it outlives this screen.
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT,model.content.payPasssalt);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(requestCode!=null&&requestCode.equals("/fa/pay/password/validate")){ //验证支付密码的接口
            try {
                VerifyPwdResponseBean verifyPwdResponseBean = JsonParser.getInstance().parserJson(result, VerifyPwdResponseBean.class);
                // All three checks must pass, code "0", a non-null content and resultCode 1;
                // anything else is treated as a wrong password.
                if("0".equals(verifyPwdResponseBean.code) &&verifyPwdResponseBean.getContent()!=null
                        &&verifyPwdResponseBean.getContent().getResultCode() == 1) {  //表示密码正确
                    Intent intent = new Intent(FixPayPasswordNewActivity.this, FixPayPasswordAgainNewActivity.class);
                    intent.putExtra("payPwd",payPwd);
                    intent.putExtra("payPasssalt",payPasssalt);
                    startActivity(intent);
                    FixPayPasswordNewActivity.this.finish();
                }else{
                    // Clearing the field runs afterTextChanged again with length 0, which sends
                    // nothing, so the user can retype.
                    editText_password.setText("");
                    ToastUtil.getInstance().showToast(FixPayPasswordNewActivity.this, "您输入的密码不正确");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error, String requestCode) {
        // Any failed request, for the salt or the validation, only shows the server message;
        // payPasssalt keeps its previous value.
        ToastUtil.getInstance().showToast(this, error.msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_delete_password_code) {  //清空输入
            editText_password.setText("");
        }

    }

    class MyTextPassWord1Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed text is measured, so leading or trailing spaces do not count toward the
            // six.
            String validateCode = editText_password.getText().toString().trim(); //支付密码
            Log.i("afterTextChanged", "validateCode length:   " + validateCode.length());
            // Example: typing 1,2,3,4,5,6 sends one request at the sixth character; a seventh
            // character gives length 7 and sends nothing.
            if (validateCode.length() == 6) {
                payPwd = validateCode;  //旧支付密码
                if(!TextUtils.isEmpty(payPasssalt)) { //已拿到支付salt
                    requestCheckOldPayPassword(payPwd,payPasssalt);
                }else{
                    ToastUtil.getInstance().showToast(FixPayPasswordNewActivity.this,"请求数据失败，重新进入试试");
                }
            } else if (validateCode.length() > 1) {
                img_delete_password_code.setVisibility(View.VISIBLE);
            }

        }
    }

    class PayBean {
        String payPass;
        String payPasssalt;
    }

    /**
     * 校验 旧密码  这儿需要根据 密码的salt 来 加密
     */
    private void requestCheckOldPayPassword(String verifyCode, String pwdSalt) {
        PayBean payBean = new PayBean();
        // The hash input is the payPwd field followed by the salt, so "123456" with salt "ab"
        // gives "123456ab" to MD5Util.encrypt.
        payBean.payPass = MD5Util.encrypt("MD5",payPwd+pwdSalt);
        payBean.payPasssalt=pwdSalt;

        Map<String, String> parames = new HashMap<String, String>();
        // The JSON form of payBean goes into the map as one value under the key parame_enrty.
        String str = JsonParser.getInstance().parserObj2Json(payBean);
        parames.put("parame_enrty", str);
        // The last argument is the request code that getDataSuccess matches on.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/fa/pay/password/validate", parames, "/fa/pay/password/validate");
    }

    private void requestDetailData() {
        // Sent with null parameters; its response supplies the salt.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

}
