/*
 * Shows one customer order's details and the actions its current status code allows. Each onResume
 * posts the order number to the detail endpoint, and getDataSuccess routes every reply by its tag
 * string, which is either the endpoint path or one of the two pay tags. The detail reply feeds
 * updateUI, which rebuilds the product sections, money rows, header icons and bottom buttons
 * through one switch on the status. Only after updateUI has shown or hidden the bidder row is the
 * bidder list requested, and that reply is drawn only while the row is visible. Buttons start
 * follow-up requests whose replies open another screen, close this one or call getData again,
 * reading shared state (orderDetailBean, orderStatus, contractStatus) left by the latest detail
 * reply.
 */
package com.norvotia.c.client.app.ui.my.order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.im.OpenChatUtils;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.pay.dialog.SelectPayTypeDialog;
import com.norvotia.c.client.app.ui.catask.fragment.CatActivity;
import com.norvotia.c.client.app.ui.category.detail.activity.ServerDetailNewActivity;
import com.norvotia.c.client.app.ui.login.activity.RegisterProtocolActivity;
import com.norvotia.c.client.app.ui.my.comment.CommentDetailActivity;
import com.norvotia.c.client.app.ui.my.coupon.CommonWebViewActivity;
import com.norvotia.c.client.app.ui.my.myservice.BidServerListActivity;
import com.norvotia.c.client.app.ui.my.myservice.SelcetGwActivity;
import com.norvotia.c.client.app.ui.my.myservice.StayOrderDetailActivity;
import com.norvotia.c.client.app.ui.my.myservice.newservingdetail.ServiceOrderDetailNewActivity;
import com.norvotia.c.client.app.ui.my.order.bean.OrderTabBean;
import com.norvotia.c.client.app.ui.my.setting.AccountInfoListActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingContanse;
import com.norvotia.c.client.app.ui.projectcenter.newbidding.BiddingNewActivity;
import com.norvotia.c.client.constant.Constant;
import com.norvotia.c.client.mvp.bean.BaseContentModleBean;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.GwResponseBean;
import com.norvotia.c.client.mvp.bean.OrderDetailBean;
import com.norvotia.c.client.mvp.bean.PayMoneyInfoBeanToo;
import com.norvotia.c.client.mvp.bean.ProductDetailBean;
import com.norvotia.c.client.mvp.bean.ShareInfoBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.APPUtil;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.BidStringUtils;
import com.norvotia.c.client.uilts.DateUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.RexUtils;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.SharePopUtils;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.view.countdown.BidsCountTimeTextView;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.GlideRoundTransform;
import com.norvotia.c.client.view.widget.pic.AvatarListLayout;
import com.norvotia.c.client.view.widget.pic.CircleImageView;
import com.evlabex.eu.dialoglibray.ExitTipsDialog;
import com.evlabex.eu.dialoglibray.quotatation.OrderCancelDialog;
import com.evlabex.eu.dialoglibray.serviceguarantee.TipsDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * 订单详情
 */
public class OrderDetailActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView {

    /**
     * Intent extra key under which callers pass the order number; onCreate reads it with a null
     * default and closes the screen when the value is empty.
     */
    public static String EXTTRA_ORDER_NO = "exttra_order_no";

    /**
     * Both tags go to the same pay-info endpoint; only the tag tells getDataSuccess whether to
     * start a deposit payment (type 0) or a quoted-balance payment (type 1).
     */
    public static final String TYPE_ORDERS_INFO_FOR_PAY_0 = "TYPE_ORDERS_INFO_FOR_PAY_0";
    public static final String TYPE_ORDERS_INFO_FOR_PAY_1 = "TYPE_ORDERS_INFO_FOR_PAY_1";

