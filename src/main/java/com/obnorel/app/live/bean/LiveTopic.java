/*
 * Unlike the BaseBean answers, this class holds its own success and msg beside the live's data.
 * One object therefore carries both the answer's status and the live itself. All members are plain
 * getters and setters.
 */
package com.obnorel.app.live.bean;

/**
 * One live with its streams.
 */
public class LiveTopic {
    /**
     * The defaults are false and null, so an object that was never filled reads as a failed answer
     * with no message.
     */
    private boolean success;
    private String msg;
    private int liveID;
    /**
     * This int gets no named values here. Livebean documents 0 for coming, 1 for live and 2 for
     * replay under the same field name.
     */
    private int liveStatus;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * The two stream addresses are kept apart, and each is null when not set.
     */
    private String rtmpUrl;
    private String m3u8ReplayUrl;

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

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getM3u8ReplayUrl() {
        return m3u8ReplayUrl;
    }

    public void setM3u8ReplayUrl(String m3u8ReplayUrl) {
        this.m3u8ReplayUrl = m3u8ReplayUrl;
    }
}
