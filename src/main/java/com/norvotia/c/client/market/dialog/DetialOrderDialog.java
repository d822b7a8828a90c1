/*
 * Offers a choice between thinking again and going to pay on a detail screen. Each tap passes a
 * label and an id to the TransData callback, then dismisses the dialog. Tapping outside or
 * pressing back closes it with no callback.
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
 * 詳情界面 再想想和去付款
 * */
public class DetialOrderDialog extends Dialog {

    private TextView tvThinkAgain, tvToPay;
    /**
     * While this is null, taps neither report nor dismiss, so the dialog remains until cancelled.
     */
    private TransData<String, Integer> transData;

    public DetialOrderDialog(@NonNull Context context) {
        super(context);
    }

    public DetialOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DetialOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detial_order);
        tvThinkAgain = findViewById(R.id.tv_think_again);
        tvToPay = findViewById(R.id.tv_to_pay);
        tvThinkAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    // The ids reported here are R.id.tv_deposit and R.id.tv_fullpay rather than
                    // this layout's own button ids. A receiver that also handles
                    // DetialDingJinDialog would see the same ids, so it needs the string to tell
                    // the dialogs apart.
                    transData.transData("再想想", R.id.tv_deposit);
                    dismiss();
                }
            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData("去付款", R.id.tv_fullpay);
                    dismiss();
                }
            }
        });
        // Outside taps and back close the dialog without reaching transData.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
