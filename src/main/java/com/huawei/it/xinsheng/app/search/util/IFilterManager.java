/*
 * Exposes a filter set and the chosen index for each group, addressed by group position.
 */
package com.huawei.it.xinsheng.app.search.util;

import com.huawei.it.xinsheng.app.search.bean.FilterObj;

import java.io.Serializable;

public interface IFilterManager extends Serializable {
    FilterObj getFilterObj();

    void setFilterIndex(int group, int choose);

    int getFilterIndex(int group);
}
