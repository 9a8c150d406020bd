/*
 * Stateless static helpers: a connectivity check, header flattening and url trimming, none of
 * which keeps anything between calls.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Network state and url/header helpers of the web cache. */
public final class NetUtils {
    private NetUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context, a missing ConnectivityManager or no active network all count as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Joins each header's values with ", ". */
    public static Map<String, String> toSingleValueHeaders(Map<String, List<String>> headers) {
        Map<String, String> single = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Entries with a null key are dropped, and a header with the values a and b becomes
            // "a, b"; each value list must be non-null for String.join.
            if (entry.getKey() != null) {
                single.put(entry.getKey(), String.join(", ", entry.getValue()));
            }
        }
        return single;
    }

    /** The url without its query and fragment. */
    public static String normalizeUrl(String url) {
        if (url == null) {
            // A null url turns into an empty string rather than an exception.
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        int hash = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        // The earlier of ? and # ends the url: a/b#x?y gives a/b, and a/b?q#f also gives a/b.
        if (hash >= 0 && hash < end) {
            end = hash;
        }
        return url.substring(0, end);
    }
}
