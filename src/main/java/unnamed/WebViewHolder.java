/*
 * Holds a WebView and its callback through weak references, plus a strong reference to a context.
 * The getters return null once a referent has been collected or after destroy has nulled the
 * references. destroy marks the holder destroyed, clears both references and drops the context; it
 * can be called more than once because every step is null-checked.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    /**
     * The holder does not keep the WebView alive; callers must hold their own strong reference.
     */
    public  WeakReference<WebView> webViewRef;

    /**
     * Weak too, so an anonymous or short-lived callback can be collected while this holder still
     * exists.
     */
    public  WeakReference<WebCallback> callbackRef;
    private static final String LOG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by destroy and never reset; the getters rely on the nulled references rather than
     * on this flag.
     */
    public boolean destroyed = false;
    /**
     * Strong reference kept until destroy sets it to null.
     */
    public Context context;

    public WebViewHolder(Context context, WebView webView, WebCallback callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);  // 弱引用回调
    }

    // 安全获取WebView
    public WebView getWebView() {
        long start = System.currentTimeMillis();
        // The field itself is checked because destroy sets it to null, not just clears the
        // referent.
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    // 安全获取回调
    public WebCallback getCallback() {
        long start = System.currentTimeMillis();
        WebCallback callback = callbackRef != null ? callbackRef.get() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public void destroy() {
        long start = System.currentTimeMillis();
        destroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618937L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
