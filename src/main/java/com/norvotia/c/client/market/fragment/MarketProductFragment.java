/*
 * Shows a two-pane market category picker: first-level categories in a vertical list on the left,
 * and on the right a three-column grid holding either the hot categories or the children of the
 * tapped left category. initDataView wires both RecyclerViews, adds a header to the grid and calls
 * loadData, which requests the left list and the hot grid. Every network answer comes back through
 * getDataSuccess, keyed by its request path. rightMethod and rightCategoryNo record the latest
 * grid request, so a late answer to an older request is dropped. Tapping a grid item opens a
 * supply or purchase release screen depending on type, and onResume refreshes canPublic, which
 * decides whether supply release opens directly or through the dialog built in initDialog.
 */
package com.norvotia.c.client.market.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.my.setting.EnterpriseAuthActivity;
import com.norvotia.c.client.market.activity.BuyReleaseActivity;
import com.norvotia.c.client.market.activity.GoodsReleaseActivity;
import com.norvotia.c.client.market.activity.MarketSearchActivity;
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
import org.json.JSONObject;

/**
 * Acts as the view of its own presenter, so every request result returns through getDataSuccess or
 * getDataFail with the request path passed as methodName.
 */
public class MarketProductFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    @BindView(R.id.market_back)
    ImageView market_back;
    /**
     * Not bound through ButterKnife: it lives in the grid's header view and is looked up in
     * initDataView, so it is null until that method runs.
     */
    private TextView market_tv_headerName;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    /**
     * Set only through setProductType and forwarded as the "from" extra, and only when the supply
     * release screen opens.
     */
    private  String fromLocation;

    private MarketFirstCategoryAdapter marketFirstCategoryAdapter;
    private MarketSecondCategoryAdapter marketSecondCategoryAdapter;

    /**
     * Backing list for the left adapter. After a first-category answer, index 0 always holds the
     * synthetic hot entry, which is why a tap at position 0 reloads hot categories.
     */
    private List<MarketFirstCategoryBean.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Backing list for the grid; each accepted grid answer replaces the reference instead of
     * refilling the old list.
     */
    private List<MarketSecondCategoryBean.ContentBean> secondList = new ArrayList<>();
    /**
     * Text of the grid header; it changes to the name of each tapped left category.
     */
    private String headerName = "热门推荐";
    /**
     * Method name of the latest request made for the right grid; other grid responses are ignored.
     */
    private String rightMethod = "/mark/tradeCategory/queryHotCategorys";
    /**
     * Category number of the latest second-level request, or null after loadHot; it is compared
     * with the parent number of the first returned item to drop stale answers.
     */
    private String rightCategoryNo;

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected View loadLayout() {
        // The inflated root is cached in rootViewParent and reused when the view is created again,
        // so the layout is inflated once per fragment instance.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.market_product_fragment, null);
        }
        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View view) {
        // Fills the four @BindView fields through MarketProductFragment_ViewBinding; the returned
        // Unbinder nulls them again.
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initViewListerner() {
        // The publish dialog is built ahead of time so that the grid click handler only has to
        // show it.
        initDialog();
    }

    @Override
    protected void initDataView() {
        market_back.setOnClickListener(this);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_left.setLayoutManager(layoutManager);
        // The adapter holds contentBeanList itself, so changes written to that list by
        // getDataSuccess appear after notifyDataSetChanged.
        marketFirstCategoryAdapter = new MarketFirstCategoryAdapter(R.layout.market_category_left_item, contentBeanList);
        rv_left.setAdapter(marketFirstCategoryAdapter);
        marketFirstCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works on the adapter's own list, which is contentBeanList, so the selection
                // flags set here persist for later redraws.
                List<MarketFirstCategoryBean.ContentBean> data = adapter.getData();
                headerName = data.get(position).getCategoryName();
                market_tv_headerName.setText(headerName);

                // Leaves exactly one row selected: with 5 rows, tapping position 2 sets the flag
                // true at 2 and false at 0, 1, 3 and 4.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();

                // Position 0 is the synthetic hot entry, which has no category number, so it
                // reloads hot categories instead of querying children.
                if (position == 0) {
                    loadHot();
                } else {
                    loadSecond(data.get(position).getCategoryNo());
                }

            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_right.setLayoutManager(gridLayoutManager);
        marketSecondCategoryAdapter = new MarketSecondCategoryAdapter(R.layout.market_category_right_item, secondList);
        rv_right.setAdapter(marketSecondCategoryAdapter);
        // The header is inflated here rather than bound. Its label starts with the hot text to
        // match the loadHot request that loadData sends first.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.market_category_right_item_header, null);
        market_tv_headerName = (TextView) headerView.findViewById(R.id.market_tv_headerName);
        market_tv_headerName.setText("热门推荐");
        marketSecondCategoryAdapter.setHeaderView(headerView);
        marketSecondCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field so the dialog's continue button can still read the chosen
                // category after the dialog opens.
                bean = (MarketSecondCategoryBean.ContentBean) adapter.getData().get(position);
                // When not logged in, no release screen opens; a toast shows and the login screen
                // starts instead.
                if (!isLogin) {
                    toastShow("您还没有登录");
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                } else {
                    // Only "sale" and "buy" lead anywhere; any other type value makes a tap do
                    // nothing.
                    if (TextUtils.equals(type, "sale") ) { //进入供应界面
                        // canPublic starts true and is rewritten by each getUserSellEnable answer,
                        // so before the first answer the supply screen opens directly.
                        if (canPublic) {
                            Intent intent1 = new Intent(getActivity(), GoodsReleaseActivity.class);
                            intent1.putExtra("categoryNo", bean.getCategoryNo());
                            intent1.putExtra("categoryName", bean.getCategoryName());
                            intent1.putExtra("from",fromLocation);
                            getActivity().startActivity(intent1);
                        } else {
                            // Shown only if initDialog has built it and it is not already visible,
                            // so repeated taps do not reopen it.
                            if (mShowPublicDialog != null && !mShowPublicDialog.isShowing()) {
                                mShowPublicDialog.show();
                            }
                        }
                    } else if (TextUtils.equals(type, "buy")) { //进入求购界面
                        Intent intent = new Intent(getActivity(), BuyReleaseActivity.class);
                        intent.putExtra("categoryNo", bean.getCategoryNo());
                        intent.putExtra("categoryName", bean.getCategoryName());
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        // Runs after both adapters exist, because the answers to these requests write into them.
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.market_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private boolean canPublic = true;
    /**
     * The type defaults to "sale" and fromLocation to null, so this must be called before a grid
     * tap for other values to take effect.
     */
    public void  setProductType(String type,String fromLocation){
        this.type =type;
        this.fromLocation = fromLocation;
    }
    private String type = "sale";

    @Override
    public void getDataSuccess(String result, String methodName) {
        try {
            // methodName is the path string passed to loadDataPostJson as the tag, so it decides
            // which response shape is parsed.
            switch (methodName) {
                case "/mark/tradeCategory/queryFirstCategory":
                    // Cleared before parsing, so a repeated first-category answer rebuilds the
                    // list instead of appending to it.
                    contentBeanList.clear();

                    MarketFirstCategoryBean marketFirstCategoryBean = JsonParser.getInstance().parserJson(result, MarketFirstCategoryBean.class);
                    List<MarketFirstCategoryBean.ContentBean> content = marketFirstCategoryBean.getContent();

                    // Synthetic first row, preselected and carrying only a name; it stands for the
                    // hot categories.
                    MarketFirstCategoryBean.ContentBean contentBean = new MarketFirstCategoryBean.ContentBean();
                    contentBean.setSelected(true);
                    contentBean.setCategoryName("热门推荐");

                    contentBeanList.add(contentBean);
                    contentBeanList.addAll(content);

                    marketFirstCategoryAdapter.setNewData(contentBeanList);
                    marketFirstCategoryAdapter.notifyDataSetChanged();
                    break;
                // Hot and second-level responses both replace the right grid; only a response to
                // the latest kind of grid request is shown.
                case "/mark/tradeCategory/queryHotCategorys":
                case "/mark/tradeCategory/querySecondCategory":
                    // Example: the user taps a category, which sets rightMethod to the
                    // second-category path, and then the hot answer from loadData arrives. Its
                    // path does not match rightMethod, so it is skipped and the grid waits for the
                    // children.
                    if (!methodName.equals(rightMethod)) {
                        break;
                    }
                    Log.i("deli", "baseJsonEntity:"+result);
                    MarketSecondCategoryBean marketSecondCategoryBean = JsonParser.getInstance().parserJson(result, MarketSecondCategoryBean.class);
                    List<MarketSecondCategoryBean.ContentBean> rightList = marketSecondCategoryBean.getContent();
                    // A second-level answer for a category tapped earlier than the latest one is ignored too.
                    if (rightCategoryNo != null && rightList != null && !rightList.isEmpty() && !rightCategoryNo.equals(rightList.get(0).getCategoryParentNo())) {
                        break;
                    }
                    secondList.clear();
                    // The field now points at the parsed list, and the adapter is given that same
                    // list.
                    secondList = marketSecondCategoryBean.getContent();
                    marketSecondCategoryAdapter.setNewData(secondList);
                    marketSecondCategoryAdapter.notifyDataSetChanged();
                    break;
                case "/mark/trademarkSell/getUserSellEnable":
                    dealInfo(result);
                    break;
            }
        } catch (JSONException e) {
            // Only dealInfo throws JSONException here; a malformed answer just logs its stack
            // trace and leaves canPublic at its previous value.
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String methodName) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Two independent requests. Their answers may arrive in either order, because each one fills
     * its own list.
     */
    private void loadData() {
        loadFirst();
        loadHot();
    }

    private Dialog mShowPublicDialog;


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example after returning from another screen, so canPublic
        // follows the latest server answer before the next grid tap.
        checkReleaseGoods();
    }

    //获取竖列分类
    public void loadFirst() {
        Map<String, Object> map = new HashMap<>();
        // The path is also passed as the tag that getDataSuccess switches on.
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryFirstCategory", map, "/mark/tradeCategory/queryFirstCategory", false);
    }

    //获取热门分类
    public void loadHot() {
        Map<String, Object> map = new HashMap<>();
        map.put("hotLabel", 1);
        map.put("recommendLabel", 0);
        map.put("topLabel", 0);
        // Set before sending, so any grid answer from an earlier request that arrives after this
        // call is ignored.
        rightMethod = "/mark/tradeCategory/queryHotCategorys";
        rightCategoryNo = null;
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/queryHotCategorys", map, "/mark/tradeCategory/queryHotCategorys", false);
    }


    //获取分类下面的详细
    public void loadSecond(String categoryNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryNo", categoryNo);
        // Recorded before sending, so only the children of this category pass the checks in
        // getDataSuccess.
        rightMethod = "/mark/tradeCategory/querySecondCategory";
        rightCategoryNo = categoryNo;
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/mark/tradeCategory/querySecondCategory", map, "/mark/tradeCategory/querySecondCategory", false);
    }

    /**
     * Builds the dialog shown when canPublic is false. One button still opens supply release for
     * the last tapped grid item; the other goes to enterprise authentication.
     */
    private void initDialog() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips, null);
        TextView tvContent = v.findViewById(R.id.tv_content);
        tvContent.setText("您当前已发布3件商品，如商品非本人所有，需认证为企业卖家后方可继续发布，如为本人所有，发布后需平台审核方可发布成功");
        TextView tvAddPrice = v.findViewById(R.id.tv_add_price);
        TextView tvContinue = v.findViewById(R.id.tv_continue);
        tvAddPrice.setText("继续发布");
        tvContinue.setText("去认证企业卖家");
        tvAddPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads bean, which the grid click handler sets before it shows this dialog.
                mShowPublicDialog.dismiss();
                Intent intent1 = new Intent(getActivity(), GoodsReleaseActivity.class);
                intent1.putExtra("categoryNo", bean.getCategoryNo());
                intent1.putExtra("categoryName", bean.getCategoryName());
                intent1.putExtra("from",fromLocation);
                getActivity().startActivity(intent1);
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowPublicDialog.dismiss();
                //跳转到企业认证
                Intent intent = new Intent(getContext(), EnterpriseAuthActivity.class);
                startActivity(intent);
            }
        });
        // Created after the listeners are attached; this works because they read mShowPublicDialog
        // only when clicked.
        mShowPublicDialog = new Dialog(getContext(), R.style.base_dialog);
        mShowPublicDialog.setContentView(v);
    }

    private void checkReleaseGoods() {
        Map<String, Object> map = new HashMap<>();
        // Unlike the category requests, this one passes true as the last argument.
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getUserSellEnable", map, "/mark/trademarkSell/getUserSellEnable", true);

    }

    private MarketSecondCategoryBean.ContentBean bean;

    /**
     * Only a code of "0" updates canPublic, copying the boolean content; any other code keeps the
     * previous value. A missing key or non-boolean content throws JSONException, which
     * getDataSuccess handles.
     */
    private void dealInfo(String baseJsonEntity) throws JSONException {
        JSONObject jsonObject = new JSONObject(baseJsonEntity);
        if (jsonObject.getString("code").equals("0")) {
            if (jsonObject.getBoolean("content")) {
                canPublic = true;
            } else {
                canPublic = false;
            }
        }
    }
}
