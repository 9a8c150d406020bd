/*
 * Process-wide singleton that drives app startup in two phases. init() restores MMKV,
 * pre-initializes Umeng and sets up ad SDK logging; start(callback) then stores the launch
 * callback, pre-initializes the ad service in limited mode and registers other components. The
 * analytics phase, initAnalytics, runs inside start when SettingsStore already reports consent, or
 * otherwise from onPrivacyAgreed. The static initialized flag makes sure initAnalytics runs at
 * most once per process. start must come before anything that reaches registerComponents or
 * trackLaunchEvent, because both write into launchCallback.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer2 {

    private final Application application;

    /**
     * Filled from Holder while this class initializes, so both getInstance methods return the same
     * object.
     */
    private static final AppInitializer2 INSTANCE = Holder.getInstance();

    private AppInitializer2() {
        // The application is read once at construction, so AppUtils3 must already hold it before
        // the first getInstance call.
        this.application = AppUtils3.getApplication();
    }

    /**
     * Null until start assigns it. registerComponents and trackLaunchEvent both set
     * mainActivityClass on it.
     */
    private AdConfig5 launchCallback;

    /**
     * 初始化标志
     */
    private static boolean initialized = false;

    public static class Holder {

        private static final AppInitializer2 INSTANCE = new AppInitializer2();

        private Holder() {
        }

        public static AppInitializer2 getInstance() {
            return INSTANCE;
        }
    }

    public static AppInitializer2 getInstance() {
        return INSTANCE;
    }

    /**
     * 注册当前项目所属的所有组件
     *
     */
    private void registerComponents() {
        // The ad service is pre-initialized in limited mode here. trackLaunchEvent later turns
        // limited mode off before the full init.
        ComponentManager.Companion.getInstance().getAdService().setLimitedMode(application, true);

        FeatureFlags featureFlags = new FeatureFlags();
        featureFlags.enableCoreFeatures();

        // Set before preInit so the ad service receives the callback with its main activity
        // already filled in.
        launchCallback.mainActivityClass = MainActivity.class;

        ComponentManager.Companion.getInstance().getAdService().preInit(application, launchCallback);

        // In debug builds only, this device's id is registered as the ad test device.
        if (DebugConfig.isDebug()) {
            String deviceId = DeviceInfo.getDeviceId(application);
            ComponentManager.Companion.getInstance().getAdService().setTestDeviceId(deviceId);
        }

        ComponentManager.Companion.getInstance().getUserService().init(application);
    }

    private void initUmeng(){
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Umeng pre-init needs the manifest app key and the channel. Full init follows later in
        // initUmengCrash.
        String channel = String.valueOf(ChannelHelper.getChannel(application));
        // 友盟预初始化
        UMConfigure.preInit(application, appKey, channel);

        // 页面采集模式设为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Order matters: trackLaunchEvent fully initializes the ad and report services first, then
     * crash reporting starts, then stat, push, SensorsData identity and sharing.
     */
    private void initAnalytics() {

        trackLaunchEvent();

        initUmengCrash();

        // Activation is reported only when a login token exists and the MMKV flag is not yet set.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getToken()) && !SettingsStore.getInstance().isMmkvFlagSet()) {
            ComponentManager.Companion.getInstance().getStatService().reportActivation();
        }

        ComponentManager.Companion.getInstance().getStatService().openApp();

        ComponentManager.Companion.getInstance().getPushService().start();

        String deviceId = DeviceInfo.getDeviceId(AppUtils3.getApplication());
        // SensorsData 登录 ID
        String loginId = ConfigKeys.IDENTITY_PREFIX +StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;
        SensorsDataAPI.sharedInstance().identify(loginId);
        try {
            JSONObject profile = new JSONObject();
            // Guards charAt against an empty id. For the id "ab9F", c becomes 'f', and its code
            // and the slot from computeSlot are added to the profile.
            if (!TextUtils.isEmpty(deviceId)) {
                char c = deviceId.charAt(deviceId.length() - 1);
                c = Character.toLowerCase(c);
                int asc8 = CodeUtils.charCode8(c);
                int abcValue = CodeUtils.computeSlot(deviceId);
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), c);
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), asc8);
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abcValue);
            }
            // The manufacturer is always added, even when the device id is empty.
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsUtil.pushProfile(profile, true);
        } catch (Exception ignore) {
        }
        // Any exception in the profile block is swallowed, so sharing setup still runs.
        ComponentManager.Companion.getInstance().getShareService().init(application);
    }

    private void initAdSdk() {
        // Logging config for the ad SDK: disabled, start index 0, at most 7 entries.
        LogFormatConfig config = LogFormatConfig.builder()
                .enabled(false)
                .startIndex(0)
                .maxCount(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        CCManager.init(new RequestCallback(config) {
            @Override
            public boolean isLogEnabled(int index, @Nullable String label) {
                return DebugConfig.isDebug();
            }
        });
    }

    private void initPluginService() {
        ComponentManager.Companion.getInstance().getPluginService().init();
    }

    private void initUmengCrash() {
        String appkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channelId = String.valueOf(ChannelHelper.getChannel(AppUtils3.getApplication()));
        String vc = Integer.toString(AppUtils4.getVersionCode(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName()));
        String vn = AppUtils4.getVersionName(AppUtils3.getApplication(), AppUtils3.getApplication().getPackageName());
        // Debug builds report the int saved in SettingsStore, and release builds report
        // ConfigKeys.VERSION_CODE.
        String change = Integer.toString(DebugConfig.isDebug() ? SettingsStore.getInstance().getSavedInt() : ConfigKeys.VERSION_CODE);

        // 友盟正式初始化
        UMConfigure.init(AppUtils3.getApplication(), appkey, channelId, UMConfigure.DEVICE_TYPE_PHONE, ConfigKeys.UMENG_PUSH_SECRET);

        // 设置崩溃上报的版本信息
        UMCrash.setAppVersion(vn, change, vc);

        // 崩溃时附带的自定义信息
        UMCrash.registerUMCrashCallback(new UMCrashCallback(){
            @Override
            public String onCallback() {
                // change is captured when the callback is registered, so every crash report
                // carries the value computed at that point.
                String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + change;
                return key;
            }
        });

        // Passes the same channel, version name and change value to the file logger.
        FileLogger2.getInstance().report(channelId, vn, change);
    }

    /**
     * 注册数据
     */
    private void trackLaunchEvent() {
        // 获取用户名
        String name = ComponentManager.Companion.getInstance().getAccountService().getUserName();

        // Falls back to the channel when the user name is null or empty.
        String id = TextUtils.isEmpty(name) ? ChannelHelper.getChannel(AppUtils3.getApplication()) : name;

        // 神策数据统计
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            // A tracking failure is only printed; ad and report init below still run.
            e.printStackTrace();
        }

        // Limited mode is turned off before the full ad init, which follows the earlier limited
        // preInit.
        ComponentManager.Companion.getInstance().getAdService().setLimitedMode(application, false);

        launchCallback.mainActivityClass = MainActivity.class;

        ComponentManager.Companion.getInstance().getAdService().init(application, launchCallback);

        // After the report service starts, syncUserProfile pulls the user profile.
        ComponentManager.Companion.getInstance().getReportService().init(AppUtils3.getApplication());

        // 同步用户数据
        syncUserProfile();
    }

    /**
     * 执行启动业务
     *
     * @param callback 启动回调
     */
    public void start(AdConfig5 callback) {

        // Must be assigned first, because registerComponents below dereferences it.
        this.launchCallback = callback;

        ComponentManager.Companion.getInstance().getStatService().openApp();

        ScreenBitmapUtils.ensureInitialized(application);

        SensorsUtil.initSensors(application);

        // Account preload goes to the IO executor and the stores warm up in the background, so
        // start does not wait for either.
        BackgroundExecutor3.runInBackground(() -> {
            BackgroundExecutor3.runOnIo(() -> ComponentManager.Companion.getInstance().getAccountService().preload());
            SharedPrefStore.warmUpStores();
        });

        registerComponents();

        try {
            JSONObject super_prop = new JSONObject() ;
            super_prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdService().getSDKVersionCode()) ;
            super_prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdService().getSDKVersionName()) ;
            // Super properties are attached by SensorsData to every later event, so the ad SDK
            // version travels with all tracking.
            SensorsDataAPI.sharedInstance().registerSuperProperties(super_prop);
        } catch (JSONException exception) {
        }

        // 已同意隐私协议时直接初始化
        if (SettingsStore.getInstance().isOptionalFlagSet()) {
            // Set before initAnalytics, so a later onPrivacyAgreed returns without running it
            // again.
            initialized = true;
            initAnalytics();
        }

        // The plugin service starts whether or not consent is recorded.
        initPluginService();
    }

    /**
     * 用户同意隐私协议后初始化
     */
    public void onPrivacyAgreed() {
        // 避免重复初始化
        if (initialized) {
            // If analytics already ran, from start or an earlier call, nothing is repeated,
            // including the flag write and enableSDK.
            return;
        }

        initialized = true;

        // Records consent in SettingsStore before the analytics setup runs.
        SettingsStore.getInstance().setFlagTrue();

        initAnalytics();

        // SensorsData is enabled after initAnalytics, and the login id is then identified again.
        SensorsDataAPI.enableSDK();

        String deviceId = DeviceInfo.getDeviceId(AppUtils3.getApplication());
        // SensorsData 登录 ID
        String loginId = ConfigKeys.IDENTITY_PREFIX +StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;
        SensorsDataAPI.sharedInstance().identify(loginId);
    }

    /**
     * 同步用户数据
     */
    public void syncUserProfile() {
        ComponentManager.Companion.getInstance().getUserService().syncProfile();
    }

    /**
     * SDK初始化
     */
    public void init() {
        // 恢复Mmkv
        MmkvManager.getInstance().restore();

        // Runs after MMKV is restored, so settings read during setup come from the restored store.
        // None of these steps touches launchCallback.
        initUmeng();

        initAdSdk();

        // 初始化本地上传
        LocalUploader.getInstance().init(application);
    }
}
