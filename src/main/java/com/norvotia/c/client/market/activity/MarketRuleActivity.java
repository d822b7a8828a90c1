/*
 * Shows a web page, such as the market rules, in a WebView, with the URL and title taken from the
 * launching intent. The back icon and the hardware back key both step back through the WebView's
 * own history first. They close the page only when that history is empty.
 */
package com.norvotia.c.client.market.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.c.client.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 交易市场规则
 */

public class MarketRuleActivity extends AppCompatActivity {
    private ImageView ivBack;
    WebView mWebView;
    TextView tvTitleMarketCenter;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_rule);
        // Views are looked up by hand here, since this activity does not use ButterKnife.
        tvTitleMarketCenter = findViewById(R.id.tv_title_market_center);
        mWebView = findViewById(R.id.wb_rule);
        ivBack = findViewById(R.id.market_back);
        ImmersionBar.with(this).init();
        // The extra htmlUrl supplies the page address and title supplies the header text.
        webUrl = getIntent().getStringExtra("htmlUrl");
        String title = getIntent().getStringExtra("title");
        tvTitleMarketCenter.setText(title);
        Log.i("webpage", "地址==" + webUrl);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();

                }
            }
        });

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setDefaultFontSize(12); //设置默认字号
        if (!webUrl.startsWith("http")) {
            webUrl = "http://" + webUrl;
        }
        mWebView.loadUrl(webUrl);


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed in both branches, and returning true stops the default back
            // handling from also running.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Other keys return false without reaching the superclass.
        return false;
    }
}
