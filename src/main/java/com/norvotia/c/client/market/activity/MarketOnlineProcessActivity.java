/*
 * Fetches the handling parameters for one order and hands them on to the bidding screen. onCreate
 * reads orderNo and productName from the launching intent, then initView shows a progress dialog
 * and posts orderNo to the getQifuOrderParam endpoint. On success, getDataSuccess passes the reply
 * to getQifuParams, which closes the dialog and stores bizNo, appSource, productNo and categoryNo.
 * On failure, getDataFail closes the dialog and toasts the server message. The next-step button
 * forwards those four values plus productName to BiddingNewActivity, while back finishes the
 * screen and the service icon opens a chat.
 */
package com.norvotia.c.client.market.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.market.bean.ProductGoodsInfoBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 在线办理 -- 根据接口返回，进行在线办理跳转
 */
public class MarketOnlineProcessActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.market_iv_kefu)
    ImageView market_iv_kefu;

    /**
     * Read from the intent: orderNo is the only request parameter, and productName is passed
     * straight on to the bidding screen.
     */
    private String orderNo;
    private String productName;

    /**
     * Filled only by getQifuParams from the reply's content; binNo holds the reply's bizNo, and
     * whether it is empty decides if the user can go on.
     */
    private String binNo;
    private String appSource;
    private String productNo;
    private String categoryNo;

    /**
     * Created in initView and dismissed on success, failure or destroy, whichever comes first;
     * each dismissal checks isShowing, so repeated calls do nothing.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_online_process);
        ImmersionBar.with(this).init();
        // getBundleData must run before initView, because the request built there reads orderNo.
        getBundleData();
        initView();
    }

    @SuppressLint("LongLogTag")
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            productName = intent.getStringExtra("productName");
        }
    }



    private void initView() {
        tv_title_market_center.setText("线上办理");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        progressDialog.setTitle("提示");
        market_iv_kefu.setVisibility(View.VISIBLE);
        progressDialog.show();
        //获取奇富所需要的参数
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);
        // The path string given here must equal the case labels in getDataSuccess and getDataFail;
        // a reply under any other path matches no case and leaves the dialog showing.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()
                        + "/trade/order/getQifuOrderParam", param,
                "/trade/order/getQifuOrderParam", true);
    }

    @OnClick({R.id.market_back, R.id.market_iv_kefu, R.id.market_online_goNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.market_iv_kefu:
                OpenChatUtils.openChat(mActivity);
                break;
            case R.id.market_online_goNext:
                // These extras are filled only by a successful getQifuOrderParam reply; tapping
                // before it arrives, or after it fails, stays on this screen.
                if (TextUtils.isEmpty(binNo)) {
                    toastShow("未获取到办理参数");
                    break;
                }
                // Forwards the stored reply values plus the intent's productName; only binNo is
                // checked, so the other extras go through as stored.
                Intent biddingIntent = new Intent(MarketOnlineProcessActivity.this, BiddingNewActivity.class);
                biddingIntent.putExtra("bizNo", binNo);
                biddingIntent.putExtra("appSource", appSource);
                biddingIntent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, productNo);
                biddingIntent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, categoryNo);
                biddingIntent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, productName);
                startActivity(biddingIntent);
                break;
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps an open dialog from outliving its
        // window, for example when the user leaves while the request is still pending.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(String json, String path) {
        try {
            switch (path) {
                case "/trade/order/getQifuOrderParam":
                    // A JSONException is caught below and only printed, which leaves the fields
                    // unset, so the next-step button keeps showing its toast.
                    getQifuParams(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //解析获取到的奇富参数
    private void getQifuParams(String json) throws JSONException {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("qifu单号==", json);
        // An empty body skips parsing, so the four fields keep their earlier values, which are
        // null after a first request.
        if (!TextUtils.isEmpty(json)) {
            ProductGoodsInfoBean productGoodsInfoBean = JsonParser.getInstance().parserJson(json, ProductGoodsInfoBean.class);
            binNo = productGoodsInfoBean.getContent().getBizNo();
            appSource = productGoodsInfoBean.getContent().getAppSource();
            productNo = productGoodsInfoBean.getContent().getProductNo();
            categoryNo = productGoodsInfoBean.getContent().getCategoryNo();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorBean, String path) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (path) {
            case "/trade/order/getQifuOrderParam":
                // The dialog has already been closed above, before the path check.
                toastShow(errorBean.msg);
                break;
        }
    }
}
