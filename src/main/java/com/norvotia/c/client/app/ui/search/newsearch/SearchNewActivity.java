/*
 * Hosts the search bar and a tabbed pager of result pages. Every edit of the text field and every
 * IME search action asks the page at index mType to run updateSearch, and selecting a tab changes
 * mType, so a search goes to the selected tab's page. Result fragments reach back into rtSearchKey
 * to read the keyword and to set it from history or hot-key taps, which fires the text watcher
 * again. Back press, the back image and the cancel text all just finish the activity.
 */
package com.norvotia.c.client.app.ui.search.newsearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

/**
 * 搜索
 */

public class SearchNewActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {
    @BindView(R.id.search_titlebar_et)
    EditText rtSearchKey;
    @BindView(R.id.search_tab)
    TabLayout tbSearch;
    @BindView(R.id.search_result_vp)
    ViewPager vpResult;

    private SearchResultFragmentPagerAdapter mAdapter;

    public static  int SEARCH_TYPE_0=0;
    private int mType=SEARCH_TYPE_0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        // The title row is pushed down by the status bar height.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_layout_title);
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        params.topMargin = statusBarHeight;
        linearLayout.setLayoutParams(params);
        initView();

    }



    private void initView() {
        rtSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key re-runs the search for non-empty text; for empty text it shows a
                // toast and calls showNoDataLayout(false) on the current page, which hides the
                // empty layout unless no search has run yet.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(rtSearchKey.getText().toString())) {
                        //搜索
                        inputSearch();
                    } else {
                        ToastUtil.getInstance().showToast(SearchNewActivity.this, "请输入搜索词");
                       mAdapter.getItem(mType).showNoDataLayout(false);
                    }
                    // Returning true consumes the search action; any other action falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        rtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, so typing, deleting and text set from code by the result
                // pages each start a search on the current page.
                inputSearch();
            }
        });

        tbSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the page index that inputSearch uses.
                mType=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are tied to the pager here, so they follow the adapter set on the next lines.
        tbSearch.setupWithViewPager(vpResult);
        mAdapter=new SearchResultFragmentPagerAdapter(this,getSupportFragmentManager());
        vpResult.setAdapter(mAdapter);
    }


    private void inputSearch() {
       mAdapter.getItem(mType).updateSearch();
    }


    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @OnClick(R.id.father_return_img)
    void onbackImg() {
        onback();
    }

    @OnClick(R.id.tv_search_cancel)
    void onbackTv(){
        onback();
    }

    @Override
    public void onBackPressed() {
        onback();
    }

    /**
     * Back press, the back image and the cancel text all end here.
     */
    private void onback(){
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar, with light mode applied for it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(SearchNewActivity.this);
    }
    /**
     * Left empty; search responses are handled in the result page fragments.
     */
    @Override
    public void getDataSuccess(String data, String tag) {

    }

    @Override
    public void getDataFail(String err, Object... args) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }




}
