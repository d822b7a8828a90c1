/*
 * Shows a full-width dialog, docked at the bottom of the screen, around a haibin CalendarView
 * where the user picks several days inside a startDate–endDate range. onCreate binds the views and
 * wires the buttons. It marks every day of the current month grey or blue, tagging launch dates
 * from the DateBean with "预", and registers the dialog as the calendar's listener. On each page
 * change, onMonthChange updates the header and passes the new year and month to the scroll
 * listener; setBean takes a DateBean with a year and month and rebuilds the marks for that month.
 * onCalendarIntercept blocks days that fall outside the range, in the current or earlier months,
 * or on launch dates. The commit button hands the selected days, normalized by getDate, to the
 * select listener and dismisses. setBean reads views bound in onCreate, so it works only after the
 * dialog has been created.
 */
package com.norvotia.c.client.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.DateBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.heytap.mcssdk.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The dialog answers the calendar's multi-select, intercept, year, month and select callbacks
 * itself, while its buttons get anonymous listeners in onCreate.
 */
public class CalendarViewDialog extends Dialog implements CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, View.OnClickListener {
    /**
     * Bound in onCreate; setBean reads it, so calling setBean before the dialog is created fails
     * with a null pointer.
     */
    private CalendarView calendarView;
    private TextView dialog_year_mouth, calendarView_commit;
    private ImageView last_month, nextMonth, ivAll, close;
    /**
     * Used only for toasts; only the five-argument constructor sets it.
     */
    private Context context;
    /**
     * onCreate and setBean read bean.getContent() and each item's getLaunchDate().
     */
    private DateBean bean;
    /**
     * Range bounds parsed with yyyy-MM-dd by getYear, getMonth and getDay; a value that does not
     * parse reads as 0 in each part.
     */
    private String startDate, endDate;
    /**
     * Launch dates normalized by getDate; onCreate and setBean rebuild it, and onCalendarIntercept
     * blocks any day whose normalized string is in it.
     */
    private List<String> calendars;
    /**
     * onMonthChange calls it with no null check, so it must be set before the user can page
     * months.
     */
    private onSocrllChangeLinstener onSocrllChangeLinstener;
    /**
     * The commit click calls it with no null check, so it must be set before commit is tapped.
     */
    private onSelectDateLinstener onSelectDateLinstener;


    public void setOnSelectDateLinstener(CalendarViewDialog.onSelectDateLinstener onSelectDateLinstener) {
        this.onSelectDateLinstener = onSelectDateLinstener;
    }

    public void setOnSocrllChangeLinstener(CalendarViewDialog.onSocrllChangeLinstener onSocrllChangeLinstener) {
        this.onSocrllChangeLinstener = onSocrllChangeLinstener;
    }

