/*
 * Shows the product list for one category. onCreate reads the category number and name from the
 * launching intent, puts the name in the title bar, and places a ProductInfoFragment set up with
 * that number in the frame container. The intent data must be read before showFragment, because
 * the fragment receives categoryNo at that point. The NetWorkView callbacks and the click handler
 * are empty.
 */
package com.norvotia.c.client.app.ui.category;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBar;

public class ProductInfoActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.titlebar_id)
    TitleBar titlebar;
    /**
     * Filled from the intent extra "categoryNo". getStringExtra returns null when the extra is
     * absent, which replaces this empty default.
     */
    public String categoryNo = "";
    private String categoryName;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        setContentView(R.layout.product_info_pager_layout);
        // Runs after setContentView because the title bar view comes from that layout.
        setDataToTitlebar();
        showFragment();
    }

    private void getIntentData(){
        categoryNo = getIntent().getStringExtra("categoryNo");
        categoryName = getIntent().getStringExtra("categoryName");
    }

    private void setDataToTitlebar(){
        titlebar.getTvTitle().setText(categoryName);
    }
    ProductInfoFragment productInfoFragment = null;
    /**
     * Shows a new fragment on each call, replacing any already in the container. From-type 2 makes
     * a tap on a list row open ProductDetailActivity.
     */
    private void showFragment(){
        productInfoFragment = new ProductInfoFragment();
        productInfoFragment.setFromType(2);
        productInfoFragment.setCategoryNo(categoryNo);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_id, productInfoFragment).commit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String data, String path) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void onClick(View v) {

    }
}
