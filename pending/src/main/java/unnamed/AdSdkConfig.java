package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfig {

    private SdkInitParams cachedConfig;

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

    private LogConfigE[] buildLogConfigs(FeatureFlags featureFlags) {
        if (featureFlags == null) {
            return new LogConfigE[] {
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        } else {
            List<LogConfigE> configs = new ArrayList<>();
            if (featureFlags.isAllowRead()) configs.add(LogConfigE.USER_TAG);
            if (featureFlags.isAllowWrite()) configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            if (featureFlags.isVerbose()) configs.add(LogConfigE.AD_STATIST_LOG);
            if (featureFlags.isStrictMode()) configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            if (featureFlags.isAutoRefresh()) configs.add(LogConfigE.AD_LOAD);
            if (featureFlags.isCompress()) configs.add(LogConfigE.HIGH_ECPM);
            if (featureFlags.isLogging()) configs.add(LogConfigE.NET_REQUEST);
            if (featureFlags.isSecure()) configs.add(LogConfigE.INNER_SENSORS_DATA);
            if (featureFlags.isDebug()) configs.add(LogConfigE.WIND_CONTROL);
            if (featureFlags.isTraceEnabled()) configs.add(LogConfigE.BEHAVIOR);
            if (featureFlags.isRetry()) configs.add(LogConfigE.AD_SOURCE);
            if (featureFlags.isOffline()) configs.add(LogConfigE.PUSH);
            if (featureFlags.isLazyLoad()) configs.add(LogConfigE.AD_LOADER_INTERCEPT);
            return configs.toArray(new LogConfigE[0]); // 转为数组输出
        }
    }

    public SdkInitParams buildConfig(@NonNull AdRequest adRequest) {
        if (cachedConfig == null) {
            SdkInitParams.Builder builder = SdkInitParams.newBuilder()
                    .setUserId(adRequest.userId)
                    .setChannelType(DeviceInfo.isMainChannel() ? 0 : (DeviceInfo.isAltChannel() ? 2 : 1))
                    .setTags(SdkBuildConfig.TAGS)
                    .setInterstitialKey(SdkBuildConfig.INTERSTITIAL_KEY);
            String str = SdkBuildConfig.SLOT_ID;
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
                    .setActivityClass(AdActivity.class)
                    .setRewardVerify(EnvironmentChecks.getRewardVerify())
                    .setDuration(EnvironmentChecks.isDurationEnabled() ? 1 : 0)
                    .setSplashUnitId(0)
                    .setClientSecret(EnvironmentChecks.getClientSecret())
                    .setFallbackProvider(new StartupChecker())
                    .setNativeFlag(adRequest.nativeFlag)
                    .setAdUnitId(ChannelChecker.getAdUnitId(AppUtils3.getApplication()))
                    .setChannelList(ChannelChecker.getChannelList())
                    .setLogConfigs(buildLogConfigs(adRequest.featureFlags))
                    .build();
        }
        return cachedConfig;
    }



    private AdSdkConfig() {
    }
}
