/*
 * Search screens extend this to supply the typed query and the input hint; setTypeName is an empty
 * hook.
 */
package com.huawei.it.xinsheng.app.search.activity;

import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

public abstract class BaseSearchActivity extends AppBaseActivity
{
    public abstract String getSearchContent();

    public abstract void setEditSearchHint();

    public void setTypeName(String lastSearchContent)
    {

    }
}
