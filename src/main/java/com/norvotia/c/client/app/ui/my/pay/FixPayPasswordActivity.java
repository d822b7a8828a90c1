/*
 * Runs the first step of changing the payment password by checking the old six-digit password
 * against the server. onCreate posts an account-info request, and its response supplies the salt
 * held in payPasssalt and saved to shared preferences. When the entry field reaches six
 * characters, the entry and salt go through MD5Util.encrypt and are posted to the validate
 * endpoint. A positive answer opens FixPayPasswordAgainActivity with the raw entry and salt as
 * extras, and any other answer clears the field. The salt must arrive before the sixth digit is
 * typed, or the user only gets a retry toast.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class FixPayPasswordActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.verify_pwd_code)
    VerifyEditText2 vetCode;
    private TitleBarNew titleBarNew;

    /**
     * Last parsed account-info response; only its content.payPasssalt is read.
     */
    private AccountBalanceModel model;
    /**
     * Most recent complete six-character entry, kept so it can be forwarded to the next screen
     * after validation.
     */
    private String payPwd;
    /**
     * Stays null until the account-info response is parsed, and its emptiness decides whether a
     * validate request can be sent.
     */
    String payPasssalt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that ActivityCollector.finishAll, called by the update screens after a
        // successful change, closes this screen too; onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_fix_pay_pwd);
        setDataToMyToolbar();
        initView();
        initData();
        showKeyboard(vetCode.getFirstHelperEditText());
    }


    private void initData() {
        requestDetailData();
    }


    private void initView() {
        vetCode.setInputChangeListener(new VerifyEditText2.InputChangeListener() {
            @Override
            public void change(String content) {
                // Only a full six-character entry acts: typing "12345" does nothing, and the sixth
                // digit sends the validate request.
                if (content.length() == 6) {
                    payPwd = content;
                    // TextUtils.isEmpty treats both null and "" as missing, so a pending or failed
                    // info request shows the retry toast instead of sending.
                    if (!TextUtils.isEmpty(payPasssalt)) {
                        requestCheckOldPayPassword(payPwd, payPasssalt);
                    } else {
                        ToastUtil.getInstance().showToast(FixPayPasswordActivity.this, "请求数据失败，重新进入试试");
                    }
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("安全验证");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String requestCode) {
        // The request code is the tag passed as the last argument to the presenter call, which
        // lets this single callback tell the two responses apart.
        if (requestCode.equals("/fa/user/cat/info")) {
            try {
                model = JsonParser.getInstance().parserJson(json, AccountBalanceModel.class);
                payPasssalt = model.content.payPasssalt;
                // Keeps a copy of the salt under GLOABLE_PAY_JM_PWD_SALT as well as in the field.
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, model.content.payPasssalt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode != null && requestCode.equals("/fa/pay/password/validate")) {
            try {
                VerifyPwdResponseBean entity = JsonParser.getInstance().parserJson(json, VerifyPwdResponseBean.class);
                // Success needs code "0", non-null content and resultCode 1; every other
                // combination is handled as a wrong password. Comparing with "0".equals avoids an
                // exception when code is null.
                if ("0".equals(entity.code) && entity.getContent() != null && entity.getContent().getResultCode() == 1) {
                    Intent intent = new Intent(FixPayPasswordActivity.this, FixPayPasswordAgainActivity.class);
                    intent.putExtra("payPwd", payPwd);
                    intent.putExtra("payPasssalt", payPasssalt);
                    startActivity(intent);
                } else {
                    // Clearing the field lets the user retype, and the next six characters trigger
                    // a fresh validate request.
                    vetCode.clearAll();
                    ToastUtil.getInstance().showToast(FixPayPasswordActivity.this, "您输入的密码不正确");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errror, String requestCode) {
        // Used for failures of both requests; the toast shows the error message as it was
        // received.
        ToastUtil.getInstance().showToast(this, errror.msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Request body whose JSON form is sent as the "parame_enrty" parameter.
     */
    class PayBean {
        String payPass;
        String payPasssalt;
    }


    private void requestCheckOldPayPassword(String payPassword, String pwdSaltMd5) {
        PayBean model = new PayBean();
        // Hashes the field payPwd, set just before this call, concatenated with the salt; the salt
        // itself is also sent alongside.
        model.payPass = MD5Util.encrypt("MD5", payPwd + pwdSaltMd5);
        model.payPasssalt = pwdSaltMd5;
        Map<String, String> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(model));
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/fa/pay/password/validate", params, "/fa/pay/password/validate");
    }

    private void requestDetailData() {
        // Posts with no parameters, tagged with its own path so getDataSuccess can recognise the
        // reply.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");

    }
}
