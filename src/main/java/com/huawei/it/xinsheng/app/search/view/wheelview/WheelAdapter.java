/*
 * Supplies a wheel's item count, its items by index and a maximum length.
 */
package com.huawei.it.xinsheng.app.search.view.wheelview;

public interface WheelAdapter {
    int getItemsCount();
    String getItem(int index);
    int getMaximumLength();
}
