/*
 * Shows the detail page for one bidding order, taken from the "orderNo" intent extra, and lets the
 * user follow, share, bid, chat or order again. getOrderDetailData and getOrderBidsServiceListData
 * send requests through mvpPresenter, and every reply comes back to getDataSuccess or getDataFail
 * with the request path as its tag. getDataSuccess picks a branch by that tag. setDetailData uses
 * orderStatus to choose among the invalid, bidding, terminated, in-service and finished layouts,
 * and for the last three it asks for the winning server, whose reply fills setBidServiceData.
 * mContentBean holds the last loaded order and is shared by the click handlers and the reply
 * branches.
 */
package com.norvotia.c.client.app.ui.projectcenter.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.adapter.procenter.BidsCenterBidsAdapter;
import com.norvotia.c.client.app.adapter.procenter.ProjectProgressAdapter;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.ui.login.activity.new_login.LoginMainActivity;
import com.norvotia.c.client.app.ui.main.MainFragmentActivity;
import com.norvotia.c.client.app.ui.my.setting.ServiceAuthStepOneActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.ProjectOrderDetailNewActivity;
import com.norvotia.c.client.market.activity.MarketShouCangActivity;
import com.norvotia.c.client.mvp.bean.AdviserListBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.BidServiceBean;
import com.norvotia.c.client.mvp.bean.OrderDetailBcBean;
import com.norvotia.c.client.mvp.bean.ServiceAuthInfoBean;
import com.norvotia.c.client.mvp.bean.ShareInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.CountUpTimer;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.countdown.BidsCountTimeTextView;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.FQMClassicsHearder;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.norvotia.c.client.view.widget.TitleBarNew;
import com.idlestar.ratingstar.RatingStarView;
import com.evlabex.eu.dialoglibray.startservice.ShowDetailDescriptionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements NetWorkNewView so the presenter can deliver each response or error back here with the
 * tag it was requested under.
 */
public class ProjectCenterDetailNewActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {
    @BindView(R.id.ll_layout_time_service)
    LinearLayout llLayoutTimeService;
    @BindView(R.id.view_company_info)
    View viewCompanyInfo;
    @BindView(R.id.view_top_bg_service)
    View viewTopBgService;
    @BindView(R.id.view_top_bg_zb)
    View viewTopBgZb;
    @BindView(R.id.ll_layout_top_zb)
    LinearLayout llLayoutTopZb;
    @BindView(R.id.ll_layout_zb_service)
    LinearLayout llLayoutZbService;
    @BindView(R.id.rsv_xinyong_score)
    RatingStarView rsvXinyongScore;
    @BindView(R.id.tv_bids_count)
    TextView tvBidsCount;
    @BindView(R.id.rl_layout_bids_count)
    RelativeLayout rlLayoutBidsCount;
    @BindView(R.id.rl_layout_bids_list)
    RecyclerView rlLayoutBidsList;
    @BindView(R.id.tv_time_zb)
    BidsCountTimeTextView tvTimeZb;
    @BindView(R.id.tv_subject_zb)
    TextView tvSubjectZb;
    @BindView(R.id.rl_layout_top_service)
    RelativeLayout rlLayoutTopService;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_service_day)
    TextView tvServiceDay;
    @BindView(R.id.tv_time_service)
    BidsCountTimeTextView tvTimeService;
    @BindView(R.id.tv_subject_service)
    TextView tvSubjectService;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_order_nonexistent)
    RelativeLayout rlOrderNonexistent;
    @BindView(R.id.rl_order_nexistent)
    RelativeLayout rlOrderNexistent;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.lllayout_servicelist_empty)
    LinearLayout lllayoutServicelistEmpty;
    @BindView(R.id.tv_answer_comment_time)
    TextView tvAnswerCommentTime;
    @BindView(R.id.recyclerView_process)
    RecyclerView recyclerViewProcess;
    @BindView(R.id.rl_layout_platfrom_answer)
    RelativeLayout rlLayoutPlatfromAnswer;
    @BindView(R.id.ratingStarView_total)
    RatingStarView ratingStarViewTotal;
    @BindView(R.id.tv_zhong_biao_time)
    TextView tvZhongBiaoTime;
    @BindView(R.id.tv_zhong_biao_service)
    TextView tvZhongBiaoService;
    @BindView(R.id.tv_service_chengnuo)
    TextView tvServiceChengnuo;
    @BindView(R.id.tv_service_pingjia)
    TextView tvServicePingjia;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_chengnuo_time)
    TextView tvChengnuoTime;
    @BindView(R.id.ll_layout_company_info)
    LinearLayout llLayoutCompanyInfo;
    @BindView(R.id.rl_layout_company_info)
    RelativeLayout rllayoutCompanyInfo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_layout_refund)
    LinearLayout llLayoutRefund;
    @BindView(R.id.tv_service_sy_time)
    TextView tvServiceSyTime;
    @BindView(R.id.rl_layout_user_commit)
    RelativeLayout rlLayoutUserCommit;
    @BindView(R.id.tv_subject_refund)
    TextView tvSubjectRefund;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_bids_count1)
    TextView tvBidsCount1;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_user_commit_content)
    TextView tvUserCommitContent;
    @BindView(R.id.tv_registe_time)
    TextView tvRegisteTime;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.tv_service_score)
    TextView tvServiceScore;
    @BindView(R.id.tv_yanshou)
    TextView tvYanshou;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.rsv_commit)
    RatingStarView rsvCommit;
    @BindView(R.id.tv_time_complete)
    TextView tvTimeComplete;
    @BindView(R.id.tv_user_score)
    TextView tvUserScore;
    @BindView(R.id.tv_creater)
    TextView tvCreater;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.iv_service_head)
    ImageView ivServiceHead;
    @BindView(R.id.tv_binding)
    TextView tvBinding;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_registe_address)
    TextView tvRegisteAddress;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_registe_money)
    TextView tvRegisteMoney;
    @BindView(R.id.ll_imageview_attion_id)
    ImageView ll_imageview_attion;
    @BindView(R.id.ll_textview_attion_id)
    TextView ll_textview_attion;
    @BindView(R.id.ll_layout_share)
    LinearLayout ll_layout_share;
    @BindView(R.id.ll_layout_attion)
    LinearLayout llLayoutAttion;
    /**
     * Copied from the last detail response in setDetailData and sent as the "status" extra to
     * ServiceTrackingActivity; it is 0 until the first detail reply arrives.
     */
    private int orderStatus;//订单状态
    private TitleBarNew titleBarNew;
    /**
     * Read once in onCreate and used as the key of every order request and of the share request; a
     * missing extra leaves it null.
     */
    private String orderNo;
    /**
     * 当前的页数
     */
    private int pageIndex = 1;
    /**
     * 设置每页显示的条数
     */
    private int pageSize = 100;
    /**
     * Shows the seven milestone times built in setDetailData, with the order status passed along
     * so the adapter can tell how far the order has progressed.
     */
    private ProjectProgressAdapter progressAdapter;
    /**
     * Reused across refreshes; setDetailData clears it before refilling it, so entries never pile
     * up.
     */
    private List<String> listTime = new ArrayList<>();
    private BidsCenterBidsAdapter centerBidsListAdapter;
    /**
     * Counting timer for the bidding layout; kept in a field so a refresh can cancel the old one
     * before starting a new one, and so onDestroy can stop it.
     */
    CountUpTimer ctBids;
    /**
     * Null until the first detail response; click handlers check it before use, and
     * setBidServiceData reads its status, which works because setDetailData assigns it before
     * requesting the winning server.
     */
    private OrderDetailBcBean.ContentBean mContentBean;
    /**
     * Ticks once a second for an in-service order; it runs on its own thread, and onDestroy
     * cancels it.
     */
    Timer timer;
    int follow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_center_detail_new);
        // Built before initView and initData so that setDetailData can set the title text when the
        // detail reply comes back.
        titleBarNew = new TitleBarNew(mActivity);
        orderNo = getIntent().getStringExtra("orderNo");
        initView();
        initData();
        initListener();
    }

    /**
     * Puts the empty view in its loading state, wires both lists and shows or hides the share
     * button from a stored flag; it sends no request itself.
     */
    private void initView() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        // Calls createPresenter on the main thread 3000 ms after creation; the returned presenter
        // is not assigned anywhere in this method.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                createPresenter();
            }
        }, 3000);


        // After a failure, tapping retry shows loading again and repeats both first requests after
        // a 3000 ms delay on the main thread.
        mEmptyView.bind(llContainer).setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void retry() {
                mEmptyView.loading();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 3000);
            }
        });
        // Both lists turn off nested scrolling and use a vertical LinearLayoutManager, so the
        // outer refresh layout is the one that scrolls.
        recyclerViewProcess.setNestedScrollingEnabled(false);
        recyclerViewProcess.setLayoutManager(new LinearLayoutManager(ProjectCenterDetailNewActivity.this));
        progressAdapter = new ProjectProgressAdapter(ProjectCenterDetailNewActivity.this);
        recyclerViewProcess.setAdapter(progressAdapter);

        rlLayoutBidsList.setNestedScrollingEnabled(false);
        rlLayoutBidsList.setLayoutManager(new LinearLayoutManager(ProjectCenterDetailNewActivity.this));
        centerBidsListAdapter = new BidsCenterBidsAdapter(ProjectCenterDetailNewActivity.this);
        rlLayoutBidsList.setAdapter(centerBidsListAdapter);

        // The share entry is shown only when the stored value is exactly "1"; a missing key reads
        // as "0" and hides it.
        String show_key = "sp_show_share_btn_id";
        String showShareBtn = SharedPreferencesTool.getInstance(this).getString(show_key, "0");
        if (showShareBtn.equals("1")) {
            ll_layout_share.setVisibility(View.VISIBLE);
        } else {
            ll_layout_share.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the detail request and the quote-list request together; their replies can arrive in
     * either order because each has its own tag branch.
     */
    private void initData() {
        getOrderDetailData();//获取订单详情数据
        getOrderBidsServiceListData();//获取投标列表
    }

    /**
     * Sets a header with white title text and links pull-to-refresh and load-more to the paging
     * state kept in pageIndex.
     */
    private void initListener() {
        FQMClassicsHearder hearder = new FQMClassicsHearder(mActivity);
        hearder.getTitleText().setTextColor(Color.WHITE);
        refreshLayout.setRefreshHeader(hearder);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks only for the next page of the quote list; the order detail is not
                // fetched again.
                pageIndex++;
                getOrderBidsServiceListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that an earlier short page may have set, so
                // load-more can run again after the refresh.
                ProjectCenterDetailNewActivity.this.refreshLayout.setLoadmoreFinished(false);
                pageIndex = 1;
                initData();
            }
        });
    }

    /**
     * 请求订单详情
     */
    private void getOrderDetailData() {
        // Sends the order number as the only body field; the reply is handled in the
        // "/order/detail/bc" branch of getDataSuccess.
        Map<String, String> parame_enrty = new HashMap<>();
        parame_enrty.put("orderNo", orderNo);
        // Nothing is sent while mvpPresenter is null, and then no success or failure callback ever
        // arrives for this request.
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI
                    .baseUrl + "/order/detail/bc", parame_enrty, "/order/detail/bc");
    }

    /**
     * 请求订单中标服务者信息
     */
    private void getOrderBidServiceData() {
        // Asked for only from setDetailData, after the status check; its reply decides whether
        // llLayoutZbService is shown at all.
        Map<String, String> parame_enrty = new HashMap<>();
        parame_enrty.put("orderNo", orderNo);
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI
                    .baseUrl + "/order/quote/win/bid/server/bc", parame_enrty, "/order/quote/win/bid/server/bc");
    }

    /**
     * 请求订单服务者列表信息
     */
    private void getOrderBidsServiceListData() {
        // Filters and sort go out as empty strings, and the paging numbers become strings through
        // concatenation, e.g. pageIndex 2 becomes "2".
        OrderQuoteListByOrderNoParame parame = new OrderQuoteListByOrderNoParame();
        parame.currentPage = "";
        parame.etime = "";
        parame.orderNo = orderNo;
        parame.pageIndex = "" + pageIndex;
        parame.pageSize = "" + pageSize;
        parame.sort = "";
        parame.stime = "";
        parame.quoteStatus = "";
        Map<String, String> parame_enrty = new HashMap<>();
        // The whole parameter object is turned into JSON and sent as the value of a single
        // "parame_enrty" entry, not as separate form fields.
        parame_enrty.put("parame_enrty", JsonParser.getInstance().parserObj2Json(parame));
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI
                    .baseUrl + "/order/getOrderQuoteListByOrderNo", parame_enrty, "/order/getOrderQuoteListByOrderNo");

    }

    /**
     * 关注订单
     */
    public void requestV1FollowData(String orderno) {
        // The reply only updates the cached care flag and the follow button; the request body
        // carries nothing except the order number.
        Map<String, String> parame_enrty = new HashMap<>();
        parame_enrty.put("orderNo", orderno);
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI
                    .baseUrl + "/v1/follow", parame_enrty, "/v1/follow");
    }

    /**
     * 取消关注订单
     */
    public void requestV1CancelFollowData(String orderno) {
        // Unlike the follow request, this goes through loadDataPost instead of loadDataPostJson.
        Map<String, String> parame_enrty = new HashMap<>();
        parame_enrty.put("orderNoo", orderno);
        if (mvpPresenter != null)
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI
                    .baseUrl + "/v1/cancelfollow", parame_enrty, "/v1/cancelfollow");
    }
