/*
 * Hosts the market section as a five-page ViewPager driven by a bottom CommonTabLayout, where the
 * third (publish) page is reached through the centre image button rather than its tab. onCreate
 * binds the views, builds the fragment list, fills the tab bar and attaches the adapter, then
 * passes the launch Intent through onNewIntent, which picks a page from the "type" extra. Login
 * state is read from the stored token on each onResume and gates the centre button. Without a
 * token the button opens LoginMainActivity for a result, and onActivityResult then shows page 0
 * with the tab bar hidden. A static field exposes the live instance to other classes.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.fragment.MarketCategoryFragment;
import com.norvotia.c.client.market.fragment.MarketHomeFragment;
import com.norvotia.c.client.market.fragment.MarketHomeMessageFragment;
import com.norvotia.c.client.market.fragment.MarketProductFragment;
import com.norvotia.c.client.market.fragment.TradeMarketFragment;
import com.norvotia.c.client.market.view.CustomViewPager;
import com.norvotia.c.client.market.view.TabEntity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

public class MarketHomeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView{

    /**
     * Pages in tab order; the adapter reads this list and mTitles with the same position, so index
     * i here must match mTitles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonTabLayout mTabLayout;
    private CustomViewPager mViewPager;
    private ImageView market_home_center;
    private ImageView market_center_bg;
    /**
     * Set only by isLogin() during onResume, so it is still false while onCreate runs on a fresh
     * instance.
     */
    private boolean isLogin;
    /**
     * Kept in its own field because onNewIntent and the centre button pass it a product type
     * directly.
     */
    private MarketProductFragment fragment3;
    private int LOGINCODE = 100;
    /**
     * Titles and both icon arrays are parallel: initTabLayoutEntity indexes all three with one
     * counter bounded by mTitles.length, so the icon arrays need at least as many entries.
     */
    private String mTitles[] = {"首页", "分类", "发布", "消息", "我的"};
    private int mIconUnselectedIds[] = {
            R.drawable.home, R.drawable.category,
            R.drawable.shop_unselected, R.drawable.talk_unselected,
            R.drawable.mine_unselect};
    private int mIconSelectIds[] = {
            R.drawable.home_selected, R.drawable.category_selected,
            R.drawable.shop, R.drawable.talk,
            R.drawable.mine};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Holds the most recently created instance, which getCurMainActivity returns, until that
     * instance is destroyed.
     */
    private static MarketHomeActivity marketHomeActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_home);
        ImmersionBar.with(this).init();
        // initView must come first because initFragments reads mViewPager.getId() and onNewIntent
        // uses mViewPager and fragment3; reordering these calls would reach null fields.
        initView();
        initFragments();
        initTabLayoutEntity();
        initViewPager();
        marketHomeActivity = this;
        //页面跳转的传递参数，进行二次处理逻辑
        Intent intent = getIntent();
        // Calling onNewIntent here gives the launch Intent the same routing as Intents delivered
        // later, and it must follow initViewPager so setCurrentItem has an adapter.
        onNewIntent(intent);
        if(isLogin){
            String userCode = UserHelper.getUserInfo().content.userCode;
        }
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        Log.e("未读消息数量---",count+"");
    }

    private void isLogin() {
        // True exactly when the stored user token is non-empty; a missing key falls back to "" and
        // so counts as logged out.
        isLogin = !TextUtils.isEmpty(SharedPreferencesTool.getInstance(MarketHomeActivity.this).getString(GloableConstans.GLOABLE_USER_TOKEN, "")) ? true : false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        String productId = intent.getStringExtra("from");
        // Example: type "sale" with from "p1" selects page 2 and calls
        // fragment3.setProductType("sale", "p1"); an absent or unrecognised type matches no branch
        // and leaves the page unchanged.
        if(TextUtils.equals(type,"buy") || TextUtils.equals(type,"sale")){
            //跳转去发布
            mViewPager.setCurrentItem(2);
            fragment3.setProductType(type,productId);
        }else if("sort".equals(type)){
            //跳转去分类
            mViewPager.setCurrentItem(1);
        }else if("home".equals(type)){
            //跳转去首页
            mViewPager.setCurrentItem(0);
        }else if("msg".equals(type)){
            //跳转去消息
            mViewPager.setCurrentItem(3);
        }
    }

    private void initFragments() {
        // Only page 2 is looked up among restored fragments; the other four positions get new
        // instances here every time.
        MarketHomeFragment fragment1 = new MarketHomeFragment();
        MarketCategoryFragment fragment2 = new MarketCategoryFragment();
        // After recreation the pager shows the fragment restored under its own tag, so reuse it.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + 2);
        // On a first launch nothing is registered under that tag, so a new MarketProductFragment
        // is created.
        fragment3 = restored instanceof MarketProductFragment ? (MarketProductFragment) restored : new MarketProductFragment();
        MarketHomeMessageFragment fragment4 = new MarketHomeMessageFragment();
        TradeMarketFragment fragment5 = new TradeMarketFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
    }

    private void initTabLayoutEntity() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectedIds[i]));
        }
        mTabLayout.setTabData(mTabEntities);
        // Tab 2 shows no icon, and onTabSelect ignores position 2, so tapping it leaves the pager
        // where it is; that page is opened through market_home_center.
        mTabLayout.getIconView(2).setVisibility(View.INVISIBLE);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != 2) {
                    mViewPager.setCurrentItem(position);

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager() {
        mViewPager.setNoScroll(true);
        // A limit of 6 is more than the four neighbours a five-page pager can have, so every page
        // stays attached once created.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the selected tab in step with the pager; while scrolling, position is the
                // leftmost visible page.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a token saved while LoginMainActivity was on top is seen on
        // return.
        isLogin();
    }

    private void initView() {
        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mTabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        market_home_center = (ImageView) findViewById(R.id.market_home_center);
        market_center_bg = (ImageView) findViewById(R.id.market_center_bg);
        market_home_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin) {
                    startActivityForResult(new Intent(MarketHomeActivity.this, LoginMainActivity.class), LOGINCODE);
                }else{
                    // Resets the publish page to "sale" with an empty product id, then switches to
                    // page 2 and hides the tab bar and both centre images.
                    if(fragment3!=null){
                        fragment3.setProductType("sale","");
                    }
                    mViewPager.setCurrentItem(2);
                    mTabLayout.setCurrentTab(2);
                    mTabLayout.setVisibility(View.GONE);
                    market_home_center.setVisibility(View.GONE);
                    market_center_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the newest live instance, or null before one is created or after it is destroyed, so
     * callers must check for null.
     */
    public static MarketHomeActivity getCurMainActivity(){
        return marketHomeActivity;
    }

    /**
     * Hides the tab bar and centre images, then selects index on both tabs and pager; index must
     * lie in 0 to 4.
     */
    public void goToMarkeHome(int index){
        mTabLayout.setVisibility(View.GONE);
        market_home_center.setVisibility(View.GONE);
        market_center_bg.setVisibility(View.GONE);
        mTabLayout.setCurrentTab(index);
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points here, so destroying an older instance after
        // a newer one was created keeps the newer one reachable.
        if (marketHomeActivity == this) {
            marketHomeActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment is already registered under that
     * page's tag, which is why initFragments looks up page 2 by the same tag.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for LOGINCODE, including a cancelled login, leads to page 0 with the tab bar
        // hidden; resultCode and data are not read.
        if (requestCode == LOGINCODE) {
            goToMarkeHome(0);
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return null;
    }

    @Override
    public void getDataSuccess(String dataString, String codeString) {

    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseModelErrorBean, String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
