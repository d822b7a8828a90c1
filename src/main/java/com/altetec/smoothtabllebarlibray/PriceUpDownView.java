package com.altetec.smoothtabllebarlibray;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sort header: a title with an arrow. Each tap flips the order between ascending (up arrow,
 * status true) and descending (down arrow, status false) and reports it to the Callback.
 */
public class PriceUpDownView extends LinearLayout {
    private final TextView textView;
    private final ImageView imageView;
    private int downRes;
    private int upRes;
    private boolean status;
    private Callback callback;

    public interface Callback {
        void getStatus(boolean status);
    }

    public PriceUpDownView(Context context) {
        this(context, null);
    }

    public PriceUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextSize(14);
        imageView = new ImageView(context);
        int size = ScreenUtils.dip2px(context, 10);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = ScreenUtils.dip2px(context, 3);
        addView(textView);
        addView(imageView, lp);
        setOnClickListener(v -> {
            status = !status;
            imageView.setImageResource(status ? upRes : downRes);
            if (callback != null) callback.getStatus(status);
        });
    }

    /**
     * downRes and upRes are the arrows of the two orders; a status other than 0 starts ascending.
     */
    public void setDrawable(int downRes, int upRes, int status, String text) {
        this.downRes = downRes;
        this.upRes = upRes;
        this.status = status != 0;
        imageView.setImageResource(this.status ? upRes : downRes);
        textView.setText(text);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
