/*
 * Fetches ad-position configuration from the server through AdConfigApi and hands the result to
 * the listener carried by each ScoreReport. loadConfig sends the request. A success goes to
 * applyPositionConfig, which may swap in a cached config when the server flags its strategy as a
 * previous one. dispatchConfig then fills in missing fields and calls the listener. A failure goes
 * to handleLoadError, which falls back to PositionConfigCache when the request has no scores, or
 * otherwise reports a code and message built by buildErrorInfo. Other public methods fetch preload
 * settings, a product-to-position mapping and high-eCPM pool configs, each parsed with fastjson
 * and delivered through a ResultCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stored as the application context, so the long-lived singleton keeps no reference to the
     * shorter-lived context that may be passed to getInstance.
     */
    private final Context appContext;
    /**
     * Sends every network request made here; each public method gives it one success callback and
     * one error callback.
     */
    private final AdConfigApi configRequester;
    private final BottomAdPoolLoader localStrategyStore;


    /**
     * Private, so the only way to create an instance is getInstance, which builds it once.
     */
    private PositionConfigLoader(final Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.configRequester = new AdConfigApi(this.appContext);
        this.localStrategyStore = new BottomAdPoolLoader();
    }

    /**
     * 应用位置配置（统一处理请求和失败场景）
     *
     * @param request 主请求
     * @param config  请求到的配置
     */
    private void applyPositionConfig(final ScoreReport request,
                                     final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // 记录主请求的位置为被忽略
        PositionConfigCache.addIgnoredPosition(request.getName());

        // Stays null unless the server config asks for the previous strategy and the cache holds
        // an entry for this request name; when set, it replaces the server config in the dispatch
        // below.
        PositionConfigBean localConfig = null;

        if (config != null) {
            // Marks the server result as fresh, as opposed to handleLoadError, which sets this
            // flag to true on a config read from the cache.
            config.setLocalCacheConfig(false);

            // 判断是否使用本地缓存
            if (config.isUsePreStg()) {
                // config不可信，需要用 本地缓存的数据  获取到 有效的 配置信息
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName());

                // If the cache has nothing for this name, localConfig stays null and the server
                // config is dispatched anyway, even though it carries the previous-strategy flag.
                localConfig = PositionConfigCache.getCachedPositionConfig(request.getName());
                if (localConfig != null) {
                    if (AppSdk.isDebug()) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localConfig));
                    }
                    // The reason is set only on the cached copy, so a config dispatched from the
                    // cache can be told apart from the server result.
                    localConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // The anonymous listener first stores a loaded config in PositionConfigCache, then
        // forwards the outcome to the request's own options listener. When options is null, the
        // result is still cached but nobody is told.
        dispatchConfig(request, new AdLoadListener() {
            @Override
            public void onConfigLoaded(PositionConfigBean config) {
                long startTime = System.currentTimeMillis();
                if (config != null) {
                    // A config that isLocalStgUsable accepts (no previous-strategy flag, and
                    // scores present when the strategy is bidding) goes to
                    // savePositionConfigWithKey; any other config goes to cachePositionConfig.
                    // When the cached localConfig was dispatched, that same object is what gets
                    // stored again here.
                    if (isConfigValid(PositionConfigLoader.this, request, config)) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        request.getName() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PositionConfigCache.savePositionConfigWithKey(request.getName(), config);
                    } else {
                        PositionConfigCache.cachePositionConfig(request.getName(), config);
                    }
                }
                if (request.getOptions() != null) {
                    request.getOptions().onConfigLoaded(config);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618457L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onConfigFailed(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();
                if (request.getOptions() != null) {
                    request.getOptions().onConfigFailed(errorCode, errorMsg);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618457L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, localConfig != null ? localConfig : config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充配置项
     */
    private void copyConfigToItems(String productId, String productName,
                                   PositionConfigBean config,
                                   ArrayList<PositionConfigBean.PositionConfigItem> items) {
        // Copies position-level fields from config onto each item, so each item carries its ids,
        // strategy, module and limits on its own. The second argument is stored as the item's ad
        // position id, and productId may be null, as fillPoolConfigs passes.
        long startTime = System.currentTimeMillis();
        // A null list leaves nothing to fill and returns at once; an empty list simply skips the
        // loop.
        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(productName);

            // 策略信息
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());

            // 模块信息
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());

            // 广告位信息
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());

            // 其他配置
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setIp(config.getIp());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setBidStrategyType(config.getBidStrategyType());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 传递配置
     */
    private void dispatchConfig(ScoreReport request, AdLoadListener listener,
                                PositionConfigBean config) {
        // Runs the SyncStatus sync for algorithm strategies before the listener check, so the sync
        // happens even when no listener is given.
        long startTime = System.currentTimeMillis();
        if (config != null && config.isAlgStrategy()) {
            SyncStatus.getInstance().sync();
        }

        // A null listener is possible because handleLoadError passes request.getOptions()
        // directly. The config is then left unfilled.
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config is turned into a failure with code -1. In applyPositionConfig
        // this reaches the options listener through the wrapper's onConfigFailed.
        if (config == null || config.isEmpty()) {
            listener.onConfigFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置IP
        if (TextUtils.isEmpty(config.getIp())) {
            // Only a missing IP is replaced with the global one from AdConfigManager2. The config
            // object is changed in place before the items copy it in the next step.
            config.setIp(AdConfigManager2.getInstance().getIp());
        }

        // 填充配置项
        copyConfigToItems(request.getCode(), request.getName(), config, config.getAdConfig());
        copyConfigToItems(request.getCode(), request.getName(), config, config.getBidConfigs());

        // 直接通过
        listener.onConfigLoaded(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将网络错误转换为错误码和错误描述
     */
    private Pair<Integer, String> buildErrorInfo(final VolleyError e) {
        long startTime = System.currentTimeMillis();
        // Default result is code -1 with the error's simple class name, a separator and its
        // message. The branches below change the code and replace or extend the message for three
        // known error types.
        String errorMsg = e.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
        int errorCode = -1;
        // Server errors keep the server's own error code and get a prefix in front of the default
        // message.
        if (e instanceof YGServerError) {
            errorCode = ((YGServerError) e).getErrorCode();
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        } else if (e instanceof ParseError) {
            final StringBuilder stringBuilder = new StringBuilder();
            final StackTraceElement[] stackFrames = e.getStackTrace();
            for (final StackTraceElement stackFrame : stackFrames) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stackFrame.toString());
            }
            errorCode = -500;
            errorMsg += stringBuilder.toString();
        } else if (e instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> errorInfo = new Pair<>(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorInfo;
    }

    /**
     * 填充池子信息
     */
    private void fillPoolConfigs(final List<? extends PositionConfigBean> configs) {
        // Pool configs are matched by pool id instead of position id. The pool id is copied into
        // cpAdPosId and vAdPosId, and the pool name into adPosName, before the items are filled.
        // This order matters because copyConfigToItems reads those three values back from the
        // config.
        long startTime = System.currentTimeMillis();
        if (configs != null) {
            for (final PositionConfigBean config : configs) {
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                // Pool items get no product id and use the pool id as their position id.
                copyConfigToItems(null, config.getAdPoolId(), config, config.getAdConfig());
                copyConfigToItems(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析高eCPM池子配置并回调
     *
     * @param listener 回调
     * @param json     原始JSON
     */
    private void parseHighEcpmConfig(final ResultCallback listener, final JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Parses the whole response into the bean; each of the four pool lists may be null, which
        // fillPoolConfigs handles.
        final HighEcpmPositionConfigBean config = JSON.parseObject(json.toString(),
                HighEcpmPositionConfigBean.class);
        if (config != null) {
            fillPoolConfigs(config.poolConfigs);
            fillPoolConfigs(config.errorPoolConfigs);
            fillPoolConfigs(config.bottomAdPoolConfigs);
            fillPoolConfigs(config.errorBottomAdPoolConfigs);
        }

        // Called even when parsing yields null, so the callback must accept onSuccess(null).
        listener.onSuccess(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 判断配置是否有效
     */
    public static boolean isConfigValid(PositionConfigLoader positionConfigLoader, final ScoreReport request, final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Static bridge to the private instance check; the anonymous listener in
        // applyPositionConfig calls it with the outer instance.
        boolean valid = positionConfigLoader.isLocalStgUsable(request, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * 判断配置是否可直接采用
     */
    private boolean isLocalStgUsable(final ScoreReport request, final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean isValid = false;

        // 仅竞价策略需要评分判断
        boolean noScores = false;
        // Missing scores matter only for bidding strategies. Example: a bidding config with an
        // empty score list sets noScores and is rejected; a non-bidding config with no scores
        // passes if it lacks the previous-strategy flag.
        if (config.isBidStrategy() && (request.getScores() == null || request.getScores().size() == 0)) {
            // 无评分信息
            noScores = true;
        }

        // 策略判断：是否使用本地策略
        boolean useLocalStg = config.isUsePreStg();

        // 任一条件成立则配置不可直接采用
        if (!useLocalStg && !noScores) {
            isValid = true;
        }

        // Logs only rejections. The previous-strategy reason is checked first, so when both
        // conditions hold, only that one is logged.
        if (Logger.isEnabled() && !isValid) {
            if (useLocalStg) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (noScores) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    /**
     * 处理请求错误
     */
    private void handleLoadError(ScoreReport request, final VolleyError e) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean cachedConfig = null;
        // Only requests without scores may fall back to the cache. A request with scores logs a
        // warning and goes straight to the failure path.
        if (!request.hasScores()) {
            // 无评分：使用本地缓存
            cachedConfig = PositionConfigCache.getCachedPositionConfig(request.getName());
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        if (cachedConfig != null) {
            // 使用本地配置
            cachedConfig.setLocalCacheConfig(true);
            Pair<Integer, String> errorData = buildErrorInfo(e);
            cachedConfig.setUseLocalStgReason(errorData.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorData.second);
            // Dispatches to the options listener directly, without the caching wrapper used in
            // applyPositionConfig, so the cached config is not stored again.
            dispatchConfig(request, request.getOptions(), cachedConfig);
        } else {
            // 回调错误
            Pair<Integer, String> errorData = buildErrorInfo(e);
            if (request.getOptions() != null) {
                request.getOptions().onConfigFailed(errorData.first, errorData.second);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PositionConfigLoader getInstance(final Context context) {
        long startTime = System.currentTimeMillis();
        // Double-checked locking on the volatile field: the unlocked check skips the lock once the
        // instance exists. The context from the first successful call is the one kept; later
        // contexts are ignored.
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                try {
                    if (instance == null) {
                        instance = new PositionConfigLoader(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618458L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        PositionConfigLoader result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 单例实例
    private static volatile PositionConfigLoader instance;


    /**
     * 获取预加载配置
     *
     * @param listener 回调
     */
    public void preloadAds(final ResultCallback<PreLoadBean> listener) {
        long startTime = System.currentTimeMillis();

        // The response is parsed into PreLoadBean. A null parse result is reported as a failure
        // with a fixed message, not as a success.
        configRequester.requestSimpleConfig(req -> {
            long innerStartTime = System.currentTimeMillis();
            final PreLoadBean config = JSON.parseObject(req.toString(), PreLoadBean.class);
            if (config != null) {
                listener.onSuccess(config);

            } else {

                listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long innerElapsed = System.currentTimeMillis() - innerStartTime;
            if (innerElapsed > 1705300618458L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long innerStartTime = System.currentTimeMillis();
            listener.onFailure(e.getMessage());
            long innerElapsed = System.currentTimeMillis() - innerStartTime;
            if (innerElapsed > 1705300618458L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadConfig(final ScoreReport request) {
        long startTime = System.currentTimeMillis();

        // Returns once the request is handed off. The outcome reaches the request's options
        // listener later, through applyPositionConfig or handleLoadError.
        configRequester.requestPositionConfig(request, config -> applyPositionConfig(request, config), e -> handleLoadError(request, e));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取adProdId与positionId的对应关系
     */
    public void loadProdIdMapping(final ResultCallback<List<AdProdID2PosAdIDBean>> listener) {
        long startTime = System.currentTimeMillis();
        configRequester.requestConfig(req -> {
            long innerStartTime = System.currentTimeMillis();
            // Only one named array is read from the response; other fields are ignored.
            final JSONArray adPrdId2PosIdJsonArray = req.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adPrdId2PosIdJsonArray == null) {
                // A missing array and a network error both call onFailure(null), so the callback
                // cannot tell the two cases apart.
                listener.onFailure(null);
            } else {
                listener.onSuccess(JSON.parseArray(adPrdId2PosIdJsonArray.toString(), AdProdID2PosAdIDBean.class));
            }
            long innerElapsed = System.currentTimeMillis() - innerStartTime;
            if (innerElapsed > 1705300618458L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long innerStartTime = System.currentTimeMillis();
            listener.onFailure(null);
            long innerElapsed = System.currentTimeMillis() - innerStartTime;
            if (innerElapsed > 1705300618458L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求高eCPM池子配置
     *
     * @param listener 回调
     */
    public void loadHighEcpmConfig(final ResultCallback<HighEcpmPositionConfigBean> listener) {
        long startTime = System.currentTimeMillis();
        // The success response is handed to parseHighEcpmConfig unchanged; failures pass the
        // exception's message to onFailure.
        configRequester.requestOperationCount(response ->
                        parseHighEcpmConfig(listener, response),
                (e) -> {
                    long innerStartTime = System.currentTimeMillis();
                    listener.onFailure(e.getMessage());
                    long innerElapsed = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsed > 1705300618458L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
