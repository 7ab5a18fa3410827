/*
 * Adds one favorite flag to BaseBean's fields, read through isIsFavorite and written through
 * setIsFavorite.
 */
package com.obnorel.app.news.bean;

import com.obnorel.app.bean.BaseBean;

public class IsCollectBean extends BaseBean {


    /**
     * isfavorite : true
     */

    private boolean isFavorite;

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
