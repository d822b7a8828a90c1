/*
 * Shows the signed-in user's order evaluations as a paged list, and falls back to a paged list of
 * recommended goods when the first evaluation page comes back empty. initDataView sets up both
 * lists and makes the first loadPj request. Responses come back through getDataSuccess, which
 * routes them by their endpoint tag to dealWithPj or dealWithRecommend. dealWithPj sets the type
 * flag, which decides which list the load-more gesture pages. pageNum and pageNumRecommend are
 * shared by the loaders, the handlers, the refresh listener and getDataFail, which rolls a page
 * back when a request fails.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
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
import com.norvotia.c.client.market.activity.MarketCommentsDetailActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.adapter.MarketOrderPJAdapter;
import com.norvotia.c.client.market.bean.CommentsBean;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.view.RecyclerViewSpacesItemDecoration;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//订单评价
public class PjFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.market_rv_sc)
    RecyclerView market_rv_sc;

    @BindView(R.id.market_tv_order_check_detail)
    TextView goToHome;
    private MarketOrderPJAdapter adapter;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.market_rv_recommend)
    RecyclerView recyclerViewTiJian;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page index for the evaluation list; load-more raises it before the request, and
     * getDataFail lowers it again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server, and also the threshold dealWithPj uses to decide whether a
     * later page was full and more may follow.
     */
    private int pageSize = 10;
    /**
     * One-based page index for the recommended goods list; it goes back to 1 on refresh and
     * whenever an empty first evaluation page starts the recommendations again.
     */
    private int pageNumRecommend = 1;
    private int pageSizeRecommend = 10;


    private MarketGoodsListAdapter goodsListAdapter;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.view)
    View view;


    /**
     * True while the evaluation list has content; dealWithPj sets it to false after an empty first
     * page, so load-more then pages the recommendations instead.
     */
    private boolean type = true;

    @Override
    protected View loadLayout() {
        // The layout is inflated only once and cached in rootViewParent, so later calls return the
        // same view tree.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_pj, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View rootViewParent) {
        return ButterKnife.bind(this, rootViewParent);
    }

    @Override
    protected void initViewListerner() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page counter is raised before the request goes out; on failure, getDataFail
                // lowers it again so the same page is asked for next time.
                if (type) {
                    pageNum++;
                    loadPj();
                } else {
                    pageNumRecommend++;
                    loadRecommend();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data state re-enables load-more; the recommendation list
                // and its views are cleared here because dealWithPj decides again, from the new
                // first page, whether to show them.
                smartRefreshLayout.resetNoMoreData();
                pageNumRecommend = 1;
                goodsListAdapter.setNewData(new ArrayList<>());
                goodsListAdapter.notifyDataSetChanged();
                tvTishi.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                recyclerViewTiJian.setVisibility(View.GONE);
                pageNum = 1;
                loadPj();
            }
        });
    }

    @Override
    protected void initDataView() {
        goToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the main screen to pager 0 and closes the hosting activity, so the user
                // lands on that page.
                MainFragmentActivity.getCurMainActivity().goToPager(0);
                getActivity().finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        market_rv_sc.setNestedScrollingEnabled(false);
        market_rv_sc.setLayoutManager(layoutManager);
        adapter = new MarketOrderPJAdapter(R.layout.market_pj_item, new ArrayList());
        market_rv_sc.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the comment detail for the tapped order, passing the current user's code,
                // the item's role and a fixed type of 0.
                CommentsBean.ContentBean item = (CommentsBean.ContentBean) adapter.getData().get(position);
                String evaluateUserCode = UserHelper.getUserInfo().content.userCode;
                Intent intent = new Intent(getActivity(), MarketCommentsDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("queryUserCode", evaluateUserCode);
                intent.putExtra("role", item.getRole());
                intent.putExtra("type", 0);
                getActivity().startActivity(intent);
            }
        });


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 1);
        recyclerViewTiJian.setLayoutManager(gridLayoutManager1);
        recyclerViewTiJian.setNestedScrollingEnabled(false);
        goodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, new ArrayList());
        goodsListAdapter.openLoadAnimation();
        recyclerViewTiJian.setAdapter(goodsListAdapter);


        // A child view tap in a goods row opens that seller's profile, using the name, avatar and
        // user code from the row's data.
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean.ContentBean.DataBean item = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                mActivity.startActivity(new Intent(mActivity, ThereUserInfoActivity.class)
                        .putExtra("userName", item.getUserName())
                        .putExtra("userIcon", item.getUserHeadImg())
                        .putExtra("userCode", item.getUserCode()));
            }
        });

        // A tap on the row itself opens the goods detail, keyed by the row's trademark number.
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String trademarkNo = ((GoodsBean.ContentBean.DataBean) adapter.getData().get(position)).getTrademarkNo();
                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", trademarkNo);
                getActivity().startActivity(intent);
            }
        });

        // The decoration reads its spacing from these named keys, giving each recommended item a
        // value of 15 at the bottom and at the left.
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("bottom_decoration", 15);
        spaces.put("left_decoration", 15);
        recyclerViewTiJian.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));

        // The first request uses pageNum 1, so dealWithPj treats its result as a first page.
        loadPj();
    }

    /**
     * Posts the page request for the user's evaluations with evaluateRoleType 0. queryUserCode is
     * added only when user info and its content are present. The endpoint path is passed again as
     * the tag that getDataSuccess matches on.
     */
    private void loadPj() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("evaluateRoleType", 0);
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            map.put("queryUserCode", UserHelper.getUserInfo().content.getUserCode());
        }
        mvpPresenter.loadDataPostJson(mActivity,  MarketBaseServicesAPI.getBaseUrl() + "/trade/order/evaluate/person/list", map, "/trade/order/evaluate/person/list");
    }


    /**
     * Posts a request for recommended goods with an empty category list and the recommendation
     * page counters; its path string is also the routing tag.
     */
    private void loadRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstCategoryNos", new ArrayList<>());
        map.put("pageNum", pageNumRecommend);
        map.put("pageSize", pageSizeRecommend);
        mvpPresenter.loadDataPostJson(mActivity,  MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", map, "/mark/trademarkSell/getListByFirstCategorys", true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String res, String tag) {
        // The refresh indicator is stopped for either tag. A tag that matches neither case is
        // ignored, and a JSONException is only printed.
        smartRefreshLayout.finishRefresh();
        try {
            switch (tag) {
                case "/trade/order/evaluate/person/list":
                    dealWithPj(res);
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(res);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On page 1 the list is replaced, and on later pages it is appended to. Paging stops once the
     * adapter's item count reaches the server's total: for example, with a total of 25, after a
     * third page of 5 items the count is 25, so no more data is signalled.
     */
    private void dealWithRecommend(String string) throws JSONException {
        GoodsBean goodsBean = JsonParser.getInstance().parserJson(string, GoodsBean.class);
        List<GoodsBean.ContentBean.DataBean> data = goodsBean.getContent().getData();

        if (pageNumRecommend == 1) {
            goodsListAdapter.setNewData(data);
            goodsListAdapter.notifyDataSetChanged();
        } else {
            goodsListAdapter.addData(data);
            goodsListAdapter.notifyDataSetChanged();
        }

        if (goodsListAdapter.getItemCount() < goodsBean.getContent().getTotal()) {
            smartRefreshLayout.finishLoadmore();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void dealWithPj(String string) throws JSONException {
        // The load-more indicator is stopped first, so a first-page response also ends any pending
        // load-more state.
        smartRefreshLayout.finishLoadmore();
        CommentsBean commentsBean = JsonParser.getInstance().parserJson(string, CommentsBean.class);
        List<CommentsBean.ContentBean> content = commentsBean.getContent();

        if (pageNum == 1) {
            adapter.setNewData(content);
            adapter.notifyDataSetChanged();

            // A null or empty first page shows the empty view, the hint and the recommendations,
            // switches load-more to recommendations and loads them from page 1.
            if (content == null || content.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerViewTiJian.setVisibility(View.VISIBLE);
                tvTishi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                type = false;
                pageNumRecommend = 1;
                loadRecommend();
            } else {
                // A non-empty first page hides the fallback views and hands load-more back to the
                // evaluation list.
                llEmpty.setVisibility(View.GONE);
                recyclerViewTiJian.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                type = true;
            }
        } else {
            if (content != null && content.size() > 0) {
                adapter.addData(content);
                adapter.notifyDataSetChanged();
            }

            // A later page that holds at least pageSize items is taken to mean more may follow: 10
            // items keeps load-more open, while 7 items, or a null list, ends it.
            if (content != null && pageSize <= content.size()) {
                smartRefreshLayout.finishLoadmore();
            } else {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean err, String tag) {
        // Both indicators are stopped because the failed request could have come from either a
        // refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Only the counter for the failed endpoint is rolled back, and only above 1, so a retry
        // asks for the same page and page 1 never drops to 0.
        if ("/trade/order/evaluate/person/list".equals(tag) && pageNum > 1) {
            pageNum--;
        } else if ("/mark/trademarkSell/getListByFirstCategorys".equals(tag) && pageNumRecommend > 1) {
            pageNumRecommend--;
        }
    }

}
