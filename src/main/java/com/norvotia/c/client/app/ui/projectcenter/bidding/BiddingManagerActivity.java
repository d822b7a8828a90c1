/*
 * Base activity for a multi-step bid flow. onCreate requires user info and six intent extras,
 * finishing early if any is missing; otherwise it sets the title, lets the subclass run initView,
 * and shows BiddingInfoFragment as the first step. mBiddingFragments holds the steps in order: the
 * info fragment at index 0, then any attribute fragments, then one BiddingCreateFragment last.
 * nextFragment moves forward by index, and every newly shown fragment is added onto the back
 * stack, so goBack and the system back key undo one step at a time. getmBiddingUploadBean builds
 * the upload bean from the same extras on its first call.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.projectcenter.bidding.bean.BiddingUploadBean;
import com.norvotia.c.client.app.ui.projectcenter.bidding.fragment.BiddingAttributeFragment;
import com.norvotia.c.client.app.ui.projectcenter.bidding.fragment.BiddingBaseFragment;
import com.norvotia.c.client.app.ui.projectcenter.bidding.fragment.BiddingCreateFragment;
import com.norvotia.c.client.app.ui.projectcenter.bidding.fragment.BiddingInfoFragment;
import com.norvotia.c.client.mvp.bean.BiddingZyqkResponse;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BiddingManagerActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    /**
     * Keys for the intent extras read in onCreate; a launcher must put each of them, since a
     * missing one finishes the activity.
     */
    public static String EXTRA_PRODUCTCATEGORY = "productCategory";
    public static String EXTRA_PRODUCTNO = "productNo";
    public static String EXTRA_GOVCATEGORY = "govCategory";
    public static String EXTRA_PRODUCTC_NAME = "productcName";

    public static String EXTRA_ORDER_TYPE = "extra_order_type";
    public static String EXTRA_ORDER_PRICE = "extra_order_price";
    /**
     * Keys for the order type, deposit price and the chosen flag; the chosen flag falls back to
     * ORDER_ISCHOSEN_0 when absent.
     */
    public static String EXTRA_ORDER_ISCHOSEN = "extra_order_ischosen";
    public static int ORDER_ISCHOSEN_0 = 0;
    public static int ORDER_ISCHOSEN_1 = 1;

    /**
     * Always the first step; rmoveFragmentOutInfoFragment keeps it and discards the rest.
     */
    protected BiddingInfoFragment mBiddingInfoFragment;
    /**
     * Ordered step list; a fragment's position here is the index nextFragment expects.
     */
    public List<BiddingBaseFragment> mBiddingFragments;
    @BindView(R.id.bidding_title)
    TitleBar titleBar;
    /**
     * Built lazily by getmBiddingUploadBean, or replaced through setmBiddingUploadBean.
     */
    private BiddingUploadBean mBiddingUploadBean;
    protected String mGovCategory;
    protected String mProductNo;
    protected String mProductCategory;
    public String mProductcName;

    /**
     * -1 means "not supplied". It stays -1 when the extra is absent or the intent has no extras
     * bundle at all.
     */
    protected int mOrderType = -1;
    public String mBiddingPrice;//保证金
    public int mIsChosen=ORDER_ISCHOSEN_0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding);
        // Checked before the extras are read, and the return stops the rest of onCreate.
        if (UserHelper.getUserInfo().content == null) {
            ToastUtil.getInstance().showToast(this, "无法获取个人信息无法发标");
            finish();
            return;
        }

        // With no extras bundle every field stays null or -1, so the checks below all fail and the
        // activity finishes.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mGovCategory = extras.getString(EXTRA_GOVCATEGORY, null);
            mProductNo = extras.getString(EXTRA_PRODUCTNO, null);
            mProductCategory = extras.getString(EXTRA_PRODUCTCATEGORY, null);
            mProductcName = extras.getString(EXTRA_PRODUCTC_NAME, null);
            mOrderType = extras.getInt(EXTRA_ORDER_TYPE, -1);
            mBiddingPrice = extras.getString(EXTRA_ORDER_PRICE, null);
            mIsChosen=extras.getInt(EXTRA_ORDER_ISCHOSEN,ORDER_ISCHOSEN_0);
        }
        // finish() does not return from onCreate; the isFinishing check below skips the setup
        // once any of these checks has failed.
        if (StringUtils.isEmpty(mProductNo)) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
            finish();
        }
        if (StringUtils.isEmpty(mGovCategory)) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
            finish();
        }
        if (StringUtils.isEmpty(mProductCategory)) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
            finish();
        }
        if (StringUtils.isEmpty(mProductcName)) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
            finish();
        }
        if (StringUtils.isEmpty(mBiddingPrice)) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
            finish();
        }
        if (mOrderType == -1) {
            ToastUtil.getInstance().showToast(this, "无法获取商品信息");
            finish();
        }
        // The title, initView and the fragments are only set up once every check has passed.
        if (isFinishing()) {
            return;
        }
        titleBar.getTvTitle().setText(mProductcName);
        initView();
        initFragment();

    }

    abstract void initView();

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Each call appends the info fragment to the list; on a new list it lands at index 0, which
     * the other methods assume.
     */
    public void initFragment() {
        if (mBiddingFragments == null) {
            mBiddingFragments = new ArrayList<>();
        }
        if (mBiddingInfoFragment == null) {
            mBiddingInfoFragment = new BiddingInfoFragment();
        }
        mBiddingFragments.add(mBiddingInfoFragment);
        addOrUpdateFragment(mBiddingInfoFragment);

    }

    /**
     * 第一步发标
     */
    public void initAttributeFragment(List<BiddingZyqkResponse.ContentBean.ProductServiceTemplateListBean> editData) {
        rmoveFragmentOutInfoFragment();
        List<BiddingBaseFragment> fragments = new ArrayList<>();
        fragments.clear();
        // With no template data only the create step is appended and shown after the info
        // fragment.
        if (editData == null) {//商品规范无数据 添加 创建标
            addAttributeFragments(fragments);
            return;
        }
        if (mBiddingFragments == null) {
            mBiddingFragments = new ArrayList<>();
        }
        // After the reset the list is normally just [info], so mIndex is 1. With 3 templates the
        // fragments get indexes 1, 2 and 3, matching their list positions, and the create step
        // lands at 4.
        int mIndex = mBiddingFragments.size();
        for (int i = 0; i < editData.size(); i++) {
            BiddingBaseFragment biddingAttributeFragment = BiddingAttributeFragment.getInstance(i + mIndex, editData.get(i));
            fragments.add(biddingAttributeFragment);
        }
        addAttributeFragments(fragments);
    }

    /**
     * 显示下一个 fragment
     *
     * @param lastFragmentIndex 上一个界面 index
     */
    public void nextFragment(int lastFragmentIndex) {
        // Example with 5 steps (0 to 4): lastFragmentIndex 3 shows step 4 and switches to the
        // final title, while 4 only logs. The previous fragment is not hidden; the next one is
        // shown over it.
        if (lastFragmentIndex < mBiddingFragments.size() - 1) {
            int nextIndex = lastFragmentIndex + 1;
            updateTitleLast(nextIndex == mBiddingFragments.size() - 1);
            addOrUpdateFragment(mBiddingFragments.get(nextIndex));
        } else {
            Log.e("bidding", "fragment pos is outIndex :" + lastFragmentIndex);
        }
    }

    /**
     * @param isLastFrag 跟新标题是否为最后一步
     */
    private void updateTitleLast(boolean isLastFrag) {
        if (isLastFrag) {
            titleBar.getTvTitle().setText("发标详情");
        } else {
            titleBar.getTvTitle().setText(mProductcName);
        }
    }


    /**
     * Appends the given fragments plus a final create step, then shows the first of the newly
     * appended ones.
     */
    public void addAttributeFragments(List<BiddingBaseFragment> fragments) {
        if (mBiddingFragments == null) {
            mBiddingFragments = new ArrayList<>();
        }
        //第一个新添加的 fragment 的位置
        int mIndex = mBiddingFragments.size();

        if (fragments != null && fragments.size() > 0) {
            mBiddingFragments.addAll(fragments);
        }
        BiddingCreateFragment createFragment = new BiddingCreateFragment();
        mBiddingFragments.add(createFragment);
        addOrUpdateFragment(mBiddingFragments.get(mIndex));
    }


    private void addOrUpdateFragment(Fragment fragment) {
        if (fragment != null) {
            chShowFrag(fragment);
        } else {
            ToastUtil.getInstance().showToast(this, "fragment is null");
        }
    }

    /**
     * Every add gets its own back stack entry under the same tag, which lets popBackStack in
     * goBack undo exactly one add.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.bidding_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * A fragment already in the manager is only shown again; any other fragment is added, and so
     * pushes a back stack entry.
     */
    private void chShowFrag(Fragment fragment) {
        if (fragment != null) {
            if (fragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(fragment);
                transaction.commit();
            } else {
                addFragment(fragment, "fr");
            }
        }
    }

    /**
     * 出了第一个 fragment 移除所有
     */
    private void rmoveFragmentOutInfoFragment() {
        // A null list is only created here; it is not filled with the info fragment.
        if (mBiddingFragments == null) {
            mBiddingFragments = new ArrayList<>();
            return;
        }
        if (mBiddingFragments.size() <= 1) {
            return;
        }
        // Each discarded fragment is removed in its own transaction, including fragments that were
        // never shown.
        for (BiddingBaseFragment baseFragment : mBiddingFragments) {
            if (!baseFragment.equals(mBiddingInfoFragment)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(baseFragment);
                transaction.commit();
            }
        }
        mBiddingFragments.clear();
        mBiddingFragments.add(mBiddingInfoFragment);
    }

    /**
     * One back stack entry means only the info step has been added, so backing out from there
     * closes the activity. Any pop resets the title to the product name, because the final title
     * only belongs to the last step.
     */
    public void goBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            updateTitleLast(false);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    /**
     * Built on the first call from the fields as they are at that moment and reused after that, so
     * later setter calls do not reach it. The area falls back to the stored defaults when the
     * preferences hold no value, and the bean carries exactly one detail entry describing this
     * product.
     */
    public BiddingUploadBean getmBiddingUploadBean() {
        if (mBiddingUploadBean == null) {
            mBiddingUploadBean = new BiddingUploadBean();
            mBiddingUploadBean.setOrderSources("Android");
            mBiddingUploadBean.setIsChosen(mIsChosen);
            mBiddingUploadBean.setOrderName(mProductcName);
            mBiddingUploadBean.setOrderType(mOrderType);
            mBiddingUploadBean.setDeposit(mBiddingPrice);
            mBiddingUploadBean.setSendAddress(SharedPreferencesTool.getInstance(this).getString("areaName", "全国"));
            mBiddingUploadBean.setSendAddressNo(SharedPreferencesTool.getInstance(this).getString("areaID", "0"));
            List<BiddingUploadBean.OrdersDetailBean> detailBeans = new ArrayList<>();
            BiddingUploadBean.OrdersDetailBean detailBean = new BiddingUploadBean.OrdersDetailBean();
            detailBean.setGovCategory(mGovCategory);
            detailBean.setProductNo(mProductNo);
            detailBean.setProductCategory(mProductCategory);
            detailBean.setProductName(mProductcName);
            detailBeans.add(detailBean);
            mBiddingUploadBean.setOrdersDetail(detailBeans);

        }
        return mBiddingUploadBean;
    }

    /**
     * Replaces the cached bean; a null value makes the next getmBiddingUploadBean call rebuild it
     * from the fields.
     */
    public void setmBiddingUploadBean(BiddingUploadBean mBiddingUploadBean) {
        this.mBiddingUploadBean = mBiddingUploadBean;
    }

    public String getmGovCategory() {
        return mGovCategory;
    }

    public void setmGovCategory(String mGovCategory) {
        this.mGovCategory = mGovCategory;
    }

    public String getmProductNo() {
        return mProductNo;
    }

    public void setmProductNo(String mProductNo) {
        this.mProductNo = mProductNo;
    }

    public String getmProductCategory() {
        return mProductCategory;
    }

    public void setmProductCategory(String mProductCategory) {
        this.mProductCategory = mProductCategory;
    }

    public String getmProductcName() {
        return mProductcName;
    }

    public void setmProductcName(String mProductcName) {
        this.mProductcName = mProductcName;
    }

    public int getmOrderType() {
        return mOrderType;
    }

    public void setmOrderType(int mOrderType) {
        this.mOrderType = mOrderType;
    }

}
