/*
 * Deprecated process-wide singleton created lazily with double-checked locking. Its constructor
 * keeps nothing from the context, and trackEvent and flush do no work, so a call has no effect
 * beyond the lookup.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ConfigManager {

    /**
     * volatile lets threads that skip the lock see a fully constructed instance.
     */
    private static volatile ConfigManager instance;

    public static ConfigManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigManager.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance. The constructor receives the context from the first caller that gets
                // here.
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        ConfigManager configManager = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618461L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configManager;
    }

    private ConfigManager(Context context) {
    }

    /**
     * The event name is ignored.
     */
    public void trackEvent(String eventName) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618461L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618461L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
