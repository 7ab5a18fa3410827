/*
 * Data holder that Gson fills from a news item's JSON and that, being Serializable, can travel
 * whole in an Intent or Bundle. Each field is plain, with a getter and setter and no checks or
 * conversion. focus, newsList and children hold further Article objects, so one item can carry a
 * tree of items; images holds ImagesBean entries and mediaNewsListBean holds MediaBean entries.
 */
package com.obnorel.app.home.bean;

import com.google.gson.annotations.SerializedName;
import com.obnorel.app.bean.BaseBean;
import com.obnorel.app.wedia.bean.MediaBean;
import java.io.Serializable;
import java.util.List;

/**
 * A news item as the feed, the detail page and the specials read it; focus, newsList and children hold the items of a block.
 */
public class Article extends BaseBean implements Serializable {
    /**
     * No field has an initializer, so a key missing from the JSON, or sent as null, leaves a
     * number at 0 and a text or list at null; 0 therefore also means absent.
     */
    private int fileID;
    private int linkID;
    private int articleType;
    private String articleUrl;
    private String title;
    private int columnID;
    private String columnName;
    private int id;
    /**
     * These counts are plain ints: a JSON number beyond the int range, or a value that is not an
     * integer, makes Gson fail the whole parse.
     */
    private int countPraise;
    private int countDiscuss;
    private int countShareClick;
    private String pic1;
    private String pic2;
    private String pic3;
    /**
     * Held as an int like isExclusive, so the JSON must send a number here; Gson rejects true or
     * false for an int field.
     */
    private int bigPic;
    /**
     * Kept as the string the server sends; nothing here parses it, and VerticalSpecialCardAdapter
     * shows it as is.
     */
    private String publishTime;
    private String source;
    private int isExclusive;
    private int duration;
    private String videoUrl;
    private String showStyle;
    private String author;
    private String editor;
    /**
     * abstract is a Java keyword and cannot name a field, so the annotation maps the JSON key to
     * abstractX.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String description;
    private int specialId;
    /**
     * Null, not empty, when the key is missing, so callers must check before iterating.
     */
    private List<ImagesBean> images;
    /**
     * Each element is a full Article, so a nested item can hold its own focus, newsList or
     * children as deep as the JSON goes, and serializing the outer Article writes the whole tree.
     */
    private List<Article> focus;
    private List<Article> newsList;
    private List<Article> children;
    private List<MediaBean> mediaNewsListBean;

    public int getFileID() {
        return fileID;
    }

    public void setFileID(int fileID) {
        this.fileID = fileID;
    }

    public int getLinkID() {
        return linkID;
    }

    public void setLinkID(int linkID) {
        this.linkID = linkID;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColumnID() {
        return columnID;
    }

    public void setColumnID(int columnID) {
        this.columnID = columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }

    public int getCountDiscuss() {
        return countDiscuss;
    }

    public void setCountDiscuss(int countDiscuss) {
        this.countDiscuss = countDiscuss;
    }

    public int getCountShareClick() {
        return countShareClick;
    }

    public void setCountShareClick(int countShareClick) {
        this.countShareClick = countShareClick;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public int getBigPic() {
        return bigPic;
    }

    public void setBigPic(int bigPic) {
        this.bigPic = bigPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(int isExclusive) {
        this.isExclusive = isExclusive;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this Article;
     * the other list getters do the same.
     */
    public List<Article> getFocus() {
        return focus;
    }

    public void setFocus(List<Article> focus) {
        this.focus = focus;
    }

    public List<Article> getNewsList() {
        return newsList;
    }

    /**
     * Like every setter here, stores the reference as given, null included.
     */
    public void setNewsList(List<Article> newsList) {
        this.newsList = newsList;
    }

    public List<Article> getChildren() {
        return children;
    }

    public void setChildren(List<Article> children) {
        this.children = children;
    }

    public List<MediaBean> getMediaNewsListBean() {
        return mediaNewsListBean;
    }

    public void setMediaNewsListBean(List<MediaBean> mediaNewsListBean) {
        this.mediaNewsListBean = mediaNewsListBean;
    }

    /**
     * One picture of a photo article, with its caption.
     */
    public static class ImagesBean implements Serializable {
        /**
         * A static nested class, so Gson can create it without an outer Article; it is
         * Serializable so an Article holding images can still be written. Article's missing-key
         * rule holds here too.
         */
        private String imageUrl;
        private String summary;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
