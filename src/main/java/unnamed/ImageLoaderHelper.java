/*
 * Configures the Universal Image Loader singleton with an unlimited disk cache and a custom file
 * naming scheme, plus a downloader that returns null instead of throwing IOException. Each cache
 * file name is the hash-code name of the URI key plus a suffix. The suffix keeps the URI's last
 * path segment when FileUtils3 finds an extension for it. init must run before ImageLoader is
 * used, and getOptions gives out one shared options object that caches in memory and on disk. A
 * private helper checks two runtime permissions against the application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Built once when the class loads, and every getOptions call returns this same instance.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();


    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        // The null second argument to UnlimitedDiskCache means there is no reserve cache
        // directory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(((DownloadConfig.StorageDirs) null).cacheDir),
                        null, new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String key) {
                        // There are three outcomes. A segment with a usable extension gives the
                        // hash, a separator and the segment. Otherwise a non-empty key gives the
                        // hash plus a fixed suffix, and a null or empty key gives one fixed name
                        // shared by all such keys.
                        long startTime = System.currentTimeMillis();
                        if (key != null && !TextUtils.isEmpty(key)) {
                            Uri uri = Uri.parse(key);
                            String segment = uri.getLastPathSegment();
                            if (segment != null) {
                                String extension = FileUtils3.extractExtension(segment);
                                if (extension != null && !extension.equals(segment)) {
                                    String name = super.generate(key) + StringDecoder.decode(new byte[]{}, new byte[]{}) + segment;
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1705300618955L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return name;
                                }
                            }
                            String name = super.generate(key) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705300618955L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618955L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return name;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    public InputStream getStream(String uriString, Object extra) throws IOException {
                        long startTime = System.currentTimeMillis();
                        InputStream stream;
                        try {
                            stream = super.getStream(uriString, extra);
                        } catch (IOException ignored) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705300618954L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618954L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return stream;
                    }
                })
                .build();
        // Installs the configuration on the process-wide ImageLoader singleton, which later
        // getInstance() calls use.
        ImageLoader.getInstance().init(config);
        FileUtils3.createDirWithEmptyFile(((DownloadConfig.StorageDirs) null).cacheDir);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns {@code true} if both checked permissions are granted to the app context
     */
    private static boolean hasRequiredPermissions() {
        long startTime = System.currentTimeMillis();
        // Both permissions must be PERMISSION_GRANTED, and because of && the second is checked
        // only when the first is granted.
        boolean granted = ContextCompat.checkSelfPermission(AppUtils3.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppUtils3.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    /**
     * Always returns the shared OPTIONS instance without building a new one.
     */
    public static DisplayImageOptions getOptions() {
        long startTime = System.currentTimeMillis();
        DisplayImageOptions options = OPTIONS;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }
}
