/*
 * Video search controller that takes its manager from SearchVideoFilterManager.get(). Its node id
 * comes only from the module selection.
 */
package com.huawei.it.xinsheng.app.search.interfaces.impl;

import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchVideoFilterManager;

public class VideoSearchController extends BaseSearchController {

    public VideoSearchController() {
        super();
    }

    @Override
    public BaseFilterManager getFilterManager() {
        return SearchVideoFilterManager.get();
    }

    @Override
    public String setupFilterNodes(BaseFilterManager filterManager) {
        String id = "";
        Integer position = filterManager.filterIndexMap.get("module");
        // A missing "module" key or a position of -1 leaves the node id empty. Unlike the forum
        // controller, no city selection is checked.
        if(null != position && position != -1){
            id = filterManager.getModuleList().get(position).getId();
        }

        return id;
    }
}
