/*
 * Strips emoji from text as it enters an editable field by returning the incoming text without the
 * code points that isEmoji matches.
 */
package com.rennofen.mall.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (characters outside the basic plane, pictographs and their joiners) from typed or
 * pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null until the first emoji, so text without emoji is kept unchanged. After that it
        // holds the text before the emoji plus every later non-emoji code point, so "a", U+1F600,
        // "b" gives "ab".
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            // A surrogate pair counts as 2, so i always steps over whole code points.
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // null keeps the input unchanged
        return kept;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
