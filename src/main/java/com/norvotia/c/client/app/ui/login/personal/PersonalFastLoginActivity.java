/*
 * Signs a personal user in with a phone number and an SMS code. Requesting a code posts the phone,
 * and a successful reply starts a Handler countdown of about a minute that disables the code
 * button; a text watcher enables the login button only while both fields are filled. Login posts a
 * JSON body that includes the JPush registration ID. A successful reply stores the token and phone
 * in shared preferences, opens the main screen and finishes every activity registered with
 * ActivityCollector. Other buttons open the registration or enterprise login screens, or close
 * this screen.
 */
package com.norvotia.c.client.app.ui.login.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.enterprise.EnterprisePasswordLoginActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.mvp.bean.LoginModelBean;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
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
 * 快速登录
 */

public class PersonalFastLoginActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView,
        View.OnClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;
    @BindView(R.id.tv_validate_code)
    TextView tv_validate_code;
    @BindView(R.id.tv_enterprise_account_login)
    TextView tv_enterprise_account_login;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    private Handler countdownHandler;
    private static final int TIMEDOWN = 0X00001;
    private int time = 60;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that ActivityCollector.finishAll, called after a successful login, closes
        // this screen too; onDestroy unregisters it.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_login_fast_personal);
        initView();
        initListener();
    }

    private void initView() {
        // The title bar's right action opens registration, and this activity stays beneath it.
        titleBar.setmRightLisenter(new TitleBar.OnRightLisenter() {
            @Override
            public void click(View view) {

                Intent intent = new Intent(PersonalFastLoginActivity.this, PersonalRegisterActivity.class);
                startActivity(intent);

            }
        });
    }

    private void initListener() {
        tv_fast_login.setOnClickListener(this);
        tv_enterprise_account_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        tv_validate_code.setOnClickListener(this);

        et_phone.addTextChangedListener(new MyTextWatcher());
        // Both watchers reread both fields, so an edit in either re-evaluates the login button.
        et_validate_code.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_fast_login:

                // The verify methods return true on failure, so login stops at the first invalid
                // field after its toast; the phone is checked before the code.
                if (verifyTelephone()) {
                    return;
                }

                if (verifyValidateCode()) {
                    return;
                }

                fastLogin();
                break;
            case R.id.tv_validate_code:
                if (verifyTelephone()) {
                    return;
                }
                requestValidateCode(et_phone.getText().toString().trim());
                break;
            case R.id.tv_enterprise_account_login:
                ToastUtil.getInstance().showToast(this, "跳转到企业账号登录页面");

                Intent intent = new Intent(PersonalFastLoginActivity.this, EnterprisePasswordLoginActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_password_login:
                ToastUtil.getInstance().showToast(this, "返回到密码登录页面");

                // Closes this screen rather than starting a new one.
                finish();
                break;
        }
    }

    private boolean verifyTelephone() {
        if (!RexUtils.isPhone(et_phone.getText().toString().trim())) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private boolean verifyValidateCode() {
        if (!RexUtils.isValidateCode(et_validate_code.getText().toString().trim())) {
            Toast.makeText(this, "验证码格式不正确", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @SuppressLint("HandlerLeak")
    private void backTimer() {
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Same countdown as in recovery: starting from 60 the first tick shows 59S. When
                // time reaches 1, the next tick restores the button and sets time to 61, so a
                // later run starts at 60S.
                if (time > 1) {
                    time--;
                    String countdownHtml = "<font color='#f6390d'>" + time + "S</font>" + "后重新获取";
                    tv_validate_code.setText(Html.fromHtml(countdownHtml));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_validate_code.setOnClickListener(PersonalFastLoginActivity.this);
                    tv_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF761A));
                    tv_validate_code.setText("获取验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 60 + 1;
                }
            }
        };
    }

    @Override
    public void getDataSuccess(String data, String url) {

        // url is the tag passed with each request. Only two tags are handled here; any other reply
        // is ignored.
        if (url.equals("/v1/sendValidateCode")) {
            try {
                SendValidateCodeModel sendValidateCodeModel = JsonParser.getInstance().parserJson(data, SendValidateCodeModel.class);
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(this, "获取验证码成功");
                    tv_validate_code.setOnClickListener(null);
                    tv_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_9B9B9B));
                    // backTimer creates countdownHandler, so it must come before sendEmptyMessage;
                    // the first tick fires immediately.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                    et_validate_code.setFocusable(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "获取验证码失败", Toast.LENGTH_LONG).show();
            }
        } else if (url.equals("/v1/user/login/sms")) {

            try {
                SendValidateCodeModel sendValidateCodeModel = JsonParser.getInstance().parserJson(data, SendValidateCodeModel.class);
                // The reply is read first as SendValidateCodeModel only for its code, then again
                // as LoginModelBean for the token. A code other than "0" does nothing visible.
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(this, "快捷登录成功");

                    LoginModelBean loginModelBean = JsonParser.getInstance().parserJson(data, LoginModelBean.class);

                    // Stores the token from the reply and the phone as entered, trimmed, under
                    // these shared-preference keys.
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, loginModelBean.content.token);
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_ACCOUNT, et_phone.getText().toString().trim());


                    Intent intent = new Intent(PersonalFastLoginActivity.this, MainFragmentActivity.class);
                    startActivity(intent);
                    // Called after startActivity, so the main screen is launched before every
                    // registered activity, this one included, is finished.
                    ActivityCollector.finishAll();


                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "登录失败", Toast.LENGTH_LONG).show();
            }
        }


    }

    @Override
    public void getDataFail(String errorMsg) {

        // Shows the presenter's message unchanged; no state is reset.
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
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
        // Cancels pending ticks so the handler stops touching views after destruction; null means
        // no code was sent.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
        ActivityCollector.removeActivity(this);
    }

    /**
     * Enables login only while both trimmed fields are non-empty. The null listener is what
     * disables the button; the background only signals it.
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

            String phoneNum = et_phone.getText().toString().trim();
            String verifyCode = et_validate_code.getText().toString().trim();

            if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(verifyCode)) {
                tv_fast_login.setBackgroundResource(R.drawable.shape_bg_corner_theme);
                tv_fast_login.setOnClickListener(PersonalFastLoginActivity.this);
            } else {
                tv_fast_login.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
                tv_fast_login.setOnClickListener(null);
            }

        }
    }

    /**
     * Sends the phone with userId "0" and sysfrom "android"; the code branch of getDataSuccess
     * handles the reply.
     */
    private void requestValidateCode(String phoneNum) {

        Map<String, String> params = new HashMap<>();
        params.put("account", phoneNum);
        params.put("userId", "0");
        params.put("sysfrom", "android");
        mvpPresenter.loadDataPost(this, "https://api.example/getwap/v1/sendValidateCode", params, "/v1/sendValidateCode");
    }

    /**
     * JSON body of the SMS login, serialized by JsonParser.
     */
    class LoginBean {

        public String account; // 登录手机号
        public String userType;
        public String smsCode;
        public String sysfrom;
        public String tokenApp;
    }

    /**
     * Builds the body from the trimmed fields with userType "0"; the login branch of
     * getDataSuccess handles the reply.
     */
    private void fastLogin() {
        LoginBean loginBean = new LoginBean();
        loginBean.account = et_phone.getText().toString().trim();
        loginBean.smsCode = et_validate_code.getText().toString().trim();
        loginBean.sysfrom = "android";

        loginBean.userType = 0 + "";

        String tokenApp = JPushInterface.getRegistrationID(this.getApplicationContext());
        // A null or empty registration ID is sent as an empty string.
        tokenApp = TextUtils.isEmpty(tokenApp) ? "" : tokenApp;
        loginBean.tokenApp = tokenApp;

        Map<String, String> params = new HashMap<>();
        String jsonStr = JsonParser.getInstance().parserObj2Json(loginBean);
        // The JSON text goes out as a single parameter through the JSON post variant.
        params.put("parame_enrty", jsonStr);
        mvpPresenter.loadDataPostJson(this, "https://api.example/getwap/v1/user/login/sms", params, "/v1/user/login/sms");
    }
}
