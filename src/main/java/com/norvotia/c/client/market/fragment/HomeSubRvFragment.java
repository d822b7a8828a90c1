/*
 * Shows one first-level market category: a five-column grid of its second-level categories with a
 * toggle row, and a one-column list of goods listed under it. The category number comes from the
 * fragment arguments, and onResume sends both requests through the presenter, tagging each with
 * its path string. getDataSuccess routes each response by that tag: it either fills the grid
 * adapter and decides whether the toggle row shows, or hands the goods JSON to dealWithRecommend.
 * The goods list object is shared between the fragment and the child-click handler, which reads it
 * by position.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.util.Log;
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
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.ThereUserInfoActivity;
import com.norvotia.c.client.market.adapter.MarketGoodsListAdapter;
import com.norvotia.c.client.market.adapter.MarketSubRvSortAdapter;
import com.norvotia.c.client.market.bean.GoodsBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HomeSubRvFragment  extends MvpFragment<NetWorkNewPresenter> implements  NetWorkNewView {
    /**
     * Grid adapter for second-level categories; the toggle row reads and flips its isMore flag.
     */
    private MarketSubRvSortAdapter adapter;
    private RecyclerView rv_show;
    /**
     * Found by id in initDataView rather than bound; shown only when more than ten second-level
     * categories arrive.
     */
    LinearLayout llLayoutMore;
    /**
     * Shown when the goods request returns no items, and hidden when it returns some.
     */
    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;
    private String categoryNo;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    MarketGoodsListAdapter goodsListAdapter;

    /**
     * Stays 1 in this code, so each goods request asks for the first page of 20 items.
     */
    private int pageNum=1;
    private int pageSize=20;
    /**
     * Backing list for the goods adapter; dealWithRecommend clears and refills it, and the
     * child-click handler reads it by position.
     */
    private List<GoodsBean.ContentBean.DataBean> goodBeanList = new ArrayList<>();
    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // Inflates only on the first call; later calls return the same view.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.home_sub_list_fragment, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        // The returned Unbinder comes from the generated binding, which fills rv_list and
        // ll_sales.
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {


    }


    @Override
    protected void initDataView() {
        rv_show = rootViewParent.findViewById(R.id.rv_show);
        rv_show.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // getArguments() must be non-null here, or getString throws NullPointerException; onResume
        // reads the same category number again.
        adapter = new MarketSubRvSortAdapter(mActivity, getArguments().getString("categoryNo"));
        rv_show.setAdapter(adapter);
        llLayoutMore = rootViewParent.findViewById(R.id.ll_layout_more);
        ImageView iv_showOrHide = rootViewParent.findViewById(R.id.iv_showOrHide);
        llLayoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the adapter between its two display states and swaps the arrow: up while
                // isMore is set, down otherwise.
                if (adapter.isMore){
                    adapter.setDataShowType(false);
                    iv_showOrHide.setImageResource(R.drawable.arrow_down);

                }else {
                    adapter.setDataShowType(true);
                    iv_showOrHide.setImageResource(R.drawable.arrow_up);

                }

            }
        });

        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        rv_list.setLayoutManager(manager);
        goodsListAdapter = new MarketGoodsListAdapter(R.layout.goods_info_item,goodBeanList);
        goodsListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_list.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsBean.ContentBean.DataBean> goodsList = adapter.getData();
                // The tapped item's trademark number goes to the detail screen as "detailNo".
                String detailNo = goodsList.get(position).getTrademarkNo();
                Intent intent=new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo",detailNo);
                getActivity().startActivity(intent);
            }
        });
        //跳转到用户信息界面
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the owner icon, its name or the surrounding row all open the same user
                // screen with that owner's name, head image and code.
                switch(view.getId()) {
                    case R.id.market_goods_owner_icon:
                    case R.id.user_info_ll:
                    case R.id.market_goods_owner_name:
                        Log.e("点击头像===", "=======");
                        startActivity(new Intent(getActivity(), ThereUserInfoActivity.class)
                                .putExtra("userName",goodBeanList.get(position).getUserName())
                                .putExtra("userIcon",goodBeanList.get(position).getUserHeadImg())
                                .putExtra("userCode",goodBeanList.get(position).getUserCode()));
                        break;

                }
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so both lists are requested again each time the fragment returns
        // to the foreground, always for page 1.
        categoryNo = getArguments().getString("categoryNo");
        loadSecond(categoryNo);
        loadRecommend(categoryNo);

    }

    public void loadSecond(String categoryNo) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("categoryNo",categoryNo);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/mark/tradeCategory/querySecondCategory", mMap, "/mark/tradeCategory/querySecondCategory",false);
    }

    private void loadRecommend(String categoryNo) {
        Map<String, Object> mMap = new HashMap<>();
        List<String> list=new ArrayList<>();
        list.add(categoryNo);
        mMap.put("firstCategoryNos",list);
        mMap.put("pageNum",pageNum);
        mMap.put("pageSize",pageSize);
        // Sent without the trailing flag that loadSecond passes; the category goes in as a
        // one-element list under "firstCategoryNos".
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/mark/trademarkSell/getListByFirstCategorys", mMap, "/mark/trademarkSell/getListByFirstCategorys");
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String requestDataType) {
        // requestDataType equals the path tag given to loadDataPostJson, so each case matches
        // exactly one request; a JSONException from parsing is printed and the views keep their
        // previous state.
        try { switch (requestDataType){
            case "/mark/tradeCategory/querySecondCategory":
                MarketSecondCategoryBean  secondBean = JsonParser.getInstance().parserJson(result, MarketSecondCategoryBean.class);
                List<MarketSecondCategoryBean.ContentBean> secondList = secondBean.getContent();
                adapter.setData(secondList);
                // Ten or fewer items, or none, hide the toggle row; e.g. 10 items hide it, 11 show
                // it.
                if (secondList==null||secondList.size()<=10){
                    llLayoutMore.setVisibility(View.GONE);
                }else {
                    llLayoutMore.setVisibility(View.VISIBLE);
                }

                break;

                case "/mark/trademarkSell/getListByFirstCategorys":
                    dealWithRecommend(result);

                break;
            default:

                break;
        }}catch(JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String requestDataType) {
        // Shows the server message as a toast for either request; the lists are left unchanged.
        ToastUtil.getInstance().showToast(mActivity,bean.msg);
    }

    private void dealWithRecommend(String baseJsonString) throws JSONException {
        GoodsBean goodsBean = JsonParser.getInstance().parserJson(baseJsonString, GoodsBean.class);
        List<GoodsBean.ContentBean.DataBean> dataBeanList = goodsBean.getContent().getData();
        // A non-empty page replaces the whole list rather than appending to it, then hides
        // ll_sales; an empty or null page leaves the old items in place and shows ll_sales.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            if (dataBeanList != null) {
                goodBeanList.clear();
                goodBeanList.addAll(dataBeanList);
            }
            goodsListAdapter.setNewData(goodBeanList);
            goodsListAdapter.notifyDataSetChanged();
            ll_sales.setVisibility(View.GONE);
        } else {
            ll_sales.setVisibility(View.VISIBLE);
        }
    }

}
