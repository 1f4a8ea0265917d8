/*
 * Search controller for circle searches. It takes its manager from SearchCircleFilterManager.get()
 * and keeps every base lookup, so its node id stays empty.
 */
package com.huawei.it.xinsheng.app.search.interfaces.impl;

import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchCircleFilterManager;

public class CircleSearchController extends BaseSearchController {

    @Override
    public BaseFilterManager getFilterManager() {
        return SearchCircleFilterManager.get();
    }
}
