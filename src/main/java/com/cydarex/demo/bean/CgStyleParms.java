/*
 * Plain holder for one text string with its position array, color, size and wordsLimit value.
 * Color defaults to Color.WHITE, size to 0.2f and wordsLimit to 22, while the text and position
 * stay null until set.
 */
package com.cydarex.demo.bean;

import android.graphics.Color;

public class CgStyleParms {

    private String cgText;
    /**
     * The setter stores the given array reference and the getter returns it, so element changes
     * made by a caller show up in this object.
     */
    private float[] textPosition;
    private int textColor = Color.WHITE;
    private float textSize = 0.2f;
    private int wordsLimit = 22;

    public String getCgText() {
        return cgText;
    }

    public void setCgText(String cgText) {
        this.cgText = cgText;
    }

    public float[] getTextPosition() {
        return textPosition;
    }

    public void setTextPosition(float[] textPosition) {
        this.textPosition = textPosition;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getWordsLimit() {
        return wordsLimit;
    }

    public void setWordsLimit(int wordsLimit) {
        this.wordsLimit = wordsLimit;
    }
}
