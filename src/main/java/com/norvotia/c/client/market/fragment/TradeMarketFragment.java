/*
 * Shows the trade market hub: a title, a back button, a link to the personal center, six tiles
 * that each open a market screen, and a badge with how many goods the user has published.
 * initViewListerner points every clickable view at this fragment's onClick, and initDataView asks
 * for the count only when the user is logged in. The presenter hands the response to
 * getDataSuccess, which picks dealCount by the request's tag. Tile clicks pass through
 * jumpActivity, which sends a logged-out user to the login screen instead of the tile's target.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.market.activity.MarketBrowseActivity;
import com.norvotia.c.client.market.activity.MarketMineBoughtActivity;
import com.norvotia.c.client.market.activity.MarketMineBuyActivity;
import com.norvotia.c.client.market.activity.MarketMineReleasedActivity;
import com.norvotia.c.client.market.activity.MarketMineSalesActivity;
import com.norvotia.c.client.market.activity.MarketShouCangActivity;
import com.norvotia.c.client.market.bean.MineReleaseCountBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TradeMarketFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.market_tv_goto_personal_center)
    TextView market_tv_goto_personal_center;

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;

    @BindView(R.id.market_back)
    ImageView market_back;

    @BindView(R.id.layout_mine_sales)
    LinearLayout layout_mine_sales;
    @BindView(R.id.layout_mine_bought)
    LinearLayout layout_mine_bought;
    @BindView(R.id.layout_mine_released)
    LinearLayout layout_mine_released;
    @BindView(R.id.layout_market_browse)
    LinearLayout layout_market_browse;
    @BindView(R.id.layout_mine_buys)
    LinearLayout layout_mine_buys;
    @BindView(R.id.layout_mine_sc)
    LinearLayout layout_mine_sc;


    /**
     * Badge for the user's published-goods count; dealCount is the only code that sets its text
     * and visibility.
     */
    @BindView(R.id.trade_market_mine_relsease_number)
    TextView trade_market_mine_relsease_number;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The root is inflated once and reused on later calls, so the fragment keeps the same view
        // tree. With a null parent, the inflater does not apply the layout_* attributes of the XML
        // root.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.trade_market_fragment, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        // The personal-center link is made visible here; it is the exit back to the main activity.
        market_tv_goto_personal_center.setVisibility(View.VISIBLE);
        market_tv_goto_personal_center.setOnClickListener(this);

        tv_title_market_center.setText("交易市场");
        market_back.setOnClickListener(this);
        layout_mine_sales.setOnClickListener(this);//我卖出的
        layout_mine_bought.setOnClickListener(this);// 我买到的
        layout_mine_buys.setOnClickListener(this);
        layout_mine_released.setOnClickListener(this);//我发布的
        layout_market_browse.setOnClickListener(this);//浏览商城
        layout_mine_sc.setOnClickListener(this);//我的收藏

        market_tv_goto_personal_center.setOnClickListener(this);// 回到主界面
    }


    @Override
    protected void initDataView() {
        // Without a login there is no userCode to send, so no request is made and the badge is
        // left as the layout defines it.
        if (isLogin) {
            loadGoodsNumber();
        }
    }


    /**
     * 获取自己发布的商品数量
     */
    private void loadGoodsNumber() {
        Map<String, Object> requestMap = new HashMap<>();
        // Reads the userCode from the stored user info. The last argument is the tag that
        // getDataSuccess switches on, so it must stay equal to the case label there.
        requestMap.put("userCode", UserHelper.getUserInfo().content.userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() +
                        "/mark/trademarkSell/getCountByUser",
                requestMap, "/mark/trademarkSell/getCountByUser");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.market_back:
                // Back closes the host activity directly, without any login check.
                getActivity().finish();
                break;
            case R.id.layout_mine_sales:
                jumpActivity(MarketMineSalesActivity.class);
                break;
            case R.id.layout_mine_bought://买到的
                jumpActivity(MarketMineBoughtActivity.class);
                break;
            case R.id.layout_mine_buys:
                jumpActivity(MarketMineBuyActivity.class);
                break;
            case R.id.layout_mine_released:
                jumpActivity(MarketMineReleasedActivity.class);
                break;
            case R.id.layout_market_browse://浏览商城
                jumpActivity(MarketBrowseActivity.class);
                break;
            case R.id.layout_mine_sc:
                jumpActivity(MarketShouCangActivity.class);
                break;
            // Switches the main activity to page index 4 and then finishes the host activity.
            // Unlike the tiles, this path has no login check.
            case R.id.market_tv_goto_personal_center:
                MainFragmentActivity.getCurMainActivity().goToPager(4);
                mActivity.finish();
                break;
        }
    }

    /**
     * Every tile goes through here. A logged-out user is sent to the login screen, and the
     * requested target is not passed on, so after logging in the user must tap the tile again.
     */
    private void jumpActivity(Class targetActivity) {
        if (!isLogin) {
            startActivity(new Intent(getActivity(), LoginMainActivity.class));
        } else {
            getActivity().startActivity(new Intent(getActivity(), targetActivity));
        }
    }

    /**
     * Routes a response by the tag sent with its request, and an unknown tag is ignored. A
     * JSONException from parsing is only printed, so the badge keeps its earlier state.
     */
    @Override
    public void getDataSuccess(String json, String tag) {
        try {
            switch (tag) {
                case "/mark/trademarkSell/getCountByUser":
                    dealCount(json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示我发布的数量
     */
    private void dealCount(String json) throws JSONException {
        MineReleaseCountBean mineReleaseCountBean = JsonParser.getInstance().parserJson(json, MineReleaseCountBean.class);
        // A count of 0 hides the badge, but its text is still set below. Any other count makes
        // the badge visible again.
        if (mineReleaseCountBean.getContent().getPublishCount() == 0) {
            trade_market_mine_relsease_number.setVisibility(View.GONE);
        } else {
            trade_market_mine_relsease_number.setVisibility(View.VISIBLE);
        }
        // Prepending "" turns the int into its decimal text: a count of 12 shows "12", and a count
        // of 0 sets "0" on the hidden badge.
        trade_market_mine_relsease_number.setText("" + mineReleaseCountBean.getContent().getPublishCount());
    }

    /**
     * A failed count request is ignored, with no message, and the badge is not changed.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String tag) {

    }

    /**
     * No loading indicator is shown for the count request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
