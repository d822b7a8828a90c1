/*
 * Shows the user's browse history as a paged list and, when the first history page comes back
 * empty or fails, shows a recommendation list below it that then takes over load-more paging.
 * Every request goes through the presenter's loadDataPostJson with the endpoint path as its
 * request id, and getDataSuccess and getDataFail route each response by that id. The
 * refresh/load-more listener and the response handlers share the type flag, currentPage and
 * pageNumRecommend to decide which list pages next and whether a response replaces or appends.
 * Clearing history needs a confirmation dialog, and a successful clear requests page 1 again.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.market.adapter.MarketBrowseAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketBrowseHistoryBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketBrowseActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.market_back)
    ImageView market_back;

    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;

    @BindView(R.id.market_browse_clear)
    TextView market_browse_clear;

    @BindView(R.id.ll_layout_empty)
    LinearLayout llLayoutEmpty;

    @BindView(R.id.tv_goto_home)
    TextView tvGotoHome;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rv_market_you_want)
    RecyclerView recyclerViewTiJian;

    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    @BindView(R.id.view)
    View view;

    private MarketBrowseAdapter browseAdapter;

    private Dialog tipsDialog;
    /**
     * 1-based history page index: refresh and a successful clear set it to 1, load-more increments
     * it, and a failed later page decrements it again.
     */
    private int currentPage = 1;
    /**
     * Number of history entries requested per page, sent unchanged with every history request.
     */
    private int pageSize = 1;


    private int pageNumRecommend = 1;  //推荐分页下标
    private int pageSizeRecommend = 10;  //推荐分页大小

    private MarketGoodsListAdapter goodsListAdapter;


    /**
     * Decides which list load-more pages. It changes on a page-1 browse response: true when
     * history has entries, false when it is empty or the request fails.
     */
    private boolean type = true;  //true  浏览记录  false  推荐
    /**
     * initView must run before loadData, because the response handlers write into the adapters and
     * refresh layout that it sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_browse);
        ImmersionBar.with(this).init();
        initView();
        initTipDialog();
        loadData();
        MyMobclickAgent.sendDataStatistics(this,"jysc_historyPage");
    }

    /**
     * Requests history page currentPage; dealWithBrowse handles the reply, matched by the path
     * given as request id.
     */
    private void loadData() {
        HashMap map = new HashMap();
        map.put("pageNumber",currentPage);
        map.put("pageSize",pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+"/trade/mark/browse/list", map,"/trade/mark/browse/list",true);
    }

    /**
     * Requests recommendations with an empty category list and pages of 10, and dealWithRecommend
     * handles the reply.
     */
    private void loadRecommend(){
        List<String> firstCategoryNos=new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("firstCategoryNos",firstCategoryNos);
        param.put("pageNum",pageNumRecommend);
        param.put("pageSize",pageSizeRecommend);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+"/mark/trademarkSell/getListByFirstCategorys", param,"/mark/trademarkSell/getListByFirstCategorys",true);
    }

    /**
     * Sends an empty body using the overload without the trailing flag; on success getDataSuccess
     * resets to page 1 and reloads history.
     */
    private void clearBrowse() {
        HashMap map = new HashMap();

        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/mark/browse/clear", map, "/trade/mark/browse/clear");



    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("浏览记录");
        market_browse_clear.setVisibility(View.VISIBLE);
        market_browse_clear.setOnClickListener(this);

        tvGotoHome.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The history list starts empty and is filled only by dealWithBrowse.
        browseAdapter = new MarketBrowseAdapter(R.layout.item_market_browse, new ArrayList<>());
        browseAdapter.openLoadAnimation();
        recyclerView.setAdapter(browseAdapter);


        // A one-column grid holds recommendations, which stay hidden until page 1 of history is
        // empty or fails.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
        recyclerViewTiJian.setLayoutManager(layoutManager);
        recyclerViewTiJian.setNestedScrollingEnabled(false);// 禁止recyclerview滑动
        goodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item, new ArrayList());
        goodsListAdapter.openLoadAnimation();
        recyclerViewTiJian.setAdapter(goodsListAdapter);

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the clicked recommendation, passing its trademark
                // number as detailNo.
                GoodsBean.ContentBean.DataBean bean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                String detailNo = bean.getTrademarkNo();
                Intent intent=new Intent(mActivity,MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo",detailNo);
                startActivity(intent);
            }
        });

        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean.ContentBean.DataBean bean = (GoodsBean.ContentBean.DataBean) adapter.getData().get(position);
                // Only the owner name and owner icon are handled, and both open the same user
                // screen with name, avatar and user code.
                switch (view.getId()) {
                    case R.id.market_goods_owner_name:
                    case R.id.market_goods_owner_icon:
                        startActivity(new Intent(mActivity, ThereUserInfoActivity.class).putExtra("userName", bean.getUserName()).putExtra("userIcon", bean.getUserHeadImg()).putExtra("userCode", bean.getUserCode()));
                        break;
                }
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The type flag picks which list to page: with type false and pageNumRecommend at
                // 1, load-more asks for recommendation page 2 and leaves currentPage unchanged.
                if(type){
                    currentPage++;
                    loadData();
                }else {
                    pageNumRecommend++;
                    loadRecommend();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears and hides recommendations, resets both page indexes, and then requests
                // only history page 1, so recommendations come back only if that page is empty or
                // fails.
                smartRefreshLayout.resetNoMoreData();
                pageNumRecommend = 1;
                goodsListAdapter.setNewData(new ArrayList());
                goodsListAdapter.notifyDataSetChanged();
                tvTishi.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                recyclerViewTiJian.setVisibility(View.GONE);
                currentPage = 1;
                loadData();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.market_back:
                finish();
                break;
            case R.id.market_browse_clear:
                // The confirmation dialog opens only when history has entries and the dialog is
                // not already showing.
                if (browseAdapter.getData().size() > 0) {
                    if (tipsDialog != null && !tipsDialog.isShowing()) {
                        tipsDialog.show();
                    }
                }
                break;
            case R.id.tv_goto_home:
                // Switches the main screen to its first pager tab before closing this screen.
                MainFragmentActivity.getCurMainActivity().goToPager(0);
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String result, String requestId) {
        // Stops the refresh indicator before parsing, so it also stops when parsing throws.
        smartRefreshLayout.finishRefresh();
        try {
            switch (requestId) {
                case "/trade/mark/browse/list":
                    dealWithBrowse(result);
                    break;
                case "/trade/mark/browse/clear":
                    currentPage = 1;
                    loadData();
                    break;
                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(result);
                    break;
            }
        } catch (JSONException e) {
            // A parse failure is swallowed, so the lists keep their previous contents.
            e.getMessage(); //防止app崩溃
        }

    }


    private void dealWithBrowse(String result) throws JSONException {
        // Ends the load-more indicator at once, and for later pages the total check below sets its
        // final state.
        smartRefreshLayout.finishLoadmore();
        MarketBrowseHistoryBean bean = JsonParser.getInstance().parserJson(result, MarketBrowseHistoryBean.class);
        List<MarketBrowseHistoryBean.ContentBean.DataBean> dataList = bean.getContent().getData();
        // Page 1 replaces the list and decides between history and recommendations, while later
        // pages append; the no-more-data check runs only for later pages.
        if(currentPage==1){//刷新浏览记录
            browseAdapter.setNewData(dataList);
            browseAdapter.notifyDataSetChanged();

            // Non-empty page 1: history drives load-more and the recommendation block is hidden.
            if(dataList!=null&&dataList.size()>0){
                type=true;
                llLayoutEmpty.setVisibility(View.GONE);
                recyclerViewTiJian.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }else {//如果没有浏览记录显示猜你还想要
                llLayoutEmpty.setVisibility(View.VISIBLE);
                recyclerViewTiJian.setVisibility(View.VISIBLE);
                tvTishi.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                type=false;
                // Recommendations restart at page 1, so dealWithRecommend replaces rather than
                // appends.
                pageNumRecommend = 1;
                loadRecommend();
            }

        }else {
            if(dataList!=null&&dataList.size()>0){
                browseAdapter.addData(dataList);
                browseAdapter.notifyDataSetChanged();



            }

            // Compares the item count with the server total: 20 shown of 25 allows more, while 25
            // of 25 marks no more data.
            if (browseAdapter.getItemCount()<bean.getContent().getTotal()){
                smartRefreshLayout.finishLoadmore();
            }else {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    /**
     * Replaces the list on page 1 and appends otherwise, then sets load-more with the same total
     * check, for example 10 items of 10 total ends paging after the first page.
     */
    private void dealWithRecommend(String result) throws JSONException {
        GoodsBean bean = JsonParser.getInstance().parserJson(result, GoodsBean.class);
        List<GoodsBean.ContentBean.DataBean> dataList = bean.getContent().getData();
        if(pageNumRecommend==1){//刷新推荐
            goodsListAdapter.setNewData(dataList);
            goodsListAdapter.notifyDataSetChanged();
        }else {
            goodsListAdapter.addData(dataList);
            goodsListAdapter.notifyDataSetChanged();
        }

        if (goodsListAdapter.getItemCount()<bean.getContent().getTotal()){
            smartRefreshLayout.finishLoadmore();
        }else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String error_requestId) {
        // Both indicators are stopped whatever request failed, since either one may be showing.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        switch (error_requestId) {
            case "/trade/mark/browse/list":
                // A page-1 failure shows the same recommendation block as an empty history, and
                // load-more then pages recommendations. A failure on a later page gives that page back.
                if(currentPage==1){
                    llLayoutEmpty.setVisibility(View.VISIBLE);
                    recyclerViewTiJian.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    type=false;
                    pageNumRecommend=1;

                    loadRecommend();
                } else {
                    currentPage--;
                }

                break;
            case "/trade/mark/browse/clear":
                // A failed clear shows the server message and leaves the list as it was.
                ToastUtil.getInstance().showToast(mActivity, baseErrorDataModleBean.msg);
                break;
            case "/mark/trademarkSell/getListByFirstCategorys":

                // A failed recommendation load-more gives its page back.
                if (pageNumRecommend > 1) {
                    pageNumRecommend--;
                }
                break;
        }
    }

    /**
     * Builds the confirmation dialog once: the left view only dismisses it, and the right view
     * dismisses it and then calls clearBrowse.
     */
    private void initTipDialog() {
        View tipsView = LayoutInflater.from(this).inflate(R.layout.dialog_auth, null);
        TextView content = tipsView.findViewById(R.id.tv_content);
        TextView submitTv = tipsView.findViewById(R.id.tv_left);
        TextView cancelTv = tipsView.findViewById(R.id.tv_right);
        content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        content.setText("是否确认清空浏览记录？");
        submitTv.setTextColor(getResources().getColor(R.color.btn_blue_normal));
        cancelTv.setTextColor(getResources().getColor(R.color.btn_blue_normal));
        submitTv.setText("取消");
        cancelTv.setText("确认");
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                clearBrowse();
            }
        });
        // The click listeners read tipsDialog only when clicked, so creating it after them is
        // fine.
        tipsDialog = new Dialog(this, R.style.base_dialog);
        tipsDialog.setContentView(tipsView);
    }
}
