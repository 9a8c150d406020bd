/*
 * Single-method check applied to one position config item at a time.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether an ad source of a position is skipped (debug builds block switched-off platforms). */
public interface AdPlatformChecker {
    boolean shouldBlock(PositionConfigBean.PositionConfigItem positionConfigItem);
}
