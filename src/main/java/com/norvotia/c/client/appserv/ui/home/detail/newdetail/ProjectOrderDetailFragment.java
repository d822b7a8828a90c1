/*
 * Shows the detail page of one bidding order and lets the user follow it, quote on it or open a
 * chat. onCreate reads the order number from the arguments, initDataView sets up the views and
 * posts it to the order-detail endpoint, and the reply fills a count-up timer, a quote counter,
 * labelled rows, a recycler list and contact rows. Every reply comes back through getDataSuccess
 * or getDataFail, which branch on the path string passed as the last argument of each presenter
 * call, so a request's tag and its branch must match. onStart schedules a 30-second promotion-task
 * check, which posts a share record when the task is not yet done; onPause cancels it.
 */
package com.norvotia.c.client.appserv.ui.home.detail.newdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpFragment;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.appserv.adapter.ProjectOrderDetailAdapter;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.view.ProjectOrderDetailItemView;
import com.norvotia.c.client.appserv.ui.home.detail.newdetail.view.ScrollViewEndView;
import com.norvotia.c.client.appserv.ui.home.quotation.QuotationNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.ProductOrderDetailNewBean;
import com.norvotia.c.client.mvp.bean.TaskExistCompleteBean;
import com.norvotia.c.client.mvp.bean.UserAuthInfoBeanModel;
import com.norvotia.c.client.mvp.bean.UserAuthModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.countdown.RushBuyCountUpTimerView;
import com.norvotia.c.client.view.dialog.PopIdentification;
import com.norvotia.c.client.view.number.RiseNumberTextView;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * The presenter is created with this fragment as its view, so every request made here reports back
 * to getDataSuccess or getDataFail below.
 */
public class ProjectOrderDetailFragment extends MvpFragment<NetWorkNewPresenter> implements NetWorkNewView {

