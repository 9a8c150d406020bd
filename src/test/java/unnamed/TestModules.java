package unnamed;

import android.app.Application;

/** Registers the app's service modules once per test JVM, as the Application does at start. */
final class TestModules {

    private TestModules() {
    }

    static void setUp(Application app) {
        if (AppSdk.getAppConfig() == null) {
            AppSdk.preInit(app, new AdConfig5());
        }
        if (ModuleRegistry.get(AppConfig.class) == null) {
            register(AppConfig.class, "unnamed.SdkInfoImpl");
            register(UserService.class, "unnamed.AdSdkFacade");
            register(ActivityService.class, "unnamed.WeChatManager");
            register(AuthService.class, "unnamed.AlipayAuthManager");
            register(BuyService.class, "unnamed.BuyServiceImpl");
            ModuleRegistry.initAll(app);
        }
    }

    /** Registers the app's implementation when it is in the build. */
    private static boolean register(Class<?> service, String implementation) {
        try {
            ModuleRegistry.register(service.getCanonicalName(), Class.forName(implementation));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
