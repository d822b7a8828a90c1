/*
 * Shows paged search results for the keyword and type passed in by SearchActivity. Pull-to-refresh
 * resets the page to 1 and load-more advances it. Each request posts the keyword, page, a page
 * size of 10 and a searchType code through the presenter, tagged "/search". A successful response
 * is parsed and given to the adapter with isRefresh, which tells it whether to replace or append.
 * A failed load-more steps the page back, and a tapped item opens product or order detail
 * depending on the type.
 */
package com.norvotia.c.client.app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.mvp.bean.SearchResultResponse;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果
 *
 */
public class SearchResultActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView {

    @BindView(R.id.title_search_result_title)
    TitleBar titleBar;
    @BindView(R.id.smartRefreshLayout_search_result)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_search_rc)
    RecyclerView rcSearchResult;
    /**
     * Intent extra keys shared with SearchActivity.
     */
    public static String EXTRA_SEARCH_KEY = "extra_search_key";
    public static String EXTRA_SEARCH_TYPE = "extra_search_type";
    private String mSearchKey;
    private int mType = SearchActivity.SEARCH_TYPE_0;
    private SearchResultAdapter mAdapter;
    /**
     * mPage counts from 1. isRefresh records whether the last request was a refresh, and the
     * result handlers read it to decide whether to roll the page back.
     */
    private int mPage = 1;
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle leaves mSearchKey null, which the next check treats as empty.
        if (bundle != null) {
            mSearchKey = bundle.getString(EXTRA_SEARCH_KEY, null);
            mType = bundle.getInt(EXTRA_SEARCH_TYPE, SearchActivity.SEARCH_TYPE_0);
        }
        if (TextUtils.isEmpty(mSearchKey)) {
            ToastUtil.getInstance().showToast(this, "无法获取搜索关键词");
            finish();
            // Returning here skips initView, so no request is made without a keyword.
            return;
        }
        titleBar.getTvTitle().setText(mSearchKey);
        initView();
    }

    private void initView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The flag is set and the page advanced before the request, so a failure can undo
                // the increment.
                isRefresh = false;
                mPage += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                mPage = 1;
                getData();
            }
        });
        rcSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from an empty response and is filled later by updateData.
        mAdapter = new SearchResultAdapter(mType, new SearchResultResponse());
        mAdapter.setOnItemClick(new SearchResultAdapter.OnItemClick() {
            @Override
            public void itemClick(int position) {
                // The cast must match what the adapter holds for mType: type 0 holds
                // ProductMapBean items and any other type holds OrderMapBean items.
                if (mType == SearchActivity.SEARCH_TYPE_0) {
                    //商品 跳转商品详情
                    SearchResultResponse.ContentBean.ProductMapBean entity = (SearchResultResponse.ContentBean.ProductMapBean) mAdapter.getItemData(position);
                    Intent intent = new Intent(SearchResultActivity.this, ProductDetailActivity.class);
                    intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, entity.getId());
                    startActivity(intent);
                } else {
                    //跳转订单详情
                    SearchResultResponse.ContentBean.OrderMapBean entity = (SearchResultResponse.ContentBean.OrderMapBean) mAdapter.getItemData(position);
                    startActivity(new Intent(SearchResultActivity.this, OrderDetailActivity.class).putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, entity.getId()));
                }
            }
        });
        rcSearchResult.setAdapter(mAdapter);
        // First load uses page 1 with isRefresh already true from its initial value.
        getData();
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    private void getData() {
        Map<String, String> getDataMap = new HashMap<>();
        // The page goes as a string. For example, after two load-mores from page 1 this sends "3".
        getDataMap.put("pageNo", "" + mPage);
        getDataMap.put("keyword", mSearchKey);
        getDataMap.put("size", "10");
        // Maps SEARCH_TYPE_0 to server code "1" and any other type to "2".
        if (mType == SearchActivity.SEARCH_TYPE_0) {
            getDataMap.put("searchType", "1");
        } else {
            getDataMap.put("searchType", "2");
        }
        // The last argument is the request code that getDataSuccess checks.
        mvpPresenter.loadDataPostJson(SearchResultActivity.this, "http://api.example/getwap/search", getDataMap, "/search");
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String requestCode) {
        Log.e("zzfragment", "baseJsonEntity:" + json);
        // Responses with other codes are not parsed, but the refresh and load animations below are
        // still stopped.
        if (requestCode.equals("/search")) {
            try {
                SearchResultResponse entity = JsonParser.getInstance().parserJson(json, SearchResultResponse.class);
                if (entity != null && entity.getContent() != null) {
                    mAdapter.updateData(entity, isRefresh, mType);
                } else {
                    ToastUtil.getInstance().showToast(this, "获取数据失败:");
                    // Undoes a failed load-more. For example, if page 3 fails, mPage returns to 2
                    // so the next load-more asks for 3 again. A refresh is left alone because it
                    // is already at page 1.
                    if (!isRefresh && mPage > 1) {
                        mPage--;
                    }
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, "获取数据失败:" + e.getMessage());
                e.printStackTrace();
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
            }
        }
        // Both are called because this method cannot tell which gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void getDataFail(String error) {
        // Stops whichever animation is running before rolling back the page, the same way the
        // success path does.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (!isRefresh && mPage > 1) {
            mPage--;
        }
        ToastUtil.getInstance().showToast(this, "获取数据失败:" + error);
    }
}
