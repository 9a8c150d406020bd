/*
 * The app's configuration seen through one module interface. Implementers supply the abstract
 * getters, and the defaults derive the rest from them, so many names resolve to the same value.
 * The environment comes from DebugConfig, the app version from AppUtils and the advertising id
 * from AppSdk's store, not from the implementer.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's view of the app as a module (ModuleRegistry maps it to SdkInfoImpl). The members SdkInfoImpl writes are
 * abstract; the others are the same values under the names other callers use.
 */
public interface AppConfig extends Module {

    /** The build's product flavor: this build has none. */
    String flavor = "";
    List<String> getCachedList();

    boolean isConfigMissing();

    boolean isReady();

    int getConfigVersion();

    Class<? extends AdProvider> getConfigClass();

    boolean isInitialized();

    boolean isSandbox();

    JSONObject getExtras();

    String getChannelId();

    String getAppKey();

    String getDeviceId();

    int getSDKVersionCode();

    String getAppName();

    @Override
    void setApplication(Application application);

    String getSessionId();

    String getPlaceholder();

    String getUserId();

    void initSdk(Context context, String payload);

    void trackEvent(String eventName, JSONObject properties);

    boolean isDebug();

    int getAppVersionCode();

    boolean hasProxy();

    String getRegion();

    String getBuildTag();

    String getLogTag();

    int getRetryCount();

    String getServerUrl();

    boolean isAllowed();

    String getSecret();

    void reportConfig(JSONObject jSONObject);

    String getPlatform();

    boolean isConfigured();

    String getUserAgent();

    /**
     * Delegates to getAppContext.
     */
    default Context getContext() {
        return getAppContext();
    }

    /** 0 = production server. */
    default int getEnvironment() {
        return DebugConfig.getEnvironment();
    }

    /**
     * getEnvMode and getState both return getEnvironment, so all three change together.
     */
    default int getEnvMode() {
        return getEnvironment();
    }

    default int getState() {
        return getEnvironment();
    }

    default Class<? extends AdProvider> getProviderClass() {
        return getConfigClass();
    }

    /**
     * True exactly when getConfigClass returns null.
     */
    default boolean useDefaultProvider() {
        return getConfigClass() == null;
    }

    default void reportEvent(String name, JSONObject data) {
        trackEvent(name, data);
    }

    /**
     * Both channel getters return getSessionId; getChannelId is a separate value.
     */
    default String getChannel() {
        return getSessionId();
    }

    default String getActivityChannel() {
        return getSessionId();
    }

    /**
     * getProductId returns getPlatform, and ApplicationProvider passes this value on as the in-APK
     * id.
     */
    default String getProductId() {
        return getPlatform();
    }

    default String getSourceTag() {
        return getBuildTag();
    }

    /**
     * Read from the installed package through AppUtils, not from the implementer.
     */
    default String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    default String getSdkVersionName() {
        // Decimal text of the version code, so 30105 becomes "30105".
        return String.valueOf(getSDKVersionCode());
    }

    default String getAdvertisingId() {
        // Whatever AppSdk's store holds, which is null until it is set.
        return AppSdk.getStore().getOaid();
    }

    default String getOverrideId() {
        // No override by default; implementers may return one.
        return null;
    }

    default String getStorageKey() {
        // The storage key is the app key unless this is overridden.
        return getAppKey();
    }

    default String getMacAddress() {
        // The MAC address and serial number are empty by default, not null.
        return "";
    }

    default String getSerialNumber() {
        return "";
    }

    /** Device ids are not read while consent is pending (isAllowed(), as in shouldDeferEvents). */
    default boolean isIdDisabled() {
        return isAllowed();
    }

    default boolean isImeiDisabled() {
        // Both id switches follow isIdDisabled, so overriding that one method changes all three.
        return isIdDisabled();
    }

    default boolean isDeviceIdHidden() {
        return isIdDisabled();
    }

    /** Uploads wait until the SDK's config has arrived. */
    default boolean shouldSkipUpload() {
        return isConfigMissing();
    }

    /** isAllowed() is PrivacyPolicyManager.isAgreed(): true while consent is pending (updateAgreement(false) on agreeing sends the held events). */
    default boolean shouldDeferEvents() {
        return isAllowed();
    }
}
