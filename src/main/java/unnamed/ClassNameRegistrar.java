/*
 * Registers alias-to-implementation pairs with ModuleRegistry. registerAll makes one mapClassNames
 * call per pair, in a fixed order, and each call keys the registry by the canonical name of the
 * first class.
 */
package unnamed;

public class ClassNameRegistrar {

    /**
     * The key is a canonical-name string, not a Class object. The value passed to the registry is
     * the implementation class itself, not an instance of it.
     */
    private static void mapClassNames(Class<?> aliasClass, Class<?> implClass) {
        long startTime = System.currentTimeMillis();
        // 注册别名类到实际实现类的映射
        implClass.getCanonicalName();
        ModuleRegistry.register(aliasClass.getCanonicalName(), implClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Until this runs, none of these five mappings exist in ModuleRegistry. Calling it again
     * registers the same five keys a second time.
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        mapClassNames(AuthService.class, AlipayAuthManager.class);

        mapClassNames(BuyService.class, BuyServiceImpl.class);

        mapClassNames(SdkContract.class, AppInitializer.class);

        mapClassNames(AdInitListener.class, AdLaunchHelper.class);

        mapClassNames(ActivityService.class, WeChatManager.class);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
