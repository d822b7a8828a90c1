/*
 * Shows one sold order to its seller and carries out the seller's actions on it. Those actions are
 * changing the price, cancelling, paying the seller deposit after choosing a signing subject, and
 * agreeing to or refusing a refund behind an SMS code check; the seller can also open contracts,
 * chats, reviews and the linked bidding order. Each request goes through
 * mvpPresenter.loadDataPostJson with an api name, and getDataSuccess dispatches the reply on that
 * name, so the name given at each call site must match a case there. The order detail reply fills
 * shared fields (status codes, amounts, names, review flags) that onClick and the dialogs read
 * later, and setDetailOrderStatus and setDetailOrderStatusTip then switch whole layout sections on
 * or off by status. Two one-second timers count down the shared timeNum from the reply and reload
 * the detail at zero, and a third counts down the code-resend wait.
 */
package com.norvotia.c.client.market.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.EmptyView;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.pay.dialog.MarketSelectPayTypeDialog;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.order.OrderDetailActivity;
import com.norvotia.c.client.app.ui.my.order.ReceiptActivity;
import com.norvotia.c.client.app.ui.my.setting.AccountInfoAddActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.app.ui.my.wallet.BalanceRecordActivity;
import com.norvotia.c.client.app.ui.projectcenter.detail.ProjectCenterDetailNewActivity;
import com.norvotia.c.client.event.OrderListEvent;
import com.norvotia.c.client.market.adapter.MarketOrderInfoFeeAdapter;
import com.norvotia.c.client.market.adapter.MarketOrderSaleInfoFeeAdapter;
import com.norvotia.c.client.market.adapter.MarketSelectMenuAdapter;
import com.norvotia.c.client.market.bean.ActionBaseBean;
import com.norvotia.c.client.market.bean.GoodsSalesDetailBean;
import com.norvotia.c.client.market.bean.ModifyChargeBean;
import com.norvotia.c.client.market.bean.UserSubjectListBean;
import com.norvotia.c.client.market.dialog.MarketChangePriceDialog;
import com.norvotia.c.client.market.dialog.MarketOrderCancelDialog;
import com.norvotia.c.client.market.dialog.SelectAddSubjectDialog;
import com.norvotia.c.client.market.dialog.SelectAuthenticationTypeDialog;
import com.norvotia.c.client.market.dialog.SubjectContractDialog;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.MarketBaseServicesAPI;
import com.norvotia.c.client.market.utils.MyUserProvider;
import com.norvotia.c.client.market.utils.StatusBarUtil;
import com.norvotia.c.client.market.utils.TransData;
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
 * Implements NetWorkView so that replies to the requests built here come back through
 * getDataSuccess or getDataFail. It also implements View.OnClickListener, so every view wired in
 * initView routes into the single onClick switch, where the view id picks the action.
 */
public class MarketOrderSalesDetailActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {
    @BindView(R.id.apply_refund_type)
    TextView apply_refund_type;
    @BindView(R.id.market_status_name)
    TextView market_status_name;
    @BindView(R.id.market_status_des)
    TextView market_status_des;
    @BindView(R.id.market_tv_name)
    TextView market_tv_name;
    @BindView(R.id.market_tv_phone)
    TextView market_tv_phone;
    @BindView(R.id.market_tv_address)
    TextView market_tv_address;
    @BindView(R.id.layout_market_apply_check_ll)
    LinearLayout layout_market_apply_check_ll;
    @BindView(R.id.layout_market_dianzi_hetong)
    LinearLayout layout_market_dianzi_hetong;
    @BindView(R.id.market_order_pay_bzj)
    TextView market_order_pay_bzj;

    @BindView(R.id.layout_wait_for_maijia_complete_xianshang_biangeng)
    LinearLayout layout_wait_for_maijia_complete_xianshang_biangeng;
    @BindView(R.id.buy_person_info_phone)
    TextView buy_person_info_phone;
    @BindView(R.id.layout_market_cancel_order)
    LinearLayout layout_market_cancel_order;
    @BindView(R.id.market_tv_goods_price)
    TextView market_tv_goods_price;
    @BindView(R.id.tv_dingdan_bianhao)
    TextView tv_dingdan_bianhao;
    @BindView(R.id.market_tv_offline_change)
    TextView market_tv_offline_change;
    @BindView(R.id.tv_baozhengjin)
    TextView tv_baozhengjin;
    @BindView(R.id.market_goods_price_rl)
    RelativeLayout market_goods_price_rl;
    @BindView(R.id.order_detail_BZJ)
    TextView order_detail_BZJ;
    @BindView(R.id.layout_maijia_zixing_banli)
    LinearLayout layout_maijia_zixing_banli;
    @BindView(R.id.sale_order_online_change)
    TextView sale_order_online_change;
    @BindView(R.id.layout_maijia_modify_check)
    LinearLayout layout_maijia_modify_check;
    @BindView(R.id.layout_wait_for_maijia_pay_baozhengjin)
    LinearLayout layout_wait_for_maijia_pay_baozhengjin;
    @BindView(R.id.layout_market_apply_check__online_ll)
    LinearLayout layout_market_apply_check__online_ll;
    @BindView(R.id.actual_price_info_ll)
    LinearLayout actual_price_info_ll;
    @BindView(R.id.layout_maijia_yipaixia)
    LinearLayout layout_maijia_yipaixia;
    @BindView(R.id.tv_jiaoyi_shijian)
    TextView tv_jiaoyi_shijian;
    @BindView(R.id.seller_Pay_Amount)
    TextView seller_Pay_Amount;
    @BindView(R.id.tv_maijia_baozhengjin)
    TextView tv_maijia_baozhengjin;
    @BindView(R.id.tv_maijia_contact)
    TextView tv_maijia_contact;
    @BindView(R.id.layout_wait_for_maijia_fabu_xianshang_biangeng)
    LinearLayout layout_wait_for_maijia_fabu_xianshang_biangeng;

