/*
 * Wraps one private SharedPreferences file with typed get and put calls. Every put and remove
 * builds its own editor and commits it at once with commit(), which writes synchronously, so each
 * call blocks its thread until the file is written and separate puts are never batched. Getters
 * supply fixed defaults for missing keys: false, an empty string, 0, 0L and 0.0f, except
 * getBooleanWithDefault, which takes the caller's. Because a missing key and a stored default read
 * the same, contains is the only way here to tell them apart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    /**
     * Set once in the constructor; all reads and writes go through it.
     */
    private SharedPreferences prefs;

    /**
     * MODE_PRIVATE keeps the file to this app; helpers built with the same file name in one
     * process share the same stored data.
     */
    public SharedPrefsHelper(Context context, String spFileName) {
        prefs = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }


    /**
     * commit() reports success as a boolean, which this method does not return; remove is the only
     * method here that hands it back.
     */
    public void putString(String key, String value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long start = System.currentTimeMillis();

        boolean booleanWithDefault = prefs.getBoolean(key, defaultValue);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanWithDefault;
    }


    /**
     * Returns commit()'s result, true once the removal is written; removing a key that is absent
     * still commits.
     */
    public boolean remove(String key) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        boolean remove = editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remove;
    }

    /**
     * Same as getBooleanWithDefault(key, false).
     */
    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();

        boolean aBoolean = prefs.getBoolean(key, false);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aBoolean;
    }

    /**
     * A key stored under another type, such as by putInt, makes the SharedPreferences getter throw
     * ClassCastException instead of returning the default; the same holds for every typed getter
     * here.
     */
    public String getString(String key) {
        long start = System.currentTimeMillis();

        String string = prefs.getString(key, "");
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();

        boolean contains = prefs.contains(key);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Reads only ints; a value written by putLong under this key throws ClassCastException rather
     * than being narrowed.
     */
    public int getInt(String key) {
        long start = System.currentTimeMillis();

        int anInt = prefs.getInt(key, 0);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return anInt;
    }

    /**
     * Returns 0L for a missing key, the same as a stored zero.
     */
    public long getLong(String key) {
        long start = System.currentTimeMillis();

        long aLong = prefs.getLong(key, 0L);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aLong;
    }

    /**
     * Stored as a float, so read it back with getFloat; getInt or getLong on this key would throw.
     */
    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes through commit() like every put, so calling this on the main thread blocks it for the
     * disk write.
     */
    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns 0.0f for a missing key, the same as a stored zero.
     */
    public float getFloat(String key) {
        long start = System.currentTimeMillis();

        float aFloat = prefs.getFloat(key, 0.0f);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618973L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aFloat;
    }
}
