// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: one week row (from Sunday) in which
// several days can be selected: the week of the first selected day of the shown month, else of
// today, else of the month's first day. Subclasses draw each day through the three hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiWeekView extends BaseView {

    public MultiWeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    private Calendar sunday() {
        Calendar anchor = mCalendarView != null ? mCalendarView.weekAnchor() : CalendarView.today();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(anchor.getYear(), anchor.getMonth() - 1, anchor.getDay());
        return shift(anchor, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 1 * rowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare(1);
        Calendar sunday = sunday();
        int shown = mCalendarView != null ? mCalendarView.shownMonth() : CalendarView.today().getMonth();
        for (int i = 0; i < 7; i++) {
            Calendar day = shift(sunday, i);
            boolean hasScheme = dress(day, shown);
            boolean selected = isSelected(day);
            int x = i * mItemWidth;
            if (selected) {
                boolean drawScheme = onDrawSelected(canvas, day, x, hasScheme, isSelected(shift(day, -1)), isSelected(shift(day, 1)));
                if (hasScheme && drawScheme) {
                    onDrawScheme(canvas, day, x, true);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, false);
            }
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        return shift(sunday(), Math.min((int) (x * 7 / getWidth()), 6));
    }
}
