/*
 * Runs a two-step flow for resetting the payment password: the user first proves identity with an
 * SMS code and an ID-card number, then enters the new password twice. Both steps live on one
 * screen, and setHeardShowLayout swaps the first_layout and two_layout panels and recolors the
 * step headers. Every request goes through the presenter with its endpoint path as a tag.
 * getDataSuccess branches on that tag to start the resend countdown, move to step two, or save the
 * salt and close. Text watchers share boolean flags, so the next and commit buttons turn active
 * only once both of their fields hold text.
 */
package com.norvotia.c.client.app.ui.my.pay;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.bean.SetPayPasswordModel;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 忘记支付密码2步骤
 */

public class ForgetPayPasswordActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    /**
     * Message code for the countdown handler; it is used both to post ticks and to remove pending
     * ones, in the handler and in onDestroy.
     */
    private static final int TIMEDOWN = 0X1;
    @BindView(R.id.modify_pwd_verify_code)
    EditText modify_pwd_verify_code;//验证码
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;//获取验证码
    @BindView(R.id.phone_id)
    TextView phone_txt;//用户绑定的手机号码
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;//清除验证码
    @BindView(R.id.edit_input_card_id)
    EditText edit_input_card;//输入身份证
    @BindView(R.id.img_delete_card_code)
    ImageView img_delete_card_code;//清除身份证

    @BindView(R.id.next_page_btn_id)
    TextView next_page_btn;//下一步按钮

    @BindView(R.id.txt_shenfen)
    TextView txt_shenfen;//身份验证
    @BindView(R.id.txt_set_pay_password)
    TextView txt_set_pay_password;//设置密码

    @BindView(R.id.first_layout)
    LinearLayout first_layout;
    @BindView(R.id.two_layout)
    LinearLayout two_layout;

    UserInfoModel userInfoModel = null;
    /**
     * Bound phone number taken from the cached user info. It stays empty when there is no user or
     * content, and that skips the masked display in initBaseView.
     */
    String phone = "";
    @BindView(R.id.first_password)
    EditText first_password;

    @BindView(R.id.second_password)
    EditText second_password;

    @BindView(R.id.commit_page_btn_id)
    TextView commit_page_btn;

    @BindView(R.id.img_delete_password_code)
    ImageView img_delete_password_code;
    @BindView(R.id.img_delete_password2_code)
    ImageView img_delete_password2_code;

    /**
     * Countdown counter, starting one above 60 because each tick decrements before showing, so the
     * first label reads 重发60. It is reset to this value when the countdown ends.
     */
    private int time = 60 + 1;
    /**
     * Created by backTimer on each successful SMS send. It is null until the first one, which is
     * why onDestroy checks it.
     */
    private Handler countdownHandler;
    private TitleBarNew titleBarNew;
    /**
     * Salt generated for the latest set-password request, kept here so getDataSuccess can store
     * the same value once the server accepts it.
     */
    private String pwdSaltMd5;

    @Override
    protected void setStatusBar() {
        //设置状态栏为白色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_password);

        setDataToMyToolbar();
        // Starts on the identity step. initViewListionner then attaches this activity to the
        // buttons and clear icons, so the next button is clickable from the start and its checks
        // run in onClick.
        setHeardShowLayout(0);
        initViewListionner();
        initBaseView();

    }


    private void setDataToMyToolbar() {
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("找回手机支付密码");
    }


    /**
     * Accepts 0 for the identity step and 1 for the password step; any other value leaves the
     * headers and panels unchanged.
     */
    private void setHeardShowLayout(int postion) {
        if (postion == 0) {
            //身份验证
            txt_shenfen.setTextColor(getResources().getColor(R.color.color_3D7EFF));
            txt_set_pay_password.setTextColor(getResources().getColor(R.color.color_B5B5B5));
            first_layout.setVisibility(View.VISIBLE);
            two_layout.setVisibility(View.GONE);

        } else if (postion == 1) {
            txt_shenfen.setTextColor(getResources().getColor(R.color.color_B5B5B5));
            txt_set_pay_password.setTextColor(getResources().getColor(R.color.color_3D7EFF));
            first_layout.setVisibility(View.GONE);
            two_layout.setVisibility(View.VISIBLE);
        }
    }

    private void initBaseView() {

        userInfoModel = UserHelper.getUserInfo();
        if (userInfoModel != null && userInfoModel.content != null) {
            phone = userInfoModel.content.phone;
        }

        // The number is shown only when it has exactly 11 characters, passed through
        // StringUtils.getXPhone2; otherwise phone_txt keeps its layout text.
        if (phone.length() == 11) {
            phone_txt.setText(StringUtils.getXPhone2(phone));
        }
        modify_pwd_verify_code.addTextChangedListener(new MyTextWatcher());
        edit_input_card.addTextChangedListener(new MyTextCardWatcher());

        first_password.addTextChangedListener(new MyTextPassWord1Watcher());
        second_password.addTextChangedListener(new MyTextPassWord2Watcher());


    }

    /**
     * Clearing the text also fires the field's TextWatcher, which hides its clear icon and drops
     * that field's ready flag.
     */
    private void clearEditValidateCode(EditText editText) {
        editText.setText("");
    }


    private void initViewListionner() {
        tv_get_validate_code.setOnClickListener(this);
        img_delete_validate_code.setOnClickListener(this);
        img_delete_card_code.setOnClickListener(this);

        next_page_btn.setOnClickListener(this);
        commit_page_btn.setOnClickListener(this);
        img_delete_password_code.setOnClickListener(this);
        img_delete_password2_code.setOnClickListener(this);
    }


    /**
     * Switches a button between active (white text, blue shape, this activity as listener) and
     * inactive (grey text, grey shape, no listener), so an inactive button ignores taps instead of
     * showing a message. The watchers only call it with true; the clear-icon handlers call it with
     * false.
     */
    private void updateUIButton(boolean flag, TextView textView) {
        if (flag) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
            textView.setBackgroundResource(R.drawable.shape_common_button_bule);
            textView.setOnClickListener(this);
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            textView.setBackgroundResource(R.drawable.shape_common_button_gray);
            textView.setOnClickListener(null);
        }
    }

    /**
     * 创建Presenter的子类
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Handles responses for all three requests by matching the tag passed to loadDataPostJson. A
     * JSONException from parsing is printed and the screen stays as it is.
     */
    @Override
    public void getDataSuccess(String data, String url) {

        try {
            if ("/fa/common/sendSms".equals(url)) {
                ModifyPhoneBean modifyGesturePwdBean = JsonParser.getInstance().parserJson(data, ModifyPhoneBean.class);
                // Any parsed response with a non-null code is treated as sent, whatever that
                // code's value. The button then loses its listener and greys out until the
                // countdown gives it back.
                if (modifyGesturePwdBean != null && modifyGesturePwdBean.code != null && !modifyGesturePwdBean.code.equals(null)) {
                    ToastUtil.getInstance().showToast(ForgetPayPasswordActivity.this, "验证码已发到您手机,请注意查收");
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B5B5B5));
                    backTimer();
                    // backTimer must run first because it creates the handler that this line posts
                    // the first tick to.
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                } else {
                    ToastUtil.getInstance().showToast(ForgetPayPasswordActivity.this, "验证码已发送失败");
                }

            } else if ("/fa/acnt/forgetPayPassword".equals(url)) {
                // Success on the identity check moves the screen to the password step; the
                // response body is not read.
                setHeardShowLayout(1);
            }


            // Checked as a separate if after the chain above; a tag matches at most one branch
            // because the three paths differ.
            if (url != null && (url.equals("/fa/pay/password/update"))) {
                SetPayPasswordModel setPayPasswordModel = JsonParser.getInstance().parserJson(data, SetPayPasswordModel.class);
                // Only code "0" counts as success: the salt sent with the request is saved under
                // GLOABLE_PAY_JM_PWD_SALT and the activity closes. Any other code leaves the
                // screen open with no message.
                if ("0".equals(setPayPasswordModel.code)) {
                    ToastUtil.getInstance().showToast(ForgetPayPasswordActivity.this, "设置支付密码成功");
                    //保存盐值密码
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, pwdSaltMd5);
                    finish();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean error, String url) {
        // Failures from every request share this toast. Concatenating with an empty string turns a
        // null msg into the text null instead of throwing.
        ToastUtil.getInstance().showToast(ForgetPayPasswordActivity.this, "" + error.msg);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }


    // 重新获取验证码倒计时
    private void backTimer() {
        // Each tick is one message: while time is above 1 it drops by one, shows the remaining
        // seconds and reposts itself after 1000 ms. Starting from 61, that gives labels 60 down to
        // 1. The tick that finds time at 1 restores the listener, the blue color and the label,
        // and resets time to 61 for the next send.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (time > 1) {
                    time = time - 1;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(ForgetPayPasswordActivity.this, R.color.color_B5B5B5));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_get_validate_code.setOnClickListener(ForgetPayPasswordActivity.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    tv_get_validate_code.setText("重发验证码");
                    // Clears any queued tick so the finished countdown cannot restart on its own.
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 60 + 1;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from updating views after the activity is
        // destroyed. The handler is null if no code was ever sent.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    @Override
    public void onClick(View v) {
        // Clear-icon cases empty their field and deactivate the matching step button. The watchers
        // activate it again once both fields of that step have text.
        switch (v.getId()) {
            case R.id.img_delete_validate_code:
                clearEditValidateCode(modify_pwd_verify_code);
                updateUIButton(false, next_page_btn);
                break;
            case R.id.img_delete_card_code:
                clearEditValidateCode(edit_input_card);
                updateUIButton(false, next_page_btn);
                break;
            case R.id.tv_get_validate_code: {
                requestValidateCode();

            }
            break;
            // Checks run in order: empty SMS code, empty ID number, then the RexUtils.isIdNum
            // format check. The first failure shows a toast and returns without sending a request.
            case R.id.next_page_btn_id: {
                String validCode = modify_pwd_verify_code.getText().toString();
                String cardCode = edit_input_card.getText().toString();
                if (TextUtils.isEmpty(validCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(cardCode)) {
                    ToastUtil.getInstance().showToast(ForgetPayPasswordActivity.this, "请输入身份证");
                    return;
                }

                if (!RexUtils.isIdNum(cardCode)) {
                    ToastUtil.getInstance().showToast(ForgetPayPasswordActivity.this, "身份证号格式不正确,请重新填写");
                    return;
                }


                fa_acnt_forgetPayPassword(validCode, cardCode);


            }
            break;
            case R.id.img_delete_password_code: {
                clearEditValidateCode(first_password);
                updateUIButton(false, commit_page_btn);
            }
            break;
            case R.id.img_delete_password2_code: {
                clearEditValidateCode(second_password);
                updateUIButton(false, commit_page_btn);
            }
            break;
            case R.id.commit_page_btn_id: {
                String password1 = first_password.getText().toString();
                String password2 = second_password.getText().toString();
                // Only equality of the two entries is checked; no length or content rule is
                // applied here before hashing and sending.
                if (!(password1 + "").equals(password2)) {
                    Toast.makeText(ForgetPayPasswordActivity.this, "两次密码不一致", Toast.LENGTH_LONG).show();
                    return;
                }

                requestSetPayPassword(password1);

            }
            break;
        }
    }


    /**
     * 请求短信验证码
     *
     */
    private void requestValidateCode() {
        Map<String, String> params = new HashMap<String, String>();
        // The same type value 12 is also sent with the identity check in
        // fa_acnt_forgetPayPassword.
        params.put("type", "12");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/common/sendSms", params, "/fa/common/sendSms");
    }

    /**
     * 忘记支付密码确认身份验证
     *
     */
    private void fa_acnt_forgetPayPassword(String smsCode, String idCard) {
        // Sends the SMS code and ID number as strings with type 12. Success is reported to
        // getDataSuccess under this path tag.
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", smsCode + "");
        params.put("idCard", idCard + "");
        params.put("type", "12");

        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/fa/acnt/forgetPayPassword", params, "/fa/acnt/forgetPayPassword");
    }


    private void requestSetPayPassword(String pwd) {
        PayBean payBean = new PayBean();
        // The salt is the MD5 of the current millisecond clock as a decimal string, so each submit
        // makes a new salt and overwrites the field.
        pwdSaltMd5 = MD5Util.encrypt("MD5", System.currentTimeMillis() + "");
        // The value sent is the MD5 of the plain entry followed by the salt; the plain entry
        // itself is not put into the request.
        String password = MD5Util.encrypt("MD5", pwd + pwdSaltMd5);
        payBean.payPass = password;
        payBean.payPasssalt = pwdSaltMd5;

        Map<String, String> params = new HashMap<>();
        // PayBean is serialized to JSON and sent as one string value under the key parame_enrty,
        // not as separate params.
        String json = JsonParser.getInstance().parserObj2Json(payBean);
        params.put("parame_enrty", json);

        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/fa/pay/password/update", params, "/fa/pay/password/update");


    }

    private void updateValidateCodeStatus() {
    }


    /**
     * Holds the hashed password and its salt only for JSON serialization in requestSetPayPassword.
     */
    class PayBean {
        String payPass;
        String payPasssalt;
    }

    /**
     * Readiness flags for the identity step, each set by its field's watcher; both must be true
     * before the next button is activated.
     */
    boolean showNextVerifyBtn = false;//状态Button
    boolean showNextCardBtn = false;


    /**
     * 输入手机验证码监听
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
            // Readiness is decided on the trimmed text, so a field holding only spaces counts as
            // empty and hides its clear icon.
            String validateCode = modify_pwd_verify_code.getText().toString().trim();
            Log.i("afterTextChanged", "validateCode length:   " + validateCode.length());

            if (validateCode.length() > 0) {
                img_delete_validate_code.setVisibility(View.VISIBLE);
                showNextVerifyBtn = true;
            } else {
                img_delete_validate_code.setVisibility(View.GONE);
                showNextVerifyBtn = false;
            }

            // An emptied field clears its flag but does not deactivate the button; onClick still
            // rejects empty input.
            if (showNextVerifyBtn && showNextCardBtn) {//判断
                updateUIButton(true, next_page_btn);
            }


        }
    }


    /**
     * 输入身份证监听
     */
    class MyTextCardWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same logic as MyTextWatcher, applied to the ID field and its own flag.
            String validateCode = edit_input_card.getText().toString().trim();
            Log.i("afterTextChanged", "validateCode length:   " + validateCode.length());

            if (validateCode.length() > 0) {
                img_delete_card_code.setVisibility(View.VISIBLE);
                showNextCardBtn = true;
            } else {
                img_delete_card_code.setVisibility(View.GONE);
                showNextCardBtn = false;
            }

            if (showNextVerifyBtn && showNextCardBtn) {//判断
                updateUIButton(true, next_page_btn);
            }


        }
    }


    /**
     * Readiness flags for the password step, set by the two password watchers; both must be true
     * before the commit button is activated.
     */
    boolean showCommitFirstBtn = false;//状态Button
    boolean showCommitSecendBtn = false;//状态Button

    /**
     * 输入密码1监听
     */
    class MyTextPassWord1Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors the identity-step watchers for the first password field.
            String validateCode = first_password.getText().toString().trim();
            // 只记录长度,不记录密码内容
            Log.i("afterTextChanged", "validateCode length:   " + validateCode.length());

            if (validateCode.length() > 0) {
                img_delete_password_code.setVisibility(View.VISIBLE);
                showCommitFirstBtn = true;
            } else {
                img_delete_password_code.setVisibility(View.GONE);
                showCommitFirstBtn = false;
            }

            if (showCommitSecendBtn && showCommitFirstBtn) {//判断
                updateUIButton(true, commit_page_btn);
            }


        }
    }


    /**
     * 输入密码2监听
     */
    class MyTextPassWord2Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String validateCode = second_password.getText().toString().trim();
            // 只记录长度,不记录密码内容
            Log.i("afterTextChanged", "validateCode length:   " + validateCode.length());

            if (validateCode.length() > 0) {
                img_delete_password2_code.setVisibility(View.VISIBLE);
                showCommitSecendBtn = true;
            } else {
                img_delete_password2_code.setVisibility(View.GONE);
                showCommitSecendBtn = false;
            }


            // Like the other watchers, this only activates the commit button; onClick still
            // compares the two entries before sending.
            if (showCommitFirstBtn && showCommitSecendBtn) {//判断
                updateUIButton(true, commit_page_btn);
            }


        }
    }


}
