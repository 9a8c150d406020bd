/*
 * Builds the ad SDK's AdConfig5 on the first buildConfig call and returns that same object on
 * every later call. It is filled from the request's user id, mute flag, native flag and feature
 * flags, from build-time constants, from device channel and environment checks, and from the app's
 * resources. The request's feature flags decide which LogConfigE categories are turned on. One
 * shared instance is exposed through a holder class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfig {

    /**
     * Set by the first buildConfig call and never cleared, so the userId, muted, nativeFlag and
     * featureFlags of later requests change nothing.
     */
    private AdConfig5 cachedConfig;

    /**
     * Copied from the holder when the class is initialized, so both getInstance methods return the
     * same object.
     */
    private static final AdSdkConfig instance = InstanceHolder.getInstance();

    public static class InstanceHolder {
        private static final AdSdkConfig instance = new AdSdkConfig();

        private InstanceHolder() {
        }

        public static AdSdkConfig getInstance() {
            return instance;
        }
    }

    public static AdSdkConfig getInstance() {
        return instance;
    }

    /**
     * Maps each enabled flag to one log category, in a fixed order. With null flags the default is
     * AD_LOAD and AD_SOURCE. Example: flags with only autoRefresh and retry set also give
     * [AD_LOAD, AD_SOURCE], while flags that are all off give an empty array, not the default.
     */
    private LogConfigE[] buildLogConfigs(FeatureFlags featureFlags) {
        if (featureFlags == null) {
            return new LogConfigE[] {
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        } else {
            List<LogConfigE> configs = new ArrayList<>();
            if (featureFlags.getAllowRead()) configs.add(LogConfigE.USER_TAG);
            if (featureFlags.getAllowWrite()) configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            if (featureFlags.getVerbose()) configs.add(LogConfigE.AD_STATIST_LOG);
            if (featureFlags.getStrictMode()) configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            if (featureFlags.getAutoRefresh()) configs.add(LogConfigE.AD_LOAD);
            if (featureFlags.getCompress()) configs.add(LogConfigE.HIGH_ECPM);
            if (featureFlags.getLogging()) configs.add(LogConfigE.NET_REQUEST);
            if (featureFlags.getSecure()) configs.add(LogConfigE.INNER_SENSORS_DATA);
            if (featureFlags.getDebug()) configs.add(LogConfigE.WIND_CONTROL);
            if (featureFlags.getTraceEnabled()) configs.add(LogConfigE.BEHAVIOR);
            if (featureFlags.getRetry()) configs.add(LogConfigE.AD_SOURCE);
            if (featureFlags.getOffline()) configs.add(LogConfigE.PUSH);
            if (featureFlags.getLazyLoad()) configs.add(LogConfigE.AD_LOADER_INTERCEPT);
            return configs.toArray(new LogConfigE[0]); // 转为数组输出
        }
    }

    public AdConfig5 buildConfig(@NonNull AdRequest adRequest) {
        if (cachedConfig == null) {
            // Channel type is 0 for the main channel, 2 for the alt channel and 1 otherwise.
            // isMainChannel is tested first, so a device matching both checks gets 0.
            AdConfig5 builder = AdConfig5.newBuilder()
                    .setUserId(adRequest.userId)
                    .setChannelType(DeviceInfo.isMainChannel() ? 0 : (DeviceInfo.isAltChannel() ? 2 : 1))
                    .setTags(SdkBuildConfig.TAGS)
                    .setInterstitialKey(SdkBuildConfig.INTERSTITIAL_KEY);
            // The one slot id string is used for both the slot id and the region text.
            String str = SdkBuildConfig.SLOT_ID;
            // Reads the Application and its resources directly, so the first call must come after
            // they are available. The app label is passed as a lambda, so the ComponentManager
            // provider is asked only when the SDK invokes it. Duration is 1 in a special
            // environment and 0 otherwise, the splash unit id is fixed at 0, and enabled is always
            // true.
            cachedConfig = builder
                    .setSlotId(str)
                    .setRegionText(str)
                    .setFullscreen(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setRetryLimit(SdkBuildConfig.RETRY_LIMIT)
                    .setDialogConfig(DialogConfigFactory.create(AppUtils3.getApplication()))
                    .setExtraKey(SdkBuildConfig.EXTRA_KEY)
                    .setIconName(SdkBuildConfig.ICON_NAME)
                    .setActivityKey(SdkBuildConfig.ACTIVITY_KEY)
                    .setAppName(AppUtils3.getApplication().getResources().getString(R.string.app_name))
                    .setAppLabelProvider(() -> ComponentManager.Companion.getInstance().getProvider().getAppLabel())
                    .setPackageName(SdkBuildConfig.PACKAGE_NAME)
                    .setDescription(SdkBuildConfig.DESCRIPTION)
                    .setFallbackLabel(SdkBuildConfig.FALLBACK_LABEL)
                    .setFullscreenKey(SdkBuildConfig.FULLSCREEN_KEY)
                    .setRewardVerifyKey(SdkBuildConfig.REWARD_VERIFY_KEY)
                    .setSplashClass(SdkBuildConfig.SPLASH_CLASS)
                    .setCodeName(SdkBuildConfig.CODE_NAME)
                    .setKeywords(SdkBuildConfig.KEYWORDS)
                    .setMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setLogoName(SdkBuildConfig.LOGO_NAME)
                    .setSplashSource(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setMuted(adRequest.muted)
                    .setPlaceholderUrl(DebugConfig.getPlaceholderUrl())
                    .setEnabled(true)
                    .setActivityClass(MainActivity.class)
                    .setRewardVerify(EnvironmentChecks.isNameAllowed())
                    .setDuration(EnvironmentChecks.isSpecialEnvironment() ? 1 : 0)
                    .setSplashUnitId(0)
                    .setClientSecret(EnvironmentChecks.getCandidateNames())
                    .setFallbackProvider(new StartupChecker())
                    .setNativeFlag(adRequest.nativeFlag)
                    .setAdUnitId(ChannelChecker.getChannelCode(AppUtils3.getApplication()))
                    .setChannelList(ChannelChecker.getChannelList())
                    .setLogConfigs(buildLogConfigs(adRequest.featureFlags))
                    .build();
        }
        return cachedConfig;
    }



    /**
     * Private, so the holder's instance is the only one.
     */
    private AdSdkConfig() {
    }
}
