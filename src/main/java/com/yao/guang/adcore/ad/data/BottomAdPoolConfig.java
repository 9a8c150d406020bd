/*
 * Holds two lists of pool items, one for success cases and one for error cases. Each item is a
 * PositionConfigBean plus a minimum cached count and an error message.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;
    }

    /**
     * Adds nothing; the two subclasses only keep the two lists typed apart.
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
