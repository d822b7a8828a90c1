/*
 * Drives the account settings screen: it binds the rows of activity_setting, sends their clicks to
 * other screens or actions, and talks to the server through NetWorkNewPresenter. onCreate builds
 * the view once: the cache size label, the title bar and the listeners. onResume asks for the
 * real-name verification status again every time the screen comes back, so that label stays
 * current. Replies come back through getDataSuccess or getDataFail, matched by the tag string
 * passed with each request: one tag for the status query and one for logout. A logout reply with
 * code "0", or a failed logout request, ends in exitSuccess, which wipes the local session and
 * signs out of the SDKs the app uses.
 */
package com.norvotia.c.client.app.ui.my.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ntalker.api.Ntalker;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.push.MyJPushInterface;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.msg.MsgCertenSettingActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.LogoutModel;
import com.norvotia.c.client.mvp.bean.RealNameAuthBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.CleanMessageUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.update.UpdateUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;

public class SettingActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.ll_contacts)
    LinearLayout ll_contacts;
    @BindView(R.id.ll_notify_setting)
    LinearLayout ll_notify_setting;
    @BindView(R.id.ll_account_bind)
    LinearLayout ll_account_bind;
    @BindView(R.id.ll_clear_cache)
    LinearLayout ll_clear_cache;
    @BindView(R.id.tv_clear_cache)
    TextView tv_clear_cache;
    @BindView(R.id.ll_about_us)
    LinearLayout ll_about_us;
    @BindView(R.id.ll_yinsi_us)
    LinearLayout ll_yinsi_us;
    @BindView(R.id.ll_register_us)
    LinearLayout ll_register_us;
    @BindView(R.id.ll_current_version)
    LinearLayout ll_current_version;
    @BindView(R.id.tv_current_version)
    TextView tv_current_version;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.ll_layout_base_info)
    LinearLayout llLayoutBaseInfo;
    @BindView(R.id.ll_layout_real_name)
    LinearLayout llLayoutRealName;
    @BindView(R.id.tv_real_name_auth)
    TextView tvRealNameAuth;
    @BindView(R.id.ll_htzt)
    LinearLayout ll_htzt;
    @BindView(R.id.ll_cancellation_of_account)
    LinearLayout ll_cancellation_of_account;

    /**
     * Holds the text colors the layout gives tvRealNameAuth, read before any status reply recolors
     * the label. Status 1, unknown states, missing content, parse errors and failures all restore
     * these colors.
     */
    private ColorStateList realNameAuthDefaultColor;

    /**
     * 创建p
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {
        // Passing this as the NetWorkNewView is what lets replies reach getDataSuccess,
        // getDataFail and the loading hooks below.
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // initView runs here, before initData is first called from onResume. That order makes
        // realNameAuthDefaultColor hold the layout's own color rather than one set by a status
        // reply.
        initView();
        setStatusBarStyle();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from RealNameAuthActivity or any other screen fetches
        // a fresh verification status and resets the version label.
        initData();
    }

    /**
     * 设置statusbar 风格
     */
    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar is pushed down by the status bar height so it is not drawn under the white
        // status bar. The cast below needs rl_title's parent to be a LinearLayout, or it throws
        // ClassCastException.
        int height = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.topMargin = height;
        relativeLayout.setLayoutParams(layoutParams);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

    }

    /**
     * Builds the label shown on long press. With version code 120 and version name 2.3.1 it yields
     * "线上(120) V2.3.1".
     */
    public String getBaseVersion() {
        return "线上(" + APPUtil.getAppVersionCode(this) + ") " +
                String.format("V%s", APPUtil.getAppVersion(this));
    }

    /**
     * 获取进行实名认证的状态
     */
    private void initData() {

        // The normal label is just the version name, and it replaces the long-press build label on
        // the next resume.
        tv_current_version.setText(APPUtil.getAppVersion(this));

        HashMap params = new HashMap<>();

        // The last argument is the tag that getDataSuccess and getDataFail compare against, so it
        // must match the string checked there exactly. The request body is an empty map.
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.getBaseUrl() +
                "/user/v2/getUserRealAuthInfo", params, "/user/v2/getUserRealAuthInfo");

    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        // ll_contacts is not in the @OnClick list, so this call is what routes its clicks to
        // onClick. For the other rows it replaces the debouncing listener set by the binding with
        // this activity. ll_clear_cache is left out because initView decides whether it is
        // clickable.
        ll_notify_setting.setOnClickListener(this);
        ll_account.setOnClickListener(this);
        ll_contacts.setOnClickListener(this);
        ll_account_bind.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_yinsi_us.setOnClickListener(this);
        ll_register_us.setOnClickListener(this);
        ll_current_version.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        ll_cancellation_of_account.setOnClickListener(this);
        llLayoutBaseInfo.setOnClickListener(this);
        llLayoutRealName.setOnClickListener(this);
        ll_htzt.setOnClickListener(this);

        ll_current_version.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                tv_current_version.setText(getBaseVersion()); //长按显示构建的版本号

                // Returning false leaves the long press unconsumed, so on release the row's normal
                // click, a version check, can still run.
                return false;
            }
        });
    }

    /**
     * 页面初始化
     */
    private void initView() {
        realNameAuthDefaultColor = tvRealNameAuth.getTextColors();
        try {
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(this);
            if (!TextUtils.isEmpty(totalCacheSize)) {
                tv_clear_cache.setText(totalCacheSize);

                // Only the exact text "0.0KB" counts as empty. Any other text keeps the row
                // clickable.
                if ("0.0KB".equals(totalCacheSize)) {
                    ll_clear_cache.setOnClickListener(null);
                } else {
                    ll_clear_cache.setOnClickListener(this);
                }
            } else {
                // An empty or null size is shown as 0.0KB and the row is made unclickable, the
                // same as the zero case.
                tv_clear_cache.setText("0.0KB");
                ll_clear_cache.setOnClickListener(null);
            }
        } catch (Exception e) {
            // If the size lookup throws, the label keeps its layout text and the row keeps the
            // listener from the binding.
            e.printStackTrace();
        }

    }

    @Override
    public void getDataSuccess(String response, String url) {
        try {
            // Dispatch is on the request tag, not the full URL.
            if (url.equals("/v1/logout")) {
                LogoutModel logoutModelCallBack = JsonParser.getInstance().parserJson(response, LogoutModel.class);

                // Only code "0" completes logout here. Any other code leaves the user signed in,
                // and no message is shown.
                if ("0".equals(logoutModelCallBack.code)) {

                    exitSuccess();

                }

            } else if (url.equals("/user/v2/getUserRealAuthInfo")) {

                RealNameAuthBean businessUtilBaseInfoBean = JsonParser.getInstance().parserJson(response, RealNameAuthBean.class);
                RealNameAuthBean.ContentBean businessUtilBaseInfoBeanContent = businessUtilBaseInfoBean.getContent();

                if (null != businessUtilBaseInfoBeanContent) {
                    // 3 means review failed (grey), 2 means verified (blue), 1 means under review,
                    // and anything else means unverified. Cases 1 and else use the layout's
                    // default color.
                    if (businessUtilBaseInfoBeanContent.getRealAuthStatus() == 3) {

                        tvRealNameAuth.setText("审核失败");
                        tvRealNameAuth.setTextColor(getResources().getColor(R.color.color_999999));

                    } else if (businessUtilBaseInfoBeanContent.getRealAuthStatus() == 2) {

                        tvRealNameAuth.setText("已认证");
                        tvRealNameAuth.setTextColor(getResources().getColor(R.color.color_3D7EFF));

                    } else if (businessUtilBaseInfoBeanContent.getRealAuthStatus() == 1) {

                        tvRealNameAuth.setText("审核中");
                        tvRealNameAuth.setTextColor(realNameAuthDefaultColor);

                    } else {

                        tvRealNameAuth.setText("未认证");
                        tvRealNameAuth.setTextColor(realNameAuthDefaultColor);

                    }
                } else {
                    // A reply without a content object is shown the same as an unverified account.
                    tvRealNameAuth.setText("未认证");
                    tvRealNameAuth.setTextColor(realNameAuthDefaultColor);
                }
            }
        } catch (JSONException e) {
            // A parse failure only touches the verification label, even when the reply was for
            // logout.
            tvRealNameAuth.setText("未认证");
            tvRealNameAuth.setTextColor(realNameAuthDefaultColor);
            e.printStackTrace();
        }
    }

    /**
     * 退出登录成功
     */
    private void exitSuccess() {
        // Local user info and the two stored values are blanked before the SDK sign-outs, so they
        // are already gone if a later call throws.
        ToastUtil.getInstance().showToast(this, "退出登录成功");
        UserHelper.clearUserInfo();
        SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_TOKEN, "");
        SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_USER_JM_PWD_SALT, "");
        MyJPushInterface.clearAliasAndTags(this);

        ActivityManagerUtil.getInstance().appExitLogin(this);
        EMClient.getInstance().logout(true);

        /**
         * 友盟注销统计
         */
        MobclickAgent.onProfileSignOff();
        // The result of the Ntalker logout is only logged, never checked.
        Log.e("TAG", "小能登出成功"+Ntalker.getInstance().logout());
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleCallBack, String url) {

        // A failed logout request still signs out locally, so a request error does not keep the
        // user signed in.
        if (url.equals("/v1/logout")) {
            exitSuccess();
        } else {
            // Any other failure, which here can only be the status query, resets the label and
            // shows the server message.
            tvRealNameAuth.setText("未认证");
            tvRealNameAuth.setTextColor(realNameAuthDefaultColor);
            ToastUtil.getInstance().showToast(this, baseErrorDataModleCallBack.msg);

        }
    }

    @Override
    public void showLoading() {
        showParentLoading();
    }

    @Override
    public void hideLoading() {
        hideParentLoading();
    }

    @OnClick({R.id.ll_account, R.id.ll_notify_setting, R.id.ll_account_bind, R.id.ll_clear_cache, R.id.ll_about_us,
            R.id.ll_yinsi_us, R.id.ll_register_us, R.id.tv_login_out, R.id.ll_current_version, R.id.ll_cancellation_of_account,
            R.id.ll_layout_base_info, R.id.ll_layout_real_name, R.id.ll_htzt})
    @Override
    public void onClick(View view) {
        // Rows in the @OnClick list and rows wired in initListener both land here. The contacts
        // row is reached only through initListener.
        switch (view.getId()) {
            case R.id.ll_account:
                startActivity(new Intent(this, EnterpriseAuthActivity.class));
                break;
            case R.id.ll_contacts:
                startActivity(new Intent(this, ContactInfoListActivity.class));
                break;
            case R.id.ll_notify_setting:
                Intent notifyIntent = new Intent(this, MsgCertenSettingActivity.class);
                notifyIntent.putExtra("EXTRA_FROM_SETTING", true);
                startActivity(notifyIntent);
                break;
            case R.id.ll_account_bind:
                startActivity(new Intent(this, AccountBindActivity.class));
                break;
            case R.id.ll_clear_cache:
                // After clearing, the row stays disabled until the activity is recreated, because
                // only initView, run from onCreate, can turn its listener back on.
                CleanMessageUtil.clearAllCache(this);
                tv_clear_cache.setText("0.0KB");
                ll_clear_cache.setOnClickListener(null);
                ToastUtil.getInstance().showToast(this, "清理缓存成功");
                break;
            case R.id.ll_about_us:
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                // CommonWebViewActivity gets its title under the key "title", while the two
                // RegisterProtocolActivity rows below use "extra_params_title".
                intent.putExtra("htmlUrl", Constant.ABOUT_US);
                intent.putExtra("title", "关于我们");
                startActivity(intent);

                break;
            case R.id.ll_yinsi_us:
                Intent intentPrivacy = new Intent(this, RegisterProtocolActivity.class);
                intentPrivacy.putExtra("htmlUrl", Constant.PROTOCOL_PRIVACY);
                intentPrivacy.putExtra("extra_params_title", "隐私协议");
                startActivity(intentPrivacy);
                break;
            case R.id.ll_register_us:
                Intent intentRPrivacy = new Intent(this, RegisterProtocolActivity.class);
                intentRPrivacy.putExtra("htmlUrl", Constant.REGISTER_PROTOCOL);
                intentRPrivacy.putExtra("extra_params_title", "用户注册协议");
                startActivity(intentRPrivacy);
                break;
            case R.id.ll_current_version:
                // Each tap calls getServerVersion on a new UpdateUtil.
                UpdateUtil updateUtil = new UpdateUtil();
                updateUtil.getServerVersion(this);
                break;
            case R.id.tv_login_out:
                showExitConfirmDialog();
                break;
            case R.id.ll_cancellation_of_account:
                showCancellationOfAccountDialog();
                break;
            case R.id.ll_layout_base_info:
                startActivity(new Intent(this, ServBaseInfoActivity.class));
                break;
            case R.id.ll_layout_real_name:
                startActivity(new Intent(this, RealNameAuthActivity.class));
                //实名认证
                break;
            case R.id.ll_htzt:
                //合同主体列表
                Intent intentAccountList = new Intent(this, AccountInfoListActivity.class);
                startActivity(intentAccountList);
                break;
        }
    }

    /**
     * 请求退出登录
     */
    private void requestLogout() {
        // The tag /v1/logout ties the reply to the logout branches in getDataSuccess and
        // getDataFail. The params argument is null here.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/logout", null, "/v1/logout");
    }

    private void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出登录吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // dismiss comes right after the request call, so the dialog closes without waiting
                // for any reply.
                requestLogout();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog can be closed only with its buttons: setCancelable(false) blocks outside
        // taps, and the key listener below consumes the back key by returning true.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        builder.show();
    }

    /**
     * Built the same way as showExitConfirmDialog. Its confirm button also calls requestLogout, so
     * the reply goes to the same logout branches.
     */
    private void showCancellationOfAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("注销账户请慎重操作");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestLogout();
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
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        builder.show();
    }
}
