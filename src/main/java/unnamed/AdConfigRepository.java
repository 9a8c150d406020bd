/*
 * Keeps one process-wide repository that owns a GlobalConfigRequest and relays its results to a
 * ResultCallback. It either passes the fetched AdConfig8 straight through, or parses a returned
 * JSON object into AdConfig8 with fastjson, and in both paths an error reaches the callback only
 * as its message text.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * 广告配置数据仓库
 */

public class AdConfigRepository {
    private static final String EMPTY_TAG = "";

    private static volatile AdConfigRepository instance;
    private final GlobalConfigRequest requester;

    private AdConfigRepository(Context context) {
        // Only the application context is handed on, so the singleton keeps no reference to a
        // short-lived caller context.
        Context appContext = context.getApplicationContext();
        this.requester = new GlobalConfigRequest(appContext);
    }

    /**
     * 获取单例实例
     */
    public static AdConfigRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigRepository.class) {
                if (instance == null) {
                    // Later calls reuse this instance and ignore their context argument.
                    instance = new AdConfigRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求配置
     */
    public void requestConfig(ResultCallback<AdConfig8> callback) {
        requester.fetchGlobalConfig(callback::onSuccess, error -> callback.onError(error.getMessage()));
    }

    public void requestParsedConfig(ResultCallback<AdConfig8> callback) {
        requester.postConfigJson(jsonObj -> {
            callback.onSuccess(JSON.parseObject(jsonObj.toString(), AdConfig8.class));
        }, error -> callback.onError(error.getMessage()));
    }
}
