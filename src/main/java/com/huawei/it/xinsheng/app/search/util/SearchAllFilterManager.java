/*
 * Keeps one shared filter manager for the all-types search, whose filter panel has three groups:
 * content type, sort order and date. getFilterObj builds that panel once and caches it. Group
 * numbers 0 to 2 in getFilterIndex and setFilterIndex follow the order in which the groups are
 * added, and each selection is stored in the inherited filterIndexMap under a string key.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;

import java.util.List;

/**
 * 全部筛选manager
 */

public final class SearchAllFilterManager extends BaseFilterManager{

    private static final long serialVersionUID = -3945895414449596836L;

    private static SearchAllFilterManager manager;

    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads
     * cannot both construct it.
     */
    public static SearchAllFilterManager get() {
        if (manager == null) {
            synchronized (SearchAllFilterManager.class) {
                if (manager == null) {
                    manager = new SearchAllFilterManager();
                }
            }
        }
        return manager;
    }

    @Override
    public void setFilterIndex(int group, int position) {
        // Group numbers other than 0 to 2 are ignored and store nothing.
        switch (group) {
            case 0:
                this.filterIndexMap.put("content_type", position);
                break;
            case 1:
                this.filterIndexMap.put("sort", position);
                break;
            case 2:
                this.filterIndexMap.put("date", position);
                break;

        }
    }

    @Override
    public FilterObj getFilterObj() {
        // Only the first call builds the object, and later calls return the cached one. If a
        // builder throws, the exception is dropped and the beans added so far stay in the cached
        // object.
        if (filterObj == null) {
            filterObj = new FilterObj();
            try {
                filterObj.setModuleName(SearchInfoManager.getNameByType(SearchInfoManager.NORMAL_TYPE));
                List<FilterListBean> result = filterObj.getResult();
                FilterListBean contentBean = getTypeFilterBean();
                result.add(contentBean);
                FilterListBean sortBean = getSortBean();
                result.add(sortBean);
                result.add(getDateFilterBean());
            } catch (Exception e) {
            }
        }
        return filterObj;
    }

    @Override
    public int getFilterIndex(int group) {
        // Stays -1 when the group number is outside 0 to 2.
        int index = -1;
        switch (group) {
            case 0:
                index = this.filterIndexMap.get("content_type");
                break;
            case 1:
                index = this.filterIndexMap.get("sort");
                break;
            case 2:
                index = this.filterIndexMap.get("date");
                break;
        }
        return index;
    }

}
