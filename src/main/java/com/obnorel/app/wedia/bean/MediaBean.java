/*
 * One we-media account with its name, avatar address, descriptions and counts. It does not extend
 * BaseBean and has no success or msg, so it only appears inside answers: MediaDetailBean holds
 * one, while MediaListBean and the article rows' child hold lists of them. It is Serializable and
 * has only int and String fields, so a whole object can be written out, for example into a Bundle
 * extra.
 */
package com.obnorel.app.wedia.bean;

import java.io.Serializable;

/**
 * A we-media account; isSubscribed is 1 when the user follows it.
 */
public class MediaBean implements Serializable {
    private int mediaID;
    private String mediaName;
    private String mediaFace;
    private int fansCount;
    /**
     * An int, not a boolean; any value other than 1, including the default 0, reads as not
     * following.
     */
    private int isSubscribed;
    private String description;
    private String shortDescription;
    private int articleCount;
    private int readCount;

    public int getMediaID() {
        return mediaID;
    }

    public void setMediaID(int mediaID) {
        this.mediaID = mediaID;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaFace() {
        return mediaFace;
    }

    public void setMediaFace(String mediaFace) {
        this.mediaFace = mediaFace;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
