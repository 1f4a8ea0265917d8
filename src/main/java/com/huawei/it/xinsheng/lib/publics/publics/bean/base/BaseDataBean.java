package com.huawei.it.xinsheng.lib.publics.publics.bean.base;

import z.td.component.bean.base.BaseBean;

/**
 * An option with an id and a display name, such as one item of a filter group.
 */
public class BaseDataBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
