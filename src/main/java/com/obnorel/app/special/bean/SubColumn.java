/*
 * Holds one sub-column record as plain fields, each with a getter and a setter, and nothing
 * validates or converts values on the way in or out. The block comment above the fields shows a
 * sample payload whose keys match these fields apart from the leading capital letter.
 */
package com.obnorel.app.special.bean;

/**
 * 子栏目实体
 */
public class SubColumn {

    /**
     * ChannelType : null
     * ColumnID : 250048
     * ColumnName : 吉他
     * ColumnStyle : null
     * Description :
     * ExtField : null
     * FullColumn : ;吉他;
     * ImgUrl :
     * IsHide : 0
     * Keyword :
     * LinkUrl :
     * OrderID : 0
     * SmallImgUrl :
     * TopCount : 3
     * Version : null
     */

    private String channelType;
    /**
     * Sample value 250048; because it is kept as an int, an identifier beyond int range cannot be
     * stored here.
     */
    private int columnID;
    private String columnName;
    /**
     * In the sample, channelType, columnStyle, extField and version are all null, so code that
     * reads these strings must allow for null.
     */
    private String columnStyle;
    /**
     * Empty in the sample, as are imgUrl, keyword, linkUrl and smallImgUrl, so both an empty
     * string and null are possible values.
     */
    private String description;
    private String extField;
    /**
     * In the sample this is the name wrapped in semicolons, ;吉他;, while columnName holds the bare
     * name.
     */
    private String fullColumn;
    private String imgUrl;
    /**
     * An int flag rather than a boolean; the sample carries 0.
     */
    private int isHide;
    private String keyword;
    private String linkUrl;
    private int orderID;
    private String smallImgUrl;
    /**
     * Sample value 3; it is a plain int with no bound enforced here.
     */
    private int topCount;
    private String version;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public int getColumnID() {
        return columnID;
    }

    public void setColumnID(int columnID) {
        this.columnID = columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnStyle() {
        return columnStyle;
    }

    public void setColumnStyle(String columnStyle) {
        this.columnStyle = columnStyle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public String getFullColumn() {
        return fullColumn;
    }

    public void setFullColumn(String fullColumn) {
        this.fullColumn = fullColumn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
