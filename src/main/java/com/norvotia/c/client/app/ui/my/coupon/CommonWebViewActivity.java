/*
 * Shows a web page inside a WebView and links it to native screens and server calls. onCreate
 * reads the URL, title and display flags from the launching Intent, builds the title bar, then
 * initWebView adds the stored login token and "from=app" to the URL and loads it. The page calls
 * back through the bridge object registered as "java_obj" to open native screens, show the coupon
 * exchange dialog or start requests. Each request goes through the presenter with a string tag,
 * and getDataSuccess picks its handling by that tag. After each page finishes loading, the
 * activity pushes the description, coupon-list token and market data back into the page through
 * javascript: URLs.
 */
package com.norvotia.c.client.app.ui.my.coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.home.InvitationFriendsActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.setting.ServiceAuthStepOneActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.event.OnResponseListener;
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.dialog.MarketVideoDialog;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.PayInfoBean;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.ShareInfoBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.ShareUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ShowDialogUitls;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;
import com.evlabex.eu.dialoglibray.alldetail.ExchangeCouponDialog;
import com.evlabex.eu.dialoglibray.quotatation.DownLoadAgreementDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * As the presenter's view, this activity receives the result of every request started here in
 * getDataSuccess or getDataFail.
 */
public class CommonWebViewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    /**
     * Starts as the Intent's "htmlUrl" extra and is replaced by each finished page URL in
     * onPageFinished. Sharing and activityNo parsing therefore read the page currently shown,
     * token included.
     */
    public String htmlUrl;
    /**
     * Replaced by the document title in onReceivedTitle. The title bar text is set once, so later
     * values only reach the share text.
     */
    public String title;

    private TitleBarNew titleBarNew;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Built anew in showExchangeCoupon, then cleared after a successful exchange and in onDestroy.
     */
    private ExchangeCouponDialog couponDialog;
    /**
     * Code the page last passed to goExchangeCoupon. It is sent back to the page's getCouponType
     * once the exchange succeeds.
     */
    private String couponCode;
    /**
     * Inserted as text into the setMarketDataToJSPager call after each page load; a null extra
     * arrives in the page as 'null'.
     */
    public String ttMarketData;//商城首页，动态传递过来的数据
    /**
     * Only 1 shows the share icon. A missing extra reads as -1, which hides it.
     */
    private int isShare = 0;
    private String imgPath;
    /**
     * When 1, the title bar shows a download-contract action and the initial URL is kept in
     * htmlDownloadUrl.
     */
    private int rightTitle; //是否显示下载合同。
    /**
     * True makes back close the screen at once instead of stepping through the WebView history.
     */
    private boolean isBack;

    /**
     * Copied from htmlUrl in initTitleBarNew, before the token is added, and used as the link in
     * the mail body.
     */
    public String htmlDownloadUrl;
    /**
     * Kept so that repeated taps reuse one dialog; set to null when the user cancels it.
     */
    private DownLoadAgreementDialog agreementDialog;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_web_view);
        Intent intent = getIntent();
        htmlUrl = intent.getStringExtra("htmlUrl");
        Log.e("加载地址===",htmlUrl );
        title = intent.getStringExtra("title");
        ttMarketData = intent.getStringExtra("TtMarketData");
        isShare = intent.getIntExtra("isShare", -1);
        imgPath = intent.getStringExtra("imgPath");
        rightTitle = intent.getIntExtra("rightTitle", 0);
        isBack = intent.getBooleanExtra("isBack", false);
        // A non-empty bizNo makes the share icon ask the server for share content instead of
        // building the link locally.
        bizNo = intent.getStringExtra("bizNo");
        // The title bar is built first, but its share listener reads token and description only on
        // click, so it sees the values that initWebView and getSource set later.
        initTitleBarNew();
        initWebView();
    }

    /**
     * Puts the empty view into its loading state and calls createPresenter after 3000 ms on the
     * main looper; the retry listener repeats the same delay.
     */
    private void initView() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                createPresenter();
            }
        }, 3000);

        mEmptyView.bind(llContainer).setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void retry() {

                mEmptyView.loading();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        createPresenter();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Returns a presenter that reports results back to this activity through NetWorkNewView.
     */
    @Override
    protected NetWorkNewPresenter createPresenter() {

        return new NetWorkNewPresenter(this);
    }

    private void initTitleBarNew() {
        titleBarNew = new TitleBarNew(mActivity);
        // An empty or missing title falls back to a fixed default text.
        if (TextUtils.isEmpty(title)) {
            titleBarNew.setTitleText("详情");
        } else {
            titleBarNew.setTitleText(title);
        }
        if (rightTitle == 1) {
            // Keeps the URL as it was before initWebView adds the token, so the mailed link
            // carries no login token.
            htmlDownloadUrl = htmlUrl;
            titleBarNew.setTitleRight("下载合同").setRightTexTListening(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDownLoadAgreement();
                }
            });
        }

        if (isShare == 1) {
            titleBarNew.setRightIco(R.drawable.share_all_icon);
            titleBarNew.setRightIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // bizNo comes from the Intent or from a newsdetail URL parsed in
                    // onPageFinished; with it, getShareInfo4Visitor supplies the share content.
                    if(!TextUtils.isEmpty(bizNo)){
                        getShareInfo4Visitor(bizNo);
                    }else {
                        // Removes "token=<token>&" from the current URL and adds isShare. Example:
                        // "h/p?a=1&token=T&from=app" becomes "h/p?a=1&from=app&isShare=1". Because
                        // of the "" prefix, a null title or description is shared as the text
                        // "null".
                        new SharePopUtils().shareBuilder(CommonWebViewActivity.this, 4, htmlUrl.replace("token=" + token + "&", "") + "&isShare=" + isShare, "" + title, "" + description, imgPath);
                    }
                }
            });
        }

        titleBarNew.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onKeyDown: step back in web history unless isBack is set or there
                // is no history.
                if (!isBack && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });
    }

    private void showDownLoadAgreement() {
        // The dialog is created and shown only when none exists. The callback below is set again
        // on every tap.
        if (agreementDialog == null) {
            agreementDialog = new DownLoadAgreementDialog().buidler(mActivity);
            agreementDialog.show();
        }

        agreementDialog.setAgreementCallback(new DownLoadAgreementDialog.AgreementCallback() {
            @Override
            public void callback(String email) {
                // The email the user entered becomes the recipient in sendMail. The success branch
                // in getDataSuccess then dismisses this dialog.
                sendMail(email);
            }

            @Override
            public void Cancle() {
                // Clearing the reference makes the next tap build and show a new dialog.
                agreementDialog = null;
            }
        });

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // A white status bar needs light mode so its icons stay dark and visible.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    //检测是否登录
    private boolean isLogin() {
        // An empty stored token counts as logged out. The login screen then opens with request
        // code 10003 and false is returned, so bridge callers skip their request.
        String token = SharedPreferencesTool.getInstance(CommonWebViewActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{LoginMainActivity.class});

            Intent mIntent = new Intent(CommonWebViewActivity.this, LoginMainActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(mIntent, 10003);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the back image id is handled here; it finishes the screen, and other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Read from preferences in initWebView, then used to build page URLs and stripped again from
     * shared links.
     */
    private String token;

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Marks the empty view as loaded right away; page progress is shown by mProgressBar
        // instead.
        mEmptyView.success();
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // No cache, so each load fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // Exposes InJavaScriptLocalObj to pages as window.java_obj. On API 17 and later, only its
        // @JavascriptInterface methods can be called from script.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");


        // Compatibility mode lets an https page load some http resources; the setting exists only
        // from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上使用兼容混合模式
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        token = SharedPreferencesTool.getInstance(CommonWebViewActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        // Picks the separator from whether a query already exists. "h/a?x=1" becomes
        // "h/a?x=1&token=T&from=app" and "h/a" becomes "h/a?token=T&from=app".
        if (htmlUrl != null && htmlUrl.contains("?")) {
            webView.loadUrl(htmlUrl + "&token=" + token + "&from=app");
        } else {
            webView.loadUrl(htmlUrl + "?token=" + token + "&from=app");
        }
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("加载网址：", request.getUrl() + "");
                // Any URL containing ".mp4" plays in a video dialog, and returning true stops the
                // WebView from navigating. This request-based overload is only called on API 21
                // and later.
                if (request.getUrl().toString().contains(".mp4")) {

                    MarketVideoDialog videoDialog = new MarketVideoDialog(CommonWebViewActivity.this, R.style.base_dialog, request.getUrl().toString());
                    videoDialog.show();
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);

                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older string overload applies the default behaviour, so on those versions
                // .mp4 links load in the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
                // A progressDialog that exists but is hidden is shown here. The finish and error
                // callbacks dismiss it.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Records the final URL after redirects. Sharing, activityNo parsing and bizNo all
                // rely on it.
                htmlUrl = url;
                if (htmlUrl.contains("newsdetail")) {
                    // Takes the last path segment before the query as bizNo. Example:
                    // ".../newsdetail/N12?token=T" gives "N12"; with no "?", it runs to the end of
                    // the URL.
                    int queryIndex = htmlUrl.lastIndexOf("?");
                    bizNo = htmlUrl.substring(htmlUrl.lastIndexOf("/") + 1, queryIndex < 0 ? htmlUrl.length() : queryIndex);
                }
                // Injected script finds the meta tag named description and passes its content to
                // getSource. If there is none, an empty string is passed.
                view.loadUrl("javascript:(function(){ var paras = document.getElementsByTagName('meta');var resultContent = '';for(var i=0;i<paras.length;i++){var name = paras[i].getAttribute('name');var content = paras[i].getAttribute('content');if(name != null && name=='description'){resultContent = content;}}window.java_obj.getSource(resultContent);})()");
                //调用JS方法刷新优惠券列表
                renderCouponList();
                // Both page functions are called after every finished load, including redirects,
                // so they run many times per screen.
                setMarketDataToJSPager();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the dialog is dismissed here; the progress bar is left for onPageFinished
                // to hide.
                super.onReceivedError(view, request, error);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load for any certificate error; no path here lets it
                // proceed.
                handler.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar follows the page's 0–100 load percentage.
                mProgressBar.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                // Only the share text uses this value; the title bar is not updated.
                title = titles;
                Log.e("TAG","===="+titles);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with a freshly read token, so the coupon list picks up a login made
        // on another screen.
        renderCouponList();
    }

    @JavascriptInterface
    public void login() {
        startActivity(new Intent(CommonWebViewActivity.this, LoginMainActivity.class));
    }

    @JavascriptInterface
    public void goExchangeCoupon(String code, String titles) {
        couponCode = code;
        webView.post(new Runnable() {
            @Override
            public void run() {
                showExchangeCoupon(code, titles);
            }
        });
    }

    /**
     * The object the page sees as java_obj. Each method is one call the page can make. Several
     * simply forward to the activity, and the ones needing a user go through isLogin first.
     */
    final class InJavaScriptLocalObj {

        public InJavaScriptLocalObj() {
        }

        @JavascriptInterface
        public void goExchangeCoupon(String code, String titles) {
            CommonWebViewActivity.this.goExchangeCoupon(code, titles);
        }

        @JavascriptInterface
        public void login() {
            CommonWebViewActivity.this.login();
        }

        @JavascriptInterface
        public void dismiss() {
            CommonWebViewActivity.this.dismiss();
        }

        @JavascriptInterface
        public void getSource(String html) {
            // Stored for the share text built by the title bar's share icon.
            description = html;

            Log.e("TAG","html="+html);
        }

        @JavascriptInterface
        public void adPurchasing() {
            startActivity(new Intent(mActivity, AdvertisementActivity.class));
        }

        @JavascriptInterface
        public void isCheckServ(String isServ) {
            Log.d("isCheckServ--content=", "-----" + " : " + isServ);
            if(isLogin()){
                requestUserInfoData();
            }

        }

        @JavascriptInterface
        public void  invitationFriends(){
            // Chain: invite status request, then any success response leads to getShareInfoOnline
            // and the share popup.
            if(isLogin()){
                getUserInviteStatus();
            }
        }

        @JavascriptInterface
        public void invitationReward(){
            if(isLogin()){
                startActivity(new Intent(mActivity, InvitationFriendsActivity.class));
            }
        }

        @JavascriptInterface
        public void openChatIM() {
            OpenChatUtils.openChat(mActivity);
        }
        //邀请详情的跳转
        @JavascriptInterface
        public void pushInviteFriendDetails(String url) {
            // The given url is appended to the H5 base URL followed by "&token=", so it needs its
            // own "?". Example: "invite/d?id=5" becomes base + "invite/d?id=5&token=T&from=app".
            // It is posted because WebView must be driven from the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(Constant.getNewH5Url() + url + "&token=" + token + "&from=app");
                }
            });
        }

        @JavascriptInterface
        public void goAllProduct(){  //关闭页面并跳转到分类页
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Closes this page and switches the main activity to category tab 0, on the UI
                    // thread.
                    finish();
                    MainFragmentActivity.getCurMainActivity().goToCategoryFragment(0);
                }
            });
        }

        /**
         * secondCategoryNo+
         * '==' +
         * secondCategoryName+
         * '==' +
         * state
         **/
        @JavascriptInterface
        public void jumpjyscprodetailList(String content) {
            // Expects "no==name==state". For example, "C01==Tax==1" gives no C01, name Tax and
            // state 1. With fewer than three parts, jumpList[2] throws
            // ArrayIndexOutOfBoundsException.
            String[] jumpList = content.split("==");
            String secondCategoryName = new String();
            String secondCategoryNo = new String();
            String state = new String();
            for (String item : jumpList) {
                secondCategoryNo = jumpList[0];
                secondCategoryName = jumpList[1];
                state = jumpList[2];
            }
            // Any state containing the digit 1, such as "1" or "10", opens the filtered list.
            // Otherwise the list opens with from=home_newest.
            if (state.contains("1")) {
                startActivity(new Intent(CommonWebViewActivity.this, TestActivity.class).putExtra("secondCategoryName", secondCategoryName).putExtra("secondCategoryNo", secondCategoryNo));
            } else {
                startActivity(new Intent(CommonWebViewActivity.this, TestActivity.class).putExtra("from", "home_newest"));

            }
        }

        /**
         * 商品详情
         **/
        @JavascriptInterface
        public void jumpjyscprodetail(String detailNo) {
            Log.e("跳转商品详情==", detailNo);
            // The page's detailNo is passed unchanged as the "detailNo" extra.
            Intent intent = new Intent(CommonWebViewActivity.this, MarketGoodsDetailTwoActivity.class);
            intent.putExtra("detailNo", detailNo);
            startActivity(intent);
        }

        //跳转项目中心-项目详情
        @JavascriptInterface
        public void jumpProjectCenterDetail(String orderNo) {
            // The order number from the page is passed as the "orderNo" extra.
            Intent intent = new Intent(mActivity, ProjectCenterDetailNewActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }

        //跳转询价
        @JavascriptInterface
        public void jumpCreateBidding(String productNo) {
            // Fetches product details first instead of opening a screen. The tag leaves out the
            // number, so getDataSuccess matches it for any productNo and then opens the bidding
            // screen.
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + productNo, null, "/getProductBaseDetailByProductNo?productNo=");
        }


        //跳转到商品详情
        @JavascriptInterface
        public void jumpProductDetail(String productId) {
            Intent intentProduct = new Intent(mActivity, ProductDetailNewActivity.class);
            // The id is passed as the "extra_product_id" extra.
            intentProduct.putExtra("extra_product_id", productId);
            startActivity(intentProduct);
        }
    }

    @JavascriptInterface
    public void dismiss() {
        // Reached from the page through the bridge's dismiss().
        finish();
    }

    private void showExchangeCoupon(String code, String couponTitle) {
        // Each call builds a new dialog and replaces the previous reference. Its exchange button
        // posts the entered code as JSON to /coupon/exchange.
        couponDialog = new ExchangeCouponDialog().buidler(CommonWebViewActivity.this, 1);
        couponDialog.setTvExchangeCode(code);
        couponDialog.setTvTitle(couponTitle);
        couponDialog.setOnExchangeCouponListener(new ExchangeCouponDialog.OnExchangeCouponListener() {
            @Override
            public void onExchangeClick(String exchangecode) {
                Map<String, String> parmas = new HashMap<>();
                parmas.put("exchangeCode", exchangecode);
                mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/coupon/exchange", parmas, "/coupon/exchange");
            }
        });
    }


    @Override
    public void getDataSuccess(String response, String requestTag) {
        try {

            if (requestTag.equals("/coupon/exchange")) {//兑换优惠券
                ToastUtil.getInstance().showToast(mActivity, "兑换成功");
                // Closes the dialog, then reports the exchanged code to the page's getCouponType
                // between single quotes.
                couponDialog.cancleDialog();
                couponDialog = null;

                webView.loadUrl("javascript:getCouponType('" + couponCode + "')");
            } else if (requestTag != null && requestTag.equals("/v1/mail/sendMail")) {
                ToastUtil.getInstance().showToast(mActivity, "邮件发送成功");
                agreementDialog.dimiss();
            }

            //邀请好友发标显示分享弹窗。
            else if (requestTag != null && requestTag.equals("/getShareInfoOnline")) {
                // Hides the loading shown by getShareInfoOnline. After a successful share, the
                // listener sends requestUserShareRecord.
                hideParentLoading();
                ShareInfoBean shareInfo = JsonParser.getInstance().parserJson(response, ShareInfoBean.class);
                if (shareInfo != null && shareInfo.content != null) {

                    new SharePopUtils().shareBuilderTwo(mActivity, 1, shareInfo.content.wechatMiniUrl + "?shareNo=" + shareInfo.content.shareNo, "办企服业务就上示例平台，注册就送1000元大礼包", shareInfo.content.qrcode);
                    ShareUtils.setListener(new OnResponseListener() {
                        @Override
                        public void onSuccess() {
                            requestUserShareRecord();
                        }
                    });
                }

                //商城分享（活动列表，新闻列表）
            } else if (requestTag != null && requestTag.equals("/getShareInfo4Visitor" + news_type)) {
                ShareInfoBean shareInfo = JsonParser.getInstance().parserJson(response, ShareInfoBean.class);
                if (shareInfo != null) {

                    // Shares the returned URL with "&isShare=1" and the returned title and
                    // subtitle.
                    new SharePopUtils().shareBuilder(CommonWebViewActivity.this, 4, shareInfo.content.url + "&isShare=1", "「示例平台」" + shareInfo.content.data.title, shareInfo.content.data.subtitle);
                }
                //获取邀请好友状态类型。
            } else if (requestTag != null && requestTag.equals("/user/invite/v1/getUserPaymentInfo")) {
                PayInfoBean payInfo = JsonParser.getInstance().parserJson(response, PayInfoBean.class);
                // A deposit state of 1 goes on to the share request; any other value shows the
                // cannot-invite dialog.
                if (payInfo.getContent().getDepositPayState() == 1) {
                    getShareInfoOnline();
                } else {


                    showDialog();
                }
                //商城邀请好友获取邀请状态类型。
            }else if(requestTag != null && requestTag.equals("/inviteAlert/getUserInviteStatus")){
                // The response body is ignored; any successful status response leads straight to
                // the share request.
                getShareInfoOnline();
            }else if(requestTag != null && requestTag.equals("/promotion/share/record")){
                Log.e("TAG","分享后调取任务接口成功");
                //商城跳转接包
            }   else if (requestTag != null && requestTag.equals("/getProductBaseDetailByProductNo?productNo=")) {
                ProductDetailBean detailBean = JsonParser.getInstance().parserJson(response, ProductDetailBean.class);
                // A null content only logs, so no bidding screen opens for an unknown product.
                ProductDetailBean.ContentBean productContentBean = detailBean.getContent();
                Intent intentBidding = new Intent(mActivity, BiddingNewActivity.class);
                if (null != productContentBean) {
                    intentBidding.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, productContentBean.getCategoryNo());
                    intentBidding.putExtra(BiddingContanse.EXTRA_PRODUCTNO, productContentBean.getProductNo());
                    intentBidding.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, productContentBean.getProductName());
                    // Personal support is true only when isPersonal is exactly "1".
                    intentBidding.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(productContentBean.getIsPersonal()) ? true : false);
                    startActivity(intentBidding);
                } else {
                    Log.e("TAG", "商品不存在");
                }
            }else {

                UserInfoModel userInfoModel = JsonParser.getInstance().parserJson(response, UserInfoModel.class);
                // The user info is stored first. authStatus "1" shows an under-review toast, "2"
                // shows a confirm dialog, and anything else, null included, opens the first auth
                // step.
                UserHelper.setUserInfo(userInfoModel);
                if ("1".equals(userInfoModel.content.authStatus)) {

                    Toast.makeText(this, "您的认证信息正在审核中，请耐心等待", Toast.LENGTH_LONG).show();
                } else if ("2".equals(userInfoModel.content.authStatus)) {
                    ShowDialogUitls.showExitConfirmDialog(mActivity);
                } else {
                    startActivity(new Intent(mActivity, ServiceAuthStepOneActivity.class));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void getDataFail(BaseErrorDataModleBean mBean, String requestTag) {
        // The same handling applies to every tag: show the server message and make the container
        // visible.
        ToastUtil.getInstance().showToast(mActivity, mBean.msg);
        llContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Left empty: presenter loading callbacks show nothing, and page progress comes from the
     * WebView client.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    private void requestUserInfoData() {
        // Sent with no parameters. Its tag is the path, which getDataSuccess handles in its final
        // branch.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    private void sendMail(String mail) {
        Map<String, String> params = new HashMap<>();
        // The mail body is one link whose href and text are both the download URL without the
        // token.
        params.put("content", "<a href=" + htmlDownloadUrl + ">" + htmlDownloadUrl + "</a>");
        params.put("title", "【示例平台】-电子合同下载 ");
        params.put("toAddr", mail);
        params.put("mailPurpose","2");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/v1/mail/sendMail", params, "/v1/mail/sendMail");
    }


    /**
     * Empty until the page's description meta arrives through getSource.
     */
    private String description = "";
    private String bizNo;


    /**
     * h5二维码分享接口
     **/
    public void getShareInfoOnline() {
        // Parses activityNo from the current URL when present. Example:
        // "...?activityNo=A12&token=T" takes the text from "=" to "&", giving "A12"; with no "&",
        // it runs to the end. If the URL has no activityNo, the previous value, possibly null, is
        // kept.
        showParentLoading();
        if (htmlUrl.contains("activityNo=")) {
            int index = htmlUrl.indexOf("activityNo=");
            String substring = htmlUrl.substring(index);
            //abcdef=gg&ji=kk
            String urlActivityNo = "";
            if (substring.contains("&")) {

                int endIndex = substring.indexOf("&");
                //abcdef=gg
                urlActivityNo = substring.substring(substring.indexOf("=") + 1, endIndex);
            } else {
                urlActivityNo = substring.substring(substring.indexOf("=") + 1);
            }
            activityNo = urlActivityNo;
        }
        // The record is turned into JSON and sent as the single "parame_enrty" field. A null
        // presenter means no request is sent.
        ShareRecordInfo record = new ShareRecordInfo();
        ShareRecordInfo.DataBean dataBean = new ShareRecordInfo.DataBean();
        dataBean.taskId = "0";
        record.data = dataBean;
        record.bizNo = activityNo;
        record.jumpType = "4";
        record.refPlatform = "7";

        String recordJson = JsonParser.getInstance().parserObj2Json(record);

        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", recordJson);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/getShareInfoOnline", map, "/getShareInfoOnline");
        }

    }

    /**
     * Set by getShareInfoOnline and reused by requestUserShareRecord, so the record names the
     * activity that was shared.
     */
    public String activityNo;

    /**
     * 分享后记录接口
     **/
    private void requestUserShareRecord() {
        // Runs only from the share listener set in getDataSuccess, after getShareInfoOnline has
        // set activityNo.
        ShareRecord record = new ShareRecord();
        record.bussType = "1";
        record.sysfrom = "android";
        record.activityNo = activityNo;
        String recordJson = JsonParser.getInstance().parserObj2Json(record);
        Map<String, String> map = new HashMap<>();
        map.put("parame_enrty", recordJson);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/share/record", map, "/promotion/share/record");
    }

    /**
     * Both getShareInfo4Visitor and getDataSuccess append this value to the tag. Changing it
     * between request and response would leave the response unmatched.
     */
    public static String news_type = "news_bizNo";

    /**
     * 官网（活动列表，新闻列表）分享按钮调用分享接口。
     **/
    public void getShareInfo4Visitor(String bizNo) {

        // Sent as JSON fields. The response is matched by the suffixed tag built below, not by the
        // path.
        Map<String, String> map = new HashMap<>();
        map.put("bizNo", bizNo);
        map.put("jumpType","3");

        map.put("refPlatform", "6");
        map.put("width", "120");
        String requestType = "/getShareInfo4Visitor" + news_type;

        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/getShareInfo4Visitor", map, requestType);
        }
    }

    /**
     * 获取用户口碑标是否可以发标。
     **/
    public void getUserPaymentInfo() {

        // Sent with an empty body; the deposit-state branch in getDataSuccess handles the
        // response.
        HashMap<String, String> params = new HashMap<>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/user/invite/v1/getUserPaymentInfo", params, "/user/invite/v1/getUserPaymentInfo");

        }

    }
    /**
     * 获取用户邀请状态。
     **/
    private void getUserInviteStatus() {

        HashMap<String, String> params = new HashMap<>();
        // Called from invitationFriends after isLogin has passed; the response leads to
        // getShareInfoOnline.
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/inviteAlert/getUserInviteStatus", params, "/inviteAlert/getUserInviteStatus");

    }


    /**
     * Filled in getShareInfoOnline and turned into JSON by parserObj2Json.
     */
    static class ShareRecordInfo {
        static class DataBean {
            public String taskId;
        }

        public String bizNo;
        public String jumpType;
        public String refPlatform;
        public DataBean data;
    }


    /**
     * Filled in requestUserShareRecord and turned into JSON the same way.
     */
    class ShareRecord {
        public String bussType;
        public String sysfrom;
        public String activityNo;
    }


    //无法发起邀请时的提示对话框
    private void showDialog() {

        final ExitTipsDialog exitTipsDialog = new ExitTipsDialog().builder(this);
        exitTipsDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .withTitle("您还没有办理过业务，暂不可发起邀请～")
                .setRightText("立即发标")
                .setLeftText("好的")
                .setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int cho) {

                        // Choice 0 only closes the dialog. Choice 1 also clears the open screens
                        // and switches the main activity to category tab 0, posted to the UI
                        // thread.
                        if (cho == 0) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == cho) {

                            exitTipsDialog.dissmiss();

                            webView.post(new Runnable() {
                                @Override
                                public void run() {

                                    ActivityManagerUtil.getInstance().removeActivityCurList();//关闭所有的已经打开的页面。
                                    MainFragmentActivity.getCurMainActivity().goToCategoryFragment(0);
                                }
                            });

                        }
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and any coupon dialog cancelled before super, so neither stays
        // tied to the finished activity.
        if (webView != null) {
            webView.destroy();
        }
        if (couponDialog != null) {
            couponDialog.cancleDialog();
            couponDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the WebView can go back and isBack is false, one history step is taken and the
            // key is consumed. Otherwise finish() runs and the event still passes to super.
            if (!isBack && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }


        }
        return super.onKeyDown(keyCode, event);
    }

    public void renderCouponList() {
        // Reads the token fresh, so a login made after page load is used; a logged-out user gets
        // ''. The token is passed in single quotes.
        String token = SharedPreferencesTool.getInstance(CommonWebViewActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        webView.loadUrl("javascript:renderCouponList('" + token + "')");
    }


    public void setMarketDataToJSPager() {
        // The market data string is placed as-is between single quotes in the script call.
        webView.loadUrl("javascript:setMarketDataToJSPager('" + ttMarketData + "')");
    }
}
