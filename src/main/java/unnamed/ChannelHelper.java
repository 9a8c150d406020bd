/*
 * Resolves the app's distribution channel once and caches it in the static channel field. The
 * lookup tries ApkChannelReader2 first. If that gives nothing, it scans the APK's zip entries for
 * a marker-prefixed name and takes the second part of that name. A result that is not an integer
 * is then replaced by a debug-only MediaStoreStorage value and, failing that, by an int stored in
 * the default SharedPreferences. setChannel writes that preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    /**
     * Null means the APK has not been scanned yet. The scan's finally block always leaves this
     * non-null, which is "" when nothing matched, so the scan runs at most once per process.
     */
    private static String channelEntry;
    private static final String PREF_KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int DEFAULT_CHANNEL_ID = ConfigKeys.DEFAULT_CHANNEL;
    public static String channel;

    private static synchronized void scanApkForChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // An entry that contains this string ends the scan through the catch block,
                // keeping whatever entry was matched before it. Among the matching entries, the
                // last one seen wins.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (name.startsWith(marker)) {
                    channelEntry = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Fallback to default if nothing was found
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = ApkChannelReader2.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                scanApkForChannel(context);
            }
            // Only the second element of the split is used. A name that splits into three parts
            // still yields its second part, and one with fewer than two parts leaves the channel
            // as "".
            String[] parts = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (parts.length >= 2) {
                channel = parts[1];
            }
        }

        try {
            // The parse only validates; its result is discarded. In non-debug mode, a non-empty
            // channel that is not numeric passes through unchanged, because only an empty value
            // falls back to preferences.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugConfig.isDebugMode()) {
                MediaStoreStorage store = MediaStoreStorage.getInstance();
                String stored = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // In debug mode, the stored value replaces even a non-empty non-numeric channel.
                channel = stored;
            }
            if (TextUtils.isEmpty(channel)) {
                // If nothing was ever stored, this yields DEFAULT_CHANNEL_ID.
                channel = String.valueOf(readStoredChannel(context));
            }
        }

        return channel;
    }

    private static int readStoredChannel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int value = prefs.getInt(PREF_KEY_CHANNEL, DEFAULT_CHANNEL_ID);
        return value;
    }

    public static void setChannel(Context context, int channelId) {
        // -1 is mapped to the default id. The cached static channel is not updated, so getChannel
        // keeps returning its earlier result in this process.
        if (channelId == -1) {
            storeChannel(context, DEFAULT_CHANNEL_ID);
        } else {
            storeChannel(context, channelId);
        }
    }

    private static void storeChannel(Context context, int channelId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_KEY_CHANNEL, channelId);
        // apply() commits to memory at once and writes to disk in the background.
        editor.apply();
    }
}
