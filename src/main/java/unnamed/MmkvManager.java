/*
 * Lazily opens each named store once through MmkvFactory and caches it in a map guarded by this
 * instance's lock, so every caller asking for the same name shares one MMKV.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/** Opens the app's MMKV stores by name (through MmkvFactory, so per process) and keeps them open. */
public class MmkvManager {
    private static final MmkvManager INSTANCE = new MmkvManager();
    private final Map<String, MMKV> stores = new HashMap<>();

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    /** Points MMKV at the app's files directory (a no-op when it already is). */
    public void restore() {
        if (AppSdk.getApplication() != null) {
            MMKV.initialize(AppSdk.getApplication());
        }
    }

    public synchronized MMKV getMmkv(String name) {
        // A null root dir means MMKV is not initialised in this process, so restore runs first; if
        // AppSdk has no Application yet, restore does nothing.
        if (MMKV.getRootDir() == null) {
            restore();
        }
        MMKV store = stores.get(name);
        if (store == null) {
            store = MmkvFactory.getMmkv(name);
            stores.put(name, store);
        }
        return store;
    }

    /**
     * get and getStore are both aliases of getMmkv.
     */
    public MMKV get(String name) {
        return getMmkv(name);
    }

    public MMKV getStore(String name) {
        return getMmkv(name);
    }

    public synchronized void clearAll() {
        // Empties only the stores opened through this manager; they stay cached and open
        // afterwards.
        for (MMKV store : stores.values()) {
            store.clearAll();
        }
    }
}
