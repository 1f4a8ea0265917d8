/*
 * A mutable holder of paper search criteria: callers fill it through the setters, read it back
 * through the getters, and call clear() to reset it before the next search. It has no behaviour
 * beyond clear(). Every field is a String or an int, so the default Java serialization covers the
 * whole object.
 */
package com.huawei.it.xinsheng.app.search.bean;

import java.io.Serializable;

/**
 * Criteria of a paper search, also the state of the advanced paper form (PaperSeachTypeActivity,
 * extra "searchtype"): searchType ("2" advanced), searchScale, the channel ids sortId (a comma
 * list such as "1,2,3,4"), the content, title, author, keyword, the date range as unpadded
 * "Y-M-D", the category range and the user. Every String is "" until set, and again after
 * clear().
 */
public class PaperSearchType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String searchType = "";
    private String searchScale = "";
    /**
     * The channel ids stay one comma-separated string here; any splitting into single ids is left
     * to the code that reads the value.
     */
    private String sortId = "";
    private String searchContent = "";
    private String title = "";
    private String author = "";
    private String searchKey = "";
    /**
     * Because the start and end dates are unpadded Y-M-D, they do not order correctly as text
     * (month 10 sorts before month 9), so any range check has to parse them first.
     */
    private String searchStartTime = "";
    private String searchEndTime = "";
    private String cateIdFrom = "";
    private String cateIdTo = "";
    private String userId = "";
    /**
     * This is the only field that is not a String. It starts at 0, and clear() sets it back to 0
     * rather than to "".
     */
    private int uid;

    /**
     * clear() restores the state of a newly built object, so one instance can be reused without
     * stale criteria. A field added later must also be reset here, or it will leak into the next
     * search.
     */
    public void clear() {
        searchType = "";
        searchScale = "";
        sortId = "";
        searchContent = "";
        title = "";
        author = "";
        searchKey = "";
        searchStartTime = "";
        searchEndTime = "";
        cateIdFrom = "";
        cateIdTo = "";
        userId = "";
        uid = 0;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchScale() {
        return searchScale;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchStartTime() {
        return searchStartTime;
    }

    public void setSearchStartTime(String searchStartTime) {
        this.searchStartTime = searchStartTime;
    }

    public String getSearchEndTime() {
        return searchEndTime;
    }

    public void setSearchEndTime(String searchEndTime) {
        this.searchEndTime = searchEndTime;
    }

    public String getCateIdFrom() {
        return cateIdFrom;
    }

    public void setCateIdFrom(String cateIdFrom) {
        this.cateIdFrom = cateIdFrom;
    }

    public String getCateIdTo() {
        return cateIdTo;
    }

    public void setCateIdTo(String cateIdTo) {
        this.cateIdTo = cateIdTo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
