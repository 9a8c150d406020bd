/*
 * Wraps one BaseWebView in a FrameLayout and connects it to a page callback, a web cache that
 * looks in an offline folder, and an optional JS plugin. The plugin class name is read from XML
 * attributes when the view is built. The web view is either the first BaseWebView among the
 * inflated children or one created the first time it is needed. Callers are expected to call
 * initWebView before loadUrl, pass onResume and onPause through, and finish with onRecycle.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.answer.R;

import java.io.File;

import unnamed.InjectJsContainer;
import unnamed.Logger;
import unnamed.WebClientCallback;
import unnamed.WebPlugin;
import unnamed.WebViewCache;

/**
 * The base module's page view: a FrameLayout holding a BaseWebView (the child declared in its layout, else a new one) and
 * the JS plugin named by its webPlugin attribute, which is added to the page's bridge.
 */
public class QuanWebView extends FrameLayout {
    private BaseWebView webView;
    /**
     * Fully qualified class name taken from the webPlugin attribute. It stays null when the view
     * is built in code or the attribute is unset, and then no plugin is ever created.
     */
    private String webPluginClass;
    protected WebPlugin webPlugin;
    private WebClientCallback webClient;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view built in code passes null attrs, so styled attributes are read only during XML
        // inflation. recycle returns the TypedArray once the name has been copied out.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuanWebView);
            webPluginClass = a.getString(R.styleable.QuanWebView_webPlugin);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findWebView();
    }

    private void findWebView() {
        // Lazy and idempotent: once a view is found or created, every later call keeps that same
        // instance.
        if (webView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseWebView) {
                webView = (BaseWebView) child;
                return;
            }
        }
        // With no BaseWebView child, a new one is inserted at index 0 so it sits beneath any other
        // children and fills the frame.
        webView = new BaseWebView(getContext());
        addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseWebView getWebView() {
        // Called first so the view exists even before inflation has finished, or for a QuanWebView
        // built in code.
        findWebView();
        return webView;
    }

    /** The view the page is drawn in. */
    public ViewGroup getContainer() {
        return getWebView();
    }

    public WebPlugin getWebPlugin() {
        return webPlugin;
    }

    public void initWebView(WebClientCallback webClient, InjectJsContainer jsContainer) {
        this.webClient = webClient;
        BaseWebView view = getWebView();
        // The page-finished hook goes through onPageLoaded, which reports only after this method
        // has stored a callback.
        view.setPageFinishedAction(this::onPageLoaded);
        // the page's files come through its web cache: the offline package (folder "offline" in the cache folder) first
        view.setWebCache(new WebViewCache.Builder(getContext())
                .setOfflineCacheDir(new File(getContext().getCacheDir(), "offline")).build());
        // The plugin is created only once, through its public no-arg constructor, so a second
        // initWebView reuses it. Any reflective failure is logged and leaves webPlugin null, which
        // skips the bridge step below.
        if (webPluginClass != null && webPlugin == null) {
            try {
                webPlugin = (WebPlugin) Class.forName(webPluginClass).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                Logger.error(null, "web plugin " + webPluginClass + ": " + e);
            }
        }
        if (webPlugin != null) {
            view.addJavascriptObject(webPlugin, null);
            webPlugin.onCreate(view, jsContainer);
        }
    }

    public void loadUrl(String url) {
        getWebView().loadUrl(url);
    }

    /** Called when the page has finished loading. */
    public void onPageLoaded() {
        if (webClient != null) {
            webClient.onPageFinished(getWebView().getUrl());
        }
    }

    public void onResume() {
        getWebView().onResume();
    }

    public void onPause() {
        getWebView().onPause();
    }

    /** Called when the screen goes away: the plugin is told and the page released. */
    public void onRecycle() {
        // The plugin is told before the view is destroyed, while it can still reach the page.
        if (webPlugin != null) {
            webPlugin.onDestroy(getWebView());
            getWebView().removeJavascriptObject(null);
        }
        getWebView().destroy();
    }
}
