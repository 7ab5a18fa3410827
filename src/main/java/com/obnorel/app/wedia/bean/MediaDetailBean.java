/*
 * Wraps one MediaBean together with BaseBean's success and msg; media stays null until it is set.
 */
package com.obnorel.app.wedia.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The answer to an account query.
 */
public class MediaDetailBean extends BaseBean {
    private MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }
}
