package com.evlabex.eu.dialoglibray.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed text: characters outside the basic plane (surrogate pairs) and the
 * symbol blocks emoji use (U+2600-U+27BF, variation selectors, joiners).
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!isEmoji(c)) sb.append(c);
        }
        return sb.length() == end - start ? null : sb;
    }

    private static boolean isEmoji(char c) {
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D;
    }
}
