/*
 * Registers four fixed key-to-target class pairs with ModuleRegistry. Each target is stored under
 * the canonical name of its key class.
 */
package unnamed;

/**
 * 以类的规范名为键，注册类之间的映射关系。
 */
public class ClassMappingRegistry {

    private static void registerMapping(Class<?> keyClass, Class<?> targetClass) {
        long startTime = System.currentTimeMillis();
        // The key classes are top-level classes of this package, so each canonical name has the
        // form "unnamed.AppConfig".
        String keyClassCanonicalName = keyClass.getCanonicalName();
        targetClass.getCanonicalName();

        ModuleRegistry.register(keyClassCanonicalName, targetClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers one pair independently of the others. A caller must run this before
     * anything looks these keys up in ModuleRegistry.
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerMapping(AppConfig.class, SdkInfoImpl.class);
        registerMapping(BannerAdLoaderAlias.class, CityModule.class);
        registerMapping(AccountService.class, TimedStore.class);
        registerMapping(UserService.class, AdSdkFacade.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
