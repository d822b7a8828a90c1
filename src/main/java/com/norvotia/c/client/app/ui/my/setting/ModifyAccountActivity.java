/*
 * Lets the user enter a new 11-digit phone number and a 6-character verification code, then
 * submits them to change the account's login phone. Tapping the send link first asks the server
 * whether the number is already an account; only an answer of "0" leads to a code request, and a
 * successful send starts a 60-second countdown that keeps the link disabled. Every server reply
 * arrives in getDataSuccess and is routed by the tag string passed with its request, which equals
 * the endpoint path. Text watchers and focus listeners enable the delete icons, the send link and
 * the submit button only when the inputs are complete, and the shared time field tells them
 * whether a countdown is running. A successful change stores the new number in the cached user
 * info and closes both this screen and ModifyLoginPwdActivity.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norvotia.c.client.mvp.bean.CheckIsExistModel;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：修改登录手机
 */

public class ModifyAccountActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.modify_phone_btn)
    TextView modify_phone_btn;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.img_delete_phone)
    ImageView img_delete_phone;
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;

    //模块的变量
    private Handler countdownHandler;
    /**
     * Remaining seconds plus one. The value 61 means no countdown is running, and the phone
     * watcher treats any smaller value as a countdown in progress.
     */
    private int time = 61;
    /**
     * The only message type the countdown handler uses, and also the one removed to cancel pending
     * ticks.
     */
    private static final int TIMEDOWN = 1;

    /**
     * Creates the handler that drives the countdown with one message per second. Starting from 61,
     * the first message shows 60 and each later one shows one less, down to 1. The next message
     * finds time equal to 1, re-enables the send link only if the field still holds 11 digits, and
     * restores time to 61. A fresh handler is built each time a code is sent.
     */
    @SuppressLint("HandlerLeak")
    private void backTimer() {
        countdownHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                if (time > 1) {   //倒计时暂未结束
                    time--;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(ModifyAccountActivity.this, R.color.color_B5B5B5));
                    // Schedules the next tick one second later; this delayed message is what keeps
                    // the countdown going.
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    updateUIGetValidateCode(getRealPhone().length() == 11);
                    tv_get_validate_code.setText("重发验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 61;
                }
            }
        };
    }

    /**
     * Removes pending ticks so the handler does not update this screen's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    private String mPhone;
    /**
     * Selects the title text in setStatusBarStyle, and is false when the extra is absent.
     */
    private boolean resetAccount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_account);
        Intent intent=getIntent();
        mPhone = intent.getStringExtra("phone");
        resetAccount = intent.getBooleanExtra("resetAccount", false);
        // initView disables the submit button before initListener wires the watchers, and both use
        // the bound view fields.
        initView();
        initListener();
        setStatusBarStyle();
    }

    private void initListener() {
        // Sets the send link's first state from whatever the phone field holds, because the
        // watcher only runs on later edits.
        updateUIGetValidateCode(getRealPhone().length() == 11);
        img_delete_phone.setOnClickListener(this);
        img_delete_validate_code.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while it rewrites the field, otherwise the setText
                // below would call afterTextChanged again and recurse. It is re-added at the end.
                et_phone.removeTextChangedListener(this);
                String phone = getRealPhone();
                // An empty field hides the delete icon and disables submit, and clearEditPhone
                // runs here while the watcher is detached.
                if(phone.length() == 0) {
                    updateUIDeleteIconPhone(false);
                    updateUIButton(false);
                    clearEditPhone();
                } else {
                    updateUIDeleteIconPhone(true);
                    if(phone.length() == 11) {
                        // While the countdown runs (below 61), typing must not re-enable the send
                        // link.
                        if(time < 61) {
                            updateUIGetValidateCode(false);
                        } else {
                            updateUIGetValidateCode(true);
                        }
                        // Submit needs both an 11-digit phone and a trimmed code of exactly 6
                        // characters.
                        if(et_validate_code.getText().toString().trim().length() == 6) {
                            updateUIButton(true);
                        } else {
                            updateUIButton(false);
                        }
                    } else {
                        updateUIGetValidateCode(false);
                        updateUIButton(false);
                    }
                    // Reinserts display spaces in a 3-4-4 pattern: "13812345678" becomes "138 1234
                    // 5678", "13812" becomes "138 12", and three or fewer digits stay without
                    // spaces. getRealPhone strips them again.
                    if (phone.length() >= 4) {
                        if(phone.length() >= 8) {
                            phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
                        } else {
                            phone = phone.substring(0, 3) + " " + phone.substring(3);
                        }
                    }
                    et_phone.setText(phone);
                    // Keeps the cursor after the last character of the reformatted text.
                    et_phone.setSelection(phone.length());
                }
                et_phone.addTextChangedListener(this);
            }
        });

        // Enables submit only when the code has exactly 6 characters and the phone has 11 digits;
        // any other edit disables it.
        et_validate_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw, untrimmed length here, unlike the trimmed checks elsewhere, so
                // spaces in the code count toward the 6.
                String validateCode = s.toString();
                if(validateCode.length() == 0) {
                    updateUIDeleteIconValidateCode(false);
                    updateUIButton(false);
                } else {
                    updateUIDeleteIconValidateCode(true);
                    String phone = getRealPhone();
                    if(validateCode.length() == 6) {
                        if(phone.length() == 11) {
                            updateUIButton(true);
                        } else {
                            updateUIButton(false);
                        }
                    } else {
                        updateUIButton(false);
                    }
                }
            }
        });

        // The delete icon shows only while the field has focus and holds at least one non-space
        // character; losing focus always hides it.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(et_phone.getText().toString().replace(" ", "").length() > 0) {
                        img_delete_phone.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_phone.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_phone.setVisibility(View.GONE);
                }
            }
        });

        // Same focus rule as the phone field, with the code trimmed before checking whether it is
        // empty.
        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(et_validate_code.getText().toString().trim().length() > 0) {
                        img_delete_validate_code.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_validate_code.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_validate_code.setVisibility(View.GONE);
                }
            }
        });

    }

    private void updateUIDeleteIconPhone(boolean isVisible) {
        if(isVisible) {
            img_delete_phone.setVisibility(View.VISIBLE);
        } else {
            img_delete_phone.setVisibility(View.GONE);
        }
    }

    private void updateUIDeleteIconValidateCode(boolean isVisible) {
        if(isVisible) {
            img_delete_validate_code.setVisibility(View.VISIBLE);
        } else {
            img_delete_validate_code.setVisibility(View.GONE);
        }
    }

    /**
     * With the watcher attached, setting empty text runs the watcher's empty branch, which hides
     * the icon and disables submit.
     */
    private void clearEditPhone() {
        et_phone.setText("");
    }

    private void clearEditValidateCode() {
        et_validate_code.setText("");
    }

    /**
     * The colour change and attaching or removing the click listener happen together, so a grey
     * link cannot be tapped.
     */
    private void updateUIGetValidateCode(boolean isEnable) {
        if(isEnable) {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
            tv_get_validate_code.setOnClickListener(this);
        } else {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_B5B5B5));
            tv_get_validate_code.setOnClickListener(null);
        }
    }

    /**
     * The digits as entered with the display spaces removed. Every length check and every request
     * uses this value.
     */
    private String getRealPhone() {
        return et_phone.getText().toString().replace(" ", "");
    }

    private void initView() {
        updateUIButton(false);
    }

    /**
     * Sets the title from resetAccount, makes the back arrow finish the screen, and pushes the
     * title bar below the status bar by using the status bar height as its top margin. The cast
     * requires rl_title to sit inside a LinearLayout, otherwise it throws ClassCastException.
     */
    private void setStatusBarStyle() {
        if (resetAccount) {
            TextView tv = (TextView) findViewById(R.id.tv_title);
            tv.setText("更换手机号");
        }else {
            TextView tv = (TextView) findViewById(R.id.tv_title);
            tv.setText("找回登录密码");
        }
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        relativeLayout.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Dispatches on msg, the tag each request passed to the presenter. Any exception thrown while
     * parsing or handling, including from a null model, ends in a generic failure toast instead of
     * a crash.
     */
    @Override
    public void getDataSuccess(String data,String msg) {
        try {
            if (msg.equals("/v1/sendValidateCode")){
                // A non-null code of any value counts as sent here; only a missing bean or missing
                // code reports failure.
                ModifyPhoneBean mModifyPhoneBean = JsonParser.getInstance().parserJson(data, ModifyPhoneBean.class);
                if (mModifyPhoneBean!=null&&mModifyPhoneBean.code!=null&&!mModifyPhoneBean.code.equals(null)){
                    ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "验证码已发到您手机,请注意查收");
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B5B5B5));
                    backTimer();
                    // The countdown starts at once, so the link shows 60 right after a successful
                    // send.
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                }else {
                    ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "验证码已发送失败");
                }
            }else  if (msg.equals("/v1/checkValidateCode")){
                CheckValidateCodeModel model = JsonParser.getInstance().parserJson(data, CheckValidateCodeModel.class);
                // "0" means the code matched, and the phone update is then submitted with the same
                // inputs.
                if ("0".equals(model.code)) {
                    modifyPhone(getRealPhone(), et_validate_code.getText().toString().trim());
                } else {
                    ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "验证码不正确");
                }
            }else if (msg.equals("/v1/validateAccount")){
                CheckIsExistModel checkIsExistModel = JsonParser.getInstance().parserJson(data, CheckIsExistModel.class);
                if (checkIsExistModel!=null&&checkIsExistModel.content!=null&&checkIsExistModel.content.exist!=null){
                    // "1" means the number is already taken and the flow stops here, while "0"
                    // goes on to send a code. Any other value, or missing content, does nothing.
                    if ("1".equals(checkIsExistModel.content.exist)) {
                        ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "您输入的账号已经存在");
                    } else if ("0".equals(checkIsExistModel.content.exist)) {
                        requestValidateCode(getRealPhone());
                    }
                }
            }else if (msg.equals("/v1/updateAuthPhone")){
                ModifyPhoneBean mModifyPhoneBean = JsonParser.getInstance().parserJson(data, ModifyPhoneBean.class);
                if (mModifyPhoneBean!=null&&mModifyPhoneBean.code!=null&&!mModifyPhoneBean.code.equals(null)){
                    // Only code "0" counts as success. The cached user info then takes the digits
                    // currently in the field, and ModifyLoginPwdActivity and this screen are
                    // closed.
                    if (mModifyPhoneBean.code.equals("0")){
                        ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "手机号修改成功");
                        UserInfoModel userInfoModel = UserHelper.getUserInfo();
                        userInfoModel.content.phone = getRealPhone();
                        UserHelper.setUserInfo(userInfoModel);
                        ActivityManagerUtil.getInstance().finishActivity(ModifyLoginPwdActivity.class);
                        finish();
                    }else {
                        ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "修改失败:"+mModifyPhoneBean.getErrorMsg());
                    }

                }else {
                    ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "手机号修改失败");
                }
            }
        }catch (Exception e){
            ToastUtil.getInstance().showToast(ModifyAccountActivity.this, "请求失败");
            e.printStackTrace();

        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean phoneLoginErrorBean, String msg) {
        // Expects a non-null error bean, since its msg is read directly for the toast.
        ToastUtil.getInstance().showToast(ModifyAccountActivity.this, phoneLoginErrorBean.msg);

    }

    /**
     * Shared handler for the send link, the submit button and both delete icons. The first two
     * only get clicks while updateUIGetValidateCode or updateUIButton has attached this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_validate_code:
                validateAccount(getRealPhone());
                break;
            case R.id.modify_phone_btn:
                // Submits the current phone digits and the trimmed code to /v1/updateAuthPhone.
                modifyPhone(getRealPhone(), et_validate_code.getText().toString().trim());
                break;
            case R.id.img_delete_phone:
                clearEditPhone();
                break;
            case R.id.img_delete_validate_code:
                clearEditValidateCode();
                break;
        }
    }

    /**
     * Text colour, background and click listener change together, so the grey button ignores taps.
     */
    private void updateUIButton(boolean enable) {
        if(enable) {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_bule);
            modify_phone_btn.setOnClickListener(this);
        } else {
            modify_phone_btn.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            modify_phone_btn.setBackgroundResource(R.drawable.shape_common_button_gray);
            modify_phone_btn.setOnClickListener(null);
        }
    }

    /**
     * Requests a code for the given number with userId "0", and the reply is matched under the
     * "/v1/sendValidateCode" tag.
     */
    private void requestValidateCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("account",phone);
        map.put("userId", "0");
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPost(ModifyAccountActivity.this, BaseServicesAPI.baseUrl + "/v1/sendValidateCode",map,"/v1/sendValidateCode");
    }

    private void requestValidateCode(String phone, String validateCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("validateCode", validateCode);
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(ModifyAccountActivity.this, BaseServicesAPI.baseUrl + "/v1/checkValidateCode",map,"/v1/checkValidateCode");
    }

    /**
     * First step of the send flow; the reply decides in getDataSuccess whether a code is
     * requested.
     */
    private void validateAccount(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/validateAccount",map,"/v1/validateAccount");
    }

    /**
     * Posts the new phone, the code, the user type and userId "0" as JSON, and success is handled
     * under the "/v1/updateAuthPhone" tag.
     */
    private void modifyPhone(String phone, String validateCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("userId", "0");
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        map.put("validateCode", validateCode);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/updateAuthPhone",map,"/v1/updateAuthPhone");
    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown during requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
