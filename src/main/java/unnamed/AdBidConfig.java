/*
 * Every check reads the bid type again from AdConfigManager2, so a config change takes effect on
 * the next call; the four modes exclude each other because they compare one int.
 */
package unnamed;

/**
 * 客户端竞价的方式, 取自广告源配置的竞价类型 (AdConfigManager2.getBidType): 1 按价格, 2 固定阈值, 3 按分数, 4 动态阈值
 */
public class AdBidConfig {
    public static final int MODE_CPM = 1;
    public static final int MODE_FIXED_THRESHOLD = 2;
    public static final int MODE_SCORE = 3;
    public static final int MODE_DYNAMIC = 4;

    private static int mode() {
        return AdConfigManager2.getInstance().getBidType();
    }

    public static boolean isCpmMode() {
        return mode() == MODE_CPM;
    }

    public static boolean isFixedThreshold() {
        return mode() == MODE_FIXED_THRESHOLD;
    }

    public static boolean isScoreMode() {
        return mode() == MODE_SCORE;
    }

    public static boolean isDynamic() {
        return mode() == MODE_DYNAMIC;
    }

    /**
     * The numbered names are aliases of the named checks, 1 to 4 in order.
     */
    public static boolean isFirstMode() {
        return isCpmMode();
    }

    public static boolean isSecondMode() {
        return isFixedThreshold();
    }

    public static boolean isThirdMode() {
        return isScoreMode();
    }

    public static boolean isFourthMode() {
        return isDynamic();
    }

    /** 竞价缓存是否开启 */
    public static boolean isBidEnabled() {
        // Reads AdConfigManager2's ad switch; there is no separate bid switch.
        return AdConfigManager2.getInstance().isAdEnabled();
    }

    /** 固定阈值: 价格不高于风险价的竞价广告不展示 */
    public static Double getThreshold() {
        AdConfig8.RiskShowEcpm risk = AdConfigManager2.getInstance().getBiddingConfig();
        // Null when the server sent no risk config, so callers must handle a missing threshold.
        return risk == null ? null : risk.riskEcpm;
    }

    /** 动态阈值: 共享池的价格 */
    public static Double getScoreThreshold() {
        return AdConfigManager2.getBidPrice();
    }
}
