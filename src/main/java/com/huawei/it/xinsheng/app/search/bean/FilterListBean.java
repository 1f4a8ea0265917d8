/*
 * Holds a header title and its list of BaseDataBean entries; the list starts empty, not null, so
 * callers can add to it or iterate over it at once.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class FilterListBean extends BaseBean {
    private static final long serialVersionUID = -9054773147521204978L;
    public String headerTitle;
    public List<BaseDataBean> listData = new ArrayList<BaseDataBean>(0);
}
