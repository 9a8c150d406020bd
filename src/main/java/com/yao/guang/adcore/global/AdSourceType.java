/*
 * Kinds of ad source; ERROR and OTHER sit beside the ad formats FEED through NOTIFICATION.
 */
package com.yao.guang.adcore.global;

/**
 * 广告源类型
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH,
    BANNER,
    NOTIFICATION
}
