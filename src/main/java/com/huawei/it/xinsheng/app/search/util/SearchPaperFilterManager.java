/*
 * Keeps one shared filter manager for article search, with four groups: module, date, sort and
 * content type. getFilterObj builds the panel once and caches it. getFilterIndex and
 * setFilterIndex number the groups 0 to 3 in that same order, which differs from the forum
 * manager's order, and store selections in the inherited filterIndexMap, whose module entry
 * PaperSearchController reads to pick a module id.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.bean.FilterListBean;
import com.huawei.it.xinsheng.app.search.bean.FilterObj;

import java.util.List;

/**
 * 文章筛选manager
 */

public final class SearchPaperFilterManager extends BaseFilterManager{
    private static SearchPaperFilterManager manager;

    /**
     * Creates the single instance lazily, re-checking under the class lock.
     */
    public static SearchPaperFilterManager get() {
        if (manager == null) {
            synchronized (SearchPaperFilterManager.class) {
                if (manager == null) {
                    manager = new SearchPaperFilterManager();
                }
            }
        }
        return manager;
    }

    @Override
    public FilterObj getFilterObj() {
        // Built only once; an exception from any builder is dropped, leaving the groups added
        // before it in the cached object.
        if (filterObj == null) {
            filterObj = new FilterObj();
            try {
                filterObj.setModuleName(SearchInfoManager.getNameByType(SearchInfoManager.PAPER_TYPE));
                List<FilterListBean> result = filterObj.getResult();
                result.add(getModuleFilterBean()); // 模块
                result.add(getDateFilterBean()); // 时间
                result.add(getSortBean()); // 排序
                result.add(getTypeFilterBean()); // 文章类型
            } catch (Exception e) {
            }
        }
        return filterObj;
    }

    @Override
    public int getFilterIndex(int group){
        // Remains -1 for a group number outside 0 to 3.
        int filterIndex = -1;
        switch (group) {
            case 0:
                filterIndex = this.filterIndexMap.get("module");
                break;
            case 1:
                filterIndex = this.filterIndexMap.get("date");
                break;
            case 2:
                filterIndex = this.filterIndexMap.get("sort");
                break;
            case 3:
                filterIndex = this.filterIndexMap.get("content_type");
                break;
        }
        return filterIndex;
    }

    @Override
    public void setFilterIndex(int group, int position) {
        // Other group numbers are ignored.
        switch (group) {
            case 0:
                this.filterIndexMap.put("module", position);
                break;
            case 1:
                this.filterIndexMap.put("date", position);
                break;
            case 2:
                this.filterIndexMap.put("sort", position);
                break;
            case 3:
                this.filterIndexMap.put("content_type", position);
                break;
        }
    }
}
