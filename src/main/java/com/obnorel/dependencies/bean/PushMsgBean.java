/*
 * Serializable holder for a push-related response: a success flag, a message, a live ID, a title,
 * a live status and a push URL. Each field has a plain getter and setter with no checks, so unset
 * strings stay null and unset numbers stay 0.
 */
package com.obnorel.dependencies.bean;

import java.io.Serializable;

public class PushMsgBean implements Serializable {
    private boolean success;

    private String msg;
    private int liveID;
    private String title;
    private int liveStatus;
    private String pushUrl;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLiveID() {
        return liveID;
    }

    public void setLiveID(int liveID) {
        this.liveID = liveID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}
