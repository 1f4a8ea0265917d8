/*
 * Forum search controller that takes its manager from SearchForumFilterManager.get(). Its node id
 * comes from the module selection or the city selection.
 */
package com.huawei.it.xinsheng.app.search.interfaces.impl;

import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchForumFilterManager;

public class ForumSearchController extends BaseSearchController {

    @Override
    public BaseFilterManager getFilterManager() {
        return SearchForumFilterManager.get();
    }

    @Override
    public String setupFilterNodes(BaseFilterManager filterManager) {
        String id = "";
        Integer position = filterManager.filterIndexMap.get("module");

        if (null != position && position != -1) {
            id = filterManager.getModuleList().get(position).getId();
        }

        // A usable city selection replaces the module id. A city position of -1, or one past the
        // end of the city list, keeps the module id. Example: with module 1 and city 0 and a
        // non-empty city list, the city's id is returned.
        int cityPosition = filterManager.filterIndexMap.get("city");
        if (cityPosition > filterManager.getCityList().size() - 1 || cityPosition == -1) {
            return id;
        }

        id = filterManager.getCityList().get(cityPosition).getId();
        return id;
    }
}
