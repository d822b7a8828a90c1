/*
 * Shows a single-column list of recommended items, loaded page by page from the home advert list
 * and driven by MarketHomeRefreshBean events on EventBus. An event with position 0 and all 0
 * reloads page 1. Position 0 with any other all loads the next page, until the server's page total
 * is passed. Each success or failure of the advert request posts a MarketHomeRefreshBean with
 * position 1000, so listeners can end their refresh or load-more state. pageNum and all are shared
 * between the event handler and dealWithGuessYouWant.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketGoodsRecommendAdapter;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.bean.MarketHomeRefreshBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MarketTradeTwoFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.rv_jingpin)
    RecyclerView rvJingpin;
    private MarketGoodsRecommendAdapter guess_adapter;

    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Page total from the last non-empty advert answer; 0 until one arrives.
     */
    private int all = 0;
    /**
     * Backing list handed to the adapter and read by the avatar click handler.
     */
    private List<GoodsEsBean.ContentBeanX.ContentBean> guess_list = new ArrayList<>();


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflates a fresh root on each call and stores it in rootViewParent.
        rootViewParent = LayoutInflater.from(getContext()).inflate(R.layout.fragment_market_trade_two, null);
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        // Registers here so refresh events are received. The check avoids the exception EventBus
        // throws on a second registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initDataView() {
        initAdapter();
        loadGuessYouWant();
        loadRecommend("ADVERT");
    }


    @Override
    public void getDataSuccess(String data, String url) {
        try {
            switch (url) {
                case "/mark/trademarkSell/getHomeAdvertSellList":

                    // The end signal is posted before parsing, so it still goes out if parsing
                    // throws.
                    MarketHomeRefreshBean finishEvent = new MarketHomeRefreshBean();
                    finishEvent.setPosition(1000);
                    EventBus.getDefault().post(finishEvent);
                    dealWithGuessYouWant(data);
                  break;
                case "/mark/trademarkSell/getListByFirstCategorys":

                    break;
            }
        }catch (Exception e){
            // Any exception while handling a result steps pageNum back, so the next load-more asks
            // for the same page again. Page 1 is never lowered.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealRefursh(MarketHomeRefreshBean bean) {
        // Events with any other position are ignored, including the 1000 this fragment posts
        // itself.
        if( bean.getPosition()==0){
            if (bean.getAll()==0){//下拉刷新
                pageNum=1;
                loadGuessYouWant();
                loadRecommend("loadRecommend");
            }else{//上拉加载
                pageNum++ ;
                // Example: with all = 2 and pageNum = 2, pageNum becomes 3, which exceeds 2. Only
                // the end signal is posted and no request goes out. Before any data arrives, all
                // is 0, so the first load-more stops at once.
                if (pageNum> all ) {
                    MarketHomeRefreshBean finishEvent = new MarketHomeRefreshBean();
                    finishEvent.setPosition(1000);
                    EventBus.getDefault().post(finishEvent);
                    return;
                }
                loadGuessYouWant();
                loadRecommend("loadRecommend");

            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String url) {
        //刷新部分失败也需要下拉加载恢复
        MarketHomeRefreshBean finishEvent = new MarketHomeRefreshBean();
        finishEvent.setPosition(1000);
        EventBus.getDefault().post(finishEvent);
        // Only a failed advert page is stepped back. For example, a failed page 3 leaves pageNum
        // at 2, so the next load-more retries page 3.
        if ("/mark/trademarkSell/getHomeAdvertSellList".equals(url) && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initAdapter() {
       // Keeps the list out of its parent's nested scrolling.
       rvJingpin.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        rvJingpin.setLayoutManager(manager);
        guess_adapter = new MarketGoodsRecommendAdapter(R.layout.goods_info_item, guess_list);
        guess_adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rvJingpin.setAdapter(guess_adapter);

        guess_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's trademark number is the only extra passed to the detail screen.
                String detailNo = ((List<GoodsEsBean.ContentBeanX.ContentBean>) adapter.getData()).get(position).getTrademarkNo();
                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", detailNo);
                getActivity().startActivity(intent);
            }
        });

        guess_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,  View view, int position) {
                // Any of the three avatar or owner views opens the seller's profile, with name,
                // avatar and code taken from guess_list at that position.
                switch (view.getId()) {
                    case R.id.user_info_ll://头像
                    case R.id.market_goods_owner_icon://头像
                    case R.id.market_goods_owner_name://头像
                        Log.e("点击头像===","=======");
                        startActivity(new Intent(getActivity(), ThereUserInfoActivity.class).putExtra("userName",guess_list.get(position).getUserName()).
                                putExtra("userIcon",guess_list.get(position).getUserHeadImg()).putExtra("userCode",guess_list.get(position).getUserCode()));
                        break;
                }
            }
        });

    }


    private void loadGuessYouWant() {
        Map params = new HashMap();
        // Asks for 20 items per page with type 1, sending the current page as pageNo.
        params.put("size", 20);
        params.put("type", 1);//猜你喜欢
        params.put("pageNo", pageNum);
        Log.i("deli","详情查询猜你喜欢商品参数："+ new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getHomeAdvertSellList", params, "/mark/trademarkSell/getHomeAdvertSellList",true);
    }

    private void loadRecommend(String firstCategoryNo) {
        Map params = new HashMap();
        List<String> firstCategoryNos = new ArrayList<>();
        firstCategoryNos.add(firstCategoryNo);
        params.put("firstCategoryNos", firstCategoryNos);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByFirstCategorys", params, "/mark/trademarkSell/getListByFirstCategorys");
    }


    private void dealWithGuessYouWant(String data) throws JSONException {

        Log.i("deli","猜你喜欢结果："+data);
        GoodsEsBean bean = JsonParser.getInstance().parserJson(data, GoodsEsBean.class);
        // A null bean, null content or empty page returns early, so all and the list keep their
        // previous values.
        if (bean == null) return;

        GoodsEsBean.ContentBeanX content = bean.getContent();

        if (content == null || content.getContent().size()==0) return;

        all = bean.getContent().getPageTotal();

        // Page 1 clears and refills guess_list and hands it to setNewData. Later pages append only
        // the new rows through addData.
        if(pageNum==1){
            guess_list.clear();
            guess_list.addAll(content.getContent());
            if (guess_list != null && guess_list.size() > 0) {
                guess_adapter.setNewData(guess_list);
                guess_adapter.notifyDataSetChanged();
            }
        }else{
            guess_adapter.addData(content.getContent());
            guess_adapter.notifyDataSetChanged();
        }



    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no further refresh events reach the destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
