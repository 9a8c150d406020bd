package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdLoadTracker {

    String cachePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});


    void removeAd(String str);


    AdLoader[] getAdLoaders(String str, @Nullable AdLoader adLoader, boolean flag);


    int getCount(String str, boolean flag);


    void putAd(String str, AdLoader adLoader);


    void addAdLoader(String str, AdLoader adLoader);


    AdLoader getAd(String str, boolean flag);


    AdLoader peekAd(String str);


    AdLoader getOrCreateAd(String str, @Nullable AdLoader adLoader, boolean flag, boolean otherFlag);


    boolean hasAd(String str);
}
