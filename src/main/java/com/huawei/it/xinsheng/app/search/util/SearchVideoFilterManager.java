/*
 * Shared filter manager for video searches, offering module, date, sort and content type filters.
 * getFilterObj builds and caches them in that order, and the group numbers in setFilterIndex and
 * getFilterIndex follow it: 0 is module, 1 is date, 2 is sort and 3 is content type. The city key
 * is never written here, so it keeps the value set by initFilterIndexMap.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;

import java.util.List;

public final class SearchVideoFilterManager extends BaseFilterManager {
    private static SearchVideoFilterManager manager;

    /**
     * Same lazy single-instance creation as the circle manager but with its own lock and instance,
     * so each manager keeps its own filterIndexMap.
     */
    public static SearchVideoFilterManager get() {
        if (manager == null) {
            synchronized (SearchVideoFilterManager.class) {
                if (manager == null) {
                    manager = new SearchVideoFilterManager();
                }
            }
        }
        return manager;
    }

    @Override
    public FilterObj getFilterObj() {
        // Built once and reused; a swallowed exception keeps whatever groups were added before it.
        if (filterObj == null) {
            filterObj = new FilterObj();
            try {
                filterObj.setModuleName(SearchInfoManager.getNameByType("video"));
                List<FilterListBean> result = filterObj.getResult();
                // The order of these adds fixes the group positions, so changing it means updating
                // both switches below.
                result.add(getModuleFilterBean());
                result.add(getDateFilterBean());
                result.add(getSortBean());
                result.add(getTypeFilterBean());
            } catch (Exception ignored) {
            }
        }
        return filterObj;
    }

    @Override
    public void setFilterIndex(int group, int choose) {
        switch (group) {
            case 0:
                filterIndexMap.put(FILTER_TYPE.MODULE, choose);
                break;
            case 1:
                filterIndexMap.put(FILTER_TYPE.DATE, choose);
                break;
            case 2:
                filterIndexMap.put(FILTER_TYPE.SORT, choose);
                break;
            case 3:
                filterIndexMap.put(FILTER_TYPE.CONTENT_TYPE, choose);
                break;
        }
    }

    @Override
    public int getFilterIndex(int group) {
        // For example, getFilterIndex(3) after setFilterIndex(3, 2) returns 2, while
        // getFilterIndex(4) returns -1 without reading the map.
        int index = -1;
        switch (group) {
            case 0:
                index = filterIndexMap.get(FILTER_TYPE.MODULE);
                break;
            case 1:
                index = filterIndexMap.get(FILTER_TYPE.DATE);
                break;
            case 2:
                index = filterIndexMap.get(FILTER_TYPE.SORT);
                break;
            case 3:
                index = filterIndexMap.get(FILTER_TYPE.CONTENT_TYPE);
                break;
        }
        return index;
    }
}