    public CalendarViewDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * The only constructor that sets context, bean, startDate and endDate, all of which onCreate
     * and the toasts read.
     */
    public CalendarViewDialog(@NonNull Context context, int themeResId, DateBean bean, String startDate, String endDate) {
        super(context, themeResId);
        this.context = context;
        this.bean = bean;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    protected CalendarViewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Rebuilds the marks for one month, with month counted from 1, putting one entry per day of
     * getMonthLastDay: grey #C2C2C4 or blue #3D7EFF, with "预" for launch dates and "空" otherwise.
     * Months compare by the ordinal year * 12 + month, so December of year Y (Y*12+12) sorts
     * before January of Y+1 (Y*12+13).
     */
    public void setBean(DateBean bean, int year, int month) {
        this.bean = bean;
        calendars = new ArrayList<>();
        // Replaces the list that onCalendarIntercept reads, so blocking follows the latest bean.
        for (int i = 0; i < bean.getContent().size(); i++) {
            calendars.add(getDate(bean.getContent().get(i).getLaunchDate()));
        }
        Map<String, Calendar> map = new HashMap<>();
        // With no launch dates each day depends only on today and the range. In the current month
        // a day is blue only if it is after today, not past endDate, and on or after startDate's
        // day when startDate lies in the current month. Every day of an earlier month is grey.
        if (bean.getContent().size() <= 0) {
            for (int k = 0; k < getMonthLastDay(year, month).size(); k++) {
                // The current-month check compares only the month with calendarView's current
                // date, not the year.
                if (month == calendarView.getCurMonth()) {
                    if (getDay(getMonthLastDay(year, month).get(k)) > calendarView.getCurDay() && (getDay(getMonthLastDay(year, month).get(k)) >= getDay(startDate) || getMonth(startDate) != calendarView.getCurMonth())) {
                        // Past the end means either endDate's own month with a later day, or any
                        // later month. Example with endDate on day 20 of this month: day 21 goes
                        // grey and day 20 stays blue.
                        if ((getDay(getMonthLastDay(year, month).get(k)) > getDay(endDate) && getMonth(endDate) == month && getYear(endDate) == year) || year * 12 + month > getYear(endDate) * 12 + getMonth(endDate)) {
                            map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                        } else {
                            map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空"));
                        }
                    } else {
                        map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                    }
                } else if (year * 12 + month < calendarView.getCurYear() * 12 + calendarView.getCurMonth()) {
                    map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                } else {
                    if ((getDay(getMonthLastDay(year, month).get(k)) > getDay(endDate) && month == getMonth(endDate) && getYear(endDate) == year) || year * 12 + month > getYear(endDate) * 12 + getMonth(endDate)) {
                        map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                    } else {
                        map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空"));
                    }
                }
            }
        } else {

            // For each day the inner loop walks the launch dates; when none matches, every pass
            // puts a 空 entry for that day.
            for (int k = 0; k < getMonthLastDay(year, month).size(); k++) {
                for (int i = 0; i < bean.getContent().size(); i++) {
                    if (year * 12 + month < calendarView.getCurYear() * 12 + calendarView.getCurMonth()) {
                        // Both sides go through getDate, so "Y-3-5" from getMonthLastDay and a
                        // zero-padded "Y-03-05" launch date both become "Y-3-05" and compare
                        // equal.
                        if (getDate(getMonthLastDay(year, month).get(k)).equals(getDate(bean.getContent().get(i).getLaunchDate()))) {
                            map.put(getSchemeCalendar(year, month, getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预").toString(), getSchemeCalendar(year, month, getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预"));
                            // The break keeps later launch dates in the inner loop from putting a
                            // 空 entry for this day after the 预 one.
                            break;
                        } else {
                            map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                        }
                    } else if (month == calendarView.getCurMonth()) {
                        if (getDate(getMonthLastDay(year, month).get(k)).equals(getDate(bean.getContent().get(i).getLaunchDate()))) {
                            map.put(getSchemeCalendar(year, month, getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预").toString(), getSchemeCalendar(year, month, getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预"));
                            break;
                        } else {
                            // A non-launch day in the current month is blue only if it is after
                            // today and either on or before endDate's day of month or in a month
                            // before endDate's month.
                            if (getDay(getMonthLastDay(year, month).get(k)) > calendarView.getCurDay() && (getDay(getMonthLastDay(year, month).get(k)) <= getDay(endDate) || year * 12 + month < getYear(endDate) * 12 + getMonth(endDate))) {
                                map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空"));
                            } else {
                                map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                            }
                        }
                    } else {
                        // In a later month, launch dates get a grey 预, days past endDate get grey
                        // and the rest get blue; startDate plays no part here.
                        if (getDate(getMonthLastDay(year, month).get(k)).equals(getDate(bean.getContent().get(i).getLaunchDate()))) {
                            map.put(getSchemeCalendar(year, month, getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预").toString(), getSchemeCalendar(year, month, getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预"));
                            break;
                        } else {
                            if ((getDay(getMonthLastDay(year, month).get(k)) > getDay(endDate) && getMonth(endDate) == month && getYear(endDate) == year) || year * 12 + month > getYear(endDate) * 12 + getMonth(endDate)) {
                                map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#C2C2C4"), "空"));
                            } else {
                                map.put(getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空").toString(), getSchemeCalendar(year, month, getDay(getMonthLastDay(year, month).get(k)), Color.parseColor("#3D7EFF"), "空"));
                            }
                        }
                    }
                }
            }
        }

        // The whole month's map goes to the calendar view in one call, after every day has its
        // entry.
        calendarView.setSchemeDate(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needs bean, startDate and endDate already set, because the marking below reads all
        // three.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);
        calendarView = findViewById(R.id.calendarView);
        dialog_year_mouth = findViewById(R.id.dialog_year_mouth);
        last_month = findViewById(R.id.last_month);
        nextMonth = findViewById(R.id.next_month);
        ivAll = findViewById(R.id.selectAll);
        close = findViewById(R.id.close);
        calendarView_commit = findViewById(R.id.calendarView_commit);
        // Commit builds a "y-M-d" string for each selected day and normalizes it with getDate
        // (month 3, day 5 gives "…-3-05"). It passes the list, in the order
        // getMultiSelectCalendars returns, to the select listener and then dismisses.
        calendarView_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < calendarView.getMultiSelectCalendars().size(); i++) {
                    strings.add(getDate(calendarView.getMultiSelectCalendars().get(i).getYear() + "-" + calendarView.getMultiSelectCalendars().get(i).getMonth() + "-" + calendarView.getMultiSelectCalendars().get(i).getDay()));
                }
                onSelectDateLinstener.select(strings);
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses without calling the select listener, as do the outside taps
                // and back presses enabled below.
                dismiss();
            }
        });
        // The same normalization as in setBean, done here so that onCalendarIntercept has a list
        // from the first draw.
        calendars = new ArrayList<>();
        for (int i = 0; i < bean.getContent().size(); i++) {
            calendars.add(getDate(bean.getContent().get(i).getLaunchDate()));
        }
        Map<String, Calendar> map = new HashMap<>();
        // Scheme calendars take their year from the calendar view, while month and day come from
        // getDayListOfMonth, which reads the device clock.
        int year = calendarView.getCurYear();
        // With no launch dates, today and earlier days are grey. When startDate or endDate lies in
        // the current month, days on or before startDate's day, or after endDate's day, are grey
        // too; the rest are blue. Example with today the 10th, startDate the 12th and endDate the
        // 20th: days 8 and 12 are grey, day 15 is blue and day 21 is grey.
        if (bean.getContent().size() <= 0) {
            for (int k = 0; k < getDayListOfMonth().size(); k++) {
                if (getDay(getDayListOfMonth().get(k)) <= calendarView.getCurDay()) {
                    map.put(getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#C2C2C4"), "空"));
                } else if ((getDay(getDayListOfMonth().get(k)) <= getDay(startDate) && getMonth(startDate) == calendarView.getCurMonth()) || (getDay(getDayListOfMonth().get(k)) > getDay(endDate) && getMonth(endDate) == calendarView.getCurMonth())) {
                    map.put(getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#C2C2C4"), "空"));
                } else {
                    map.put(getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#3D7EFF"), "空").toString(), getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#3D7EFF"), "空"));
                }
            }
        } else {
            // A launch date gets a grey 预 and breaks so that later passes cannot follow it with 空.
            // Other days are blue when they are after today and on or before endDate's day with
            // endDate in this month, or after startDate's day with startDate in this month.
            for (int k = 0; k < getDayListOfMonth().size(); k++) {
                for (int i = 0; i < bean.getContent().size(); i++) {
                    if (getDate(getDayListOfMonth().get(k)).equals(getDate(bean.getContent().get(i).getLaunchDate()))) {
                        map.put(getSchemeCalendar(year, getMonth(bean.getContent().get(i).getLaunchDate()), getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预").toString(), getSchemeCalendar(year, getMonth(bean.getContent().get(i).getLaunchDate()), getDay(bean.getContent().get(i).getLaunchDate()), Color.parseColor("#C2C2C4"), "预"));
                        break;
                    } else {
                        if ((getDay(getDayListOfMonth().get(k)) > calendarView.getCurDay() && getDay(getDayListOfMonth().get(k)) <= getDay(endDate) && getMonth(endDate) == calendarView.getCurMonth()) || (getDay(getDayListOfMonth().get(k)) > getDay(startDate) && getMonth(startDate) == calendarView.getCurMonth())) {
                            map.put(getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#3D7EFF"), "空").toString(), getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#3D7EFF"), "空"));
                        } else {
                            map.put(getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#C2C2C4"), "空").toString(), getSchemeCalendar(year, getMonth(getDayListOfMonth().get(k)), getDay(getDayListOfMonth().get(k)), Color.parseColor("#C2C2C4"), "空"));
                        }
                    }
                }
            }
        }

        calendarView.setSchemeDate(map);

        ivAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The header starts on the calendar view's current page, written as "year年month月";
        // onMonthChange keeps it in step.
        dialog_year_mouth.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        last_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre();
            }
        });
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });
        calendarView.setSelectedColor(R.drawable.blue_jianb, Color.BLACK, Color.BLACK);
        // onCalendarIntercept among these callbacks decides which days can be picked; the others
        // only log, toast or update the header.
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnMonthChangeListener(this);

        //初始化dialog
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
//设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
//获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
//        设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }


    /**
     * Callers build this twice per entry, once for the toString() map key and once as the value,
     * so key and value carry the same year, month and day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 获取当月每一天的日期
     */
    public static List<String> getDayListOfMonth() {
        // getActualMaximum on a calendar for the current moment gives 28 to 31 days, and each
        // entry is "year-month-day" with no zero padding, such as "…-3-5".
        List<String> list = new ArrayList<>();
        java.util.Calendar aCalendar = java.util.Calendar.getInstance(Locale.CHINA);
        int year = aCalendar.get(java.util.Calendar.YEAR);//年份
        int month = aCalendar.get(java.util.Calendar.MONTH) + 1;//月份
        int day = aCalendar.getActualMaximum(java.util.Calendar.DATE);
        for (int i = 1; i <= day; i++) {
            String aDate = String.valueOf(year) + "-" + month + "-" + i;
            list.add(aDate);
        }
        return list;
    }

    /**
     * year :   传入的年份
     * month: 传入的月份
     */
    public List<String> getMonthLastDay(int year, int month) {
        List<String> list = new ArrayList<>();

        java.util.Calendar cal = java.util.Calendar.getInstance(Locale.CHINA);//获取当前时间
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.MONTH, month - 1);  // 月份是从0开始
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1); // 1号
        cal.roll(java.util.Calendar.DAY_OF_MONTH, -1); // 在当月内回滚到最后一天

        // Rolling DAY_OF_MONTH back from day 1 wraps within the month to its last day without
        // changing the month, so February of a leap year gives 29 and April gives 30.
        int MaxDate = cal.get(java.util.Calendar.DATE);

        for (int i = 1; i <= MaxDate; i++) {
            String aDate = String.valueOf(year) + "-" + month + "-" + i;
            list.add(aDate);

        }
        return list;
    }

