/*
 * Draws the cells of a multi-select month grid for the calendar library. Selected days and marked
 * days get the same filled rounded rectangle. Each cell's day number is then drawn over it in a
 * paint chosen by selection, mark, current-day and range state. The base view calls the draw hooks
 * once per cell, passing the cell's top-left corner as x and y. Today's cell shows the character 今
 * instead of its number. getDay is a separate helper that reads the day of month from a
 * year-month-day string.
 */
package com.norvotia.c.client.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.norvotia.c.client.market.bean.DateBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomMultiMonthView extends MultiMonthView {

    private int mRadius;
    private List<DateBean.ContentBean> contentBean;

    public CustomMultiMonthView(Context context,List<DateBean.ContentBean> contentBean) {
        super(context);
        this.contentBean = contentBean;
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply, so a cell 100 wide and 53 high gives 53 /
        // 5 = 10, then 20, not 21.2; the scheme paint is also switched to outline strokes here.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isContinuous) {
        final int cx = mItemWidth / 2;
        final int cy = mItemHeight / 2;
        // The paint is shared with onDrawScheme, so its color is set again on each draw.
        mSelectedPaint.setColor(Color.parseColor("#3D7EFF"));
        RectF rectF = new RectF();
        // The rectangle is inset 8 pixels on every side with a corner radius of 10; a 100 by 80
        // cell at x 0, y 0 spans 8 to 92 across and 8 to 72 down.
        rectF.left = x + 8;
        rectF.top = y + 8;
        rectF.right = x + mItemWidth - 8;
        rectF.bottom = y + mItemHeight - 8;
        canvas.drawRoundRect(rectF,10,10,mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Marked days reuse the selected paint, color and inset rectangle, so a marked cell looks
        // the same as a selected one.
        mSelectedPaint.setColor(Color.parseColor("#3D7EFF"));
        RectF rectF = new RectF();
        rectF.left = x + 8;
        rectF.top = y + 8;
        rectF.right = x + mItemWidth - 8;
        rectF.bottom = y + mItemHeight - 8;
        canvas.drawRoundRect(rectF,10,10,mSelectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is measured within one cell, so adding the row top y places the text in
        // this row.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // A day counts as active only when it is inside the view's allowed range and the intercept
        // check does not block it; inactive days fall to the other-month paint.
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);

        String text = "今";
        // Selection wins first; then today's paint; then the scheme or current-month paint for an
        // active day of the shown month; anything else uses the other-month paint.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? text : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? text : String.valueOf(calendar.getDay()),
                    cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(calendar.isCurrentDay() ? text : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Parses a year-month-day string and reads its day-of-month field from a default-zone
     * Calendar, logging the value; text that fails to parse returns 0, so 0 means no valid date.
     */
    public int getDay(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        int day = 0;
        try {
            date = sdf.parse(time);
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTime(date);
            day = c.get(java.util.Calendar.DAY_OF_MONTH);
            Log.e("月份==日期",day+"");
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
