/*
 * Shows the result of a payment or recharge and sends the user onward when they tap the finish
 * button. onCreate reads the outcome, origin and order number from the launching intent and picks
 * recharge or payment wording. For a successful full payment that is not a recharge, it also asks
 * the server for the order's maximum assistance reward. If the reply says the feature is open and
 * gives a positive amount, a reward banner and a bottom popup appear, and each offers a route to
 * the assistance screen. The finish button either broadcasts a refresh to the order list or opens
 * the order list on a page chosen by origin, then closes this screen; the back key does nothing.
 */
package com.norvotia.c.client.app.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.Const;
import com.norvotia.c.client.app.ui.my.assistance.AssistanceActivities;
import com.norvotia.c.client.app.ui.my.order.MyOrderFragment;
import com.norvotia.c.client.app.ui.my.order.OrderListActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.SelectAssistMaxAccount;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.ActivityManagerUtil;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.utils.StatusBarUtil;
import com.norvotia.c.client.view.widget.TitleBarNew;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SuccessActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {
    private TitleBarNew titleBarNew;
    @BindView(R.id.iv_success_root_parent_layout_id)
    LinearLayout parent_layout;
    /**
     * Origin of the payment, compared against the Const.FROM_* values; it is 0 when the intent has
     * no "from" extra.
     */
    private int from;
    @BindView(R.id.active_id)
    RelativeLayout active_RelLayout;
    @BindView(R.id.go_on_btn_id)
    LinearLayout go_on_btn_LinearLayout;
    @BindView(R.id.txt_account_money_id)
    TextView txt_account_money;
    /**
     * Outcome passed by the caller; it defaults to false, so a missing extra shows the failure
     * wording and icon.
     */
    boolean isSuccess;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_pay_statu)
    TextView tvPayStatu;
    @BindView(R.id.iv_pay_statu)
    ImageView ivPayStatu;
    /**
     * Reward popup window; both popup click paths dismiss it and reset this field to null.
     */
    private PopupWindow mPopupWindow;
    /**
     * Order number sent with the reward query and forwarded to the assistance screen; it is
     * concatenated onto an empty string there, so a missing extra travels as the text "null".
     */
    String orderNo = "";
    int type;

    //传参
    boolean is_all_pay = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        from = getIntent().getIntExtra("from", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getIntExtra("type", 3);
        is_all_pay = getIntent().getBooleanExtra("is_all_pay", false);

        titleBarNew = new TitleBarNew(mActivity);
        titleBarNew.setLeftIco(0);
        // Payment wording is the default, and only a recharge origin switches both strings to
        // recharge wording.
        String title = "支付成功";
        String fail = "支付失败";

        if (Const.FROM_SELECT_RECHARGE == from) {
            title = "充值成功";
            fail = "充值失败";
        } else {
            // The reward query runs only for a successful full payment that is not a recharge. Its
            // reply arrives later in getDataSuccess, after the title and icon below have been set.
            if (isSuccess && is_all_pay) {
                promotion_assist_selectAssistMaxAccount();
            }
        }

        if (isSuccess) {
            titleBarNew.setTitleText(title);
            ivPayStatu.setImageResource(R.drawable.icon_success);
            tvPayStatu.setText(title);
        } else {
            titleBarNew.setTitleText(fail);
            ivPayStatu.setImageResource(R.drawable.icon_fail);
            tvPayStatu.setText(fail);
        }

        initListener();
    }

    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }


    private void initListener() {
        tvComplete.setOnClickListener(this);
        go_on_btn_LinearLayout.setOnClickListener(this);
    }

    /**
     * Handles only the reward query's reply, matched by the tag that
     * promotion_assist_selectAssistMaxAccount passes. The banner and popup appear only when
     * content is present, isAssistOpen is 1 and assistMaxAccount is above zero; for example, an
     * amount of 50 puts 50 into both the banner text and the popup text. Any parse or view error
     * is printed, and the banner keeps its layout state.
     */
    @Override
    public void getDataSuccess(String content, String tag) {
        if ("/promotion/assist/selectAssistMaxAccount".equals(tag)) {
            try {
                SelectAssistMaxAccount account = JsonParser.getInstance().parserJson(content, SelectAssistMaxAccount.class);
                if (account.content != null) {
                    if (1 == account.content.isAssistOpen) {
                        if (account.content.assistMaxAccount > 0) {
                            int moneyNum = account.content.assistMaxAccount;
                            active_RelLayout.setVisibility(View.VISIBLE);
                            txt_account_money.setText("最 高 可 返 " + moneyNum + " 元 现 金");
                            setPopupText(moneyNum + "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed reward query is ignored, so the banner stays as the layout defines it.
     */
    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModleBean, String tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(View v) {
        // The finish button runs the success or failure routing before finish(), so any activity
        // those branches start opens over the closing screen. The continue button goes straight to
        // the assistance screen with the order number.
        switch (v.getId()) {
            case R.id.tv_complete:
                if (isSuccess) {
                    success();
                } else {
                    error();
                }
                finish();
                break;
            case R.id.go_on_btn_id:
                Intent intent = new Intent(this, AssistanceActivities.class);
                intent.putExtra("orderNo", "" + orderNo);
                startActivity(intent);
                finish();
                break;
            default:
        }
    }


    //发送本地广播
    public void sendBroadCast(String broadAction) {
        // The broadcast carries only its action, with no extras, and it reaches only receivers
        // registered with LocalBroadcastManager in this app.
        Intent intent = new Intent(broadAction);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Routes a successful payment by origin. The order-list origin gets a refresh broadcast that
     * separates full from partial payment. Bidding opens the order list at ORDER_PAGE_POS_2,
     * flagged as a bidding payment, and broadcasts a pending-payment refresh later. Server
     * selection opens ORDER_PAGE_POS_2, and recharge closes the recharge type screen. Any other
     * origin does nothing.
     */
    private void success() {
        if (Const.FROM_MY_ORDER_LIST == from) {
            if (is_all_pay) {
                sendBroadCast(MyOrderFragment.BROADCAST_ACTION_ALL_PAY_SUCCESS);
            } else {
                sendBroadCast(MyOrderFragment.BROADCAST_ACTION_WAIT_PAY_SUCCESS);
            }
        } else if (Const.FROM_BIDDING == from) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra(MyOrderFragment.EXTRA_ORIGIN_ORDER_BIDDING_PAY_SUCCESS, true);
            intent.putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2);
            startActivity(intent);
            // A one-shot Timer sends the broadcast from its own background thread 1000 ms after
            // the list is started, then cancels itself so its thread ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 延迟后刷新待支付
                    sendBroadCast(MyOrderFragment.BROADCAST_ACTION_WAIT_PAY_SUCCESS);
                    timer.cancel();
                }
            }, 1000);
        } else if (Const.FROM_SELECT_SERVER == from) {
            startActivity(new Intent(this, OrderListActivity.class).putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2));
        } else if (Const.FROM_SELECT_RECHARGE == from) {
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{SelectRechargeTypeActivity.class});
        }
    }

    /**
     * Failure routing mirrors success but sends no broadcasts: bidding opens ORDER_PAGE_POS_1,
     * server selection opens ORDER_PAGE_POS_2, and the order-list origin does nothing.
     */
    private void error() {
        if (Const.FROM_MY_ORDER_LIST == from) {
            if (is_all_pay) {
            } else {
            }
        } else if (Const.FROM_BIDDING == from) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_1);
            startActivity(intent);
        } else if (Const.FROM_SELECT_SERVER == from) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra(MyOrderFragment.EXTRA_ORDER_PAGE_POS, MyOrderFragment.ORDER_PAGE_POS_2);
            startActivity(intent);
        }
        // This check sits outside the chain above; for a recharge origin it closes the recharge
        // type screen, as success does.
        if (Const.FROM_SELECT_RECHARGE == from) {
            ActivityManagerUtil.getInstance().removeActivityCurList(new Class[]{SelectRechargeTypeActivity.class});
        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Left empty, so the back key never leaves this screen; only the screen's buttons and the
     * popup's button lead away.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Builds and shows a bottom popup with the reward amount highlighted through an HTML font
     * colour. Touches on content_id are consumed, so taps inside the card never reach the root
     * view, whose click dismisses the popup. The jiechu_bind button opens the assistance screen
     * and finishes this activity. Each call creates a new window and replaces mPopupWindow.
     */
    private void setPopupText(String moneyNum) {
        View view = View.inflate(this, R.layout.popu_psy_success, null);
        TextView textView = view.findViewById(R.id.text_1);
        textView.setText(Html.fromHtml("邀请好友助力,最高可返<font color=#FF7384>" + moneyNum + "</font>元现金"));
        view.findViewById(R.id.content_id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        view.findViewById(R.id.jiechu_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessActivity.this, AssistanceActivities.class);
                intent.putExtra("orderNo", "" + orderNo);
                startActivity(intent);
                finish();
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        //获得popupwindow的实例
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.CenterDialogStyle);
        if (!mPopupWindow.isShowing()) {
            // parent_layout only supplies the window to attach to; Gravity.BOTTOM with zero
            // offsets pins the popup to the bottom edge.
            mPopupWindow.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Skips the request when there is no presenter yet. The path is also sent as the tag that
     * getDataSuccess matches against.
     */
    private void promotion_assist_selectAssistMaxAccount() {
        if (null != mvpPresenter) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("orderNo", "" + orderNo);
            mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/promotion/assist/selectAssistMaxAccount", paramsMap, "/promotion/assist/selectAssistMaxAccount");
        }
    }
}
