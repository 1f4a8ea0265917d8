package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;

/**
 * Stand-in for the app's in-app link router (its target screens are not in this project): skip
 * starts an Intent naming the router's screen and carrying the link.
 */
public class XsPage {

    public static final String PAGE = ActivitySkipUtils.TARGET + "XsPage";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void skip(Context c, String url) {
            ActivitySkipUtils.start(c, ActivitySkipUtils.target(c, PAGE).putExtra("url", url));
        }
    }
}
