/*
 * Lazily creates and holds one process-wide AdProvider. Double-checked locking on a volatile field
 * lets only one thread run createInstance. createInstance prefers the provider class named in
 * AppConfig, built reflectively with its no-arg constructor. It falls back to EventReporter6 when
 * the config asks for the default, names no class, or construction throws an Exception.
 */
package unnamed;

public class ServiceProvider {
    private static volatile AdProvider instance;

    public static AdProvider getInstance() {
        long startTime = System.currentTimeMillis();
        // The first check, without the lock, is the fast path. The second check, inside the lock,
        // stops a thread that was waiting from creating a second instance.
        if (instance == null) {
            try {
                synchronized (AdProvider.class) {
                    if (instance == null) {
                        createInstance();
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705300618907L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Errors from creation are rethrown after the timing check. createInstance assigns
                // the field only on success, so instance stays null and a later call retries.
                throw e;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618907L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static void createInstance() {
        long startTime = System.currentTimeMillis();
        // AppConfig comes from ModuleRegistry and must be registered before the first getInstance
        // call, since its methods are called on the result directly.
        AppConfig appConfig = ModuleRegistry.get(AppConfig.class);
        if (!appConfig.useDefaultProvider() && appConfig.getProviderClass() != null) {
            Class<? extends AdProvider> providerClass = appConfig.getProviderClass();
            try {
                // Class.newInstance needs an accessible no-arg constructor; any Exception it
                // throws drops through to the default below.
                instance = providerClass.newInstance();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705300618907L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } catch (Exception e) {
                // Fall back to the default implementation
            }
        }
        instance = new EventReporter6();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618907L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
