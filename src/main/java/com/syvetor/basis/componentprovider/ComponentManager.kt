/*
 * A single instance, reached through instance or getProvider(), hands out one holder per module.
 * AdService, MdidProvider and AppProvider are per-instance objects, and the other holders are
 * Kotlin objects. AdService keeps a limited-mode flag and writes it into every AdConfig5 before
 * passing the config to AppSdk, so preInit and init see the same consent state, and setLimitedMode
 * also updates the SDK's live config. Most other holders return fixed empty values or do nothing.
 * EventProvider forwards events to Sensors, DeviceProvider reads the Android id, and
 * DebugComponent looks up the main-business service by its route.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import android.provider.Settings
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.main.MainActivity
import unnamed.AdConfig5
import unnamed.AppConfig
import unnamed.AppSdk
import unnamed.ModuleRegistry
import org.json.JSONObject
import com.yao.guang.debugtools.model.DebugModel

/**
 * Finds the app's modules (ad SDK, user, account, stats, push...) for the base code. The ad SDK is part of this app and
 * is started from here; modules that this app doesn't carry (push, share, plugins) answer with their "nothing" values.
 */
class ComponentManager private constructor() {

    companion object {
        /**
         * Created eagerly the first time the companion is used.
         */
        private val INSTANCE = ComponentManager()

        @JvmStatic
        val instance: ComponentManager
            get() = INSTANCE

        /**
         * Called on the class, getProvider() returns the manager. The member function of the same
         * name, called on the manager, returns the AppProvider instead.
         */
        fun getProvider(): ComponentManager = INSTANCE
    }

    private val adService = AdService()
    private val mdidProvider = MdidProvider()
    private val appProvider = AppProvider()

    fun getAdService(): AdService = adService

    fun getUserService(): UserService = UserService

    fun getAccountService(): AccountService = AccountService

    fun getStatService(): StatService = StatService

    fun getPushService(): IPushService = PushService

    fun getShareService(): ShareService = ShareService

    fun getPluginService(): PluginService = PluginService

    fun getReportService(): ReportService = ReportService

    fun getConfigComponent(): ConfigComponent = ConfigComponent

    fun getAppComponent(): AppComponent = AppComponent

    fun getComponentProvider(): ComponentProvider = ComponentProvider

    fun getMdidProvider(): MdidProvider = mdidProvider

    fun getProvider(): AppProvider = appProvider

    fun getDeviceProvider(): DeviceProvider = DeviceProvider

    fun getStartConfig(): StartConfig = StartConfig

    fun getDeviceComponent(): DeviceComponent = DeviceComponent

    fun getEventProvider(): EventProvider = EventProvider

    fun getDataProvider(): DataProvider = DataProvider

    fun getAccountProvider(): AccountProvider = AccountProvider

    /**
     * Returns the same object as getAccountProvider().
     */
    fun getUserProvider(): AccountProvider = AccountProvider

    fun getRewardProvider(): RewardProvider = RewardProvider

    fun getStatusProvider(): StatusProvider = StatusProvider

    fun getAdConstants(): AdConstants = AdConstants

    /** The ad SDK as the app starts it: the start params become the SDK's AdConfig5. */
    class AdService {
        /**
         * Starts out true, so until setLimitedMode(application, false) every config is sent with
         * allowed set to false.
         */
        private var limitedMode = true
        private var testDeviceId: String? = null

        /** Limited mode (before privacy consent): the SDK may not read device ids. */
        fun setLimitedMode(application: Application, limited: Boolean) {
            limitedMode = limited
            // When the SDK has no config yet, only the flag changes, and the next preInit or init
            // carries it.
            AppSdk.getAppConfig()?.allowed = !limited
        }

        fun preInit(application: Application, params: AdConfig5) {
            // This overwrites whatever allowed value the caller had put in params.
            params.allowed = !limitedMode
            AppSdk.preInit(application, params)
        }

        fun init(application: Application, params: AdConfig5) {
            params.allowed = !limitedMode
            AppSdk.init(application, params)
        }

        fun setTestDeviceId(deviceId: String?) {
            testDeviceId = deviceId
            // Test mode is on for any non-empty id and off for null or an empty id. The id itself
            // is only stored here.
            AppSdk.getInstance().setTestMode(!deviceId.isNullOrEmpty())
        }

        /**
         * Returns 0 here, and "" from getSDKVersionName, when no AppConfig module is registered.
         */
        fun getSDKVersionCode(): Int = ModuleRegistry.get(AppConfig::class.java)?.sdkVersionCode ?: 0

        fun getSDKVersionName(): String = ModuleRegistry.get(AppConfig::class.java)?.sdkVersionName ?: ""

        /** The app-facing handle of an ad position: the request carries its listener. */
        fun createAd(request: unnamed.AdRequest, listener: unnamed.AdEventListener?): unnamed.AdHolder {
            // The request is changed in place, so this listener replaces any earlier one. Each
            // call returns a new holder.
            request.setListener(listener)
            return unnamed.AdHolderImpl(request)
        }

