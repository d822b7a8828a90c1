/*
 * Shows the signed-in user's market profile: a header with avatar, name, verification and role
 * badges, a last-seen line, and three tabs over a view pager with count badges for the user's
 * listings. onCreate registers for EventBus events, wires clicks and the pager, then sends four
 * requests through the presenter, each tagged with its API path. Every response comes back through
 * getDataSuccess, which uses that tag to pick the handler that fills the matching views. Listing
 * counts are requested again on each onResume and whenever a RefreshNumberEvent arrives, and
 * selectTab keeps the tab styling in step with the pager.
 */
package com.norvotia.c.client.market.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MineReleaseFragmentPagerAdapter;
import com.norvotia.c.client.market.bean.MineReleaseCountBean;
import com.norvotia.c.client.market.bean.UserInfoBean;
import com.norvotia.c.client.market.event.RefreshNumberEvent;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.TimeUtils;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.GlideCircleTransform;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as its own presenter view and click listener, so all network results and all clicks funnel
 * into the overridden callbacks below.
 */
public class MarketMineReleasedActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_iv_more)
    ImageView market_iv_more;
    @BindView(R.id.market_tabLayout)
    TabLayout market_tabLayout;
    @BindView(R.id.market_viewpager)
    CustomViewPager market_viewpager;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.iv_is_personal)
    ImageView ivIsPersonal;
    /**
     * Per-tab underline indicators; selectTab hides all three with INVISIBLE, so they keep their
     * layout space, then shows the selected one.
     */
    @BindView(R.id.ll_bottom_1)
    LinearLayout ll_bottom_1;
    @BindView(R.id.ll_bottom_2)
    LinearLayout ll_bottom_2;
    @BindView(R.id.ll_bottom_3)
    LinearLayout ll_bottom_3;
    /**
     * Clickable tab containers; in onClick, ll_1, ll_2 and ll_3 select pager pages 0, 1 and 2.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    /**
     * Tab labels restyled by selectTab: bold and black for the selected tab, normal weight in the
     * shared unselected color for the others.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    /**
     * Count badges filled by dealCount: tv_number_1 shows the publish count, tv_number_2 the sell
     * count and tv_number_3 the down count, each hidden when its count is zero.
     */
    @BindView(R.id.tv_number_3)
    TextView tv_number_3;
    @BindView(R.id.tv_number_2)
    TextView tv_number_2;
    @BindView(R.id.tv_number_1)
    TextView tv_number_1;
    /**
     * Receives the formatted last-login time from dealUserInfo.
     */
    @BindView(R.id.mine_rlese_time)
    TextView mine_rlese_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_mine_released);
        // The isRegistered guard avoids a second registration, which EventBus rejects with an
        // exception; onDestroy unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).init();
        // Views are wired before any request goes out; each of the four requests below later
        // reaches getDataSuccess tagged with its path, and no handler depends on another's result.
        initView();
        getUserInfo();
        loadUserInfo();
        loadGoodsNumber();
        requestUserInfoData();
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread; any posted RefreshNumberEvent requests the
     * three listing counts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshNumberEvent refreshNumberEvent) {
        loadGoodsNumber();
    }

    /**
     * Posts the current user's userCode from UserHelper as JSON, and the response goes to
     * dealUserInfo. The path appears twice because the last argument is the tag getDataSuccess
     * switches on, so both copies must change together.
     */
    private void getUserInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", UserHelper.getUserInfo().content.userCode);
        mvpPresenter.loadDataPostJson(
                mActivity, MarketBaseServicesAPI.getBaseUrl() + "/user/trade/getUserInfoByUserCode", param, "/user/trade/getUserInfoByUserCode");
    }

    /**
     * Sends the same userCode to a different endpoint; getDataSuccess routes its response to
     * dealSelfInfo.
     */
    private void loadUserInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", UserHelper.getUserInfo().content.userCode);
        mvpPresenter.loadDataPostJson(
                mActivity, MarketBaseServicesAPI.getBaseUrl() + "/user/trade/getUserInfoByOtherUserCode", param, "/user/trade/getUserInfoByOtherUserCode");
    }

    /**
     * Uses the general BaseServicesAPI base URL instead of the market one and posts no parameters;
     * the response goes to dealHeadUserInfo for the avatar.
     */
    private void requestUserInfoData() {
        if (mvpPresenter != null)
            mvpPresenter.loadDataPost(
                    mActivity, BaseServicesAPI.baseUrl + "/v1/getUserInfo", null, "/v1/getUserInfo");
    }

    /**
     * Fills the name, last-seen line and badges only when parsing succeeded and the code is "0";
     * any other code leaves these views unchanged.
     */
    private void dealUserInfo(String json) throws JSONException {
        UserInfoBean userInfoBean = JsonParser.getInstance().parserJson(json, UserInfoBean.class);
        if (userInfoBean != null && "0".equals(userInfoBean.getCode())) {
            UserInfoBean.ContentBean userInfoBeanContent = userInfoBean.getContent();
            // The name can be written up to three times, and the last write wins: the phone first,
            // then the cached user name if realAuthStatus is 2, then the company name if roleType
            // is 1. For example, status 2 with roleType 1 shows the company name, while status 1
            // with roleType 0 keeps the phone.
            tvUserName.setText(userInfoBeanContent.getPhone());
            // lastLoginTime must match DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS to become a timestamp;
            // TimeUtils.changeTime2 then formats it and a fixed suffix is appended.
            long time_stamp = DateUtil.date2TimeStamp(userInfoBeanContent.getLastLoginTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);
            mine_rlese_time.setText(TimeUtils.changeTime2(time_stamp) + "来过");

            // Only status 2 shows the verification icon; every other value hides it.
            if (userInfoBeanContent.getRealAuthStatus() == 2) {
                //已实名认证
                tvUserName.setText(UserHelper.getUserInfo().content.userName);
                ivAuth.setImageResource(R.drawable.smrz);
                ivAuth.setVisibility(View.VISIBLE);
            } else {
                ivAuth.setVisibility(View.GONE);
            }
            // Made visible first so the role branches only have to pick an image; roleType values
            // other than 0 and 1 hide the icon again.
            ivIsPersonal.setVisibility(View.VISIBLE);
            if (userInfoBeanContent.getRoleType() == 0) {
                //个人
                ivIsPersonal.setImageResource(R.drawable.owner_personal);
            } else if (userInfoBeanContent.getRoleType() == 1) {
                //企业
                tvUserName.setText(userInfoBeanContent.getCompanyName());
                ivIsPersonal.setImageResource(R.drawable.qiye);
            } else {
                ivIsPersonal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the publish, sell and down counts for the current user, and the response goes to
     * dealCount. It is called from onCreate, onResume and the refresh event.
     */
    private void loadGoodsNumber() {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", UserHelper.getUserInfo().content.userCode);
        mvpPresenter.loadDataPostJson(
                mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getCountByUser", param, "/mark/trademarkSell/getCountByUser");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the counts again whenever the screen returns to the foreground, so changes made
        // on other screens show up here.
        loadGoodsNumber();
    }

    /**
     * Only the back arrow and the three tab containers get this activity as their click listener,
     * which matches the cases handled in onClick.
     */
    private void initView() {
        market_back.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        tv_title_market_center.setText("个人主页");
        market_iv_more.setVisibility(View.GONE);
        initViewPager();
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Tab containers map to pager indices 0 to 2 through selectTab, which also restyles the
        // labels; other ids are ignored.
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.ll_1:
                selectTab(0);
                break;
            case R.id.ll_2:
                selectTab(1);
                break;
            case R.id.ll_3:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataSuccess(String json, String apiPath) {
        try {
            // Two steps: the API path tag is first mapped to a small flag, then the flag picks the
            // handler. A path not listed leaves the flag at -1, and the response is dropped.
            int flag = -1;
            switch (apiPath) {
                case "/mark/trademarkSell/getCountByUser":
                    flag = 0;
                    break;
                case "/user/trade/getUserInfoByUserCode":
                    flag = 1;
                    break;
                case "/user/trade/getUserInfoByOtherUserCode":
                    flag = 2;
                    break;
                case "/v1/getUserInfo":
                    flag = 3;
                    break;
            }
            switch (flag) {
                case 0:
                    dealCount(json);
                    break;
                case 1:
                    dealUserInfo(json);
                    break;
                case 2:
                    dealSelfInfo(json);
                    break;
                case 3:
                    dealHeadUserInfo(json);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a default avatar from sex, then loads headPic into ivUserHeader through Glide with a
     * circular transform, using that default as the placeholder and error image. An empty sex or
     * "1" gives default_header_1, and any other value, such as "2", gives default_header_2. An
     * empty headPic shows the default directly, without Glide.
     */
    private void dealHeadUserInfo(String json) throws JSONException {
        UserInfoModel userInfoModel = JsonParser.getInstance()
                .parserJson(json, UserInfoModel.class);
        // Expects a parsed model with non-null content; no response code is checked before headPic
        // and sex are read.
        String headurl = userInfoModel.content.headPic;
        int headerresid = 0;
        if (TextUtils.isEmpty(userInfoModel.content.sex)
                || userInfoModel.content.sex.equals("1")) {
            headerresid = R.drawable.default_header_1;
        } else {
            headerresid = R.drawable.default_header_2;
        }
        if (!TextUtils.isEmpty(headurl)) {
            GlideCircleTransform glideCircleTransform = new GlideCircleTransform();
            RequestOptions options = new RequestOptions();
            options.transform(glideCircleTransform);
            options.placeholder(headerresid).error(headerresid);
            Glide.with(this).load(headurl).apply(options).into(ivUserHeader);
        } else {
            ivUserHeader.setImageResource(headerresid);
        }
    }

    private void dealSelfInfo(String json) throws JSONException {
    }

    /**
     * Shows each count in its badge and hides any badge whose count is zero. For example, publish
     * 3, sell 0 and down 1 show "3" in tv_number_1, hide tv_number_2 (its text is still set to
     * "0") and show "1" in tv_number_3. The parsed bean and its content are read without null
     * checks.
     */
    private void dealCount(String json) throws JSONException {
        MineReleaseCountBean bean = JsonParser.getInstance().parserJson(json, MineReleaseCountBean.class);
        if (bean.getContent().getPublishCount() == 0) {
            tv_number_1.setVisibility(View.GONE);
        } else {
            tv_number_1.setVisibility(View.VISIBLE);
        }
        if (bean.getContent().getSellCount() == 0) {
            tv_number_2.setVisibility(View.GONE);
        } else {
            tv_number_2.setVisibility(View.VISIBLE);
        }
        if (bean.getContent().getDownCount() == 0) {
            tv_number_3.setVisibility(View.GONE);
        } else {
            tv_number_3.setVisibility(View.VISIBLE);
        }
        // Appending an empty string turns each count into text; setText with a bare int would be
        // taken as a string resource id.
        tv_number_1.setText(bean.getContent().getPublishCount() + "");
        tv_number_2.setText(bean.getContent().getSellCount() + "");
        Log.e("====下架商品", "==" + bean.getContent().getDownCount());
        tv_number_3.setText(bean.getContent().getDownCount() + "");
    }

    /**
     * Builds the pager from MineReleaseFragmentPagerAdapter and keeps the label styling in step
     * with swipes; the selectTab(0) at the end styles the first tab before any user input.
     */
    private void initViewPager() {
        MineReleaseFragmentPagerAdapter releasedPagerAdapter = new MineReleaseFragmentPagerAdapter(getSupportFragmentManager());
        market_viewpager.setAdapter(releasedPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving among the three
        // tabs does not recreate their fragments.
        market_viewpager.setOffscreenPageLimit(3);
        market_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reached on swipes, and possibly again after selectTab's own setCurrentItem, so
                // selectTab may run twice with the same index; restyling the same tab gives the
                // same result each time.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectTab(0);
    }


    /**
     * Resets all three tabs to the unselected look (hidden underline, size 15, normal weight,
     * unselected color), then applies the selected look to the tab at position. A position outside
     * 0 to 2 is still passed to the pager but leaves every tab unselected.
     */
    private void selectTab(int position) {
        market_viewpager.setCurrentItem(position);
        ll_bottom_1.setVisibility(View.INVISIBLE);
        ll_bottom_2.setVisibility(View.INVISIBLE);
        ll_bottom_3.setVisibility(View.INVISIBLE);
        tv_1.setTextSize(15);
        tv_2.setTextSize(15);
        tv_3.setTextSize(15);
        tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_1.setTextColor(Color.parseColor("#6F8794"));
        tv_2.setTextColor(Color.parseColor("#6F8794"));
        tv_3.setTextColor(Color.parseColor("#6F8794"));
        tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (position) {
            case 0:
                tv_1.setTextSize(15);
                ll_bottom_1.setVisibility(View.VISIBLE);
                tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_1.setTextColor(Color.BLACK);
                tv_2.setTextColor(Color.parseColor("#6F8794"));
                tv_3.setTextColor(Color.parseColor("#6F8794"));
                tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                tv_2.setTextSize(15);
                ll_bottom_2.setVisibility(View.VISIBLE);
                tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_2.setTextColor(Color.BLACK);
                tv_1.setTextColor(Color.parseColor("#6F8794"));
                tv_3.setTextColor(Color.parseColor("#6F8794"));
                tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                tv_3.setTextSize(15);
                ll_bottom_3.setVisibility(View.VISIBLE);
                tv_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_3.setTextColor(Color.BLACK);
                tv_1.setTextColor(Color.parseColor("#6F8794"));
                tv_2.setTextColor(Color.parseColor("#6F8794"));
                tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }


    @Override
    public void getDataFail(String errMsg, Object... obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
