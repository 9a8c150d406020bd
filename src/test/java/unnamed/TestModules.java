/*
 * Both steps are guarded, so tests in one process can call setUp repeatedly and still
 * preinitialise AppSdk and register the modules only once.
 */
package unnamed;

import android.app.Application;

/** For tests on a bare Application: the service modules, as MainApplication registers them at start. */
final class TestModules {

    private TestModules() {
    }

    static void setUp(Application app) {
        // preInit runs only when no app config exists yet, with AdConfig5 as the config.
        if (AppSdk.getAppConfig() == null) {
            AppSdk.preInit(app, new AdConfig5());
        }
        // A null lookup for AppConfig means nothing is registered yet; each service interface is
        // then bound by its canonical name to its implementation class.
        if (ModuleRegistry.get(AppConfig.class) == null) {
            ModuleRegistry.register(AppConfig.class.getCanonicalName(), SdkInfoImpl.class);
            ModuleRegistry.register(UserService.class.getCanonicalName(), AdSdkFacade.class);
            ModuleRegistry.register(ActivityService.class.getCanonicalName(), WeChatManager.class);
            ModuleRegistry.register(AuthService.class.getCanonicalName(), AlipayAuthManager.class);
            ModuleRegistry.register(BuyService.class.getCanonicalName(), BuyServiceImpl.class);
            // initAll runs after every register call, so all five modules are initialised with the
            // application together.
            ModuleRegistry.initAll(app);
        }
    }
}
