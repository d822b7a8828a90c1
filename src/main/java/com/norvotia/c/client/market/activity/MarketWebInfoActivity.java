/*
 * Shows a web page in a WebView, hands it the stored login token and lets page script call back
 * into this activity. onCreate reads the URL, title and market data from the intent and calls
 * initWebView, which appends the token to the URL, loads it and installs the page and chrome
 * clients. After each page finishes, its description meta is read, the token is pushed in through
 * renderCouponList and the market data through setMarketDataToJSPager. Page script reaches login,
 * goExchangeCoupon and dismiss through the java_obj bridge; goExchangeCoupon opens a dialog whose
 * confirm posts a coupon exchange through the presenter.
 */
package com.norvotia.c.client.market.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.gyf.immersionbar.ImmersionBar;
import com.evlabex.eu.dialoglibray.alldetail.ExchangeCouponDialog;
import com.evlabex.eu.dialoglibray.quotatation.DownLoadAgreementDialog;

import java.util.HashMap;
import java.util.Map;

public class MarketWebInfoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {


    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    public String htmlDownloadUrl;
    public String title;
    /**
     * Raw TtMarketData extra, sent to the page on every finished load. A missing extra reaches the
     * script as the text null.
     */
    public String ttMarketData;
    public String activityNo;
    public static String news_type="news_bizNo";

