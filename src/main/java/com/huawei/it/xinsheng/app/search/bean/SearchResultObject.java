package com.huawei.it.xinsheng.app.search.bean;

import java.util.ArrayList;

/**
 * One page of a forum post search: the total count and the rows. The list stays null when the
 * answer was not a success.
 */
public class SearchResultObject {

    private String count = "";
    private ArrayList<SearchResult> listSearchResult;

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<SearchResult> getListSearchResult() {
        return listSearchResult;
    }

    public void setListSearchResult(ArrayList<SearchResult> listSearchResult) {
        this.listSearchResult = listSearchResult;
    }
}
