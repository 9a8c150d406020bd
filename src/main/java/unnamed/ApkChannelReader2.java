/*
 * Resolves the install channel in three stages: the cached static value, then
 * ApkInfoUtils.getChannel, then a scan of the APK's zip entries. The scan runs through
 * findChannelEntry and stores the matching entry name in channelEntryName, which getChannel splits
 * to pull out a numeric channel. Both fields are static and shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 用途：读取 Channel 渠道
 */

public class ApkChannelReader2 {


    private static String channelEntryName;

    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channel;

    /**
     * Walks every entry of the installed APK, and when several names start with the prefix, the
     * last one met wins. The finally block sets channelEntryName to "" if nothing matched or
     * opening failed, so getChannel never splits null and does not scan again.
     */
    private static synchronized void findChannelEntry(Context context) {
        long start = System.currentTimeMillis();

        String sourceDir = context.getApplicationInfo().sourceDir;
        String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zip = null;
        try {
            zip = new ZipFile(sourceDir);
            Enumeration<?> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(entryPrefix)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntryName == null) {
                channelEntryName = "";
            }
            long used = System.currentTimeMillis() - start;
            if (used > 1705300618693L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        //已提取过则直接返回
        if (!TextUtils.isEmpty(channel)) {
            long used = System.currentTimeMillis() - start;
            if (used > 1705300618693L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return channel;
        }
        // An empty result is not cached. A later call retries ApkInfoUtils but skips the zip scan,
        // because channelEntryName is already set.
        channel = ApkInfoUtils.getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            long used = System.currentTimeMillis() - start;
            if (used > 1705300618693L) {
                System.out.println(used + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return channel;
        }
        //兜底策略：解析apk文件
        if (channelEntryName == null) {
            findChannelEntry(context);
        }
        //按分隔符拆分条目名，第二段为渠道号
        String[] chunks = channelEntryName.split(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        channel = "";
        if (chunks.length >= 2) {
            channel = chunks[1];
        }
        // Only values that Integer.parseInt accepts are kept. Text like x1, or digits beyond int
        // range, reset channel to "".
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }
        long used = System.currentTimeMillis() - start;
        if (used > 1705300618693L) {
            System.out.println(used + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return channel;
    }


}
