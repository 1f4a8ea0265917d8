package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.app.search.database.SearchSQL;

import java.io.Serializable;

/**
 * One search history row, kept by XsDBManager in the table PaperSearchHistoryTable: the searched
 * text, when it was last searched (epoch milliseconds as a string) and the user it belongs to.
 */
public class CircleSearchResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The table XsDBManager stores these rows in. */
    public static final String TABLE_NAME = SearchSQL.SEARCH_HISTORY_TABLE_NAME;

    /** The row id, given by the database on save; update finds the row by it. */
    private int id;
    private String searchContent;
    private String createDate;
    private int uid;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
