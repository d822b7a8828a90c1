package com.norvotia.c.client.uilts;

import android.text.TextUtils;

/**
 * Input checks used by the forms; an empty or null text never passes.
 */
public class RexUtils {

    private static boolean matches(String text, String regex) {
        return !TextUtils.isEmpty(text) && text.matches(regex);
    }

    /** 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return matches(phone, "1\\d{10}");
    }

    /** 8 to 16 characters of letters and digits with at least one of each. */
    public static boolean isPassword(String password) {
        return matches(password, "(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}");
    }

    /** 15 digits, or 17 digits followed by a digit or X. */
    public static boolean isIdNum(String idNum) {
        return matches(idNum, "\\d{15}|\\d{17}[\\dXx]");
    }

    /** The SMS code: 6 digits. */
    public static boolean isValidateCode(String code) {
        return matches(code, "\\d{6}");
    }

    public static boolean checkEmail(String email) {
        return matches(email, "[\\w.+-]+@[A-Za-z\\d-]+(\\.[A-Za-z\\d-]+)+");
    }

    /** 6 to 20 letters, digits or underscores. */
    public static boolean checkEnterpriseAccount(String account) {
        return matches(account, "\\w{6,20}");
    }

    public static boolean isNumeric(String text) {
        return matches(text, "\\d+");
    }
}
