/*
 * An InputFilter for text fields that rebuilds the typed span without the dropped characters.
 */
package com.obnorel.dependencies.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and the symbol blocks) from typed or pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; ) {
            // Steps by code point. In "a😀b" the emoji is read as one value above 0xFFFF and two
            // chars long, so i jumps by 2 and kept ends as "ab".
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                changed = true;
            } else {
                kept.append(source, i, i + len);
            }
            i += len;
        }
        // null tells the field to take the input unchanged; kept is returned only when something
        // was dropped.
        return changed ? kept.toString() : null;
    }

    private static boolean isEmoji(int cp) {
        return cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2300 && cp <= 0x23FF)
                || cp == 0x200D || cp == 0xFE0F || (cp >= 0x2B00 && cp <= 0x2BFF);
    }
}
