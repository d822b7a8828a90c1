/*
 * Shows a splash image picked by screen aspect ratio, then after a short countdown moves on to
 * either the guide screen or the main screen. onCreate reads the launch extras and picks the
 * image. onResume starts the countdown handler. When the countdown ends, goNext compares the saved
 * version name with the running one, opens the next activity and finishes this one. A launch that
 * only brings an existing task to the front finishes at once without showing anything.
 */
package com.norvotia.c.client.app.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.OpenAppSkipUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class SplashActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    /**
     * Request code passed to APPUtil.getDeviceId and matched again in onRequestPermissionsResult,
     * so the device id lookup is retried after the user answers.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Extras of the launching intent, kept so goNext can forward them to MainFragmentActivity.
     */
    Bundle mNotifyBundle;
    private static final int TIME_DOWN = 0x1;

    private int time = 2;//展示图片倒计时秒数
    private ImageView ivSplash;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace with time = 2: the first tick posts another tick and leaves time at 1; one
            // second later time is 0; one second after that time < 1 triggers goNext. Navigation
            // therefore happens about two seconds after onResume.
            if (msg.what == TIME_DOWN) {
                if (time < 1) {
                    handler.removeMessages(TIME_DOWN);
                    goNext();
                } else {
                    handler.sendEmptyMessageDelayed(TIME_DOWN, 1000);
                }
                time--;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenAppSkipUtils.openToPageIntentFilter(this);
        OpenAppSkipUtils.skipToPage(this);
        //获取设备号
        APPUtil.getDeviceId(this,REQUEST_READ_PHONE_STATE);
        // Reads the extras before the early finish below, though they are only used once the
        // countdown completes.
        getIntentData();

        // Finishing here, before setContentView, leaves the existing task's screens in place
        // instead of starting a second splash flow over them.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //从其他地方回到首页
            finish();
            return;
        }
        //适配布局本地图片
        int windownHeight = DensityUtil.getScreenHeight(this);
        int windownWidth = DensityUtil.getScreenWidth(this);
        // aspectRatio is height divided by width. For example, 2160/1080 = 2.0 picks splash_4, and
        // 1600/1080 ≈ 1.48 picks splash_1.
        double aspectRatio = StringUtils.mathDiv(windownHeight + "",windownWidth+"").doubleValue();

        Log.i("sun","宽高比==="+aspectRatio);

        setContentView(R.layout.activity_splash);

        ivSplash = (ImageView) findViewById(R.id.iv_splash);

        //根据屏幕宽高比调用不同的启动页
        if(aspectRatio<1.776){
            ivSplash.setImageResource(R.mipmap.splash_1);
        }else if(aspectRatio==1.776||aspectRatio==1.777){
            // Any ratio not caught by the ranges above or below, for example 2400/1080 ≈ 2.22,
            // falls through to splash_5.
            ivSplash.setImageResource(R.mipmap.splash_2);
        }else if(aspectRatio>=1.778&&aspectRatio<=1.971){
            ivSplash.setImageResource(R.mipmap.splash_3);
        }else if(aspectRatio>1.971&&aspectRatio<=2.164){
            ivSplash.setImageResource(R.mipmap.splash_4);
        }else{
            ivSplash.setImageResource(R.mipmap.splash_5);
        }

        initListener();

        openInstallGetWakeUp();
    }


    //首次启动时清除needInstall标记
    private void openInstallGetWakeUp(){
        // The flag starts as true by default and is written as false on the first run, so later
        // launches skip the write.
        SharedPreferences sp = getSharedPreferences("openinstalldemo", MODE_PRIVATE);
        boolean needInstall = sp.getBoolean("needInstall", true);
        if (needInstall){
            sp.edit().putBoolean("needInstall", false).apply();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            mNotifyBundle = getIntent().getExtras();
        }

    }

    private void goNext() {
        /**
         * 判断本地保存的版本号是否是当前版本号，如果是，直接进入首页，否则进入引导页
         */

        //获取当前应用版本号
        String versionName = APPUtil.getAppVersionName(getApplicationContext());
        // Goes to GuideActivity whenever the saved version name differs from the running one.
        // Nothing in this activity writes that key.
        if (!SharedPreferencesTool.getInstance(SplashActivity.this).getString(GloableConstans.SAVED_VERSION_NAME, "").equals(versionName)) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        } else {
            if (mNotifyBundle == null) {
                startActivity(new Intent(SplashActivity.this, MainFragmentActivity.class));
            } else {
                // Forwards the original launch extras so the main screen sees what the launcher or
                // notification sent.
                startActivity(new Intent(SplashActivity.this, MainFragmentActivity.class).putExtras(mNotifyBundle));
            }
        }
        // Called again just before finishing, after the next activity has been started.
        OpenAppSkipUtils.skipToPage(this);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first tick is sent with no delay, and the handler schedules the following ones
        // itself.
        handler.sendEmptyMessage(TIME_DOWN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the pending tick stops navigation while the screen is paused. time is not
        // reset, so resuming continues the count from where it stopped.
        handler.removeMessages(TIME_DOWN);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //处理返回的响应
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // grantResults can be empty when the request is interrupted, which is treated the
                // same as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意授权
                    APPUtil.getDeviceId(this,REQUEST_READ_PHONE_STATE);
                } else {
                    // 用户拒绝授权，则提示权限已被拒绝
                    Toast.makeText(this,"权限已被用户拒绝",Toast.LENGTH_SHORT).show();
                    if(TextUtils.isEmpty(APPUtil.getIMEI(this)+"")){
                        APPUtil.getWifiMac(this);
                    }
                }
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.translucentStatusBar(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String api) {

    }

    @Override
    public void getDataFail(String str, Object... objects) {

    }

    private void initListener() {

    }

    @Override
    public void onClick(View v) {
    }
}
