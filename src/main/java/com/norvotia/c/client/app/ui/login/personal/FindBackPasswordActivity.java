/*
 * Drives password recovery by phone: the user asks for an SMS code, then submits phone, code and
 * new password. Submitting first posts the account to fetch a password salt and a verification
 * code, stores both in shared preferences, and then posts a JSON body holding the salted MD5 hash
 * of the new password; the reply to that closes the screen. Network replies arrive in
 * getDataSuccess, which routes on the tag string given with each request. A Handler-driven
 * countdown disables the code button for about a minute after a code is sent. A text watcher
 * enables submit only while all three fields are filled.
 */
package com.norvotia.c.client.app.ui.login.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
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

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.mvp.bean.GlobalTokenModel;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/***
 * 找回密码
 */

public class FindBackPasswordActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView,
        View.OnClickListener {

    /**
     * These fields are assigned by FindBackPasswordActivity_ViewBinding, which looks each view up
     * by the ID given here.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.login_eye)
    ToggleButton login_eye;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_validate_code)
    TextView tv_validate_code;
    @BindView(R.id.tv_online)
    TextView tv_online;


    /**
     * backTimer creates a new one on each successful code request. It stays null until the first
     * request succeeds, which is why onDestroy checks it.
     */
    private Handler countdownHandler;
    /**
     * Marks countdown messages so that removeMessages cancels exactly the pending ticks.
     */
    private static final int TIMEDOWN = 0X00001;
    /**
     * Seconds left in the countdown. Each tick decrements before it displays, so a first run
     * starting at 60 shows 59S first.
     */
    private int time = 60;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_password);
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        tv_online.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_validate_code.setOnClickListener(this);

        // Each field gets its own watcher, but every watcher rereads all three fields, so an edit
        // in any one of them re-evaluates the submit button.
        et_phone.addTextChangedListener(new MyTextWatcher());
        et_validate_code.addTextChangedListener(new MyTextWatcher());
        et_password.addTextChangedListener(new MyTextWatcher());

        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checked shows the password as plain text; unchecked masks it.
                if (login_eye.isChecked()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the trimmed text's length, which never exceeds the full length and so is a
                    // valid index.
                    et_password.setSelection(et_password.getText().toString().trim().length());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId())

        {

            case R.id.tv_commit:

                // Each verify method returns true when its field fails, so the chain stops at the
                // first bad field after showing that field's toast; the order is phone, then code,
                // then password.
                if (verifyTelephone()) {
                    return;
                }

                if (verifyValidateCode()) {
                    return;
                }

                if (verifyPassword()) {
                    return;
                }

                // Submission takes two requests: this one fetches the salt, and getDataSuccess
                // sends the password update only after the salt arrives.
                getToken(et_phone.getText().toString().trim());

                break;
            // Only the phone is checked before asking for a code; the code and password fields may
            // still be empty.
            case R.id.tv_validate_code:

                if (verifyTelephone()) {
                    return;
                }
                requestValidateCode(et_phone.getText().toString().trim());
                break;
            case R.id.tv_online:
                Udesk.open(FindBackPasswordActivity.this);

                break;
        }
    }

    /**
     * Returns true on failure, the inverse of a validity test, after a long toast; the rule itself
     * is RexUtils.isPhone applied to the trimmed text.
     */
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

    private boolean verifyPassword() {
        if (!RexUtils.isPassword(et_password.getText().toString().trim())) {
            Toast.makeText(this, "密码格式不正确", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Builds a handler bound to the calling thread's looper; each message it receives counts one
     * second.
     */
    @SuppressLint("HandlerLeak")
    private void backTimer() {
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Worked run: with time at 60 the first tick shows 59S, and ticks follow one
                // second apart; once time is 1, the next tick takes the else branch.
                if (time > 1) {
                    time--;
                    String countdownHtml = "<font color='#f6390d'>" + time + "S</font>" + "后重新获取";
                    tv_validate_code.setText(Html.fromHtml(countdownHtml));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    // Restores the click listener that getDataSuccess removed, along with the
                    // active color, ending the lockout.
                    tv_validate_code.setOnClickListener(FindBackPasswordActivity.this);
                    tv_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FF761A));
                    tv_validate_code.setText("获取验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    // Reset to 61 rather than 60 because the next run decrements before it
                    // displays, so it starts at 60S.
                    time = 60 + 1;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed ticks would otherwise fire after destruction and touch views. Null means
        // no code was ever sent.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    @Override
    public void getDataSuccess(String data, String url) {

        // url is the tag passed as the last argument of each request call, not the full address.
        if (url.equals("/v1/forgotPassword")) {
            try {
                SendValidateCodeModel sendValidateCodeModel = JsonParser.getInstance().parserJson(data, SendValidateCodeModel.class);
                // Only code "0" starts the countdown; any other code leaves the button active and
                // shows nothing.
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(this, "获取验证码成功");
                    // Removing the listener blocks repeat requests until the countdown's else
                    // branch restores it.
                    tv_validate_code.setOnClickListener(null);
                    tv_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_9B9B9B));
                    // backTimer must run before sendEmptyMessage because it creates
                    // countdownHandler; the first tick fires immediately.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                    et_validate_code.setFocusable(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals("/v1/getSaltCodeByAccount")) {

            try {
                GlobalTokenModel globalTokenModel = JsonParser.getInstance().parserJson(data, GlobalTokenModel.class);
                // Every level is null-checked because findPasswordBack reads content.passwordSalt
                // directly; if any piece is missing, a failure toast is shown and no update is
                // sent.
                if (globalTokenModel != null && globalTokenModel.content != null && globalTokenModel.content.passwordSalt != null && globalTokenModel.content.verificationCode != null) {
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, globalTokenModel.content.passwordSalt);
                    SharedPreferencesTool.getInstance(FindBackPasswordActivity.this).putString(GloableConstans.GLOABLE_USER_JM_VERIFY_CODE, globalTokenModel.content.verificationCode);
                    // The password is read untrimmed, so any surrounding spaces become part of the
                    // hashed input even though verifyPassword checked the trimmed text.
                    findPasswordBack(globalTokenModel, et_password.getText().toString());
                } else {
                    ToastUtil.getInstance().showToast(this, "登录失败");
                }

            } catch (Exception e) {
                // Any exception, from parsing or otherwise, is only printed; the user sees no
                // toast in that case.
                e.printStackTrace();
            }
        } else if (url.equals("/v1/updatePassword")) {

            // The update reply is not parsed: any delivery under this tag counts as success and
            // closes the screen.
            ToastUtil.getInstance().showToast(this, "成功找回密码");
            finish();

        }


    }

    @Override
    public void getDataFail(String errorMsg) {

        // Shows the presenter's message prefixed with "error : "; the countdown and button states
        // are left as they were.
        Toast.makeText(this, "error : " + errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Enables submit only while phone, code and password are all non-empty after trimming,
     * switching both the background and the click listener; setting the listener to null is what
     * actually disables the button.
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
            String password = et_password.getText().toString().trim();

            if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(password)) {
                tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme);
                tv_commit.setOnClickListener(FindBackPasswordActivity.this);
            } else {
                tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
                tv_commit.setOnClickListener(null);
            }

        }
    }


    /**
     * Builds the update request from the current field values. It may only run after the salt
     * reply has arrived, since it reads data.content.passwordSalt without a check.
     */
    private void findPasswordBack(GlobalTokenModel data, String password) {
        // 密码加盐后做 MD5
        FixPasswordBean fixPasswordBean = new FixPasswordBean();
        fixPasswordBean.account = et_phone.getText().toString().trim();
        // The salt is appended, not prepended: password "abc" with salt "xy" hashes the string
        // "abcxy".
        fixPasswordBean.password = MD5Util.encrypt("MD5", password + data.content.passwordSalt);
        fixPasswordBean.userType = GloableConstans.USER_TYPE;
        fixPasswordBean.validateCode = et_validate_code.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        // The bean is serialized to JSON and sent as the single parameter "parame_enrty" through
        // the JSON post variant.
        String jsonStr = JsonParser.getInstance().parserObj2Json(fixPasswordBean);
        params.put("parame_enrty", jsonStr);
        mvpPresenter.loadDataPostJson(FindBackPasswordActivity.this, "https://api.example/getwap/v1/updatePassword", params, "/v1/updatePassword", false);
    }

    /**
     * Request body for the password update; token is never assigned in this class.
     */
    class FixPasswordBean {

        public String account;
        public String token;
        public String userType;
        public String validateCode;
        public String password;
    }

    /**
     * Posts the account with the global user type; the reply is routed to the salt branch of
     * getDataSuccess.
     */
    private void getToken(String accout) {
        Map<String, String> params = new HashMap<>();
        params.put("account", accout);
        params.put("userType", GloableConstans.USER_TYPE);
        mvpPresenter.loadDataPost(this, "https://api.example/getwap/v1/getSaltCodeByAccount", params, "/v1/getSaltCodeByAccount");
    }


    /**
     * Posts the phone with sysfrom fixed to "android"; a reply carrying code "0" starts the
     * countdown.
     */
    private void requestValidateCode(final String accout) {
        Map<String, String> params = new HashMap<>();
        params.put("account", accout);
        params.put("sysfrom", "android");
        mvpPresenter.loadDataPost(this, "https://api.example/getwap/v1/forgotPassword", params, "/v1/forgotPassword");
    }

}
