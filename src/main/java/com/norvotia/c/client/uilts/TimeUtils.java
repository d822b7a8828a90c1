package com.norvotia.c.client.uilts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times relative to now ("刚刚", "5分钟前", "3小时前", "2天前"); from 30 days back the date.
 */
public class TimeUtils {

    public static String changeTime2(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 86400000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 30 * 86400000L) {
            return diff / 86400000L + "天前";
        }
        return new SimpleDateFormat(DateUtil.FORMAT_yyyy_MM_dd, Locale.CHINA).format(new Date(millis));
    }

    /** The same for a "yyyy-MM-dd HH:mm:ss" text. */
    public static String changeTime3(String date) {
        return changeTime2(DateUtil.date2TimeStamp(date, DateUtil.FORMAT_YYYY_MM_DD_HH_MM_SS));
    }

    public static String getTime(long millis) {
        return changeTime2(millis);
    }

    /** A millisecond stamp as text, or a "yyyy-MM-dd HH:mm:ss" date. */
    public static String getTime(String time) {
        if (time != null && time.matches("\\d+")) {
            return changeTime2(Long.parseLong(time));
        }
        return changeTime3(time);
    }

    public static String changeTime(long millis) {
        return new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD_HH_MM_1, Locale.CHINA).format(new Date(millis));
    }

    /** A span as "1小时2分3秒". */
    public static String getCountTimeByLongText(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }
}
