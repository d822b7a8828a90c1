// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves: what month and week views share:
// the cell size, the text baseline and the paints their drawing hooks use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Colours and text sizes are fixed in this stub, whereas the library takes them from the
     * calendar's XML attributes and its setters.
     */
    protected final Paint mCurMonthTextPaint = textPaint("#333333");
    protected final Paint mOtherMonthTextPaint = textPaint("#CCCCCC");
    protected final Paint mCurDayTextPaint = textPaint("#3D7EFF");
    protected final Paint mSchemeTextPaint = textPaint("#333333");
    protected final Paint mSelectTextPaint = textPaint("#FFFFFF");
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView mCalendarView;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        mSchemePaint.setColor(Color.parseColor("#3D7EFF"));
        mSelectedPaint.setColor(Color.parseColor("#3D7EFF"));
    }

    private Paint textPaint(String color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Called before each drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies in the range the calendar offers. */
    protected final boolean isInRange(Calendar calendar) {
        // The range is fixed at the years 1971 to 2055 here, whereas the library reads it from the
        // calendar's configured minimum and maximum dates, which setRange can change.
        return calendar.getYear() >= 1971 && calendar.getYear() <= 2055;
    }

    /** Whether the intercept listener blocks the day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isIntercepted(calendar);
    }

    int rowHeight() {
        return (int) (52 * getResources().getDisplayMetrics().density);
    }

    void prepare(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
    }

    /** Fills in the view-dependent flags and scheme of a day about to be drawn; true if it has a scheme. */
    boolean dress(Calendar day, int shownMonth) {
        day.setCurrentMonth(day.getMonth() == shownMonth);
        day.setCurrentDay(day.equals(CalendarView.today()));
        Calendar scheme = mCalendarView == null ? null : mCalendarView.schemeOf(day);
        day.setScheme(scheme == null ? null : scheme.getScheme());
        day.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
        return scheme != null;
    }

    boolean isSelected(Calendar day) {
        return mCalendarView != null && mCalendarView.isSelected(day);
    }

    /** The day under (x, y), or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            Calendar day = dayAt(event.getX(), event.getY());
            if (day != null && mCalendarView != null) {
                mCalendarView.onDayClick(day);
            }
        }
        return true;
    }

    static Calendar day(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    static Calendar shift(Calendar from, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(from.getYear(), from.getMonth() - 1, from.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return day(c);
    }
}
