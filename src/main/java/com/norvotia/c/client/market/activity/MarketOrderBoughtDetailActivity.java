/*
 * Shows one bought order from the buyer's side. It posts the order number to the detail endpoint,
 * fills in prices, parties, goods and progress from the reply, and picks which status panels and
 * buttons are visible. Every request goes through mvpPresenter.loadDataPostJson with a path
 * string, and getDataSuccess and getDataFail route on that string. dealWithDetail copies the
 * order, refund and contract flags into fields, and onClick, the cancel menu and the dialogs read
 * them later. The two status countdowns tick on Timer threads, write their text through
 * runOnUiThread, reload the detail when they reach zero, and are cancelled in onDestroy.
 */
package com.norvotia.c.client.market.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.pay.dialog.MarketSelectPayTypeDialog;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.point.MyMobclickAgent;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.order.ReceiptActivity;
import com.norvotia.c.client.app.ui.my.setting.AccountInfoAddActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.adapter.BuyBackMoneyDongtaiAdapter;
import com.norvotia.c.client.market.adapter.MarketBoughtFeeAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.GoodsBoughtDetailBean;
import com.norvotia.c.client.market.bean.UserSubjectListBean;
import com.norvotia.c.client.market.dialog.DetialOrderBoughtDialog;
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog;
import com.norvotia.c.client.market.dialog.SelectAddSubjectDialog;
import com.norvotia.c.client.market.dialog.SelectAuthenticationTypeDialog;
import com.norvotia.c.client.market.dialog.SubjectContractDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.RefundTipsDialog;
import com.norvotia.c.client.market.view.ServiceInfoDialog;
import com.norvotia.c.client.mvp.bean.CheckValidateCodeModel;
import com.norvotia.c.client.mvp.bean.ModifyPhoneBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.DensityUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SpUtils;
import com.evlabex.eu.dialoglibray.bean.OrderCancleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetWorkView so the presenter can hand back each reply together with its path string.
 * It is also the single click listener for every view wired in initView, and onClick tells those
 * views apart by id.
 */
