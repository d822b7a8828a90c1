/*
 * Shows the user's coupons as four swipeable pages, one CouponListFragment per status code, with a
 * tab bar kept in step with the pager both ways. Tab clicks move the pager. Each page selection
 * moves the tab bar, recolours the usage-explanation row and calls that page fragment's onResume
 * so its list reloads. A title-bar action opens an exchange dialog whose code is posted through
 * the presenter, and getDataSuccess closes that dialog when the exchange reply arrives; tapping
 * the explanation row opens the usage rules page.
 */
package com.norvotia.c.client.app.ui.my.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.evlabex.eu.dialoglibray.alldetail.ExchangeCouponDialog;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    @BindView(R.id.smoothTablleBar)
    SmoothTablleBar smoothTablleBar;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    /**
     * Not bound by id: onCreate builds it in code on the activity.
     */
    TitleBarNew titleBarNew;
    @BindView(R.id.tv_use_explain)
    TextView tvUseExplain;
    @BindView(R.id.iv_use_explain)
    ImageView ivUseExplain;
    String[] title;
    private ArrayList<Fragment> listFragment;
    /**
     * Status code given to each page in pager order; tab i's fragment gets status[i].
     */
    private int[] status = {1, 2, 4, 5};
    /**
     * Kept so the exchange success reply can close the dialog that sent it; only
     * showExchangeCoupon sets it.
     */
    private ExchangeCouponDialog couponDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        //标题
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText(getResources().getString(R.string.my_coupon));
        titleBarNew.setTitleRight(getResources().getString(R.string.exchange));
        titleBarNew.setRightTexTListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExchangeCoupon();
            }
        });
        // Starting tab index, defaulting to 0; an extra of 2, for example, opens the third tab.
        int position = getIntent().getIntExtra("position", 0);
        title = getResources().getStringArray(R.array.coupon_state);

        listFragment = new ArrayList<Fragment>();
        // The loop reads status[i] and later code reads title[0] to title[3], so the coupon_state
        // array must hold exactly four entries.
        for (int i = 0; i < title.length; i++) {
            CouponListFragment couponListFragment = CouponListFragment.getInstance(status[i]);
            listFragment.add(couponListFragment);
        }
        CouponFragmentPagerAdapter fragmentPagerAdapter = new CouponFragmentPagerAdapter(getSupportFragmentManager());
        vpCoupon.setAdapter(fragmentPagerAdapter);
        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calling onResume by hand makes the fragment reset to page 1 and request its list
                // again, so every page change refreshes that tab's coupons.
                listFragment.get(position).onResume();
                smoothTablleBar.onSelectItem(position);
                // Pages 0 and 1 show the explanation row in blue with the normal icon; pages 2 and
                // 3 turn it gray.
                switch (position) {
                    case 0:
                        tvUseExplain.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                        ivUseExplain.setImageResource(R.drawable.coupon_jieshi);
                        break;
                    case 1:
                        tvUseExplain.setTextColor(getResources().getColor(R.color.color_3D7EFF));
                        ivUseExplain.setImageResource(R.drawable.coupon_jieshi);
                        break;
                    case 2:
                        tvUseExplain.setTextColor(getResources().getColor(R.color.color_969FBE));
                        ivUseExplain.setImageResource(R.drawable.coupon_jieshi_gray);
                        break;
                    case 3:
                        tvUseExplain.setTextColor(getResources().getColor(R.color.color_969FBE));
                        ivUseExplain.setImageResource(R.drawable.coupon_jieshi_gray);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        List<String> titles = new ArrayList<>();
        // Fixed at four to match the four titles and fragments.
        smoothTablleBar.setTabCount(4);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        smoothTablleBar.setScreenWidth(screenWidth);
        smoothTablleBar.setCurrentTextSize(15);
        smoothTablleBar.setNoCurrentTextSize(15);
        smoothTablleBar.isTextViewMaxAndSmall(true);
        smoothTablleBar.setTextOneSelectColor(R.color.color_474F68);
        smoothTablleBar.setTextUnSelectDefalteColor(R.color.color_6F8794);
        smoothTablleBar.setmImageViewBg(R.drawable.tablebar_scroll2);
        smoothTablleBar.isTextStyle(true);

        titles.add(title[0]);
        titles.add(title[1]);
        titles.add(title[2]);
        titles.add(title[3]);
        smoothTablleBar.initNavFromDataToUI(titles);
        smoothTablleBar.setOnSmoothTablleBarOnClickListener(new SmoothTablleBar.SmoothTablleBarOnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked tab view's tag is read as its Integer index and given to the pager,
                // whose page listener then updates the tab bar.
                Integer position = (Integer) v.getTag();
                vpCoupon.setCurrentItem(position);
            }
        });
        // The tab bar and the pager get the same starting index so they agree before any user
        // input.
        smoothTablleBar.onSelectItem(position);
        vpCoupon.setCurrentItem(position);

    }

    /**
     * Each call builds a new dialog and overwrites couponDialog. The entered code is posted as
     * exchangeCode; the last argument is the tag that comes back as methodes in getDataSuccess.
     */
    private void showExchangeCoupon() {
        couponDialog = new ExchangeCouponDialog();
        couponDialog.buidler(this, 0).setOnExchangeCouponListener(new ExchangeCouponDialog.OnExchangeCouponListener() {
            @Override
            public void onExchangeClick(String exchangeCode) {
                Map<String, Object> params = new HashMap<>();
                params.put("exchangeCode", exchangeCode);
                mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/coupon/exchange", params, "/coupon/exchange");
            }
        });
    }

    /**
     * Serves the fragments built in onCreate instead of making new ones; the page count follows
     * the title array length.
     */
    public class CouponFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public CouponFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String methodes) {
        // Only the exchange reply is handled here; it toasts and closes the dialog held in
        // couponDialog.
        if (methodes.equals("/coupon/exchange")) {
            ToastUtil.getInstance().showToast(mActivity, "兑换成功");
            couponDialog.cancleDialog();
        }
    }

    @Override
    public void getDataFail(String message, Object... error) {
        // A failed request of any tag only shows the message and leaves the dialog open.
        ToastUtil.getInstance().showToast(mActivity, message);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Reached through the binding's click listener on ll_layout; opens the protocol activity with
     * the discount rule URL and a title extra.
     */
    @OnClick({R.id.ll_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout:
                Intent intent = new Intent(this, RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.DISCOUNT_RULE);
                intent.putExtra(RegisterProtocolActivity.EXTRA_PARAMS_TITLE, "优惠券使用说明");
                startActivity(intent);
                break;
        }
    }
}
