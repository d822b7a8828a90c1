/*
 * Shows the screen reached after a posting succeeds and labels its two view buttons according to
 * the pageType extra, for either a buy request or an item for sale. Those buttons open the
 * matching detail screen with the detailNo extra. The user's real-name status decides which of two
 * panels is visible, and the auth link opens the verification screen. The presenter is created,
 * but its view callbacks do nothing, so no network result changes this screen. onCreate reads the
 * extras before initView, which depends on pageType.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.UserHelper;
import com.gyf.immersionbar.ImmersionBar;

public class GoodsReleaseResultActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_tv_qiugou)
    TextView market_tv_qiugou;
    @BindView(R.id.layout_user_not_authored)
    LinearLayout layout_user_not_authored;
    @BindView(R.id.layout_user_authored)
    LinearLayout layout_user_authored;
    @BindView(R.id.tv_auth)
    TextView tvAuth;


    private String pageType; //页面类型（是查看求购方式还是查看商品方式）
    private String detailNo; //商品编号
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_release_result);
        ImmersionBar.with(this).init();
        Intent intent = getIntent();
        // A missing extra leaves pageType null, and the switch in initView on a null String then
        // throws NullPointerException.
        pageType = intent.getStringExtra("pageType");
        detailNo = intent.getStringExtra("detailNo");
        initView();
    }

    private void initView() {
        tvAuth.setOnClickListener(this);
        tvChakan.setOnClickListener(this);
        tv_title_market_center.setText("发布成功");
        market_back.setOnClickListener(this);
        market_tv_qiugou.setOnClickListener(this);

        // Status 2 shows the verified panel, and any other status shows the unverified one. When
        // the user info or its content is null, neither visibility is touched and the layout's own
        // defaults remain.
        UserInfoModel model = UserHelper.getUserInfo();
        if (model != null){
            if (UserHelper.getUserInfo().content != null){
                if (UserHelper.getUserInfo().content.getRealAuthStatus() == 2){
                    layout_user_not_authored.setVisibility(View.GONE);
                    layout_user_authored.setVisibility(View.VISIBLE);
                }else{
                    layout_user_not_authored.setVisibility(View.VISIBLE);
                    layout_user_authored.setVisibility(View.GONE);
                }
            }
        }
        // Values other than "buy" and "sale" leave both labels as the layout defines them.
        switch (pageType){
            case "buy":
                market_tv_qiugou.setText("查看求购");
                tvChakan.setText("查看求购商品");
                break;
            case "sale":
                market_tv_qiugou.setText("查看商品");
                tvChakan.setText("查看发布商品");
                break;
        }

    }

    /**
     * No request is made from this class, and these callbacks ignore any result that arrives.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String flag) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.market_back:
                finish();
                break;
            // Opens verification without finishing, so returning from it comes back to this
            // screen.
            case R.id.tv_auth:
                Intent authIntent = new Intent(mActivity, RealNameAuthActivity.class);
                startActivity(authIntent);
                break;
            // Both view buttons share one path: "sale" opens the item detail and "buy" opens the
            // buy-request detail, each keyed by detailNo.
            case R.id.market_tv_qiugou:
            case R.id.tv_chakan:
                if (TextUtils.equals(pageType,"sale")){
                    //商品
                    Intent saleIntent = new Intent(GoodsReleaseResultActivity.this, MarketGoodsDetailTwoActivity.class);
                    saleIntent.putExtra("detailNo", detailNo);
                    startActivity(saleIntent);
                }else if (TextUtils.equals(pageType,"buy")){
                    //求购
                    Intent buyIntent = new Intent(GoodsReleaseResultActivity.this, MarketBuyDetailActivity.class);
                    buyIntent.putExtra("detailNo", detailNo);
                    startActivity(buyIntent);
                }
                // Runs for any pageType, so an unmatched type simply closes this screen without
                // opening anything.
                finish();
                break;
        }
    }
}
