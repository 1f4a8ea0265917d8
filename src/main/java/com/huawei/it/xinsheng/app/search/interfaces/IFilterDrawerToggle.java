/*
 * Opens a titled filter drawer bound to a filter manager and a listener, and closes it again.
 */
package com.huawei.it.xinsheng.app.search.interfaces;

import com.huawei.it.xinsheng.app.search.util.IFilterManager;

public interface IFilterDrawerToggle {

    // 打开抽屉
    void openFilter(String title, IFilterManager filterManager, IFilterListener listener);

    // 关闭抽屉
    void closeFilter();
}
