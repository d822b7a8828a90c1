/*
 * Drives a phone-number registration screen that reuses the login layout, hides its login-only
 * parts and shows a role choice plus agreement links. Field listeners reformat the phone as the
 * user types and turn the get-code and submit buttons on only when the input is complete. Requests
 * go out through the presenter with a tag string, and getDataSuccess routes each response by that
 * tag into the next step. The chain runs from account check to SMS code and countdown, then SMS
 * login with token storage, push and analytics setup, and a user-info fetch. That fetch closes the
 * login screens.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.push.MyJPushInterface;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckIsExistModel;
import com.norvotia.c.client.mvp.bean.LoginModelBean;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * 注册
 */
public class  RegisterMainActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.tv_top_show)
    TextView tv_top_show;

    @BindView(R.id.tv_top_show_two)
    TextView tv_top_show_two;

    @BindView(R.id.radiobtn) /** 同意用户协议 */
    CheckBox radiobtn;

    @BindView(R.id.et_phone)
    EditText et_phone;  /** 手机号码 */
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;   /** 验证码*/

    @BindView(R.id.img_delete_phone)
    ImageView img_delete_phone;
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;

    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;  /** 获取验证码*/
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_protocol_new)  /** 用户注册协议 */
    TextView tv_protocol_new;

    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.radio_btn_1)
    RadioButton radio_btn_1;

    @BindView(R.id.radio_btn_2)
    RadioButton radio_btn_2;

    @BindView(R.id.tv_password_login)
    TextView tv_password_login;/** 密码登录*/

    @BindView(R.id.tv_right)
    TextView tv_register; /** 页面右上角注册 */

    @BindView(R.id.radio_group_rel)
    RelativeLayout radio_group_rel;  /** 身份选择模块 */

    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;  /** 第三方登录 */

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Created only by backTimer, so it stays null until the first SMS code is sent; onDestroy
     * checks for that before removing messages.
     */
    private Handler handler;
    /**
     * The single message type used by the countdown; removing it by this value cancels any pending
     * tick.
     */
    private static final int TIMEDOWN = 0x01;
    /**
     * Seconds left on the resend countdown; values below 60 mean a countdown is running. The phone
     * watcher reads it to keep the get-code button off mid-countdown, and backTimer sets it to 61
     * when a countdown ends.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_main);

        // The title bar's top margin is set to the status bar height so the title sits below the
        // status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams rlTitleParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        rlTitleParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(rlTitleParams);

        // Hidden with INVISIBLE rather than GONE, so the divider still takes its space in the
        // shared layout.
        findViewById(R.id.view_line).setVisibility(View.INVISIBLE);

        StatusBarUtil.setColor(RegisterMainActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(RegisterMainActivity.this);

        initView();

        // The get-code button starts off; the phone watcher turns it on only once 11 digits are
        // entered.
        updateUIGetValidateCode(false);

        // Character offsets here count UTF-16 units: 8 to 16 covers 《用户注册协议》, and 18 to 23 covers
        // 隐私协议 and the closing bracket. Any change to the sentence needs these offsets recomputed.
        String str = "注册代表你已同意《用户注册协议》和《隐私协议》";
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan registColor = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        spannableString.setSpan(registColor, 8, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyColor, 18, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Each clickable span opens the same protocol screen with a different page constant and
        // title; updateDrawState keeps the link blue and drops the default underline.
        ClickableSpan registClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(RegisterMainActivity.this, RegisterProtocolActivity.class);
                mIntent.putExtra("htmlUrl", Constant.REGISTER_PROTOCOL);
                mIntent.putExtra("extra_params_title", "用户注册协议");
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(RegisterMainActivity.this, RegisterProtocolActivity.class);
                mIntent.putExtra("htmlUrl", Constant.PROTOCOL_PRIVACY);
                mIntent.putExtra("extra_params_title", "隐私协议");
                startActivity(mIntent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

        };
        // The clickable spans use the same ranges as the colour spans, so the tappable area
        // matches the coloured text.
        spannableString.setSpan(registClickableSpan, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_protocol_new.setText(spannableString);
        // A transparent highlight stops the text view from flashing a selection colour when a link
        // is tapped.
        tv_protocol_new.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the ClickableSpan onClick handlers would never receive
        // touches.
        tv_protocol_new.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Pending countdown ticks are cancelled so the handler does not update views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeMessages(TIMEDOWN);
    }

    /**
     * Adapts the shared login layout for registration: it shows the role selector, hides
     * third-party login, the register and password-login links and the second headline, and sets
     * registration texts.
     */
    private void initView() {
        initListener();

        //初始化身份选择
        initRegistBtn();

        ll_third_login.setVisibility(View.INVISIBLE);

        /** 注册 TextView */
        tv_register.setVisibility(View.GONE);
        /** 密码登录 */
        tv_password_login.setVisibility(View.GONE);

        /** 验证码登录文案 */
        tv_top_show_two.setVisibility(View.INVISIBLE);

        tv_top_show.setText("欢迎注册赋企猫");

        tv_next.setText("同意协议与注册");

    }

    /**
     * 初始化注册页面中的身份选择模块 radio_group_rel，两个选项互斥
     */
    private void initRegistBtn() {
        radio_group_rel.setVisibility(View.VISIBLE);
        radio_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_btn_1.setChecked(true);
                radio_btn_2.setChecked(false);
            }
        });
        radio_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_btn_1.setChecked(false);
                radio_btn_2.setChecked(true);
            }
        });
    }

    /**
     * The back and clear icons get their listeners here. The get-code and submit buttons are wired
     * only through updateUIGetValidateCode and updateUIButton, so a click on them is ignored
     * unless those enabled it.
     */
    private void initListener() {
        img_delete_phone.setOnClickListener(this);
        img_delete_validate_code.setOnClickListener(this);
        image_back.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while it rewrites the text, because the setText below
                // would otherwise fire this method again without end.
                et_phone.removeTextChangedListener(this);
                // Works on the digits with spaces stripped, so a value the watcher formatted
                // earlier is measured by its real length.
                String phoneNumber = getRealPhone();
                if (phoneNumber.length() == 0) {
                    updateUIDeleteIconPhone(false);
                    updateUIButton(false);
                    // Resetting an already empty field is harmless because this watcher is
                    // detached at this point.
                    clearEditPhone();
                    et_phone.setTextSize(15);
                } else {
                    et_phone.setTextSize(24);
                    updateUIDeleteIconPhone(true);

                    // At exactly 11 digits the get-code button is enabled only if no countdown is
                    // running. The submit button also needs the code field to hold 6 characters
                    // after trimming.
                    if (phoneNumber.length() == 11) {
                        if (time < 60) {
                            updateUIGetValidateCode(false);
                        } else {
                            updateUIGetValidateCode(true);
                        }

                        if (et_validate_code.getText().toString().trim().length() == 6) {
                            updateUIButton(true);
                        } else {
                            updateUIButton(false);
                        }
                    } else {
                        updateUIGetValidateCode(false);
                        updateUIButton(false);
                    }
                    // Groups digits as 3-4-rest, for example 13812345678 becomes "138 1234 5678"
                    // and 13812 becomes "138 12". Fewer than 4 digits are left ungrouped.
                    if (phoneNumber.length() >= 4)
                        if (phoneNumber.length() >= 8)
                            phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7);
                        else
                            phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3);
                    et_phone.setText(phoneNumber);
                    // The cursor is moved to the end because setText would otherwise put it at the
                    // start, and the inserted spaces shift positions.
                    et_phone.setSelection(phoneNumber.length());

                }
                // Re-attached on every path, including the empty one, so later edits are still
                // watched.
                et_phone.addTextChangedListener(this);
            }
        });

        et_validate_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is taken on the raw text here, while the phone watcher trims the code
                // before checking it. Submit turns on only when this is exactly 6 and the phone
                // has exactly 11 digits.
                String code = s.toString();
                if (code.length() == 0) {
                    updateUIDeleteIconValidateCode(false);
                    updateUIButton(false);
                    et_validate_code.setTextSize(15);
                } else {
                    et_validate_code.setTextSize(24);
                    updateUIDeleteIconValidateCode(true);
                    String phoneNumber = getRealPhone();
                    if (code.length() == 6) {
                        if (phoneNumber.length() == 11) {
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

        //焦点光标显示删除按钮，失去焦点影藏
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
        //焦点光标显示删除按钮，失去焦点影藏
        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
     * The submit branch runs three checks in order: phone and role, then the agreement box, then
     * the login request with the trimmed code. The first failing check shows a message and
     * returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.img_delete_phone:
                // Clearing the phone makes both buttons invalid, so they are turned off together.
                clearEditPhone();
                updateUIButton(false);   //登录按钮
                updateUIGetValidateCode(false);  //获取验证码
                break;
            case R.id.img_delete_validate_code:
                clearEditValidateCode();
                updateUIButton(false);
                break;
            case R.id.tv_get_validate_code:
                // Sending a code starts with an account-existence check; the code itself is
                // requested only from that response.
                validateAccount(getRealPhone());
                break;
            case R.id.tv_next:
                if (verifyTelephone())
                    return;
                if (!radiobtn.isChecked()) {
                    ToastUtils.showShort("请点击同意用户协议");
                    return;
                }
                fastLogin(et_validate_code.getText().toString().trim());
                break;
        }
    }

    /**
     * Returns true when validation fails, so callers stop on true. It checks for an empty phone,
     * then the RexUtils phone format, then that a role was picked.
     */
    private boolean verifyTelephone() {
        String strPhone = getRealPhone();
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtil.getInstance().showToast(this, "手机号不能为空");
            return true;
        }
        if (!RexUtils.isPhone(strPhone)) {
            ToastUtil.getInstance().showToast(this, "手机号格式不正确");
            return true;
        }
        if (!radio_btn_1.isChecked() && !radio_btn_2.isChecked()) {
            ToastUtil.getInstance().showToast(this, "请选择您的需求，以便我们为您提供更精准的服务。");
            return true;
        }
        return false;
    }

    /**
     * 第三方登录接口-通过unionid获取是否做绑定
     */
    public void platformUnionGet(String unionid, String platFormType) {
        PlatformUnionGetBean platFormUnionGetBean = new PlatformUnionGetBean();
        platFormUnionGetBean.unionId = unionid;
        platFormUnionGetBean.platformType = platFormType;
        // sysfrom Android
        platFormUnionGetBean.sysfrom = "android";
        // Falls back to "-1" when no identifier was stored, and an empty stored value is sent as
        // an empty string.
        String imei = SharedPreferencesTool.getInstance(this).getString("imei","-1");
        if (TextUtils.isEmpty(imei))
            imei = "";
        platFormUnionGetBean.tokenApp = imei;
        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(platFormUnionGetBean));
        mvpPresenter.loadDataPostJson(RegisterMainActivity.this, BaseServicesAPI.baseUrl + "/user/v2/platform/union/get", map, platFormType);
    }

    /**
     * 更新UI
     */

    private void updateUIDeleteIconPhone(boolean isDelete) {
        if (isDelete) {
            img_delete_phone.setVisibility(View.VISIBLE);
        } else {
            img_delete_phone.setVisibility(View.GONE);
        }
    }

    private void updateUIDeleteIconValidateCode(boolean isDelete) {
        if (isDelete) {
            img_delete_validate_code.setVisibility(View.VISIBLE);
        } else {
            img_delete_validate_code.setVisibility(View.GONE);
        }
    }

    private void clearEditPhone() {
        et_phone.setText("");
    }

    private void clearEditValidateCode() {
        et_validate_code.setText("");
    }

    /**
     * Enabling also installs this activity as the click listener and disabling removes it, so the
     * grey button cannot be tapped rather than merely looking inactive.
     */
    private void updateUIButton(boolean isClick) {
        if (isClick) {
            tv_next.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_next.setBackgroundResource(R.drawable.shape_common_button_bule);
            tv_next.setOnClickListener(this);
        } else {
            tv_next.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tv_next.setBackgroundResource(R.drawable.shape_common_button_gray);
            tv_next.setOnClickListener(null);
        }
    }

    /**
     * Same pattern as updateUIButton: the blue colour and the click listener are always set or
     * cleared together.
     */
    private void updateUIGetValidateCode(boolean isClick) {
        if (isClick) {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
            tv_get_validate_code.setOnClickListener(this);
        } else {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.color_B5B5B5));
            tv_get_validate_code.setOnClickListener(null);
        }
    }

    /**
     * Dispatches on the tag given with each request. Parse failures are only printed to the stack
     * trace, and responses whose code is not "0" are dropped without any message.
     */
    @Override
    public void getDataSuccess(String data, String tag) {
        if (tag.equals("/v1/getUserInfo")) {
            try {
                UserInfoModel model = JsonParser.getInstance().parserJson(data, UserInfoModel.class);
                UserHelper.setUserInfo(model);
                // After user info is stored, the password-login and main-login screens are closed
                // along with this one, so the user does not land back on a login page.
                ActivityManagerUtil.getInstance().finishActivity(LoginPasswordActivity.class);
                ActivityManagerUtil.getInstance().finishActivity(LoginMainActivity.class);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("/v1/sendValidateCode")) {
            try {
                SendValidateCodeModel codeModel = JsonParser.getInstance().parserJson(data, SendValidateCodeModel.class);
                if ("0".equals(codeModel.code)) {
                    ToastUtil.getInstance().showToast(this, "短信验证码已发出，请注意查收");
                    // The button is locked before the countdown starts, so a second tap cannot
                    // send another SMS during the 60 seconds.
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B5B5B5));
                    // backTimer must run before sendEmptyMessage because it creates the handler
                    // that this call uses.
                    backTimer();
                    handler.sendEmptyMessage(TIMEDOWN);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("/v1/user/login/sms")) {
            try {
                LoginModelBean loginModelBean = JsonParser.getInstance().parserJson(data, LoginModelBean.class);
                if ("0".equals(loginModelBean.code)) {
                    ToastUtil.getInstance().showToast(this, "登录成功");
                    // The keyboard is hidden through the decor view's window token, which works
                    // whichever field holds focus.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Token, phone and server user id are saved before requestUserInfoData runs,
                    // which may read the stored token.
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, loginModelBean.content.token);
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, loginModelBean.content.phone);
                    SharedPreferencesTool.getInstance(this).putInt(GloableConstans.GLOABLE_USER_ID_SERV, loginModelBean.content.userId);
                    //清空别名和标签
                    MyJPushInterface.clearAliasAndTags(this);
                    //添加别名 和 标签
                    MyJPushInterface.addAliasAndTags(this, loginModelBean.content.tokenApp, loginModelBean.content.levelTag, loginModelBean.content.areaTag);

                    //ntalker 云客服 登录
                    Ntalker.getInstance().login(loginModelBean.content.userCode, loginModelBean.content.phone, new NtalkerCoreCallback() {
                        @Override
                        public void successed() {
                            Log.e("online_service", "success");
                        }

                        @Override
                        public void failed(int i) {
                            Log.e("online_service", "fail:errorCode:" + i);
                        }
                    });

                    //统计登录账号
                    requestUrl_toutiao_track_activate();
                    //请求用户信息
                    requestUserInfoData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("/v1/validateAccount")) {
            try {
                CheckIsExistModel checkIsExistModel = JsonParser.getInstance().parserJson(data, CheckIsExistModel.class);
                // Each level is null-checked before exist is read. Only "0" (no account yet) goes
                // on to send a code, "1" reports that the user exists, and any other value does
                // nothing.
                if (null != checkIsExistModel && null != checkIsExistModel.content && null != checkIsExistModel.content.exist) {
                    //是否存在,exist = 0 不存在 ，exist = 1 存在
                    if ("0".equals(checkIsExistModel.content.exist)) {  /** 账号不存在时 再 发送 验证码 */
                        requestValidateCode(getRealPhone());
                    } else if ("1".equals(checkIsExistModel.content.exist)) {
                        ToastUtil.getInstance().showToast(this, "用户已存在");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 接口请求失败回调
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String requestFlag) {
        ToastUtil.getInstance().showToast(this, baseErrorDataModleBean.msg);
    }

    /**
     * 向友盟统计上报登录账号
     */
    private void requestUrl_toutiao_track_activate() {
        // Uses the current phone field text, with spaces stripped, as the analytics profile id.
        MobclickAgent.onProfileSignIn("" + getRealPhone());
    }

    /**
     * Builds the countdown handler. Each tick lowers time by one and reschedules itself a second
     * later. At time 1 it re-enables the button and sets time to 61. The first countdown therefore
     * shows 59 down to 1, and later ones show 60 down to 1.
     */
    @SuppressLint("HandlerLeak")
    private void backTimer() {
        // The handler is bound to the thread that runs backTimer; it is called from a network
        // success callback, and each tick updates views.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (time > 1) {
                    time = time - 1;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(RegisterMainActivity.this, R.color.color_B5B5B5));
                    handler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_get_validate_code.setOnClickListener(RegisterMainActivity.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    tv_get_validate_code.setText("重发验证码");
                    // Removes any tick still queued so the countdown cannot keep running after the
                    // reset.
                    handler.removeMessages(TIMEDOWN);
                    time = 61;
                }
            }
        };
    }

    /**
     * 设置推送标签
     */
    private void setTags(String phone, String agencyId) {
        Set<String> tags = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(phone))
            tags.add(phone);
        if (!TextUtils.isEmpty(agencyId)) {
            tags.add(agencyId);
        }
        JPushInterface.setTags(this, 1, tags);
    }

    /**
     * The phone field may hold display spaces from the formatter, so every request and length
     * check goes through this method.
     */
    private String getRealPhone() {
        return et_phone.getText().toString().replace(" ", "");
    }

    /**
     * 验证码一键登录
     */

    private void fastLogin(String code) {

        LoginBean fastLoginBean = new LoginBean();
        //手机
        fastLoginBean.account = getRealPhone();
        //短信验证码
        fastLoginBean.smsCode = code;
        //sysfrom Android
        fastLoginBean.sysfrom = "android";

        if (radio_btn_1.isChecked()) {
            fastLoginBean.userType = "0";
        }
        if (radio_btn_2.isChecked()) {
            fastLoginBean.userType = "2";
        }

        //用户登录APP唯一标示
        String imei = SharedPreferencesTool.getInstance(this).getString("imei","-1");
        if (TextUtils.isEmpty(imei))
            imei = "";
        fastLoginBean.tokenApp = imei;
        //第三方类型
        fastLoginBean.platformType = "";
        //第三方唯一标识
        fastLoginBean.unionId = "";

        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(fastLoginBean));
        // The request is tagged with its own path so getDataSuccess can route the response to the
        // login-success branch.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/login/sms", map, "/v1/user/login/sms");
    }

    /**
     * 请求发送验证码
     */
    private void requestValidateCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);   //手机号
        map.put("userId", "0");  //用户id
        map.put("sysfrom", "android");   //来源
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/sendValidateCode", map, "/v1/sendValidateCode");
    }

    /**
     * 请求用户数据
     */

    private void requestUserInfoData() {
        // Sends no parameters and passes mActivity rather than this as the context.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    /**
     * 判断账号是否存在
     */
    private void validateAccount(String account) {
        /*** 账号是否存在 请求入参*/
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/validateAccount", params, "/v1/validateAccount");
    }

    public RegisterMainActivity getInstance() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 请求入参
     */
    class PlatformUnionGetBean {
        public String unionId;        //第三方唯一标识
        public String platformType;   //第三方类型
        public String sysfrom;        //登录来源
        public String tokenApp;        //用户登录APP唯一标示
    }

    /**
     * 请求入参
     */
    class LoginBean {
        /*** 手机号*/
        public String account;
        /*** 用户类型*/
        public String userType;
        /*** 短信验证码*/
        public String smsCode;
        /*** 登录来源*/
        public String sysfrom;
        /*** 用户登录APP唯一标识*/
        public String tokenApp;
        /*** 第三方类型*/
        public String platformType;
        /*** 第三方唯一标识*/
        public String unionId;
    }

}
