/*
 * Sets a new payment password entered twice into two separate text fields, then submits it. Two
 * text watchers share the flags showCommitFirstBtn and showCommitSecendBtn. The first flag needs
 * exactly six trimmed characters in the first field, the second needs any text in the second
 * field, and the commit button is enabled only when both are true. Each delete icon empties its
 * field, which also disables the button. On commit the two texts must match exactly; then a fresh
 * time-based salt and hashed password are posted to the update endpoint. On success the salt is
 * saved, and this screen and every collected activity are closed.
 */
package com.norvotia.c.client.app.ui.my.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class FixPayPasswordAgainNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.first_password)
    EditText first_password;
    @BindView(R.id.second_password)
    EditText second_password;
    @BindView(R.id.img_delete_password_code)
    ImageView img_delete_password_code;
    @BindView(R.id.img_delete_password2_code)
    ImageView img_delete_password2_code;
    @BindView(R.id.commit_page_btn_id)
    TextView commit_page_btn;
    private TitleBarNew titleBarNew;

    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("修改支付密码");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_pay_pwd_new_again);

        setDataToMyToolbar();

        initBaseView();

        initViewListionner();
    }

    private void initViewListionner() {
        // The commit button gets its listener here before anything is typed, and the watchers
        // later keep or remove it through updateUIButton on each text change.
        commit_page_btn.setOnClickListener(this);
        img_delete_password_code.setOnClickListener(this);
        img_delete_password2_code.setOnClickListener(this);
    }

    private void initBaseView() {
        first_password.addTextChangedListener(new MyTextPassWord1Watcher());
        second_password.addTextChangedListener(new MyTextPassWord2Watcher());
    }

    //清空编辑框内容
    private void clearEditValidateCode(EditText et) {
        // Setting empty text triggers that field's TextWatcher, which hides its delete icon and
        // resets its flag.
        et.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete_password_code:
                clearEditValidateCode(first_password);
                // Disables the button directly as well, without waiting for the watcher.
                updateUIButton(false, commit_page_btn);
                break;
            case R.id.img_delete_password2_code:
                clearEditValidateCode(second_password);
                updateUIButton(false, commit_page_btn);
                break;
            case R.id.commit_page_btn_id:
                String password1, password2;
                password1 = first_password.getText().toString();
                password2 = second_password.getText().toString();
                // The comparison uses the untrimmed texts, while the watchers check trimmed
                // length, so "123456" and "123456 " count as different and get the mismatch toast.
                if (!(password1 + "").equals(password2)) {
                    Toast.makeText(FixPayPasswordAgainNewActivity.this, "两次密码不一致", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Copies the confirmed password into payPwd, which requestSetPayPassword
                    // reads.
                    payPwd = password1;
                    requestSetPayPassword();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Filled only after both entries match, just before the request is built.
     */
    private String payPwd = "";
    /**
     * Salt generated for the latest request and saved to shared preferences once the update
     * succeeds.
     */
    private String pwdSaltMd5;

    class PayBean {
        String payPass;
        String payPasssalt;
    }

    private void requestSetPayPassword() {
        PayBean model = new PayBean();
        // Each submit makes a new salt by passing the current millisecond time, as a decimal
        // string, through MD5Util.encrypt.
        pwdSaltMd5 = MD5Util.encrypt("MD5", System.currentTimeMillis() + "");
        // The hash covers the password concatenated with that salt, and the salt is sent next to
        // it in the same body.
        model.payPass = MD5Util.encrypt("MD5", payPwd + pwdSaltMd5);
        model.payPasssalt = pwdSaltMd5;
        Map<String, String> params = new HashMap<>();
        // The body object is turned into JSON and sent as the value of the "parame_enrty"
        // parameter.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(model));
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/fa/pay/password/update", params, "/fa/pay/password/update");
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
                // Only code "0" is handled; a response with any other code shows no message.
                if ("0".equals(model.code)) {
                    ToastUtil.getInstance().showToast(FixPayPasswordAgainNewActivity.this, "修改支付密码成功");
                    SharedPreferencesTool.getInstance(FixPayPasswordAgainNewActivity.this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, pwdSaltMd5);
                    finish();
                    // finishAll closes every activity registered with ActivityCollector, so the
                    // earlier password-change screens close as well.
                    ActivityCollector.finishAll();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errror, String requestCode) {
        if (requestCode != null && requestCode.equals("/fa/pay/password/update")) {
            // Only failures of the update request are reported here.
            ToastUtil.getInstance().showToast(FixPayPasswordAgainNewActivity.this, "修改支付密码失败");
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    class MyTextPassWord1Watcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String passwordStr = first_password.getText()
                    .toString().trim();
            Log.i("afterTextChanged", "validateCode length:   " + passwordStr.length());
            // Length is measured after trimming: "12345" leaves the flag false, "123456" sets it,
            // and "1234567" clears it again.
            if (passwordStr.length() > 0) {
                img_delete_password_code.setVisibility(View.VISIBLE);
                if (passwordStr.length() == 6) {//满六位时允许提交
                    showCommitFirstBtn = true;
                } else {
                    showCommitFirstBtn = false;
                }
            } else {
                img_delete_password_code.setVisibility(View.GONE);
                showCommitFirstBtn = false;
            }
            // The button state always depends on both flags, so an edit in this field can also
            // disable a button enabled by the other field.
            if (showCommitSecendBtn && showCommitFirstBtn) {
                updateUIButton(true, commit_page_btn);
            } else {
                updateUIButton(false, commit_page_btn);
            }

        }
    }

    class MyTextPassWord2Watcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String passwordStr = second_password.getText()
                    .toString().trim();
            Log.i("afterTextChanged", "validateCode length:   " + passwordStr.length());
            // The second field only needs to be non-empty; whether it matches the first is checked
            // when the commit button is clicked.
            if (passwordStr.length() > 0) {
                img_delete_password2_code.setVisibility(View.VISIBLE);
                showCommitSecendBtn = true;
            } else {
                img_delete_password2_code.setVisibility(View.GONE);
                showCommitSecendBtn = false;
            }
            if (showCommitFirstBtn && showCommitSecendBtn) {
                updateUIButton(true, commit_page_btn);
            } else {
                updateUIButton(false, commit_page_btn);
            }
        }
    }

    /**
     * Both flags start false and are written only by the two watchers; each watcher reads the
     * other's flag to decide the button state.
     */
    boolean showCommitFirstBtn = false;
    boolean showCommitSecendBtn = false;

    /**
     * The parameter has the same name as the field; every caller passes the bound commit button.
     */
    private void updateUIButton(boolean hasData, TextView commit_page_btn) {
        if (hasData) {
            commit_page_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
            commit_page_btn.setBackgroundResource(R.drawable.shape_common_button_bule);
            // Attaching this activity as the click listener again is what makes the enabled button
            // respond; the disabled state removes it.
            commit_page_btn.setOnClickListener(this);
        } else {
            commit_page_btn.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            commit_page_btn.setBackgroundResource(R.drawable.shape_common_button_gray);
            commit_page_btn.setOnClickListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
