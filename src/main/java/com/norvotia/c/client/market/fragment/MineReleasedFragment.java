/*
 * Shows one of three lists of the user's own trademark sale listings, chosen by the "position"
 * argument: tab "0" the current listings, tab "1" the sold ones and tab "2" those taken off the
 * shelf. Each tab's list request goes through the presenter tagged with the list path plus the tab
 * key. getDataSuccess and getDataFail route each reply by that tag to a per-tab handler, which
 * fills the adapter, stops the SmartRefreshLayout spinners and shows or hides the empty view.
 * currentPage is shared by pull-to-refresh, load-more, onResume, the RefreshNumberEvent subscriber
 * and failure handling. Tab "2" rows can change their status on the server and then post a
 * RefreshNumberEvent.
 */
package com.norvotia.c.client.market.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.norvotia.c.client.market.activity.AdvertisementActivity;
import com.norvotia.c.client.market.activity.GoodsEditActivity;
import com.norvotia.c.client.market.activity.MarketGoodsDetailTwoActivity;
import com.norvotia.c.client.market.activity.MarketHomeActivity;
import com.norvotia.c.client.market.adapter.BaseSingleItemAdapter;
import com.norvotia.c.client.market.adapter.MarketGoodsReleasedAdapter;
import com.norvotia.c.client.market.adapter.MineOffGoodsAdapter;
import com.norvotia.c.client.market.bean.GoodsReleasedBean;
import com.norvotia.c.client.market.bean.MineOffGoodsBean;
import com.norvotia.c.client.market.event.RefreshNumberEvent;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MineReleasedFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    public static String EXTRA_ORDER_STATUS = "extra_order_status";
    @BindView(R.id.market_rv_msg)
    RecyclerView market_rv_msg;
    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.go_index)
    TextView go_index;
    @BindView(R.id.go_public)
    TextView go_public;
    @BindView(R.id.tv_mine_released)
    TextView tv_mine_released;
    @BindView(R.id.iv_advertising_space)
    ImageView ivAdvertisingSpace;
    private BaseSingleItemAdapter adapter;
    private MarketGoodsReleasedAdapter goodsAdapter;
    /**
     * Backing list handed to goodsAdapter when it is built; each list reply for tabs "0" and "1"
     * replaces the field with that page's items before they go to the adapter.
     */
    private List<GoodsReleasedBean.ContentBean.DataBean> goodReleasedList = new ArrayList<>();
    /**
     * Tab key "0", "1" or "2" from the arguments; it selects the layout manager, the adapter, the
     * markStatus sent and the suffix of every list request tag.
     */
    private String position;
    /**
     * 1-based page sent as pageNum; refresh, resume and the event reset it to 1, load-more raises
     * it before the request, and a failed list request lowers it again while it is above 1.
     */
    private int currentPage = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize = 10;
    private MineOffGoodsAdapter offGoodsAdapter;
    /**
     * Starts as the empty list handed to offGoodsAdapter for tab "2".
     */
    private List<MineOffGoodsBean.ContentBean.DataBean> list;

    @Override
    protected View loadLayout() {
        // The "position" argument must be present, since a null tab key makes the later string
        // switch and equals calls throw NullPointerException.
        position = getArguments().getString("position");
        // A root view inflated earlier is reused instead of being inflated again.
        if (rootViewParent == null)
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_transaction_case, null);

        return rootViewParent;
    }

    @Override
    protected Unbinder binderView(View inflate) {
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return ButterKnife.bind(this, inflate);
    }

    @Override
    protected void initViewListerner() {
        Log.e("MineReleasedFragment", "initViewListerner");

    }

    @Subscribe
    public void refresh(RefreshNumberEvent refreshNumberEvent) {
        // Tab "0" ignores the event; other tabs clear the no-more-data state, go back to page 1
        // and reload. dealEdit posts this event, so tab "2" also receives its own post.
        if (!position.equals("0")) {
            market_refresh.setLoadmoreFinished(false);
            currentPage = 1;
            this.initData();
        }
    }

    @Override
    protected void initDataView() {
        // Only tab "0" loads here; the other tabs load in onResume, which skips tab "0".
        if (TextUtils.equals(position, "0")) {
            this.initData();
        }
        setCancelTag(true);
        go_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the current main activity to show pager 0, then finishes the activity that
                // hosts this fragment.
                MainFragmentActivity.getCurMainActivity().goToPager(0);
                getActivity().finish();

            }
        });

        go_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the market home with type "sale" and closes this screen.
                startActivity(new Intent(getActivity(), MarketHomeActivity.class).putExtra("type", "sale"));
                getActivity().finish();
            }
        });

        //添加适配器
        list = new ArrayList<>();

        // Tabs "0" and "1" share goodsAdapter. Only tab "2" creates offGoodsAdapter, so each adapter
        // stays null on the tabs that do not use it.
        switch (position) {
            case "0"://发布中心
            case "1"://我卖出的
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                market_rv_msg.setLayoutManager(gridLayoutManager);
                goodsAdapter = new MarketGoodsReleasedAdapter(R.layout.goods_info_item, goodReleasedList, position);
                market_rv_msg.setAdapter(goodsAdapter);
                //卖出的展示结果后点击结果进入详情页
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The listener's own position parameter is the row index and shadows the
                        // field, so the tab key is read through MineReleasedFragment.this.
                        switch (MineReleasedFragment.this.position) {
                            case "0"://发布中心
                                // Both tabs open the same detail screen, with the row's
                                // trademarkNo passed as "detailNo".
                                GoodsReleasedBean.ContentBean.DataBean dataBean = (GoodsReleasedBean.ContentBean.DataBean) adapter.getData().get(position);
                                String trademarkNo = dataBean.getTrademarkNo();
                                Intent i = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                                i.putExtra("detailNo", trademarkNo);
                                getActivity().startActivity(i);
                                break;
                            case "1"://我卖出的
                                GoodsReleasedBean.ContentBean.DataBean soldBean = (GoodsReleasedBean.ContentBean.DataBean) adapter.getData().get(position);
                                String soldTrademarkNo = soldBean.getTrademarkNo();
                                Intent intent = new Intent(getActivity(), MarketGoodsDetailTwoActivity.class);
                                intent.putExtra("detailNo", soldTrademarkNo);
                                getActivity().startActivity(intent);
                                break;
                        }
                    }
                });
                goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The child view's id is not checked, so a tap on any child of a tab "0"
                        // or "1" row opens the editor for that row's trademarkNo.
                        GoodsReleasedBean.ContentBean.DataBean dataBean = (GoodsReleasedBean.ContentBean.DataBean) adapter.getData().get(position);
                        Intent i = new Intent(getActivity(), GoodsEditActivity.class);
                        i.putExtra("detailId", dataBean.getTrademarkNo());//trademarkNo
                        getActivity().startActivity(i);
                    }
                });
                break;
            case "2"://已下架
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                market_rv_msg.setLayoutManager(layoutManager);
                offGoodsAdapter = new MineOffGoodsAdapter(R.layout.off_shelf_list_item, list);
                offGoodsAdapter.openLoadAnimation();
                market_rv_msg.setAdapter(offGoodsAdapter);
                offGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        final MineOffGoodsBean.ContentBean.DataBean dataBeans = offGoodsAdapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.tv_delete:
                                Map<String, Object> map = new HashMap<>();
                                // Sets markStatus "4"; the tag ends in the status, so
                                // getDataSuccess routes the reply to dealEdit.
                                map.put("markStatus", "4");
                                map.put("trademarkNo", dataBeans.getTrademarkNo());
                                mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editStatus", map, "/mark/trademarkSell/editStatus4");

                                break;
                            case R.id.tv_edit:
                                Map<String, Object> maps = new HashMap<>();
                                // Status "1" is the markStatus that initData sends for tab "0".
                                maps.put("markStatus", "1");
                                maps.put("trademarkNo", dataBeans.getTrademarkNo());
                                mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/editStatus", maps, "/mark/trademarkSell/editStatus1");

                                break;
                            default:
                                break;
                        }
                    }
                });
                break;

        }

        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Clearing the no-more-data flag lets load-more fire again after a fresh first
                // page.
                market_refresh.setLoadmoreFinished(false);
                Log.i("deli", "页面刷新");
                currentPage = 1;
                initData();
            }
        });
        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("deli", "页面加载更多");

                // The page is raised before the request and getDataFail lowers it on failure, so
                // after a failed page 3 the next load-more asks for page 3 again.
                currentPage++;
                Log.i("deli", "页面加载更多，currentPage = " + currentPage);
                initData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume of tabs "1" and "2" drops the loaded pages and fetches page 1 again; tab "0"
        // keeps its rows.
        if (!position.equals("0")) {
            market_refresh.setLoadmoreFinished(false);
            currentPage = 1;
            this.initData();
        }
        Log.e("MineReleasedFragment", "onResume");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the change; no data is reloaded when the fragment is shown or hidden.
        if (hidden) {
            Log.e("MineReleasedFragment", hidden + "onHiddenChanged");
        } else {
            Log.e("MineReleasedFragment", hidden + "onHiddenChanged");

        }

    }

    private void initData() {
        // Maps the tab key to the markStatus sent: tab "0" sends 1, "1" sends 3, "2" sends 2. Any
        // other key sends no request.
        switch (position) {
            case "0":
                loadReleaseCenter(1);//当前
                break;
            case "1":
                loadReleaseCenter(3);//已卖出
                break;
            case "2":
                loadReleaseCenter(2);//已下架
                break;

        }
    }

    //1当前 2已下架 3已出售
    private void loadReleaseCenter(int loadType) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("markStatus", loadType);
        requestMap.put("pageNum", currentPage);
        requestMap.put("pageSize", pageSize);
        // The reply tag is the list path plus the tab key, not the markStatus, so tab "1" (status
        // 3) is answered under "/mark/trademarkSell/getListByUser1".
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/mark/trademarkSell/getListByUser", requestMap, "/mark/trademarkSell/getListByUser" + position, true);
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    public void getDataSuccess(String resultJson, String requestDataType) {
        try {
            // Tags not listed here are ignored, and both edit tags share dealEdit. A JSONException
            // from a handler is printed and that reply is dropped.
            switch (requestDataType) {
                case "/mark/trademarkSell/getListByUser1"://已卖出
                    dealWithSaled(resultJson);
                    break;
                case "/mark/trademarkSell/getListByUser0"://发布中心
                    dealWithReleaseCenter(resultJson);
                    break;
                case "/mark/trademarkSell/getListByUser2"://已下架
                    dealWithOffShelf(resultJson);
                    break;
                case "/mark/trademarkSell/editStatus1"://已下架
                case "/mark/trademarkSell/editStatus4"://已下架
                    dealEdit(resultJson);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dealEdit(String resultJson) throws JSONException {
        JSONObject jsonObjects = new JSONObject(resultJson);
        String codes = jsonObjects.getString("code");
        // A code of "0" counts as success: a toast shows, a RefreshNumberEvent goes out and the
        // tab reloads. Any other code shows the server's msg, and a missing msg raises a
        // JSONException that getDataSuccess catches.
        if (codes.equals("0")) {
            toastShow("成功");
            EventBus.getDefault().post(new RefreshNumberEvent());
            // A default @Subscribe method runs in the posting thread, so on tabs other than "0"
            // the post above has already reset currentPage to 1 and reloaded; this call requests
            // that page again.
            initData();
        } else {
            String msg = jsonObjects.getString("msg");
            toastShow(msg);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void dealWithOffShelf(String resultJson) throws JSONException {
        Log.i("deli", "已下架：" + resultJson);
        MineOffGoodsBean goodsBean = JsonParser.getInstance().parserJson(resultJson, MineOffGoodsBean.class);
        if (goodsBean != null) {
            MineOffGoodsBean.ContentBean content = goodsBean.getContent();
            if (content != null) {
                // The field now holds only this page's items. setNewData or addData passes them to
                // offGoodsAdapter.
                list = content.getData();
                if (list != null && list.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    // Page 1 replaces the rows and stops the refresh spinner; a later page appends
                    // its rows and stops the load-more spinner.
                    if (currentPage == 1) {
                        market_refresh.finishRefresh();
                        //设置新数据
                        offGoodsAdapter.setNewData(list);
                    } else {
                        market_refresh.finishLoadmore();
                        offGoodsAdapter.addData(list);
                    }
                    //刷新数据
                    offGoodsAdapter.notifyDataSetChanged();

                    // pageTotal is the server's page count. With pageTotal 3, page 3 ends paging
                    // with no more data.
                    if (currentPage < content.getPageTotal()) {
                        market_refresh.finishLoadmore();
                    } else {
                        market_refresh.finishLoadmoreWithNoMoreData();
                    }
                } else {

                    // An empty or null page 1 becomes the adapter data, and if the adapter then
                    // holds no rows the empty view shows with the publish button hidden. An empty
                    // later page only stops load-more and keeps the rows.
                    if (currentPage <= 1) {
                        market_refresh.finishRefresh();

                        //设置新数据
                        offGoodsAdapter.setNewData(list);
                        if (offGoodsAdapter.getData().size() <= 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            go_public.setVisibility(View.GONE);
                            tv_mine_released.setText("没有已下架商品");
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }

                    } else {

                        market_refresh.finishLoadmore();
                    }
                }
            } else {
                // With no content object a first page clears the list and shows the publish
                // button; a later page keeps its rows. Both spinners stop.
                market_refresh.finishRefresh();
                market_refresh.finishLoadmore();
                if (currentPage == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    go_public.setVisibility(View.VISIBLE);
                    offGoodsAdapter.setNewData(new ArrayList<MineOffGoodsBean.ContentBean.DataBean>());
                    //刷新数据
                    offGoodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void dealWithSaled(String resultJson) throws JSONException {
        Log.i("deli", "售出的：" + resultJson);

        GoodsReleasedBean goodsBean = JsonParser.getInstance().parserJson(resultJson, GoodsReleasedBean.class);
        if (goodsBean != null) {
            GoodsReleasedBean.ContentBean content = goodsBean.getContent();
            if (content != null) {
                goodReleasedList = content.getData();
                if (goodReleasedList != null && goodReleasedList.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    // Page 1 replaces the rows and a later page appends them. The pageTotal check
                    // below then stops load-more and sets the no-more-data flag once currentPage
                    // reaches pageTotal, e.g. page 1 with pageTotal 1.
                    if (currentPage == 1) {
                        market_refresh.finishRefresh();
                        //设置新数据
                        goodsAdapter.setNewData(goodReleasedList);
                    } else {
                        goodsAdapter.addData(goodReleasedList);
                    }
                    //刷新数据
                    goodsAdapter.notifyDataSetChanged();

                    if (currentPage < content.getPageTotal()) {
                        market_refresh.finishLoadmore();
                    } else {
                        market_refresh.finishLoadmoreWithNoMoreData();
                    }
                } else {

                    // An empty page 1 becomes the adapter data. Either way load-more stops without
                    // the no-more-data flag, and the empty view (publish button hidden) shows only
                    // if the adapter is left with no rows.
                    if (currentPage == 1) {
                        //设置新数据
                        goodsAdapter.setNewData(goodReleasedList);
                        market_refresh.finishRefresh();
                    }
                    market_refresh.finishLoadmore();
                    if (goodsAdapter.getData().size() <= 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        go_public.setVisibility(View.GONE);
                        tv_mine_released.setText("还没有售出商品");
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }

                }
            } else {
                // Missing content on a later page leaves the rows as they are; the spinners stop.
                market_refresh.finishRefresh();
                market_refresh.finishLoadmore();
                if (currentPage == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    go_public.setVisibility(View.VISIBLE);
                }

            }

        } else {
            // An unparsed reply on page 1 shows the empty view and the publish button without
            // clearing rows; on a later page only load-more stops.
            if (currentPage <= 1) {
                llEmpty.setVisibility(View.VISIBLE);
                go_public.setVisibility(View.VISIBLE);
                market_refresh.finishRefresh();
            } else {
                market_refresh.finishLoadmore();
            }
        }
    }

    private void dealWithReleaseCenter(String resultJson) throws JSONException {
        Log.i("deli", "发布中：" + resultJson);

        GoodsReleasedBean goodsBean = JsonParser.getInstance().parserJson(resultJson, GoodsReleasedBean.class);
        // A parsed reply shows the advertising image, and a click on it opens
        // AdvertisementActivity. The image is hidden when parsing yields nothing or when page 1
        // leaves no rows.
        if (goodsBean == null) {
            ivAdvertisingSpace.setVisibility(View.GONE);
        } else {
            if (goodsBean != null) {
                ivAdvertisingSpace.setVisibility(View.VISIBLE);
                // The listener is set again on every reply and replaces the previous one.
                ivAdvertisingSpace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), AdvertisementActivity.class));
                    }
                });
                GoodsReleasedBean.ContentBean content = goodsBean.getContent();
                if (content != null) {
                    goodReleasedList = content.getData();
                    if (goodReleasedList != null && goodReleasedList.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        if (currentPage == 1) {
                            market_refresh.finishRefresh();
                            //设置新数据
                            goodsAdapter.setNewData(goodReleasedList);
                        } else {
                            goodsAdapter.addData(goodReleasedList);
                        }
                        //刷新数据
                        goodsAdapter.notifyDataSetChanged();

                        if (currentPage < content.getPageTotal()) {
                            market_refresh.finishLoadmore();
                        } else {
                            market_refresh.finishLoadmoreWithNoMoreData();
                        }
                    } else {

                        // Unlike the sold tab, an empty tab "0" shows the publish button and hides
                        // the advertising image.
                        if (currentPage == 1) {
                            //设置新数据
                            goodsAdapter.setNewData(goodReleasedList);
                            market_refresh.finishRefresh();
                        }
                        market_refresh.finishLoadmore();
                        if (goodsAdapter.getData().size() <= 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            ivAdvertisingSpace.setVisibility(View.GONE);
                            go_public.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }

                    }
                } else {
                    market_refresh.finishRefresh();
                    market_refresh.finishLoadmore();
                    if (currentPage == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                        ivAdvertisingSpace.setVisibility(View.GONE);
                        go_public.setVisibility(View.VISIBLE);
                    }

                }

            } else {
                if (currentPage <= 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    ivAdvertisingSpace.setVisibility(View.GONE);
                    go_public.setVisibility(View.VISIBLE);
                    market_refresh.finishRefresh();
                } else {
                    market_refresh.finishLoadmore();
                }
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean mvpBaseBean, String requestDataType) {
        int i = -1;
        // Only a failed off-shelf list request clears its list.
        switch (requestDataType) {
            case "/mark/trademarkSell/getListByUser2":
                i = 0;
                break;
        }
        switch (i) {
            case 0:
                // Only a failed first page clears the rows; rows from earlier pages stay when a
                // load-more fails.
                if (currentPage == 1) {
                    offGoodsAdapter.setNewData(new ArrayList<MineOffGoodsBean.ContentBean.DataBean>());
                    offGoodsAdapter.notifyDataSetChanged();
                }
                break;
        }
        // The tag is built from this fragment's own tab key, so failed edit requests and other
        // tabs' lists reach only the log below.
        if (("/mark/trademarkSell/getListByUser" + position).equals(requestDataType)) {
            market_refresh.finishRefresh();
            market_refresh.finishLoadmore();
            if (currentPage > 1) {
                currentPage--;
            }
        }

        Log.i("deli", "用户发布中心报错：requstDataType==" + requestDataType + " msg:" + mvpBaseBean.toString());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no RefreshNumberEvent reaches the fragment once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }
}
