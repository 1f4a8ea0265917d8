/*
 * Callback for a WheelViewScond whose value changed, given the old and new values.
 */
package com.huawei.it.xinsheng.app.search.view.wheelview;

public interface OnWheelChangedListener {
	void onChanged(WheelViewScond wheel, int oldValue, int newValue);
}