/**
 * 分享
 */
    public void getShareInfo4Visitor() {
        // Sends the order number as bizNo together with fixed flag values; the reply goes to the
        // share branch of getDataSuccess, which opens the share popup.
        Map<String, String> parame_enrty = new HashMap<>();
        parame_enrty.put("bizNo", orderNo);
        parame_enrty.put("jumpType", "1");
        parame_enrty.put("flag", "0");
        parame_enrty.put("platForm", "1");
        parame_enrty.put("refPlatform", "6");
        parame_enrty.put("width", "120");
        if (mvpPresenter != null)
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI
                    .baseUrl + "/getShareInfo4Visitor", parame_enrty, "/getShareInfo4Visitor");
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Every successful reply ends the refresh animation and clears the empty view before its tag
     * branch runs. Any exception thrown while parsing or filling views, in setDetailData as well,
     * is caught below and printed, and the views that come later in that branch stay as they were.
     */
    @Override
    public void getDataSuccess(String datasJson, String tag) {
        refreshLayout.finishRefresh();
        mEmptyView.success();
        try {
            // Tags are compared with the exact path strings the request methods passed in, so a
            // path changed in one place must be changed in both.
            if (tag != null && tag.equals("/order/detail/bc")) {
                OrderDetailBcBean orderDetailBcBean = JsonParser.getInstance().parserJson(datasJson, OrderDetailBcBean.class);
                setDetailData(orderDetailBcBean.getContent());
            } else if (tag != null && tag.equals("/order/quote/win/bid/server/bc")) {
                BidServiceBean bidServiceBean = JsonParser.getInstance().parserJson(datasJson, BidServiceBean.class);
                BidServiceBean.ContentBean contentBean = bidServiceBean.getContent();
                // A null content means no winning server, so the whole winner section is hidden.
                if (contentBean != null) {
                    llLayoutZbService.setVisibility(View.VISIBLE);
                    setBidServiceData(contentBean);
                } else {
                    llLayoutZbService.setVisibility(View.GONE);
                }

            } else if (tag != null && tag.equals("/order/getOrderQuoteListByOrderNo")) {
                AdviserListBean adviserListBean = JsonParser.getInstance().parserJson(datasJson, AdviserListBean.class);
                AdviserListBean.Content content = adviserListBean.content;
                if (content != null) {
                    List<AdviserListBean.Content.Data> contents = content.data;
                    centerBidsListAdapter.setData(contents);
                    //显示暂无更多
                    if (contents != null && contents.size() > 0) {
                        lllayoutServicelistEmpty.setVisibility(View.GONE);
                    } else {
                        lllayoutServicelistEmpty.setVisibility(View.VISIBLE);
                    }
                    // Load-more stays available only when the reported page total equals pageSize;
                    // with pageSize 100, a value of "100" keeps it open and "37" shows
                    // no-more-data.
                    int pTotal = Integer.valueOf(content.pageTotal);
                    if (pTotal == pageSize) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }

            } else if (tag != null && tag.equals("/v1/follow")) {
                // The local care flag is changed only after the server confirms, so the next tap
                // sends the opposite request.
                mContentBean.setCare(1);
                atttion(1);
            } else if (tag != null && tag.equals("/v1/cancelfollow")) {
                mContentBean.setCare(0);
                atttion(0);
            } else if (tag != null && tag.equals("/getShareInfo4Visitor")) {
                // Hides the loading shown by the share click before the popup opens.
                hideParentLoading();
                ShareInfoBean shareInfoBean = JsonParser.getInstance().parserJson(datasJson,
                        ShareInfoBean.class);
                if (shareInfoBean != null) {
                    // Appends "&isShare=1" to the returned URL and passes the returned title and
                    // subtitle to the share popup.
                    new SharePopUtils().shareBuilder(this, 4, shareInfoBean.content.url + "&isShare=1", shareInfoBean.content.data.title, shareInfoBean.content.data.subtitle);
                }
            } else if (tag.equals("/user/v2/getSvcuserAuthInfo")) {
                ServiceAuthInfoBean infoBean = JsonParser.getInstance().parserJson(datasJson, ServiceAuthInfoBean.class);
                // The reply of the tv_binding click: status 2 opens the order detail for bidding,
                // and any other status opens the authentication dialog instead.
                int authStatus = infoBean.getContent().getAuthStatus();
                // Uses mContentBean's order number, which is present because the tv_binding button
                // only shows after a detail reply.
                if (authStatus == 2) {
                    Intent intent = new Intent(ProjectCenterDetailNewActivity.this, ProjectOrderDetailNewActivity.class);
                    intent.putExtra("orderNo", mContentBean.getOrderNo());
                    startActivity(intent);
                } else {
                    showDeleteTipsDialog(authStatus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the whole page from one detail response: the progress times first, then the layout
     * chosen by orderStatus, the publisher and company fields, the bid count, a time display and
     * the follow state.
     */
    private void setDetailData(OrderDetailBcBean.ContentBean contentBean) {
        // Always seven entries, in the order creation, deposit payment, order begin, full payment,
        // server start, acceptance, order end.
        listTime.clear();
        listTime.add(contentBean.getCreateTimeStr());
        // With depositFree equal to 1 the deposit slot holds "" but is still added, so later
        // entries keep their positions.
        if (contentBean.getDepositFree() == 1) {
            listTime.add("");
        } else {
            listTime.add(contentBean.getDepositPayTimeStr());
        }
        listTime.add(contentBean.getOrderBeginTimeStr());
        listTime.add(contentBean.getUserAllCashTimeStr());
        listTime.add(contentBean.getServerStartTimeStr());
        listTime.add(contentBean.getAcceptanceTimeStr());
        listTime.add(contentBean.getOrderEndTimeStr());
        progressAdapter.setData(listTime, contentBean.getOrderStatus());
        rsvXinyongScore.setRating(4);

        // Cached before any other request is made from here, since setBidServiceData and the click
        // handlers read it.
        mContentBean = contentBean;
        orderStatus = contentBean.getOrderStatus();
        // Statuses 70 and 96 are tested first, so 70 shows the invalid layout even though it also
        // lies in the 50–80 service range below.
        if (orderStatus == 70 || orderStatus == 96) {//订单失效
            titleBarNew.setTitleText("订单失效");
            rlOrderNonexistent.setVisibility(View.VISIBLE);
            rlOrderNexistent.setVisibility(View.GONE);
        } else {
            rlOrderNonexistent.setVisibility(View.GONE);
            rlOrderNexistent.setVisibility(View.VISIBLE);
            // 20 to 40 inclusive is the bidding range: it shows the bidding header and the bid
            // button, and starts the count-up timer further down.
            if (orderStatus >= 20 && orderStatus <= 40) {
                titleBarNew.setTitleText("正在招标");
                tvTimeComplete.setVisibility(View.GONE);
                llLayoutTopZb.setVisibility(View.VISIBLE);
                rlLayoutTopService.setVisibility(View.GONE);
                viewTopBgZb.setVisibility(View.VISIBLE);
                viewTopBgService.setVisibility(View.GONE);
                tvSubjectZb.setText(contentBean.getOrderName());
                tvBinding.setVisibility(View.VISIBLE);

            } else if (orderStatus == 97) {//终止交易
                titleBarNew.setTitleText("中止交易");
                // The settle amount is parsed as a double, formatted and prefixed with "¥"; a
                // value that cannot be parsed throws and ends this method inside getDataSuccess's
                // catch.
                String commitPriceStr = BidStringUtils.formatValue(Double.valueOf(contentBean.getUserSettleAccount()));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("¥" + commitPriceStr);
                RelativeSizeSpan sizeSpan6 = new RelativeSizeSpan(0.6f);
                // Span 0..1 covers just the "¥" sign and draws it at 60% of the text size, while
                // the amount keeps full size.
                spannableStringBuilder.setSpan(sizeSpan6, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvRefundPrice.setText(spannableStringBuilder);
                tvSubjectRefund.setText(contentBean.getOrderName());
                viewTopBgZb.setVisibility(View.GONE);
                viewTopBgService.setVisibility(View.VISIBLE);
                rlLayoutTopService.setVisibility(View.GONE);
                llLayoutTopZb.setVisibility(View.GONE);
                llLayoutRefund.setVisibility(View.VISIBLE);
                ivComplete.setVisibility(View.VISIBLE);
                ivComplete.setImageResource(R.drawable.bids_center_refund);
                llLayoutAttion.setVisibility(View.GONE);
                ll_layout_share.setVisibility(View.GONE);
                tvBinding.setVisibility(View.GONE);
                // A terminated order still loads its winning server, so the winner section can be
                // filled below the refund amount.
                getOrderBidServiceData();
            } else {
                // Every status outside the invalid, bidding and 97 cases lands here, including
                // values such as 45 or 90 that match no range above.
                String price = BidStringUtils.formatValue(Double.valueOf(contentBean.getServerQuotedCash()));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("¥" + price);
                RelativeSizeSpan sizeSpan6 = new RelativeSizeSpan(0.6f);
                spannableStringBuilder.setSpan(sizeSpan6, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvServicePrice.setText(spannableStringBuilder);

                tvSubjectService.setText(contentBean.getOrderName());
                viewTopBgZb.setVisibility(View.GONE);
                viewTopBgService.setVisibility(View.VISIBLE);
                rlLayoutTopService.setVisibility(View.VISIBLE);
                llLayoutTopZb.setVisibility(View.GONE);
                tvBinding.setVisibility(View.GONE);
                // 50–80 shows the in-service title and "已用时"; any other status in this branch is
                // treated as finished and gets the completion stamp and the review section.
                if (orderStatus >= 50 && orderStatus <= 80) {
                    titleBarNew.setTitleText("正在服务");
                    tvTimeComplete.setVisibility(View.GONE);
                    tvServiceSyTime.setText("已用时：");
                } else {//交易完成
                    tvServiceSyTime.setText("实际用时：");
                    titleBarNew.setTitleText("以往交易");
                    tvTimeComplete.setVisibility(View.VISIBLE);
                    ivComplete.setVisibility(View.VISIBLE);
                    ivComplete.setImageResource(R.drawable.bids_center_complete);
                    //有评价内容数据
                    if (contentBean.getOrdersEvaluateVo() != null) {
                        // The review time is formatted with the dotted year-month-day pattern; the
                        // platform reply below goes through the same pattern.
                        tvCommentTime.setText(DateUtil.parseDate(contentBean.getOrdersEvaluateVo().getCreateTimeStr(), DateUtil.FORMAT_point_yyyy_MM_dd));
                        rlLayoutUserCommit.setVisibility(View.VISIBLE);
                        // A review score of 8.0 gives a rating of 4 on the star view and the label
                        // "8.0".
                        Float pingfenScore = Float.valueOf(contentBean.getOrdersEvaluateVo().getScore());
                        rsvCommit.setRating(pingfenScore / 2);
                        tvUserScore.setText("" + pingfenScore);
                        tvUserCommitContent.setText(contentBean.getOrdersEvaluateVo().getContent());
                        // The platform reply shows only when it exists and its text is not empty;
                        // otherwise its block is hidden.
                        if (contentBean.getOdrEvaReplyVo() != null && !TextUtils.isEmpty(contentBean.getOdrEvaReplyVo().getEvaContent())) {
                            rlLayoutPlatfromAnswer.setVisibility(View.VISIBLE);
                            tvAnswerContent.setText(contentBean.getOdrEvaReplyVo().getEvaContent());
                            tvAnswerCommentTime.setText(DateUtil.parseDate(contentBean.getOdrEvaReplyVo().getCreateTimeStr(), DateUtil.FORMAT_point_yyyy_MM_dd));
                        } else {
                            rlLayoutPlatfromAnswer.setVisibility(View.GONE);
                        }
                    } else {
                        rlLayoutUserCommit.setVisibility(View.GONE);
                    }
                }
                // Ask for the winning server for both in-service and finished orders, after
                // mContentBean has been set.
                getOrderBidServiceData();
            }
            tvCreater.setText("发布者：" + contentBean.getEnterpriseName());
            tvPhone.setText("联系信息：" + contentBean.getOrdersContracts4BC().getContactsPhone());
            tvAddress.setText("办理地址：" + contentBean.getDealAddress());
            tvBeizhu.setText(contentBean.getOrderMemo());
            //有主体ID时显示企业信息
            if (!TextUtils.isEmpty(contentBean.getOrderMainId())) {
                // Company rows are filled only when orderMainId is not empty, and every row reads
                // from getCustomer().
                viewCompanyInfo.setVisibility(View.VISIBLE);
                rllayoutCompanyInfo.setVisibility(View.VISIBLE);
                tvCompanyName.setText("公司名称：" + contentBean.getCustomer().getCompanyName());
                tvRegisteTime.setText("注册时间：" + contentBean.getCustomer().getRegDate());
                tvCompanySize.setText("公司规模：" + contentBean.getCustomer().getCompanyScale());
                tvCreditCode.setText("统一信用代码：" + contentBean.getCustomer().getCreditCode());
                tvRegisteAddress.setText("注册地址：" + contentBean.getCustomer().getRegAddr());
                tvRegisteMoney.setText("注册资金：" + contentBean.getCustomer().getRegCapital());
            } else {
                viewCompanyInfo.setVisibility(View.GONE);
                rllayoutCompanyInfo.setVisibility(View.GONE);
            }
            // The same quote count feeds the short counter and the "本期竞标服务者：N人" label, e.g. 7
            // gives "本期竞标服务者：7人".
            tvBidsCount1.setText("" + contentBean.getQuoteCount());
            tvBidsCount.setText("本期竞标服务者：" + contentBean.getQuoteCount() + "人");
            //招标区间
            if (orderStatus >= 20 && orderStatus <= 40) {
                // Cancel any timer left from an earlier refresh so two timers do not write to the
                // same view.
                if (ctBids != null) {
                    ctBids.cancel();
                }
                // The begin time is parsed as a long and divided by 1000 before it is handed to
                // CountUpTimer; a non-numeric string throws here.
                Long bidStart = Long.valueOf(contentBean.getOrderBeginTimeStr());
                ctBids = new CountUpTimer(bidStart / 1000, 1000, 1) {
                    @Override
                    public void onTickLong(long millisUntilFinished) {

                    }

                    public void onTickStr(String diff) {
                        // The tick text is split on ":" and its first three parts go to the
                        // bidding view as separate fields.
                        String time[] = diff.split(":");
                        tvTimeZb.setData(time[0], time[1], time[2], 1, 30, R.color.white);
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();


            } else if (orderStatus >= 50 && orderStatus <= 80) {
                // The old Timer is cancelled on refresh, because each schedule call starts another
                // background thread that ticks every second.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Elapsed time is the current time minus the server start time; for
                        // example a start 90,000 ms ago gives a difference of 90,000 ms for
                        // DateUtil to format.
                        Long currentTime = System.currentTimeMillis();
                        String countTimeByLong = DateUtil.getCountTimeByLong(currentTime - Long.parseLong(contentBean.getServerStartTimeStr()));
                        // Indexes 0 to 2 are read, so the formatted text must have at least three
                        // colon-separated parts or the tick throws on the timer thread.
                        String[] time = countTimeByLong.split(":");

                        // TimerTask runs off the main thread, so the view update is posted to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 更新UI
                                tvTimeService.setData(time[0], time[1], time[2], 1, 20, R.color.white);
                            }
                        });

                    }
                }, 0, 1000);
            } else {
                // For orders that are neither bidding nor in service, the stored end minus start
                // is shown once; if either time is empty, the fixed "00分00秒" text is shown.
                if (!TextUtils.isEmpty(contentBean.getServerEndTimeStr()) && !TextUtils.isEmpty(contentBean.getServerStartTimeStr())) {
                    String serviceTime = DateUtil.changeDate(Long.parseLong(contentBean.getServerEndTimeStr()) - Long.parseLong(contentBean.getServerStartTimeStr()));
                    tvTimeService.setData2(serviceTime, 20, R.color.white);
                } else {
                    tvTimeService.setData2("00分00秒", 20, R.color.white);
                }
            }
            // Set the follow button from the loaded care flag, so the button matches the server
            // after each refresh.
            atttion(contentBean.isCare());
        }
    }

    /**
     * Care value 1 draws the followed icon, text and colour; any other value draws the
     * not-followed state.
     */
    private void atttion(int guan) {
        if (guan == 1) {//关注
            ll_imageview_attion.setBackgroundResource(R.drawable.attion_1);
            ll_textview_attion.setText("已关注");
            ll_textview_attion.setTextColor(getResources().getColor(R.color.color_FF7384));
        } else {
            ll_imageview_attion.setBackgroundResource(R.drawable.attion_2);
            ll_textview_attion.setText("关注");
            ll_textview_attion.setTextColor(getResources().getColor(R.color.color_3D7EFF));
        }
    }

    /**
     * Fills the winner card from the reply to the winning-server request; it reads mContentBean's
     * status, so it relies on setDetailData having run first.
     */
    private void setBidServiceData(BidServiceBean.ContentBean contentBean) {
        tvServiceName.setText(contentBean.getServerName());
        String winTimeStr = "" + contentBean.getWinBidTimeStr();
        // The win timestamp is concatenated to a string before conversion, so a null value arrives
        // as the text "null".
        String zhongbiaoTime = DateUtil.timeStamp2Date(winTimeStr, DateUtil.FORMAT_point_yyyy_MM_dd);
        tvZhongBiaoTime.setText(zhongbiaoTime);

        // The score string is parsed as a float and halved for the stars while the label shows it
        // unchanged; e.g. "9.0" gives rating 4.5.
        Float pingfen = Float.valueOf(contentBean.getScore());
        ratingStarViewTotal.setRating(pingfen / 2);
        tvServiceScore.setText(contentBean.getScore());
        String faxi = BidStringUtils.formatValue(Double.valueOf(contentBean.getOverduFine()));
        tvServiceChengnuo.setText("服务者承诺：每逾期" + contentBean.getOverduCycle() + "个工作日，扣除" + faxi + "元");
        tvCount.setText("总竞标数量：" + contentBean.getQuoteCount() + "单  |  总中标数量：" + contentBean.getWinBidCount() + "单  |  总服务数量：" + contentBean.getServiceCount() + "单");
        // An end time of 0 means the service has not finished, so the completion line keeps
        // whatever text it already had.
        if (contentBean.getServerEndTimeStr() != 0) {
            // Duration is end minus start, as numbers, handed to DateUtil.changeDate for display.
            String changeDate = DateUtil.changeDate(contentBean.getServerEndTimeStr() - contentBean.getServerStartTimeStr());

            String serverEndTimeStr = "" + contentBean.getServerEndTimeStr();
            String feishui = DateUtil.timeStamp2Date(serverEndTimeStr, DateUtil.FORMAT_point_yyyy_MM_dd);
            tvTimeComplete.setText("实际完成时间：" + feishui + "  |  实际用时：" + changeDate);
        }
        // showPic 1 loads the head picture with 3 dp rounded corners and a fallback picked by sex;
        // otherwise the sex placeholder is shown directly.
        if (contentBean.getShowPic() == 1) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(ScreenUtils.dip2px(ProjectCenterDetailNewActivity.this,
                    3)));
            // Sex 1 chooses the boy drawable; every other value, including 0, chooses the girl
            // drawable.
            if (contentBean.getSex() == 1) {
                options.error(R.drawable.good_service_boy);
            } else {
                options.error(R.drawable.good_service_girl);
            }
            Glide.with(this)
                    .load(contentBean.getHeadPic()).apply(options).into(ivServiceHead);
        } else {
            if (contentBean.getSex() == 1) {
                ivServiceHead.setImageResource(R.drawable.good_service_boy);
            } else {
                ivServiceHead.setImageResource(R.drawable.good_service_girl);
            }
        }
        // The span covers only the last character, the "天" unit, shrinking it to 60%; e.g. 5 days
        // gives "5天" with the span over index 1..2.
        if (mContentBean.getOrderStatus() >= 50 && mContentBean.getOrderStatus() <= 80) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentBean.getCompleteDays() + "天");
            RelativeSizeSpan sizeSpan6 = new RelativeSizeSpan(0.6f);
            spannableStringBuilder.setSpan(sizeSpan6, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvServiceDay.setText(spannableStringBuilder);
            tvChengnuoTime.setText("承诺服务时长(工作日)");
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentBean.getCompleteDays() + "天");
            RelativeSizeSpan sizeSpan6 = new RelativeSizeSpan(0.6f);
            spannableStringBuilder.setSpan(sizeSpan6, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvServiceDay.setText(spannableStringBuilder);
            tvChengnuoTime.setText("承诺服务时长(工作日)");
        }
    }

    /**
     * Every failed request, whatever its tag, switches the empty view to no-data, stops both
     * refresh animations and shows the server message as a toast.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean errorBean, String tag) {
        // A failed follow or share request also replaces the page with the no-data view.
        mEmptyView.nodata();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        hideParentLoading(); // a share that failed
        ToastUtil.getInstance().showToast(mActivity, errorBean.msg);
    }


    /**
     * Paints the status bar white and then switches its icons to the dark style, so they stay
     * visible on the white background.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //把状态栏文字修改成深色样式
        StatusBarUtil.setLightMode(this);
    }

    /**
     * One handler for all clickable views; actions that need an account check login first, and the
     * share and bid actions drop repeated taps through APPUtil.stopFastOnclick.
     */
    @OnClick({R.id.tv_go, R.id.tv_go_create, R.id.rl_layout_yanshou, R.id.rl_layout_service_tracking,
            R.id.ll_layout_kefu, R.id.tv_user_commit_content, R.id.rl_layout_beizhu, R.id.tv_binding, R.id.ll_layout_share, R.id.ll_layout_attion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout_attion:
                // Visitors are sent to login and the tap stops; the follow request is made only
                // for logged-in users with a loaded order.
                if (!isLogin()) {
                    return;
                }
                if (mContentBean == null) {
                    return;
                }
                // Sends the opposite of the current care flag; the flag itself changes only in the
                // success branch.
                if (mContentBean.isCare() == 1) {
                    requestV1CancelFollowData(orderNo);
                } else {
                    requestV1FollowData(orderNo);
                }
                break;
            case R.id.ll_layout_kefu:
                OpenChatUtils.openChat(mActivity);
                break;
            case R.id.rl_layout_beizhu:
                // Opens the dialog only when a memo exists.
                if (mContentBean != null && !TextUtils.isEmpty(mContentBean.getOrderMemo())) {
                    new ShowDetailDescriptionDialog().builder(ProjectCenterDetailNewActivity.this)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .withDescription(mContentBean.getOrderMemo())
                            .withTitle("需求备注")
                            .show();
                }
                break;
            case R.id.tv_user_commit_content:
                // Calls getOrdersEvaluateVo() without a null check; when an order has no review
                // the resulting exception is not caught here.
                if (mContentBean != null && !TextUtils.isEmpty(mContentBean.getOrdersEvaluateVo().getContent())) {
                    new ShowDetailDescriptionDialog().builder(ProjectCenterDetailNewActivity.this)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .withDescription(mContentBean.getOrdersEvaluateVo().getContent())
                            .withTitle("客户点评")
                            .show();
                }
                break;
            case R.id.rl_layout_yanshou:
                new ShowDetailDescriptionDialog().builder(ProjectCenterDetailNewActivity.this)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .withDescription("")
                        .withTitle("验收标准")
                        .show();
                break;
            case R.id.rl_layout_service_tracking:
                // Passes orderStatus as the "status" extra, which is 0 if no detail reply has
                // arrived yet.
                Intent intent = new Intent(mActivity, ServiceTrackingActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("status", orderStatus);
                startActivity(intent);
                break;
            case R.id.tv_go:
                //返回首页交易
                MainFragmentActivity.getCurMainActivity().goToPager(3, "2");
                // Also closes MarketShouCangActivity if it is open, then closes this screen.
                ActivityManagerUtil.getInstance().finishActivity(MarketShouCangActivity.class);
                finish();
                break;
            case R.id.tv_binding:
                if (!isLogin()) {
                    return;
                }
                // stopFastOnclick returning false means the tap came too soon after the previous
                // one, and it is ignored.
                if (!(APPUtil.stopFastOnclick())) {
                    return;
                }
                // The next step depends on the authentication reply handled in getDataSuccess, not
                // on anything decided here.
                getSvcuserAuthInfoData();
                break;
            case R.id.tv_go_create:
                if (mContentBean != null) {
                    toBidding();
                }
                break;
            case R.id.ll_layout_share:
                if (!(APPUtil.stopFastOnclick())) {
                    return;
                }
                // The loading shown here is hidden in the share branch of getDataSuccess, or by getDataFail.
                showParentLoading();
                // If mvpPresenter is null no reply comes back, and the loading shown above stays
                // visible.
                getShareInfo4Visitor();
                break;
        }
    }

    /**
     * A token read as empty counts as a visitor: the login screen is opened for a result with
     * REQUESET_Login and false is returned, so the caller stops.
     */
    private boolean isLogin() {
        //判断是否是游客登录
        String token = SharedPreferencesTool.getInstance(this).getString(GloableConstans.GLOABLE_USER_TOKEN, "");
        boolean isLogin = !TextUtils.isEmpty(token);
        if (!isLogin) {
            startActivityForResult(new Intent(this, LoginMainActivity.class), REQUESET_Login);
        }
        return isLogin;
    }

    /**
     * Request code passed to startActivityForResult when the login screen is opened.
     */
    private int REQUESET_Login = 10003;
    String productNoArray = "";
    String govCategory = "";
    String productCategory = "";

    /**
     * 再下一单
     */
    private void toBidding() {
        // Reset first because the loop appends with +=, and the string would otherwise keep
        // products from an earlier tap.
        productNoArray = "";
        Intent intent = new Intent(this, BiddingNewActivity.class);
        // Builds the extras for BiddingNewActivity from the current order so the new order starts
        // from the same products.
        List<OrderDetailBcBean.ContentBean.OrderBizInfo4BCSBean> orderBizInfo4BCS = mContentBean.getOrderBizInfo4BCS();
        boolean isGero = false;
        if (orderBizInfo4BCS != null) {
            // Product numbers are joined with commas and no trailing comma; items A, B and C give
            // "A,B,C".
            for (int i = 0; i < orderBizInfo4BCS.size(); i++) {
                OrderDetailBcBean.ContentBean.OrderBizInfo4BCSBean orderBizInfo4BCSBean = orderBizInfo4BCS.get(i);
                if (i == orderBizInfo4BCS.size() - 1) {
                    productNoArray += orderBizInfo4BCSBean.getProductNo();
                } else {
                    productNoArray += orderBizInfo4BCSBean.getProductNo() + ",";
                }
                // Only the first item's government and product categories are sent.
                if (i == 0) {
                    govCategory = orderBizInfo4BCSBean.getGovCategory();
                    productCategory = orderBizInfo4BCSBean.getProductCategory();
                }
            }
        }
        intent.putExtra(BiddingContanse.EXTRA_GOVCATEGORY, "" + govCategory);
        intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, "" + productCategory);
        intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, "" + productNoArray);
        intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, "" + mContentBean.getOrderName());
        //选择个人
        isGero = mContentBean.getIsPersonal() == 1 ? true : false;//1 支持 0不支持
        // isPersonal 1 becomes true and any other value false.
        intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, isGero);
        startActivity(intent);
    }

    /**
     * 获取服务者的认证信息
     */
    private void getSvcuserAuthInfoData() {
        // Sends no body parameters; the reply goes to the "/user/v2/getSvcuserAuthInfo" branch of
        // getDataSuccess.
        if (mvpPresenter != null)
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI
                    .baseUrl + "/user/v2/getSvcuserAuthInfo", null, "/user/v2/getSvcuserAuthInfo");
    }

    /**
     * 认证dialog
     *
     * @param authStatus 0-无认证状态
     */
    private void showDeleteTipsDialog(int authStatus) {
        // Builds the dialog that getDataSuccess shows for any authentication status except 2.
        View view = View.inflate(mActivity, R.layout.dialog_auth, null);
        LinearLayout ll_layout_btn = (LinearLayout) view.findViewById(R.id.ll_layout_btn);
        TextView tv_center = (TextView) view.findViewById(R.id.tv_center);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // Status 0 (none) and 3 (rejected) show the two-button row, and status 1 (pending) shows
        // only the centre button; other values keep the layout's default visibility and text.
        if (authStatus == 0) {
            ll_layout_btn.setVisibility(View.VISIBLE);
            tv_center.setVisibility(View.GONE);
            tv_content.setText("您还未提交服务者认证，成功认证服务者后才可以竞标哦～");
        } else if (authStatus == 1) {
            ll_layout_btn.setVisibility(View.GONE);
            tv_center.setVisibility(View.VISIBLE);
            tv_content.setText("服务者认证审核中，成功认证服务者后才可以竞标哦～");
        } else if (authStatus == 3) {
            ll_layout_btn.setVisibility(View.VISIBLE);
            tv_center.setVisibility(View.GONE);
            tv_content.setText("服务者认证审核未通过，成功认证服务者后才可以竞标哦～");
        }
        // The dialog is 75% of the screen width, e.g. 810 px on a 1080 px wide screen.
        double width = getResources().getDisplayMetrics().widthPixels * 0.75;
        new DialogHelper.Builder()
                .setWidth((int) width)
                .dialogView(view)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .clickId(R.id.tv_right, R.id.tv_left, R.id.tv_center)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View popView, Dialog dialogUtils) {
                        switch (popView.getId()) {
                            case R.id.tv_center:
                                dialogUtils.dismiss();
                                break;
                            case R.id.tv_left:
                                dialogUtils.dismiss();
                                break;
                            case R.id.tv_right:
                                // The right button opens the first authentication step and then
                                // closes the dialog; the left and centre buttons only close it.
                                startActivity(new Intent(mActivity, ServiceAuthStepOneActivity.class));
                                dialogUtils.dismiss();
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create().show(getSupportFragmentManager(), "project");
    }

    /**
     * Stops both timers so no tick reaches this screen's views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The count-up timer is only cancelled, while the Timer is also set to null like it is
        // before a refresh restarts it.
        if (ctBids != null) {
            ctBids.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Left empty; the loading state on this screen is shown through mEmptyView, refreshLayout and
     * the share loading instead.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Request body for the quote list, turned into JSON by JsonParser; every field is a string,
     * and getOrderBidsServiceListData sends empty values for filters and sort.
     */
    public class OrderQuoteListByOrderNoParame {
        public String currentPage;
        public String etime;
        public String orderNo;
        public String pageIndex;
        public String pageSize;
        public String quoteStatus;
        public String sort;
        public String stime;
    }

    @Override
    public void showLoading() {

    }
}
