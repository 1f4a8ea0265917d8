/*
 * Keeps one shared filter manager for forum search, with five filter groups: module, date, content
 * type, same-city and sort. getFilterObj builds and caches the panel on first use and marks module
 * and same-city as mutually exclusive. Group numbers 0 to 4 in getFilterIndex and setFilterIndex
 * match the order in which the groups are added to the result list, and each maps to a key in the
 * inherited filterIndexMap.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;

import java.util.HashMap;
import java.util.List;

/**
 * 论坛筛选manager
 */

public final class SearchForumFilterManager extends BaseFilterManager{

    private static final long serialVersionUID = 8749341659426227070L;

    private static SearchForumFilterManager manager;

    /**
     * Lazily creates the single instance, re-checking under the class lock.
     */
    public static SearchForumFilterManager get() {
        if (manager == null) {
            synchronized (SearchForumFilterManager.class) {
                if (manager == null) {
                    manager = new SearchForumFilterManager();
                }
            }
        }
        return manager;
    }

    @Override
    public FilterObj getFilterObj() {
        // Only the first call builds the object; if a builder throws, the exception is swallowed
        // and the groups added before it remain in the cached object.
        if (filterObj == null) {
            filterObj = new FilterObj();
            try {
                filterObj.setModuleName(SearchInfoManager.getNameByType(SearchInfoManager.FORUM_TYPE));
                // 过滤组互斥
                HashMap<Integer, Integer> exclusionGroupMap = filterObj.getExclusionGroupMap();
                List<FilterListBean> result = filterObj.getResult();
                // The pair is stored both ways, 0→3 and 3→0, so a lookup from either the module
                // group or the same-city group finds the other.
                exclusionGroupMap.clear();
                exclusionGroupMap.put(0, 3);
                exclusionGroupMap.put(3, 0);

                result.add(getModuleFilterBean()); // 模块
                result.add(getDateFilterBean()); // 时间
                result.add(getTypeFilterBean()); // 文章类型
                result.add(getCityTypeBean()); // 同城
                result.add(getSortBean()); // 排序
            } catch (Exception e) {
            }
        }
        return filterObj;
    }

    @Override
    public int getFilterIndex(int group) {
        // Returns -1 for any group number outside 0 to 4.
        int index = -1;
        switch (group) {
            case 0:
                index = this.filterIndexMap.get("module");
                break;
            case 1:
                index = this.filterIndexMap.get("date");
                break;
            case 2:
                index = this.filterIndexMap.get("content_type");
                break;
            case 3:
                index = this.filterIndexMap.get("city");
                break;
            case 4:
                index = this.filterIndexMap.get("sort");
                break;
        }
        return index;
    }

    @Override
    public void setFilterIndex(int group, int index) {
        // Unknown group numbers leave the map unchanged.
        switch (group) {
            case 0:
                this.filterIndexMap.put("module", index);
                break;
            case 1:
                this.filterIndexMap.put("date", index);
                break;
            case 2:
                this.filterIndexMap.put("content_type", index);
                break;
            case 3:
                this.filterIndexMap.put("city", index);
                break;
            case 4:
                this.filterIndexMap.put("sort", index);
                break;
        }
    }
}
