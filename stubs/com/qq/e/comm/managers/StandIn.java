// Stand-in for the GDT (Tencent Ads) SDK's internals: main-looper delivery, the bidding record and the switches a test may set. No network.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    /** When true, a show also reports a click. */
    public static boolean clickOnShow;
    /** When not 0, loads fail with this code. */
    public static int loadErrorCode;
    public static String loadErrorMessage = "no fill";
    /** eCPM (cents) each loaded ad reports. */
    public static int ecpm = 100;
    /** Last win/loss price reported by any ad, -1 when none. */
    public static int lastWinPrice = -1;
    public static int lastLossPrice = -1;
    public static String lastLossAdnId;

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void reset() {
        clickOnShow = false;
        loadErrorCode = 0;
        loadErrorMessage = "no fill";
        ecpm = 100;
        lastWinPrice = -1;
        lastLossPrice = -1;
        lastLossAdnId = null;
    }

    /** The bidding part every GDT ad object shares. */
    public static class Bidding implements IBidding, AdData {
        protected final String posId;
        private final int price = ecpm;

        public Bidding(String posId) {
            this.posId = posId;
        }

        @Override
        public int getECPM() {
            return price;
        }

        @Override
        public String getECPMLevel() {
            return price > 0 ? "A" : "";
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            Map<String, Object> extra = new HashMap<>();
            extra.put("pos_id", posId);
            return extra;
        }

        @Override
        public void sendWinNotification(int price) {
            lastWinPrice = price;
        }

        @Override
        public void sendLossNotification(int price, int reason, String adnId) {
            lastLossPrice = price;
            lastLossAdnId = adnId;
        }

        @Override
        public void setBidECPM(int price) {
        }

        @Override
        public String getTitle() {
            return "Stand-in ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Stand-in ad description";
        }

        @Override
        public int getAdPatternType() {
            return 1;
        }
    }
}
