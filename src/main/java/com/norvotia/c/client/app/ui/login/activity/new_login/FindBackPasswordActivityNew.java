/*
 * First step of password recovery: the user types a phone number and a 6-digit code. Tapping
 * get-code checks the number locally, posts /v1/validateAccount, and only when the account exists
 * posts /v1/forgotPassword to send a code, then starts a one-second countdown on countdownHandler.
 * Submit checks both fields locally and posts /v1/checkValidateCode; a "0" result opens
 * FindBackPasswordActivityNew2 with the space-free number. All replies come back through
 * getDataSuccess, dispatched on the apiName tag each request passes in. Buttons are enabled or
 * disabled by attaching or removing their click listener, not by setEnabled.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckIsExistModel;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel2;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * FindBackPasswordActivityNew
 * 功能描述：找回密码-1
 *
 */

public class FindBackPasswordActivityNew extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    /**
     * initView gives this bar a top margin equal to the status bar height.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;//标题
    @BindView(R.id.image_back)
    ImageView image_back;//返回键
    /**
     * Bound to tv_right and hidden in initView, because this screen has no register action.
     */
    @BindView(R.id.tv_right)
    TextView tv_register;//注册
    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;//验证码
    @BindView(R.id.img_delete_phone)
    ImageView img_delete_phone;//删除手机号按钮
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;//删除验证码按钮
    @BindView(R.id.tv_commit)
    TextView tv_commit;//提交
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;//获取验证码
    /**
     * The only message what countdownHandler uses; while a countdown runs, exactly one of these is
     * pending.
     */
    private static final int TIMEDOWN = 1;
    /**
     * Seconds left in the countdown. The first tick decrements before showing, so the first
     * countdown shows 59 down to 1; after it ends this is reset to 61, so later countdowns show 60
     * down to 1.
     */
    private int time = 60;
    /**
     * Stays null until a code has been sent successfully; backTimer assigns a new Handler on every
     * successful send.
     */
    private Handler countdownHandler;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results arrive in getDataSuccess
        // and getDataFail.
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_password_new);
        // initView and initListener reach views in the layout, so they run after setContentView.
        initView();
        initListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The phone field starts empty, so get-code starts gray and ignores taps.
        updateUIGetValidateCode(false);
        tv_register.setVisibility(View.GONE);
        findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(FindBackPasswordActivityNew.this);
        // The cast needs rl_title's parent to be a LinearLayout. The margin keeps the title below
        // the status bar, which is colored white with light-mode icons.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        linearParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(linearParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * 监听事件
     */
    private void initListener() {
        img_delete_phone.setOnClickListener(this);
        img_delete_validate_code.setOnClickListener(this);
        image_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_get_validate_code.setOnClickListener(this);
        //手机号
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below would fire this watcher again and recurse, so it is detached here
                // and re-attached at the end.
                et_phone.removeTextChangedListener(this);
                // Spaces are stripped so the length checks count digits only.
                String value = getRealPhone();
                if (value.length() == 0) {
                    updateUIDeleteIconPhone(false);
                    updateUIButton(false);
                    // Clears any leftover text, such as spaces alone, so the hint shows again.
                    clearEditPhone();
                    // Size 15 suits the hint and 24 the typed digits.
                    et_phone.setTextSize(15);
                } else {
                    et_phone.setTextSize(24);
                    updateUIDeleteIconPhone(true);
                    // Get-code and submit need a full 11-digit number; any other length disables
                    // both.
                    if (value.length() == 11) {
                        // During a countdown a tick is always pending on countdownHandler, so that
                        // means a code was just sent. Editing the number must not re-enable
                        // resending early. With no pending tick the button counts as idle.
                        if (countdownHandler != null && countdownHandler.hasMessages(TIMEDOWN)) {
                            updateUIGetValidateCode(false);
                        } else {
                            updateUIGetValidateCode(true);
                        }
                        // Submit is enabled only when an 11-digit number and a 6-character code
                        // are both present.
                        if (et_validate_code.getText().toString().trim().length() == 6) {
                            updateUIButton(true);
                        } else {
                            updateUIButton(false);
                        }
                    } else {
                        updateUIGetValidateCode(false);
                        updateUIButton(false);
                    }
                    //设置空格
                    if (value.length() >= 4) {
                        if (value.length() >= 8) {
                            value = value.substring(0, 3) + " " + value.substring(3, 7) + " " + value.substring(7);
                        } else {
                            value = value.substring(0, 3) + " " + value.substring(3);
                        }
                    }
                    et_phone.setText(value);
                    // setText moves the cursor to the start, so it is put back at the end; editing
                    // mid-number therefore jumps the cursor to the end.
                    et_phone.setSelection(value.length());
                }
                et_phone.addTextChangedListener(this);
            }
        });
        //验证码
        et_validate_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field is never rewritten here, so unlike the phone watcher it does not
                // need to detach itself.
                String value = s.toString();
                if (value.length() == 0) {
                    updateUIDeleteIconValidateCode(false);
                    updateUIButton(false);
                    et_validate_code.setTextSize(15);
                } else {
                    et_validate_code.setTextSize(24);
                    updateUIDeleteIconValidateCode(true);
                    String realPhone = getRealPhone();
                    // The same rule as the phone watcher, checked from the code side, so the
                    // button state is right whichever field is edited last.
                    if (value.length() == 6) {
                        if (realPhone.length() == 11) {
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

        //输入框获取焦点的监听
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The delete icon shows only while the field has focus and holds digits; losing
                // focus always hides it.
                if (b) {
                    if (et_phone.getText().toString().replace(" ", "").length() > 0) {
                        img_delete_phone.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_phone.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_phone.setVisibility(View.GONE);
                }
            }
        });

        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (et_validate_code.getText().toString().trim().length() > 0) {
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

    /**
     * 除去空格的号码
     *
     * @return
     */
    private String getRealPhone() {
        // Every length check, validation and request uses this digits-only form, never the
        // displayed text.
        return et_phone.getText().toString().replace(" ", "");
    }

    /**
     * 根据当前状态更新删除图标ui
     *
     * @param state
     */
    private void updateUIDeleteIconPhone(boolean state) {
        if (state) {
            img_delete_phone.setVisibility(View.VISIBLE);
        } else {
            img_delete_phone.setVisibility(View.GONE);
        }
    }

    /**
     * 根据当前状态更新删除图标ui
     *
     * @param state
     */
    private void updateUIDeleteIconValidateCode(boolean state) {
        if (state) {
            img_delete_validate_code.setVisibility(View.VISIBLE);
        } else {
            img_delete_validate_code.setVisibility(View.GONE);
        }
    }

    /**
     * 清空手机号
     */
    private void clearEditPhone() {
        et_phone.setText("");
    }

    /**
     * 清空验证码
     */
    private void clearEditValidateCode() {
        et_validate_code.setText("");
    }

    /**
     * 根据当前状态更新ui
     *
     * @param state
     */
    private void updateUIButton(boolean state) {
        // A disabled button has its listener removed, so the gray button ignores taps until this
        // is called with true.
        if (state) {
            tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_commit.setBackgroundResource(R.drawable.shape_common_button_bule);
            tv_commit.setOnClickListener(this);
        } else {
            tv_commit.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tv_commit.setBackgroundResource(R.drawable.shape_common_button_gray);
            tv_commit.setOnClickListener(null);
        }
    }

    /**
     * 获取验证码ui
     *
     * @param state
     */
    private void updateUIGetValidateCode(boolean state) {
        // Only the text color and listener change; the label text is left to the countdown.
        if (state) {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
            tv_get_validate_code.setOnClickListener(this);
        } else {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_B5B5B5));
            tv_get_validate_code.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back://返回
                finish();
                break;
            case R.id.tv_commit://提交
                // Both verify methods return true on failure, so a true result stops the submit
                // after a toast.
                if (verifyTelephone()) return; //检验手机号码
                if (verifyValidateCode()) return; //检验验证码
                requestValidateCode(getRealPhone(), et_validate_code.getText().toString().trim());//校验验证码
                break;
            case R.id.img_delete_phone://删除手机号码
                // Clearing fires the phone watcher, whose empty branch disables submit but does
                // not touch get-code, so get-code is disabled here too.
                clearEditPhone();
                updateUIButton(false);
                updateUIGetValidateCode(false);
                break;

            case R.id.img_delete_validate_code://删除验证码
                // Clearing fires the code watcher too, which also disables submit.
                clearEditValidateCode();
                updateUIButton(false);
                break;
            case R.id.tv_get_validate_code://获取验证码
                // A code is only requested after the server confirms the account exists; see the
                // /v1/validateAccount branch in getDataSuccess.
                if (verifyTelephone()) return; //检验手机号码
                //判断账户是否存在
                validateAccount(getRealPhone());
                break;
        }
    }

    /**
     * 检验电话
     */
    private boolean verifyTelephone() {
        // An empty number and one that fails RexUtils.isPhone get the same message.
        String realPhone = getRealPhone();
        if (TextUtils.isEmpty(realPhone)) {
            Toast.makeText(FindBackPasswordActivityNew.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            return true;
        } else if (!RexUtils.isPhone(realPhone)) {
            Toast.makeText(FindBackPasswordActivityNew.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * 检验验证码
     */
    private boolean verifyValidateCode() {
        // The code is trimmed and then checked by RexUtils.isValidateCode.
        if (!RexUtils.isValidateCode(et_validate_code.getText().toString().trim())) {
            Toast.makeText(FindBackPasswordActivityNew.this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    @SuppressLint("HandlerLeak")
    private void backTimer() {

        // Each tick shows the new count and posts the next tick 1000 ms later, which keeps exactly
        // one TIMEDOWN pending until the count runs out.
        countdownHandler = new Handler() {
            public void handleMessage(Message msg) {
                // For example, at time 2 the tick shows "重发1" and schedules one more; at time 1
                // the next tick takes the else branch and ends the countdown.
                if (time > 1) {
                    time--;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(FindBackPasswordActivityNew.this, R.color.color_B5B5B5));
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    // Re-attaching the listener enables resend whatever the phone field then
                    // holds.
                    tv_get_validate_code.setOnClickListener(FindBackPasswordActivityNew.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    tv_get_validate_code.setText("重发验证码");
                    countdownHandler.removeMessages(TIMEDOWN);
                    // No tick is left pending, which the phone watcher reads as idle, so the
                    // button stays enabled. Resetting to 61 rather than 60 lets the next
                    // countdown's first tick decrement it to 60 before showing "重发60".
                    time = 61;//重置倒计时
                }
            }
        };
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String apiName) {
        // Each tag matches the last argument passed to the presenter in the three request methods
        // below.
        if (apiName.equals("/v1/forgotPassword")) {
            try {
                SendValidateCodeModel2 sendValidateCodeModel = JsonParser.getInstance().parserJson(json, SendValidateCodeModel2.class);
                // Only code "0" starts the countdown; other codes show nothing here.
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(FindBackPasswordActivityNew.this, "获取验证码成功");
                    //设置按钮不可点击
                    tv_get_validate_code.setOnClickListener(null);
                    backTimer();
                    // The first tick runs at once rather than after a second, so the label changes
                    // right away.
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                    et_validate_code.setFocusable(true);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (apiName.equals("/v1/validateAccount")){//判断账户是否存在
            try {
                CheckIsExistModel checkIsExistModel = JsonParser.getInstance().parserJson(json, CheckIsExistModel.class);
                // If any level is null, or exist is neither "0" nor "1", nothing happens and the
                // user sees no message.
                if (checkIsExistModel != null&&checkIsExistModel.content!=null&&checkIsExistModel.content.exist!=null) {
                    if ("0".equals(checkIsExistModel.content.exist)) {//0 用户不存在
                        ToastUtil.getInstance().showToast(FindBackPasswordActivityNew.this,"用户不存在");
                    }else if ("1".equals(checkIsExistModel.content.exist)) {//1 用户存在
                        // The one-argument overload, which posts /v1/forgotPassword.
                        requestValidateCode(getRealPhone());//请求后台验证码
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (apiName.equals("/v1/checkValidateCode")) {
            try {
                CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance().parserJson(json, CheckValidateCodeModel.class);
                // On success the next step gets the number with spaces removed; finish is not
                // called, so this screen stays on the back stack.
                if ("0".equals(checkValidateCodeModel.code)) {
                    Intent intent = new Intent(FindBackPasswordActivityNew.this,FindBackPasswordActivityNew2.class);
                    intent.putExtra("account",getRealPhone());
                    startActivity(intent);
                }else {
                    ToastUtil.getInstance().showToast(FindBackPasswordActivityNew.this, "验证码不正确");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownHandler is null until a code has been sent once. Removing pending ticks stops the
        // countdown from touching views after the activity is gone.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String apiName) {
        // Any failure, for any of the three calls, shows the server's msg text as a long toast.
        Toast.makeText(FindBackPasswordActivityNew.this, baseErrorDataModleBean.msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 请求后台
     *
     * @param phone
     * @param validateCode
     */
    private void requestValidateCode(String phone, String validateCode) {
        // Checks the typed code for the number; its reply is handled in the /v1/checkValidateCode
        // branch.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("validateCode", validateCode);
        map.put("userId", GloableConstans.USER_TYPE_PERSONAL);
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(FindBackPasswordActivityNew.this, BaseServicesAPI.baseUrl + "/v1/checkValidateCode", map, "/v1/checkValidateCode");
    }

    /**
     * 请求后台
     *
     * @param account
     */
    private void requestValidateCode(String account) {
        // Asks the server to send a code to the account; its reply starts the countdown in the
        // /v1/forgotPassword branch.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("sysfrom", "android");
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPostJson(FindBackPasswordActivityNew.this, BaseServicesAPI.baseUrl + "/v1/forgotPassword", map, "/v1/forgotPassword");
    }

    /**
     * 判断账户是否存在
     *
     * @param account
     */
    private void validateAccount(String account) {
        // Unlike the other two requests, this one goes through loadDataPost rather than
        // loadDataPostJson.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPost(FindBackPasswordActivityNew.this, BaseServicesAPI.baseUrl + "/v1/validateAccount", map, "/v1/validateAccount");
    }

}
