/*
 * One special can arrive in two shapes: list groups articles under each sub-column, while articles
 * is a flat list. Nothing here decides which of them is filled, so callers check both for null.
 */
package com.obnorel.app.special.bean;

import com.obnorel.app.home.bean.Article;
import com.obnorel.app.home.bean.ColumnBean;
import java.util.List;

/**
 * A special: its column, its sub-columns with their articles, and the articles of a special without sub-columns.
 */
public class SubColumns {
    /**
     * The special's own column uses SubColumn, while each sub-column entry uses ColumnBean; the
     * two types are not interchangeable.
     */
    private SubColumn column;
    private List<ListBean> list;
    private List<Article> articles;

    public SubColumn getColumn() {
        return column;
    }

    public void setColumn(SubColumn column) {
        this.column = column;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    /**
     * One sub-column of a special with its articles.
     */
    public static class ListBean {
        /**
         * Both fields are null until set. The articles here belong to this sub-column only.
         */
        private ColumnBean column;
        private List<Article> list;

        public ColumnBean getColumn() {
            return column;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public List<Article> getList() {
            return list;
        }

        public void setList(List<Article> list) {
            this.list = list;
        }
    }
}
