/*
 * Wraps private Android SharedPreferences files, each behind a fresh wrapper that holds the
 * preferences plus one editor. Getters read straight from the file and return the caller's default
 * when no preferences are held. Put methods only stage values in the held editor. Nothing reaches
 * the file until commit2 writes it synchronously or commitAsync hands the editor to
 * BackgroundExecutor3. getInstance keeps one shared wrapper, and clearAll wipes three stores plus
 * MMKV and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class SharedPrefStore {
    /**
     * Volatile so that a thread passing the first null check in getInstance sees a fully built
     * wrapper.
     */
    private static volatile SharedPrefStore instance = null;

    private SharedPreferences        preferences;
    /**
     * Shared by every put on this wrapper, so values staged by different callers are committed
     * together by one commit.
     */
    private SharedPreferences.Editor editor      = null;

    private SharedPrefStore() {
    }

    /**
     * The tertiary store is not cleared here; each factory call builds a new wrapper whose clear2
     * commits immediately.
     */
    public static void clearAll(Context context) {
        SharedPrefStore.openSecondaryStore(context).clear2();
        SharedPrefStore.openAppStore(context).clear2();
        SharedPrefStore.openStore(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * The returned wrappers are discarded, so the only effect is opening the three files ahead of
     * later use.
     */
    public static void warmUpStores() {
        SharedPrefStore.openStore(AppUtils3.getApplication());
        SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        SharedPrefStore.openAppStore(AppUtils3.getApplication());
    }

    public static SharedPrefStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefStore.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a wrapper.
                if (instance == null) {
                    instance = SharedPrefStore.openPreferences(context, StringDecoder.decode(new byte[]{},
                            new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when context is null or opening throws, so callers must check the result; type
     * is passed straight through as the file mode.
     */
    public static SharedPrefStore openPreferences(Context context, String spName, int type) {
        if (context == null) return null;
        try {
            SharedPrefStore manager = new SharedPrefStore();
            manager.preferences = context.getSharedPreferences(spName, type);
            manager.editor = manager.preferences.edit();
            return manager;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SharedPrefStore openStore(Context context) {
        return SharedPrefStore.openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
    }

    public static SharedPrefStore openSecondaryStore(Context context) {
        return SharedPrefStore.openPreferences(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE);
    }

    public static SharedPrefStore openTertiaryStore(Context context) {
        return SharedPrefStore.openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
    }

    public static SharedPrefStore openAppStore(Context context) {
        return SharedPrefStore.openPreferences(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // A missing preferences object gives the default rather than an exception; the other
        // getters follow the same rule.
        return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        // Without an editor the value is dropped silently; with one it stays pending until commit2
        // or commitAsync.
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public boolean contains(String key) {
        return preferences != null && key != null && preferences.contains(key);
    }

    public int getInt(String key, int defaultValue) {
        return preferences != null ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    public void clear2() {
        if (editor != null) {
            // Because this reuses the held editor, the clear is committed together with any values
            // already staged by put calls.
            editor.clear().commit();
        } else if (preferences != null) {
            editor = preferences.edit();
            editor.clear().commit();
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public float getFloat(String key, float defaultValue) {
        return preferences != null ? preferences.getFloat(key, defaultValue) : defaultValue;
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public long getLong(String key, long defaultValue) {
        return preferences != null ? preferences.getLong(key, defaultValue) : defaultValue;
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public String getString(String key, String defaultValue) {
        return preferences != null ? preferences.getString(key, defaultValue) : defaultValue;
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    /**
     * The same editor object goes to the background task, so puts made before that task runs may
     * be committed with it.
     */
    public void commitAsync() {
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    private static void commitInBackground(final SharedPreferences.Editor editor1) {
        BackgroundExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                editor1.commit();
            }
        });
    }

    /**
     * Blocks until written and returns commit's result, or false when there is no editor.
     */
    public boolean commit2() {
        if (editor != null) {
            return editor.commit();
        }
        return false;
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences != null ? preferences.getStringSet(key, defaultValue) : defaultValue;
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> values) {
        if (editor != null) {
            editor.putStringSet(key, values);
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Uses its own new editor and commits at once, leaving values staged in the held editor
     * untouched.
     */
    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
