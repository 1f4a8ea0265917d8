package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.content.Context;

/**
 * Screen metrics.
 */
public class ScreenManager {

    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
