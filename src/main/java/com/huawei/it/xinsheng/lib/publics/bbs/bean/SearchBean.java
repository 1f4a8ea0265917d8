package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/**
 * One row of the suggestion list: a keyword and where it comes from ("history" for a saved search,
 * "autoSearch" for a server suggestion).
 */
public class SearchBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;

    public SearchBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
