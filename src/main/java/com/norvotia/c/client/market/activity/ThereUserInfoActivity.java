/*
 * Shows another user's profile page: a header with avatar, name, last-visit text and badges, plus
 * three tabbed lists paged by a ViewPager. onCreate reads the user from the launching intent,
 * builds the pager and header, then posts two JSON requests whose path string also serves as a
 * tag. Replies arrive in getDataSuccess, which routes by tag to dealUserInfo for the header and
 * dealCount for the tab counts. The two handlers touch different views, so the replies may arrive
 * in either order. The tab headers and the pager stay in step through selectTab.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.OtherReleaseFragmentPagerAdapter;
import com.norvotia.c.client.market.bean.MineReleaseCountBean;
import com.norvotia.c.client.market.bean.OtherUserInfoBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/*
 * 他人个人主页
 */


public class ThereUserInfoActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.her_user_info_tabLayout)
    TabLayout her_user_info_tabLayout;
    @BindView(R.id.her_user_info_viewpager)
    CustomViewPager her_user_info_viewpager;
    /**
     * The three tappable tab headers; a tap moves the pager to page 0, 1 or 2.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    /**
     * Underline bars under the tab headers; selectTab shows only the selected one.
     */
    @BindView(R.id.ll_bottom_1)
    LinearLayout ll_bottom_1;
    @BindView(R.id.ll_bottom_2)
    LinearLayout ll_bottom_2;
    @BindView(R.id.ll_bottom_3)
    LinearLayout ll_bottom_3;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    /**
     * Count badges for each tab, filled by dealCount.
     */
    @BindView(R.id.tv_number_1)
    TextView tv_number_1;
    @BindView(R.id.tv_number_2)
    TextView tv_number_2;
    @BindView(R.id.tv_number_3)
    TextView tv_number_3;

    @BindView(R.id.her_user_info_icon)
    ImageView her_user_info_icon;

    @BindView(R.id.there_her_userName)
    TextView there_her_userName;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.realAuthStatus)
    ImageView tv_RealAuthStatus;

    @BindView(R.id.tv_RoleType)
    ImageView tv_RoleType;

    /**
     * Identifies the viewed user; it is sent with both requests and given to the pager adapter.
     */
    private String userCode;
    private String userName;
    private String userHeadImg;

    private String realAuthStatus;

    private String roleType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_there_user_info);
        ImmersionBar.with(this).init();
        // Intent data is read first because initView and both requests use userCode and userName.
        getBundleData();
        initView();
        // Both requests are issued after initView, so the views they update are set up before any
        // reply comes back.
        loadGoodsNumber();
        loadUserInfo();
        initListener();
    }



    private void initListener() {
        // A header tap only changes the page; the pager's onPageSelected then restyles the header
        // through selectTab.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                her_user_info_viewpager.setCurrentItem(0);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                her_user_info_viewpager.setCurrentItem(1);
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                her_user_info_viewpager.setCurrentItem(2);
            }
        });
    }

    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        // The last argument repeats the path as the tag that getDataSuccess matches, so the two
        // strings must stay identical.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/user/trade/getUserInfoByOtherUserCode", params, "/user/trade/getUserInfoByOtherUserCode");
    }

    private void loadGoodsNumber() {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", userCode);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getCountByOtherUser", params, "/mark/trademarkSell/getCountByOtherUser");
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            userName = intent.getStringExtra("userName");
            userCode = intent.getStringExtra("userCode");
            userHeadImg = intent.getStringExtra("userIcon");
        }
    }
    private void initView() {
        tv_title_market_center.setText("个人主页");
        there_her_userName.setText(userName);
        her_user_info_tabLayout.setTabMode(TabLayout.MODE_FIXED);

        OtherReleaseFragmentPagerAdapter otherReleaseFragmentPagerAdapter = new OtherReleaseFragmentPagerAdapter(getSupportFragmentManager(), userCode);
        her_user_info_viewpager.setAdapter(otherReleaseFragmentPagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so switching
        // tabs does not recreate them.
        her_user_info_viewpager.setOffscreenPageLimit(3);
        her_user_info_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }
            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        // Styles the first tab as selected on entry, since no page change has fired onPageSelected
        // yet.
        selectTab(0);
    }

    /**
     * Resets all three headers to 15sp, normal weight and grey with hidden underlines, then marks
     * the chosen one bold, black and underlined. For position 1, tv_2 turns bold black and
     * ll_bottom_2 shows, while the others stay grey. A position outside 0 to 2 leaves every header
     * unselected.
     */
    private void selectTab(int position) {
        // When called from onPageSelected, this asks for the page that is already shown.
        her_user_info_viewpager.setCurrentItem(position);
        ll_bottom_1.setVisibility(View.INVISIBLE);
        ll_bottom_2.setVisibility(View.INVISIBLE);
        ll_bottom_3.setVisibility(View.INVISIBLE);
        tv_1.setTextSize(15);
        tv_2.setTextSize(15);
        tv_3.setTextSize(15);
        tv_1.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_1.setTextColor(Color.parseColor("#6F8794"));
        tv_2.setTextColor(Color.parseColor("#6F8794"));
        tv_3.setTextColor(Color.parseColor("#6F8794"));
        tv_2.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_3.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (position) {
            case 0:
                tv_1.setTextSize(15);
                ll_bottom_1.setVisibility(View.VISIBLE);
                tv_1.setTypeface (Typeface.defaultFromStyle(Typeface.BOLD));
                tv_1.setTextColor(Color.BLACK);
                tv_2.setTextColor(Color.parseColor("#6F8794"));
                tv_3.setTextColor(Color.parseColor("#6F8794"));
                tv_2.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_3.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                tv_2.setTextSize(15);
                ll_bottom_2.setVisibility(View.VISIBLE);
                tv_2.setTypeface (Typeface.defaultFromStyle(Typeface.BOLD));
                tv_2.setTextColor(Color.BLACK);
                tv_1.setTextColor(Color.parseColor("#6F8794"));
                tv_3.setTextColor(Color.parseColor("#6F8794"));
                tv_1.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_3.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                tv_3.setTextSize(15);
                ll_bottom_3.setVisibility(View.VISIBLE);
                tv_3.setTypeface (Typeface.defaultFromStyle(Typeface.BOLD));
                tv_3.setTextColor(Color.BLACK);
                tv_1.setTextColor(Color.parseColor("#6F8794"));
                tv_2.setTextColor(Color.parseColor("#6F8794"));
                tv_1.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_2.setTypeface (Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.market_back)
    public void onClick(View view) {
        // Only the back button is routed here, and it finishes the activity.
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // Created with this activity as its NetWorkNewView, so replies come back to getDataSuccess
        // and getDataFail.
        return new NetWorkNewPresenter(this);
    }

    /**
     * No progress indicator is shown for either request.
     */
    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public void getDataSuccess(String data, String tag) {
        // A JSONException from either handler is printed and swallowed, leaving the views as they
        // were. A tag that matches neither case is ignored.
        try {
            switch (tag) {
                case "/user/trade/getUserInfoByOtherUserCode":
                    dealUserInfo(data);
                    break;
                case "/mark/trademarkSell/getCountByOtherUser":
                    dealCount(data);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dealUserInfo(String data) throws JSONException {
        OtherUserInfoBean otherUserInfoBean = JsonParser.getInstance().parserJson(data, OtherUserInfoBean.class);
        if (otherUserInfoBean != null) {
            // Only a code of "0" updates the header; any other code leaves the name from the
            // intent in place.
            if ("0".equals(otherUserInfoBean.getCode())) {
                OtherUserInfoBean.ContentBean content = otherUserInfoBean.getContent();
                ImageLoadHelper.glideShowCircleImageWithUrl(mActivity, content.getHeadPic(), her_user_info_icon);

                // The displayed name is overwritten in steps: the phone number here, then the
                // company name below when roleType is 1. A company account therefore ends up
                // showing its company name.
                there_her_userName.setText(content.getPhone());
                // The last login time is parsed with the FORMAT_YYYY_MM_DD_HH_MM_SS pattern into a
                // timestamp. TimeUtils.changeTime2 turns that into text, and "来过" is appended.
                long timeStamp = DateUtil.date2TimeStamp(content.getLastLoginTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS);
                String time = TimeUtils.changeTime2(timeStamp);

                tv_time.setText(time + "来过");
                // Status 2 shows the authenticated badge; every other value hides it.
                if (content.getRealAuthStatus() ==2) {
                    there_her_userName.setText(content.getPhone());
                    tv_RealAuthStatus.setImageResource(R.drawable.owner_authored);
                    tv_RealAuthStatus.setVisibility(View.VISIBLE);
                } else {
                    tv_RealAuthStatus.setVisibility(View.GONE);
                }
                tv_RoleType.setVisibility(View.VISIBLE);
                // Role 0 shows the personal badge and 1 the company badge. Any other value hides
                // the badge that was just made visible.
                if (content.getRoleType() == 0) {//个人
                    tv_RoleType.setImageResource(R.drawable.owner_personal);
                } else if (content.getRoleType() == 1) {//企业
                    there_her_userName.setText(content.getCompanyName());
                    tv_RoleType.setImageResource(R.drawable.qiye);
                } else {
                    tv_RoleType.setVisibility(View.GONE);
                }
            }

        }
    }


    private void dealCount(String data) throws JSONException {
        MineReleaseCountBean mineReleaseCountBean = JsonParser.getInstance().parserJson(data, MineReleaseCountBean.class);
        // A reply without content changes nothing, so the count badges keep their current state.
        if (mineReleaseCountBean == null || mineReleaseCountBean.getContent() == null) {
            return;
        }
        // A zero count hides that tab's badge, but its text is still set below. For example, with
        // a publish count of 5 and a sell count of 0, tv_number_1 reads "5" and tv_number_2 is
        // hidden. Visibility is only ever turned off here.
        if (mineReleaseCountBean.getContent().getPublishCount() == 0) {
            tv_number_1.setVisibility(View.GONE);
        }
        if (mineReleaseCountBean.getContent().getSellCount() == 0) {
            tv_number_2.setVisibility(View.GONE);
        }
        // The third badge is hidden whatever its count, even though its text is filled in below.
        tv_number_3.setVisibility(View.GONE);
        tv_number_1.setText("" + mineReleaseCountBean.getContent().getPublishCount());
        tv_number_2.setText("" + mineReleaseCountBean.getContent().getSellCount());
        tv_number_3.setText("" + mineReleaseCountBean.getContent().getDownCount());
    }

    /**
     * Failures are ignored, so the header keeps the name from the intent and the count badges keep
     * their layout state.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String tag) { }

}
