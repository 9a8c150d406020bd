/*
 * Holds one platform's ids and keys in public fields that start null.
 */
package com.yao.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的应用 id 与密钥
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        // Only platform and bidType appear in the text; appId, appKey and appSecret are left out.
        return "AdSourceIDConfig{platform=" + platform + ", bidType=" + bidType + "}";
    }
}
