package com.syvetor.basis.componentprovider

import android.app.Application
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.AdConfig5
import unnamed.AppConfig
import unnamed.AppSdk
import unnamed.ModuleRegistry

/**
 * Finds the app's modules (ad SDK, user, account, stats, push...) for the base code. The ad SDK is part of this app and
 * is started from here; modules that this app doesn't carry (push, share, plugins) answer with their "nothing" values.
 */
class ComponentManager private constructor() {

    companion object {
        private val INSTANCE = ComponentManager()

        @JvmStatic
        val instance: ComponentManager
            get() = INSTANCE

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

    /** The ad SDK as the app starts it: the start params become the SDK's AdConfig5. */
    class AdService {
        private var limitedMode = true
        private var testDeviceId: String? = null

        /** Limited mode (before privacy consent): the SDK may not read device ids. */
        fun setLimitedMode(application: Application, limited: Boolean) {
            limitedMode = limited
            AppSdk.getAppConfig()?.allowed = !limited
        }

        fun preInit(application: Application, params: AdConfig5) {
            params.allowed = !limitedMode
            AppSdk.preInit(application, params)
        }

        fun init(application: Application, params: AdConfig5) {
            params.allowed = !limitedMode
            AppSdk.init(application, params)
        }

        fun setTestDeviceId(deviceId: String?) {
            testDeviceId = deviceId
            AppSdk.getInstance().setTestMode(!deviceId.isNullOrEmpty())
        }

        fun getSDKVersionCode(): Int = ModuleRegistry.get(AppConfig::class.java)?.sdkVersionCode ?: 0

        fun getSDKVersionName(): String = ModuleRegistry.get(AppConfig::class.java)?.sdkVersionName ?: ""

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

        fun syncProfile() {}
    }

    object AccountService {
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
        private val mdidInfo = MdidInfoBean()

        fun getMdidInfo(): MdidInfoBean = mdidInfo

        fun transformDeviceId(deviceId: String?): String? = deviceId
    }

    class AppProvider {
        fun isEnabled(): Boolean = true

        fun getAppLabel(): String = AppSdk.getAppConfig()?.appName ?: ""

        /** The value RouteStateStore keeps, as a module gives it (none here). */
        fun getCurrentValue(): String? = null
    }
}
