/*
 * A serializable value object whose defaults describe a new style: white text on a fully
 * transparent background at 20 dp with typeface 0.
 */
package com.cydarex.demo.bean;

import java.io.Serializable;

/**
 * One CG text style: sample text, colours as "#AARRGGBB" strings, size in dp and the typeface
 * index of QKApplication.getTypeWithIndex. Saved whole by FileUtil and passed between screens.
 */
public class CgTextStyleBean implements Serializable {

    /**
     * Fixed, so styles saved before a compatible change to this class can still be read back.
     */
    private static final long serialVersionUID = 1L;

    private String mainText = "CG字幕";
    private String textColor = "#ffffffff";
    /**
     * Alpha 00, so no background shows until a colour is chosen.
     */
    private String backgroundColor = "#00000000";
    private int textSize = 20;
    /**
     * An index rather than a Typeface, so the bean stays serializable.
     */
    private int textTypeFace = 0;

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextTypeFace() {
        return textTypeFace;
    }

    public void setTextTypeFace(int textTypeFace) {
        this.textTypeFace = textTypeFace;
    }
}
