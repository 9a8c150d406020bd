// Stand-in for the CSJ (Pangle) SDK's TTAdManager: makes the loader and the bidding token.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        String codeId = adSlot == null ? null : adSlot.getCodeId();
        // A readable string here; the SDK returns its own opaque token.
        return "csj-token:" + adType + ":" + (isExpress ? "express" : "native") + ":" + codeId;
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
