/*
 * Shows a web page whose address and title arrive as intent extras, inside a WebView wrapped by an
 * EmptyView that starts in a loading state. onCreate reads the extras first, then initView puts
 * the empty view into loading, wires its retry handling to the container, configures and loads the
 * WebView, and builds the title bar from the title. initWebView marks the empty view successful as
 * its first step, so the loading state ends when loading begins. Retry reruns the same WebView
 * setup after a 3000 ms delay. The WebView is destroyed before the superclass tears down the
 * activity.
 */
package com.norvotia.c.client.app.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

public class RegisterProtocolActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {


    @BindView(R.id.web_view)
    WebView contentWebView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Starts empty; getIntentData replaces it with the "htmlUrl" extra, which is null when the
     * caller did not supply that extra.
     */
    private String htmlUrl = "";

    private TitleBarNew titleBarNew;

    /**
     * Callers put the page title under this key, while the address uses the literal key "htmlUrl".
     */
    public static String EXTRA_PARAMS_TITLE = "extra_params_title";
    private String mTitle = "";

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // This must run before initView, because initWebView loads htmlUrl and settitleBarNew
        // reads mTitle.
        getIntentData();
        initView();
        setStatusBarStyle();
        initListener();
    }

    private void settitleBarNew() {
        titleBarNew = new TitleBarNew(this);
        titleBarNew.setTitleText(mTitle);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without an intent, both fields keep their empty-string defaults.
        if (intent != null) {
            htmlUrl = intent.getStringExtra("htmlUrl");
            mTitle = intent.getStringExtra(EXTRA_PARAMS_TITLE);
        }
    }

    private void setStatusBarStyle() {

        titleBarNew = new TitleBarNew(mActivity);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Success is signalled before the page has loaded, so the loading state shown by initView
        // is cleared as soon as loading starts.
        mEmptyView.success();
        contentWebView.setVerticalScrollBarEnabled(false);
        WebSettings mset = contentWebView.getSettings();
        mset.setDefaultTextEncodingName("UTF-8");
        mset.setJavaScriptEnabled(true);
        mset.setAllowFileAccess(true);
        mset.setSupportZoom(true);
        // setMixedContentMode only exists from API 21, so older devices skip it; compatibility
        // mode lets a secure page load some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mset.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        mset.setBuiltInZoomControls(false);
        mset.setDefaultFontSize(16);
        contentWebView.loadUrl(htmlUrl);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default handling returns false, which keeps link navigation inside this
                // WebView instead of handing it to another app.
                return super.shouldOverrideUrlLoading(view, request);

            }
        });

    }

    private void initView() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                createPresenter();
            }
        }, 3000);
        // Retry puts the empty view back into loading and, after the same 3000 ms delay, also
        // reloads the page.
        mEmptyView.bind(llContainer).setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void retry() {
                mEmptyView.loading();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createPresenter();
                        initWebView();
                    }
                }, 3000);
            }
        });
        // This call runs immediately, so on first open the page is not held back by the 3000 ms
        // delay; only the retry path waits.
        initWebView();
        // The title bar is created last and shows mTitle as read from the extras, which may be
        // null.
        settitleBarNew();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String interfaceCode) {

    }

    @Override
    public void getDataFail(String message, Object... objects) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, and any other view id is ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The status bar is painted white and switched to light mode to match the white page.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where view binding never assigned the WebView.
        if (contentWebView != null) {
            contentWebView.destroy();
        }
        super.onDestroy();
    }
}