public class MarketOrderBoughtDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView , View.OnClickListener {
    @BindView(R.id.arrow_right_icon)
    ImageView arrow_right_icon;
    //订单关闭原因
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    /**
     * Holds the change-mode text in statuses 31 and 32 when operatePerson is not 1. In status 31
     * it is written twice, and the second text is the one left on screen.
     */
    @BindView(R.id.tv_seller_change)
    TextView tvSellerChange;
    @BindView(R.id.tv_seller_content)
    TextView tvSellerContent;
    /**
     * The last parsed detail reply, stored even when parsing gave null. checkDetail passes it as a
     * Serializable, so the acceptance detail page sees the same data as this screen.
     */
    private GoodsBoughtDetailBean detailBean;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.look_online_result2)
    TextView look_online_result2;
    @BindView(R.id.look_online_result1)
    TextView look_online_result1;

    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;//去评价
    @BindView(R.id.yanshou_person_type)
    TextView yanshou_person_type;
    @BindView(R.id.yanshou_person_jujuetuikuan_yy)
    TextView yanshou_person_jujuetuikuan_yy;
    @BindView(R.id.buy_user_info_ll)
    LinearLayout buy_user_info_ll;
    @BindView(R.id.sale_user_info_ll)
    LinearLayout sale_user_info_ll;

    @BindView(R.id.ll_ding_all)
    LinearLayout llDingAll;
    @BindView(R.id.ll_zhedie)
    LinearLayout llZhedie;
    @BindView(R.id.ll_tui)
    LinearLayout llTui;
    @BindView(R.id.tv_ding_status)
    TextView tvDingStatus;
    @BindView(R.id.tv_wei_status)
    TextView tvWeiStatus;
    /**
     * Shows the refund entries from the detail. Its data is replaced only when a reply carries a
     * non-empty refund list; a null or empty list leaves the earlier rows in place.
     */
    private BuyBackMoneyDongtaiAdapter backMoneyDongtaiAdapter;
    private int orderTotal;
    /**
     * Launch mode read from the intent; a missing extra gives 1. The value 2 makes the detail load
     * of an order in status 10 open the pay dialog once, and dealWithDetail then sets the field
     * back to 1.
     */
    private int from = 1;
    /**
     * Status before the current one. For closed orders the value 10 marks a close while unpaid:
     * setOrderAction then hides llTui, and for status 80 the paid label shows ¥ 0.00.
     */
    private int lastStatus;
    private int anotherAuthStatus;
    private int anotherIsEvaluate;
    private int contractStatus;
    /**
     * Copied from isMeOperateOrder. With 1, the online-result links open OrderDetailActivity, the
     * change texts use the "you chose" wording, and, together with isQifuOrder 1, refunds ask for
     * confirmation. Other values open ProjectCenterDetailNewActivity and use the seller wording.
     */
    private int operatePerson;
    private int isQifuOrder;
    /**
     * Only 1 lets the company option in either subject dialog open AccountInfoAddActivity; any
     * other value shows a toast and leaves the dialog open.
     */
    private int myAuthStatus;

    /**
     * When 1, the contract link in statuses past 20 sends the sign request at once and does not
     * ask for a signing subject first.
     */
    private int consumerSubjectSelected;
    /**
     * Numeric order status from the last detail load, 0 before the first reply. It drives the
     * progress nodes, the panels, the bottom actions, the cancel menu, the pay type and the
     * request a verified code sends.
     */
    private int orderStatus;
    private int myselfIsEvaluate;
    /**
     * Values 1 and 2 switch both status methods into their refund layouts, whatever the order
     * status. Value 3 keeps the normal panels and adds the refusal message in statuses 30, 31 and
     * 32.
     */
    private int refundStatus;
    /**
     * Order type from the detail. 0 is paid in one step with pay type 1. Any other value is paid
     * in a deposit step (type 11) and a final step (type 12), shows llDingAll filled by
     * dealDingShow, and hides the contract row in the status panels.
     */
    private int orderNowType = 0;
    private String sellerPath;
    /**
     * qifuOrderStatus is a string code from the detail's qifu status block. It picks the
     * online_msg text and decides whether the online-result links only toast or open a detail page
     * with qifuOrderNo. It stays null until a reply includes that block.
     */
    private String qifuOrderNo;
    private String qifuOrderStatus;
    /**
     * Read from UserHelper in every onResume and passed to RefundRulesActivity from the cancel
     * dialog's rules link.
     */
    String userCode;
    boolean is_Select = false;
    /**
     * Filled by the bindView callback each time cancelReason builds its dialog, so they always
     * point at the views of the newest dialog.
     */
    TextView tvMoneyCalculation,tvOk,tvThinkAgain;
    @BindView(R.id.tv_hetong_read)
    TextView tvHetongRead;
    @BindView(R.id.layout_completed_to_comment)
    LinearLayout layout_completed_to_comment;//交易完成去评价
    /**
     * Left empty; loading feedback on this screen comes from mEmptyView and the refresh layout.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancels both status countdowns and drops pending posts on delayHandler, so the delayed loads
     * queued by initEmpty and its retry cannot run after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitPay_timer != null){
            waitPay_timer.cancel();
        }
        if (bzjtimer != null){
            bzjtimer.cancel();
        }
        delayHandler.removeCallbacksAndMessages(null);
    }

    @BindView(R.id.ll_all_bottom)
    LinearLayout llAllBottom;
    @BindView(R.id.market_iv_kefu)
    ImageView market_iv_kefu;

    @BindView(R.id.pay_title_type)
    TextView pay_title_type;
    @BindView(R.id.ll_yizhifu)
    LinearLayout llYizhifu;
    @BindView(R.id.bought_dbz_iv)
    ImageView bought_dbz_iv;
    @BindView(R.id.bought_dbz_iv_2)
    ImageView bought_dbz_iv_2;

    @BindView(R.id.tv_dai_fu)
    TextView tvDaiFu;

    @BindView(R.id.comment_info_type)
    TextView comment_info_type;

    /**
     * orderNo is read before initView, because the delayed load queued there and every later
     * request send this field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvotia.c.client.R.layout.activity_market_order_bought_detail);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        // A missing extra gives 1, the mode that never opens the pay dialog by itself.
        from = intent.getIntExtra("from",1);
        initView();
    }

    /**
     * Bound to the main looper, so the delayed loads run on the UI thread; onDestroy clears its
     * queue.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Puts the empty view into its loading state and queues a detail load three seconds later with
     * isFirst false, so that load never opens the batch-settlement dialog. The retry listener
     * repeats the same delayed load.
     */
    private void initEmpty() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirst = false;
                loadDetail();
            }
        }, 3000);
        // bind attaches the empty view to llContainer. From then on, getDataSuccess calls success
        // and getDataFail calls errorNet on it for every reply, not only detail replies.
        mEmptyView.bind(llContainer).setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void retry() {
                //加载中
                mEmptyView.loading();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirst = false;
                        loadDetail();
                    }
                }, 3000);
            }
        });

    }
    /**
     * Reloads when the user comes back from another screen, with isFirst false, so this load
     * itself does not open the settlement dialog. onResume runs right after, and its autoRefresh
     * reloads again with isFirst true.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isFirst = false;
        loadDetail();
    }

    /**
     * Only the order number is sent. The trailing path string routes the reply through
     * getDataSuccess to dealWithDetail, and the same string reaches getDataFail on failure.
     */
    private void loadDetail() {
        Map<String , Object> orderDetailMap = new HashMap<>();
        orderDetailMap.put("orderNo",orderNo);
        Log.i("MarketBought","我卖出的订单详情参数："+new Gson().toJson(orderDetailMap));
        mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/getOrderDetail",orderDetailMap,"/trade/order/consumer/getOrderDetail",true);
    }

    @BindView(R.id.market_order_check_container)
    LinearLayout market_order_check_container;//同意验收容器
    //底部菜单相关
    @BindView(R.id.layout_market_wzf_order_ll)
    LinearLayout layout_market_wzf_order_ll;//未支付
    @BindView(R.id.layout_market_attention_maijia_pay_baozhengjin)
    LinearLayout layout_market_attention_maijia_pay_baozhengjin;//提醒卖家支付保证金
    @BindView(R.id.layout_market_tv_refund_tip)
    LinearLayout layout_market_tv_refund_tip;
    @BindView(R.id.layout_market_select_biangeng_way)
    LinearLayout layout_market_select_biangeng_way;//待变更
    @BindView(R.id.layout_maijia_apply_check)
    LinearLayout layout_maijia_apply_check;//卖家申请验收
    @BindView(R.id.layout_order_close_for_refund)
    LinearLayout layout_order_close_for_refund;
    @BindView(R.id.layout_order_close_for_maijia_close)
    LinearLayout layout_order_close_for_maijia_close;
    @BindView(R.id.layout_maijia_agree_refunding_ll)
    LinearLayout layout_maijia_agree_refunding_ll;//卖家同意退款
    @BindView(R.id.layout_wait_for_maijia_fabu_xianshang_biangeng)
    LinearLayout layout_wait_for_maijia_fabu_xianshang_biangeng;
    @BindView(R.id.layout_wait_for_success_maijia_zixing_banli)
    LinearLayout layout_wait_for_success_maijia_zixing_banli;//自行办理
    @BindView(R.id.layout_wait_for_success_maijia_reject)
    LinearLayout layout_wait_for_success_maijia_reject;//卖家拒绝退款
    @BindView(R.id.layout_order_close_for_bzj_close)
    LinearLayout layout_order_close_for_bzj_close;//保证金关闭
    @BindView(R.id.layout_wait_for_jujuetuikuan_ll)
    LinearLayout layout_wait_for_jujuetuikuan_ll;//拒绝退款
    @BindView(R.id.layout_tuikuaning_ll)
    LinearLayout layout_tuikuaning_ll;//退款中
    @BindView(R.id.layout_tuikuan_success)
    LinearLayout layout_tuikuan_success;//退款成功
    @BindView(R.id.layout_cancel_refund_ll)
    LinearLayout layout_cancel_refund_ll;

    @BindView(R.id.layout_wait_for_success_reject_yanshou)
    LinearLayout layout_wait_for_success_reject_yanshou;
    @BindView(R.id.layout_maijia_pay_baozhengjin_tip)
    LinearLayout layout_maijia_pay_baozhengjin_tip;
    @BindView(R.id.layout_main_process)
    LinearLayout layout_main_process;
    @BindView(R.id.layout_do_online_change_ll)
    LinearLayout layout_do_online_change_ll;


    @BindView(R.id.goumairen_name)
    TextView goumairen_name;
    @BindView(R.id.goumairen_phone)
    TextView goumairen_phone;
    @BindView(R.id.goumairen_address)
    TextView goumairen_address;
    @BindView(R.id.goumairen_title)
    TextView goumairen_title;

    @BindView(R.id.lianxi_maijia)
    TextView lianxi_maijia;
    @BindView(R.id.ll_market_order_bought_settlement_operation)
    LinearLayout ll_market_order_bought_settlement_operation;



    @BindView(R.id.look_online_result4)
    TextView look_online_result4;
    @BindView(R.id.bought_look_info_tv)
    TextView bought_look_info_tv;
    @BindView(R.id.bought_xianshang_change_tv)
    TextView bought_xianshang_change_tv;
    @BindView(R.id.bought_refund_order_reason)
    TextView bought_refund_order_reason;
    @BindView(R.id.refund_biangeng_type)
    TextView refund_biangeng_type;
    @BindView(R.id.dianzihetong_tv)
    TextView dianzihetong_tv;
    @BindView(R.id.order_bought_evaluate)
    TextView order_bought_evaluate;
    @BindView(R.id.order_bought_fee)
    TextView order_bought_fee;
    @BindView(R.id.market_bought_fee_gh)
    TextView market_bought_fee_gh;
    @BindView(R.id.market_bought_fee_gh_2)
    TextView market_bought_fee_gh_2;
    @BindView(R.id.market_tv_platform_price)
    TextView market_tv_platform_price;
    @BindView(R.id.coupone_info)
    TextView coupone_info;
    @BindView(R.id.tv_ding_youhui)
    TextView tv_ding_youhui;
    @BindView(R.id.tv_fukuan_style)
    TextView tv_fukuan_style;
    @BindView(R.id.tv_shifu)
    TextView tv_shifu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.wait_pay_msg)
    TextView wait_pay_msg;
    private String sellerNo;
    private String sellerName;
    private String consumerNo;
    private String trademarkNo;
    private String orderNo;

    private List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> list;
    /**
     * Amounts from the last detail reply. yingfu feeds the pay dialog amount and the pay button
     * text, consumerActualPayAmount feeds the paid label outside statuses 10 and 15, and
     * allPayAmount feeds the total price line.
     */
    private BigDecimal consumerActualPayAmount,yingfu,yingTui,allPayAmount;


    private EditText etCode;
    private Button btGetCode;
    /**
     * codeDialog and tipsDialog are built on first use and kept. Later acceptance taps reshow the
     * same instances, with whatever the code field and checkbox held before.
     */
    private Dialog codeDialog;
    private Dialog tipsDialog;
    /**
     * bzjtimer and waitPay_timer are replaced by startTimer whenever a load finds time left. The
     * Timer objects made in initView are never scheduled; startTimer or onDestroy only cancels
     * them.
     */
    private Timer bzjtimer;
    private TimerTask bzjtimerTask;
    /**
     * Set true by the refresh listener and false by the delayed and restart loads. A detail reply
     * opens the batch-settlement dialog only when this is true and isBatchesSettle is 1, and
     * clears it after doing so.
     */
    private boolean isFirst;
    DetialOrderBoughtDialog detialOrderBoughtDialog;
    /**
     * Goods name from the last detail. It is passed to the pay dialog and to the online change,
     * self change and settlement pages.
     */
    private String tradeName;

    /**
     * The presenter is given this activity, and this activity takes the replies in getDataSuccess
     * and getDataFail.
     */
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }
    /**
     * Wires the adapters, the click listeners and the starting panel visibility, and builds both
     * countdown tasks. The tasks are not scheduled here; setOrderAction starts them once a detail
     * reply gives a positive timeout.
     */
    private void initView() {
        StatusBarUtil.setStatusBar(Color.parseColor("#3D7EFF"), mActivity);
        // The fee list starts empty. dealWithDetail replaces its data with the reply's fee rows,
        // headed by a goods-amount row.
        bought_fee_rv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        marketOrderInfoFeeAdapter = new MarketBoughtFeeAdapter(R.layout.sale_order_fee_item, mList);
        marketOrderInfoFeeAdapter.openLoadAnimation();
        bought_fee_rv.setAdapter(marketOrderInfoFeeAdapter);
        // Runs after both adapters exist, because the load it queues ends in dealWithDetail, which
        // writes into them.
        initEmpty();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bought_order_refund_amount_rv.setLayoutManager(manager);
        backMoneyDongtaiAdapter = new BuyBackMoneyDongtaiAdapter(R.layout.bought_order_fee_item, new ArrayList<>());

        bought_order_refund_amount_rv.setAdapter(backMoneyDongtaiAdapter);

        market_back.setOnClickListener(this);
        tv_title_market_center.setText("订单详情");

        layout_comment.setOnClickListener(this);

        layout_market_dianzi_hetong.setOnClickListener(this);
        layout_market_cancel_order.setOnClickListener(this);
        layout_market_attention_maijia_pay_baozhengjin.setOnClickListener(this);

        market_tv_offline_change.setOnClickListener(this);
        layout_market_apply_refund.setOnClickListener(this);
        market_tv_order_check_submit.setOnClickListener(this);
        market_tv_order_check_detail.setOnClickListener(this);
        market_tv_online_change.setOnClickListener(this);
        tv_fuwufei.setOnClickListener(this);
        lianxi_maijia.setText("联系卖家");
        lianxi_maijia.setOnClickListener(this);
        dianzihetong_tv.setOnClickListener(this);
        look_online_result2.setOnClickListener(this);
        look_online_result1.setOnClickListener(this);
        layout_market_pay_order.setOnClickListener(this);

        arrow_right_icon.setOnClickListener(this);
        market_tv_goods_actual_price.setOnClickListener(this);
        market_iv_more.setOnClickListener(this);
        order_cancel_refund.setOnClickListener(this);
        bought_xianshang_change_tv.setOnClickListener(this);
        bought_look_info_tv.setOnClickListener(this);
        market_iv_goods_image.setOnClickListener(this);
        market_iv_kefu.setOnClickListener(this);
        look_online_result4.setOnClickListener(this);
        ll_market_order_bought_settlement_operation.setOnClickListener(this);
        market_iv_kefu.setVisibility(View.VISIBLE);

        // Hides every status panel and action row until the first detail reply.
        // layout_wait_for_success_maijia_reject starts visible, and setOrderStatusTip hides it on
        // every load in both of its branches.
        layout_wait_for_pay.setVisibility(View.GONE);
        layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
        layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
        layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
        layout_maijia_apply_check.setVisibility(View.GONE);
        layout_completed_to_comment.setVisibility(View.GONE);
        layout_wait_for_success_maijia_reject.setVisibility(View.VISIBLE);
        layout_market_wzf_order_ll.setVisibility(View.GONE);
        layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
        layout_market_select_biangeng_way.setVisibility(View.GONE);
        market_order_check_container.setVisibility(View.GONE);
        layout_comment.setVisibility(View.GONE);
        bought_order_info_smart.setEnableLoadmore(false);
        // A pull, or onResume's autoRefresh, reloads with isFirst true, which allows the
        // batch-settlement dialog. finishRefresh runs right away, so the spinner does not wait for
        // the reply.
        bought_order_info_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirst = true;
                loadDetail();
                refreshLayout.finishRefresh();
            }
        });

        // Ticks once a second on a Timer thread while status 20 has seconds left. bzjTime drops
        // before it is formatted, so a timeout of 125 first shows 124 seconds, multiplied by 1000
        // into milliseconds for getSimpleTimestampAsString.
        bzjtimer = new Timer();
        bzjtimerTask = new TimerTask() {
            @Override
            public void run() {
                // At zero, the else branch runs on the UI thread. It posts OrderListEvent for the
                // order lists, reloads this detail one second later and cancels bzjtimer, which by
                // then is the Timer that startTimer returned.
                if (bzjTime > 0) {
                    bzjTime--;
                    final String ss = StringUtils.getSimpleTimestampAsString(MarketOrderBoughtDetailActivity.this, bzjTime * 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Html.fromHtml renders the font tag, so only the remaining time and
                            // the word after it show in red.
                            String s = "您可以及时关注订单动态，如卖家在<font color='#FF0000'>"+ss+"后</font>，未支付保证金，订单将会自动取消";
                            tv_time.setText(Html.fromHtml(s));
                        }
                    });

                } else {
                    //取消
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new OrderListEvent());
                            bought_order_info_smart.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadDetail();
                                }
                            },1000);
                            bzjtimer.cancel();
                        }
                    });
                }
            }
        };

        // Payment countdown with the same pattern as the deposit timer. waitPay_timeNum holds the
        // seconds taken from the operate timeout in status 10 or 15. It is scheduled with no
        // initial delay, only while time is left.
        waitPay_timer = new Timer();
        waitPay_timerTask = new TimerTask() {
            @Override
            public void run() {
                //支付还剩多少时间
                if (waitPay_timeNum > 0) {
                    // Example: an operate timeout of 900 shows 899 seconds on the first tick,
                    // because the counter drops before it is formatted.
                    waitPay_timeNum--;
                    final String ss = StringUtils.getSimpleTimestampAsString(MarketOrderBoughtDetailActivity.this, waitPay_timeNum * 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String s = "<font color='#FF0000'>"+ss+"后</font>，如果您未支付，或商品在此期间被其他用户交易达成，您的订单将自动关闭";
                            wait_pay_msg.setText(Html.fromHtml(s));
                        }
                    });

                } else {
                    //取消
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // At zero it posts OrderListEvent, reloads the detail a second later
                            // and cancels the current waitPay_timer. The reload does not restart
                            // the timer while the timeout stays 0.
                            EventBus.getDefault().post(new OrderListEvent());
                            bought_order_info_smart.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadDetail();
                                }
                            },1000);
                            waitPay_timer.cancel();
                        }
                    });
                }
            }
        };


    }
    /**
     * Runs on every return to the screen. autoRefresh fires the refresh listener, so each resume
     * reloads the detail. userCode is read here, so it is set before the cancel dialog can pass it
     * on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bought_order_info_smart.autoRefresh();
        userCode = UserHelper.getUserInfo().content.userCode;
    }


    /**
     * Builds MarketSelectPayTypeDialog, which back and outside touches cannot cancel. type goes to
     * withInBussType (callers here pass 1, 11 or 12). The order type always comes from the
     * orderNowType field, not from a parameter. Commit taps are forwarded to listener when it is
     * not null.
     */
    public void showSelectPayTypeDialog(String orderNums, String sumPrice, String productName, String timeOutStr, int type,int from, String couponCode, String couponFee, final SelectPayTypeDialog.OnMyClickListener listener){
        ((MarketSelectPayTypeDialog) new MarketSelectPayTypeDialog().builder(this))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNums)
                .withProductName(productName)
                .withPrice(sumPrice)
                .withFrom(from)
                .withCouponCode(couponCode)
                .withCouponFee(couponFee)
                .withIniRtnVal(timeOutStr)
                .withOrderType(orderNowType)
                .withInBussType(type)
                .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int payType, boolean isNeedSign) {
                        if (listener != null){
                            listener.onClickCommit(payType,isNeedSign);
                        }
                    }
                }).show();
    }

    /**
     * Withdraws the pending refund request. cancelRefundInfo toasts and reloads on code "0" and
     * toasts the server msg otherwise.
     */
    private void cancelRefund(){

        Map<String ,Object> map = new HashMap<>();

        map.put("orderNo",orderNo);

        Log.i("MarketBought","我买到的订单取消申请退款的参数："+new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/trade/order/refund/consumer/applyrefund/cancel",map,"/trade/order/refund/consumer/applyrefund/cancel",true);
    }
    /**
     * Uses an absolute gateway URL, not MarketBaseServicesAPI.getBaseUrl(). The reply is routed to
     * dealSubjectInfo by its path string.
     */
    private void getSubjectList(){
        Map<String ,Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity,"https://gateway.market.example/getwap/trade/contract/setting/subject/list",map,"/trade/contract/setting/subject/list");
    }

    /**
     * Routes every listener set in initView by view id. The branches read the status fields from
     * the last detail load, so before the first reply they see the fields' starting values.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.norvotia.c.client.R.id.arrow_right_icon:
            case com.norvotia.c.client.R.id.market_tv_goods_actual_price:
                // The fee breakdown llZhedie opens and closes from either the arrow or the price
                // text, and the arrow image follows its state.
                if (llZhedie.getVisibility() == View.VISIBLE) {
                    llZhedie.setVisibility(View.GONE);
                    arrow_right_icon.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    arrow_right_icon.setImageResource(R.drawable.icon_arrow_top);
                    llZhedie.setVisibility(View.VISIBLE);

                }
                break;
            // bought_look_info_tv has no statements of its own and falls into the online-result
            // handling below.
            case com.norvotia.c.client.R.id.bought_look_info_tv:

            case com.norvotia.c.client.R.id.look_online_result1:
            case com.norvotia.c.client.R.id.look_online_result2:
                // Both branches switch on the same status codes. With operatePerson 1 the qifu
                // order opens in OrderDetailActivity; otherwise it opens in
                // ProjectCenterDetailNewActivity. Both pass qifuOrderNo.
                if (operatePerson == 1) {
                    switch (qifuOrderStatus) {
                        //未付款
                        case "0":
                            toastShow("未付款");
                            break;
                        //审批中，提示后同样进入订单详情
                        case "10":
                            toastShow("审批中");
                        case "20":
                        case "30":
                        case "40":
                        case "50":
                        case "70":
                        case "80":
                        case "98":
                        case "99":
                            Intent intent = new Intent(this, OrderDetailActivity.class);
                            intent.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, qifuOrderNo);
                            startActivity(intent);
                            break;
                        // Any code not listed, such as "60" or "97", only toasts the status text
                        // that dealWithDetail put into orderType.
                        default:
                            toastShow(orderType.getText().toString());
                            break;
                    }
                } else {
                    switch (qifuOrderStatus) {
                        //未付款
                        case "0":
                            toastShow("未付款");
                            break;
                        //审批中
                        case "10":
                            // In this branch "10" only toasts and ends with break, unlike the
                            // branch above, where it falls through to the detail page.
                            toastShow("审批中");
                            break;
                        case "20":
                        case "30":
                        case "40":
                        case "50":
                        case "70":
                        case "80":
                        case "98":
                        case "99":
                            Intent intent = new Intent(this, ProjectCenterDetailNewActivity.class);
                            intent.putExtra("orderNo", qifuOrderNo);
                            startActivity(intent);
                            break;
                        default:
                            toastShow(orderType.getText().toString());
                            break;
                    }

                }
                break;
            // Both views open MarketOnlineProcessActivity with the order number and goods name.
            case com.norvotia.c.client.R.id.bought_xianshang_change_tv:
            case com.norvotia.c.client.R.id.look_online_result4:
                startActivity(
                        new Intent(this, MarketOnlineProcessActivity.class)
                                .putExtra("orderNo", orderNo)
                        .putExtra("productName", tradeName));
                break;
            case com.norvotia.c.client.R.id.dianzihetong_tv:
                // Statuses 10 and 20 fetch a preview URL through getHeTong. Later statuses sign
                // directly when contractStatus is 4 or a subject is already chosen; otherwise the
                // subject list is requested, and dealSubjectInfo asks for a subject first.
                // Example: status 30 with contractStatus 1 and consumerSubjectSelected 0 requests
                // the subject list.
                if (orderStatus == 10||orderStatus == 20 ){
                    getHeTong();
                } else if (contractStatus == 4 || consumerSubjectSelected == 1){
                    Map<String , Object> map = new HashMap<>();
                    map.put("orderNo",orderNo);
                    mvpPresenter.loadDataPostJson(mActivity,MarketBaseServicesAPI.getBaseUrl() + "/trade/order/contract/consumer/sign",map,"/trade/order/contract/consumer/sign",true);
                } else {
                    //选择主体
                    getSubjectList();
                }
                break;
            case com.norvotia.c.client.R.id.layout_comment:
                //评价
                if (anotherIsEvaluate == 0) {
                    if (myselfIsEvaluate == 1) {
                        Intent intent = new Intent(MarketOrderBoughtDetailActivity.this, MarketGoodsMineEvaluateActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("form", "buy");
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(MarketOrderBoughtDetailActivity.this, MarketGoodsCommentActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("from", "buy");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MarketOrderBoughtDetailActivity.this, MarketGoodsCommentInfoActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("from", "buy");
                    mActivity.startActivity(intent);
                }

                break;

            case com.norvotia.c.client.R.id.layout_market_apply_refund:
                //申请退款
                if (operatePerson == 1 && isQifuOrder == 1) {
                    // Asks for confirmation only when operatePerson and isQifuOrder are both 1;
                    // then only the positive button goes on to applyRefund. In every other case
                    // applyRefund runs at once.
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("你有未取消的招投标订单，是否继续退款？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    applyRefund();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", null).show();
                } else {
                    applyRefund();
                }
                break;
            case R.id.layout_market_attention_maijia_pay_baozhengjin://提醒卖家支付保证金
                remindSalerPayBaozhengjin();

                break;
            // This button sends no cancel request. cancelReason opens a dialog whose confirm opens
            // MarketApplyRefundActivity.
            case R.id.layout_market_cancel_order://取消订单
                cancelReason();
                break;
            case com.norvotia.c.client.R.id.layout_market_pay_order:
                //我要付款
                if (orderNowType == 0){
                    // Single-payment orders always use pay type 1. Split orders use 11 in status
                    // 10 and 12 in any other status, such as 15. Each path sends the same
                    // analytics event, and the commit listeners passed here do nothing.
                    showSelectPayTypeDialog(orderNo,String.valueOf(yingfu),tradeName,"iniRtnVal",1,7,"","", new SelectPayTypeDialog.OnMyClickListener(){
                        @Override
                        public void onClickCommit(int payType, boolean isNeedSign) {
                        }
                    });
                    MyMobclickAgent.sendDataStatistics(this,"jysc_myBoughtOrderPayButton");
                } else {
                    //判断是支付定金还是尾款
                    if (orderStatus == 10){
                        //支付定金
                        showSelectPayTypeDialog(orderNo,String.valueOf(yingfu),tradeName,"iniRtnVal",11,7,"","", new SelectPayTypeDialog.OnMyClickListener(){
                            @Override
                            public void onClickCommit(int payType, boolean isNeedSign) {
                            }
                        });
                        MyMobclickAgent.sendDataStatistics(this,"jysc_myBoughtOrderPayButton");
                    } else {
                        //支付尾款
                        showSelectPayTypeDialog(orderNo,String.valueOf(yingfu),tradeName,"iniRtnVal",12,7,"","", new SelectPayTypeDialog.OnMyClickListener(){
                            @Override
                            public void onClickCommit(int payType, boolean isNeedSign) {
                            }
                        });
                        MyMobclickAgent.sendDataStatistics(this,"jysc_myBoughtOrderPayButton");
                    }

                }

                break;
            case com.norvotia.c.client.R.id.lianxi_maijia:
                // The tap is ignored until a detail reply has supplied the seller code.
                if (TextUtils.isEmpty(sellerNo)) {
                    return;
                }
                //联系卖家
                MyUserProvider.getInstance().setUser(UserHelper.getUserInfo().content.getUserCode().toLowerCase(), UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));
                // Together with the current user registered just above, the seller is registered
                // with MyUserProvider under a lowercased code. The chat intent still gets sellerNo
                // as the server sent it.
                MyUserProvider.getInstance().setUser(sellerNo.toLowerCase(), sellerName, sellerPath);
                Intent intent2 = new Intent(this, MarketChatActivity.class);
                intent2.putExtra("userId", sellerNo);
                intent2.putExtra("chatter_name", sellerName);
                intent2.putExtra("detailNo", trademarkNo);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.ll_market_order_bought_settlement_operation://结算
                startActivity(new Intent(this, MarketOrderSettlementDetailActivity.class).putExtra("orderNo", orderNo).putExtra("productName", tradeName));
                break;
            case com.norvotia.c.client.R.id.market_back:
                finish();
                break;
            case com.norvotia.c.client.R.id.market_iv_goods_image:
                Intent intent4 = new Intent(mActivity, MarketGoodsDetailTwoActivity.class);
                intent4.putExtra("detailNo", trademarkNo);
                startActivity(intent4);
                break;
            case R.id.market_iv_kefu://客服
                OpenChatUtils.openChat(mActivity);
                break;
            // Opens the one-entry cancel menu built by zongHePaiXu.
            case com.norvotia.c.client.R.id.market_iv_more:
                zongHePaiXu();
                break;
            case com.norvotia.c.client.R.id.market_tv_offline_change:
                //自行变更
                Intent intent5 = new Intent(this, MarketSelfProcessActivity.class);
                intent5.putExtra("orderNo", orderNo);
                intent5.putExtra("consumerNo", consumerNo);
                intent5.putExtra("productName", tradeName);
                intent5.putExtra("from", "buy");
                startActivity(intent5);
                // finish closes this detail after the self-change page opens, so going back from
                // that page does not return here.
                finish();
                break;

            case com.norvotia.c.client.R.id.market_tv_online_change:
                //线上变更
                Intent intent6 = new Intent(this, MarketOnlineProcessActivity.class);
                intent6.putExtra("orderNo", orderNo);
                intent6.putExtra("productName", tradeName);
                startActivity(intent6);

                break;
            // checkDetail hands the whole last detail to the acceptance detail page.
            case com.norvotia.c.client.R.id.market_tv_order_check_detail:
                checkDetail();
                break;
            case com.norvotia.c.client.R.id.market_tv_order_check_submit:
                // The confirmation dialog is built once, and later taps reshow it only when it is
                // not already showing. Its confirm leads to the code dialog, and only a verified
                // code sends the acceptance or completion request.
                if (tipsDialog == null) {
                    initTipDialog();
                    tipsDialog.show();
                } else {
                    if (!tipsDialog.isShowing()) {
                        tipsDialog.show();
                    }
                }
                break;
            case R.id.order_cancel_refund:
                //取消申请退款
                cancelRefund();
                break;
            // The image path is set after show, on the dialog that is already visible.
            case R.id.tv_fuwufei:
                ServiceInfoDialog serviceInfoDialog = new ServiceInfoDialog(MarketOrderBoughtDetailActivity.this,R.style.base_dialog);
                serviceInfoDialog.show();
                serviceInfoDialog.setPath("https://package.market.example/images/buystatement.png");
                break;
        }
    }

    /**
     * Builds a focusable 300 by 800 pixel popup under market_iv_more with one action, 取消订单. Status
     * 10 or lower opens UnpaidCancelReasonActivity directly. Higher statuses go through
     * RefundTipsDialog, except 30, 31, 32 and 40: there the dialog is closed at once and
     * cancelReason's refund dialog is shown instead.
     */
    private void zongHePaiXu() {
        final PopupWindow selectMenu = new PopupWindow();
        selectMenu.setWidth(300);
        selectMenu.setHeight(800);
        selectMenu.setOutsideTouchable(false);
        selectMenu.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView select_menu_list = (ListView) view.findViewById(R.id.select_menu_list);
        List<String> orderActions = new ArrayList<>();
        orderActions.add("取消订单");
        select_menu_list.setAdapter(new MarketSelectMenuAdapter(this, orderActions));
        select_menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (orderStatus <= 10){
                    Intent intent = new Intent(mActivity, UnpaidCancelReasonActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                } else {
                    final RefundTipsDialog dialog = new RefundTipsDialog(MarketOrderBoughtDetailActivity.this, R.style.base_dialog);
                    dialog.setTransData(new TransData<String, String>() {
                        @Override
                        public void transData(String data1, String data2) {
                            // The confirmation branch sends status 10 or 20 to the cancel-reason
                            // page and 30, 31, 32 or 40 to the refund page. Any other status only
                            // closes the alert.
                            if (operatePerson == 1 && isQifuOrder == 1) {
                                new AlertDialog.Builder(MarketOrderBoughtDetailActivity.this).setTitle("提示").setMessage("你有未取消的招投标订单，是否继续退款？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (orderStatus == 10||orderStatus == 20){
                                                    Intent intent = new Intent(mActivity, UnpaidCancelReasonActivity.class);
                                                    intent.putExtra("orderNo", orderNo);
                                                    startActivity(intent);
                                                } else if (orderStatus == 30 || orderStatus == 31 || orderStatus == 32 || orderStatus == 40){
                                                    //申请退款
                                                    Intent intent = new Intent(MarketOrderBoughtDetailActivity.this, MarketApplyRefundActivity.class);
                                                    intent.putExtra("orderNo", orderNo);
                                                    startActivity(intent);
                                                }
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("取消", null).show();
                            } else {
                                // Without the qifu condition only statuses 10, 15 and 20 lead
                                // anywhere, and for other statuses confirming does nothing. Status
                                // 10 never gets here, since the menu sends it straight to the
                                // cancel page.
                                if (orderStatus == 10||orderStatus == 15||orderStatus == 20){
                                    Intent intent = new Intent(mActivity, UnpaidCancelReasonActivity.class);
                                    intent.putExtra("orderNo", orderNo);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    dialog.show();
                    if (orderStatus == 30 || orderStatus == 31 || orderStatus == 32 || orderStatus == 40){
                        dialog.dismiss();
                        cancelReason();
                    }
                    // The warning names only the service fee for single-payment orders and adds
                    // the deposit for split ones. It is set after show, on the already visible
                    // dialog.
                    if (orderNowType == 0) {
                        dialog.setContent("平台担保服务费不予退还 \n确定取消订单吗？");
                    } else {
                        dialog.setContent("定金及平台担保服务费不予退还 \n确定取消订单吗？");
                    }

                }
                // The popup closes after the choice, whichever branch ran.
                selectMenu.dismiss();
            }
        });
        selectMenu.setContentView(view);
        selectMenu.showAsDropDown(market_iv_more,20,0);
    }

    /**
     * Sends orderNo, and the whole last detail as a Serializable under "data" inside a Bundle
     * stored as "bundle". Before any reply, detailBean is null.
     */
    private void checkDetail() {
        Intent intent = new Intent(this, MarketApplyCheckDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detailBean);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Sends acceptanceStatus 2 with orderSources 1, and dealWithApplyCheckAgree closes the screen
     * on success. checkCode calls it for every verified status except 32.
     */
    private void checkSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderSources", 1);
        map.put("acceptanceStatus", 2);
        Log.i("MarketBought", "我买到的订单用户选择同意验收参数：" + new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/acceptance/consumer/update", map, "/trade/order/acceptance/consumer/update" ,true);
    }

    /**
     * checkCode uses this instead of checkSubmit when the verified order is in status 32. Its
     * reply goes to the same handler as the acceptance update.
     */
    private void completeOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderSources", 1);
        Log.i("MarketBought", "我买到的订单用户选择同意验收参数：" + new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/complete", map, "/trade/order/consumer/complete",true);
    }

    /**
     * Only opens MarketApplyRefundActivity with the order number; nothing is sent from this
     * screen.
     */
    private void applyRefund() {
        Intent intent = new Intent(MarketOrderBoughtDetailActivity.this, MarketApplyRefundActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /**
     * Posts the offline-change choice with orderSources 1 and userRole 2. dealWithChangeWayOffline
     * posts OrderListEvent and finishes the screen on code "0".
     */
    private void selectChangeWay() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderSources", 1);
        map.put("userRole", 2);
        map.put("sendUserCode", "买家id");
        Log.i("MarketBought", "我买到的订单用户选择自行变更参数：" + new Gson().toJson(map));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/updateoffline", map, "/trade/order/updateoffline",true);
    }

    /**
     * Sends a reminder with remindType 1 from consumerNo to sellerNo, both taken from the last
     * detail. The analytics event goes out before the request, whatever its outcome.
     */
    private void remindSalerPayBaozhengjin() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("receiveUserCode", sellerNo);
        map.put("remindType", 1);
        map.put("sendUserCode", consumerNo);
        Log.i("MarketBought", "我买到的订单提醒卖家支付保证金参数：" + new Gson().toJson(map));
        MyMobclickAgent.sendDataStatistics(this,"jysc_remindSeller");
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/remindSellerPay", map, "/trade/order/remindSellerPay",true);
    }

    /**
     * Sends the chosen reason with orderSources 1 and userRole 2. The same map goes to analytics,
     * so that event carries the reason text too.
     */
    private void cancelOrder(String reasons) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("cancelReason", reasons);
        map.put("orderSources", 1);
        map.put("userRole", 2);
        Log.i("MarketBought", "我卖出的订单买家取消订单参数：" + new Gson().toJson(map));
        MyMobclickAgent.sendDataStatistics(this,"jysc_myBoughtOrderCanceled",map);
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/consumer/cancel", map, "/trade/order/consumer/cancel",true);
    }

    /**
     * Marks the empty view successful for every reply, action replies included, then routes by
     * path. A JSONException from any handler is caught and nothing more happens, so the screen
     * keeps its current state.
     */
    @Override
    public void getDataSuccess(String s, String path) {
        mEmptyView.success();
        try {
            switch (path) {
                case "/trade/order/consumer/getOrderDetail":
                    dealWithDetail(s);
                    break;
                case "/trade/order/consumer/cancel":
                    dealWithCancelOrder(s);
                    break;
                case "/trade/order/remindSellerPay":
                    dealWithRemindSalerPayBaozhengjin(s);
                    break;
                case "/trade/order/updateoffline":
                    dealWithChangeWayOffline(s);
                    break;
                case "/trade/order/acceptance/consumer/update":
                    dealWithApplyCheckAgree(s);
                    break;
                case "/trade/order/consumer/complete":
                    dealWithApplyCheckAgree(s);
                    break;
                case "/trade/order/contract/consumer/sign":
                    dealConsumerHT(s);
                    break;
                case "/trade/order/refund/consumer/applyrefund/cancel":
                    cancelRefundInfo(s);
                    break;
                case "/v1/user/validateCode/send":
                    tipGetCode(s);
                    break;
                case "/v1/user/validateCode/check":
                    checkCode(s);
                    break;
                case "/trade/order/contract/preview":
                    previewHt(s);
                    break;
                case "/trade/contract/setting/subject/list":
                    dealSubjectInfo(s);
                    break;
                case "/trade/contract/setting/comsumer/update":
                    dealSaveInfo(s);
                    break;
                // Unlike the other handlers, this case reads content directly, with no code check,
                // and opens ReceiptActivity with it as the url.
                case "/trade/order/contract/resourceUrl":
                    JSONObject object = new JSONObject(s);
                    String htmlUrl = object.getString("content");

                    Intent intent = new Intent(getApplicationContext(), ReceiptActivity.class);
                    intent.putExtra("url", htmlUrl);
                    intent.putExtra("title", "预览电子合同");
                    startActivity(intent);

                    break;
            }
        } catch (JSONException e) {
        }

    }

    /**
     * Reply to saveSubject. It toasts, then opens CommonWebViewActivity with the reply's content
     * as htmlUrl.
     */
    private void dealSaveInfo(String s) throws JSONException {
        JSONObject object = new JSONObject(s);
        toastShow("设置成功");

        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("htmlUrl", object.getString("content"));
        intent.putExtra("title", "合同详情");
        startActivity(intent);
    }

    /**
     * Saves the chosen signing subject for this order, with the order number sent as bizNo. The
     * reply goes to dealSaveInfo.
     */
    private void saveSubject(String subjectId, int userSubjectType) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizNo", orderNo);
        map.put("consumerSubjectId", subjectId);
        map.put("consumerSubjectType", userSubjectType);
        mvpPresenter.loadDataPostJson(mActivity, "https://gateway.market.example/getwap/trade/contract/setting/comsumer/update", map, "/trade/contract/setting/comsumer/update");
    }

    /**
     * A non-empty subject list lets the user pick a subject or add one. An empty list offers to
     * create a personal or a company identity first.
     */
    private void dealSubjectInfo(String s) throws JSONException {
        UserSubjectListBean userSubjectList = JsonParser.getInstance().parserJson(s, UserSubjectListBean.class);
        if (userSubjectList.getContent().size() > 0) {
            final SubjectContractDialog dialog = new SubjectContractDialog(mActivity, R.style.base_dialog, userSubjectList);
            dialog.show();
            dialog.setSubjectListLinstener(new SubjectContractDialog.SubjectListLinstener() {
                @Override
                public void commit(String subjectId, int userSubjectType) {
                    // An empty subjectId keeps the dialog open with a toast; a chosen one closes
                    // it and saves the subject.
                    if (TextUtils.isEmpty(subjectId)) {
                        toastShow("请选择签署合同的主体");
                        return;
                    }
                    dialog.dismiss();
                    saveSubject(subjectId, userSubjectType);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void addSubject() {
                    // The add-subject dialog replaces the list dialog, so after adding, the list
                    // must be requested again from the contract link.
                    final SelectAddSubjectDialog selectAddSubjectDialog = new SelectAddSubjectDialog(mActivity, R.style.base_dialog);
                    selectAddSubjectDialog.show();
                    dialog.dismiss();
                    selectAddSubjectDialog.setSelectAddSubjectLinstener(new SelectAddSubjectDialog.SelectAddSubjectLinstener() {
                        // Choosing the personal option here only closes the dialog.
                        @Override
                        public void singlePerson() {
                            selectAddSubjectDialog.dismiss();
                        }

                        @Override
                        public void compony() {
                            // Company setup needs myAuthStatus 1. Otherwise a toast shows and the
                            // dialog stays open.
                            if (myAuthStatus != 1) {
                                toastShow("请先完成个人认证");
                                return;
                            }
                            //开通企业
                            Intent intent = new Intent(mActivity, AccountInfoAddActivity.class);
                            intent.putExtra("isEdit", false);
                            intent.putExtra("from", 2);
                            startActivity(intent);
                            selectAddSubjectDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            // With no subjects, the personal option opens RealNameAuthActivity, and the company
            // option follows the same myAuthStatus check as above.
            final SelectAuthenticationTypeDialog selectAuthenticationTypeDialog = new SelectAuthenticationTypeDialog(mActivity, R.style.base_dialog);
            selectAuthenticationTypeDialog.show();
            selectAuthenticationTypeDialog.setSelectAuthenticationTypeDialogLinstener(new SelectAuthenticationTypeDialog.SelectAuthenticationTypeDialogLinstener() {
                @Override
                public void singlePerson() {
                    startActivity(new Intent(mActivity, RealNameAuthActivity.class));
                    selectAuthenticationTypeDialog.dismiss();
                }

                @Override
                public void compony() {
                    if (myAuthStatus != 1) {
                        toastShow("请先完成个人认证");
                        return;
                    }
                    //开通企业
                    Intent intent = new Intent(mActivity, AccountInfoAddActivity.class);
                    intent.putExtra("isEdit", false);
                    intent.putExtra("from", 2);
                    startActivity(intent);
                    selectAuthenticationTypeDialog.dismiss();
                }
            });

        }
    }

    /**
     * On code "0" the URL in content opens in ReceiptActivity; any other code toasts the server
     * msg.
     */
    private void previewHt(String s) throws JSONException {
        JSONObject object = new JSONObject(s);
        if (object.getString("code").equals("0")) {
            String htUrl = object.getString("content");

            Intent intent = new Intent(getApplicationContext(), ReceiptActivity.class);
            intent.putExtra("url", htUrl);
            intent.putExtra("title", "《预览电子合同》");
            startActivity(intent);

        } else {
            toastShow(object.getString("msg"));
        }
    }

    /**
     * A successful withdrawal reloads the detail, so the panels follow the new refundStatus.
     */
    private void cancelRefundInfo(String s) throws JSONException {
        JSONObject object = new JSONObject(s);
        if (object.getString("code").equals("0")) {
            toastShow("取消成功");
            loadDetail();
        } else {
            toastShow(object.getString("msg"));
        }
    }

    /**
     * On code "0" the content string opens as htmlUrl in CommonWebViewActivity; any other code
     * toasts msg.
     */
    private void dealConsumerHT(String s) throws JSONException {
        Log.e("卖家查看合同", s);
        JSONObject object = new JSONObject(s);

        if (object.getString("code").equals("0")) {
            String htContent = object.getString("content");

            //交易担保合同
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("htmlUrl", htContent);
            intent.putExtra("title", "合同详情");
            startActivity(intent);

        } else {
            toastShow(object.getString("msg"));
        }
    }

    /**
     * Shared by the acceptance update and the completion request. Code "0" posts OrderListEvent
     * and closes the screen. Any other code is only logged, and by then checkCode has already
     * closed the code dialog.
     */
    private void dealWithApplyCheckAgree(String s) throws JSONException {
        Log.i("MarketBought", "买家同意验收的结果：" + s);
        ActionBaseBean applyCheckAgreeBean = JsonParser.getInstance().parserJson(s, ActionBaseBean.class);
        if (applyCheckAgreeBean == null || !TextUtils.equals(applyCheckAgreeBean.getCode(), "0")) {
            Log.i("MarketBought", "买家同意验收的结果：msg" + applyCheckAgreeBean.getMsg());
        } else {
            Log.i("MarketBought", "买家同意验收的结果：msg" + applyCheckAgreeBean.getMsg());
            EventBus.getDefault().post(new OrderListEvent());
            finish();
        }
    }

    /**
     * Same rule as the acceptance reply: code "0" posts OrderListEvent and finishes; anything else
     * is only logged.
     */
    private void dealWithChangeWayOffline(String s) throws JSONException {
        Log.i("MarketBought", "买家选择自行变更的结果：" + s);
        ActionBaseBean changeWayOfflineBean = JsonParser.getInstance().parserJson(s, ActionBaseBean.class);
        if (changeWayOfflineBean == null || !TextUtils.equals(changeWayOfflineBean.getCode(), "0")) {
            Log.i("MarketBought", "买家选择自行变更的结果：msg" + changeWayOfflineBean.getMsg());
        } else {
            Log.i("MarketBought", "买家选择自行变更的结果：msg" + changeWayOfflineBean.getMsg());
            EventBus.getDefault().post(new OrderListEvent());
            finish();
        }
    }

    /**
     * Toasts the reply's msg on failure and a fixed text on success; the screen stays open either
     * way.
     */
    private void dealWithRemindSalerPayBaozhengjin(String s) throws JSONException {
        Log.i("MarketBought", "提醒卖家支付保证金的结果：" + s);
        ActionBaseBean remindSalerPayBaozhengjinBean = JsonParser.getInstance().parserJson(s, ActionBaseBean.class);
        if (remindSalerPayBaozhengjinBean == null || !TextUtils.equals(remindSalerPayBaozhengjinBean.getCode(), "0")) {
            Log.i("MarketBought", "提醒卖家支付保证金的结果：msg" + remindSalerPayBaozhengjinBean.getMsg());
            toastShow(remindSalerPayBaozhengjinBean.getMsg());
        } else {
            Log.i("MarketBought", "提醒卖家支付保证金的结果：msg" + remindSalerPayBaozhengjinBean.getMsg());
            toastShow("提醒成功！");
        }
    }

    /**
     * On success the screen stays open for one second after the toast, then posts OrderListEvent
     * and finishes. On failure it toasts msg.
     */
    private void dealWithCancelOrder(String s) throws JSONException {
        Log.i("MarketBought", "买家取消订单的结果：" + s);
        ActionBaseBean cancelOrderBean = JsonParser.getInstance().parserJson(s, ActionBaseBean.class);
        if (cancelOrderBean == null || !TextUtils.equals(cancelOrderBean.getCode(), "0")) {
            toastShow(cancelOrderBean.getMsg());
            Log.i("MarketBought", "买家取消订单的结果：msg" + cancelOrderBean.getMsg());
        } else {
            toastShow("取消成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new OrderListEvent());
                    finish();
                }
            }, 1000);
            Log.i("MarketBought", "买家取消订单的结果：msg" + cancelOrderBean.getMsg());

        }
    }

    /**
     * Parses the detail, copies the flags into fields, and fills every section when content is
     * present. It then sets the progress nodes, the status panels and the bottom actions in that
     * order; the last two touch some of the same views, so setOrderAction decides those. The
     * pay-dialog check at the end runs even when content was missing, using fields from an earlier
     * load.
     */
    private void dealWithDetail(String s) throws JSONException {
        Log.i("MarketBought", "我买到的订单详情：" + s);
        GoodsBoughtDetailBean goodsBoughtDetailBean = JsonParser.getInstance().parserJson(s, GoodsBoughtDetailBean.class);
        detailBean = goodsBoughtDetailBean;
        if (goodsBoughtDetailBean != null) {
            GoodsBoughtDetailBean.ContentBean contentBean = goodsBoughtDetailBean.getContent();
            if (contentBean != null) {
                int review = contentBean.getAcceptanceStatus();
                anotherAuthStatus = contentBean.getAnotherAuthStatus();
                anotherIsEvaluate = contentBean.getAnotherIsEvaluate();
                contractStatus = contentBean.getContractStatus();
                operatePerson = contentBean.getIsMeOperateOrder();//isMeOperateOrder 是否我经办的订单：0否 1是
                isQifuOrder = contentBean.getIsQifuOrder();
                myAuthStatus = contentBean.getMyAuthStatus();
                orderNowType = contentBean.getOrderType();
                consumerSubjectSelected = contentBean.getConsumerSubjectSelected();//1 是 0 否
                myselfIsEvaluate = contentBean.getMyselfIsEvaluate();//1 是 0 否
                // myselfIsEvaluate 1 turns the evaluate button into a link to view the evaluation.
                if (myselfIsEvaluate == 1){
                    order_bought_evaluate.setText("查看评价");
                } else {
                    order_bought_evaluate.setText("去评价");
                }
                // Split-payment orders show the deposit and final-payment rows, which dealDingShow
                // fills.
                if (orderNowType == 0){
                    llDingAll.setVisibility(View.GONE);
                } else {
                    llDingAll.setVisibility(View.VISIBLE);
                    //处理尾款和定金的信息
                    dealDingShow(contentBean);
                }
                // The discount label shows only for a positive preferential fee; a missing amount
                // block or value hides it. Example: a fee of 20 shows （已优惠¥20）.
                if (contentBean.getOrderDetailAmountVo() == null || contentBean.getOrderDetailAmountVo().getPreferentialServiceFeeAmount() == null || contentBean.getOrderDetailAmountVo().getPreferentialServiceFeeAmount().floatValue() <= 0){
                    tv_ding_youhui.setVisibility(View.GONE);
                } else {
                    tv_ding_youhui.setVisibility(View.VISIBLE);
                    tv_ding_youhui.setText("（已优惠¥" + contentBean.getOrderDetailAmountVo().getPreferentialServiceFeeAmount().toPlainString() + "）");
                }

                GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean amountBean = contentBean.getOrderDetailAmountVo();

                // Both transfer-fee labels follow bearsTransferFee: only 1 shows them.
                if (contentBean.getBearsTransferFee() == 1){
                    market_bought_fee_gh.setVisibility(View.VISIBLE);
                    market_bought_fee_gh_2.setVisibility(View.VISIBLE);
                } else {
                    market_bought_fee_gh.setVisibility(View.GONE);
                    market_bought_fee_gh_2.setVisibility(View.GONE);
                }
                if (amountBean != null) {
                    // Copying into a new list leaves the reply's own list without the extra row,
                    // which is inserted at position 0, ahead of the fee rows.
                    List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> list = new ArrayList<>();
                    if (amountBean.getOrderFeeAttributeVoList() != null){
                        list.addAll(amountBean.getOrderFeeAttributeVoList());
                    }
                    GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean goodsFee = new GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean();
                    goodsFee.setFeeAttributeName("商品金额");
                    goodsFee.setFeeAttributeAmount(amountBean.getTradeMarkAmount());
                    Log.i("MarketStatus","商品金额=="+amountBean.getTradeMarkAmount().intValue());
                    list.add(0,goodsFee);
                    marketOrderInfoFeeAdapter.setNewData(list);
                    consumerActualPayAmount = amountBean.getConsumerReallyPayAmount();
                    yingfu = amountBean.getConsumerShouldPayAmount();
                    allPayAmount = amountBean.getTradeMarkTotalAmount();
                    BigDecimal platformAmount = amountBean.getPlatformAmount();
                    BigDecimal mianyiBuy = amountBean.getConsumerApplyRefundAmount();

                   // A missing refund-request amount shows ¥ 0; otherwise saveTopoint formats the
                   // plain decimal string.
                   if (mianyiBuy == null) {
                       bought_order_amount.setText("¥ 0");
                   } else {
                       bought_order_amount.setText("¥ " + StringUtils.saveTopoint(mianyiBuy.toPlainString()));
                           }

                    plat_amount.setText("¥ " + StringUtils.saveTopoint(platformAmount.toPlainString()));
                    if (allPayAmount == null) {
                        market_tv_goods_actual_price.setText("¥ 0.00");
                    } else {
                        market_tv_goods_actual_price.setText("¥" + StringUtils.saveTopoint(allPayAmount.toPlainString()));
                    }

                        // Statuses 10 and 15 show the amount still due. Other statuses show what
                        // was paid, except status 80 with previous status 10, which shows ¥ 0.00.
                        // Example: 300 due in status 10 shows ¥ followed by saveTopoint of "300".
                        if (contentBean.getOrderDetailStatusVo().getOrderStatus() == 10 | contentBean.getOrderDetailStatusVo().getOrderStatus() == 15) {
                    if (yingfu == null) {
                        tv_shifu.setText("¥ 0.00");
                    } else {
                        tv_shifu.setText("¥" + StringUtils.saveTopoint(yingfu.toPlainString()));
                    }
                }else {
                    if (consumerActualPayAmount == null) {
                        tv_shifu.setText("¥ 0.00");
                    } else {
                        if (contentBean.getOrderDetailStatusVo().getOrderStatus() == 80 && contentBean.getOrderDetailStatusVo().getPreOrderStatus() == 10){
                            tv_shifu.setText("¥ 0.00");
                        } else {
                            tv_shifu.setText("¥" + StringUtils.saveTopoint(consumerActualPayAmount.toPlainString()));
                        }
                    }
                }
                    // The coupon amount is appended through string concatenation, without
                    // saveTopoint.
                    coupone_info.setText("-¥" + amountBean.getCouponAmount());
                 }
                //退款动态
                List<GoodsBoughtDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean> refundList = contentBean.getRefundOrderFeeAttributeVoList();
                if (refundList != null && refundList.size() > 0) {
                    backMoneyDongtaiAdapter.setNewData(refundList);
                }
                //订单信息
                GoodsBoughtDetailBean.ContentBean.OrderDetailBaseInfoVoBean infoBean = contentBean.getOrderDetailBaseInfoVo();
                if (infoBean != null) {
                    String orderNos = infoBean.getOrderNo();
                    String orderTimes = infoBean.getOrderTime();
                    // sellerNo, sellerName and sellerPath feed the chat button. trademarkNo set
                    // here is replaced below when the goods block is present.
                    sellerNo = infoBean.getSellerCode();
                    sellerName = infoBean.getSellerName();
                    trademarkNo = infoBean.getTrademarkNo();
                    sellerPath = infoBean.getUserHeadPic();
                    seller_name.setText("卖家：" + sellerName);
                    dingdan_bianhao.setText("订单编号：" + orderNos);
                    jiaoyi_shijian.setText("下单时间：" + orderTimes);
                    shangpin_bianhao.setText("商品编号：" + trademarkNo);
                    lianxi_maijia.setText("联系卖家");
                }
                // The settlement link shows only when the reply's settlement batch list has
                // entries.
                if (contentBean.getTradeOrderSettleBatcheses().isEmpty()){
                    ll_market_order_bought_settlement_operation.setVisibility(View.GONE);
                }else {
                    ll_market_order_bought_settlement_operation.setVisibility(View.VISIBLE);
                }
                // The settlement dialog opens at most once per load made with isFirst true. Its 查看
                // choice opens the settlement page; 取消 only closes it.
                if(contentBean.getIsBatchesSettle() == 1 && isFirst){
                    detialOrderBoughtDialog = new DetialOrderBoughtDialog(mActivity, R.style.base_dialog);
                    detialOrderBoughtDialog.setTransData(new TransData<String,Integer>(){
                        @Override
                        public void transData(String first, Integer second) {
                            if(first.equals("取消")){
                                detialOrderBoughtDialog.dismiss();
                            }else if (first.equals("查看")){
                                startActivity(new Intent(MarketOrderBoughtDetailActivity.this, MarketOrderSettlementDetailActivity.class).putExtra("orderNo", orderNo).putExtra("productName", tradeName));
                                detialOrderBoughtDialog.dismiss();

                            }
                        }
                    });
                    detialOrderBoughtDialog.show();
                    isFirst = false;
                }

                //订单联系人信息
                GoodsBoughtDetailBean.ContentBean.OrderDetailContactVoBean contactVoBean = contentBean.getOrderDetailContactVo();
                if (contactVoBean != null) {
                    // consumerNo becomes the sender code for the seller reminder and is passed to
                    // the self-change page.
                    consumerNo = contactVoBean.getConsumerCode();
                    goumairen_name.setText("姓名：" + contactVoBean.getConsumerName());
                    goumairen_phone.setText("电话：" + contactVoBean.getContactsPhone());
                    goumairen_address.setText("地址：" + contactVoBean.getContactsAddr());
                    goumairen_title.setText("职位：" + contactVoBean.getContactsPost());
                }

                //卖家认证信息
                GoodsBoughtDetailBean.ContentBean.SellerAuthInfoBean sellerAuthInfoBean = contentBean.getSellerAuthInfo();
                // A missing auth block or authFlag 0 shows the seller as unverified (0 still shows
                // the phone). 1 shows a person's name and ID number, and 2 a company name and tax
                // number. Any other flag leaves the earlier texts.
                if (sellerAuthInfoBean == null) {
                    enterprise_name.setText("姓\t\t名：该卖家未认证");
                    enterprise_No.setText("身份证号：--");
                    enterprise_tel.setText("联系方式：--");
                } else if (sellerAuthInfoBean.getAuthFlag() == 0) {
                    enterprise_name.setText("姓\t\t名：该卖家未认证");
                    enterprise_No.setText("身份证号：--");
                    enterprise_tel.setText("联系方式：" + contentBean.getSellerAuthInfo().getPhone());
                } else if (sellerAuthInfoBean.getAuthFlag() == 1) {
                    enterprise_name.setText("姓\t\t名：" + contentBean.getSellerAuthInfo().getUserName());
                    enterprise_No.setText("身份证号：" + contentBean.getSellerAuthInfo().getIdCard());
                    enterprise_tel.setText("联系方式：" + contentBean.getSellerAuthInfo().getPhone());
                } else if (sellerAuthInfoBean.getAuthFlag() == 2) {
                    enterprise_name.setText("企业名称：" + contentBean.getSellerAuthInfo().getCompanyVo().getCompanyName());
                    enterprise_No.setText("税\t\t号：" + contentBean.getSellerAuthInfo().getCompanyVo().getCreditCode());
                    enterprise_tel.setText("联系方式：" + contentBean.getSellerAuthInfo().getPhone());
                }

                //商品信息
                GoodsBoughtDetailBean.ContentBean.OrderDetailMarkVoBean markVoBean = contentBean.getOrderDetailMarkVo();
                if (markVoBean != null) {
                    ImageLoadHelper.glideShowImageWithUrl(this, markVoBean.getTrademarkThumbnail(), market_iv_goods_image);
                    market_tv_goods_name.setText(markVoBean.getTrademarkName());
                    // A missing price shows 0; otherwise unitConver formats the plain string.
                    if (markVoBean.getTrademarkPrice() == null){
                        market_tv_goods_price.setText("0");
                    }else {
                        market_tv_goods_price.setText(StringUtils.unitConver(markVoBean.getTrademarkPrice().toPlainString()));
                    }
                    tradeName = markVoBean.getTrademarkName();
                    trademarkNo = markVoBean.getTrademarkNo();
                }
                GoodsBoughtDetailBean.ContentBean.OrderDetailStatusVoBean statusVoBean = contentBean.getOrderDetailStatusVo();
                GoodsBoughtDetailBean.ContentBean.QifuOrderQueryStatusVoBean qifuOrderQueryStatusVo = contentBean.getQifuOrderQueryStatusVo();
                // Without a qifu block, orderType, qifuOrderNo, qifuOrderStatus and online_msg all
                // keep their earlier values.
                if (qifuOrderQueryStatusVo != null) {
                    orderType.setText(qifuOrderQueryStatusVo.getOrderStatusStr());
                    qifuOrderNo = qifuOrderQueryStatusVo.getOrderNo();
                    qifuOrderStatus = qifuOrderQueryStatusVo.getOrderStatus();
                    // Each listed code sets a fixed online_msg text; codes not listed leave the
                    // earlier text.
                    switch (qifuOrderStatus) {
                        //未付款
                        case "0":
                            online_msg.setText("您可以通过和买家联系及时进行变更服务");
                            break;
                        //审批中
                        case "10":
                            online_msg.setText("招标订单审核中，审核通过后服务这会前来为您报价服务");
                            break;
                        case "20":
                            online_msg.setText("服务者报价中，您可以点击查看详情选择服务者");
                            break;
                        case "30":
                            online_msg.setText("发表方支付全部费用后，等待服务者确认联系您即可");
                            break;
                        case "40":
                            online_msg.setText("服务者确认完毕后会在12小时内联系您进行变更相关事项沟通");
                            break;
                        case "50":
                            online_msg.setText("请双方互相配合，尽快完成变更事宜哦");
                            break;
                        case "60":
                            online_msg.setText("您可以通过和买家联系及时进行变更服务");
                            break;
                        case "96":
                            online_msg.setText("您可以通过和买家联系及时进行变更服务");
                            break;
                        case "97":
                            online_msg.setText("退款已完成");
                            break;
                        case "98":
                            online_msg.setText("退款已完成");
                            break;
                        case "99":
                            online_msg.setText("变更服务已完成，等待您验收");
                            break;
                        case "70":
                            online_msg.setText("订单退款中，若您还需要线上办理变更，在招标市场进行需求发布即可");
                            break;
                        case "80":
                            online_msg.setText("变更服务已完成，等待您验收");
                            break;
                        case "1":
                            online_msg.setText("您可以通过和买家联系及时进行变更服务");
                            break;
                        case "2":
                            online_msg.setText("您可以通过和买家联系及时进行变更服务");
                            break;
                    }
                }
                // The status saved here is what later clicks, the cancel menu and checkCode test.
                this.orderStatus = statusVoBean.getOrderStatus();
                lastStatus = statusVoBean.getPreOrderStatus();//上一步订单状态
                // For closed statuses the prefix names who closed the order. 81 always reads as
                // the system; otherwise cancelUserFlag 1 is the seller, 2 the buyer, 3 the system,
                // and any other flag gives no prefix. Example: status 82 with flag 2 gives
                // 买家关闭了订单，原因： followed by the reason.
                if (orderStatus == 80 || orderStatus == 81 || orderStatus == 82 || orderStatus == 83) {
                    //订单被关闭
                    int i = statusVoBean.getCancelUserFlag();
                    String reason = "";
                    if (orderStatus == 81) {
                        reason = "系统关闭了订单，原因：";
                    } else if (i == 1) {
                        reason = "卖家关闭了订单，原因：";
                    } else if (i == 2) {
                        reason = "买家关闭了订单，原因：";
                    } else if (i == 3) {
                        reason = "系统关闭了订单，原因：";
                    }

                    String cancerReason = statusVoBean.getCancelReason();
                    // The reason text is shown from the buyer's side, so each 买家 in it becomes 您;
                    // the prefix above is not changed.
                    if (cancerReason.contains("买家")){
                        cancerReason = cancerReason.replace("买家","您");
                    }

                    tvCancelReason.setText(reason + cancerReason);
                }
                // Kept for the refund-refusal and acceptance-refusal texts built in
                // setOrderStatusTip.
                cancelReson = statusVoBean.getCancelReason();
                refundStatus = contentBean.getRefundStatus();
                // Refund state 1 swaps the main process for the refund-in-progress panel with its
                // cancel button. State 2 shows the refund result, and its two texts depend on
                // operatePerson.
                if (refundStatus == 1|| refundStatus == 2) {
                    if (refundStatus == 1) {
                        //订单退款中
                        layout_main_process.setVisibility(View.GONE);
                        layout_tuikuaning_ll.setVisibility(View.VISIBLE);
                        layout_cancel_refund_ll.setVisibility(View.VISIBLE);
                    }else if(refundStatus == 2){
                        //退款成功
                        if (operatePerson == 1){
                            tv_tui_sucess.setText("卖家同意了您的退款请求，订单关闭");
                            bought_refund_order_reason.setText("订单关闭，您的款项已经原路返回，请注意查收");
                        } else {
                            tv_tui_sucess.setText("退款成功，订单关闭");
                            bought_refund_order_reason.setText("卖家取消了订单，取消原因："+cancelReson);
                        }
                        layout_main_process.setVisibility(View.GONE);
                        layout_tuikuan_success.setVisibility(View.VISIBLE);
                    }
                }

                // Only statuses 10 and 15 load the payment countdown and label the amount as due;
                // every other status labels it as paid.
                if (orderStatus == 10 || orderStatus == 15){
                    //待付款
                    waitPay_timeNum = contentBean.getOrderDetailStatusVo().getOperateTimeout();
                    tv_fukuan_style.setText("应付款：");

                } else {
                    tv_fukuan_style.setText("实付款：");
                }

                // The seller countdown seconds load only in status 20. In other statuses bzjTime
                // keeps its last value, but setOrderAction starts that timer only in status 20.
                if (orderStatus == 20 && contentBean.getOrderDetailStatusVo() != null){
                    bzjTime = contentBean.getOrderDetailStatusVo().getOperateTimeout();
                }

                setOrderStatus(orderStatus);//设置状态
                setOrderStatusTip(orderStatus, contractStatus, review, operatePerson);
                setOrderAction(orderStatus, review);
            }
            //待付款且from为2时直接弹出支付框
            if (orderStatus == 10 && from == 2) {
                // Reached on the first detail load while the order is in status 10 and the screen
                // was launched with from 2; from is reset so later loads do not open it again.
                // Full-payment orders pass pay type 1 and deposit orders pass 11.
                from = 1;
                if (orderNowType == 0){
                    showSelectPayTypeDialog(orderNo,String.valueOf(yingfu),tradeName,"iniRtnVal",1,7,"","", new SelectPayTypeDialog.OnMyClickListener(){
                        @Override
                        public void onClickCommit(int payType, boolean isNeedSign) {
                        }
                    });
                } else {
                    //支付定金
                    showSelectPayTypeDialog(orderNo,String.valueOf(yingfu),tradeName,"iniRtnVal",11,7,"","", new SelectPayTypeDialog.OnMyClickListener(){
                        @Override
                        public void onClickCommit(int payType, boolean isNeedSign) {
                        }
                    });
                }

            }

        }
    }

    /**
     * Sets the bottom bar and the amount blocks, and starts the countdowns. refundStatus 1 or 2
     * takes over whatever the status is. Otherwise each status shows its own buttons, and statuses
     * not listed, such as 15, keep what setOrderStatusTip left.
     */
    private void setOrderAction(int orderStatus, int acceptanceStatus) {
        //退款状态下的底部操作
        if (refundStatus == 1|| refundStatus == 2) {
            market_iv_more.setVisibility(View.GONE);
            layout_market_select_biangeng_way.setVisibility(View.GONE);
            layout_market_wzf_order_ll.setVisibility(View.GONE);
            market_order_check_container.setVisibility(View.GONE);
            market_tv_order_check_detail.setVisibility(View.GONE);
            layout_market_dianzi_hetong.setVisibility(View.GONE);
            layout_comment.setVisibility(View.GONE);
            // A refund in progress keeps the cancel-refund button and labels the amount as
            // requested. A finished refund hides the button and labels the amount as refunded.
            if (refundStatus == 1) {
                //退款中
                layout_cancel_refund_ll.setVisibility(View.VISIBLE);
                tv_tui_progress.setText("申请退款金额");
            } else {
                layout_cancel_refund_ll.setVisibility(View.GONE);
                tv_tui_progress.setText("退款金额");
            }
            bought_order_refund_amount_ll.setVisibility(View.VISIBLE);
            llTui.setVisibility(View.VISIBLE);
            bought_order_total_amount_ll.setVisibility(View.VISIBLE);
            bought_order_refund_amount_rv.setVisibility(View.VISIBLE);
        } else {
            bought_order_refund_amount_rv.setVisibility(View.GONE);
            bought_order_refund_amount_ll.setVisibility(View.GONE);
            llTui.setVisibility(View.GONE);
            bought_order_total_amount_ll.setVisibility(View.VISIBLE);
            layout_cancel_refund_ll.setVisibility(View.GONE);
            switch (orderStatus) {
                //待付款
                case 10:
                    // As in status 20, only time left starts the countdown, so an order still
                    // unpaid at 0 is not reloaded again and again.
                    if (waitPay_timeNum > 0) {
                        waitPay_timer = startTimer(waitPay_timer, waitPay_timerTask);
                    }
                    market_iv_more.setVisibility(View.VISIBLE);
                    layout_market_wzf_order_ll.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    break;
                case 20:
                    //卖家未支付保证金时倒计时，结束后订单自动取消
                    if (bzjTime > 0){
                        // startTimer cancels the Timer from an earlier load, so repeated reloads
                        // in status 20 leave one ticking Timer, not several; status 10 works the
                        // same way.
                        bzjtimer = startTimer(bzjtimer, bzjtimerTask);
                    }
                    market_iv_more.setVisibility(View.VISIBLE);
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.VISIBLE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    break;
                case 30:
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.VISIBLE);
                    layout_market_select_biangeng_way.setVisibility(View.VISIBLE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    break;
                // In status 31 the offline-change button hides, but the change-way row stays. A
                // rejected acceptance (acceptanceStatus 3) also hides the acceptance container.
                case 31:
                    //自行变更 去选择自行变更变成不可见
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    market_tv_offline_change.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.VISIBLE);
                    layout_market_select_biangeng_way.setVisibility(View.VISIBLE);
                    if (acceptanceStatus == 3){
                        market_order_check_container.setVisibility(View.GONE);
                    }
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    break;
                // Status 32 shows the acceptance container without the detail link; status 40
                // below shows both.
                case 32:
                    market_tv_offline_change.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.VISIBLE);
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_market_select_biangeng_way.setVisibility(View.GONE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    market_order_check_container.setVisibility(View.VISIBLE);
                    market_tv_order_check_detail.setVisibility(View.GONE);
                    break;
                case 40:
                    market_tv_offline_change.setVisibility(View.GONE);
                    layout_market_select_biangeng_way.setVisibility(View.GONE);
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.VISIBLE);
                    market_order_check_container.setVisibility(View.VISIBLE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    market_tv_order_check_detail.setVisibility(View.VISIBLE);
                    break;

                // Finished orders show the evaluate row and hide the other action rows this method
                // controls.
                case 90:
                case 91:
                    layout_market_select_biangeng_way.setVisibility(View.GONE);
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    market_order_check_container.setVisibility(View.GONE);
                    layout_comment.setVisibility(View.VISIBLE);
                    market_tv_offline_change.setVisibility(View.GONE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.GONE);
                    break;
                //卖家同意退款
                case 70:
                case 71:
                case 72:
                    market_tv_offline_change.setVisibility(View.GONE);
                    layout_maijia_agree_refunding_ll.setVisibility(View.VISIBLE);
                    market_order_check_container.setVisibility(View.GONE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    market_tv_order_check_detail.setVisibility(View.GONE);
                    layout_market_select_biangeng_way.setVisibility(View.GONE);
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.GONE);
                    break;
                //订单关闭
                case 80:
                case 81:
                case 82:
                case 83:
                    market_tv_offline_change.setVisibility(View.GONE);
                    layout_maijia_agree_refunding_ll.setVisibility(View.GONE);
                    market_iv_more.setVisibility(View.GONE);
                    layout_market_select_biangeng_way.setVisibility(View.GONE);
                    layout_market_attention_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                    layout_market_wzf_order_ll.setVisibility(View.GONE);
                    Log.i("MarketStatus","上一步状态==="+ lastStatus);
                    // A close after payment (any previous status but 10) shows the refund amount
                    // rows with the 退款金额 label. A close from unpaid hides llTui.
                    if (lastStatus != 10){
                        bought_order_refund_amount_ll.setVisibility(View.VISIBLE);
                        llTui.setVisibility(View.VISIBLE);
                        bought_order_total_amount_ll.setVisibility(View.VISIBLE);
                        bought_order_refund_amount_rv.setVisibility(View.VISIBLE);
                        tv_tui_progress.setText("退款金额");
                    } else {
                        llTui.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Sets the status banners, the info sections and the contract link text. For statuses 30 to
     * 40, contractStatus 2 or 4 gives the 查看 wording and anything else 签订; 90 and 91 need 4.
     * acceptanceStatus 3 adds the buyer's refusal text in 31 and 32.
     */
    private void setOrderStatusTip(int orderStatus, int contractStatus, int acceptanceStatus, int operatePerson) {
        //退款状态
        if (refundStatus == 1|| refundStatus == 2){//退款中或退款成功
            Log.i("MarketStatus","退款状态=="+ refundStatus );
            layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
            // A finished refund hides the paid block and llAllBottom; a pending refund keeps
            // llAllBottom visible.
            if (refundStatus == 2) {
                bought_dbz_iv.setVisibility(View.GONE);
                bought_dbz_iv_2.setVisibility(View.GONE);
                llYizhifu.setVisibility(View.GONE);
                llAllBottom.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.VISIBLE);
            } else {
                bought_dbz_iv.setVisibility(View.VISIBLE);
                bought_dbz_iv_2.setVisibility(View.VISIBLE);
                llAllBottom.setVisibility(View.VISIBLE);
                buy_user_info_ll.setVisibility(View.VISIBLE);
            }
            look_online_result2.setVisibility(View.GONE);
            market_iv_more.setVisibility(View.GONE);
            layout_wait_for_pay.setVisibility(View.GONE);
            layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
            layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
            layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
            layout_maijia_apply_check.setVisibility(View.GONE);
            layout_completed_to_comment.setVisibility(View.GONE);
            layout_order_close_for_bzj_close.setVisibility(View.GONE);
            layout_main_process.setVisibility(View.GONE);
            sale_user_info_ll.setVisibility(View.GONE);
            layout_do_online_change_ll.setVisibility(View.GONE);
            layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
            // The contract row follows orderNowType only for a pending refund here. setOrderAction
            // runs afterwards and hides layout_market_dianzi_hetong in both refund states, so
            // hidden is the final state.
            if (refundStatus == 1) {
                layout_tuikuaning_ll.setVisibility(View.VISIBLE);
                if (orderNowType == 0){
                    layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                } else {
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                }
            } else {
                layout_tuikuaning_ll.setVisibility(View.GONE);
                layout_market_dianzi_hetong.setVisibility(View.GONE);
            }
            layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
            layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
        } else {
            Log.i("MarketStatus","退款状态=="+ refundStatus );
            layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
            layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
            layout_tuikuaning_ll.setVisibility(View.GONE);
            bought_dbz_iv.setVisibility(View.VISIBLE);
            bought_dbz_iv_2.setVisibility(View.VISIBLE);
            switch (orderStatus) {
                //待付款
                case 10:
                    // Unpaid status: shows the pay panel and the preview wording for the
                    // agreement, and hides the paid and seller sections. For single payment the
                    // button includes the due amount: 我要付款：¥ followed by saveTopoint of yingfu.
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
                    //隐藏保证金有效提示
                    bought_dbz_iv.setVisibility(View.GONE);
                    bought_dbz_iv_2.setVisibility(View.GONE);
                    if (orderNowType == 0){
                        layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                    }
                    tvHetongRead.setVisibility(View.GONE);
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.GONE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result1.setVisibility(View.GONE);
                    look_online_result2.setVisibility(View.GONE);
                    llYizhifu.setVisibility(View.GONE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    layout_wait_for_pay.setVisibility(View.VISIBLE);
                    if (orderNowType == 0){
                        tvDaiFu.setText("待付款");
                        layout_market_pay_order.setText("我要付款：¥" + StringUtils.saveTopoint(yingfu.toPlainString()));
                    } else {
                        tvDaiFu.setText("待支付定金");
                        layout_market_pay_order.setText("支付定金");
                    }
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.GONE);
                    layout_completed_to_comment.setVisibility(View.GONE);
                    break;
                // Handled like 10, but it also shows the unpaid action row itself, since
                // setOrderAction leaves 15 untouched. For split orders it sets a fixed
                // final-payment message, and no payment countdown is started in this status.
                case 15:
                    layout_market_wzf_order_ll.setVisibility(View.VISIBLE);
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
                    bought_dbz_iv.setVisibility(View.GONE);
                    bought_dbz_iv_2.setVisibility(View.GONE);
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                    tvHetongRead.setVisibility(View.GONE);
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.GONE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result1.setVisibility(View.GONE);
                    look_online_result2.setVisibility(View.GONE);
                    llYizhifu.setVisibility(View.GONE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    layout_wait_for_pay.setVisibility(View.VISIBLE);
                    if (orderNowType == 0){
                        tvDaiFu.setText("待付款");
                        layout_market_pay_order.setText("我要付款：¥" + StringUtils.saveTopoint(yingfu.toPlainString()));
                    } else {
                        tvDaiFu.setText("待支付尾款");
                        layout_market_pay_order.setText("支付尾款");
                        wait_pay_msg.setText("请尽快支付订单尾款。");
                    }
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.GONE);
                    layout_completed_to_comment.setVisibility(View.GONE);

                    break;
                // Shows the paid block and the panel that waits on the seller; setOrderAction
                // starts that panel's countdown when time is left.
                case 20:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
                    if (orderNowType == 0){
                        layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                    }
                    tvHetongRead.setVisibility(View.GONE);
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.GONE);
                    look_online_result1.setVisibility(View.GONE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result2.setVisibility(View.GONE);
                    llYizhifu.setVisibility(View.VISIBLE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.VISIBLE);
                    layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.GONE);
                    layout_completed_to_comment.setVisibility(View.GONE);
                    break;
                // From here on the seller section and the paid tip show, and the contract link
                // wording follows contractStatus. refundStatus 3 adds the refusal text built with
                // cancelReson.
                case 30:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.VISIBLE);
                    llYizhifu.setVisibility(View.VISIBLE);
                    if (orderNowType == 0){
                        layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                    }
                    tvHetongRead.setVisibility(View.VISIBLE);
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.VISIBLE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result2.setVisibility(View.GONE);
                    if (contractStatus == 4 || contractStatus == 2) {
                        dianzihetong_tv.setText("查看《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.VISIBLE);
                    } else {
                        dianzihetong_tv.setText("签订《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.GONE);
                    }
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    refund_biangeng_type.setText("等待交易完成");
                    if (refundStatus == 3){
                        yanshou_person_jujuetuikuan_yy.setText("卖家拒绝了您的退款申请，拒绝原因："+ cancelReson + "，您可以和卖家进行协商");
                        layout_wait_for_jujuetuikuan_ll.setVisibility(View.VISIBLE);
                        look_online_result1.setVisibility(View.GONE);
                    } else {
                        layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    }
                    break;
                // Texts depend on who handles the order: 1 writes refund_biangeng_type, other
                // values write tvSellerChange. tvSellerChange is written again further down, and
                // that later text is what stays.
                case 31:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.VISIBLE);
                    llYizhifu.setVisibility(View.VISIBLE);
                    if (orderNowType == 0){
                        layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                    }
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.VISIBLE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result2.setVisibility(View.GONE);
                    if (operatePerson == 1){
                        //我是经办人
                        refund_biangeng_type.setText("等待交易完成-您已选择自行变更");
                    } else {
                        tvSellerChange.setText("待交易完成-卖家已选择自行变更");
                    }
                    if (refundStatus == 3){
                        yanshou_person_jujuetuikuan_yy.setText("卖家拒绝了您的退款申请，拒绝原因："+ cancelReson + "，您可以和卖家进行协商");
                        layout_wait_for_jujuetuikuan_ll.setVisibility(View.VISIBLE);
                        layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    } else {
                        // acceptanceStatus 3 shows the buyer's refusal of the acceptance request
                        // with cancelReson, plus the link to the online result.
                        if (acceptanceStatus == 3){
                            layout_wait_for_success_reject_yanshou.setVisibility(View.VISIBLE);
                            look_online_result4.setVisibility(View.VISIBLE);
                            look_online_result1.setVisibility(View.GONE);
                            layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.VISIBLE);
                            yanshou_person_type.setText("您拒绝了验收申请\n拒绝原因："+cancelReson+",您可以和对方协商解决");
                        } else {
                            layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                        }
                        layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);

                        layout_wait_for_success_maijia_zixing_banli.setVisibility(View.VISIBLE);
                    }

                    if (contractStatus == 4 || contractStatus == 2) {
                        dianzihetong_tv.setText("查看《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.VISIBLE);
                    } else {
                        dianzihetong_tv.setText("签订《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.GONE);
                    }
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    if (operatePerson == 1){
                        tvSellerChange.setText("待交易完成-您选择自行办理变更");
                    } else {
                        tvSellerChange.setText("待交易完成-卖家选择自行办理变更");
                    }
                    layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.GONE);
                    layout_completed_to_comment.setVisibility(View.GONE);
                    break;
                // Online change: the panel waiting on the seller's online change shows in every
                // branch, and both refusal cases hide refund_biangeng_type.
                case 32:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.VISIBLE);
                    llYizhifu.setVisibility(View.VISIBLE);
                    if (orderNowType == 0){
                        layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                    }
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.VISIBLE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    if (operatePerson == 1){
                        //我是经办人
                        refund_biangeng_type.setText("等待交易完成-您已选择线上变更");
                    } else {
                        tvSellerChange.setText("待交易完成-卖家已选择线上变更");
                    }
                    if (refundStatus == 3){
                        yanshou_person_jujuetuikuan_yy.setText("卖家拒绝了您的退款申请，拒绝原因："+ cancelReson + "，您可以和卖家进行协商");
                        layout_wait_for_jujuetuikuan_ll.setVisibility(View.VISIBLE);
                        look_online_result4.setVisibility(View.GONE);
                        //查看线上进程
                        look_online_result1.setVisibility(View.GONE);
                        refund_biangeng_type.setVisibility(View.GONE);
                        layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.VISIBLE);
                    }else{
                        look_online_result1.setVisibility(View.GONE);
                        if (acceptanceStatus == 3){
                            layout_wait_for_success_reject_yanshou.setVisibility(View.VISIBLE);
                            look_online_result2.setVisibility(View.GONE);
                            look_online_result1.setVisibility(View.GONE);
                            refund_biangeng_type.setVisibility(View.GONE);
                            layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.VISIBLE);
                            yanshou_person_type.setText("您拒绝了验收申请\n拒绝原因："+cancelReson+"\n您可以和对方协商解决");
                        } else {
                            layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                            layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.VISIBLE);
                        }
                        layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    }
                    if (contractStatus == 4 || contractStatus == 2) {
                        dianzihetong_tv.setText("查看《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.VISIBLE);
                    } else {
                        dianzihetong_tv.setText("签订《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.GONE);
                    }
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.GONE);
                    layout_completed_to_comment.setVisibility(View.GONE);
                    break;
                // Shows the seller's acceptance-request panel and hides the paid block; the
                // acceptance buttons come from setOrderAction.
                case 40:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.VISIBLE);
                    llYizhifu.setVisibility(View.GONE);
                    if (orderNowType == 0){
                        layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                    }
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.VISIBLE);
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result1.setVisibility(View.GONE);
                    if (contractStatus == 4 || contractStatus == 2) {
                        dianzihetong_tv.setText("查看《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.VISIBLE);
                    } else {
                        dianzihetong_tv.setText("签订《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.GONE);
                    }
                    look_online_result2.setVisibility(View.GONE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.VISIBLE);
                    layout_completed_to_comment.setVisibility(View.GONE);

                    break;
                //交易完成
                case 90:
                // Completed: every progress section shows, along with the evaluation row.
                // comment_info_type reads 交易完成 whenever myselfIsEvaluate is 1, whatever
                // anotherAuthStatus is, and 待评价 otherwise.
                case 91:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
                    llYizhifu.setVisibility(View.GONE);
                    bought_dbz_iv.setVisibility(View.GONE);
                    bought_dbz_iv_2.setVisibility(View.GONE);
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    sale_user_info_ll.setVisibility(View.VISIBLE);
                    look_online_result2.setVisibility(View.GONE);
                    look_online_result1.setVisibility(View.GONE);
                    if (myselfIsEvaluate == 1 && anotherAuthStatus == 1){
                        comment_info_type.setText("交易完成");
                    } else if (myselfIsEvaluate == 1) {
                        comment_info_type.setText("交易完成");
                    }else {
                        comment_info_type.setText("待评价");
                    }

                    // Here only contractStatus 4 shows the contract row, and only for
                    // single-payment orders.
                    if (contractStatus == 4) {
                        if (orderNowType == 0){
                            layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                        } else {
                            layout_market_dianzi_hetong.setVisibility(View.GONE);
                        }
                        dianzihetong_tv.setText("查看《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.VISIBLE);
                    } else {
                        layout_market_dianzi_hetong.setVisibility(View.GONE);
                        dianzihetong_tv.setText("签订《交易担保服务协议》");
                        tvHetongRead.setVisibility(View.GONE);
                    }
                    layout_main_process.setVisibility(View.VISIBLE);
                    look_online_result1.setVisibility(View.GONE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_zixing_banli.setVisibility(View.GONE);
                    layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                    layout_maijia_apply_check.setVisibility(View.GONE);
                    layout_completed_to_comment.setVisibility(View.VISIBLE);
                    break;
                // The seller-agreed refund statuses hide the main process, the contract row and
                // the seller section.
                case 70:
                case 71:
                case 72:
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
                    llYizhifu.setVisibility(View.GONE);
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    sale_user_info_ll.setVisibility(View.GONE);
                    layout_main_process.setVisibility(View.GONE);
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                    look_online_result1.setVisibility(View.GONE);
                    look_online_result2.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    layout_order_close_for_bzj_close.setVisibility(View.GONE);

                    break;
                // Closed orders show the seller-close panel and hide the pay, paid, seller and
                // process sections.
                case 80:
                case 81:
                case 82:
                case 83:
                    bought_dbz_iv.setVisibility(View.GONE);
                    bought_dbz_iv_2.setVisibility(View.GONE);
                    layout_wait_for_pay.setVisibility(View.GONE);
                    layout_maijia_pay_baozhengjin_tip.setVisibility(View.GONE);
                    llYizhifu.setVisibility(View.GONE);
                    //买家信息
                    buy_user_info_ll.setVisibility(View.VISIBLE);
                    layout_do_online_change_ll.setVisibility(View.GONE);
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                    //卖家信息区域
                    sale_user_info_ll.setVisibility(View.GONE);
                    layout_main_process.setVisibility(View.GONE);
                    look_online_result1.setVisibility(View.GONE);
                    look_online_result2.setVisibility(View.GONE);
                    look_online_result1.setVisibility(View.GONE);
                    layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                    layout_wait_for_success_reject_yanshou.setVisibility(View.GONE);
                    layout_wait_for_jujuetuikuan_ll.setVisibility(View.GONE);
                    layout_wait_for_success_maijia_reject.setVisibility(View.GONE);
                    layout_order_close_for_maijia_close.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Fills the four progress nodes: 10 checks one, 20 two, 30 to 40 three, and 90 and 91 all
     * four. Other statuses, such as 15 or 80, leave the images as they were.
     */
    private void setOrderStatus(int orderStatus) {
        //设置进度节点状态
        switch (orderStatus){
            //待付款
            case 10:
                iv_dfk.setImageResource(R.drawable.orders_node_checked);
                iv_yfk.setImageResource(R.drawable.orders_node_unchecked);
                iv_djywc.setImageResource(R.drawable.orders_node_unchecked);
                iv_dpj.setImageResource(R.drawable.orders_node_unchecked);
                break;
            case 20:
                iv_dfk.setImageResource(R.drawable.orders_node_checked);
                iv_yfk.setImageResource(R.drawable.orders_node_checked);
                iv_djywc.setImageResource(R.drawable.orders_node_unchecked);
                iv_dpj.setImageResource(R.drawable.orders_node_unchecked);
                break;
            case 30:
            case 31:
            case 32:
            case 40:
                iv_dfk.setImageResource(R.drawable.orders_node_checked);
                iv_yfk.setImageResource(R.drawable.orders_node_checked);
                iv_djywc.setImageResource(R.drawable.orders_node_checked);
                iv_dpj.setImageResource(R.drawable.orders_node_unchecked);
                break;

            //交易完成
            case 90:
            case 91:
                iv_dfk.setImageResource(R.drawable.orders_node_checked);
                iv_yfk.setImageResource(R.drawable.orders_node_checked);
                iv_djywc.setImageResource(R.drawable.orders_node_checked);
                iv_dpj.setImageResource(R.drawable.orders_node_checked);
                break;
            default:
                break;
        }
    }

    /**
     * Every failure puts the empty view in its network-error state, action requests included. The
     * code check gets its own fixed toast; the reminder and every other path toast the error text
     * s.
     */
    @Override
    public void getDataFail(String s, Object... args) {
        Log.i("MarketBought", "我买到的订单详情出错：" + s);
        mEmptyView.errorNet();
        switch (args.length > 0 ? (String) args[0] : ""){ // a request that fails gives no path
            case "/trade/order/remindSellerPay":
                //提醒卖家
                toastShow(s);
                break;
            case "/v1/user/validateCode/check":
                toastShow("验证码输入不正确");
                break;
            default:
                toastShow(s);
                break;
        }

    }

    /**
     * Shows MarketOrderCancelDialog with the reasons from market_order_cancel_reason_1 and calls
     * cancelOrder with the text of the chosen reason.
     */
    private void selectRefundReasons() {
        MarketOrderCancelDialog dialog = new MarketOrderCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dataArray", R.array.market_order_cancel_reason_1);
        bundle.putString("title", "选择取消原因");
        bundle.putString("positiveAction", "取消订单");
        bundle.putString("negativeAction", "暂不取消");
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "cancel_reasons");
        dialog.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean reason) {
                String msg = reason.getReason();
                cancelOrder(msg);
                Log.i("MarketBought", "买家选择的退款理由：" + msg);
            }
        });
    }


    /**
     * Dialog as wide as the screen with gravity Gravity.CENTER_VERTICAL. Its
     * confirm button opens the refund application. The money link opens the refund rules with the
     * order number and the userCode read in onResume.
     */
    private void cancelReason() {

        // A new dialog is created on each call, and bindView stores its three text views in the
        // fields above.
        new DialogHelper.Builder()
                .setWidth(DensityUtil.getScreenWidth(this))
                .setGravity(Gravity.CENTER_VERTICAL)
                .setCancelableOutside(true)
                .layoutResId(R.layout.dialog_cancel_order)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View view) {
                        tvMoneyCalculation = (TextView) view.findViewById(R.id.tv_money_calculation);
                        tvOk = (TextView) view.findViewById(R.id.tv_ok);
                        tvThinkAgain = (TextView) view.findViewById(R.id.tv_think_again);

                    }
                })
                .clickId(R.id.tv_think_again, R.id.tv_ok,R.id.tv_money_calculation)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_think_again://暂不取消
                                dialog.dismiss();
                                break;
                            case R.id.tv_ok:
                                //申请退款
                                Intent intent = new Intent(mActivity, MarketApplyRefundActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                startActivity(intent);
                                dialog.dismiss();
                                break;
                            // The rules link leaves the dialog open, so the user comes back to it
                            // after the rules page.
                            case R.id.tv_money_calculation:
                                Intent intent1 = new Intent(mActivity, RefundRulesActivity.class);
                                intent1.putExtra("orderNo",orderNo);
                                intent1.putExtra("userCode",userCode);
                                //退款规则
                                startActivity(intent1);

                                break;

                        }
                    }
                }).create().show(getSupportFragmentManager(), "cancelOrder");
    }

    /**
     * Builds the code dialog once. The get-code button is throttled through timeNum, and confirm
     * sends the typed code for checking.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_verification_code, null);
        etCode = (EditText) view.findViewById(R.id.et_code);
        btGetCode = (Button) view.findViewById(R.id.bt_get_code);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_ok);
        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeNum 60 means no countdown is running, so a new code is requested and the
                // countdown starts; 1 to 59 means a code was just sent. At 0, in the moment before
                // the reset, taps do nothing.
                if (timeNum == 60) {
                    requestValidateCode();
                    daoJiShi();
                } else if (timeNum > 0 && timeNum < 60) {
                    toastShow("验证码已发送，请勿重复获取");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCode.setText("");
                codeDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString();
                // An empty field stops here with a toast. Otherwise the code goes to the check
                // request, whose reply checkCode handles.
                if (TextUtils.isEmpty(code)) {
                    toastShow("请先填写验证码");
                } else {
                    requestValidateCode(code);
                }
            }
        });
        codeDialog = new Dialog(this, R.style.base_dialog);
        codeDialog.setContentView(view);
    }

    /**
     * 验收确认提示框
     */

    private void initTipDialog() {
        // Built once, when the acceptance submit is first tapped. Confirm needs the rules box
        // ticked and then opens the code dialog; cancel unticks the box and closes the dialog.
        is_Select = false;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips_new, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_title.setVisibility(View.VISIBLE);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("请再次确认商品信息变更是否完成，如对商品信息存疑，点击取消，如确定商品信息无误且仔细阅读《示例平台交易市场规则》，请点击确定，您所付款项将支付给对方账户");

        TextView cancel = (TextView) view.findViewById(R.id.tv_add_price);
        TextView confirm = (TextView) view.findViewById(R.id.tv_continue);
        cancel.setText("取消");
        confirm.setText("确认");
        final CheckBox tvSelect = (CheckBox) view.findViewById(R.id.tips_select_tv);
        TextView tv_rules = (TextView) view.findViewById(R.id.tips_market_rules);
        tvSelect.setChecked(false);
        // Setting the box to the value it just took is not a change, so no further event follows,
        // and the box acts as a plain checkbox.
        tvSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvSelect.setChecked(true);
                } else {
                    tvSelect.setChecked(false);
                }
            }
        });
        tv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getApplicationContext(), MarketWebActivity.class);
                intent1.putExtra("url","https://m.market.example/app/ruleDetails?ruleId=rule15");
                intent1.putExtra("title", "示例平台交易市场规则");
                startActivity(intent1);
                MyMobclickAgent.sendDataStatistics(mActivity,"jysc_purchasePagePreviewContract");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelect.setChecked(false);
                tipsDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unticked rules box blocks the flow with a toast and leaves this dialog open.
                if (!tvSelect.isChecked()) {
                    toastShow("请仔细阅读并同意示例平台交易市场规则");
                    return;
                }
                tipsDialog.dismiss();
                // The code dialog is also made once; later confirms only reshow it.
                if (codeDialog == null) {
                    initDialog();
                    codeDialog.show();
                } else {
                    if (!codeDialog.isShowing()) {
                        codeDialog.show();
                    }
                }

            }
        });
        tipsDialog = new Dialog(this,R.style.base_dialog);
        tipsDialog.setContentView(view);
    }

    /**
     * The body holds only sysfrom. The reply goes to tipGetCode.
     */
    private void requestValidateCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/send", params, "/v1/user/validateCode/send");
    }

    /**
     * The code is URL-encoded into the query string and the JSON body is empty. The reply goes to
     * checkCode; a failure shows the fixed wrong-code toast.
     */
    private void requestValidateCode(String code) {
        HashMap<String, Object> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/check?validateCode=" + Uri.encode(code), params, "/v1/user/validateCode/check");
    }

    /**
     * Any reply with a non-null code field counts as sent, whatever the value; a null bean or null
     * code shows the failure toast.
     */
    private void tipGetCode(String s) throws JSONException {
        ModifyPhoneBean modifyPhoneBean = JsonParser.getInstance().parserJson(s, ModifyPhoneBean.class);
        if (modifyPhoneBean != null && modifyPhoneBean.code != null && !modifyPhoneBean.code.equals(null)){
            ToastUtil.getInstance().showToast(this,"验证码已发到您手机,请注意查收");
        } else {
            ToastUtil.getInstance().showToast(this,"验证码已发送失败");
        }

    }

    /**
     * On code "0" the field is cleared and the dialog closed, then status 32 sends completeOrder
     * and every other status sends checkSubmit. Example: status 40 with a correct code posts
     * acceptanceStatus 2.
     */
    private void checkCode(String s) throws JSONException {
        CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance().parserJson(s, CheckValidateCodeModel.class);
        if ("0".equals(checkValidateCodeModel.code)) {
            if (codeDialog != null) {
                etCode.setText("");
                codeDialog.dismiss();
            }
            if (orderStatus == 32 ){
                completeOrder();
            } else {
                checkSubmit();
            }
        } else {
            ToastUtil.getInstance().showToast(this, "验证码不正确");
        }
    }

    /**
     * 60 marks the idle state. daoJiShi counts it down once a second and sets it back to 60 when
     * done.
     */
    private int timeNum = 60;
    /**
     * The first tick runs at once, so the button shows 再次发送59s right away. After 60 ticks it reads
     * 0s; the next tick restores 获取验证码, resets timeNum and cancels this local Timer.
     */
    private void daoJiShi() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timeNum > 0) {
                    timeNum--;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("再次发送" + timeNum + "s");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("获取验证码");
                        }
                    });
                    timeNum = 60;
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * Uses BaseServicesAPI.baseUrl, not the market base URL. getDataSuccess opens the returned
     * content in ReceiptActivity.
     */
    private void getHeTong() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/trade/order/contract/resourceUrl", map, "/trade/order/contract/resourceUrl");
    }

    /**
     * Cancels the old Timer and runs task every second on a new one, starting now. The task is
     * wrapped in a fresh TimerTask on each call, because java.util.Timer rejects a TimerTask that
     * was already scheduled, and the shared task is reused on every reload.
     */
    private Timer startTimer(Timer old, final TimerTask task) {
        if (old != null) {
            old.cancel();
        }
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 0, 1000);
        return timer;
    }

    /**
     * bzjTime and waitPay_timeNum hold seconds left. dealWithDetail sets them on the UI thread,
     * and the Timer threads count them down.
     */
    private int bzjTime;
    private int waitPay_timeNum;
    private Timer waitPay_timer;
    private TimerTask waitPay_timerTask;
    /**
     * Compares what the buyer paid with the deposit total as floats. More than the deposit marks
     * both steps done and shows tvDingInfo. Zero marks both open, with ¥0.00 paid. Anything else
     * marks the deposit done and the final step open. Example: a deposit of 1000 with 1000 paid
     * takes the last branch; 1500 paid takes the first.
     */
    private void dealDingShow(GoodsBoughtDetailBean.ContentBean contentBean) {
        if (contentBean.getOrderDetailAmountVo().getConsumerReallyPayAmount().floatValue() > contentBean.getOrderDetailAmountVo().getDepositTotalAmount().floatValue()) {
            tvDingStatus.setBackgroundResource(R.drawable.bought_3d7eff_8dp);
            tvWeiStatus.setBackgroundResource(R.drawable.bought_3d7eff_8dp);
            tvDingInfo.setVisibility(View.VISIBLE);
            tvDingStatus.setText("已完成");
            tvWeiStatus.setText("已完成");
            tvDingStatus.setTextColor(Color.parseColor("#3D7EFF"));
            tvWeiStatus.setTextColor(Color.parseColor("#3D7EFF"));
            // These amounts print through toPlainString without saveTopoint, so they keep the
            // scale the server sent.
            tvDingYing.setText("¥" + contentBean.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥" + contentBean.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvWeiYing.setText("¥" + contentBean.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥" + contentBean.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
        } else if (contentBean.getOrderDetailAmountVo().getConsumerReallyPayAmount().floatValue() == 0) {
            tvDingStatus.setBackgroundResource(R.drawable.red_stroke_de1922_shape);
            tvWeiStatus.setBackgroundResource(R.drawable.red_stroke_de1922_shape);
            tvDingInfo.setVisibility(View.GONE);
            tvDingStatus.setText("未完成");
            tvWeiStatus.setText("未完成");
            tvDingStatus.setTextColor(Color.parseColor("#de1922"));
            tvWeiStatus.setTextColor(Color.parseColor("#de1922"));
            tvDingYing.setText("¥" + contentBean.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥0.00");
            tvWeiYing.setText("¥" + contentBean.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥0.00");
        } else {
            tvDingStatus.setBackgroundResource(R.drawable.bought_3d7eff_8dp);
            tvWeiStatus.setBackgroundResource(R.drawable.red_stroke_de1922_shape);
            tvDingInfo.setVisibility(View.GONE);
            tvDingStatus.setText("已完成");
            tvWeiStatus.setText("未完成");
            tvDingStatus.setTextColor(Color.parseColor("#3D7EFF"));
            tvWeiStatus.setTextColor(Color.parseColor("#de1922"));
            tvDingYing.setText("¥" + contentBean.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥" + contentBean.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvWeiYing.setText("¥" + contentBean.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥0.00");
        }
    }


    @BindView(R.id.market_back)
    ImageView market_back;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;

    @BindView(R.id.jiaoyi_shijian)
    TextView jiaoyi_shijian;
    @BindView(R.id.dingdan_bianhao)
    TextView dingdan_bianhao;
    @BindView(R.id.seller_name)
    TextView seller_name;

    @BindView(R.id.online_msg)
    TextView online_msg;
    //商品信息
    @BindView(R.id.market_iv_goods_image)
    ImageView market_iv_goods_image;
    @BindView(R.id.market_tv_goods_name)
    TextView market_tv_goods_name;
    @BindView(R.id.market_tv_goods_price)
    TextView market_tv_goods_price;
    @BindView(R.id.shangpin_bianhao)
    TextView shangpin_bianhao;
    @BindView(R.id.plat_amount)
    TextView plat_amount;

    @BindView(R.id.bought_order_amount)
    TextView bought_order_amount;
    /**
     * The four progress nodes set by setOrderStatus.
     */
    @BindView(R.id.iv_dfk)
    ImageView iv_dfk;
    @BindView(R.id.iv_yfk)
    ImageView iv_yfk;
    @BindView(R.id.iv_djywc)
    ImageView iv_djywc;
    @BindView(R.id.iv_dpj)
    ImageView iv_dpj;

    @BindView(R.id.bought_fee_rv)
    RecyclerView bought_fee_rv;
    /**
     * Pull-to-refresh host; onResume's autoRefresh drives the normal reloads through its listener.
     */
    @BindView(R.id.bought_order_info_smart)
    SmartRefreshLayout bought_order_info_smart;
    @BindView(R.id.bought_order_refund_amount_rv)
    RecyclerView bought_order_refund_amount_rv;

    private MarketBoughtFeeAdapter marketOrderInfoFeeAdapter;
    /**
     * Starting empty list for the fee adapter; setNewData replaces it on each detail load.
     */
    private List<GoodsBoughtDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mList;

    @BindView(R.id.market_tv_goods_actual_price)
    TextView market_tv_goods_actual_price;

    //卖家信息
    @BindView(R.id.enterprise_name)
    TextView enterprise_name;
    @BindView(R.id.enterprise_No)
    TextView enterprise_No;
    @BindView(R.id.enterprise_tel)
    TextView enterprise_tel;

    /**
     * For single-payment orders in statuses 10 and 15 its text includes the due amount.
     */
    @BindView(R.id.layout_market_pay_order)
    TextView layout_market_pay_order;
    @BindView(R.id.layout_market_cancel_order)
    TextView layout_market_cancel_order ;//未支付 取消订单

    @BindView(R.id.layout_market_apply_refund)
    LinearLayout layout_market_apply_refund; //申请退款


    @BindView(R.id.market_tv_offline_change)
    TextView market_tv_offline_change;//自行办理变更
    @BindView(R.id.market_tv_online_change)
    TextView market_tv_online_change;//线上办理变更
    @BindView(R.id.layout_market_dianzi_hetong)
    LinearLayout layout_market_dianzi_hetong;//电子合同

    /**
     * setOrderAction shows it for statuses 10, 20, 30, 31, 32 and 40 and hides it in the refund,
     * completed and closed states.
     */
    @BindView(R.id.market_iv_more)
    ImageView market_iv_more;

    @BindView(R.id.market_tv_order_check_detail)
    TextView market_tv_order_check_detail;
    @BindView(R.id.market_tv_order_check_submit)
    TextView market_tv_order_check_submit;

    @BindView(R.id.order_cancel_refund)
    TextView order_cancel_refund;
    @BindView(R.id.layout_wait_for_pay)
    LinearLayout layout_wait_for_pay;
    @BindView(R.id.layout_wait_for_maijia_pay_baozhengjin)
    LinearLayout layout_wait_for_maijia_pay_baozhengjin;
    @BindView(R.id.tv_fuwufei)
    TextView tv_fuwufei;


    /**
     * The content area that the empty view binds to in initEmpty.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.tv_wei_shi)
    TextView tvWeiShi;
    @BindView(R.id.tv_ding_shi)
    TextView tvDingShi;
    @BindView(R.id.tv_wei_ying)
    TextView tvWeiYing;
    @BindView(R.id.tv_ding_ying)
    TextView tvDingYing;
    @BindView(R.id.tv_ding_info)
    TextView tvDingInfo;

    //退款金额
    @BindView(R.id.bought_order_refund_amount_ll)
    RelativeLayout bought_order_refund_amount_ll;

    //订单总价
    @BindView(R.id.bought_order_total_amount_ll)
    LinearLayout bought_order_total_amount_ll;

    /**
     * Holds the qifu status text; onClick toasts it for status codes it does not list.
     */
    @BindView(R.id.orderType)
    TextView orderType;

    @BindView(R.id.tv_tui_sucess)
    TextView tv_tui_sucess;
    @BindView(R.id.tv_tui_progress)
    TextView tv_tui_progress;
    private String cancelReson;

}
