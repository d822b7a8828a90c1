package com.norvotia.c.client.uilts;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates arrive from the server as epoch milliseconds (as text or numbers) or as
 * "yyyy-MM-dd HH:mm:ss" text. Empty or unreadable input gives "" (or 0 for a stamp).
 */
public class DateUtil {

    public static final String FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static final String FORMAT_point_yyyy_MM_dd = "yyyy.MM.dd";
    public static final String FORMAT_YYYY_MM_DD_1 = "yyyy年MM月dd日";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_MM_1 = "yyyy.MM.dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_MM_11 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /** Formats a millisecond stamp; a null format means FORMAT_YYYY_MM_DD_HH_MM_SS. */
    public static String timeStamp2Date(Object millis, String format) {
        if (millis == null || TextUtils.isEmpty(millis.toString().trim())) {
            return "";
        }
        try {
            long stamp = Long.parseLong(millis.toString().trim());
            return new SimpleDateFormat(format == null ? FORMAT_YYYY_MM_DD_HH_MM_SS : format, Locale.CHINA).format(new Date(stamp));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String parseDate(Object millis, String format) {
        return timeStamp2Date(millis, format);
    }

    /** Time left until the given millisecond stamp, "1小时2分3秒", or "0" once it has passed. */
    public static String parseDate(String deadlineMillis) {
        long left;
        try {
            left = Long.parseLong(deadlineMillis.trim()) - System.currentTimeMillis();
        } catch (Exception e) {
            return "0";
        }
        if (left <= 0) {
            return "0";
        }
        long seconds = left / 1000;
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    public static long date2TimeStamp(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A span in its two largest units, in the fixed form the count-down boxes cut up: "01天02时", "02时03分", "01分05秒". */
    public static String changeDate(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        if (days > 0) {
            return String.format(Locale.CHINA, "%02d天%02d时", days, hours);
        }
        return hours > 0 ? String.format(Locale.CHINA, "%02d时%02d分", hours, seconds % 3600 / 60)
                : String.format(Locale.CHINA, "%02d分%02d秒", seconds % 3600 / 60, seconds % 60);
    }

    /** A span as "HH:mm:ss"; the hours are not wrapped at a day: 90000000 gives "25:00:00". */
    public static String getCountTimeByLong(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Time from now to the deadline as "2天3小时", or "已截止" when it is not ahead. */
    public static String comparisonDateHoursStr(long deadline, long now) {
        long hours = (deadline - now) / 3600000;
        if (deadline <= now) {
            return "已截止";
        }
        return hours / 24 + "天" + hours % 24 + "小时";
    }

    /** Length from start to end as "2天3小时4分钟", leading zero units left out; "0天" if none. */
    public static String comparisonDateMinutesStr(long end, long start) {
        long minutes = Math.max(end - start, 0) / 60000;
        long days = minutes / 1440;
        long hours = minutes % 1440 / 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (builder.length() > 0 || hours > 0) {
            builder.append(hours).append("小时");
        }
        if (builder.length() > 0 || minutes % 60 > 0) {
            builder.append(minutes % 60).append("分钟");
        }
        return builder.length() == 0 ? "0天" : builder.toString();
    }
}
