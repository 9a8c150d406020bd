/*
 * Public fields only: adLoadQueueSize reads 0 unless set, and positionList may be null.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置: 同时加载的数量与要预加载的广告位
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
