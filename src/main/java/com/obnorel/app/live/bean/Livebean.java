/*
 * The three lists share one ListBean type, so one row type serves coming lives, lives now and
 * replays. Which list an item sits in is stored apart from its own liveStatus.
 */
package com.obnorel.app.live.bean;

import java.util.List;

/**
 * The live list: coming lives, lives now and replays.
 */
public class Livebean {
    /**
     * Each list is null until set and independent of the others. Nothing here keeps an item's
     * liveStatus in step with the list that holds it.
     */
    private List<ListBean> preList;
    private List<ListBean> liveList;
    private List<ListBean> replayList;

    public List<ListBean> getPreList() {
        return preList;
    }

    public void setPreList(List<ListBean> preList) {
        this.preList = preList;
    }

    public List<ListBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<ListBean> liveList) {
        this.liveList = liveList;
    }

    public List<ListBean> getReplayList() {
        return replayList;
    }

    public void setReplayList(List<ListBean> replayList) {
        this.replayList = replayList;
    }

    /**
     * One live: its status (0 coming, 1 live, 2 replay) and the row type the list gives it.
     */
    public static class ListBean {
        /**
         * liveID is the same field name that LiveTopic carries.
         */
        private int liveID;
        private int liveStatus;
        /**
         * This is kept as a plain int, and this class maps no values to it.
         */
        private int articleType;
        private String title;
        /**
         * The image address is kept as the string given, and is null when not set.
         */
        private String imageUrl;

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

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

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
    }
}
