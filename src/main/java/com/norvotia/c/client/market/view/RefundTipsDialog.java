/*
 * Shows a refund confirmation dialog whose body text is set by setContent and whose two buttons
 * either close it or report the refund choice. The caller supplies a TransData callback with
 * setTransData. Tapping the confirm view passes a pair of strings to that callback and then
 * dismisses, while the other view only dismisses. Views are looked up in onCreate, so setContent
 * works only once the dialog has been created.
 */
package com.norvotia.c.client.market.view;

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
 * 退款提示弹框
 */
public class RefundTipsDialog extends Dialog {
    private TextView tvDepositFull;
    private TextView tvDefine;
    private TextView tvThinkAgain;
    /**
     * Optional callback; while it is null the confirm view does nothing and the dialog stays open.
     */
    private TransData<String, String> transData;

    public void setTransData(TransData<String, String> transData) {
        this.transData = transData;
    }

    public RefundTipsDialog( @NonNull Context context) {
        super(context);
    }

    public RefundTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RefundTipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_tips);
        tvDepositFull = (TextView)findViewById(R.id.tv_deposit_full);
        tvDefine = (TextView)findViewById(R.id.tv_define);
        tvThinkAgain = (TextView)findViewById(R.id.tv_think_again);
        tvThinkAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transData != null){
                    transData.transData("退款","退款");//点击确定退款
                    dismiss();
                }

            }
        });
    }

    /**
     * Relies on tvDepositFull, which is assigned in onCreate, so call this after show().
     */
    public void setContent(String content){
        tvDepositFull.setText(content);
    }
}
