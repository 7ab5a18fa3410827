/*
 * The class adds only praiseCount to what BaseBean carries. The count reads 0 when never set, the
 * same as no likes.
 */
package com.obnorel.app.live.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The answer to a live event: the live's like count after it.
 */
public class LiveEvent extends BaseBean {
    private int praiseCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
