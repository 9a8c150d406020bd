/*
 * Serves as both the parameter bag and its own builder: newBuilder returns a new instance, each
 * chained setter writes one field and returns the same object, and build hands that object back
 * unchanged. Fields can also be assigned directly, and many have no setter, so anything not set
 * keeps Java's default of null, false or 0. Getters return fields as stored, with no copying; only
 * getSourceValues substitutes an empty list.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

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
    /**
     * Read by both getAppKey and getSdkIdent.
     */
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
    /**
     * Of these booleans, only enabled has a setter, setEnabled; the others stay false unless
     * assigned directly.
     */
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
    /**
     * version, maxWidth and mode have no setter and read 0 until assigned.
     */
    public int version;
    public int maxWidth;
    public int mode;
    /**
     * Null until setTags is called; getTagList returns it as is, so callers must handle null.
     */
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
        // Always equals getAppKey, since both return appKey.
        return appKey;
    }

    /** Whether ad positions are preloaded at start. */
    public boolean isPreload() {
        // There is no setter; only a direct assignment turns preloading on.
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
        // Written by setPlaceholderUrl.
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
        // A class name as a string, unlike mainActivityClass, which holds the Class itself.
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
        // Returns the stored list itself, so changes to it change this config.
        return tagList;
    }

    public List<String> getSourceValues(String key) {
        // Example: with {"a": [x]}, a lookup of "b" returns a new empty list, and adding to that
        // list stores nothing under "b". A key mapped to null behaves the same way.
        List<String> values = sourceValues.get(key);
        return values == null ? new ArrayList<>() : values;
    }

    /** Checks an account answer before it is applied (the app's StartupChecker). */
    public DialogConfig policyChecker;
    /**
     * listener and providerClass have no setter and stay null unless assigned.
     */
    public AdListener3 listener;
    public Class<? extends AdProvider> providerClass;
    /** Told when the user withdraws consent to the privacy policy. */
    public InteractionListener interactionListenerValue;

    public interface InteractionListener {
        /**
         * Takes no arguments; the call itself is the whole message.
         */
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

    /**
     * Chainable like the builder setters, though declared apart from them.
     */
    public AdConfig5 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** The session token of the signed-in user, kept for requests. */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Kept apart from sessionKey; nothing here copies one into the other.
     */
    public String sessionId;

    /** The values AdSdkConfig builds in (the app's build values and checks) that the getters above don't carry. */
    public String slotId;
    /**
     * These fields have no getters, only direct access and the like-named builder setters below.
     */
    public String interstitialKey;
    public String regionText;
    public String fullscreen;
    public String iconName;
    public String keywords;
    public String adUnitId;
    public String extraKey;
    public String activityKey;
    public String packageName;
    public String description;
    public String fallbackLabel;
    public String fullscreenKey;
    public String rewardVerifyKey;
    public String codeName;
    public String metaData;
    public String logoName;
    public String splashSource;
    /**
     * channelType, retryLimit, duration and splashUnitId are plain ints with no range checks; they
     * read 0 when unset.
     */
    public int channelType;
    public int retryLimit;
    public int duration;
    public int splashUnitId;
    /**
     * muted, rewardVerify and nativeFlag default to false until their setters run.
     */
    public boolean muted;
    public boolean rewardVerify;
    public boolean nativeFlag;
    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through.
     */
    public List<String> clientSecret;
    public List<String> channelList;
    /**
     * Same type as policyChecker but a separate field: setDialogConfig writes this one, and
     * setFallbackProvider writes the other.
     */
    public DialogConfig dialogConfig;
    public LabelProvider appLabelProvider;
    /** The log categories the app wants to hear (AppSdk.preInit unmutes them). */
    public LogConfigE[] logConfigs;

    /** Gives the app's label when the SDK asks for it. */
    public interface LabelProvider {
        String getLabel();
    }

    /** AdSdkConfig builds the params in one chain: newBuilder(), the setters, build(). */
    public static AdConfig5 newBuilder() {
        return new AdConfig5();
    }

    public AdConfig5 build() {
        // Returns the same object with no validation or copying, so setters called after build
        // still change the built config: build().setMuted(true) mutes it.
        return this;
    }

    /**
     * Writes the same field that getUserId reads.
     */
    public AdConfig5 setUserId(String userId) { this.userId = userId; return this; }
    public AdConfig5 setChannelType(int channelType) { this.channelType = channelType; return this; }
    /**
     * Writes tagList, the field that getTagList returns.
     */
    public AdConfig5 setTags(List<String> tags) { this.tagList = tags; return this; }
    public AdConfig5 setInterstitialKey(String key) { this.interstitialKey = key; return this; }
    public AdConfig5 setSlotId(String slotId) { this.slotId = slotId; return this; }
    public AdConfig5 setRegionText(String regionText) { this.regionText = regionText; return this; }
    public AdConfig5 setFullscreen(String fullscreen) { this.fullscreen = fullscreen; return this; }
    /**
     * Stored without a check; 0 is also the unset value.
     */
    public AdConfig5 setRetryLimit(int retryLimit) { this.retryLimit = retryLimit; return this; }
    public AdConfig5 setDialogConfig(DialogConfig dialogConfig) { this.dialogConfig = dialogConfig; return this; }
    public AdConfig5 setExtraKey(String extraKey) { this.extraKey = extraKey; return this; }
    public AdConfig5 setIconName(String iconName) { this.iconName = iconName; return this; }
    public AdConfig5 setActivityKey(String activityKey) { this.activityKey = activityKey; return this; }
    /**
     * Shares the appName field with getAppName.
     */
    public AdConfig5 setAppName(String appName) { this.appName = appName; return this; }
    /**
     * Only stores the provider; nothing here calls it.
     */
    public AdConfig5 setAppLabelProvider(LabelProvider provider) { this.appLabelProvider = provider; return this; }
    public AdConfig5 setPackageName(String packageName) { this.packageName = packageName; return this; }
    public AdConfig5 setDescription(String description) { this.description = description; return this; }
    public AdConfig5 setFallbackLabel(String fallbackLabel) { this.fallbackLabel = fallbackLabel; return this; }
    public AdConfig5 setFullscreenKey(String fullscreenKey) { this.fullscreenKey = fullscreenKey; return this; }
    public AdConfig5 setRewardVerifyKey(String key) { this.rewardVerifyKey = key; return this; }
    /**
     * Feeds getSplashClass.
     */
    public AdConfig5 setSplashClass(String splashClass) { this.splashClass = splashClass; return this; }
    public AdConfig5 setCodeName(String codeName) { this.codeName = codeName; return this; }
    public AdConfig5 setKeywords(String keywords) { this.keywords = keywords; return this; }
    public AdConfig5 setMetaData(String metaData) { this.metaData = metaData; return this; }
    public AdConfig5 setLogoName(String logoName) { this.logoName = logoName; return this; }
    public AdConfig5 setSplashSource(String splashSource) { this.splashSource = splashSource; return this; }
    public AdConfig5 setMuted(boolean muted) { this.muted = muted; return this; }
    public AdConfig5 setPlaceholderUrl(String url) { this.placeholderUrl = url; return this; }
    /**
     * Writes mainActivityClass, despite the shorter setter name.
     */
    public AdConfig5 setActivityClass(Class<?> activityClass) { this.mainActivityClass = activityClass; return this; }
    public AdConfig5 setRewardVerify(boolean rewardVerify) { this.rewardVerify = rewardVerify; return this; }
    public AdConfig5 setDuration(int duration) { this.duration = duration; return this; }
    public AdConfig5 setSplashUnitId(int splashUnitId) { this.splashUnitId = splashUnitId; return this; }
    /**
     * Stored by reference, as setChannelList does.
     */
    public AdConfig5 setClientSecret(List<String> clientSecret) { this.clientSecret = clientSecret; return this; }
    /**
     * Despite its name, it writes policyChecker, the value that getPolicyChecker returns.
     */
    public AdConfig5 setFallbackProvider(DialogConfig checker) { this.policyChecker = checker; return this; }
    public AdConfig5 setNativeFlag(boolean nativeFlag) { this.nativeFlag = nativeFlag; return this; }
    public AdConfig5 setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; return this; }
    public AdConfig5 setChannelList(List<String> channelList) { this.channelList = channelList; return this; }
    /**
     * Stores the array reference, so later changes the caller makes to the array show through.
     */
    public AdConfig5 setLogConfigs(LogConfigE[] logConfigs) { this.logConfigs = logConfigs; return this; }
}
