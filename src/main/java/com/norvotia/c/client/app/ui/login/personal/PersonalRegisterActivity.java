/*
 * Drives personal sign-up with a phone number, an SMS code and a password. The get-code button
 * checks the phone format, then asks the server whether the account exists; only a reply of "0"
 * leads to a send-code request, and a successful send greys the button and starts a Handler
 * countdown. The submit button checks all three formats locally, then asks the server to check the
 * code. Only if that succeeds is the registration sent; its returned token and the phone are
 * saved, the main screen opens and every collected activity is finished. Every server reply comes
 * back through getDataSuccess, routed by the request path string.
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.mvp.bean.CheckIsExistModel;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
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
 * 个人注册类
 */

public class PersonalRegisterActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View
        .OnClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Message what-code for each countdown tick; the final tick and onDestroy remove pending
     * messages by this code.
     */
    private static final int TIMEDOWN = 0x001;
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
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.login_eye)
    ToggleButton login_eye;
    /**
     * The agreement starts ticked; img_check flips it, and updateBtnStatus needs it true to enable
     * submit.
     */
    boolean isProtocolChecked = true;
    /**
     * Seconds left in the code countdown; each tick lowers it before showing it, so starting from
     * 60 the first text shown is 59S.
     */
    private int time = 60;
    /**
     * Created by backTimer only after a code is sent, so it stays null until then; onDestroy
     * checks for that.
     */
    private Handler countdownHandler;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so a successful sign-up can close it with every other collected activity
        // through finishAll; onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_register_personal);
        initView();
        initListener();
    }

    /**
     * All clicks go through onClick below; each of the three fields gets its own watcher, so any
     * edit re-evaluates the submit button.
     */
    private void initListener() {
        img_check.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_validate_code.setOnClickListener(this);
        et_phone.addTextChangedListener(new MyTextWatcher());
        et_validate_code.addTextChangedListener(new MyTextWatcher());
        et_password.addTextChangedListener(new MyTextWatcher());
        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, unchecked masks it; either way the
                // cursor is then placed after the trimmed text.
                if (login_eye.isChecked()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    et_password.setSelection(et_password.getText().toString().trim()
                            .length());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    et_password.setSelection(et_password.getText().toString().trim()
                            .length());
                }
            }
        });
    }

    private void initView() {
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateBtnStatus();
        }
    }

    /**
     * 更新登陆按钮背景
     */
    private void updateBtnStatus() {
        String phone = et_phone.getText().toString().trim();
        String verification = et_validate_code.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // Submit is enabled only when all three trimmed fields are non-empty and the agreement is
        // ticked; otherwise its listener is removed, so taps do nothing and no format toast
        // appears. Example: phone and code typed but password empty gives the light background and
        // no listener.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verification) && !TextUtils
                .isEmpty(password) && isProtocolChecked) {
            tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme);
            tv_commit.setOnClickListener(this);
        } else {
            tv_commit.setBackgroundResource(R.drawable.shape_bg_corner_theme_light);
            tv_commit.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //协议勾选
            case R.id.img_check:
                isProtocolChecked = !isProtocolChecked;
                if (isProtocolChecked) {
                    img_check.setImageResource(R.drawable.icon_protocol_check);
                } else {
                    img_check.setImageResource(R.drawable.icon_protocol_uncheck);
                }
                // The tick is one of the enable conditions, so the button state is recomputed
                // after each toggle.
                updateBtnStatus();
                break;
            //协议
            case R.id.tv_protocol:
                ToastUtil.getInstance().showToast(this, "协议");
                break;
            //提交
            case R.id.tv_commit:
                // Each verify method returns true when the input is invalid, after showing its own
                // toast, so the first failing check stops the submit. Passing all three only asks
                // the server to check the code; registration follows in getDataSuccess.
                if (verifyTelephone()) {
                    return;
                }
                if (verifyValidateCode()) {
                    return;
                }
                if (verifyPassword()) {
                    return;
                }
                requestValidateCode(et_phone.getText().toString().trim(), et_validate_code
                        .getText().toString().trim());
                break;
            //获取验证码
            case R.id.tv_validate_code:
                // Only the phone format is checked here; the existence reply decides whether a
                // code is sent.
                if (verifyTelephone()) {
                    return;
                }
                validateAccount(et_phone.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    /**
     * 验证手机号
     */
    private boolean verifyTelephone() {
        // True means the phone failed RexUtils.isPhone; the toast is shown here so callers only
        // need to return.
        if (!RexUtils.isPhone(et_phone.getText().toString().trim())) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * 验证验证码
     */
    private boolean verifyValidateCode() {
        // Same contract as verifyTelephone: true means the code failed RexUtils.isValidateCode.
        if (!RexUtils.isValidateCode(et_validate_code.getText().toString().trim())) {
            Toast.makeText(this, "验证码格式不正确", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * 验证密码
     */
    private boolean verifyPassword() {
        // Same contract: true means the password failed RexUtils.isPassword.
        if (!RexUtils.isPassword(et_password.getText().toString().trim())) {
            Toast.makeText(this, "密码格式不正确", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * 验证码倒计时
     */
    @SuppressLint("HandlerLeak")
    private void backTimer() {
        // Each call makes a new Handler whose messages drive the countdown. A tick with time above
        // 1 lowers it, shows it in red with the retry text and posts the next tick one second
        // later. Example: at time 2 the tick shows 1S; the next tick finds time 1, restores the
        // button's listener, colour and label, and stops.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (time > 1) {
                    time--;
                    final String text = "<font color='#f6390d'>" + time + "S" + "</font>" +
                            "后重新获取";
                    tv_validate_code.setText(Html.fromHtml(text));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_validate_code.setOnClickListener(PersonalRegisterActivity.this);
                    tv_validate_code.setTextColor(ContextCompat.getColor
                            (getApplicationContext(), R.color.color_FF761A));
                    tv_validate_code.setText("获取验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    // Reset to 61 rather than 60; because a later countdown decrements before
                    // showing, its text starts at 60S.
                    time = 61;
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Otherwise pending ticks would still run after destruction and touch this activity's
        // views.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void getDataSuccess(String data, String requestID) {
        // Replies are told apart by the path string given to the presenter as requestID; the four
        // checks are independent, and each path matches only its own block.
        if (requestID.equals("/v1/sendValidateCode")) {
            try {
                @SuppressLint("CheckResult")
                SendValidateCodeModel sendValidateCodeModel = JsonParser.getInstance
                        ().parserJson(data, SendValidateCodeModel.class);
                // Any code other than "0" is ignored silently; only success locks the button and
                // starts the countdown.
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(this, "获取验证码成功");
                    //获取验证码按钮不可点击
                    tv_validate_code.setOnClickListener(null);
                    tv_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R
                            .color.color_9B9B9B));
                    backTimer();
                    // backTimer must run first because it creates countdownHandler.
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                    et_validate_code.setFocusable(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestID.equals("/v1/regUser")) {
            try {
                LoginModelBean loginModelBean = JsonParser.getInstance().parserJson(data,
                        LoginModelBean.class);
                // A missing model or content counts as failure; the token is read from content
                // only after this check.
                if (loginModelBean == null || loginModelBean.content == null) {
                    ToastUtil.getInstance().showToast(this, "注册失败");
                    return;
                }
                // The token and the phone as typed in the field, not a value from the reply, are
                // stored under the global keys before the main screen starts.
                SharedPreferencesTool.getInstance(this).putString(GloableConstans
                        .GLOABLE_USER_TOKEN, loginModelBean.content.token);
                SharedPreferencesTool.getInstance(this).putString(GloableConstans
                        .GLOABLE_USER_ACCOUNT, et_phone.getText().toString().trim());
                startActivity(new Intent(this, MainFragmentActivity.class));
                // Finishes every activity held by ActivityCollector, this one included, leaving
                // the newly started main screen.
                ActivityCollector.finishAll();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (requestID.equals("/v1/validateAccount")) {
            try {
                CheckIsExistModel checkIsExistModel = JsonParser
                        .getInstance().parserJson(data, CheckIsExistModel.class);
                // "0" means the account is free, so a code is requested; "1" means it already
                // exists. Any other value, or a null model, content or exist, does nothing.
                if (checkIsExistModel != null && checkIsExistModel.content != null &&
                        checkIsExistModel.content.exist != null) {
                    if ("0".equals(checkIsExistModel.content.exist)) {
                        //设置发送验证码
                        requestValidateCode(et_phone.getText().toString().trim());
                    } else if ("1".equals(checkIsExistModel.content.exist)) {
                        ToastUtil.getInstance().showToast(this, "用户已经存在");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestID.equals("/v1/checkValidateCode")){
            try {
                CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance ().parserJson(data, CheckValidateCodeModel.class);
                // "0" means the code matched; only then is the registration sent, using the field
                // values as they are now.
                if ("0".equals(checkValidateCodeModel.code)) {
                    personalUserRegister();
                }else {
                    ToastUtil.getInstance().showToast(this,"验证码不正确");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(String error) {
        // Shows the raw error for any request; no request path arrives here, so failures are not
        // told apart.
        Toast.makeText(this, "error : " + error, Toast.LENGTH_LONG).show();
    }

    /**
     * The NetWorkView loading callbacks are left empty, so no progress is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /***
     * 发送验证码
     */
    private void requestValidateCode(String phone) {
        // Posted as form fields with userId fixed at "0"; the reply returns under
        // /v1/sendValidateCode.
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("userId", "0");
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPost(this, "https://gateway.example/getwap/v1/sendValidateCode", map,
                "/v1/sendValidateCode");
    }

    /**
     * 个人用户注册
     */
    private void personalUserRegister() {
        // JsonParser serializes the whole bean into one JSON string under the single key
        // "parame_enrty", sent with loadDataPostJson; userType is fixed at "0".
        PersonalUserRegisterBean personalUserRegisterBean = new PersonalUserRegisterBean();
        personalUserRegisterBean.phone = et_phone.getText().toString().trim();
        personalUserRegisterBean.verificationCode = et_validate_code.getText().toString().trim();
        personalUserRegisterBean.password = et_password.getText().toString().trim();
        personalUserRegisterBean.userType = "0";
        personalUserRegisterBean.sysfrom = "android";
        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(personalUserRegisterBean));
        mvpPresenter.loadDataPostJson(this, "https://gateway.example/getwap/v1/regUser", map,
                "/v1/regUser");
    }

    /**
     * 验证用户是否存在
     */
    private void validateAccount(String phone) {
        // userType here comes from GloableConstans.USER_TYPE, while registration sends the literal
        // "0".
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("userType", GloableConstans.USER_TYPE);
        mvpPresenter.loadDataPost(this, "https://gateway.example/getwap/v1/validateAccount", map,
                "/v1/validateAccount");
    }

    /**
     * 验证验证码
     */
    private void requestValidateCode(String phone,String validate) {
        // Overload with the code: unlike the one-argument send, it uses the key "phone" and
        // loadDataPostJson, and its reply under /v1/checkValidateCode gates registration.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("validateCode",validate);
        map.put("userId", "0");
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, "https://gateway.example/getwap/v1/checkValidateCode", map,
                "/v1/checkValidateCode");
    }
    /**
     * 个人注册bean
     */
    @SuppressLint("CheckResult")
    class PersonalUserRegisterBean {
        //手机号
        public String phone;
        //验证码
        public String verificationCode;
        //密码
        public String password;
        //用户类型
        public String userType;
        //来源
        public String sysfrom;
    }
}
