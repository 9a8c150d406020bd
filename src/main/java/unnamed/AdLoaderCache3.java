/*
 * Declares a cache of ad loaders keyed by card position id, layered on AdLoadTracker.
 * Implementations supply the abstract store, lookup, load, show-check and release methods. The
 * default methods add no logic of their own: each forwards to one abstract method, so several
 * names share one behaviour. For example, putAd and putLoader both end in cacheAd, and findLoader
 * and findBiddingAdLoader both end in obtainAdLoader. Changing an abstract method's contract
 * therefore changes every alias that forwards to it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.SortedSet;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Because getPriorityQueues is supplied here, an implementation that meets AdLoadTracker through
 * this interface only has to provide getAllEntries2.
 */
public interface AdLoaderCache3 extends AdLoadTracker {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isAdAvailable(String cardPositionId, String platformId);

    void cacheAd(String cardPositionId, AdLoader adLoader);

    AdLoader getAdLoader(String cardPositionId, @Nullable String vendorId, @Nullable String platformId);

    AdLoader loadAd(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, @Nullable AdLoader adLoader, boolean useBidding, boolean autoRenew);

    AdLoader obtainAdLoader(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, boolean useBidding);

    AdLoader[] loadAdLoaders(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, @Nullable AdLoader adLoader, boolean useBidding);

    boolean canShowAd(String cardPositionId, @Nullable String vendorId, @Nullable String platformId);

    void releaseAd(String cardPositionId, AdLoader adLoader);

    void removeAd(String cardPositionId);

    AdLoader createLoader(String cardPositionId, String slotId, int index);

    void addLoader5(String cardPositionId, AdLoader adLoader);

    void putLoaders(String cardPositionId, AdLoadTracker adLoadTracker);

    /**
     * Returns the ordered AdCacheEntry sets that getPriorityQueues hands back unchanged, so the
     * ordering of each SortedSet is the order the tracker sees.
     */
    Collection<? extends SortedSet<AdCacheEntry>> getAllEntries2();

    @Override
    default Collection<? extends SortedSet<AdCacheEntry>> getPriorityQueues() {
        return getAllEntries2();
    }

    /**
     * Same effect as putLoader: both store through cacheAd, so neither can differ from it in an
     * implementation that does not override them.
     */
    default void putAd(String cardPositionId, AdLoader adLoader) {
        cacheAd(cardPositionId, adLoader);
    }

    default void putLoader(String cardPositionId, AdLoader adLoader) {
        cacheAd(cardPositionId, adLoader);
    }

    /**
     * Forwards all four arguments unchanged to obtainAdLoader. findBiddingAdLoader does exactly
     * the same, so useBidding is the only input that can switch to bidding behaviour.
     */
    default AdLoader findLoader(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, boolean useBidding) {
        return obtainAdLoader(cardPositionId, vendorId, platformId, useBidding);
    }

    default AdLoader findBiddingAdLoader(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, boolean useBidding) {
        return obtainAdLoader(cardPositionId, vendorId, platformId, useBidding);
    }

    /**
     * Reads through getAdLoader, which takes no bidding flag, unlike findLoader.
     */
    default AdLoader peekLoader(String cardPositionId, @Nullable String vendorId, @Nullable String platformId) {
        return getAdLoader(cardPositionId, vendorId, platformId);
    }

    /**
     * Forwards to loadAd with the optional loader and both flags passed through in the same order.
     * The array form below does the same through loadAdLoaders, without autoRenew.
     */
    default AdLoader findLoaderByType(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, @Nullable AdLoader adLoader, boolean useBidding, boolean autoRenew) {
        return loadAd(cardPositionId, vendorId, platformId, adLoader, useBidding, autoRenew);
    }

    default AdLoader[] findLoadersByType(String cardPositionId, @Nullable String vendorId, @Nullable String platformId, @Nullable AdLoader adLoader, boolean useBidding) {
        return loadAdLoaders(cardPositionId, vendorId, platformId, adLoader, useBidding);
    }
}
