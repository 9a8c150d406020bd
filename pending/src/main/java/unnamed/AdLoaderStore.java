package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoadTracker {
    String SOURCE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z);

    AdLoader getLoaderOrDefault(String str, @Nullable AdLoader adLoader, boolean z);

    void putLoader(String str, AdLoader adLoader);

    boolean getBoolean(String str, boolean z);

    AdLoader findLoader(String str);

    int getInt(String str, boolean z);

    AdLoader getLoader(String str);

    void removeLoader(String str);

    void setLoader(String str, AdLoader adLoader);
}
