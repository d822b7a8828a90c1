/*
 * A centred vertical spinner and message that takes the place of a bound content view. Each state
 * method sets this view's visibility and the content's together, and show does the shared work.
 * Taps call the retry listener only while the message is visible, so the spinner-only loading
 * state cannot be retried by tapping.
 */
package com.norvotia.c.client.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a content view while it loads: loading() shows a spinner, success() shows the
 * bound content again, errorNet() and nodata() show a message that retries on a tap.
 */
public class EmptyView extends LinearLayout {

    public interface RetryListener {
        void retry();
    }

    private final ProgressBar progressBar;
    private final TextView textView;
    private View content;
    private RetryListener retryListener;
    /**
     * 0 by default, so loading shows text without a spinner until setIs_an(1) is called.
     */
    private int is_an;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks the message, not the state, so the loading text shown when is_an is
                // not 1 also triggers a retry.
                if (retryListener != null && textView.getVisibility() == VISIBLE) {
                    retryListener.retry();
                }
            }
        });
    }

    /**
     * 1 shows the spinner while loading; any other value shows only the loading text.
     */
    public void setIs_an(int is_an) {
        this.is_an = is_an;
    }

    /**
     * Returns this so the call can be chained. Content may stay null, and then only this view
     * changes.
     */
    public EmptyView bind(View content) {
        this.content = content;
        return this;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void loading() {
        show(is_an == 1 ? null : "加载中...", is_an == 1);
    }

    public void success() {
        setVisibility(GONE);
        if (content != null) {
            content.setVisibility(VISIBLE);
        }
    }

    public void errorNet() {
        show("网络异常，点击重试", false);
    }

    public void nodata() {
        show("暂无数据，点击重试", false);
    }

    private void show(String text, boolean spinner) {
        setVisibility(VISIBLE);
        if (content != null) {
            content.setVisibility(GONE);
        }
        // The spinner and the message are set separately, so errorNet after loading hides the
        // spinner and shows the text.
        progressBar.setVisibility(spinner ? VISIBLE : GONE);
        textView.setVisibility(text == null ? GONE : VISIBLE);
        // Null text clears the label, which the line above has already hidden.
        textView.setText(text);
    }
}
