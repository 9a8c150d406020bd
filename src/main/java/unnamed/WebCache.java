/*
 * Contract of a web resource cache reached two ways. A WebView's request interception asks it by
 * request object or by bare URL. It also loads pages, into a given WebView or with a user agent,
 * optionally with headers. Other methods force caching, read a cached stream, give the cache
 * directory, clear it and preload.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/** A web page's resource cache: answers the web view's requests from the cache, the offline dir or the assets. */
public interface WebCache {
    WebResourceResponse interceptRequest(WebResourceRequest request);

    WebResourceResponse interceptRequest(String url);

    void loadUrl(WebView webView, String url);

    void loadUrl(WebView webView, String url, Map<String, String> header);

    void loadUrl(String url, String userAgent);

    void loadUrl(String url, Map<String, String> header, String userAgent);

    void setForceCache(boolean forceCache);

    InputStream getCacheStream(String url);

    File getCacheDir();

    void clearCache();

    void preload();
}
