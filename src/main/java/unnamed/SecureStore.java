/*
 * Thin wrapper over one private SharedPreferences file. getString returns null for a missing key.
 * putString saves with apply, which updates memory at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings kept in the app's private preferences file of the given name. */
public class SecureStore {
    private final SharedPreferences preferences;

    public SecureStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
