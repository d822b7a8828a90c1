/*
 * Draws adapter items in rows twice the text height, set around the view's middle, and marks the
 * centre row with two lines, darker text and the label. A drag builds up a pixel offset that only
 * onDraw reads. On release the offset is rounded to whole rows and applied through setCurrentItem,
 * which wraps or clamps the index and clears the offset, and then each scrolling listener is told.
 * Listeners get onScrollingStarted on every press, even one that never moves.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.date.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items, five in view. Dragging moves it; on release it snaps to
 * the nearest item and the scrolling listeners hear that scrolling finished.
 */
public class WheelView extends View {
    /**
     * Sets the measured height; onDraw also paints one extra row above and below, so rows that are
     * partly scrolled fill the edges.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private String label;
    private boolean isCyclic;
    private int currentItem;
    private final float itemHeight;
    private final float textSize;
    /** Drag offset in pixels from currentItem while the finger is down. */
    private float scrollingOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // Row height is twice the 18 sp text size, so five rows give the default height.
        itemHeight = textSize * 2;
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(0xFF999999);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF222222);
        linePaint.setColor(0xFFCCCCCC);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** A new adapter keeps the current index when the adapter has it, else moves to its last item. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        scrollingOffset = 0;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter != null ? adapter.getItemsCount() : 0;
        if (count > 0) {
            index = isCyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
        }
        // With items, the index has already been wrapped (floorMod(-1, 12) gives 11) or clamped;
        // with no adapter or no items this leaves 0.
        currentItem = Math.max(0, Math.min(Math.max(0, count - 1), index));
        scrollingOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes the offset grow, which brings later items toward the
                // centre.
                scrollingOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: rows of 100 px and a 260 px drag give round(2.6) = 3 rows; in a
                // non-cyclic wheel setCurrentItem then clamps the result to the last item.
                int steps = Math.round(scrollingOffset / itemHeight);
                setCurrentItem(currentItem + steps);
                for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // Truncation toward zero splits the offset into whole rows and a remainder of the same
        // sign: 130 px over 100 px rows gives shift 1 and offset 30.
        int shift = (int) (scrollingOffset / itemHeight);
        float offset = scrollingOffset - shift * itemHeight;
        // Runs from -3 to 3, so seven rows are drawn for five visible.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + shift + i;
            if (isCyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) continue;
            float y = centerY + i * itemHeight - offset;
            // The row within half a row of the middle is the centre one. In the 130 px example
            // that is currentItem + 1, drawn 30 px above centre, which is the same item that
            // round(1.3) picks on release.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            if (center && label != null) text += label;
            Paint paint = center ? centerPaint : itemPaint;
            // Text is centred across the width; a baseline a third of the text size below the row
            // centre makes the glyphs sit about centred.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y + textSize / 3, paint);
        }
    }
}
