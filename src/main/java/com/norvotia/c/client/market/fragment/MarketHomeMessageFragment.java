/*
 * Shows a paged list of chat conversation entries for the market section and switches between a
 * logged-in and a not-logged-in container. Each onResume reads the stored token and user code and
 * resets to page 1. When isLogin is set, it logs into the EMClient chat service and only then asks
 * the presenter for the first page. Results return through getDataSuccess and getDataFail, matched
 * by endpoint path. Refresh and load-more change currentPage before requesting, and the response
 * handler replaces or appends adapter data based on that page. Tapping an entry logs into chat
 * again and opens MarketChatActivity for that entry.
 */
package com.norvotia.c.client.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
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

public class MarketHomeMessageFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {

    private View rootView;
    private MarketHomeMessageAdapter adapter;
    /**
     * One-based page number shared by the refresh and load-more listeners, loadConversation, the
     * response handler and the failure rollback; page 1 means the response replaces the list
     * rather than appending.
     */
    private int currentPage = 1;
    /**
     * Sent as the page size with every conversation request.
     */
    private int pageSize = 10;
    @BindView(R.id.market_refresh)
    SmartRefreshLayout market_refresh;
    @BindView(R.id.market_rv_msg)
    RecyclerView market_rv_msg;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.layout_login)
    LinearLayout layout_login;
    @BindView(R.id.layout_not_login_container)
    LinearLayout layout_not_login_container;
    @BindView(R.id.layout_login_container)
    LinearLayout layout_login_container;
    private MarketOrderMessageAdapter orderMessageAdapter;
    /**
     * Initial backing list handed to the adapter; dealWithUserOderMessage reassigns this field to
     * each response page, so after a load-more it holds only the latest page, not everything the
     * adapter shows.
     */
    private List<MarketUserMessageBean.ContentBean.DataBean> orderMessageList = new ArrayList<>();
    /**
     * Set in onResume from UserHelper; both chat logins use it as the user name and its last six
     * characters as the password, so they need it non-null and at least six characters long.
     */
    private String userCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the view is also kept in rootView so onViewCreated can bind
        // against it.
        rootView = inflater.inflate(R.layout.market_home_message_fragment, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields; this must run before initView, which uses them, and the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        initView();

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected Unbinder binderView(View bindview) {
        // View inflation and binding happen in onCreateView and onViewCreated instead, so both of
        // these hooks return null.
        return null;
    }

    @Override
    protected View loadLayout() {
        return null;
    }

    @Override
    protected void initDataView() {
    }

    @Override
    protected void initViewListerner() {
    }

    //初始化控件
    private void initView() {
        // Sets the title text and wires the back button and the login prompt to onClick.
        tv_title_market_center.setText("消息");
        market_back.setOnClickListener(this);
        layout_login.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        market_rv_msg.setLayoutManager(manager);
        // The adapter starts on orderMessageList and renders each entry with msg_whole_item.
        orderMessageAdapter = new MarketOrderMessageAdapter(R.layout.msg_whole_item, orderMessageList);
        market_rv_msg.setAdapter(orderMessageAdapter);
        orderMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in are sent to the login screen instead of chat.
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginMainActivity.class));
                    return;
                }
                // Reads from the adapter's own data rather than orderMessageList, because that
                // field holds only the last loaded page.
                MarketUserMessageBean.ContentBean.DataBean dataBean = (MarketUserMessageBean.ContentBean.DataBean) adapter.getData().get(position);
                hxLogin(dataBean);
            }
        });
        //设置刷新控件的监听事件
        market_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新的逻辑处理
                currentPage = 1;
                // Page 1 makes dealWithUserOderMessage replace the adapter data instead of
                // appending.
                loadConversation();
            }
        });
        //设置加载更多的监听事件
        market_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, getDataFail steps
                // it back, so a failed page 2 returns to 1 and the next load-more asks for page 2
                // again.
                currentPage++;
                loadConversation();
            }
        });
    }

    //环信登录，成功后打开聊天页
    private void hxLogin(final MarketUserMessageBean.ContentBean.DataBean dataBean) {
        // The password is the last six characters of the user code, e.g. "abc1234567" gives
        // "234567".
        EMClient.getInstance().login(userCode,
                userCode.substring(userCode.length() - 6), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Opens the chat screen with the tapped entry's chat user code, chat user
                        // name and trademark number as extras.
                        Intent intent = new Intent(getActivity(), MarketChatActivity.class);
                        intent.putExtra("userId", dataBean.getChatUserCode());
                        intent.putExtra("chatter_name", dataBean.getChatUserUserName());
                        intent.putExtra("detailNo", dataBean.getTrademarkNo());
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(final int code, final String message) {
                        // Switches to the UI thread through mActivity and treats error code 200
                        // like success, opening the same chat screen with the same three extras;
                        // any other code does nothing.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 200) {
                                    Intent intent = new Intent(getActivity(), MarketChatActivity.class);
                                    intent.putExtra("userId", dataBean.getChatUserCode());
                                    intent.putExtra("chatter_name", dataBean.getChatUserUserName());
                                    intent.putExtra("detailNo", dataBean.getTrademarkNo());
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    //加载消息
    private void loadConversation() {
        // The raw map is posted as the JSON body holding the page number and page size.
        Map params = new HashMap();
        params.put("pageNumber", currentPage);
        params.put("pageSize", pageSize);
        String base_url = MarketBaseServicesAPI.getBaseUrl();
        // The path appears twice, once appended to the base URL and once as the tag that
        // getDataSuccess and getDataFail compare against, so both must change together.
        mvpPresenter.loadDataPostJson(getActivity(), base_url + "/session/getConversationInfoByUserCode", params, "/session/getConversationInfoByUserCode", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty token shows the not-logged-in container; any other value shows the
        // list container.
        String userToken = SharedPreferencesTool.getInstance(getActivity().getApplicationContext()).getString(GloableConstans.GLOABLE_USER_TOKEN, null);
        // If user info or its content is unavailable, userCode keeps its earlier value, which is
        // null on the first resume.
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo().content != null) {
            userCode = UserHelper.getUserInfo().content.getUserCode();
        }
        if (TextUtils.isEmpty(userToken)) {
            layout_not_login_container.setVisibility(View.VISIBLE);
            layout_login_container.setVisibility(View.GONE);
        } else {
            layout_not_login_container.setVisibility(View.GONE);
            layout_login_container.setVisibility(View.VISIBLE);
        }
        // The page is reset so the load that follows login replaces the list.
        currentPage = 1;
        //先登录环信，登陆成功请求消息列表
        if (isLogin) {
            // The list is requested only after chat login succeeds, or when onError reports code
            // 200; code 204 only logs the message, and nothing is requested when isLogin is false.
            EMClient.getInstance().login(userCode,
                    userCode.substring(userCode.length() - 6), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            Log.e("环信登录===", "登录成功");
                            loadConversation();
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(final int code, final String message) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (code == 200) {
                                        Log.e("环信登录=200==onError", "登录成功");
                                        loadConversation();
                                    } else if (code == 204) {
                                        Log.e("环信登录===onError", message);
                                    }
                                }
                            });
                        }
                    });

        }
    }

    @Override
    public void getDataSuccess(String data, String interfaceType) {
        // The refresh indicator is finished for every response, whatever the endpoint.
        market_refresh.finishRefresh();
        int code = -1;
        try {
            // Maps the endpoint path to a small code; an unknown path leaves -1 and the second
            // switch does nothing.
            switch (interfaceType) {
                case "/session/getConversationInfoByUserCode":
                    code = 0;
                    break;
            }
            switch (code) {
                case 0:
                    dealWithUserOderMessage(data);
                    break;
            }
        } catch (JSONException e) {
            String message = e.getMessage();
        }
    }

    //处理用户订单信息
    private void dealWithUserOderMessage(String data) throws JSONException {
        // Continues only when parsing yields a bean whose code string equals "0" and whose content
        // is present.
        MarketUserMessageBean userMessageBean = JsonParser.getInstance().parserJson(data, MarketUserMessageBean.class);
        if (userMessageBean != null && TextUtils.equals(userMessageBean.getCode(), "0")) {
            MarketUserMessageBean.ContentBean content = userMessageBean.getContent();
            if (content != null) {
                orderMessageList = content.getData();
                if (orderMessageList != null && orderMessageList.size() > 0) {
                    // Page 1 replaces the adapter data and later pages append to it.
                    if (currentPage == 1) {
                        orderMessageAdapter.setNewData(orderMessageList);
                    } else {
                        orderMessageAdapter.addData(orderMessageList);
                    }
                    orderMessageAdapter.notifyDataSetChanged();
                } else if (currentPage == 1) {
                    orderMessageAdapter.setNewData(new ArrayList<MarketUserMessageBean.ContentBean.DataBean>());
                }
                // With pageTotal 3, page 2 calls finishLoadmore so more can load, and page 3 marks
                // that there is no more data.
                if (currentPage < content.getPageTotal()) {
                    market_refresh.finishLoadmore();
                } else {
                    market_refresh.finishLoadmoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorBena, String interfaceType) {
        // Only the conversation endpoint is handled; both indicators are stopped so neither keeps
        // spinning.
        if ("/session/getConversationInfoByUserCode".equals(interfaceType)) {
            market_refresh.finishRefresh();
            market_refresh.finishLoadmore();
            // Undoes the increment from load-more; the page never drops below 1.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // The login prompt opens the login screen, and the back button hands off to the activity's
        // back handling.
        switch (v.getId()) {
            case R.id.layout_login:
                startActivity(new Intent(getActivity(), LoginMainActivity.class));
                break;
            case R.id.market_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
