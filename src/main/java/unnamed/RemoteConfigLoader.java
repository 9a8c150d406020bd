/*
 * Process-wide singleton over the MMKV instance named "remote_config", fetched through MmkvManager
 * on every read. getActiveKey reads "active_key" and getAvailableKeys reads "keys". load reads the
 * active key at once on the calling thread and only posts the callback.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The remote-config keys the account and the reports carry: the active key and the keys available on this device,
 * kept in MMKV so that the next start has them. load() hands the active key to its callback on the main thread.
 */
public class RemoteConfigLoader {

    public interface Callback {
        void onLoaded(String activeKey);
    }

    private static final RemoteConfigLoader INSTANCE = new RemoteConfigLoader();
    private static final String STORE = "remote_config";

    public static RemoteConfigLoader getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        return MmkvManager.getInstance().getMmkv(STORE);
    }

    public String getActiveKey() {
        return store().decodeString("active_key", "");
    }

    public Set<String> getAvailableKeys() {
        Set<String> keys = store().decodeStringSet("keys", new HashSet<>());
        // If the store hands back null, callers get an immutable empty set instead.
        return keys == null ? Collections.emptySet() : keys;
    }

    public void load(Context context, Callback callback) {
        // Read before posting, so the callback receives the key as it stood when load was called,
        // even if it changes before the main thread runs.
        String activeKey = getActiveKey();
        HandlerUtils.postToMain(() -> callback.onLoaded(activeKey));
    }
}
