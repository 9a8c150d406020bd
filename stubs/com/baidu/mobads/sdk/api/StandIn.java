// Stand-in for the Baidu mobads SDK's internals: main-looper delivery, the bid record and the switches a test may set. No network.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class StandIn {
    /** When true, a show also reports a click. */
    public static boolean clickOnShow;
    /** When not 0, loads fail with this code. */
    public static int loadErrorCode;
    public static String loadErrorMessage = "no fill";
    /** eCPM (cents) each loaded ad reports through getECPMLevel(). */
    public static String ecpmLevel = "100";
    /** When not empty, each new ad takes its eCPM from the head of this queue (in load order) instead. */
    public static final ArrayDeque<String> ecpmLevels = new ArrayDeque<>();
    /** Last bid results reported by any ad. */
    public static String lastBidSuccess;
    public static String lastBidFailReason;
    public static HashMap<String, Object> lastBidFailInfo;

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void reset() {
        clickOnShow = false;
        loadErrorCode = 0;
        loadErrorMessage = "no fill";
        ecpmLevel = "100";
        ecpmLevels.clear();
        lastBidSuccess = null;
        lastBidFailReason = null;
        lastBidFailInfo = null;
    }

    /** The bidding part every Baidu ad object shares. */
    static class Bidding {
        /**
         * Set at construction from the head of the queue or from ecpmLevel, rather than the price
         * the server sends.
         */
        private final String ecpm = ecpmLevels.isEmpty() ? ecpmLevel : ecpmLevels.poll();

        public String getECPMLevel() {
            return ecpm;
        }

        /**
         * Bid results are only recorded here; the SDK reports them to its server.
         */
        public void biddingSuccess(String price) {
            lastBidSuccess = price;
        }

        public void biddingFail(String reason, HashMap<String, Object> info) {
            lastBidFailReason = reason;
            lastBidFailInfo = info;
        }
    }
}
