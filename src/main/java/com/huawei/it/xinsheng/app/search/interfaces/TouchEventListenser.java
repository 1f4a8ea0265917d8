/*
 * Single callback, hideFiterView, for asking a listener to hide the filter view.
 */
package com.huawei.it.xinsheng.app.search.interfaces;

public interface TouchEventListenser {

    public void hideFiterView();
}
