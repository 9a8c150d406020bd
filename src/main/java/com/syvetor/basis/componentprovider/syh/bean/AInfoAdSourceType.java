/*
 * Kinds of ad source; getType() hands the web page the constant's own name, so REWARD_VIDEO is
 * sent as "REWARD_VIDEO" and renaming a constant changes that string.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad source that filled an ad, as the app's ad handle reports it (AdInfo3). */
public enum AInfoAdSourceType {
    ERROR,
    OTHER,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH,
    BANNER,
    NOTIFICATION;

    /** The name the web page receives for this kind. */
    public String getType() {
        return name();
    }
}
