package com.huawei.it.xinsheng.app.search.bean;

import java.util.ArrayList;

/**
 * One page of a paper search: the page number, page size and total as the server sends them,
 * and the hits. The list stays null when the answer had no result array.
 */
public class PaperSeachListBean {

    private String current = "";
    private String pageSize = "";
    private String total = "";
    private ArrayList<PaperSearchResultBean> result;

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<PaperSearchResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<PaperSearchResultBean> result) {
        this.result = result;
    }
}
