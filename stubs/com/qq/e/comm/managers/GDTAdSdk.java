// Stand-in for the GDT (Tencent Ads) SDK's GDTAdSdk entry point. No network.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        public String getBuyerId(Map<String, Object> map) {
            // This returns a fixed string built from the app id, not the token the real SDK
            // computes for server-side bidding.
            return "gdt-buyer:" + appId;
        }

        public String getSDKInfo(String posId) {
            return "gdt-sdk-info:" + posId;
        }

        /** No app waits for install in the stand-in: the dialog is not shown (0). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
