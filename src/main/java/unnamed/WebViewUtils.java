/*
 * Static helpers set up DWebView instances, run page scripts, sort and rewrite URLs, and tear
 * views down. setupWebView and initWebView apply two different settings profiles. Only initWebView
 * adds the view to the shared weak-reference list, which setBlockNetworkImageForAll later walks to
 * toggle network images on every view still alive. The pause, resume, visibility and debug events
 * all go through executeScript, which picks evaluateJavascript or a loadUrl fallback by API level.
 * destroyWebView should be the last call made on a view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Fallback value that encodeUrl returns when URL encoding throws.
     */
    public static final String defaultUrl = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The pattern must match the whole trimmed url, not just part of it, because matches() is used
     * rather than find(). A null url throws a NullPointerException at trim().
     */
    public static boolean isUrlPattern(String url) {
        boolean matches = false;

        // The pattern is compiled again on every call; the decoded pattern text is trimmed before
        // compiling.
        Pattern compile = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}).trim());
        Matcher matcher = compile.matcher(url.trim());
        if (matcher.matches()) {
            return true;
        }

        return matches;
    }

    /**
     * The body posted to the page is a JSON object with two decoded keys set to 0 and a third key
     * holding data, sent as UTF-8 bytes.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            jsObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            jsObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] postData = jsObj.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // The same url and bytes are also passed to SensorsDataAutoTrackHelper.postUrl2 after the
        // real post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Does nothing for a null view. Otherwise the view is detached from its parent and its
     * children are removed before destroy, so it is out of the hierarchy when destroyed.
     */
    public static void destroyWebView(WebView webView) {
        if(webView == null){
            return;
        }

        if (Build.VERSION.SDK_INT >= 15){
            ViewGroup parent = (ViewGroup)webView.getParent();
            if (parent != null){
                parent.removeView(webView);
            }
        }

        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Returns false for null; otherwise true when the url contains either of two decoded
     * substrings anywhere in it.
     */
    public static boolean isSpecialUrl(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    /**
     * Returns true only when a history entry was consumed, so a caller knows whether the back step
     * was used here.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void sendPauseEvent(DWebView webView) {
        executeScript(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /**
     * Removes three named JavaScript interfaces, but only below API 17; on API 17 and above this
     * method changes nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) return;
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A url that starts with a decoded prefix first gets another decoded string put in front of
     * it. The result is returned unchanged if it matches isUrlPattern; otherwise it is wrapped by
     * encodeUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{},new byte[]{}) + url;
        }
        if (isUrlPattern(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    /**
     * The url must be non-null, because startsWith runs before the null check inside isNonWebUrl.
     * Returns true when the url is treated as handled here rather than loaded by the WebView.
     */
    public static boolean handleExternalUrl(Context context, String url) {
        boolean openedSelf = false;

        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            // In this first branch, true is returned only when the url also ends with the decoded
            // suffix and startActivity does not throw. Every other url with these prefixes gives
            // false.
            if (url.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url)));
                    openedSelf = true;
                } catch (Exception ignored) {
                }
            }
        } else if (isNonWebUrl(url)) {
            // Urls that isNonWebUrl flags are reported as handled without starting anything.
            openedSelf = true;
        } else {
            // Handled even when no activity could be started
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), Uri.parse(url)));
            } catch (Exception ignored) {
            }
            openedSelf = true;
        }
        return openedSelf;
    }


    // Weak references to initialized WebViews, used to toggle image blocking on all of them
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Ignores null. Registration is by identity: a view already in the list is not added a second
     * time. While scanning, the method collects cleared references so they can be pruned.
     */
    public static void registerWebView(DWebView webView) {
        if(webView == null){
            return;
        }
        synchronized (WebViewUtils.class){
            // The list is created lazily under the class lock, so setBlockNetworkImageForAll sees
            // null until the first registration.
            if(webViewRefs == null){
                webViewRefs = new ArrayList<>();
            }

            ArrayList<WeakReference<DWebView>> needRemove = new ArrayList<>();
            for (WeakReference<DWebView> webViewRef : webViewRefs) {
                if(webViewRef == null){
                    needRemove.add(webViewRef);
                    continue;
                }
                DWebView item = webViewRef.get();
                if(item == null){
                    needRemove.add(webViewRef);
                    continue;
                }
                if(item == webView){
                    // An early return here skips the pruning below. For example, with [cleared,
                    // A], registering A again leaves the list unchanged, while registering B gives
                    // [A, B].
                    return;
                }
            }
            webViewRefs.removeAll(needRemove);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Null views and scripts that are null or blank after trimming, such as "   ", are skipped.
     * Any exception from the call is printed, not thrown.
     */
    public static void evaluateJs(BaseWebView webView, String script) {
        try {
            if (webView == null||script==null||TextUtils.isEmpty(script.trim())) {
                return;
            } else {
                webView.evaluateJavascript(script);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * No null check is made, so a null view throws from either branch. On API 19 and above, the
     * decoded prefix plus script is evaluated with a null callback, so any result is discarded.
     * Older devices load the same text as a url instead.
     */
    private static void executeScript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{},new byte[]{}) + script;
            webView.loadUrl(url);
            // The fallback url is also passed to SensorsDataAutoTrackHelper.loadUrl2.
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    public static void sendResumeEvent(DWebView webView) {
        executeScript(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * This profile turns off file access, the database and geolocation, and never registers the
     * view for image blocking. It also sets the over-scroll mode and a WebViewClient, which
     * initWebView does not.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView webView,boolean debugable,WebViewCallback callback) {
        if (webView == null) return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debugable);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings localWebSettings = webView.getSettings();
        // If there are no settings, the method returns here, so the chrome client is set but no
        // other configuration is applied.
        if (localWebSettings == null) return;
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setAllowFileAccessFromFileURLs(false);
        localWebSettings.setAllowUniversalAccessFromFileURLs(false);
        localWebSettings.setAllowContentAccess(true);
        localWebSettings.setAppCacheEnabled(true);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSupportZoom(true);
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setAllowFileAccess(false);
        localWebSettings.setLoadsImagesAutomatically(true);
        localWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        localWebSettings.setSupportMultipleWindows(false);
        localWebSettings.setDatabaseEnabled(false);
        localWebSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= 21) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        DeviceInfo2.setWebUserAgent(localWebSettings.getUserAgentString());
        // Lets page media start playing without a user gesture.
        localWebSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The callback runs before the default onPageFinished. A null callback leaves both
                // hooks with default behaviour.
                if(callback!=null){
                    callback.onPageFinished2(webView,url);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if(callback!=null){
                    // A true result from the callback stops the default handling. Otherwise the
                    // WebViewClient default decides.
                    if(callback.shouldOverrideUrlLoading2(webView,url)){
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }


    public static void sendVisibilityEvent(DWebView webView) {
        executeScript(webView, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns a decoded prefix followed by the percent-encoded url, using a decoded charset name.
     * If that charset is unsupported, defaultUrl is returned.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return defaultUrl;
    }

    /**
     * Does nothing until a view has been registered. It then applies the flag to every registered
     * view that is still alive and prunes cleared references in the same pass.
     */
    public static void setBlockNetworkImageForAll(boolean blockNetworkImage) {

        synchronized (WebViewUtils.class){
            if(webViewRefs == null){
                return;
            }

            ArrayList<WeakReference<DWebView>> needRemove = new ArrayList<>();
            for (WeakReference<DWebView> webViewRef : webViewRefs) {
                if(webViewRef == null){
                    needRemove.add(webViewRef);
                    continue;
                }
                DWebView item = webViewRef.get();
                if(item == null){
                    needRemove.add(webViewRef);
                    continue;
                }
                WebSettings webSettings = item.getSettings();
                if(webSettings != null){
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
            }
            webViewRefs.removeAll(needRemove);
        }

    }

    /**
     * This profile enables file access, geolocation and a database stored in a private app
     * directory. It registers the view so that setBlockNetworkImageForAll reaches it. A null
     * context throws at getDir.
     */
    @TargetApi(19)
    public static void initWebView(Context context,DWebView webView, boolean debugable) {
        if (webView == null) return;
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debugable);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings localWebSettings = webView.getSettings();
        if (localWebSettings == null) return;
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setAppCacheEnabled(true);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSupportZoom(true);
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setAllowFileAccess(true);
        localWebSettings.setAllowContentAccess(true);
        localWebSettings.setAllowFileAccessFromFileURLs(false);
        localWebSettings.setAllowUniversalAccessFromFileURLs(false);
        localWebSettings.setLoadsImagesAutomatically(true);
        localWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        localWebSettings.setSupportMultipleWindows(false);
        localWebSettings.setDatabaseEnabled(true);
        localWebSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},new byte[]{}), Context.MODE_PRIVATE).getPath());
        localWebSettings.setGeolocationEnabled(true);
        // Registration happens after the database path is set but before the mixed-content mode,
        // interface removal and tracking setup below.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= 21) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        SensorsUtil.showWebViewTracking(webView);
        DeviceInfo2.setWebUserAgent(localWebSettings.getUserAgentString());
        localWebSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Returns true for null, or when the url starts with any of four decoded prefixes.
     */
    private static boolean isNonWebUrl(String url) {
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) return true;

        return url.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /**
     * Runs one of two fixed decoded scripts through executeScript, chosen by show.
     */
    public static void setDebugScript(DWebView webView,boolean show) {
        executeScript(webView, show ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /**
     * Hooks that setupWebView calls from its WebViewClient.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrlLoading2(WebView webView, String url);
        void onPageFinished2(WebView webView, String url);
    }

}
