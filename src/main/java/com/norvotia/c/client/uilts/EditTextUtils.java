package com.norvotia.c.client.uilts;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Input filters for the forms: typed text that breaks the rule is dropped.
 */
public class EditTextUtils {

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /** Only Chinese characters and English letters; anything else is dropped and tip is shown. */
    public static void setLimitChineseLetter(final Context context, EditText editText, final String tip) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if (text.matches("[\\u4e00-\\u9fa5A-Za-z]*")) {
                    return null;
                }
                ToastUtil.getInstance().showToast(context, tip);
                return text.replaceAll("[^\\u4e00-\\u9fa5A-Za-z]", "");
            }
        });
    }

    /** Only the characters an e-mail address may hold. */
    public static void emailLimit(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                return text.matches("[\\w.@+-]*") ? null : text.replaceAll("[^\\w.@+-]", "");
            }
        });
    }

    public static boolean isEngAndNum(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[A-Za-z\\d]+");
    }

    /** Chinese, English, digits and Chinese or English brackets. */
    public static boolean isEnterpriseName(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5A-Za-z\\d()（）]+");
    }
}
