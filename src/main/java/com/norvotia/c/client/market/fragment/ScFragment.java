/*
 * Shows the signed-in user's collected goods in a paged list and, below it, a paged list of
 * recommended goods that is loaded only when the first collection page is empty, shorter than a
 * full page, or fails. One SmartRefreshLayout serves both lists, and the `type` flag decides which
 * list the next load-more request advances. Requests go through the presenter's loadDataPostJson
 * with the endpoint path as a tag. getDataSuccess and getDataFail use that tag to hand results to
 * dealWithSc or dealWithRecommend, or to roll back the page counters. initDataView must run before
 * any refresh, because onRefresh uses goodsListAdapter, which initDataView creates.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketCollectGoodsAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketCollectGoodsBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 商店收藏
 */
public class ScFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {
    /**
     * Collection list, stacked vertically and filled by dealWithSc.
     */
    @BindView(R.id.market_rv_sc)
    RecyclerView market_rv_sc;
    /**
     * Link in the empty state. Tapping it switches the main activity to page 0 and finishes the
     * host activity.
     */
    @BindView(R.id.market_tv_order_check_detail)
    TextView goToHome;

    /**
     * Empty-state block. It is shown when the first collection page is empty or fails, and hidden
     * once collection data arrives.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Recommended-goods list filled by dealWithRecommend. It is made visible together with tvTishi
     * and view whenever the empty state is shown.
     */
    @BindView(R.id.market_rv_recommend)
    RecyclerView recyclerViewTiJian;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.view)
    View view;
    /**
     * One-based collection page, sent as "pageNumber". It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Recommendation page, sent as "pageNum". It is reset to 1 before the recommendations restart
     * from the top.
     */
    private int pageNumRecommend = 1;
    private int pageSizeRecommend = 10;
    private MarketCollectGoodsAdapter adapter;
    private MarketGoodsListAdapter goodsListAdapter;
    /**
     * true sends load-more to the collection; false sends it to the recommendations. For example,
     * a first collection page of 7 items with pageSize 10 sets it to false, so the next pull-up
     * requests recommendation page 2.
     */
    private boolean type = true;

    /**
     * Inflates fragment_sc only once and caches it in rootViewParent, so later calls return the
     * same view tree.
     */
    @Override
    protected View loadLayout() {
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_sc, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * A single listener handles both pull-to-refresh and load-more for the two lists.
     */
    @Override
    protected void initViewListerner() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page counter is advanced before the request is sent; getDataFail steps it
                // back if the request fails.
                if (type){
                    pageNum++;
                    loadSc();
                }else {
                    pageNumRecommend++;
                    loadRecommend();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the no-more-data state, empties the recommendations and resets
                // both counters, but reloads only the collection. Recommendations return only if
                // dealWithSc or getDataFail calls loadRecommend again.
                smartRefreshLayout.resetNoMoreData();
                pageNumRecommend = 1;
                goodsListAdapter.setNewData(new ArrayList<GoodsBean.ContentBean.DataBean>());
                goodsListAdapter.notifyDataSetChanged();
                pageNum = 1;
                loadSc();
            }
        });
    }

    @Override
    protected void initDataView() {
        goToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.getCurMainActivity().goToPager(0);
                getActivity().finish();
            }
        });
        //收藏
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        market_rv_sc.setNestedScrollingEnabled(false);
        market_rv_sc.setLayoutManager(layoutManager);
        adapter = new MarketCollectGoodsAdapter(R.layout.market_sc_item, new ArrayList<MarketCollectGoodsBean.ContentBean.DataBean>());
        market_rv_sc.setAdapter(adapter);
        // A child view click on a collected item opens ThereUserInfoActivity with that item's
        // userName, userHeadImg and userCode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketCollectGoodsBean.ContentBean.DataBean dataBean = (MarketCollectGoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                mActivity.startActivity(new Intent(mActivity, ThereUserInfoActivity.class).
                        putExtra("userName", dataBean.getUserName()).
                        putExtra("userIcon", dataBean.getUserHeadImg()).
                        putExtra("userCode", dataBean.getUserCode()));
            }
        });
        // Tapping a collected item opens the goods detail, passing its trademarkNo as "detailNo".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketCollectGoodsBean.ContentBean.DataBean dataBean = (MarketCollectGoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                String trademarkNo = dataBean.getTrademarkNo();
                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", trademarkNo);
                getActivity().startActivity(intent);
            }
        });

        //推荐
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerViewTiJian.setLayoutManager(gridLayoutManager);
        recyclerViewTiJian.setNestedScrollingEnabled(false);
        goodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, new ArrayList<GoodsBean.ContentBean.DataBean>());
        goodsListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerViewTiJian.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean.ContentBean.DataBean dataBean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                String trademarkNo = dataBean.getTrademarkNo();
                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", trademarkNo);
                getActivity().startActivity(intent);
            }
        });
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean.ContentBean.DataBean dataBean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), ThereUserInfoActivity.class).
                        putExtra("userName", dataBean.getUserName()).
                        putExtra("userIcon", dataBean.getUserHeadImg()).
                        putExtra("userCode", dataBean.getUserCode()));
            }
        });

        // Only the collection is requested at start. The recommendations follow from the outcome
        // of that request.
        loadSc();
    }


    /**
     * Sends an empty firstCategoryNos list along with the current recommendation page. The path
     * tag routes the response to dealWithRecommend.
     */
    private void loadRecommend() {
        Map<String, Object> params_item = new HashMap<>();
        List<String> categorys = new ArrayList<>();
        params_item.put("firstCategoryNos", categorys);
        params_item.put("pageNum", pageNumRecommend);
        params_item.put("pageSize", pageSizeRecommend);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", params_item, "/mark/trademarkSell/getListByFirstCategorys", true);
    }

    /**
     * The collection endpoint takes the page as "pageNumber", while the recommendation endpoint
     * takes it as "pageNum".
     */
    private void loadSc() {
        Map<String, Object> params_item = new HashMap<>();
        params_item.put("pageNumber", pageNum);
        params_item.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/mark/collection/list", params_item, "/trade/mark/collection/list", true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String json, String api) {
        // Every successful response ends the refresh spinner. A JSON parse error is only printed,
        // and the lists keep their previous contents.
        smartRefreshLayout.finishRefresh();
        try {
            switch (api) {
                //收藏
                case "/trade/mark/collection/list":
                    dealWithSc(json);
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(json);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error, String api) {
        // Both indicators are stopped, since a failure can come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        switch (api) {
            //收藏
            case "/trade/mark/collection/list":
                // A failure on the first collection page is handled like an empty collection: the
                // empty state is shown and recommendations start. On a later page the counter is
                // rolled back, so if page 3 fails, pageNum returns to 2 and the next pull-up asks
                // for page 3 again.
                if (pageNum == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    recyclerViewTiJian.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    pageNumRecommend=1;
                    //加载推荐的
                    loadRecommend();
                    type = false;
                } else {
                    pageNum--;
                }
                break;
            case "/mark/trademarkSell/getListByFirstCategorys":
                // The recommendation page is rolled back only above 1, so the counter never drops
                // below the first page.
                if (pageNumRecommend > 1) {
                    pageNumRecommend--;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses one collection page. Page 1 replaces the list and decides whether recommendations are
     * needed; later pages append and use the server total to decide whether load-more stays open.
     */
    private void dealWithSc(String json) throws JSONException {
        Log.i("sun", "收藏数据====" + json);
        smartRefreshLayout.finishLoadmore();
        MarketCollectGoodsBean bean = JsonParser.getInstance().parserJson(json, MarketCollectGoodsBean.class);
        List<MarketCollectGoodsBean.ContentBean.DataBean> data = bean.getContent().getData();
        if (pageNum == 1) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            // A null or empty first page shows the empty state, restarts the recommendations at
            // page 1 and sends load-more to them.
            if (data == null || data.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerViewTiJian.setVisibility(View.VISIBLE);
                tvTishi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                pageNumRecommend=1;
                //加载推荐的
                loadRecommend();
                type = false;
            } else {
                llEmpty.setVisibility(View.GONE);
                // A first page shorter than pageSize means no further collection pages, so
                // recommendations are loaded below it. In this case pageNumRecommend is not reset
                // here and keeps its current value.
                if (data.size() < pageSize) {
                    loadRecommend();
                    type = false;
                }
                else {
                    type = true;
                }
            }
        } else {
            if (data != null && data.size() > 0) {
                adapter.addData(data);
                adapter.notifyDataSetChanged();
            }
            // Compares the adapter's item count with the server total. For example, with a total
            // of 25, reaching 25 items after page 3 marks load-more as having no more data.
            if (adapter.getItemCount() < bean.getContent().getTotal()) {
                smartRefreshLayout.finishLoadmore();
            } else {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
            llEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * Page 1 replaces the recommendations and later pages append to them. The same comparison of
     * item count against the server total then decides whether load-more stays open.
     */
    private void dealWithRecommend(String json) throws JSONException {
        GoodsBean bean = JsonParser.getInstance().parserJson(json, GoodsBean.class);
        List<GoodsBean.ContentBean.DataBean> data = bean.getContent().getData();
        if (pageNumRecommend == 1) {
            goodsListAdapter.setNewData(data);
            goodsListAdapter.notifyDataSetChanged();
        } else {
            goodsListAdapter.addData(data);
            goodsListAdapter.notifyDataSetChanged();
        }
        if (goodsListAdapter.getItemCount() < bean.getContent().getTotal()) {
            smartRefreshLayout.finishLoadmore();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }
}
