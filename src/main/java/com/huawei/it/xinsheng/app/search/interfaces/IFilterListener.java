/*
 * Single callback, filterComplete, for being told that filtering has finished.
 */
package com.huawei.it.xinsheng.app.search.interfaces;

public interface IFilterListener {

    void filterComplete();
}
