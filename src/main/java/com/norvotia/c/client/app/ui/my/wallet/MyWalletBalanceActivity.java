/*
 * Shows the wallet balance screen. It reads the balance and the identity-verification status from
 * the launching Intent, shows the balance after a yuan sign, and sets up the title bar and the
 * recharge and withdraw buttons. Recharge always opens the recharge-type screen and closes this
 * one. Withdraw first goes through isNexr, which checks the stored status string. Only status 2
 * opens the withdraw screen; every other status shows a toast or a verification dialog instead.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.ui.my.pay.SelectRechargeTypeActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;

/***
 *  我的钱包-余额
 */
public class MyWalletBalanceActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView ,View.OnClickListener{


    @BindView(R.id.rl_layout_title)
    RelativeLayout rlTitleBar;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitleMiddle;

    @BindView(R.id.tv_right_title)
    TextView tvTitleRight;

    @BindView(R.id.tv_withdraw_available) //可提现
            TextView tv_withdraw_available;

    @BindView(R.id.bt_recharge) //充值
            RelativeLayout bt_recharge;

    @BindView(R.id.bt_withdraw) //提现
            RelativeLayout bt_withdraw;


    /**
     * Raw balance text from the Intent extra. It stays null when the extra is absent or the Intent
     * is null, and it is only formatted for display.
     */
    private String  total_balance_money;
    /**
     * Compared as text in isNexr. A missing extra leaves it null, and that check then treats it
     * like the not-submitted case.
     */
    private String authStatus; //: 0-未提交身份认证 1-已经提交待审核 2-审核通过 3-审核拒绝

    @Override
    protected NetWorkNewPresenter createPresenter() {
        // The presenter gets this activity as its NetWorkNewView, so its results come back through
        // getDataSuccess and getDataFail.
        return new NetWorkNewPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three setup calls below read and change the view fields, so they run after the
        // layout has been set.
        setContentView(R.layout.activity_my_wallet_balance);

        getIntentData();
        initTitlebar();
        setOnclickView();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // 设置背景色和状态栏文字模式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3D7EFF), 0);
        StatusBarUtil.setLightMode(this);
    }

    /***
     * 获取传递的参数
     *
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent!= null) {
            total_balance_money = intent.getStringExtra("total_balance_money");
            authStatus = intent.getStringExtra("authStatus");
        }
        // Shown as the yuan sign followed by StringUtils.twoDecimals of the balance. This line
        // also runs when the Intent was null, in which case the balance passed in is null.
        tv_withdraw_available.setText("¥" +  StringUtils.twoDecimals(total_balance_money));
    }

    /***
     * 设置点击控件
     *
     */
    private void setOnclickView() {
        // This activity is the listener for both buttons, and onClick tells them apart by view id.
        bt_withdraw.setOnClickListener(this);
        bt_recharge.setOnClickListener(this);
    }

    private void initTitlebar() {
        // The title bar is pushed down by the status-bar height so that it starts below the status
        // bar area.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        if (null != rlTitleBar) {
            ViewParent rlTitleBarParent = rlTitleBar.getParent();
            // LayoutParams must be cast to the parent's own type, so each supported parent type is
            // checked in turn. Under any other parent the margin is left unchanged.
            if (rlTitleBarParent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitleBar
                        .getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlTitleBar.setLayoutParams(layoutParams);
            } else if (rlTitleBarParent instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitleBar
                        .getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlTitleBar.setLayoutParams(layoutParams);
            } else if (rlTitleBarParent instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTitleBar
                        .getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                rlTitleBar.setLayoutParams(layoutParams);
            }
        }

        ivBack.setImageResource(R.drawable.icon_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitleMiddle.setText("钱包余额");
        tvTitleMiddle.setVisibility(View.VISIBLE);
        tvTitleMiddle.setTextSize(18);
        tvTitleMiddle.setTextColor(getResources().getColor(R.color.white));

        tvTitleRight.setText("收支明细");
        tvTitleRight.setTextSize(15);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.white));

        rlTitleBar.setBackground(null);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转收支明细
                Intent intent=new Intent(MyWalletBalanceActivity.this,BalanceRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getDataSuccess(String jsonStr, String flag) {
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean baseErrorDataModle, String flag) {
        // Shows the msg field of the error bean as a long toast. The flag is not used to tell
        // requests apart.
        Toast.makeText(this,baseErrorDataModle.msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /* 弹出实名认证提示框，确定后跳转实名认证页
     */
    private void dialog(int layoutResId) {
        // The dialog is 70% of the screen width. For example, a 1080 px wide screen gives
        // (int)(1080 * 0.7) = 756 px.
        double percent = 0.7;
        int WindownWidth = getResources().getDisplayMetrics().widthPixels;
        new DialogHelper.Builder()
                .setWidth((int) (WindownWidth * percent))
                .layoutResId(layoutResId)//自定义布局
                .setDimAmount(0.6f)         //调节灰色背景透明度[0-1]
                .setDalogAnimationRes(com.norvotia.c.client.R.style.anim_menu_bottombar)//设置dialog动画
                .clickId(R.id.dialog_bidding_cancel, R.id.dialog_bidding_sure)//onclik事件的id们
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {

                        // Only the two ids registered through clickId reach this switch. Cancel
                        // just dismisses; sure opens real-name verification first and then
                        // dismisses.
                        int ViewId=view.getId();
                        switch (ViewId) {
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                            break;

                            case R.id.dialog_bidding_sure:
                                Intent intent = new Intent(mActivity, RealNameAuthActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            break;
                        }


                    }
                })
                .setGravity(Gravity.CENTER)//设置对齐方式
                .setCancelableOutside(true)//点击灰色背景是否消失
                .create()
                .show(getSupportFragmentManager(), "product");
    }

    /* @brief 是否实名
     *
     * @return:true：已经认证 false:未认证
     */
    private boolean isNexr(){

        // Starts false, so every status except 2 blocks the withdraw and shows a dialog or a toast
        // instead.
        boolean realnameauth = false;
        // authStatus + "" turns a null status into the text "null". That matches none of the
        // codes, so it reaches the last else branch and shows the not-submitted dialog.
        if("3".equals(authStatus+"")){ //   3：审核拒绝
            dialog(R.layout.dialog_wallet_auth_3);
        }else{
            if("2".equals(authStatus+"")){ // 2：审核通过
                realnameauth=true;
            }else if("1".equals(authStatus+"")){ // 1：已经提交待审核
                Toast.makeText(this, "您的信息正在审核，请耐心等待", Toast.LENGTH_LONG).show();
            }else{ //0：未提交身份认证
                dialog(R.layout.dialog_wallet_auth);
            }
        }
        return realnameauth;
    }

    @Override
    public void onClick(View v) {

        int ViewId=v.getId();
        switch (ViewId) {
        case R.id.bt_recharge: //立即充值
            Intent intent=new Intent(this,SelectRechargeTypeActivity.class);
            startActivity(intent);
            // Closes the balance screen after opening recharge, so going back from there does not
            // return here.
            finish();
            break;
        case R.id.bt_withdraw: //立即提现
            // The withdraw screen opens only when isNexr returns true. Otherwise isNexr has
            // already shown its prompt, and nothing more happens here.
            if(isNexr()){
                    Intent withdrawIntent=new Intent(this,BalanceGetActivity.class);
                    startActivity(withdrawIntent);
                    finish();
            }
            break;
      }

    }


}
