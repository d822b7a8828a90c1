/*
 * Shows one product's details as three swipeable pages (product, detail, procedure), with three
 * title labels that stay highlighted to match the current page. The invite and publish buttons
 * check the stored user's type and certification status, then start BiddingActivity with fields
 * read from the product page's detail bean. onCreate reads the product id from the intent, then
 * builds the pager, then wires the listeners; initListener needs the pager that initView creates.
 * The product fragment is shared state: toBidding reads its isPersonalBoolean flag, and goToBid
 * reads its loaded detail.
 */
package com.norvotia.c.client.app.ui.category.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.MyFragmentStatePagerAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.Udesk;
import com.norvotia.c.client.app.ui.category.detail.fragment.DetailFragment;
import com.norvotia.c.client.app.ui.category.detail.fragment.ProcedurelFragment;
import com.norvotia.c.client.app.ui.category.detail.fragment.ProductFragmentCopy;
import com.norvotia.c.client.app.ui.projectcenter.bidding.BiddingActivity;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;

import java.util.ArrayList;

/**
 * 产品详情activity
 */
public class ProductDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    /**
     * Intent extra key for the product id, read once in getIntentData.
     */
    public static String EXTRA_PRODUCT_ID = "extra_product_id";

    //要传递过来的
    public String productId = "";

    private ViewPager mViewPagerHome;

    /**
     * Page order is fixed by the adds in initView: index 0 is the product page, 1 the detail page
     * and 2 the procedure page.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_procedure)
    TextView tv_procedure;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_publish)
    TextView tv_publish;

    /**
     * Also read by toBidding for the personal-user check, so it must be the instance the pager
     * shows.
     */
    ProductFragmentCopy productFragmentCopy;

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        getIntentData();
        initView();
        initListener();
    }


    private void getIntentData() {
        // getStringExtra returns null when the extra is absent, so this can replace the "" default
        // with null.
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
    }


    private void initView() {
        mViewPagerHome = (ViewPager) findViewById(R.id.vp_home);


        // Keeps one page on each side of the current page alive; with three pages, selecting the
        // middle page keeps all three.
        mViewPagerHome.setOffscreenPageLimit(1);


        // After the activity is recreated, the fragment manager may already hold a product
        // fragment; reusing it keeps productFragmentCopy pointing at the instance the manager
        // holds instead of a fresh, empty one.
        productFragmentCopy = findRestoredProductFragment();
        if (productFragmentCopy == null) {
            productFragmentCopy = new ProductFragmentCopy();
        }
        mFragmentList.add(productFragmentCopy);
        mFragmentList.add(new DetailFragment());
        mFragmentList.add(new ProcedurelFragment());


        MyFragmentStatePagerAdapter fragmentPagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPagerHome.setAdapter(fragmentPagerAdapter);
    }


    private ProductFragmentCopy findRestoredProductFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductFragmentCopy) {
                return (ProductFragmentCopy) fragment;
            }
        }
        return null;
    }


    private void initListener() {
        tv_product.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        tv_procedure.setOnClickListener(this);
        tv_invite.setOnClickListener(this);
        tv_publish.setOnClickListener(this);

        // Swiping changes the page without a label click, so the highlight is synced here as well.
        mViewPagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three title labels highlight at once and move the pager; setCurrentItem also fires
        // onPageSelected when the page really changes, which applies the same highlight again.
        // Invite passes true (smart pick) and publish passes false.
        switch (v.getId()) {
            case R.id.tv_product:
                updateTitleView(0);
                mViewPagerHome.setCurrentItem(0);
                break;
            case R.id.tv_detail:
                updateTitleView(1);
                mViewPagerHome.setCurrentItem(1);
                break;
            case R.id.tv_procedure:
                updateTitleView(2);
                mViewPagerHome.setCurrentItem(2);
                break;
            case R.id.tv_invite:
                toBidding(true);
                break;
            case R.id.tv_publish:
                toBidding(false);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three labels to size 15 in the dimmer color, then enlarges the chosen one to 20
     * in white; any index outside 0 to 2 leaves all three reset.
     */
    private void updateTitleView(int coordinate) {
        updateTitleViewAll();
        switch (coordinate) {
            case 0:
                tv_product.setTextColor(getResources().getColor(R.color.app_theme_color_white));
                tv_product.setTextSize(20);
                break;
            case 1:
                tv_detail.setTextColor(getResources().getColor(R.color.app_theme_color_white));
                tv_detail.setTextSize(20);
                break;
            case 2:
                tv_procedure.setTextColor(getResources().getColor(R.color.app_theme_color_white));
                tv_procedure.setTextSize(20);
                break;
            default:
                break;
        }
    }

    private void updateTitleViewAll() {
        tv_product.setTextColor(getResources().getColor(R.color.color_FFEEE2));
        tv_product.setTextSize(15);
        tv_detail.setTextColor(getResources().getColor(R.color.color_FFEEE2));
        tv_detail.setTextSize(15);
        tv_procedure.setTextColor(getResources().getColor(R.color.color_FFEEE2));
        tv_procedure.setTextSize(15);
    }


    //在线客服
    @OnClick(R.id.rl_online_service)
    void toAskOnline() {
        Udesk.open(this);
    }


    /**
     * 按用户类型和认证状态进入发标流程
     *
     * @param isChosen true 智选，false 非智选
     */
    public void toBidding(boolean isChosen) {
        // A missing user or user content shows a "failed to return data" toast. An empty userType,
        // or a userType other than "0" or "1", does nothing.
        UserInfoModel userTemp = UserHelper.getUserInfo();
        if (userTemp != null && userTemp.content != null) {
            if (!TextUtils.isEmpty(userTemp.content.userType)) {
                // Type "0" is a personal user: bidding is allowed only when the product page marks
                // the product as open to personal users.
                if ("0".equals(userTemp.content.userType)) {
                    if (!productFragmentCopy.isPersonalBoolean) {
                        ToastUtil.getInstance().showToast(this, "该产品不支持个人用户发标");
                    } else {
                        goToBid(isChosen);
                    }
                } else if ("1".equals(userTemp.content.userType)) {
                    if (!TextUtils.isEmpty(userTemp.content.authStatus)) {
                        final String type = userTemp.content.authStatus;
                        // Type "1" depends on certification status: "0" or "1" means certification
                        // is in progress, "3" means it was rejected, and only "2" goes on to
                        // bidding. An empty status or any other value does nothing.
                        if ("1".equals(type) || "0".equals(type)) {
                            ToastUtil.getInstance().showToast(this, "认证中，暂不可发标");
                        } else if ("3".equals(type)) {
                            ToastUtil.getInstance().showToast(this, "认证被驳回，重新认证后才能发标");
                        } else if ("2".equals(type)) {
                            goToBid(isChosen);
                        }
                    }
                }
            }
        } else {
            ToastUtil.getInstance().showToast(this, "返回数据失败");
        }

    }

    private void goToBid(boolean isChosen) {
        //顾客、企业用户，进入发标流程
        Intent intent = new Intent(this, BiddingActivity.class);
        // Reads the detail that the product page loaded; if it is not loaded yet, nothing starts.
        ProductDetailBean detailBean = ((ProductFragmentCopy) mFragmentList.get(0)).getProductDetail();
        if (detailBean != null && detailBean.getContent() != null) {
            intent.putExtra(BiddingActivity.EXTRA_GOVCATEGORY, detailBean.getContent().getGovDeptNo());
            intent.putExtra(BiddingActivity.EXTRA_PRODUCTCATEGORY, detailBean.getContent().getCategoryNo());
            intent.putExtra(BiddingActivity.EXTRA_PRODUCTNO, detailBean.getContent().getProductNo());
            intent.putExtra(BiddingActivity.EXTRA_PRODUCTC_NAME, detailBean.getContent().getProductName());
            intent.putExtra(BiddingActivity.EXTRA_ORDER_PRICE, detailBean.getContent().getBiddingBond());
            intent.putExtra(BiddingActivity.EXTRA_ORDER_ISCHOSEN, 0);
            String productType = detailBean.getContent().getProductType();
            int proType = 0;
            // The product type comes as a string. "3" gives 3, while an empty string keeps 0, and
            // so does "abc", whose parse error is caught.
            try {
                if (!TextUtils.isEmpty(productType)) {
                    proType = Integer.parseInt(productType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra(BiddingActivity.EXTRA_ORDER_TYPE, proType);
            // This replaces the 0 set above with the value chosen by the button.
            if (isChosen) {
                intent.putExtra(BiddingActivity.EXTRA_ORDER_ISCHOSEN, BiddingActivity.ORDER_ISCHOSEN_1);//订单是否有智选，0：否1：是
            } else {
                intent.putExtra(BiddingActivity.EXTRA_ORDER_ISCHOSEN, BiddingActivity.ORDER_ISCHOSEN_0);//订单是否有智选，0：否1：是
            }
            startActivity(intent);
        }
    }


    /**
     * The NetWorkView callbacks are left as no-ops here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String tag) {

    }

    @Override
    public void getDataFail(String errorStr) {

    }


    @OnClick(R.id.product_detail_title_back_layout)
    void titleLeftBack() {
        finish();
    }

}
