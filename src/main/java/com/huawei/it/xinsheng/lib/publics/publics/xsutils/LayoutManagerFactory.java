package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Layout managers for the app's RecyclerViews.
 */
public class LayoutManagerFactory {

    /**
     * A vertical grid with spanCount columns.
     */
    public static RecyclerView.LayoutManager createGridLayoutManager(Context c, int spanCount) {
        return new GridLayoutManager(c, spanCount);
    }
}
