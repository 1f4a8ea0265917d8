package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * Answer of search/associate: the keywords suggested for what is being typed.
 */
public class AutoSearchBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    /** The suggested keywords; null when the answer holds none. */
    public List<String> result;
}
