/*
 * Shared filter manager for "group" searches, offering content type, date and sort filters.
 * getFilterObj builds and caches the three groups in that order. setFilterIndex and getFilterIndex
 * use the same order, so group 0 is content type, 1 is date and 2 is sort.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;

import java.util.List;

public final class SearchCircleFilterManager extends BaseFilterManager {
    private static SearchCircleFilterManager manager;

    /**
     * Lazily creates one shared instance, checking again under the class lock so that two threads
     * cannot both construct it.
     */
    public static SearchCircleFilterManager get() {
        if (manager == null) {
            synchronized (SearchCircleFilterManager.class) {
                if (manager == null) {
                    manager = new SearchCircleFilterManager();
                }
            }
        }
        return manager;
    }

    @Override
    public FilterObj getFilterObj() {
        // Built only once; an exception while filling the list is swallowed, and the groups added
        // up to that point stay in the cached object.
        if (filterObj == null) {
            filterObj = new FilterObj();
            try {
                filterObj.setModuleName(SearchInfoManager.getNameByType("group"));
                List<FilterListBean> result = filterObj.getResult();
                result.add(getTypeFilterBean());
                result.add(getDateFilterBean());
                result.add(getSortBean());
            } catch (Exception ignored) {
            }
        }
        return filterObj;
    }

    @Override
    public void setFilterIndex(int group, int choose) {
        // Group numbers outside 0 to 2 are ignored and the map is left unchanged.
        switch (group) {
            case 0:
                filterIndexMap.put(FILTER_TYPE.CONTENT_TYPE, choose);
                break;
            case 1:
                filterIndexMap.put(FILTER_TYPE.DATE, choose);
                break;
            case 2:
                filterIndexMap.put(FILTER_TYPE.SORT, choose);
                break;
        }
    }

    @Override
    public int getFilterIndex(int group) {
        // Stays -1 for an unknown group; known groups unbox the map value, so initFilterIndexMap
        // must have run first.
        int index = -1;
        switch (group) {
            case 0:
                index = filterIndexMap.get(FILTER_TYPE.CONTENT_TYPE);
                break;
            case 1:
                index = filterIndexMap.get(FILTER_TYPE.DATE);
                break;
            case 2:
                index = filterIndexMap.get(FILTER_TYPE.SORT);
                break;
        }
        return index;
    }
}
