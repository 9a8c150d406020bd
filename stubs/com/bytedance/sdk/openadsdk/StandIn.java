// Stand-in for the CSJ (Pangle) ad SDK's internals: main-looper delivery and the switches a test may set. No network.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** When true, a show also reports a click (the SDK reports one only when the user taps). */
    public static boolean clickOnShow;
    /** When not 0, loads fail with this code. */
    public static int loadErrorCode;
    public static String loadErrorMessage = "no fill";
    /** Last AdSlot a load was asked for, for a caller that wants to see it. */
    public static AdSlot lastSlot;

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void reset() {
        clickOnShow = false;
        loadErrorCode = 0;
        loadErrorMessage = "no fill";
        lastSlot = null;
    }
}
