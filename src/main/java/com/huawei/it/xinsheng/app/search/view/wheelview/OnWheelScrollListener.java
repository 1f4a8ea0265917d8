/*
 * Callbacks for when a WheelViewScond starts and finishes scrolling.
 */
package com.huawei.it.xinsheng.app.search.view.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelViewScond wheel);
    void onScrollingFinished(WheelViewScond wheel);
}