    @BindView(R.id.order_detail_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_info_id)
    TextView tvOrderNo; //订单编号
    @BindView(R.id.tv_order_info_fb_time)
    TextView tvFbtime; //
    @BindView(R.id.tv_order_gk_name)
    TextView tvName; //
    @BindView(R.id.tv_order_gk_phone)
    TextView tvGkPhone; //
    @BindView(R.id.order_detail_gk_adresss)
    TextView tvGkAddress; //
    @BindView(R.id.tv_order_price_bzj)
    TextView tvFbbzjMoney; //
    @BindView(R.id.tv_order_price_total)
    TextView tvTotalMoney;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_pay_money)
    TextView tvOrderPayMoney;
    @BindView(R.id.fl_layout_order_price_bzj)
    FrameLayout flLayoutOrderPriceBzj;
    @BindView(R.id.fl_layout_order_price_yh)
    FrameLayout yhfLayout;
    @BindView(R.id.order_detail_server_layout)
    LinearLayout order_detail_server_layout;
    @BindView(R.id.order_detail_gk)
    TextView tvServer1;

    @BindView(R.id.tv_order_price_yh)
    TextView tvYHMoney;
    @BindView(R.id.order_detail_status)
    TextView tvOrderStatus;
    @BindView(R.id.order_detail_real)
    TextView tvRealMoney;
    @BindView(R.id.order_detail_real_label)
    TextView tvRealMoneyLabel;
    @BindView(R.id.fl_layout_order_price_total)
    FrameLayout flLayoutOrderPriceTotal;
    @BindView(R.id.order_detail_fwcnts_layout)
    RelativeLayout llServer2;
    @BindView(R.id.order_detail_fwcn_day)
    TextView tvServer2;
    @BindView(R.id.order_detail_has_fwcn_day)
    TextView tvServer3;
    @BindView(R.id.order_detail_fwwcsj_layout)
    RelativeLayout llServer4;
    @BindView(R.id.tv_service_postpone)
    TextView tvServicePostpone;
    @BindView(R.id.order_detail_fwzts_layout)
    RelativeLayout llServer3;
    @BindView(R.id.tv_order_bottom_left)
    TextView tvOrderBottomLeft;
    @BindView(R.id.fl_layout_order_bottom_btn1)
    FrameLayout btn1Layout;
    @BindView(R.id.fl_layout_order_bottom_btn2)
    FrameLayout btn2Layout;
    @BindView(R.id.ll_layout_start_time)
    LinearLayout llLayoutStartTime;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.ll_layout_status_desc)
    LinearLayout llLayoutStatusDesc;
    @BindView(R.id.order_detail_fwcn_finish_time)
    TextView tvServer4;
    @BindView(R.id.order_detail_yqcnzq)
    TextView tvServer5;
    @BindView(R.id.ll_promise)
    RelativeLayout llServer5;
    @BindView(R.id.order_detail_max_yqcn)
    TextView tvServer6;
    @BindView(R.id.ll_remark)
    LinearLayout llServer6;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.tv_order_bottom_right)
    TextView tvOrderBottomRight;
    /**
     * Countdown view fed once a second by startCountDown; only status 40 starts it and shows its
     * row.
     */
    @BindView(R.id.tv_time_service)
    BidsCountTimeTextView tvTimeService;
    @BindView(R.id.ll_layout_pay)
    LinearLayout llLayoutPay;
    @BindView(R.id.image_right_other)
    ImageView image_right_other;
    @BindView(R.id.tv_service_score)
    TextView tvServiceScore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_service_head)
    ImageView ivServiceHead;
    /**
     * Holds the bidder avatars; the bidder-list reply installs a listener that this layout calls
     * back with its image views.
     */
    @BindView(R.id.avatarListLayout)
    AvatarListLayout avatarListLayout;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.order_detail_qout_line)
    View qoutLine;
    @BindView(R.id.tv_order_info_id_copy)
    TextView tvOrderNoCopy;
    @BindView(R.id.ll_bid_information)
    LinearLayout ll_bid_information;
    @BindView(R.id.ll_outer_3)
    LinearLayout ll_outer_3;
    @BindView(R.id.ll_outer_2)
    LinearLayout ll_outer_2;
    @BindView(R.id.ll_outer_1)
    LinearLayout ll_outer_1;
    /**
     * Bottom action bar; statuses 10, 70 and 97 hide it, and the 98/99 branch sets it back to
     * visible.
     */
    @BindView(R.id.ll_layout_order_bottom)
    LinearLayout llLayoutOrderBottom;
    @BindView(R.id.tv_brief)
    TextView tv_brief;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_value1)
    TextView tv_value1;
    @BindView(R.id.tv_value2)
    TextView tv_value2;
    @BindView(R.id.tv_value3)
    TextView tv_value3;

    /**
     * Cached cancel-reason dialog, built once with the reason list for the status at that moment
     * and cleared only through its Cancle callback.
     */
    private OrderCancelDialog cancelDialog;

    /**
     * Order number from the intent; getData, the bidder list, cancel, contract, delete, reminder
     * and postpone requests post this value, while the share and pay-info requests take the number
     * from the parsed detail.
     */
    private String mOrderId;


    @BindView(R.id.order_detail_lxkf_btn_layout)
    RelativeLayout lianxiKeFu;

    @BindView(R.id.order_detail_lxgw_btn_layout_0)
    RelativeLayout lianxifuwuzheLayout;

    @BindView(R.id.order_detail_price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_chengnuo_tishi)
    ImageView iv_chengnuo_tishi;


    /**
     * Created lazily by showSelectPayTypeDialog and reused for every later payment on this screen.
     */
    private SelectPayTypeDialog selectPayTypeDialog;
    /**
     * Latest action menu from showPopupWindow; kept as a field so the contract reply in
     * getDataSuccess can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Last parsed detail reply; null until the first one arrives and replaced even when its
     * content is null, so click handlers check both levels before use.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Copied from the detail content before updateUI runs; 1 hides the breakdown link, and the
     * value is forwarded to SelcetGwActivity and StayOrderDetailActivity.
     */
    private int orderKind = 1;
    private  boolean isBackMoney = false ;
    /**
     * 1查看合同，0签署合同
     */
    private int LookOrDowaload;
    /**
     * Both copied from the detail in updateUI and read later by showPopupWindow,
     * showCancleOrderPop and the cancel reply to choose menu labels, reason lists and the toast
     * text.
     */
    private int contractStatus;
    private int orderStatus;
    /**
     * Set by setServerInfoUI from the winning quote; toServerDetail does nothing while it is
     * empty.
     */
    private String serverNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and title bar come first because every @BindView field and the title views
        // must exist before anything below touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setStatusBarStyle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString(EXTTRA_ORDER_NO, null);
        }
        // An empty id closes the screen with a toast; finish() only requests closing, so the
        // listener setup below still runs.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            ToastUtil.getInstance().showToast(this, "无法获取订单ID");
        }
        // Html.fromHtml wraps the label in underline markup so it reads as a link.
        tv_brief.setText(Html.fromHtml("<u>" + "明细" + "</u>"));
        tv_brief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the breakdown list and status from orderDetailBean at tap time, so it
                // needs a parsed detail; updateUI shows this link only when orderKind is not 1.
                new BriefDialog().builder(OrderDetailActivity.this).setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .withList(orderDetailBean.getContent().getPaidInformation4CustomerCenter().getPaidInformationDetail4CustomerCenters())
                        .withStatus(orderDetailBean.getContent().getOrderStatus()).show();
            }
        });
        order_detail_server_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full bidder list for this order, using the extra key that
                // SelcetGwActivity defines.
                Intent intent = new Intent(OrderDetailActivity.this, BidServerListActivity.class);
                intent.putExtra(SelcetGwActivity.EXTRA_ORDERNO, mOrderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the screen refreshes every time it returns from the pay,
        // evaluation, invoice or service screens it starts.
        getData();
    }


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    /**
     * Posts the order number to the detail endpoint with the path as tag so getDataSuccess can
     * route the reply; with no presenter nothing is sent.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mOrderId);
        String url = BaseServicesAPI.baseUrl + "/order/customer/center/detail";
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(this, url, map, "/order/customer/center/detail");
        }
    }

    /**
     * Asks for the first page of up to 100 quotes; called only from the detail branch, after
     * updateUI has decided whether the bidder row is visible.
     */
    private void requestBidServerList() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("orderNo", mOrderId);
        map.put("pageSize", "100");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(this, BaseServicesAPI.baseUrl + "/order/getOrderQuoteListByOrderNo", map, "/order/getOrderQuoteListByOrderNo");
        }
    }

    /**
     * Builds the share request from the parsed order number, so orderDetailBean must already be
     * set; the caller showed a loading view that the reply hides.
     */
    public void getShareInfoOnline() {
        Map<String, String> map = new HashMap<>();
        map.put("bizNo", orderDetailBean.getContent().getOrderNo());
        map.put("jumpType", "1");
        map.put("refPlatform", "6");
        map.put("width", "120");
        if (mvpPresenter != null) {
            mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/getShareInfoOnline", map, "/getShareInfoOnline");
        }
    }

    /**
     * 服务者列表
     */
    private List<GwResponseBean.ContentBean.DataBean> serverInfos;

    /**
     * 请求成功
     *
     * @param t
     * @param tag
     */
    @Override
    public void getDataSuccess(String t, String tag) {
        // Each reply arrives as raw JSON with the tag given at request time, and each branch
        // parses its own bean type; tags that match no branch are ignored.
        if (tag.equals("/order/customer/center/detail")) {
            try {
                // A parse failure or any exception thrown inside updateUI, such as a missing
                // nested object or an amount string that cannot be parsed, lands in the catch
                // below and shows up as a toast of the exception message.
                orderDetailBean = JsonParser.getInstance().parserJson(t, OrderDetailBean.class);
                if (orderDetailBean == null || orderDetailBean.getContent() == null) {
                    ToastUtil.getInstance().showToast(this, "获取数据失败");
                    return;
                } else {
                    // orderKind must be set before updateUI, which reads it to show or hide the
                    // breakdown link.
                    orderKind = orderDetailBean.getContent().getOrderKind();
                    updateUI(orderDetailBean.getContent());
                    // The bidder list is requested only after updateUI because its reply is drawn
                    // only while order_detail_server_layout is visible, and updateUI sets that
                    // visibility per status.
                    requestBidServerList();
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast(this, e.getMessage());
                e.printStackTrace();
            }
        } else if (tag.equals("/order/getOrderQuoteListByOrderNo")) {
            // When the status branch hid the bidder row (statuses 0, 10 and 96), the reply is
            // dropped without parsing.
            if (order_detail_server_layout.getVisibility() == View.VISIBLE) {
                try {
                    // The field is replaced on every reply, and the avatar listener below reads it
                    // when the layout calls back, not when the listener is installed.
                    serverInfos = JsonParser.getInstance().parserJson(t, GwResponseBean.class).getContent().getData();
                    final ArrayList<String> urls = new ArrayList<>();
                    // Up to three head pictures are taken from the end of the list backwards; with
                    // five bidders that is indexes 4, 3 and 2, in that order.
                    if (serverInfos != null && serverInfos.size() > 0) {
                        ivMore.setVisibility(View.VISIBLE);
                        tv_desc.setText(Html.fromHtml("等<font color=\"#FF7384\">" + serverInfos.size() + "</font>人参与竞标"));
                        for (int i = 0; i < serverInfos.size(); i++) {
                            if (i >= 3) {
                                break;
                            }
                            urls.add(serverInfos.get(serverInfos.size() - 1 - i).getHeadPic());
                        }
                    } else {
                        // The more arrow shows in both branches; only the description text differs
                        // between an empty and a filled bidder list.
                        ivMore.setVisibility(View.VISIBLE);
                        tv_desc.setText("您的服务者正在飞快赶来~");
                    }
                    // When the layout has more image views than urls, empty strings are inserted
                    // at the front so real pictures fill the last slots. Example: two bidders and
                    // three views give update_size 1 and urls become an empty entry, the picture
                    // of bidder 1, then the picture of bidder 0.
                    avatarListLayout.setAvatarListListener(new AvatarListLayout.ShowAvatarListener() {
                        @Override
                        public void showImageView(List<CircleImageView> list) {
                            int update_size = 0;
                            if (urls.size() < list.size()) {
                                update_size = list.size() - urls.size();
                                for (int i = 0; i < update_size; i++) {
                                    urls.add(0, "");
                                }
                            }
                            for (int i = 0; i < list.size(); i++) {
                                RequestOptions options = new RequestOptions();
                                if (i >= update_size) {
                                    // Maps view i back to the bidder that supplied urls[i]: with
                                    // update_size 1, view 1 uses bidder 2-1-0 = 1 and view 2 uses
                                    // bidder 0; sex 1 picks the first default header, any other
                                    // value the second.
                                    if (serverInfos.get(serverInfos.size() - 1 - (i - update_size)).getSex() == 1) {
                                        options.error(R.drawable.default_header_1);
                                    } else {
                                        options.error(R.drawable.default_header_2);
                                    }
                                } else {
                                    // Padded slots get only the question-mark error image, so
                                    // their display depends on the error drawable chosen here.
                                    options.error(R.drawable.question_mark);
                                }
                                Glide.with(mActivity).load(urls.get(i)).apply(options).into(list.get(i));
                                list.get(i).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (tag != null && tag.equals(TYPE_ORDERS_INFO_FOR_PAY_0)) {
            // Deposit payment: only the deposit amount is forwarded; the coupon and cash arguments
            // stay empty.
            try {
                PayMoneyInfoBeanToo bean = JsonParser.getInstance().parserJson(t, PayMoneyInfoBeanToo.class);
                if (bean.content != null)
                    toPay(0, bean.content.deposit, "", "", "", "");
                else
                    ToastUtil.getInstance().showToast(this, "获取支付金额失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag != null && tag.equals(TYPE_ORDERS_INFO_FOR_PAY_1)) {
            // Balance payment: forwards coupon code, coupon fee and cash amount from the pay-info
            // reply, and toPay uses amountCash as the amount to charge.
            try {
                PayMoneyInfoBeanToo bean = JsonParser.getInstance().parserJson(t, PayMoneyInfoBeanToo.class);
                if (bean.content != null) {
                    String amountCash = bean.content.amountCash;
                    String payableAmount = bean.content.payableAmount;
                    toPay(1, "", bean.content.couponCode, bean.content.couponFee, amountCash, payableAmount);
                } else {
                    ToastUtil.getInstance().showToast(this, "获取支付金额失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag != null && tag.equals("/order/cancel/customer")) {
            try {
                // orderStatus still holds the status from before cancelling, so the toast reflects
                // the state the user cancelled from; getData then loads the new state.
                if (orderStatus == 50) {
                    ToastUtil.getInstance().showToast(this, "提交成功、将按退单协议规则为您处理");
                } else {
                    ToastUtil.getInstance().showToast(this, "提交成功，正在为您取消订单");
                }
                getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag != null && tag.equals("/getShareInfoOnline")) {
            try {
                // Hides the loading view the share icon showed before parsing, so the view is gone
                // even when parsing throws.
                hideParentLoading();
                ShareInfoBean bean = JsonParser.getInstance().parserJson(t, ShareInfoBean.class);
                if (bean != null) {
                    SharePopUtils sharePopUtils = new SharePopUtils();
                    // Appends isShare=1 with an ampersand, so the returned url is expected to
                    // carry a query string already.
                    sharePopUtils.shareBuilder(this, 4, bean.content.url + "&isShare=1", bean.content.data.title, bean.content.data.subtitle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (tag != null && tag.equals("/order/contract/getContractUrl")) {
            // Hides the loading view getContractUrl showed, then opens the returned url in a web
            // view; LookOrDowaload, set by the menu tap just before the request, goes along as
            // rightTitle.
            hideParentLoading();
            try {
                BaseContentModleBean bean = JsonParser.getInstance().parserJson(t, BaseContentModleBean.class);
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                intent.putExtra("htmlUrl", bean.getContent());
                intent.putExtra("title", "合同详情");
                intent.putExtra("rightTitle", LookOrDowaload);
                intent.putExtra("isBack", true);
                startActivity(intent);
                if (popupWindow != null)
                    popupWindow.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag != null && tag.equals("/order/delete")) {
            // A successful delete closes the screen straight away without reloading the detail.
            finish();
        } else if (tag != null && "/order/remindStartServer".equals(tag)) {
            try {
                // The reminder reply's content text is shown to the user as it comes back.
                BaseContentModleBean bean = JsonParser.getInstance().parserJson(t, BaseContentModleBean.class);
                ToastUtil.getInstance().showToast(mActivity, bean.getContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag != null && tag.equals("/getProductBaseDetailByProductNo?productNo=")) {
            try {
                // When the product content is null nothing opens; isPersonal "1" maps to true for
                // EXTRA_SUPPORT_PEOSONER and any other value to false.
                ProductDetailBean bean = JsonParser.getInstance().parserJson(t, ProductDetailBean.class);

                ProductDetailBean.ContentBean content = bean.getContent();
                Intent intent = new Intent(mActivity, BiddingNewActivity.class);
                if (content != null) {
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTCATEGORY, content.getCategoryNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTNO, content.getProductNo());
                    intent.putExtra(BiddingContanse.EXTRA_PRODUCTC_NAME, content.getProductName());
                    intent.putExtra(BiddingContanse.EXTRA_SUPPORT_PEOSONER, "1".equals(content.getIsPersonal()) ? true : false);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (tag != null && tag.equals("/orders/v2/apprExpandServiceTime")) {
            try {
                // After a postpone decision the detail is reloaded, so the status and the postpone
                // link reflect the answer.
                BaseContentModleBean bean = JsonParser.getInstance().parserJson(t, BaseContentModleBean.class);
                ToastUtil.getInstance().showToast(mActivity, "提交成功");
                getData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Rebuilds the screen from one detail content and runs on every detail reply, so views keep
     * whatever an earlier call left unless the current status path sets them again.
     */
    private void updateUI(final OrderDetailBean.ContentBean bean) {
        if (orderKind == 1) {
            tv_brief.setVisibility(View.GONE);
        } else {
            tv_brief.setVisibility(View.VISIBLE);
        }
        // With no product business info the method returns here, and the status text, money rows
        // and bottom buttons stay as they were.
        final List<OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean> orderBusinessInfo4CustomerCenters = bean.getOrderBusinessInfo4CustomerCenters();
        if (orderBusinessInfo4CustomerCenters == null || orderBusinessInfo4CustomerCenters.size() == 0) {
            return;
        }

        // Cleared first because updateUI runs again on each resume and would otherwise stack
        // duplicate product sections.
        ll_bid_information.removeAllViews();
        for (int xx = 0; xx < orderBusinessInfo4CustomerCenters.size(); xx++) {
            OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean businessInfo = orderBusinessInfo4CustomerCenters.get(xx);
            String productName = businessInfo.getProductName();
            // One collapsible section per product; its attribute list and divider start hidden and
            // the title row toggles them.
            View view_0 = View.inflate(this, R.layout.layout_stay_order_detail_part_00, null);
            LinearLayout mll_product_name = (LinearLayout) view_0.findViewById(R.id.ll_product_name);
            TextView tv_product_name = (TextView) view_0.findViewById(R.id.tv_product_name);

            final LinearLayout ll_container_bid_money_list = (LinearLayout) view_0.findViewById(R.id.ll_container_bid_money_list);
            final View view_line_outer = view_0.findViewById(R.id.view_line_outer);
            final ImageView img_right_arrow = (ImageView) view_0.findViewById(R.id.img_right_arrow);
            ll_container_bid_money_list.setVisibility(View.GONE);
            view_line_outer.setVisibility(View.GONE);

            tv_product_name.setText(productName);
            // The toggle flips list and divider together and swaps the arrow between its collapsed
            // and expanded images.
            mll_product_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ll_container_bid_money_list.getVisibility() == View.VISIBLE) {
                        ll_container_bid_money_list.setVisibility(View.GONE);
                        view_line_outer.setVisibility(View.GONE);
                        img_right_arrow.setImageResource(R.drawable.icon_arrow_right_a);
                    } else {
                        ll_container_bid_money_list.setVisibility(View.VISIBLE);
                        view_line_outer.setVisibility(View.VISIBLE);
                        img_right_arrow.setImageResource(R.drawable.icon_arrow_right_b);
                    }

                }
            });
            List<OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean.OrdersTemplatesBean> ordersTemplates = businessInfo.getOrdersTemplates();
            ll_container_bid_money_list.removeAllViews();
            if (ordersTemplates != null && ordersTemplates.size() > 0) {
                for (int i = 0; i < ordersTemplates.size(); i++) {
                    OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean.OrdersTemplatesBean template = ordersTemplates.get(i);

                    List<OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean.OrdersTemplatesBean.OrdersAttribute4CustomerCentersBean> ordersAttribute4CustomerCenters = template.getOrdersAttribute4CustomerCenters();
                    if (ordersAttribute4CustomerCenters == null || ordersAttribute4CustomerCenters.size() == 0) {
                        continue;
                    }
                    for (int i1 = 0; i1 < ordersAttribute4CustomerCenters.size(); i1++) {
                        OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean.OrdersTemplatesBean.OrdersAttribute4CustomerCentersBean attribute = ordersAttribute4CustomerCenters.get(i1);
                        View view_00 = View.inflate(this, R.layout.layout_stay_order_detail_part_000, null);
                        TextView tv_key = (TextView) view_00.findViewById(R.id.tv_key);
                        TextView tv_value = (TextView) view_00.findViewById(R.id.tv_value);
                        View mView_line_bottom = view_00.findViewById(R.id.view_line_bottom);
                        tv_key.setText(attribute.getAttributeName());
                        tv_value.setText(attribute.getAttributeValue());
                        // Only the last attribute row of the last template hides its divider; with
                        // templates of 2 and 3 attributes only row (1, 2) hides it. If the last
                        // template has no attributes it is skipped, and every added row keeps a
                        // divider.
                        if (i == ordersTemplates.size() - 1 && i1 == ordersAttribute4CustomerCenters.size() - 1) {
                            mView_line_bottom.setVisibility(View.GONE);
                        } else {
                            mView_line_bottom.setVisibility(View.VISIBLE);
                        }
                        ll_container_bid_money_list.addView(view_00);
                    }
                }
            } else {
                // A product without templates has nothing to expand, so its arrow is hidden and
                // its tap removed.
                img_right_arrow.setVisibility(View.GONE);
                mll_product_name.setOnClickListener(null);
            }
            ll_bid_information.addView(view_0);
        }
        if (ll_bid_information.getChildCount() > 0) {
            ll_outer_2.setVisibility(View.VISIBLE);
        } else {
            ll_outer_2.setVisibility(View.GONE);
        }
        tvOrderStatus.setText(OrderTabBean.getOrderDetailStatus(bean.getOrderStatus()));
        tvOrderName.setText(bean.getOrderName());
        tvOrderNo.setText(bean.getOrderNo());
        // An empty formatted date leaves the previous text in place rather than clearing it.
        final String aa = DateUtil.timeStamp2Date(bean.getCreateTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
        if (!TextUtils.isEmpty(aa)) {
            tvFbtime.setText(aa);
        }
        OrderDetailBean.ContentBean.OrderContacts4CustomerCenterBean orderContacts4CustomerCenter = bean.getOrderContacts4CustomerCenter();
        if (orderContacts4CustomerCenter != null) {
            tvName.setText(orderContacts4CustomerCenter.getContacts());
            // The phone line combines post and phone, and shows "---" whenever the post is empty,
            // whatever the phone holds.
            tvGkPhone.setText(TextUtils.isEmpty(orderContacts4CustomerCenter.getContactsPost()) ? "---" : (orderContacts4CustomerCenter.getContactsPost() + "  " + orderContacts4CustomerCenter.getContactsPhone()));
            tvGkAddress.setText(TextUtils.isEmpty(orderContacts4CustomerCenter.getContactsAddr()) ? "---" : orderContacts4CustomerCenter.getContactsAddr());
        }

        // Bid information and paid information are dereferenced without null checks; a missing
        // object throws into the catch in getDataSuccess.
        String companyName = bean.getBidInformation4CustomerCenter().getCompanyName();
        if (TextUtils.isEmpty(companyName)) {
            tv_value1.setVisibility(View.GONE);
        } else {
            tv_value1.setVisibility(View.VISIBLE);
            tv_value1.setText(companyName);
        }
        tv_value2.setText(bean.getBidInformation4CustomerCenter().getDealAddress());
        tv_value3.setText(bean.getBidInformation4CustomerCenter().getOrderMemo());
        // The deposit row appears only for a deposit above zero; the text is set either way.
        double deposit = bean.getPaidInformation4CustomerCenter().getDeposit();
        tvFbbzjMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + deposit)));
        if (deposit > 0) {
            flLayoutOrderPriceBzj.setVisibility(View.VISIBLE);
        } else {
            flLayoutOrderPriceBzj.setVisibility(View.GONE);
        }
        // Read once here and reused by every status branch that shows a discount row.
        double conponFee = bean.getPaidInformation4CustomerCenter().getConponFee();

        // Fills the winning-quote rows whenever a quote exists; several status branches below
        // change their visibility or set the same texts again.
        if (bean != null && bean.getWinBidQuoteInfo() != null) {
            tvServer2.setText(bean.getWinBidQuoteInfo().getCompleteDays() + "天");
            tvServer3.setText(bean.getWinBidQuoteInfo().getActualCompleteDays() + "天");
            tvServer4.setText(DateUtil.timeStamp2Date(bean.getOrderEndTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1));
            // The overdue fine string is parsed as a double here only when it is not empty.
            // Status 70 below checks both cycle and fine for emptiness before parsing.
            if (!TextUtils.isEmpty(bean.getWinBidQuoteInfo().getOverduFine())) {
                tvServer5.setText("每逾期" + bean.getWinBidQuoteInfo().getOverduCycle() + "个工作日,扣除" + BidStringUtils.formatValue(Double.parseDouble(bean.getWinBidQuoteInfo().getOverduFine())) + "元");
            }
            tvServer6.setText(TextUtils.isEmpty(bean.getWinBidQuoteInfo().getOverduMemo()) ? "无" : bean.getWinBidQuoteInfo().getOverduMemo());
            setServerInfoUI(bean.getWinBidQuoteInfo());
        }
        // Stored in fields so the menu, cancel dialog and cancel reply can read them after this
        // method returns.
        orderStatus = bean.getOrderStatus();
        contractStatus = bean.getContractStatus();
        if (orderStatus == 20 || orderStatus == 99) {
            // The share icon needs the stored flag to equal "1"; with nothing stored the default
            // "0" hides it.
            if (SharedPreferencesTool.getInstance(this).getString("sp_show_share_btn_id", "0").equals("1")) {
                image_right_other.setImageResource(R.drawable.share_all_icon);
                image_right_other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When APPUtil.stopFastOnclick returns false the tap is dropped, so
                        // repeated taps do not start repeated share requests.
                        if (!APPUtil.stopFastOnclick()) {
                            return;
                        }
                        showParentLoading();
                        getShareInfoOnline();
                    }
                });
                image_right_other.setVisibility(View.VISIBLE);

                // Status 99 also triggers the hint popup below the share icon, which
                // showServiceIConPopupWindow limits to once.
                if (orderStatus == 99) {
                    showServiceIConPopupWindow(image_right_other);
                }
            } else {
                image_right_other.setVisibility(View.GONE);
            }

        } else {
            image_right_other.setVisibility(View.GONE);
        }
        // The more menu shows for status 0 or any status from 10 to 40 inclusive; beyond that it
        // also needs a non-zero contractStatus and a status from 50 to 80, or 98 or 99.
        if (orderStatus == 0 || (10 <= orderStatus && orderStatus <= 40)) {
            image_right.setVisibility(View.VISIBLE);
            image_right.setImageResource(R.drawable.icon_more_black);
            image_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(image_right);
                }
            });
        } else if (contractStatus != 0) {
            if ((50 <= orderStatus && orderStatus <= 80) || orderStatus == 98 || orderStatus == 99) {
                image_right.setVisibility(View.VISIBLE);
                image_right.setImageResource(R.drawable.icon_more_black);
                image_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(image_right);
                    }
                });
            } else {
                image_right.setVisibility(View.GONE);
            }
        } else {
            image_right.setVisibility(View.GONE);
        }
        // For status 50 or 80 with a pending delay application, the postpone dialog opens on every
        // refresh and the link stays visible to reopen it.
        if ((orderStatus == 50 || orderStatus == 80) && bean.getOdrDelayServiceApply() != null) {
            tvServicePostpone.setVisibility(View.VISIBLE);
            servicePostPone();
        } else {
            tvServicePostpone.setVisibility(View.GONE);
        }
        //设置详情
        lianxifuwuzheLayout.setVisibility(View.VISIBLE);
        // Both contact rows start visible, and each status branch hides the ones it does not use.
        lianxiKeFu.setVisibility(View.VISIBLE);
        // Statuses outside the listed cases change nothing in this switch, but still reach the
        // real-money check at the end.
        switch (orderStatus) {
            case 0:
                // Status 0 shows the deposit to pay, in both the pay line and the real-money row,
                // with cancel and pay buttons.
                measureUISize(true);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.GONE);
                yhfLayout.setVisibility(View.GONE);//隐藏优惠费
                order_detail_server_layout.setVisibility(View.GONE);
                lianxifuwuzheLayout.setVisibility(View.GONE);
                flLayoutOrderPriceTotal.setVisibility(View.GONE); //有无报价数据
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.VISIBLE);
                tvOrderPayMoney.setVisibility(View.VISIBLE);
                tvStatusDesc.setText("建议您尽快完成支付，平台可为您优先匹配优质服务者。");
                tvOrderPayMoney.setText("需付款:" + String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getDeposit())));
                tvRealMoneyLabel.setText("需付款:");
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getDeposit())));
                btn2Layout.setVisibility(View.GONE);
                tvOrderBottomLeft.setText("取消订单");
                // On this status the left button opens the customer-service chat through
                // cancelOrder rather than sending a cancel request.
                tvOrderBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                tvOrderBottomRight.setText("去付款");
                tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deposit pay-info request: no quote number yet, and the deposit tag
                        // routes the reply to toPay type 0.
                        requestGetOrdersInfoPay("", bean.getOrderNo(), TYPE_ORDERS_INFO_FOR_PAY_0);
                    }
                });
                break;
            case 10:
            case 20:
                // Statuses 10 and 20 share one branch; only the header height, status text, bidder
                // row and bottom bar differ between them.
                llLayoutStartTime.setVisibility(View.GONE);
                if (orderStatus == 10) {
                    measureUISize(true);
                    llLayoutStatusDesc.setVisibility(View.VISIBLE);
                    order_detail_server_layout.setVisibility(View.GONE);
                    tvStatusDesc.setText("您的发标内容正在审批中，审核通过将开启招标。");
                } else if (orderStatus == 20) {
                    measureUISize(false);
                    llLayoutStatusDesc.setVisibility(View.GONE);
                    order_detail_server_layout.setVisibility(View.VISIBLE);
                }
                tvOrderPayMoney.setVisibility(View.GONE);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.GONE);
                yhfLayout.setVisibility(View.GONE);//隐藏优惠费
                lianxiKeFu.setVisibility(View.INVISIBLE);
                flLayoutOrderPriceTotal.setVisibility(View.GONE);
                // Status 10 hides the bottom bar; status 20 styles the right button blue and makes
                // it open the bidder selection.
                if (orderStatus == 10) {
                    llLayoutOrderBottom.setVisibility(View.GONE);
                } else {
                    tvOrderBottomRight.setBackgroundResource(R.drawable.shape_common_button_bule);
                    tvOrderBottomRight.setTextColor(getResources().getColor(R.color.white));
                    tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectGw();
                        }
                    });
                }
                lianxifuwuzheLayout.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
                tvOrderName.setText(bean.getOrderName());
                tvOrderNo.setText(bean.getOrderNo());
                tvRealMoneyLabel.setText("实付款:");
                // Shows the amount already paid under the paid label.
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                btn2Layout.setVisibility(View.GONE);
                tvOrderBottomRight.setText("选择服务者");
                break;
            case 30:
                // Status 30 shows the winning quote's totals, a discount row when a coupon applies
                // and a pay button for the balance.
                measureUISize(false);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.VISIBLE);
                tvServer1.setVisibility(View.VISIBLE);
                llServer2.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.GONE);
                llServer4.setVisibility(View.GONE);
                llServer5.setVisibility(View.VISIBLE);
                llServer6.setVisibility(View.VISIBLE);
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                flLayoutOrderPriceTotal.setVisibility(View.VISIBLE); //有无报价数据
                // This and the other quote-based branches (40, 50, 80) read winBidQuoteInfo
                // without a null check, so they expect a winning quote.
                tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                order_detail_server_layout.setVisibility(View.VISIBLE);
                lianxifuwuzheLayout.setVisibility(View.GONE);
                tvRealMoneyLabel.setText("需付款:");
                // Amount still due is payable minus paid minus coupon, for example 1000 - 200 - 50
                // = 750, formatted by twoDecimals behind the currency sign.
                double needPay = bean.getPaidInformation4CustomerCenter().getPayableAmount()
                        - bean.getPaidInformation4CustomerCenter().getPaidAmount() - conponFee;
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals(String.valueOf(needPay))));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                tvOrderName.setText(bean.getOrderName());
                tvOrderNo.setText(bean.getOrderNo());
                btn2Layout.setVisibility(View.VISIBLE);
                tvOrderBottomLeft.setVisibility(View.VISIBLE);
                tvOrderBottomLeft.setText("查看报价单");
                tvOrderBottomRight.setText("去付款");
                tvOrderBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToQuoteOrder(bean);
                    }
                });
                tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The balance pay-info request carries the winning quote number, and the
                        // second pay tag routes the reply to toPay type 1.
                        requestGetOrdersInfoPay(bean.getWinBidQuoteInfo().getQuoteNo(), bean.getOrderNo(), TYPE_ORDERS_INFO_FOR_PAY_1);
                    }
                });
                break;
            case 40:
                measureUISize(true);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.VISIBLE);
                tvServer1.setVisibility(View.VISIBLE);
                llServer2.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.GONE);
                llServer4.setVisibility(View.GONE);
                llServer5.setVisibility(View.VISIBLE);
                llServer6.setVisibility(View.VISIBLE);
                llLayoutStartTime.setVisibility(View.VISIBLE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                // Starts the countdown from getUserAllCashTime, which startCountDown parses as a
                // millisecond timestamp.
                startCountDown(bean.getUserAllCashTime());
                flLayoutOrderPriceTotal.setVisibility(View.VISIBLE);
                tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));

                order_detail_server_layout.setVisibility(View.VISIBLE);
                lianxifuwuzheLayout.setVisibility(View.GONE);
                tvRealMoneyLabel.setText("实付款:");
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                tvOrderBottomLeft.setText("提醒服务");
                tvOrderBottomRight.setText("查看报价单");
                tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToQuoteOrder(bean);
                    }
                });
                tvOrderBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reminder posts the intent's order number, and its reply text is
                        // shown as a toast.
                        orderRemindStartServer(mOrderId);
                    }
                });
                break;
            case 50:
                // Status 50 shows quote totals and paid amount, with buttons for the quote sheet
                // and the service screen.
                measureUISize(false);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.VISIBLE);
                tvServer1.setVisibility(View.VISIBLE);
                llServer2.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.GONE);
                llServer4.setVisibility(View.GONE);
                llServer5.setVisibility(View.VISIBLE);
                llServer6.setVisibility(View.VISIBLE);
                llLayoutStartTime.setVisibility(View.GONE);
                order_detail_server_layout.setVisibility(View.VISIBLE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                flLayoutOrderPriceTotal.setVisibility(View.VISIBLE);
                tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                tvRealMoneyLabel.setText("实付款:");
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                tvOrderName.setText(bean.getOrderName());
                tvOrderNo.setText(bean.getOrderNo());
                tvOrderBottomLeft.setText("查看报价单");
                tvOrderBottomRight.setText("查看服务");
                tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position 0 is passed through to the service screen as its starting
                        // position.
                        toServer(0);
                    }
                });
                tvOrderBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToQuoteOrder(bean);
                    }
                });
                break;
            case 70:
                // Status 70 sets each server row from its own field and hides the row instead of
                // showing a blank value.
                measureUISize(false);
                lianxifuwuzheLayout.setVisibility(View.GONE);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.GONE);
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                isBackMoney = true;
                if (bean != null && bean.getWinBidQuoteInfo() != null) {
                    ll_outer_1.setVisibility(View.GONE);
                    String completeDays = bean.getWinBidQuoteInfo().getCompleteDays();
                    if (TextUtils.isEmpty(completeDays)) {
                        llServer2.setVisibility(View.GONE);
                    } else {
                        tvServer2.setText(completeDays + "天");
                        llServer2.setVisibility(View.VISIBLE);
                    }
                    final String time = DateUtil.timeStamp2Date(bean.getOrderEndTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
                    if (TextUtils.isEmpty(time)) {
                        llServer4.setVisibility(View.GONE);
                    } else {
                        tvServer4.setText(time);
                        llServer4.setVisibility(View.VISIBLE);
                    }
                    String mOverduCycle = bean.getWinBidQuoteInfo().getOverduCycle();
                    String mOverduFine = bean.getWinBidQuoteInfo().getOverduFine();
                    if (TextUtils.isEmpty(mOverduCycle) || TextUtils.isEmpty(mOverduFine)) {
                        llServer5.setVisibility(View.GONE);
                    } else {
                        tvServer5.setText("每逾期" + mOverduCycle + "个工作日,扣除" + BidStringUtils.formatValue(Double.parseDouble(mOverduFine)) + "元");
                        llServer5.setVisibility(View.VISIBLE);
                    }
                    tvServer6.setText(TextUtils.isEmpty(bean.getWinBidQuoteInfo().getOverduMemo()) ? "无" : bean.getWinBidQuoteInfo().getOverduMemo());
                    setServerInfoUI(bean.getWinBidQuoteInfo());
                } else {
                    ll_outer_1.setVisibility(View.GONE);
                }
                // The total first falls back to zero and is overwritten only when the paid
                // information carries a non-zero quote total, which also decides whether the total
                // row shows.
                tvTotalMoney.setText("¥0.00");
                if (bean != null && bean.getPaidInformation4CustomerCenter() != null && bean.getPaidInformation4CustomerCenter().getQuoteTotalAmount() != 0) {
                    flLayoutOrderPriceTotal.setVisibility(View.VISIBLE);
                    tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getQuoteTotalAmount())));
                    tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getQuoteTotalAmount())));
                } else {
                    flLayoutOrderPriceTotal.setVisibility(View.GONE);
                }

                tvRealMoneyLabel.setText("实付款:");
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                order_detail_server_layout.setVisibility(View.VISIBLE);
                // Status 70 offers no bottom actions.
                llLayoutOrderBottom.setVisibility(View.GONE);

                break;
            case 80:
                // Status 80 has a single right button that opens the service screen at position 3.
                measureUISize(false);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.VISIBLE);
                tvServer1.setVisibility(View.VISIBLE);
                llServer2.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.GONE);
                llServer4.setVisibility(View.GONE);
                llServer5.setVisibility(View.VISIBLE);
                llServer6.setVisibility(View.VISIBLE);
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                tvRealMoneyLabel.setText("实付款:");
                flLayoutOrderPriceTotal.setVisibility(View.VISIBLE); //有无报价数据
                tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                order_detail_server_layout.setVisibility(View.VISIBLE);
                tvOrderName.setText(bean.getOrderName());
                tvOrderNo.setText(bean.getOrderNo());
                tvOrderBottomLeft.setVisibility(View.GONE);
                btn2Layout.setVisibility(View.GONE);
                tvOrderBottomRight.setText("查看验收");
                tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toServer(3);
                    }
                });
                break;
            case 96: //取消
                // Status 96 hides the money and server rows and offers delete and republish.
                measureUISize(true);
                ll_outer_3.setVisibility(View.GONE);
                ll_outer_1.setVisibility(View.GONE);
                yhfLayout.setVisibility(View.GONE);//隐藏优惠费
                order_detail_server_layout.setVisibility(View.GONE);
                lianxifuwuzheLayout.setVisibility(View.GONE);
                flLayoutOrderPriceTotal.setVisibility(View.GONE); //有无报价数据
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.VISIBLE);
                tvOrderPayMoney.setVisibility(View.GONE);
                tvStatusDesc.setText("您的订单已取消，点击[发布此类需求]可进行重新发标。");
                tvRealMoneyLabel.setText("需付款:");
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getDeposit())));
                tvOrderBottomRight.setText("发布此类需求");
                tvOrderBottomLeft.setText("删除订单");
                btn2Layout.setVisibility(View.VISIBLE);
                // Republishing uses the first product of this order; the list is non-empty here
                // because of the early return at the top.
                tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //重新发布招标
                        requestSendBidding(orderBusinessInfo4CustomerCenters);
                    }
                });
                tvOrderBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes through a confirmation dialog before any request is sent.
                        delOrder();
                    }
                });
                break;

            case 97: {
                // Status 97 shows server details and totals without a bottom bar.
                measureUISize(false);
                final String time = DateUtil.timeStamp2Date(bean.getOrderEndTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
                if (TextUtils.isEmpty(time)) {
                    llServer4.setVisibility(View.GONE);
                } else {
                    tvServer4.setText(time);
                    llServer4.setVisibility(View.VISIBLE);
                }
                // In this branch the service row appears only when a service start time is
                // present.
                if (orderStatus == 98 || orderStatus == 99) {
                    ll_outer_3.setVisibility(View.VISIBLE);
                } else if (orderStatus == 97 && !TextUtils.isEmpty(bean.getServerStartTime())) {
                    ll_outer_3.setVisibility(View.VISIBLE);
                } else {
                    ll_outer_3.setVisibility(View.GONE);
                }
                //隐藏联系服务者的图标
                if (orderStatus == 97) {
                    lianxifuwuzheLayout.setVisibility(View.GONE);
                }

                // Tapping the service row opens the service screen at position 0.
                ll_outer_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toServer(0);
                    }
                });
                ll_outer_1.setVisibility(View.VISIBLE);
                tvServer1.setVisibility(View.VISIBLE);
                llServer2.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.VISIBLE);
                llServer5.setVisibility(View.VISIBLE);
                llServer6.setVisibility(View.VISIBLE);
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                tvRealMoneyLabel.setText("实付款:");
                flLayoutOrderPriceTotal.setVisibility(View.VISIBLE); //有无报价数据
                tvTotalMoney.setText("¥0.00");
                // The total row shows only for a non-zero quote total from the paid information;
                // otherwise it stays hidden with the zero fallback text.
                if (bean != null && bean.getPaidInformation4CustomerCenter() != null && bean.getPaidInformation4CustomerCenter().getQuoteTotalAmount() != 0) {
                    flLayoutOrderPriceTotal.setVisibility(View.VISIBLE);
                    tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getQuoteTotalAmount())));
                    tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getQuoteTotalAmount())));
                } else {
                    flLayoutOrderPriceTotal.setVisibility(View.GONE);
                }
                if (bean != null && bean.getWinBidQuoteInfo() != null) {
                    ll_outer_1.setVisibility(View.GONE);
                } else {
                    ll_outer_1.setVisibility(View.GONE);
                }
                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                order_detail_server_layout.setVisibility(View.VISIBLE);
                tvOrderBottomLeft.setVisibility(View.VISIBLE);
                btn2Layout.setVisibility(View.GONE);
                tvOrderBottomRight.setVisibility(View.GONE);
                llLayoutOrderBottom.setVisibility(View.GONE);
                break;
            }
            case 98:
            case 99: {
                // Statuses 98 and 99 show server details, the totals, invoice actions and
                // evaluation actions.
                measureUISize(false);
                tvServer1.setVisibility(View.VISIBLE);
                final String time = DateUtil.timeStamp2Date(bean.getOrderEndTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);
                if (TextUtils.isEmpty(time)) {
                    llServer4.setVisibility(View.GONE);
                } else {
                    tvServer4.setText(time);
                    llServer4.setVisibility(View.VISIBLE);
                }
                if (orderStatus == 98 || orderStatus == 99) {
                    ll_outer_3.setVisibility(View.VISIBLE);
                } else if (orderStatus == 97 && !TextUtils.isEmpty(bean.getServerStartTime())) {
                    ll_outer_3.setVisibility(View.VISIBLE);
                } else {
                    ll_outer_3.setVisibility(View.GONE);
                }
                //隐藏联系服务者的图标
                if (orderStatus == 97) {
                    lianxifuwuzheLayout.setVisibility(View.GONE);
                }

                ll_outer_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toServer(0);
                    }
                });
                ll_outer_1.setVisibility(View.VISIBLE);
                llServer2.setVisibility(View.VISIBLE);
                llServer3.setVisibility(View.VISIBLE);
                llServer5.setVisibility(View.VISIBLE);
                llServer6.setVisibility(View.VISIBLE);
                llLayoutStartTime.setVisibility(View.GONE);
                llLayoutStatusDesc.setVisibility(View.GONE);
                tvRealMoneyLabel.setText("实付款:");
                flLayoutOrderPriceTotal.setVisibility(View.VISIBLE); //有无报价数据
                tvTotalMoney.setText("¥0.00");
                // With a winning quote its total is shown; without one the payable amount is used,
                // and without paid information the zero text stays.
                if (bean != null && bean.getWinBidQuoteInfo() != null) {
                    tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                    tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getWinBidQuoteInfo().getTotalQuoteCash())));
                    ll_outer_1.setVisibility(View.VISIBLE);
                } else {
                    ll_outer_1.setVisibility(View.GONE);
                    if (bean.getPaidInformation4CustomerCenter() != null) {
                        tvOrderTotalPrice.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPayableAmount())));
                        tvTotalMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPayableAmount())));
                    } else {
                        tvTotalMoney.setText("¥0.00");
                    }
                }

                // The total row is hidden only when the text set just above is exactly "¥0.00".
                // This relies on StringUtils.twoDecimals formatting zero the same way as that literal. The
                // reset to "¥0.00" at the start of this branch is what makes the check hit when
                // neither a quote nor payment info supplies an amount.
                if ("¥0.00".equals(tvTotalMoney.getText().toString().trim())) {
                    flLayoutOrderPriceTotal.setVisibility(View.GONE);
                } else {
                    flLayoutOrderPriceTotal.setVisibility(View.VISIBLE);
                }

                tvRealMoney.setText(String.format("¥%s", StringUtils.twoDecimals("" + bean.getPaidInformation4CustomerCenter().getPaidAmount())));
                if (conponFee > 0) {
                    yhfLayout.setVisibility(View.VISIBLE);
                    tvYHMoney.setText(String.format("-¥%s", StringUtils.twoDecimals(String.valueOf(conponFee))));
                } else {
                    yhfLayout.setVisibility(View.GONE);
                }
                order_detail_server_layout.setVisibility(View.VISIBLE);
                tvOrderBottomLeft.setVisibility(View.VISIBLE);
                btn2Layout.setVisibility(View.VISIBLE);


                // Invoice states 0, 1 and 2 set the left label; any other value keeps whatever
                // label the button already had.
                int isReceipt = bean.getIsReceipt();
                if (isReceipt == 0) {
                    tvOrderBottomLeft.setText("发票申请");
                } else if (isReceipt == 1) {
                    tvOrderBottomLeft.setText("开票中");
                } else if (isReceipt == 2) {
                    tvOrderBottomLeft.setText("发票详情");
                }
                // The bean goes in the view tag so the handler reads the invoice state of the bean
                // bound at the last refresh.
                tvOrderBottomLeft.setTag(bean);
                tvOrderBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDetailBean.ContentBean tempBean = (OrderDetailBean.ContentBean) view.getTag();

                        if (tempBean.getIsReceipt() == 0) {
                            //发票申请
                            Intent intent = new Intent(mActivity, OpenInvoicActivity.class);
                            intent.putExtra("orderNo", tempBean.getOrderNo());
                            // The paid amount is passed as a string built by concatenation, not
                            // through twoDecimals.
                            intent.putExtra("orderAmount", "" + tempBean.getPaidInformation4CustomerCenter().getPaidAmount());
                            mActivity.startActivity(intent);
                        } else if (tempBean.getIsReceipt() == 1) {
                            //开票中
                            Toast.makeText(OrderDetailActivity.this, "正在开票中", Toast.LENGTH_LONG).show();
                        } else if (tempBean.getIsReceipt() == 2) {

                            // The create time is formatted with the same pattern as the header
                            // date before being passed to the invoice screen.
                            String createTime = DateUtil.parseDate(tempBean.getCreateTime(), DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1);

                            //发票详情
                            CheckAnInvoiceActivity.startCheckAnInvoiceActivity(mActivity, tempBean.getOrderNo(), createTime);
                        }

                    }
                });


                // An evaluation flag of 0 leads to the evaluation form; any other value opens the
                // existing comment.
                if (bean.getIsEvaluate() == 0) {
                    tvOrderBottomRight.setText("去评价");
                    tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, OrderEvaluateNewActivity.class);
                            intent.putExtra("OrderNo", mOrderId);
                            startActivity(intent);
                        }
                    });
                } else {
                    tvOrderBottomRight.setText("查看评价");
                    tvOrderBottomRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this.mActivity, CommentDetailActivity.class);
                            intent.putExtra("OrderNo", mOrderId);
                            startActivity(intent);
                        }
                    });
                }
                if (orderStatus == 97) { //隐藏下方的操作栏
                    llLayoutOrderBottom.setVisibility(View.GONE);
                } else {
                    llLayoutOrderBottom.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
        // Drops the leading currency sign from the real-money text and shows the pay block only
        // for a positive amount: "¥750.00" gives 750.0 and shows it, "¥0.00" hides it. For an
        // unhandled status the text left by an earlier call is what gets parsed.
        if (Double.parseDouble(tvRealMoney.getText().toString().trim().substring(1)) > 0) {
            llLayoutPay.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            llLayoutPay.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }
    }

    private void setServerInfoUI(OrderDetailBean.ContentBean.WinBidQuoteInfo winBidQuoteInfo) {
        // serverNo is stored even when the nested server info is missing, so the server-detail tap
        // can still work.
        serverNo = winBidQuoteInfo.getServerNo();
        OrderDetailBean.ContentBean.WinBidQuoteInfo.ServerInfo4CustomerCenter bean = winBidQuoteInfo.getServerInfo4CustomerCenter();
        if (bean != null) {
            tvServer1.setText(bean.getUserName());
            tvGrade.setText(bean.getUserLevelName());
            tvServiceScore.setText(winBidQuoteInfo.getScore() + "分");
            //设置服务者头像
            if (bean.getShowPic() == 1) {
                RequestOptions options = new RequestOptions();
                options.transform(new GlideRoundTransform(ScreenUtils.dip2px(this, 3)));
                // Sex is compared as the string "1" here, whereas the bidder list compares an int.
                if (bean.getSex().equals("1")) {
                    options.error(R.drawable.good_service_boy);
                } else {
                    options.error(R.drawable.good_service_girl);
                }
                Glide.with(this).load(bean.getHeadPic()).apply(options).into(ivServiceHead);
            } else {
                if (bean.getSex().equals("1")) {
                    ivServiceHead.setImageResource(R.drawable.good_service_boy);
                } else {
                    ivServiceHead.setImageResource(R.drawable.good_service_girl);
                }
            }
        }
    }


    /**
     * 请求失败
     *
     * @param djModel
     * @param tag
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean djModel, String tag) {
        // Any failure hides the parent loading view, covering the share and contract requests that
        // showed it.
        hideParentLoading();
        if (tag != null && tag.equals("/order/contract/getContractUrl")) {
            final String code = djModel.code;
            if ("9001".equals(code) || "9002".equals(code)) { //9001-未实名认证  9002-银行卡未绑定
                ExitTipsDialog exitTipsDialog = new ExitTipsDialog().builder(this);
                // A cancelable dialog offers to go and complete the missing step; the right
                // button's target depends on which of the two codes came back.
                exitTipsDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                        .withTitle(djModel.msg).setLeftText("暂不认证").setRightText("去认证").setMyClickListener(new ExitTipsDialog.OnMyClickListener() {
                    @Override
                    public void onClickCommit(int flag) {
                        // Flag 0 is the left button and only closes the dialog; flag 1 opens the
                        // matching settings screen and leaves the dialog as it is.
                        if (0 == flag) {
                            exitTipsDialog.dissmiss();
                        } else if (1 == flag) {
                            if ("9001".equals(code)) {//去实名认证
                                Intent intent = new Intent(mActivity, RealNameAuthActivity.class);
                                startActivity(intent);
                            } else if ("9002".equals(code)) {//去绑定银行卡
                                Intent intent = new Intent(mActivity, AccountInfoListActivity.class);
                                intent.putExtra(AccountInfoListActivity.JUMP_FROM_KEY, 2);
                                startActivity(intent);
                            }
                        }
                    }
                }).show();

            } else {
                // Other contract failures, and every failure on other tags, show the server
                // message as a toast.
                ToastUtil.getInstance().showToast(this, djModel.msg);
            }
        } else {
            ToastUtil.getInstance().showToast(this, djModel.msg);
        }
    }

    /**
     * Presenter loading callbacks do nothing; the share and contract requests use
     * showParentLoading and hideParentLoading directly instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * 设置顶部背景的高度
     */
    private void measureUISize(boolean isCancle) {
        // True gives a 205dp header with viewTop hidden, false a 155dp header with viewTop shown;
        // statuses 0, 10, 40 and 96 pass true.
        ViewGroup.LayoutParams layoutParams = ivTopBg.getLayoutParams();
        if (isCancle) {
            layoutParams.height = ScreenUtils.dip2px(mActivity, 205);
            viewTop.setVisibility(View.GONE);
        } else {
            layoutParams.height = ScreenUtils.dip2px(mActivity, 155);
            viewTop.setVisibility(View.VISIBLE);
        }
        ivTopBg.setLayoutParams(layoutParams);

    }

    /**
     * One timer at a time: startCountDown cancels any earlier timer before making a new one, and
     * onDestroy cancels the last.
     */
    Timer timer;

    private void startCountDown(final String time) {
        // A value that is not a number throws here, which propagates out of updateUI into the
        // catch in getDataSuccess.
        final long userAllCashTime = Long.parseLong(time);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        // Ticks every second starting now on the Timer's own thread; the view update is posted
        // back with runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //86400000 24小时
                long remainingMillis = 86400000 - (System.currentTimeMillis() - userAllCashTime);
                // Once the 24 hours have passed, ticks stop touching the view, so it keeps its
                // last value while the timer keeps running.
                if (remainingMillis >= 0) {
                    // The formatted time must split on colons into at least three parts, used as
                    // the three fields of the countdown view.
                    final String[] time1 = DateUtil.getCountTimeByLong(remainingMillis).split(":");
                    OrderDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTimeService.setData(time1[0], time1[1], time1[2], 1, 20, R.color.white);
                        }
                    });
                }

            }
        }, 0, 1000);
    }

    /**
     * 到服务
     */
    private void toServer(int position) {
        // Passes the order number, the starting position and the winning quote number (null
        // without a quote) to the service screen.
        if (null != orderDetailBean && orderDetailBean.getContent() != null) {
            Intent intent = new Intent(this, ServiceOrderDetailNewActivity.class);
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_ORDERNO, orderDetailBean.getContent().getOrderNo());
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_POS, position);
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_QUOTE_ORDER, orderDetailBean.getContent().getWinBidQuoteInfo() == null ? null : orderDetailBean.getContent().getWinBidQuoteInfo().getQuoteNo());
            // The time-up flag is true only for status 50 or 80, the same statuses that can show
            // the postpone link.
            boolean showTimeUp = orderDetailBean.getContent().getOrderStatus() == 50
                    || orderDetailBean.getContent().getOrderStatus() == 80;
            intent.putExtra(ServiceOrderDetailNewActivity.EXTRA_SHOW_TIME_UP, showTimeUp);
            startActivity(intent);
        } else {
            ToastUtil.getInstance().showToast(this, "无法获取订单数据");
        }
    }

    /**
     * 选择服务者
     */
    private void selectGw() {
        // Sends orderKind along with the order number so the selection screen receives both
        // values.
        if (null != orderDetailBean && orderDetailBean.getContent() != null) {
            String orderNo = orderDetailBean.getContent().getOrderNo();
            Intent intent = new Intent(this, SelcetGwActivity.class);
            intent.putExtra("orderKind", orderKind);
            intent.putExtra(SelcetGwActivity.EXTRA_ORDERNO, orderNo);
            startActivity(intent);
        } else {
            ToastUtil.getInstance().showToast(this, "无法获取订单数据");
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Opens the customer-service chat instead of posting a cancel request.
        OpenChatUtils.openChat(this);
    }

    /**
     * 去付款
     */
    private void toPay(int inBussType, String price, String couponCode, String couponFee, String amountCash, String payableAmount) {
        // Maps the pay-info type to the dialog's transaction type: 0 becomes 1 with the deposit as
        // amount, 1 becomes 4 with amountCash, and anything else -1 with an empty amount.
        if (null != orderDetailBean && orderDetailBean.getContent() != null) {
            // The status is captured when the dialog opens, so the broadcast decision after
            // payment uses the status from before paying.
            final int orderStatus = orderDetailBean.getContent().getOrderStatus();
            String orderNo = mOrderId;
            String productName = orderDetailBean.getContent().getOrderName();
            String iniRtnVal = "";
            switch (inBussType) {
                case 0:
                    inBussType = 1;
                    iniRtnVal = price;
                    break;
                case 1:
                    iniRtnVal = amountCash;
                    inBussType = 4;
                    break;
                default:
                    inBussType = -1;
                    break;
            }
            // The computed amount goes in the price slot, while the dialog's own iniRtnVal
            // argument is passed as null.
            showSelectPayTypeDialog(orderNo,
                    iniRtnVal + "",
                    productName,
                    null, inBussType, Const.FROM_DETAIL, couponCode, couponFee,
                    new SelectPayTypeDialog.OnMyClickListener() {
                        @Override
                        public void onClickCommit(int flag, boolean isSuccess) {
                            // A successful payment closes this screen; only a payment made at
                            // status 30 also sends the all-paid broadcast first, and a failed one
                            // keeps the screen open.
                            if (isSuccess) {
                                if (orderStatus == 30) {
                                    sendBroadCast(MyOrderFragment.BROADCAST_ACTION_ALL_PAY_SUCCESS);
                                }
                                OrderDetailActivity.this.finish();
                            }
                        }
                    });
        } else {
            ToastUtil.getInstance().showToast(this, "无法获取订单数据");
        }


    }

    @OnClick(R.id.order_detail_lxkf_btn_layout)
    void onLxkf() {
        // The customer-service row opens the same chat as cancelOrder.
        OpenChatUtils.openChat(this);
    }

    @OnClick(R.id.tv_service_postpone)
    void postpone() {
        // The link is visible only when updateUI found a delay application, which servicePostPone
        // reads.
        servicePostPone();
    }

    @OnClick(R.id.order_detail_lxgw_btn_layout_0)
    void onLxGW() {
        // Calls the winning server's phone only when it is non-empty and passes RexUtils.isPhone;
        // with data loaded but no quote or server info the tap does nothing.
        if (null != orderDetailBean && orderDetailBean.getContent() != null) {
            if (orderDetailBean != null && orderDetailBean.getContent() != null
                    && orderDetailBean.getContent().getWinBidQuoteInfo() != null
                    && orderDetailBean.getContent().getWinBidQuoteInfo().getServerInfo4CustomerCenter() != null) {
                String phone = orderDetailBean.getContent().getWinBidQuoteInfo().getServerInfo4CustomerCenter().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().showToast(this, "未获取到服务者手机号");
                    return;
                } else {
                    if (!RexUtils.isPhone(phone)) {
                        ToastUtil.getInstance().showToast(this, "获取到服务者手机号错误");
                        return;
                    } else {
                        APPUtil.callPhone(this, phone);

                    }
                }
            }
        } else {
            ToastUtil.getInstance().showToast(this, "无法获取服务者信息...");
            return;
        }
    }

    /**
     * 跳转到服务者详情
     */
    @OnClick(2131364292)
    void toServerDetail() {
        // Bound to a raw numeric view id; does nothing until setServerInfoUI has stored a server
        // number.
        if (!TextUtils.isEmpty(serverNo)) {
            Intent intent = new Intent(mActivity, ServerDetailNewActivity.class);
            intent.putExtra("SERVER_NO", serverNo);
            startActivity(intent);
        }
    }

    /**
     * 服务承诺提示
     */
    @OnClick(2131362867)
    void chengNuoThiShi() {
        // Shows the service-promise tips dialog, which closes only through its button.
        TipsDialog.getInstance().builder(this).setCancelable(false)
                .withMessage(getString(R.string.service_chengnuo_tips))
                .withTitle(getString(R.string.service_chengnuo_tips_title))
                .setBottonText("我知道了")
                .setCanceledOnTouchOutside(false)
                .show();
    }


    /**
     * 跳转到最近报价单
     */
    private void goToQuoteOrder(OrderDetailBean.ContentBean bean) {
        // Needs a winning quote, since its quote number is read without a null check; hindBottom
        // true is passed along.
        Intent intent = new Intent(this, StayOrderDetailActivity.class);
        intent.putExtra(StayOrderDetailActivity.EXTRA_QUOTENO, bean.getWinBidQuoteInfo().getQuoteNo());
        intent.putExtra("orderKind", orderKind);
        intent.putExtra("hindBottom", true);
        startActivity(intent);
    }


    /**
     * 复制订单编号
     */
    @OnClick(R.id.tv_order_info_id_copy)
    void copyOrderNO() {
        // Copies the order number as displayed, and the toast reads the clipboard back through
        // cm.getText().
        String orderNo = tvOrderNo.getText().toString();
        if (!StringUtils.isEmpty(orderNo)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, orderNo);
            cm.setPrimaryClip(mClipData);
            ToastUtil.getInstance().showToast(this, String.format("订单号复制成功:%s", cm.getText()));
        }
    }


    /**
     * Gives outside code the shared pay dialog, which stays null until the first payment opens it.
     */
    public SelectPayTypeDialog getSelectPayTypeDialog() {
        return selectPayTypeDialog;
    }

    public void showSelectPayTypeDialog(String orderNums,
                                        String price,
                                        String productName,
                                        String iniRtnVal,
                                        int inBussType,
                                        int from,

                                        String couponCode,
                                        String couponFee,
                                        final SelectPayTypeDialog.OnMyClickListener listener) {
        // The dialog is built once on first use and kept for the rest of this screen's life.
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = new SelectPayTypeDialog();
            selectPayTypeDialog = selectPayTypeDialog.builder(this);
        }

        // While the dialog is showing, further calls are ignored, so a second pay tap cannot
        // reconfigure it mid-payment.
        if (!selectPayTypeDialog.isShowing()) {
            selectPayTypeDialog
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .withOrderNums(orderNums)
                    .withProductName(productName)
                    .withPrice(price)
                    .withFrom(from) //来自哪个页面
                    .withCouponCode(couponCode)
                    .withCouponFee(couponFee)

                    .withIniRtnVal(iniRtnVal)
                    .withInBussType(inBussType) //交易类型
                    .setMyClickListener(new SelectPayTypeDialog.OnMyClickListener() {
                        // The caller's listener may be null; the wrapper forwards flag and result
                        // only when one was given.
                        @Override
                        public void onClickCommit(int flag, boolean isSuccess) {
                            if (listener != null)
                                listener.onClickCommit(flag, isSuccess);

                        }
                    })
                    .show();
        }
    }

    private void sendBroadCast(String action) {
        Intent i = new Intent(action);
        // LocalBroadcastManager delivers only to receivers registered inside this app process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }


    /**
     * 获取支付的金额（余款，保证金）
     */
    private void requestGetOrdersInfoPay(String quoteNo, String orderNo, String payTag) {
        // quoteNo is empty for the deposit payment, and payTag becomes the reply tag that
        // getDataSuccess matches.
        Map<String, String> bizParam = new HashMap<>();
        bizParam.put("quoteNo", quoteNo);
        bizParam.put("orderNo", orderNo);
        bizParam.put("sysfrom", "android");
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/getOrdersInfoForPay",
                bizParam, payTag);
    }


    private void requestCancelOrder(String orderNo, String reason) {
        // The reason string comes from the cancel dialog's callback and is sent under the key
        // cancleReason.
        Map<String, String> bizParam = new HashMap<>();
        bizParam.put("orderNo", orderNo);
        bizParam.put("cancleReason", reason);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/cancel/customer",
                bizParam, "/order/cancel/customer");
    }


    private void getContractUrl() {
        // The loading view shown here is hidden by the contract branch in getDataSuccess or by
        // getDataFail.
        showParentLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mOrderId);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/contract/getContractUrl", map, "/order/contract/getContractUrl");
    }


    //删除订单
    private void order_delete(String orderNo) {
        // A successful reply closes the screen through the delete branch of getDataSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/order/delete", map, "/order/delete");
    }

    private void orderRemindStartServer(String orderNoId) {
        // Sent with loadDataPost, as is requestSendBidding, whereas the other requests in this
        // class use loadDataPostJson.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("orderNo", orderNoId);
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/order/remindStartServer", stringStringMap, "/order/remindStartServer");
    }

    private void requestSendBidding(List<OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean> orderBusinessInfo4CustomerCenters) {
        // Only the first product is used; its number goes in the URL query while the tag stays the
        // bare path, which is what getDataSuccess matches.
        OrderDetailBean.ContentBean.OrderBusinessInfo4CustomerCentersBean bean = orderBusinessInfo4CustomerCenters.get(0);
        String productNo = bean.getProductNo();
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/getProductBaseDetailByProductNo?productNo=" + productNo, null, "/getProductBaseDetailByProductNo?productNo=");
    }

    private void serviceOrderPostpone(String status) {
        // delayStatus comes from the postpone dialog's buttons, "2" for the left one and "1" for
        // the right one.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mOrderId);
        map.put("delayStatus", status);
        mvpPresenter.loadDataPostJson(mActivity, BaseServicesAPI.baseUrl + "/orders/v2/apprExpandServiceTime", map, "/orders/v2/apprExpandServiceTime");
    }


    // 服务完成提示icon，只显示一次
    private void showServiceIConPopupWindow(View view) {
        // The key is absent only until this hint has been shown once; it is then stored as "1".
        String s = SharedPreferencesTool.getInstance(this).getString("show_service_comple_icon", null);
        if (s == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_window_service_comple, null);
            final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            // The icon drawable is replaced right away by a transparent ColorDrawable, which is
            // the background actually in effect.
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.show_service_comple_icon));
            ColorDrawable dw = new ColorDrawable();
            dw.setColor(Color.parseColor("#00000000"));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.showAsDropDown(view);
            // Turns touch-modal off through reflection right after the popup is shown.
            setPopupWindowTouchModal(popupWindow, false);

            // The hint dismisses itself after 3 seconds, and the shown flag is stored at once
            // rather than when it closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 3000);
            SharedPreferencesTool.getInstance(this).putString("show_service_comple_icon", "1");
        }


    }

    /**
     * Calls PopupWindow's non-public setTouchModal through reflection; a null popup is ignored,
     * and if the method cannot be found or invoked the exception is printed and the popup is left
     * unchanged.
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (null == popupWindow) {
            return;
        }
        Method method = null;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showPopupWindow(View parentView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_cancel_order, null);
        // Stored in the field so the contract reply can dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout ll_layout_pop = (LinearLayout) contentView.findViewById(R.id.ll_layout_pop);
        final TextView tv_cancle_order = (TextView) contentView.findViewById(R.id.tv_cancle_order);
        TextView tv_cancle_order2 = (TextView) contentView.findViewById(R.id.tv_cancle_order2);
        final TextView tv_hetong = (TextView) contentView.findViewById(R.id.tv_hetong);
        // Statuses 0, 10 and 20 get the two-row menu with cancel and contract template; 30, 40 and
        // 50 get a contract row when a contract exists and a single cancel row otherwise; every
        // other status gets a single view-or-sign contract row.
        if (orderStatus == 0 || orderStatus == 10 || orderStatus == 20) {
            ll_layout_pop.setVisibility(View.VISIBLE);
            tv_cancle_order.setVisibility(View.GONE);
            tv_cancle_order2.setText("取消订单");
            tv_hetong.setText("合同模板");
        } else if (orderStatus == 30 || orderStatus == 40 || orderStatus == 50) {
            if (contractStatus != 0) {
                ll_layout_pop.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.GONE);
                // contractStatus 2 labels the entry as viewing the contract; any other non-zero
                // value labels it as signing.
                if (contractStatus == 2) {
                    tv_hetong.setText("查看合同");
                } else {
                    tv_hetong.setText("签署合同");
                }
            } else {
                ll_layout_pop.setVisibility(View.GONE);
                tv_cancle_order.setVisibility(View.VISIBLE);
                tv_cancle_order.setText("取消订单");
            }
        } else {
            ll_layout_pop.setVisibility(View.GONE);
            tv_cancle_order.setVisibility(View.VISIBLE);
            if (contractStatus == 2) {
                tv_cancle_order.setText("查看合同");
            } else {
                tv_cancle_order.setText("签署合同");
            }
        }

        tv_cancle_order2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                popupWindow.dismiss();
                showCancleOrderPop();
            }
        });
        tv_cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text chosen above decides the action, so the labels and these string
                // checks must stay identical.
                String s = tv_cancle_order.getText().toString();
                if ("查看合同".equals(s)) {
                    LookOrDowaload = 1;
                    getContractUrl();
                } else if ("签署合同".equals(s)) {
                    LookOrDowaload = 0;
                    getContractUrl();
                } else {
                    //取消订单
                    showCancleOrderPop();
                }
                // The menu closes after the request starts; the contract reply also dismisses it.
                popupWindow.dismiss();
            }
        });
        tv_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tv_hetong.getText().toString();
                if ("查看合同".equals(s)) {
                    LookOrDowaload = 1;
                    getContractUrl();
                } else if ("签署合同".equals(s)) {
                    LookOrDowaload = 0;
                    getContractUrl();
                } else {
                    //合同模板
                    Intent intent = new Intent(getApplicationContext(), ReceiptActivity.class);
                    intent.putExtra("url", "https://package.contracts.example/public/BusinessContractTemplateV1.0.pdf");
                    intent.putExtra("title", "《合同模板》");
                    startActivity(intent);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // As in the hint popup, the transparent ColorDrawable set next replaces this drawable.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_cancel_order));
        ColorDrawable dw = new ColorDrawable();
        dw.setColor(Color.parseColor("#00000000"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(parentView);
    }


    private void showCancleOrderPop() {
        // The dialog is built only when none is cached, picking the tips string and reason array
        // by the current status; a status outside 0-50 gets no list, and a cached dialog is not
        // shown again here.
        if (cancelDialog == null) {
            cancelDialog = new OrderCancelDialog().buidler(mActivity);
            if (orderStatus == 0) {
                cancelDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_0), getApplicationContext().getResources().getStringArray(R.array.order_cancel_reason_0));
            } else if (orderStatus == 10) {
                cancelDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_1), getApplicationContext().getResources().getStringArray(R.array.order_cancel_reason_1));
            } else if (orderStatus == 20) {
                cancelDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_2), getApplicationContext().getResources().getStringArray(R.array.order_cancel_reason_2));
            } else if (orderStatus == 30) {
                cancelDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_3), getApplicationContext().getResources().getStringArray(R.array.order_cancel_reason_3));
            } else if (orderStatus == 40) {
                cancelDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_4), getApplicationContext().getResources().getStringArray(R.array.order_cancel_reason_4));
            } else if (orderStatus == 50) {
                cancelDialog.resetAdapterList(getApplicationContext().getResources().getString(R.string.tips_5), getApplicationContext().getResources().getStringArray(R.array.order_cancel_reason_5));
            }

            cancelDialog.show();
        }
        // Callbacks are set again on every call, including when a cached dialog is reused.
        cancelDialog.setOnClickProtocolCallback(new OrderCancelDialog.OnClickProtocolCallback() {
            @Override
            public void onClick() {
                //退款协议规则
                Intent intent = new Intent(getApplicationContext(), RegisterProtocolActivity.class);
                intent.putExtra("htmlUrl", Constant.REFUND);
                intent.putExtra(RegisterProtocolActivity.EXTRA_PARAMS_TITLE, "示例平台交易及纠纷处理规则");
                startActivity(intent);
            }
        });
        cancelDialog.setOrderCancleCallback(new OrderCancelDialog.OrderCancleCallback() {
            @Override
            public void callback(String reason) {
                // The chosen reason is posted for this order, and the reply toasts and reloads the
                // detail.
                requestCancelOrder(mOrderId, reason);
            }

            @Override
            public void Cancle() {
                // Clearing the cache lets the next menu tap build a fresh dialog for the status at
                // that time.
                cancelDialog = null;
            }
        });
    }


    private void delOrder() {
        // The confirmation dialog is sized to 70 percent of the screen width.
        int width = getResources().getDisplayMetrics().widthPixels;
        new DialogHelper.Builder()
                .setWidth((int) (width * 0.7))
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .layoutResId(R.layout.dialog_order_list_del_order_layout)
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_sure:
                                // Confirming posts the delete before dismissing; the reply then
                                // closes this screen.
                                order_delete(mOrderId);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create().show(getSupportFragmentManager(), "order");
    }


    private void servicePostPone() {
        // Reads the delay application from orderDetailBean without a null check, so it relies on
        // updateUI having found one, which is the only case where it calls this or shows the link.
        OrderDetailBean.ContentBean.OdrDelayServiceApplyBean data = orderDetailBean.getContent().getOdrDelayServiceApply();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_order_service_postpone, null);
        TextView tvCompleteTime = (TextView) view.findViewById(R.id.tv_complete_time);
        TextView tvPostPoineTime = (TextView) view.findViewById(R.id.tv_postpone_time);
        TextView tvPostPoineCompleteTime = (TextView) view.findViewById(R.id.tv_postpone_complete_time);
        TextView tvPostPoineReason = (TextView) view.findViewById(R.id.tv_postpone_reason);
        // The dialog lists the original days, the requested extra days, the new total and the
        // reason, all as sent by the server.
        tvCompleteTime.setText("原承诺完成时间：" + data.getOriginalDays() + "天");
        tvPostPoineTime.setText("申请延期天数：" + data.getExpandDays() + "天");
        tvPostPoineCompleteTime.setText("申请延期后总服务时长：" + data.getCompleteDays() + "天");
        tvPostPoineReason.setText("申请原因：" + data.getDelayReason());
        int width = getResources().getDisplayMetrics().widthPixels;
        new DialogHelper.Builder()
                .setWidth((int) (width * 0.8))
                .dialogView(view)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .clickId(R.id.tv_left, R.id.tv_right, R.id.iv_finish)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.tv_left:
                                // The left button sends delay status "2", the right one "1"; the
                                // close icon only dismisses.
                                serviceOrderPostpone("2");
                                dialog.dismiss();
                                break;
                            case R.id.tv_right:
                                serviceOrderPostpone("1");
                                dialog.dismiss();
                                break;
                            case R.id.iv_finish:
                                dialog.dismiss();
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .create().show(getSupportFragmentManager(), "order");
    }

    private void setStatusBarStyle() {
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.this.finish();
            }
        });
        // Pushes the title row down by the status bar height so it sits below the status bar.
        int height = StatusBarUtil.getStatusBarHeight(this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.topMargin = height;
        relativeLayout.setLayoutParams(layoutParams);

        //设置状态栏底色为白色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //设置文字颜色为黑色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orderDetailBean != null && orderDetailBean.getContent() != null) {
                // Leaving a status-96 order opens CatActivity and removes OrderListActivity from
                // ActivityManagerUtil's stack before finishing; any other case just finishes.
                if (orderDetailBean.getContent().getOrderStatus() == 96) {
                    Intent intent = new Intent(mActivity, CatActivity.class);
                    startActivity(intent);
                    Class[] clazz = {OrderListActivity.class};
                    ActivityManagerUtil.getInstance().removeActivityCurList(clazz);
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // The back key is consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so no tick reaches tvTimeService after unbind().
        if (timer != null)
            timer.cancel();
    }
}
