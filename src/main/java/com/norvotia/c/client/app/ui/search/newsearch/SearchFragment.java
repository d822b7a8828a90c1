/*
 * Shows the product results for one search type inside SearchNewActivity, reading the keyword from
 * that activity's text field each time it loads. Loads go through getData, which posts a page
 * request via the presenter tagged with the path; getDataSuccess or getDataFail then stop the
 * refresh indicators, feed the adapter and adjust paging. mPage and isRefresh decide which page is
 * requested and whether the response replaces or extends the list, while keySearchOrRefreshTag
 * records whether the load came from a new keyword or from pulling, which decides if the
 * empty-result layout may appear. Label and hot-key taps in the adapter only write into the
 * activity's text field, whose text watcher then triggers the search.
 */
package com.norvotia.c.client.app.ui.search.newsearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.category.detail.activity.ProductDetailNewActivity;
import com.norvotia.c.client.app.ui.search.SearchResultAdapter;
import com.norvotia.c.client.db.helper.SearchHistoryEntityDaoHelper;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SearchResultResponse;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.smartRefreshLayout_search_result)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.smartRefreshLayout_search_rc)
    RecyclerView rcSearchResult;

    public static String EXTRA_SEARCH_TYPE="extra_search_type";

    private SearchResultAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the type before super.onCreate; with no arguments mType keeps its initializer
        // value SEARCH_TYPE_0.
        Bundle bundle=getArguments();
        if(null!=bundle){
            mType=bundle.getInt(SearchFragment.EXTRA_SEARCH_TYPE,SearchNewActivity.SEARCH_TYPE_0);
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * The type travels in the arguments so onCreate reads it back, including when the system
     * recreates the fragment.
     */
    public static SearchFragment getInstance(int type){
        SearchFragment fragment=new SearchFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(SearchFragment.EXTRA_SEARCH_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflated once and reused, so later calls return the same root view.
        if(rootViewParent==null){
            rootViewParent=getLayoutInflater().inflate(R.layout.fragment_search,null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {
        initView();
    }

    private int mType= SearchNewActivity.SEARCH_TYPE_0;


    @BindView(R.id.no_search_data_layout_id)
    RelativeLayout no_search_data_layout;

    private void initView() {
        addViewToNoLoginlayout();
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the next page and appends it; tag 1 keeps the list visible
                // even if that page comes back empty.
                isRefresh = false;
                mPage += 1;
                keySearchOrRefreshTag=1;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and replaces the list.
                isRefresh = true;
                mPage = 1;
                keySearchOrRefreshTag=1;
                getData();
            }
        });

        rcSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));

        //自定义item的点击事件
        mAdapter = new SearchResultAdapter(getContext(), mType, true);
        mAdapter.setOnItemClick(new SearchResultAdapter.OnItemClick() {
            @Override
            public void itemClick(int position) {
                //记录搜索的内容, 更新"搜索历史"列表

                SearchHistoryEntityDaoHelper.getHelper().addHistory(mSearchKey, mType);
                mAdapter.notifyDataSetChanged();

                // The adapter reports only product positions while its history row is on, so this
                // is a product rather than the null returned for the history row.
                SearchResultResponse.ContentBean.ProductsInfosBean productMapBean = (SearchResultResponse.ContentBean.ProductsInfosBean) mAdapter.getItemData(position);

                Intent intent = new Intent(getContext(), ProductDetailNewActivity.class);
                intent.putExtra("extra_product_id", productMapBean.getProductNo());
                startActivity(intent);
            }
        });

        //从搜索历史列表中再次发起搜索
        mAdapter.setmLabelClick(new SearchResultAdapter.onLabelClick() {
            @Override
            public void onLableClick(String label) {
                ((SearchNewActivity) mActivity).rtSearchKey.setText(label);
                ((SearchNewActivity) mActivity).rtSearchKey.setSelection(label.length());
                // Setting the field's text makes the activity's text watcher search again, and
                // isRefresh true makes that result replace the list.
                isRefresh = true;
            }
        });

        //使用热词搜索
        mAdapter.setHotKeyClick(new SearchResultAdapter.onLabelClick() {
            // Unlike a history label, a hot key is saved to history before its text is put in the
            // field.
            @Override
            public void onLableClick(String label) {
                //记录搜索的内容, 更新"搜索历史"列表

                SearchHistoryEntityDaoHelper.getHelper().addHistory(label, mType);
                ((SearchNewActivity) mActivity).rtSearchKey.setText(label);
                ((SearchNewActivity) mActivity).rtSearchKey.setSelection(label.length());
                isRefresh = true;
            }
        });
        rcSearchResult.setAdapter(mAdapter);
        // First load once the page is set up; with an empty field it only clears the list, and
        // since keySearchOrRefreshTag is still 0 the layouts keep their visibility.
        getData();
    }


    private void addViewToNoLoginlayout() {
        LinearLayout noLoginlayout = null;
        // The empty-result view is added centered and filling no_search_data_layout; tapping its
        // open_kefu_parent_layout_id area opens a chat through OpenChatUtils.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_search_no_data_layout, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        no_search_data_layout.addView(view, layoutParams);
        noLoginlayout = (LinearLayout) view.findViewById(R.id.open_kefu_parent_layout_id);
        noLoginlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenChatUtils.openChat(mActivity);
            }
        });

    }

    /**
     * 0 before any search, 1 after pull-to-refresh or load-more, 2 after a new keyword search
     * through updateSearch.
     */
    private int keySearchOrRefreshTag = 0;


    /**
     * Only after a keyword search (tag 2) can the empty layout replace the list; after a pull (tag
     * 1) the list is always shown, and with tag 0 nothing changes.
     */
    public void showNoDataLayout(boolean isShow) {
        if (keySearchOrRefreshTag == 1) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            no_search_data_layout.setVisibility(View.GONE);

        } else if (keySearchOrRefreshTag == 2) {
            if (isShow){
                smartRefreshLayout.setVisibility(View.GONE);
                no_search_data_layout.setVisibility(View.VISIBLE);
            }else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                no_search_data_layout.setVisibility(View.GONE);

            }

        }
    }


    /**
     * New keyword: restart at page 1 and replace the list, with tag 2 so an empty result brings up
     * the empty layout.
     */
    public void updateSearch() {
        keySearchOrRefreshTag = 2;
        mPage = 1;
        isRefresh = true;
        getData();
    }

    private int mPage = 1;

    private boolean isRefresh = true;
    /**
     * Rewritten on every getData call; itemClick saves it to history.
     */
    private String mSearchKey;

    /**
     * An empty keyword stops both indicators, clears the list and sends no request. Page size is
     * fixed at 10. The path is also passed as tag so getDataSuccess can match the response.
     */
    private void getData() {
        // The keyword comes from the host activity's field, so this cast needs the fragment to be
        // attached to SearchNewActivity.
        mSearchKey = ((SearchNewActivity) mActivity).rtSearchKey.getText().toString();
        if (TextUtils.isEmpty(mSearchKey)) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            mAdapter.clearData();
            showNoDataLayout(false);
            return;
        }

        Map<String, String> parameterNames = new HashMap<>();
        parameterNames.put("pageNo", "" + mPage);
        parameterNames.put("keyword", mSearchKey);
        parameterNames.put("pageSize", "10");
        mvpPresenter.loadDataPostJson(getContext(), BaseServicesAPI.baseUrl + "/search/keyword", parameterNames, "/search/keyword");
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void getDataSuccess(String data, String tag) {
        // Both indicators stop on every response, whichever kind of load started it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (tag.equals("/search/keyword")) {
            try {
                SearchResultResponse searchResultResponse = JsonParser.getInstance().parserJson(data, SearchResultResponse.class);
                if (searchResultResponse != null) {
                    SearchResultResponse.ContentBean contentBean = searchResultResponse.getContent();
                    if (contentBean != null) {
                       List< SearchResultResponse.ContentBean.ProductsInfosBean> products= contentBean.getProductsInfos();
                       //保证产品数据不为空
                       if(products!=null&&products.size()>0) {
                           // Only a non-empty product list reaches the adapter, so an empty page
                           // leaves the current rows in place.
                           mAdapter.updateData(searchResultResponse, isRefresh, mType);
                           showNoDataLayout(false);
                       }else{
                           showNoDataLayout(true);
                       }
                    } else {
                        showNoDataLayout(true);
                    }
                } else {
                    showNoDataLayout(true);
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(getContext(), e.getMessage());
                showNoDataLayout(true);
                e.printStackTrace();
                // A failed load-more gives its page number back, e.g. page 3 failing sets mPage to
                // 2 so the next load-more asks for 3 again.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }

            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean data, String tag) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Same rollback when the request itself fails; refreshes need none because they always
        // restart at page 1.
        if ("/search/keyword".equals(tag) && !isRefresh && mPage > 1) {
            mPage--;
        }
        ToastUtil.getInstance().showToast(getContext(), data.msg);
    }

}
