package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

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
}
