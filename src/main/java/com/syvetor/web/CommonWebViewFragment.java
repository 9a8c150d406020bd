/*
 * Once the view is built, it finds the first QuanWebView in the layout and sets it up with this
 * fragment as both JS container and page callback, then loads the url. Resume, pause and view
 * destruction are passed on to that web view. Without a web view, or without a url, the screen
 * shows but no page loads.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.InjectJsContainer;
import unnamed.WebClientCallback;

/**
 * The base module's web page screen (its layout is layoutResID()): takes the QuanWebView in it, adds the page's JS plugin and loads
 * the page url handed in the arguments (KEY_URL).
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment implements InjectJsContainer, WebClientCallback {
    public static final String KEY_URL = "url";
    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (mQuanWebView != null && url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url);
        }
    }

    /**
     * Runs on every new view, so mQuanWebView follows the latest layout and becomes null when that
     * layout has no web view.
     */
    public void initWebView(@NonNull View view) {
        mQuanWebView = findQuanWebView(view);
        if (mQuanWebView != null) {
            mQuanWebView.initWebView(this, this);
        }
    }

    /**
     * Searches depth-first in child order, checking the root first, so the first QuanWebView wins
     * when a layout has several; returns null when there is none.
     */
    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.onRecycle();
        }
        super.onDestroyView();
    }
}
