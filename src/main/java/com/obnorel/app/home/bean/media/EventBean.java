/*
 * The class adds only the like count to what BaseBean carries. Being an int, it reads 0 when never
 * set.
 */
package com.obnorel.app.home.bean.media;

import com.obnorel.app.bean.BaseBean;

/**
 * The answer to an article event (read, like, share): the article's like count after it.
 */
public class EventBean extends BaseBean {
    private int countPraise;

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }
}
