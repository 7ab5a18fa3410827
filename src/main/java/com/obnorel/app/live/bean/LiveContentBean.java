/*
 * The data nests in two levels: the posts in list, each with an author, a text and its own list of
 * pictures. Each picture holds only a url. All members are plain getters and setters.
 */
package com.obnorel.app.live.bean;

import java.util.List;

/**
 * The picture-and-text posts of a live.
 */
public class LiveContentBean {
    /**
     * This list is null until set, as every list in this class is; callers check it before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One picture-and-text post of a live.
     */
    public static class ListBean {
        private String createUser;
        private String text;
        /**
         * The pictures keep their given order. Nothing in the class requires both text and images,
         * so a post may carry either one alone.
         */
        private List<ImagesBean> images;

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * One picture of a live post.
         */
        public static class ImagesBean {
            /**
             * This is the picture's only field, held as the string given rather than as a parsed
             * URL.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
