/*
 * Asks the user to confirm cancelling an order, with three choices: think again, confirm, or view
 * the amount calculation. Each choice reports a label and a view id to the TransData callback
 * given through setTransData, then closes the dialog. Tapping outside or pressing back also closes
 * it, but then no callback is made.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.utils.TransData;

/**
 * 取消订单
 */
public class CancelOrderBoughtDialog extends Dialog {

    private TextView tv_think_again, tv_ok, tv_money_calculation;
    /**
     * Receives the label string and a view id for every choice. While it is null, all three
     * buttons do nothing and the dialog stays open.
     */
    private TransData<String, Integer> transData;

    public CancelOrderBoughtDialog(@NonNull Context context) {
        super(context);
    }

    public CancelOrderBoughtDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CancelOrderBoughtDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        tv_think_again = findViewById(R.id.tv_think_again);
        tv_ok = findViewById(R.id.tv_ok);
        tv_money_calculation = findViewById(R.id.tv_money_calculation);
        tv_think_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the receiver handles the choice while the
                // dialog is still showing.
                if (transData != null) {
                    transData.transData("再想想", R.id.tv_cancel_settlement);
                    dismiss();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    // This button and the calculation button both report R.id.tv_see_settlement,
                    // so a receiver that must tell them apart has to compare the string.
                    transData.transData("确定", R.id.tv_see_settlement);
                    dismiss();
                }
            }
        });
        tv_money_calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData("查看计算", R.id.tv_see_settlement);
                    dismiss();
                }
            }
        });
        // A close by outside tap or back skips TransData, so the receiver cannot count on hearing
        // about every close.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

}
