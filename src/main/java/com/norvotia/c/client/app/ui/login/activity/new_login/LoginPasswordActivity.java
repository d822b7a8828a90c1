/*
 * Runs a phone-and-password sign-in screen that also serves as the phone-binding screen for a
 * WeChat or QQ account. The phone field regroups its digits as 3-4-4, and the login button is live
 * only with 11 digits and a password. A login is a chain of presenter requests: salt and code,
 * then a hashed-password login, then user info, then an IM login (or IM registration if that
 * fails), then the main screen's page 4. Each reply comes back through getDataSuccess or
 * getDataFail, keyed by the action tag sent with its request. Third-party results arrive through
 * onResume (WeChat) or onActivityResult (QQ) and end in platformUnionGet, whose reply either signs
 * in or switches to the binding layout that backToOne tracks.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckThirdPlatformLoginBindBean;
import com.norvotia.c.client.mvp.bean.GlobalTokenModel;
import com.norvotia.c.client.mvp.bean.LoginModelBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.net.security.MD5Util;
import com.norvotia.c.client.service.HMSPushHelper;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.evlabex.eu.dialoglibray.serviceguarantee.TipsDialog;
import com.tencent.connect.UnionInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPasswordActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_top_show)
    TextView tv_top_show;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.rl_validate_code_forget_password)
    RelativeLayout rl_validate_code_forget_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.img_delete_phone)
    ImageView img_delete_phone;
    @BindView(R.id.img_delete_password)
    ImageView img_delete_password;
    @BindView(R.id.tv_to_forget_password)
    TextView tv_to_forget_password;
    @BindView(R.id.tv_to_validate_code_login)
    TextView tv_to_validate_code_login;
    @BindView(R.id.img_qq_login)
    ImageView img_qq_login;
    @BindView(R.id.img_wechat_login)
    ImageView img_wechat_login;
    @BindView(R.id.tv_protocol_new)
    TextView tv_protocol_new;
    @BindView(R.id.tv_right)
    TextView tv_register;
    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;
    @BindView(R.id.login_eye)
    ToggleButton login_eye;
    @BindView(R.id.radiobtn)
    CheckBox radiobtn;
    /**
     * An empty string means a plain password login. This value and unionId are copied into
     * LoginBean, so a login made on the binding layout carries the third-party identity with it.
     * Both are reset to "" whenever the user returns to the first layout.
     */
    public String platform_login_type = "";//平台登录类型：0:微信，1:QQ
    public String unionId = "";
    /**
     * Only read in this class. updateUserInfo skips all QQ work while it is null or its session is
     * invalid.
     */
    private Tencent mTencent;
    private UnionInfo unionInfo;
    /**
     * True while the binding layout is shown. The back key, the back icon and the code-login link
     * read it to return to the login layout instead of finishing.
     */
    private boolean backToOne;//从绑定手机号界面返回到第一个界面
    /**
     * Set by getToken and cleared when the salt reply or its failure arrives, so a second tap
     * cannot start a parallel salt request.
     */
    private boolean logining = false;


    @Override
    public void onResume() {
        super.onResume();
        // A WeChat auth result is handed over through static fields on Constant. Clearing them
        // before the lookup means a later resume will not resend the same unionId.
        if (Constant.isWXAuthSuccess) {
            Constant.isWXAuthSuccess = false;
            unionId = Constant.unionId;
            Constant.unionId = "";
            platform_login_type = "0";
            platformUnionGet(unionId,platform_login_type);
        } else {
            //第三方登录入口可见时 保持第一个页面
            if (ll_third_login.getVisibility() == View.VISIBLE) {
                updateThirdLoginUI(0);
                backToOne = false;
            } else {
                //否则保持绑定手机号界面
                updateThirdLoginUI(1);
                backToOne = true;
            }
        }
    }

    /**
     * Asks the server whether this unionId is already linked to an account. The action tag is the
     * platform type itself ("0" or "1"), which is how getDataSuccess recognises the reply.
     */
    public void platformUnionGet(String unionId, String platformType) {
        HashMap<String, String> map1 = new HashMap<>();
        PlatformUnionGetBean platformUnionGetBean = new PlatformUnionGetBean();
        platformUnionGetBean.unionId = unionId;//用户的unionId
        platformUnionGetBean.platformType = platformType;//平台登录类型：0:微信，1:QQ
        platformUnionGetBean.sysfrom = "android";
        // A missing "imei" key yields "-1", while a stored empty string is sent as "".
        String tokenApp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        platformUnionGetBean.tokenApp = (TextUtils.isEmpty(tokenApp) ? "" : tokenApp);
        // The whole bean travels as one JSON string inside the single form field "parame_enrty".
        map1.put("parame_enrty", JsonParser.getInstance().parserObj2Json(platformUnionGetBean));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/platform/union/get", map1, platformType);
    }

    /**
     * Fetches the QQ unionId, but only once initOpenidAndToken has given the Tencent session a
     * token and openid.
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(final Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                    // The response is parsed on a worker thread. The lookup request is then
                    // started from the main thread by posting what=1 to mHandler. If the response
                    // has no "unionid" key, nothing is posted and the flow stops.
                    new Thread() {
                        @Override
                        public void run() {
                            JSONObject json = (JSONObject) response;
                            if (json.has("unionid")) {
                                try {
                                    unionId = json.getString("unionid");
                                    platform_login_type = "1";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }.start();
                }

                @Override
                public void onCancel() {
                }
            };
            unionInfo = new UnionInfo(LoginPasswordActivity.this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
        }
    }

    /**
     * Passed to Tencent.onActivityResultData. On completion it stores the session credentials
     * first, then requests the unionId that depends on them.
     */
    IUiListener loginListener = new BaseUiListener(this) {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    /**
     * All three keys must be present, because getString throws otherwise and the catch below
     * leaves the session untouched. All three must also be non-empty before anything is stored.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created as a field initializer of the activity, so it is bound to the main looper and
     * handleMessage runs on the UI thread. Only what==1 triggers the union lookup, using the
     * unionId the worker thread just stored.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //在获取成功的回调中，更新unionId和platform_login_type
                platform_login_type = "1";
                platformUnionGet(unionId, platform_login_type);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录的回调
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Only these two request codes go to the Tencent SDK. Every result still reaches
            // super.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);

        // This only builds the tips dialog; no intent extras are read here.
        initGetIntent();
        // Listeners are attached before the phone is prefilled below, so the prefill passes
        // through the phone watcher and gets the same formatting, font size and button state as
        // typed input.
        setListener();
        initProtocol();
        // Making the third-party row visible here is what makes the first onResume choose layout
        // 0.
        ll_third_login.setVisibility(View.VISIBLE);
        platform_login_type = "";
        unionId = "";
        tv_register.setText("注册");
        findViewById(R.id.view_line).setVisibility(View.INVISIBLE);

        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        // Shifts the title bar down by the status-bar height, so it sits below the white status
        // bar set next.
        layoutParams.topMargin = statusHeight;
        rl_title.setLayoutParams(layoutParams);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        String lastPhone = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, "");
        // Only an 11-digit stored phone is prefilled, regrouped as 3-4-4. For example,
        // "12345678901" becomes "123 4567 8901". The watcher then sees 11 digits, but the button
        // stays off because the password is empty.
        if (!TextUtils.isEmpty(lastPhone) && lastPhone.length() == 11) {
            String lastphoneNew = lastPhone.substring(0, 3) + " " + lastPhone.substring(3, 7) + " " + lastPhone.substring(7);
            et_phone.setText("" + lastphoneNew);
            clearGoodsRelease(lastPhone);
        }
    }

    /**
     * The preference stored under the phone number is an "&"-separated list of other preference
     * keys, and each listed key is set to "" rather than removed. For example, "a&b" blanks a and
     * b. A missing or empty list does nothing.
     */
    private void clearGoodsRelease(String lastPhone) {
        String str = SharedPreferencesTool.getInstance(this).getString(lastPhone, "");
        if (!TextUtils.isEmpty(str)) {
            String[] strs = str.split("&");
            for (String key : strs) {
                SharedPreferencesTool.getInstance(LoginPasswordActivity.this).putString(key, "");
            }
        }
    }

    private void setListener() {
        image_back.setOnClickListener(this);
        // The login button starts with no click listener. updateUIButton attaches or detaches it,
        // so taps do nothing until the inputs are complete.
        tv_login.setOnClickListener(null);
        tv_to_validate_code_login.setOnClickListener(this);
        tv_to_forget_password.setOnClickListener(this);
        img_delete_password.setOnClickListener(this);
        img_delete_phone.setOnClickListener(this);
        img_qq_login.setOnClickListener(this);
        img_wechat_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);

        //默认隐藏密码, 可见密码时点击图片显示密码
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (login_eye.isChecked()) {
                    //显示为普通文本
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the caret at the end after the swap. The trimmed length never exceeds
                    // the text length, so the index stays in range, but trailing spaces leave the
                    // caret before them.
                    et_password.setSelection(et_password.getText().toString().trim().length());
                } else
                //显示为密文
                {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().trim().length());
                }
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before rewriting the field, so its own setText does
                // not call it again. It is reattached at the end, and both paths pass through
                // here.
                et_phone.removeTextChangedListener(this);

                String phone = getRealPhone();

                // With no digits left, the field is emptied of any stray spaces and drops to the
                // small font.
                if (phone.length() == 0) {
                    //没有输入任何内容
                    updateUIDeleteIconPhone(false);
                    updateUIButton(false);
                    clearEditPhone();
                    et_phone.setTextSize(15);
                } else {
                    et_phone.setTextSize(24);
                    updateUIDeleteIconPhone(true);
                    // The button lights only at exactly 11 digits and a non-blank trimmed
                    // password. Any other length leaves it off.
                    if (phone.length() == 11) {
                        if (et_password.getText().toString().trim().length() >= 1) {
                            updateUIButton(true);
                        } else {
                            updateUIButton(false);
                        }
                    } else {
                        updateUIButton(false);
                    }

                    // Three digits or fewer stay ungrouped. From 4 to 7 digits one space is
                    // inserted, so "1234567" becomes "123 4567". From 8 digits a second space is
                    // added, so "12345678" becomes "123 4567 8".
                    if (phone.length() >= 4) {
                        if (phone.length() >= 8) {
                            phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
                        } else {
                            phone = phone.substring(0, 3) + " " + phone.substring(3);
                        }
                    }
                    et_phone.setText(phone);
                    // The caret is always moved to the end, even when the edit was made in the
                    // middle.
                    et_phone.setSelection(phone.length());
                }
                et_phone.addTextChangedListener(this);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the phone watcher's check, this counts the untrimmed text, so spaces
                // alone count as a password here.
                String code = s.toString();

                if (code.length() == 0) {
                    //没有输入任何内容，只更新UI
                    updateUIDeleteIconValidateCode(false);
                    updateUIButton(false);
                    et_password.setTextSize(15);
                } else {
                    et_password.setTextSize(24);
                    updateUIDeleteIconValidateCode(true);
                    String phone = getRealPhone();
                    if (code.length() >= 1) {
                        // The phone is measured with spaces stripped, so the formatted "123 4567
                        // 8901" counts as 11 digits.
                        if (phone.length() == 11) {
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

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is focused and has content. Losing
                // focus always hides it.
                if (hasFocus) {
                    String phone = et_phone.getText().toString().replace(" ", "");

                    if (phone.length() > 0) {
                        img_delete_phone.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_phone.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_phone.setVisibility(View.GONE);
                }
            }
        });

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Blank-only text counts as empty here, because of the trim.
                    String pwd = et_password.getText().toString().trim();
                    if (pwd.length() > 0) {
                        img_delete_password.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_password.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_password.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initProtocol() {
        // Span ranges come from the first 《…》 pair and the last 《…》 pair. The text must keep
        // exactly two bracketed titles in that order, or the links will cover the wrong
        // characters.
        String str = "请阅读并同意示例云的协议《用户注册协议》和《隐私协议》";
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan registerSpan = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));


        spannableString.setSpan(registerSpan, str.indexOf("《"), str.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacySpan, str.lastIndexOf("《"), str.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The color span and the clickable span cover the same ranges. This override repaints the
        // link blue with no underline, because the default link style would override the color
        // span.
        ClickableSpan registerClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginPasswordActivity.this, RegisterProtocolActivity.class);
                // Both links open the same protocol screen; only the URL constant and the title
                // extra differ.
                intent.putExtra("htmlUrl", Constant.REGISTER_PROTOCOL);
                intent.putExtra("extra_params_title", "用户注册协议");
                LoginPasswordActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));
                ds.setUnderlineText(false);      //去掉下划线
                ds.clearShadowLayer();
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginPasswordActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.PROTOCOL_PRIVACY);
                intent.putExtra("extra_params_title", "隐私协议");
                LoginPasswordActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));
                ds.setUnderlineText(false);      //去掉下划线
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(registerClick, str.indexOf("《"), str.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClick, str.lastIndexOf("《"), str.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_protocol_new.setText(spannableString);
        // A transparent highlight hides the selection flash that LinkMovementMethod otherwise
        // draws on a tapped link.
        tv_protocol_new.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        // Without this movement method, the ClickableSpans would never receive taps.
        tv_protocol_new.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Records the last layout index passed to updateThirdLoginUI.
     */
    private int type = 0;
    private TipsDialog tipsDialog;

    private void initGetIntent() {
        initTipsDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checks run in order: non-empty, phone format on the stripped digits, agreement
            // box ticked, then no login already in flight. Only when all pass does getToken start
            // the request chain.
            case R.id.tv_login://登录
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.getInstance().showToast(this, "手机号不能为空");
                    return;
                }
                if (!RexUtils.isPhone(getRealPhone())) {
                    ToastUtil.getInstance().showToast(this, "手机号格式不正确");
                    return;
                }
                if (!radiobtn.isChecked()) {
                    ToastUtils.showShort("请点击同意用户协议");
                    return;
                }
                if (logining) {
                    ToastUtil.getInstance().showToast(this, "正在登陆中，请稍等");
                    return;
                }
                getToken();
                break;
            // The QQ and WeChat icons do not start authorization here. They return result codes
            // 102 and 101, with the same value under FROM_OTHER_LOGIN, to the activity that
            // started this one, and then close.
            case R.id.img_qq_login://qq登录
                Intent intent = new Intent();
                intent.putExtra("FROM_OTHER_LOGIN", 102);
                setResult(102, intent);
                finish();
                break;
            case R.id.img_wechat_login://微信登录
                Intent intentWechat = new Intent();
                intentWechat.putExtra("FROM_OTHER_LOGIN", 101);
                setResult(101, intentWechat);
                finish();
                break;
            case R.id.image_back://返回
            // The back icon and the code-login link share the back key's behaviour. On the binding
            // layout they return to layout 0 and drop the third-party identity; otherwise they
            // finish.
            case R.id.tv_to_validate_code_login://使用验证码登录
                if (backToOne) {
                    updateThirdLoginUI(0);
                    platform_login_type = "";
                    unionId = "";
                    backToOne = false;
                } else {
                    finish();
                }
                break;

            case R.id.tv_right:
                Intent registerIntent = new Intent(this, RegisterMainActivity.class);
                startActivity(registerIntent);
                break;

            case R.id.img_delete_phone://删除手机号文本
                // Clearing the field already fires the watcher, which turns the button off. The
                // explicit call repeats that.
                clearEditPhone();
                updateUIButton(false);
                break;
            case R.id.img_delete_password://删除密码
                clearEditValidateCode();
                updateUIButton(false);
                break;
            case R.id.tv_to_forget_password:
                Intent intent1 = new Intent(this, FindBackPasswordActivityNew.class);
                startActivity(intent1);
                break;

        }
    }

    private void clearEditPhone() {
        et_phone.setText("");
    }

    private void clearEditValidateCode() {
        et_password.setText("");
    }

    /**
     * Enabled means this activity is registered as the click listener. Disabled means a null
     * listener, so onClick's login checks run only while the button is lit.
     */
    private void updateUIButton(boolean isLight) {
        if (isLight) {
            tv_login.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_login.setBackgroundResource(R.drawable.shape_common_button_bule);
            tv_login.setOnClickListener(this);
        } else {
            tv_login.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tv_login.setBackgroundResource(R.drawable.shape_common_button_gray);
            tv_login.setOnClickListener(null);
        }
    }

    private void updateUIDeleteIconPhone(boolean isShow) {
        if (isShow) {
            img_delete_phone.setVisibility(View.VISIBLE);
        } else {
            img_delete_phone.setVisibility(View.GONE);
        }
    }

    private void updateUIDeleteIconValidateCode(boolean isShow) {
        if (isShow) {
            img_delete_password.setVisibility(View.VISIBLE);
        } else {
            img_delete_password.setVisibility(View.GONE);
        }
    }

    /**
     * Strips only spaces, which are exactly what the phone watcher inserts.
     */
    private String getRealPhone() {
        return et_phone.getText().toString().replace(" ", "");
    }

    @Override
    public void getDataSuccess(String response, String action) {
        // The tags "0" and "1" are the union-lookup replies for WeChat and QQ, as sent by
        // platformUnionGet.
        if (action.equals("1") || action.equals("0")) {
            try {
                CheckThirdPlatformLoginBindBean model = JsonParser.getInstance()
                        .parserJson(response, CheckThirdPlatformLoginBindBean.class);
                // Code "0" with content means the account is already linked: its credentials are
                // stored and the user-info step follows. Code "0" with null content switches to
                // the binding layout. Any other code changes nothing.
                if ("0".equals(model.code)) {
                    if (model.content != null) {
                        SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, model.content.token);//登录的token
                        SharedPreferencesTool.getInstance(this).putInt(GloableConstans.GLOABLE_USER_ID_SERV, model.content.userId);//登录userId
                        SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_CODE, model.content.userCode);//用户userCode

                        //集成离线推送功能
                        MyJPushInterface.clearAliasAndTags(this);
                        // Push alias and tags are cleared before the new ones are set, so nothing
                        // from a previous account stays attached.
                        MyJPushInterface.addAliasAndTags(this, model.content.tokenApp, model.content.levelTag, model.content.areaTag);

                        Ntalker.getInstance().login(model.content.userCode, model.content.phone, new NtalkerCoreCallback() {
                            @Override
                            public void successed() {
                                Log.e("online_service", "success");
                            }

                            @Override
                            public void failed(int i) {
                                Log.e("online_service", "fail:errorCode:" + i);
                            }
                        });

                        //获取用户请求信息接口
                        requestUserInfoData();
                    } else {
                        //未绑定手机号
                        updateThirdLoginUI(1);
                        backToOne = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals("/v1/getSaltCodeByAccount")) {

            try {

                // The guard is cleared as soon as the salt reply arrives, so it spans only the
                // salt request, not the login that follows.
                logining = false;
                GlobalTokenModel model = JsonParser.getInstance()
                        .parserJson(response, GlobalTokenModel.class);
                // The salt and the code must both be present. They are persisted and then fed to
                // login, together with the password text as currently typed.
                if (model != null && model.content != null && model.content.passwordSalt != null && model.content.verificationCode != null) {
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, model.content.passwordSalt);
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_JM_VERIFY_CODE, model.content.verificationCode);
                    login(model, et_password.getText().toString());
                } else {
                    ToastUtil.getInstance().showToast(this, "登录失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (action.equals("/v1/login")) {
            Log.e("登录成功===", action);
            try {
                LoginModelBean model = JsonParser.getInstance()
                        .parserJson(response, LoginModelBean.class);
                // Stores the token, the raw phone (which onCreate later reads for prefill and
                // clearGoodsRelease) and the user id. The union path above stores userCode instead
                // of the phone.
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, model.content.token);
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, model.content.phone);
                SharedPreferencesTool.getInstance(this).putInt(GloableConstans.GLOABLE_USER_ID_SERV, model.content.userId);
                MyJPushInterface.clearAliasAndTags(this);
                MyJPushInterface.addAliasAndTags(this, model.content.tokenApp, model.content.levelTag, model.content.areaTag);
                Ntalker.getInstance().login(model.content.userCode, model.content.phone, new NtalkerCoreCallback() {
                    @Override
                    public void successed() {
                        Log.e("online_service", "success");
                    }

                    @Override
                    public void failed(int i) {
                        Log.e("online_service", "fail:errorCode:" + i);
                    }
                });
                requestUserInfoData();
                //统计登录账号
                requestUrl_toutiao_track_activate();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals("/v1/getUserInfo")) {
            try {
                UserInfoModel userInfoModel = JsonParser.getInstance()
                        .parserJson(response, UserInfoModel.class);
                // The stored user info supplies the IM credentials. The IM account name is
                // userCode, and the IM password is the last six characters of userCode.
                UserHelper.setUserInfo(userInfoModel );

                EMClient.getInstance().login(userInfoModel.content.userCode, userInfoModel.content.userCode.substring(userInfoModel.content.userCode.length() - 6), new EMCallBack() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess() {
                        Log.e("环信登录==MainFragmentActivity==", "登录成功");
                        //华为推送 获取token
                        HMSPushHelper.getInstance().getHMSToken(mActivity);
                        //给EaseUI设置用户信息提供者
                        EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());
                        try {
                            //离线推送设置
                            EMClient.getInstance().pushManager().enableOfflinePush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("环信设置离线推送===", e.getMessage());
                        }
                        // On a successful IM login, the entry screen is closed, the main screen
                        // switches to page 4, and this screen finishes.
                        ActivityManagerUtil.getInstance().finishActivity(LoginMainActivity.class);
                        MainFragmentActivity.getCurMainActivity().goToPager(4, "");
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        // If the IM login fails, the IM user is registered instead. Whether that
                        // request succeeds or fails, its reply leads to the same exit to page 4.
                        registerHx(userInfoModel.content.userCode);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals("/chatUser/addNewIMUserSingle")) {
            ActivityManagerUtil.getInstance().finishActivity(LoginMainActivity.class);
            MainFragmentActivity.getCurMainActivity().goToPager(4, "");
            finish();
        }
    }

    /**
     * 更新第三方登录的界面ui
     */
    private void updateThirdLoginUI(int type) {
        // Index 0 is the login layout and index 1 is the binding layout. Any other value only
        // stores the index and resets the hint. The register link is hidden in both layouts, even
        // though onCreate set its text.
        this.type = type;
        if (type == 0) {
            //第一个界面：登录界面
            rl_validate_code_forget_password.setVisibility(View.VISIBLE);
            ll_third_login.setVisibility(View.VISIBLE);
            tv_top_show.setText("欢迎登录示例云");
            tv_login.setText("登录");
            tv_register.setVisibility(View.GONE);
        } else if (type == 1) {
            //第二个界面：绑定手机号界面
            rl_validate_code_forget_password.setVisibility(View.GONE);
            ll_third_login.setVisibility(View.GONE);
            tv_top_show.setText("绑定手机号");
            tv_login.setText("绑定");
            tv_register.setVisibility(View.GONE);
        }
        et_phone.setHint("输入手机号");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled, and it is always consumed, so the system default
        // never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backToOne) {
                updateThirdLoginUI(0);
                platform_login_type = "";
                unionId = "";
                backToOne = false;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean modle, String action) {
        // An IM registration failure still leaves through page 4, matching the success branch, so
        // a login never stops at that step.
        if (action.endsWith("/chatUser/addNewIMUserSingle")) {
            ActivityManagerUtil.getInstance().finishActivity(LoginMainActivity.class);
            MainFragmentActivity.getCurMainActivity().goToPager(4, "");
            finish();
        } else if (action.equals("/v1/getSaltCodeByAccount")) {
            // A failed salt request must release the guard, or later taps would only show the
            // "please wait" toast.
            logining = false;
            ToastUtil.getInstance().showToast(this, modle.msg);
        } else {
            ToastUtil.getInstance().showToast(this, modle.msg);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    private void requestUrl_toutiao_track_activate() {
        // Tells Umeng analytics which profile has signed in.
        MobclickAgent.onProfileSignIn("" + et_phone.getText().toString().trim());
    }

    /**
     * The guard is raised before posting, and the request is tagged with its own path so
     * getDataSuccess can route the reply.
     */
    private void getToken() {
        logining = true;
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", getRealPhone());
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/getSaltCodeByAccount", map, "/v1/getSaltCodeByAccount");
    }

    /**
     * The code from the same salt reply is mixed into the hash, so this must follow
     * getSaltCodeByAccount. The password is hashed untrimmed, exactly as typed.
     */
    private void login(GlobalTokenModel model, String password) {
        String jmPwd = MD5Util.encrypt("MD5", password + model.content.passwordSalt);
        String jmPwdRe = MD5Util.encrypt("MD5", jmPwd + model.content.verificationCode);
        HashMap<String, String> map1 = new HashMap<>();
        LoginBean loginBean = new LoginBean();
        loginBean.account = getRealPhone();//手机号
        loginBean.userType = GloableConstans.USER_TYPE_PERSONAL;
        loginBean.password = jmPwdRe;//用户密码，md5(md5(用户输入的密码+密码盐值)+验证码)
        loginBean.sysfrom = "android";
        // Both fields stay empty for a plain login. On the binding layout they carry the pending
        // third-party identity, so that a successful login links it.
        loginBean.platformType = platform_login_type;
        loginBean.unionId = unionId;

        String tokenApp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        loginBean.tokenApp = (TextUtils.isEmpty(tokenApp) ? "" : tokenApp);
        map1.put("parame_enrty", JsonParser.getInstance().parserObj2Json(loginBean));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/login", map1, "/v1/login");
    }

    /**
     * Posts with no parameters. The reply is routed under the path tag to the IM login step.
     */
    private void requestUserInfoData() {
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    /**
     * Serialized into the parame_enrty form field of the /v1/login request.
     */
    class LoginBean {
        public String account;//手机号
        public String password;//用户密码，md5(md5(用户输入的密码+密码盐值)+验证码)
        public String sysfrom;//来源平台
        public String userType;//用户类型
        public String platformType;//平台登录类型：0:微信，1:QQ
        public String unionId;//用户的unionId
        public String tokenApp;
    }

    /**
     * Serialized into the parame_enrty form field of the union lookup. Its tokenApp follows the
     * same "imei" preference rule as LoginBean.
     */
    class PlatformUnionGetBean {
        public String platformType;//平台登录类型：0:微信，1:QQ
        public String unionId;//用户的unionId
        public String sysfrom;
        public String tokenApp;
    }


    /**
     * Only non-empty values are added, in insertion order. If both values are empty, an empty set
     * is sent to JPush with sequence 1.
     */
    private void setTags(String location, String companyName) {
        Set<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(location)) {
            set.add(location);
        }
        if (!TextUtils.isEmpty(companyName)) {
            set.add(companyName);
        }
        JPushInterface.setTags(this, 1, set);
    }

    /**
     * The dialog cannot be dismissed with Back or by touching outside it, so it closes only
     * through its own controls.
     */
    private void initTipsDialog() {
        tipsDialog = TipsDialog.getInstance()
                .builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
    }

    private void showTipsDialog(String title, String meessage) {
        // Skipping when the dialog is already showing keeps repeated calls from replacing the
        // message while it is visible.
        if (!tipsDialog.isShowing()) {
            tipsDialog.withMessage(meessage).withTitle(title).show();
        }
    }

    /**
     * Registers the IM user with both userName and nickName set to userCode and an empty
     * chatUserName. The request goes to the market base URL, and its tag is matched by both
     * getDataSuccess and getDataFail.
     */
    private void registerHx(String userCode) {
        Map<String, String> map1 = new HashMap<>();
        map1.put("userName", userCode);
        map1.put("chatUserName", "");
        map1.put("nickName", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/chatUser/addNewIMUserSingle", map1, "/chatUser/addNewIMUserSingle", true);
    }
}