    @BindView(R.id.project_order_project_sctollview)
    ScrollViewEndView scrollViewRoot;
    @BindView(R.id.rbcutv)
    RushBuyCountUpTimerView rbcutv;
    @BindView(R.id.project_order_detail_bidding_number)
    RiseNumberTextView tvBiddingNumber;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.project_order_bidding_number)
    TextView itemBiddingNo;
    @BindView(R.id.project_order_bidding_time)
    ProjectOrderDetailItemView itemFabushijian;
    @BindView(R.id.project_order_bidding_diqu)
    ProjectOrderDetailItemView itemFabudiqu;
    @BindView(R.id.project_order_bidding_banlidizhi)
    ProjectOrderDetailItemView itemBanlidizhi;
    @BindView(R.id.project_order_bidding_zhaobiaobaozhengjin)
    ProjectOrderDetailItemView itemBaozhengjinjina;
    @BindView(R.id.project_order_bidding_zhaobiaocishu)
    ProjectOrderDetailItemView itemZhaobiaocishu;
    /**
     * Cover view: initDataView shows it and getDataSuccess hides it only after a detail reply with
     * content is bound, so it stays up on an empty or failed load.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.project_order_kehuxinxi_xinyongdaima)
    ProjectOrderDetailItemView itemXinyongdaima;
    @BindView(R.id.project_order_kehuxinxi_zhucedizhi)
    ProjectOrderDetailItemView itemZhucedizhi;
    @BindView(R.id.project_order_kehuxinxi_zhucezijin)
    ProjectOrderDetailItemView itemZhucezijin;
    @BindView(R.id.project_order_kehuxinxi_zhuceshijian)
    ProjectOrderDetailItemView itemZhuceshijian;
    @BindView(R.id.project_order_kehuxinxi_farenxingming)
    ProjectOrderDetailItemView itemFarenxingming;
    @BindView(R.id.project_order_kehuxinxi_gongsiguimo)
    ProjectOrderDetailItemView itemGongsiguimo;
    @BindView(R.id.project_order_kehuxinxi_fabuzhe)
    ProjectOrderDetailItemView itemFabuzhe;
    @BindView(R.id.project_order_kehuxinxi_lianxiren)
    ProjectOrderDetailItemView itemLianxiren;
    @BindView(R.id.project_order_kehuxinxi_lianxirendianhau)
    ProjectOrderDetailItemView itemLianxirenDianhua;
    @BindView(R.id.project_order_kehuxinxi_lianxirenAdress)
    ProjectOrderDetailItemView itemLianxirenDress;
    @BindView(R.id.project_order_beizhi_tv)
    TextView tvBeizhu;
    @BindView(R.id.project_order_detail_root)
    FrameLayout rootview;

    @BindView(R.id.project_order_detail_buttom_root)
    LinearLayout butonLayout;
    @BindView(R.id.project_order_detail_buttom_guanzhu_img)
    ImageView imgGuanzhu;
    @BindView(R.id.project_order_detail_buttom_baojia)
    TextView tobBaojia;
    @BindView(R.id.project_order_detail_buttom_guanzhu_layout)
    FrameLayout guanzhuLayout;
    @BindView(R.id.project_order_detail_buttom_kefu_layout)
    FrameLayout lianxikefuLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_layout_time)
    LinearLayout llLayoutTime;

    private ProjectOrderDetailAdapter listAdapter;

    /**
     * Current follow state. It is set from the detail's isCare field and flipped by the follow and
     * cancel replies, and changeGuanzhu reads it to choose which request to send.
     */
    private boolean isGuanzhu = false;

    /**
     * Order number from the "orderNo" argument; it is sent under the same key in the detail, check
     * and follow requests.
     */
    private String mOrderId;
    /**
     * Null until a detail reply with content arrives. toBidding refuses to quote while it is null,
     * and intentToQuotationPager hands it to the quotation screen.
     */
    private ProductOrderDetailNewBean.ContentBean detailBeanContent;
    private TitleBarNew titleBarNew;

    /**
     * A null bundle leaves the arguments unset, so onCreate finds no order number and closes the
     * host activity.
     */
    public static ProjectOrderDetailFragment getInstance(Bundle bundle) {
        ProjectOrderDetailFragment fragment = new ProjectOrderDetailFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getString("orderNo", null);
        }
        // Both a missing key and an empty string land here: a toast says the order info cannot be
        // read and the host activity is finished.
        if (TextUtils.isEmpty(mOrderId)) {
            ToastUtil.getInstance().showToast(getContext(), "无法获取订单信息");
            getActivity().finish();
        }
    }

    @Override
    protected View loadLayout() {
        // The inflated root is cached in rootViewParent, so later calls return the same view tree
        // instead of inflating again; it is inflated without a parent.
        if (rootViewParent == null) {

            rootViewParent = getLayoutInflater().inflate(R.layout.fragment_project_order_detail, null);
        }
        return rootViewParent;
    }

    @Override
    protected void initDataView() {

        view.setVisibility(View.VISIBLE);
        scrollViewRoot.registerOnScrollViewScrollToBottom(new ScrollViewEndView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                if (!hasShow) {
                }
            }
        });
        // The adapter must be created by initData before getOrderData sends the request, because
        // the detail reply calls listAdapter.setData in bindUIData.
        setDataToMyToolbar();

        initData();

        getOrderData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so each return to the page schedules a fresh 30-second check;
        // onPause cancels it if the user leaves earlier.
        getTaskExistComplete();
    }

    /**
     * Hands the already divided begin-time value from bindUIData to the count-up view.
     */
    private void toCountDown(long countdown) {
        rbcutv.start(countdown);
    }


    private void setDataToMyToolbar() {
        // The title bar object is built on the host activity only to set the title text; it is not
        // kept.
        new TitleBarNew(mActivity).setTitleText("招标详情");
    }

    private void initData() {
        // Nested scrolling is turned off so the list moves with the surrounding scroll view
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        listAdapter = new ProjectOrderDetailAdapter(mActivity);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Asks the server whether this order can still be quoted; success re-enables the quote button
     * in getDataSuccess, and failure greys it out as quoted in getDataFail.
     */
    private void isOrderCanBid() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", mOrderId);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(getContext(), BaseServicesAPI.baseUrl + "/order/quote/server/check", params, "/order/quote/server/check");
        }
    }

    /**
     * Loads the order detail; the reply is routed to the "/order/detail/sbc" branch of
     * getDataSuccess, which binds it and sets the status and quote button.
     */
    private void getOrderData() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", mOrderId);
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(getContext(), BaseServicesAPI.baseUrl + "/order/detail/sbc", params, "/order/detail/sbc");
        }
    }

    /**
     * 关注
     *
     */
    public void requestV1FollowData(String orderNo) {
        // Posts the follow request as JSON; on success getDataSuccess sets isGuanzhu to true and
        // shows the filled heart.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);

        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/v1/follow", params, "/v1/follow");
        }
    }

    /**
     * 取消关注
     *
     */
    public void requestV1CancelFollowData(String orderNo) {
        // Sends the cancel request with loadDataPost rather than the JSON variant; on success the
        // follow state is cleared and the empty heart shown.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNoo", orderNo);

        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/cancelfollow", params, "/v1/cancelfollow");
        }
    }

    /**
     * The identification popup for an unverified user. While it is non-null, a second unverified
     * auth reply opens no new popup; its Cancle callback sets it back to null.
     */
    PopIdentification builder;

    /**
     * 购买服务时,或者报价时需要认证
     */
    public void user_auth_info() {
        // The auth-info request carries no parameters; the reply decides whether the quotation
        // screen opens.
        HashMap<String, Object> params = new HashMap<>();
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/v1/user/auth/info", params, "/v1/user/auth/info");
        }
    }

    Timer timerExist;

    /**
     * 查询任务是否完成，完成请求分享的接口/promotion/share/record
     */
    private void getTaskExistComplete() {
        // A new Timer replaces the field on each call, and onPause cancels and clears whichever
        // one is current.
        timerExist = new Timer();
        // The task runs once, 30,000 ms after scheduling, on the Timer's own background thread,
        // and the presenter call is made from that thread.
        timerExist.schedule(new TimerTask() {
            @Override
            public void run() {
                // Per the TaskComplete field notes, the values mean a service-provider detail
                // page, the minimum-stay task type, and a user who is not the publisher.
                TaskComplete taskComplete = new TaskComplete();
                taskComplete.bussType = "3";
                taskComplete.ruleType = "2";
                taskComplete.flag = "0";

                String strJson = JsonParser.getInstance().parserObj2Json(taskComplete);
                Map<String, Object> params = new HashMap<>();
                // The whole request object is serialized to one JSON string and sent under the
                // single key "parame_enrty"; requestUserShareRecord does the same.
                params.put("parame_enrty", strJson);
                if (mvpPresenter != null) {
                    mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/task/exist/complete", params, "/promotion/task/exist/complete");
                }
            }
        }, 30 * 1000);
    }

    /**
     * Reports one share on the service-provider detail page from the android channel; it is sent
     * only when the task check in getDataSuccess reports exist as 0.
     */
    private void requestUserShareRecord() {
        ShareRecord productDetailShareBean = new ShareRecord();
        productDetailShareBean.bussType = "3";// bussType 业务类型 2-产品详情，3-服务商详情
        productDetailShareBean.sysfrom = "android";

        String strJson = JsonParser.getInstance().parserObj2Json(productDetailShareBean);

        Map<String, Object> params = new HashMap<>();
        params.put("parame_enrty", strJson);

        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/promotion/share/record", params, "/promotion/share/record");
        }
    }

    /**
     * Dispatches on the path tag passed with each request; a tag with no matching branch is
     * ignored, and JSON errors are only printed.
     */
    @Override
    public void getDataSuccess(String jsonStr, String apiUrl) {
        try {

            if (apiUrl.equals("/order/detail/sbc")) {
                ProductOrderDetailNewBean detailBean = JsonParser.getInstance().parserJson(jsonStr, ProductOrderDetailNewBean.class);
                if (detailBean == null || detailBean.getContent() == null) {
                    return;
                }
                detailBeanContent = detailBean.getContent();
                bindUIData(detailBeanContent);
                view.setVisibility(View.GONE);
                if (TextUtils.isEmpty(detailBeanContent.getOrderStatus())) {
                    return;
                }
                // The status is a numeric string; an empty one returns early, after the detail has
                // been bound but before the button and status label are set.
                Integer orderStatus = Integer.valueOf(detailBeanContent.getOrderStatus());
                int quoteStatus = detailBeanContent.getQuoteStatus();
                Log.e("TAG", "quoteStatus==" + quoteStatus);
                // Three ranges: up to 40 is bidding in progress with the timer row shown, 41 to 80
                // is service in progress, and above 80 is finished; in the last two the button
                // keeps the text "立即报价" but is grey and disabled.
                if (orderStatus <= 40) {
                    llLayoutTime.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText("招标进行中");
                    // Only status 20 allows quoting. For example, quoteStatus 2 greys the button
                    // as already quoted, while quoteStatus 5 makes it a blue, enabled "立即报价".
                    // Statuses 30 and 40 show that a provider has been chosen, and statuses below
                    // 20 leave the button as it was.
                    if (orderStatus == 20) {
                        //判断状态,设置是否可以报价
                        if (quoteStatus == 0 || quoteStatus == 1 || quoteStatus == 2 || quoteStatus == 3) {
                            tobBaojia.setText("已报价");
                            tobBaojia.setEnabled(false);
                            tobBaojia.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_corner_gray));
                        } else {
                            tobBaojia.setText("立即报价");
                            tobBaojia.setEnabled(true);
                            tobBaojia.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_corner_blue_23));
                        }
                    } else if (orderStatus == 30 || orderStatus == 40) {
                        tobBaojia.setText("已选服务者");
                        tobBaojia.setEnabled(false);
                        tobBaojia.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_corner_gray));
                    }

                } else if (orderStatus > 40 && orderStatus <= 80) {
                    llLayoutTime.setVisibility(View.GONE);
                    tvOrderStatus.setText("服务进行中");
                    tobBaojia.setEnabled(false);
                    tobBaojia.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_corner_gray));
                    tobBaojia.setText("立即报价");
                } else {
                    llLayoutTime.setVisibility(View.GONE);
                    tvOrderStatus.setText("已完成");
                    tobBaojia.setEnabled(false);
                    tobBaojia.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_corner_gray));
                    tobBaojia.setText("立即报价");
                }
            } else if (apiUrl != null && apiUrl.equals("/v1/follow")) {
                // Follow succeeded: the flag, toast and heart icon change together so the next tap
                // sends the cancel request.
                isGuanzhu = true;
                Toast.makeText(mActivity, "关注成功", Toast.LENGTH_LONG).show();
                imgGuanzhu.setImageResource(R.drawable.icon_heart_yes);

            } else if (apiUrl != null && apiUrl.equals("/v1/cancelfollow")) {
                isGuanzhu = false;
                Toast.makeText(mActivity, "取消关注成功", Toast.LENGTH_LONG).show();
                imgGuanzhu.setImageResource(R.drawable.icon_heart_no);

            } else if (apiUrl != null && apiUrl.equals("/v1/user/auth/info")) {
                // Auth status "2" opens the quotation screen directly; any other value, null
                // included, builds a UserAuthModel and shows the identification popup.
                UserAuthInfoBeanModel userAuthInfoBeanModel = JsonParser.getInstance().parserJson(jsonStr, UserAuthInfoBeanModel.class);
                if (userAuthInfoBeanModel != null && userAuthInfoBeanModel.content != null) {
                    if (userAuthInfoBeanModel.content.authStatus != null && "2".equals(userAuthInfoBeanModel.content.authStatus)) {
                        //去报价,传递到quotation界面
                        intentToQuotationPager();
                    } else {
                        //认证未通过
                        UserAuthModel userAuthModel = new UserAuthModel();
                        userAuthModel.content = new UserAuthModel.Content();
                        String authStatus = userAuthInfoBeanModel.content.authStatus;
                        // The string status becomes an int for the popup model: "1" gives 1, and
                        // null or empty gives 0.
                        int prestauntStatus = !TextUtils.isEmpty(authStatus) ? Integer.parseInt(authStatus) : 0;
                        userAuthModel.content.authStatus = prestauntStatus;
                        userAuthModel.content.rejectDesc = userAuthInfoBeanModel.content.rejectDesc;

                        if (builder == null) {
                            builder = new PopIdentification().builder(getActivity(), "收起", userAuthModel);
                            builder.setMyClickListener(new PopIdentification.OnMyClickListener() {
                                @Override
                                public void onClickCommit() {
                                    // Confirming the popup only shows a toast; it neither
                                    // dismisses the popup nor clears the builder field.
                                    ToastUtil.getInstance().showToast(mActivity, "intent AuthOneActivity");
                                }

                                @Override
                                public void Cancle() {
                                    builder = null;
                                }
                            });
                            builder.show();
                        }
                    }
                }

            } else if (apiUrl != null && apiUrl.equals("/order/quote/server/check")) {
                // A successful check restores the button to the enabled blue "立即报价" state,
                // whatever the detail reply set earlier.
                tobBaojia.setText("立即报价");
                tobBaojia.setEnabled(true);
                tobBaojia.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_bg_corner_blue_23));
            } else if (apiUrl.equals("/promotion/task/exist/complete")) {
                // When exist is 0, requestUserShareRecord posts the share record; any other value,
                // or a missing content, sends nothing.
                TaskExistCompleteBean taskExistCompleteBean = JsonParser.getInstance().parserJson(jsonStr, TaskExistCompleteBean.class);
                if (taskExistCompleteBean.getContent() != null && taskExistCompleteBean.getContent().getExist() == 0) {
                    requestUserShareRecord();
                }
            } else if (apiUrl.equals("/promotion/share/record")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享统计
     */
    class ShareRecord {
        /**
         * bussType 业务类型 2-产品详情，3-服务商详情
         */
        public String bussType;
        /**
         * sysfrom 渠道 h5,android,ios
         */
        public String sysfrom;
    }

    /**
     * 任务完成状态请求model
     */
    class TaskComplete {
        /**
         * bussType 业务类型 2-产品详情，3-服务商详情，
         */
        public String bussType;
        /**
         * ruleType 任务类型 2-停留至少多少s，3-查看至少多少张图，4-分享，5-下载
         */
        public String ruleType;
        /**
         * flag 是否为招聘发布方 1-是 0-否
         */
        public String flag;
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean errorDataModleBean, String apiUrl) {
        // A failed quote check greys and disables the button with the text "已报价"; any other
        // failure shows the server's msg in a toast.
        if ("/order/quote/server/check".equals(apiUrl)) {
            tobBaojia.setEnabled(false);
            tobBaojia.setBackgroundColor(mActivity.getResources().getColor(R.color.color_gray));
            tobBaojia.setText("已报价");
        } else {
            ToastUtil.getInstance().showToast(getContext(), errorDataModleBean.msg);
        }
    }


    /**
     * Fills the views from the parsed detail content; getDataSuccess calls it before it reads the
     * order status.
     */
    private void bindUIData(ProductOrderDetailNewBean.ContentBean detailBeanContent) {
        // The counter animates only for a positive count; with 0 the view keeps whatever text the
        // layout gives it.
        if (detailBeanContent.getQuoteCount() > 0) {
            tvBiddingNumber.withNumber(detailBeanContent.getQuoteCount());
            tvBiddingNumber.start();
        }
        detailBeanContent.getDownTime();

        // The begin-time value is parsed as a long and divided by 1000 with integer division, so
        // 90500 becomes 90 before it reaches the count-up view.
        long downTime = Long.valueOf(detailBeanContent.getOrderBeginTimeStr() + "") / 1000;
        toCountDown(downTime);

        itemBiddingNo.setText(detailBeanContent.getOrderNo());//详情
        itemFabushijian.setContent(DateUtil.timeStamp2Date(detailBeanContent.getCreateTimeStr(), DateUtil.FORMAT_YYYY_MM_DD_1));
        itemFabudiqu.setContent(detailBeanContent.getDealAddress());
        itemBanlidizhi.setContent(detailBeanContent.getSendAddress());
        String baozhengjinjina = detailBeanContent.getDeposit();
        // An empty deposit hides the row. A parsed value above zero shows it, and zero or below
        // hides it, though the formatted text is still set, so "0.00" is set but not visible.
        if (!TextUtils.isEmpty(baozhengjinjina)) {
            Double doubleDeposit = Double.valueOf(baozhengjinjina);

            if (doubleDeposit > 0) {
                itemBaozhengjinjina.setVisibility(View.VISIBLE);
            } else {
                itemBaozhengjinjina.setVisibility(View.GONE);
            }
            String formatDeposit = BidStringUtils.formatValue(doubleDeposit);

            itemBaozhengjinjina.setContent(formatDeposit + "");
        } else {
            itemBaozhengjinjina.setVisibility(View.GONE);
        }
        itemZhaobiaocishu.setContent(detailBeanContent.getProductSaleTotal() + "");

        // The order's detail items go straight to the recycler adapter created in initData.
        listAdapter.setData(detailBeanContent.getOrdersDetailVos());

        tvBeizhu.setText(detailBeanContent.getOrderMemo());

        ProductOrderDetailNewBean.ContentBean.OrdersContractsBean orderContract = detailBeanContent.getOrdersContracts();

        // With a contract present, the company registration rows are hidden and the publisher and
        // contact rows shown. Without one, all these rows keep their layout visibility and text.
        if (orderContract != null) {
            itemXinyongdaima.setVisibility(View.GONE);
            itemZhuceshijian.setVisibility(View.GONE);
            itemZhucezijin.setVisibility(View.GONE);
            itemZhucedizhi.setVisibility(View.GONE);
            itemGongsiguimo.setVisibility(View.GONE);
            itemFarenxingming.setVisibility(View.GONE);

            itemFabuzhe.setVisibility(View.VISIBLE);
            itemLianxiren.setVisibility(View.VISIBLE);
            itemLianxirenDianhua.setVisibility(View.VISIBLE);
            itemLianxirenDress.setVisibility(View.VISIBLE);

            // The publisher row prefers the enterprise name, falls back to the contact name, and
            // is left unset when both are empty.
            if (!TextUtils.isEmpty(detailBeanContent.getEnterpriseName())) {
                itemFabuzhe.setContent(detailBeanContent.getEnterpriseName());
            } else {
                if (!TextUtils.isEmpty(orderContract.getContacts())) {
                    itemFabuzhe.setContent(orderContract.getContacts());
                }
            }

            itemLianxiren.setContent(orderContract.getContacts());
            itemLianxirenDianhua.setContent(orderContract.getContactsPhone());
            // An empty contact address shows "---" instead of a blank value.
            itemLianxirenDress.setContent(TextUtils.isEmpty(orderContract.getContactsAddr()) ? "---" : orderContract.getContactsAddr());
        }

        // Only the exact string "0" means not followed; "1", null or any other value counts as
        // followed.
        String isCare = detailBeanContent.getIsCare(); //**是否关注 0：否；1：是;
        if ("0".equals(isCare)) {
            this.isGuanzhu = false;
        } else {
            this.isGuanzhu = true;
        }

        if (isGuanzhu) {
            imgGuanzhu.setImageResource(R.drawable.icon_heart_yes);
        } else {
            imgGuanzhu.setImageResource(R.drawable.icon_heart_no);
        }

    }

    @Override
    protected Unbinder binderView(View rootView) {
        // Binds every @BindView field and @OnClick handler to the given root, and returns the
        // Unbinder that the base class receives.
        return ButterKnife.bind(this, rootView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initViewListerner() {

    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Status above 20 gets a toast that a provider is already chosen; exactly 20 requests auth
     * info, whose reply may open the quotation screen; below 20 gets a not-open-for-bidding toast.
     * An empty status does nothing.
     */
    @OnClick(R.id.project_order_detail_buttom_baojia)
    void toBidding() {
        //判断用户状态
        if (detailBeanContent != null) {
            if (!TextUtils.isEmpty(detailBeanContent.getOrderStatus())) {
                Integer orderStatus = Integer.valueOf(detailBeanContent.getOrderStatus());

                if (orderStatus > 20) {
                    //依次递增的
                    Toast.makeText(mActivity, "当前用户已经选中服务者了,不能报价", Toast.LENGTH_SHORT).show();
                    return;
                } else if (orderStatus == 20) {
                    user_auth_info();//判断用户是否认证
                } else {
                    Toast.makeText(mActivity, "当前订单处于不可以发标状态", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ToastUtil.getInstance().showToast(getContext(), "没有竞标订单信息无法报价...");
        }
    }

    /**
     * 进入服务报价,需要传数据
     */
    private void intentToQuotationPager() {
        // A shared constant is set before the quotation screen starts, so that screen reads it on
        // launch.
        Constant.CUR_QUOTATION_TYPE_SERVICES = "0x9100";
        Intent intent = new Intent(getContext(), QuotationNewActivity.class);

        // The detail content goes as an intent extra under "detailBeanContent"; this path is
        // reached only through the auth reply, after a quote tap that required the content to be
        // loaded.
        intent.putExtra("detailBeanContent", detailBeanContent);
        startActivity(intent);
    }

    @OnClick(R.id.project_order_detail_buttom_kefu_layout)
    void toKefu() {
        //去聊天
        OpenChatUtils.openChat(getContext());
    }

    @OnClick(R.id.project_order_detail_buttom_guanzhu_layout)
    void changeGuanzhu() {
        // Sends the request opposite to the current state; the flag itself changes only when the
        // server reply arrives.
        if (isGuanzhu) {
            requestV1CancelFollowData(mOrderId);
        } else {
            requestV1FollowData(mOrderId);
        }
    }

    /**
     * Builds a focusable 296×57 dp tip popup with a close icon, anchors it to the bottom bar and
     * sets hasShow.
     */
    private void initPoptipDialog() {
        getActivity().getLayoutInflater();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pop_project_order_detail, null);

        int width = ScreenUtils.dip2px(getContext(), 296);
        int height = ScreenUtils.dip2px(getContext(), 57);
        final PopupWindow window = new PopupWindow(view, width, height, true);
        view.findViewById(R.id.dialog_pop_project_order_detail_img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });

        // A transparent ColorDrawable(0) is set as the background, so the popup has no visible
        // frame around its layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        //设置popwindow 里面的点击事件可以穿透
        setPopupWindowTouchModal(window, false);

        // For example, on a 1080 px wide screen at density 3 the x offset is 140 − 81 = 59 px, and
        // the y offset of −339 px lifts the popup above the bottom bar.
        int marginLeft = (screenWidth * 13 / 100) - ScreenUtils.dip2px(getContext(), 27);
        int yMarginTop = ScreenUtils.dip2px(getContext(), 113);
        window.showAsDropDown(butonLayout, marginLeft, -yMarginTop);

        hasShow = true;
    }

    /**
     * Set once the tip popup has been shown; the scroll-to-bottom listener in initDataView checks
     * it.
     */
    private boolean hasShow = false;

    /**
     * 用于设置PopupWindow h获取焦点以后不会抢占 外面的 点击事件
     *
     * @param popupWindow
     * @param isModal
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean isModal) {
        // Calls PopupWindow's non-public setTouchModal by reflection; if the method is missing or
        // fails, the exception is only printed and the popup keeps its default touch handling.
        if (null == popupWindow) {
            return;
        }
        Method method;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, isModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制详情单号
     */
    @OnClick(R.id.project_order_bidding_number)
    void copyOrderNO() {
        // Copies the text of the bidding-number view, filled from getOrderNo, as plain text with
        // no label; an empty number does nothing, and the toast shows what the clipboard holds
        // after the copy.
        String orderNo = itemBiddingNo.getText().toString();
        if (!TextUtils.isEmpty(orderNo)) {
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, orderNo));
            ToastUtil.getInstance().showToast(mActivity, String.format("单号复制成功:%s", cmb.getText()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops a pending task check, and nulling the field lets the next onStart
        // create a fresh timer.
        if (timerExist != null) {
            timerExist.cancel();
            timerExist = null;
        }
    }
}
