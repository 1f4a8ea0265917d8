/*
 * Groups six lists of BaseDataBean: filter_type, sort, filter_date, type, bbscate and
 * filter_location. Each has a getter and a setter that route the value through VOUtil.get. Each
 * list starts out empty with capacity zero, so a bean whose setters are never called still returns
 * lists rather than unset fields.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class FilterResultBean extends BaseBean {
    /**
     * The accessor names keep the fields' underscores, for example getFilter_type and
     * setFilter_type.
     */
    private List<BaseDataBean> filter_type = new ArrayList<>(0);

    /**
     * The five lists below follow the same pattern as filter_type: they start empty, and their
     * setters replace them.
     */
    private List<BaseDataBean> sort = new ArrayList<>(0);
    private List<BaseDataBean> filter_date = new ArrayList<>(0);
    private List<BaseDataBean> type = new ArrayList<>(0);
    private List<BaseDataBean> bbscate = new ArrayList<>(0);
    private List<BaseDataBean> filter_location = new ArrayList<>(0);

    public List<BaseDataBean> getFilter_type() {
        return VOUtil.get(filter_type);
    }

    public void setFilter_type(List<BaseDataBean> filter_type) {
        this.filter_type = VOUtil.get(filter_type);
    }

    public List<BaseDataBean> getSort() {
        return VOUtil.get(sort);
    }

    public void setSort(List<BaseDataBean> sort) {
        this.sort = VOUtil.get(sort);
    }

    public List<BaseDataBean> getFilter_date() {
        return VOUtil.get(filter_date);
    }

    public void setFilter_date(List<BaseDataBean> filter_date) {
        this.filter_date = VOUtil.get(filter_date);
    }

    public List<BaseDataBean> getType() {
        return VOUtil.get(type);
    }

    public void setType(List<BaseDataBean> type) {
        this.type = VOUtil.get(type);
    }

    public List<BaseDataBean> getBbscate() {
        return VOUtil.get(bbscate);
    }

    public void setBbscate(List<BaseDataBean> bbscate) {
        this.bbscate = VOUtil.get(bbscate);
    }

    public List<BaseDataBean> getFilter_location() {
        return VOUtil.get(filter_location);
    }

    public void setFilter_location(List<BaseDataBean> filter_location) {
        this.filter_location = VOUtil.get(filter_location);
    }
}
