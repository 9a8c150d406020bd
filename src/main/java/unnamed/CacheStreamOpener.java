/*
 * Looks up the cached body file for a url and opens it, returning null on any miss.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.HttpUrl;

/** Opens the body of a url kept in the web cache's OkHttp disk cache. */
public final class CacheStreamOpener {
    private CacheStreamOpener() {
    }

    public static InputStream open(File cacheDir, String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for strings that are not http or https urls, so those count
        // as misses, not errors.
        if (httpUrl == null) {
            return null;
        }
        // OkHttp keeps a body in <md5 of url>.1 next to its headers (<md5>.0).
        File body = new File(cacheDir, Cache.key(httpUrl) + ".1");
        try {
            // A file removed between the isFile check and the open raises an IOException, which
            // also yields null. The caller must close a returned stream.
            return body.isFile() ? new java.io.FileInputStream(body) : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
