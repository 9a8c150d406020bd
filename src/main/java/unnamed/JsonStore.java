/*
 * Stores a single JSON settings object as a string in a SecureStore created from the application
 * and a fixed store name. readSettings parses the stored string back into a JSONObject, and
 * writeSettings serializes and saves a whole object, replacing whatever was there before.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final SecureStore store;

    public JsonStore() {
        store = new SecureStore(AppSdk.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * A missing or empty stored value yields a fresh empty JSONObject, so the first read after
     * install returns an object, not null.
     */
    public JSONObject readSettings() {
        long currentTimeMillis=System.currentTimeMillis();
        String json = store.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject settings;
        if (TextUtils.isEmpty(json)) {
            settings = new JSONObject();
        } else {
            try {
                settings = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                // Stored text that fails to parse yields null rather than an empty object, so
                // callers must check for null before using the result.
                settings = null;
            }
        }
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618788L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return settings;
    }

    /**
     * Replaces the whole stored object; a null argument throws NullPointerException at
     * settings.toString() and nothing is written.
     */
    public void writeSettings(JSONObject settings) {
        long currentTimeMillis=System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{},new byte[]{}), settings.toString());
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618788L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
