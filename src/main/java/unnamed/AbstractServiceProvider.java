/*
 * Gives AdProvider implementations a default provideService that looks up the AppConfig instance
 * in ModuleRegistry by its class and returns it unchanged.
 */
package unnamed;

public abstract class AbstractServiceProvider implements AdProvider {
    public AppConfig provideService() {
        long currentTimeMillis = System.currentTimeMillis();
        final AppConfig config = ModuleRegistry.get(AppConfig.class);
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618907L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }
}
