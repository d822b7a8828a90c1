/*
 * Enterprise password login takes two network round trips. A tap on the login button first asks
 * /v1/getSaltCodeByAccount for the account's password salt and a verification code, then sends a
 * login request whose password is hashed with both. getDataSuccess tells the two replies apart by
 * the apiPath tag passed to the presenter, and only a complete salt reply calls login(), so the
 * second request depends on the first. A successful login stores the token and account, opens
 * MainFragmentActivity and calls ActivityCollector.finishAll. MyTextWatcher attaches the login
 * button's click listener only while both fields hold non-blank text.
 */
package com.norvotia.c.client.app.ui.login.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.personal.FindBackPasswordActivity;
import com.norvotia.c.client.app.ui.login.personal.PersonalFastLoginActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.mvp.bean.GlobalTokenModel;
import com.norvotia.c.client.mvp.bean.LoginModelBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.ActivityCollector;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class EnterprisePasswordLoginActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.login_eye)
    ToggleButton login_eye;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_login_password_enterprise);
        initView();
        initListener();
    }

    /**
     * The title bar's right action opens enterprise registration.
     */
    private void initView() {
        titleBar.setmRightLisenter(new TitleBar.OnRightLisenter() {
            @Override
            public void click(View v) {
                Intent it = new Intent(EnterprisePasswordLoginActivity.this, EnterpriseRegisterActivity.class);
                startActivity(it);
            }
        });
    }

    /**
     * tv_password_login is not wired here; its listener comes only from MyTextWatcher, so the
     * login button does nothing until both fields have been filled in.
     */
    private void initListener() {
        tv_fast_login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text and unchecked masks it; in both cases
                // the cursor then moves to the end.
                if (login_eye.isChecked()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The trimmed length is never more than the full length, so the index stays in
                    // range. With trailing spaces, as in "abc  ", the cursor lands at 3, before
                    // them.
                    et_password.setSelection(et_password.getText().toString().trim().length());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                }
            }
        });
        // Each field gets its own watcher, and each watcher rereads both fields, so editing either
        // one updates the button state.
        et_account.addTextChangedListener(new MyTextWatcher());
        et_password.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fast_login:
                startActivity(new Intent(EnterprisePasswordLoginActivity.this, PersonalFastLoginActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(EnterprisePasswordLoginActivity.this, FindBackPasswordActivity.class));
                break;
            // Reached only while MyTextWatcher has set this activity as the button's listener, so
            // both fields are non-blank here.
            case R.id.tv_password_login:
                String account = et_account.getText().toString().trim();
                // Only the trimmed password is format-checked by RexUtils.isPassword; the account
                // only has to be non-blank.
                if (!RexUtils.isPassword(et_password.getText().toString().trim())) {
                    ToastUtil.getInstance().showToast(EnterprisePasswordLoginActivity.this, "密码格式不正确");
                } else {
                    getToken(account);
                }
                break;
        }
    }

    @Override
    public void getDataSuccess(String json, String apiPath) {
        // apiPath is the tag passed as the last argument of loadDataPost or loadDataPostJson, not
        // the request URL.
        if (apiPath.equals("/v1/getSaltCodeByAccount")) {
            try {
                GlobalTokenModel gloableTokenBean = JsonParser.getInstance().parserJson(json, GlobalTokenModel.class);
                // The model, content, salt and code must all be non-null. Otherwise the login
                // request is never sent and a failure toast is shown.
                if (gloableTokenBean != null && gloableTokenBean.content != null && gloableTokenBean.content.passwordSalt != null && gloableTokenBean.content.verificationCode != null) {
                    //保存盐值
                    SharedPreferencesTool.getInstance(EnterprisePasswordLoginActivity.this).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, gloableTokenBean.content.passwordSalt);
                    //保存验证码
                    SharedPreferencesTool.getInstance(EnterprisePasswordLoginActivity.this).putString(GloableConstans.GLOABLE_USER_JM_VERIFY_CODE, gloableTokenBean.content.verificationCode);
                    // The password is read again from the field without trimming, so any
                    // surrounding spaces become part of the hashed value.
                    login(gloableTokenBean, et_password.getText().toString());
                } else {
                    ToastUtil.getInstance().showToast(this, "登录失败");
                }
            } catch (Exception e) {
                // Any exception in parsing or storing ends here and shows the same failure toast.
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "登录失败");
            }
        } else if (apiPath.equals("/v1/login")) {
            try {
                LoginModelBean loginModelBean = JsonParser.getInstance().parserJson(json, LoginModelBean.class);
                // Only the model and content are checked; content.token is stored without a null
                // check.
                if (loginModelBean == null || loginModelBean.content == null) {
                    ToastUtil.getInstance().showToast(this, "登录失败");
                    return;
                }
                SharedPreferencesTool.getInstance(EnterprisePasswordLoginActivity.this).putString(GloableConstans.GLOABLE_USER_TOKEN, loginModelBean.content.token);
                SharedPreferencesTool.getInstance(EnterprisePasswordLoginActivity.this).putString(GloableConstans.GLOABLE_USER_ACCOUNT, et_account.getText().toString().trim());
                // The main screen is started before finishAll is called, and this activity is
                // still registered from onCreate at that point.
                startActivity(new Intent(EnterprisePasswordLoginActivity.this, MainFragmentActivity.class));
                ActivityCollector.finishAll();
            } catch (JSONException e) {
                // Only JSONException is caught here, and it prints the stack trace without showing
                // a toast.
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void getDataFail(String msg) {
        // Shown for a failure of either request, with the presenter's message appended.
        Toast.makeText(this, "error : " + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //通过账号获取盐值和验证码
    private void getToken(String account) {
        // The account is sent as trimmed in onClick, together with the fixed user type.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("userType", GloableConstans.USER_TYPE);
        mvpPresenter.loadDataPost(EnterprisePasswordLoginActivity.this, "https://api.example/getwap/v1/getSaltCodeByAccount", params, "/v1/getSaltCodeByAccount");
    }

    private void login(GlobalTokenModel gloableTokenBean, String pwd) {
        // The password goes through two chained digests: first the entered password followed by
        // the salt, then that result followed by the verification code. For password "abc", salt S
        // and code C, the server receives the digest of (digest of "abcS" + C).
        String md5Pwd = MD5Util.encrypt("MD5", pwd + gloableTokenBean.content.passwordSalt);
        String password = MD5Util.encrypt("MD5", md5Pwd + gloableTokenBean.content.verificationCode);
        LoginBean bean = new LoginBean();
        bean.account = et_account.getText().toString().trim();
        bean.password = password;
        bean.userType = GloableConstans.USER_TYPE;
        bean.sysfrom = "android";
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        // TextUtils.isEmpty treats null and empty alike, so tokenApp holds either the registration
        // ID or an empty string, never null.
        bean.tokenApp = TextUtils.isEmpty(rid) ? "" : rid;
        Map<String, Object> params = new HashMap<>();
        // The whole bean is sent as one JSON string under the key parame_enrty and posted through
        // loadDataPostJson.
        params.put("parame_enrty", JsonParser.getInstance().parserObj2Json(bean));
        mvpPresenter.loadDataPostJson(EnterprisePasswordLoginActivity.this, "https://api.example/getwap/v1/login", params, "/v1/login");
    }

    /**
     * Request body for /v1/login, filled by login() and converted to JSON by
     * JsonParser.parserObj2Json.
     */
    class LoginBean {
        public String userType;
        public String account;
        public String password;
        public String sysfrom;
        public String tokenApp;
    }

    /**
     * Keeps the login button's look and clickability in step with the two input fields.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String name = et_account.getText().toString().trim();
            String pwd = et_password.getText().toString().trim();
            // Whitespace-only input counts as empty after trim. The light background and a null
            // listener leave the button inert.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                tv_password_login.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
                tv_password_login.setOnClickListener(null);
            } else {
                tv_password_login.setBackgroundResource(R.drawable.shape_bg_corner_theme);
                // setOnClickListener replaces any earlier listener, so repeated edits do not stack
                // handlers.
                tv_password_login.setOnClickListener(EnterprisePasswordLoginActivity.this);
            }
        }
    }
}
