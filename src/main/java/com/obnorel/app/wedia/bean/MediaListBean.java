/*
 * A BaseBean answer holding a named ArrayList of MediaBean accounts.
 */
package com.obnorel.app.wedia.bean;

import com.obnorel.app.bean.BaseBean;
import java.util.ArrayList;

/**
 * A list of we-media accounts.
 */
public class MediaListBean extends BaseBean {
    /**
     * name labels the whole list, not any one account.
     */
    private String name;
    private ArrayList<MediaBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<MediaBean> getList() {
        return list;
    }

    public void setList(ArrayList<MediaBean> list) {
        this.list = list;
    }
}
