/*
 * Groups four lists: high-price pool items for success and error cases, plus the bottom-pool item
 * types reused from BottomAdPoolConfig. Public fields only, with no logic.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池与兜底广告池配置
 */
public class HighEcpmPositionConfigBean {

    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价广告池: 广告位配置加上池的缓存数量与重试间隔
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        /**
         * The counts and durations are plain ints; no unit or range is enforced here.
         */
        public int stepCount;
        public int maxDuration;
        public int minDuration;
        public String errorMsg;
    }
}
