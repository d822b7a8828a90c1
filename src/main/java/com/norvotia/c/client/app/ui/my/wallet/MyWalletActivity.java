/*
 * Shows the user's wallet balances and links to the wallet's sub-screens. Each time the screen
 * resumes, it posts a request to "/fa/user/cat/info". getDataSuccess parses the reply into model,
 * saves the pay-password salt in shared preferences and fills the balance and bank-card text
 * views. At creation, authStatus is read from the cached user info. The bank-card, pay-password
 * and withdraw entries only open their screens when isNexr approves that status; recharge, receipt
 * and public pay skip the check. Until the first reply arrives, model is null, so pay password
 * does nothing and withdraw and recharge show a toast.
 */
package com.norvotia.c.client.app.ui.my.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.app.pay.activity.PublicPayListActivity;
import com.norvotia.c.client.app.ui.my.pay.PayPasswordManagerActivity;
import com.norvotia.c.client.app.ui.my.receipt.ReceiptListActivity;
import com.norvotia.c.client.app.ui.my.setting.RealNameAuthActivity;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.bean.BaseErrorDataModleBean;
import com.norvotia.c.client.mvp.bean.UserInfoModel;
import com.norvotia.c.client.mvp.persenter.NetWorkNewPresenter;
import com.norvotia.c.client.mvp.view.NetWorkNewView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.net.Gloable.GloableConstans;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.uilts.SharedPreferencesTool;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.uilts.ToastUtil;
import com.norvotia.c.client.uilts.UserHelper;
import com.norvotia.c.client.view.dialog.DialogHelper;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import org.json.JSONException;

/**
 * Implements NetWorkNewView so the presenter created in createPresenter can deliver network
 * results back through getDataSuccess and getDataFail.
 */
public class MyWalletActivity extends MvpActivity<NetWorkNewPresenter> implements NetWorkNewView, View.OnClickListener {


    @BindView(R.id.rl_layout_title)
    RelativeLayout rlTitleBar;  //标题
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitleMiddle;
    @BindView(R.id.tv_right_title)
    TextView tvTitleRight;


    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;
    @BindView(R.id.tv_withdraw_available)
    TextView tv_withdraw_available;
    @BindView(R.id.tv_freeze_money)
    TextView tv_freeze_money;
    @BindView(R.id.tv_expect_income)
    TextView tv_expect_income;
    @BindView(R.id.tv_income_total_money)
    TextView tv_income_total_money;
    @BindView(R.id.ll_recharge)
    RelativeLayout ll_recharge;
    @BindView(R.id.ll_withdraw)
    RelativeLayout ll_withdraw;
    @BindView(R.id.ll_my_bank_card)
    LinearLayout ll_my_bank_card;
    @BindView(R.id.tv_bank_card_num)
    TextView tv_bank_card_num;
    @BindView(R.id.ll_my_pay_password)
    LinearLayout ll_my_pay_password;
    @BindView(R.id.yinshou_llayout)
    LinearLayout yinshou_llayout;
    @BindView(R.id.chongzhi_llayout)
    LinearLayout chongzhi_llayout;

    /**
     * Parsed account info from the last successful reply, or null before any reply; onClick checks
     * it before reading costAvail.
     */
    private AccountBalanceModel model;
    /**
     * True when the returned salt is non-empty; it is passed to PayPasswordManagerActivity as
     * "isPasswordBeenSet".
     */
    private boolean isPasswordSet;  // 是否设置过支付密码

    //收据
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;

    //公共支付
    @BindView(R.id.ll_public_pay)
    LinearLayout llPublicPay;


