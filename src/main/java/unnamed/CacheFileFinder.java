/*
 * Singleton lookup that maps a url onto files under a given directory and returns null when
 * neither candidate exists.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/** Finds a url's file in an offline package directory: the url's host and path under the directory, else its path alone. */
public class CacheFileFinder {
    private static final CacheFileFinder INSTANCE = new CacheFileFinder();

    public static CacheFileFinder getInstance() {
        return INSTANCE;
    }

    public File findFile(File dir, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // A null directory, or a url without a path, returns null before any file is touched.
        if (dir == null || TextUtils.isEmpty(path)) {
            return null;
        }
        if (!TextUtils.isEmpty(uri.getHost())) {
            // This candidate is tried first: with host h and path /a/b.js the method checks
            // dir/h/a/b.js, then falls back to dir/a/b.js.
            File withHost = new File(new File(dir, uri.getHost()), path);
            if (withHost.isFile()) {
                return withHost;
            }
        }
        File file = new File(dir, path);
        // isFile rejects directories as well as missing entries.
        return file.isFile() ? file : null;
    }
}
