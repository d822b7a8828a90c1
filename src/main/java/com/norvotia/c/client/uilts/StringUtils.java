package com.norvotia.c.client.uilts;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and text helpers. Amounts may come as text or as numbers; text that is not a number
 * counts as zero in the sums and formats.
 */
public class StringUtils {

    private static BigDecimal toDecimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value == null || TextUtils.isEmpty(value.toString().trim())) {
            return null;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal orZero(Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? BigDecimal.ZERO : decimal;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Two decimals, half up: 12.5 gives "12.50", 0.1 + 0.2 gives "0.30". */
    public static String twoDecimals(Object value) {
        return orZero(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals, rounded up to the next cent: 1.231 gives "1.24". */
    public static String twoDecimalsRoundedUp(Object value) {
        return orZero(value).setScale(2, RoundingMode.UP).toPlainString();
    }

    /** As twoDecimals, but an empty text stays empty (a cleared price box is refused by its caller). */
    public static String saveTopoint(Object value) {
        return "".equals(value) ? "" : twoDecimals(value);
    }

    /** Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "100.00" gives "100". */
    public static String rvZeroAndDot(Object value) {
        BigDecimal decimal = toDecimal(value);
        if (decimal == null) {
            return value == null ? "" : value.toString();
        }
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /** From 10000 on the amount is given in 万: 125000 gives "12.5万"; 1200 stays "1200". */
    public static String unitConver(Object value) {
        BigDecimal decimal = orZero(value);
        if (decimal.compareTo(new BigDecimal(10000)) >= 0) {
            return rvZeroAndDot(decimal.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP)) + "万";
        }
        return rvZeroAndDot(decimal);
    }

    public static String mathAdd(String a, String b) {
        return orZero(a).add(orZero(b)).toPlainString();
    }

    public static String mathSub(String a, String b) {
        return orZero(a).subtract(orZero(b)).toPlainString();
    }

    public static Double mathDiv(String a, String b) {
        BigDecimal divisor = orZero(b);
        if (divisor.signum() == 0) {
            return 0d;
        }
        return orZero(a).divide(divisor, 3, RoundingMode.HALF_UP).doubleValue();
    }

    /** "13812345678" gives "138****5678"; shorter text comes back unchanged. */
    public static String getXPhone2(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A span of milliseconds as text: 90061000 gives "1天1小时1分1秒", 61000 gives "1分1秒". */
    public static String getSimpleTimestampAsString(Context context, long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            builder.append(hours).append("小时");
        }
        if (builder.length() > 0 || minutes > 0) {
            builder.append(minutes).append("分");
        }
        return builder.append(seconds % 60).append("秒").toString();
    }
}