    /**
     * Starts as the htmlUrl extra and is overwritten with the URL of each page that finishes
     * loading.
     */
    private String mUrl;
    private String mTitle;
    private int isShare=0;
    private String token;
    /**
     * Starts from the bizNo extra and is replaced in onPageFinished whenever the finished URL
     * contains newsdetail.
     */
    private String bizNo;
    private String description="";
    private String imgPath;
    private TitleBarNew titleBarNew;
    private int rightTitle;
    /**
     * When true, the back key closes the activity at once instead of walking back through the
     * WebView history.
     */
    private boolean isBack;
    private DownLoadAgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_web_info);

        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("htmlUrl");
        title = intent.getStringExtra("title");
        ttMarketData = intent.getStringExtra("TtMarketData");
        isShare = intent.getIntExtra("isShare", -1);
        imgPath = intent.getStringExtra("imgPath");
        rightTitle = intent.getIntExtra("rightTitle", 0);

        isBack = intent.getBooleanExtra("isBack", false);
        bizNo = intent.getStringExtra("bizNo");
        // The header keeps the title from the intent; titles the page reports go only into mTitle.
        tv_title_market_center.setText(title);
        initWebView();

        // The on-screen back icon always finishes, unlike the hardware back key, which first steps
        // back through the page history.
        market_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private boolean isLogin() {
        String useToken = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        boolean isLogin = !TextUtils.isEmpty(useToken);
        if (!isLogin) {
            ActivityManagerUtil.getInstance().removeActivityCurList(LoginMainActivity.class);
            Intent intent = new Intent(this, LoginMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 10003);
        }
        return isLogin;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // Lays the page out at its own viewport width, then zooms out so the whole width fits the
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setJavaScriptEnabled(true);//设置可以执行JavaScript

        // Registers this activity under the name java_obj, so its JavascriptInterface-annotated
        // methods become callable from page script as window.java_obj.name. The description script
        // in onPageFinished depends on this name.
        webView.addJavascriptInterface(this, "java_obj");

        // setMixedContentMode exists only from Lollipop onward. Compatibility mode lets an https
        // page load some http subresources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

       // This is an empty string when no user is stored, which yields a token= parameter with no
       // value.
       token =SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (mUrl!=null&&mUrl.contains("?")){
            webView.loadUrl(mUrl + "&token=" + token + "&from=app");
        }else {
            webView.loadUrl(mUrl + "?token=" + token + "&from=app");
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            @RequiresApi(api = 21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returns the default result, so link clicks load inside this WebView rather than
                // being handed to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // URLs containing both substrings leave the progress bar as it is and skip the
                // super call. Every other page start shows the bar, and onPageFinished hides it
                // again.
                if(url.contains("123")&& url.contains("456")){
                    //当发现webview是我们的页面时不做任何操作
                }else{
                    mProgressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(webView, url, bitmap);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                    mUrl = url;
                    if (mUrl.contains("newsdetail")) {
                        // For example, ".../newsdetail/ABC?x=1" yields bizNo ABC, and
                        // ".../newsdetail/ABC" with no query yields ABC, because the end index
                        // falls back to the URL's length.
                        int queryIndex = mUrl.lastIndexOf("?");
                        bizNo = mUrl.substring(mUrl.lastIndexOf("/") + 1, queryIndex < 0 ? mUrl.length() : queryIndex);
                    }

                    // The script scans every meta tag and keeps the content of the last one named
                    // description, or an empty string if there is none. It passes that value to
                    // window.java_obj.getSource.
                    view.loadUrl("javascript:(function(){ var paras = document.getElementsByTagName('meta');var resultContent = '';for(var i=0;i<paras.length;i++){var name = paras[i].getAttribute('name');var content = paras[i].getAttribute('content');if(name != null && name=='description'){resultContent = content;}}window.java_obj.getSource(resultContent);})()");
                    // These two calls run after every finished load, so each page navigated to
                    // receives the current token and the market data.
                    renderCouponList();
                    setMarketDataToJSPager();

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Mirrors WebView's 0–100 load progress into the bar.
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitle = title;
                Log.e("TAG","===="+title);
                // A title containing the first marker opens MarketHomeActivity with type sale, and
                // one containing the second opens it with type buy. The checks run in that order,
                // so a title with both opens sale. This activity is not finished and stays
                // underneath.
                if (title.contains("123")){
                    Intent intent=new Intent(MarketWebInfoActivity.this,MarketHomeActivity.class);
                    intent.putExtra("type","sale");
                    startActivity(intent);
                }else if(title.contains("456")){
                    Intent intent=new Intent(MarketWebInfoActivity.this,MarketHomeActivity.class);
                    intent.putExtra("type","buy");
                    startActivity(intent);
                }

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends the token on every resume, so a page that sent the user to login sees the new
        // token on return.
        renderCouponList();
    }

    /**
     * Called from page script; the page then gets the fresh token through onResume's
     * renderCouponList.
     */
    @JavascriptInterface
    public void login() {
      startActivity(new Intent(this, LoginMainActivity.class));
    }
    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread. The
     * dialog is therefore built in a Runnable posted to the WebView, while couponCode is stored
     * straight away.
     */
    @JavascriptInterface
    public void goExchangeCoupon(final String code, final String title) {
        couponCode = code;
        webView.post(new Runnable() {
            @Override
            public void run() {
                showExchangeCoupon(code, title);
            }
        });
    }

    private String couponCode;

    private void showExchangeCoupon(final String exchangeCode, String title) {
        // A new dialog is built on each call. The field keeps only the latest one, which onDestroy
        // cancels.
        couponDialog = new ExchangeCouponDialog().buidler(MarketWebInfoActivity.this, 1);
        couponDialog.setTvExchangeCode(exchangeCode);
        couponDialog.setTvTitle(title);
        couponDialog.setOnExchangeCouponListener(new ExchangeCouponDialog.OnExchangeCouponListener() {
            @Override
            public void onExchangeClick(String code) {
                // Sends the code passed back by the dialog as exchangeCode in a JSON POST. The
                // path doubles as the request tag given to getDataFail.
                Map<String, String> map = new HashMap<>();
                map.put("exchangeCode", code);
                mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/coupon/exchange", map, "/coupon/exchange");
            }
        });

    }

    private ExchangeCouponDialog couponDialog;

    /**
     * 提供给网页端调用，通知关闭
     */
    @JavascriptInterface
    public void dismiss() {
        finish();
    }

    final class InJavaScriptLocalObj {
    }




    private void requestUserInfoData() {
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    @Override
    public void getDataSuccess(String json, String requestTag) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean dataModleBean, String requestTag) {

        // Any failed request, whatever its tag, shows the server message as a toast and hides the
        // parent loading view.
        ToastUtil.getInstance().showToast(mActivity, dataModleBean.msg);
        hideParentLoading();
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while this activity still runs its
        // teardown.
        if (webView != null) {
            webView.destroy();
        }
        if (couponDialog != null) {
            // The dialog is cancelled and the reference dropped, so a dialog shown by the page
            // does not outlive the activity.
            couponDialog.cancleDialog();
            couponDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isBack is set or there is no history, the activity finishes and the event still
            // goes on to super.onKeyDown. Otherwise the WebView steps back one page and the event
            // is consumed.
            if (isBack||!webView.canGoBack()) {
                finish();
            } else {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 优惠券
     */
    public void renderCouponList() {
        // The token is read fresh rather than taken from the field set in initWebView, so a login
        // made after the page loaded is picked up. It is placed inside a single-quoted script
        // string.
        String token = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        webView.loadUrl("javascript:renderCouponList('" + token + "')");
    }
    /**
     * 市场
     */
    public void setMarketDataToJSPager() {
        // ttMarketData is placed verbatim between single quotes in the script call.
        webView.loadUrl("javascript:setMarketDataToJSPager('"+ttMarketData+"')");
    }

    public void getShareInfo4Visitor(String bizNo) {
        Map<String, String> map = new HashMap<>();
        map.put("bizNo", bizNo);
        map.put("jumpType","3");
        map.put("refPlatform", "6");
        map.put("width", "120");
        String requestTag = "/getShareInfo4Visitor" + news_type;
       if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/getShareInfo4Visitor", map, requestTag);
        }
    }

}
