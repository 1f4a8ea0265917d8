/*
 * Shared id lookups for search controllers. Each setup method reads a selected position from the
 * manager's filterIndexMap under a fixed key ("content_type", "sort" or "date"). It then returns
 * the id of the entry at that position in the matching list. A missing key or -1 means nothing is
 * selected and yields an empty string. Subclasses supply getFilterManager and may override
 * setupFilterNodes.
 */
package com.huawei.it.xinsheng.app.search.interfaces.impl;

import com.huawei.it.xinsheng.app.search.interfaces.ISearchController;
import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;

public abstract class BaseSearchController implements ISearchController {

    @Override
    public String setupFilterType(BaseFilterManager filterManager) {
        String id = "";
        Integer position = filterManager.filterIndexMap.get("content_type");
        // Example: a "content_type" position of 2 returns the id of the third entry in the filter
        // type list.
        if(position != null && position != -1){
            id = filterManager.getFilterTypeList().get(position).getId();
        }
        return id;
    }

    @Override
    public String setupSort(BaseFilterManager filterManager) {
        String id = "";
        Integer position = filterManager.filterIndexMap.get("sort");
        if(position != null && position != -1){
            id = filterManager.getSortList().get(position).getId();
        }
        return id;
    }

    @Override
    public String setupFilterDate(BaseFilterManager filterManager) {
        String id = "";
        Integer position = filterManager.filterIndexMap.get("date");
        if(position != null && position != -1){
            id = filterManager.getFilterDateList().get(position).getId();
        }
        return id;
    }

    @Override
    public String setupFilterNodes(BaseFilterManager filterManager) {
        // Nodes are unfiltered by default; the forum and video controllers override this.
        return "";
    }
}
