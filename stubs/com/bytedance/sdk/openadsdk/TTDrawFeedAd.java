// Stand-in for the CSJ (Pangle) SDK's TTDrawFeedAd: a self-rendered full-screen draw video ad.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);
}
