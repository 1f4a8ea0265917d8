package com.huawei.it.xinsheng.app.search.bean;

import java.io.Serializable;

/**
 * Criteria of a circle search (search/group): the circle gid ("" = all circles), what to search
 * (type), order ("", "weight", "cTime"), time window cTime ("", "1", "7", "30", "365" days),
 * searchType ("0" the content by key, "1" the author by mask name) and the text. Every value is
 * "" until set, and again after clear().
 */
public class CircleSearchType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String gid = "";
    private String type = "";
    private String order = "";
    private String cTime = "";
    private String searchType = "";
    private String searchContent = "";

    public void clear() {
        gid = "";
        type = "";
        order = "";
        cTime = "";
        searchType = "";
        searchContent = "";
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
