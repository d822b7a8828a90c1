package com.norvotia.c.client.update;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the download of a new version. UpdateUtil reports the file length, then the bytes read so
 * far; the bar shows their ratio on the scale set by setmMaxSize. It cannot be cancelled.
 */
public class UpdateProgressDiolog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView sizeText;
    private final TextView progressText;
    private int totalSize;

    public UpdateProgressDiolog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setTitle("正在下载新版本");
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        sizeText = new TextView(context);
        progressText = new TextView(context);
        layout.addView(progressBar);
        layout.addView(sizeText);
        layout.addView(progressText);
        setContentView(layout);
        updateProcess(0);
    }

    public void setmMaxSize(int maxSize) {
        progressBar.setMax(maxSize);
    }

    public void updateToatalSize(int totalSize) {
        this.totalSize = totalSize;
        sizeText.setText(String.format(Locale.US, "%.2fMB", totalSize / 1024f / 1024f));
    }

    /** downloaded: the bytes read so far. */
    public void updateProcess(int downloaded) {
        int percent = totalSize > 0 ? (int) (downloaded * 100L / totalSize) : 0;
        progressBar.setProgress(percent * progressBar.getMax() / 100);
        progressText.setText(percent + "%");
    }
}
