/*
 * Gets a string for a key in three ways. From the clipboard, when its first item starts with
 * "key:". From a content provider whose authority is the key. From a private SharedPreferences
 * file, which makes up a random UUID the first time and keeps it. The first two give null when
 * nothing matches.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.UUID;

/** Debug builds only: a device id handed in by the tester (clipboard "key:value", a content provider) or kept in a local store. */
public final class ProviderParams {
    private static final String STORE = "provider_params";

    private ProviderParams() {
    }

    public static String readClipboardValue(Context context, String key) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || TextUtils.isEmpty(key) || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        String text = clip.getItemAt(0).getText().toString();
        String prefix = key + ":";
        // Only text that begins with the exact key and a colon counts: for key "id", clipboard
        // text "id: abc " gives "abc", while "ID:abc" gives null.
        return text.startsWith(prefix) ? text.substring(prefix.length()).trim() : null;
    }

    public static String readProviderValue(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://" + key), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getOrLoadValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences hold the value
            // at once, so a second call in the same process returns the same UUID.
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
