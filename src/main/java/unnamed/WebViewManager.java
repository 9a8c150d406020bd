/*
 * Static helpers for Android WebViews. The shared list viewRefs holds weak references to
 * registered views; addWebView fills it and setBlockNetworkImage reaches every live view through
 * it. Both methods lock on the class while touching the list and drop dead entries as they walk
 * it. initWebView applies a fixed settings profile, registers the view through addWebView, then
 * calls removeJsInterfaces. The remaining helpers insert values into marker strings, run
 * JavaScript, post JSON bodies, send URLs to other activities, tear views down and post EventBus
 * messages.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewManager {
    /**
     * Wraps val and action in a MessageEvent and posts it on the default EventBus; a null action
     * posts nothing.
     */
    public static void postEvent(int val, String action) {
        long ll = System.currentTimeMillis();
        if (action == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventBus.getDefault().post(new MessageEvent(val, action));

        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets image blocking on every registered WebView that is still alive. Null and cleared
     * references are gathered into tempRefs and removed after the loop, because removing them
     * inside the for-each would throw ConcurrentModificationException. A view whose getSettings
     * returns null is skipped but stays registered. If addWebView has never run, viewRefs is null
     * and nothing happens.
     */
    public static void setBlockNetworkImage(boolean bl) {
        long ll = System.currentTimeMillis();
        // Same lock as addWebView, so a registration cannot change the list while this loop walks
        // it.
        synchronized (WebViewManager.class) {
            try {
                if (viewRefs != null) {
                    ArrayList<WeakReference<WebView>> tempRefs =
                            new ArrayList<>();
                    for (WeakReference<WebView>
                            item : viewRefs) {
                        if (item == null) {
                            tempRefs.add(item);
                            continue;
                        }
                        WebView webView = item.get();
                        if (webView == null) {
                            tempRefs.add(item);
                            continue;
                        }
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings == null) {
                            continue;
                        }
                        webSettings.setBlockNetworkImage(bl);
                    }
                    // Example: list [A live, B cleared, null] updates A, then removes B and the
                    // null entry, leaving [A].
                    viewRefs.removeAll(tempRefs);
                }
            } finally {
                long elapsed = System.currentTimeMillis() - ll;
                if (elapsed > 1705300618700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Registers the view by a weak reference, so the manager never keeps it alive. Duplicates are
     * found by identity, and the list is created on first use.
     */
    public static void addWebView(WebView webView) {
        long ll = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewManager.class) {
            try {
                if (viewRefs == null) {
                    viewRefs =
                            new ArrayList<>();
                }
                ArrayList<WeakReference<WebView>> tempRefs =
                        new ArrayList<>();
                for (WeakReference<WebView> item :
                        viewRefs) {
                    if (item == null) {
                        tempRefs.add(item);
                        continue;
                    }
                    if (item.get() == null) {
                        tempRefs.add(item);
                        continue;
                    }
                    // already registered: leave the list untouched
                    if (item.get() == webView) {
                        // Returning here also skips the removeAll, so dead entries seen before the
                        // match stay until a later pass.
                        return;
                    }
                }
                viewRefs.removeAll(tempRefs);
                // Once the view is garbage collected, this reference clears and a later pass
                // removes it.
                viewRefs.add(new WeakReference<>(webView));
            } finally {
                long elapsed = System.currentTimeMillis() - ll;
                if (elapsed > 1705300618700L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Returns early on a null view or context. It turns on remote content debugging on API 19+, a
     * static switch that covers every WebView in the process, and installs a plain WebChromeClient
     * in place of any earlier one. If getSettings returns null, it returns before the view is
     * registered or configured.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean debug) {
        long ll = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The application context is used only for getDir below, which opens a MODE_PRIVATE
        // directory.
        context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        // bases settings
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // extra settings
        webSettings.setJavaScriptEnabled(true);
        // Paired with setSupportMultipleWindows(false) below, window.open calls load into this
        // same view instead of a new window.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The page is laid out at its declared viewport width, then zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        // LOAD_DEFAULT follows the HTTP cache headers of each response.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // The database files go in a private app directory whose name comes from StringDecoder.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // text size
        webSettings.setTextZoom(100); // 100%
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Registering here lets later setBlockNetworkImage calls reach this view.
        addWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+, pages loaded over HTTPS may not load HTTP subresources; older versions
            // keep the platform default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param obj 传值替换
     */
    public static String formatMessage(String message, Object... obj) {
        // Finds the first occurrence of a marker string and inserts the non-null arguments right
        // after the marker's first character, joined by a separator. String arguments are wrapped
        // in a prefix and suffix first. Example: args ("a", null, 5) become wrap("a"), separator,
        // 5, because the null is skipped. The message comes back unchanged if it is null or blank,
        // if obj is null, or if the marker is absent.
        String result = message;
        long ll = System.currentTimeMillis();
        if (message == null || TextUtils.isEmpty(message.trim()) || obj == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int first = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (first != -1) {
            StringBuffer stringBuffer = new StringBuffer();
            // first + 1 keeps the marker's first character in front of the inserted values.
            stringBuffer.append(message.substring(0, first + 1));
            int index = 0;
            for (Object o : obj) {
                if (o != null) {
                    Object temp = o;
                    if (temp instanceof String) {
                        temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + temp
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // index counts only appended values, so separators appear only between real
                    // values.
                    if (index == 0) {
                        stringBuffer.append(temp);
                    } else {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        stringBuffer.append(temp);
                    }
                    index++;
                }
            }

            // The rest of the message resumes at the marker's second character.
            stringBuffer.append(message.substring(first + 1, message.length()));
            result = stringBuffer.toString();
        }
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for a null url and for URLs starting with any of four decoded prefixes;
     * anything else gives false. openExternalUrl uses it to skip launching an activity.
     */
    private static boolean isSchemeUrl(String url) {
        long ll = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startsWith;
    }

    /**
     * Acts only below API 17, where it removes three named JavaScript interfaces from the view. On
     * newer versions, and for a null view, it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long ll = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-value form of formatMessage with the same marker, insertion point and String
     * wrapping, but no separator. Example: with the marker at index 3, the result is
     * formater[0..3] + object + formater[4..]. It returns the input unchanged when formater is
     * null or blank, object is null, or the marker is missing.
     */
    public static String fillPlaceholder(String formater, Object object) {
        long ll = System.currentTimeMillis();
        if (formater == null
                || TextUtils.isEmpty(formater.trim())
                || object == null) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formater;
        }
        int first = formater.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (first != -1) {
            if (object instanceof String) {
                object = StringDecoder.decode(new byte[]{}, new byte[]{}) + object
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            formater = formater.substring(0, first + 1) + object + formater.substring(first + 1, formater.length());
        }

        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formater;
    }

    /**
     * 清理web
     */
    public static void destroyWebView(WebView webView) {
        // Detaches the view from its parent on API 15+, removes its child views, then destroys it.
        // Any entry in viewRefs stays until its reference clears and a later pass removes it.
        long ll = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // getParent returns a ViewParent, so this cast assumes the parent is a ViewGroup.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the script through dsbridge's one-argument evaluateJavascript. A null or blank script
     * is ignored, and any exception is printed and swallowed.
     */
    public static void evaluateJs(DWebView dWebView, String js) {
        long ll = System.currentTimeMillis();
        if (dWebView != null && js != null) {
            try {
                if (!TextUtils.isEmpty(js.trim())) {
                    dWebView.evaluateJavascript(js);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * url must not be null, because it is read here before any check. URLs with either of the
     * first two decoded prefixes return false. Any other URL returns true: a scheme URL launches
     * nothing, and the rest go to an activity launch whose failures are ignored.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long ll = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isSchemeUrl(url)) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            // The Intent action comes from StringDecoder, and Uri.parse does not validate the URL.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Wraps json in an envelope whose two decoded keys hold 0. The envelope is posted as the
     * request body, and the same url and bytes also go to SensorsDataAutoTrackHelper.postUrl2. A
     * null json leaves the third key out, since JSONObject.put with a null value removes the
     * mapping.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        long ll = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes without a charset uses the platform default.
        byte[] data = object.toString()
                .getBytes();
        webView.postUrl(url, data);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a boolean result for the script through resultCallback. An empty script with a
     * callback gives false at once. On API 19+ the answer arrives later, from evaluateJavascript;
     * below 19 it is true at once.
     */
    public static void evaluateJsBoolean(WebView webView, String js, final ValueCallback<Boolean> resultCallback) {
        long ll = System.currentTimeMillis();
        if (TextUtils.isEmpty(js) && resultCallback != null) {
            resultCallback.onReceiveValue(false);
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1705300618701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll reads both decoded patterns as regular expressions, not literal text.
                final String tempJs = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                js = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The cleaned script fills both format arguments of the decoded template.
                webView.evaluateJavascript(String.format(js, tempJs, tempJs), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        long ll = System.currentTimeMillis();
                        if (resultCallback != null) {
                            // True only when the page's result equals the decoded constant;
                            // TextUtils.equals treats a null result as a mismatch.
                            resultCallback.onReceiveValue(TextUtils.equals(s, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - ll;
                        if (elapsed > 1705300618701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                if (resultCallback != null) {
                    // A failure reports true, unlike the empty-script case, which reports false.
                    resultCallback.onReceiveValue(true);
                }
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onReceiveValue(true);
            }
        }
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1705300618701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until the first addWebView call, and read or written only under the class lock. It can
     * hold null or cleared references until the next pass over it.
     */
    private static ArrayList<WeakReference<WebView>> viewRefs;
}