        /** The same handle for an ad shown in the request's own container. */
        fun createContainerAd(activity: android.app.Activity?, request: unnamed.AdRequest, listener: unnamed.AdEventListener?): unnamed.AdHolder {
            // The activity is stored on the request before it is handed on to createAd.
            request.setActivity(activity)
            return createAd(request, listener)
        }

        /** The handle of a feed ad laid over a page (FeedAdViewController sets its listener). */
        fun createAdHolder(request: unnamed.AdRequest): unnamed.AdHolder = unnamed.AdHolderImpl(request)

        /** Shows a loaded ad that the page asks for. */
        fun showAd(activity: android.app.Activity?, item: JSONObject, ad: unnamed.AdHolder) {
            // Neither item nor the ad position is read here; only ad.display(activity) is called.
            ad.display(activity)
        }

        /** An ad position is blocked while the SDK may not show ads. */
        fun isAdBlocked(adId: String?): Boolean = !AppSdk.isAdEnabled()

        /** The SDK's own full-screen ad activity (none in this app), kept out of the activity stack. */
        fun getAdActivityName(): String? = null

        /** Whether a full-screen ad is on screen (the splash ad is then not shown again). */
        fun isAdShowing(): Boolean = false

        fun onAppForeground() {}

        fun onAppBackground() {}
    }

    object UserService {
        fun init(application: Application) {}

        /** The base module's user record (register time); none before the base module has synced the profile. */
        fun getUserInfo(): unnamed.UserInfo2? = null

        fun syncProfile() {}
    }

    object AccountService {
        /**
         * The account stubs return "" rather than null.
         */
        fun getToken(): String = ""

        fun getUserName(): String = ""

        fun preload() {}
    }

    object StatService {
        fun openApp() {}

        fun reportActivation() {}
    }

    object PushService : IPushService {
        override fun start() {}
    }

    object ShareService {
        fun init(application: Application) {}
    }

    object PluginService {
        fun init() {}
    }

    object ReportService {
        fun init(application: Application) {}
    }

    /** Overrides set by a debug build; none in a release build. */
    object ConfigComponent {
        fun getEnabledOverride(): Boolean? = null
    }

    object AppComponent {
        fun getSpecialEnvironmentOverride(): Boolean? = null
    }

    object ComponentProvider {
        fun getComponentValue(): String? = null
    }

    /** OAID/cdid as the MSA service reported them (none until it does). */
    class MdidProvider {
        /**
         * A single bean for the life of the manager. getMdidInfo returns the same object every
         * time, so whatever fills it in is seen by every reader.
         */
        private val mdidInfo = MdidInfoBean()

        fun getMdidInfo(): MdidInfoBean = mdidInfo

        /**
         * Returns the id unchanged, including null.
         */
        fun transformDeviceId(deviceId: String?): String? = deviceId
    }

    class AppProvider {
        fun isEnabled(): Boolean = true

        /**
         * Returns "" until the SDK has a config.
         */
        fun getAppLabel(): String = AppSdk.getAppConfig()?.appName ?: ""

        fun getDebugComponent(): DebugComponent = DebugComponent

        /** The value RouteStateStore keeps, as a module gives it (none here). */
        fun getCurrentValue(): String? = null
    }

    /** Ids of this device as the platform gives them (read only after consent by DeviceInfo). */
    object DeviceProvider {
        fun getDeviceIdentifier(): String? = androidId()

        fun getUniqueId(): String? = androidId()

        /**
         * Returns null until AppSdk holds an Application. Otherwise it reads ANDROID_ID through
         * that application's content resolver.
         */
        private fun androidId(): String? = AppSdk.getApplication()?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    /** Parameters the app was started with (none from a launcher start). */
    object StartConfig {
        fun getStartParams(): String? = null
    }

    object DeviceComponent {
        fun prepare() {}
    }

    /** App events go to the app's analytics (Sensors). */
    object EventProvider {
        fun onEvent(name: String?, properties: JSONObject?) {
            // Passes the name and properties unchanged to Sensors' track().
            SensorsDataAPI.sharedInstance().track(name, properties)
        }
    }

    object DataProvider {
        fun clear() {}
    }

    /** The signed-in account as the account module gives it (no account module: empty ids). */
    object AccountProvider {
        fun getUserId(): String = ""

        fun getShareId(): String = ""

        fun getAccountId(): String = ""
    }

    object RewardProvider {
        fun onTimeout() {}

        fun onRewardResult(success: Boolean, adTriggered: Boolean) {}
    }

    object StatusProvider {
        fun refresh() {}
    }

    object AdConstants {
        /** Error code of an ad the user skipped. */
        fun getSkipErrorCode(): Int = -1
    }

    /** The debug menu's page of the app's main business (the main-business service, found by its route). */
    object DebugComponent {
        /**
         * For a provider route, navigation() returns the provider instance. The as? cast gives
         * null when nothing, or something other than IMainBusinessService, answers the route, and
         * then there is no DebugModel.
         */
        fun getDebugModel(): DebugModel? = (ARouter.getInstance().build(MainActivity.MAIN_BUSINESS_ROUTE)
            .navigation() as? IMainBusinessService)?.createDebugModel()
    }
}
