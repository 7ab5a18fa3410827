package com.obnorel.app.splash.bean;

import java.io.Serializable;

/**
 * A start-up image ad and the page it opens.
 */
public class AdvBean implements Serializable {
    private String imgUrl;
    private String contentUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