    @Override
    protected NetWorkNewPresenter createPresenter() {
        return new NetWorkNewPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3D7EFF), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        // showAndHideLayout sets authStatus here, before any click listener is attached, so isNexr
        // never sees a stale value from a later refresh; if no user info is cached, authStatus
        // stays 0.
        getIntentData();
        showAndHideLayout();
        initTitlebar();
        setOnclickView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so the figures are fetched again
        // whenever this screen returns to the foreground.
        requestDetailData();
    }

    private void showAndHideLayout() {
        //银收和充值是否展示
        UserInfoModel info = UserHelper.getUserInfo();
        if (info != null && info.content != null) {
            authStatus = info.content.getRealAuthStatus();
            // Appending "" turns the field into text, so the check works whatever its type. Any
            // value but "2" hides the yinshou block and shifts the recharge block up by 50 raw
            // pixels. This visibility check reads the authStatus field, while the click gate uses
            // the value from getRealAuthStatus.
            if (!(info.content.authStatus + "").equals("2")) {
                yinshou_llayout.setVisibility(View.GONE);
                chongzhi_llayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) chongzhi_llayout.getLayoutParams();
                lp.topMargin = -50;
                chongzhi_llayout.setLayoutParams(lp);
            } else {
                yinshou_llayout.setVisibility(View.VISIBLE);
                chongzhi_llayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setOnclickView() {
        ll_recharge.setOnClickListener(this);
        ll_withdraw.setOnClickListener(this);
        ll_my_bank_card.setOnClickListener(this);   //我的银行卡
        ll_my_pay_password.setOnClickListener(this);

        llReceipt.setOnClickListener(this);
        llPublicPay.setOnClickListener(this);
    }

    private void initTitlebar() {
        // Moves the title bar down by the status-bar height so it sits below the status bar. The
        // LayoutParams cast must match the parent's layout type, hence the instanceof chain; any
        // other parent type leaves the margin unchanged.
        int height = StatusBarUtil.getStatusBarHeight(this);
        if (rlTitleBar != null) {
            Object parent = rlTitleBar.getParent();
            if (parent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTitleBar.getLayoutParams();
                params.topMargin = height;
                rlTitleBar.setLayoutParams(params);
            } else if (parent instanceof LinearLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitleBar.getLayoutParams();
                params.topMargin = height;
                rlTitleBar.setLayoutParams(params);
            } else if (parent instanceof FrameLayout) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlTitleBar.getLayoutParams();
                params.topMargin = height;
                rlTitleBar.setLayoutParams(params);
            }
        }

        ivBack.setImageResource(R.drawable.icon_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitleMiddle.setText("我的钱包");
        tvTitleMiddle.setVisibility(View.VISIBLE);
        tvTitleMiddle.setTextSize(18);
        tvTitleMiddle.setTextColor(getResources().getColor(R.color.white));

        tvTitleRight.setText("收支明细");
        tvTitleRight.setTextSize(15);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.white));

        // Clears the bar's own background so the screen behind it shows through under the white
        // title texts.
        rlTitleBar.setBackground(null);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MyWalletActivity.this, BalanceRecordActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * Real-name status used by isNexr; it stays 0 when no user info was cached, which isNexr
     * treats like the unverified case.
     */
    private int authStatus;

    /**
     * Shows a centred dialog 70% of the screen wide, built from the given layout, which must
     * contain both click ids. Cancel only dismisses it; confirm opens RealNameAuthActivity and
     * then dismisses it.
     */
    private void dialog(int layout) {
        DialogHelper.Builder builder = new DialogHelper.Builder()
                .setWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.7))
                .layoutResId(layout)
                .setDimAmount(0.6f)
                .setDalogAnimationRes(R.style.anim_menu_bottombar)
                .clickId(R.id.dialog_bidding_cancel,
                        R.id.dialog_bidding_sure)
                .setOnViewClick(new DialogHelper.OnViewClick() {
                    @Override
                    public void click(View view, Dialog dialog) {
                        switch (view.getId()) {
                            case R.id.dialog_bidding_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.dialog_bidding_sure:
                                //去实名认证
                                Intent i = new Intent(mActivity, RealNameAuthActivity.class);
                                startActivity(i);
                                dialog.dismiss();
                                break;
                        }
                    }
                });

        builder.setGravity(Gravity.CENTER).setCancelableOutside(true).create().show(getSupportFragmentManager(), "product");
    }


    /**
     * Returns true only when authStatus is 2. For 3 it shows dialog_wallet_auth_3 and falls
     * through to the final return false. For 1 it shows a "under review" toast. For any other
     * value, 0 included, it shows dialog_wallet_auth. Callers simply skip their navigation on
     * false.
     */
    private boolean isNexr() {
        if ("3".equals(authStatus + "")) {
            dialog(R.layout.dialog_wallet_auth_3);
        } else if ("2".equals(authStatus + "")) { //认证通过
            return true;
        } else if ("1".equals(authStatus + "")) { //认证中
            String str = "您的信息正在审核，请耐心等待";
            Toast.makeText(this, str, Toast.LENGTH_LONG).show();
            return false;
        } else {   //未认证
            dialog(R.layout.dialog_wallet_auth);
            return false;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Dispatches on the clicked view's id; the title's right text and the back icon have their
        // own listeners set in initTitlebar.
        switch (view.getId()) {
            case R.id.ll_my_bank_card://我的银行卡
                if (isNexr()) {
                    Intent i = new Intent(MyWalletActivity.this, BankCardListActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.ll_receipt: //收据
                Intent i_receipt = new Intent(MyWalletActivity.this, ReceiptListActivity.class);
                startActivity(i_receipt);

                break;
            case R.id.ll_public_pay: //公共支付
                startActivity(new Intent(mActivity, PublicPayListActivity.class));
                break;

            case R.id.ll_my_pay_password://我的支付密码
                if (isNexr()) {
                    // Also needs a loaded model so that isPasswordSet reflects the server's
                    // answer; before that, the click is silently ignored.
                    if (model != null && model.code != null) {
                        intent = new Intent(MyWalletActivity.this, PayPasswordManagerActivity.class);
                        intent.putExtra("isPasswordBeenSet", isPasswordSet);
                        startActivity(intent);
                    }
                }

                break;

            case R.id.ll_withdraw: //提现
                //提现不用判断账号是否够钱
                if (isNexr()) {
                    intent = new Intent(MyWalletActivity.this, MyWalletBalanceActivity.class);
                    if (model != null && model.code != null) {
                        // Only model.code is checked for null, so content is assumed to be present
                        // whenever code is.
                        intent.putExtra("total_balance_money", model.content.costAvail);
                        intent.putExtra("authStatus", authStatus + "");
                        startActivity(intent);
                    } else {
                        ToastUtil.getInstance().showToast(this, "无法获取账户信息");
                    }
                }
                break;

            // Opens the same MyWalletBalanceActivity with the same extras as withdraw, but without
            // the isNexr check.
            case R.id.ll_recharge: //充值
                intent = new Intent(MyWalletActivity.this, MyWalletBalanceActivity.class);

                if (model != null && model.code != null) {
                    intent.putExtra("total_balance_money", model.content.costAvail);
                    intent.putExtra("authStatus", authStatus + "");
                    startActivity(intent);
                } else {
                    ToastUtil.getInstance().showToast(this, "无法获取账户信息");
                }
                break;
        }
    }

    private void getIntentData() {

    }

    @Override
    public void getDataSuccess(String result, String localUrl) {
        // Only the account-info request is handled; replies for any other tag are ignored.
        if (localUrl.equals("/fa/user/cat/info")) {
            try {
                model = JsonParser.getInstance().parserJson(result, AccountBalanceModel.class);
                // The salt is saved even when it is empty, which replaces any salt stored earlier.
                isPasswordSet = !TextUtils.isEmpty(model.content.payPasssalt);
                SharedPreferencesTool.getInstance(this).putString(GloableConstans.GLOABLE_PAY_JM_PWD_SALT, model.content.payPasssalt);    //保存支付密码盐

                String balanceText = "¥" + StringUtils.twoDecimals(model.content.costTotal);
                SpannableStringBuilder builder = new SpannableStringBuilder(balanceText);
                RelativeSizeSpan yuanSizeSpan = new RelativeSizeSpan(0.6f);
                // The span covers index 0 to 1, so only the leading "¥" shrinks to 60% size next
                // to the amount.
                builder.setSpan(yuanSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_account_balance.setText(builder);
                String availableText = "¥ " + StringUtils.twoDecimals(model.content.costAvail);
                tv_withdraw_available.setText(availableText);
                String freezeText = "¥ " + StringUtils.twoDecimals(model.content.costFreeze);
                tv_freeze_money.setText(freezeText);

                String expectIncomeText = "¥ " + StringUtils.twoDecimals(model.content.serverTranAllCash);
                tv_expect_income.setText(expectIncomeText);
                String incomeTotalText = "¥ " + StringUtils.twoDecimals(model.content.costIn);
                tv_income_total_money.setText(incomeTotalText);
                // Builds text such as "2张" from the card count; a null count would show as
                // "null张".
                String bankCardNumText = model.content.bankCardNum + "张";
                tv_bank_card_num.setText(bankCardNumText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getDataFail(BaseErrorDataModleBean dataModleBean, String localUrl) {
        // Shows the server's message for any failed request whatever its tag; model is left
        // unchanged, so the previous figures stay on screen.
        Toast.makeText(this, dataModleBean.msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void requestDetailData() {
        // Sends no body. The path is passed again as the tag that getDataSuccess compares against,
        // so the two strings must stay identical.
        mvpPresenter.loadDataPost(mActivity, BaseServicesAPI.baseUrl + "/fa/user/cat/info", null, "/fa/user/cat/info");
    }
}
