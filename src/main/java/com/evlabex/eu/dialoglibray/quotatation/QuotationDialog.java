/*
 * Full-width dialog for entering a quotation name. The constructor captures the screen width and a
 * height dimension, and onCreate inflates the layout and sizes the window with them. The OK button
 * passes a non-empty name to OnQuoClickListener and then dismisses; an empty name shows a toast
 * and keeps the dialog open.
 */
package com.evlabex.eu.dialoglibray.quotatation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlabex.eu.dialoglibray.R;

public class QuotationDialog extends Dialog {
    OnQuoClickListener onQuoClickListener;
    EditText editTextName;
    int screenWidth;
    int dialog_height;

    public QuotationDialog(Context context) {
        super(context);
        // Both sizes are read here and applied later in onCreate through setLayout.
        this.screenWidth = getScreenWidth(context);
        this.dialog_height = (int) context.getResources().getDimension(R.dimen.quotation_dialog_height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotation_dialog_layout);

        editTextName = (EditText) findViewById(R.id.quotation_edit_name_id);
        TextView btnOk = (TextView) findViewById(R.id.quotation_ok_btn_id);

        // The width is the screen width in pixels; the height comes from the dimension resource,
        // which getDimension returns already converted to pixels and the constructor casts to int.
        getWindow().setLayout(screenWidth, dialog_height);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String name = editTextName.getText().toString();
                if (name == null || name.equals("")) {
                    Toast.makeText(getContext(), "请输入报价名称", Toast.LENGTH_LONG).show();
                } else {
                    // The listener is optional, and the dialog closes either way once a name has
                    // been entered.
                    if (onQuoClickListener != null) {
                        onQuoClickListener.onClick(name);
                    }
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void onStop() {
        // Deliberately does not call super.onStop()
    }


    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Reads the current display width in pixels from the resources' DisplayMetrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    public void setOnQuoClickListener(OnQuoClickListener onQuoClickListener) {
        this.onQuoClickListener = onQuoClickListener;
    }


    public interface OnQuoClickListener {
        void onClick(String name);
    }
}
