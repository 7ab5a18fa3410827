/*
 * A BaseBean answer whose list holds catalog entries, each an id paired with a display name.
 */
package com.obnorel.app.wedia.bean;

import com.obnorel.app.bean.BaseBean;
import java.util.List;

/**
 * The catalogs of we-media accounts.
 */
public class CatalogBean extends BaseBean {
    /**
     * Until it is set, list is null rather than empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One catalog.
     */
    public static class ListBean {
        /**
         * ListBean is a static nested class, so an entry holds no reference to the answer around
         * it.
         */
        private int catalogID;
        private String catalogName;

        public int getCatalogID() {
            return catalogID;
        }

        public void setCatalogID(int catalogID) {
            this.catalogID = catalogID;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }
    }
}
