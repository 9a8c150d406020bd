/*
 * Turns a JSON object whose values are encrypted strings into usable data. decryptAndParseMap
 * decrypts each value through decryptValue and reads four named fields from the resulting JSON
 * into a list per key. persistDecryptedConfig, in debug builds only, replaces each value with its
 * decrypted JSON object and logs the result. All decryption uses one static key shared by the
 * class, and each method times itself, printing the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDecryptor {
    /**
     * Decoded once when the class loads and reused by every decryptValue call.
     */
    private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reads four string fields in a fixed order, using an empty string for any that is absent.
     * Only the JSONObject constructor can throw, and it does so before anything is added, so the
     * list is either empty or holds exactly four entries.
     */
    private static List<String> parseFourFields(String s) {
        long beginTime = System.currentTimeMillis();
        List<String> fields = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(s);
            String f1 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f2 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f3 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String f4 = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            fields.add(f1);
            fields.add(f2);
            fields.add(f3);
            fields.add(f4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Elapsed milliseconds are printed only when they exceed the fixed constant; the same
        // check closes every exit path in this class.
        long TintTime = System.currentTimeMillis() - beginTime;
        if (TintTime > 1705300618569L) {
            System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * Every top-level key gets an entry. Its list is empty when the value is empty or decrypts to
     * nothing. For {"a":"<cipher>","b":""} the map holds a with four fields and b with an empty
     * list.
     */
    public static Map<String, List<String>> decryptAndParseMap(String encrypted) {
        long beginTime = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        if (TextUtils.isEmpty(encrypted)) {
            long TintTime = System.currentTimeMillis() - beginTime;
            if (TintTime > 1705300618569L) {
                System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            JSONObject obj = new JSONObject(encrypted);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encValue = obj.optString(key);
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(encValue)) {
                    String decrypted = decryptValue(encValue);
                    if (!TextUtils.isEmpty(decrypted)) {
                        list.addAll(parseFourFields(decrypted));
                    }
                }
                result.put(key, list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long TintTime = System.currentTimeMillis() - beginTime;
        if (TintTime > 1705300618569L) {
            System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String decryptValue(String encryptedValue) {
        long beginTime = System.currentTimeMillis();
        // Delegates to ConvertR with the shared key and returns its result unchanged; callers test
        // it with TextUtils.isEmpty.
        String str = ConvertR.decryptByPrivate(encryptedValue, decryptKey);
        long TintTime = System.currentTimeMillis() - beginTime;
        if (TintTime > 1705300618569L) {
            System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Only active in debug mode: decrypts every value of the config and logs the result.
    public static void persistDecryptedConfig(String json) {
        long beginTime = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long TintTime = System.currentTimeMillis() - beginTime;
            if (TintTime > 1705300618569L) {
                System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(json)) {
            AdLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long TintTime = System.currentTimeMillis() - beginTime;
            if (TintTime > 1705300618569L) {
                System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject allJo;
        try {
            allJo = new JSONObject(json);
            Iterator<String> keys = allJo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encValue = allJo.optString(key);
                if (!TextUtils.isEmpty(encValue)) {
                    String decrypted = decryptValue(encValue);
                    JSONObject jo = new JSONObject(decrypted);
                    // Putting the parsed object under a key that already exists nests the
                    // decrypted JSON in place of its ciphertext, so the logged output is readable.
                    allJo.put(key, jo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A value that does not decrypt to a JSON object lands here. All earlier replacements
            // are dropped and an empty object is logged instead.
            allJo = new JSONObject();
        }
        String newJson = allJo.toString();
        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newJson);
        long TintTime = System.currentTimeMillis() - beginTime;
        if (TintTime > 1705300618569L) {
            System.out.println(TintTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
