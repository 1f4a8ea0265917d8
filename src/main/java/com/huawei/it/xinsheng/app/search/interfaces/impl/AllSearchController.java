/*
 * Search controller for the all-content search. It takes its manager from
 * SearchAllFilterManager.get(), keeps every base lookup, and returns an empty node id.
 */
package com.huawei.it.xinsheng.app.search.interfaces.impl;

import com.huawei.it.xinsheng.app.search.util.BaseFilterManager;
import com.huawei.it.xinsheng.app.search.util.SearchAllFilterManager;

public class AllSearchController extends BaseSearchController {


    @Override
    public BaseFilterManager getFilterManager() {
        return SearchAllFilterManager.get();
    }
}
