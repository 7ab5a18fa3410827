/*
 * An InputFilter that strips every code point that is not a letter or digit from typed or pasted
 * text.
 */
package com.obnorel.dependencies.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps letters and digits (Chinese characters included); drops punctuation, symbols and spaces.
 */
public class SpecialCharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; ) {
            // Walking by code point keeps surrogate pairs together, so a supplementary character
            // is kept or dropped whole.
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (Character.isLetterOrDigit(cp)) {
                kept.append(source, i, i + len);
            } else {
                changed = true;
            }
            i += len;
        }
        // null tells the framework to accept the input unchanged; a replacement is returned only
        // when something was dropped, e.g. "a b!" becomes "ab".
        return changed ? kept.toString() : null;
    }
}
