/*
 * Slot loader that decides readiness from the loader returned by pollLoader(true). If that loader
 * has content but has already been shown or has expired, it is swapped for one from pickLoader and
 * the check runs again on the new set. With no loader at all, readiness is taken from the parent
 * Snapshot. Showing is handed to AdShowController.doShow with this controller.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class ChainedAdController extends AdSlotLoader {

    public ChainedAdController(Snapshot parent, PositionConfigBean positionConfigBean) {
        super(parent, positionConfigBean);
        // The prefix is built after super(...) returns, so it reads the positionId and slotKey
        // that the superclass holds at that point, plus the parent's subtitle.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + parent.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reports no valid cache in every case; the only value this method returns is false.
     */
    @Override
    public boolean isCacheValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618597L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 展示广告。
     * 若最高优先级的广告不满足条件，则取出另一个广告替换它，并递归重试。
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader highestPriorityLoader;
        highestPriorityLoader = pollLoader(true);
        // A loader counts as used up when it has content (ready, from cache or bidding) and has
        // either been shown or expired per AdCacheEntry.isLoaderExpired.
        if (highestPriorityLoader != null) {
            // 有数据
            if ((highestPriorityLoader.isReady() || highestPriorityLoader.isFromCache() || highestPriorityLoader.isBiddingType())
                    && (highestPriorityLoader.isShown() || AdCacheEntry.isLoaderExpired(highestPriorityLoader))) {
                // The used-up loader's bidding flag is passed on, so the replacement request
                // matches its bidding kind.
                AdLoader adLoader = pickLoader(highestPriorityLoader.isBiddingType());
                if (adLoader != null) {
                    // 用取出的广告替换原来的广告后再尝试展示
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId(), ready);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removing the stale loader before adding the replacement keeps it from being
                    // polled again. Each recursive round uses up one replacement. Recursion stops
                    // when pickLoader returns null or the polled loader passes the check.
                    removeLoader(highestPriorityLoader);
                    addLoader(adLoader);
                    boolean result = isReady();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1705300618597L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    // No replacement is available. A used-up loader cannot be shown, so the slot
                    // is not ready.
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1705300618597L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                // Reached when the loader has content that is neither shown nor expired, or when
                // it has no content yet (not ready, not cached, not bidding). Both cases report
                // true.
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1705300618597L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        // No loader in this slot, so the answer comes from the parent chain. Without a parent it
        // is false.
        if (this.parent != null) {
            boolean result = this.parent.isReady();
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618597L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618597L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int screenVisibility) {
        long currentTimeMillis = System.currentTimeMillis();
        AdShowController.doShow(this, activity, screenVisibility);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618597L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
