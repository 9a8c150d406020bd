/*
 * Saves and reads one string setting under a fixed decoded key through MediaStoreStorage, behind a
 * lazily created singleton.
 */
package unnamed;

public class SettingsManager2 {
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile SettingsManager2 instance;

    private SettingsManager2(){}

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static SettingsManager2 getInstance(){
        if (instance == null){
            synchronized (SettingsManager2.class){
                if (instance == null){
                    instance = new SettingsManager2();
                }
            }
        }
        return instance;
    }

    public void saveValue(String val){
        MediaStoreStorage.getInstance().putString(prefKey, val);
    }

    public String getValue(){
        // Returns an empty string, not null, when nothing was saved.
        return MediaStoreStorage.getInstance().getString(prefKey, "");
    }
}
