/*
 * The class holds both spellings of two fields, so data from either kind of page fills it. Each
 * pair is filled only under the name that page uses.
 */
package com.obnorel.app.umeng.bean;

/**
 * Share data a page hands over; article pages and the e-paper name the fields differently.
 */
public class JsShareInfoBean {
    private String title;
    /**
     * imageUrl and imgUrl hold the same kind of value under two names, and either may be null.
     */
    private String imageUrl;
    private String imgUrl;
    /**
     * describe and description are likewise two names for one value.
     */
    private String describe;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
