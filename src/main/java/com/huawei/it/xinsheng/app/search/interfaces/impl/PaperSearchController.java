/*
 * Supplies article search with its shared filter manager and converts the module filter's selected
 * position into that module's id.
 */
package com.huawei.it.xinsheng.app.search.interfaces.impl;

import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchPaperFilterManager;

/**
 * 文章搜索控制者
 */

public class PaperSearchController extends BaseSearchController {

    @Override
    public BaseFilterManager getFilterManager() {
        return SearchPaperFilterManager.get();
    }

    @Override
    public String setupFilterNodes(BaseFilterManager filterManager) {
        String moduleId = "";
        Integer moduleIndex = filterManager.filterIndexMap.get("module");
        // A missing entry or -1 means no module is selected, so the empty id is returned;
        // otherwise, for example, index 2 yields the id of the third module in the list.
        if (moduleIndex != null && moduleIndex != -1) {
            moduleId = filterManager.getModuleList().get(moduleIndex).getId();
        }
        return moduleId;
    }
}
