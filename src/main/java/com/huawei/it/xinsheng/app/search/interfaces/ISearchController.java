/*
 * Per-search-type controller that supplies its filter manager and turns that manager's current
 * selections into ids for the type, sort, date and node filters; it extends Serializable.
 */
package com.huawei.it.xinsheng.app.search.interfaces;

import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;

import java.io.Serializable;

public interface ISearchController extends Serializable{

    BaseFilterManager getFilterManager();

    // 获取类型id
    String setupFilterType(BaseFilterManager filterManager);

    // 获取排序规则id
    String setupSort(BaseFilterManager filterManager);

    // 获取时间id
    String setupFilterDate(BaseFilterManager filterManager);

    // 获取节点id
    String setupFilterNodes(BaseFilterManager filterManager);
}
