// Stand-in for the Kuaishou ad SDK's KsAdSDK entry point: the load manager exists only after init, as in the SDK. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    /** When true, a show also reports a click. */
    public static boolean clickOnShow;
    /** When not 0, loads fail with this code. */
    public static int loadErrorCode;
    public static String loadErrorMessage = "no fill";
    /** eCPM (cents) each loaded ad reports. */
    public static int ecpm = 100;

    private static SdkConfig config;
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager(context);
        // Always true here, unlike the SDK, which returns whether init succeeded.
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public static String getSDKVersion() {
        // Fixed text in this stub, unlike the SDK, which returns its own version.
        return "stand-in";
    }

    /** Forgets init and the test switches. */
    public static void reset() {
        config = null;
        loadManager = null;
        clickOnShow = false;
        loadErrorCode = 0;
        loadErrorMessage = "no fill";
        ecpm = 100;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
