package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters that the app hands the ad SDK at start (AppSdk.init): ids and keys of the app and of each ad network,
 * switches, and the app's device id. The app fills the fields; the SDK reads them through the getters.
 */
public class AdConfig5 {
    /** The app's main screen, opened after the splash. */
    public Class<?> mainActivityClass;
    public String appKey;
    public String appName;
    public String userAgent;
    public String userId;
    public String appSid;
    public String serverTime;
    public String baiduAppId;
    public String baiduAppSid;
    public String placeholderUrl;
    public String sdkKeyValue;
    public String keywordsSource;
    public String domain;
    public String cacheDir;
    public String market;
    public String themeName;
    public String labelOrDefault;
    public String authToken;
    public String feedKeyValue;
    public String fullscreenAppKey;
    public String imageUrl;
    public String adUnitKey;
    public String adUnitSecret;
    public String bannerAppKey;
    public String bannerKeyValue;
    public String drawAppKey;
    public String feedAppId;
    public String iconSourceName;
    public String interstitialAppId;
    public String label;
    public String nativeAppKey;
    public String regionAppId;
    public String rewardAppId;
    public String rewardAppSecret;
    public String sessionKey;
    public String splashAppId;
    public String splashAppSecret;
    public String splashClass;
    public String splashKeyValue;
    public String splashUnitKey;
    public boolean supportGroupPackages;
    public boolean accountValid;
    public boolean toastEnabled;
    public boolean allowed;
    public boolean statsEnabled;
    public boolean skipAllowed;
    public boolean sandbox;
    public boolean reviewMode;
    public boolean reportingDisabled;
    public boolean locationEnabled;
    public boolean keepScreenOn;
    public boolean enabled;
    public boolean debugMode;
    public boolean preload;
    public int version;
    public int maxWidth;
    public int mode;
    public List<String> tagList;
    /** Extra values of the ad sources by key (one key may carry several). */
    public Map<String, List<String>> sourceValues = new HashMap<>();

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    /** The app id the SDK was started with (AdLogger prints it beside the resolved one). */
    public String getSdkIdent() {
        return appKey;
    }

    /** Whether ad positions are preloaded at start. */
    public boolean isPreload() {
        return preload;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppSid() {
        return appSid;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public String getPlaceholderUrl() {
        return placeholderUrl;
    }

    public String getSdkKeyValue() {
        return sdkKeyValue;
    }

    public String getKeywordsSource() {
        return keywordsSource;
    }

    public String getDomain() {
        return domain;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getMarket() {
        return market;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getLabelOrDefault() {
        return labelOrDefault;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getFeedKeyValue() {
        return feedKeyValue;
    }

    public String getFullscreenAppKey() {
        return fullscreenAppKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdUnitKey() {
        return adUnitKey;
    }

    public String getAdUnitSecret() {
        return adUnitSecret;
    }

    public String getBannerAppKey() {
        return bannerAppKey;
    }

    public String getBannerKeyValue() {
        return bannerKeyValue;
    }

    public String getDrawAppKey() {
        return drawAppKey;
    }

    public String getFeedAppId() {
        return feedAppId;
    }

    public String getIconSourceName() {
        return iconSourceName;
    }

    public String getInterstitialAppId() {
        return interstitialAppId;
    }

    public String getLabel() {
        return label;
    }

    public String getNativeAppKey() {
        return nativeAppKey;
    }

    public String getRegionAppId() {
        return regionAppId;
    }

    public String getRewardAppId() {
        return rewardAppId;
    }

    public String getRewardAppSecret() {
        return rewardAppSecret;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSplashAppId() {
        return splashAppId;
    }

    public String getSplashAppSecret() {
        return splashAppSecret;
    }

    public String getSplashClass() {
        return splashClass;
    }

    public String getSplashKeyValue() {
        return splashKeyValue;
    }

    public String getSplashUnitKey() {
        return splashUnitKey;
    }

    public boolean getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isAccountValid() {
        return accountValid;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isStatsEnabled() {
        return statsEnabled;
    }

    public boolean isSkipAllowed() {
        return skipAllowed;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public boolean isReportingDisabled() {
        return reportingDisabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isKeepScreenOn() {
        return keepScreenOn;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public int getVersion() {
        return version;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMode() {
        return mode;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<String> getSourceValues(String key) {
        List<String> values = sourceValues.get(key);
        return values == null ? new ArrayList<>() : values;
    }

    /** Checks an account answer before it is applied (the app's StartupChecker). */
    public DialogConfig policyChecker;
    public AdListener3 listener;
    public Class<? extends AdProvider> providerClass;
    /** Told when the user withdraws consent to the privacy policy. */
    public InteractionListener interactionListenerValue;

    public interface InteractionListener {
        void onCallback();
    }

    public DialogConfig getPolicyChecker() {
        return policyChecker;
    }

    public AdListener3 getListener() {
        return listener;
    }

    public Class<? extends AdProvider> getProviderClass() {
        return providerClass;
    }

    public InteractionListener getInteractionListenerValue() {
        return interactionListenerValue;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The session token of the signed-in user, kept for requests. */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId;
}
