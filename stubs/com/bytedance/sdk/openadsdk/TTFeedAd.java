// Stand-in for the CSJ (Pangle) SDK's TTFeedAd: a self-rendered feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    double getVideoDuration();
}
