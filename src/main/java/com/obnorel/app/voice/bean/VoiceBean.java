/*
 * A BaseBean answer, so besides the article's title, text and next id it carries success and msg.
 */
package com.obnorel.app.voice.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The text of an article to read aloud, and the article after it (-1 or 0: none).
 */
public class VoiceBean extends BaseBean {
    private String title;
    private String content;
    /**
     * Being an int, a value that is never set reads as 0, which also means there is no next
     * article.
     */
    private int nextArticleID;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNextArticleID() {
        return nextArticleID;
    }

    public void setNextArticleID(int nextArticleID) {
        this.nextArticleID = nextArticleID;
    }
}
