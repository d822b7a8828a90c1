/*
 * Runs a phone-and-SMS-code login screen that can also sign in through QQ or WeChat and, when that
 * third-party account has no phone yet, bind one to it. Two text watchers keep the phone field
 * grouped 3-4-4 and enable the get-code and submit buttons only for an 11-digit phone and a
 * 6-character code. Every request goes through the presenter with a request code, and
 * getDataSuccess and getDataFail branch on it: third-party lookups use "0" (WeChat) or "1" (QQ),
 * the other calls use their own path. A successful SMS login, or a lookup that finds a bound
 * account, stores the token and ids, registers push aliases and the support chat, then fetches
 * user info and logs into the Hyphenate chat before finishing. platform_login_type and unionId
 * carry the third-party identity from the lookup into fastLogin, and backToOne records whether the
 * screen is in bind mode so that back returns to the default mode instead of closing.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.app.push.MyJPushInterface;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.CheckIsExistModel;
import com.norvotia.c.client.mvp.bean.CheckThirdPlatformLoginBindBean;
import com.norvotia.c.client.mvp.bean.LoginModelBean;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.service.HMSPushHelper;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.tencent.connect.UnionInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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

/**
 * The presenter reports results to this class through getDataSuccess and getDataFail, and this one
 * onClick serves every button that is wired to it.
 */
