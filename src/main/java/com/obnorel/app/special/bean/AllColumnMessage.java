/*
 * The class adds only the article list to what BaseBean carries. The list is null until set, so
 * callers check it before iterating.
 */
package com.obnorel.app.special.bean;

import com.obnorel.app.bean.BaseBean;
import com.obnorel.app.home.bean.Article;
import java.util.List;

/**
 * A list of articles found: search results or the hot list.
 */
public class AllColumnMessage extends BaseBean {
    private List<Article> list;

    public List<Article> getList() {
        return list;
    }

    public void setList(List<Article> list) {
        this.list = list;
    }
}
