/*
 * Presents a full-width payment sheet at the bottom of the screen and decides whether the wallet
 * option is usable by comparing the order price with the account's available balance. The
 * four-argument constructor stores the context, price string and AccountBalanceModel that onCreate
 * reads; the other constructors leave those null. onCreate binds the views, wires the cancel icon
 * to dismiss and the wallet row to the onPayWallLinstener callback. It then either enables the
 * wallet row or greys it out, and shows the balance.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.AccountBalanceModel;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.uilts.BidStringUtils;

public class PayDialog extends Dialog {
   protected Dialog dialog;
   protected ImageView img_cancel;
    protected LinearLayout ll_wechat;
    protected LinearLayout ll_ali;
    protected LinearLayout ll_bank_card;
    protected LinearLayout llLayoutWallet;
    protected TextView tvWalletNoMoney;
    protected TextView tvBanlance;
    protected ImageView ivWalletIcon;
    protected TextView tvWalletPay;
    /**
     * Available balance parsed from model.content.costAvail. It stays 0 when that string is empty.
     */
    protected double costAvailDouble = 0;
    protected NetWorkPresenter mvpPresenter = null;
    LinearLayout llDuiGong;
    private Context mConntext;
    private AccountBalanceModel model;
    private String price;


    public PayDialog(@NonNull Context context) {
        super(context);
    }

    public PayDialog(@NonNull Context context, int themeResId, String price, AccountBalanceModel model) {
        super(context, themeResId);
        this.mConntext = context;
        this.price = price;
        this.model = model;
    }

    protected PayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Must be called before the wallet row can be tapped, because the row's click handler calls
     * this listener directly.
     */
    public void setOnPayWallLinstener(onPayWallLinstener onPayWallLinstener) {
        this.onPayWallLinstener = onPayWallLinstener;
    }

    private onPayWallLinstener onPayWallLinstener;

    public interface onPayWallLinstener {
        void pay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_layout);
        img_cancel = findViewById(R.id.img_cancel);
        ll_wechat = findViewById(R.id.ll_wechat);
        ll_ali = findViewById(R.id.ll_ali);
        ll_bank_card = findViewById(R.id.ll_bank_card);
        llLayoutWallet = findViewById(R.id.ll_layout_wallet);
        tvWalletNoMoney = findViewById(R.id.tv_wallet_no_money);
        tvBanlance = findViewById(R.id.tv_banlance);
        ivWalletIcon = findViewById(R.id.iv_wallet_icon);
        tvWalletPay = findViewById(R.id.tv_wallet_pay);
        llDuiGong = findViewById(R.id.ll_duigong);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llLayoutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayWallLinstener.pay();
            }
        });
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // An empty or null costAvail leaves the balance at 0, so any positive price disables the
        // wallet.
        if (!TextUtils.isEmpty(model.content.costAvail)) {
            costAvailDouble = Double.parseDouble(model.content.costAvail);
        }

        // price must be a numeric string or parseDouble throws. The test is strict: price "120.50"
        // with costAvail "100" gives 120.5 > 100, so the no-money label is shown and the row is
        // disabled and greyed. A price equal to the balance keeps the wallet enabled.
        if (Double.parseDouble(price) > costAvailDouble) {
            tvWalletNoMoney.setVisibility(View.VISIBLE);
            ivWalletIcon.setImageResource(R.drawable.icon_wallet_pay_gray);
            // A disabled row delivers no clicks, so pay() is reached only when the balance covers
            // the price.
            llLayoutWallet.setEnabled(false);
            tvWalletPay.setTextColor(mConntext.getResources().getColor(R.color.color_ADADAD));
        } else {
            llLayoutWallet.setEnabled(true);
            tvWalletNoMoney.setVisibility(View.GONE);
            ivWalletIcon.setImageResource(R.drawable.icon_wallet_pay);
            tvWalletPay.setTextColor(mConntext.getResources().getColor(R.color.color_474F68));
        }
        tvBanlance.setText("可用余额 ¥" + BidStringUtils.formatValue(costAvailDouble));
    }



}
