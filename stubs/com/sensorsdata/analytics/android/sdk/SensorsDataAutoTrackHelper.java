// Stand-in for Sensors Analytics' SensorsDataAutoTrackHelper in its old package (6.6.1 moved it to autotrack.aop): forwards there.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

public final class SensorsDataAutoTrackHelper {
    private static volatile String lastUrl;

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    // The autotrack plugin puts these after the caller's own loadUrl/postUrl to hook its JS bridge; the stand-in only notes the page.
    public static void loadUrl2(WebView webView, String url) {
        lastUrl = url;
    }

    public static void loadUrl2(WebView webView, String url, Map<String, String> headers) {
        lastUrl = url;
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
        lastUrl = url;
    }
}
