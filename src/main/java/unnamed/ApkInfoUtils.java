/*
 * Reads distribution channel data from the app's own installed APK. Every lookup starts from
 * getApkSourcePath, which takes ApplicationInfo.sourceDir, and passes that file to
 * ApkChannelReader, asking either for a ChannelInfo or for a key/value map. The string helpers
 * then pick one value out of those results. A missing path, info object or map makes the call
 * return null, or the caller's default in getChannelOrDefault2. Each method also measures its own
 * elapsed milliseconds and prints them only when a fixed threshold is passed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * ApkInfoUtils
 *
 */
public final class ApkInfoUtils {

    /**
     * Only static helpers exist here; the class is final and cannot be instantiated.
     */
    private ApkInfoUtils() {
        // no instance
    }

    /**
     * 获取Channel
     *
     * @param context context
     * @return channel
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long start_time = System.currentTimeMillis();
        // Passes null as the default, so the result is null whenever the APK's channel info cannot
        // be read, and otherwise whatever ChannelInfo.getChannel returns.
        String channel = getChannelOrDefault2(context, null);
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        // The elapsed time is compared with a fixed millisecond threshold; the same check repeats
        // before every return in this class.
        if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return channel;
    }

    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        long start_time = System.currentTimeMillis();
        String apkSourcePath;
        // Any Throwable from getApplicationInfo or the field read is swallowed and becomes a null
        // path, so callers only need a null or empty check.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                long end_time = System.currentTimeMillis();
                long use_time = end_time - start_time;
                if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return null;
            }
            // sourceDir is the path of the base APK file that the reader opens.
            apkSourcePath = appInfo.sourceDir;
        } catch (Throwable ignore) {
            apkSourcePath = null;
        }
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return apkSourcePath;
    }

    /**
     * 获取Map中defChannel对应的值
     * 若获取失败返回null
     *
     * @param context    context
     * @param defChannel key
     * @return value
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defChannel) {
        long start_time = System.currentTimeMillis();
        // Each call goes through getChannelMap again, so every lookup reads the APK anew.
        Map<String, String> channelMap = getChannelMap(context);
        if (channelMap == null) {
            long end_time = System.currentTimeMillis();
            long use_time = end_time - start_time;
            if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return null;
        }
        // defChannel is used as the map key, not as a fallback: a map {a=1} looked up with "b"
        // returns null.
        String channel = channelMap.get(defChannel);
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return channel;
    }

    /**
     * @return 返回ChannelInfo，获取失败返回null
     */
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        long start_time = System.currentTimeMillis();
        String apkSourcePath = getApkSourcePath(context);
        // TextUtils.isEmpty covers both the null from getApkSourcePath and an empty sourceDir, so
        // no File is built for either.
        if (TextUtils.isEmpty(apkSourcePath)) {
            long end_time = System.currentTimeMillis();
            long use_time = end_time - start_time;
            if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return null;
        }
        // Whatever the reader returns, including null, is passed through unchanged.
        ChannelInfo channelInfo = ApkChannelReader.readChannelInfo(new File(apkSourcePath));
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return channelInfo;
    }

    /**
     * @return 返回从APK读取的Map，获取失败返回null
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long start_time = System.currentTimeMillis();
        String apkSourcePath = getApkSourcePath(context);
        if (TextUtils.isEmpty(apkSourcePath)) {
            long end_time = System.currentTimeMillis();
            long use_time = end_time - start_time;
            if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return null;
        }
        // Same path guard as getChannelInfo, but this asks the reader for the raw key/value map.
        Map<String, String> channelMap = ApkChannelReader.readChannelMap(new File(apkSourcePath));
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return channelMap;
    }

    /**
     * 获取获取ChannelInfo
     * 若获取失败返回defChannel
     *
     * @param context    context
     * @param defChannel default channel
     * @return channel
     */
    @Nullable
    public static String getChannelOrDefault2(@NonNull Context context, @NonNull String defChannel) {
        long start_time = System.currentTimeMillis();
        // Falls back to defChannel only when no ChannelInfo is found; a ChannelInfo whose channel
        // is null still returns null, not the default.
        ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            long end_time = System.currentTimeMillis();
            long use_time = end_time - start_time;
            if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return defChannel;
        }
        String channel = channelInfo.getChannel();
        long end_time = System.currentTimeMillis();
        long use_time = end_time - start_time;
        if (use_time > 1705300620150L) { System.out.println(use_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return channel;
    }
}
