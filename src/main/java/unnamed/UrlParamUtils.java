/*
 * Merges a map of query parameters into a URL. Keys that are already present with a non-empty
 * value are rewritten by a regex replace on the raw string, and the remaining keys are appended
 * with Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParamUtils {
    private static String replaceParam(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            // The key goes into the pattern as-is, so it is read as regex syntax. An empty URL or
            // key returns the input unchanged.
            str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}), str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String addMissingParams(String str, Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(str);
        HashMap hashMap = new HashMap();
        for (Map.Entry next : map.entrySet()) {
            String str2 = (String) next.getKey();
            // A key that is present with an empty value counts as missing and is appended. For
            // example, ?a=&b=1 merged with a=x gives ?a=&b=1&a=x.
            if (TextUtils.isEmpty(parse.getQueryParameter(str2))) {
                hashMap.put(str2, (String) next.getValue());
            } else {
                str = replaceParam(str, str2, (String) next.getValue());
            }
        }
        if (hashMap.size() > 0) {
            // str is parsed again because replaceParam may have changed it. Because hashMap is a
            // HashMap, the appended parameters need not follow the input map's order.
            Uri.Builder buildUpon = Uri.parse(str).buildUpon();
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            str = buildUpon.toString();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618695L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
