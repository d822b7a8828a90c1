/*
 * Shows one order's settlement batches to the buyer and lets them agree to or refuse the pending
 * batch. The order detail is requested 3 s after creation, on pull-to-refresh, on retry, when the
 * countdown ends and after each agree or refuse request, and getDataSuccess routes every response
 * by its path string. dealWithDetail fills the goods, price and deposit views and hands the batch
 * list to the adapter. From the first batch's number and status it then picks the status tip and,
 * for a pending batch, starts a countdown of the time left in a 3-day window. Row buttons store
 * the tapped batch in bean, which the confirm popup or the reason dialog then sends through
 * batchesSettle.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.market.adapter.MarketBoughtSettleAdapter;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * Implements NetWorkView so the presenter made in createPresenter reports responses to
 * getDataSuccess and getDataFail, and OnClickListener for the header clicks wired in initView.
 */
public class MarketOrderSettlementDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.arrow_right_icon)
    ImageView arrowRightIcon;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.market_order_fee_ll)
    LinearLayout marketOrderFeeLl;
    @BindView(R.id.ll_ding_all)
    LinearLayout llDingAll;
    @BindView(R.id.tv_ding_info)
    TextView tvDingInfo;
    @BindView(R.id.ll_market_again_second_agree)
    LinearLayout llMarketAgainSecondAgree;
    @BindView(R.id.ll_market_first_refuse)
    LinearLayout llMarketFirstRefuse;
    @BindView(R.id.ll_market_first)
    LinearLayout llMarketFirst;
    @BindView(R.id.tv_market_first_tip)
    TextView tvMarketFirstTip;
    @BindView(R.id.tv_first_settle)
    TextView tv_first_settle;
    @BindView(R.id.tv_balance_price)
    TextView tv_balance_price;
    @BindView(R.id.tv_deposit_price)
    TextView tv_deposit_price;
    @BindView(R.id.tv_market_second_time)
    TextView tvMarketSecondTime;
    @BindView(R.id.tv_market_second_tip)
    TextView tvMarketSecondTip;
    @BindView(R.id.tv_wei_ying)
    TextView tvWeiYing;
    @BindView(R.id.tv_wei_status)
    TextView tvWeiStatus;
    @BindView(R.id.tv_wei_shi)
    TextView tvWeiShi;
    @BindView(R.id.tv_ding_status)
    TextView tvDingStatus;
    @BindView(R.id.tv_ding_ying)
    TextView tvDingYing;
    @BindView(R.id.tv_ding_shi)
    TextView tvDingShi;
    @BindView(R.id.ll_fuwu)
    LinearLayout llFuwu;
    @BindView(R.id.ll_market_second)
    LinearLayout llMarketSecond;
    @BindView(R.id.ll_market_second_agree)
    LinearLayout llMarketSecondAgree;
    @BindView(R.id.market_back)
    ImageView marketBack;
    @BindView(R.id.tv_title_market_center)
    TextView tvTitleMarketCenter;
    @BindView(R.id.market_iv_goods_image)
    ImageView marketIvGoodsImage;
    @BindView(R.id.market_tv_goods_name)
    TextView marketTvGoodsName;
    @BindView(R.id.market_tv_goods_actual_price)
    TextView marketTvGoodsActualPrice;
    @BindView(R.id.market_goods_price_rl)
    RelativeLayout marketGoodsPriceRl;
    @BindView(R.id.market_tv_goods_price)
    TextView marketTvGoodsPrice;
    @BindView(R.id.sale_order_info_smart)
    SmartRefreshLayout saleOrderInfoSmart;
    @BindView(R.id.sale_order_info_refund_info_rv)
    LinearLayout saleOrderInfoRefundInfoRv;
    @BindView(R.id.sale_order_info_refund_ll)
    LinearLayout saleOrderInfoRefundLl;
    @BindView(R.id.ll_settle_apply)
    LinearLayout ll_settle_apply;
    @BindView(R.id.sale_order_pay_type)
    TextView saleOrderPayType;
    @BindView(R.id.order_refund_rv)
    RecyclerView orderRefundRv;
    @BindView(R.id.tv_first_time_1)
    TextView tv_first_time_1;

    /**
     * Order key read from the launching intent's orderNo extra; every detail request posts it as
     * is, null included when the extra is missing.
     */
    private String orderNo;
    /**
     * Sent as checkStatus by batchesSettle: set to 0 just before an agree request and to 1 before
     * a refuse request.
     */
    private int checkStatus;

    private GoodsBoughtDetailBean detailBean;
    /**
     * Batch from the row whose button was tapped last; the agree popup and the reason dialog read
     * its settleBatchesNo only when the user confirms, so it must be set before either is shown.
     */
    GoodsBoughtDetailBean.ContentBean.TradeOrderSettleBatchesesBean bean;
    /**
     * Batches from the latest detail response, null until the first load; only index 0 drives the
     * tip, the header text and the countdown.
     */
    private List<GoodsBoughtDetailBean.ContentBean.TradeOrderSettleBatchesesBean> mList;
    private MarketBoughtSettleAdapter marketBoughtSettleAdapter;
    private Timer timer;
    private int timeNum;
    private TimerTask timerTask;
    String userCode;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left for the first batch, set by dealWithDetail just before any call to timer()
     * and read there.
     */
    long day;
    /**
     * Main-looper handler for the delayed loads; onDestroy clears it so a pending load does not
     * run after the activity is gone.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    private Timer bzj_timer;
    // 任务对象
    private TimerTask bzj_timerTask;
    // 时间
    private int bzj_timeNum;
    /**
     * Goods key passed to the goods detail screen; null until a detail response supplies it.
     */
    private String trademarkNo;
    EditText etMessageInfo;
    private LinearLayout llTag;
    private TextView tvOk;
    private TextView tvThinkAgain;
    /**
     * settleBatchesNo is copied from bean just before each check request; reason2 holds the text
     * of the second radio option.
     */
    String reason2, reason3, settleBatchesNo;
    private RadioGroup rg_button;
    private RadioButton radioBtn1, radioBtn2, radioBtn3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_settlement_detail);
        orderNo = getIntent().getStringExtra("orderNo");
        initView();
        initEmpty();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read from the stored user info each time the screen comes back to the foreground.
        userCode = UserHelper.getUserInfo().content.getUserCode();
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initView() {

        StatusBarUtil.setStatusBar(Color.parseColor("#3D7EFF"),mActivity);

        // Both settlement sections stay hidden until dealWithDetail finds at least one batch, so
        // an order without batches shows only the goods block.
        llMarketFirst.setVisibility(View.GONE);
        ll_settle_apply.setVisibility(View.GONE);
        marketBack.setOnClickListener(this);
        marketIvGoodsImage.setOnClickListener(this);
        arrowRightIcon.setOnClickListener(this);
        marketTvGoodsActualPrice.setOnClickListener(this);
        tvTitleMarketCenter.setText("结算申请");

        // Only pull-to-refresh is used, with no paging. The indicator is finished at once rather
        // than on the response, because loadDetail only queues the request.
        saleOrderInfoSmart.setEnableLoadmore(false);
        saleOrderInfoSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDetail();
                refreshlayout.finishRefresh();
            }
        });

        initAdapter();
    }

    private void initEmpty() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        // The first detail request runs 3000 ms after the loading state is shown; the retry path
        // below uses the same delay.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDetail();
            }
        }, 3000);

        // Binding llContainer lets the empty view swap between the content and its loading or
        // error state; getDataFail switches to the error state, from which retry starts another
        // delayed load.
        mEmptyView.bind(llContainer).setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void retry() {
                mEmptyView.loading();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDetail();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Shows the time left inside the first batch's settlement header: the header's {} placeholder
     * is replaced by a red hh:mm:ss string, and Html.fromHtml renders the font tag. Any earlier
     * countdown is cancelled first so two timers never write to tv_first_settle.
     */
    private void timer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The placeholder is still filled, with a fixed red 00:00:00.
        if (day <= 0) {
            tv_first_settle.setText(Html.fromHtml(mList.get(0).getSettlePageHeader().replace("{}", "<font color='#FF0000'>00:00:00</font>")));
            return;
        }
        // Ticks every 1000 ms for day milliseconds, then reloads the detail, which recomputes day
        // from the server's batch data.
        countDownTimer = new CountDownTimer(day, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //设置显示格式
                long s = millisUntilFinished / 1000;
                // Hours are not wrapped at 24: 93784000 ms gives s = 93784, shown as 26:03:04;
                // 3725000 ms gives 01:02:05.
                String st = "<font color='#FF0000'>" + String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) + "</font>";
                // mList is read on every tick, so after a reload the header comes from the newest
                // first batch.
                tv_first_settle.setText(Html.fromHtml(mList.get(0).getSettlePageHeader().replace("{}",st)));
            }

            @Override
            public void onFinish() {
                loadDetail();
            }
        };
        countDownTimer.start();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRefundRv.setLayoutManager(layoutManager);
        // Built with mList before any data has loaded; dealWithDetail later hands each non-empty
        // list to the adapter through setNewData.
        marketBoughtSettleAdapter = new MarketBoughtSettleAdapter(R.layout.market_info_item, mList);
        marketBoughtSettleAdapter.openLoadAnimation();
        //设置适配器
        orderRefundRv.setAdapter(marketBoughtSettleAdapter);
        //监听
        marketBoughtSettleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's batch is stored first, since both branches act on it only
                // later, once the user confirms.
                bean = marketBoughtSettleAdapter.getData().get(position);
                switch (view.getId()) {
                    // Refuse: opens the reason dialog, which sends checkStatus 1 with the chosen
                    // or typed reason.
                    case R.id.tv_cancel:
                        setReason();
                        break;
                    case R.id.tv_ok:
                        // Agree: only the popup's confirm button sends the request, with
                        // checkStatus 0 and a fixed opinion text; closing it by back or an outside
                        // touch sends nothing.
                        new XPopup.Builder(mActivity)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .isDestroyOnDismiss(true)
                                .isCenterHorizontal(true)
                                .asConfirm("提示", "操作后将会结算费用至卖家账户,\n确认同意吗？", "取消", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        settleBatchesNo = bean.getSettleBatchesNo();
                                        checkStatus=0;
                                        batchesSettle("同意");
                                    }
                                }, null, false)
                                .show();


                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.market_back:
                finish();
                break;
            // Opens the goods detail for trademarkNo, which is still null before the first detail
            // response.
            case R.id.market_iv_goods_image:
                Intent intent = new Intent(mActivity, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", trademarkNo);
                startActivity(intent);
                break;
            // The price text and the arrow both toggle the fee panel; the arrow points down while
            // the panel is hidden and up while it is shown.
            case R.id.market_tv_goods_actual_price:
            case R.id.arrow_right_icon:
                if (marketOrderFeeLl.getVisibility() == View.VISIBLE) {
                    marketOrderFeeLl.setVisibility(View.GONE);
                    arrowRightIcon.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    arrowRightIcon.setImageResource(R.drawable.icon_arrow_top);
                    marketOrderFeeLl.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void getDataSuccess(String data, String methodName) {
        mEmptyView.success();
        try {
            switch (methodName) {
                case "/trade/order/consumer/getOrderDetail":
                    dealWithDetail(data);
                    break;
                // A check result has no view update of its own: dealWithSettle reloads the detail
                // so the new batch status appears, and the case then runs on into default, which
                // does nothing.
                case "/trade/order/settlebatches/consumer/check":
                    dealWithSettle(data);
                default:
                    break;
            }
        } catch (JSONException | ParseException e) {

        }
    }

    /**
     * Parses the check response and then requests the detail again; the screen changes only when
     * that second response arrives.
     */
    private void dealWithSettle(String data) throws JSONException {
        GoodsBoughtDetailBean goodsBoughtDetailBean = JsonParser.getInstance().parserJson(data, GoodsBoughtDetailBean.class);
        loadDetail();

    }

    /**
     * Each section is skipped when its part of the response is null, and an empty or missing batch
     * list returns before the countdown and the tip are touched.
     */
    private void dealWithDetail(String data) throws JSONException, ParseException {
        Log.i("deli","分批结算详情："+data);
        GoodsBoughtDetailBean goodsBoughtDetailBean = JsonParser.getInstance().parserJson(data, GoodsBoughtDetailBean.class);
        detailBean = goodsBoughtDetailBean;
        if (detailBean != null) {
            GoodsBoughtDetailBean.ContentBean content = detailBean.getContent();
            if (content != null) {
                //商品信息
                GoodsBoughtDetailBean.ContentBean.OrderDetailMarkVoBean orderDetailMarkVo = content.getOrderDetailMarkVo();
                if (orderDetailMarkVo != null) {
                    ImageLoadHelper.glideShowImageWithUrl(this, orderDetailMarkVo.getTrademarkThumbnail(), marketIvGoodsImage);
                    marketTvGoodsName.setText(orderDetailMarkVo.getTrademarkName());
                    // A missing price shows as 0 instead of reaching toPlainString.
                    if (orderDetailMarkVo.getTrademarkPrice() == null) {
                        marketTvGoodsPrice.setText("0");
                    } else {
                        marketTvGoodsPrice.setText(StringUtils.unitConver(orderDetailMarkVo.getTrademarkPrice().toPlainString()));
                    }
                    trademarkNo = orderDetailMarkVo.getTrademarkNo();
                }

                GoodsBoughtDetailBean.ContentBean.OrderDetailBaseInfoVoBean orderDetailBaseInfoVo = content.getOrderDetailBaseInfoVo();

                if (orderDetailBaseInfoVo != null) {
                    // When both sections carry a goods key, the one from the base info wins
                    // because it is assigned last.
                    trademarkNo = orderDetailBaseInfoVo.getTrademarkNo();

                }

                GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean orderDetailAmountVo = content.getOrderDetailAmountVo();

                if (orderDetailAmountVo != null) {
                    tv_balance_price.setText("¥ "+StringUtils.twoDecimals(String.valueOf(orderDetailAmountVo.getFinalPaymentAmount())));
                    tv_deposit_price.setText("¥ "+StringUtils.twoDecimals(String.valueOf(orderDetailAmountVo.getDepositTotalAmount())));
                    orderDetailAmountVo.setDepositTotalAmount(orderDetailAmountVo.getDepositTotalAmount());
                }

                // The paid amount falls back to 0 both when the amount section is missing and when
                // its value is null.
                if (orderDetailAmountVo == null || orderDetailAmountVo.getConsumerActualPayAmount() == null) {
                    marketTvGoodsActualPrice.setText("0");
                } else {
                    marketTvGoodsActualPrice.setText(StringUtils.unitConver(orderDetailAmountVo.getConsumerActualPayAmount().toPlainString()));
                }

                // The old countdown is stopped before mList is replaced, so it cannot keep writing
                // a header from the previous list or start a reload.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mList = content.getTradeOrderSettleBatcheses();

                // A null or empty list is not handed to the adapter, so rows from the previous
                // load stay on screen.
                if (mList != null && mList.size() > 0) {
                    marketBoughtSettleAdapter.setNewData(mList);
                }
                marketBoughtSettleAdapter.notifyDataSetChanged();

                if (mList == null || mList.isEmpty()) {
                    return;
                }

                // Both the current time and createTime go through this pattern in the device's
                // default time zone, so their difference does not depend on that zone.
                SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Formatting and re-parsing the current time drops its milliseconds, so the
                // difference to createTime is a whole number of seconds.
                Date curDate = df.parse(df.format(new Date()));

                // createTime must match "yyyy-MM-dd HH:mm:ss", or ParseException ends this method.
                // 259200000 ms is 3 days, so day is the time left in that window. For example, a
                // batch created 26 hours ago gives 259200000 - 93600000 = 165600000 ms (46 hours).
                // Once 3 days have passed, day is zero or negative, and timer() shows a zero
                // countdown without starting a timer or reloading.
                Date date = df.parse(mList.get(0).getCreateTime());
                //给返回的时间加上3天
                 day = 259200000-(curDate.getTime() - date.getTime());

                //第一次结款
                if (mList.get(0).getSettleNum() == 1) {
                    // Only the first batch's number and status are examined. Status 1 shows the
                    // pending tip and starts the countdown; 4 and 3 show the refused and agreed
                    // tips with the header as plain text; any other status leaves the tip and
                    // header as the previous load set them.
                    llMarketFirst.setVisibility(View.VISIBLE);
                    ll_settle_apply.setVisibility(View.VISIBLE);
                    if (mList.get(0).getSettleStatus() == 1) {

                        tvMarketFirstTip.setText("待确认结算首次结款");
                        timer();
                    } else if(mList.get(0).getSettleStatus() == 4) {
                        tvMarketFirstTip.setText("已拒绝结算首次结款");
                        tv_first_settle.setText(mList.get(0).getSettlePageHeader());

                    }else if (mList.get(0).getSettleStatus() == 3) {
                        tvMarketFirstTip.setText("已同意结算首次结款");
                        tv_first_settle.setText(mList.get(0).getSettlePageHeader());

                    }
                } else if (mList.get(0).getSettleNum() == 2) {
                    //第二次结款
                    llMarketFirst.setVisibility(View.VISIBLE);
                    ll_settle_apply.setVisibility(View.VISIBLE);
                    if (mList.get(0).getSettleStatus() == 1) {
                        tvMarketFirstTip.setText("待确认结算第二次结款");
                        timer();
                    } else if(mList.get(0).getSettleStatus() == 4) {
                        tvMarketFirstTip.setText("已拒绝结算第二次结款");
                        tv_first_settle.setText(mList.get(0).getSettlePageHeader());
                    }else if (mList.get(0).getSettleStatus() == 3) {
                        tvMarketFirstTip.setText("已同意结算第二次结款");
                        tv_first_settle.setText(mList.get(0).getSettlePageHeader());
                    }
                } else if (mList.get(0).getSettleNum() == 3) {
                    //第三次结款
                    llMarketFirst.setVisibility(View.VISIBLE);
                    ll_settle_apply.setVisibility(View.VISIBLE);
                    if (mList.get(0).getSettleStatus() == 1) {
                        tvMarketFirstTip.setText("待确认结算第三次结款");
                        timer();
                    } else if(mList.get(0).getSettleStatus() == 4) {
                        tvMarketFirstTip.setText("已拒绝结算第三次结款");
                        tv_first_settle.setText(mList.get(0).getSettlePageHeader());

                    } else if (mList.get(0).getSettleStatus() == 3) {
                        tvMarketFirstTip.setText("已同意结算第三次结款");
                        tv_first_settle.setText(mList.get(0).getSettlePageHeader());

                    }
                } else if (mList.get(0).getSettleNum() == mList.get(0).getSettleNum()) {
                    //其余次数结款
                    llMarketFirst.setVisibility(View.VISIBLE);
                    // Batch numbers other than 1, 2 and 3 end up here; the tip includes the number
                    // itself, and for statuses 4 and 3 the header text is not set in this branch.
                    ll_settle_apply.setVisibility(View.VISIBLE);
                    if (mList.get(0).getSettleStatus() == 1) {
                        tvMarketFirstTip.setText("待确认结算第" + mList.get(0).getSettleNum() + "次结款");
                        timer();
                    } else if(mList.get(0).getSettleStatus() == 4) {
                        tvMarketFirstTip.setText("已拒绝结算第" + mList.get(0).getSettleNum() + "次结款");
                    }else if (mList.get(0).getSettleStatus() == 3) {
                        tvMarketFirstTip.setText("已同意结算第" + mList.get(0).getSettleNum() + "次结款");
                    }
                }

            }

        }
    }

    @Override
    public void getDataFail(String error, Object... args) {
        // A failure of either request, detail or check, switches the empty view to its
        // network-error state.
        Log.i("deli","分批结算错误："+error);
        mEmptyView.errorNet();
    }

    @Override
    public void hideLoading() {

    }
    /**
     * Posts only orderNo. The path appears twice, in the URL and as the key getDataSuccess
     * switches on, so the two must stay equal.
     */
    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Log.i("deli","分批结算详情参数："+new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/getOrderDetail", map, "/trade/order/consumer/getOrderDetail", true);

    }

    /**
     * Sends the decision for settleBatchesNo with the current checkStatus and a fixed settleStatus
     * of 1, so callers must set both fields first, as the agree popup and the reason dialog do.
     * The reply reaches dealWithSettle.
     */
    private void batchesSettle(String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkOpinion", reason);
        map.put("checkStatus", checkStatus);
        map.put("settleBatchesNo", settleBatchesNo);
        map.put("settleStatus", 1);
        Log.i("deli","分批结算列表参数："+new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/settlebatches/consumer/check", map, "/trade/order/settlebatches/consumer/check", true);

    }


    /**
     * Shows a full-width bottom dialog for refusing the batch in bean. bindView keeps the dialog's
     * views in fields so the click handler can read them after the user chooses.
     */
    private void setReason() {

        DialogHelper.Builder builder = new DialogHelper.Builder();
        int screenWidth = DensityUtil.getScreenWidth(this);
        builder.setWidth(screenWidth)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .layoutResId(R.layout.dialog_cancel_reason)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View view) {

                        rg_button = (RadioGroup) view.findViewById(R.id.rg_button);
                        radioBtn2 = (RadioButton) view.findViewById(R.id.radio_btn_2);
                        radioBtn3 = (RadioButton) view.findViewById(R.id.radio_btn_3);
                        llTag = (LinearLayout) view.findViewById(R.id.ll_tag);
                        tvOk = (TextView) view.findViewById(R.id.tv_ok);
                        tvThinkAgain = (TextView) view.findViewById(R.id.tv_think_again);
                        etMessageInfo = (EditText) view.findViewById(R.id.et_message_info);

                        // Option two hides llTag and records its own text in reason2; option three
                        // shows llTag.
                        rg_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.radio_btn_2:
                                        if (radioBtn2.isChecked()) {
                                            llTag.setVisibility(View.GONE);

                                            reason2 = radioBtn2.getText().toString();
                                        }
                                        break;
                                    case R.id.radio_btn_3:
                                        if (radioBtn3.isChecked()) {
                                            llTag.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                }
                            }
                        });

                    }
                })
                .clickId(R.id.tv_think_again, R.id.tv_ok)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {

                        switch (v.getId()) {

                            //再想想
                            case R.id.tv_think_again:
                                // Cancelling clears the typed reason and resets the hint before
                                // the dialog closes.
                                etMessageInfo.setText("");
                                etMessageInfo.setHint("请输入详细说明…");
                                dialog.dismiss();
                                break;
                            //确认拒绝
                            case R.id.tv_ok:
                                // checkStatus is set before any option is checked, so it becomes 1
                                // even when neither option is chosen; in that case nothing is sent
                                // and the dialog stays open.
                                checkStatus=1;
                                if (radioBtn2.isChecked()) {
                                    reason2 = radioBtn2.getText().toString();
                                    settleBatchesNo=bean.getSettleBatchesNo();
                                    batchesSettle(reason2);
                                    dialog.dismiss();
                                }
                                // Option three needs typed text: an empty field shows a toast and
                                // returns, leaving the dialog open for another try.
                                if (radioBtn3.isChecked()) {
                                    String messageInfo = etMessageInfo.getText().toString();
                                    if (TextUtils.isEmpty(messageInfo)) {
                                        ToastUtil.getInstance().showToast(MarketOrderSettlementDetailActivity.this, "请输入拒绝原因");
                                        return;
                                    }
                                    settleBatchesNo=bean.getSettleBatchesNo();
                                    batchesSettle(messageInfo);
                                    dialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create()
                .show(getSupportFragmentManager(), "liuyan_input");
    }

    /**
     * Stops the delayed loads and the countdown so neither calls loadDetail or touches views after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
        }
        delayHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
