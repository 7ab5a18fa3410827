/*
 * A blank check in which trim also counts tabs and line breaks as blank.
 */
package com.cydarex.demo.ui.custom.timeselector.Utils;

public class TextUtil {

    /**
     * True for null, "" and a string of blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
