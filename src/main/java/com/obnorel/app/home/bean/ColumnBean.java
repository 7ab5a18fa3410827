/*
 * Serializable data holder for one column, read from JSON, that links to its parent only through
 * parentID, so a tree is rebuilt by matching ids rather than by following references. Identity
 * rests on columnID alone, which lets columns from separate fetches act as the same key in sets
 * and maps.
 */
package com.obnorel.app.home.bean;

import java.io.Serializable;

/**
 * A column of the column tree.
 */
public class ColumnBean implements Serializable {
    private int columnID;
    private String columnName;
    /**
     * An id, not a reference; nothing here checks that a column with this id exists.
     */
    private int parentID;
    private int childLevel;
    private String imgUrl;
    private String smallImgUrl;
    private String linkUrl;
    private String description;
    private int topCount;
    private ExtFieldBean extField;

    public int getColumnID() {
        return columnID;
    }

    /**
     * The id drives equals and hashCode, so changing it while the object sits in a HashSet or
     * serves as a HashMap key leaves it unfindable there.
     */
    public void setColumnID(int columnID) {
        this.columnID = columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public int getChildLevel() {
        return childLevel;
    }

    public void setChildLevel(int childLevel) {
        this.childLevel = childLevel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public ExtFieldBean getExtField() {
        return extField;
    }

    public void setExtField(ExtFieldBean extField) {
        this.extField = extField;
    }

    /**
     * Two columns are the same column when their ids match, whatever names or links they carry.
     */
    @Override
    public boolean equals(Object o) {
        // For example, column 12 named News and column 12 named Local are equal, while 12 and 13
        // are not; null and other types fail instanceof and give false. A subclass instance with
        // the same id also counts as equal.
        return o instanceof ColumnBean && ((ColumnBean) o).columnID == columnID;
    }

    @Override
    public int hashCode() {
        // Uses the id itself, so equal ids give equal hashes as equals requires; id 12 hashes to
        // 12.
        return columnID;
    }

    /**
     * Extra settings of a column; a non-empty subColumnHead shows its sub-columns as tabs.
     */
    public static class ExtFieldBean implements Serializable {
        /**
         * Null when the JSON lacks the key.
         */
        private String subColumnHead;

        public String getSubColumnHead() {
            return subColumnHead;
        }

        public void setSubColumnHead(String subColumnHead) {
            this.subColumnHead = subColumnHead;
        }
    }
}
