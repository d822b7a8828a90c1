/*
 * Static helpers for screen size, two-decimal number text, and filtering and checking e-mail
 * input.
 */
package com.evlabex.eu.dialoglibray.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class Util {
    /**
     * The local part is letters, digits and ._%+-, then one @, then dot-separated domain labels,
     * the last of at least two letters; the whole string must match.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Two decimals, no grouping: 1234.5 gives "1234.50". */
    public static String formatValue(double value) {
        // Locale.ROOT keeps '.' as the decimal mark in any device language; DecimalFormat rounds
        // half-even, so 0.125 gives "0.12".
        return new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }

    /** Lets only the characters of an e-mail address be typed: letters, digits and @ . _ % + -. */
    public static void emailLimit(EditText editText) {
        // Replaces any filters the field already had.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // The c < 128 test keeps to ASCII, because isLetterOrDigit also accepts letters of
                // other scripts.
                if (c < 128 && (Character.isLetterOrDigit(c) || "@._%+-".indexOf(c) >= 0)) sb.append(c);
            }
            // Returning null keeps the typed text as it is; otherwise only the allowed characters
            // are inserted.
            return sb.length() == end - start ? null : sb;
        }});
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
