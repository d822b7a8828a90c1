/*
 * Shows payment HTML in a WebView and turns the page's outcome into a result for the screen that
 * started the payment. The outcome is found in one of three ways: a navigation whose URL carries
 * ?payCallbackResult=; a tap on a link after a page loaded, where the injected script passes div
 * text containing 支付成功 to the imagelistner bridge; or leaving with no page history, which counts
 * as failure. success and error look up the originating screen from the from extra, then close its
 * pay-type dialog or remove the recharge-type screen. Each outcome path then finishes this
 * activity.
 */
package com.norvotia.c.client.app.pay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.ui.my.myservice.SelectServerPayMoneyShowActivity;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

public class WebViewActivity  extends MvpActivity<NetWorkPresenter> implements NetWorkView,View.OnClickListener {
    private TitleBarNew titleBarNew;
    @BindView(R.id.web_view)
    WebView contentWebView;
    /**
     * Holds HTML markup, not an address: initWebView loads it as page content. If the intent lacks
     * the extra, getStringExtra returns null and replaces the empty default.
     */
    private String htmlUrl ="";
    /**
     * Compared against the Const values in success and error to pick the originating screen; it is
     * 0 when the extra is absent.
     */
    private int from;
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        titleBarNew = new TitleBarNew(mActivity);
        // getIntentData must run before initView, because initWebView loads htmlUrl straight away.
        getIntentData();
        initView();
        initListener();

    }
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent!=null){
            htmlUrl  = intent.getStringExtra("htmlUrl");
            from = intent.getIntExtra("from",0);
        }
    }
    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        //设置滚动条
        contentWebView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = contentWebView.getSettings();


        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultFontSize(16);


        //加载传入的html内容
        contentWebView.loadDataWithBaseURL(null, htmlUrl, "text/html", "UTF-8", null);

        // Exposes scriptInterface to page script as window.imagelistner; openImage is its only
        // method marked @JavascriptInterface.
        contentWebView.addJavascriptInterface(new scriptInterface(WebViewActivity.this), "imagelistner");




        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("=======url:",url);

                // Every link opens in this same WebView, and returning true keeps any other app
                // from handling it.
                view.loadUrl(url);

                //支付回调地址中带有结果
                if(url.contains("?payCallbackResult=")){
                    if(url.contains("FAIL")){
                        error();
                    }else if(url.contains("SUCCESS")){

                        success();
                    }
                    finish();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后注入点击监听
                addImageClickListnerToo1();
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // continuing.
                handler.cancel();
            }
        });


        contentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);


            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }
    private void success() {
        // getPayFromActivity returns the screen registered for this from value, and a null result
        // skips the dialog close. The cast must match the from constant, or a ClassCastException
        // is thrown.
        Activity payFromActivity = ActivityManagerUtil.getInstance().getPayFromActivity(from);
        if(Const.FROM_MY_ORDER_LIST==from){
            if(payFromActivity!=null){
                ((OrderListActivity)payFromActivity).getSelectPayTypeDialog().close(3, true);
            }

        }else if(Const.FROM_BIDDING==from){
            if(payFromActivity!=null){
                ((BiddingNewActivity)payFromActivity).getSelectPayTypeDialog().close(3, true);
            }

        }else if(Const.FROM_SELECT_SERVER==from){
            if(payFromActivity!=null){
                ((SelectServerPayMoneyShowActivity)payFromActivity).getSelectPayTypeDialog().close(3, true);
            }

        }else if(Const.FROM_SELECT_RECHARGE==from){
            // For recharge, success and error both remove SelectRechargeTypeActivity, so the
            // outcome makes no difference there.
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{SelectRechargeTypeActivity.class});
        }
    }

    /**
     * Mirrors success but closes the dialog with false.
     */
    private void error(){
        Activity payFromActivity = ActivityManagerUtil.getInstance().getPayFromActivity(from);
        if(Const.FROM_MY_ORDER_LIST==from){
            if(payFromActivity!=null){
                ((OrderListActivity)payFromActivity).getSelectPayTypeDialog().close(3, false);
            }

        }else if(Const.FROM_BIDDING==from){
            if(payFromActivity!=null){
                ((BiddingNewActivity)payFromActivity).getSelectPayTypeDialog().close(3, false);
            }

        }else if(Const.FROM_SELECT_SERVER==from){
            if(payFromActivity!=null){
                ((SelectServerPayMoneyShowActivity)payFromActivity).getSelectPayTypeDialog().close(3, false);
            }

        }else if(Const.FROM_SELECT_RECHARGE==from){
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{SelectRechargeTypeActivity.class});
        }
    }
    class scriptInterface   {
        private Context context;

        public scriptInterface( Context context )  {
            this.context = context;
        }
        @JavascriptInterface
        public void openImage(final String content)  {
            // Success text takes precedence. With the injected script the argument is either empty
            // or text containing 支付成功, and an empty string matches neither branch, so nothing is
            // reported.
            if(content.contains("支付成功")){
                success();
                finish();
            }else if(content.contains("失败")){
                error();
                finish();
            }
        }
    }

    @JavascriptInterface
    public void addImageClickListnerToo1()  {
        //给页面链接绑定点击事件，把包含支付结果的文字回传给scriptInterface
        contentWebView.loadUrl(
                "javascript:(function(){"  +
                        "var objs = document.getElementsByTagName(\"a\"); " +
                        "for(var i=0;i<objs.length;i++) " + " {" +
                        "    objs[i].onclick=function() " +
                        "     {  " +
                        "var objstr = '';"
                        +"var objs = document.getElementsByTagName(\"div\"); "
                        + "for(var j=0;j<objs.length;j++) " + " {        var str = objs[j].innerText;" +
                        "          var reg = RegExp('支付成功');" +
                        "          if(str.match(reg)){" +
                        "          objstr =  str; " +
                        "        } " +
                        " } "
                        + "window.imagelistner.openImage(objstr); " +
                        "    }  " +
                        "  }" +
                        "})()"

        );
    }


    private void initView() {
        initWebView();

    }
    private void initListener() {

        titleBarNew.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon walks the page history first; only when there is none does it
                // report failure and close.
                if (contentWebView.canGoBack()) {
                    contentWebView.goBack();
                } else {
                    error();
                    finish();
                }
            }
        });
    }


    //监听手机的后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //导航返回
            if (contentWebView.canGoBack()){
                contentWebView.goBack();
                return true;
            }else {
                // With no history, failure is reported and finish called, and the key event still
                // goes on to super.onKeyDown afterwards.
                error();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The loading and result callbacks are empty because this screen sends no requests through its
     * presenter.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String content, String url) {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar in light mode, the same styling as the wallet cashier screen.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void getDataFail(String result, Object... tag) {

    }

    @Override
    public void onClick(View v) {

    }
}
