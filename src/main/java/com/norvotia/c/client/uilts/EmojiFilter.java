/*
 * Drops characters from text entering an Android field. filter walks the incoming slice and asks
 * getIsEmoji about each UTF-16 char, keeping the ones it clears and skipping flagged ones along
 * with a following low surrogate. It returns the kept text, and copies the source's spans only
 * when nothing was removed.
 */
package com.norvotia.c.client.uilts;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * description:屏蔽Emoji
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //构建一个新的缓冲
        StringBuffer buffer = new StringBuffer();
        //遍历输入框获取每一个字符
        char codePoint;
        //判断是否含有emoji表情
        for (int i = start; i < end; i++) {
            codePoint = source.charAt(i);
            if (!getIsEmoji(codePoint)) {
                buffer.append(codePoint);
            } else {
                // A flagged high surrogate followed by a low surrogate forms one supplementary
                // character, so advancing i skips both halves.
                if (Character.isHighSurrogate(codePoint) && i + 1 < end
                        && Character.isLowSurrogate(source.charAt(i + 1))) {
                    i++;
                }
                continue;
            }
        }
        // Spans are copied only when the length is unchanged, because only then do buffer offsets
        // match source offsets; after any removal a plain buffer is returned.
        if (source instanceof Spanned && buffer.length() == end - start) {
            SpannableString sp = new SpannableString(buffer);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }

    public boolean getIsEmoji(char codePoint) {
        // Starts flagged and is cleared only inside an allowed range. Surrogates 0xD800–0xDFFF
        // fall in no range, so both halves of any pair are dropped. Example: 0x41 lies in
        // 0x40–0xA8 and is kept, while 0xA9 is dropped.
        boolean isEmoji = true;
        if (codePoint == 0x0   || codePoint == 0x9     || codePoint == 0xA   || codePoint == 0xD   ||
                codePoint >= 0x20  && codePoint <= 0x29    || codePoint >= 0x2A  && codePoint <= 0x3F  ||
                codePoint >= 0x40  && codePoint <= 0xA8    || codePoint >= 0xAF  && codePoint <= 0x203B||
                codePoint >= 0x203D&& codePoint <= 0x2048  || codePoint >= 0x2050&& codePoint <= 0x20E2||
                codePoint >= 0x20E4&& codePoint <= 0x2100  || codePoint >= 0x21AF&& codePoint <= 0x2300||
                codePoint >= 0x23FF&& codePoint <= 0x24C1  || codePoint >= 0X24C3&& codePoint <= 0x2500||
                codePoint >= 0x2800&& codePoint <= 0x2933  || codePoint >= 0x2936&& codePoint <= 0x2AFF||
                codePoint >= 0x2C00&& codePoint <= 0x3029  || codePoint >= 0x3031&& codePoint <= 0x303C||
                codePoint >= 0x303E&& codePoint <= 0x3296  || codePoint >= 0x32A0&& codePoint <= 0xD7FF||
                codePoint >= 0xE000&& codePoint <= 0xFE0E  || codePoint >= 0xFE10&& codePoint <= 0xFFFD||
                codePoint >= 0x10000&& codePoint <= 0x10FFFF) {
            isEmoji = false;
        }
        return isEmoji;
    }
}
