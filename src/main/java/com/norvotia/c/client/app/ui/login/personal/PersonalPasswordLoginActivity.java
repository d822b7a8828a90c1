/*
 * Runs a two-step phone-and-password login for personal users. A tap on the login button validates
 * the input and posts the account to fetch a password salt and a verification code. The login
 * button is enabled only while both fields hold text. getDataSuccess stores the salt and code,
 * hashes the password with them and posts the login request. On the second reply it stores the
 * token and account, opens the main screen and finishes the collected activities. The two replies
 * are told apart by the path string passed with each request.
 */
package com.norvotia.c.client.app.ui.login.personal;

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

/**
 * Serves as the presenter's view callback and as the shared click listener for the fast-login,
 * forgot-password and login text views.
 */
public class PersonalPasswordLoginActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    /**
     * Assigned by PersonalPasswordLoginActivity_ViewBinding, which writes these fields directly,
     * so they must stay non-private.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.login_eye)
    ToggleButton login_eye;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that finishAll after a successful login closes this screen too; onDestroy
        // removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_login_password_personal);
        initView();
        // tv_password_login gets no listener here; MyTextWatcher attaches one once both fields
        // hold text, so the login button starts inert.
        initListener();
    }

    private void initView() {
        // The title bar's right-hand action opens registration.
        titleBar.setmRightLisenter(new TitleBar.OnRightLisenter() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(PersonalPasswordLoginActivity.this, PersonalRegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initListener() {
        tv_fast_login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it; in both
                // branches the selection is then set to the trimmed text length, so the cursor is
                // placed back after the transformation changes.
                if (login_eye.isChecked()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                }
            }
        });
        et_phone.addTextChangedListener(new MyTextWatcher());
        et_password.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; tv_password_login reaches this method only while MyTextWatcher
        // has it wired up.
        switch (v.getId()) {
            case R.id.tv_fast_login:
                startActivity(new Intent(this, PersonalFastLoginActivity.class));
                break;
            case R.id.tv_password_login:
                String phone = et_phone.getText().toString().trim();
                // Both checks use trimmed text and stop with a toast before any network request;
                // for example, a phone number rejected by RexUtils.isPhone never triggers
                // getToken.
                if (!RexUtils.isPhone(phone)) {
                    ToastUtil.getInstance().showToast(this, "手机号格式不正确");
                    return;
                }
                if (!RexUtils.isPassword(et_password.getText().toString().trim())) {
                    ToastUtil.getInstance().showToast(this, "密码格式不正确");
                    return;
                }
                // Starts step one; login runs only after the salt reply arrives in getDataSuccess.
                getToken(phone);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, FindBackPasswordActivity.class));
                break;
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void getDataSuccess(String res, String uri) {
        // Step-one reply. Salt and code must both be present because login concatenates each of
        // them into the hash.
        if (uri.equals("/v1/getSaltCodeByAccount")) {
            GlobalTokenModel bean;
            try {
                bean = JsonParser.getInstance().parserJson(res, GlobalTokenModel.class);
                if (bean == null || bean.content == null || bean.content.passwordSalt == null || bean.content.verificationCode == null) {
                    ToastUtil.getInstance().showToast(this, "登录失败");
                    return;
                }
                // Both values are kept in preferences as well as being handed to login through the
                // bean.
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, bean.content.passwordSalt);
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_JM_VERIFY_CODE, bean.content.verificationCode);
                login(bean, et_password.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().showToast(this, "登录失败");
            }
        } else if (uri.equals("/v1/login")) {
            LoginModelBean bean;
            try {
                bean = JsonParser.getInstance().parserJson(res, LoginModelBean.class);
                if (bean == null || bean.content == null) {
                    ToastUtil.getInstance().showToast(this, "登录失败");
                    return;
                }
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, bean.content.token);
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_ACCOUNT, et_phone.getText().toString().trim());
                startActivity(new Intent(this, MainFragmentActivity.class));
                // The main screen is started first; finishAll then closes this activity and every
                // other one registered with ActivityCollector.
                ActivityCollector.finishAll();
            } catch (JSONException e) {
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
    public void getDataFail(String error) {
        // Shows the error text from the presenter for either request.
        Toast.makeText(this, "error : " + error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sends the account and user type. The path string passed last is the same one getDataSuccess
     * compares uri against.
     */
    private void getToken(String phone) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("account", phone);
        maps.put("userType", GloableConstans.USER_TYPE);
        mvpPresenter.loadDataPost(this, "https://gateway.example/getwap/v1/getSaltCodeByAccount", maps, "/v1/getSaltCodeByAccount");
    }

    private void login(GlobalTokenModel bean, String password) {
        // Double hash: MD5 of password plus salt, then MD5 of that result plus the verification
        // code. For example, password p, salt s and code c give MD5(MD5(p + s) + c).
        String passwordLog = MD5Util.encrypt("MD5", password + bean.content.passwordSalt);
        String parameter = passwordLog + bean.content.verificationCode;
        String pass = MD5Util.encrypt("MD5", parameter);

        LoginBean loginBean = new LoginBean();
        loginBean.account = et_phone.getText().toString().trim();
        loginBean.userType = GloableConstans.USER_TYPE;
        loginBean.password = pass;
        loginBean.sysfrom = "android";
        // A missing push registration id is sent as an empty string rather than null.
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        loginBean.tokenApp = (TextUtils.isEmpty(registrationID) ? "" : registrationID);

        Map<String, Object> map = new HashMap<>();
        // The whole bean travels as one JSON string under the key parame_enrty and is posted with
        // loadDataPostJson.
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(loginBean));

        mvpPresenter.loadDataPostJson(this, "https://gateway.example/getwap/v1/login", map, "/v1/login");
    }

    /**
     * Login request body; parserObj2Json turns its fields into the JSON string sent under
     * parame_enrty.
     */
    class LoginBean {
        public String tokenApp;
        public String account;
        public String userType;
        public String password;
        public String sysfrom;
    }

    /**
     * The same class is attached to both the phone and the password fields, so an edit in either
     * one re-checks both.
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
            // Both fields are read fresh because the edited field could be either one. They are
            // trimmed, so whitespace-only input counts as empty.
            String phone = et_phone.getText().toString().trim();
            String password = et_password.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                //1.手机号或密码为空,登录按钮不可用
                tv_password_login.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
                tv_password_login.setOnClickListener(null);
            } else {
                //2.手机号和密码都已填写,登录按钮可用
                tv_password_login.setBackgroundResource(R.drawable.shape_bg_corner_theme);
                tv_password_login.setOnClickListener(PersonalPasswordLoginActivity.this);
            }
        }
    }
}
