/*
 * Data holder Gson fills for one page: the column it belongs to, its articles and its media
 * entries, with each list typed as ArrayList. A key missing from the JSON leaves its field null,
 * and the getters return the stored objects themselves, so edits made through them change this
 * page.
 */
package com.obnorel.app.home.bean;

import com.obnorel.app.bean.BaseBean;
import com.obnorel.app.wedia.bean.MediaBean;
import java.util.ArrayList;

/**
 * One page of a column's articles; mediaListBean carries recommended media accounts when the page stands for them.
 */
public class ArticleList extends BaseBean {
    private ColumnBean column;
    private ArrayList<Article> list;
    private ArrayList<MediaBean> mediaListBean;

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public ArrayList<Article> getList() {
        return list;
    }

    public void setList(ArrayList<Article> list) {
        this.list = list;
    }

    public ArrayList<MediaBean> getMediaListBean() {
        return mediaListBean;
    }

    public void setMediaListBean(ArrayList<MediaBean> mediaListBean) {
        this.mediaListBean = mediaListBean;
    }
}
