package com.huawei.it.xinsheng.lib.publics.publics.manager.sensors;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the app's analytics helper (the analytics service is not rebuilt here): it sends
 * nothing. The app uses it to let the pages in its web views report their events.
 */
public class SensorsHelper {

    public static final Companion Companion = new Companion();

    public static class Companion {
        /** Would link the page's analytics script to the app's; here the page is left as it is. */
        public void showUpWebView(Context context, WebView webView) {
        }
    }
}
