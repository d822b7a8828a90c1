/*
 * Shows the dialog_cancel_reason layout, with three radio buttons, a tag area and a message field,
 * and offers two buttons. The two buttons report the choice through the TransData callback set
 * with setTransData, passing a label string and the clicked view id, and then close the dialog.
 * The radio and text checks in onCreate run once, when the dialog is created.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.utils.TransData;

public class ReasonOrderBoughtDialog extends Dialog {


    private RadioButton radioBtn1;
    private RadioButton radioBtn2;
    private RadioButton radioBtn3;
    EditText etMessageInfo;
    private LinearLayout llTag;
    private TextView tvOk;
    private TextView tvThinkAgain;
    private TransData<String, Integer> transData;


    public ReasonOrderBoughtDialog(@NonNull Context context) {
        super(context);
    }

    public ReasonOrderBoughtDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public ReasonOrderBoughtDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_reason);
        radioBtn1 = findViewById(R.id.radio_btn_1);
        radioBtn2 = findViewById(R.id.radio_btn_2);
        radioBtn3 = findViewById(R.id.radio_btn_3);
        llTag = findViewById(R.id.ll_tag);
        tvOk = findViewById(R.id.tv_ok);
        tvThinkAgain = findViewById(R.id.tv_think_again);
        etMessageInfo = findViewById(R.id.et_message_info);
        // llTag is shown only if the third radio button is already checked at creation. Nothing
        // here changes its visibility afterwards.
        if (radioBtn3.isChecked()) {
            llTag.setVisibility(View.VISIBLE);
        }

        // The toast appears only when getText returns null. The else branch reads the text but
        // does not use it.
        if (etMessageInfo.getText() == null) {
            ToastUtils.showShort("请输入拒绝原因！");
        } else {
            etMessageInfo.getText();
        }
        tvThinkAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a TransData set, neither button reacts or dismisses the dialog. It then
                // closes only by the back press or an outside tap.
                if (transData != null) {
                    transData.transData("再想想", R.id.tv_think_again);
                    dismiss();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transData != null) {
                    // The receiver gets the label together with R.id.tv_ok, so it can tell the two
                    // buttons apart by view id.
                    transData.transData("确定", R.id.tv_ok);
                    dismiss();
                }
            }
        });

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    private EditText getEtMessageInfo() {
        return etMessageInfo;
    }
}
