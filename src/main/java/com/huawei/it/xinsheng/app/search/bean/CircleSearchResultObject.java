package com.huawei.it.xinsheng.app.search.bean;

import java.util.ArrayList;

/**
 * One page of a circle search: the total count and the rows. The list stays null when the
 * answer was not a success.
 */
public class CircleSearchResultObject {

    private String count = "";
    private ArrayList<CircleCenterSearchResult> listSearchResult;

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<CircleCenterSearchResult> getListSearchResult() {
        return listSearchResult;
    }

    public void setListSearchResult(ArrayList<CircleCenterSearchResult> listSearchResult) {
        this.listSearchResult = listSearchResult;
    }
}
