/*
 * Shows the phone extra through StringUtils.getXPhone2 and lets the user request an SMS
 * verification code. It then submits the typed code for checking and, on a match, opens either the
 * account-change screen or the second password screen. Both requests go through the shared
 * presenter, and getDataSuccess tells the replies apart by the path tag passed as the last
 * argument of loadDataPostJson. A successful send starts a countdown driven by a Handler that
 * re-posts itself each second and locks the resend label until it ends. The submit button can only
 * be clicked while the code field holds six or more trimmed characters.
 */
package com.norvotia.c.client.app.ui.my.setting;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts both as the presenter's network view and as the click listener for every view it registers
 * itself on.
 */
public class ModifyLoginPwdActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView,
        View.OnClickListener {

    @BindView(R.id.modify_pwd_verify_code)
    EditText etCode;
    @BindView(R.id.modify_phone_btn)
    TextView modify_phone_btn;
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Countdown seconds, starting one above the 60 first shown; put back to 61 when the countdown
     * ends.
     */
    private int time = 61;
    /**
     * Created anew by backTimer on each successful send and null until then, which is why
     * onDestroy checks it.
     */
    private Handler countdownHandler;
    private final static int TIMEDOWN = 1;
    private String mPhone;
    /**
     * Filled from the stored user info in initView; stays null if no user or content is stored.
     */
    private String realPhone;
    /**
     * True selects the change-phone title and sends a passed check to ModifyAccountActivity; false
     * when the extra is absent.
     */
    private boolean resetAccount;

    @SuppressLint("HandlerLeak")
    private void backTimer() {
        // Each TIMEDOWN message takes one second off and posts the next one a second later. Traced
        // from 61, the label reads 60 down to 1. The message that arrives with time at 1 restores
        // the resend label, re-attaches the click listener and resets time to 61, so the lock
        // lasts about 60 seconds.
        countdownHandler = new Handler() {
            public void handleMessage(Message paramMessage) {
                if (time > 1) {
                    time = (time - 1);
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(ModifyLoginPwdActivity.this, R.color.color_B5B5B5));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000L);
                } else {
                    tv_get_validate_code.setOnClickListener(ModifyLoginPwdActivity.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    tv_get_validate_code.setText("重发验证码");
                    // Clears any queued tick so the countdown stops here.
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 61;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler stops updating views once the activity is destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone");
        resetAccount = intent.getBooleanExtra("resetAccount", false);

        tv_phone.setText(StringUtils.getXPhone2(mPhone));
        initView();
        setStatusBarStyle();
    }

    private void initView() {
        // Reads the stored user to fill realPhone, which requestValidateCode(String) sends; each
        // level is null-checked, so a missing user leaves realPhone null.
        UserInfoModel userInfoModel = UserHelper.getUserInfo();
        if (userInfoModel != null) {
            if (userInfoModel.content != null) {
                realPhone = userInfoModel.content.getRealPhone();
            }
        }
        etCode.addTextChangedListener(new MyTextWatcher());
        img_delete_validate_code.setOnClickListener(this);
        tv_get_validate_code.setOnClickListener(this);
        // Starts with the submit button greyed and detached until the watcher sees a long enough
        // code.
        updateUIButton(false);
    }

    /**
     * Besides styling, sets the title from resetAccount and wires the back arrow to finish.
     */
    private void setStatusBarStyle() {
        if (resetAccount) {
            ((TextView) findViewById(R.id.tv_title)).setText("更换手机号");
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText("找回登录密码");
        }
        View imageView = findViewById(R.id.image_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pushes the title bar down by the status bar height; the cast needs rl_title's parent to
        // be a LinearLayout, otherwise it throws ClassCastException.
        int statusBarHeightNew = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        params.topMargin = statusBarHeightNew;
        rlTitle.setLayoutParams(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * 校验验证码
     */
    private void requestValidateCode(String validateCode) {

        // Checks the typed code against realPhone rather than the phone shown on screen; the reply
        // is routed by the path tag.
        Map<String, String> param = new HashMap<String, String>();
        param.put("phone", realPhone);
        param.put("validateCode", validateCode);
        param.put("userId", GloableConstans.USER_TYPE_PERSONAL);
        param.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/checkValidateCode", param, "/v1/checkValidateCode");
    }

    /**
     * 获取验证码
     */
    private void requestValidateCode() {
        // Asks the server to send a code; the body holds only sysfrom, with no phone number.
        Map<String, String> param = new HashMap<String, String>();
        param.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/send", param, "/v1/user/validateCode/send");
    }

    /**
     * Compares url with the path tags given by the two request methods; any exception while
     * parsing or handling shows a generic failure toast instead of crashing.
     */
    @Override
    public void getDataSuccess(String bean, String url) {
        try {
            ModifyPhoneBean bankCardInfoBean = JsonParser.getInstance()
                    .parserJson(bean, ModifyPhoneBean.class);
            if (url.equals("/v1/user/validateCode/send")) {
                // Any non-null code counts as sent, whatever its value. The label's listener is
                // removed and the label greyed before the countdown starts, so taps do nothing
                // while it runs.
                if (bankCardInfoBean != null && bankCardInfoBean.code != null && !bankCardInfoBean.code.equals(null)) {
                    ToastUtil.getInstance().showToast(this, "验证码已发到您手机,请注意查收");
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B5B5B5));
                    // backTimer must run first so countdownHandler exists for the first tick,
                    // which fires at once and shows 60.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                } else {
                    ToastUtil.getInstance().showToast(this, "验证码已发送失败");
                }
            } else if (url.equals("/v1/checkValidateCode")) {
                CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance()
                        .parserJson(bean, CheckValidateCodeModel.class);
                // Only code "0" means the code matched; comparing from the literal side keeps a
                // null code on the failure branch.
                if ("0".equals(checkValidateCodeModel.code)) {
                    if (resetAccount) {
                        Intent intent = new Intent(ModifyLoginPwdActivity.this, ModifyAccountActivity.class);
                        intent.putExtra("resetAccount", true);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ModifyLoginPwdActivity.this, ModifyLoginPwdActivity2.class));
                    }
                } else {
                    ToastUtil.getInstance().showToast(this, "验证码不正确");
                }
            }

        } catch (Exception e) {
            ToastUtil.getInstance().showToast(this, "请求失败");
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bankCardInfoBean, String url) {
        // Shows the server message from the error bean for either request; url is not used.
        ToastUtil.getInstance().showToast(ModifyLoginPwdActivity.this, bankCardInfoBean.msg);
    }

    @Override
    public void onClick(View view) {
        // The submit button only reaches here while updateUIButton(true) has attached this
        // listener.
        switch (view.getId()) {
            case R.id.img_delete_validate_code:
                clearEditValidateCode();
                updateUIButton(false);
                break;
            case R.id.modify_phone_btn:
                // Sends the trimmed code, the same text the watcher measured.
                requestValidateCode(etCode.getText().toString().trim());
                break;
            case R.id.tv_get_validate_code:
                requestValidateCode();
                break;
        }
    }


    /**
     * True shows the blue style and attaches the listener; false greys the button and detaches it,
     * so it both looks and acts disabled.
     */
    private void updateUIButton(boolean isSpecial) {
        if (isSpecial) {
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
        // Setting empty text fires the watcher, which also hides the clear icon.
        etCode.setText("");
    }


    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims before measuring, so a field of only spaces counts as empty.
            String validateCode = etCode.getText().toString().trim();
            Log.i("afterTextChanged", "validateCode length:   " + validateCode.length());
            if (validateCode.length() > 0) {
                img_delete_validate_code.setVisibility(View.VISIBLE);
            } else {
                img_delete_validate_code.setVisibility(View.GONE);
            }
            // Six trimmed characters is the threshold. For example, "12345" keeps the button
            // disabled, while "123456" or any longer code enables it.
            if (TextUtils.isEmpty(validateCode) || validateCode.length() < 6) {
                updateUIButton(false);
            } else {
                updateUIButton(true);
            }
        }
    }

    /**
     * No loading indicator is shown for either request.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }
}
