/*
 * SmartRefreshLayout drives the footer through onStateChanged, onFinish and setLoadmoreFinished,
 * the only callbacks that change what it shows; the rest are empty. State changes set the title
 * and the spinner, and onFinish shows the result for the 200 milliseconds it returns.
 * setLoadmoreFinished latches noMoreData, which freezes the no-more-data text until it is called
 * again with false. Sizes are dp values converted with the display density.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's load-more footer: a title that follows the pull (pull up, release, loading) with a
 * spinner while loading, and "没有更多数据了" once there is no more data.
 */
public class FQMClassicsFooter extends LinearLayout implements RefreshFooter {
    private final TextView titleText;
    private final ProgressBar progress;
    /**
     * While true, onStateChanged ignores every state and onFinish keeps the text, so the
     * no-more-data message survives later pulls.
     */
    private boolean noMoreData;

    public FQMClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 14 dp in pixels, truncated, used for the vertical padding and, halved, for the gap after
        // the spinner; e.g. density 3 gives 42 pixels and a 21-pixel margin.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = pad / 2;
        // Hidden until the Loading state shows it.
        progress.setVisibility(GONE);
        addView(progress, lp);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("上拉加载更多");
        addView(titleText);
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        noMoreData = finished;
        progress.setVisibility(GONE);
        titleText.setText(finished ? "没有更多数据了" : "上拉加载更多");
        // Returns true, reporting the call as handled by this footer.
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progress.setVisibility(GONE);
        if (!noMoreData) {
            titleText.setText(success ? "加载完成" : "加载失败");
        }
        // The layout waits this many milliseconds before finishing, so the result text stays
        // visible that long.
        return 200;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Checked first, so no state, not even None after a load, can replace the no-more-data
        // text.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            // At rest and while pulling, the pull prompt is restored and the spinner hidden, so a
            // cancelled pull leaves no spinner behind.
            case None:
            case PullToUpLoad:
                progress.setVisibility(GONE);
                titleText.setText("上拉加载更多");
                break;
            // Only the title changes here; the spinner is still hidden from the pulling state.
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
                progress.setVisibility(VISIBLE);
                titleText.setText("正在加载...");
                break;
            // Any other state leaves the current text, so the result written by onFinish stays
            // until the layout is back at None.
            default:
                break;
        }
    }
}
