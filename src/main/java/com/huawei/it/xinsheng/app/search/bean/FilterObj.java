/*
 * Holds one filter configuration as a bean: a module name, an Integer-to-Integer map named for
 * exclusion groups, and a list of FilterListBean entries. Every getter and setter passes its value
 * through VOUtil.get, on the way in and on the way out.
 */
package com.huawei.it.xinsheng.app.search.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class FilterObj extends BaseBean {
    private static final long serialVersionUID = -3585939181722299573L;

    private String moduleName;

    /**
     * Starts as an empty map, so the getter has a map to pass on before any setter call.
     */
    private HashMap<Integer, Integer> exclusionGroupMap = new HashMap<>();

    /**
     * Starts as an empty list with capacity zero, so getResult has a list to pass on before
     * setResult is called.
     */
    private List<FilterListBean> result = new ArrayList<>(0);

    public String getModuleName() {
        return VOUtil.get(moduleName);
    }

    public void setModuleName(String moduleName) {
        this.moduleName = VOUtil.get(moduleName);
    }

    public HashMap<Integer, Integer> getExclusionGroupMap() {
        return VOUtil.get(exclusionGroupMap);
    }

    public void setExclusionGroupMap(HashMap<Integer, Integer> exclusionGroupMap) {
        this.exclusionGroupMap = VOUtil.get(exclusionGroupMap);
    }

    public List<FilterListBean> getResult() {
        return VOUtil.get(result);
    }

    public void setResult(List<FilterListBean> result) {
        this.result = VOUtil.get(result);
    }
}
