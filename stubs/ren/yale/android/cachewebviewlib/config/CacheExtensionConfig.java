// Stand-in for CacheWebView's CacheExtensionConfig (ren.yale.android.cachewebviewlib): which file extensions the web cache keeps.
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> cacheExtensions = new HashSet<>();
    private final Set<String> htmlExtensions = new HashSet<>();

    public CacheExtensionConfig() {
        for (String ext : new String[]{"html", "htm", "js", "css", "json", "png", "jpg", "jpeg", "gif", "webp", "bmp", "svg",
                "ico", "ttf", "otf", "woff", "woff2", "mp3", "wav"}) {
            cacheExtensions.add(ext);
        }
        htmlExtensions.add("html");
        htmlExtensions.add("htm");
    }

    private static String normalize(String extension) {
        return extension == null ? "" : extension.replace(".", "").toLowerCase(Locale.ROOT).trim();
    }

    /** Whether files with this extension may be kept in the cache. */
    public boolean canCache(String extension) {
        return cacheExtensions.contains(normalize(extension));
    }

    /** Whether this extension is a page (html), which gets the cache-type header. */
    public boolean isHtml(String extension) {
        return htmlExtensions.contains(normalize(extension));
    }
}
