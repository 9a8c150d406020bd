/*
 * Reads and writes one boolean flag in the app's SharedPrefStore through a single instance held by
 * a lazy holder class.
 */
package unnamed;

public class FlagStore implements FlagSource {
    public static FlagStore getInstance() {
        return SingletonHolder.getInstance();
    }
    @Override
    public boolean isFeatureOn() {
        // Returns false until setFeatureOn has stored a value.
        return SharedPrefStore.openAppStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
    @Override
    public boolean setFeatureOn(boolean enabled) {
        SharedPrefStore pref = SharedPrefStore.openAppStore(AppUtils3.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // The return value is the result of commit2, so a write that is not persisted reports
        // false.
        return pref.commit2();
    }

    /**
     * INSTANCE is created when the holder class is first initialised, which the JVM does once per
     * class loader and in a thread-safe way.
     */
    public static class SingletonHolder {
        private static final FlagStore INSTANCE = new FlagStore();

        public static FlagStore getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }
}
