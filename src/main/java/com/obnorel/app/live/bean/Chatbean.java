/*
 * The class has getters and setters only. Nothing ties total to the list, so total can be larger
 * than list.size() when the list is one page of a longer chat.
 */
package com.obnorel.app.live.bean;

import java.util.List;

/**
 * A page of a live's chat and the number of comments.
 */
public class Chatbean {
    /**
     * The list is null until set, so callers check it before iterating.
     */
    private List<ListBean> list;
    /**
     * The total reads 0 when it was never set.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One chat comment.
     */
    public static class ListBean {
        /**
         * Each comment's three strings are independent, and any of them is null when it was not
         * set.
         */
        private String userImg;
        private String userName;
        private String content;

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
