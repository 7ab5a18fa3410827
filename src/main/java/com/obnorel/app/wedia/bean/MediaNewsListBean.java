/*
 * One page of article rows for the we-media screens. It declares success and msg itself instead of
 * extending BaseBean, so code bounded by BaseBean, such as UserNetModel.call, cannot take it. Each
 * ListBean row is read through articleType. The shared fields (ids, account name, title,
 * description, time and counts) fit every row, while the pictures, the video address and child
 * belong to the row types named in the ListBean comment.
 */
package com.obnorel.app.wedia.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of we-media articles.
 */
public class MediaNewsListBean {
    private boolean success;
    private String msg;
    private ArrayList<ListBean> list;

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

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * One account article: its row type (0 normal, 1 pictures, 2 video, 3 link, 99 the recommended accounts in child).
     */
    public static class ListBean {
        private int articleID;
        /**
         * Defaults to 0, so a row that gives no type is read as a normal article.
         */
        private int articleType;
        /**
         * Together with mediaName, this ties the row to an account without nesting a MediaBean.
         */
        private int mediaID;
        private String mediaName;
        private String title;
        private String description;
        /**
         * Kept as text; DateUtils.format_normal can shorten the server's form with seconds to
         * minutes, and it returns any other text unchanged.
         */
        private String publishTime;
        /**
         * titlePic1 to titlePic3 are separate strings, not a list, so a caller checks each one for
         * null or empty itself.
         */
        private String titlePic1;
        private String titlePic2;
        private String titlePic3;
        private int bigPic;
        private String videoUrl;
        /**
         * An int count; DateUtils.second2Time turns a number of seconds into display text, for
         * example 75 as 01:15.
         */
        private int duration;
        private int praiseCount;
        private int commentCount;
        /**
         * Holds full MediaBean accounts rather than ids, so a row carries everything needed to
         * show its recommended accounts.
         */
        private List<MediaBean> child;

        public int getArticleID() {
            return articleID;
        }

        public void setArticleID(int articleID) {
            this.articleID = articleID;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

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

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getTitlePic1() {
            return titlePic1;
        }

        public void setTitlePic1(String titlePic1) {
            this.titlePic1 = titlePic1;
        }

        public String getTitlePic2() {
            return titlePic2;
        }

        public void setTitlePic2(String titlePic2) {
            this.titlePic2 = titlePic2;
        }

        public String getTitlePic3() {
            return titlePic3;
        }

        public void setTitlePic3(String titlePic3) {
            this.titlePic3 = titlePic3;
        }

        public int getBigPic() {
            return bigPic;
        }

        public void setBigPic(int bigPic) {
            this.bigPic = bigPic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<MediaBean> getChild() {
            return child;
        }

        public void setChild(List<MediaBean> child) {
            this.child = child;
        }
    }
}
