/*
 * Renders the HTML content of a search result bean in a WebView, with a progress bar shown while a
 * page loads. The page's changeFontSize script function receives the app font size in two cases.
 * It is called once per page load, when progress first reaches 100. It is also called on each
 * font-size broadcast while the view is attached to a window. Every link navigation is taken out
 * of the WebView and handed to XsPage.skip, so the WebView only ever shows the content loaded in
 * refreshView.
 */
package com.huawei.it.xinsheng.app.search.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.huawei.it.xinsheng.app.search.R;
import com.huawei.it.xinsheng.app.search.bean.SearchResultCustomBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.manager.sensors.SensorsHelper;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage;

import z.td.component.holder.base.BaseHolder;

public class WebViewHolder extends BaseHolder<SearchResultCustomBean> {
    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Reset in onPageStarted and set at 100% progress, so the progress bar is hidden and the font
     * is applied once per load, even if progress reports 100 more than once.
     */
    private boolean called = false;

    public WebViewHolder(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The receiver is registered only while the view is in a window, and detach unregisters
        // it, so font changes reach only an attached WebView.
        FontMode.listen(mFontSizeReceiver);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        FontMode.unListen(mFontSizeReceiver);
    }

    private BroadcastReceiver mFontSizeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The script argument is the font mode value plus one; a mode value of 2, for example,
            // runs changeFontSize('3'). The call has effect only if the loaded content defines
            // that function.
            int fontSize = FontMode.getFontMode().getValue() + 1;
            mWebView.loadUrl("javascript:changeFontSize('" + fontSize + "')");
        }
    };

    @Override
    protected void refreshView() {
        SearchResultCustomBean data = getData();
        mWebView.loadData(data.getContent(), MimeTypeMap.getSingleton().getMimeTypeFromExtension("html") + ";charset=UTF-8", "UTF-8");
        // The content is loaded as HTML with UTF-8 charset and no base or history URL; the MIME
        // type comes from MimeTypeMap for the "html" extension.
        mWebView.loadDataWithBaseURL(null, data.getContent(),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("html") + ";charset=UTF-8", "UTF-8", null); // 加载源码
    }

    @Override
    protected View initView() {
        View rootView = inflate(R.layout.holder_web_view);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        mWebView = (WebView) rootView.findViewById(R.id.web_view);

        SensorsHelper.Companion.showUpWebView(mContext, mWebView);
        // JavaScript must be enabled, or the changeFontSize calls made through javascript: URLs
        // would not run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100 && !called) {
                    called = true;
                    mProgressBar.setVisibility(View.GONE);

                    int fontSize = FontMode.getFontMode().getValue() + 1;

                    mWebView.loadUrl("javascript:changeFontSize('" + fontSize + "')");
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
                called = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null or empty URL is ignored, and any other is opened through XsPage.skip.
                if (url != null && url.length() != 0) {
                    XsPage.Companion.skip(mContext, url);
                }
                // Returning true for every URL stops the WebView from loading it itself, so its
                // content stays the result's HTML.
                return true;
            }
        });
        return rootView;
    }
}
