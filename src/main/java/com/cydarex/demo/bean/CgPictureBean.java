/*
 * A plain data holder in which only resId or path matters, as type says; the other field keeps its
 * default of 0 or null.
 */
package com.cydarex.demo.bean;

/**
 * A picture overlay source: type is CGPictureFragment.RESID or EDIT_ABLE_CG_PICTURE with a
 * resource id, or PHONE_PICTURE with a file path.
 */
public class CgPictureBean {

    private int type;
    private int resId;
    private String path;

    public int getType() {
        return type;
    }

    /**
     * The setters do no checking, so a type with no matching resId or path is accepted as it is.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
