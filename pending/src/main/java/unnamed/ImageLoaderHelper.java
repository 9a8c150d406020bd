package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    private static final ImageOptions OPTIONS = new ImageOptions.Builder().setCacheInMemory(true).setCacheOnDisk(true).build();


    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        ImageLoaderBuilder config = new ImageLoaderBuilder.Builder(context)
                .setDiskCache(new FileCacheImpl(new File(((DownloadConfig.StorageDirs) null).cacheDir),
                        null, new FileNameGenerator() {
                    @Override
                    public String generate(String key) {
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
                .setStreamLoader(new StreamLoader(context) {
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
        ImageLoader.getInstance().init(config);
        FileUtils3.createDirWithNoMedia(((DownloadConfig.StorageDirs) null).cacheDir);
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
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder2.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder2.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static ImageOptions getOptions() {
        long startTime = System.currentTimeMillis();
        ImageOptions options = OPTIONS;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }
}
