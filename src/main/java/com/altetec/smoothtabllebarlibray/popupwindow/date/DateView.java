/*
 * Builds the year/month/day wheel picker shown inside a popup window and turns the selected wheel
 * positions into a yyyy-MM-dd string. getDataPick inflates the view, fills the wheels with numeric
 * adapters and selects today's date. Wheel positions are offsets from 1990 for years and from 1
 * for months and days. One scroll listener is shared by the year and month wheels and rebuilds the
 * day adapter whenever either wheel stops, so the number of days follows the chosen month. The
 * confirm button formats the date, stores it in result, forwards it to the owning DatePopupMenu's
 * listener and then dismisses the popup.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.altetec.smoothtabllebarlibray.R;
import com.altetec.smoothtabllebarlibray.popupwindow.date.util.NumericWheelAdapter;
import com.altetec.smoothtabllebarlibray.popupwindow.date.util.OnWheelScrollListener;
import com.altetec.smoothtabllebarlibray.popupwindow.date.util.WheelView;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DateView {
    private WheelView year;
    private WheelView month;
    private WheelView day;

    PopupWindow mSecondPOPWindow = null;

    /**
     * Holds the last confirmed date and stays empty until confirm is pressed.
     */
    public String result = "";

    private Context context;
    LayoutInflater inflater;

    public DateView(Context context, PopupWindow mSecondPOPWindow) {
        this.context = context;
        this.mSecondPOPWindow = mSecondPOPWindow;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getDataPick() {
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        View view = inflater.inflate(R.layout.datapick, null);

        year = (WheelView) view.findViewById(R.id.year);
        // Years run from 1990 up to the current year, so the item index is year minus 1990; for
        // 2024 that is index 34.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(1990, norYear);
        year.setAdapter(yearAdapter);
        year.setLabel("年");//添加文字
        year.setCyclic(true);//是否可循环滑动
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.month);
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12, "%02d");
        month.setAdapter(monthAdapter);
        month.setLabel("月");
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) view.findViewById(R.id.day);
        // This call must come after the lookup of day, because initDay sets the adapter on that
        // field; the day range starts out matching the current month.
        initDay(norYear, curMonth);
        day.setLabel("日");
        day.setCyclic(true);

        year.setCurrentItem(norYear - 1990);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        Button bt = (Button) view.findViewById(R.id.set);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecimalFormat df = new DecimalFormat("00");
                String monthText = df.format(month.getCurrentItem() + 1);
                String dayText = df.format(day.getCurrentItem() + 1);
                // Example: year index 34, month index 2 and day index 4 give "2024-03-05", with
                // DecimalFormat("00") padding month and day to two digits.
                String date = String.valueOf(year.getCurrentItem() + 1990) + "-" + monthText + "-" + dayText;
                Toast.makeText(context, date, Toast.LENGTH_LONG).show();
                result = date;
                // Only a DatePopupMenu carries a listener, so for any other popup window the date
                // is only toasted and kept in result.
                if (mSecondPOPWindow instanceof DatePopupMenu) {
                    DatePopupMenu.DatePopupMenuClick datePopupMenuClick = ((DatePopupMenu) mSecondPOPWindow).datePopupMenuClick;
                    if (datePopupMenuClick != null) {
                        datePopupMenuClick.onClick(result);
                    }
                }
                mSecondPOPWindow.dismiss();
            }
        });

        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPOPWindow.dismiss();
                Toast.makeText(context, "cancel", Toast.LENGTH_LONG).show();
            }
        });

        return view;
    }

    /**
     * 滑动结束后实现回调
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        // Only the year and month wheels are registered with this listener, because those are the
        // two values that decide how many days the day wheel needs.
        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + 1990;//年
            int n_month = month.getCurrentItem() + 1;//月
            initDay(n_year, n_month);
        }
    };

    /**
     * @param year 年
     * @param month 月
     */
    private void initDay(int year, int month) {
        // The adapter is replaced rather than changed; for example, February 2023 gets 28 entries,
        // 01 to 28.
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, getDay(year, month), "%02d");
        day.setAdapter(dayAdapter);
    }

    /**
     * 返回某年某月的天数
     */
    private int getDay(int year, int month) {
        // Any year divisible by 4 counts as a leap year here, so 2024 gives February 29 days and
        // 2023 gives 28; months 4, 6, 9 and 11 fall through to the default of 30.
        int day = 30;
        boolean leapYear = false;
        switch (year % 4) {
            case 0:
                leapYear = true;
                break;
            default:
                leapYear = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = leapYear ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

}
