/*
 * Shows a single-tab product picker that hosts a ProductInfoFragment for the category passed in
 * the starting intent, and returns the chosen product number to the caller. onCreate reads the
 * intent extras, sets the layout, wires the confirm, reset and background views, builds the tab
 * bar and then adds the fragment. Confirming sends the fragment's product number back under
 * "prouctNo" with RESULT_CODE_2100; reset and the background view close the screen without setting
 * a result.
 */
package com.norvotia.c.client.app.ui.projectcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.category.ProductInfoFragment;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.altetec.smoothtabllebarlibray.SmoothTablleBar;

import java.util.ArrayList;
import java.util.List;

public class ProjectCenterProductInfoActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.filter_sure)
    TextView filter_sure;
    @BindView(R.id.filter_reset)
    TextView filter_reset;
    @BindView(R.id.smoothTablleBar_id)
    SmoothTablleBar smoothTablleBar;
    @BindView(R.id.frame_layout_product_list_parent_id)
    LinearLayout frame_layout_product_list_parent;

    @BindView(R.id.popup_goods_noview)
    View popup_goods_noview;

    /**
     * Read from the starting intent; getStringExtra gives null when the extra is absent.
     */
    public String categoryNo = "";
    public String categoryName = "";

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(ProjectCenterProductInfoActivity.this, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read first because showFragment, at the end, creates the fragment with
        // categoryNo.
        getIntentData();
        setContentView(R.layout.projectcenter_productinfo_layout);
        initViewListerner();
        initSmoothBar();
        showFragment();
    }

    private void initViewListerner() {
        popup_goods_noview.setOnClickListener(this);
        filter_reset.setOnClickListener(this);
        filter_sure.setOnClickListener(this);
    }

    private void initSmoothBar() {
        smoothTablleBar.setTextDefalteColor(Color.BLACK);

        List<String> tabStrings = new ArrayList<String>();
        // tabStrings is created empty just above, so this branch always runs and the bar ends up
        // with exactly one tab.
        if (tabStrings.size() <= 0) {
            smoothTablleBar.setScreenWidth(DensityUtil.getScreenWidth(mActivity));
            smoothTablleBar.isTextViewMaxAndSmall(false);
            smoothTablleBar.setCurrentTextSize(18);
            tabStrings.add("选择商品");
            smoothTablleBar.initNavFromDataToUI(tabStrings);
        }
    }

    private void getIntentData() {
        categoryNo = getIntent().getStringExtra("categoryNo");
        categoryName = getIntent().getStringExtra("categoryName");
    }

    private void showFragment() {
        showProductList(categoryNo, categoryName);
    }

    /**
     * Created on the first showProductList call and kept afterwards; onClick reads the chosen
     * product from it.
     */
    ProductInfoFragment productInfoFragment = null;

    public void showProductList(String category_no, String category_name) {
        // On the first call the fragment is created with fromType 1 and the category, added to the
        // container, and its parent is shown. Later calls reuse it, show the parent again if
        // hidden and refresh it for the new category. category_name is unused either way.
        if (null == productInfoFragment) {
            productInfoFragment = new ProductInfoFragment();
            productInfoFragment.setFromType(1);
            productInfoFragment.setCategoryNo(category_no);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout_product_list_id, productInfoFragment).commit();
            frame_layout_product_list_parent.setVisibility(View.VISIBLE);
        } else {
            if (frame_layout_product_list_parent.getVisibility() != View.VISIBLE) {
                frame_layout_product_list_parent.setVisibility(View.VISIBLE);
            }
            productInfoFragment.setCategoryNo(category_no);
            productInfoFragment.doPullRefreshing();
        }
    }

    @Override
    public void getDataSuccess(String methodData, String methodName) {

    }

    @Override
    public void getDataFail(String error_msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_sure:
                // The fragment exists by now because onCreate calls showProductList. The "" prefix
                // below sends the text "null" when the fragment returns null.
                String product_no = productInfoFragment.getProuctNo();
                Intent data = new Intent();
                data.putExtra("prouctNo", "" + product_no);
                setResult(RESULT_CODE_2100, data);
                ProjectCenterProductInfoActivity.this.finish();
                break;
            // Reset and the background tap both finish without setResult, so the caller gets the
            // default cancelled result.
            case R.id.filter_reset:
                ProjectCenterProductInfoActivity.this.finish();
                break;
            case R.id.popup_goods_noview:
                ProjectCenterProductInfoActivity.this.finish();
                break;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public static final int REQUEST_CODE_2200 = 2200;
    /**
     * Result code set only by the confirm button.
     */
    public static final int RESULT_CODE_2100 = 2100;
}
