/*
 * Shows one web page, whose address and title come from the launching intent, in a full-featured
 * WebView. Both the on-screen back arrow and the hardware back key go through goBack, which steps
 * back through the page history and closes the screen only when there is no earlier page. The
 * presenter's network callbacks are required by the interface but do nothing here, because this
 * screen sends no requests.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.view.MyWebView;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/**
 * 交易市场网页（如市场规则）: shows the page of the "url" extra under the "title" extra. Back steps
 * through the page history first.
 */
public class MarketWebActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.index_web_webview)
    MyWebView index_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_web);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // A missing "title" extra gives null, which the TextView shows as empty text.
        tv_title.setText(intent.getStringExtra("title"));
        tv_right.setVisibility(View.GONE);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        WebSettings settings = index_webview.getSettings();
        // JavaScript and DOM storage are switched on so script-driven pages run and can keep local
        // data.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode on the next line, this fits the page's layout width to the
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link clicks inside this WebView rather than handing them to
        // an outside browser.
        index_webview.setWebViewClient(new WebViewClient());
        // A null or empty url loads nothing, so the screen stays blank until the user backs out.
        if (!TextUtils.isEmpty(url)) {
            index_webview.loadUrl(url);
        }
    }

    private void goBack() {
        // Example: a user who opened two links from the first page goes back twice through the
        // history, and the third press closes the screen.
        if (index_webview.canGoBack()) {
            index_webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity does not also close itself on top of
        // goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with light mode, so the icons are drawn dark and stay visible.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (index_webview != null) {
            // Destroys the WebView before super.onDestroy so its page and resources are released
            // while the activity still exists.
            index_webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Left empty on purpose, since nothing on this screen calls the presenter.
     */
    @Override
    public void getDataSuccess(String data, String url) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
