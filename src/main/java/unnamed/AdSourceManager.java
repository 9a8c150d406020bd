/*
 * Keeps a single process-wide registry of ad network loaders (BaseLoader) and starts them. The
 * constructor, reached through getInstance, fills the sources map by calling addSource for each
 * network with credentials read from the AdConfig5 provider. Each addSource asks AdLoaderFactory5,
 * through createSourceInstance, for a loader, and records the upper-cased name in loadedIds when a
 * real one was made. loadAdSourceConfigs later adds networks from AdSourceConfigManager that are
 * not yet in loadedIds, then starts each through startSource. The static register, putConfig and
 * getConfig keep a separate cache of AdSourceConfig entries keyed by source id, and
 * requireInstance only works after getInstance has created the instance.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdVersion;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Loader classes keyed by network name. createSource looks names up here and throws when one
     * is absent, and loadAdSourceConfigs uses membership to choose createSource over addSource.
     */
    private static final Map<String, Class<? extends BaseLoader>> sourceClasses = new HashMap<>();
    /**
     * Static, so it is shared by every caller. It is filled only through putConfig, where a second
     * entry with the same sourceId replaces the first.
     */
    private static final Map<String, AdSourceConfig> configCache = new HashMap<>();
    /**
     * Ids that initAll walks over in order.
     */
    private final String[] sourceIds = new String[] {};
    private static AdSourceManager instance;
    /**
     * Source of the per-network credentials read by reloadSources. It is fixed by the first
     * getInstance call, since later calls ignore their argument.
     */
    private AdConfig5 provider;
    /**
     * Loaders keyed either by the name passed to initSource, or by the loader's own fetchValue id
     * in createSource and instantiateSource. The same network may therefore sit under different
     * keys depending on which path added it.
     */
    private Map<String, BaseLoader> sources;
    /**
     * Upper-cased network names that got a real loader. loadAdSourceConfigs compares
     * srcId.toUpperCase() against this set to skip networks already set up.
     */
    private Set<String> loadedIds;
    /**
     * Set once by initAll so later calls return at once; nothing here resets it.
     */
    private boolean initialized = false;

    /**
     * loadedIds must exist before reloadSources runs, because each successful addSource writes to
     * it. provider must also be set first, as reloadSources reads every credential from it.
     */
    private AdSourceManager(AdConfig5 provider) {
        this.provider = provider;
        loadedIds = new HashSet<>();
        reloadSources();
    }

    /**
     * A null callback is dropped without error, so callers may pass null when they do not need the
     * result.
     */
    private void notifyCallback(final BaseLoader.Callback2 callback, final boolean flag, final String data) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        callback.onResult(flag, data);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Unlike getInstance this never creates the instance: before the first getInstance call it
     * throws a RuntimeException.
     */
    public static AdSourceManager requireInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw runtimeException;
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building a manager. The provider
     * argument only matters on the first call.
     */
    public static AdSourceManager getInstance(AdConfig5 provider) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(provider);
                }
            }
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Returns null when no AdSourceConfig was put under this id. That includes a null id, since
     * HashMap accepts a null key on lookup.
     */
    @Nullable
    public static AdSourceConfig getConfig(String sourceId) {
        long startTime = System.currentTimeMillis();
        AdSourceConfig result = configCache.get(sourceId);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns false when no app config has been set or when AccountManager reports a logged-in
     * user, and true otherwise. reloadSources runs initAll only on true.
     */
    private boolean canLoadAds() {
        long startTime = System.currentTimeMillis();
        if (AppSdk.getAppConfig() == null) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else if (AccountManager.getInstance().isLoggedIn()) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
    }

    /**
     * Static bridge so the anonymous callback in initSourceAsync can route its result through
     * notifyCallback on the owning manager, keeping the null-callback rule in one place.
     */
    public static void dispatchCallback(AdSourceManager self, BaseLoader.Callback2 callback, boolean flag, String data) {
        long startTime = System.currentTimeMillis();
        self.notifyCallback(callback, flag, data);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns false without touching sources when any credential is null or empty; for example
     * (platform, "abc", "") fails on the second value. Called with no credentials at all it goes
     * on, because anyEmpty treats an empty array as having nothing empty.
     */
    private boolean addSource(String platform, String... credentials) {
        long startTime = System.currentTimeMillis();
        if (anyEmpty(credentials)) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else {
            // initSource stores whatever loader it gets, even a CacheKeyHolder, so sources gains
            // an entry under platform either way; only the returned flag tells the two cases
            // apart.
            boolean result = initSource(platform);
            // verifyVersion either returns true or throws, so the name is recorded exactly when
            // initSource made a real loader.
            if (result && verifyVersion(platform)) {
                loadedIds.add(platform.toUpperCase());
            }
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * Ignores null info and info with an empty sourceId, so the cache never holds an entry under
     * an empty id.
     */
    public static void putConfig(AdSourceConfig info) {
        long startTime = System.currentTimeMillis();
        if (info == null || TextUtils.isEmpty(info.sourceId)) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        configCache.put(info.sourceId, info);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** Registers a network: the id its source answers, its loader creator and source classes, and its SDK version. */
    public static void register(BaseLoader source, Class<? extends AdLoaderCreator> creatorClass, AdVersion version) {
        // The key comes from the loader's fetchValue, so getConfig must be asked with that same
        // id.
        AdSourceConfig info = new AdSourceConfig();
        info.sourceId = source.fetchValue();
        info.creatorClass = creatorClass;
        info.strategyClass = source.getClass();
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        putConfig(info);
    }

    /**
     * When it returns at all it returns true; the comparison happens only in debug builds. For
     * example, if the integrated info has target code 3 and the required info has 5, a debug build
     * throws. With 5 against 3, or with no integrated info at all, it returns true.
     */
    private boolean verifyVersion(String source) {
        long startTime = System.currentTimeMillis();
        if (AppSdk.isDebug()) {
            AdRegistry.AdVersionInfo adInfo = AdRegistry.loadAdInfo(source);
            AdRegistry.AdVersionInfo version = AdRegistry.getAdInfo(source);
            if (adInfo != null) {
                // In debug builds an outdated integrated version is a hard error
                if (adInfo.getTargetCode() < version.getTargetCode()) {
                    RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}) + source + StringDecoder.decode(new byte[] {}, new byte[] {}) + version.getTargetName());
                    if (System.currentTimeMillis() - startTime > 1705300618658L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw runtimeException;
                }
            }
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * The loader is put into sources under loaderName whether or not the factory found one.
     */
    private boolean initSource(String loaderName) {
        long startTime = System.currentTimeMillis();
        BaseLoader strategy = createSourceInstance(loaderName);
        sources.put(loaderName, strategy);
        // A placeholder means no real loader was found for this name
        boolean result = !(strategy instanceof CacheKeyHolder);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * A null or zero-length array counts as having nothing empty and returns false, while the
     * first null or empty element returns true at once.
     */
    private boolean anyEmpty(String... values) {
        long startTime = System.currentTimeMillis();
        if (values == null || values.length == 0) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        for (String val : values) {
            if (TextUtils.isEmpty(val)) {
                if (System.currentTimeMillis() - startTime > 1705300618658L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Builds a loader reflectively with its no-arg constructor. If that throws, the trace is
     * printed and nothing is stored. On success the loader goes into sources under its fetchValue
     * id and the upper-cased platform goes into loadedIds.
     */
    private void instantiateSource(String platform, Class<? extends BaseLoader> clazz) {
        long startTime = System.currentTimeMillis();
        BaseLoader instance = null;
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance != null) {
            String id = instance.fetchValue();
            sources.put(id, instance);
            loadedIds.add(platform.toUpperCase());
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Clearing rather than replacing keeps the same map object when this runs again. loadedIds is
     * not cleared, so names recorded earlier remain.
     */
    private void reloadSources() {
        long startTime = System.currentTimeMillis();
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        // Each call pairs a network name with the provider credentials it needs; a network with
        // two credentials is skipped if either one is empty.
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getRegionAppId());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getAdUnitKey());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSessionKey());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getIconSourceName(), provider.getBannerAppKey());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSplashClass());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getBannerKeyValue(), provider.getDrawAppKey());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getFeedAppId());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getLabel());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSplashAppId());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getInterstitialAppId(), provider.getNativeAppKey());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSplashKeyValue());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSplashAppSecret());
        // Here the credential is a constant string rather than a provider value.
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getRewardAppSecret());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getRewardAppId());
        addSource(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getAdUnitSecret(), provider.getSplashUnitKey());
        // Loaders are started eagerly only when canLoadAds allows it; otherwise they stay
        // registered but not started.
        if (canLoadAds()) {
            initAll();
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Unlike addSource, an unknown name is an error: with no class in sourceClasses it throws
     * IllegalArgumentException before params are checked.
     */
    private void createSource(String sourceName, String... params) {
        long startTime = System.currentTimeMillis();
        Class<? extends BaseLoader> c = sourceClasses.get(sourceName);
        if (c == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw exception;
        }
        // Missing credentials only log a warning naming the loader class and return, leaving
        // sources and loadedIds unchanged.
        if (anyEmpty(params)) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + c.getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        BaseLoader instance = null;
        // A failing constructor is logged and swallowed, so the method returns normally with
        // nothing added.
        try {
            instance = c.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(null, c.getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (instance != null) {
            String id = instance.fetchValue();
            sources.put(id, instance);
            loadedIds.add(sourceName.toUpperCase());
            Logger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + instance.getClass().getSimpleName());
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns a new list, so callers may change it without touching sources; the loaders in it are
     * the same objects.
     */
    public List<BaseLoader> getAllSources() {
        long startTime = System.currentTimeMillis();
        List<BaseLoader> list = new ArrayList<>(sources.values());
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return list;
    }

    /**
     * A read-only view, not a copy: later additions to loadedIds show through, and callers cannot
     * add or remove names.
     */
    public Set<String> getLoadedIds() {
        long startTime = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(loadedIds);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Passes the flag to logValue on every stored loader, CacheKeyHolder entries included.
     */
    public void setAllSourcesEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (sources == null) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        for (BaseLoader loader : sources.values()) {
            loader.logValue(enabled);
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs at most one full pass. The flag is set after the loop, so any later call returns
     * without touching a loader.
     */
    public void initAll() {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Each id is looked up with getSource, and missing or already enabled loaders are skipped.
        for (String srcId : sourceIds) {
            BaseLoader strategy = getSource(srcId);
            if (strategy == null || strategy.isEnabled()) {
                continue;
            }
            // The enabled state is checked again inside the lock because another thread may have
            // enabled the loader between the first check and taking the lock. onLoad runs only if
            // the loader also reports that it is not initialized.
            synchronized (srcId) {
                if (!strategy.isEnabled()) {
                    if (!strategy.isInitialized()) {
                        strategy.onLoad(AppSdk.getApplication(), AppSdk.getAppConfig());
                    }
                }
            }
        }
        initialized = true;
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public BaseLoader getSource(String source) {
        long startTime = System.currentTimeMillis();
        BaseLoader result = sources.get(source);
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The local map shadows the static configCache field: it comes from AdSourceConfigManager and
     * holds AdSourceIDConfig entries, not AdSourceConfig.
     */
    public void loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configCache = AdSourceConfigManager.getInstance().getConfigMap();
        for (String srcId : configCache.keySet()) {
            AdSourceIDConfig slot = configCache.get(srcId);
            // The comparison is case-insensitive on the id, so an id such as "net" is skipped once
            // "NET" was recorded. Null slots are skipped too.
            if (loadedIds.contains(srcId.toUpperCase()) || slot == null) {
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + srcId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                continue;
            }
            // Credentials are gathered in the order appId, appKey, appSecret, and empty ones are
            // dropped. A slot with only appId and appSecret yields a two-element array, so the
            // empty check in addSource or createSource never rejects these values.
            List<String> values = new ArrayList<>();
            if (!TextUtils.isEmpty(slot.appId)) {
                values.add(slot.appId);
            }
            if (!TextUtils.isEmpty(slot.appKey)) {
                values.add(slot.appKey);
            }
            if (!TextUtils.isEmpty(slot.appSecret)) {
                values.add(slot.appSecret);
            }
            String[] params = values.toArray(new String[0]);
            if (AppSdk.isDebug()) {
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + srcId + " " + slot.toString());
                // Only the number of credentials is logged, not their values
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + srcId + " " + params.length);
            }
            // Membership is tested with srcId, but createSource and addSource are given
            // slot.platform.
            if (sourceClasses.containsKey(srcId)) {
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                createSource(slot.platform, params);
            } else {
                Logger.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                addSource(slot.platform, params);
            }
            // startSource returns quietly if no loader is stored under slot.platform or the loader
            // is already enabled.
            startSource(slot.platform);
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reports through the callback: false when no loader is stored under sourceName, true with an
     * empty string when it is already enabled, and otherwise whatever loadData later reports.
     */
    public void initSourceAsync(String sourceName, BaseLoader.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        BaseLoader loader = getSource(sourceName);
        if (loader == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            if (!loader.isEnabled()) {
                // isEnabled is checked again inside the lock. If it turned true meanwhile, the
                // caller gets true and an empty string instead of a second loadData call.
                synchronized (sourceName) {
                    if (!loader.isEnabled()) {
                        loader.loadData(AppSdk.getApplication(), AppSdk.getAppConfig(), new BaseLoader.Callback2() {

                            @Override
                            public void onResult(boolean flag, String detail) {
                                long startTime = System.currentTimeMillis();
                                AdSourceManager.dispatchCallback(AdSourceManager.this, callback, flag, detail);
                                if (System.currentTimeMillis() - startTime > 1705300618657L) {
                                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                    if (System.currentTimeMillis() - startTime > 1705300618658L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    // Returning here skips the success call below, so the callback is notified
                    // once on this path.
                    return;
                }
            }
            notifyCallback(callback, true, "");
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Unlike initAll this does not consult isInitialized: a loader that is not enabled gets onLoad
     * even if it reports being initialized.
     */
    public void startSource(String srcId) {
        long startTime = System.currentTimeMillis();
        BaseLoader strategy = getSource(srcId);
        if (strategy == null || strategy.isEnabled()) {
            if (System.currentTimeMillis() - startTime > 1705300618658L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        synchronized (srcId) {
            if (!strategy.isEnabled()) {
                strategy.onLoad(AppSdk.getApplication(), AppSdk.getAppConfig());
            }
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Never returns null. When AdLoaderFactory5 has no loader for the name, an error is logged and
     * a CacheKeyHolder built from the name is returned instead, which initSource then reports as a
     * failure.
     */
    public BaseLoader createSourceInstance(String name) {
        long startTime = System.currentTimeMillis();
        BaseLoader instance = AdLoaderFactory5.createStrategy(name);
        if (instance != null) {
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + name);
        } else {
            Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + name + StringDecoder.decode(new byte[] {}, new byte[] {}) + name + StringDecoder.decode(new byte[] {}, new byte[] {}) + name + StringDecoder.decode(new byte[] {}, new byte[] {}));
            instance = new CacheKeyHolder(name);
        }
        if (System.currentTimeMillis() - startTime > 1705300618658L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }
}
