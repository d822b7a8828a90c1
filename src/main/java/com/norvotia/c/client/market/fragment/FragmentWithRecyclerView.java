/*
 * Shows a list whose content depends on the "position" argument. Position "1" loads conversations
 * from the server page by page, and tapping one either opens the login screen or signs into the
 * EMClient chat service and then opens MarketChatActivity. Position "2" shows ten fixed strings
 * and makes no request. Refresh and load-more change currentPage and call initData for both
 * positions. The presenter answers through getDataSuccess or getDataFail, and
 * dealWithUserOderMessage and onLoadConversationFailed keep the page counter and the refresh
 * layout's state in step.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.market.activity.MarketChatActivity;
import com.norvotia.c.client.market.adapter.MarketHomeMessageAdapter;
import com.norvotia.c.client.market.adapter.MarketOrderMessageAdapter;
import com.norvotia.c.client.market.bean.MarketUserMessageBean;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.UserHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FragmentWithRecyclerView extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.market_rv_msg)
    RecyclerView market_rv_msg;//展示分页的 RecyclerView
    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;

    private MarketHomeMessageAdapter adapter;
    /**
     * Expected to be "1" or "2". Any other value sets up no adapter and loads nothing.
     */
    private String position;//每个 fragment 的位置
    private MarketOrderMessageAdapter orderMessageAdapter;
    /**
     * The adapter for position "1" starts on this empty list. Each response then replaces the
     * field with that page's rows.
     */
    private List<MarketUserMessageBean.ContentBean.DataBean> orderMessageList = new ArrayList<>();
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Filled in onResume from the stored user info. hxLogin uses it as the chat login name, and
     * its last six characters as the password.
     */
    private String userCode;//用户编号 进环信需要参数

    @Override
    protected View loadLayout() {
        // initDataView and initData switch on position, and a switch on a null String throws. The
        // arguments must therefore contain "position".
        position = getArguments().getString("position");
        // The layout is inflated only once; later calls return the same root.
        if (rootViewParent == null) {
            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_with_recyclerview, null);
        }
        return rootViewParent;
    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected Unbinder binderView(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no user info is stored, userCode keeps its previous value, which is null until it
        // is first set.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            userCode = UserHelper.getUserInfo().content.getUserCode();//用户编号 环信登陆需要参数
        }
    }

    @Override
    protected void initDataView() {
        switch (position) {
            case "1":
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                market_rv_msg.setLayoutManager(layoutManager);

                orderMessageAdapter = new MarketOrderMessageAdapter(R.layout.msg_whole_item, orderMessageList);
                market_rv_msg.setAdapter(orderMessageAdapter);

                orderMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // position here is the tapped row index from the adapter, not the
                        // fragment's position field.
                        if (!isLogin) {//未登录 跳转到登陆页面 登陆
                            startActivity(new Intent(mActivity, LoginMainActivity.class));
                        } else {//当前登陆状态下  环信登陆
                            MarketUserMessageBean.ContentBean.DataBean dataBean = (MarketUserMessageBean.ContentBean.DataBean) adapter.getData().get(position);
                            hxLogin(dataBean);
                        }

                    }
                });
                break;
            case "2":
                layoutManager = new LinearLayoutManager(getActivity());
                market_rv_msg.setLayoutManager(layoutManager);

                adapter = new MarketHomeMessageAdapter(mActivity);
                market_rv_msg.setAdapter(adapter);

                List<String> list = new ArrayList<>();
                // Fills the list with the strings "0" to "9".
                for (int i = 0; i < 10; i++) {
                    list.add(i + "");
                }
                adapter.setData(list);
                break;
        }

        // Refresh goes back to page 1. Load-more advances the page first, and the failure paths
        // step it back if the request fails.
        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
            }
        });

        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                currentPage++;
                initData();
            }
        });

        initData();
    }

    private void initData() {

        // Only position "1" sends a request; for "2" the listeners change currentPage but nothing
        // is loaded.
        switch (position) {
            case "1":
                loadConversation();
                break;
            case "2":
                break;
        }

    }

    /**
     * 会话信息
     */
    private void loadConversation() {
        Map<String, Object> map = new HashMap<>();
        // This endpoint takes "pageNumber" rather than "pageNum". The request path doubles as the
        // tag matched in getDataSuccess.
        map.put("pageNumber", currentPage);
        map.put("pageSize", pageSize);
        mvpPresenter.loadDataPostJson(getActivity(), MarketBaseServicesAPI.getBaseUrl() + "/session/getConversationInfoByUserCode",
                map, "/session/getConversationInfoByUserCode", true);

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
    public void getDataSuccess(String data, String tag) {

        // The refresh spinner is stopped for every response, before parsing. A parse failure goes
        // to onLoadConversationFailed so the page counter is stepped back.
        market_refresh.finishRefresh();
        try {
            switch (tag) {
                case "/session/getConversationInfoByUserCode"://会话信息
                    dealWithUserOderMessage(data);
                    break;
            }
        } catch (JSONException e) {
            e.getMessage();
            onLoadConversationFailed();
        }
    }

    private void dealWithUserOderMessage(String data) throws JSONException {

        MarketUserMessageBean marketUserMessageBean = JsonParser.getInstance().parserJson(data, MarketUserMessageBean.class);
        // TextUtils.equals also accepts a null code, treating it as unequal to "0", which leads to
        // the failure path.
        if (marketUserMessageBean != null && TextUtils.equals(marketUserMessageBean.getCode(), "0")) {
            MarketUserMessageBean.ContentBean contentBean = marketUserMessageBean.getContent();
            if (contentBean != null) {
                orderMessageList = contentBean.getData();
                if (orderMessageList != null && orderMessageList.size() > 0) {
                    // Page 1 replaces the adapter's rows and later pages are appended to them.
                    if (currentPage == 1) {
                        orderMessageAdapter.setNewData(orderMessageList);
                    } else {
                        orderMessageAdapter.addData(orderMessageList);
                    }
                    orderMessageAdapter.notifyDataSetChanged();
                } else if (currentPage == 1) {
                    orderMessageAdapter.setNewData(new ArrayList<MarketUserMessageBean.ContentBean.DataBean>());
                }
                // The server's page total decides when loading stops. With a pageTotal of 3, pages
                // 1 and 2 keep load-more enabled and page 3 marks no more data; a pageTotal of 0
                // ends loading at page 1.
                if (currentPage < contentBean.getPageTotal()) {
                    market_refresh.finishLoadmore();
                } else {
                    market_refresh.finishLoadmoreWithNoMoreData();
                }

            } else {
                onLoadConversationFailed();
            }
        } else {
            onLoadConversationFailed();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {
        market_refresh.finishRefresh();
        onLoadConversationFailed();
    }

    /**
     * Undoes the increment made by load-more, but never below page 1. For example, a failure on
     * page 4 leaves currentPage at 3. The load-more spinner is stopped in every case.
     */
    private void onLoadConversationFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
        market_refresh.finishLoadmore();
    }

    /**
     * 登陆环信
     *
     * @param dataBean 传递的数据
     */
    private void hxLogin(MarketUserMessageBean.ContentBean.DataBean dataBean) {
        // userCode must be non-null and at least six characters long, or substring throws before
        // the login starts. onSuccess opens the chat screen directly, while onError posts to the
        // UI thread and opens it only when the error code is 200.
        EMClient.getInstance().login(userCode, userCode.substring(userCode.length() - 6), new EMCallBack() {
            @Override
            public void onSuccess() {
                /**
                 * 跳到聊天页面
                 */
                Intent intent = new Intent(getActivity(), MarketChatActivity.class);
                // MarketChatActivity receives the other user's code, their nickname and the
                // trademark number under these three keys.
                intent.putExtra("userId", dataBean.getChatUserCode());//对方的 userCode
                intent.putExtra("chatter_name", dataBean.getChatUserUserName());//对方的 昵称
                intent.putExtra("detailNo", dataBean.getTrademarkNo());//商标注册号
                getActivity().startActivity(intent);
            }

            @Override
            public void onError(int code, String error) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 200) {
                            /**
                             * 跳到聊天页面
                             */
                            Intent intent = new Intent(getActivity(), MarketChatActivity.class);
                            intent.putExtra("userId", dataBean.getChatUserCode());//对方的 userCode
                            intent.putExtra("chatter_name", dataBean.getChatUserUserName());//对方的 昵称
                            intent.putExtra("detailNo", dataBean.getTrademarkNo());//商标注册号
                            getActivity().startActivity(intent);
                        }

                    }
                });

            }

            // Login progress is not shown.
            @Override
            public void onProgress(int progress, String status) {

            }
        });


    }
}
