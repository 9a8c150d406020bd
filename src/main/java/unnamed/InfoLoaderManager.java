/*
 * Starts content loads through the content SDK and keeps, per channel id, the loader from the last
 * successful load. loadInfo builds the request parameters and attaches a listener. On success, the
 * listener stores the loader under the request's channel id on the background executor and passes
 * the item ids to the callback. On failure it passes null instead. getLoader returns the stored
 * loader, or null until a load for that channel has succeeded.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.content.base.info.InfoListener;
import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;
import com.yao.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class InfoLoaderManager {

    /**
     * The instance is created when this holder class is first used, and every getInstance call
     * returns that same object.
     */
    public static class SingletonHolder {
        private static final InfoLoaderManager Instance = new InfoLoaderManager();

        private SingletonHolder() {}

        public static InfoLoaderManager getInstance() {
            return Instance;
        }
    }

    public static InfoLoaderManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private final Map<String, InfoLoader> loaders = new HashMap<>();

    public InfoLoader getLoader(String channelId) {
        if (!loaders.containsKey(channelId)) {
            return null;
        }
        return loaders.get(channelId);
    }

	/**
	 * infoRequest must not be null, because its channelId is both the SDK channel and the key the
	 * loader is later stored under.
	 */
	public void loadInfo(final @Nullable Context context, final InfoRequest infoRequest, final @Nullable Function1<? super List<String>, Unit> callback) {
        InfoParams.Builder builder = InfoParams.newBuilder(infoRequest.channelId);
        builder.baiduSubChannelId(infoRequest.baiduSubChannelId);
        // The timeout of 5000 and the page size of 20 are the same for every request.
        builder.requestTimeout(5000);
        builder.pageSize(20);
        InfoParams infoParams = builder.listener(new InfoListener() {
            public void onLoaded(@NonNull InfoLoader loader, @Nullable List<String> itemIds) {
                BackgroundExecutor3.execute(() -> {
                    // A later successful load for the same channel replaces the earlier loader.
                    loaders.put(infoRequest.channelId, loader);
                    if (callback != null) {
                        callback.invoke(itemIds);
                    }
                });
            }

            public void onFailed(String msg) {
                BackgroundExecutor3.execute(() -> {
                    // Failure hands the callback null rather than an empty list, so callers must
                    // check for null.
                    if (callback != null) {
                        callback.invoke(null);
                    }
                });
            }
        }).build();
        ContentSdk.api().load(context, infoParams);
    }
}
