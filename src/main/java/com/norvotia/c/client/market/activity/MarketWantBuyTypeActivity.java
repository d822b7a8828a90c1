/*
 * Picker for the category of a want-to-buy request: a left list of first-level categories and a
 * three-column grid of second-level categories on the right. onCreate sets up both lists, then
 * requests the first-level list and the hot categories together. Tapping a left entry marks it
 * selected, renames the grid header and requests either hot categories (entry 0) or that
 * category's second level. Tapping a grid item returns its category number to the caller with
 * RESULT_OK and closes. Right-side requests carry a numbered tag so only the newest one updates
 * the grid.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MarketFirstCategoryAdapter;
import com.norvotia.c.client.market.adapter.MarketSecondCategoryAdapter;
import com.norvotia.c.client.market.bean.MarketFirstCategoryBean;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MarketWantBuyTypeActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;

    private MarketFirstCategoryAdapter marketFirstCategoryAdapter;//一级分类
    private MarketSecondCategoryAdapter marketSecondCategoryAdapter;//二级分类
    private TextView market_tv_headerName;

    /**
     * Backing list for the right grid; getDataSuccess replaces it with each parsed response's
     * content.
     */
    private List<MarketSecondCategoryBean.ContentBean> secondList = new ArrayList<>();
    /**
     * Backing list for the left list; after the first-level response, entry 0 is the locally built
     * 热门推荐 item, followed by the server's categories.
     */
    private List<MarketFirstCategoryBean.ContentBean> contentBeanList = new ArrayList<>();
    private String headerName = "热门推荐";//标题
    /**
     * Incremented before each right-side request, so each tag is unique within this activity's
     * life.
     */
    private int rightRequestSeq;//右侧请求序号
    /**
     * Tag of the newest right-side request; getDataSuccess drops any tagged response that does not
     * equal it.
     */
    private String rightRequestTag;//最新右侧请求标记



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_want_buy_type);
        ImmersionBar.with(this).init();
        initView();
        loadData();
    }


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }



    /***
     * 加载一级分类
     */
    public void loadFirst() {
        Map map = new HashMap();
        // This tag has no '#', so its response always passes the staleness check in
        // getDataSuccess.
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryFirstCategory", map, "/mark/tradeCategory/queryFirstCategory",false);
    }

    /***
     *加载热门推荐
     */
    public void loadHot() {
        Map map = new HashMap();
        map.put("hotLabel",1);
        map.put("recommendLabel",0);
        map.put("topLabel",0);
        // The first call yields "/mark/tradeCategory/queryHotCategorys#1"; the part after '#' only
        // tells responses apart and is stripped before dispatch.
        rightRequestTag = "/mark/tradeCategory/queryHotCategorys#" + (++rightRequestSeq);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryHotCategorys", map, rightRequestTag,false);
    }


    /***
     * 加载二级分类
     */
    public void loadSecond(String categoryNo) {
        Map map = new HashMap();
        map.put("categoryNo",categoryNo);
        rightRequestTag = "/mark/tradeCategory/querySecondCategory#" + (++rightRequestSeq);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySecondCategory", map, rightRequestTag,false);//加载二级分类
    }


    private void loadData() {
        // Both requests go out at once; the grid starts with hot categories, matching the
        // preselected 热门推荐 entry on the left.
        loadFirst();
        loadHot();
    }

    private void initView() {
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("选择求购类目");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_left.setLayoutManager(manager);
        marketFirstCategoryAdapter = new MarketFirstCategoryAdapter(R.layout.market_category_left_item, contentBeanList);
        rv_left.setAdapter(marketFirstCategoryAdapter);

        marketFirstCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MarketFirstCategoryBean.ContentBean> data = adapter.getData();
                // market_tv_headerName is assigned further down in initView, but this listener
                // only runs on a tap, after initView has finished.
                headerName = data.get(position).getCategoryName();
                market_tv_headerName.setText(headerName);
                // Exactly one item ends up selected: the tapped one.
                for (int i=0;i<data.size();i++){
                    if (i==position){
                        data.get(i).setSelected(true);
                    }else {
                        data.get(i).setSelected(false);
                    }
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();

                // Position 0 is the 热门推荐 entry, which is built with no category number, so it maps
                // to the hot request instead of a second-level one.
                if(position==0){
                    loadHot();
                }else {
                    loadSecond(data.get(position).getCategoryNo());
                }

            }
        });

        GridLayoutManager manager1 = new GridLayoutManager(this,3);
        rv_right.setLayoutManager(manager1);
        marketSecondCategoryAdapter = new MarketSecondCategoryAdapter(R.layout.market_category_right_item, secondList);
        rv_right.setAdapter(marketSecondCategoryAdapter);
        // The header is inflated with no parent and held by the adapter; keeping its text view
        // lets later taps on the left list change its title.
        View headerView = LayoutInflater.from(this).inflate(R.layout.market_category_right_item_header, null);
        market_tv_headerName = headerView.findViewById(R.id.market_tv_headerName);
        market_tv_headerName.setText("热门推荐");
        marketSecondCategoryAdapter.setHeaderView(headerView);

        marketSecondCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketSecondCategoryBean.ContentBean itemData = (MarketSecondCategoryBean.ContentBean) adapter.getData().get(position);
                Intent intent = new Intent(MarketWantBuyTypeActivity.this, MarketWantToBuyGoodsActivity.class);
                // The caller reads the chosen second-level category from the secondCategoryNo
                // extra; the Intent's target class is not used to start anything here, only to
                // carry the result.
                intent.putExtra("secondCategoryNo", itemData.getCategoryNo());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String json, String requestDataType) {
        try {
            // Tagged responses come from right-side requests, and one whose tag differs from
            // rightRequestTag is stale. Example: loadHot sends #1, a tap sends
            // querySecondCategory#2, then #1's reply arrives and is dropped, while #2's reply is
            // stripped to its path and handled.
            if (requestDataType.indexOf('#') >= 0) {
                if (!requestDataType.equals(rightRequestTag)) {
                    return;
                }
                requestDataType = requestDataType.substring(0, requestDataType.indexOf('#'));
            }
            switch (requestDataType) {
                case "/mark/tradeCategory/queryFirstCategory":
                    contentBeanList.clear();
                    MarketFirstCategoryBean bean = JsonParser.getInstance().parserJson(json, MarketFirstCategoryBean.class);
                    List<MarketFirstCategoryBean.ContentBean> contentBeans = bean.getContent();
                    MarketFirstCategoryBean.ContentBean rmBean = new MarketFirstCategoryBean.ContentBean();
                    // The built first entry starts selected because the grid first shows hot
                    // categories.
                    rmBean.setSelected(true);
                    rmBean.setCategoryName("热门推荐");
                    contentBeanList.add(rmBean);
                    contentBeanList.addAll(contentBeans);
                    marketFirstCategoryAdapter.setNewData(contentBeanList);
                    marketFirstCategoryAdapter.notifyDataSetChanged();
                    break;
                // Hot and second-level responses share one branch. Only the latest request's
                // response fills the grid.
                case "/mark/tradeCategory/queryHotCategorys":
                case "/mark/tradeCategory/querySecondCategory":
                    // Clears the old list before secondList is pointed at the newly parsed content
                    // on the next lines.
                    secondList.clear();
                    Log.i("market","baseJsonEntity:"+json);
                    MarketSecondCategoryBean marketSecondCategoryBean = JsonParser.getInstance().parserJson(json, MarketSecondCategoryBean.class);
                    secondList = marketSecondCategoryBean.getContent();
                    marketSecondCategoryAdapter.setNewData(secondList);
                    marketSecondCategoryAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean error, String requestDataType) {
        // Failures are only logged, so the grid keeps whatever it showed before.
        Log.i("market", "requstDataType:" + requestDataType + error.code + error.msg);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_back:
                finish();
                break;
        }
    }


}
