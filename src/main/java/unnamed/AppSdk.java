/*
 * Holds the SDK's process-wide state in static fields: the Application and config set by preInit,
 * the progress flags initStarted, inited and loaded, an ad status and a per-user Store. init first
 * runs preInit and then starts the config manager. Next it registers four ad networks with their
 * initializers and loader factory classes, and it loads the ad-source configs. inited is set only
 * after all of that, so isAdEnabled and canFetchOnStart stay false until init finishes. Most
 * getters return null or empty rather than failing before a config is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.yao.guang.adcore.ad.loader.AdVersion;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's entry: the app hands it the Application and its AdConfig5 at start (init), and the SDK's classes
 * read the application, the config and the SDK's state from here.
 */
public class AppSdk {
    /**
     * The singleton only carries testMode; everything else is static.
     */
    private static final AppSdk INSTANCE = new AppSdk();

    private static Application application;
    private static AdConfig5 appConfig;
    /**
     * initStarted is set before the managers run and inited after them, so a failure partway
     * through leaves initStarted true and inited false.
     */
    private static boolean initStarted;
    private static boolean inited;
    private static boolean loaded;
    private static int adStatus;
    private static final Store store = new Store();

    private boolean testMode;

    public static AppSdk getInstance() {
        return INSTANCE;
    }

    /** Called by the app at start, before the SDK's other calls. */
    public static void preInit(Application app, AdConfig5 config) {
        application = app;
        appConfig = config;
        // A null logConfigs leaves the log settings as they were.
        if (config.logConfigs != null) {
            // the log categories that the app's start params unmute
            LogConfigManager.getInstance().resetExcluding(config.logConfigs);
        }
        // the ad-source configs cached by the last start, which the loaders read
        AdSourceConfigManager.init(app);
    }

    /** Called by the app once it may start the SDK's work (privacy agreed). */
    public static void init(Application app, AdConfig5 config) {
        // Running preInit again makes init self-contained even if the app skipped preInit.
        preInit(app, config);
        initStarted = true;
        // the global and position ad configs and the strategy, from the cache and then the server
        AdConfigManager2.getInstance().init();
        // each network under the id its source answers; the loaded ad-source configs add their sources, each started
        AdSourceManager.register(new AdSdkInitializer3(), AdLoaderFactory3.class, AdVersion.CSJ);
        AdSourceManager.register(new GdtSdkInitializer(), AdLoaderFactory7.class, AdVersion.GDT);
        AdSourceManager.register(new AdSdkInitializer(), AdLoaderFactory6.class, AdVersion.KuaiShou);
        AdSourceManager.register(new AdSdkInitializer2(), DefaultAdLoaderCreator.class, AdVersion.BAIDU);
        AdSourceManager.getInstance(config).loadAdSourceConfigs();
        inited = true;
    }

    /** Set once the ad sources have loaded. */
    public static void setLoaded(boolean value) {
        loaded = value;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdConfig5 getAppConfig() {
        return appConfig;
    }

    public static boolean isDebug() {
        // Before a config is set, the debug flag comes from DebugConfig instead.
        return appConfig != null ? appConfig.isDebugMode() : DebugConfig.isDebug();
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /** Test mode fetches fresh data instead of reusing the cached login. */
    public static boolean shouldSkipCache() {
        // Static reader of the singleton's testMode, for callers without the instance.
        return INSTANCE.testMode;
    }

    public String getBaiduAppSid() {
        return appConfig == null ? null : appConfig.getBaiduAppSid();
    }

    public static boolean isInitStarted() {
        return initStarted;
    }

    public static boolean isInited() {
        return inited;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /** Ads are shown once the SDK is initialised and the app has not switched them off. */
    public static boolean isAdEnabled() {
        // All three must hold, and the config's own switch is not read until init has finished.
        return inited && appConfig != null && appConfig.isEnabled();
    }

    public static boolean isPrivacyAccepted() {
        return appConfig != null && appConfig.isAllowed();
    }

    /** Config is fetched at start unless the app runs in review mode. */
    public static boolean canFetchOnStart() {
        // Like isAdEnabled, this is false until init has finished and while no config is set.
        return inited && appConfig != null && !appConfig.isReviewMode();
    }

    public static int getAdStatus() {
        return adStatus;
    }

    public static void setAdStatus(int status) {
        adStatus = status;
    }

    public static int getRetryCount() {
        // Fixed at 3, independent of any config.
        return 3;
    }

    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static String getAppKey() {
        return appConfig == null ? null : appConfig.getAppKey();
    }

    /** The app's id for the SDK's server: the key the app gave, else its package name. */
    public static String getResolvedAppId() {
        String appKey = getAppKey();
        // A null or empty key falls back to the package name; with no Application either, the id
        // is an empty string.
        if (appKey != null && !appKey.isEmpty()) {
            return appKey;
        }
        return application == null ? "" : application.getPackageName();
    }

    public static String getUserKey() {
        return appConfig == null ? null : appConfig.getUserId();
    }

    public static String getChannel() {
        return appConfig == null ? null : appConfig.getMarket();
    }

    /** The device id that the app handed over in its config. */
    public static String getDeviceToken(Context context) {
        // The value comes from the config alone, whatever context is passed, and it is empty
        // before a config is set.
        return appConfig == null ? "" : appConfig.getLabelOrDefault();
    }

    public static JSONObject buildDeviceJson() {
        JSONObject json = new JSONObject();
        try {
            // The keys are fixed; brand, model and OS come from android.os.Build, so only deviceId
            // and appId depend on init.
            json.put("deviceId", getDeviceToken(application));
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("appId", getResolvedAppId());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static Store getStore() {
        // One Store object exists for the process. selectStore changes its userId rather than
        // swapping the object, so its other fields carry over between users.
        return store;
    }

    /** Switches the SDK's store to the given user. */
    public static void selectStore(String userId) {
        store.userId = userId;
    }

    /** Values the SDK keeps for the current user: ids and the keys handed back by its server. */
    public static class Store {
        /**
         * Plain public fields, written directly by whoever receives the values; all are null or 0
         * until set.
         */
        public String userId;
        public String oaid;
        public int version;
        public String serverUrl;
        public String secret;
        public String logTag;

        public String getUserId() {
            return userId;
        }

        public String getOaid() {
            return oaid;
        }

        public int getVersion() {
            return version;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public String getSecret() {
            return secret;
        }

        public String getLogTag() {
            return logTag;
        }
    }

    /** The inner-purchase function of the registered BuyService. */
    public static com.yao.guang.base.services.function.FunctionInnerBuy getInnerBuyFunction() {
        // Assumes the registered BuyService is a BuyServiceImpl; any other implementation makes
        // the cast throw ClassCastException.
        return ((BuyServiceImpl) ModuleRegistry.get(BuyService.class)).getDelegate();
    }
}
