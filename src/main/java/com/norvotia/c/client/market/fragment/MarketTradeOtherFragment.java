/*
 * Shows the sub-categories of one trade category in a grid header and, below it, a paged
 * single-column list of items offered under that category. initDataView reads categoryNo from the
 * arguments, builds both views and fires two POST requests. The presenter answers through
 * getDataSuccess or getDataFail, which tell the responses apart by the path string passed as the
 * last argument. pageNum and all (the server's page total) are shared between refresh, loadMore
 * and dealWithRecommend. Each list answer or failure calls transData so the host can stop its
 * refresh and load-more indicators. refresh and loadMore use categoryNo, so they belong after
 * initDataView.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.event.TradeGoodsEvent;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketSubRvSortAdapter;
import com.norvotia.c.client.market.adapter.MarketTradeHomeAdapter;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.bean.MarketTradeHomeBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MarketTradeOtherFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;


    /**
     * The 1-based page requested next. Both refresh paths reset it to 1, loadMore steps it up, and
     * getDataFail steps it back when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page total from the last successful list answer. It stays 0 until the first answer arrives,
     * so a loadMore before then stops at once (pageNum 2 > 0).
     */
    private int all = 0;

    private MarketSubRvSortAdapter adapter;
    private LinearLayout llLayoutMore;
    /**
     * Host callback set through setTransData. It may stay null, so every use checks it first.
     */
    private TransData<String,String> transData;

   MarketTradeHomeAdapter goodsListAdapter;
    /**
     * Copy of the rows shown in the list, used to look up the seller when an avatar is tapped.
     */
    private List<MarketTradeHomeBean.ContentBean.DataBean> goodBeanList = new ArrayList<>();

    private String categoryNo;
    private int position;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    public void setTransData(TransData<String, String> transData) {
        this.transData = transData;
    }

    @Override
    protected View loadLayout() {
        // Inflates only once and reuses rootViewParent afterwards, so the layout and its header
        // keep their state when the view is requested again.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_market_trade_other, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);

    }

    @Override
    protected void initViewListerner() {

    }

    /**
     * Restarts from page 1, so dealWithRecommend replaces the rows instead of appending them.
     */
    public void refresh( ) {
        pageNum =1;
        loadRecommend(categoryNo);
    }



    /**
     * Example: with all = 3 and pageNum = 3, pageNum becomes 4, which exceeds 3. No request is
     * sent and only the host's indicators are stopped. pageNum stays above all until a refresh
     * resets it.
     */
    public void loadMore() {
        pageNum++ ;
        if (pageNum> all ) {
            if(transData !=null){ // no page left: the footer stops as an answer would stop it
                transData.transData("finishRefresh","finishLoadmore");
            }
            return;
        }
        loadRecommend(categoryNo);

    }


    /**
     * EventBus delivers a TradeGoodsEvent on the main thread, and it reloads page 1 just as
     * refresh() does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(TradeGoodsEvent event) {
        pageNum = 1;
        loadRecommend(categoryNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment from the bus once it is destroyed. The check avoids unregistering an
        // object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initDataView() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps repeated
        // initDataView calls harmless.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Header view: a five-column grid of sub-categories plus a row that expands or collapses
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_second_category,null);

        RecyclerView rvShow = view.findViewById(R.id.rv_show);
        rvShow.setLayoutManager(new GridLayoutManager(mActivity,5));
        adapter = new MarketSubRvSortAdapter(getContext(),getArguments().getString("categoryNo"));
        rvShow.setAdapter(adapter);

        llLayoutMore = view.findViewById(R.id.ll_layout_more);
        ImageView iv_showOrHide = view.findViewById(R.id.iv_showOrHide);

        llLayoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the adapter between collapsed and full display, keeping the arrow icon
                // in step.
                if (adapter.isMore){
                    adapter.setDataShowType(false);
                    iv_showOrHide.setImageResource(R.drawable.arrow_down);
                }else{
                    adapter.setDataShowType(true);
                    iv_showOrHide.setImageResource(R.drawable.arrow_up);
                }
            }
        });

        // A grid with a single span lays the items out as one column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setAutoMeasureEnabled(false);
        rv_list.setLayoutManager(manager);
        goodsListAdapter = new MarketTradeHomeAdapter(R.layout.goods_info_item, goodBeanList);
        goodsListAdapter.openLoadAnimation();
        rv_list.setAdapter(goodsListAdapter);
        rv_list.setAdapter(goodsListAdapter);
        // The header is added to the list adapter, so it scrolls together with the items.
        goodsListAdapter.addHeaderView(view);



        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The trademark number comes from the adapter's data at the tapped position and
                // goes to the detail screen together with this fragment's category.
                String detailNo = ((List<MarketTradeHomeBean.ContentBean.DataBean>) adapter.getData()).get(position).getTrademarkNo();

                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("firstCategory",categoryNo);
                intent.putExtra("detailNo", detailNo);
                getActivity().startActivity(intent);
            }
        });

      goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              Log.e("点击头像===","=======");
              // Seller name, avatar and code are taken from goodBeanList at the same position.
              startActivity(new Intent(getActivity(), ThereUserInfoActivity.class).putExtra("userName",goodBeanList.get(position).getUserName()).
                      putExtra("userIcon",goodBeanList.get(position).getUserHeadImg()).putExtra("userCode",goodBeanList.get(position).getUserCode())
                      );
          }
      });


        // Set only here. The header adapter above reads the argument directly, because this field
        // is still unset at that point.
        categoryNo = getArguments().getString("categoryNo");
        Log.e("二级类目===",categoryNo);
        position = getArguments().getInt("position");
        // Both requests go out together and may answer in either order, since getDataSuccess
        // routes each one by its path.
        loadSecond(categoryNo);
        loadRecommend(categoryNo);
    }

    public void loadSecond( String categoryNo) {
        Map params = new HashMap();
        params.put("categoryNo", categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySecondCategory", params, "/mark/tradeCategory/querySecondCategory", false);
    }
    /**
     * Sends the category as tradeCategoryNo, together with the current pageNum and a pageSize of
     * 10.
     */
    private void loadRecommend( String firstCategoryNo) {
        Map params = new HashMap();
        params.put("tradeCategoryNo", firstCategoryNo);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategoryNo", params, "/mark/trademarkSell/getListByFirstCategoryNo");
    }

    @Override
    public void getDataSuccess(String data, String url) {
        try {
            switch (url) {

                case "/mark/trademarkSell/getListByFirstCategoryNo":

                    // The indicators are stopped before parsing, so they stop even if parsing
                    // throws.
                    if(transData !=null){
                        transData.transData("finishRefresh","finishLoadmore");
                    }

                    dealWithRecommend(data);
                    break;

                case "/mark/tradeCategory/querySecondCategory":

                    // Fills the header grid with the returned sub-categories.
                    MarketSecondCategoryBean bean = JsonParser.getInstance().parserJson(data, MarketSecondCategoryBean.class);
                    List<MarketSecondCategoryBean.ContentBean> contentBeans = bean.getContent();
                    adapter.setData(contentBeans);

                    if (contentBeans!=null&&contentBeans.size() > 10) {//大于十条时才显示
                        llLayoutMore.setVisibility(View.VISIBLE);
                    } else {
                        llLayoutMore.setVisibility(View.GONE);
                    }

                    break;

            }
        } catch (JSONException e) {
            // A JSONException from either branch is only printed. The list and header keep their
            // previous contents.
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {
        // Shows the server's message for any failed request.
        ToastUtil.getInstance().showToast(mActivity, bean.msg);
        if(transData!=null){
            transData.transData("finishRefresh","finishLoadmore");
        }
        // Undoes the step taken by loadMore so the same page is asked for again. For example, a
        // failed page 3 sets pageNum back to 2, and the next loadMore requests page 3 again.
        if ("/mark/trademarkSell/getListByFirstCategoryNo".equals(url) && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void dealWithRecommend(String data) throws JSONException {

        Log.e("交易市场==数据:",data);
        MarketTradeHomeBean bean = JsonParser.getInstance().parserJson(data,MarketTradeHomeBean.class);
        // A code other than "0" leaves the rows, all and ll_sales unchanged.
        if (!TextUtils.equals("0", bean.getCode())) {
            return;
        }
        MarketTradeHomeBean.ContentBean content = bean.getContent();
        List<MarketTradeHomeBean.ContentBean.DataBean> dataBeans = content.getData();
        // Updated before the emptiness check, so an empty page still changes the limit that
        // loadMore compares against.
        all = content.getPageTotal();
        if (dataBeans!= null && dataBeans.size() > 0) {
            // Page 1 replaces both the adapter's rows and the copy; later pages append to both.
            if (pageNum == 1) {
                goodBeanList.clear();
                goodsListAdapter.setNewData(dataBeans);
            } else {
                goodsListAdapter.addData(dataBeans);
            }

            goodBeanList.addAll(dataBeans);//刷新数据,点击列表时使用

            ll_sales.setVisibility(View.GONE);
        } else {
            // ll_sales is shown only when the first page comes back empty. An empty later page
            // hides it.
            if (pageNum == 1){
                ll_sales.setVisibility(View.VISIBLE);
            }else{
                ll_sales.setVisibility(View.GONE);
            }

        }

}

}
