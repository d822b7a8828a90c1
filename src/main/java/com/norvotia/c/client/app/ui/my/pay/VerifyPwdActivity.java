/*
 * Verifies the user's current payment password before letting the caller go on. onCreate first
 * checks for the salt saved when the password was set; if there is none, it opens
 * PayPasswordManagerActivity with "isPasswordBeenSet" false and closes. Otherwise, a completed
 * code entry is hashed as MD5(code + salt) and posted to "/fa/pay/password/validate". Only a reply
 * with code "0" and resultCode 1 sets RESULT_OK and finishes. Every other outcome, including parse
 * errors and network failure, hides the keyboard, shows a toast and clears the cells for another
 * try.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.VerifyPwdResponseBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证原支付密码界面
 */
public class VerifyPwdActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.verify_pwd_code)
    VerifyEditText2 vetCode;


    @BindView(R.id.verify_pwd_fogart_pwd)
    TextView tvForget;

    private TitleBarNew titleBarNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pwd);
        // Reads the salt that SetPayPasswordAgainActivity stores on a successful update.
        String salt = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, null);
        // A missing or empty salt means no usable password exists here; returning early skips
        // toolbar and listener setup for a screen that is already finishing.
        if (TextUtils.isEmpty(salt)) {
            startActivity(new Intent(this, PayPasswordManagerActivity.class).putExtra("isPasswordBeenSet", false));
            finish();
            return;
        }
        setDataToMyToolbar();
        initView();
        showKeyboard(vetCode.getFirstHelperEditText());
    }

    private void setDataToMyToolbar() {

        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("安全验证");

    }

    private void initView() {
        vetCode.setInputCompleteListener(new VerifyEditText2.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText2 editText, String code) {
                // Each completed entry sends one validation request.
                if (code != null)
                    verifyPayPwd(code);

            }
        });
        // The recovery link opens the manager screen without the extra, and this screen stays open
        // underneath it.
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //找回支付密码
                Intent intent = new Intent(VerifyPwdActivity.this, PayPasswordManagerActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * 验证
     *
     * @param pwd 输入的支付密码
     */
    private void verifyPayPwd(String pwd) {
        // The salt is read again at each attempt instead of reusing the onCreate value, and an
        // empty one fails locally without any request.
        String salt = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, null);
        if (TextUtils.isEmpty(salt)) {
            ToastUtil.getInstance().showToast(this, "验证失败");
            vetCode.clearAll();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // With the code "123456" and salt s, the request carries MD5("123456" + s), which is the
        // same formula SetPayPasswordAgainActivity used when it set the password.
        params.put("payPass", MD5Util.encrypt("MD5", pwd + salt));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/pay/password/validate", params, "/fa/pay/password/validate");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String tag) {
        if (tag.equals("/fa/pay/password/validate")) {
            try {
                VerifyPwdResponseBean model = JsonParser.getInstance().parserJson(json, VerifyPwdResponseBean.class);
                // A reply passes only when it parses, its code is "0" and its content reports
                // resultCode 1; the nested checks avoid dereferencing null parts.
                if (model != null && model.code != null && model.code.equals("0")) {
                    if (model.getContent() != null && model.getContent().getResultCode() == 1) {
                        //验证通过
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    } else {
                        hideSoftInput();
                        //验证不通过
                        ToastUtil.getInstance().showToast(this, "密码验证失败");
                        vetCode.clearAll();
                    }
                } else {
                    hideSoftInput();
                    ToastUtil.getInstance().showToast(this, "密码验证失败");
                    vetCode.clearAll();
                }
            } catch (Exception e) {
                hideSoftInput();
                ToastUtil.getInstance().showToast(this, "密码验证失败");
                vetCode.clearAll();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean model, String tag) {
        // The failure is handled the same way whatever the tag, and the server message from the
        // model is appended to the toast.
        hideSoftInput();
        ToastUtil.getInstance().showToast(this, "密码验证失败:" + model.msg);
        vetCode.clearAll();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideSoftInput() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (VerifyPwdActivity.this.getCurrentFocus() != null && im != null) {
            im.hideSoftInputFromWindow(VerifyPwdActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }


}