    @BindView(R.id.sale_detail_ptdbz_iv_2)
    ImageView sale_detail_ptdbz_iv_2;
    @BindView(R.id.sale_detail_ptdbz_iv)
    ImageView sale_detail_ptdbz_iv;
    @BindView(R.id.ptdbz_tv)
    ImageView ptdbz_tv;
    @BindView(R.id.tv_maijia_name)
    TextView tv_maijia_name;
    @BindView(R.id.layout_market_apply_check_online)
    TextView layout_market_apply_check_online;
    @BindView(R.id.layout_maijia_modify_pay)
    LinearLayout layout_maijia_modify_pay;
    @BindView(R.id.layout_maijia_modify_price)
    LinearLayout layout_maijia_modify_price;
    @BindView(R.id.sale_order_pay_type)
    TextView sale_order_pay_type;
    @BindView(R.id.consumer_pay_tv_info)
    TextView consumer_pay_tv_info;
    @BindView(R.id.buy_person_user_name)
    TextView buy_person_user_name;
    @BindView(R.id.market_iv_kefu)
    ImageView market_iv_kefu;
    @BindView(R.id.market_order_do_change_online)
    TextView market_order_do_change_online;
    @BindView(R.id.look_online_result1)
    TextView look_online_result1;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.market_iv_more)
    ImageView market_iv_more;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.plat_amount)
    TextView plat_amount;
    @BindView(R.id.tv_ding_shi)
    TextView tvDingShi;
    @BindView(R.id.tv_wei_shi)
    TextView tvWeiShi;
    @BindView(R.id.tv_shangpin_bianhao)
    TextView tv_shangpin_bianhao;
    @BindView(R.id.tv_ding_status)
    TextView tvDingStatus;
    @BindView(R.id.apply_refund_type_info)
    TextView apply_refund_type_info;
    @BindView(R.id.rl_service_money)
    RelativeLayout rlServiceMoney;
    @BindView(R.id.tv_wei_status)
    TextView tvWeiStatus;
    @BindView(R.id.ll_xianshang)
    LinearLayout llXianshang;
    @BindView(R.id.order_fee_rv)
    RecyclerView order_fee_rv;
    @BindView(R.id.apply_refund_type_message)
    TextView apply_refund_type_message;
    @BindView(R.id.tv_wei_ying)
    TextView tvWeiYing;
    @BindView(R.id.tv_ding_info)
    TextView tvDingInfo;
    @BindView(R.id.tv_ding_ying)
    TextView tvDingYing;

    @BindView(R.id.iv_yipaixia)
    ImageView iv_yipaixia;
    @BindView(R.id.tv_hetong_read)
    TextView tvHetongRead;
    @BindView(R.id.pay_Pt_Amount)
    TextView pay_Pt_Amount;
    @BindView(R.id.layout_maijia_apply_refund)
    LinearLayout layout_maijia_apply_refund;
    @BindView(R.id.iv_maijia_fukuan)
    ImageView iv_maijia_fukuan;
    @BindView(R.id.palt_get_amount_money)
    TextView palt_get_amount_money;
    @BindView(R.id.look_online_result)
    TextView look_online_result;
    @BindView(R.id.layout_maijia_agree_refunding_ll)
    LinearLayout layout_maijia_agree_refunding_ll;
    @BindView(R.id.iv_maijia_djywc)
    ImageView iv_maijia_djywc;
    @BindView(R.id.market_order_sale_ghf_2)
    TextView market_order_sale_ghf_2;
    @BindView(R.id.market_tv_goods_actual_price)
    TextView market_tv_goods_actual_price;
    @BindView(R.id.tv_ding_youhui)
    TextView tv_ding_youhui;
    @BindView(R.id.tv_fuwufei2)
    TextView tv_fuwufei2;
    @BindView(R.id.ll_ding_all)
    LinearLayout llDingAll;
    @BindView(R.id.sale_dingdan_type)
    TextView sale_dingdan_type;
    @BindView(R.id.sale_order_info_refund_info_rl)
    RelativeLayout sale_order_info_refund_info_rl;
    @BindView(R.id.sale_get_amount)
    TextView sale_get_amount;
    @BindView(R.id.layout_order_close_for_maijia_close)
    LinearLayout layout_order_close_for_maijia_close;
    @BindView(R.id.tv_order_close_reason)
    TextView tv_order_close_reason;
    @BindView(R.id.market_online_goNext_self)
    TextView market_online_goNext_self;
    @BindView(R.id.arrow_refund_right_icon)
    ImageView arrow_refund_right_icon;
    @BindView(R.id.tv_applay_reason)
    TextView tvApplayReason;
    @BindView(R.id.sale_order_info_refund_info_rv)
    LinearLayout sale_order_info_refund_info_rv;
    @BindView(R.id.consumr_pay_ll)
    LinearLayout consumr_pay_ll;
    @BindView(R.id.tv_order_applay_status)
    TextView tvOrderAppalyStatus;
    @BindView(R.id.layout_market_apply_check)
    TextView layout_market_apply_check;
    @BindView(R.id.tv_title_market_center)
    TextView tv_title_market_center;
    @BindView(R.id.iv_maijia_baozhengjin)
    ImageView iv_maijia_baozhengjin;
    /**
     * Kept in a field so the number sheet opened by setTextArea2 can write its value back into the
     * same change-price dialog through setMoney. It is replaced with a new dialog on each tap of
     * the modify-price row, so only the most recent dialog receives values.
     */
    private MarketChangePriceDialog jine;
    private String orderNo;
    /**
     * Seconds left on the current countdown, loaded from operateTimeout on each normal-mode detail
     * reply. Both timerTask and bzj_timerTask decrement this same field once per tick, and the
     * display is built from timeNum * 1000 milliseconds.
     */
    private int timeNum;
    /**
     * Scheduler for timerTask. Once cancelled, a java.util.Timer rejects any further schedule call
     * with IllegalStateException, and setDetailOrderStatusTip catches and only logs that.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Last parsed detail reply. The price row, the refund row and the change-price dialog read it
     * directly inside onClick, so those taps depend on at least one detail load having been
     * parsed.
     */
    private GoodsSalesDetailBean goodsSalesDetailBean;
    /**
     * Two fee lists: marketOrderSaleInfoFeeAdapter backs order_fee_rv with the order fees headed
     * by the goods price row, and marketOrderInfoFeeAdapter backs order_refund_rv with the refund
     * fee rows.
     */
    private MarketOrderInfoFeeAdapter marketOrderInfoFeeAdapter;
    private MarketOrderSaleInfoFeeAdapter marketOrderSaleInfoFeeAdapter;
    /**
     * Starting list for the fee adapter only; each successful detail reply swaps in a freshly
     * built list through setNewData.
     */
    private List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> mList;
    /**
     * Seller deposit as text, refreshed from each detail reply and handed to the pay dialog as the
     * amount when the deposit pay button is tapped.
     */
    private String bzjStr;
    private String consumerName;
    /**
     * Buyer user code from the contact block of the reply. While it is null or empty, the
     * contact-buyer tap does nothing.
     */
    private String cousumerNo;
    private String customerPath;
    private String tradeName;
    private String tradeNo;
    @BindView(R.id.silent_contract_ll)
    LinearLayout silent_contract_ll;
    @BindView(R.id.sellerDeposit)
    TextView sellerDeposit;
    @BindView(R.id.consumer_cancel)
    TextView consumer_cancel;
    @BindView(R.id.market_order_lyj)
    TextView market_order_lyj;
    private LinearLayout down_dialog_demo_2_parent_lin;
    /**
     * Edit field of the most recent setTextArea2 sheet, read when that sheet's confirm button is
     * tapped.
     */
    private EditText inputTv;
    private TextView inputTitleTv;
    @BindView(R.id.market_order_go_evaluate)
    TextView market_order_go_evaluate;
    @BindView(R.id.seller_wait_pj_ll)
    LinearLayout seller_wait_pj_ll;
    @BindView(R.id.buy_user_info_ll)
    LinearLayout buy_user_info_ll;
    @BindView(R.id.buy_person_info_ll)
    LinearLayout buy_person_info_ll;
    @BindView(R.id.seller_person_payed_ll)
    LinearLayout seller_person_payed_ll;
    @BindView(R.id.palt_get_amount)
    TextView palt_get_amount;
    @BindView(R.id.ll_fuwu)
    LinearLayout ll_fuwu;
    @BindView(R.id.ll_market_order_lyj)
    LinearLayout ll_market_order_lyj;
    @BindView(R.id.buy_person_info_id)
    TextView buy_person_info_id;
    /**
     * True only after a signing subject picked in dealSubjectInfo has been saved. Paying the deposit is
     * refused while it is false.
     */
    private boolean isSelectContract = false;
    /**
     * Text values handed to MarketChangePriceDialog: allprice is the buyer's actual pay amount,
     * jiage the goods price and fuwufei the platform amount, each as plain decimal text. They
     * start at "0" and are refreshed on every successful detail reply.
     */
    private String allprice = "0";
    private String jiage = "0";
    private String fuwufei = "0";
    /**
     * Order status from the last detail reply. The overflow cancel menu and the contract row
     * branch on it, and it picks the layout in both status methods.
     */
    private int orderStatus;
    @BindView(R.id.buy_person_payed_ll)
    LinearLayout buy_person_payed_ll;
    @BindView(R.id.look_fuwudan_info)
    TextView look_fuwudan_info;
    private int mPage = 1;
    private int pageSize = 20;
    private int count = 0;
    private Button btGetCode;
    private EditText etCode;
    /**
     * Separate scheduler for the deposit countdown used at status 20. It counts down the same
     * timeNum as timer, which is why status 20 cancels timer before scheduling this one.
     */
    private Timer bzj_timer;
    private TimerTask bzj_timerTask;
    private int bzj_timeNum;

    private int anotherAuthStatus = 0;
    /**
     * myAuthStatus 1 is the condition for adding or authenticating a company subject in
     * dealSubjectInfo; any other value shows the prompt to finish personal authentication first.
     */
    private int myAuthStatus = 0;
    /**
     * Together with consumerSubjectSelected, this decides what the contract row does.
     * contractStatus 4 or consumerSubjectSelected 1 sends the seller sign request in onClick and
     * gives the "view" wording in setDetailOrderStatusTip; otherwise the row only previews the
     * template.
     */
    private int contractStatus;
    private int consumerSubjectSelected;
    private int sellerSubjectSelected;
    /**
     * Copied from isMeOperateOrder. It decides which screen opens the bidding order, the wording
     * for statuses 31 and 32, and whether agreeing to a refund first asks about an open bidding
     * order when isQifu is also 1.
     */
    private int isMeDoing;
    /**
     * Passed to setDetailOrderStatusTip, where value 3 shows the buyer-rejection block for
     * statuses 31 and 32.
     */
    private int acceptanceStatus;
    /**
     * Review flags from the reply. They set the review button text ("view" for 1, "write"
     * otherwise) and decide whether review taps open the seller's own pages or the buyer's review.
     */
    private int myselfIsEvaluate;
    private int anotherIsEvaluate;
    /**
     * Order type from the reply, not its status. Value 0 hides the deposit/final-payment block,
     * shows the contract row in the paid states and chooses the first countdown message; any other
     * value gives the alternatives.
     */
    private int orderNowStatus;

    @BindView(R.id.comment_info_type)
    TextView comment_info_type;


    @BindView(R.id.sale_silent_contract)
    TextView sale_silent_contract;

    @BindView(R.id.contract_select_iv)
    ImageView contract_select_iv;
    @BindView(R.id.contract_select_ll)
    LinearLayout contract_select_ll;
    @BindView(R.id.dianzihetong_tv)
    TextView dianzihetong_tv;
    @BindView(R.id.seller_pay_bzj_ll)
    LinearLayout seller_pay_bzj_ll;

    @BindView(R.id.layout_main_process)
    LinearLayout layout_main_process;

    /**
     * Built lazily on the first agree-refund tap and then reused, so later taps show the same
     * dialog with the listeners set in initRefundDialog.
     */
    private Dialog refundDialog;


    @BindView(R.id.arrow_right_icon)
    ImageView arrow_right_icon;

    @BindView(R.id.market_order_fee_ll)
    LinearLayout market_order_fee_ll;


    @BindView(R.id.market_order_sale_ghf)
    TextView market_order_sale_ghf;

    //底部refund同意退款和不同意退款
    @BindView(R.id.layout_market_refund_action)
    LinearLayout layout_market_refund_action;


    @BindView(R.id.market_order_look_money_info)
    TextView market_order_look_money_info;

    /**
     * Status string of the linked bidding order, set only when the detail reply carries that
     * block. The online-result tap switches on it.
     */
    private String qifuStatus;

    @BindView(R.id.online_msg)
    TextView online_msg;

    /**
     * Number of the linked bidding order, passed to whichever detail screen the online-result tap
     * opens.
     */
    private String qifuOrderNo;
    /**
     * Bidding-order flag from the reply. When it is 1 and isMeDoing is 1, agreeing to a refund
     * shows an extra confirmation before the code dialog.
     */
    private int isQifu;
    @BindView(R.id.sale_order_info_refund_ll)
    LinearLayout sale_order_info_refund_ll;
    @BindView(R.id.market_tv_agree_refund)
    TextView market_tv_agree_refund;
    @BindView(R.id.market_tv_reject_refund)
    TextView market_tv_reject_refund;

    @BindView(R.id.tv_fuwufei)
    TextView tv_fuwufei;


    @BindView(R.id.market_consumer_cancel_ll)
    LinearLayout market_consumer_cancel_ll;
    @BindView(R.id.consumer_pay_tv)
    TextView consumer_pay_tv;


    @BindView(R.id.sale_order_info_smart)
    SmartRefreshLayout sale_order_info_smart;

    /**
     * Resend countdown in seconds. 60 means idle and lets get-code send; 1 to 59 means a countdown
     * is running; 0 makes the running timer restore the button and reset to 60 on its next tick.
     */
    private int timeNumTwo = 60;

    @BindView(R.id.tv_bao_back)
    TextView tv_bao_back;

    /**
     * Verification-code dialog. It is first built in onCreate, and each initCodeDialog call
     * replaces it together with etCode and btGetCode.
     */
    private Dialog codeDialog;
    private TextView down_dialog_demo_2_text;
    @BindView(R.id.iv_dai_pingjia)
    ImageView iv_dai_pingjia;
    @BindView(R.id.layout_maijia_agree_refund)
    LinearLayout layout_maijia_agree_refund;
    @BindView(R.id.layout_maijia_confirm_completed)
    LinearLayout layout_maijia_confirm_completed;
    @BindView(R.id.layout_market_order_comment)
    LinearLayout layout_market_order_comment;
    @BindView(R.id.market_iv_goods_image)
    ImageView market_iv_goods_image;
    @BindView(R.id.market_order_sale_online_change)
    TextView market_order_sale_online_change;
    @BindView(R.id.market_tv_goods_name)
    TextView market_tv_goods_name;
    @BindView(R.id.market_tv_status_tip)
    TextView market_tv_status_tip;
    @BindView(R.id.market_tv_title)
    TextView market_tv_title;
    @BindView(R.id.order_refund_rv)
    RecyclerView order_refund_rv;
    @BindView(R.id.sale_order_amount)
    TextView sale_order_amount;
    @BindView(R.id.layout_market_select_biangeng_way)
    LinearLayout seller_bl_bg_ll;
    private String trademarkCategoryDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bzj_time)
    TextView tv_bzj_time;
    @BindView(R.id.tv_fanhuan)
    TextView tv_fanhuan;

    /**
     * Reads orderNo before anything else, because every request built later sends it. Both lists
     * start empty: order_fee_rv is filled with the order fees and order_refund_rv with the refund
     * rows when the detail reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_sales_detail);
        // Intent.getStringExtra returns null when the extra is absent, and that null is then put
        // into every request map as orderNo.
        orderNo = getIntent().getStringExtra("orderNo");
        initView();
        initEmpty();
        // initCodeDialog runs here so that codeDialog, etCode and btGetCode already exist when the
        // refund flow and the code replies use them.
        initCodeDialog();
        mList = new ArrayList<>();
        order_fee_rv.setLayoutManager(new LinearLayoutManager(this));
        marketOrderSaleInfoFeeAdapter = new MarketOrderSaleInfoFeeAdapter(R.layout.sale_order_fee_item, mList);
        marketOrderSaleInfoFeeAdapter.openLoadAnimation();
        order_fee_rv.setAdapter(marketOrderSaleInfoFeeAdapter);


        // The refund adapter starts with its own empty list; getDataSuccess replaces it only when
        // the reply has refund rows.
        order_refund_rv.setLayoutManager(new LinearLayoutManager(this));
        marketOrderInfoFeeAdapter = new MarketOrderInfoFeeAdapter(R.layout.order_fee_item, new ArrayList<>());
        marketOrderInfoFeeAdapter.openLoadAnimation();
        order_refund_rv.setAdapter(marketOrderInfoFeeAdapter);

    }


    @BindView(R.id.market_back)
    ImageView market_back;

    /**
     * Main-looper handler for the delayed first load and the retries. onDestroy clears its queue
     * so a pending load never runs after the screen is gone.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the loading state and asks for the detail after a fixed 3000 ms delay.
     * bind(llContainer) ties the empty view to the content container that getDataFail hides, and
     * the retry listener repeats the same delayed load.
     */
    private void initEmpty() {
        mEmptyView.setIs_an(1);
        mEmptyView.loading();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDetail();
            }
        }, 3000);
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
     * Posts orderNo to the seller detail endpoint. The reply comes back under the same api name
     * and rebuilds the whole screen. Callers are the delayed start and retry, pull-to-refresh,
     * both countdowns at zero, and a successful price change.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        Log.i("deli", "我卖出的订单详情参数：" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/seller/getOrderDetail", params, "/trade/order/seller/getOrderDetail", true);

    }

    /**
     * Wires every clickable view to onClick, hides the waiting sections until a status arrives,
     * and sets up pull-to-refresh. It also creates both countdown tasks and builds the agreement
     * text with its tappable title; the tasks are only created here and scheduled later, once
     * timeNum is known.
     */
    private void initView() {
        StatusBarUtil.setStatusBar(Color.parseColor("#3D7EFF"), mActivity);
        market_back.setOnClickListener(this);
        tv_title_market_center.setText("订单详情");
        layout_market_dianzi_hetong.setOnClickListener(this);
        layout_maijia_modify_price.setOnClickListener(this);
        layout_market_cancel_order.setOnClickListener(this);
        market_tv_offline_change.setOnClickListener(this);
        market_tv_reject_refund.setOnClickListener(this);
        market_tv_agree_refund.setOnClickListener(this);
        layout_market_apply_check.setOnClickListener(this);
        layout_maijia_modify_check.setOnClickListener(this);
        layout_market_order_comment.setOnClickListener(this);
        tv_fuwufei.setOnClickListener(this);
        tv_fuwufei2.setOnClickListener(this);
        rlServiceMoney.setOnClickListener(this);
        look_fuwudan_info.setOnClickListener(this);
        market_order_lyj.setOnClickListener(this);
        ll_market_order_lyj.setOnClickListener(this);
        market_order_pay_bzj.setOnClickListener(this);
        market_iv_goods_image.setOnClickListener(this);
        market_order_do_change_online.setOnClickListener(this);
        market_order_look_money_info.setOnClickListener(this);
        market_order_go_evaluate.setOnClickListener(this);
        tv_maijia_contact.setOnClickListener(this);
        look_online_result1.setOnClickListener(this);
        layout_market_apply_check_online.setOnClickListener(this);
        sale_order_online_change.setOnClickListener(this);
        market_online_goNext_self.setOnClickListener(this);
        market_order_sale_online_change.setOnClickListener(this);
        market_iv_more.setOnClickListener(this);
        look_online_result.setOnClickListener(this);
        market_iv_kefu.setOnClickListener(this);

        //是否同意静默静默签名协议
        contract_select_iv.setOnClickListener(this);
        contract_select_ll.setOnClickListener(this);
        market_goods_price_rl.setOnClickListener(this);


        // Starting visibility before any reply. setDetailOrderStatusTip sets these sections again
        // for each status it handles.
        market_iv_kefu.setVisibility(View.VISIBLE);
        layout_maijia_yipaixia.setVisibility(View.GONE);
        layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
        layout_maijia_zixing_banli.setVisibility(View.GONE);
        layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
        dianzihetong_tv.setOnClickListener(this);
        sale_order_info_refund_info_rl.setOnClickListener(this);


        // Only pull-down refresh is used. onRefresh calls finishRefresh right after sending the
        // request, so the spinner stops without waiting for the reply.
        sale_order_info_smart.setEnableLoadmore(false);
        sale_order_info_smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDetail();
                refreshLayout.finishRefresh();
            }
        });
        // Scheduled only from setDetailOrderStatusTip at status 10, after timeNum has been set
        // from operateTimeout, so the first tick already shows the server's remaining time.
        timer = new Timer();
        // 每隔1000ms执行一次task
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer thread, so every view update is posted with runOnUiThread.
                // Example: timeNum 90 becomes 89 on this tick, and 89000 ms is formatted for
                // display.
                if (timeNum > 0) {
                    --timeNum;
                    final String ss = StringUtils.getSimpleTimestampAsString(MarketOrderSalesDetailActivity.this, timeNum * 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String string;

                            // orderType 0 and other types get different messages. The remaining
                            // time is wrapped in a red font tag and rendered through
                            // Html.fromHtml.
                            if (orderNowStatus == 0) {
                                string = "<font color='#FF0000'>" + ss + "后</font>" + "，" + "如果买家未付款，" +
                                        "或商品在此期间被其他用户交易达成达成，" +
                                        "此订单将自动关闭";
                            } else {
                                string = "<font color='#FF0000'>" + ss + "内</font>" + "，" + "买家未付款，订单将自动取消";
                            }
                            tvTime.setText(Html.fromHtml(string));
                        }
                    });
                } else {
                    // At zero, the detail is reloaded one second later, order lists are told to
                    // refresh through OrderListEvent, and the timer is cancelled so this task
                    // stops ticking. Any later schedule call on this cancelled timer lands in the
                    // catch in setDetailOrderStatusTip.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sale_order_info_smart.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadDetail();
                                }
                            }, 1000);
                            EventBus.getDefault().post(new OrderListEvent());
                            timer.cancel();
                        }
                    });
                }
            }
        };


        // Same countdown shape as timerTask, with a single deposit message shown in tv_bzj_time.
        // It decrements the shared timeNum and cancels bzj_timer when it reaches zero.
        bzj_timer = new Timer();
        // 每隔1000ms执行一次task
        bzj_timerTask = new TimerTask() {
            @Override
            public void run() {

                if (timeNum > 0) {
                    --timeNum;
                    final String ss = StringUtils.getSimpleTimestampAsString(MarketOrderSalesDetailActivity.this, timeNum * 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String string = "买家已付款，<font color='#FF0000'>" + ss + "后</font>，如果您未支付保证金，此订单将自动关闭";
                            tv_bzj_time.setText(Html.fromHtml(string));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sale_order_info_smart.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadDetail();
                                }
                            }, 1000);
                            EventBus.getDefault().post(new OrderListEvent());
                            bzj_timer.cancel();
                        }
                    });
                }
            }
        };


        // Indices 15 to 25 cover the bracketed agreement title. Counting from 0, the opening
        // bracket sits at 15 and the closing one at 24, so the exclusive end 25 takes in both
        // brackets.
        SpannableStringBuilder ssbXieYi = new SpannableStringBuilder();
        ssbXieYi.append("订单生成前，你需要同意静默签署《交易担保服务协议》，并承诺商品真实有效，如有问题可按合同条款和有关法律规定承担相应的经济责任");
        // Tapping the title opens the agreement template in ReceiptActivity under the preview
        // title.
        ssbXieYi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), ReceiptActivity.class);
                intent.putExtra("url", "https://files.example/public/TradeContractTemplateV1.0.pdf");
                intent.putExtra("title", "预览交易担保服务协议");
                startActivity(intent);
            }
        }, 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sale_silent_contract.setText(ssbXieYi);

        // Colour and underline use the same 15–25 range as the click span, so exactly the tappable
        // part is marked.
        ssbXieYi.setSpan(new ForegroundColorSpan(Color.parseColor("#0473FB")), 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbXieYi.setSpan(new UnderlineSpan(), 15, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan; without it
        // the title would be styled but would not react to taps. The text is then set again so the
        // view shows the spans added after the first setText.
        sale_silent_contract.setMovementMethod(LinkMovementMethod.getInstance());
        sale_silent_contract.setText(ssbXieYi);
    }

    /**
     * Supplies the presenter that every request method here calls through mvpPresenter, built with
     * this activity as its NetWorkView.
     */
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }

    /**
     * Left empty; loading feedback here comes from mEmptyView and the refresh layout.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * autoRefresh triggers the refresh listener, so each return to this screen from an activity
     * started here reloads the detail. On first start this comes in addition to the delayed load
     * from initEmpty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sale_order_info_smart.autoRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancels both countdown timers and removes pending delayed loads so they cannot touch views
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (bzj_timer != null) {
            bzj_timer.cancel();
        }
        delayHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Shows a 300 × 800 px popup under the more icon with one cancel-order entry. Picking it opens
     * the cancel-reason dialog only while orderStatus is 10 or 20; for any other status the tap
     * just closes the popup.
     */
    private void zongHePaiXu() {
        final android.widget.PopupWindow selectMenu = new android.widget.PopupWindow();
        selectMenu.setWidth(300);
        selectMenu.setHeight(800);
        selectMenu.setOutsideTouchable(false);
        selectMenu.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.select_menu_layout, null);
        ListView listView = view.findViewById(R.id.select_menu_list);
        final List<String> zongHe = new ArrayList<>();
        zongHe.add("取消订单");

        listView.setAdapter(new MarketSelectMenuAdapter(this, zongHe));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //取消订单
                if (orderStatus == 10 || orderStatus == 20) {
                    selectRefundReasons();
                }
                selectMenu.dismiss();
            }
        });
        selectMenu.setContentView(view);
        selectMenu.showAsDropDown(market_iv_more, 20, 0);
    }

    /**
     * One switch for every view registered in initView. Most cases start another screen with
     * orderNo so that screen can load the same order itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three online-change buttons open the online process screen, passing the goods
            // name saved from the last detail reply.
            case R.id.market_order_do_change_online:
            case R.id.market_order_sale_online_change:
            case R.id.sale_order_online_change:
                Intent intent = new Intent(this, MarketOnlineProcessActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("productName", tradeName);
                startActivity(intent);
                break;

            // The modify-check row opens the apply-check screen in "modify" mode; the plain
            // apply-check buttons further down open the same screen without the from extra.
            case R.id.layout_maijia_modify_check:
                intent = new Intent(this, MarketApplyCheckActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("from", "modify");
                startActivity(intent);
                break;

            // tradeNo is the goods number saved from the detail reply, so a tap before the first
            // reply passes a null detailNo.
            case R.id.market_iv_goods_image:
                intent = new Intent(mActivity, MarketGoodsDetailTwoActivity.class);
                intent.putExtra("detailNo", tradeNo);
                startActivity(intent);
                break;
            case R.id.market_back:
                finish();
                break;
            // Both service-fee entries and the service row show the same explanation image; show()
            // is called before setPath.
            case R.id.rl_service_money:
                final ServiceInfoDialog sidD = new ServiceInfoDialog(this, R.style.base_dialog);
                sidD.show();
                sidD.setPath("https://files.example/images/selltrans.png");
                break;
            case R.id.tv_fuwufei:
            case R.id.tv_fuwufei2:
                final ServiceInfoDialog sidB = new ServiceInfoDialog(this, R.style.base_dialog);
                sidB.show();
                sidB.setPath("https://files.example/images/selltrans.png");
                break;
            // Both deposit entries open the deposit explanation image in the same dialog type.
            case R.id.ll_market_order_lyj:
            case R.id.market_order_lyj:
                final ServiceInfoDialog lyjD = new ServiceInfoDialog(this, R.style.base_dialog);
                lyjD.show();
                lyjD.setPath("https://files.example/images/sellbond.png");
                break;
            // Unlike the overflow menu, this entry opens the cancel-reason dialog without checking
            // orderStatus.
            case R.id.layout_market_cancel_order:
                selectRefundReasons();
                break;

            //静默按钮的点击事件
            case R.id.contract_select_iv:
            case R.id.contract_select_ll:
                // Unticking needs no request. Ticking starts the subject-list request, whose reply
                // dealSubjectInfo turns into a picker.
                if (isSelectContract) {
                    contract_select_iv.setImageResource(R.drawable.icon_coupon_select_no);
                    isSelectContract = false;
                } else {
                    //1，先查询
                    getSubjectList();
                }
                break;
            //支付保证金
            case R.id.market_order_pay_bzj:
                // Refused until a subject save has succeeded. The pay dialog gets bzjStr as its
                // amount, and the listener passed here does nothing on commit.
                if (!isSelectContract) {
                    toastShow("请勾选并同意静默签署协议");
                    return;
                }
                showSelectPayTypeDialog(orderNo, bzjStr, tradeName, "iniRtnVal", 2, 6, "", "", new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int mPayType, boolean weixin_is_success) {

                    }
                });
                break;

            case R.id.tv_maijia_contact://联系买家
                //不为空就聊天
                if (!TextUtils.isEmpty(cousumerNo)) {
                    // Both the current user and the buyer are registered with MyUserProvider under
                    // lower-cased codes before the chat opens. The buyer entry uses consumerName
                    // and customerPath from the detail reply.
                    MyUserProvider.getInstance().setUser(UserHelper.getUserInfo().content.getUserCode().toLowerCase(), UserHelper.getUserInfo().content.getPhone(), SpUtils.getUserIcon(mActivity));
                    MyUserProvider.getInstance().setUser(cousumerNo.toLowerCase(), consumerName, customerPath);
                    intent = new Intent(this, MarketChatActivity.class);
                    intent.putExtra("userId", cousumerNo);
                    intent.putExtra("chatter_name", consumerName);
                    intent.putExtra("detailNo", tradeNo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // The offline and online apply-check buttons open the same screen with only orderNo.
            case R.id.layout_market_apply_check:
            case R.id.layout_market_apply_check_online:
                intent = new Intent(this, MarketApplyCheckActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;

            // The offline change screen also receives the buyer code and the "sale" origin, so it
            // knows this is the seller's side.
            case R.id.market_tv_offline_change:
                //线下变更入口
                intent = new Intent(this, MarketSelfProcessActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("consumerNo", cousumerNo);
                intent.putExtra("from", "sale");
                intent.putExtra("productName", tradeName);
                startActivity(intent);
                break;
            // Opens the balance record screen; no order data is passed.
            case R.id.market_order_look_money_info:
                Intent zjmx = new Intent(this, BalanceRecordActivity.class);
                startActivity(zjmx);
                break;
            case R.id.market_online_goNext_self:
                intent = new Intent(this, MarketOnlineProcessActivity.class).putExtra("orderNo", orderNo).putExtra("productName", tradeName);
                startActivity(intent);
                break;
            //选择拒绝退款的理由
            case R.id.market_tv_reject_refund:
                selectRefuseRefundReasons();
                break;
            //同意退款
            case R.id.market_tv_agree_refund:
                // The confirm dialog is built on first use. Later taps reuse it and skip show()
                // while it is already visible.
                if (refundDialog == null) {
                    initRefundDialog();
                    refundDialog.show();
                } else {
                    if (!refundDialog.isShowing()) {
                        refundDialog.show();
                    }
                }
                break;
            // With anotherIsEvaluate 0, the seller stays on their own review: it opens for viewing
            // when myselfIsEvaluate is 1, and for writing otherwise. Any other value opens the
            // buyer's review.
            case R.id.layout_market_order_comment:
                //买家是否已经评论了
                if (anotherIsEvaluate == 0) {
                    //去评论还是查看自己评论的好评
                    if (myselfIsEvaluate == 1) {
                        intent = new Intent(this, MarketGoodsMineEvaluateActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("form", "sale");
                        mActivity.startActivity(intent);
                    } else {
                        intent = new Intent(this, MarketGoodsCommentActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("from", "sale");
                        startActivity(intent);
                    }
                } else {
                    //买家评论了查看买家评论
                    intent = new Intent(this, MarketGoodsCommentInfoActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("from", "sale");
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.market_order_go_evaluate:
                // Same routing as the review row, except that the buyer's review opens only for
                // anotherIsEvaluate exactly 1. Any other value, not just 0, goes to the seller's
                // own review pages.
                if (anotherIsEvaluate != 1) {
                    if (myselfIsEvaluate == 1) {
                        intent = new Intent(this, MarketGoodsMineEvaluateActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("from", "sale");
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, MarketGoodsCommentActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("from", "sale");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, MarketGoodsCommentInfoActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("from", "sale");
                    startActivity(intent);
                }
                break;
            //商品价格修改
            case R.id.layout_maijia_modify_price:
                // The dialog returns the new price, the transfer-fee flag and the edited fee list
                // in one map, and modifyPrice sends them. The second callback opens the number
                // sheet from setTextArea2 for any message other than the success text, prefilled
                // with the value passed along.
                jine = new MarketChangePriceDialog(this,
                        R.style.base_dialog);
                jine.setPassData(new TransData<String, Map<String, Object>>() {
                    @Override
                    public void transData(String s, Map<String, Object> stringObjectMap) {
                        modifyPrice((String) stringObjectMap.get("jiage"), (Integer) stringObjectMap.get("ghf"), (List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean>) stringObjectMap.get("dongtai"));
                    }
                });
                jine.setTransData(new TransData<String, String>() {
                    @Override
                    public void transData(String s, String s1) {
                        if (!TextUtils.equals("修改成功", s)) {
                            setTextArea2(s, s1);
                        }
                    }
                });
                // show() comes before setDialogData, and the data comes from the last detail
                // reply, so this tap depends on goodsSalesDetailBean having been loaded.
                jine.show();
                jine.setDialogData(orderNo, jiage, fuwufei, allprice, goodsSalesDetailBean.getContent().getBearsTransferFee(), goodsSalesDetailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList());
                break;
            case R.id.dianzihetong_tv:
            case R.id.layout_market_dianzi_hetong:
                // Statuses 10 and 20 fetch the contract resource URL through getHeTong and open it
                // in ReceiptActivity. Later statuses send the seller sign request when
                // contractStatus is 4 or the buyer picked a subject, and otherwise open the blank
                // template; setDetailOrderStatusTip labels the row with the same test.
                if (orderStatus == 10 || orderStatus == 20) {
                    getHeTong();
                } else {
                    //电子合同如果没有签署过就去签署
                    if (contractStatus == 4 || consumerSubjectSelected == 1) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("orderNo", orderNo);
                        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/contract/seller/sign", params, "/trade/order/contract/seller/sign", true);
                    } else {
                        Intent zjmx2 = new Intent(getApplicationContext(), ReceiptActivity.class);
                        zjmx2.putExtra("url", "https://files.example/public/TradeContractTemplateV1.0.pdf");
                        zjmx2.putExtra("title", "预览交易担保服务协议");
                        startActivity(zjmx2);
                    }
                }
                break;

            // Toggles the refund breakdown and its arrow. The transfer-fee line inside is shown
            // only when bearsTransferFee is 1, and this is checked again on every expand.
            case R.id.sale_order_info_refund_info_rl:
                if (sale_order_info_refund_info_rv.getVisibility() == View.VISIBLE) {
                    sale_order_info_refund_info_rv.setVisibility(View.GONE);
                    arrow_refund_right_icon.setImageResource(R.drawable.icon_arrow_down);

                } else {
                    sale_order_info_refund_info_rv.setVisibility(View.VISIBLE);
                    arrow_refund_right_icon.setImageResource(R.drawable.icon_arrow_top);

                    if (goodsSalesDetailBean.getContent().getBearsTransferFee() == 1) {
                        market_order_sale_ghf_2.setVisibility(View.VISIBLE);
                    } else {
                        market_order_sale_ghf_2.setVisibility(View.GONE);
                    }
                }
                break;
            // The seller's own bidding order (isMeDoing 1) opens OrderDetailActivity; otherwise
            // the project-centre detail opens. Statuses not listed toast the status text currently
            // shown in sale_dingdan_type.
            case R.id.look_online_result:
            case R.id.look_online_result1:
                //去查看线上变更服务的详情
                if (isMeDoing == 1) {
                    switch (qifuStatus) {
                        case "0":
                            toastShow("未付款");
                            break;
                        case "10":
                            toastShow("审批中");
                            // 审批中同样打开招标订单详情
                        case "20":
                        case "30":
                        case "40":
                        case "50":
                        case "70":
                        case "80":
                        case "98":
                        case "99":
                            Intent projectsOrderQuery = new Intent(this, OrderDetailActivity.class);
                            projectsOrderQuery.putExtra(OrderDetailActivity.EXTTRA_ORDER_NO, qifuOrderNo);
                            startActivity(projectsOrderQuery);
                            break;

                        default:
                            toastShow(sale_dingdan_type.getText().toString());
                            break;
                    }
                } else {
                    // Here status "10" only shows its toast, while in the first switch it shows
                    // the toast and then falls through into opening the order.
                    switch (qifuStatus) {
                        case "0":
                            toastShow("未付款");
                            break;
                        case "10":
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
                            Intent projectsDetail = new Intent(this, ProjectCenterDetailNewActivity.class);
                            projectsDetail.putExtra("orderNo", qifuOrderNo);
                            startActivity(projectsDetail);
                            break;

                        default:
                            toastShow(sale_dingdan_type.getText().toString());
                            break;
                    }
                }
                break;
            // Opens the customer-service chat through OpenChatUtils; this does not depend on the
            // order data.
            case R.id.market_iv_kefu:
                OpenChatUtils.openChat(mActivity);
                break;
            case R.id.market_iv_more:
                zongHePaiXu();
                break;

            // Same toggle as the refund row, for the order fee list. The transfer-fee line follows
            // bearsTransferFee 1 on each expand.
            case R.id.market_goods_price_rl:
                if (market_order_fee_ll.getVisibility() == View.VISIBLE) {
                    market_order_fee_ll.setVisibility(View.GONE);
                    arrow_right_icon.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    market_order_fee_ll.setVisibility(View.VISIBLE);
                    arrow_right_icon.setImageResource(R.drawable.icon_arrow_top);
                    Log.i("sun", "服务费===" + goodsSalesDetailBean.getContent().getBearsTransferFee());

                    if (goodsSalesDetailBean.getContent().getBearsTransferFee() == 1) {
                        market_order_sale_ghf.setVisibility(View.VISIBLE);
                    } else {
                        market_order_sale_ghf.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Sends the seller's answer to a refund request: 2 after a passing code check, 3 from the
     * refusal reasons. refundStatus is appended to the api name, for example
     * ".../applyrefund/update2" and ".../update3", and getDataSuccess has one case for each, so
     * dealOrderAction knows which toast to show.
     */
    private void agreeRefund(int refundStatus, String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("orderSources", 1);
        params.put("refundStatus", refundStatus);
        params.put("sellerRefundResult", text);
        Log.i("deli", "我买到的订单用户选择自行变更参数：" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/trade/order/refund/seller/applyrefund/update", params,
                "/trade/order/refund/seller/applyrefund/update" + refundStatus, true);
    }

    private void selectChangeWay() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("orderSources", 1);
        params.put("userRole", 1);
        params.put("sendUserCode", "买家id");
        Log.i("deli", "我买到的订单用户选择自行变更参数：" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity,
                MarketBaseServicesAPI.getBaseUrl() + "/trade/order/updateoffline", params,
                "/trade/order/updateoffline", true);
    }


    /**
     * 获取签约主体列表
     */
    private void getSubjectList() {
        // Posts an empty body to a fixed full address instead of the market base URL. The reply is
        // routed to dealSubjectInfo by the last argument, the api name.
        HashMap<String, Object> map = new HashMap<>();
        mvpPresenter.loadDataPostJson(mActivity, "https://api.example/getwap/trade/contract/setting/subject/list", map, "/trade/contract/setting/subject/list");

    }

    /**
     * Binds the chosen signing subject to this order through bizNo. A successful reply ticks the
     * checkbox in dealSaveInfo.
     */
    private void saveSubject(String subjectId, int subjectType) {
        Map<String, Object> map = new HashMap<>();
        // bizNo carries this order's number, so the saved subject applies to this order.
        map.put("bizNo", orderNo);
        map.put("sellerSubjectId", subjectId);
        map.put("sellerSubjectType", subjectType);
        mvpPresenter.loadDataPostJson(mActivity, "https://api.example/getwap/trade/contract/setting/save", map, "/trade/contract/setting/save");
    }

    //取消订单
    private void cancelOrder(String reason) {
        // Sends the reason chosen in selectRefundReasons with orderSources and userRole fixed at
        // 1. dealWithCancelOrder handles the reply.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("cancelReason", reason);
        params.put("orderSources", 1);
        params.put("userRole", 1);
        params.put("refundAmount", 1000);
        Log.i("deli", "我卖出的订单卖家取消订单参数：" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/seller/cancel", params, "/trade/order/seller/cancel", true);
    }

    /**
     * 修改价格
     */
    private void modifyPrice(String jiage, int bearsTransferFee, List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> orderFeeAttributeVoList) {
        // The price goes out as the text entered in the dialog, together with the edited fee list.
        // A successful reply reloads the detail, so jiage, fuwufei and allprice carry the new
        // values the next time the dialog opens.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("orderModifyAmount", jiage);
        params.put("orderSources", 1);
        params.put("bearsTransferFee", bearsTransferFee);
        params.put("orderFeeAttributeVoList", orderFeeAttributeVoList);
        Log.i("deli", "我卖出的订单详情修改价格参数：" + new Gson().toJson(params));
        mvpPresenter.loadDataPostJson(mActivity, MarketBaseServicesAPI.getBaseUrl() + "/trade/order/seller/updateprice", params, "/trade/order/seller/updateprice", true);
    }

    private void previewHt(String object) throws JSONException {
        JSONObject jsonObject = new JSONObject(object);
        if (jsonObject.getString("code").equals("0")) {
            Intent zjmx = new Intent(getApplicationContext(), ReceiptActivity.class);
            zjmx.putExtra("url", jsonObject.getString("content"));
            zjmx.putExtra("title", "《预览电子合同》");
            startActivity(zjmx);
        } else {
            toastShow(jsonObject.getString("msg"));
        }
    }


    /**
     * On code "0", it shows the toast for action 2 or 3, tells order lists to refresh and closes
     * this screen; any other code shows msg and keeps the screen. A reply without code or msg
     * throws JSONException, which getDataSuccess drops without a message.
     */
    private void dealOrderAction(String object, int action) throws JSONException {
        JSONObject jsonObject = new JSONObject(object);
        if (jsonObject.getString("code").equals("0")) {
            if (action == 2) {
                //同意退款
                toastShow("退款成功");
            } else if (action == 3) {
                //拒绝退款
                toastShow("拒绝退款已提交");
            }
            EventBus.getDefault().post(new OrderListEvent());
            finish();
        } else {
            toastShow(jsonObject.getString("msg"));
        }
    }


    /**
     * The sign endpoint's content is opened as a page address in CommonWebViewActivity; any other
     * code shows msg.
     */
    private void dealSellerHT(String object) throws JSONException {
        Log.e("卖家查看合同", object);
        JSONObject jsonObject = new JSONObject(object);
        if (jsonObject.getString("code").equals("0")) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("htmlUrl", jsonObject.getString("content"));
            intent.putExtra("title", "合同详情");
            startActivity(intent);
        } else {
            toastShow(jsonObject.getString("msg"));
        }
    }


    /**
     * 选择自行变更的返回值
     *
     * @param object
     * @throws JSONException
     */
    private void dealWithChangeWayOffline(String object) throws JSONException {
        Log.i("deli", "买家选择自行变更的结果：" + object);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(object, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            Log.i("deli", "买家选择自行变更的结果：msg" + actionBaseBean.getMsg());
            EventBus.getDefault().post(new OrderListEvent());
            finish();
        } else {
            Log.i("deli", "买家选择自行变更的结果：msg" + actionBaseBean.getMsg());
        }
    }


    // 取消订单
    private void dealWithCancelOrder(String object) throws JSONException {
        // On success, the toast is shown first; one second later OrderListEvent is posted and the
        // screen finishes. Any other code is only logged.
        Log.i("deli", "卖家取消订单的结果：" + object);
        ActionBaseBean actionBaseBean = JsonParser.getInstance().parserJson(object, ActionBaseBean.class);
        if (actionBaseBean != null && TextUtils.equals(actionBaseBean.getCode(), "0")) {
            toastShow("已取消");
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new OrderListEvent());
                    finish();
                }
            }, 1000);
            Log.i("deli", "卖家取消订单的结果：msg" + actionBaseBean.getMsg());
        } else {
            Log.i("deli", "卖家取消订单的结果：msg" + actionBaseBean.getMsg());
        }
    }


    /**
     * 修改价格
     *
     * @param object
     * @throws JSONException
     */
    private void dealWithModifyPrice(String object) throws JSONException {
        // Success reloads the detail and notifies order lists; any other code only logs msg.
        Log.i("deli", "修改价格的结果：" + object);
        ModifyChargeBean modifyChargeBean = JsonParser.getInstance().parserJson(object, ModifyChargeBean.class);
        if (modifyChargeBean != null && TextUtils.equals(modifyChargeBean.getCode(), "0")) {
            Log.i("deli", "修改价格的结果msg：" + modifyChargeBean.getMsg());
            loadDetail();
            EventBus.getDefault().post(new OrderListEvent());
        } else {
            Log.i("deli", "修改价格的结果：msg" + modifyChargeBean.getMsg());
        }
    }


    /**
     * Every reply first switches the empty view to its success state, then dispatches on apiName.
     * A JSONException from any handler is caught and dropped, which ends that handler with no
     * message.
     */
    @Override
    public void getDataSuccess(String result, String apiName) {
        mEmptyView.success();
        try {
            switch (apiName) {

                case "/trade/order/seller/getOrderDetail"://我售卖的订单详情，不论哪个状态

                    Log.i("deli", "我卖出的订单详情：" + result);
                    // Assigned before the code check, so after a failed reply the field holds that
                    // reply (or null) while the views still show the previous order.
                    goodsSalesDetailBean = JsonParser.getInstance().parserJson(result, GoodsSalesDetailBean.class);
                    if (goodsSalesDetailBean != null && TextUtils.equals(goodsSalesDetailBean.getCode(), "0")) {


                        // Server fee rows are copied into a fresh list and a goods-price row is
                        // inserted at index 0. Example: a reply with fees [A, B] is shown as
                        // [goods amount, A, B].
                        List<GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean> feeList = new ArrayList<>();
                        if (goodsSalesDetailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList() != null) {
                            feeList.addAll(goodsSalesDetailBean.getContent().getOrderDetailAmountVo().getOrderFeeAttributeVoList());
                        }


                        GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean orderGoodsPriceBean = new GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean.OrderFeeAttributeVoListBean();
                        orderGoodsPriceBean.setFeeAttributeName("商品金额");
                        orderGoodsPriceBean.setFeeAttributeAmount(goodsSalesDetailBean.getContent().getOrderDetailMarkVo().getTrademarkPrice());
                        feeList.add(0, orderGoodsPriceBean);

                        marketOrderSaleInfoFeeAdapter.setNewData(feeList);

                        if (goodsSalesDetailBean.getContent().getBearsTransferFee() == 1) {
                            market_order_sale_ghf.setVisibility(View.VISIBLE);
                        } else {
                            market_order_sale_ghf.setVisibility(View.GONE);
                        }


                        // Refund rows replace the adapter data only when the list is non-empty. An
                        // empty or missing list keeps the rows shown before.
                        List<GoodsSalesDetailBean.ContentBean.RefundOrderFeeAttributeVoListBean> refundList = goodsSalesDetailBean.getContent().getRefundOrderFeeAttributeVoList();
                        if (refundList != null && refundList.size() > 0) {
                            marketOrderInfoFeeAdapter.setNewData(refundList);
                        }


                        // Copied into fields because onClick, the dialogs and
                        // setDetailOrderStatusTip read them after this method returns.
                        anotherAuthStatus = goodsSalesDetailBean.getContent().getAnotherAuthStatus();
                        myAuthStatus = goodsSalesDetailBean.getContent().getMyAuthStatus();
                        myselfIsEvaluate = goodsSalesDetailBean.getContent().getMyselfIsEvaluate();
                        anotherIsEvaluate = goodsSalesDetailBean.getContent().getAnotherIsEvaluate();
                        contractStatus = goodsSalesDetailBean.getContent().getContractStatus();
                        isMeDoing = goodsSalesDetailBean.getContent().getIsMeOperateOrder();
                        acceptanceStatus = goodsSalesDetailBean.getContent().getAcceptanceStatus();
                        isQifu = goodsSalesDetailBean.getContent().getIsQifuOrder();
                        sellerSubjectSelected = goodsSalesDetailBean.getContent().getSellerSubjectSelected();
                        consumerSubjectSelected = goodsSalesDetailBean.getContent().getConsumerSubjectSelected();
                        orderNowStatus = goodsSalesDetailBean.getContent().getOrderType();
                        if (myselfIsEvaluate == 1) {
                            market_order_go_evaluate.setText("查看评价");
                        } else {
                            market_order_go_evaluate.setText("去评价");
                        }

                        // orderType 0 hides the deposit/final block; any other type fills it
                        // through dealDingShow.
                        if (orderNowStatus == 0) {
                            llDingAll.setVisibility(View.GONE);
                        } else {
                            llDingAll.setVisibility(View.VISIBLE);
                            dealDingShow(goodsSalesDetailBean.getContent());
                        }

                        //服务费优惠
                        if (goodsSalesDetailBean.getContent().getOrderDetailAmountVo().getPreferentialServiceFeeAmount() == null ||
                                goodsSalesDetailBean.getContent().getOrderDetailAmountVo().getPreferentialServiceFeeAmount().floatValue() <= 0) {
                            // The discount note is shown only for a positive preferential service
                            // fee. Null, zero or a negative value hides it.
                            tv_ding_youhui.setVisibility(View.GONE);
                        } else {
                            tv_ding_youhui.setVisibility(View.VISIBLE);
                            tv_ding_youhui.setText("（已优惠¥" + goodsSalesDetailBean.getContent().getOrderDetailAmountVo().getPreferentialServiceFeeAmount().toPlainString() + "）");
                        }
                        GoodsSalesDetailBean.ContentBean content = goodsSalesDetailBean.getContent();
                        if (content != null) {
                            //订单状态
                            GoodsSalesDetailBean.ContentBean.OrderDetailStatusVoBean orderDetailStatusVo = content.getOrderDetailStatusVo();
                            // orderStatus is stored before either status method runs, because both
                            // receive it and later taps read the field.
                            orderStatus = orderDetailStatusVo.getOrderStatus();

                            // allprice is refreshed here for the change-price dialog.
                            allprice = content.getOrderDetailAmountVo().getConsumerActualPayAmount().toPlainString();
                            // The guarantee icons first follow preOrderStatus; the after-sales
                            // branch below can override them.
                            if (orderDetailStatusVo.getPreOrderStatus() != 10) {
                                ptdbz_tv.setVisibility(View.VISIBLE);
                                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                            } else {
                                ptdbz_tv.setVisibility(View.GONE);
                                sale_detail_ptdbz_iv_2.setVisibility(View.GONE);
                                sale_detail_ptdbz_iv.setVisibility(View.GONE);
                            }
                            //售后订单
                            if (content.getRefundStatus() == 1 || content.getRefundStatus() == 2) {
                                // refundStatus 1 or 2 switches the page into after-sales mode:
                                // main process, buyer info and change sections are hidden and the
                                // refund block is shown. Status 2 hides the guarantee icons and
                                // shows the service block; status 1 shows the icons and the
                                // buyer-paid row.
                                if (content.getRefundStatus() == 2) {
                                    ptdbz_tv.setVisibility(View.GONE);
                                    sale_detail_ptdbz_iv_2.setVisibility(View.GONE);
                                    sale_detail_ptdbz_iv.setVisibility(View.GONE);
                                    ll_fuwu.setVisibility(View.VISIBLE);
                                    buy_person_payed_ll.setVisibility(View.GONE);
                                } else {
                                    buy_person_payed_ll.setVisibility(View.VISIBLE);
                                    ll_fuwu.setVisibility(View.GONE);
                                    ptdbz_tv.setVisibility(View.VISIBLE);
                                    sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                                    sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                                }
                                market_iv_more.setVisibility(View.GONE);
                                seller_bl_bg_ll.setVisibility(View.GONE);
                                layout_maijia_modify_check.setVisibility(View.GONE);
                                layout_main_process.setVisibility(View.GONE);
                                buy_user_info_ll.setVisibility(View.GONE);
                                layout_maijia_apply_refund.setVisibility(View.VISIBLE);
                                layout_market_refund_action.setVisibility(View.VISIBLE);
                                layout_maijia_zixing_banli.setVisibility(View.GONE);
                                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                                silent_contract_ll.setVisibility(View.GONE);

                                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);

                                // A null refund amount is shown as "¥ 0.00" and is not passed to
                                // saveTopoint.
                                BigDecimal consumerApplyRefundAmount = content.getOrderDetailAmountVo().getConsumerApplyRefundAmount();
                                if (consumerApplyRefundAmount == null) {
                                    sale_order_amount.setText("¥ 0.00");
                                } else {
                                    sale_order_amount.setText("¥" + StringUtils.saveTopoint(consumerApplyRefundAmount.toPlainString()));
                                }
                                sale_get_amount.setText("¥" + StringUtils.saveTopoint(content.getOrderDetailAmountVo().getSellerActualGetAmount().toPlainString()));

                                palt_get_amount.setText("¥" + StringUtils.saveTopoint(content.getOrderDetailAmountVo().getPlatformAmount().toPlainString()));
                                //平台应退
                                palt_get_amount_money.setText("¥" + StringUtils.saveTopoint(content.getOrderDetailAmountVo().getSellerActualGetRefundAmount() + ""));

                                layout_market_dianzi_hetong.setVisibility(View.GONE);
                                layout_market_apply_check_ll.setVisibility(View.GONE);
                                sale_order_info_refund_ll.setVisibility(View.VISIBLE);

                                market_goods_price_rl.setVisibility(View.VISIBLE);
                                // The progress nodes are still set here, but
                                // setDetailOrderStatusTip is not called in after-sales mode, so no
                                // countdown starts on this path.
                                setDetailOrderStatus(orderStatus);
                                // For closed statuses 80 to 83, cancelUserFlag 1, 2 or 3 picks a
                                // prefix naming who closed the order (any other value leaves it
                                // empty), and the prefix is joined with the cancel reason. The
                                // refund action buttons are shown only while refundStatus is 1.
                                if (orderStatus == 80 || orderStatus == 81 || orderStatus == 82 || orderStatus == 83) {
                                    String reasonStr = "";
                                    int cancelUserFlag = orderDetailStatusVo.getCancelUserFlag();
                                    if (cancelUserFlag == 1) {
                                        reasonStr = "买家关闭了订单，原因：";
                                    } else if (cancelUserFlag == 2) {
                                        reasonStr = "卖家关闭了订单，原因：";
                                    } else if (cancelUserFlag == 3) {
                                        reasonStr = "系统关闭了订单，原因：";
                                    }
                                    tv_order_close_reason.setText(reasonStr + orderDetailStatusVo.getCancelReason());
                                    if (content.getRefundStatus() == 1) {
                                        layout_market_refund_action.setVisibility(View.VISIBLE);
                                    } else {
                                        layout_market_refund_action.setVisibility(View.GONE);
                                    }

                                    apply_refund_type_message.setText("退款原因：" + orderDetailStatusVo.getCancelReason());

                                    if (content.getOrderDetailAmountVo().getTradeMarkTotalAmount() == null) {
                                        market_tv_goods_actual_price.setText("¥0.00");
                                    } else {
                                        market_tv_goods_actual_price.setText("¥" + StringUtils.saveTopoint(content.getOrderDetailAmountVo().getTradeMarkTotalAmount().toPlainString()));
                                    }


                                    // The wording depends on preOrderStatus, cancelUserFlag and
                                    // refundStatus. With flag 1, refundStatus 1 gives the request
                                    // texts, while any other value gives the agreed texts and
                                    // hides the reason line. Other flags change only the headline
                                    // between pending and completed.
                                    if (content.getOrderDetailStatusVo().getPreOrderStatus() == 10) {
                                        if (orderDetailStatusVo.getCancelUserFlag() == 1) {
                                            if (content.getRefundStatus() == 1) {
                                                apply_refund_type.setText("买家发起了退款");
                                                apply_refund_type_info.setText("买家申请取消订单，您同意后订单方可取消");
                                            } else {
                                                apply_refund_type.setText("您同意了买家的订单取消请求");
                                                apply_refund_type_info.setText("订单关闭，您的款项已经原路退还，请注意查收");
                                                apply_refund_type_message.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (content.getRefundStatus() == 1) {
                                                apply_refund_type.setText("卖家发起了退款");
                                            } else {
                                                apply_refund_type.setText("退款完成");
                                            }


                                            apply_refund_type_info.setText("卖家申请取消订单，您同意后订单方可取消");
                                        }
                                    } else {
                                        if (orderDetailStatusVo.getCancelUserFlag() == 1) {
                                            if (content.getRefundStatus() == 1) {
                                                apply_refund_type.setText("买家发起了退款");
                                                apply_refund_type_info.setText("买家申请取消订单，您同意后订单方可取消");
                                            } else {
                                                apply_refund_type.setText("您同意了买家的订单取消请求");
                                                apply_refund_type_info.setText("订单关闭，您的款项已经原路退还，请注意查收");
                                                apply_refund_type_message.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (content.getRefundStatus() == 1) {
                                                apply_refund_type.setText("买家发起了退款");
                                            } else {
                                                apply_refund_type.setText("退款完成");
                                            }

                                            apply_refund_type_info.setText("买家申请取消订单，您同意后订单方可取消");
                                        }
                                    }
                                } else if (orderStatus == 30 || orderStatus == 31 || orderStatus == 32) {
                                    if (content.getRefundStatus() == 1) {
                                        layout_market_refund_action.setVisibility(View.VISIBLE);
                                    } else {
                                        layout_market_refund_action.setVisibility(View.GONE);
                                    }

                                    apply_refund_type_message.setText("退款原因：" + orderDetailStatusVo.getCancelReason());

                                    if (content.getOrderDetailAmountVo().getTradeMarkTotalAmount() == null) {
                                        market_tv_goods_actual_price.setText("¥0.00");
                                    } else {
                                        market_tv_goods_actual_price.setText("¥" + StringUtils.saveTopoint(content.getOrderDetailAmountVo().getTradeMarkTotalAmount().toPlainString()));
                                    }


                                    if (content.getIsMeOperateOrder() == 1) {
                                        if (content.getRefundStatus() == 1) {
                                            apply_refund_type.setText("卖家发起了退款");
                                        } else {
                                            apply_refund_type.setText("退款完成");
                                        }
                                        apply_refund_type_info.setText("卖家申请取消订单，您同意后订单方可取消");
                                    } else {
                                        if (content.getRefundStatus() == 1) {
                                            apply_refund_type.setText("买家发起了退款");
                                            apply_refund_type_info.setText("买家申请取消订单，您同意后订单方可取消");
                                        } else {
                                            apply_refund_type.setText("您同意了买家的订单取消请求");
                                            apply_refund_type_info.setText("订单关闭，您的款项已经原路退还，请注意查收");
                                            apply_refund_type_message.setVisibility(View.GONE);
                                        }

                                    }

                                    if (content.getRefundStatus() == 1) {
                                        tv_bao_back.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_bao_back.setVisibility(View.GONE);
                                    }

                                }

                            } else {
                                // Normal mode hides the refund block and actions, shows the main
                                // process, then sets the progress nodes and the status layout.
                                market_goods_price_rl.setVisibility(View.VISIBLE);
                                sale_order_info_refund_ll.setVisibility(View.GONE);
                                layout_market_refund_action.setVisibility(View.GONE);
                                layout_main_process.setVisibility(View.VISIBLE);
                                layout_maijia_apply_refund.setVisibility(View.GONE);
                                consumer_cancel.setText("买家拒绝验收，拒绝原因:" + orderDetailStatusVo.getCancelReason());
                                setDetailOrderStatus(orderStatus);
                                // timeNum is loaded before setDetailOrderStatusTip because that
                                // method schedules the countdown that reads it. Example:
                                // operateTimeout 3600 makes the first tick show 3599 seconds,
                                // formatted from 3599000 ms.
                                if (content.getOrderDetailStatusVo() != null) {
                                    timeNum = content.getOrderDetailStatusVo().getOperateTimeout();
                                }
                                setDetailOrderStatusTip(orderStatus, contractStatus, acceptanceStatus);
                                // Closed statuses in normal mode use their own mapping from
                                // cancelUserFlag to prefix; any value other than 1, 2 or 3 gives
                                // an empty prefix.
                                if (orderStatus == 80 || orderStatus == 81 || orderStatus == 82 || orderStatus == 83) {
                                    String reasonStr;
                                    int cancelUserFlag = orderDetailStatusVo.getCancelUserFlag();
                                    if (cancelUserFlag == 1) {
                                        reasonStr = "卖家关闭了订单，原因：";
                                    } else if (cancelUserFlag == 2) {
                                        reasonStr = "买家关闭了订单，原因：";
                                    } else if (cancelUserFlag == 3) {
                                        reasonStr = "系统关闭了订单，原因：";
                                    } else {
                                        reasonStr = "";
                                    }
                                    // Without this check, a null reason would be printed as "null"
                                    // after the prefix by string concatenation.
                                    if (orderDetailStatusVo.getCancelReason() == null) {
                                        tv_order_close_reason.setText(reasonStr + "");
                                    } else {
                                        tv_order_close_reason.setText(reasonStr + orderDetailStatusVo.getCancelReason());
                                    }
                                    if (content.getRefundStatus() == 1) {
                                        layout_market_refund_action.setVisibility(View.VISIBLE);
                                    } else {
                                        layout_market_refund_action.setVisibility(View.GONE);
                                    }

                                    apply_refund_type_message.setText("退款原因：" + orderDetailStatusVo.getCancelReason());

                                    if (content.getOrderDetailAmountVo().getTradeMarkTotalAmount() == null) {
                                        market_tv_goods_actual_price.setText("¥0.00");
                                    } else {
                                        market_tv_goods_actual_price.setText("¥" + StringUtils.saveTopoint(content.getOrderDetailAmountVo().getTradeMarkTotalAmount().toPlainString()));
                                    }

                                    if (orderDetailStatusVo.getCancelUserFlag() == 1) {
                                        if (content.getRefundStatus() == 1) {
                                            apply_refund_type.setText("买家发起了退款");
                                            apply_refund_type_info.setText("买家申请取消订单，您同意后订单方可取消");
                                        } else {
                                            apply_refund_type.setText("您同意了买家的订单取消请求");
                                            apply_refund_type_info.setText("订单关闭，您的款项已经原路退还，请注意查收");
                                            apply_refund_type_message.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (content.getRefundStatus() == 1) {
                                            apply_refund_type.setText("卖家发起了退款");
                                        } else {
                                            apply_refund_type.setText("退款完成");
                                        }
                                        apply_refund_type_info.setText("卖家申请取消订单，您同意后订单方可取消");
                                    }
                                }
                                // For statuses 30 to 32, the waiting headline is set. Status 31 or
                                // 32 names the chosen change route and, through isMeDoing, whether
                                // the seller or the buyer chose it; status 30 shows the generic
                                // waiting text.
                                if (orderStatus == 30 || orderStatus == 31 || orderStatus == 32) {
                                    if (orderStatus == 31) {
                                        if (isMeDoing == 1) {
                                            tvOrderAppalyStatus.setText("等待交易完成-您已选择自行变更");
                                            tvApplayReason.setText("您可以通过和买家联系及时进行变更服务，也可直接线上办理按钮发起线上办理变更");
                                        } else {
                                            tvOrderAppalyStatus.setText("等待交易完成-买家已选择自行变更");
                                            tvApplayReason.setText("您可以通过和买家联系及时进行变更服务，也可直接线上办理按钮发起线上办理变更");
                                        }
                                    } else if (orderStatus == 32) {
                                        if (isMeDoing == 1) {
                                            tvOrderAppalyStatus.setText("等待交易完成-您已选择线上变更");
                                            tvApplayReason.setText("您可以通过和买家联系及时进行变更服务，也可直接线上办理按钮发起线上办理变更");
                                        } else {
                                            tvOrderAppalyStatus.setText("等待交易完成-买家已选择线上变更");
                                            tvApplayReason.setText("您可以通过和买家联系及时进行变更服务，也可直接线上办理按钮发起线上办理变更");
                                        }
                                    } else {
                                        tvOrderAppalyStatus.setText("等待交易完成");
                                        tvApplayReason.setText("您可以一键线上发标办理变更业务，云帆百万服务者随时为您服务");
                                    }
                                }
                            }

                        }

                        // Amounts below are formatted with StringUtils.saveTopoint. A null goods
                        // total or platform amount is shown as ¥0.00, and a null platform amount
                        // also resets fuwufei to "0".
                        GoodsSalesDetailBean.ContentBean.OrderDetailAmountVoBean orderDetailAmountVo = content.getOrderDetailAmountVo();
                        if (orderDetailAmountVo != null) {
                            //商品金额
                            if (orderDetailAmountVo.getTradeMarkTotalAmount() == null) {
                                market_tv_goods_actual_price.setText("¥0.00");
                            } else {
                                market_tv_goods_actual_price.setText("¥" + StringUtils.saveTopoint(orderDetailAmountVo.getTradeMarkTotalAmount().toPlainString()));
                            }
                            if (orderDetailAmountVo.getPlatformAmount() == null) {
                                plat_amount.setText("¥0.00");
                                fuwufei = "0";
                            } else {
                                fuwufei = orderDetailAmountVo.getPlatformAmount().toPlainString();
                                plat_amount.setText("¥" + StringUtils.saveTopoint(orderDetailAmountVo.getPlatformAmount().toPlainString()));
                            }
                            //买家实际支付的金额
                            seller_Pay_Amount.setText("买家已支付:¥" + StringUtils.saveTopoint(orderDetailAmountVo.getConsumerReallyPayAmount().toPlainString()));

                            // The same deposit value fills four views and bzjStr, which becomes
                            // the amount in the deposit pay dialog.
                            tv_maijia_baozhengjin.setText("¥ " + StringUtils.saveTopoint(orderDetailAmountVo.getSellerDeposit()));
                            sellerDeposit.setText("¥" + StringUtils.saveTopoint(orderDetailAmountVo.getSellerDeposit()));
                            order_detail_BZJ.setText("¥" + StringUtils.saveTopoint(orderDetailAmountVo.getSellerDeposit()));
                            bzjStr = String.valueOf(orderDetailAmountVo.getSellerDeposit());
                            market_order_lyj.setText("保证金:¥" + StringUtils.saveTopoint(orderDetailAmountVo.getSellerDeposit()));

                            // The guarantee fee shown is the actual pay amount ×
                            // platformAmountRatio / 100, with no rounding step. Example: 2000.00 ×
                            // 5 / 100 gives 100.00, because BigDecimal keeps the operands' scale
                            // on an exact division.
                            pay_Pt_Amount.setText("扣除平台担保费用：¥" + orderDetailAmountVo.getConsumerActualPayAmount().multiply(orderDetailAmountVo.getPlatformAmountRatio()).divide(new BigDecimal(100)));

                        }


                        // Order number, goods number and trade time come from the base info block;
                        // when that block is absent these rows keep their previous text.
                        GoodsSalesDetailBean.ContentBean.OrderDetailBaseInfoVoBean orderDetailBaseInfoVo = content.getOrderDetailBaseInfoVo();
                        if (orderDetailBaseInfoVo != null) {
                            tv_dingdan_bianhao.setText("订单编号：" + orderDetailBaseInfoVo.getOrderNo());
                            tv_shangpin_bianhao.setText("商品编号：" + orderDetailBaseInfoVo.getTrademarkNo());
                            tv_jiaoyi_shijian.setText("交易时间：" + orderDetailBaseInfoVo.getOrderTime());
                        }
                        GoodsSalesDetailBean.ContentBean.OrderDetailMarkVoBean orderDetailMarkVo = content.getOrderDetailMarkVo();

                        // jiage keeps the raw price text for the change-price dialog, while the
                        // view shows it through StringUtils.unitConver. tradeName and tradeNo are
                        // reused later by the chat, goods and online-change taps.
                        if (orderDetailMarkVo != null) {

                            //商品价格
                            if (orderDetailMarkVo.getTrademarkPrice() == null) {
                                jiage = "0";
                                market_tv_goods_price.setText("0");
                            } else {
                                jiage = orderDetailMarkVo.getTrademarkPrice().toPlainString();
                                market_tv_goods_price.setText(StringUtils.unitConver(orderDetailMarkVo.getTrademarkPrice().toPlainString()));
                            }

                            market_tv_goods_name.setText(orderDetailMarkVo.getTrademarkName());
                            tradeName = orderDetailMarkVo.getTrademarkName();
                            tradeNo = orderDetailMarkVo.getTrademarkNo();
                            ImageLoadHelper.glideShowImageWithUrl(this, orderDetailMarkVo.getTrademarkThumbnail(), market_iv_goods_image);
                        }
                        // Contact data feeds both the chat tap (code, name, and the avatar from
                        // the base info block) and the buyer rows. The ID number is written into a
                        // view that is kept hidden.
                        GoodsSalesDetailBean.ContentBean.OrderDetailContactVoBean orderDetailContactVo = content.getOrderDetailContactVo();
                        if (orderDetailContactVo != null) {
                            cousumerNo = orderDetailContactVo.getConsumerCode();
                            consumerName = orderDetailContactVo.getConsumerName();
                            customerPath = content.getOrderDetailBaseInfoVo().getUserHeadPic();
                            tv_maijia_name.setText("买家姓名：" + orderDetailContactVo.getConsumerName());
                            //买家信息
                            market_tv_name.setText("姓名：" + orderDetailContactVo.getConsumerName());
                            market_tv_phone.setText("电话：" + orderDetailContactVo.getContactsPhone());
                            market_tv_address.setText("地址：" + orderDetailContactVo.getContactsAddr());
                            market_tv_title.setText("职位：" + orderDetailContactVo.getContactsPost());
                            buy_person_user_name.setText("姓名：" + orderDetailContactVo.getConsumerName());
                            buy_person_info_id.setVisibility(View.GONE);
                            buy_person_info_id.setText("身份证号：" + orderDetailContactVo.getIdNumber());
                            buy_person_info_phone.setText("联系方式：" + orderDetailContactVo.getContactsPhone());
                        }


                        // The bidding-order block sets qifuOrderNo and qifuStatus for the
                        // online-result tap and picks the hint text; statuses not listed leave the
                        // previous hint unchanged.
                        GoodsSalesDetailBean.ContentBean.QifuOrderQueryStatusVoBean qifuOrderQueryStatusVo = content.getQifuOrderQueryStatusVo();
                        if (qifuOrderQueryStatusVo != null) {

                            qifuOrderNo = qifuOrderQueryStatusVo.getOrderNo();
                            //线上变更
                            sale_dingdan_type.setText(qifuOrderQueryStatusVo.getOrderStatusStr());
                            qifuStatus = qifuOrderQueryStatusVo.getOrderStatus();
                            switch (qifuStatus) {
                                case "0":
                                case "1":
                                case "2":
                                case "60":
                                case "96":
                                    online_msg.setText("您可以通过和买家联系及时进行变更服务");
                                    break;
                                case "10":
                                    online_msg.setText("招标订单审核中，审核通过后服务者会前来为您报价服务");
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
                                case "70":
                                    online_msg.setText("订单退款中，若您还需要线上办理变更，在招标市场进行需求发布即可");
                                    break;
                                case "80":
                                case "99":
                                    online_msg.setText("变更服务已完成，等待买家验收中，您可以联系买家进行验收哦");
                                    break;
                                case "97":
                                case "98":
                                    online_msg.setText("退款已完成");
                                    break;
                            }
                        }
                    }


                    break;

                case "/trade/order/seller/updateprice": //修改价格

                    dealWithModifyPrice(result);
                    break;
                case "/trade/order/seller/cancel"://卖家取消订单
                    dealWithCancelOrder(result);
                    break;
                case "/v1/user/validateCode/send"://获取验证码
                    tipGetCode(result);
                    break;
                case "/v1/user/validateCode/check"://验证验证码是否正确
                    checkCode(result);
                    break;
                case "/trade/order/updateoffline"://买家选择自行变更的结果
                    dealWithChangeWayOffline(result);
                    break;
                //同意退款
                case "/trade/order/refund/seller/applyrefund/update" + 2:
                    // Agree and refuse replies arrive under the api name with 2 or 3 appended by
                    // agreeRefund.
                    dealOrderAction(result, 2);
                    break;
                //拒绝退款
                case "/trade/order/refund/seller/applyrefund/update" + 3:
                    dealOrderAction(result, 3);
                    break;
                case "/trade/order/contract/preview"://预览电子合同
                    previewHt(result);
                    break;
                case "/trade/order/contract/seller/sign"://卖家查询合同
                    dealSellerHT(result);
                    break;
                case "/trade/contract/setting/subject/list"://获取主体列表
                    dealSubjectInfo(result);
                    break;
                case "/trade/contract/setting/save"://设置主体列表
                    dealSaveInfo(result);
                    break;
                // The resource reply's content is opened as an address in ReceiptActivity without
                // a code check, so a reply lacking content throws and is dropped by the catch.
                case "/trade/order/contract/resourceUrl"://获取合同路径
                    JSONObject jsonObject = new JSONObject(result);
                    String content = jsonObject.getString("content");
                    Intent zjmx2 = new Intent(getApplicationContext(), ReceiptActivity.class);
                    zjmx2.putExtra("url", content);
                    zjmx2.putExtra("title", "预览电子合同");
                    startActivity(zjmx2);
                    break;

            }
        } catch (JSONException e) {

        }

    }

    /**
     * A code of "0" confirms the saved subject and ticks the checkbox. A failed save never gets
     * here, so the checkbox stays unticked.
     */
    private void dealSaveInfo(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.getString("code").equals("0")) {
            contract_select_iv.setImageResource(R.drawable.select);
            isSelectContract = true;
            toastShow("设置成功");
        } else {
            toastShow(jsonObject.getString("msg"));
        }
    }

    /**
     * With at least one subject, a picker lets the seller save one, cancel (which unticks the box)
     * or add a new subject. With none, the seller is sent to authentication instead. Adding or
     * authenticating a company requires myAuthStatus 1; otherwise a prompt asks for personal
     * authentication first.
     */
    private void dealSubjectInfo(String result) throws JSONException {
        UserSubjectListBean userSubjectListBean = JsonParser.getInstance().parserJson(result, UserSubjectListBean.class);
        if (userSubjectListBean.getContent().size() > 0) {
            final SubjectContractDialog subjectContractDialog = new SubjectContractDialog(mActivity, R.style.base_dialog, userSubjectListBean);
            subjectContractDialog.show();
            subjectContractDialog.setSubjectListLinstener(new SubjectContractDialog.SubjectListLinstener() {
                @Override
                public void commit(String subjectId, int subjectType) {
                    // An empty id keeps the picker open and prompts for a choice.
                    if (TextUtils.isEmpty(subjectId)) {
                        toastShow("请选择签署合同的主体");
                    } else {
                        // The box is ticked only once the save reply confirms the subject.
                        //调用设置
                        saveSubject(subjectId, subjectType);
                        subjectContractDialog.dismiss();
                    }
                }

                @Override
                public void cancel() {
                    contract_select_iv.setImageResource(R.drawable.icon_coupon_select_no);
                    isSelectContract = false;
                    subjectContractDialog.dismiss();
                }

                @Override
                public void addSubject() {
                    // The picker closes before the add dialog's choices run. The personal option
                    // there only closes the dialog.
                    final SelectAddSubjectDialog selectAddSubjectDialog = new SelectAddSubjectDialog(mActivity, R.style.base_dialog);
                    selectAddSubjectDialog.show();
                    subjectContractDialog.dismiss();
                    selectAddSubjectDialog.setSelectAddSubjectLinstener(new SelectAddSubjectDialog.SelectAddSubjectLinstener() {
                        @Override
                        public void singlePerson() {
                            selectAddSubjectDialog.dismiss();
                        }

                        @Override
                        public void compony() {
                            Intent intent;
                            if (myAuthStatus == 1) {
                                selectAddSubjectDialog.dismiss();
                                intent = new Intent(mActivity, AccountInfoAddActivity.class);
                                intent.putExtra("isEdit", false);
                                intent.putExtra("from", 2);
                                startActivity(intent);
                            } else {
                                toastShow("请先完成个人认证");
                            }
                        }
                    });
                }
            });
        } else {

            // With no subjects yet, the personal option opens real-name authentication and the
            // company option follows the same myAuthStatus rule as above.
            final SelectAuthenticationTypeDialog selectAuthenticationTypeDialog = new SelectAuthenticationTypeDialog(mActivity, R.style.base_dialog);
            selectAuthenticationTypeDialog.show();
            selectAuthenticationTypeDialog.setSelectAuthenticationTypeDialogLinstener(new SelectAuthenticationTypeDialog.SelectAuthenticationTypeDialogLinstener() {
                @Override
                public void singlePerson() {
                    selectAuthenticationTypeDialog.dismiss();
                    startActivity(new Intent(mActivity, RealNameAuthActivity.class));
                }

                @Override
                public void compony() {
                    Intent intent;
                    if (myAuthStatus == 1) {
                        selectAuthenticationTypeDialog.dismiss();
                        intent = new Intent(mActivity, AccountInfoAddActivity.class);
                        intent.putExtra("isEdit", false);
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    } else {
                        toastShow("请先完成个人认证");
                    }
                }
            });
        }

    }

    /**
     * Passes every argument straight into the market pay dialog's builder. The inner listener
     * forwards commit events to listener only when it is not null.
     */
    public void showSelectPayTypeDialog(String orderNums, String price, String productName, String iniRtnVal, int inBussType, int from, String couponCode, String couponFee, final SelectPayTypeDialog.OnMyClickListener listener) {
        ((MarketSelectPayTypeDialog) new MarketSelectPayTypeDialog().builder(this)).setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .withOrderNums(orderNums)
                .withProductName(productName)
                .withPrice(price)
                .withFrom(from)
                .withCouponCode(couponCode)
                .withCouponFee(couponFee)
                .withIniRtnVal(iniRtnVal)
                .withInBussType(inBussType)
                .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int mPayType, boolean weixin_is_success) {
                        if (listener != null) {
                            listener.onClickCommit(mPayType, weixin_is_success);
                        }
                    }
                }).show();
    }

    /**
     * Sets the normal-mode layout for one status. Each listed status sets the visibility of many
     * sections itself; an unlisted status, such as 70's neighbours outside the switch, changes
     * only the two views set before the switch. The contract label here uses the same
     * contractState 4 / consumerSubjectSelected 1 test as the contract tap.
     */
    private void setDetailOrderStatusTip(int status, int contractState, int acceptanceState) {
        consumer_pay_tv_info.setVisibility(View.GONE);
        consumr_pay_ll.setVisibility(View.VISIBLE);
        switch (status) {
            // Status 10 starts the countdown with timerTask. Scheduling the same TimerTask again,
            // or scheduling after the timer was cancelled, throws IllegalStateException, which is
            // only logged, so repeated detail loads keep the first countdown running on the
            // refreshed timeNum.
            case 10:
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#FFF7F8"));
                consumer_pay_tv.setText("买家未付款");
                sale_detail_ptdbz_iv_2.setVisibility(View.GONE);
                sale_detail_ptdbz_iv.setVisibility(View.GONE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                look_online_result1.setVisibility(View.GONE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.GONE);
                market_tv_status_tip.setText("买家已拍下");
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                dianzihetong_tv.setText("预览《交易担保服务协议》");
                market_iv_more.setVisibility(View.VISIBLE);
                layout_maijia_yipaixia.setVisibility(View.VISIBLE);
                layout_maijia_modify_price.setVisibility(View.VISIBLE);
                try {
                    timer.schedule(timerTask, 0, 1000);
                } catch (Exception e) {
                    Log.i("sun", "异常==" + e);
                }
                actual_price_info_ll.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.GONE);
                buy_person_info_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.GONE);
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                layout_market_dianzi_hetong.setVisibility(View.GONE);
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                break;
            // Status 15 shows a fixed waiting text in tvTime and starts no countdown.
            case 15:
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#FFF7F8"));
                consumer_pay_tv.setText("买家未付款");
                market_tv_status_tip.setText("买家待支付尾款");
                tvTime.setText("正在等待买家支付尾款");
                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                look_online_result1.setVisibility(View.GONE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                dianzihetong_tv.setText("预览《交易担保服务协议》");
                market_iv_more.setVisibility(View.GONE);
                layout_maijia_yipaixia.setVisibility(View.VISIBLE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                actual_price_info_ll.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.GONE);
                buy_person_info_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.GONE);
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                layout_market_dianzi_hetong.setVisibility(View.GONE);
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                break;
            // Status 20 shows the consent row and the deposit pay section; onClick refuses the
            // deposit payment until the consent box is ticked.
            case 20:
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.VISIBLE);
                sale_order_pay_type.setText("商品总金额");
                look_online_result1.setVisibility(View.GONE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                dianzihetong_tv.setText("预览《交易担保服务协议》");
                try {
                    // Same single-schedule rule as the status-10 timer. Later loads throw into the
                    // catch, and the running deposit countdown continues. The status-10 countdown
                    // is stopped first so only one task counts timeNum down.
                    timer.cancel();
                    bzj_timer.schedule(bzj_timerTask, 0, 1000);
                } catch (Exception e) {
                    Log.i("sun", "异常==" + e);
                }
                layout_maijia_yipaixia.setVisibility(View.GONE);
                market_iv_more.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.VISIBLE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.GONE);
                actual_price_info_ll.setVisibility(View.GONE);
                buy_person_info_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.GONE);
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.VISIBLE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                layout_market_dianzi_hetong.setVisibility(View.GONE);
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                break;
            // Status 40 shows the modify-check entry and the paid-deposit row. The contract label
            // switches to "view" once contractState is 4 or the buyer has picked a subject.
            case 40:
                market_iv_more.setVisibility(View.GONE);
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                if (contractState != 4 && consumerSubjectSelected != 1) {
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.GONE);
                } else {
                    dianzihetong_tv.setText("查看《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.VISIBLE);
                }
                market_consumer_cancel_ll.setVisibility(View.GONE);
                look_online_result1.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.VISIBLE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                layout_maijia_zixing_banli.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                layout_maijia_yipaixia.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                market_status_name.setText("待验收");
                buy_user_info_ll.setVisibility(View.VISIBLE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                market_status_des.setText("请尽快办理，并提交验收资料！");
                buy_person_info_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.VISIBLE);
                tv_fanhuan.setVisibility(View.GONE);
                tv_baozhengjin.setText("已支付保证金");
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.VISIBLE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                // In every paid status, the contract row is shown only for orderType 0.
                if (orderNowStatus == 0) {
                    layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                } else {
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                }
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                break;
            // For statuses 90 and 91, myselfIsEvaluate 1 gives the finished label and any other
            // value the pending one. The deposit return note and the review section are shown.
            case 90:
            case 91:
                market_iv_more.setVisibility(View.GONE);
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                if (orderNowStatus == 0) {
                    layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                } else {
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                }
                sale_detail_ptdbz_iv_2.setVisibility(View.GONE);
                sale_detail_ptdbz_iv.setVisibility(View.GONE);
                consumer_pay_tv_info.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                if (myselfIsEvaluate == 1 && anotherAuthStatus == 1) {
                    comment_info_type.setText("交易完成");
                } else if (myselfIsEvaluate == 1) {
                    comment_info_type.setText("交易完成");
                } else {
                    comment_info_type.setText("待评价");
                }
                if (contractState != 4 && consumerSubjectSelected != 1) {
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.GONE);
                } else {
                    dianzihetong_tv.setText("查看《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.VISIBLE);
                }
                layout_maijia_zixing_banli.setVisibility(View.GONE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                look_online_result1.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                layout_maijia_yipaixia.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                market_status_name.setText("待评价");
                market_status_des.setText("可以给买家做出评价哦");
                buy_user_info_ll.setVisibility(View.VISIBLE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                buy_person_info_ll.setVisibility(View.VISIBLE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.VISIBLE);
                tv_fanhuan.setVisibility(View.VISIBLE);
                tv_baozhengjin.setText("保证金");
                buy_person_payed_ll.setVisibility(View.GONE);
                seller_wait_pj_ll.setVisibility(View.VISIBLE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                break;
            // Status 30 shows the self-handling section, the change-route choice and the offline
            // change button.
            case 30:
                layout_maijia_zixing_banli.setVisibility(View.VISIBLE);
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                look_online_result1.setVisibility(View.GONE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.VISIBLE);
                market_iv_more.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                if (contractState != 4 && consumerSubjectSelected != 1) {
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.GONE);
                } else {
                    dianzihetong_tv.setText("查看《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.VISIBLE);
                }
                buy_user_info_ll.setVisibility(View.VISIBLE);
                buy_person_info_ll.setVisibility(View.GONE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.VISIBLE);
                tv_fanhuan.setVisibility(View.GONE);
                tv_baozhengjin.setText("已支付保证金");
                layout_maijia_yipaixia.setVisibility(View.GONE);
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.VISIBLE);
                market_tv_offline_change.setVisibility(View.VISIBLE);
                if (orderNowStatus == 0) {
                    layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                } else {
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                }
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                break;
            // Status 31 hides the offline button but keeps the self-handling section and the
            // offline apply-check row. acceptanceState 3 shows the buyer-rejection reason.
            case 31:
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                look_online_result1.setVisibility(View.GONE);
                if (acceptanceState == 3) {
                    market_consumer_cancel_ll.setVisibility(View.VISIBLE);
                } else {
                    market_consumer_cancel_ll.setVisibility(View.GONE);
                }
                ptdbz_tv.setVisibility(View.VISIBLE);
                market_iv_more.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                if (contractState != 4 && consumerSubjectSelected != 1) {
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.GONE);
                } else {
                    dianzihetong_tv.setText("查看《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.VISIBLE);
                }
                layout_maijia_zixing_banli.setVisibility(View.VISIBLE);
                market_tv_offline_change.setVisibility(View.GONE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.VISIBLE);
                layout_maijia_yipaixia.setVisibility(View.GONE);
                buy_person_info_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.VISIBLE);
                tv_fanhuan.setVisibility(View.GONE);
                tv_baozhengjin.setText("已支付保证金");
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                if (orderNowStatus == 0) {
                    layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                } else {
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                }
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.VISIBLE);
                break;
            // Status 32 shows the online-change waiting block and the online apply-check row.
            // acceptanceState 3 shows the rejection reason and hides the online result link.
            case 32:
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                sale_detail_ptdbz_iv_2.setVisibility(View.VISIBLE);
                sale_detail_ptdbz_iv.setVisibility(View.VISIBLE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                if (acceptanceState == 3) {
                    market_consumer_cancel_ll.setVisibility(View.VISIBLE);
                    look_online_result1.setVisibility(View.GONE);
                } else {
                    market_consumer_cancel_ll.setVisibility(View.GONE);
                }
                ptdbz_tv.setVisibility(View.VISIBLE);
                market_iv_more.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.VISIBLE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                if (contractState != 4 && consumerSubjectSelected != 1) {
                    dianzihetong_tv.setText("预览《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.GONE);
                } else {
                    dianzihetong_tv.setText("查看《交易担保服务协议》");
                    tvHetongRead.setVisibility(View.VISIBLE);
                }
                layout_maijia_zixing_banli.setVisibility(View.GONE);
                layout_wait_for_maijia_fabu_xianshang_biangeng.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.VISIBLE);
                buy_person_info_ll.setVisibility(View.GONE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                layout_maijia_yipaixia.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.VISIBLE);
                tv_fanhuan.setVisibility(View.GONE);
                tv_baozhengjin.setText("已支付保证金");
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                if (orderNowStatus == 0) {
                    layout_market_dianzi_hetong.setVisibility(View.VISIBLE);
                } else {
                    layout_market_dianzi_hetong.setVisibility(View.GONE);
                }
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.VISIBLE);
                break;
            // Statuses 70 to 72 hide the main process and show the refunding section.
            case 70:
            case 71:
            case 72:
                market_iv_more.setVisibility(View.GONE);
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                consumer_pay_tv.setText("买家已支付");
                sale_detail_ptdbz_iv_2.setVisibility(View.GONE);
                sale_detail_ptdbz_iv.setVisibility(View.GONE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                layout_maijia_zixing_banli.setVisibility(View.GONE);
                layout_main_process.setVisibility(View.GONE);
                layout_maijia_agree_refunding_ll.setVisibility(View.VISIBLE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                layout_market_dianzi_hetong.setVisibility(View.GONE);
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                break;
            // Statuses 80 to 83 show the closed section. The payment label depends on
            // preOrderStatus 10, read again from goodsSalesDetailBean.
            case 80:
            case 81:
            case 82:
            case 83:
                market_iv_more.setVisibility(View.GONE);
                consumr_pay_ll.setBackgroundColor(Color.parseColor("#F6F9FF"));
                if (goodsSalesDetailBean.getContent().getOrderDetailStatusVo().getPreOrderStatus() == 10) {
                    consumer_pay_tv.setText("买家未付款");
                } else {
                    consumer_pay_tv.setText("买家已支付");
                }
                sale_detail_ptdbz_iv_2.setVisibility(View.GONE);
                sale_detail_ptdbz_iv.setVisibility(View.GONE);
                silent_contract_ll.setVisibility(View.GONE);
                sale_order_pay_type.setText("商品总金额");
                layout_maijia_agree_refunding_ll.setVisibility(View.GONE);
                layout_maijia_zixing_banli.setVisibility(View.GONE);
                market_consumer_cancel_ll.setVisibility(View.GONE);
                look_online_result1.setVisibility(View.GONE);
                ptdbz_tv.setVisibility(View.GONE);
                layout_market_apply_check__online_ll.setVisibility(View.GONE);
                layout_wait_for_maijia_complete_xianshang_biangeng.setVisibility(View.GONE);
                buy_person_info_ll.setVisibility(View.GONE);
                layout_main_process.setVisibility(View.GONE);
                layout_order_close_for_maijia_close.setVisibility(View.VISIBLE);
                actual_price_info_ll.setVisibility(View.GONE);
                layout_maijia_yipaixia.setVisibility(View.GONE);
                layout_maijia_modify_price.setVisibility(View.GONE);
                layout_wait_for_maijia_pay_baozhengjin.setVisibility(View.GONE);
                buy_user_info_ll.setVisibility(View.GONE);
                seller_person_payed_ll.setVisibility(View.GONE);
                buy_person_payed_ll.setVisibility(View.GONE);
                layout_maijia_modify_check.setVisibility(View.GONE);
                layout_maijia_modify_pay.setVisibility(View.GONE);
                seller_pay_bzj_ll.setVisibility(View.GONE);
                seller_bl_bg_ll.setVisibility(View.GONE);
                layout_market_dianzi_hetong.setVisibility(View.GONE);
                seller_wait_pj_ll.setVisibility(View.GONE);
                layout_market_apply_check_ll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the five progress nodes in order, each status checking a leading run of them: 10 → 1,
     * 20 → 2, 30 and 32 → 3, 31 and 40 → 4, 90 and 91 → all 5. Any other status, such as 15 or the
     * closed ones, leaves the icons as an earlier call or the layout set them.
     */
    private void setDetailOrderStatus(int status) {
        switch (status) {
            case 10:
                iv_yipaixia.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_fukuan.setImageResource(R.drawable.orders_node_unchecked);
                iv_maijia_baozhengjin.setImageResource(R.drawable.orders_node_unchecked);
                iv_maijia_djywc.setImageResource(R.drawable.orders_node_unchecked);
                iv_dai_pingjia.setImageResource(R.drawable.orders_node_unchecked);
                break;
            case 20:
                iv_yipaixia.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_fukuan.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_baozhengjin.setImageResource(R.drawable.orders_node_unchecked);
                iv_maijia_djywc.setImageResource(R.drawable.orders_node_unchecked);
                iv_dai_pingjia.setImageResource(R.drawable.orders_node_unchecked);
                break;
            case 40:
                iv_yipaixia.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_fukuan.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_baozhengjin.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_djywc.setImageResource(R.drawable.orders_node_checked);
                iv_dai_pingjia.setImageResource(R.drawable.orders_node_unchecked);
                break;
            case 90:
            case 91:
                iv_yipaixia.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_fukuan.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_baozhengjin.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_djywc.setImageResource(R.drawable.orders_node_checked);
                iv_dai_pingjia.setImageResource(R.drawable.orders_node_checked);
                break;
            case 30:
            case 32:
                iv_yipaixia.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_fukuan.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_baozhengjin.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_djywc.setImageResource(R.drawable.orders_node_unchecked);
                iv_dai_pingjia.setImageResource(R.drawable.orders_node_unchecked);
                break;
            case 31:
                iv_yipaixia.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_fukuan.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_baozhengjin.setImageResource(R.drawable.orders_node_checked);
                iv_maijia_djywc.setImageResource(R.drawable.orders_node_checked);
                iv_dai_pingjia.setImageResource(R.drawable.orders_node_unchecked);
                break;
            default:
                break;
        }
    }

    /**
     * A failure from any request, not only the detail load, hides the content and the title icons
     * and shows the network error view. That view's retry reloads the detail after 3 s.
     */
    @Override
    public void getDataFail(String msg, Object... code) {
        llContainer.setVisibility(View.GONE);
        market_iv_kefu.setVisibility(View.GONE);
        market_iv_more.setVisibility(View.GONE);
        mEmptyView.errorNet();
        toastShow(msg);
    }

    /**************************************     公共的对话框 取消等      ****************************************/
    private void selectRefundReasons() {
        // The reason list comes from the market_order_cancel_reason_2 array resource, and the
        // chosen reason text goes straight to cancelOrder.
        MarketOrderCancelDialog reasonsDialogFragment = new MarketOrderCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dataArray", R.array.market_order_cancel_reason_2);
        bundle.putString("title", "选择取消原因");
        bundle.putString("positiveAction", "确定");
        bundle.putString("negativeAction", "再想想");
        reasonsDialogFragment.setArguments(bundle);
        reasonsDialogFragment.show(getFragmentManager(), "cancel_reasons");
        reasonsDialogFragment.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean reason) {
                String reasonStr = reason.getReason();
                //调用取消 进行状态修改
                cancelOrder(reasonStr);
                Log.i("deli", "买家选择的退款理由：" + reasonStr);
            }
        });
    }

    /**
     * Same dialog with the refusal array and button labels. The chosen reason is sent through
     * agreeRefund with refundStatus 3 as the seller's result text.
     */
    private void selectRefuseRefundReasons() {
        MarketOrderCancelDialog reasonsDialogFragment = new MarketOrderCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dataArray", R.array.market_refuse_refund_reason);
        bundle.putString("title", "选择拒绝原因");
        bundle.putString("positiveAction", "拒绝");
        bundle.putString("negativeAction", "取消");
        reasonsDialogFragment.setArguments(bundle);
        reasonsDialogFragment.show(getFragmentManager(), "cancel_reasons");
        reasonsDialogFragment.setReasonsSelectedCallBack(new MarketOrderCancelDialog.ReasonsSelectedCallBack() {
            @Override
            public void onReasonsSelected(OrderCancleBean reason) {
                String reasonStr = reason.getReason();
                //调用拒绝退款
                agreeRefund(3, reasonStr);
                Log.i("deli", "卖家拒绝的理由：" + reasonStr);
            }
        });
    }

    /**
     * 修改价格
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_edittext, null);
        final EditText input = view.findViewById(R.id.et_input);
        input.setHint("商品价格不得低于0元");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder inputAlertBuilder = new AlertDialog.Builder(this);
        inputAlertBuilder.setTitle("更改价格")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(view)
                .setNegativeButton("取消", null);
        inputAlertBuilder.setPositiveButton("确认更改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String editText = input.getText().toString();
                if (TextUtils.isEmpty(editText)) {
                    toastShow("请先输入修改金额");
                    return;
                }

                if (Double.parseDouble(editText) <= 0) {
                    toastShow("商品价格必须大于0元");
                    return;
                }
            }
        });

        inputAlertBuilder.show();
    }


    /**
     * Builds the agree-refund confirmation. Confirming closes it and leads to the code dialog;
     * when isMeDoing and isQifu are both 1, an extra alert about the open bidding order must be
     * accepted first. The refund itself is sent only after checkCode accepts the code.
     */
    private void initRefundDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("同意退款后，订单将会被关闭，款项全部退还至买家，确认将要操作吗？");
        TextView tvCancel = view.findViewById(R.id.tv_add_price);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        tvCancel.setText("取消");
        tvContinue.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
                if (codeDialog == null) {
                    if (isMeDoing == 1 && isQifu == 1) {

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MarketOrderSalesDetailActivity.this);
                        builder.setTitle("提示").setMessage("你有未取消的招投标订单，是否继续退款？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        initCodeDialog();
                                    }
                                }).setNegativeButton("取消", null);
                        builder.show();

                    } else {
                        initCodeDialog();
                    }
                    codeDialog.show();
                } else {

                    // With codeDialog already built, it is shown only if not already visible,
                    // after the bidding-order alert when that applies.
                    if (isMeDoing == 1 && isQifu == 1) {

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MarketOrderSalesDetailActivity.this);
                        builder.setTitle("提示").setMessage("你有未取消的招投标订单，是否继续退款？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!codeDialog.isShowing()) {
                                            codeDialog.show();
                                        }
                                    }
                                }).setNegativeButton("取消", null);
                        builder.show();

                    } else {
                        if (!codeDialog.isShowing()) {
                            codeDialog.show();
                        }
                    }
                }
            }
        });
        refundDialog = new Dialog(this, R.style.base_dialog);
        refundDialog.setContentView(view);
    }

    /**
     * Builds the verification dialog and replaces etCode, btGetCode and codeDialog each time it
     * runs. Get-code sends only when timeNumTwo is 60; cancel clears the input, ends a running
     * countdown and closes the dialog; OK sends the typed code to be checked.
     */
    private void initCodeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_verification_code, null);
        etCode = view.findViewById(R.id.et_code);
        btGetCode = view.findViewById(R.id.bt_get_code);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap at 60 sends a code and starts daoJiShi. Its immediate
                // first tick makes the count 59, so any tap in the next minute falls into the 1–59
                // branch and only shows a toast.
                if (timeNumTwo == 60) {//进行下一步，输入验证码
                    requestValidateCode();
                    daoJiShi();
                } else {
                    if (timeNumTwo > 0 && timeNumTwo < 60) {
                        toastShow("验证码已发送，请勿重复获取");
                    }

                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCode.setText("");
                // Setting 0 makes the running timer restore the button and reset to 60 on its next
                // tick instead of continuing the count.
                if ((timeNumTwo > 0 && timeNumTwo < 60)) {
                    //清空倒计时
                    timeNumTwo = 0;
                }
                codeDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString();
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
     * Only sysfrom is posted. tipGetCode handles the reply.
     */
    private void requestValidateCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/send", params, "/v1/user/validateCode/send");
    }


    /**
     * The typed code goes in the query string of the check address with an empty body. checkCode
     * handles the reply.
     */
    private void requestValidateCode(String code) {
        HashMap<String, Object> params = new HashMap<>();
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/v1/user/validateCode/check?validateCode=" + code, params, "/v1/user/validateCode/check");

    }

    /**
     * Reports success whenever the parsed reply has any code value at all. Only a null bean or a
     * null code gives the failure toast.
     */
    private void tipGetCode(String result) throws JSONException {
        ModifyPhoneBean modifyPhoneBean = JsonParser.getInstance().parserJson(result, ModifyPhoneBean.class);
        if (modifyPhoneBean != null && modifyPhoneBean.code != null && !modifyPhoneBean.code.equals(null)) {
            ToastUtil.getInstance().showToast(this, "验证码已发到您手机,请注意查收");
        } else {
            ToastUtil.getInstance().showToast(this, "验证码已发送失败");
        }
    }

    /**
     * Code "0" clears the input, ends the countdown and closes the dialog, then sends the refund
     * agreement with refundStatus 2. Any other code only shows the wrong-code toast.
     */
    private void checkCode(String result) throws JSONException {
        CheckValidateCodeModel checkValidateCodeModel = JsonParser.getInstance().parserJson(result, CheckValidateCodeModel.class);
        if ("0".equals(checkValidateCodeModel.code)) {
            if (codeDialog != null) {//还原dialog
                etCode.setText("");
                timeNumTwo = 0;
                codeDialog.dismiss();
            }
            agreeRefund(2, "同意退款");//同意退款

        } else {
            ToastUtil.getInstance().showToast(this, "验证码不正确");
        }
    }

    /**
     * Starts a one-second timer with no initial delay that counts timeNumTwo down and shows the
     * seconds left on the button. At 0 the next tick restores the button text, sets 60 again and
     * cancels this timer, which allows sending again. From 60 that takes 60 ticks down to 0 and
     * one more to reset.
     */
    private void daoJiShi() {
        final Timer runTimer = new Timer();
        // 每隔1000ms
        runTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timeNumTwo > 0) {
                    --timeNumTwo;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("再次发送" + timeNumTwo + "s");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btGetCode.setText("获取验证码");
                        }
                    });
                    timeNumTwo = 60;
                    runTimer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * Opens a bottom sheet with a number field. The title is the message from the price dialog,
     * and the field is prefilled with the value passed along, or hinted "0" when that value is
     * empty. Confirm passes the title and typed text back through jine.setMoney, so jine must
     * still be the dialog that opened this sheet.
     */
    private void setTextArea2(final String title, final String tvVeiw){
        DialogHelper.Builder ib = new DialogHelper.Builder().setWidth(DensityUtil.getScreenWidth(this)).setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_bidding_new_input)
                .bindView(new DialogHelper.IBindView() {
                    @Override
                    public void bindView(View v) {
                        inputTitleTv = v.findViewById(R.id.dialog_bidding_list_title);
                        inputTitleTv.setVisibility(View.VISIBLE);
                        inputTitleTv.setText(title);
                        inputTv = v.findViewById(R.id.bindding_qssqzs_bz_content);
                        inputTv.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if(TextUtils.isEmpty(tvVeiw)){
                            inputTv.setHint("0");
                        }else {
                            inputTv.setText(tvVeiw);
                            inputTv.setSelection(tvVeiw.length());
                        }

                        down_dialog_demo_2_parent_lin = v.findViewById(R.id.down_dialog_demo_2_parent_id);
                        down_dialog_demo_2_parent_lin.setVisibility(View.GONE);
                    }
                })
                .clickId(R.id.dialog_bidding_buttom_btn_cancle, R.id.dialog_bidding_buttom_btn_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View v, Dialog dialog) {
                        switch (v.getId()) {
                            case R.id.dialog_bidding_buttom_btn_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_buttom_btn_sure:
                                String input = inputTv.getText().toString();
                                jine.setMoney(title,input);
                                dialog.dismiss();
                                break;

                        }
                    }
                });
        ib.create().show(getSupportFragmentManager(), "market_input");
    }

    /**
     * Asks for this order's contract resource address from the main base URL; the matching reply
     * case opens it in ReceiptActivity.
     */
    private void getHeTong() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/trade/order/contract/resourceUrl", map, "/trade/order/contract/resourceUrl");
    }


    /**
     * 首付，尾款的显示
     */
    private void dealDingShow(GoodsSalesDetailBean.ContentBean content) {

        // Compares the buyer's paid amount with the deposit total as floats. Paid above the
        // deposit marks both the deposit and the final payment done; paid 0 marks both pending
        // with 0.00 paid; anything else, including paying exactly the deposit, marks the deposit
        // done and the final payment pending. Example: deposit 300, paid 300 gives the third case,
        // and paid 1000 the first.
        if (content.getOrderDetailAmountVo().getConsumerReallyPayAmount().floatValue() > content.getOrderDetailAmountVo().getDepositTotalAmount().floatValue()) {
            tvDingStatus.setBackgroundResource(R.drawable.bought_3d7eff_8dp);
            tvWeiStatus.setBackgroundResource(R.drawable.bought_3d7eff_8dp);
            tvDingInfo.setVisibility(View.GONE);
            tvDingStatus.setText("已完成");
            tvWeiStatus.setText("已完成");
            tvDingStatus.setTextColor(Color.parseColor("#3D7EFF"));
            tvWeiStatus.setTextColor(Color.parseColor("#3D7EFF"));
            tvDingYing.setText("¥" + content.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥" + content.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvWeiYing.setText("¥" + content.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥" + content.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());

        } else if (content.getOrderDetailAmountVo().getConsumerReallyPayAmount().floatValue() == 0) {
            tvDingStatus.setBackgroundResource(R.drawable.red_stroke_de1922_shape);
            tvWeiStatus.setBackgroundResource(R.drawable.red_stroke_de1922_shape);
            tvDingInfo.setVisibility(View.GONE);
            tvDingStatus.setText("未完成");
            tvWeiStatus.setText("未完成");
            tvDingStatus.setTextColor(Color.parseColor("#de1922"));
            tvWeiStatus.setTextColor(Color.parseColor("#de1922"));
            tvDingYing.setText("¥" + content.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥0.00");
            tvWeiYing.setText("¥" + content.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥0.00");
        } else {
            tvDingStatus.setBackgroundResource(R.drawable.bought_3d7eff_8dp);
            tvWeiStatus.setBackgroundResource(R.drawable.red_stroke_de1922_shape);
            tvDingInfo.setVisibility(View.GONE);
            tvDingStatus.setText("已完成");
            tvWeiStatus.setText("未完成");
            tvDingStatus.setTextColor(Color.parseColor("#3D7EFF"));
            tvWeiStatus.setTextColor(Color.parseColor("#de1922"));
            tvDingYing.setText("¥" + content.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvDingShi.setText("¥" + content.getOrderDetailAmountVo().getDepositTotalAmount().toPlainString());
            tvWeiYing.setText("¥" + content.getOrderDetailAmountVo().getFinalPaymentAmount().toPlainString());
            tvWeiShi.setText("¥0.00");

        }
    }

    private void setMoney(TextView tvView, String fe) {
    }
}
