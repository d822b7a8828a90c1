/*
 * Runs the second step of changing the payment password: the user types a new six-digit password
 * and submits it. Each change to the entry field sets payPwd and canGo and enables or disables the
 * submit button. A click on the enabled button generates a fresh salt, hashes the new password
 * with it and posts both to the update endpoint. On success the new salt is saved to shared
 * preferences, and this screen and every activity registered with ActivityCollector are finished.
 * A failure only shows a toast.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SetPayPasswordModel;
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

public class FixPayPasswordAgainActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.verify_pwd_code)
    VerifyEditText2 vetCode;
    private TitleBarNew titleBarNew;
    @BindView(R.id.login_page_btn_id)
    TextView login_page_btn_id;

    /**
     * Holds the entry only while it is six characters long and is reset to "" otherwise.
     */
    private String payPwd = "";
    /**
     * Set only when a request is built, so on success it holds the salt that was actually sent.
     */
    private String pwdSaltMd5;
    /**
     * Mirrors whether the submit button is enabled and is checked again in onClick before sending.
     */
    private boolean canGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_pay_pwd_again);
        setDataToMyToolbar();
        getIntentData();
        initView();
        showKeyboard(vetCode.getFirstHelperEditText());
    }

    private void initView() {
        vetCode.setInputCompleteListener(new VerifyEditText2.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText2 view, String content) {

            }
        });
        vetCode.setInputChangeListener(new VerifyEditText2.InputChangeListener() {
            @Override
            public void change(String content) {
                // Every edit re-evaluates the state, so deleting one digit from a full entry
                // blanks payPwd and disables the button again.
                if (content.length() == 6) {
                    payPwd = vetCode.getContent();
                    updateUIButton(true);
                    canGo = true;
                } else {
                    payPwd = "";
                    updateUIButton(false);
                    canGo = false;
                }
            }
        });
    }

    /**
     * Besides the colours, attaching or removing the click listener decides whether the button
     * reacts to taps at all.
     */
    private void updateUIButton(boolean hasData) {
        if (hasData) {
            login_page_btn_id.setTextColor(ContextCompat.getColor(FixPayPasswordAgainActivity.this, R.color.white));
            login_page_btn_id.setBackgroundResource(R.drawable.shape_common_button_bule);
            login_page_btn_id.setOnClickListener(this);
        } else {
            login_page_btn_id.setTextColor(ContextCompat.getColor(FixPayPasswordAgainActivity.this, R.color.color_999999));
            login_page_btn_id.setBackgroundResource(R.drawable.shape_common_button_gray);
            login_page_btn_id.setOnClickListener(null);
        }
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

    private void getIntentData() {
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String requestCode) {
        if (requestCode != null && requestCode.equals("/fa/pay/password/update")) {
            try {
                SetPayPasswordModel model = JsonParser.getInstance().parserJson(json, SetPayPasswordModel.class);
                // Only code "0" counts as a successful change; any other code gets the failure
                // toast.
                if ("0".equals(model.code)) {
                    ToastUtil.getInstance().showToast(FixPayPasswordAgainActivity.this, "修改支付密码成功");
                    // Stores the salt sent with the update, so the saved copy matches the new
                    // password hash.
                    SharedPreferencesTool.getInstance(FixPayPasswordAgainActivity.this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, pwdSaltMd5);
                    finish();
                    // finishAll closes the screens registered with ActivityCollector, such as
                    // FixPayPasswordActivity, so the user leaves the whole password-change flow.
                    ActivityCollector.finishAll();
                } else {
                    ToastUtil.getInstance().showToast(FixPayPasswordAgainActivity.this, "修改支付密码失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errror, String requestCode) {
        if (requestCode != null && requestCode.equals("/fa/pay/password/update")) {
            ToastUtil.getInstance().showToast(FixPayPasswordAgainActivity.this, "修改支付密码失败");
        }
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_page_btn_id:
                // The button has a listener only when six characters are entered, and canGo
                // repeats that check.
                if (canGo) {
                    requestSetPayPassword();
                }
                break;

        }

    }

    class PayBean {
        String payPass;
        String payPasssalt;
    }

    private void requestSetPayPassword() {
        PayBean model = new PayBean();
        // The salt comes from the current millisecond time turned into a decimal string (for
        // example 12345 becomes "12345") and passed through MD5Util.encrypt, so each submit uses a
        // new salt.
        pwdSaltMd5 = MD5Util.encrypt("MD5", System.currentTimeMillis() + "");
        // The password hash covers the new password concatenated with that fresh salt.
        model.payPass = MD5Util.encrypt("MD5", payPwd + pwdSaltMd5);
        model.payPasssalt = pwdSaltMd5;
        Map<String, String> params = new HashMap<>();
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(model));
        // Tagged with its own path so that getDataSuccess and getDataFail react only to this
        // request.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/fa/pay/password/update", params, "/fa/pay/password/update");
    }

}
