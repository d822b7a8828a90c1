/*
 * Bottom keypad dialog built entirely in code in onCreate: a white header with the title and a
 * done key, then four rows of three keys. Each key tap goes to the TransData given to
 * setTransData, with a code telling the caller to append a digit, append "00" or delete. Taps made
 * while no TransData is set are dropped. setTitle may be called before or after onCreate, because
 * the text is kept in a field and copied onto the header when it is built.
 */
package com.norvotia.c.client.market.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.market.utils.TransData;

/**
 * Number keypad at the bottom of the screen. Keys report to the TransData: a digit as (digit, 0),
 * "00" as ("00", 4) (whole amounts: the caller reads them with Integer.parseInt), delete as ("", 3);
 * "完成" closes the keypad.
 */
public class NumInputDialog extends Dialog {
    private TextView titleView;
    private CharSequence title;
    private TransData<String, Integer> transData;

    public NumInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTransData(TransData<String, Integer> transData) {
        this.transData = transData;
    }

    /**
     * Keeps the title for onCreate, and updates the header at once if it has already been built.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F3F5"));

        LinearLayout head = new LinearLayout(context);
        head.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * density);
        head.setPadding(pad, pad, pad, pad);
        // A null title shows as empty text. The title takes all spare width (weight 1), which
        // pushes the done key to the right edge.
        titleView = key(title == null ? "" : title.toString(), "#333333");
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        head.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView done = key("完成", "#3D7EFF");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        head.addView(done);
        root.addView(head);

        // The index decides the grid: a new row starts at indexes 0, 3, 6 and 9, giving 1-2-3,
        // 4-5-6, 7-8-9, then 00-0-删除.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "00", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                // Each row is a fixed 52dp high; at density 3 that is 156 pixels.
                root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (52 * density)));
            }
            final String k = keys[i];
            TextView tv = key(k, "#333333");
            tv.setBackgroundColor(Color.WHITE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // transData is read when the key is tapped, not when it is built, so
                    // setTransData can come after the dialog is shown.
                    if (transData == null) {
                        return;
                    }
                    if ("删除".equals(k)) {
                        transData.transData("", 3);
                    } else if ("00".equals(k)) {
                        transData.transData(k, 4);
                    } else {
                        transData.transData(k, 0);
                    }
                }
            });
            // Keys share the row width equally by weight. The 1px margins let the grey root
            // background show as lines between the white keys.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(tv, lp);
        }
        setContentView(root);
        Window window = getWindow();
        // The window is set after setContentView, so the keypad spans the screen width, sits at
        // the bottom and is only as tall as its rows.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shared key factory producing centred 18sp text in the given hex colour; callers add the
     * background and click handling.
     */
    private TextView key(String text, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }
}
