/*
 * Setup gives a transparent background, DOM storage and a fixed WebViewClient that routes every
 * resource request to the web cache and calls the page-finished action. Both hooks are read when
 * each event happens, so setting them later takes effect from the next request or page.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebCache;
import wendu.dsbridge.DWebView;

/** The base module's web view: a JS-bridge web view whose page files are served through its web cache when set. */
public class BaseWebView extends DWebView {
    private WebCache webCache;
    private Runnable pageFinishedAction;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setDomStorageEnabled(true);
        // Calling setWebViewClient elsewhere would replace this client, and with it the cache and
        // page-finished hooks.
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning null lets the WebView load the resource itself; this method runs on a
                // background thread, not the UI thread.
                return webCache == null ? null : webCache.interceptRequest(request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageFinishedAction != null) {
                    pageFinishedAction.run();
                }
            }
        });
    }

    public void setWebCache(WebCache webCache) {
        this.webCache = webCache;
    }

    public WebCache getWebCache() {
        return webCache;
    }

    public void setPageFinishedAction(Runnable action) {
        this.pageFinishedAction = action;
    }
}
