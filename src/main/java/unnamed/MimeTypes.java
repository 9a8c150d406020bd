/*
 * getMimeType takes the extension from getExtension and asks Android's MimeTypeMap. Only when that
 * has no answer does it fall back to a few web types, and otherwise to application/octet-stream.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/** File extension and mime type of a url. */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String getExtension(String url) {
        String path = Uri.parse(url).getPath();
        // A url with no path, such as one with only a host, yields no extension.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so a/b.c/d gives no extension, while
        // /x/Page.HTML gives html because the result is lowercased.
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public static String getMimeType(String url) {
        String ext = getExtension(url);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            // For example, an unknown "xyz" extension, or no extension at all, ends in
            // application/octet-stream.
            switch (ext) {
                case "html":
                case "htm":
                    return "text/html";
                case "js":
                    return "application/javascript";
                case "css":
                    return "text/css";
                case "json":
                    return "application/json";
                default:
                    return "application/octet-stream";
            }
        }
        return mime;
    }
}
