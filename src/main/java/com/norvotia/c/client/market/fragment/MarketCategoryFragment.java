/*
 * Lets the user browse market categories in two panes: a left list of first-level categories,
 * headed by a locally built "热门推荐" entry, and a three-column right grid showing either hot
 * categories or the second-level categories of the selected entry. onViewCreated binds the views,
 * builds both adapters in initView, then requests the first-level list and the hot categories.
 * Each right-grid request records its path and category in rightMethod and rightCategoryNo before
 * sending. getDataSuccess drops any right-grid response that no longer matches them, so a slow
 * earlier reply cannot overwrite a later selection. Tapping a grid item opens the next screen with
 * its category number.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.adapter.MarketFirstCategoryAdapter;
import com.norvotia.c.client.market.adapter.MarketSecondCategoryAdapter;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketCategoryFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener  {
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    private MarketFirstCategoryAdapter marketFirstCategoryAdapter;
    private MarketSecondCategoryAdapter marketSecondCategoryAdapter;

    private View rootView;
    private List<MarketFirstCategoryBean.ContentBean> contentBeanList = new ArrayList<>();
    private List<MarketSecondCategoryBean.ContentBean> secondList = new ArrayList<>();
    private TextView market_tv_headerName;
    /**
     * Title shown above the right grid; replaced by the name of the tapped left entry.
     */
    private String headerName="热门推荐";
    // Method name and category of the latest request made for the right grid; other grid responses are ignored.
    private String rightMethod = "/mark/tradeCategory/queryHotCategorys";
    /**
     * Category whose second-level list was last requested; null after loadHot, which turns off the
     * parent check in getDataSuccess.
     */
    private String rightCategoryNo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept so onViewCreated can bind it.
        rootView = inflater.inflate(R.layout.market_category_fragment, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, which sets listeners on the bound views.
        ButterKnife.bind(this, rootView);
        initView();
        loadData();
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
    public void getDataSuccess(String result, String requestDataType) {
        try {
            switch (requestDataType) {
                case "/mark/tradeCategory/queryFirstCategory":
                    // The list is rebuilt on each response: the synthetic entry, created selected,
                    // sits at position 0, so server item k lands at position k + 1.
                    contentBeanList.clear();
                    MarketFirstCategoryBean bean = JsonParser.getInstance().parserJson(result, MarketFirstCategoryBean.class);
                    List<MarketFirstCategoryBean.ContentBean> firstList = bean.getContent();
                    MarketFirstCategoryBean.ContentBean recommendBean = new MarketFirstCategoryBean.ContentBean();
                    recommendBean.setSelected(true);
                    recommendBean.setCategoryName("热门推荐");
                    contentBeanList.add(recommendBean);
                    contentBeanList.addAll(firstList);
                    marketFirstCategoryAdapter.setNewData(contentBeanList);
                    marketFirstCategoryAdapter.notifyDataSetChanged();
                    break;
                // Both right-grid responses fall through to the same handling.
                case "/mark/tradeCategory/queryHotCategorys":
                //"热门分类",类别加载
                case "/mark/tradeCategory/querySecondCategory":
                    // Drops a reply of the other kind; e.g. after a left tap sets rightMethod to
                    // the second-level path, a late hot-categories reply is ignored.
                    if (!requestDataType.equals(rightMethod)) {
                        break;
                    }
                    Log.i("deli", "baseJsonEntity:" + result);
                    MarketSecondCategoryBean secondBean = JsonParser.getInstance().parserJson(result, MarketSecondCategoryBean.class);
                    List<MarketSecondCategoryBean.ContentBean> rightList = secondBean.getContent();
                    // Drops a stale second-level reply: if the user taps A then B and A's list
                    // arrives last, its first item's parent number is A, not B. Only the first
                    // item is checked, and null or empty lists always pass.
                    if (rightCategoryNo != null && rightList != null && !rightList.isEmpty() && !rightCategoryNo.equals(rightList.get(0).getCategoryParentNo())) {
                        break;
                    }
                    secondList.clear();
                    // The field now points at the response's list, which setNewData hands to the
                    // adapter.
                    secondList = secondBean.getContent();
                    marketSecondCategoryAdapter.setNewData(secondList);
                    marketSecondCategoryAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean bean, String requestDataType) {
        // Failures are only logged, so both panes keep what they showed.
        Log.i("deli", "requstDataType:" + requestDataType + bean.code + bean.msg);
    }

    @Override
    protected View loadLayout() {
        // Returns null; this fragment inflates in onCreateView and binds in onViewCreated instead.
        return null;
    }

    @Override
    protected Unbinder binderView(View view) {
        return null;
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected void initDataView() {

    }

    private void loadData() {

        // loadHot runs after loadFirst and resets the right-grid guard to the hot request.
        loadFirst();
        loadHot();
    }

    /**
     * 获取一级分类
     */
    public void loadFirst() {
        Map<String, String> mMap = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/mark/tradeCategory/queryFirstCategory", mMap, "/mark/tradeCategory/queryFirstCategory",false);
    }

    /**
     * 获取热门分类
     */
    public void loadHot() {
        Map<String, Object> mMap = new HashMap<>();
        // Asks only for entries flagged hot, with the recommend and top flags set to 0.
        mMap.put("hotLabel",1);
        mMap.put("recommendLabel",0);
        mMap.put("topLabel",0);
        // Set before sending, so any reply to an earlier right-grid request fails the checks in
        // getDataSuccess.
        rightMethod = "/mark/tradeCategory/queryHotCategorys";
        rightCategoryNo = null;
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/mark/tradeCategory/queryHotCategorys", mMap, "/mark/tradeCategory/queryHotCategorys",false);
    }

    /**
     * 获取二级分类
     */
    public void loadSecond(String categoryNo) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("categoryNo",categoryNo);
        rightMethod = "/mark/tradeCategory/querySecondCategory";
        // Recorded so getDataSuccess can compare it with the reply's parent category number.
        rightCategoryNo = categoryNo;
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl()+ "/mark/tradeCategory/querySecondCategory", mMap, "/mark/tradeCategory/querySecondCategory",false);
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        //左边RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_left.setLayoutManager(layoutManager);
        marketFirstCategoryAdapter = new MarketFirstCategoryAdapter(R.layout.market_category_left_item, contentBeanList);
        rv_left.setAdapter(marketFirstCategoryAdapter);
        marketFirstCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MarketFirstCategoryBean.ContentBean> data = adapter.getData();
               // market_tv_headerName is assigned later in initView, before any tap can reach this
               // handler.
               headerName = data.get(position).getCategoryName();
                market_tv_headerName.setText(headerName);
                // Leaves exactly one entry selected: the tapped one.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
                // Position 0 is the synthetic entry, which carries no category number, so it
                // reloads hot categories; other entries load their own second-level list.
                if (position == 0) {
                    loadHot();
                } else {
                    loadSecond(data.get(position).getCategoryNo());
                }
            }
        });


        //右边RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_right.setLayoutManager(gridLayoutManager);
        marketSecondCategoryAdapter = new MarketSecondCategoryAdapter(R.layout.market_category_right_item, secondList);
        rv_right.setAdapter(marketSecondCategoryAdapter);
        // The header shows the same default title as headerName until a left entry is tapped.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.market_category_right_item_header, null);
         market_tv_headerName = headerView.findViewById(R.id.market_tv_headerName);
        market_tv_headerName.setText("热门推荐");
        marketSecondCategoryAdapter.setHeaderView(headerView);
        marketSecondCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketSecondCategoryBean.ContentBean bean = (MarketSecondCategoryBean.ContentBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TestActivity.class);
                // The grid item's own category number goes to the next screen as
                // "secondCategoryNo".
                intent.putExtra("secondCategoryNo", bean.getCategoryNo());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the hosting activity; search opens the search screen with "position" set to
        // 2.
        switch (v.getId()) {
            case R.id.market_back:
                getActivity().finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), MarketSearchActivity.class).putExtra("position", 2));
                break;
        }
    }
}
