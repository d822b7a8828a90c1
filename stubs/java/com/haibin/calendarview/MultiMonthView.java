// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: a month grid (weeks from Sunday) in
// which several days can be selected. Subclasses draw each day through the three hooks; a selected
// day is told whether the days before and after it are selected too, and if onDrawSelected returns
// true its scheme is drawn as well.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiMonthView extends BaseView {

    public MultiMonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private Calendar first() {
        Calendar first = new Calendar();
        first.setYear(mCalendarView != null ? mCalendarView.shownYear() : CalendarView.today().getYear());
        first.setMonth(mCalendarView != null ? mCalendarView.shownMonth() : CalendarView.today().getMonth());
        first.setDay(1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(first.getYear(), first.getMonth() - 1, 1);
        return shift(first, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
    }

    int rows() {
        Calendar first = first();
        int shown = shift(first, 6).getMonth();
        int rows = 0;
        // The grid gets only as many weeks as the month spans, 4 to 6 rows; the library's default
        // show mode always draws six rows, padding them with neighbouring months' days.
        while (rows < 6 && (rows == 0 || shift(first, rows * 7).getMonth() == shown)) {
            rows++;
        }
        return rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), rows() * rowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = rows();
        prepare(rows);
        Calendar first = first();
        int shown = shift(first, 6).getMonth();
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = shift(first, i);
            boolean hasScheme = dress(day, shown);
            boolean selected = isSelected(day);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            if (selected) {
                boolean drawScheme = onDrawSelected(canvas, day, x, y, hasScheme, isSelected(shift(day, -1)), isSelected(shift(day, 1)));
                if (hasScheme && drawScheme) {
                    onDrawScheme(canvas, day, x, y, true);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        int rows = rows();
        int column = Math.min((int) (x * 7 / getWidth()), 6);
        int row = (int) (y * rows / getHeight());
        return row < rows ? shift(first(), row * 7 + column) : null;
    }
}
