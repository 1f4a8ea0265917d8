/*
 * Abstract base for search pages that run a search for given text.
 */
package com.huawei.it.xinsheng.app.search.fragment;

import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;

public abstract class BaseSearchFragment extends AppBaseFragment  {
    protected abstract void doSearch(String content);
}
