package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Caches {@link AlarmScheduler} instances by name.
 */
public class PrefsManager {
    private HashMap<String, AlarmScheduler> prefsCache = new HashMap<>();
    private Context appContext;
    private static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PrefsManager instance;

    private PrefsManager(Context context) {

        Context appCxt = context.getApplicationContext();
        this.appContext = appCxt != null ? appCxt : context;
    }

    /**
     * Gets instance of this class.
     *
     * @param context Context used for creating the cached instances
     * @return The instance
     */
    public static PrefsManager getInstance(Context context) {
        long start_time = System.currentTimeMillis();
        if (instance == null) {
            instance = new PrefsManager(context);
        }

        PrefsManager prefsManager = instance;
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300618720L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return prefsManager;
    }

    /**
     * Gets an {@link AlarmScheduler} instance that is specified by combining package name
     * with {@code name}.
     *
     * <p>Multithread safe.
     *
     * @param name Identifier of the instance that is to be loaded
     * @return The cached or newly created instance, or {@code null} if {@code name} is
     * {@code null} or empty
     */
    public AlarmScheduler getPrefs(String name) {

        long start_time = System.currentTimeMillis();
        if (TextUtils.isEmpty(name)) {
            long end_time = System.currentTimeMillis();
            long use_time = end_time - start_time;
            if (use_time > 1705300618720L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return null;
        }

        HashMap<String, AlarmScheduler> hashMap = prefsCache;
        AlarmScheduler prefs;
        try {
            synchronized (hashMap) {
                prefs = prefsCache.get(name);
                if (prefs == null) {
                    prefs = new AlarmScheduler(appContext,
                                    appContext.getPackageName() + keySeparator + name);
                    prefsCache.put(name, prefs);
                }
            }
        } finally {
            long end_time = System.currentTimeMillis();
            long use_time = end_time - start_time;
            if (use_time > 1705300618720L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        return prefs;
    }
}
