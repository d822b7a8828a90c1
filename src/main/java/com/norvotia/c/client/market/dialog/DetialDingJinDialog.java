/*
 * Lets the user choose between paying a deposit and paying in full on a detail screen. Each button
 * sends its label and its own view id to the TransData callback and then dismisses the dialog.
 * Tapping outside or pressing back closes the dialog without any callback.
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
 * 詳情界面 定金和全款的選擇
 * */
public class DetialDingJinDialog extends Dialog {

    private TextView tvDeposit, tvFullPay;
    /**
     * Null until setTransData is called; while it is null, taps are ignored and the dialog stays
     * open.
     */
    private TransData<String, Integer> transData;

    public DetialDingJinDialog(@NonNull Context context) {
        super(context);
    }

    public DetialDingJinDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DetialDingJinDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detial_dingjin);
        tvDeposit = findViewById(R.id.tv_deposit);
        tvFullPay = findViewById(R.id.tv_fullpay);
        tvDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    // The view id lets the receiver branch on R.id.tv_deposit versus
                    // R.id.tv_fullpay instead of comparing the text.
                    transData.transData("定金", R.id.tv_deposit);
                    dismiss();
                }
            }
        });
        tvFullPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    transData.transData("全款", R.id.tv_fullpay);
                    dismiss();
                }
            }
        });
        // Cancellation by touch or back bypasses transData entirely, so callers see nothing in
        // that case.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