public class LoginMainActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    /**
     * Empty for a plain phone login, "0" after WeChat authorization and "1" after QQ; fastLogin
     * sends it, so a submit in bind mode carries the third-party type to the server.
     */
    public String platform_login_type = "";
    /**
     * Third-party union id that goes with platform_login_type; it is cleared together with the
     * type whenever the screen returns to default mode.
     */
    public String unionId = "";
    /**
     * Filled from the "page" intent extra by getIntentData, and left at 0 when there is no intent
     * or no extra.
     */
    private int page = 0;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_top_show)
    TextView tv_top_show;
    @BindView(R.id.tv_right)
    TextView tv_register;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.img_delete_phone)
    ImageView img_delete_phone;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_protocol_new)
    TextView tv_protocol_new;
    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;

    @BindView(R.id.img_qq_login)
    ImageView img_qq_login;
    @BindView(R.id.img_wechat_login)
    ImageView img_wechat_login;
    /**
     * Countdown handler; it is created only by backTimer after a code has been sent, so it stays
     * null until then.
     */
    private Handler handler;
    /**
     * The only message type the countdown handler schedules or removes.
     */
    private static final int TIMEDOWN = 1;
    /**
     * Seconds left before a resend is allowed. Any value below 60 means a countdown is running,
     * and the phone watcher then keeps the get-code button disabled.
     */
    private int time = 60;
    /**
     * Request code for LoginPasswordActivity; onActivityResult uses it to spot a third-party
     * choice that the password screen hands back.
     */
    public static int REQUEST_CODE_10000 = 10000;//密码登录请求码
    /**
     * True while the screen is in bind-phone mode (updateThirdLoginUI(1)); the back key and back
     * image check it to decide between leaving bind mode and finishing.
     */
    private boolean backToOne;//切换成第一个状态
    /**
     * Set by fastLogin and cleared by either outcome of /v1/user/login/sms, so a second tap on
     * submit is refused while a request is pending.
     */
    private boolean logining = false;//登录中
    /**
     * Recreated on every QQ button tap in img_qq_login; loginListener and updateUserInfo use
     * whichever instance was created last.
     */
    private Tencent mTencent;//QQ登录的api
    private UnionInfo unionInfo;

    /**
     * The agreement checkbox; the submit branch of onClick refuses to log in unless it is checked.
     */
    @BindView(R.id.radiobtn)
    CheckBox radiobtn;


    /**
     * QQ login callback, used both for the SDK login call and for results forwarded from
     * onActivityResult. The token and openid must be set on mTencent first, because updateUserInfo
     * does nothing unless the session is valid.
     */
    IUiListener loginListener = new BaseUiListener(this) {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };
    /**
     * Created on the main thread during field initialisation, so its messages run on the UI
     * thread. Only what == 1 acts: it starts the backend lookup with the unionId that the worker
     * thread in updateUserInfo has just stored.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //判断登录类型  qq==1
            if (msg.what == 1)
            {
                platform_login_type = "1";
                platformUnionGet(unionId, platform_login_type);
            }
        }

    };

    /**
     * 获取QQ的unionId
     */
    private void updateUserInfo() {
        // Without a valid session no union id is requested, and the QQ flow stops here.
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
                    // The response is parsed off the UI thread. A what = 1 message is posted only
                    // when the JSON has a "unionid" key, so a response without it ends the QQ flow
                    // silently.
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
            // Built from the QQ token that initOpenidAndToken has just placed on mTencent.
            unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
        }
    }


    private void agreePro() {
        radiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radiobtn.isChecked())
                    radiobtn.setChecked(true);
                else
                    radiobtn.setChecked(false);
            }
        });
    }

    /**
     * The protocol text, title layout and saved-phone prefill are all set up here. initView runs
     * before the saved phone is written into the field, so the phone watcher is already attached
     * and formats that phone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);

        tv_register.setText("注册");
        findViewById(R.id.view_line).setVisibility(View.INVISIBLE);

        // The title bar's top margin is set to the status bar height so the title is not drawn
        // under it.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        params.topMargin = statusBarHeight;
        rl_title.setLayoutParams(params);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        initView();
        // Get-code starts disabled; the phone watcher enables it once 11 digits are entered.
        updateUIGetValidateCode(false);

        // 第一步: 协议文字设置颜色和点击事件
        SpannableString spannableString = new SpannableString("请阅读并同意赋企猫的协议《用户注册协议》和《隐私协议》");
        // The offsets count characters of the literal: 12 to 19 are the first bracketed title with
        // its brackets, and 21 to 26 are the second. Any change to the text means recounting these
        // numbers and the ones on the clickable spans.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#3D7EFF"));
        spannableString.setSpan(colorSpan, 12, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1, 21, 27, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Opens RegisterProtocolActivity with the registration URL and title. updateDrawState
        // keeps the link in the same blue with no underline or shadow.
        ClickableSpan registerClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginMainActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.REGISTER_PROTOCOL);
                intent.putExtra("extra_params_title", "用户注册协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));//设置高亮状态颜色，此为默认颜色，可单独指定
                ds.setUnderlineText(false);//去除下划线
                ds.clearShadowLayer();
            }
        };
        // Same as the span above but for the privacy document, over characters 21 to 26.
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginMainActivity.this, RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.PROTOCOL_PRIVACY);
                intent.putExtra("extra_params_title", "隐私协议");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3D7EFF"));//设置高亮状态颜色，此为默认颜色，可单独指定
                ds.setUnderlineText(false);//去除下划线
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(registerClickableSpan, 12, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_protocol_new.setText(spannableString);
        // 第二步，点击时的高亮色设为透明
        tv_protocol_new.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView would never pass taps to the ClickableSpans. The
        // line above it makes the pressed highlight transparent.
        tv_protocol_new.setMovementMethod(LinkMovementMethod.getInstance());

        // This is the phone saved by a successful SMS login.
        String lastPhone = SharedPreferencesTool.getInstance(LoginMainActivity.this).getString(
                GloableConstans.GLOABLE_LAST_LOGIN_PHONE, "");
        // Only an 11-character value is shown; any other length leaves the field empty.
        if (!TextUtils.isEmpty(lastPhone) && lastPhone.length() == 11)//显示 手机号
        {
            // For example "12345678901" is displayed as "123 4567 8901". Setting the text fires
            // the phone watcher, which strips the spaces back out and, with time still at 60,
            // enables get-code.
            et_phone.setText(lastPhone.substring(0, 3) + " " + lastPhone.substring(3, 7) + " " + lastPhone.substring(7));
            et_phone.setTextSize(24);
            // Runs only when a saved phone was shown, and uses the phone without spaces as the
            // preference key.
            clearGoodsRelease(lastPhone);
        }

    }

    /**
     * No caller appears in this class.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getIntExtra("page", 0);
        }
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

    public LoginMainActivity getInstance() {
        return this;
    }

    /**
     * Removes pending countdown ticks so the handler stops updating views after the activity is
     * gone; the null check covers the case where no code was ever sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(TIMEDOWN);
        }
    }

    /**
     * A WeChat authorization result is picked up here through static fields on Constant rather
     * than through an activity result.
     */
    @Override
    public void onResume() {
        super.onResume();

        //微信授权成功后在这里取得unionId
        if (Constant.isWXAuthSuccess) {
            // The flag and the id are cleared before the lookup, so one authorization triggers one
            // lookup even if onResume runs again.
            Constant.isWXAuthSuccess = false;
            unionId = Constant.unionId;
            Constant.unionId = "";
            platform_login_type = "0";
            platformUnionGet(unionId, platform_login_type);
        } else {
            // With no WeChat result pending, the mode is rebuilt from the third-party row: a
            // visible row means default mode, a hidden row means bind mode.
            if (ll_third_login.getVisibility() == View.VISIBLE) {
                updateThirdLoginUI(0);
                backToOne = false;
            } else {
                updateThirdLoginUI(1);
                backToOne = true;
            }
        }

    }


    /**
     * Called once from onCreate: it puts the screen into default state and then attaches all
     * listeners.
     */
    private void initView() {
        setTitle();
        initListener();
    }

    /**
     * Default state: third-party row visible and no pending third-party identity.
     */
    private void setTitle() {
        ll_third_login.setVisibility(View.VISIBLE);
        platform_login_type = "";
        unionId = "";
    }


    /**
     * 初始化AccessToken
     *
     * @param jsonObject
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        // If any of the three keys is missing, getString throws and the catch leaves mTencent
        // unchanged. The token is also skipped when any value is empty.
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
        }
    }

    /**
     * 清理草稿和已经发布的数据
     */
    private void clearGoodsRelease(String lastPhone) {
        // The value stored under the phone key is a list of preference keys separated by "&". Each
        // listed key is overwritten with "", so "a&b" clears keys "a" and "b", while the list
        // under the phone key itself stays as it is.
        String gid_all = SharedPreferencesTool.getInstance(this).getString(lastPhone, "");
        if (TextUtils.isEmpty(gid_all))
            return;
        String[] gids = gid_all.split("&");

        for (String str : gids) {
            SharedPreferencesTool.getInstance(this).putString(str, "");
        }
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        // tv_next and tv_get_validate_code are not wired here; updateUIButton and
        // updateUIGetValidateCode attach or detach their listener as they enable or disable them.
        tv_password_login.setOnClickListener(this);

        img_qq_login.setOnClickListener(this);
        img_wechat_login.setOnClickListener(this);

        img_delete_phone.setOnClickListener(this);
        img_delete_validate_code.setOnClickListener(this);
        image_back.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before it rewrites the text, so its own setText does
                // not call it again, and it re-attaches at the end. That also keeps clearEditPhone
                // from recursing.
                et_phone.removeTextChangedListener(this);

                //手机号码变化
                String spaceStr = getRealPhone();
                // Spaces are stripped first, so the length checks below count digits only.
                if (spaceStr.length() == 0) {
                    updateUIDeleteIconPhone(false);
                    updateUIButton(false);
                    clearEditPhone();
                    et_phone.setTextSize(15);
                } else {
                    et_phone.setTextSize(24);
                    updateUIDeleteIconPhone(true);
                    if (spaceStr.length() == 11) {
                        // While a countdown runs (time below 60), get-code stays disabled even for
                        // a full 11-digit phone.
                        if (time < 60) {
                            updateUIGetValidateCode(false);
                        } else {
                            updateUIGetValidateCode(true);
                        }

                        // Submit is enabled only when the phone has 11 digits and the trimmed code
                        // has exactly 6 characters.
                        if (et_validate_code.getText().toString().trim().length() == 6) {
                            //验证码也输入完了
                            updateUIButton(true);
                        } else {
                            //验证码输入中
                            updateUIButton(false);
                        }

                    } else {
                        updateUIGetValidateCode(false);
                        updateUIButton(false);
                    }

                    // Spaces go after digit 3 and after digit 7. "1234567" becomes "123 4567",
                    // "12345678" becomes "123 4567 8", and fewer than 4 digits get no space.
                    if (spaceStr.length() >= 4) {
                        if (spaceStr.length() >= 8) {
                            spaceStr = spaceStr.substring(0, 3) + " " + spaceStr.substring(3, 7) + " " + spaceStr.substring(7);
                        } else {
                            spaceStr = spaceStr.substring(0, 3) + " " + spaceStr.substring(3);
                        }
                    }
                    et_phone.setText(spaceStr);
                    // The cursor always jumps to the end after a rewrite, even when the user
                    // edited in the middle.
                    et_phone.setSelection(spaceStr.length());
                }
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

            // Mirrors the phone watcher for the code field. It does not rewrite the text, so it
            // needs no remove and re-add.
            @Override
            public void afterTextChanged(Editable s) {

                //验证码变化
                String validataTtr = s.toString();
                // An empty code disables submit whatever the phone field holds.
                if (validataTtr.length() == 0) {
                    updateUIDeleteIconValidateCode(false);
                    updateUIButton(false);
                    et_validate_code.setTextSize(15);
                } else {
                    et_validate_code.setTextSize(24);
                    updateUIDeleteIconValidateCode(true);
                    String spaceStr = getRealPhone();
                    if (validataTtr.length() == 6) {
                        if (spaceStr.length() == 11) {
                            updateUIButton(true);
                        } else {
                            //手机号码无效
                            updateUIButton(false);
                        }
                    } else {
                        updateUIButton(false);
                    }
                }
            }
        });
        // The phone clear icon shows only while the field has focus and is not empty; losing focus
        // hides it.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
        // Same focus rule for the code clear icon, using the trimmed code.
        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String describe = et_validate_code.getText().toString().trim();
                    if (describe.length() > 0) {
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
     * tv_next and tv_get_validate_code reach this method only while enabled, because disabling
     * them sets their click listener to null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                //返回键
                if (backToOne) {
                    // Leaving bind mode drops the third-party identity, so a later submit is a
                    // plain phone login.
                    updateThirdLoginUI(0);
                    platform_login_type = "";
                    unionId = "";
                    backToOne = false;
                } else {
                    finish();
                }
                break;
            case R.id.tv_right:
                //注册
                startActivity(new Intent(this, RegisterMainActivity.class));
                break;
            case R.id.img_delete_phone:
                //删除手机号码
                clearEditPhone();
                updateUIButton(false);
                updateUIGetValidateCode(false);
                break;
            case R.id.img_delete_validate_code:
                //删除验证码
                clearEditValidateCode();
                updateUIButton(false);
                break;
            // Checks run in this order: phone format, then a pending login, then the agreement
            // checkbox. Only when all pass is fastLogin sent.
            case R.id.tv_next:
                //登录/绑定新手机号
                //判断手机号
                boolean loginPhoneInvalid = verifyTelephone();
                // verifyTelephone returns true for an invalid phone and has already shown the
                // toast.
                if (loginPhoneInvalid) {
                    return;
                }
                // Checked before the agreement checkbox, so a login in progress is reported even
                // when the box is unchecked.
                if (logining) {
                    //登录中
                    ToastUtil.getInstance().showToast(this, "正在登陆中，请稍等");
                    return;
                }
                //请求登录
                if (!radiobtn.isChecked()) {
                    ToastUtils.showShort("请点击同意用户协议");
                } else {
                    fastLogin(et_validate_code.getText().toString().trim());
                }
                break;
            // Sends the code and the account-existence check back to back. The existence result
            // stores isLoginExit, which later decides whether login leads to
            // ChooseLoginTypeActivity.
            case R.id.tv_get_validate_code:
                //获取验证码

                //判断手机号
                boolean codePhoneInvalid = verifyTelephone();
                if (codePhoneInvalid) {
                    return;
                }
                //验证码
                requestValidateCode(getRealPhone());
                //验证账号是否存在
                validateAccount(getRealPhone());
                break;
            // Started for a result so the password screen can send a WeChat or QQ choice back to
            // onActivityResult.
            case R.id.tv_password_login:
                //密码登录
                startActivityForResult(new Intent(this, LoginPasswordActivity.class), REQUEST_CODE_10000);
                break;
            case R.id.img_qq_login:
                //QQ登录
                img_qq_login();
                break;
            case R.id.img_wechat_login:
                //微信登录
                img_wechat_login();
                break;
        }
    }

    /**
     * Clearing both fields fires the watchers, which disable submit and get-code before the
     * third-party flow starts. The authorization result comes back through the Constant fields
     * that onResume reads.
     */
    private void img_wechat_login() {

        //微信登录之前先清空输入框
        et_phone.setText("");
        et_validate_code.setText("");

        boolean isAppInstall = POSApplication.mWxApi.isWXAppInstalled();
        if (!isAppInstall) {
            Toast.makeText(getApplicationContext(), "您还未安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }
        // The scope asks for user info; the state string is passed through as it stands.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        POSApplication.mWxApi.sendReq(req);
    }

    /**
     * The fields are cleared as for WeChat, then a new Tencent instance is created for this
     * attempt.
     */
    private void img_qq_login() {

        //QQ登陆之前  先把电话号码 清空掉
        et_phone.setText("");
        et_validate_code.setText("");
        mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());
        boolean isQQInstall = mTencent.isQQInstalled(this);
        if (!isQQInstall) {
            Toast.makeText(this, "您还未安装QQ哦", Toast.LENGTH_LONG).show();
            return;
        }
        // The result reaches loginListener either directly or through onActivityResult.
        mTencent.login(LoginMainActivity.this, "all", loginListener);
    }

    /**
     * 判断手机号，不合法时返回true
     */
    private boolean verifyTelephone() {
        // Returns true when the phone is invalid, the opposite of its name; callers return early
        // on true.
        String txt_phone = getRealPhone();
        if (TextUtils.isEmpty(txt_phone)) {
            ToastUtil.getInstance().showToast(this, "手机号不能为空");
            return true;
        }
        if (!RexUtils.isPhone(txt_phone)) {
            ToastUtil.getInstance().showToast(this, "您输入的手机号不正确");
            return true;
        }
        return false;
    }


    /**
     * 根据第三方解析出来的unionId 和登录类型去请求后台
     *
     * @param unionId
     * @param platform_login_type
     */
    public void platformUnionGet(String unionId, String platform_login_type) {

        // Looks up the third-party union id. The request code is the platform type, so
        // getDataSuccess handles the reply in its "0"/"1" branch.
        PlatformUnionGetBean platformUnionGetBean = new PlatformUnionGetBean();
        platformUnionGetBean.unionId = unionId;
        platformUnionGetBean.platformType = platform_login_type;
        platformUnionGetBean.sysfrom = "android";
        // "-1" is the default only when the "imei" key is absent; a stored empty string is sent as
        // "".
        String tokenApp = SharedPreferencesTool.getInstance(this).
                getString("imei", "-1");
        if (TextUtils.isEmpty(tokenApp)) {
            tokenApp = "";
        }
        platformUnionGetBean.tokenApp = tokenApp;
        Map<String, String> map = new HashMap<>();
        // The whole payload travels as one JSON string under the "parame_enrty" key.
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(platformUnionGetBean));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl +
                "/user/v2/platform/union/get", map, platform_login_type);
    }

    /**
     * Payload for platformUnionGet, serialised to JSON by JsonParser.
     */
    class PlatformUnionGetBean {
        public String unionId, sysfrom, platformType, tokenApp;
    }

    /**
     * 删除手机号码图标的显示
     */

    private void updateUIDeleteIconPhone(boolean mShow) {
        if (mShow) {
            img_delete_phone.setVisibility(View.VISIBLE);
        } else {
            img_delete_phone.setVisibility(View.GONE);
        }
    }


    /**
     * 删除验证码图标的显示
     */

    private void updateUIDeleteIconValidateCode(boolean mShow) {
        if (mShow) {
            img_delete_validate_code.setVisibility(View.VISIBLE);
        } else {
            img_delete_validate_code.setVisibility(View.GONE);
        }
    }

    /**
     * 清除手机号码
     */

    private void clearEditPhone() {
        et_phone.setText("");
    }

    /**
     * 清除验证码
     */

    private void clearEditValidateCode() {
        et_validate_code.setText("");
    }

    /**
     * 更新下一步按钮效果
     *
     * @param canClick
     */
    private void updateUIButton(boolean canClick) {
        // Enabling also attaches this activity as the click listener and disabling removes it, so
        // a gray submit button ignores taps and does not just look inactive.
        if (canClick) {
            tv_next.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.white));
            tv_next.setBackgroundResource(R.drawable.shape_common_button_bule);
            tv_next.setOnClickListener(this);
        } else {
            tv_next.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.color_999999));
            tv_next.setBackgroundResource(R.drawable.shape_common_button_gray);
            tv_next.setOnClickListener(null);
        }
    }

    /**
     * 更新获取验证码效果
     */
    private void updateUIGetValidateCode(boolean canClick) {
        // Same contract as updateUIButton for the get-code button, which has no gray background
        // state.
        if (canClick) {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.color_3D7EFF));
            tv_get_validate_code.setOnClickListener(this);
        } else {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.color_B5B5B5));
            tv_get_validate_code.setOnClickListener(null);
        }
    }

    /**
     * One success handler for every request, chosen by the request code the caller passed: "0"/"1"
     * for third-party lookups and the path string for the rest.
     */
    @Override
    public void getDataSuccess(String data, String requestCode) {
        //第三方登录根据unionId查询的绑定结果
        if (requestCode.equals("1") || requestCode.equals("0")) {
            // Third-party lookup result. Non-null content with code "0" means the account is
            // already bound, and it follows the same store, push, support-chat and user-info steps
            // as an SMS login. Null content switches to bind mode, where the next submit sends the
            // phone together with platform_login_type and unionId.
            try {
                CheckThirdPlatformLoginBindBean checkThirdPlatformLoginBindBean =
                        JsonParser.getInstance().parserJson(data, CheckThirdPlatformLoginBindBean.class);
                //判断是否请求成功
                if ("0".equals(checkThirdPlatformLoginBindBean.code)) {
                    //返回有值则已经绑定过手机号   否则没有绑定则要去绑定新的手机号
                    if (checkThirdPlatformLoginBindBean.content != null) {

                        //存储token
                        SharedPreferencesTool.getInstance(LoginMainActivity.this).
                                putString(GloableConstans.GLOABLE_USER_TOKEN, checkThirdPlatformLoginBindBean.content.token);

                        //存储userId
                        SharedPreferencesTool.getInstance(LoginMainActivity.this).
                                putInt(GloableConstans.GLOABLE_USER_ID_SERV, checkThirdPlatformLoginBindBean.content.userId);

                        //存储userCode
                        SharedPreferencesTool.getInstance(LoginMainActivity.this).
                                putString(GloableConstans.GLOABLE_USER_CODE, checkThirdPlatformLoginBindBean.content.userCode);

                        //清除别名
                        MyJPushInterface.clearAliasAndTags(LoginMainActivity.this);
                        //添加别名
                        MyJPushInterface.addAliasAndTags(LoginMainActivity.this, checkThirdPlatformLoginBindBean.content.tokenApp, checkThirdPlatformLoginBindBean.content.levelTag, checkThirdPlatformLoginBindBean.content.areaTag);

                        //在线客服登录
                        Ntalker.getInstance().login(checkThirdPlatformLoginBindBean.content.userCode, checkThirdPlatformLoginBindBean.content.phone, new NtalkerCoreCallback() {
                            @Override
                            public void successed() {
                                Log.e("online_service", "success");
                            }

                            @Override
                            public void failed(int errorCode) {
                                Log.e("online_service", "fail:errorCode:" + errorCode);
                            }
                        });

                        //请求获取用户信息
                        requestUserInfoData();
                    } else {
                        //绑定新手机号,改变UI 作刷新处理
                        updateThirdLoginUI(1);
                        // From now on back returns to default mode instead of closing the screen.
                        backToOne = true;
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if (requestCode.equals("/v1/getUserInfo")) {
            //获取用户信息请求成功
            try {

                // The user info is saved first, then the Hyphenate login uses userCode as the user
                // name and its last six characters as the password, so "ABC123456" logs in with
                // "123456". userCode must have at least six characters or substring throws.
                final UserInfoModel userInfoModelNew = JsonParser.getInstance().parserJson(data, UserInfoModel.class);
                UserHelper.setUserInfo(userInfoModelNew);

                //登陆环信
                EMClient.getInstance().login(userInfoModelNew.content.userCode, userInfoModelNew.content.userCode.substring(userInfoModelNew.content.userCode.length() - 6), new EMCallBack() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess() {
                        // After the chat login succeeds, the HMS token and chat profile provider
                        // are set up and offline push is enabled. An exception from enabling push
                        // is only logged.
                        Log.e("环信登录==MainFragmentActivity==", "登录成功");
                        HMSPushHelper.getInstance().getHMSToken(mActivity);
                        EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());

                        //开启离线推送
                        try {
                            EMClient.getInstance().pushManager().enableOfflinePush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("环信设置离线推送===", e.getMessage());
                        }

                        // isLoginExit comes from the last /v1/validateAccount reply and defaults
                        // to false, so the account-type chooser is opened unless the account was
                        // reported as existing.
                        boolean isLoginExit = SharedPreferencesTool.getInstance(mActivity).getBoolean("isLoginExit", false);

                        if (!isLoginExit) {
                            startActivity(new Intent(mActivity, ChooseLoginTypeActivity.class));
                        }
                        finish();
                    }

                    // A failed chat login tries to register the chat user. Both the success and
                    // the failure of that registration end in the same chooser-or-finish step.
                    @Override
                    public void onError(int i, String s) {

                        //环信注册

                        registerHx(userInfoModelNew.content.userCode);
                        return;
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode.equals("/v1/sendValidateCode")) {
            //发送验证码
            try {
                // Code sent. The button is disabled and a fresh countdown handler is created;
                // backTimer must run before sendEmptyMessage because it assigns handler.
                SendValidateCodeModel sendValidateCodeModel = JsonParser.getInstance().parserJson(data, SendValidateCodeModel.class);
                //判断是否请求成功
                if ("0".equals(sendValidateCodeModel.code)) {
                    ToastUtil.getInstance().showToast(this, "短信验证码已发出，请注意查收");
                    tv_get_validate_code.setOnClickListener(null);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B5B5B5));
                    backTimer();
                    // The first tick is sent at once, so the label changes right away and later
                    // ticks follow every second.
                    handler.sendEmptyMessage(TIMEDOWN);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        } else if (requestCode.equals("/v1/validateAccount")) {

            try {
                // Result of the existence check started from the get-code button.
                CheckIsExistModel model = JsonParser.getInstance().parserJson(data, CheckIsExistModel.class);
                if (model != null) {
                    if (model.content != null) {
                        if (model.content.exist != null) {
                            // "0" stores false and "1" stores true; any other value, or missing
                            // content, leaves the previously stored flag unchanged.
                            if ("0".equals(model.content.exist)) {
                                //账号不存在 在跳转到选择身份类型
                                SharedPreferencesTool.getInstance(mActivity).putBoolean("isLoginExit", false);
                            } else if ("1".equals(model.content.exist)) {
                                SharedPreferencesTool.getInstance(mActivity).putBoolean("isLoginExit", true);
                                //账号存在 直接到首页
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (requestCode.equals("/v1/user/login/sms")) {
            // Cleared before parsing, so a non-"0" code or a parse failure still lets the user
            // submit again.
            logining = false;
            //验证码登录
            try {
                // The phone is also saved here, so the next launch prefills it in onCreate.
                LoginModelBean loginModelBean = JsonParser.getInstance().parserJson(data, LoginModelBean.class);
                //判断是否请求成功
                if ("0".equals(loginModelBean.code)) {
                    ToastUtil.getInstance().showToast(this, "登录成功");
                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before moving on.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                                0);
                    }

                    //存储token
                    SharedPreferencesTool.getInstance(LoginMainActivity.this).
                            putString(GloableConstans.GLOABLE_USER_TOKEN, loginModelBean.content.token);

                    //存储手机号，方便下次登录可以直接显示
                    SharedPreferencesTool.getInstance(LoginMainActivity.this).
                            putString(GloableConstans.GLOABLE_LAST_LOGIN_PHONE, loginModelBean.content.phone);

                    //存储userId
                    SharedPreferencesTool.getInstance(LoginMainActivity.this).
                            putInt(GloableConstans.GLOABLE_USER_ID_SERV, loginModelBean.content.userId);

                    //存储userCode
                    SharedPreferencesTool.getInstance(LoginMainActivity.this).
                            putString(GloableConstans.GLOABLE_USER_CODE, loginModelBean.content.userCode);

                    //清除别名
                    MyJPushInterface.clearAliasAndTags(this);
                    //添加别名
                    MyJPushInterface.addAliasAndTags(this, loginModelBean.content.tokenApp, loginModelBean.content.levelTag, loginModelBean.content.areaTag);
                    //在线客服登录
                    Ntalker.getInstance().login(loginModelBean.content.userCode, loginModelBean.content.phone, new NtalkerCoreCallback() {
                        @Override
                        public void successed() {
                            Log.e("online_service", "success");
                        }

                        @Override
                        public void failed(int errorCode) {
                            Log.e("online_service", "fail:errorCode:" + errorCode);
                        }
                    });
                    //头条归因 -- 这里只记录手机号了
                    requestUrl_toutiao_track_activate();
                    //获取用户信息
                    requestUserInfoData();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if (requestCode.equals("/chatUser/addNewIMUserSingle")) {

            // The chat user registration succeeded, so the flow ends the same way as a successful
            // chat login.
            boolean isLoginExit = SharedPreferencesTool.getInstance(mActivity).getBoolean("isLoginExit", false);

            if (!isLoginExit) {
                startActivity(new Intent(mActivity, ChooseLoginTypeActivity.class));
            }
            finish();
        }

    }


    /**
     * 获取用户信息
     */
    private void requestUserInfoData() {
        // Sends no parameters and uses the path as the request code, which getDataSuccess matches
        // to save the user info.
        mvpPresenter.loadDataPost(
                mActivity,
                BaseServicesAPI.baseUrl +
                        "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    /**
     * 注册环信
     *
     * @param userCode
     */
    private void registerHx(String userCode) {

        // The chat user is registered with userCode as both the user name and the nickname, and an
        // empty chat user name.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", userCode);
        map.put("chatUserName", "");
        map.put("nickName", userCode);

        // Uses the market service base URL instead of BaseServicesAPI. Success and failure both
        // lead to the chooser-or-finish step.
        mvpPresenter.loadDataPostJson(
                mActivity, MarketBaseServicesAPI.getBaseUrl() +
                        "/chatUser/addNewIMUserSingle", map, "/chatUser/addNewIMUserSingle", true);

    }

    /**
     * 发送短信验证码
     */

    private void requestValidateCode(String phone) {
        // The code request always sends userId "0" together with the phone and platform.
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("userId", "0");
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPost(
                this,
                BaseServicesAPI.baseUrl + "/v1/sendValidateCode", map, "/v1/sendValidateCode");
    }

    /**
     * 验证账号是否存在
     *
     * @param account
     */
    private void validateAccount(String account) {
        // Checks the phone as a personal account; the reply sets isLoginExit.
        Map<String, String> map = new HashMap<String, String>();
        map.put("account", account);
        map.put("userType", GloableConstans.USER_TYPE_PERSONAL);
        mvpPresenter.loadDataPost(
                this,
                BaseServicesAPI.baseUrl + "/v1/validateAccount", map, "/v1/validateAccount");
    }

    /**
     * 验证码登录/注册
     *
     * @param smsCode 短信验证码
     */
    private void fastLogin(String smsCode) {
        // Set before sending, and cleared only in the /v1/user/login/sms success or failure
        // branches.
        logining = true;
        LoginBean loginBean = new LoginBean();
        loginBean.account = getRealPhone();
        loginBean.smsCode = smsCode;
        loginBean.sysfrom = "android";
        loginBean.userType = GloableConstans.USER_TYPE_PERSONAL;
        String tokenApp = SharedPreferencesTool.getInstance(this).
                getString("imei", "-1");
        if (TextUtils.isEmpty(tokenApp)) {
            tokenApp = "";
        }
        loginBean.tokenApp = tokenApp;
        // In default mode these two are empty; in bind mode they carry the third-party identity,
        // so the server binds this phone to it.
        loginBean.platformType = platform_login_type;
        loginBean.unionId = unionId;
        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", JsonParser.getInstance().parserObj2Json(loginBean));
        // Like platformUnionGet, the JSON payload is sent under "parame_enrty", with the path as
        // the request code.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/login/sms", map, "/v1/user/login/sms");
    }


    /**
     * 验证码重发倒计时
     */


    @SuppressLint("HandlerLeak")
    private void backTimer() {
        // A new handler replaces any previous one on each send. Every tick lowers time and
        // re-posts itself one second later until time reaches 1.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Starting from 60, the ticks show 59 down to 1, and the tick after that
                // re-enables the button.
                if (time > 1) {
                    time--;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.color_B5B5B5));
                    handler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_get_validate_code.setOnClickListener(LoginMainActivity.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_3D7EFF));
                    tv_get_validate_code.setText("重发验证码");
                    handler.removeMessages(TIMEDOWN);
                    // Reset to 61 instead of 60 because the next countdown's first tick decrements
                    // before displaying, so it shows 60 first. A value of 61 also satisfies the
                    // phone watcher's time < 60 test, so get-code can be enabled.
                    time = 61;
                }
            }
        };
    }

    /**
     * Uses endsWith on the request code, while the success handler compares with equals.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String requestCode) {
        //注册环信--
        if (requestCode.endsWith("/chatUser/addNewIMUserSingle")) {

            // A failed chat registration still leaves the screen, the same way a success does.
            boolean isLoginExit = SharedPreferencesTool.getInstance(mActivity).getBoolean("isLoginExit", false);

            if (!isLoginExit) {
                startActivity(new Intent(mActivity, ChooseLoginTypeActivity.class));
            }

            finish();
        } else if (requestCode.endsWith("/v1/user/login/sms")) {
            // Clearing the flag lets the user retry after the server's message is shown.
            logining = false;
            ToastUtil.getInstance().showToast(this, baseErrorDataModleBean.msg);
        } else {
            ToastUtil.getInstance().showToast(this, baseErrorDataModleBean.msg);
        }
    }

    /**
     * 更换按钮状态
     *
     * @param flag
     */

    private void updateThirdLoginUI(int flag) {
        // Mode 0 is the default login, with password link, third-party row and an emptied code
        // field. Mode 1 is bind-phone, with both hidden. Other values change only the hint.
        if (flag == 0) {
            //默认状态时
            tv_password_login.setVisibility(View.VISIBLE);
            ll_third_login.setVisibility(View.VISIBLE);
            tv_top_show.setText("欢迎登录赋企猫");
            tv_next.setText("登录");
            //隐藏注册按钮
            tv_register.setVisibility(View.GONE);
            // Only the code is cleared when returning to default mode; the phone stays.
            et_validate_code.setText("");
        } else if (flag == 1) {
            //绑定手机号的状态时
            tv_password_login.setVisibility(View.GONE);
            ll_third_login.setVisibility(View.GONE);
            tv_top_show.setText("绑定手机号");
            tv_next.setText("绑定");
            //绑定手机号时不显示注册按钮
            tv_register.setVisibility(View.GONE);
        }
        et_phone.setHint("输入手机号");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the back image: leave bind mode, otherwise finish.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            //绑定状态时返回第一个状态
            if (backToOne) {
                updateThirdLoginUI(0);
                platform_login_type = "";
                unionId = "";
                backToOne = false;
            } else {
                finish();
            }
            // Returning true consumes the key so the system does not also finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //QQ登录及QQ应用栏的回调
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // These two request codes go to the Tencent SDK, which passes the result to
            // loginListener.
            Tencent.onActivityResultData(requestCode, resultCode, intent, loginListener);
        }
        //密码登录页选择了第三方登录
        if (REQUEST_CODE_10000 == requestCode) {
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {

                    // A missing extra reads as 0 and does nothing. The extra and resultCode must
                    // hold the same value, 101 or 102, before a third-party login starts.
                    int code = bundle.getInt("FROM_OTHER_LOGIN");

                    //微信登录 101
                    if (code == 101 && resultCode == 101) {
                        img_wechat_login();
                    }
                    //qq登录 102
                    if (code == 102 && resultCode == 102) {
                        img_qq_login();
                    }
                }
            }
        }
        // Called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Only non-empty tags are kept, in the order they were added, and they are sent to JPush with
     * sequence number 1.
     */
    private void setTags(String levelTag, String areaTag) {
        Set<String> tagSet = new LinkedHashSet<String>();
        if (!TextUtils.isEmpty(levelTag)) {
            tagSet.add(levelTag);
        }
        if (!TextUtils.isEmpty(areaTag)) {
            tagSet.add(areaTag);
        }
        JPushInterface.setTags(this, 1, tagSet);
    }

    /**
     * Payload for fastLogin, serialised to JSON by JsonParser.
     */
    class LoginBean {
        public String account, smsCode, sysfrom, platformType, userType, unionId,
                tokenApp;
    }

    /**
     * 获取真实的手机号
     *
     * @return 去掉空格的手机号
     */
    private String getRealPhone() {
        // Removes the spaces the phone watcher inserts; every validation and request reads the
        // phone through this method.
        return et_phone.getText().toString().replace(" ", "");
    }

    /**
     * 头条归因，只传了手机号字段
     */
    private void requestUrl_toutiao_track_activate() {
        // The spaceless phone is recorded as the Umeng profile sign-in id; the "" + prefix turns
        // it into a String.
        String pid = getRealPhone();
        MobclickAgent.onProfileSignIn("" + pid);
    }
}
