/*
 * Shown on a detail screen when settlement is available, with buttons to cancel or to view the
 * settlement. Each button hands its label and its own view id to the TransData callback, then
 * dismisses the dialog. Tapping outside or pressing back closes the dialog silently.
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

/*
 * 詳情可以结算时  退出
 * */
public class DetialOrderBoughtDialog extends Dialog {

    private TextView tv_cancel_settlement, tv_see_settlement;
    /**
     * Must be set before the user taps; with it null, both buttons are inert and the dialog does
     * not close.
     */
    private TransData<String, Integer> transData;

    public DetialOrderBoughtDialog(@NonNull Context context) {
        super(context);
    }

    public DetialOrderBoughtDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DetialOrderBoughtDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settlement_application);
        tv_cancel_settlement = findViewById(R.id.tv_cancel_settlement);
        tv_see_settlement = findViewById(R.id.tv_see_settlement);
        tv_cancel_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    // Each button reports its own id, so a receiver can switch on
                    // R.id.tv_cancel_settlement or R.id.tv_see_settlement.
                    transData.transData("取消", R.id.tv_cancel_settlement);
                    dismiss();
                }
            }
        });
        tv_see_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData("查看", R.id.tv_see_settlement);
                    dismiss();
                }
            }
        });
        // These closes bypass TransData, so the receiver cannot assume it hears about every way
        // the dialog closes.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
