/*
 * Shows and changes which WeChat and QQ accounts are linked to the signed-in user, and offers
 * phone-change and password-reset entries. Each onResume posts a status query. getDataSuccess
 * reads the returned platform list into the isWechatBind/isQQBind flags and the saved bind ids,
 * then repaints both status labels. Tapping a row opens a confirmation dialog: unbinding posts the
 * saved id, while binding starts the platform's own authorization. The QQ result arrives through
 * onActivityResult, loginListener and a union-id lookup that hands off to mHandler; the WeChat
 * result is read from static fields in Constant on the next onResume.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.base.POSApplication;
import com.norvotia.c.client.app.ui.login.utils.Util;
import com.norvotia.c.client.app.ui.my.setting.account.ConfirmationAccountActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.PlatformBindBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.tencent.connect.UnionInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*账号与安全*/

public class AccountBindActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.ll_unbind_phone)
    LinearLayout ll_unbind_phone;
    @BindView(R.id.ll_fix_login_password)
    LinearLayout ll_fix_login_password;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * User profile read from UserHelper on each onResume; only its phone fields are used here.
     */
    private UserInfoModel model;
    /**
     * Phone number shown masked; while it is not 11 characters long, the phone and password rows
     * get no click handlers.
     */
    String phone = "";
    /**
     * These four strings are request tags, not paths: they are passed as the last argument to
     * loadDataPostJson and matched again in getDataSuccess to tell replies apart.
     */
    private static final String TYPE_WECHAT = "type_wechat";    //微信解绑
    private static final String TYPE_QQ = "type_qq";    //QQ解绑
    private static final String TYPE_WECHAT_BIND = "type_wechat_bind";    //微信绑定
    private static final String TYPE_QQ_BIND = "type_qq_bind";    //QQ绑定
    @BindView(R.id.tv_bind_status_qq)
    TextView tv_bind_status_qq;
    @BindView(R.id.tv_bind_status_wechat)
    TextView tv_bind_status_wechat;
    /**
     * Both flags decide whether a row tap offers binding or unbinding; they are set from the
     * status query and from successful bind or unbind replies.
     */
    private boolean isQQBind;  //判断qq是否绑定
    private boolean isWechatBind;//判断微信是否绑定
    private UnionInfo unionInfo;
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }
    /**
     * Server-side bind record ids taken from the status query and sent as bindId when unbinding.
     */
    private String wechatId;
    private String qqId;

    /**
     * Created only when the user confirms a QQ bind; the QQ callbacks below read it, so they
     * depend on that dialog running first.
     */
    private Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind);

        setStatusBarStyle();
    }

    private void setStatusBarStyle() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("账号与安全");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the custom title bar down by the status bar height so it is not drawn under the
        // status bar; the cast assumes rl_title sits inside a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout rl_title = findViewById(R.id.rl_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rl_title.setLayoutParams(layoutParams);

        //设置状态栏的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void getDataSuccess(String data, String url) {
        // The status reply lists one entry per linked platform; platformType "0" marks WeChat and
        // "1" marks QQ, the same values that platformBind sends.
        if (url.equals("/user/v2/platform/user/get")) {
            try {
                PlatformBindBean bindBean = JsonParser.getInstance().parserJson(data, PlatformBindBean.class);
                // Only code "0" counts as success; a parse failure is only logged and leaves the
                // labels as they were.
                if ("0".equals(bindBean.code)) {
                    List<PlatformBindBean.ContentBean> content = bindBean.getContent();
                    if (content != null && content.size() > 0) {

                        for (PlatformBindBean.ContentBean contentBean : content) {
                            if ("0".equals(contentBean.getPlatformType())) {//绑定的是微信
                                isWechatBind = true;
                                wechatId = contentBean.getId();
                            } else if ("1".equals(contentBean.getPlatformType())) {//绑定的是qq
                                isQQBind = true;
                                qqId = contentBean.getId();
                            }
                        }
                        updateBindStatus();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.equals(TYPE_WECHAT)) {//微信解绑
            isWechatBind = false;
            tv_bind_status_wechat.setText("绑定");
            tv_bind_status_wechat.setBackgroundResource(R.drawable.shape_bind);
            tv_bind_status_wechat.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
            successDialog("您已成功解绑微信账号");
        } else if (url.equals(TYPE_QQ)) {     //QQ解绑
            isQQBind = false;
            tv_bind_status_qq.setText("绑定");
            tv_bind_status_qq.setBackgroundResource(R.drawable.shape_bind);
            tv_bind_status_qq.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
            successDialog("您已成功解绑QQ账号");
        } else if (url.equals(TYPE_WECHAT_BIND)) {//微信绑定
            isWechatBind = true;
            tv_bind_status_wechat.setText("已绑定");
            tv_bind_status_wechat.setBackgroundResource(R.drawable.shape_unbind);
            tv_bind_status_wechat.setTextColor(ContextCompat.getColor(this, R.color.white));
            successDialog("您已成功绑定微信账号");
        } else if (url.equals(TYPE_QQ_BIND)) {//QQ绑定
            isQQBind = true;
            tv_bind_status_qq.setText("已绑定");
            tv_bind_status_qq.setBackgroundResource(R.drawable.shape_unbind);
            tv_bind_status_qq.setTextColor(ContextCompat.getColor(this, R.color.white));
            successDialog("您已成功绑定QQ账号");
        }
    }


    @Override
    public void getDataFail(BaseErrorDataModleBean errorMsg, String url) {
        // Shared by every request, so a failed status query, bind or unbind all show up the same
        // way: the server's message in a toast.
        ToastUtil.getInstance().showToast(this, errorMsg.msg);
    }

    //绑定状态更新
    private void updateBindStatus() {
        // Bound rows show "已绑定" on the shape_unbind background with white text, and unbound rows
        // show "绑定" on shape_bind in the accent color; these are the same styles the reply
        // branches in getDataSuccess set.
        if (isWechatBind) {
            tv_bind_status_wechat.setText("已绑定");
            tv_bind_status_wechat.setBackgroundResource(R.drawable.shape_unbind);
            tv_bind_status_wechat.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tv_bind_status_wechat.setText("绑定");
            tv_bind_status_wechat.setBackgroundResource(R.drawable.shape_bind);
            tv_bind_status_wechat.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
        }
        if (isQQBind) {
            tv_bind_status_qq.setText("已绑定");
            tv_bind_status_qq.setBackgroundResource(R.drawable.shape_unbind);
            tv_bind_status_qq.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tv_bind_status_qq.setText("绑定");
            tv_bind_status_qq.setBackgroundResource(R.drawable.shape_bind);
            tv_bind_status_qq.setTextColor(ContextCompat.getColor(this, R.color.color_3D7EFF));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the status is refreshed after coming back from
        // the WeChat app, the QQ login or the phone screens.
        super.onResume();

        //获取绑定状态
        platformUnionGet();

        //微信绑定
        if (Constant.isWXAuthSuccess) {
            // The flag and union id are static fields filled outside this class after WeChat
            // authorization. Clearing them before binding means each authorization leads to one
            // bind, even if onResume runs again.
            Constant.isWXAuthSuccess = false;
            unionId = Constant.unionId;
            Constant.unionId = "";
            platformBind(unionId, TYPE_WECHAT_BIND, "0");
        }

        // Prefers content.phone and falls back to recvCheckTel; a null model or content keeps the
        // previous value.
        model = UserHelper.getUserInfo();
        if ((model != null) && (model.content != null)) {

            if (!TextUtils.isEmpty(model.content.phone))
                phone = model.content.phone;
            else if (!TextUtils.isEmpty(model.content.recvCheckTel))
                phone = model.content.recvCheckTel;
            else
                phone = "";
        }

        // Only an 11-character number is masked and wired up. For example, 13812345678 becomes
        // 138****5678: the first three characters, four stars, then the characters from index 7.
        // Any other length leaves the label and both rows without listeners.
        if (phone.length() == 11) {
            tv_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
            ll_unbind_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogUpdatePhoneOK(phone.substring(0, 3) + "****" + phone.substring(7));
                }
            });
            ll_fix_login_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reset screen receives the unmasked number.
                    Intent intent = new Intent(AccountBindActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
            });
        }
    }


    private void dialogUpdatePhoneOK(String phone) {
        // The dialog is 70% of the screen width, for example 756 px on a 1080 px screen; the
        // masked number is passed as its content.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        new DialogHelper.Builder()
                .setWidth((int) (dm.widthPixels * 0.7))
                .setContent(phone)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_confirmation_update_phone_layout)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure, R.id.content_id)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                                break;
                            // Confirming opens ConfirmationAccountActivity with is_original_page
                            // set to true, then closes the dialog; taps on content_id match
                            // neither case and do nothing.
                            case R.id.dialog_bidding_sure:
                                //跳转确认账号界面
                                Intent intent = new Intent(AccountBindActivity.this, ConfirmationAccountActivity.class);
                                intent.putExtra("is_original_page", true);
                                startActivity(intent);
                                dialog.dismiss();
                                break;
                        }
                    }
                }).setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create()
                .show(getSupportFragmentManager(), "product");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Receives the QQ login result after BaseUiListener's empty-response checks. A usable result
     * is stored on mTencent and then used to fetch the union id.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            //qq回调
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    /**
     * Union id of the account being bound. The WeChat path in onResume writes it, as does the QQ
     * union-id thread; it is read when the bind request is posted.
     */
    public String unionId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录 / 应用吧 的请求码
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Forwards the QQ result to loginListener; other request codes go only to the
            // superclass.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initOpenidAndToken(JSONObject jsonObject) {
        // A missing key throws and is ignored, and any empty value skips the update; in both cases
        // mTencent gets no session, and updateUserInfo then does nothing.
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

    private void updateUserInfo() {
        // Needs mTencent from the QQ bind dialog and a valid session from initOpenidAndToken;
        // otherwise no union id is requested and no bind is posted.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(final Object response) {
                    // This what=0 message carries the raw response, but the handler below acts
                    // only on what=1.
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);

                    new Thread() {
                        @Override
                        public void run() {
                            JSONObject json = (JSONObject) response;
                            // Only a response containing "unionid" leads to a bind; without it, no
                            // message 1 is sent. The message is handled on the main thread, where
                            // platformBind reads the unionId field set here.
                            if (json.has("unionid")) {
                                try {
                                    unionId = json.getString("unionid");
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
            unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 1 posts the QQ bind with platformType "1"; the reply comes back tagged
            // TYPE_QQ_BIND.
            if (msg.what == 1) {
                platformBind(unionId, TYPE_QQ_BIND, "1");
            }
        }
    };

    /**
     * 获取绑定状态
     */
    private void platformUnionGet() {
        PlatformUnionGetBean bean = new PlatformUnionGetBean();
        bean.sysfrom = "android";
        // tokenApp is the stored "imei" value: "-1" when the key is absent and empty when it is
        // stored empty. The same lookup repeats in platformBind and platformUnbind.
        String imei = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        bean.tokenApp = imei;

        Map<String, String> parame = new HashMap<>();
        // The request body is the bean serialized to JSON under the single key "parame_enrty"; the
        // bind and unbind calls wrap their beans the same way.
        parame.put("parame_enrty", JsonParser.getInstance().parserObj2Json(bean));

        // Here the path itself doubles as the reply tag checked first in getDataSuccess.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/platform/user/get", parame, "/user/v2/platform/user/get");
    }

    /**
     * 绑定
     *
     * @param unionId      绑定的微信或qq信息
     * @param bindType     绑定
     * @param platformType 微信platformType=0,qq platformType=1
     */
    private void platformBind(String unionId, String bindType, String platformType) {
        PlatformBindParamBean bean = new PlatformBindParamBean();
        bean.sysfrom = "android";
        bean.unionId = unionId;
        bean.platformType = platformType;
        String imei = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        bean.tokenApp = imei;

        Map<String, String> parame = new HashMap<>();
        parame.put("parame_enrty", JsonParser.getInstance().parserObj2Json(bean));

        // bindType becomes the reply tag, so TYPE_WECHAT_BIND or TYPE_QQ_BIND selects which label
        // getDataSuccess marks as bound.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/bind", parame, bindType);
    }

    /**
     * 解绑
     */
    private void platformUnbind(String bindId, String unbindType) {
        PlatformUnbindBean bean = new PlatformUnbindBean();
        bean.sysfrom = "android";
        bean.bindId = bindId;
        String imei = SharedPreferencesTool.getInstance(this).getString("imei", "-1");
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        bean.tokenApp = imei;

        Map<String, String> parame = new HashMap<>();
        parame.put("parame_enrty", JsonParser.getInstance().parserObj2Json(bean));

        // unbindType (TYPE_WECHAT or TYPE_QQ) becomes the reply tag that resets the matching
        // label.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/user/v2/bind/un", parame, unbindType);
    }

    /**
     * Request beans whose public fields JsonParser serializes into the request JSON.
     */
    class PlatformBindParamBean {
        public String sysfrom;
        public String tokenApp;
        public String unionId;
        public String platformType;
    }

    class PlatformUnionGetBean {
        public String sysfrom;
        public String tokenApp;
    }

    class PlatformUnbindBean {
        public String sysfrom;
        public String tokenApp;
        public String bindId;
    }

    //微信/QQ 绑定或解绑点击
    @OnClick({R.id.ll_bind_status_wechat, R.id.ll_bind_status_qq})
    public void onClick(View view) {
        // Each row checks its flag: a bound row opens an unbind confirmation with the saved id,
        // and an unbound row opens a bind confirmation. Both pass the unbind tag, which the dialog
        // uses to pick the platform and, when unbinding, as the reply tag.
        switch (view.getId()) {
            case R.id.ll_bind_status_wechat://微信绑定
                if (isWechatBind) {
                    showExitConfirmDialog(wechatId, TYPE_WECHAT, false, "您是否要解除关联?");
                } else {
                    showExitConfirmDialog(wechatId, TYPE_WECHAT, true, "您是否要绑定微信?");
                }
                break;
            case R.id.ll_bind_status_qq://QQ绑定
                if (isQQBind) {
                    showExitConfirmDialog(qqId, TYPE_QQ, false, "您是否要解除关联?");
                } else {
                    showExitConfirmDialog(qqId, TYPE_QQ, true, "您是否要绑定QQ?");
                }
                break;
            default:
                break;
        }
    }

    //绑定或解绑确认提示
    private void showExitConfirmDialog(String bindId, String type, boolean isBindOrUnbind, String msg) {
        // The dialog is not cancelable and its key listener swallows Back, so only the two buttons
        // close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Binding posts nothing to the server here; it starts the platform's
                // authorization, whose result comes back later through onResume (WeChat) or
                // onActivityResult (QQ).
                if (isBindOrUnbind) {
                    if (type.equals(TYPE_WECHAT)) {
                        // If the app is missing, a toast is shown and the handler returns before
                        // its own dismiss call.
                        if (!POSApplication.mWxApi.isWXAppInstalled()) {
                            Toast.makeText(getApplicationContext(), "您还未安装微信客户端", Toast.LENGTH_LONG).show();
                            return;
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "diandi_wx_login";
                        POSApplication.mWxApi.sendReq(req);
                    } else if (type.equals(TYPE_QQ)) {
                        // mTencent is created here, before login, because initOpenidAndToken and
                        // updateUserInfo use it.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                        if (!mTencent.isQQInstalled(AccountBindActivity.this)) {
                            Toast.makeText(AccountBindActivity.this, "您还未安装QQ哦", Toast.LENGTH_LONG).show();
                            return;
                        }
                        mTencent.login(AccountBindActivity.this, "all", loginListener);
                    }
                } else {
                    platformUnbind(bindId, type);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        builder.show();
    }

    //操作成功提示
    private void successDialog(String msg) {
        // Plain notice shown after a bind or unbind reply; unlike the confirmation dialog, it
        // stays cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shared QQ callback base: a null or empty JSON response shows a failure dialog and stops, an
     * error toasts its detail, and only a non-empty result reaches doComplete, which subclasses
     * override.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                Util.showResultDialog(AccountBindActivity.this, "返回为空", "绑定失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Util.showResultDialog(AccountBindActivity.this, "返回为空", "绑定失败");
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            Util.toastMessage(AccountBindActivity.this, "onError: " + e.errorDetail);
            Util.dismissDialog();
        }

        @Override
        public void onCancel() {
            Util.dismissDialog();
        }
    }
}
