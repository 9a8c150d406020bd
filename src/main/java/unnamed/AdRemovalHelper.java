/*
 * Null-safe static helper. The removed loader is always destroyed, after a loss notice when one
 * applies.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 从缓存中移除一个从未展示的广告: 竞价广告按竞败处理 (告知胜出的广告), 然后释放
 */
public class AdRemovalHelper {

    public static void handleRemoval(AdLoader removed, AdLoader winner) {
        if (removed == null) {
            return;
        }
        // No notice is sent when there is no winner, when the removed loader is itself the winner,
        // or when it is not bidding.
        if (winner != null && winner != removed && removed.isBidding()) {
            removed.notifyBidLose(winner);
        }
        removed.destroy();
    }
}
