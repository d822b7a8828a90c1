/*
 * Shows the user's invitation records or reward details in one paged list, with count and income
 * totals above it. onCreate sets up the list and pull-to-refresh, then initData posts a page
 * request through the presenter. The reply arrives in getDataSuccess or getDataFail, tagged with
 * the request path. The fields type and pageNum are shared by the tab clicks, the refresh listener
 * and the reply handlers. They are read when the reply arrives, so they must be set before
 * initData is called.
 */
package com.norvotia.c.client.app.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.home.InvitationFriendsAdapter;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.InvitationFriendsBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitationFriendsActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    private TitleBarNew titleBarNew;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_totay_money)
    TextView tvTotayMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_invitation_history)
    TextView tvInvitationHistory;
    @BindView(R.id.tv_reward_detail)
    TextView tvRewardDetail;
    @BindView(R.id.rl_layout_empty)
    RelativeLayout rlLayoutEmpty;

    /**
     * Selected tab: 0 means invitation records and any other value means reward details. It starts
     * at 0.
     */
    private int type;
    InvitationFriendsAdapter adapter;

    /**
     * Page size and 1-based page number sent with each request. pageNum is reset to 1 on refresh
     * or tab change, raised on load-more, and lowered again when a later page fails.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friends);
        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setTitleText("邀请记录");
        adapter = new InvitationFriendsAdapter(mActivity);
        recyclerView.setNestedScrollingEnabled(false);//关闭嵌套滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Refresh header whose title text is drawn in black.
        FQMClassicsHearder header = new FQMClassicsHearder(mActivity);
        header.getTitleText().setTextColor(Color.BLACK);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page. If that request fails, getDataFail undoes this increment
                // so the same page is requested next time.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData();
            }
        });

        initData();
    }

    /**
     * Both tabs call the same endpoint with the same parameters. The reply carries both lists and
     * type picks which one is shown. The path also serves as the tag that getDataSuccess checks,
     * and nothing is sent when the presenter is null.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "" + pageSize);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity,
                    BaseServicesAPI.baseUrl + "/promotion/user/invite/list",
                    map,
                    "/promotion/user/invite/list");
        }
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return (new NetWorkNewPresenter(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getDataSuccess(String data, String tag) {
        // Refresh is ended before parsing, so the spinner stops even when the tag does not match
        // or parsing throws.
        refreshLayout.finishRefresh();
        try {
            if (tag != null) {
                if (tag.equals("/promotion/user/invite/list")) {
                    InvitationFriendsBean model = JsonParser.getInstance().parserJson(data, InvitationFriendsBean.class);
                    InvitationFriendsBean.ContentBean contentBean = model.getContent();
                    if (null != contentBean) {
                        tvCount.setText(contentBean.getInviteTotal() + "人");
                        tvTotal.setText(StringUtils.rvZeroAndDot(contentBean.getIncomeAmount()) + "元");
                        tvTotayMoney.setText(StringUtils.rvZeroAndDot(contentBean.getTodayAmount()) + "元");
                        List<InvitationFriendsBean.ContentBean.InviteListBean> inviteListBeans = contentBean.getInviteList();
                        List<InvitationFriendsBean.ContentBean.RewardListBean> rewardListBeans = contentBean.getRewardList();
                        // Page 1 replaces the adapter's data and decides whether the empty view is
                        // shown; later pages are appended.
                        if (type == 0) {
                            if (pageNum == 1) {
                                adapter.setData(inviteListBeans);
                                if (inviteListBeans != null && inviteListBeans.size() > 0) {
                                    rlLayoutEmpty.setVisibility(View.GONE);
                                } else {
                                    ivEmpty.setImageResource(R.drawable.invitation_empty);
                                    tvEmpty.setText("暂无邀请记录");
                                    rlLayoutEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                adapter.addData(inviteListBeans);
                            }
                            // Load-more stays on while the adapter's item count is below the
                            // server total. For example, with a total of 25 and a page size of 10,
                            // counts of 10 and 20 keep it on and 25 ends it.
                            if (adapter.getItemCount() < contentBean.getInviteTotal()) {
                                refreshLayout.finishLoadmore();
                            } else {
                                refreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else {
                            if (pageNum == 1) {
                                adapter.setData2(rewardListBeans);
                                if (rewardListBeans != null && rewardListBeans.size() > 0) {
                                    rlLayoutEmpty.setVisibility(View.GONE);
                                } else {
                                    ivEmpty.setImageResource(R.drawable.reward_detail);
                                    tvEmpty.setText("暂无奖励明细");
                                    rlLayoutEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                adapter.addData2(rewardListBeans);
                            }
                            if (adapter.getItemCount() < contentBean.getRewardTotal()) {
                                refreshLayout.finishLoadmore();
                            } else {
                                refreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            // A parse or UI error ends both refresh and load-more, so the layout does not stay in
            // a loading state.
            e.printStackTrace();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorModleBean, String tag) {
        // The server's message is shown as a toast and both loading states are ended.
        ToastUtil.getInstance().showToast(mActivity, errorModleBean.msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // On page 1 the empty view for the current tab is shown. On a later page, pageNum steps
        // back; for example, a failed page 3 returns it to 2 so the next load-more asks for 3
        // again.
        if (pageNum == 1) {
            rlLayoutEmpty.setVisibility(View.VISIBLE);
            if (type == 0) {
                ivEmpty.setImageResource(R.drawable.invitation_empty);
                tvEmpty.setText("暂无邀请记录");
            } else {
                ivEmpty.setImageResource(R.drawable.reward_detail);
                tvEmpty.setText("暂无奖励明细");
            }
        } else {
            pageNum--;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //设置状态栏颜色属性
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //白底黑字
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_invitation_history, R.id.tv_reward_detail})
    public void onViewClicked(View view) {
        // Each tab resets to page 1 and sets type before calling initData, so the reply is handled
        // for the new tab. The chosen tab is drawn bold in the darker colour and the other plain
        // in grey.
        switch (view.getId()) {
            case R.id.tv_invitation_history:
                //邀请记录
                pageNum = 1;
                type = 0;
                initData();
                tvInvitationHistory.getPaint().setFakeBoldText(true);
                tvInvitationHistory.setTextColor(getResources().getColor(R.color.color_474F68));
                tvRewardDetail.getPaint().setFakeBoldText(false);
                tvRewardDetail.setTextColor(getResources().getColor(R.color.color_ADADAD));
                break;
            case R.id.tv_reward_detail:
                //奖励明细
                type = 1;
                pageNum = 1;
                initData();
                tvInvitationHistory.getPaint().setFakeBoldText(false);
                tvInvitationHistory.setTextColor(getResources().getColor(R.color.color_ADADAD));
                tvRewardDetail.getPaint().setFakeBoldText(true);
                tvRewardDetail.setTextColor(getResources().getColor(R.color.color_474F68));
                break;
        }
    }
}
