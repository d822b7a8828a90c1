/*
 * Sets up process-wide services at startup. onCreate runs once per process and configures, in a
 * fixed order, analytics, the WebView data directory, maps, the local database, push, the shared
 * HTTP client, toasts, pull-to-refresh defaults, customer-service chat, social SDKs, a crash
 * handler and instant messaging. Several steps share state through SharedPreferencesTool: getAreID
 * writes default area values that initSltOKHttpUtils then reads into global request headers, and
 * jPushInit stores the push registration id. Other code reaches this instance through the static
 * getApp and the database through getDaoSession.
 */
package com.norvotia.c.client.app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cn.bumptech.xnglide.request.target.ViewTarget;
import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.norvotia.c.client.R;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.db.dao.DaoMaster;
import com.norvotia.c.client.db.dao.DaoSession;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ChannelUtil;
import com.norvotia.c.client.uilts.PreferencesUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.view.widget.FQMClassicsFooter;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.fenvirio.slthttp.SltOKHttpUtils;
import com.fenvirio.slthttp.cache.CacheMode;
import com.fenvirio.slthttp.model.HttpHeaders;
import com.fenvirio.slthttp.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.URLEncoder;
import java.util.List;
import java.util.logging.Level;

public class POSApplication extends Application {

    private final String PROCESSNAME = "com.norvotia.c.client";
    /**
     * Name of the SQLite database file opened by initDB; changing it makes the app open a new,
     * empty file rather than the existing one.
     */
    private String dbname = "server-db";
    /**
     * Set once by initDB during onCreate; getDaoSession returns null before that.
     */
    private DaoSession mDaoSession;
    private static POSApplication app;
    /**
     * Shared WeChat API handle, null until registerToWX has run in onCreate.
     */
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        StatService.setDebugOn(false);
        // 百度统计 AppKey
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        // Runs before anything else that might create a WebView, because the data directory suffix
        // can only be set before the first WebView in the process is used.
        initWebView();
        SDKInitializer.initialize(this);
        super.onCreate();
        //分包
        MultiDex.install(this);
        // getWritableDatabase opens or creates the database synchronously on the main thread, so
        // startup waits for it.
        initDB();
        // Must precede initSltOKHttpUtils, which reads these keys into headers; because it
        // overwrites them, every launch starts with areaName "全国" and areaID "0" whatever was
        // saved before.
        getAreID();
        // Assigned only after the steps above, so any of them that calls getApp would get null.
        app = this;
        ViewTarget.setTagId(R.id.glide_tag);
        jPushInit();
        initSltOKHttpUtils();
        ToastUtils.init(this);
        initBDSDK();
        initSmartrefreshView();
        PreferencesUtils.initPreferences(getApplicationContext());
        initXiaoNeng();
        registerToWX();
        initBaiduMtj000();
        imituMent();
        crashHandler();
        initWB();
        initHuanXin();
    }

    private void initHuanXin() {
        // Friend requests require confirmation, and read acknowledgements are on while delivery
        // acknowledgements are off.
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);

        // Enables the phone-vendor push channels; the built config is attached to options before
        // EaseUI.init, which consumes it at that point.
        EMPushConfig.Builder builder = new EMPushConfig.Builder(this);
        builder.enableVivoPush()
                .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableHWPush();
        //推送配置放到 EaseUI 初始化中
        options.setPushConfig(builder.build());
        //初始化
        EaseUI.getInstance().init(this, options);
    }

    private void initWB() {
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", null));
    }

    public static POSApplication getApp() {
        return app;
    }

    /**
     * 将APP注册到微信
     */
    private void registerToWX() {
        // The handle is created and then registered under the same app id; the registered instance
        // is kept in the static field for callers elsewhere.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * On API 26 and above, creates a notification channel with id "default" at default importance;
     * older versions have no channels, so nothing is done there.
     */
    private static void notifyChannel(Application app) {

        //添加渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("default",
                    "Default_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("this is default channel!");
            NotificationManager mNotificationManager =
                    (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    //初始化小能客服系统
    private void initXiaoNeng() {
        //开启debug模式，release时调为false
        Ntalker.getInstance().enableDebug(false);
        //小能sdk初始化
        Ntalker.getInstance().initSDK(getApplicationContext(), Constant.SITE_ID);
    }


    /**
     * 初始化数据库
     */
    private void initDB() {
        // A null cursor factory uses the platform default; the resulting session is the one handed
        // out by getDaoSession.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, dbname, null);
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    //初始化推送
    private void jPushInit() {
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        // The id read right after init is logged and saved under "registrationId", replacing the
        // previous value on each launch.
        final String registrationId = JPushInterface.getRegistrationID(this);
        Log.e("registrationId", "registrationId " + registrationId);
        SharedPreferencesTool.getInstance(this).putString("registrationId", registrationId);
        JPushInterface.setChannel(this, "channel_fqm");
    }


    //okhttp
    private void initSltOKHttpUtils() {
        //全局的请求头信息
        HttpHeaders headers = new HttpHeaders();
        headers.put("SIGN_MALL", "ANDROID");
        headers.put("platform", "4");
        // The version code is sent as a string so the server can tell client builds apart.
        headers.put("versionCode", "" + APPUtil.getAppVersionCode(this));
        try {
            String areaName = SharedPreferencesTool.getInstance(this).getString("areaName", "全国");
            String areaId = SharedPreferencesTool.getInstance(this).getString("areaID", "0");
            // Header values must be ASCII, so the area name is URL-encoded as UTF-8; if encoding
            // throws, the areaID header on the next line is skipped as well.
            headers.put("areaName", URLEncoder.encode(areaName, "UTF-8"));
            headers.put("areaID", areaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        headers.put("Content-Type", "application/json");
        HttpParams params = new HttpParams();
        params.put("commonParamsKey1", "commonParamsValue1");
        params.put("commonParamsKey2", "支持中文参数");
        // init must come before getInstance, which configures the same client.
        SltOKHttpUtils.init(this);
        try {

            // Every request gets 60-second connect, read and write timeouts, no caching and no
            // automatic retry, and carries the headers built above; those header values are read
            // once, here.
            SltOKHttpUtils.getInstance()
                    .debug("SltOKHttpUtils", Level.INFO, true)
                    .setConnectTimeout(60000)
                    .setReadTimeOut(60000)
                    .setWriteTimeOut(60000)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setRetryCount(0)
                    .addCommonHeaders(headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //配置smartrefresh
    private void initSmartrefreshView() {
        // Registers the default header and footer factories, so refresh layouts that do not set
        // their own get FQMClassicsHearder and FQMClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(
                new DefaultRefreshHeaderCreater() {
                    @Override
                    @NonNull
                    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                        return new FQMClassicsHearder(context);
                    }
                }
        );
        SmartRefreshLayout.setDefaultRefreshFooterCreater(
                new DefaultRefreshFooterCreater() {
                    @Override
                    @NonNull
                    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                        return new FQMClassicsFooter(context);
                    }
                }
        );
    }

    private void getAreID() {
        SharedPreferencesTool.getInstance(this).putString("areaName", "全国");
        SharedPreferencesTool.getInstance(this).putString("areaID", "0");
    }

    /**
     * Looks up the running process whose pid matches this one and returns true only when its name
     * equals the package name; it returns false if no match is found.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                return getApplicationInfo().packageName.equals(info.processName);
            }
        }
        return false;
    }

    /**
     * The receiver is registered on the application context and never unregistered, so it listens
     * for these three actions for the life of the process.
     */
    private void initBDSDK() {
        // 注册 SDK 广播监听者
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        SDKReceiver mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);

    }

    //设置百度统计渠道
    private void initBaiduMtj000() {
        // The channel comes from the FQM_CHANNEL manifest meta-data, and the analytics channel is
        // set only when that value is present.
        String channel = ChannelUtil.readMetaDataIntStr(getApplicationContext(), "FQM_CHANNEL");
        if (channel != null) {
            StatService.setAppChannel(getApplicationContext(), channel, true);
        }
    }

    private void imituMent() {
        // 第一个参数：应用上下文，第二个参数：应用的appkey，第三个参数：应用的Channel，第四个参数：设备类型
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtil.readMetaDataIntStr(getApplicationContext(), "FQM_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);//如果采用这种页面统计方式统计Activity，必须在Activity或Fragment的生命周期函数中添加相应的统计代码
        UMConfigure.setLogEnabled(false);//友盟的LOG打印
        UMConfigure.setEncryptEnabled(true);//加密传输
    }

    private void crashHandler() {
        // Hands the application context to the singleton crash handler.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }


    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class SDKReceiver extends BroadcastReceiver {
        /**
         * Only logs the outcome of the map SDK key check or a network error; an action string
         * outside these three is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("permission check error")) {
                Log.e("baidu", "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
            } else if (s
                    .equals("permission check ok")) {
                Log.e("baidu", "key 验证成功! 功能可以正常使用");
            } else if (s.equals("network error")) {
                Log.e("baidu", "网络出错");
            }
        }
    }


    private void initWebView() {
        // getProcessName exists from API 28, the same level that requires each process using
        // WebView to have its own data directory, so the suffix keeps processes from sharing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(getProcessName());
        }
    }
}
