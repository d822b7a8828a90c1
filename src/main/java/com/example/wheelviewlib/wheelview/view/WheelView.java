/*
 * Draws the adapter's items as rows around the view's middle, with the centre row between two
 * divider lines and the label on the centre row or on every row. The position is initPosition plus
 * totalScrollY pixels. Drags change totalScrollY on the main thread. Flings and settling run as
 * tasks on one shared background thread that change it and post handler messages, so redraws and
 * the selection callback run on the main thread. setCurrentItem cancels any running task and makes
 * its index the new origin with zero scroll.
 */
package com.example.wheelviewlib.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.example.wheelviewlib.wheelview.adapter.WheelAdapter;
import com.example.wheelviewlib.wheelview.interfaces.IPickerViewData;
import com.example.wheelviewlib.wheelview.listener.OnItemSelectedListener;
import com.example.wheelviewlib.wheelview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items: drag or fling it, it settles on the item under the centre lines.
 * totalScrollY is the scroll in pixels from initPosition; a fling runs an InertiaTimerTask, and a
 * release settles on the nearest item, then reports it to the OnItemSelectedListener.
 */
public class WheelView extends View {
    /** Handler messages: redraw, settle after a fling, report the selected item. */
    public static final int WHAT_INVALIDATE = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    /**
     * One daemon thread is shared by every wheel, so all scroll tasks queue on it and it does not
     * keep the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WheelView");
        t.setDaemon(true);
        return t;
    });

    /**
     * Bound to the main looper, so work posted from the executor thread touches the view on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_INVALIDATE) {
                invalidate();
            } else if (msg.what == WHAT_SMOOTH_SCROLL) {
                smoothScroll();
            } else if (msg.what == WHAT_ITEM_SELECTED) {
                onItemSelected();
            }
        }
    };
    private final GestureDetector gestureDetector;
    private ScheduledFuture<?> future;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCenterLabel = true;
    private boolean isLoop = true;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private final int itemsVisible = 7;
    private float itemHeight;
    /**
     * Volatile because the executor thread writes it while onDraw on the main thread reads it.
     */
    private volatile int totalScrollY;
    /**
     * The index drawn at zero scroll; only setCurrentItem changes it.
     */
    private int initPosition;
    /**
     * The last settled or set index, which setAdapter uses to keep the position.
     */
    private int selectedItem;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling starts the inertia task with the vertical speed; returning true marks
                // the gesture as a fling for onTouchEvent.
                scrollBy(velocityY);
                return true;
            }
        });
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintIndicator.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        // Row height follows text size and spacing: 18 sp at 2 px per sp is 36 px, and times 1.6
        // that gives 57.6 px.
        itemHeight = lineSpacingMultiplier * textSize;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Multipliers below 1 are raised to 1, so rows never overlap.
        lineSpacingMultiplier = Math.max(1.0f, multiplier);
        itemHeight = lineSpacingMultiplier * textSize;
        requestLayout();
    }

    public void setDividerColor(int color) {
        paintIndicator.setColor(color);
    }

    public void setTextColorCenter(int color) {
        paintCenterText.setColor(color);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** true: only the centre item shows the label; false: every item does. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Capped to the new item count; an empty adapter gives 0.
        setCurrentItem(Math.min(selectedItem, Math.max(0, getItemsCount() - 1)));
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        // Stops any fling or settle so that it cannot move the new position.
        cancelFuture();
        initPosition = currentItem;
        selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The item under the centre lines now. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Example: initPosition 3, a scroll of 130 px and rows of 80 px give round(1.625) = 2, so
        // item 5, which is then wrapped or clamped.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        // Does not redraw, so a redraw must follow, for example by posting WHAT_INVALIDATE.
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public boolean isLoop() {
        return isLoop;
    }

    @Override
    public Handler getHandler() {
        // Replaces View's own handler with the main-looper one that understands the WHAT_ codes.
        return handler;
    }

    /** Synchronized with the scheduling, so a task that stops itself at once finds its future set. */
    public synchronized void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private synchronized void scrollBy(float velocityY) {
        cancelFuture();
        // Starts the task at once and runs it again 5 ms after each run ends.
        future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Moves the rest of the way to the nearest item in 10 ms steps, then reports it. */
    synchronized void smoothScroll() {
        cancelFuture();
        // The double modulo gives a remainder from 0 up to itemHeight even for a negative scroll:
        // -30 with 80 px rows gives 50.
        float mod = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // More than half a row moves on to the next item, otherwise the wheel goes back: a
        // remainder of 50 out of 80 gives +30, and a remainder of 30 gives -30.
        final int[] remaining = {(int) (mod > itemHeight / 2 ? itemHeight - mod : -mod)};
        future = EXECUTOR.scheduleWithFixedDelay(() -> {
            if (remaining[0] == 0) {
                // Stops this task from inside and posts the selection, so the listener runs on the
                // main thread.
                cancelFuture();
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                return;
            }
            // Each run covers a tenth of what is left, at least one pixel, so the move slows down:
            // 30 gives a step of 3, then 27 gives 2.
            int step = (int) (remaining[0] * 0.1f);
            if (step == 0) step = remaining[0] < 0 ? -1 : 1;
            totalScrollY += step;
            remaining[0] -= step;
            handler.sendEmptyMessage(WHAT_INVALIDATE);
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        // Records the settled index so that a later setAdapter keeps it.
        selectedItem = getCurrentItem();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed first, so an ACTION_UP that ends a fling is known before the switch runs.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen coordinates, so the drag delta does not depend on where the view
                // sits.
                previousY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive change, which brings later items toward the
                // centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                int scroll = (int) (totalScrollY + dy);
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Without looping, the scroll stays between the first and last item: 10 items,
                    // initPosition 3 and 80 px rows allow -240 to 480.
                    scroll = (int) Math.max(top, Math.min(bottom, scroll));
                }
                totalScrollY = scroll;
                invalidate();
                break;
            default:
                // Up, cancel and any other action settle on the nearest item unless a fling took
                // over.
                if (!fling) smoothScroll();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall: 57.6 px rows give 403 px, unless the parent's spec limits it.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);
        // Whole rows scrolled, truncated toward zero; the remainder keeps the sign of the scroll.
        int change = (int) (totalScrollY / itemHeight);
        float offset = totalScrollY % itemHeight;
        // Four rows on each side, one more than the visible rows, so rows scrolled partly into
        // view are drawn.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Example: a scroll of 130 with rows of 80 gives change 1 and offset 50. Row i = 1
            // lands 30 px below centre and is the centre row, matching getCurrentItem's
            // round(1.625) = 2.
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            String text = getContentText(adapter.getItem(index));
            if (label != null && (!isCenterLabel || center)) text += label;
            Paint paint = center ? paintCenterText : paintOuterText;
            // Centred across the width; the baseline sits a third of the text size below the row
            // centre, so the glyphs look vertically centred.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y + textSize / 3, paint);
        }
    }

    private String getContentText(Object item) {
        if (item == null) return "";
        // Items that implement IPickerViewData supply their own text; null items draw as empty.
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item.toString();
    }
}
