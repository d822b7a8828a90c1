/*
 * Second step of changing the account phone. It shows the phone from the intent, sends an SMS code
 * on request, and locks the resend control for a 60-tick countdown. It enables submit once the
 * trimmed code reaches 6 characters. When is_original_page is true, the code is sent through
 * /v1/user/validateCode/send and checked through /v1/checkValidateCode. A "0" result opens
 * ConfirmationAccountActivity for the new number. When the flag is false, the code goes to mPhone
 * through /v1/sendValidateCode, and submit posts /user/v2/updatePhone. All responses return
 * through getDataSuccess and are routed by their url tag; the countdown state is shared by
 * backTimer and its handler.
 */
package com.norvotia.c.client.app.ui.my.setting.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification-code screen used in both modes of the phone-change flow.
 */
public class InputAccountVerifyCodeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_top_text_1)
    TextView tv_top_text_1;
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.modify_pwd_verify_code)
    EditText etCode;
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;
    @BindView(R.id.modify_phone_btn)
    TextView modify_phone_btn;
    @BindView(R.id.not_phone_btn)
    TextView not_phone_btn;
    /**
     * Phone from the "phone" extra; ConfirmationAccountActivity passes it without spaces.
     */
    private String mPhone;
    private Handler countdownHandler;
    /**
     * Starts at 61 so that the first tick shows 60.
     */
    private int time = 61;
    private boolean is_original_page = true;

    /**
     * Message code for the countdown ticks; it is also the code removed when the countdown is
     * cancelled.
     */
    private static final int TIMEDOWN = 1;

    /**
     * Removes pending ticks from any earlier handler, resets the counter and builds a new handler;
     * the caller must send the first TIMEDOWN message to start it.
     */
    @SuppressLint("HandlerLeak")
    private void backTimer() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
        time = 61;
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Ticks take time from 61 down to 1, showing 60 to 1 at about one per second. The
                // next tick, with time at 1, takes the else branch, roughly 60 seconds after the
                // start.
                if (time > 1) {
                    time--;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(InputAccountVerifyCodeActivity.this, R.color.color_B5B5B5));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);

                } else {
                    // Re-attaching the listener restores resend; the send-success branches
                    // detached it so no second send can start mid-countdown.
                    tv_get_validate_code.setOnClickListener(InputAccountVerifyCodeActivity.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(InputAccountVerifyCodeActivity.this.getApplicationContext(), R.color.color_3D7EFF));
                    tv_get_validate_code.setText("重发验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 61;
                }
            }
        };
    }

    /**
     * Removing pending ticks stops the handler from updating views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_account_verify_code);
        getMyIntent();
        // Read after the flag and before initView, which builds its text from both.
        mPhone = getIntent().getStringExtra("phone");
        tv_phone.setText("您的原手机号+" + mPhone);
        initView();
        initBaseTitleView();
    }

    private void getMyIntent() {
        is_original_page = getIntent().getBooleanExtra("is_original_page", true);
    }

    private void initView() {
        // The new-number mode replaces the texts set in onCreate and hides the shortcut to the
        // new-number screen.
        if (!is_original_page) {
            tv_top_text_1.setText("验证新的手机号");
            tv_phone.setText("输入手机+" + mPhone + "收到的验证码");
            not_phone_btn.setVisibility(View.GONE);
        }
        etCode.addTextChangedListener(new MyTextWatcher());
        img_delete_validate_code.setOnClickListener(this);
        tv_get_validate_code.setOnClickListener(this);
        not_phone_btn.setOnClickListener(this);
        // Submit gets no listener here; only updateUIButton(true), called from the watcher, makes
        // it clickable.
        updateUIButton(false);
    }

    private void initBaseTitleView() {
        TitleBarNew titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("");
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 检查验证码是否正确
     */
    private void requestValidateCode(String code) {
        // Sends the phone, the code, a user type constant and a platform marker as JSON.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("phone", mPhone);
        parmas.put("validateCode", code);
        parmas.put("userId", GloableConstans.USER_TYPE_PERSONAL);
        parmas.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/checkValidateCode", parmas, "/v1/checkValidateCode");
    }

    /**
     * 发送验证码
     */
    private void requestValidateCode() {
        // Only a platform marker is sent; no phone number goes into this request.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/send", parmas, "/v1/user/validateCode/send");
    }

    //    /user/v2/updatePhone:提交修改手机号
    private void user_v2_updatePhone(String mPhone, String code) {
        // Posts the new phone with the entered code as smsCode.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("phone", mPhone);
        parmas.put("smsCode", code);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/updatePhone", parmas, "/user/v2/updatePhone");
    }

    /**
     * 向指定账号发送验证码
     */
    private void requestValidateCodeLogin(String account) {
        // Unlike the other requests, this one uses loadDataPost rather than loadDataPostJson,
        // targeting the given account with userId "0".
        Map<String, String> parmas = new HashMap<>();
        parmas.put("account", account);
        parmas.put("userId", "0");
        parmas.put("sysfrom", "android");
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/sendValidateCode", parmas, "/v1/sendValidateCode");
    }

    @Override
    public void getDataSuccess(String registerBeans, String url) {
        // Any exception, such as a body that fails to parse, falls to the catch and shows a
        // generic failure toast.
        try {
            if (url.equals("/v1/user/validateCode/send")) {//发送验证码
                ModifyPhoneBean modifyPhoneBean = JsonParser.getInstance().parserJson(registerBeans, ModifyPhoneBean.class);
                // Here any non-null code counts as sent, while the other two endpoints require
                // "0".
                if (modifyPhoneBean != null && modifyPhoneBean.code != null && !modifyPhoneBean.code.equals(null)) {
                    ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, "验证码已发到您手机,请注意查收");
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(InputAccountVerifyCodeActivity.this.getApplicationContext(), R.color.color_B5B5B5));
                    // backTimer must run first, because it creates the handler that the following
                    // line uses to start the countdown.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                } else {
                    ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, "验证码已发送失败");
                }
            } else if (url.equals("/v1/checkValidateCode")) {//检查验证码
                CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance().parserJson(registerBeans, CheckValidateCodeModel.class);
                // "0" means the code matched; the next screen opens in new-number mode while this
                // one stays open.
                if ("0".equals(checkValidateCodeModel.code)) {//验证码正确，下一步
                    Intent intent = new Intent(this, ConfirmationAccountActivity.class);
                    intent.putExtra("is_original_page", false);
                    startActivity(intent);
                } else {
                    ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, "验证码不正确");
                }
            } else if ("/v1/sendValidateCode".equals(url)) {
                SendValidateCodeModel sendValidateCodeModel = JsonParser.getInstance().parserJson(registerBeans, SendValidateCodeModel.class);
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, "验证码已发到您手机,请注意查收");
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(InputAccountVerifyCodeActivity.this.getApplicationContext(), R.color.color_B5B5B5));
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                } else {
                    ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, "验证码已发送失败");
                }
            } else if ("/user/v2/updatePhone".equals(url)) {
                Toast.makeText(this, "手机号修改成功", Toast.LENGTH_LONG).show();
                // Last step of the flow: after the success toast,
                // ActivityManagerUtil.finishAllActivity is called.
                ActivityManagerUtil.getInstance().finishAllActivity();
            }
        } catch (Exception e) {
            ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, "请求失败");
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean beans, String message) {
        // Shows the server's msg; the second parameter is ignored.
        ToastUtil.getInstance().showToast(InputAccountVerifyCodeActivity.this, beans.msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete_validate_code:
                clearEditValidateCode();
                updateUIButton(false);
                break;
            case R.id.tv_get_validate_code:
                // The send endpoint depends on the mode: the original mode uses the endpoint
                // without a phone parameter, and the new mode targets mPhone.
                if (is_original_page) {
                    requestValidateCode();
                } else {
                    requestValidateCodeLogin(mPhone);
                }
                break;
            case R.id.modify_phone_btn:
                // The original mode only checks the code; the new mode submits the phone change
                // with it.
                if (is_original_page) {
                    requestValidateCode(etCode.getText().toString().trim());
                } else {
                    String code = etCode.getText().toString().trim();
                    user_v2_updatePhone(mPhone, code);
                }
                break;
            case R.id.not_phone_btn:// 新的页面进入的做修改动作。
                // Skips verification and goes to entering a new number; this control is hidden in
                // the new mode.
                Intent intent = new Intent(this, ConfirmationAccountActivity.class);
                intent.putExtra("is_original_page", false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Enables or disables by adding or removing the click listener, the same way as the phone
     * screen does.
     */
    private void updateUIButton(boolean enable) {
        if (enable) {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_bule);
            modify_phone_btn.setOnClickListener(this);
        } else {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_gray);
            modify_phone_btn.setOnClickListener(null);
        }
    }

    private void clearEditValidateCode() {
        etCode.setText("");
    }

    class MyTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // Trimmed before checking, so spaces typed around the code do not count.
            String validateCode = etCode.getText().toString().trim();
            Log.i("afterTextChanged", "validateCode length:  " + " " + validateCode.length());

            if (validateCode.length() > 0) {//有验证码输入的时候

                img_delete_validate_code.setVisibility(View.VISIBLE);
            } else {

                img_delete_validate_code.setVisibility(View.GONE);
            }

            // Enabled at 6 or more characters with no upper limit or digit check: "12345" stays
            // disabled and "123456" enables submit.
            if (TextUtils.isEmpty(validateCode) || validateCode.length() < 6) {
                updateUIButton(false);
            } else {
                updateUIButton(true);
            }
        }
    }


}