    /**
     * 统一日期字符串格式
     */
    private String getDate(String time) {
        // Formatting with "yyyy-M-dd" leaves the month unpadded and pads the day, so "Y-03-5" and
        // "Y-3-05" both come out as "Y-3-05"; a string that does not parse returns "".
        try {

            SimpleDateFormat longToTime = new SimpleDateFormat("yyyy-M-dd");
            return longToTime.format(longToTime.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private String dateFormat(String time) {
        // Works like getDate but pads the month too, giving "yyyy-MM-dd".
        try {

            SimpleDateFormat longToTime = new SimpleDateFormat("yyyy-MM-dd");
            return longToTime.format(longToTime.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从时间中获取年
     */
    public int getYear(String time) {
        // Parsing and reading both use the default time zone, so the year comes back as written; a
        // parse failure returns 0.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(java.util.Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 从时间中获取月
     */
    public int getMonth(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that CalendarView
            // months use.
            return calendar.get(java.util.Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On failure it returns 0, which matches no real month, so tests such as
        // getMonth(startDate) == curMonth come out false.
        return 0;
    }

    /**
     * 从时间中获取日
     */
    public int getDay(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(java.util.Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On failure it returns 0, which sorts below every real day from 1 to 31.
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        int day = calendar.getDay();
        boolean isSelect = false;
        // Logs every launch date on each intercept call.
        for (int i = 0; i < calendars.size(); i++) {
            Log.e("选择日期===", calendars.get(i));
        }
        // Any single condition blocks the day: before startDate, after endDate, in the current
        // month or earlier, or a launch date in calendars (built with getDate so the formats
        // match). Days compare as yyyyMMdd and months as year * 12 + month, so years count too.
        int key = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        // Example: month 3, day 5 of year Y gives the key Y*10000+305. If startDate fails to
        // parse, its key is 0 and no day is before it. If endDate fails to parse, every day is
        // after it and so blocked.
        if (key < getYear(startDate) * 10000 + getMonth(startDate) * 100 + getDay(startDate) || key > getYear(endDate) * 10000 + getMonth(endDate) * 100 + getDay(endDate) || calendar.getYear() * 12 + calendar.getMonth() <= calendarView.getCurYear() * 12 + calendarView.getCurMonth() || calendars.contains(getDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()))) {
            isSelect = true;
        } else {
            isSelect = false;
        }

        return isSelect;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        LogUtil.d("InterceptClick:" + isClick);
        // Names the blocked day through the calendar's toString(), using the context that only the
        // five-argument constructor sets.
        Toast.makeText(context, calendar.toString() + "不可选", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        // The toast shows the maxSize that the calendar view passes in.
        Toast.makeText(context, "超过最大选择数量 ：" + maxSize, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        // Only logs; commit reads the chosen days from getMultiSelectCalendars and collects
        // nothing here.
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "--   " + calendar.getScheme());

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only logs the day and whether the change came from a click; no selection state is kept.
        Log.e("onDateSelected", calendar.getYear() + "_" + calendar.getMonth() + "_" + calendar.getDay() + (isClick ? "选中" : "取消"));

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Uses the same year年month月 format as the first header, then passes the new year and month
        // to the scroll listener; they have the same shape as setBean's year and month parameters.
        dialog_year_mouth.setText(year + "年" + month + "月");
        onSocrllChangeLinstener.scorll(year, month);
    }

    public interface onSocrllChangeLinstener {
        /**
         * Called with the visible year and month after each page change.
         */
        void scorll(int year, int month);
    }

    public interface onSelectDateLinstener {
        /**
         * Receives the selected days as getDate strings from the commit button.
         */
        void select(List<String> list);
    }
}
