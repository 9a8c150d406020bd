/*
 * Names each ad platform module; every constant uses the one no-arg constructor, so getTargetCode
 * returns 0 for all of them and getTargetName returns the constant's name.
 */
package com.yao.guang.adcore.ad.loader;

/**
 * 各广告平台接入模块要求的最低 SDK 版本（0 为不限）
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    private final int targetCode;

    AdVersion() {
        this.targetCode = 0;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return name();
    }
}
