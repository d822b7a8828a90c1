/*
 * Runs the SMS-code login screen. On creation it reads the phone number and optional third-party
 * login data from the launching intent, asks the server to send a code, and starts watching the
 * clipboard. Server replies arrive in getDataSuccess, keyed by the request path given to the
 * presenter. The send-code reply starts a countdown that locks the resend button. The login reply
 * stores credentials, resets push tags, signs in to the chat and analytics services, then fetches
 * user info. Filling every code box, or pasting a six-digit number, sends the login request.
 */
package com.norvotia.c.client.app.ui.login.activity.new_login;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.push.MyJPushInterface;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.LoginModelBean;
import com.norvotia.c.client.mvp.bean.SendValidateCodeModel;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.verifyeditview.HelperEditText;
import com.norvotia.c.client.view.widget.verifyeditview.VerifyEditText2;
import com.evlabex.eu.dialoglibray.serviceguarantee.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * 快速登陆
 */
public class LoginValidateCodeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.vet_validate_code)
    VerifyEditText2 vet_validate_code;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    public String phone;
    /**
     * The "" defaults are replaced in initView by getStringExtra, which returns null when the
     * extra is absent, so this field and unionId can reach fastLogin as null.
     */
    public String platform_login_type = ""; //第三方登录的类型
    public String unionId = "";
    private TipsDialog tipsDialog;
    /**
     * The only message code countdownHandler uses, so removeMessages(TIMEDOWN) drops any pending
     * tick.
     */
    private static final int TIMEDOWN = 1;
    private Handler countdownHandler;
    //定义剪切板监听
    private ClipboardManager mClipboardManager;
    /**
     * Kept in a field so onDestroy can unregister the same instance that registerClipEvents added.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    //60秒倒计时
    private int time = 60;
    //粘贴内容是6位验证码且为全数字，则直接设置验证码
    private String pasteStr = "";//粘贴文本内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_code);
        initTipsDialog();
        initView();
    }

    private void initView() {
        image_back.setOnClickListener(this);
        // phone is used three ways: as the send-code account, as the login account and as the
        // analytics sign-in id.
        phone = getIntent().getStringExtra("phone");
        platform_login_type = getIntent().getStringExtra("platform_login_type");
        unionId = getIntent().getStringExtra("unionId");
        tv_phone.setText("验证码已经发送到您的手机 +86 " + phone);

        // The code is requested as soon as the screen opens. The resend button still gets its
        // click listener on the next line, and only a successful send reply takes it away.
        requestValidateCode(phone);
        tv_count_down.setOnClickListener(this);
        //完成回调
        vet_validate_code.setInputCompleteListener(new VerifyEditText2.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText2 iet, String content) {
                // content is the whole entered code; each completed entry sends its own login
                // request.
                fastLogin(content);
            }
        });
        vet_validate_code.getFirstHelperEditText().setOnPasteCallback(new HelperEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                // pasteStr holds the last text copied while this screen was listening. It is
                // applied only when it is exactly six characters and passes RexUtils.isNumeric, so
                // a copied "48291" (five characters) is never filled in.
                if (!TextUtils.isEmpty(pasteStr)&&pasteStr.length()==6&&RexUtils.isNumeric(pasteStr)){
                    vet_validate_code.setPasteStr(pasteStr);
                }
            }
        });
        //注册剪切板监听
        registerClipEvents();
        // Runs last so the keyboard is requested after the listeners and clipboard watch are in
        // place.
        showKeyboard(vet_validate_code.getFirstHelperEditText());
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String type) {
        // type is the path string passed as the last argument of each presenter call, so each
        // branch matches one request made in this class.
        if (type.equals("/v1/sendValidateCode")) {
            try {
                SendValidateCodeModel sendCodeModel = JsonParser.getInstance().parserJson(json, SendValidateCodeModel.class);
                // Only code "0" counts as success; any other code falls through with no action in
                // this branch.
                if ("0".equals(sendCodeModel.code)) {
                    ToastUtil.getInstance().showToast(this,  "获取验证码成功");
                    //开始计时
                    tv_count_down.setOnClickListener(null);
                    tv_count_down.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_gray));
                    // Drops the pending tick of the previous handler before backTimer replaces it,
                    // so an earlier countdown stops instead of running alongside the new one.
                    if (countdownHandler != null) {
                        countdownHandler.removeMessages(TIMEDOWN);
                    }
                    // backTimer has to run before sendEmptyMessage because it creates the handler;
                    // on the first send countdownHandler is still null.
                    backTimer();
                    countdownHandler.sendEmptyMessage(TIMEDOWN);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type.equals("/v1/user/login/sms")) {
            try {
                LoginModelBean loginModelBean = JsonParser.getInstance().parserJson(json, LoginModelBean.class);
                if ("0".equals(loginModelBean.code)) {
                    ToastUtil.getInstance().showToast(this,  "登录成功");
                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // Token and server user id are persisted before any follow-up request is made.
                    SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, loginModelBean.content.token);
                    SharedPreferencesTool.getInstance(this).putInt(GloableConstans.GLOABLE_USER_ID_SERV, loginModelBean.content.userId);
                    //Jpush
                    MyJPushInterface.clearAliasAndTags(this);
                    MyJPushInterface.addAliasAndTags(this, loginModelBean.content.tokenApp, loginModelBean.content.levelTag, loginModelBean.content.areaTag);
                    //登录商户智能客服
                    Ntalker.getInstance().login(loginModelBean.content.userCode, loginModelBean.content.phone, new NtalkerCoreCallback() {
                        @Override
                        public void successed() {
                            Log.e("online_service", "success");
                        }

                        @Override
                        public void failed(final int errorCode) {
                            Log.e("online_service", "fail:errorCode:" + errorCode);
                        }
                    });
                    requestUrl_toutiao_track_activate();
                    // User info is fetched only after a successful login; its reply is handled by
                    // the "/v1/getUserInfo" branch below.
                    requestUserInfoData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type.equals("/v1/getUserInfo")) {
            try {
                UserInfoModel userInfoModel = JsonParser.getInstance().parserJson(json, UserInfoModel.class);
                UserHelper.setUserInfo(userInfoModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void backTimer() {
        // The no-argument Handler uses the looper of the thread that calls backTimer. Each tick
        // posts the next one a second later until the count runs out.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Starting from 60, the first tick shows "59s" and the tick at 2 shows "1s". The
                // tick after that sees 1, turns the button back on, and resets time to 61, so the
                // next countdown first shows "60s".
                if (time > 1) {
                    time--;
                    tv_count_down.setText("重新发送验证码 " + time + "s");
                    tv_count_down.setTextColor(ContextCompat.getColor(LoginValidateCodeActivity.this, R.color.color_999999));
                    tv_count_down.setBackgroundResource(R.drawable.shape_bt_circle_gray);
                    countdownHandler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_count_down.setOnClickListener(LoginValidateCodeActivity.this);
                    tv_count_down.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_7488C7));
                    tv_count_down.setText("重新发送验证码");
                    tv_count_down.setTextColor(ContextCompat.getColor(LoginValidateCodeActivity.this, R.color.white));
                    tv_count_down.setBackgroundResource(R.drawable.shape_bt_circle_red);
                    countdownHandler.removeMessages(TIMEDOWN);
                    time = 61;

                }
            }
        };
    }

    /**
     * Keeps only non-empty tags, in insertion order, and passes them to JPush with sequence 1; if
     * both are empty the set passed is empty.
     */
    private void setTags(String liveTag, String areaTag) {
        Set<String> tags = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(liveTag)) {
            tags.add(liveTag);
        }
        if (!TextUtils.isEmpty(areaTag)) {
            tags.add(areaTag);
        }
        JPushInterface.setTags(this, 1, tags);
    }

    private void requestUserInfoData() {
        // Sends no parameters; the reply is matched by the "/v1/getUserInfo" type.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean json, String type) {
        // Only this path opens the blocking dialog; every other failure shows the server's msg as
        // a toast.
        if (type.equals("/v1/getSaltCodeByAccount")) {
            showTipsDialog("登录失败", "网络繁忙，请稍后再试！");
        } else {
            ToastUtil.getInstance().showToast(this,  json.msg);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 显示软键盘
     *
     * @param view
     */
    @Override
    public void showKeyboard(final View view) {
        //调用系统输入法
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) view
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, 0);
            }
        }, 500);
    }

    /**
     * 快捷登录
     *
     * @param verifyCode
     */
    private void fastLogin(String verifyCode) {
        // The login request body built from the intent data, the entered code and stored values.
        LoginBean inData = new LoginBean();
        inData.account = phone;
        inData.smsCode = verifyCode;
        inData.sysfrom = "android";
        inData.userType = GloableConstans.USER_TYPE_PERSONAL;
        // A missing "imei" entry yields "-1"; only a stored empty string becomes "".
        String tokenApp = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        inData.tokenApp = (TextUtils.isEmpty(tokenApp)) ? "" : tokenApp;
        inData.platformType = platform_login_type;
        inData.unionId = unionId;
        Map<String, String> requestMap = new HashMap<>();
        // The whole bean goes to the server as one JSON string under the key "parame_enrty".
        requestMap.put("parame_enrty", JsonParser.getInstance().parserObj2Json(inData));
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/login/sms", requestMap, "/v1/user/login/sms");
    }

    class LoginBean {
        public String account;
        public String smsCode;
        public String sysfrom;
        public String userType;
        public String platformType;
        public String unionId;
        public String tokenApp;
    }

    /**
     * 发送验证码
     */
    private void requestValidateCode(String phoneNum) {
        Map<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        // Code requests always send userId "0" and sysfrom "android" along with the account.
        map.put("userId", "0");
        map.put("sysfrom", "android");
        mvpPresenter.loadDataPost(this, BaseServicesAPI.baseUrl + "/v1/sendValidateCode", map, "/v1/sendValidateCode");
    }

    /**
     * 头条track
     */
    private void requestUrl_toutiao_track_activate() {
        // The "" + phone concatenation turns a null phone into the text "null".
        MobclickAgent.onProfileSignIn("" + phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;

            // Reaches here only while tv_count_down has this listener, that is before the first
            // successful send and after each countdown ends.
            case R.id.tv_count_down:
                requestValidateCode(phone);
                break;
        }
    }

    /**
     * 注册剪切板监听
     */
    private void registerClipEvents() {

        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // 如果不为空,并且剪贴板内容数量>0
                if (mClipboardManager.hasPrimaryClip()
                        && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item addedText = mClipboardManager.getPrimaryClip()
                            .getItemAt(0);
                    // 非文本内容(如图片、Uri)没有文字
                    CharSequence text = addedText.getText();
                    if (text != null) {
                        // Clips with no text, such as images or URIs, leave the earlier pasteStr
                        // unchanged.
                        pasteStr = text.toString();
                    }
                }
            }
        };
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending tick so the handler does not touch views after the activity is
        // destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(TIMEDOWN);
        }
        //离开当前页面后,删除监听
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }

    private void initTipsDialog() {
        // Built once, and it can't be dismissed by back press or outside touch.
        tipsDialog = TipsDialog.getInstance().builder(this).setCancelable(false).setCanceledOnTouchOutside(false);
    }

    private void showTipsDialog(String title, String msg) {
        // A failure that arrives while the dialog is already showing is dropped, not queued.
        if (!tipsDialog.isShowing()) {
            tipsDialog
                    .withMessage(msg)
                    .withTitle(title)
                    .show();
        }
    }
}
