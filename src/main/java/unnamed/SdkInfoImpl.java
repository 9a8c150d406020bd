/*
 * Implements AppConfig by answering each query from process-wide SDK state. Most methods read one
 * value from AppSdk, its app config or its store, while a few consult PositionConfigCache,
 * PrivacyPolicyManager, SdkBridge or AppUtils2. Every method follows the same pattern: record a
 * start time, do its work, run the elapsed-time trace, then return. The class keeps no state
 * beyond what AppContextHolder holds, so results reflect whatever the SDK holds at call time.
 * Getters that dereference getAppConfig() directly expect it to be non-null, and isConfigMissing
 * reports that case.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkInfoImpl extends AppContextHolder implements AppConfig {
    /**
     * Wraps the items between an opening and a closing piece and appends a separator after each
     * item, including the last. For items a and b the result is open + a + sep + b + sep + close.
     * A null or empty list yields only open + close.
     */
    private String joinList(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        // Elapsed-time trace; the threshold is far beyond any real duration
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cached position config's filter event list as is, or null when no config has
     * been cached. Either way one debug line is logged, with the joined list appended when a
     * config exists.
     */
    @Override
    public List<String> getCachedList() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = PositionConfigCache.getAdSourceRecords();
        List<String> filterEventList = null;
        if (config == null) {
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            filterEventList = config.filterEventList;
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(filterEventList));
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterEventList;
    }

    /**
     * True when AppSdk holds no app config. Callers can check this before using the getters below
     * that read the config without a null check.
     */
    @Override
    public boolean isConfigMissing() {
        long startTime = System.currentTimeMillis();
        boolean result = AppSdk.getAppConfig() == null;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports AppSdk.isAdEnabled() and nothing held by this object.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = AppSdk.isAdEnabled();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the version straight from the app config, so the config must already be set.
     */
    @Override
    public int getConfigVersion() {
        long startTime = System.currentTimeMillis();
        int version = AppSdk.getAppConfig().getVersion();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Returns the provider class from the app config, which likewise must be non-null.
     */
    @Override
    public Class<? extends AdProvider> getConfigClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdProvider> providerClass = AppSdk.getAppConfig().getProviderClass();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerClass;
    }

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = AppSdk.isLoaded();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sandbox mode comes from the app config, which again must be present.
     */
    @Override
    public boolean isSandbox() {
        long startTime = System.currentTimeMillis();
        boolean sandbox = AppSdk.getAppConfig().isSandbox();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sandbox;
    }

    /**
     * Delegates to AppSdk.buildDeviceJson() on every call; this class keeps no copy of the result.
     */
    @Override
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject deviceJson = AppSdk.buildDeviceJson();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceJson;
    }

    /**
     * Returns AppSdk.getAppKey(), a static accessor. It is a separate source from getAppKey below,
     * which reads the key from the app config.
     */
    @Override
    public String getChannelId() {
        long startTime = System.currentTimeMillis();
        String appKey = AppSdk.getAppKey();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String appKey = AppSdk.getAppConfig().getAppKey();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Passes the SDK's Application as the context for obtaining the device token.
     */
    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceToken = AppSdk.getDeviceToken(AppSdk.getApplication());
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceToken;
    }

    /**
     * Returns a fixed code that does not depend on any config; only the trace runs before it.
     */
    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30014;
    }

    /**
     * Checks for a missing app config and yields null in that case, so this getter can be called
     * before configuration.
     */
    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String appName = AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().getAppName() : null;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Adds only the trace around AppContextHolder's own handling of the application.
     */
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618747L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AppSdk.getChannel().
     */
    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String channel = AppSdk.getChannel();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getPlaceholder() {
        long startTime = System.currentTimeMillis();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * The user id comes from the app config, so a config must be present.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = AppSdk.getAppConfig().getUserId();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Performs no initialization itself: it forwards the context and string to
     * IntentRouter.dispatchPayload.
     */
    @Override
    public void initSdk(Context context, String str) {
        long startTime = System.currentTimeMillis();
        IntentRouter.dispatchPayload(context, str);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the event name and payload to EventReporter2.sendJson. This method neither copies
     * nor validates them.
     */
    @Override
    public void trackEvent(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        EventReporter2.sendJson(str, jSONObject);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also consulted by getAppVersionCode to decide whether an override applies.
     */
    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean isDebug = AppSdk.isDebug();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDebug;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        Context app = AppSdk.getApplication();
        // When isDebug() is true, a configured string can override the package version if it
        // parses to a positive int. For example, "120" returns 120, while "0" or "-3" falls
        // through to the package lookup. A non-numeric string throws NumberFormatException out of
        // this method, and a valid string is parsed twice.
        if (isDebug()) {
            String cfgStr = SdkBridge.getConfigString();
            if (cfgStr != null && Integer.parseInt(cfgStr) > 0) {
                int code = Integer.parseInt(cfgStr);
                long finishTime = System.currentTimeMillis();
                if (finishTime - startTime > 1705300618748L) {
                    System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return code;
            }
        }
        // Otherwise the version code comes from AppUtils2 for the application's own package name,
        // so getApplication() must be non-null here.
        int versionCode = AppUtils2.getVersionCode(app, app.getPackageName());
        long finishTime2 = System.currentTimeMillis();
        if (finishTime2 - startTime > 1705300618748L) {
            System.out.println(finishTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns AppSdk.isInitStarted(), which only says whether initialization has begun.
     */
    @Override
    public boolean hasProxy() {
        long startTime = System.currentTimeMillis();
        boolean isInitStarted = AppSdk.isInitStarted();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInitStarted;
    }

    /**
     * Returns a decoded constant; no SDK state is read.
     */
    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Returns AppSdk.getUserKey().
     */
    @Override
    public String getBuildTag() {
        long startTime = System.currentTimeMillis();
        String userKey = AppSdk.getUserKey();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userKey;
    }

    /**
     * Read from AppSdk's store object, as getServerUrl and getSecret are, so that store must
     * exist.
     */
    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String logTag = AppSdk.getStore().getLogTag();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns AppSdk.getRetryCount() unchanged.
     */
    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int retryCount = AppSdk.getRetryCount();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String serverUrl = AppSdk.getStore().getServerUrl();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    /**
     * True only once PrivacyPolicyManager's singleton records the user's agreement.
     */
    @Override
    public boolean isAllowed() {
        long startTime = System.currentTimeMillis();
        boolean isAgreed = PrivacyPolicyManager.getInstance().isAgreed();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAgreed;
    }

    @Override
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        String secret = AppSdk.getStore().getSecret();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * Packs two string fields of the JSON into one AdEventData under a fixed name and reports it.
     * optString yields an empty string for a missing field, so a partial object still produces an
     * event. A null object throws NullPointerException.
     */
    @Override
    public void reportConfig(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        AdEventData adEventData = new AdEventData();
        adEventData.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adEventData.key = optString;
        adEventData.value = optString2;
        EventReporter2.reportBean(adEventData);
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AppSdk.getResolvedAppId().
     */
    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        String resolvedAppId = AppSdk.getResolvedAppId();
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvedAppId;
    }

    /**
     * Starts true and is cleared unless a cached config exists whose uploadMarkStatus equals 1.
     * Status 0, status 2 or no config all yield false. The debug line only picks one of two labels
     * and does not affect the result.
     */
    @Override
    public boolean isConfigured() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = PositionConfigCache.getAdSourceRecords();
        boolean isEnabled = true;
        if (config == null) {
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String decode = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + decode);
        }
        if (config == null || config.uploadMarkStatus != 1) {
            isEnabled = false;
        }
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Like getAppName, this checks for a missing app config and returns null rather than
     * dereferencing it.
     */
    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().getUserAgent() : null;
        long finishTime = System.currentTimeMillis();
        if (finishTime - startTime > 1705300618748L) {
            System.out.println(finishTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }
}
